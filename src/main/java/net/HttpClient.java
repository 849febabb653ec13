/*
 * OkHttp helpers. request sends a GET built from a base URL and a path. It reads a JSON envelope
 * of code, msg and data, converts data to the callback's captured type with Gson, and delivers
 * success or error on the main thread. Delivery is dropped if the owner is a LifecycleOwner that
 * is already destroyed. toBase and newCall build calls forced onto the API base host.
 */
package net;

import android.os.*;
import androidx.lifecycle.*;
import com.google.gson.*;
import com.ralrenia.cache.bean.BaseEntity;
import com.ralrenia.cache.utils.GsonHelper;

import java.io.IOException;
import java.util.Map;

import network.ApiService;
import okhttp3.*;
public final class HttpClient {
	/**
	 * A main-looper handler used to post every callback result from request.
	 */
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private HttpClient() {
	}

	public static HttpUrl toBase(String url) {
		HttpUrl base = HttpUrl.get(ApiService.baseUrl());
		HttpUrl target = HttpUrl.parse(url);
		// A relative or unparsable string is resolved against the base URL instead.
		if (target == null) {
			return base.resolve(url);
		}
		// An absolute URL keeps its path and query but takes the base scheme, host and port. So a
		// full URL on another host is sent to the API host.
		return target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
	}

	public static Call newCall(String url, Map<String, String> headers) {
		Request.Builder builder = new Request.Builder().url(toBase(url));
		if (headers != null) {
			for (Map.Entry<String, String> e : headers.entrySet()) {
				builder.header(e.getKey(), e.getValue());
			}
		}
		return ApiService.client().newCall(builder.build());
	}

	@SuppressWarnings("unchecked")
	public static void request(String baseUrl, String path, Object owner, HttpCallback<?> callback) {
		HttpCallback<Object> target = (HttpCallback<Object>) callback;
		// Dropping a leading slash stops resolve from replacing the base path. With a base path of
		// /v1/, the path "/x" would resolve to /x, while "x" resolves to /v1/x.
		String relative = path.startsWith("/") ? path.substring(1) : path;
		Request request = new Request.Builder().url(HttpUrl.get(baseUrl).resolve(relative)).build();
		ApiService.client().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				deliver(owner, () -> target.onError(-1, "网络错误：" + e.getMessage()));
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String body = response.body() == null ? "" : response.body().string();
				// A body that is not a JSON object, or data that does not fit the type, throws a
				// RuntimeException from Gson. That is reported as an error carrying the HTTP
				// status.
				try {
					JsonObject json = JsonParser.parseString(body).getAsJsonObject();
					// A missing code falls back to the HTTP status, and a missing or null msg
					// becomes an empty string.
					int code = json.has("code") ? json.get("code").getAsInt() : response.code();
					String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
					if (code == BaseEntity.SUCCESS) {
						JsonElement data = json.get("data");
						Object value = GsonHelper.get().fromJson(data, target.type);
						deliver(owner, () -> target.onSuccess(value));
					} else {
						deliver(owner, () -> target.onError(code, msg));
					}
				} catch (RuntimeException e) {
					deliver(owner, () -> target.onError(response.code(), "数据错误"));
				}
			}
		});
	}

	private static void deliver(Object owner, Runnable action) {
		// The lifecycle check runs on the main thread at delivery time, so a screen destroyed
		// while the call was in flight gets no callback.
		MAIN.post(() -> {
			if (owner instanceof LifecycleOwner
					&& ((LifecycleOwner) owner).getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
				return;
			}
			action.run();
		});
	}
}
