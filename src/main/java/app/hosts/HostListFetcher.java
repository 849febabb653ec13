package app.hosts;

import net.HttpClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HostListFetcher extends ze.k_2 implements ye.q_2<Boolean, String, String, ne.g_2> {
    public static final HostListFetcher INSTANCE = new HostListFetcher();

    public HostListFetcher() {
        super(3);
    }

    @Override
    public final ne.g_2 a(Boolean bool, String host, String hostsText) {
        boolean booleanValue = bool.booleanValue();
        if (!booleanValue) {
            List<String> split = gf.m_2.P0(hostsText, new String[]{";"});
            ArrayList<String> urls = new ArrayList<>();
            urls.addAll(split);
            urls.size();
            ze.p_2 counter = new ze.p_2();
            for (String lineHost : urls) {
                String path = "/text/json/" + gf.i_2.v0("mm7", "mm", "momo") + ".txt";
                String url = "https://" + lineHost + path;
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("host", host);
                HttpClient.newCall(url, headers).V(new HostListCallback(counter, urls, url, host));
            }
        } else {
            OriginLineSelector.startOriginFetch();
        }
        return ne.g_2.a;
    }
}
