/*
 * Shows the user's wallet balance and game balance, with buttons for refresh, history, recharge,
 * withdrawal, the game center and a tips dialog. onCreate binds every button and then requests the
 * wallet once. The response is handed to GameWalletCallback together with this activity.
 * showWallet keeps the received wallet in the public wallet field and writes both balances to the
 * screen, so wallet stays null until a wallet has been shown.
 */
package com.ralrenia.cache.ui.page.mine;

import android.content.Intent;
import android.os.Bundle;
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

@Route(path = "/game/gameWallet")
public class GameWalletActivity extends BaseActivity {
	public GameWallet wallet;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_wallet);
		onClick(R.id.iv_refresh, new ActionClickListener(2, this));
		onClick(R.id.tv_refresh_all, new ClickDispatcher(26, this));
		onClick(R.id.iv_wallet_ad, new TaggedClickListener(18, this));
		onClick(R.id.tv_history, v -> startActivity(new Intent(this, GameWalletHistoryActivity.class)));
		onClick(R.id.tv_recharge, v -> RechargeGoldAction.INSTANCE.invoke());
		onClick(R.id.tv_withdraw, v -> startActivity(new Intent(this, WithdrawActivity.class)));
		onClick(R.id.tv_game_center, v -> RouteNavigator.navigate("/game/gamePurse"));
		onClick(R.id.tv_wallet_tips, v -> new GameWalletDialog(this).show());
		// This is the only wallet request in the class, and it runs once per onCreate.
		ApiService.get().getGameWallet().compose(new AccountResultCallback(this)).subscribe(new GameWalletCallback(this, false));
	}

	/**
	 * The wallet is stored before it is displayed so other holders of this activity can read it.
	 * It must be non-null here, because its getters are called directly.
	 */
	public void showWallet(GameWallet wallet) {
		this.wallet = wallet;
		setText(R.id.tv_balance, wallet.getBalance());
		setText(R.id.tv_game_balance, wallet.getGame_balance());
	}
}
