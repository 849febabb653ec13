/*
 * Pages the movies of one tag through PagedListFragment. newInstance stores the tag id under
 * "tag_id", request reads it back for every page, and item taps are handed to a
 * DispatchingListener.
 */
package com.ralrenia.cache.ui.fragment;

import android.os.Bundle;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.main.DispatchingListener;

import io.reactivex.Observable;
import network.ApiService;

public class TagSubFragment extends PagedListFragment<Movies> {

	public static TagSubFragment newInstance(String tagId) {
		TagSubFragment fragment = new TagSubFragment();
		Bundle arguments = new Bundle();
		arguments.putString("tag_id", tagId);
		fragment.setArguments(arguments);
		return fragment;
	}

	@Override
	protected BaseQuickAdapter<Movies, BaseViewHolder> createAdapter() {
		MovieAdapter movieAdapter = new MovieAdapter();
		movieAdapter.setOnItemClickListener(new DispatchingListener(2, this));
		return movieAdapter;
	}

	@Override
	protected Observable<BaseEntity<ListEntity<Movies>>> request(int page) {
		// requireArguments throws IllegalStateException when the fragment has no arguments, so it
		// has to be created through newInstance.
		return ApiService.get().getTagMovies(requireArguments().getString("tag_id"), page);
	}
}
