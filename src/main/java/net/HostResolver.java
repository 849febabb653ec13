/*
 * Looks up a domain through a resolve endpoint and reports (failed, domain, body) to the callback
 * on OkHttp's callback thread.
 */
package net;

import java.io.IOException;
import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import okhttp3.*;
public final class HostResolver {
	private HostResolver() {
	}

	public static void resolve(String domain, Function3<Boolean, String, String, Unit> callback) {
		// newCall rewrites this URL onto the API base scheme, host and port, so only its path and
		// name query are used.
		HttpClient.newCall("https://dns.resolver/dns/resolve?name=" + domain, Collections.emptyMap()).enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String body = response.body() == null ? "" : response.body().string().trim();
				// A non-2xx status or a blank body is reported as a failure along with whatever
				// body text was read.
				boolean failed = !response.isSuccessful() || body.isEmpty();
				callback.invoke(failed, domain, body);
			}

			@Override
			public void onFailure(Call call, IOException e) {
				callback.invoke(true, domain, "");
			}
		});
	}
}
