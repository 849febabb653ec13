package app.hosts;

import net.HttpClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DnsHostProber {

    public static final ArrayList dnsHosts = new ArrayList();

    public static final void probeHost(String host, String path) {
        ArrayList hosts = dnsHosts;
        if (!hosts.isEmpty()) {
            String ip = (String) oe.k_2.q0(hosts);
            String url = android.support.v4.media.c_2.j("https://", ip, path);
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("host", host);
            HttpClient.newCall(url, headers).V(new HostCheckCallback(host, ip, path));
        }
    }
}
