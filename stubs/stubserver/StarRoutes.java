package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;
/** Stand-in for the app server's stars, tags, search and classify API, over stubs/data/stars.json. Follows are kept per token. */
public final class StarRoutes {
	private static final int PAGE_SIZE = 12;
	private static JsonObject data;
	private static final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
	private static final Map<String, LinkedList<String>> history = new ConcurrentHashMap<>();

	public static void register(StubServer s) {
		data = seed("stars");
		follows.clear();
		history.clear();
		s.get("/api/star/nations", p -> all(list(data.getAsJsonArray("nations"))));
		s.get("/api/star/list", StarRoutes::starList);
		s.get("/api/star/detail", p -> {
			JsonObject detail = star(p.get("id")).deepCopy();
			List<JsonObject> movies = sorted(moviesOf(detail), "plays");
			detail.add("top_movies", gson.toJsonTree(movies.subList(0, Math.min(6, movies.size()))));
			detail.addProperty("movie_num", movies.size());
			detail.addProperty("is_subscrib", mine(p).contains(detail.get("id").getAsString()) ? 1 : 0);
			return detail;
		});
		s.get("/api/star/movies", p -> {
			String sort = p.getOrDefault("sort", "");
			String key = sort.equals("2") ? "likes" : sort.equals("3") ? "collects" : sort.equals("4") ? "time" : "plays";
			return page(sorted(moviesOf(star(p.get("id"))), key), p, PAGE_SIZE);
		});
		s.post("/api/star/follow", p -> {
			if (p.getOrDefault("token", "").isEmpty()) {
				throw new Fail(401, "请先登录");
			}
			JsonObject star = star(p.get("id"));
			boolean followed = toggle(follows.computeIfAbsent(p.get("token"), t -> ConcurrentHashMap.newKeySet()), star.get("id").getAsString());
			star.addProperty("follow_num", star.get("follow_num").getAsInt() + (followed ? 1 : -1));
			return obj("is_subscrib", followed ? 1 : 0);
		});
		s.get("/api/tag/list", p -> all(list(data.getAsJsonArray("tag_groups"))));
		s.get("/api/tag/movies", p -> {
			Set<String> ids = new HashSet<>(List.of(String.valueOf(p.get("ids")).split(",")));
			List<JsonObject> movies = moviesWhere(m -> matches(m, ids) > 0);
			movies.sort(Comparator.comparingInt((JsonObject m) -> matches(m, ids)).reversed());
			return page(movies, p, PAGE_SIZE);
		});
		s.get("/api/classify/list", p -> all(list(data.getAsJsonArray("classify"))));
		s.get("/api/search/hotTags", p -> {
			List<JsonObject> tags = tags();
			tags.removeIf(t -> !data.getAsJsonArray("hot_tags").contains(t.get("id")));
			return all(tags);
		});
		s.get("/api/search/history", p -> all(history.getOrDefault(String.valueOf(p.get("function_id")), new LinkedList<>()).stream()
				.map(w -> obj("keywords", w)).collect(Collectors.toList())));
		s.get("/api/search/movies", p -> {
			String keyword = need(p, "keyword", "请输入搜索内容").trim();
			LinkedList<String> words = history.computeIfAbsent(String.valueOf(p.get("function_id")), f -> new LinkedList<>());
			words.remove(keyword);
			words.addFirst(keyword);
			while (words.size() > 30) {
				words.removeLast();
			}
			return page(moviesWhere(m -> m.get("title").getAsString().contains(keyword)
					|| star(m.get("star_id").getAsString()).get("name").getAsString().contains(keyword)
					|| tags().stream().anyMatch(t -> m.getAsJsonArray("tag_ids").contains(t.get("id")) && t.get("title").getAsString().equals(keyword))), p, PAGE_SIZE);
		});
	}

	private static Object starList(Map<String, String> p) {
		String kind = String.valueOf(p.get("kind"));
		List<JsonObject> stars = new ArrayList<>();
		for (JsonObject star : list(data.getAsJsonArray("stars"))) {
			if (("1".equals(kind) && !mine(p).contains(star.get("id").getAsString()))
					|| !filter(p.get("nation"), star, "nation_id") || !filter(p.get("gender"), star, "gender_id")
					|| !filter(p.get("cup"), star, "cup")) {
				continue;
			}
			stars.add(obj("id", star.get("id"), "name", star.get("name"), "avatar", star.get("avatar"), "follow_num", star.get("follow_num"),
					"created", star.get("created"), "movie_num", moviesOf(star).size()));
		}
		return page(sorted(stars, "3".equals(kind) ? "movie_num" : "4".equals(kind) ? "follow_num" : "created"), p, PAGE_SIZE);
	}

	private static Set<String> mine(Map<String, String> p) {
		return follows.getOrDefault(String.valueOf(p.get("token")), Set.of());
	}

	private static JsonObject star(String id) {
		return find(data.getAsJsonArray("stars"), "id", id, "明星不存在");
	}

	private static boolean filter(String wanted, JsonObject star, String key) {
		return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equals(star.get(key).getAsString());
	}

	private static int matches(JsonObject movie, Set<String> tagIds) {
		return (int) movie.getAsJsonArray("tag_ids").asList().stream().filter(id -> tagIds.contains(id.getAsString())).count();
	}

	private static List<JsonObject> tags() {
		List<JsonObject> tags = new ArrayList<>();
		list(data.getAsJsonArray("tag_groups")).forEach(g -> tags.addAll(list(g.getAsJsonArray("tag_list"))));
		return tags;
	}

	private static List<JsonObject> moviesOf(JsonObject star) {
		return moviesWhere(m -> m.get("star_id").equals(star.get("id")));
	}

	private static List<JsonObject> moviesWhere(Predicate<JsonObject> test) {
		List<JsonObject> movies = list(data.getAsJsonArray("movies"));
		movies.removeIf(test.negate());
		return movies;
	}

	private static List<JsonObject> sorted(List<JsonObject> list, String key) {
		list.sort(Comparator.comparing((JsonObject m) -> m.get(key).getAsString(), StubServer::compare).reversed());
		return list;
	}

	private static JsonObject all(List<JsonObject> items) {
		return page(items, 1, Integer.MAX_VALUE);
	}
}
