/*
 * Shows notices and messages as two tabs over a ViewPager, with tab titles from string resources.
 * The fragment list and the title list are given in the same order. Index 0 therefore pairs
 * NoticeFragment with notice_tab, and index 1 pairs MessageFragment with message_tab.
 * setupWithViewPager then builds the tabs from the pager.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.*;
import java.util.Arrays;
import app.ui.FragmentTabAdapter;

@Route(path = "/app/notice")
public class NoticeActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice);
		ViewPager pager = findViewById(R.id.viewPager);
		pager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(),
				Arrays.asList(new NoticeFragment(), new MessageFragment()),
				Arrays.asList(getString(R.string.notice_tab), getString(R.string.message_tab))));
		((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(pager);
	}
}
