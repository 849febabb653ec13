package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
/** Stand-in for the app's own HTTP API server: answers {code,msg,data} on 127.0.0.1 (-Dstub.port, default 18080), one request at a time, through the Routes classes over stubs/data. */
public final class StubServer {
	public static final Gson gson = new GsonBuilder().serializeNulls().create();
	private static StubServer running;

	private final Map<String, Handler> getRoutes = new ConcurrentHashMap<>();
	private final Map<String, Handler> postRoutes = new ConcurrentHashMap<>();
	private final List<String> statistics = new CopyOnWriteArrayList<>();
	private final List<Long> userTimes = new CopyOnWriteArrayList<>();
	private HttpServer http;

	public interface Handler {
		Object handle(Map<String, String> params) throws Exception;
	}

	public static class Fail extends RuntimeException {
		public final int code;

		public Fail(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	public static synchronized StubServer start() throws IOException {
		if (running == null) {
			StubServer server = new StubServer();
			server.open(Integer.getInteger("stub.port", 18080));
			running = server;
		}
		return running;
	}

	public static synchronized void stop() {
		if (running != null) {
			running.http.stop(0);
			running = null;
		}
	}

	public static String self() {
		return "http://127.0.0.1:" + Integer.getInteger("stub.port", 18080) + "/";
	}

	public static JsonObject seed(String area) {
		try (Reader reader = Files.newBufferedReader(Paths.get(System.getProperty("stub.data", "stubs/data"), area + ".json"))) {
			return gson.fromJson(reader, JsonObject.class);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void get(String path, Handler handler) {
		getRoutes.put(path, handler);
	}

	public void post(String path, Handler handler) {
		postRoutes.put(path, handler);
	}

	private void open(int port) throws IOException {
		registerCore();
		MainRoutes.register(this);
		StarRoutes.register(this);
		MovieRoutes.register(this);
		AccountRoutes.register(this);
		MoneyRoutes.register(this);
		AiRoutes.register(this);
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newFixedThreadPool(4, r -> {
			Thread t = new Thread(r, "stub-server");
			t.setDaemon(true);
			return t;
		}));
		http.start();
	}

	private void registerCore() {
		post("/api/statistics/report", p -> {
			statistics.add(need(p, "data", "缺少统计数据"));
			return statistics.size();
		});
		JsonObject core = seed("core");
		get("/api/config", p -> core.get("config"));
		post("/api/user/time", p -> {
			long start = Long.parseLong(p.getOrDefault("start_time", "0"));
			long end = Long.parseLong(p.getOrDefault("end_time", "0"));
			if (end < start) {
				throw new Fail(400, "时间段无效");
			}
			userTimes.add(end - start);
			return userTimes.stream().mapToLong(Long::longValue).sum();
		});
	}

	private void serve(HttpExchange exchange) throws IOException {
		boolean post = "POST".equalsIgnoreCase(exchange.getRequestMethod());
		String path = exchange.getRequestURI().getPath();
		Map<String, String> params = new LinkedHashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		if (post) {
			try (InputStream in = exchange.getRequestBody()) {
				parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
			}
		}
		String token = exchange.getRequestHeaders().getFirst("token");
		if (token != null) {
			params.putIfAbsent("token", token);
		}
		Handler handler = (post ? postRoutes : getRoutes).getOrDefault(path, (post ? getRoutes : postRoutes).get(path));
		JsonObject answer;
		try {
			if (handler == null) {
				throw new Fail(404, "no such endpoint: " + path);
			}
			Object data;
			synchronized (StubServer.class) {
				data = handler.handle(params);
			}
			if (data instanceof Raw raw) {
				send(exchange, 200, "text/plain", raw.text());
				return;
			}
			answer = obj("code", 200, "msg", "ok", "data", data);
		} catch (Fail fail) {
			answer = obj("code", fail.code, "msg", fail.getMessage(), "data", null);
		} catch (Exception e) {
			answer = obj("code", 500, "msg", String.valueOf(e), "data", null);
		}
		send(exchange, handler == null ? 404 : 200, "application/json", gson.toJson(answer));
	}

	public static JsonObject page(List<?> all, int page, int size) {
		int from = (int) Math.min((long) (page - 1) * size, all.size());
		return obj("list", all.subList(from, (int) Math.min((long) from + size, all.size())), "total", all.size(), "page", page);
	}

	public static JsonObject page(List<?> all, Map<String, String> p, int size) {
		return page(all, pageOf(p), size);
	}

	public static JsonObject page(List<?> all, Map<String, String> p) {
		return page(all, p, 10);
	}

	public static int pageOf(Map<String, String> p) {
		return Math.max(1, number(p, "page", 1));
	}

	public static int number(Map<String, String> p, String key, int fallback) {
		try {
			return Integer.parseInt(p.get(key));
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	public static int compare(String a, String b) {
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	public static List<JsonObject> list(JsonArray array) {
		List<JsonObject> list = new ArrayList<>();
		array.forEach(e -> list.add(e.getAsJsonObject()));
		return list;
	}

	public static JsonObject find(Iterable<? extends JsonElement> items, String key, String value, String missing) {
		for (JsonElement item : items) {
			if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
				return item.getAsJsonObject();
			}
		}
		throw new Fail(404, missing);
	}

	public static boolean toggle(Set<String> set, String id) {
		return set.add(id) || !set.remove(id);
	}

	public static String need(Map<String, String> p, String key, String message) {
		String value = p.get(key);
		if (value == null || value.trim().isEmpty()) {
			throw new Fail(400, message);
		}
		return value;
	}

	public static JsonObject obj(Object... pairs) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < pairs.length; i += 2) {
			o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
		}
		return o;
	}

	public static String now() {
		return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
	}

	public record Raw(String text) {
	}

	private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void parse(String query, Map<String, String> into) {
		if (query == null || query.isEmpty()) {
			return;
		}
		for (String pair : query.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
			into.put(key, value);
		}
	}
}
