/*
 * Shows a paged list of products filtered by a nation id, with pull-to-refresh, load-more and a
 * subscribe action on each row. onViewCreated wires the adapter, the click handlers and the
 * refresh callbacks, registers with EventBus and loads the first page. Every load goes through
 * loadData, which passes the ApiService request, adapter, refresh layout and page number to
 * PagedListFragment.load. Two EventBus handlers react to changes made elsewhere: a CollectEvent
 * swaps the nation filter and reloads from page 1, and a ProductFollowEvent patches matching rows
 * in place.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.View;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.ProductAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.utils.AccountResultCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.*;
import app.ui.callback.SubscribeObserver;
import network.ApiService;
import router.RouteNavigator;
import com.ralrenia.cache.ui.page.mine.ListPages;

public class ProductListFragment extends BaseImmersiveFragment {
	public ProductAdapter adapter;
	public SmartRefreshLayout refreshLayout;
	public int page = 1;
	/**
	 * Nation filter sent with every page request; it starts as "0" until a CollectEvent replaces
	 * it.
	 */
	public String nationId = "0";

	public ProductListFragment() {
		layoutId = R.layout.fragment_movie_list;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		adapter = new ProductAdapter();
		ListPages.bind(view.findViewById(R.id.recyclerView), 1, adapter);
		adapter.setOnItemClickListener((a, v, position) -> {
			ProductData item = adapter.getItem(position);
			// Every extra is passed as a route argument; a null image becomes an empty string, and
			// the subscriber count and subscription flag are converted with String.valueOf.
			RouteNavigator.navigate("/producer/producerDetail", "id", item.getId(), "title", item.getTitle(),
					"icon", item.getIcon(), "image", item.getImage() == null ? "" : item.getImage(),
					"subscribes", String.valueOf(item.getSubscribs()), "hots", item.getPlays(), "videos", item.getVideos(),
					"nation", item.getNation(), "isSub", String.valueOf(item.getIs_subscrib()));
		});
		adapter.setOnItemChildClickListener((a, v, position) -> {
			ProductData data = adapter.getItem(position);
			// The subscribe request passes through AccountResultCallback before reaching
			// SubscribeObserver, which is given the row data, this fragment and the tapped
			// position.
			ApiService.get().subscribeProduct(data.getId()).compose(new AccountResultCallback(getActivity()))
					.subscribe(new SubscribeObserver(data, this, position, requireActivity()));
		});
		// Refresh resets page to 1 before loading, while load-more increments first, so a list on
		// page 3 requests page 4.
		refreshLayout.setOnRefreshListener(layout -> loadData(page = 1));
		refreshLayout.setOnLoadMoreListener(layout -> loadData(++page));
		// Registered here and unregistered in onDestroyView, so the handlers only run while the
		// view exists; both handlers use adapter and refreshLayout, which are assigned above.
		EventBus.getDefault().register(this);
		loadData(page);
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	private void loadData(int requested) {
		PagedListFragment.load(getActivity(), ApiService.get().getProducts(requested, nationId), adapter, refreshLayout, requested);
	}

	@Subscribe
	public void onCollectEvent(CollectEvent event) {
		nationId = event.id;
		loadData(page = 1);
	}

	@Subscribe
	public void onProductFollowEvent(ProductFollowEvent event) {
		for (int i = 0; i < adapter.getData().size(); i++) {
			ProductData data = adapter.getData().get(i);
			// Rows already in the event's state are skipped, so a repeated event does not count
			// twice. For example, subscribs 10 with is_subscrib 0 and event state 1 gives 11 and
			// flag 1; any state other than 1 subtracts one.
			if (data.getId().equals(event.id) && data.getIs_subscrib() != event.state) {
				data.setIs_subscrib(event.state);
				data.setSubscribs(data.getSubscribs() + (event.state == 1 ? 1 : -1));
				adapter.notifyItemChanged(i);
			}
		}
	}
}
