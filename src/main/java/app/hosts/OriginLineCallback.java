/*
 * OkHttp callback for the origin line config. A successful body is parsed with no follow-up
 * action, while a network error, an error status or a missing body goes to
 * OriginLineSelector.onFetchFailed.
 */
package app.hosts;

import java.io.IOException;

import okhttp3.*;
public final class OriginLineCallback implements Callback {
	public final String url;

	public OriginLineCallback(String url) {
		this.url = url;
	}

	@Override
	public void onResponse(Call call, Response response) throws IOException {
		String body = response.body() == null ? null : response.body().string();
		if (response.isSuccessful() && body != null) {
			OriginLineSelector.parseLineConfig(body, NoOpAction.INSTANCE);
		} else {
			OriginLineSelector.onFetchFailed();
		}
	}

	@Override
	public void onFailure(Call call, IOException e) {
		OriginLineSelector.onFetchFailed();
	}
}
