package app.hosts;

import com.ralrenia.cache.presenter.WelcomeEntry;

import java.util.List;

public final class WelcomeListAction extends ze.k_2 implements ye.l_2 {
    public static final WelcomeListAction INSTANCE = new WelcomeListAction();

    public WelcomeListAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (list != null && !list.isEmpty()) {
            WelcomeEntry.Companion.handleLines(list);
        }
        return ne.g_2.a;
    }
}
