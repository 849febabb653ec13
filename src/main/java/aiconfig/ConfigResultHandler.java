/*
 * Kotlin function object that passes a loaded config bean to the activity's onConfig and returns
 * Unit, so Kotlin code can call it like a lambda.
 */
package aiconfig;

import com.ralrenia.cache.bean.OpenAIConfigBean;
import com.ralrenia.cache.ui.ai.AIMainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigResultHandler implements Function1<OpenAIConfigBean, Unit> {
	private final AIMainActivity activity;

	public ConfigResultHandler(AIMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public Unit invoke(OpenAIConfigBean config) {
		activity.onConfig(config);
		return Unit.INSTANCE;
	}
}
