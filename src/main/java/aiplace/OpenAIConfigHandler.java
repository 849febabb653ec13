/*
 * Kotlin callback that shows the received config in an info dialog: points, three prices and the
 * notice.
 */
package aiplace;

import androidx.appcompat.app.AlertDialog;

import com.ralrenia.cache.R;
import com.ralrenia.cache.bean.OpenAIConfigBean;
import com.ralrenia.cache.ui.ai.place.AIPlaceFragmentNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OpenAIConfigHandler implements Function1<OpenAIConfigBean, Unit> {
	private final AIPlaceFragmentNew fragment;

	public OpenAIConfigHandler(AIPlaceFragmentNew fragment) {
		this.fragment = fragment;
	}

	@Override
	public Unit invoke(OpenAIConfigBean config) {
		// Skips the dialog when the fragment is detached, since requireContext would throw then.
		if (fragment.getContext() != null) {
			new AlertDialog.Builder(fragment.requireContext()).setTitle(R.string.ai_config_title)
					.setMessage(fragment.getString(R.string.ai_config_detail, config.getPoints(), config.getFace_price(),
							config.getUndress_price(), config.getImagine_price(), config.getNotice() == null ? "" : config.getNotice()))
					.setPositiveButton(R.string.money_know, null).show();
		}
		return Unit.INSTANCE;
	}
}
