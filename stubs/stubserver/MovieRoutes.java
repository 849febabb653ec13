package stubserver;

import static java.util.stream.Collectors.toList;
import static stubserver.StubServer.*;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Stream;
/** Stand-in for the app server's movie, producer, comment and download API over stubs/data/stars.json and movies.json; buying spends wallet coins. */
public final class MovieRoutes {
	private static final int PAGE_SIZE = 20;
	private static final int BATCH_SIZE = 4;
	private static final Map<String, JsonObject> movies = new LinkedHashMap<>();
	private static final Map<String, JsonObject> products = new LinkedHashMap<>();
	private static final Map<String, String> titles = new HashMap<>();
	private static List<JsonObject> comments;
	private static List<JsonObject> sections;
	private static final Set<String> liked = new HashSet<>();
	private static final Set<String> bought = new HashSet<>();
	private static final List<String> cached = new ArrayList<>();
	private static final Set<String> upComments = new HashSet<>();
	private static final Set<String> subscribed = new HashSet<>();
	private static int nextReply = 1;

	public static void register(StubServer s) {
		JsonObject stars = seed("stars");
		Arrays.asList(movies, products, titles).forEach(Map::clear);
		Arrays.asList(liked, bought, cached, upComments, subscribed).forEach(Collection::clear);
		JsonObject seed = seed("movies");
		List<JsonObject> named = list(stars.getAsJsonArray("nations"));
		list(stars.getAsJsonArray("tag_groups")).forEach(g -> named.addAll(list(g.getAsJsonArray("tag_list"))));
		named.forEach(x -> titles.put(id(x), x.get("title").getAsString()));
		stars.getAsJsonArray("products").addAll(seed.getAsJsonArray("products"));
		list(stars.getAsJsonArray("products")).forEach(p -> products.put(id(p), p));
		JsonObject extras = seed.getAsJsonObject("extras");
		for (JsonObject m : list(stars.getAsJsonArray("movies"))) {
			m.addProperty("price", 0);
			m.addProperty("duration", "90分钟");
			m.add("intro", m.get("title"));
			if (extras.has(id(m))) {
				extras.getAsJsonObject(id(m)).entrySet().forEach(x -> m.add(x.getKey(), x.getValue()));
			}
			movies.put(id(m), m);
		}
		seed.getAsJsonObject("product_of").entrySet().forEach(p -> p.getValue().getAsJsonArray()
				.forEach(id -> movies.get(id.getAsString()).addProperty("product_id", p.getKey())));
		seed.getAsJsonArray("subscribed").forEach(e -> subscribed.add(e.getAsString()));
		comments = list(seed.getAsJsonArray("comments"));
		sections = list(seed.getAsJsonArray("sections"));
		s.get("/api/movie/detail", p -> {
			JsonObject m = movie(p.get("id"));
			AccountRoutes.viewed(p, m);
			return detail(m);
		});
		s.get("/api/movie/like", p -> likeMovies(movie(p.get("id"))));
		s.post("/api/movie/up", p -> up(movie(p.get("id")), "1".equals(p.get("up"))));
		s.post("/api/movie/buy", p -> buy(movie(p.get("id"))));
		s.get("/api/movie/change", p -> {
			List<JsonObject> all = sectionItems(find(sections, "id", p.get("id"), "栏目不存在"));
			int batches = Math.max(1, (all.size() + BATCH_SIZE - 1) / BATCH_SIZE);
			return page(all, (pageOf(p) - 1) % batches + 1, BATCH_SIZE);
		});
		s.get("/api/movie/sections", p -> page(sections.stream().map(x -> obj("id", x.get("id"), "name", x.get("name"), "type", x.get("type"), "page", 1)).collect(toList()), p));
		s.get("/api/movie/sectionMovies", p -> page(sectionItems(find(sections, "type", p.get("type"), "栏目不存在")), p, PAGE_SIZE));
		s.get("/api/comment/list", p -> {
			String id = id(movie(p.get("movie_id")));
			return page(comments.stream().filter(c -> c.get("movie_id").getAsString().equals(id)).map(MovieRoutes::commentView).collect(toList()), p, PAGE_SIZE);
		});
		s.get("/api/comment/replies", p -> page(list(replies(p)).stream().map(MovieRoutes::commentView).collect(toList()), p));
		s.post("/api/comment/reply", p -> reply(replies(p), need(p, "content", "回复内容不能为空").trim()));
		s.post("/api/comment/up", p -> upComment(p.get("comment_id")));
		s.get("/api/product/list", p -> productList(p.get("nation"), p));
		s.get("/api/search/products", p -> {
			String keyword = need(p, "keyword", "请输入搜索内容").trim();
			return page(products.values().stream().filter(x -> x.get("title").getAsString().contains(keyword)).map(MovieRoutes::productView).collect(toList()), p, PAGE_SIZE);
		});
		s.get("/api/product/detail", p -> productView(product(p.get("id"))));
		s.get("/api/product/movies", p -> {
			String id = id(product(p.get("id")));
			return sortedItems(m -> id.equals(productOf(m)), "hot".equals(p.get("sort")) ? "plays" : "time", p);
		});
		s.post("/api/product/subscribe", p -> toggle(subscribed, id(product(p.get("id")))) ? 1 : 0);
		s.get("/api/product/subscribeMovies", p -> sortedItems(m -> subscribed.contains(productOf(m)), "time", p));
		s.get("/api/movie/cacheUrl", p -> cacheUrl(movie(p.get("id"))));
		s.post("/api/movie/deleteCache", p -> {
			String id = id(movie(p.get("id")));
			if (!cached.remove(id)) {
				throw new Fail(404, "没有这条缓存记录");
			}
			return id;
		});
		s.get("/api/movie/cacheList", p -> cacheList(p.get("type"), p));
		s.get("/api/movie/file", p -> obj("id", id(movie(p.get("id"))), "title", movie(p.get("id")).get("title")));
	}

