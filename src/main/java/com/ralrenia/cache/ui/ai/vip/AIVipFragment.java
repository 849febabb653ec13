/*
 * Shows the AI VIP state and the purchase button. onViewCreated wires the creations button, then
 * requests the config from /ai/openapi/config/v4. When the config arrives, the status text shows
 * on or off and the open button is bound with that config's price.
 */
package com.ralrenia.cache.ui.ai.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrenia.cache.R;
import com.ralrenia.cache.apphttp.AppAIClient;
import com.ralrenia.cache.ui.page.ai.OpenAIConfigCallback;
import com.ralrenia.cache.ui.page.vip.MyVipActivity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.dialogs.ClickDispatcher;
import kotlin.Unit;
import net.BaseClient;
import app.util.UiUtils;

public class AIVipFragment extends Fragment {
	public AIVipFragment() {
		super(R.layout.fragment_ai_vip);
	}

	@Override
	public void onViewCreated(View root, Bundle savedInstanceState) {
		UiUtils.onClick(root, R.id.tv_creations, new ClickDispatcher(14, this));
		BaseClient.DefaultImpls.request(AppAIClient.INSTANCE, this, "/ai/openapi/config/v4", new OpenAIConfigCallback(config -> {
			((TextView) root.findViewById(R.id.tv_vip_state)).setText(config.getAi_vip() ? R.string.ai_vip_on : R.string.ai_vip_off);
			// The open handler exists only after the config returns. The host must be an
			// RxAppCompatActivity for the cast, the item id av1 is fixed, and no points label is
			// passed.
			UiUtils.onClick(root, R.id.tv_open, v -> MyVipActivity.openPayTypes((RxAppCompatActivity) requireActivity(),
					"av1", getString(R.string.ai_vip_name), config.getAi_vip_price(), null));
			return Unit.INSTANCE;
		}));
	}
}
