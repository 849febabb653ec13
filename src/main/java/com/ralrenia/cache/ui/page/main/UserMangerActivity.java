/*
 * The profile screen: its rows open editors for the nickname, sex, account, password and account
 * proof, and the phone row can show a tip. onResume shows the cached user at once, then refreshes
 * it from getUserInfo and saves the result in the app and its user store. Sex is picked in a plain
 * dialog whose two buttons send "1" or "2" to updateSex. userInfo holds the user last shown and is
 * shared with callbacks such as UserNickUpdater.
 */
package com.ralrenia.cache.ui.page.main;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.UserInfo;
import com.ralrenia.cache.ui.page.mine.pwd.SetAccountPwdActivity;
import com.ralrenia.cache.ui.page.mine.user.UpdateAccountActivity;
import com.ralrenia.cache.utils.AccountResultCallback;
import app.dialogs.BottomDialog;
import app.player.ListenerAdapter;
import app.widget.TipDialog;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import router.RouteNavigator;

@Route(path = "/user/userinfo")
public class UserMangerActivity extends BaseActivity {
	public UserInfo userInfo;
	public Dialog sexDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_manger);
		onClick(R.id.ll_nick, v -> new BottomDialog().show(getSupportFragmentManager(), "nickDialog"));
		onClick(R.id.ll_sex, new ActionClickListener(1, this));
		onClick(R.id.ll_account, v -> startActivity(new Intent(this, UpdateAccountActivity.class)));
		onClick(R.id.ll_pwd, v -> startActivity(new Intent(this, SetAccountPwdActivity.class)));
		onClick(R.id.ll_proof, v -> RouteNavigator.navigate("/my/myAccountProof"));
		onClick(R.id.ll_phone, v -> {
			// The tip appears only when a user is loaded and has no phone; with a bound phone, or
			// before any user is known, the tap does nothing.
			if (userInfo != null && TextUtils.isEmpty(userInfo.getPhone())) {
				TipDialog tipDialog = new TipDialog(this, getString(R.string.tip_bind_phone_first));
				tipDialog.listener = new ListenerAdapter(0, tipDialog);
				tipDialog.show();
			}
		});
		sexDialog = new Dialog(this);
		sexDialog.setContentView(R.layout.dialog_sex);
		sexDialog.findViewById(R.id.tv_male).setOnClickListener(v -> updateSex("1"));
		sexDialog.findViewById(R.id.tv_female).setOnClickListener(v -> updateSex("2"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		showUser(PlayerApplication.instance.getUserInfo());
		ApiService.get().getUserInfo().compose(new AccountResultCallback(this)).subscribe(OnAnswer.of(this, false, (UserInfo info) -> {
			// The current token is set on the fresh info before it replaces the stored user, so
			// the saved copy carries the token.
			info.setToken(PlayerApplication.token());
			PlayerApplication.instance.setUserInfo(info);
			PlayerApplication.instance.getUserStore().save(info);
			showUser(info);
		}));
	}

	private void updateSex(String sex) {
		// The dialog closes before the request starts, so a slow answer does not keep it on
		// screen.
		sexDialog.dismiss();
		ApiService.get().updateSex(sex).compose(new AccountResultCallback(this)).subscribe(new SexUpdateCallback(this, sex));
	}

	public void showUser(UserInfo info) {
		userInfo = info;
		// A null user leaves the text fields unchanged but still clears userInfo, which also turns
		// off the phone tip.
		if (info == null) {
			return;
		}
		setText(R.id.tv_nick, info.getNick_name());
		setText(R.id.tv_account, info.getAccount());
		setText(R.id.tv_phone, TextUtils.isEmpty(info.getPhone()) ? getString(R.string.phone_unbound) : info.getPhone());
		// Sex 0 shows the unset text and the view_sex marker, 1 shows male, and any other value
		// shows female.
		setText(R.id.tv_modify_sex, info.getSex() == 0 ? R.string.sex_unset : info.getSex() == 1 ? R.string.sex_male : R.string.sex_fmale);
		findViewById(R.id.view_sex).setVisibility(info.getSex() == 0 ? View.VISIBLE : View.GONE);
	}
}
