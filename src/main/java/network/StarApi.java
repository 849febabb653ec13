/*
 * Declares the Retrofit endpoints for star nations, lists, details and movies, follow toggling,
 * tags, classifications and search. Every method returns an Observable of BaseEntity, and most
 * lists arrive as ListEntity. ApiService extends this interface, so calls use its shared client
 * and token header.
 */
package network;

import com.ralrenia.cache.bean.*;
import io.reactivex.Observable;
import retrofit2.http.*;
public interface StarApi {
	@GET("api/star/nations")
	Observable<BaseEntity<ListEntity<Nation>>> getNations(@Query("type") int type);

	/**
	 * Retrofit omits null query values, so a null nation, gender or cup simply drops that filter.
	 */
	@GET("api/star/list")
	Observable<BaseEntity<ListEntity<Star>>> getStarList(@Query("kind") int kind, @Query("page") int page,
			@Query("nation") String nationId, @Query("gender") String genderId, @Query("cup") String cupId);

	@GET("api/star/detail")
	Observable<BaseEntity<StarDetailData>> getStarDetail(@Query("id") String id);

	/**
	 * page is a String here, unlike the int page in the other paged calls.
	 */
	@GET("api/star/movies")
	Observable<BaseEntity<ListEntity<Movies>>> getStarMovies(@Query("id") String starId, @Query("page") String page,
			@Query("sort") String sort);

	@FormUrlEncoded
	@POST("api/star/follow")
	Observable<BaseEntity<Object>> toggleStarFollow(@Field("id") String starId);

	@GET("api/tag/list")
	Observable<BaseEntity<ListEntity<MoviesTag>>> getTag();

	/**
	 * Multiple tags travel as one ids string, and joining them is up to the caller.
	 */
	@GET("api/tag/movies")
	Observable<BaseEntity<ListEntity<Movies>>> getTagMovies(@Query("ids") String tagIds, @Query("page") int page);

	@GET("api/classify/list")
	Observable<BaseEntity<ListEntity<VideoTag>>> getClassify();

	@GET("api/search/hotTags")
	Observable<BaseEntity<ListEntity<VideoTag>>> getHotTags(@Query("function_id") String functionId);

	@GET("api/search/history")
	Observable<BaseEntity<ListEntity<KeyWords>>> getSearchHistory(@Query("function_id") String functionId);

	@GET("api/search/movies")
	Observable<BaseEntity<ListEntity<Movies>>> searchMovies(@Query("keyword") String keyword,
			@Query("function_id") String functionId, @Query("page") int page);

	@GET("api/search/products")
	Observable<BaseEntity<ListEntity<ProductData>>> searchProducts(@Query("keyword") String keyword, @Query("page") int page);
}
