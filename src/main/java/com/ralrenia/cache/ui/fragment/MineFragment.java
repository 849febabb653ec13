package com.ralrenia.cache.ui.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.*;
import android.widget.TextView;

import androidx.annotation.*;
import androidx.recyclerview.widget.*;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MineAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.*;
import java.util.*;
import app.dialogs.ClickDispatcher;
import app.player.RxHelper;
import app.ui.RouteClickListener;
import app.ui.callback.*;
import network.ApiService;
import router.RouteNavigator;

/** The mine tab: the user header, sign-in, wallet and folder entries, the ad carousel and the menu. */
public class MineFragment extends BaseImmersiveFragment implements MineView {
	public static int DEFAULT_MODE = 0;

	public MinePresenter presenter;
	public boolean hasUnreadMessages;
	public UserInfo userInfo;
	public BaseQuickAdapter adapter;
	private View root;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		root = inflater.inflate(R.layout.fragment_mine, container, false);
		return root;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		presenter = new MinePresenter(this, requireActivity());
		adapter = new MineAdapter(menu());
		RecyclerView rv = view.findViewById(R.id.rv_mine);
		rv.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter.bindToRecyclerView(rv);
		adapter.setOnItemClickListener(new DispatchingListener(1, this));
		SmartRefreshLayout refresh = view.findViewById(R.id.refreshLayout_mine);
		refresh.setOnRefreshListener(layout -> presenter.refresh());
		view.findViewById(R.id.tv_my_folder).setOnClickListener(new RouteClickListener(0));
		view.findViewById(R.id.iv_notice).setOnClickListener(new RouteClickListener(4));
		view.findViewById(R.id.tv_login_tip).setOnClickListener(new RouteClickListener(5));
		view.findViewById(R.id.tv_game_wallet).setOnClickListener(new RouteClickListener(6));
		view.findViewById(R.id.tv_wallet).setOnClickListener(new ClickDispatcher(17, this));
		view.findViewById(R.id.tv_btn_now_open_vip).setOnClickListener(v -> RouteNavigator.navigate("/pay/myVip"));
		view.findViewById(R.id.iv_scan).setOnClickListener(v -> PermissionUtils
				.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.callback(new ScanPermissionCallback(this)).request());
		MineUserInfoAction action = new MineUserInfoAction(this);
		PlayerApplication.instance.getUserInfoData().observe(getViewLifecycleOwner(), info -> {
			userInfo = info;
			action.invoke(info);
		});
		EventBus.getDefault().register(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (!PlayerApplication.instance.isNotLoggedIn()) {
			RxHelper.bindOnUI((RxAppCompatActivity) requireActivity(), ApiService.getService().getViewTimes())
					.subscribe(new ViewTimesObserver(requireActivity()));
		}
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	private List<MineBean> menu() {
		List<MineBean> list = new ArrayList<>();
		list.add(new MineBean(0, getString(R.string.mine_collect), R.drawable.icon_mine_menu, "/my/myCollectMovie", true));
		list.add(new MineBean(0, getString(R.string.mine_cache), R.drawable.icon_mine_menu, "/my/myMovieCache", false));
		list.add(new MineBean(0, getString(R.string.mine_vip), R.drawable.icon_mine_menu, "/pay/myVip", true));
		list.add(new MineBean(1, getString(R.string.mine_game_purse), R.drawable.icon_mine_menu, "/game/gamePurse", true));
		list.add(new MineBean(1, getString(R.string.mine_withdraw), R.drawable.icon_mine_menu, "/withdraw/withdraw", true));
		list.add(new MineBean(0, getString(R.string.mine_integral), R.drawable.icon_mine_menu, "/my/integral", true));
		list.add(new MineBean(0, getString(R.string.mine_share), R.drawable.icon_mine_menu, "/my/myShare", true));
		list.add(new MineBean(0, getString(R.string.mine_account_proof), R.drawable.icon_mine_menu, "/my/myAccountProof", true));
		list.add(new MineBean(0, getString(R.string.mine_history), R.drawable.icon_mine_menu, "/my/browseHistory", true));
		list.add(new MineBean(0, getString(R.string.mine_footprint), R.drawable.icon_mine_menu, "/my/myFootprint", true));
		list.add(new MineBean(0, getString(R.string.mine_settings), R.drawable.icon_mine_menu, "/my/settings", false));
		return list;
	}

	public View _$_findCachedViewById(int id) {
		return root == null ? null : root.findViewById(id);
	}

	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void onUnreadNotices(MineNoticeMsgUnReadNumberEvent event) {
		hasUnreadMessages = event.getNumber() > 0;
		View dot = _$_findCachedViewById(R.id.v_red_point);
		if (dot != null) {
			dot.setVisibility(hasUnreadMessages ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onEmpty() {
		SmartRefreshLayout refresh = (SmartRefreshLayout) _$_findCachedViewById(R.id.refreshLayout_mine);
		if (refresh != null) {
			refresh.finishRefresh();
		}
	}

	@Override
	public void setAdapterFlag(boolean flag) {
		((MineAdapter) adapter).setFlag(flag);
	}

	@Override
	public void showSignIn(MySignInEntity signIn) {
		TextView text = (TextView) _$_findCachedViewById(R.id.tv_sign_in);
		if (text != null && signIn != null) {
			text.setText(signIn.getIs_sign() == 1 ? getString(R.string.mine_signed, signIn.getDays()) : getString(R.string.mine_sign_in));
		}
	}
}
