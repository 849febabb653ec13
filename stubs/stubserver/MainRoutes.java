package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in server endpoints of the start and the main tabs: start ads, ad sets, version check, upload limit, the game entry and the mine page's money, sign-in, activity and view count. */
public final class MainRoutes {
	private static final Map<String, int[]> signIns = new ConcurrentHashMap<>();
	private static final Map<String, LocalDate> lastSignIn = new ConcurrentHashMap<>();
	private static final Map<String, Integer> activity = new ConcurrentHashMap<>();
	private static final Map<String, Integer> viewsLeft = new ConcurrentHashMap<>();
	private static final Map<String, String> gameTokens = new ConcurrentHashMap<>();

	private MainRoutes() {
	}

	public static void register(StubServer s) {
		JsonObject seed = StubServer.seed("main");
		String self = StubServer.self();
		s.get("/api/ad/start", p -> seed.getAsJsonArray("start_ads"));
		s.get("/api/ad/data", p -> seed.getAsJsonObject("ad_data"));
		s.get("/api/app/version", p -> {
			JsonObject latest = seed.getAsJsonObject("version").deepCopy();
			int installed;
			try {
				installed = Integer.parseInt(p.getOrDefault("version_code", ""));
			} catch (NumberFormatException e) {
				throw new StubServer.Fail(400, "版本号无效");
			}
			latest.addProperty("is_new", latest.get("version_code").getAsInt() > installed ? 1 : 0);
			latest.addProperty("url", self + latest.get("url").getAsString());
			return latest;
		});
		s.get("/api/video/uploadLimit", p -> seed.getAsJsonObject("upload_limit"));
		s.get("/api/game/obToken", p -> {
			String token = user(p);
			JsonObject game = seed.getAsJsonObject("ob_game").deepCopy();
			game.addProperty("token", UUID.nameUUIDFromBytes(token.getBytes()).toString());
			game.addProperty("url", self + game.get("url").getAsString() + "?token=" + game.get("token").getAsString());
			gameTokens.put(game.get("token").getAsString(), token);
			return game;
		});
		s.get("/game/lobby", p -> new StubServer.Raw(gameTokens.containsKey(p.getOrDefault("token", ""))
				? "<html><body><h3>游戏大厅</h3></body></html>" : "<html><body>游戏令牌无效</body></html>"));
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
			JsonObject answer = new JsonObject();
			answer.addProperty("is_sign", 1);
			answer.addProperty("days", state[0]);
			answer.addProperty("points", state[1]);
			return answer;
		});
		s.post("/api/user/active", p -> activity.merge(user(p), 1, Integer::sum));
		s.get("/api/user/viewTimes", p -> {
			JsonObject answer = new JsonObject();
			answer.addProperty("view_times", viewsLeft.computeIfAbsent(user(p), t -> seed.get("daily_views").getAsInt()));
			return answer;
		});
	}

	private static String user(Map<String, String> p) {
		String token = p.get("token");
		if (token == null || token.isEmpty()) {
			throw new StubServer.Fail(401, "请先登录");
		}
		return token;
	}
}
