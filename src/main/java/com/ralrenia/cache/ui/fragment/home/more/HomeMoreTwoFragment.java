/*
 * Shows a paged movie list for one section type. newInstance packs type, name and pageName into
 * the arguments through FragmentLauncher.withArgs, and onViewCreated reads them back before the
 * first load. Only type reaches the request, while name and pageName are kept in ext and pageName.
 * Refresh and load-more share the page field and go through loadData to PagedListFragment.load.
 */
package com.ralrenia.cache.ui.fragment.home.more;

import android.os.Bundle;
import android.view.View;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.Movies;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
import com.ralrenia.cache.ui.page.main.DispatchingListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import network.ApiService;
import com.ralrenia.cache.ui.page.mine.ListPages;
import navigation.FragmentLauncher;
public class HomeMoreTwoFragment extends BaseImmersiveFragment {
	public BaseQuickAdapter<Movies, BaseViewHolder> adapter;
	public String ext;
	public String pageName;
	public int type;
	public int page = 1;
	public SmartRefreshLayout refreshLayout;

	public static HomeMoreTwoFragment newInstance(int type, String name, String pageName) {
		return FragmentLauncher.withArgs(new HomeMoreTwoFragment(), "type", type, "name", name, "pageName", pageName);
	}

	public HomeMoreTwoFragment() {
		layoutId = R.layout.fragment_movie_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// getInt returns 0 when the key is missing, which is the same default HomeMoreActivity
		// passes.
		type = requireArguments().getInt("type");
		ext = requireArguments().getString("name");
		pageName = requireArguments().getString("pageName");
		refreshLayout = view.findViewById(R.id.refreshLayout);
		adapter = new MovieAdapter();
		ListPages.bind(view.findViewById(R.id.recyclerView), 2, adapter);
		adapter.setOnItemClickListener(new DispatchingListener(3, this));
		// Refresh sets page to 1 and load-more increments first, so after page 2 the next request
		// is for page 3.
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		loadData(page);
	}

	private void loadData(int requested) {
		PagedListFragment.load(getActivity(), ApiService.get().getSectionMovies(type, requested), adapter, refreshLayout, requested);
	}
}
