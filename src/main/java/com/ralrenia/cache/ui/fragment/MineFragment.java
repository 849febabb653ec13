/*
 * Builds the account tab and serves as the MineView for MinePresenter. onViewCreated creates the
 * presenter, fills the menu, wires buttons to routes and handlers, follows the app-wide user info,
 * and registers with EventBus until onDestroyView. onResume fetches view counts when someone is
 * logged in. The MineView callbacks end the pull-to-refresh, set the adapter's offer flag and show
 * the sign-in state.
 */
package com.ralrenia.cache.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.blankj.utilcode.util.PermissionUtils;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.*;
import java.util.Arrays;
import app.dialogs.ClickDispatcher;
import app.player.RxHelper;
import app.ui.RouteClickListener;
import app.ui.callback.*;
import network.ApiService;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;
import app.util.UiUtils;

public class MineFragment extends BaseImmersiveFragment implements MineView {
	public MinePresenter presenter;
	public boolean hasUnreadMessages;
	public UserInfo userInfo;
	public MineAdapter adapter;

	public MineFragment() {
		layoutId = R.layout.fragment_mine;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter = new MinePresenter(this, requireActivity());
		// Entries appear in display order. The type is 1 only for game purse and withdraw, and the
		// login flag is false only for cache and settings.
		adapter = new MineAdapter(Arrays.asList(entry(this, 0, R.string.mine_collect, "/my/myCollectMovie", true),
				entry(this, 0, R.string.mine_cache, "/my/myMovieCache", false),
				entry(this, 0, R.string.mine_vip, "/pay/myVip", true),
				entry(this, 1, R.string.mine_game_purse, "/game/gamePurse", true),
				entry(this, 1, R.string.mine_withdraw, "/withdraw/withdraw", true),
				entry(this, 0, R.string.mine_integral, "/my/integral", true),
				entry(this, 0, R.string.mine_share, "/my/myShare", true),
				entry(this, 0, R.string.mine_account_proof, "/my/myAccountProof", true),
				entry(this, 0, R.string.mine_history, "/my/browseHistory", true),
				entry(this, 0, R.string.mine_footprint, "/my/myFootprint", true),
				entry(this, 0, R.string.mine_settings, "/my/settings", false)));
		ListPages.bind(view.findViewById(R.id.rv_mine), 1, adapter);
		adapter.setOnItemClickListener(new DispatchingListener(1, this));
		SmartRefreshLayout refresh = view.findViewById(R.id.refreshLayout_mine);
		refresh.setOnRefreshListener(layout -> presenter.refresh());
		UiUtils.onClick(view, R.id.tv_my_folder, new RouteClickListener(0));
		UiUtils.onClick(view, R.id.iv_notice, new RouteClickListener(4));
		UiUtils.onClick(view, R.id.tv_login_tip, new RouteClickListener(5));
		UiUtils.onClick(view, R.id.tv_game_wallet, new RouteClickListener(6));
		UiUtils.onClick(view, R.id.tv_wallet, new ClickDispatcher(17, this));
		UiUtils.onClick(view, R.id.tv_btn_now_open_vip, v -> RouteNavigator.navigate("/pay/myVip"));
		// The scan tap requests CAMERA and WRITE_EXTERNAL_STORAGE together and leaves the outcome
		// to ScanPermissionCallback.
		UiUtils.onClick(view, R.id.iv_scan, v -> PermissionUtils
				.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.callback(new ScanPermissionCallback(this)).request());
		MineUserInfoAction action = new MineUserInfoAction(this);
		// Observed with the view lifecycle owner, so updates stop when the view is destroyed; each
		// value is stored in userInfo before MineUserInfoAction applies it.
		PlayerApplication.instance.getUserInfoData().observe(getViewLifecycleOwner(), info -> {
			userInfo = info;
			action.invoke(info);
		});
		// Paired with the unregister in onDestroyView, so each view registers once and a recreated
		// view registers again.
		EventBus.getDefault().register(this);
	}

	/**
	 * Resolves the title through the given fragment, so that fragment must be attached; every
	 * entry shares the same menu icon.
	 */
	public static MineBean entry(Fragment fragment, int type, int title, String path, boolean needLogin) {
		return new MineBean(type, fragment.getString(title), R.drawable.icon_mine_menu, path, needLogin);
	}

	@Override
	public void onResume() {
		super.onResume();
		// View counts are fetched on every resume, but only when someone is logged in.
		if (!PlayerApplication.instance.isNotLoggedIn()) {
			RxHelper.bind((RxAppCompatActivity) requireActivity(), ApiService.get().getViewTimes())
					.subscribe(new ViewTimesObserver(requireActivity()));
		}
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	public View _$_findCachedViewById(int id) {
		return getView() == null ? null : getView().findViewById(id);
	}

	/**
	 * Sticky, so the last unread-count event arrives as soon as the fragment registers. A count
	 * above 0 shows the red dot, and 0 or less hides it.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onUnreadNotices(MineNoticeMsgUnReadNumberEvent event) {
		hasUnreadMessages = event.getNumber() > 0;
		_$_findCachedViewById(R.id.v_red_point).setVisibility(hasUnreadMessages ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onEmpty() {
		if (getView() != null) {
			((SmartRefreshLayout) getView().findViewById(R.id.refreshLayout_mine)).finishRefresh();
		}
	}

	@Override
	public void setAdapterFlag(boolean offerShown) {
		adapter.setOfferShown(offerShown);
	}

	@Override
	public void showSignIn(MySignInEntity signIn) {
		// is_sign equal to 1 shows the signed text with the day count, and any other value shows
		// the sign-in prompt. A null entry leaves the label unchanged.
		if (getView() != null && signIn != null) {
			((TextView) getView().findViewById(R.id.tv_sign_in)).setText(signIn.getIs_sign() == 1 ? getString(R.string.mine_signed, signIn.getDays()) : getString(R.string.mine_sign_in));
		}
	}
}
