package app.hosts;

import java.util.List;

public final class RetryCounterAction extends ze.k_2 implements ye.a_2 {
    public final List<String> urls;
    public final ze.p_2 count;

    public RetryCounterAction(ze.p_2 counter, List<String> list) {
        super(0);
        this.count = counter;
        this.urls = list;
    }

    @Override
    public final Object invoke() {
        if (++count.a >= urls.size()) {
            OriginLineSelector.startOriginFetch();
        }
        return ne.g_2.a;
    }
}
