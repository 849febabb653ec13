/*
 * Shows the game wallet. It loads the balance into tv_game_balance, embeds HomeGamesFragment in
 * fl_games and hands the privilege and record links to click dispatchers with codes 13 and 19.
 */
package com.ralrenia.cache.ui.page.games;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.GameWallet;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
@Route(path = "/game/gamePurse")
public class GamePurseActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_purse);
		onClick(R.id.tv_privilege, new ClickDispatcher(13, this));
		onClick(R.id.tv_record, new app.dialogs.ClickDispatcher(19, this));
		// The fragment is added only on a fresh start, because after recreation the fragment
		// manager restores the existing one and a second replace would discard that restored
		// instance.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_games, new HomeGamesFragment()).commit();
		}
		ApiService.get().getGameWallet().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (GameWallet wallet) -> setText(R.id.tv_game_balance, wallet.getGame_balance())));
	}
}
