/*
 * OkHttp callback for one host-list request. A successful body is parsed by OriginLineSelector
 * with a RetryCounterAction built on the shared counter and URL list; a network failure, an error
 * status or a missing body runs that action at once.
 */
package app.hosts;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Ref;
import okhttp3.*;
public final class HostListCallback implements Callback {
	public final Ref.IntRef counter;
	public final List<String> urls;
	public final String url;
	public final String host;

	public HostListCallback(Ref.IntRef counter, List<String> urls, String url, String host) {
		this.counter = counter;
		this.urls = urls;
		this.url = url;
		this.host = host;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		// The body is read into a string exactly once, because an OkHttp response body can be
		// consumed only once.
		String body = response.body() == null ? null : response.body().string();
		if (response.isSuccessful() && body != null) {
			OriginLineSelector.parseLineConfig(body, new RetryCounterAction(counter, urls));
		} else {
			new RetryCounterAction(counter, urls).invoke();
		}
	}

	@Override
	public void onFailure(Call call, IOException e) {
		new RetryCounterAction(counter, urls).invoke();
	}
}
