/*
 * Stores download records in a DAO built on the application instance. add writes or overwrites a
 * record by id together with its task id, and isDownloaded checks whether that record exists.
 */
package app.data;

import com.bw.jus.bean.gen.DownloadMovieDao;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.DownloadMovie;

public final class DownloadTasks {
	public static final DownloadMovieDao dao = new DownloadMovieDao(PlayerApplication.instance);

	private DownloadTasks() {
	}

	public static boolean isDownloaded(String id) {
		// A null id counts as not downloaded and makes no DAO call.
		return id != null && dao.exists(id);
	}

	public static void add(String id, String url, String title, String picture, String duration, long taskId) {
		DownloadMovie movie = new DownloadMovie();
		movie.id = id;
		movie.url = url;
		movie.title = title;
		movie.picture = picture;
		movie.duration = duration;
		movie.taskId = taskId;
		dao.insertOrReplace(movie);
	}
}
