package com.ralrenia.cache.presenter;

import android.util.Log;

import io.reactivex.schedulers.Schedulers;
import network.ApiService;

public final class StatisticsPresenter {
	public static final StatisticsPresenter INSTANCE = new StatisticsPresenter();

	private StatisticsPresenter() {
	}

	public static void report(String json) {
		ApiService.get().reportStatistics(json).subscribeOn(Schedulers.io())
				.subscribe(r -> { }, e -> Log.w("Statistics", "report failed: " + e.getMessage()));
	}
}
