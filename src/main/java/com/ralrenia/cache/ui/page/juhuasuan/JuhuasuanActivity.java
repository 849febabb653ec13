/*
 * Lists "juhuasuan" deals page by page with pull-to-refresh and load-more, and can show a
 * SeckillFragment in fl_seckill on demand. The page field is shared: refresh sets it to 1, and
 * handleLoadMore increments it before loading. Item child clicks and load-more both go to one
 * MultiClickListener with code 1. Tapping a row opens that deal's detail route, and loadDeals is
 * also used by the detail screen.
 */
package com.ralrenia.cache.ui.page.juhuasuan;

import android.os.Bundle;
import android.view.View;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.DealAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.DealItem;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.ui.page.seckill.SeckillFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.dialogs.MultiClickListener;
import network.ApiService;
import router.RouteNavigator;
import com.ralrenia.cache.ui.fragment.PagedListFragment;

@Route(path = "/deal/juhuasuan")
public class JuhuasuanActivity extends BaseActivity {
	public DealAdapter adapter;
	public SmartRefreshLayout refreshLayout;
	public int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_juhuasuan);
		adapter = new DealAdapter();
		MultiClickListener listener = new MultiClickListener(1, this);
		adapter.setOnItemChildClickListener(listener);
		adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.navigate("/deal/juhuasuanDetail", "id", adapter.getItem(position).getId()));
		ListPages.bind(findViewById(R.id.rv_list), 1, adapter);
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			loadData();
		});
		refreshLayout.setOnLoadMoreListener(listener);
		// The container is made visible on every click and its fragment is replaced, so repeated
		// clicks swap in a fresh SeckillFragment.
		onClick(R.id.tv_seckill, v -> {
			findViewById(R.id.fl_seckill).setVisibility(View.VISIBLE);
			getSupportFragmentManager().beginTransaction().replace(R.id.fl_seckill, new SeckillFragment()).commit();
		});
		loadData();
	}

	public void loadData() {
		loadDeals(this, "juhuasuan", page, adapter, refreshLayout);
	}

	public static void handleItemChildClick(JuhuasuanActivity activity, BaseQuickAdapter adapter, View view, int position) {
		DealItem item = (DealItem) adapter.getItem(position);
		// Only the buy button within a row starts a purchase. Other child views are ignored, and
		// so is a position with no item.
		if (item != null && view.getId() == R.id.tv_buy) {
			JuhuasuanDetailActivity.buy(activity, item.getId());
		}
	}

	public static void handleLoadMore(JuhuasuanActivity activity, RefreshLayout layout) {
		activity.page++;
		activity.loadData();
	}

	/**
	 * Takes the deal kind and page as parameters, so any activity can load deals into its own
	 * adapter and refresh layout.
	 */
	public static void loadDeals(android.app.Activity activity, String kind, int page, DealAdapter adapter, SmartRefreshLayout refreshLayout) {
		PagedListFragment.load(activity, ApiService.get().getDeals(kind, page), adapter, refreshLayout, page);
	}
}
