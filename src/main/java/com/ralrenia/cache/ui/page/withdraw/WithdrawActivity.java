/*
 * Withdrawal screen. It shows the user's bound bank cards in a banner and the withdrawal limits
 * from the server. Adding a card starts `BankAddActivity` with request code 1, and a successful
 * result reloads the cards. "All" and submit go to click listeners that hold this activity, and
 * they read the fields loaded here.
 */
package com.ralrenia.cache.ui.page.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.ActionClickListener;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.stx.xhb.xbanner.XBanner;
import java.util.ArrayList;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
@Route(path = "/withdraw/withdraw")
public class WithdrawActivity extends BaseActivity {
	/**
	 * Null until the first `getBankCards` response arrives.
	 */
	public ArrayList<UserBindBankCardEntity> bankCards;
	/**
	 * Both limits stay at -1 until `refreshLimits` gets the config, so -1 means "not loaded yet".
	 */
	public int maxAmount = -1;
	public int balanceAmount = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw);
		onClick(R.id.tv_all, new TaggedClickListener(25, this));
		onClick(R.id.tv_submit, new ActionClickListener(8, this));
		onClick(R.id.tv_add_card, v -> startActivityForResult(new Intent(this, BankAddActivity.class), 1));
		XBanner banner = findViewById(R.id.banner);
		// The banner passes each card as an untyped model, which is cast back to the card type to
		// build a "name, newline, number" label.
		banner.loadImage((model, view) -> {
			UserBindBankCardEntity card = (UserBindBankCardEntity) model;
			((TextView) view.findViewById(R.id.tv_card)).setText(card.getBank_name() + "\n" + card.getBank_no());
		});
		loadCards();
		refreshLimits();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads only for request code 1 with `RESULT_OK`, so a cancelled add screen leaves the
		// list as it is.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			loadCards();
		}
	}

	public void loadCards() {
		ApiService.get().getBankCards().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (ArrayList<UserBindBankCardEntity> cards) -> {
			bankCards = cards;
			((XBanner) findViewById(R.id.banner)).setBannerData(R.layout.item_bank_card, cards);
			// The "no card" hint shows only for an empty list. An empty banner alone would show
			// nothing.
			findViewById(R.id.tv_no_card).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
		}));
	}

	public void refreshLimits() {
		ApiService.get().getWithdrawConfig().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (WithdrawConfig config) -> {
			maxAmount = config.getMax_amount();
			balanceAmount = config.getBalance_amount();
			// Formats the limit line with the balance amount first and the maximum second.
			setText(R.id.tv_limit, getString(R.string.withdraw_limit, balanceAmount, maxAmount));
		}));
	}
}
