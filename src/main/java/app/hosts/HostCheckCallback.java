package app.hosts;

import java.io.IOException;

public final class HostCheckCallback implements nf.f_2 {
    public final String host;
    public final String path;
    public final String ip;

    public HostCheckCallback(String host, String ip, String path) {
        this.host = host;
        this.ip = ip;
        this.path = path;
    }

    @Override
    public final void c(rf.d call, nf.f0_2 response) {
        nf.g0_2 body = response.g;
        String str = null;
        if (body != null) {
            String text = body.string();
            str = text != null ? gf.m_2.U0(text).toString() : null;
        }
        if (ze.j_2.a("true", str)) {
            com.blankj.utilcode.util.j_2.a().e("movie_original_host", host, false);
            com.blankj.utilcode.util.j_2.a().e("movie_dns_host", ip, false);
        } else {
            DnsHostProber.probeHost(host, path);
        }
    }

    @Override
    public final void e(rf.d call, IOException e) {
        DnsHostProber.probeHost(host, path);
    }
}
