/*
 * Combines all endpoint interfaces into one Retrofit service and builds the shared HTTP stack.
 * Holder is created on first use of client(), get() or Holder.RETROFIT. Its interceptor passes
 * each request URL through net.HttpClient.toBase and attaches the session token. ShortVideoService
 * reuses the same Retrofit instance.
 */
package network;

import com.blankj.utilcode.util.SPUtils;
import com.ralrenia.cache.PlayerApplication;
import com.ralrenia.cache.bean.BaseEntity;

import io.reactivex.Observable;
import okhttp3.*;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;
public interface ApiService extends MainApi, StarApi, MovieApi, AccountApi, MoneyApi, AiApi {
	@FormUrlEncoded
	@POST("api/statistics/report")
	Observable<BaseEntity<Object>> reportStatistics(@Field("data") String json);

	static String baseUrl() {
		// Takes the stored api_domain preference first, then the api.base system property, then a
		// loopback address whose port comes from stub.port and defaults to 18080.
		String base = SPUtils.getInstance().getString("api_domain", System.getProperty("api.base", "http://127.0.0.1:" + Integer.getInteger("stub.port", 18080) + "/"));
		return base.endsWith("/") ? base : base + "/";
	}

	static OkHttpClient client() {
		return Holder.CLIENT;
	}

	static ApiService get() {
		return Holder.SERVICE;
	}

	/**
	 * Nested holder class: the JVM initializes it on first access, so baseUrl() is read once at
	 * that moment, and later domain changes do not reach RETROFIT.
	 */
	final class Holder {
		static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(chain -> {
			Request request = chain.request().newBuilder().url(net.HttpClient.toBase(chain.request().url().toString())).build();
			String token = PlayerApplication.token();
			// A caller that already set a token header keeps it, and an empty or absent token adds
			// nothing.
			if (token != null && !token.isEmpty() && request.header("token") == null) {
				request = request.newBuilder().header("token", token).build();
			}
			return chain.proceed(request);
		}).build();

		/**
		 * Must be declared after CLIENT, because static fields initialize in order and CLIENT
		 * would still be null here otherwise.
		 */
		public static final Retrofit RETROFIT = new Retrofit.Builder()
				.baseUrl(baseUrl())
				.client(CLIENT)
				.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
				.addConverterFactory(GsonConverterFactory.create())
				.build();

		static final ApiService SERVICE = RETROFIT.create(ApiService.class);

		private Holder() {
		}
	}
}
