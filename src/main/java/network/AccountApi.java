/*
 * Retrofit declarations for the account, notice, message, points, welfare, history and folder
 * endpoints. Each method returns an RxJava Observable of BaseEntity wrapping the data type. POST
 * methods are form encoded from their @Field parameters, and GET methods append their @Query
 * parameters. Every path is relative, so it resolves against the Retrofit base URL.
 */
package network;

import com.ralrenia.cache.bean.*;
import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.*;
public interface AccountApi {
	@FormUrlEncoded
	@POST("api/user/login")
	Observable<BaseEntity<UserInfo>> login(@Field("account") String account, @Field("password") String password);

	/**
	 * Sends password and password2 as two separate fields exactly as given; this method does not
	 * compare them.
	 */
	@FormUrlEncoded
	@POST("api/user/register")
	Observable<BaseEntity<UserInfo>> register(@Field("account") String account, @Field("password") String password,
			@Field("password2") String password2);

	/**
	 * The token goes as a form field in the body, not as a header.
	 */
	@FormUrlEncoded
	@POST("api/user/logout")
	Observable<BaseEntity<Object>> logout(@Field("token") String token);

	/**
	 * Takes no parameters, so its arguments do not choose which user's info comes back.
	 */
	@GET("api/user/info")
	Observable<BaseEntity<UserInfo>> getUserInfo();

	/**
	 * The old, new and repeated passwords go as three separate form fields.
	 */
	@FormUrlEncoded
	@POST("api/user/password")
	Observable<BaseEntity<Object>> updateAccountPassword(@Field("old_password") String oldPwd,
			@Field("password") String newPwd, @Field("password2") String confirmPwd);

	@FormUrlEncoded
	@POST("api/user/account")
	Observable<BaseEntity<Object>> updateAccount(@Field("account") String account);

	@FormUrlEncoded
	@POST("api/user/nickname")
	Observable<BaseEntity<Object>> updateNickname(@Field("nick_name") String nickName);

	@FormUrlEncoded
	@POST("api/user/sex")
	Observable<BaseEntity<Object>> updateSex(@Field("sex") String sex);

	/**
	 * type is sent as an int form field next to the area and phone strings.
	 */
	@FormUrlEncoded
	@POST("api/sms/send")
	Observable<BaseEntity<Object>> sendSmsCode(@Field("area") String area, @Field("phone") String phone, @Field("type") int type);

	@FormUrlEncoded
	@POST("api/user/bindPhone")
	Observable<BaseEntity<Object>> bindPhone(@Field("phone") String phone, @Field("code") String code);

	@FormUrlEncoded
	@POST("api/user/resetPassword")
	Observable<BaseEntity<Object>> resetPassword(@Field("phone") String phone, @Field("code") String code,
			@Field("password") String password, @Field("password2") String password2);

	@GET("api/share/info")
	Observable<BaseEntity<ShareInfo>> getShareInfo();

	/**
	 * The data is a plain String, the same type ShareResultSubscriber receives in onHandleSuccess.
	 */
	@GET("api/share/content")
	Observable<BaseEntity<String>> fetchShareContent();

	/**
	 * Paged lists take the page number as a query parameter and come back wrapped in ListEntity.
	 */
	@GET("api/notice/list")
	Observable<BaseEntity<ListEntity<NoticeItem>>> getNoticeList(@Query("page") int page);

	@GET("api/notice/detail")
	Observable<BaseEntity<HtmlEntiy>> getNoticeDetail(@Query("id") String id);

	@GET("api/message/list")
	Observable<BaseEntity<ListEntity<MessageItemDataModel>>> getMessageList(@Query("page") int page);

	@GET("api/message/detail")
	Observable<BaseEntity<MessageItemDataModel>> getMessageDetail(@Query("id") String id);

	@GET("api/integral/goods")
	Observable<BaseEntity<IntegralPage>> getIntegralGoods();

	/**
	 * Returns an IntegralPage, the same type as getIntegralGoods, rather than an empty body.
	 */
	@FormUrlEncoded
	@POST("api/integral/exchange")
	Observable<BaseEntity<IntegralPage>> exchangeGoods(@Field("id") String id, @Field("num") int num);

	@GET("api/integral/records")
	Observable<BaseEntity<ListEntity<ExchangeRecord>>> getExchangeRecords(@Query("page") int page);

	/**
	 * date goes as a query string; its format is not checked here.
	 */
	@GET("api/welfare/day")
	Observable<BaseEntity<ArrayList<ExchangeRecord>>> getWelfareDay(@Query("date") String date);

	@GET("api/history/list")
	Observable<BaseEntity<ListEntity<CacheMovie>>> getBrowseHistory(@Query("page") int page);

	/**
	 * ids is a single form field, so several ids must already be joined into one string by the
	 * caller.
	 */
	@FormUrlEncoded
	@POST("api/history/delete")
	Observable<BaseEntity<Object>> deleteHistory(@Field("ids") String ids);

	@GET("api/folder/list")
	Observable<BaseEntity<ArrayList<SheetFolder>>> getSheetFolders();

	@FormUrlEncoded
	@POST("api/folder/create")
	Observable<BaseEntity<SheetFolder>> createSheetFolder(@Field("title") String title);

	/**
	 * Like deleteHistory, several folder ids travel as one string field.
	 */
	@FormUrlEncoded
	@POST("api/folder/delete")
	Observable<BaseEntity<Object>> deleteSheetFolders(@Field("ids") String ids);

	/**
	 * Sends both the folder id and the page as query parameters on the same GET.
	 */
	@GET("api/folder/movies")
	Observable<BaseEntity<ListEntity<CacheMovie>>> getFolderMovies(@Query("id") String id, @Query("page") int page);
}
