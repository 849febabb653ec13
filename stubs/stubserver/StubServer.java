package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
/** Stand-in for the app's own HTTP API server (which can't be had): an in-memory server on 127.0.0.1 (port -Dstub.port, default 18080) answering {code,msg,data}; each area's Routes class registers its endpoints over seed data from stubs/data/area.json. */
public final class StubServer {
	public static final Gson gson = new GsonBuilder().serializeNulls().create();
	private static StubServer running;

	private final Map<String, Handler> getRoutes = new ConcurrentHashMap<>();
	private final Map<String, Handler> postRoutes = new ConcurrentHashMap<>();
	private final Map<String, Object> statistics = new ConcurrentHashMap<>();
	private final java.util.List<long[]> userTimes = new java.util.concurrent.CopyOnWriteArrayList<>();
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

	public static void main(String[] args) throws IOException {
		start();
		System.out.println("stub server on " + self());
	}

	public static String self() {
		return "http://127.0.0.1:" + Integer.getInteger("stub.port", 18080) + "/";
	}

	public static JsonObject seed(String area) {
		Path file = Paths.get(System.getProperty("stub.data", "stubs/data"), area + ".json");
		if (!Files.exists(file)) {
			return new JsonObject();
		}
		try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
			return gson.fromJson(reader, JsonObject.class);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public void register(String path, Handler handler) {
		get(path, handler);
		post(path, handler);
	}

	public void get(String path, Handler handler) {
		getRoutes.put(normalize(path), handler);
	}

	public void post(String path, Handler handler) {
		postRoutes.put(normalize(path), handler);
	}

	private void open(int port) throws IOException {
		registerCore();
		MainRoutes.register(this);
		StarRoutes.register(this);
		MovieRoutes.register(this);
		AccountRoutes.register(this);
		MoneyRoutes.register(this);
		AiRoutes.register(this);
		HostRoutes.register(this);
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
			String data = p.get("data");
			if (data == null || data.isEmpty()) {
				throw new Fail(400, "缺少统计数据");
			}
			statistics.put(String.valueOf(statistics.size() + 1), data);
			return statistics.size();
		});
		JsonObject core = seed("core");
		get("/api/config", p -> core.get("config"));
		get("/api/notice/unread", p -> core.has("unread_notice") ? core.get("unread_notice").getAsInt() : 0);
		post("/api/user/time", p -> {
			long start = Long.parseLong(p.getOrDefault("start_time", "0"));
			long end = Long.parseLong(p.getOrDefault("end_time", "0"));
			if (end < start) {
				throw new Fail(400, "时间段无效");
			}
			userTimes.add(new long[]{start, end});
			long total = 0;
			for (long[] t : userTimes) {
				total += t[1] - t[0];
			}
			return total;
		});
	}

	private void serve(HttpExchange exchange) throws IOException {
		String method = exchange.getRequestMethod();
		String path = normalize(exchange.getRequestURI().getPath());
		Map<String, String> params = new LinkedHashMap<>();
		parse(exchange.getRequestURI().getRawQuery(), params);
		if ("POST".equalsIgnoreCase(method)) {
			try (InputStream in = exchange.getRequestBody()) {
				parse(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
			}
		}
		String token = exchange.getRequestHeaders().getFirst("token");
		if (token != null && !params.containsKey("token")) {
			params.put("token", token);
		}
		Handler handler = ("POST".equalsIgnoreCase(method) ? postRoutes : getRoutes).get(path);
		if (handler == null) {
			handler = ("POST".equalsIgnoreCase(method) ? getRoutes : postRoutes).get(path);
		}
		Map<String, Object> answer;
		int status = 200;
		if (handler == null) {
			status = 404;
			answer = answer(404, "no such endpoint: " + path, null);
		} else {
			try {
				Object data = handler.handle(params);
				if (data instanceof Raw) {
					send(exchange, 200, "text/plain", ((Raw) data).text);
					return;
				}
				answer = answer(200, "ok", data);
			} catch (Fail fail) {
				answer = answer(fail.code, fail.getMessage(), null);
			} catch (Exception e) {
				answer = answer(500, String.valueOf(e), null);
			}
		}
		send(exchange, status, "application/json", gson.toJson(answer));
	}

	public static Map<String, Object> page(List<?> all, int page, int size) {
		int from = (int) Math.min((long) (page - 1) * size, all.size());
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("list", new ArrayList<>(all.subList(from, (int) Math.min((long) from + size, all.size()))));
		answer.put("total", all.size());
		answer.put("page", page);
		return answer;
	}

	private static Map<String, Object> answer(int code, String msg, Object data) {
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("code", code);
		answer.put("msg", msg);
		answer.put("data", data);
		return answer;
	}

	public static final class Raw {
		public final String text;

		public Raw(String text) {
			this.text = text;
		}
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

	private static String normalize(String path) {
		return path.startsWith("/") ? path : "/" + path;
	}
}
