/*
 * Hosts a single HomeMoreTwoFragment, shows the intent's name as the title, and passes the type
 * (default 0), the name and the pageName on to the fragment.
 */
package com.ralrenia.cache.ui.fragment.home.more;

import android.os.Bundle;

import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;

public class HomeMoreActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_host);
		String name = getIntent().getStringExtra("name");
		setText(R.id.tv_title, name);
		// Only on first creation; after recreation the FragmentManager restores the existing
		// fragment, and adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_container,
					HomeMoreTwoFragment.newInstance(getIntent().getIntExtra("type", 0), name,
							getIntent().getStringExtra("pageName"))).commit();
		}
	}
}
