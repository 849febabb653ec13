package stubserver;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the app server's stars, tags, search and classify API, over stubs/data/stars.json. Follows are kept per token. */
public final class StarRoutes {
	private static final int PAGE_SIZE = 12;
	private static JsonObject data;
	private static final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
	private static final Map<String, LinkedList<String>> history = new ConcurrentHashMap<>();

	private StarRoutes() {
	}

	public static void register(StubServer s) {
		data = StubServer.seed("stars");
		follows.clear();
		history.clear();
		s.get("/api/star/nations", p -> page(data.getAsJsonArray("nations"), 1, Integer.MAX_VALUE));
		s.get("/api/star/list", StarRoutes::starList);
		s.get("/api/star/detail", StarRoutes::starDetail);
		s.get("/api/star/movies", p -> {
			star(p.get("id"));
			List<JsonObject> movies = moviesWhere(m -> m.get("star_id").getAsString().equals(p.get("id")));
			String key = "2".equals(p.get("sort")) ? "likes" : "3".equals(p.get("sort")) ? "collects" : "4".equals(p.get("sort")) ? "time" : "plays";
			movies.sort(Comparator.comparing((JsonObject m) -> m.get(key).getAsString(), StarRoutes::compareValues).reversed());
			return page(movies, pageOf(p), PAGE_SIZE);
		});
		s.post("/api/star/follow", p -> {
			String token = p.get("token");
			if (token == null || token.isEmpty()) {
				throw new StubServer.Fail(401, "请先登录");
			}
			JsonObject star = star(p.get("id"));
			Set<String> mine = follows.computeIfAbsent(token, t -> ConcurrentHashMap.newKeySet());
			boolean followed = mine.add(star.get("id").getAsString());
			if (!followed) {
				mine.remove(star.get("id").getAsString());
			}
			star.addProperty("follow_num", star.get("follow_num").getAsInt() + (followed ? 1 : -1));
			Map<String, Object> answer = new LinkedHashMap<>();
			answer.put("is_subscrib", followed ? 1 : 0);
			return answer;
		});
		s.get("/api/tag/list", p -> page(data.getAsJsonArray("tag_groups"), 1, Integer.MAX_VALUE));
		s.get("/api/tag/movies", p -> {
			Set<String> ids = new HashSet<>(List.of(String.valueOf(p.get("ids")).split(",")));
			List<JsonObject> movies = moviesWhere(m -> matches(m, ids) > 0);
			movies.sort(Comparator.comparingInt((JsonObject m) -> matches(m, ids)).reversed());
			return page(movies, pageOf(p), PAGE_SIZE);
		});
		s.get("/api/classify/list", p -> page(data.getAsJsonArray("classify"), 1, Integer.MAX_VALUE));
		s.get("/api/search/hotTags", p -> {
			List<JsonObject> tags = new ArrayList<>();
			for (JsonElement group : data.getAsJsonArray("tag_groups")) {
				for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tag_list")) {
					if (data.getAsJsonArray("hot_tags").contains(tag.getAsJsonObject().get("id"))) {
						tags.add(tag.getAsJsonObject());
					}
				}
			}
			return page(tags, 1, Integer.MAX_VALUE);
		});
		s.get("/api/search/history", p -> {
			List<Map<String, String>> words = new ArrayList<>();
			for (String word : history.getOrDefault(String.valueOf(p.get("function_id")), new LinkedList<>())) {
				words.add(Map.of("keywords", word));
			}
			return page(words, 1, Integer.MAX_VALUE);
		});
		s.get("/api/search/movies", p -> {
			String keyword = keyword(p);
			LinkedList<String> words = history.computeIfAbsent(String.valueOf(p.get("function_id")), f -> new LinkedList<>());
			synchronized (words) {
				words.remove(keyword);
				words.addFirst(keyword);
				while (words.size() > 30) {
					words.removeLast();
				}
			}
			return page(moviesWhere(m -> m.get("title").getAsString().contains(keyword)
					|| star(m.get("star_id").getAsString()).get("name").getAsString().contains(keyword)
					|| tagTitles(m).contains(keyword)), pageOf(p), PAGE_SIZE);
		});
		s.get("/api/search/products", p -> {
			String keyword = keyword(p);
			List<JsonObject> products = new ArrayList<>();
			for (JsonElement e : data.getAsJsonArray("products")) {
				if (e.getAsJsonObject().get("title").getAsString().contains(keyword)) {
					products.add(e.getAsJsonObject());
				}
			}
			return page(products, pageOf(p), PAGE_SIZE);
		});
	}

	private static Object starList(Map<String, String> p) {
		String kind = String.valueOf(p.get("kind"));
		Set<String> mine = follows.getOrDefault(String.valueOf(p.get("token")), Set.of());
		List<JsonObject> stars = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("stars")) {
			JsonObject star = e.getAsJsonObject();
			if (("1".equals(kind) && !mine.contains(star.get("id").getAsString()))
					|| !filter(p.get("nation"), star, "nation_id") || !filter(p.get("gender"), star, "gender_id")
					|| !filter(p.get("cup"), star, "cup")) {
				continue;
			}
			JsonObject row = new JsonObject();
			for (String key : new String[]{"id", "name", "avatar", "follow_num", "created"}) {
				row.add(key, star.get(key));
			}
			row.addProperty("movie_num", moviesWhere(m -> m.get("star_id").equals(star.get("id"))).size());
			stars.add(row);
		}
		String key = "3".equals(kind) ? "movie_num" : "4".equals(kind) ? "follow_num" : "created";
		stars.sort(Comparator.comparing((JsonObject m) -> m.get(key).getAsString(), StarRoutes::compareValues).reversed());
		return page(stars, pageOf(p), PAGE_SIZE);
	}

	private static Object starDetail(Map<String, String> p) {
		JsonObject star = star(p.get("id"));
		JsonObject detail = star.deepCopy();
		List<JsonObject> movies = moviesWhere(m -> m.get("star_id").equals(star.get("id")));
		movies.sort(Comparator.comparing((JsonObject m) -> m.get("plays").getAsString(), StarRoutes::compareValues).reversed());
		JsonArray top = new JsonArray();
		movies.stream().limit(6).forEach(top::add);
		detail.add("top_movies", top);
		detail.addProperty("movie_num", movies.size());
		detail.addProperty("is_subscrib", follows.getOrDefault(String.valueOf(p.get("token")), Set.of()).contains(star.get("id").getAsString()) ? 1 : 0);
		return detail;
	}

	private static JsonObject star(String id) {
		for (JsonElement e : data.getAsJsonArray("stars")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		throw new StubServer.Fail(404, "明星不存在");
	}

	private static boolean filter(String wanted, JsonObject star, String key) {
		return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(star.get(key).getAsString());
	}

	private static String keyword(Map<String, String> p) {
		String keyword = p.get("keyword") == null ? "" : p.get("keyword").trim();
		if (keyword.isEmpty()) {
			throw new StubServer.Fail(400, "请输入搜索内容");
		}
		return keyword;
	}

	private static int matches(JsonObject movie, Set<String> tagIds) {
		int n = 0;
		for (JsonElement id : movie.getAsJsonArray("tag_ids")) {
			n += tagIds.contains(id.getAsString()) ? 1 : 0;
		}
		return n;
	}

	private static Set<String> tagTitles(JsonObject movie) {
		Set<String> ids = new HashSet<>();
		movie.getAsJsonArray("tag_ids").forEach(id -> ids.add(id.getAsString()));
		Set<String> titles = new HashSet<>();
		for (JsonElement group : data.getAsJsonArray("tag_groups")) {
			for (JsonElement tag : group.getAsJsonObject().getAsJsonArray("tag_list")) {
				if (ids.contains(tag.getAsJsonObject().get("id").getAsString())) {
					titles.add(tag.getAsJsonObject().get("title").getAsString());
				}
			}
		}
		return titles;
	}

	private static List<JsonObject> moviesWhere(java.util.function.Predicate<JsonObject> test) {
		List<JsonObject> movies = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("movies")) {
			if (test.test(e.getAsJsonObject())) {
				movies.add(e.getAsJsonObject());
			}
		}
		return movies;
	}

	private static int compareValues(String a, String b) {
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException e) {
			return a.compareTo(b);
		}
	}

	private static int pageOf(Map<String, String> p) {
		try {
			return Math.max(1, Integer.parseInt(p.get("page")));
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	private static Map<String, Object> page(Iterable<?> items, int page, int size) {
		List<Object> all = new ArrayList<>();
		items.forEach(all::add);
		int from = (int) Math.min((long) (page - 1) * size, all.size());
		Map<String, Object> answer = new LinkedHashMap<>();
		answer.put("list", new ArrayList<>(all.subList(from, (int) Math.min((long) from + size, all.size()))));
		answer.put("total", all.size());
		answer.put("page", page);
		return answer;
	}
}