	private static String id(JsonObject o) {
		return o.get("id").getAsString();
	}

	private static String productOf(JsonObject m) {
		return m.has("product_id") ? m.get("product_id").getAsString() : "";
	}

	static JsonObject movie(String id) {
		return find(movies.values(), "id", id, "影片不存在");
	}

	private static JsonObject product(String id) {
		return find(products.values(), "id", id, "厂商不存在");
	}

	private static boolean unlocked(JsonObject m) {
		return m.get("price").getAsInt() == 0 || bought.contains(id(m));
	}

	private static String fileUrlPrefix() {
		return StubServer.self() + "api/movie/file?id=";
	}

	private static JsonObject item(JsonObject m) {
		return obj("id", id(m), "title", m.get("title"), "cover", m.get("cover"), "duration", m.get("duration"),
				"price", m.get("price"), "is_buy", bought.contains(id(m)) ? 1 : 0, "preview", fileUrlPrefix() + id(m) + "&preview=1");
	}

	private static JsonObject detail(JsonObject m) {
		JsonObject o = item(m);
		o.add("intro", m.get("intro"));
		o.addProperty("is_like", liked.contains(id(m)) ? 1 : 0);
		o.add("up_num", m.get("likes"));
		if (m.has("product_id")) {
			o.add("product_id", m.get("product_id"));
			o.add("product_title", products.get(productOf(m)).get("title"));
		}
		JsonArray tags = new JsonArray();
		m.getAsJsonArray("tag_ids").forEach(t -> tags.add(obj("id", t, "title", titles.getOrDefault(t.getAsString(), t.getAsString()), "type", 1)));
		o.add("tags", tags);
		boolean open = unlocked(m);
		o.addProperty("play_url", open ? fileUrlPrefix() + id(m) : "");
		o.add("bts", open && m.has("bts") ? m.get("bts") : new JsonArray());
		return o;
	}

