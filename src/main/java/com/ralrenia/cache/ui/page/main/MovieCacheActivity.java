package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.MovieDownloadFragment;

import java.util.Arrays;

import app.ui.FragmentTabAdapter;

/** My movies: bought (download from here) and downloaded. Extra: tab (int, 0 bought, 1 downloaded). */
@Route(path = "/my/myMovieCache")
public class MovieCacheActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.movie_cache_title);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.tv_area).setVisibility(android.view.View.GONE);
		ViewPager viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(),
				Arrays.asList(MovieDownloadFragment.newInstance(MovieDownloadFragment.TYPE_BOUGHT),
						MovieDownloadFragment.newInstance(MovieDownloadFragment.TYPE_CACHED), new com.ralrenia.cache.ui.fragment.mine.LocalDownloadFragment()),
				Arrays.asList(getString(R.string.movie_cache_bought), getString(R.string.movie_cache_done), getString(R.string.local_download_tab))));
		SlidingTabLayout tabLayout = findViewById(R.id.tabLayout);
		tabLayout.setViewPager(viewPager);
		tabLayout.setCurrentTab(getIntent().getIntExtra("tab", 1));
	}
}
