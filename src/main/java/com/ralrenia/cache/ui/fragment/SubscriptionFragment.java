package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;
import android.view.*;
import androidx.recyclerview.widget.*;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.*;
import app.dialogs.ItemClickDispatcher;
import app.payload.PayloadItem;
import app.subscribe.SubscribeHost;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import network.*;
/** Recommended sections on top, then the newest movies of the subscribed producers, paged. */
public class SubscriptionFragment extends BaseImmersiveFragment {
	public BaseQuickAdapter movieAdapter;
	public SubscribeHost sectionAdapter;
	public SmartRefreshLayout refreshLayout;
	public int page = 1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_movie_list, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		refreshLayout = view.findViewById(R.id.refreshLayout);
		RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return position < movieAdapter.getHeaderLayoutCount() ? 2 : 1;
			}
		});
		recyclerView.setLayoutManager(layoutManager);
		MovieAdapter adapter = new MovieAdapter();
		movieAdapter = adapter;
		adapter.bindToRecyclerView(recyclerView);
		View header = getLayoutInflater().inflate(R.layout.header_subscription, recyclerView, false);
		RecyclerView sections = header.findViewById(R.id.rv_sections);
		sections.setLayoutManager(new LinearLayoutManager(getContext()));
		sections.setNestedScrollingEnabled(false);
		sectionAdapter = new SubscribeHost(getString(R.string.product_tab_subscribe));
		sectionAdapter.bindToRecyclerView(sections);
		adapter.addHeaderView(header);
		adapter.setOnItemClickListener(new ItemClickDispatcher(this, 2));
		refreshLayout.setOnRefreshListener(layout -> {
			page = 1;
			loadData();
		});
		refreshLayout.setOnLoadMoreListener(layout -> {
			page++;
			loadData();
		});
		EventBus.getDefault().register(this);
		loadSections();
		loadData();
	}

	@Override
	public void onDestroyView() {
		EventBus.getDefault().unregister(this);
		super.onDestroyView();
	}

	private void loadSections() {
		ApiService.get().getSections().subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
				.subscribe(new ActivityObserver<ListEntity<PayloadItem>>(getActivity(), false) {
					@Override
					public void onHandleSuccess(ListEntity<PayloadItem> entity) {
						sectionAdapter.setNewData(entity.getList());
					}
				});
	}

	public void loadData() {
		ApiService.get().getSubscribeMovies(page).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
				.subscribe(new ActivityObserver<ListEntity<Movies>>(getActivity(), false) {
					@Override
					public void onHandleSuccess(ListEntity<Movies> entity) {
						refreshLayout.finishRefresh();
						if (page == 1) {
							movieAdapter.setNewData(entity.getList());
						} else {
							movieAdapter.addData(entity.getList());
						}
						if (entity.getList().size() < 20) {
							refreshLayout.finishLoadMoreWithNoMoreData();
						} else {
							refreshLayout.finishLoadMore();
						}
					}
				});
	}

	@Subscribe
	public void onSubscribeEvent(SubscribeEvent event) {
		page = 1;
		loadData();
	}

	@Subscribe
	public void onProductFollowEvent(ProductFollowEvent event) {
		page = 1;
		loadData();
	}
}
