/*
 * Builds the home tab: shortcut buttons for search, stars, categories, producers, tags, a service
 * handler and an AI handler, plus a movie grid and an optional ad banner. Two requests start when
 * the view is created, one for ad data and one for the first movie page; their results fill the
 * banner and the adapter. Tapping a movie opens the player route with its id as movieId.
 */
package com.ralrenia.cache.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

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
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import app.util.UiUtils;

public class HomeFragment extends BaseImmersiveFragment {
	public MovieAdapter adapter;

	public HomeFragment() {
		layoutId = R.layout.fragment_home;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		UiUtils.onClick(view, R.id.tv_home_search, v -> RouteNavigator.navigate("/main/function"));
		// The service button uses the imported ClickDispatcher, while the AI button names the
		// app.dialogs class in full, because both classes share a simple name.
		UiUtils.onClick(view, R.id.iv_home_service, new ClickDispatcher(10, this));
		UiUtils.onClick(view, R.id.iv_home_ai, new app.dialogs.ClickDispatcher(16, this));
		UiUtils.onClick(view, R.id.tv_home_star, v -> RouteNavigator.navigate("/star/starList"));
		UiUtils.onClick(view, R.id.tv_home_classify, v -> RouteNavigator.navigate("/main/classify"));
		UiUtils.onClick(view, R.id.tv_home_producer, v -> RouteNavigator.navigate("/producer/producerList"));
		UiUtils.onClick(view, R.id.tv_home_tag, v -> startActivity(new Intent(requireContext(), TagActivityNew.class)));
		adapter = new MovieAdapter();
		ListPages.bind(view.findViewById(R.id.rv_home), 2, adapter);
		adapter.setOnItemClickListener((a, v, position) -> RouteNavigator.navigate("/movie/player", "movieId", adapter.getItem(position).getId()));
		ImageView image = view.findViewById(R.id.iv_home_ad);
		ApiService.get().getAdData().compose(new AccountResultCallback(getActivity())).subscribe(new ActivityObserver<AdData>(this, false) {
			@Override
			public void onHandleSuccess(AdData adData) {
				// Only the first banner entry is used. With a null response or an empty list, the
				// image keeps its layout visibility and gets no click handler.
				List<AdDataItem> banner = adData == null ? null : adData.getHome_banner();
				if (banner != null && !banner.isEmpty()) {
					image.setVisibility(View.VISIBLE);
					Glide.with(image).load(banner.get(0).getPic()).placeholder(R.drawable.app_translate).into(image);
					image.setOnClickListener(new AdClickListener(image, banner.get(0), 1));
				}
			}

			// Ad failures are ignored, so the home screen still works without a banner.
			@Override
			public void onHandleError(String msg) {
			}
		});
		// Only page 1 with "1" as the second argument is fetched; the list is replaced, and this
		// screen has no load-more.
		ApiService.get().getMovieList(1, "1").compose(new AccountResultCallback(getActivity())).subscribe(OnAnswer.of(getActivity(), false, (ListEntity<Movies> entity) -> adapter.setNewData(entity.getList())));
	}
}