	private static JsonObject likeMovies(JsonObject m) {
		JsonArray tags = m.getAsJsonArray("tag_ids");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject other : movies.values()) {
			boolean sameTag = false;
			for (JsonElement t : other.getAsJsonArray("tag_ids")) {
				sameTag |= tags.contains(t);
			}
			if (other != m && list.size() < 6 && (sameTag || m.has("product_id") && productOf(m).equals(productOf(other)))) {
				list.add(item(other));
			}
		}
		return page(list, 1, PAGE_SIZE);
	}

	private static int up(JsonObject m, boolean up) {
		if (up == liked.contains(id(m))) {
			throw new Fail(400, up ? "已经赞过了" : "还没有赞过");
		}
		toggle(liked, id(m));
		int likes = m.get("likes").getAsInt() + (up ? 1 : -1);
		m.addProperty("likes", likes);
		return likes;
	}

	private static Object buy(JsonObject m) {
		int price = m.get("price").getAsInt();
		if (price == 0) {
			throw new Fail(400, "免费影片无需购买");
		}
		if (bought.contains(id(m))) {
			throw new Fail(400, "已购买过该影片");
		}
		if (!MoneyRoutes.spendGold(price)) {
			throw new Fail(400, "金币不足，请先充值");
		}
		bought.add(id(m));
		return id(m);
	}

	private static List<JsonObject> sectionItems(JsonObject section) {
		return section.getAsJsonArray("movie_ids").asList().stream().map(id -> item(movies.get(id.getAsString()))).collect(toList());
	}

	private static JsonObject commentView(JsonObject c) {
		JsonObject o = c.deepCopy();
		o.remove("replies");
		o.remove("movie_id");
		if (c.has("replies")) {
			o.addProperty("replys_num", c.getAsJsonArray("replies").size());
		}
		o.addProperty("is_up", upComments.contains(id(c)) ? 1 : 0);
		return o;
	}

	private static JsonArray replies(Map<String, String> p) {
		return find(comments, "id", p.get("comment_id"), "评论不存在").getAsJsonArray("replies");
	}

	private static int reply(JsonArray replies, String content) {
		replies.add(obj("id", "nr" + nextReply++, "nick_name", "我", "sex", 0, "content", content, "up_num", 0, "create_time", "刚刚"));
		return replies.size();
	}

	private static int upComment(String id) {
		List<JsonObject> all = new ArrayList<>(comments);
		comments.forEach(c -> all.addAll(list(c.getAsJsonArray("replies"))));
		JsonObject target = find(all, "id", id, "评论不存在");
		int num = target.get("up_num").getAsInt() + (toggle(upComments, id) ? 1 : -1);
		target.addProperty("up_num", num);
		return num;
	}

	private static JsonObject productView(JsonObject p) {
		boolean on = subscribed.contains(id(p));
		JsonObject o = p.deepCopy();
		o.addProperty("is_subscrib", on ? 1 : 0);
		o.addProperty("subscribs", p.get("subscribs").getAsInt() + (on ? 1 : 0));
		return o;
	}

	private static JsonObject productList(String nation, Map<String, String> p) {
		boolean all = nation == null || nation.isEmpty() || "0".equals(nation);
		String title = titles.get(nation);
		if (!all && title == null) {
			throw new Fail(400, "地区不存在");
		}
		return page(products.values().stream().filter(x -> all || title.equals(x.get("nation").getAsString())).map(MovieRoutes::productView).collect(toList()), p, PAGE_SIZE);
	}

	private static JsonObject sortedItems(java.util.function.Predicate<JsonObject> test, String key, Map<String, String> p) {
		return items(movies.values().stream().filter(test).sorted(Comparator.comparing((JsonObject m) -> m.get(key).getAsString(), StubServer::compare).reversed()), p);
	}

	private static JsonObject cacheUrl(JsonObject m) {
		if (!unlocked(m)) {
			throw new Fail(403, "请先购买影片");
		}
		if (!cached.contains(id(m))) {
			cached.add(0, id(m));
		}
		return obj("id", id(m), "title", m.get("title"), "url", fileUrlPrefix() + id(m));
	}

	private static JsonObject cacheList(String type, Map<String, String> p) {
		if ("1".equals(type)) {
			return sortedItems(m -> true, "time", p);
		}
		if ("cache".equals(type)) {
			return items(cached.stream().map(movies::get), p);
		}
		if ("buy".equals(type)) {
			return items(movies.values().stream().filter(m -> bought.contains(id(m))), p);
		}
		throw new Fail(400, "未知的列表类型");
	}

	private static JsonObject items(Stream<JsonObject> found, Map<String, String> p) {
		return page(found.map(MovieRoutes::item).collect(toList()), p, PAGE_SIZE);
	}
}
