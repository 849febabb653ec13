/*
 * View callbacks for a cache URL result, a finished cache deletion and a movie list.
 */
package movie;

import com.ralrenia.cache.bean.CacheUrl;

import java.util.List;

public interface MovieView {
	void onCacheUrlLoaded(CacheUrl cacheUrl);

	void onCacheDeleted();

	void showMovies(List list);
}
