package com.ralrenia.cache.ui.page.main;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.fragment.*;
import java.util.Arrays;

import app.dialogs.AreaSelectDialog;
import app.player.RxHelper;
import app.ui.FragmentTabAdapter;
import network.*;
/** Producers: all producers (area filter through AreaSelectDialog) and the subscription feed. */
@Route(path = "/producer/producerList")
public class ProductListActivity extends BaseActivity {
	public Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.product_list_title);
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		AreaSelectDialog areaDialog = new AreaSelectDialog(this);
		dialog = areaDialog;
		findViewById(R.id.tv_area).setOnClickListener(new TaggedClickListener(15, this));
		ViewPager viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(),
				Arrays.asList(new ProductListFragment(), new SubscriptionFragment()),
				Arrays.asList(getString(R.string.product_tab_all), getString(R.string.product_tab_subscribe))));
		((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
		RxHelper.bind(this, ApiService.get().getNations(2)).subscribe(new ActivityObserver<ListEntity<Nation>>(this, false) {
			@Override
			public void onHandleSuccess(ListEntity<Nation> entity) {
				areaDialog.nations.clear();
				areaDialog.nations.addAll(entity.getList());
			}
		});
	}
}
