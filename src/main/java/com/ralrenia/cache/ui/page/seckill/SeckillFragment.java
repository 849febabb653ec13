/*
 * Seckill deal list with page-by-page loading and no pull-to-refresh. `onCreateView` builds the
 * adapter, binds it to a one-column list and loads page 1. Each load-more increments `page` and
 * calls `loadData` again, which hands the "seckill" category, page, adapter and refresh layout to
 * `JuhuasuanActivity.loadDeals`. Tapping a deal navigates to its detail route with the deal id.
 */
package com.ralrenia.cache.ui.page.seckill;

import android.os.Bundle;
import android.view.*;
import androidx.annotation.*;
import androidx.fragment.app.Fragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.DealAdapter;
import com.ralrenia.cache.bean.DealItem;
import com.ralrenia.cache.ui.page.juhuasuan.JuhuasuanActivity;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.dialogs.MultiClickListener;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;

public class SeckillFragment extends Fragment {
	public DealAdapter adapter;
	public SmartRefreshLayout refreshLayout;
	/**
	 * One-based page counter. It only goes up, in `loadMore`.
	 */
	public int page = 1;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_seckill, container, false);
		adapter = new DealAdapter();
		adapter.setOnItemClickListener(new MultiClickListener(5, this));
		ListPages.bind(root.findViewById(R.id.rv_list), 1, adapter);
		refreshLayout = root.findViewById(R.id.refreshLayout);
		// Refresh is turned off, so the only way to fetch more is load-more.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setOnLoadMoreListener(new DispatchingListener(1, this));
		loadData();
		return root;
	}

	public void loadData() {
		JuhuasuanActivity.loadDeals(requireActivity(), "seckill", page, adapter, refreshLayout);
	}

	/**
	 * Increments before loading, so the first load-more asks for page 2.
	 */
	public static void loadMore(SeckillFragment fragment, RefreshLayout layout) {
		fragment.page++;
		fragment.loadData();
	}

	public static void handleItemClick(SeckillFragment fragment, BaseQuickAdapter adapter, View view, int position) {
		// `getItem` can give null for a position outside the data, and in that case the tap does
		// nothing.
		DealItem item = (DealItem) adapter.getItem(position);
		if (item != null) {
			RouteNavigator.navigate("/deal/seckillDetail", "id", item.getId());
		}
	}
}
