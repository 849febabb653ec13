/*
 * Declares the Retrofit endpoints for movie detail, likes and purchase, sections, comments and
 * replies, products and subscriptions, and cached movies. Every method returns an Observable of
 * BaseEntity, paged results come as ListEntity, and POSTs send form fields. ApiService extends
 * this interface, so calls go out with the shared base URL and token. Ids are mostly Strings, but
 * changeMovies and getSectionMovies take int parameters, so the argument types must match these
 * signatures.
 */
package network;

import com.ralrenia.cache.bean.*;
import app.payload.PayloadItem;
import io.reactivex.Observable;
import retrofit2.http.*;
public interface MovieApi {
	@GET("api/movie/detail")
	Observable<BaseEntity<Movies>> getMovieDetail(@Query("id") String id);

	@GET("api/movie/like")
	Observable<BaseEntity<ListEntity<Movies>>> getLikeMovies(@Query("id") String id);

	/**
	 * up is sent as an int form value, and its meaning is defined by the server.
	 */
	@FormUrlEncoded
	@POST("api/movie/up")
	Observable<BaseEntity<Object>> likeMovie(@Field("id") String id, @Field("up") int up);

	@FormUrlEncoded
	@POST("api/movie/buy")
	Observable<BaseEntity<Object>> buyMovie(@Field("id") String id);

	/**
	 * Unlike most movie calls, the id here is an int.
	 */
	@GET("api/movie/change")
	Observable<BaseEntity<ListEntity<Movies>>> changeMovies(@Query("id") int id, @Query("page") int page);

	@GET("api/movie/sections")
	Observable<BaseEntity<ListEntity<PayloadItem>>> getSections();

	@GET("api/movie/sectionMovies")
	Observable<BaseEntity<ListEntity<Movies>>> getSectionMovies(@Query("type") int type, @Query("page") int page);

	@GET("api/comment/list")
	Observable<BaseEntity<ListEntity<MoviesComment>>> getComments(@Query("movie_id") String movieId, @Query("page") int page);

	/**
	 * Both movie_id and comment_id go in the query string, so a reply page is scoped to one
	 * comment of one movie.
	 */
	@GET("api/comment/replies")
	Observable<BaseEntity<ListEntity<MoviesComment>>> getReplies(@Query("movie_id") String movieId,
			@Query("comment_id") String commentId, @Query("page") int page);

	@FormUrlEncoded
	@POST("api/comment/reply")
	Observable<BaseEntity<Object>> postReply(@Field("movie_id") String movieId, @Field("comment_id") String commentId,
			@Field("content") String content);

	@FormUrlEncoded
	@POST("api/comment/up")
	Observable<BaseEntity<Object>> likeComment(@Field("comment_id") String commentId);

	/**
	 * Retrofit omits a null nation value, so passing null lists products without that filter.
	 */
	@GET("api/product/list")
	Observable<BaseEntity<ListEntity<ProductData>>> getProducts(@Query("page") int page, @Query("nation") String nationId);

	@GET("api/product/detail")
	Observable<BaseEntity<ProductData>> getProductDetail(@Query("id") String id);

	@GET("api/product/movies")
	Observable<BaseEntity<ListEntity<Movies>>> getProductMovies(@Query("id") String id, @Query("page") int page,
			@Query("sort") String sort);

	@FormUrlEncoded
	@POST("api/product/subscribe")
	Observable<BaseEntity<Object>> subscribeProduct(@Field("id") String id);

	@GET("api/product/subscribeMovies")
	Observable<BaseEntity<ListEntity<Movies>>> getSubscribeMovies(@Query("page") int page);

	@GET("api/movie/cacheUrl")
	Observable<BaseEntity<CacheUrl>> getCacheUrl(@Query("id") String id);

	/**
	 * type is an int here, while getMovieList takes its type as a String.
	 */
	@FormUrlEncoded
	@POST("api/movie/deleteCache")
	Observable<BaseEntity<Object>> deleteCache(@Field("id") String id, @Field("type") int type);

	@GET("api/movie/cacheList")
	Observable<BaseEntity<ListEntity<Movies>>> getMovieList(@Query("page") int page, @Query("type") String type);
}
