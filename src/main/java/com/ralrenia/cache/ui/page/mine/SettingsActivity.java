/*
 * Settings screen that opens the login route or the profile route depending on login state. It
 * also clears the cache directory and logs out after confirmation. The logout button is hidden if
 * the user is not logged in at creation, and hidden again after logout. Logout sends the server
 * request and then clears local login state straight away, without waiting for the reply.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileUtils;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.ui.page.main.ActionClickListener;
import com.ralrenia.cache.utils.*;
import app.dialogs.SilentRequestCallback;
import dialog.TipsDialog;
import network.ApiService;
import router.RouteNavigator;

@Route(path = "/my/settings")
public class SettingsActivity extends BaseActivity {
	public int debugClickCount;
	public int clickCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);
		onClick(R.id.tv_version, new ActionClickListener(3, this));
		onClick(R.id.tv_settings_title, new TaggedClickListener(21, this));
		onClick(R.id.ll_user_info, v -> RouteNavigator.navigate(
				PlayerApplication.instance.isNotLoggedIn() ? "/app/login" : "/user/userinfo"));
		onClick(R.id.ll_clear_cache, v -> {
			// Deletes the contents of the app's cache directory while keeping the directory
			// itself.
			FileUtils.deleteAllInDir(getCacheDir());
			ToastUtils2.show(this, R.string.cache_cleared);
		});
		View logout = findViewById(R.id.btn_logout);
		logout.setVisibility(PlayerApplication.instance.isNotLoggedIn() ? View.GONE : View.VISIBLE);
		logout.setOnClickListener(v -> TipsDialog.show(this, getString(R.string.logout_confirm), () -> {
			// The token is read before PlayerApplication.instance.logout() runs, so the request
			// carries the token that is being signed out.
			ApiService.get().logout(PlayerApplication.token()).compose(new AccountResultCallback(this)).subscribe(new SilentRequestCallback(this));
			PlayerApplication.instance.logout();
			logout.setVisibility(View.GONE);
			// Returns Kotlin's Unit because TipsDialog.show takes a Kotlin function type.
			return kotlin.Unit.INSTANCE;
		}));
	}
}
