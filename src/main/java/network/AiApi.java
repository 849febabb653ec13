/*
 * Declares the Retrofit endpoints for AI templates, tags, task creation, order listing and
 * deletion, share-code binding and recharge records. Each call returns an Observable of
 * BaseEntity, so results are meant to be consumed through ActivityObserver. ApiService extends
 * this interface, so these calls are reached through ApiService.get().
 */
package network;

import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.bean.imagine.Tags;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.*;
public interface AiApi {
	@GET("api/ai/templates")
	Observable<BaseEntity<ArrayList<AITemplateBean>>> getAiTemplates(@Query("type") int type, @Query("sort") int sort);

	@GET("api/ai/tags")
	Observable<BaseEntity<ArrayList<Tags>>> getAiTags();

	@FormUrlEncoded
	@POST("api/ai/task/create")
	Observable<BaseEntity<AIOrdersBean>> createAiTask(@Field("type") int type, @Field("template_id") String templateId,
			@Field("image") String image, @Field("tags") String tags, @Field("prompt") String prompt);

	@GET("api/ai/orders")
	Observable<BaseEntity<ListEntity<AIOrdersBean>>> getAiOrders(@Query("type") int type, @Query("page") int page);

	@FormUrlEncoded
	@POST("api/ai/order/delete")
	Observable<BaseEntity<Object>> deleteAiOrder(@Field("order_no") String orderNo);

	@FormUrlEncoded
	@POST("api/ai/shareCode/bind")
	Observable<BaseEntity<Object>> bindAiShareCode(@Field("code") String code);

	@GET("api/ai/recharge/record")
	Observable<BaseEntity<ListEntity<AiRechargeRecord>>> getAiRechargeRecords(@Query("page") int page);
}
