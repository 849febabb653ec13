/*
 * Hosts MyFootprintFragment in the fl_content container of a shared fragment-host layout. The
 * fragment is added only on first creation, so a recreated activity keeps the fragment the manager
 * restores rather than adding a second copy.
 */
package com.ralrenia.cache.ui.page.mine;

import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.BaseActivity;
import com.ralrenia.cache.ui.fragment.mine.MyFootprintFragment;

@Route(path = "/my/myFootprint")
public class FootprintActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acc_fragment_host);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new MyFootprintFragment()).commit();
		}
	}
}
