/*
 * A second Retrofit interface for short-video home data, user videos and browse lists. It is not
 * part of ApiService but is created from ApiService.Holder.RETROFIT, so it shares the same base
 * URL, client and token interceptor.
 */
package network;

import com.ralrenia.cache.bean.*;
import io.reactivex.Observable;
import retrofit2.http.*;
public interface ShortVideoService {
	@GET("api/shortVideo/home")
	Observable<BaseEntity<ShortVideoHome>> requestVideoData(@Query("user_id") String userId);

	@GET("api/shortVideo/userVideos")
	Observable<BaseEntity<ListEntity<ShortVideoBean>>> getUserVideos(@Query("user_id") String userId, @Query("page") int page);

	@GET("api/shortVideo/browse")
	Observable<BaseEntity<ListEntity<ShortVideoBean>>> getBrowseVideos(@Query("page") int page);

	static ShortVideoService get() {
		return Holder.SERVICE;
	}

	/**
	 * Touching this holder also initializes ApiService.Holder, since SERVICE reads its RETROFIT
	 * field.
	 */
	final class Holder {
		static final ShortVideoService SERVICE = ApiService.Holder.RETROFIT.create(ShortVideoService.class);

		private Holder() {
		}
	}
}
