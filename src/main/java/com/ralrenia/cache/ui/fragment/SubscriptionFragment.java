/*
 * Shows subscribed movies in a two-column grid below a full-width header that holds a separate
 * list of sections. onViewCreated builds the grid, attaches the header with its SubscribeHost
 * adapter, requests the sections once and loads movie page 1. Refresh and load-more go through
 * loadData to PagedListFragment.load. Both EventBus handlers only reset to page 1 and reload the
 * movies; neither they nor pull-to-refresh reload the section list.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.*;
import app.dialogs.ItemClickDispatcher;
import app.payload.PayloadItem;
import app.subscribe.SubscribeHost;
import network.*;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import com.ralrenia.cache.ui.page.mine.ListPages;
public class SubscriptionFragment extends BaseImmersiveFragment {
	/**
	 * Refers to the same MovieAdapter as adapter, since both are assigned in one statement.
	 */
	public BaseQuickAdapter movieAdapter;
	public SubscribeHost sectionAdapter;
	public SmartRefreshLayout refreshLayout;
	public int page = 1;
	private MovieAdapter adapter;

	public SubscriptionFragment() {
		layoutId = R.layout.fragment_movie_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
		// The lookup reads adapter when layout runs, which is after the assignment below. Header
		// rows span both columns and movie rows span one, so with one header, position 0 is full
		// width and positions 1 and 2 share a row.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return position < adapter.getHeaderLayoutCount() ? 2 : 1;
			}
		});
		recyclerView.setLayoutManager(layoutManager);
		movieAdapter = adapter = new MovieAdapter();
		adapter.bindToRecyclerView(recyclerView);
		// Inflated against the RecyclerView without being attached, so the header gets the list's
		// layout params; addHeaderView attaches it afterwards.
		View header = getLayoutInflater().inflate(R.layout.header_subscription, recyclerView, false);
		sectionAdapter = new SubscribeHost(getString(R.string.product_tab_subscribe));
		// Nested scrolling is turned off so the inner section list moves with the outer grid
		// instead of scrolling on its own.
		ListPages.bind(header.findViewById(R.id.rv_sections), 1, sectionAdapter).setNestedScrollingEnabled(false);
		adapter.addHeaderView(header);
		adapter.setOnItemClickListener(new ItemClickDispatcher(this, 2));
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		EventBus.getDefault().register(this);
		// Sections are requested only once per view, and the result replaces the whole section
		// list.
		ApiService.get().getSections().compose(new AccountResultCallback(getActivity())).subscribe(OnAnswer.of(getActivity(), false, (ListEntity<PayloadItem> entity) -> sectionAdapter.setNewData(entity.getList())));
		loadData(page);
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	private void loadData(int requested) {
		PagedListFragment.load(getActivity(), ApiService.get().getSubscribeMovies(requested), adapter, refreshLayout, requested);
	}

	/**
	 * The event's fields are not read; any subscription change reloads the movies from page 1.
	 */
	@Subscribe
	public void onSubscribeEvent(SubscribeEvent event) {
		loadData(page = 1);
	}

	@Subscribe
	public void onProductFollowEvent(ProductFollowEvent event) {
		loadData(page = 1);
	}
}
