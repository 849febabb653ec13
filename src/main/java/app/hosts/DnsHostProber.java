/*
 * Tries candidate IPs for a host one at a time, sending an HTTPS request straight to each IP with
 * the real host name in the Host header.
 */
package app.hosts;

import net.HttpClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class DnsHostProber {

    public static final ArrayList dnsHosts = new ArrayList();

    public static final void probeHost(String host, String path) {
        ArrayList hosts = dnsHosts;
        // An empty queue ends probing; each IP is removed before its request goes out, so none is
        // tried twice.
        if (!hosts.isEmpty()) {
            String ip = (String) kotlin.collections.CollectionsKt.removeFirst(hosts);
            String url = "https://" + ip + path;
            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("host", host);
            HttpClient.newCall(url, headers).enqueue(new HostCheckCallback(host, ip, path));
        }
    }
}
