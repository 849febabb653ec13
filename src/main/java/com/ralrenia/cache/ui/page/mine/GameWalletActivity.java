package com.ralrenia.cache.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.GameWallet;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.withdraw.WithdrawActivity;
import com.ralrenia.cache.utils.AccountResultCallback;
import app.dialogs.ClickDispatcher;
import network.ApiService;
import router.RouteNavigator;
import wallet.GameWalletCallback;
import widget.GameWalletDialog;

/** The game wallet: balances, refresh, records, recharge and withdraw entries. */
@Route(path = "/game/gameWallet")
public class GameWalletActivity extends BaseActivity {
	public static int INIT_MARKER;
	public GameWallet wallet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wallet);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.iv_refresh).setOnClickListener(new ActionClickListener(2, this));
		findViewById(R.id.tv_refresh_all).setOnClickListener(new ClickDispatcher(26, this));
		findViewById(R.id.iv_wallet_ad).setOnClickListener(new TaggedClickListener(18, this));
		findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(new Intent(this, GameWalletHistoryActivity.class)));
		findViewById(R.id.tv_recharge).setOnClickListener(v -> RechargeGoldAction.INSTANCE.invoke());
		findViewById(R.id.tv_withdraw).setOnClickListener(v -> startActivity(new Intent(this, WithdrawActivity.class)));
		findViewById(R.id.tv_game_center).setOnClickListener(v -> RouteNavigator.navigate("/game/gamePurse"));
		findViewById(R.id.tv_wallet_tips).setOnClickListener(v -> new GameWalletDialog(this).show());
		ApiService.get().getGameWallet().compose(new AccountResultCallback(this)).subscribe(new GameWalletCallback(this, false));
	}

	public void showWallet(GameWallet wallet) {
		this.wallet = wallet;
		((TextView) findViewById(R.id.tv_balance)).setText(wallet.getBalance());
		((TextView) findViewById(R.id.tv_game_balance)).setText(wallet.getGame_balance());
	}

	public View _$_findCachedViewById(int id) {
		return findViewById(id);
	}
}
