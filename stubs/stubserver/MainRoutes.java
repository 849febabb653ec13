package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
/** Stand-in for the app server's start, main tab, sign-in and line/host endpoints over stubs/data/main.json; line config is double Base64. */
public final class MainRoutes {
	private static final Map<String, int[]> signIns = new HashMap<>();
	private static final Map<String, LocalDate> lastSignIn = new HashMap<>();
	private static final Map<String, Integer> activity = new HashMap<>();
	private static final Map<String, Integer> viewsLeft = new HashMap<>();
	private static final Map<String, String> gameTokens = new HashMap<>();

	public static void register(StubServer s) {
		JsonObject seed = seed("main");
		String self = self();
		s.get("/api/ad/start", p -> seed.getAsJsonArray("start_ads"));
		s.get("/api/ad/data", p -> seed.getAsJsonObject("ad_data"));
		s.get("/api/app/version", p -> {
			JsonObject latest = seed.getAsJsonObject("version").deepCopy();
			int installed = number(p, "version_code", -1);
			if (installed < 0) {
				throw new Fail(400, "版本号无效");
			}
			latest.addProperty("is_new", latest.get("version_code").getAsInt() > installed ? 1 : 0);
			latest.addProperty("url", self + latest.get("url").getAsString());
			return latest;
		});
		s.get("/api/video/uploadLimit", p -> seed.getAsJsonObject("upload_limit"));
		s.get("/api/game/obToken", p -> {
			String token = user(p);
			JsonObject game = seed.getAsJsonObject("ob_game").deepCopy();
			String gameToken = UUID.nameUUIDFromBytes(token.getBytes()).toString();
			game.addProperty("token", gameToken);
			game.addProperty("url", self + game.get("url").getAsString() + "?token=" + gameToken);
			gameTokens.put(gameToken, token);
			return game;
		});
		s.get("/game/lobby", p -> new Raw(gameTokens.containsKey(p.getOrDefault("token", ""))
				? "<h3>游戏大厅</h3>" : "游戏令牌无效"));
		s.get("/api/user/money", p -> {
			user(p);
			return seed.getAsJsonObject("money");
		});
		s.get("/api/user/signIn", p -> {
			String token = user(p);
			LocalDate today = LocalDate.now();
			int[] state = signIns.computeIfAbsent(token, t -> new int[]{0, 0});
			LocalDate last = lastSignIn.get(token);
			if (!today.equals(last)) {
				state[0] = today.minusDays(1).equals(last) ? state[0] + 1 : 1;
				state[1] += 10;
				lastSignIn.put(token, today);
			}
			return obj("is_sign", 1, "days", state[0], "points", state[1]);
		});
		s.post("/api/user/active", p -> activity.merge(user(p), 1, Integer::sum));
		s.get("/api/user/viewTimes", p -> obj("view_times", viewsLeft.computeIfAbsent(user(p), t -> seed.get("daily_views").getAsInt())));
		JsonObject dns = seed.getAsJsonObject("dns");
		s.get("/dns/resolve", p -> new Raw(String.join(";", hosts(dns, p.get("name")))));
		s.get("/text/json/momo7.txt", p -> new Raw(lineConfig(seed.getAsJsonArray("lines"))));
		s.get("/api/host/check", p -> new Raw(hosts(dns, p.get("domain")).isEmpty() ? "false" : "true"));
	}

	private static String user(Map<String, String> p) {
		String token = p.get("token");
		if (token == null || token.isEmpty()) {
			throw new Fail(401, "请先登录");
		}
		return token;
	}

	private static List<String> hosts(JsonObject dns, String name) {
		List<String> hosts = new ArrayList<>();
		dns.asMap().getOrDefault(String.valueOf(name), new JsonArray()).getAsJsonArray().forEach(host -> hosts.add(host.getAsString()));
		return hosts;
	}

	static String lineConfig(JsonArray seedLines) {
		JsonArray lines = seedLines.deepCopy();
		list(lines).forEach(line -> line.addProperty("url", self()));
		Base64.Encoder b64 = Base64.getEncoder();
		String inner = b64.encodeToString(gson.toJson(lines).getBytes(StandardCharsets.UTF_8));
		return b64.encodeToString(("#" + inner + "##").getBytes(StandardCharsets.UTF_8));
	}
}
