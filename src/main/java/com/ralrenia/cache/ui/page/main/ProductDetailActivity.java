/*
 * Shows one producer: a header, an info line, a subscribe button and a two-column grid of its
 * movies loaded one page at a time. onCreate first fills the header from intent extras so the
 * screen has content right away. Then loadProduct replaces those values with server data, and
 * loadData fetches the movie list. The public fields subscribeState, intro, page, adapter and
 * refreshLayout are shared with the helper listeners built with this activity.
 */
package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.*;
import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.page.mine.ListPages;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.dialogs.ProductInfoSheet;
import app.player.RxHelper;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
import router.RouteNavigator;

@Route(path = "/producer/producerDetail")
public class ProductDetailActivity extends BaseActivity {
	/**
	 * 1 means subscribed and any other value means not subscribed; it is set first from the
	 * "isSub" extra and then from getProductDetail.
	 */
	public int subscribeState;
	public String productId;
	public BaseQuickAdapter adapter;
	/**
	 * The movie page to request, starting at 1; loadData sends it unchanged and nothing in this
	 * class changes it.
	 */
	public int page = 1;
	/**
	 * Producer description from loadProduct; it stays null until that answers, and showIntro
	 * replaces null or empty with the no-intro text.
	 */
	public String intro;
	public SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		productId = getIntent().getStringExtra("id");
		showHeader(getIntent().getStringExtra("title"), getIntent().getStringExtra("icon"), getIntent().getStringExtra("image"));
		String subscribes = getIntent().getStringExtra("subscribes");
		// The info line is filled from extras only when "subscribes" is present; the other extras
		// are passed as they are and may be null.
		if (subscribes != null) {
			setText(R.id.tv_info, getString(R.string.product_info_extra, subscribes,
					getIntent().getStringExtra("videos"), getIntent().getStringExtra("nation"), getIntent().getStringExtra("hots")));
		}
		// Only the exact string "1" counts as subscribed, so a missing extra shows the
		// unsubscribed button until loadProduct answers.
		subscribeState = "1".equals(getIntent().getStringExtra("isSub")) ? 1 : 0;
		updateSubscribeState(subscribeState == 1);
		onClick(R.id.tv_follow, v -> RxHelper.bind(this,
				ApiService.get().subscribeProduct(productId)).subscribe(new ProductSubscribeCallback(this)));
		onClick(R.id.tv_intro, v -> showIntro());
		onClick(R.id.tv_all, v -> RouteNavigator.navigate("/producer/producerMovies",
				"id", productId, "title", ((TextView) findViewById(R.id.tv_name)).getText().toString()));
		refreshLayout = findViewById(R.id.refreshLayout);
		// Pull-to-refresh is turned off, so the only paging left is load-more at the bottom.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setOnLoadMoreListener(new DispatchingListener(0, this));
		adapter = new MovieAdapter();
		ListPages.bind(findViewById(R.id.recyclerView), 2, adapter);
		adapter.setOnItemClickListener(new DispatchingListener(4, this));
		findViewById(R.id.app_bar).getViewTreeObserver().addOnGlobalLayoutListener(new ProductLayoutListener(this));
		// The two requests are started separately and can finish in either order, because one
		// fills the header and info line and the other fills only the movie list.
		loadProduct();
		loadData();
	}

	private void loadProduct() {
		// On success the header is redrawn from server data, replacing the intent values, and the
		// info line switches to the product_info format with three values instead of four.
		RxHelper.bind(this, ApiService.get().getProductDetail(productId)).subscribe(OnAnswer.of(this, false, (ProductData data) -> {
			showHeader(data.getTitle(), data.getIcon(), data.getImage());
			setText(R.id.tv_info, getString(R.string.product_info,
					data.getSubscribs(), data.getVideos(), data.getNation()));
			intro = data.getIntro();
			subscribeState = data.getIs_subscrib();
			updateSubscribeState(subscribeState == 1);
		}));
	}

	public void loadData() {
		// Requests the current page sorted by "new"; ListPages.into receives the same adapter,
		// refresh layout and page number so it can place the result.
		RxHelper.bind(this, ApiService.get().getProductMovies(productId, page, "new")).subscribe(ListPages.into(this, adapter, refreshLayout, page));
	}

	private void showHeader(String title, String icon, String image) {
		setText(R.id.tv_name, title);
		setText(R.id.mTitle, title);
		Glide.with(this).load(icon).circleCrop().placeholder(R.drawable.ic_head_l).into((ImageView) findViewById(R.id.iv_icon));
		Glide.with(this).load(image).placeholder(R.drawable.movie_placeholder).into((ImageView) findViewById(R.id.iv_bg));
	}

	/**
	 * The text, background and text colour are set together so all three show the same state.
	 */
	public void updateSubscribeState(boolean subscribed) {
		TextView follow = findViewById(R.id.tv_follow);
		follow.setText(subscribed ? R.string.product_subscribed : R.string.product_to_subscribe);
		follow.setBackgroundResource(subscribed ? R.drawable.shape_subscribe_on : R.drawable.shape_subscribe_off);
		follow.setTextColor(ContextCompat.getColor(this, subscribed ? R.color.subscribe_on_text : R.color.subscribe_off_text));
	}

	private void showIntro() {
		ProductInfoSheet sheet = new ProductInfoSheet();
		Bundle args = new Bundle();
		// A null or empty intro falls back to the product_no_intro string instead of passing an
		// empty value to the sheet.
		args.putString("content", TextUtils.isEmpty(intro) ? getString(R.string.product_no_intro) : intro);
		sheet.setArguments(args);
		sheet.show(getSupportFragmentManager(), "productInfo");
	}
}
