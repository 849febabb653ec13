package app.hosts;

import com.ralrenia.cache.bean.AIConfig;

public final class AiConfigIgnoreAction extends ze.k_2 implements ye.l_2<AIConfig, ne.g_2> {
    public static final AiConfigIgnoreAction INSTANCE = new AiConfigIgnoreAction();

    public AiConfigIgnoreAction() {
        super(1);
    }

    @Override
    public final ne.g_2 invoke(AIConfig it) {
        return ne.g_2.a;
    }
}
