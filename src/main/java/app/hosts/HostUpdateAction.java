package app.hosts;

import java.util.ArrayList;
import java.util.List;

public final class HostUpdateAction extends ze.k_2 implements ye.q_2<Boolean, String, String, ne.g_2> {
    public final String host;
    public final String path;

    public HostUpdateAction(String host, String path) {
        super(3);
        this.host = host;
        this.path = path;
    }

    @Override
    public final ne.g_2 a(Boolean bool, String ignored, String hostsText) {
        boolean booleanValue = bool.booleanValue();
        if (!booleanValue) {
            List list = f4.f_2.a0(oe.m_2.A0(gf.m_2.P0(hostsText, new String[]{";"})));
            if (!list.isEmpty()) {
                ArrayList dnsHosts = DnsHostProber.dnsHosts;
                dnsHosts.clear();
                dnsHosts.addAll(list);
                DnsHostProber.probeHost(this.host, this.path);
            }
        }
        return ne.g_2.a;
    }
}
