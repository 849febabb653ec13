package com.ralrenia.cache.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.ImageView;

import androidx.recyclerview.widget.*;
import com.bumptech.glide.Glide;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseImmersiveFragment;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.TagActivityNew;
import com.ralrenia.cache.utils.AccountResultCallback;

import java.util.List;
import app.ui.AdClickListener;
import network.*;
import router.RouteNavigator;

/** The home tab: search, service and AI buttons, entries to stars, classify, producers and tags, the banner ad and the newest movies. */
public class HomeFragment extends BaseImmersiveFragment {
	public MovieAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_home, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		view.findViewById(R.id.tv_home_search).setOnClickListener(v -> RouteNavigator.navigate("/main/function"));
		view.findViewById(R.id.iv_home_service).setOnClickListener(new ClickDispatcher(10, this));
		view.findViewById(R.id.iv_home_ai).setOnClickListener(new app.dialogs.ClickDispatcher(16, this));
		view.findViewById(R.id.tv_home_star).setOnClickListener(v -> RouteNavigator.navigate("/star/starList"));
		view.findViewById(R.id.tv_home_classify).setOnClickListener(v -> RouteNavigator.navigate("/main/classify"));
		view.findViewById(R.id.tv_home_producer).setOnClickListener(v -> RouteNavigator.navigate("/producer/producerList"));
		view.findViewById(R.id.tv_home_tag).setOnClickListener(v -> startActivity(new Intent(requireContext(), TagActivityNew.class)));
		RecyclerView rv = view.findViewById(R.id.rv_home);
		rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
		adapter = new MovieAdapter();
		adapter.bindToRecyclerView(rv);
		adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.navigate("/movie/player", "movieId", adapter.getItem(position).getId()));
		ImageView image = view.findViewById(R.id.iv_home_ad);
		ApiService.get().getAdData().compose(new AccountResultCallback(getActivity())).subscribe(new ActivityObserver<AdData>(this, false) {
			@Override
			public void onHandleSuccess(AdData adData) {
				List<AdDataItem> banner = adData == null ? null : adData.getHome_banner();
				if (banner != null && !banner.isEmpty()) {
					image.setVisibility(View.VISIBLE);
					Glide.with(image).load(banner.get(0).getPic()).placeholder(R.drawable.app_translate).into(image);
					image.setOnClickListener(new AdClickListener(image, banner.get(0), 1));
				}
			}

			@Override
			public void onHandleError(String msg) {
			}
		});
		ApiService.get().getMovieList(1, "1").compose(new AccountResultCallback(getActivity())).subscribe(new ActivityObserver<ListEntity<Movies>>(this, false) {
			@Override
			public void onHandleSuccess(ListEntity<Movies> entity) {
				adapter.setNewData(entity.getList());
			}
		});
	}
}
