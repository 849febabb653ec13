/*
 * Shows paged movie search results for a keyword and an extra function id. `search` stores both
 * values and reloads the list once the adapter exists. The paging base class calls `request` with
 * a page number, and `request` sends the stored values on to `ApiService.searchMovies`. While the
 * keyword is empty, no request is built.
 */
package com.ralrenia.cache.ui.page.search;

import com.chad.library.adapter.base.*;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.fragment.PagedListFragment;

import app.dialogs.MultiClickListener;
import io.reactivex.Observable;
import network.ApiService;

public class SearchMovieFragment extends PagedListFragment<Movies> {
	public String keyword = "";
	public String functionId = "";

	/**
	 * If the adapter is still null, only the fields are updated, and the first load later picks up
	 * these values.
	 */
	public void search(String keyword, String functionId) {
		this.keyword = keyword;
		this.functionId = functionId;
		if (adapter != null) {
			refresh();
		}
	}

	@Override
	protected BaseQuickAdapter<Movies, BaseViewHolder> createAdapter() {
		MovieAdapter movieAdapter = new MovieAdapter();
		// The item click handler is a `MultiClickListener` built with the number 4 and this
		// fragment.
		movieAdapter.setOnItemClickListener(new MultiClickListener(4, this));
		return movieAdapter;
	}

	@Override
	protected Observable<BaseEntity<ListEntity<Movies>>> request(int page) {
		// An empty keyword gives null in place of an Observable, so a blank search never calls the
		// service.
		return keyword.isEmpty() ? null : ApiService.get().searchMovies(keyword, functionId, page);
	}
}
