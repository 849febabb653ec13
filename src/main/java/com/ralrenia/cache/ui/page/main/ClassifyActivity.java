/*
 * Shows video categories as tabs. One request for the category list builds one TagSubFragment per
 * category, each titled with the category's title, inside a ViewPager tied to a SlidingTabLayout.
 * The toolbar gets the classify title, the back button goes to ClickDispatcher with code 15, and
 * the action button opens TagActivityNew.
 */
package com.ralrenia.cache.ui.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.search.ClickDispatcher;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.fragment.TagSubFragment;
import com.ralrenia.cache.utils.AccountResultCallback;

import java.util.*;
import app.ui.FragmentTabAdapter;
import network.*;
@Route(path = "/main/classify")
public class ClassifyActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_classify);
		initImmersionBar(findViewById(R.id.toolbar));
		setToolBarTitle(getString(R.string.classify_title));
		findViewById(R.id.btnBack).setOnClickListener(new ClickDispatcher(15, this));
		TextView btnAction = findViewById(R.id.btnAction);
		btnAction.setText(R.string.tag_title);
		btnAction.setVisibility(View.VISIBLE);
		btnAction.setOnClickListener(v -> startActivity(new Intent(this, TagActivityNew.class)));
		ApiService.get().getClassify().compose(new AccountResultCallback(this))
				.subscribe(new ActivityObserver<ListEntity<VideoTag>>(this, true) {
					@Override
					public void onHandleSuccess(ListEntity<VideoTag> data) {
						List<Fragment> fragments = new ArrayList<>();
						List<String> titles = new ArrayList<>();
						// A null response or a null list leaves both lists empty, so the pager is
						// still set up, with no pages.
						if (data != null && data.getList() != null) {
							for (VideoTag category : data.getList()) {
								fragments.add(TagSubFragment.newInstance(category.getId()));
								titles.add(category.getTitle());
							}
						}
						ViewPager viewPager = findViewById(R.id.viewPager);
						// The adapter must be set before setViewPager, because the tab layout
						// reads its tabs and titles from the pager's adapter.
						viewPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments, titles));
						((SlidingTabLayout) findViewById(R.id.tabLayout)).setViewPager(viewPager);
					}
				});
	}
}
