package com.ralrenia.cache.ui.page.games;

import android.os.Bundle;
import android.widget.TextView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.GameWallet;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
/** The game purse: game balance, VIP privileges, transaction records and the games home below. */
@Route(path = "/game/gamePurse")
public class GamePurseActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game_purse);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.tv_privilege).setOnClickListener(new ClickDispatcher(13, this));
		findViewById(R.id.tv_record).setOnClickListener(new app.dialogs.ClickDispatcher(19, this));
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_games, new HomeGamesFragment()).commit();
		}
		ApiService.get().getGameWallet().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (GameWallet wallet) -> ((TextView) findViewById(R.id.tv_game_balance)).setText(wallet.getGame_balance())));
	}
}
