/*
 * Refills DnsHostProber's shared IP queue from a ';'-separated list and starts probing for the
 * stored host and path; a failed fetch changes nothing.
 */
package app.hosts;

import java.util.ArrayList;
import java.util.List;

public final class HostUpdateAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Boolean, String, String, kotlin.Unit> {
    public final String host;
    public final String path;

    public HostUpdateAction(String host, String path) {
        super(3);
        this.host = host;
        this.path = path;
    }

    @Override
    public final kotlin.Unit invoke(Boolean failed, String ignored, String hostsText) {
        if (!failed) {
            // Shuffling randomises the probe order, so each run may start with a different IP.
            List list = kotlin.collections.CollectionsKt.shuffled(kotlin.collections.CollectionsKt.toMutableList(kotlin.text.StringsKt.split(hostsText, new String[]{";"}, false, 0)));
            if (!list.isEmpty()) {
                ArrayList dnsHosts = DnsHostProber.dnsHosts;
                // Clearing first drops IPs left from an earlier round, so only the new list is
                // probed.
                dnsHosts.clear();
                dnsHosts.addAll(list);
                DnsHostProber.probeHost(this.host, this.path);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
