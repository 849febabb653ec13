package movie;

import com.ralrenia.cache.bean.CacheUrl;

import java.util.List;

/** The screen MovieDownloadPresenter reports to; implementors are lifecycle.LifecycleView fragments. */
public interface MovieView {
	void onCacheUrlLoaded(CacheUrl cacheUrl);

	void onCacheDeleted();

	void showMovies(List list);
}
