package com.ralrenia.cache.ui.ai;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrenia.cache.R;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.base.AppActivity;
import com.ralrenia.cache.bean.OpenAIConfigBean;
import com.ralrenia.cache.ui.ai.main.face.AIFaceFragment;
import com.ralrenia.cache.ui.ai.main.imagine.AIImagineFragment;
import com.ralrenia.cache.ui.ai.main.undress.AIUndressFragment;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragmentNew;
import com.ralrenia.cache.ui.ai.vip.AIVipFragment;
import com.ralrenia.cache.ui.dialog.AIGiftDialog;
import com.ralrenia.cache.ui.page.ai.AIPresenter;
import com.ralrenia.cache.ui.page.ai.OpenAIConfigCallback;
import com.ralrenia.cache.widget.XTabLayout;

import aiconfig.ConfigResultHandler;
import aimain.AiMainPanel;
import app.dialogs.ClickDispatcher;
import net.BaseClient;

@Route(path = "/ai/main")
public class AIMainActivity extends AppActivity {
	public AiMainPanel panel;
	private final Fragment[] fragments = new Fragment[6];
	private Fragment shown;
	private boolean giftOffered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ai_main);
		onClick(R.id.tv_retry, new ClickDispatcher(5, this));
		panel = new AiMainPanel(this, findViewById(R.id.ll_panel));
		XTabLayout tabs = findViewById(R.id.tab_ai);
		for (String title : getResources().getStringArray(R.array.ai_main_tabs)) {
			tabs.addTab(title);
		}
		tabs.setOnTabSelectedListener(this::showTab);
		tabs.select("vip".equals(getIntent().getStringExtra("tab")) ? 4 : 0);
		if (AIPresenter.openAIConfigBean != null) {
			onConfig(AIPresenter.openAIConfigBean);
		} else {
			BaseClient.DefaultImpls.request(AppAIClient.INSTANCE, this, "/ai/openapi/config/v4", new OpenAIConfigCallback(new ConfigResultHandler(this)));
		}
	}

	public void showTab(int index) {
		if (fragments[index] == null) {
			fragments[index] = index == 0 ? AIFaceFragment.newInstance(0) : index == 1 ? AIFaceFragment.newInstance(1)
					: index == 2 ? new AIUndressFragment() : index == 3 ? new AIImagineFragment()
					: index == 4 ? new AIVipFragment() : new AIPlaceFragmentNew();
		}
		androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
		if (shown != null) {
			tx.hide(shown);
		}
		Fragment fragment = fragments[index];
		if (fragment.isAdded()) {
			tx.show(fragment);
		} else {
			tx.add(R.id.fl_ai, fragment);
		}
		tx.commitAllowingStateLoss();
		shown = fragment;
	}

	public void onConfig(OpenAIConfigBean config) {
		panel.show(config);
		if (config.getGift() && !giftOffered) {
			giftOffered = true;
			new AIGiftDialog(this).show();
		}
	}
}
