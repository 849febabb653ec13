/*
 * Counts finished attempts in a shared IntRef and falls back to
 * OriginLineSelector.startOriginFetch once the count reaches the size of the URL list.
 */
package app.hosts;

import java.util.List;

public final class RetryCounterAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<String> urls;
    public final kotlin.jvm.internal.Ref.IntRef count;

    public RetryCounterAction(kotlin.jvm.internal.Ref.IntRef counter, List<String> list) {
        super(0);
        this.count = counter;
        this.urls = list;
    }

    @Override
    public final Object invoke() {
        // With 3 URLs, the third call triggers the fallback, and so does any later one.
        if (++count.element >= urls.size()) {
            OriginLineSelector.startOriginFetch();
        }
        return kotlin.Unit.INSTANCE;
    }
}
