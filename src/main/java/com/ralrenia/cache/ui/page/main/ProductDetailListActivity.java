package com.ralrenia.cache.ui.page.main;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.ProductDetailListFragment;

import java.util.Arrays;

import app.ui.FragmentTabAdapter;

/** Every movie of one producer, newest and most played tabs. Extras: id, title. */
@Route(path = "/producer/producerMovies")
public class ProductDetailListActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_list);
		String id = getIntent().getStringExtra("id");
		((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
		findViewById(R.id.iv_back).setOnClickListener(v -> finish());
		findViewById(R.id.tv_area).setVisibility(android.view.View.GONE);
		ViewPager viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(),
				Arrays.asList(ProductDetailListFragment.newInstance(id, "new"), ProductDetailListFragment.newInstance(id, "hot")),
				Arrays.asList(getString(R.string.product_sort_new), getString(R.string.product_sort_hot))));
		((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
	}
}
