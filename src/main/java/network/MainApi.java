/*
 * Declares the Retrofit endpoints for start-up ads, ad data, version checks, upload limits, game
 * tokens, the user's money, sign-in, activity reports and view counts. Every method returns an
 * Observable of BaseEntity and is reached through ApiService.get().
 */
package network;

import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.dc.UpLoadLimit;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.*;
public interface MainApi {
	@GET("api/ad/start")
	Observable<BaseEntity<ArrayList<Advertisment>>> getStartAds();

	@GET("api/ad/data")
	Observable<BaseEntity<AdData>> getAdData();

	@GET("api/app/version")
	Observable<BaseEntity<AppVersion>> version(@Query("type") String type, @Query("version_code") String versionCode);

	@GET("api/video/uploadLimit")
	Observable<BaseEntity<UpLoadLimit>> getUploadLimit();

	@GET("api/game/obToken")
	Observable<BaseEntity<ObGameToken>> getObGameToken();

	@GET("api/user/money")
	Observable<BaseEntity<AvailableMoney>> getAvailableMoney();

	@GET("api/user/signIn")
	Observable<BaseEntity<MySignInEntity>> getSignIn();

	@POST("api/user/active")
	Observable<BaseEntity<Object>> reportActive();

	@GET("api/user/viewTimes")
	Observable<BaseEntity<ViewTimes>> getViewTimes();
}
