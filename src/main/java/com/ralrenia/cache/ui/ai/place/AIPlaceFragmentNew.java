/*
 * Builds the main AI screen: a menu list whose rows come from a string array, a nested account
 * fragment, buttons for reload, user page and recharge, and a points label. onViewCreated sets all
 * of this up and ends with reload. reload asks AppAIClient for the config at /ai/openapi/config/v4
 * and writes its points into tv_place_points when the callback fires.
 */
package com.ralrenia.cache.ui.ai.place;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.chad.library.adapter.base.*;
import com.ralrenia.cache.R;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.bean.MineBean;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.ai.OpenAIConfigCallback;
import com.ralrenia.cache.ui.page.main.DispatchingListener;

import java.util.*;
import app.dialogs.ClickDispatcher;
import app.ui.RouteClickListener;
import kotlin.Unit;
import net.BaseClient;
import com.ralrenia.cache.ui.page.mine.ListPages;
import app.util.UiUtils;

public class AIPlaceFragmentNew extends Fragment {
	/**
	 * Type codes 1 to 7 are matched by position: the row at index i of ai_place_menu is tagged
	 * typeConfig + i, so index 1 carries typeRechargeRecord's value 2.
	 */
	public final int typeConfig = 1;
	public final int typeRechargeRecord = 2;
	public final int typeCreationList = 3;
	public final int typeShare = 4;
	public final int typeInputShareCode = 5;
	public final int typeAccountProof = 6;
	public final int typeOpenAI = 7;
	public BaseQuickAdapter<MineBean, BaseViewHolder> adapter;

	public AIPlaceFragmentNew() {
		super(R.layout.fragment_ai_place_new);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		adapter = ListPages.rows(R.layout.item_ai_menu, (BaseViewHolder helper, MineBean item) -> helper.setText(R.id.tv_title, item.getTitle()));
		adapter.setOnItemClickListener(new DispatchingListener(0, this));
		ListPages.bind(root.findViewById(R.id.rv_menu), 1, adapter);
		String[] titles = getResources().getStringArray(R.array.ai_place_menu);
		for (int i = 0; i < titles.length; i++) {
			// Every row gets the same placeholder icon, no route and true as the last flag; only
			// the type and the title differ.
			adapter.addData(new MineBean(typeConfig + i, titles[i], R.drawable.ai_placeholder, null, true));
		}
		UiUtils.onClick(root, R.id.tv_reload, new ClickDispatcher(12, this));
		UiUtils.onClick(root, R.id.ll_user, new RouteClickListener(3));
		UiUtils.onClick(root, R.id.tv_recharge, v -> AiRechargeCenter.start(requireContext()));
		// The account fragment is added only on a fresh start. After a recreation the child
		// fragment manager restores it, and replacing it again would create a second instance.
		if (savedInstanceState == null) {
			getChildFragmentManager().beginTransaction().replace(R.id.fl_account, new AIPlaceFragment()).commit();
		}
		reload();
	}

	public void reload() {
		BaseClient.DefaultImpls.request(AppAIClient.INSTANCE, this, "/ai/openapi/config/v4", new OpenAIConfigCallback(config -> {
			((TextView) requireView().findViewById(R.id.tv_place_points)).setText(getString(R.string.ai_points, config.getPoints()));
			return Unit.INSTANCE;
		}));
	}
}
