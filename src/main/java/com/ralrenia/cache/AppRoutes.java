package com.ralrenia.cache;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The app's route table, registered with ARouter at start: one put line per path. */
public class AppRoutes implements IRouteGroup {

	/** ARouter takes the routes of one group per addRouteGroup call, so each group of this table is added on its own. */
	public static void addTo(com.alibaba.android.arouter.launcher.ARouter router) {
		Map<String, RouteMeta> all = new java.util.HashMap<>();
		new AppRoutes().loadInto(all);
		Map<String, Map<String, RouteMeta>> groups = new java.util.HashMap<>();
		for (Map.Entry<String, RouteMeta> route : all.entrySet()) {
			groups.computeIfAbsent(route.getValue().getGroup(), g -> new java.util.HashMap<>()).put(route.getKey(), route.getValue());
		}
		for (Map<String, RouteMeta> group : groups.values()) {
			router.addRouteGroup(atlas -> atlas.putAll(group));
		}
	}

	public static void put(Map<String, RouteMeta> atlas, String path, Class<?> cls) {
		RouteType type = Activity.class.isAssignableFrom(cls) ? RouteType.ACTIVITY
				: Fragment.class.isAssignableFrom(cls) ? RouteType.FRAGMENT : RouteType.PROVIDER;
		String group = path.substring(1, path.indexOf('/', 1) > 0 ? path.indexOf('/', 1) : path.length());
		atlas.put(path, RouteMeta.build(type, cls, path, group, null, -1, Integer.MIN_VALUE));
	}

	@Override
	public void loadInto(Map<String, RouteMeta> atlas) {
		put(atlas, "/game/gameWallet", com.ralrenia.cache.ui.page.mine.GameWalletActivity.class);
		put(atlas, "/game/gamePurse", com.ralrenia.cache.ui.page.games.GamePurseActivity.class);
		put(atlas, "/pay/rechargeGold", com.ralrenia.cache.ui.page.vip.RechargeActivity.class);
		put(atlas, "/pay/myVip", com.ralrenia.cache.ui.page.vip.MyVipActivity.class);
		put(atlas, "/withdraw/bankAdd", com.ralrenia.cache.ui.page.withdraw.BankAddActivity.class);
		put(atlas, "/withdraw/withdraw", com.ralrenia.cache.ui.page.withdraw.WithdrawActivity.class);
		put(atlas, "/deal/juhuasuan", com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanActivity.class);
		put(atlas, "/deal/juhuasuanDetail", com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanDetailActivity.class);
		put(atlas, "/deal/seckillDetail", com.ralrenia.cache.ui.page.seckill.SeckillDetailActivity.class);
		put(atlas, "/app/offSite", com.ralrenia.cache.ui.page.dialogAct.OffSiteDialogActivity.class);
		put(atlas, "/ai/main", com.ralrenia.cache.ui.ai.AIMainActivity.class);
		put(atlas, "/ai/temp/image", com.ralrenia.cache.ui.ai.main.face.AITempImageActivity.class);
		put(atlas, "/ai/temp/self", com.ralrenia.cache.ui.ai.main.face.AITempSelfActivity.class);
		put(atlas, "/ai/creationList", com.ralrenia.cache.ui.ai.order.AICreationListActivity.class);
		put(atlas, "/ai/place/rechargeRecord", com.ralrenia.cache.ui.ai.order.AiRechargeRecordActivity.class);
		put(atlas, "/ai/place/rechargeCenter", com.ralrenia.cache.ui.ai.place.AiRechargeCenter.class);
		put(atlas, "/movie/player", com.ralrenia.cache.ui.page.main.MoviesDetailActivity.class);
		put(atlas, "/producer/producerDetail", com.ralrenia.cache.ui.page.main.ProductDetailActivity.class);
		put(atlas, "/producer/producerList", com.ralrenia.cache.ui.page.main.ProductListActivity.class);
		put(atlas, "/producer/producerMovies", com.ralrenia.cache.ui.page.main.ProductDetailListActivity.class);
		put(atlas, "/my/myMovieCache", com.ralrenia.cache.ui.page.main.MovieCacheActivity.class);
		put(atlas, "/app/login", com.ralrenia.cache.ui.page.login.LoginActivity.class);
		put(atlas, "/user/userinfo", com.ralrenia.cache.ui.page.main.UserMangerActivity.class);
		put(atlas, "/user/bindPhone", com.ralrenia.cache.ui.page.mine.user.BindPhoneActivity.class);
		put(atlas, "/my/myAccountProof", com.ralrenia.cache.ui.page.mine.user.AccountProofActivity.class);
		put(atlas, "/my/settings", com.ralrenia.cache.ui.page.mine.SettingsActivity.class);
		put(atlas, "/my/myShare", com.ralrenia.cache.ui.page.mine.MyShareActivity.class);
		put(atlas, "/ai/app/share", com.ralrenia.cache.ui.page.mine.AIMyShareActivity.class);
		put(atlas, "/app/notice", com.ralrenia.cache.ui.page.mine.NoticeActivity.class);
		put(atlas, "/my/integral", com.ralrenia.cache.ui.page.integral.IntegralActivity.class);
		put(atlas, "/my/myFootprint", com.ralrenia.cache.ui.page.mine.FootprintActivity.class);
		put(atlas, "/my/browseHistory", com.ralrenia.cache.ui.page.mine.BrowseHistoryActivity.class);
		put(atlas, "/my/mySheetFolder", com.ralrenia.cache.ui.page.mine.MySheetFolderActivity.class);
		put(atlas, "/my/myCollectMovie", com.ralrenia.cache.ui.page.mine.MySheetDetailActivity.class);
		put(atlas, "/shortVideo/home", com.ralrenia.cache.ui.page.shortVideo.ShortVideoHomeActivity.class);
		put(atlas, "/star/starList", com.ralrenia.cache.ui.page.main.StarsActivity.class);
		put(atlas, "/star/starDetail", com.ralrenia.cache.ui.page.main.StarDetailActivity.class);
		put(atlas, "/star/starMovieList", com.ralrenia.cache.ui.page.main.StarMoviesActivity.class);
		put(atlas, "/main/classify", com.ralrenia.cache.ui.page.main.ClassifyActivity.class);
		put(atlas, "/main/function", com.ralrenia.cache.ui.page.main.FunctionActivity.class);
		put(atlas, "/search/search", com.ralrenia.cache.ui.page.search.SearchActivity.class);
	}
}
