/*
 * Application entry point. It restores the saved user, sets up LoadSir states, utility and
 * pull-to-refresh defaults and routing, and offers login and membership checks. instance is
 * assigned in onCreate, so code that reads it directly needs onCreate to have run.
 */
package com.ralrenia.cache;

import android.app.Application;
import android.content.*;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.google.gson.Gson;
import com.kingja.loadsir.core.LoadSir;
import com.ralrenia.cache.bean.UserInfo;

import callback.*;
public class PlayerApplication extends Application {
	public static PlayerApplication instance;

	public String channel = "official";
	private UserInfo userInfo;
	private final MutableLiveData<UserInfo> userInfoData = new MutableLiveData<>();
	private UserStore userStore;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the rest of setup so code reached from later steps can use the static
		// instance.
		instance = this;
		userStore = new UserStore(this);
		// Restores the last saved user; the LiveData gets a value only when one exists, so its
		// observers see nothing until a user is set.
		userInfo = userStore.load();
		if (userInfo != null) {
			userInfoData.setValue(userInfo);
		}
		// Registers the error and empty states globally with LoadSir for later pages.
		LoadSir.beginBuilder().addCallback(new ErrorCallback()).addCallback(new EmptyCallback()).commit();
		com.blankj.utilcode.util.Utils.init(this);
		com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new com.scwang.smart.refresh.header.ClassicsHeader(context));
		com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new com.scwang.smart.refresh.footer.ClassicsFooter(context));
		// The ARouter group is added through LogisticsCenter before init; a reflective failure is
		// rethrown unchecked, so startup stops.
		try {
			com.alibaba.android.arouter.core.LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		ARouter.init(this);
		// The app's own route groups are added after ARouter.init has set up the router.
		AppRoutes.addTo(ARouter.getInstance());
	}

	public static String token() {
		PlayerApplication app = instance;
		// Returns null when onCreate has not run or no user is stored.
		return app == null || app.userInfo == null ? null : app.userInfo.getToken();
	}

	public boolean isNotLoggedIn() {
		// A missing user and an empty token both count as logged out.
		return userInfo == null || TextUtils.isEmpty(userInfo.getToken());
	}

	public boolean needLogin() {
		return isNotLoggedIn();
	}

	public boolean isGuest() {
		return isNotLoggedIn();
	}

	public boolean isVip() {
		// A membership flag counts only when it is exactly 1.
		return userInfo != null && userInfo.getIs_vip() == 1;
	}

	public boolean isSuperVip() {
		return userInfo != null && userInfo.getIs_super_vip() == 1;
	}

	public boolean isMember() {
		return isVip() || isSuperVip();
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * Updates memory and the LiveData but not the stored copy; MutableLiveData.setValue must run
	 * on the main thread.
	 */
	public void setUserInfo(UserInfo info) {
		userInfo = info;
		userInfoData.setValue(info);
	}

	public MutableLiveData<UserInfo> getUserInfoData() {
		return userInfoData;
	}

	public UserStore getUserStore() {
		return userStore;
	}

	/**
	 * Clears the saved user first, then memory and the LiveData.
	 */
	public void logout() {
		userStore.save(null);
		setUserInfo(null);
	}

	public static final class UserStore {
		private final SharedPreferences prefs;
		private final Gson gson = new Gson();

		UserStore(Context context) {
			prefs = context.getSharedPreferences("user_store", Context.MODE_PRIVATE);
		}

		public void save(UserInfo info) {
			// Putting a null string removes the key, so load returns null afterwards; apply writes
			// in the background.
			prefs.edit().putString("user", info == null ? null : gson.toJson(info)).apply();
		}

		public UserInfo load() {
			String json = prefs.getString("user", null);
			return json == null ? null : gson.fromJson(json, UserInfo.class);
		}
	}
}
