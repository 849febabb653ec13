/*
 * Shows paged product search results in a single-column list. `search` stores the keyword and
 * refreshes once the adapter is built. `request` turns the keyword and page into a
 * `searchProducts` call, and an inline adapter binds each `ProductData` row. Clicks go through a
 * `DispatchingListener` that holds this fragment.
 */
package com.ralrenia.cache.ui.page.search;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.fragment.PagedListFragment;
import com.ralrenia.cache.ui.page.main.DispatchingListener;

import java.util.ArrayList;

import io.reactivex.Observable;
import network.ApiService;

public class SearchProductFragment extends PagedListFragment<ProductData> {
	public String keyword = "";

	/**
	 * Before the adapter exists, only `keyword` changes, and the base class's first `request` uses
	 * it.
	 */
	public void search(String keyword) {
		this.keyword = keyword;
		if (adapter != null) {
			refresh();
		}
	}

	@Override
	protected int spanCount() {
		// A span count of 1 sets one item per row, instead of whatever grid the base class uses by
		// default.
		return 1;
	}

	@Override
	protected BaseQuickAdapter<ProductData, BaseViewHolder> createAdapter() {
		BaseQuickAdapter<ProductData, BaseViewHolder> productAdapter =
				new BaseQuickAdapter<ProductData, BaseViewHolder>(R.layout.item_search_product, new ArrayList<>()) {
					@Override
					protected void convert(BaseViewHolder helper, ProductData item) {
						helper.setText(R.id.tvTitle, item.getTitle());
						// Builds the info line from the video count and the subscriber count, for
						// example 12 and 300 give "12部 · 300人关注".
						helper.setText(R.id.tvInfo, item.getVideos() + "部 · " + item.getSubscribs() + "人关注");
						ImageView icon = helper.getView(R.id.ivIcon);
						// Glide shows the avatar placeholder until the icon URL loads, or in its
						// place if the load fails.
						Glide.with(icon).load(item.getIcon()).placeholder(R.drawable.avatar_placeholder).into(icon);
					}
				};
		productAdapter.setOnItemClickListener(new DispatchingListener(5, this));
		return productAdapter;
	}

	@Override
	protected Observable<BaseEntity<ListEntity<ProductData>>> request(int page) {
		// Returns null when the keyword is empty, so no product search is sent.
		return keyword.isEmpty() ? null : ApiService.get().searchProducts(keyword, page);
	}
}
