/*
 * Shows a product's movies in a paged grid ordered by the sort argument. onViewCreated reads id
 * and sort, binds a MovieAdapter, sends item clicks to an ItemClickDispatcher and refresh or
 * load-more to a ProductDetailRefreshListener, then loads. Each load requests productId's current
 * page and passes the result to ProductDetailObserver.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.AppFragment;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialogs.ItemClickDispatcher;
import app.ui.callback.*;
import network.ApiService;
import com.ralrenia.cache.ui.page.mine.ListPages;
import navigation.FragmentLauncher;

public class ProductDetailListFragment extends AppFragment {
	public SmartRefreshLayout refreshLayout;
	public BaseQuickAdapter adapter;
	public BaseQuickAdapter movieAdapter;
	public int page = 1;
	public String productId;
	public String sort;

	public static ProductDetailListFragment newInstance(String productId, String sort) {
		return FragmentLauncher.withArgs(new ProductDetailListFragment(), "id", productId, "sort", sort);
	}

	public ProductDetailListFragment() {
		layoutId = R.layout.fragment_movie_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		productId = requireArguments().getString("id");
		sort = requireArguments().getString("sort");
		refreshLayout = view.findViewById(R.id.refreshLayout);
		// adapter and movieAdapter refer to the same MovieAdapter instance.
		adapter = movieAdapter = new MovieAdapter();
		ListPages.bind(view.findViewById(R.id.recyclerView), 2, adapter);
		adapter.setOnItemClickListener(new ItemClickDispatcher(this, 1));
		refreshLayout.setOnRefreshLoadMoreListener(new ProductDetailRefreshListener(this));
		registerLoadSir(refreshLayout);
		loadData();
	}

	/**
	 * A reload restarts from page 1 after the base class has handled the view.
	 */
	@Override
	public void onReload(View view) {
		super.onReload(view);
		page = 1;
		loadData();
	}

	public void loadData() {
		// Reads page as it stands, so callers set it first; requireActivity needs the fragment to
		// be attached.
		ApiService.get().getProductMovies(productId, page, sort).compose(new AccountResultCallback(getActivity())).subscribe(new ProductDetailObserver(this, requireActivity()));
	}
}
