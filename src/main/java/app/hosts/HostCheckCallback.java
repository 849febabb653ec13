/*
 * Handles the reply to one IP probe queued by DnsHostProber. A body that reads exactly "true"
 * after trimming marks the IP as working and stores both host and IP in preferences. Any other
 * body, a missing body or a network failure asks DnsHostProber for the next queued IP.
 */
package app.hosts;

import java.io.IOException;

public final class HostCheckCallback implements okhttp3.Callback {
    public final String host;
    public final String path;
    public final String ip;

    public HostCheckCallback(String host, String ip, String path) {
        this.host = host;
        this.ip = ip;
        this.path = path;
    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        okhttp3.ResponseBody body = response.body();
        String answer = null;
        if (body != null) {
            String text = body.string();
            answer = text != null ? kotlin.text.StringsKt.trim(text).toString() : null;
        }
        // areEqual accepts null, so a response with no body counts as a miss.
        if (kotlin.jvm.internal.Intrinsics.areEqual("true", answer)) {
            com.blankj.utilcode.util.SPUtils.getInstance().put("movie_original_host", host, false);
            com.blankj.utilcode.util.SPUtils.getInstance().put("movie_dns_host", ip, false);
        } else {
            DnsHostProber.probeHost(host, path);
        }
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException e) {
        DnsHostProber.probeHost(host, path);
    }
}
