/*
 * Shows the producer list in two tabs, all producers and subscriptions, on the shared showTabs
 * layout. It also keeps an area picker dialog in the public dialog field, behind the tv_area
 * button. The dialog is created at once, and its nation list is filled when the getNations request
 * answers.
 */
package com.ralrenia.cache.ui.page.main;

import android.app.Dialog;
import android.os.Bundle;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.base.*;
import com.ralrenia.cache.bean.*;
import com.ralrenia.cache.ui.fragment.*;
import java.util.Arrays;
import app.dialogs.AreaSelectDialog;
import app.player.RxHelper;
import com.ralrenia.cache.ui.page.mine.OnAnswer;
import network.*;
@Route(path = "/producer/producerList")
public class ProductListActivity extends BaseActivity {
	public Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ProductDetailListActivity.showTabs(this, getString(R.string.product_list_title), Arrays.asList(new ProductListFragment(), new SubscriptionFragment()),
				getString(R.string.product_tab_all), getString(R.string.product_tab_subscribe));
		AreaSelectDialog areaDialog = new AreaSelectDialog(this);
		dialog = areaDialog;
		onClick(R.id.tv_area, new TaggedClickListener(15, this));
		RxHelper.bind(this, ApiService.get().getNations(2)).subscribe(OnAnswer.of(this, false, (ListEntity<Nation> entity) -> {
			// Clearing before addAll replaces the list instead of appending to it, so a second
			// answer does not duplicate nations.
			areaDialog.nations.clear();
			areaDialog.nations.addAll(entity.getList());
		}));
	}
}
