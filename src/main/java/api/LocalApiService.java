/*
 * Retrofit endpoint declarations for the config, the unread notice count and reporting usage time,
 * created from the shared Retrofit instance.
 */
package api;

import com.ralrenia.cache.bean.*;
import io.reactivex.Observable;
import network.ApiService;
import retrofit2.http.*;
public interface LocalApiService {
	@GET("api/config")
	Observable<BaseEntity<ConfigEntity>> getConfig();

	@GET("api/notice/unread")
	Observable<BaseEntity<Integer>> getUnReadNoticeMsgCount();

	@FormUrlEncoded
	@POST("api/user/time")
	Observable<BaseEntity<Object>> submitUserTime(@Field("start_time") Long startTime, @Field("end_time") Long endTime);

	static LocalApiService getService() {
		return Holder.SERVICE;
	}

	/**
	 * Holder idiom: SERVICE is built on the first getService call, and class initialization
	 * guarantees it is built only once.
	 */
	final class Holder {
		static final LocalApiService SERVICE = ApiService.Holder.RETROFIT.create(LocalApiService.class);

		private Holder() {
		}
	}
}
