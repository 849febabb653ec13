/*
 * Handles the outcome of fetching a ';'-separated host list for a given host name. On success it
 * sends one HTTPS request per listed host, all to the same file path and carrying the original
 * host name in the Host header, and gives every HostListCallback the same counter and list. On
 * failure it falls back to OriginLineSelector.startOriginFetch.
 */
package app.hosts;

import net.HttpClient;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HostListFetcher extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<Boolean, String, String, kotlin.Unit> {
    public static final HostListFetcher INSTANCE = new HostListFetcher();

    public HostListFetcher() {
        super(3);
    }

    @Override
    public final kotlin.Unit invoke(Boolean failed, String host, String hostsText) {
        if (!failed) {
            List<String> split = kotlin.text.StringsKt.split(hostsText, new String[]{";"}, false, 0);
            ArrayList<String> urls = new ArrayList<>();
            urls.addAll(split);
            kotlin.jvm.internal.Ref.IntRef counter = new kotlin.jvm.internal.Ref.IntRef();
            for (String lineHost : urls) {
                // The path is rebuilt on each pass but comes out as the same fixed value every
                // time.
                String path = "/text/json/" + kotlin.text.StringsKt.replace("mm7", "mm", "momo", false) + ".txt";
                String url = "https://" + lineHost + path;
                Map<String, String> headers = new LinkedHashMap<>();
                headers.put("host", host);
                HttpClient.newCall(url, headers).enqueue(new HostListCallback(counter, urls, url, host));
            }
        } else {
            OriginLineSelector.startOriginFetch();
        }
        return kotlin.Unit.INSTANCE;
    }
}
