/*
 * Lists one producer's movies in two tabs, one sorted by "new" and one by "hot", each a
 * ProductDetailListFragment built from the "id" extra. The static showTabs is also used by
 * MovieCacheActivity and ProductListActivity to build the same title, pager and tab bar layout.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.ProductDetailListFragment;
import java.util.*;
import app.ui.FragmentTabAdapter;

@Route(path = "/producer/producerMovies")
public class ProductDetailListActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String id = getIntent().getStringExtra("id");
		showTabs(this, getIntent().getStringExtra("title"), Arrays.asList(ProductDetailListFragment.newInstance(id, "new"), ProductDetailListFragment.newInstance(id, "hot")),
				getString(R.string.product_sort_new), getString(R.string.product_sort_hot));
		findViewById(R.id.tv_area).setVisibility(android.view.View.GONE);
	}

	/**
	 * Calls setContentView itself, so callers can only look up views of activity_product_list,
	 * such as tv_area, after it returns. titles are handed to the adapter in the same order as
	 * pages, and the returned tab bar lets callers choose the starting tab.
	 */
	static SlidingTabLayout showTabs(BaseActivity activity, CharSequence title, List<? extends Fragment> pages, String... titles) {
		activity.setContentView(R.layout.activity_product_list);
		activity.setText(R.id.tv_title, title);
		ViewPager viewPager = activity.findViewById(R.id.viewPager);
		viewPager.setAdapter(new FragmentTabAdapter(activity.getSupportFragmentManager(), pages, Arrays.asList(titles)));
		SlidingTabLayout tabLayout = activity.findViewById(R.id.tabLayout);
		tabLayout.setViewPager(viewPager);
		return tabLayout;
	}
}
