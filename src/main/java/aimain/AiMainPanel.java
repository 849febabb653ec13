/*
 * Binds a panel view inside the AI main activity. The constructor wires the action button, show
 * fills the points and notice text from a config bean, and onActionClick opens the recharge center
 * for the panel's activity.
 */
package aimain;

import android.view.View;
import android.widget.TextView;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.OpenAIConfigBean;
import com.ralrenia.cache.ui.ai.AIMainActivity;
import com.ralrenia.cache.ui.ai.place.AiRechargeCenter;

import app.dialogs.ClickDispatcher;
import app.util.UiUtils;

public final class AiMainPanel {
	public final AIMainActivity activity;
	private final View root;

	public AiMainPanel(AIMainActivity activity, View root) {
		this.activity = activity;
		this.root = root;
		UiUtils.onClick(root, R.id.tv_panel_action, new ClickDispatcher(10, this));
	}

	/**
	 * Expects a non-null config; the points value is formatted into the ai_points string resource.
	 */
	public void show(OpenAIConfigBean config) {
		((TextView) root.findViewById(R.id.tv_panel_points)).setText(activity.getString(R.string.ai_points, config.getPoints()));
		((TextView) root.findViewById(R.id.tv_panel_notice)).setText(config.getNotice());
	}

	public static void onActionClick(AiMainPanel panel) {
		AiRechargeCenter.start(panel.activity);
	}
}
