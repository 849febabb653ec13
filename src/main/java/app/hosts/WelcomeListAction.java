/*
 * A callback for a posted list value, used through FunctionObserver, that passes any non-empty
 * list to WelcomeEntry.Companion.handleLines and ignores null or empty lists.
 */
package app.hosts;

import com.ralrenia.cache.presenter.WelcomeEntry;

import java.util.List;

public final class WelcomeListAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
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
        return kotlin.Unit.INSTANCE;
    }
}
