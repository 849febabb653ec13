package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.*;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.*;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.adapter.MovieAdapter;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.dialogs.ProductInfoSheet;
import app.player.RxHelper;
import network.*;
import router.RouteNavigator;

/** A producer: header with subscribe button and intro, then its movies, paged. Extras as DispatchingListener case 5 sends. */
@Route(path = "/producer/producerDetail")
public class ProductDetailActivity extends BaseActivity {
	public int subscribeState;
	public String productId;
	public BaseQuickAdapter adapter;
	public int page = 1;
	public String intro;
	public SmartRefreshLayout refreshLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		productId = getIntent().getStringExtra("id");
		String title = getIntent().getStringExtra("title");
		((TextView) findViewById(R.id.tv_name)).setText(title);
		((TextView) findViewById(R.id.mTitle)).setText(title);
		String subscribes = getIntent().getStringExtra("subscribes");
		if (subscribes != null) {
			((TextView) findViewById(R.id.tv_info)).setText(getString(R.string.product_info_extra, subscribes,
					getIntent().getStringExtra("videos"), getIntent().getStringExtra("nation"), getIntent().getStringExtra("hots")));
		}
		Glide.with(this).load(getIntent().getStringExtra("icon")).circleCrop().placeholder(R.drawable.ic_head_l)
				.into((ImageView) findViewById(R.id.iv_icon));
		Glide.with(this).load(getIntent().getStringExtra("image")).placeholder(R.drawable.movie_placeholder)
				.into((ImageView) findViewById(R.id.iv_bg));
		String isSub = getIntent().getStringExtra("isSub");
		subscribeState = "1".equals(isSub) ? 1 : 0;
		updateSubscribeState(subscribeState == 1);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.tv_follow).setOnClickListener(v -> RxHelper.bind(this,
				ApiService.get().subscribeProduct(productId)).subscribe(new ProductSubscribeCallback(this)));
		findViewById(R.id.tv_intro).setOnClickListener(v -> showIntro());
		findViewById(R.id.tv_all).setOnClickListener(v -> RouteNavigator.navigate("/producer/producerMovies",
				"id", productId, "title", ((TextView) findViewById(R.id.tv_name)).getText().toString()));
		refreshLayout = findViewById(R.id.refreshLayout);
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setOnLoadMoreListener(new DispatchingListener(0, this));
		RecyclerView recyclerView = findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		adapter = new MovieAdapter();
		adapter.bindToRecyclerView(recyclerView);
		adapter.setOnItemClickListener(new DispatchingListener(4, this));
		AppBarLayout appBar = findViewById(R.id.app_bar);
		appBar.getViewTreeObserver().addOnGlobalLayoutListener(new ProductLayoutListener(this));
		loadProduct();
		loadData();
	}

	private void loadProduct() {
		RxHelper.bind(this, ApiService.get().getProductDetail(productId)).subscribe(new ActivityObserver<ProductData>(this, false) {
			@Override
			public void onHandleSuccess(ProductData data) {
				((TextView) findViewById(R.id.tv_name)).setText(data.getTitle());
				((TextView) findViewById(R.id.mTitle)).setText(data.getTitle());
				((TextView) findViewById(R.id.tv_info)).setText(getString(R.string.product_info,
						data.getSubscribs(), data.getVideos(), data.getNation()));
				intro = data.getIntro();
				subscribeState = data.getIs_subscrib();
				updateSubscribeState(subscribeState == 1);
				ImageView icon = findViewById(R.id.iv_icon);
				Glide.with(icon).load(data.getIcon()).circleCrop().placeholder(R.drawable.ic_head_l).into(icon);
				ImageView bg = findViewById(R.id.iv_bg);
				Glide.with(bg).load(data.getImage()).placeholder(R.drawable.movie_placeholder).into(bg);
			}
		});
	}

	public void loadData() {
		RxHelper.bind(this, ApiService.get().getProductMovies(productId, page, "new"))
				.subscribe(new ActivityObserver<ListEntity<Movies>>(this, false) {
					@Override
					public void onHandleSuccess(ListEntity<Movies> entity) {
						if (page == 1) {
							adapter.setNewData(entity.getList());
						} else {
							adapter.addData(entity.getList());
						}
						if (entity.getList().size() < 20) {
							refreshLayout.finishLoadMoreWithNoMoreData();
						} else {
							refreshLayout.finishLoadMore();
						}
					}
				});
	}

	public void updateSubscribeState(boolean subscribed) {
		TextView follow = findViewById(R.id.tv_follow);
		follow.setText(subscribed ? R.string.product_subscribed : R.string.product_to_subscribe);
		follow.setBackgroundResource(subscribed ? R.drawable.shape_subscribe_on : R.drawable.shape_subscribe_off);
		follow.setTextColor(ContextCompat.getColor(this, subscribed ? R.color.subscribe_on_text : R.color.subscribe_off_text));
	}

	private void showIntro() {
		ProductInfoSheet sheet = new ProductInfoSheet();
		Bundle args = new Bundle();
		args.putString("content", TextUtils.isEmpty(intro) ? getString(R.string.product_no_intro) : intro);
		sheet.setArguments(args);
		sheet.show(getSupportFragmentManager(), "productInfo");
	}
}
