/*
 * Declares the Retrofit endpoints for wallets, recharge items and pay types, order creation, VIP
 * items, bank cards, withdrawals, game lists and pages, and deals. Each returns an Observable of
 * BaseEntity for ActivityObserver subclasses. Paged lists take an int page and return ListEntity,
 * and the POST calls send form fields. ApiService extends this interface, so these calls share its
 * client and token header.
 */
package network;

import com.ralrenia.cache.bean.*;
import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.http.*;
public interface MoneyApi {
	@GET("api/wallet/game")
	Observable<BaseEntity<GameWallet>> getGameWallet();

	@GET("api/wallet/history")
	Observable<BaseEntity<ListEntity<WalletRecord>>> getWalletHistory(@Query("page") int page);

	@GET("api/recharge/items")
	Observable<BaseEntity<ArrayList<RechargeItem>>> getRechargeItems(@Query("kind") String kind);

	@GET("api/recharge/payTypes")
	Observable<BaseEntity<ArrayList<RechargeListData>>> getPayTypes(@Query("goods_id") String goodsId);

	/**
	 * The goods_id form field is filled from the vipId argument, so callers pass the goods id in
	 * that position.
	 */
	@FormUrlEncoded
	@POST("api/pay/createOrder")
	Observable<BaseEntity<PayResult>> createPayOrder(@Field("id") String id, @Field("price") String price,
			@Field("goods_id") String vipId, @Field("pay_type") String payType, @Field("pay_channel") String payChannel);

	@GET("api/vip/items")
	Observable<BaseEntity<ArrayList<VipItem>>> getVipItems();

	@GET("api/bank/cards")
	Observable<BaseEntity<ArrayList<UserBindBankCardEntity>>> getBankCards();

	@FormUrlEncoded
	@POST("api/bank/bind")
	Observable<BaseEntity<UserBindBankCardEntity>> bindBankCard(@Field("name") String name, @Field("bank_no") String bankNo,
			@Field("bank_name") String bankName, @Field("sub_bank") String subBank);

	@GET("api/withdraw/config")
	Observable<BaseEntity<WithdrawConfig>> getWithdrawConfig();

	@FormUrlEncoded
	@POST("api/withdraw/apply")
	Observable<BaseEntity<Object>> withdraw(@Field("card_id") String cardId, @Field("money") String money);

	@GET("api/game/list")
	Observable<BaseEntity<ArrayList<GamesBean>>> getGameList();

	@GET("api/game/page")
	Observable<BaseEntity<GamePage>> getGamePage(@Query("type") String type);

	/**
	 * kind is a free String query value, and a null kind is omitted from the URL.
	 */
	@GET("api/deal/list")
	Observable<BaseEntity<ListEntity<DealItem>>> getDeals(@Query("kind") String kind, @Query("page") int page);

	@GET("api/deal/detail")
	Observable<BaseEntity<DealItem>> getDealDetail(@Query("id") String id);

	@FormUrlEncoded
	@POST("api/deal/buy")
	Observable<BaseEntity<PayResult>> buyDeal(@Field("id") String id);

	@FormUrlEncoded
	@POST("api/deal/remind")
	Observable<BaseEntity<DealItem>> remindDeal(@Field("id") String id);

	/**
	 * This call has no form body, so the server relies on the token header alone to identify the
	 * user.
	 */
	@POST("api/user/offsite/confirm")
	Observable<BaseEntity<Object>> confirmOffSite();
}
