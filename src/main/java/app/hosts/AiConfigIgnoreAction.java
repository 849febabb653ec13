/*
 * A shared one-argument Kotlin callback that takes an AIConfig, ignores it and returns Unit, for
 * callers that require some handler.
 */
package app.hosts;

import com.ralrenia.cache.bean.AIConfig;

public final class AiConfigIgnoreAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<AIConfig, kotlin.Unit> {
    public static final AiConfigIgnoreAction INSTANCE = new AiConfigIgnoreAction();

    public AiConfigIgnoreAction() {
        super(1);
    }

    @Override
    public final kotlin.Unit invoke(AIConfig it) {
        return kotlin.Unit.INSTANCE;
    }
}
