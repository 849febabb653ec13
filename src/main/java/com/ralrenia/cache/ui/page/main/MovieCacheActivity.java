/*
 * Builds the movie cache screen on the shared tab layout from ProductDetailListActivity.showTabs,
 * with three pages in this order: bought downloads, cached downloads and local downloads. The
 * "tab" intent extra picks the opening page and falls back to 1, the cached page, when it is
 * absent. The area button that comes with that layout is hidden because this screen has no use for
 * it.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.MovieDownloadFragment;
import com.ralrenia.cache.ui.fragment.mine.LocalDownloadFragment;
import java.util.Arrays;

@Route(path = "/my/myMovieCache")
public class MovieCacheActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProductDetailListActivity.showTabs(this, getString(R.string.movie_cache_title), Arrays.asList(MovieDownloadFragment.newInstance(MovieDownloadFragment.TYPE_BOUGHT),
				MovieDownloadFragment.newInstance(MovieDownloadFragment.TYPE_CACHED), new LocalDownloadFragment()),
				getString(R.string.movie_cache_bought), getString(R.string.movie_cache_done), getString(R.string.local_download_tab)).setCurrentTab(getIntent().getIntExtra("tab", 1));
		findViewById(R.id.tv_area).setVisibility(android.view.View.GONE);
	}
}
