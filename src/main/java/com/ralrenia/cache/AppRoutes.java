/*
 * Registers the app's ARouter paths. loadInto maps each path to a class through put, which also
 * derives the route type and group. addTo splits the full map by group and gives each group to the
 * router. The group is the first path segment, so "/my/settings" goes to group "my".
 */
package com.ralrenia.cache;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrenia.cache.ui.ai.*;
import com.ralrenia.cache.ui.ai.main.face.*;
import com.ralrenia.cache.ui.ai.order.*;
import com.ralrenia.cache.ui.ai.place.*;
import com.ralrenia.cache.ui.page.dialogAct.*;
import com.ralrenia.cache.ui.page.games.*;
import com.ralrenia.cache.ui.page.integral.*;
import com.ralrenia.cache.ui.page.juhuasuan.*;
import com.ralrenia.cache.ui.page.login.*;
import com.ralrenia.cache.ui.page.main.*;
import com.ralrenia.cache.ui.page.mine.*;
import com.ralrenia.cache.ui.page.mine.user.*;
import com.ralrenia.cache.ui.page.search.*;
import com.ralrenia.cache.ui.page.seckill.*;
import com.ralrenia.cache.ui.page.shortVideo.*;
import com.ralrenia.cache.ui.page.vip.*;
import com.ralrenia.cache.ui.page.withdraw.*;

import java.util.*;

public class AppRoutes implements IRouteGroup {
	/**
	 * Loads every route into one map, then regroups it, because each addRouteGroup call takes one
	 * group's entries.
	 */
	public static void addTo(ARouter router) {
		Map<String, RouteMeta> all = new HashMap<>();
		new AppRoutes().loadInto(all);
		Map<String, Map<String, RouteMeta>> groups = new HashMap<>();
		for (Map.Entry<String, RouteMeta> route : all.entrySet()) {
			// computeIfAbsent creates a group's map the first time that name appears; later routes
			// of the same group join it.
			groups.computeIfAbsent(route.getValue().getGroup(), g -> new HashMap<>()).put(route.getKey(), route.getValue());
		}
		for (Map<String, RouteMeta> group : groups.values()) {
			// Each lambda captures its own group map, and its loadInto copies that group's entries
			// into the router's atlas.
			router.addRouteGroup(atlas -> atlas.putAll(group));
		}
	}

	public static void put(Map<String, RouteMeta> atlas, String path, Class<?> cls) {
		// Activity subclasses become ACTIVITY routes and androidx Fragment subclasses become
		// FRAGMENT routes; any other class is typed PROVIDER.
		RouteType type = Activity.class.isAssignableFrom(cls) ? RouteType.ACTIVITY
				: Fragment.class.isAssignableFrom(cls) ? RouteType.FRAGMENT : RouteType.PROVIDER;
		// The group is the text between the leading slash and the next slash, or the rest of the
		// path when there is no second slash. "/ai/temp/image" gives "ai", and "/search" would
		// give "search". Every path must start with '/'.
		String group = path.substring(1, path.indexOf('/', 1) > 0 ? path.indexOf('/', 1) : path.length());
		// Every route is built with no parameter types, priority -1 and extra Integer.MIN_VALUE.
		atlas.put(path, RouteMeta.build(type, cls, path, group, null, -1, Integer.MIN_VALUE));
	}

	@Override
	public void loadInto(Map<String, RouteMeta> atlas) {
		// Each path is a map key, so putting the same path twice keeps only the later class.
		// Several paths share a group, for example "/app/login" and "/app/notice" both go to
		// "app".
		put(atlas, "/game/gameWallet", GameWalletActivity.class);
		put(atlas, "/app/scanLogin", com.ralrenia.cache.ui.page.scan.ScanLoginActivity.class);
		put(atlas, "/game/gamePurse", GamePurseActivity.class);
		put(atlas, "/web/game", NoticeWebViewActivity.class);
		put(atlas, "/pay/rechargeGold", RechargeActivity.class);
		put(atlas, "/pay/myVip", MyVipActivity.class);
		put(atlas, "/withdraw/bankAdd", BankAddActivity.class);
		put(atlas, "/withdraw/withdraw", WithdrawActivity.class);
		put(atlas, "/deal/juhuasuan", JuhuasuanActivity.class);
		put(atlas, "/deal/juhuasuanDetail", JuhuasuanDetailActivity.class);
		put(atlas, "/deal/seckillDetail", SeckillDetailActivity.class);
		put(atlas, "/app/offSite", OffSiteDialogActivity.class);
		put(atlas, "/ai/main", AIMainActivity.class);
		put(atlas, "/ai/temp/image", AITempImageActivity.class);
		put(atlas, "/ai/temp/self", AITempSelfActivity.class);
		put(atlas, "/ai/creationList", AICreationListActivity.class);
		put(atlas, "/ai/place/rechargeRecord", AiRechargeRecordActivity.class);
		put(atlas, "/ai/place/rechargeCenter", AiRechargeCenter.class);
		put(atlas, "/movie/player", MoviesDetailActivity.class);
		put(atlas, "/producer/producerDetail", ProductDetailActivity.class);
		put(atlas, "/producer/producerList", ProductListActivity.class);
		put(atlas, "/producer/producerMovies", ProductDetailListActivity.class);
		put(atlas, "/my/myMovieCache", MovieCacheActivity.class);
		put(atlas, "/app/login", LoginActivity.class);
		put(atlas, "/user/userinfo", UserMangerActivity.class);
		put(atlas, "/user/bindPhone", BindPhoneActivity.class);
		put(atlas, "/my/myAccountProof", AccountProofActivity.class);
		put(atlas, "/my/settings", SettingsActivity.class);
		put(atlas, "/my/myShare", MyShareActivity.class);
		put(atlas, "/ai/app/share", AIMyShareActivity.class);
		put(atlas, "/app/notice", NoticeActivity.class);
		put(atlas, "/my/integral", IntegralActivity.class);
		put(atlas, "/my/myFootprint", FootprintActivity.class);
		put(atlas, "/my/browseHistory", BrowseHistoryActivity.class);
		put(atlas, "/my/mySheetFolder", MySheetFolderActivity.class);
		put(atlas, "/my/myCollectMovie", MySheetDetailActivity.class);
		put(atlas, "/shortVideo/home", ShortVideoHomeActivity.class);
		put(atlas, "/star/starList", StarsActivity.class);
		put(atlas, "/star/starDetail", StarDetailActivity.class);
		put(atlas, "/star/starMovieList", StarMoviesActivity.class);
		put(atlas, "/main/classify", ClassifyActivity.class);
		put(atlas, "/main/function", FunctionActivity.class);
		put(atlas, "/search/search", SearchActivity.class);
	}
}
