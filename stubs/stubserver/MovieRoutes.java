package stubserver;

import static stubserver.StubServer.page;

import com.google.gson.*;
import java.util.*;
/** Stand-in for the app server's movie, producer, comment and download API. The catalogue is the movies and producers of stubs/data/stars.json, extended by stubs/data/movies.json. Buying spends wallet coins. */
public final class MovieRoutes {
	private static final int PAGE_SIZE = 20;
	private static final int REPLY_PAGE_SIZE = 10;
	private static final int BATCH_SIZE = 4;
	private static final Map<String, JsonObject> movies = new LinkedHashMap<>();
	private static final Map<String, JsonObject> products = new LinkedHashMap<>();
	private static final Map<String, String> tagTitles = new LinkedHashMap<>();
	private static final Map<String, String> nationTitles = new LinkedHashMap<>();
	private static final List<JsonObject> comments = new ArrayList<>();
	private static final List<JsonObject> sections = new ArrayList<>();
	private static final Set<String> liked = new HashSet<>();
	private static final Set<String> bought = new HashSet<>();
	private static final List<String> cached = new ArrayList<>();
	private static final Set<String> upComments = new HashSet<>();
	private static final Set<String> subscribed = new HashSet<>();
	private static int nextReply = 1;

	private MovieRoutes() {
	}

	static synchronized void load(JsonObject stars, JsonObject seed) {
		movies.clear();
		products.clear();
		tagTitles.clear();
		nationTitles.clear();
		comments.clear();
		sections.clear();
		liked.clear();
		bought.clear();
		cached.clear();
		upComments.clear();
		subscribed.clear();
		for (JsonElement g : array(stars, "tag_groups")) {
			for (JsonElement t : g.getAsJsonObject().getAsJsonArray("tag_list")) {
				tagTitles.put(t.getAsJsonObject().get("id").getAsString(), t.getAsJsonObject().get("title").getAsString());
			}
		}
		for (JsonElement n : array(stars, "nations")) {
			nationTitles.put(n.getAsJsonObject().get("id").getAsString(), n.getAsJsonObject().get("title").getAsString());
		}
		for (JsonElement e : array(stars, "products")) {
			products.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().deepCopy());
		}
		for (JsonElement e : array(seed, "products")) {
			products.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject().deepCopy());
		}
		JsonObject extras = seed.has("extras") ? seed.getAsJsonObject("extras") : new JsonObject();
		for (JsonElement e : array(stars, "movies")) {
			JsonObject m = e.getAsJsonObject().deepCopy();
			String id = m.get("id").getAsString();
			m.addProperty("price", 0);
			m.addProperty("duration", "90分钟");
			m.addProperty("intro", m.get("title").getAsString());
			if (extras.has(id)) {
				for (Map.Entry<String, JsonElement> x : extras.getAsJsonObject(id).entrySet()) {
					m.add(x.getKey(), x.getValue().deepCopy());
				}
			}
			movies.put(id, m);
		}
		if (seed.has("product_of")) {
			for (Map.Entry<String, JsonElement> p : seed.getAsJsonObject("product_of").entrySet()) {
				for (JsonElement id : p.getValue().getAsJsonArray()) {
					JsonObject m = movies.get(id.getAsString());
					if (m != null) {
						m.addProperty("product_id", p.getKey());
					}
				}
			}
		}
		for (JsonElement e : array(seed, "subscribed")) {
			subscribed.add(e.getAsString());
		}
		for (JsonElement e : array(seed, "comments")) {
			comments.add(e.getAsJsonObject().deepCopy());
		}
		for (JsonElement e : array(seed, "sections")) {
			sections.add(e.getAsJsonObject().deepCopy());
		}
	}

	public static void register(StubServer s) {
		load(StubServer.seed("stars"), StubServer.seed("movies"));
		s.get("/api/movie/detail", p -> detail(movie(p.get("id"))));
		s.get("/api/movie/like", p -> likeMovies(movie(p.get("id"))));
		s.post("/api/movie/up", p -> up(movie(p.get("id")), "1".equals(p.get("up"))));
		s.post("/api/movie/buy", p -> buy(movie(p.get("id"))));
		s.get("/api/movie/change", p -> change(section(p.get("id"), "id"), intOf(p.get("page"))));
		s.get("/api/movie/sections", p -> sectionList());
		s.get("/api/movie/sectionMovies", p -> sectionMovies(section(p.get("type"), "type"), intOf(p.get("page"))));
		s.get("/api/comment/list", p -> commentList(movie(p.get("movie_id")), intOf(p.get("page"))));
		s.get("/api/comment/replies", p -> replies(comment(p.get("comment_id")), intOf(p.get("page"))));
		s.post("/api/comment/reply", p -> reply(comment(p.get("comment_id")), p.get("content")));
		s.post("/api/comment/up", p -> upComment(p.get("comment_id")));
		s.get("/api/product/list", p -> productList(p.get("nation"), intOf(p.get("page"))));
		s.get("/api/product/detail", p -> productView(product(p.get("id"))));
		s.get("/api/product/movies", p -> productMovies(product(p.get("id")), p.get("sort"), intOf(p.get("page"))));
		s.post("/api/product/subscribe", p -> subscribe(product(p.get("id"))));
		s.get("/api/product/subscribeMovies", p -> subscribeMovies(intOf(p.get("page"))));
		s.get("/api/movie/cacheUrl", p -> cacheUrl(movie(p.get("id"))));
		s.post("/api/movie/deleteCache", p -> deleteCache(movie(p.get("id"))));
		s.get("/api/movie/cacheList", p -> cacheList(p.get("type"), intOf(p.get("page"))));
		s.get("/api/movie/file", p -> fileOf(movie(p.get("id"))));
	}

	private static synchronized JsonObject movie(String id) {
		JsonObject m = id == null ? null : movies.get(id);
		if (m == null) {
			throw new StubServer.Fail(404, "影片不存在");
		}
		return m;
	}

	private static synchronized JsonObject product(String id) {
		JsonObject p = id == null ? null : products.get(id);
		if (p == null) {
			throw new StubServer.Fail(404, "厂商不存在");
		}
		return p;
	}

	private static synchronized JsonObject section(String value, String key) {
		for (JsonObject s : sections) {
			if (s.get(key).getAsString().equals(value)) {
				return s;
			}
		}
		throw new StubServer.Fail(404, "栏目不存在");
	}

	private static synchronized JsonObject comment(String id) {
		for (JsonObject c : comments) {
			if (c.get("id").getAsString().equals(id)) {
				return c;
			}
		}
		throw new StubServer.Fail(404, "评论不存在");
	}

	private static boolean unlocked(JsonObject m) {
		return m.get("price").getAsInt() == 0 || bought.contains(m.get("id").getAsString());
	}

	private static String base() {
		return StubServer.self() + "api/movie/file?id=";
	}

	private static JsonObject item(JsonObject m) {
		String id = m.get("id").getAsString();
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("title", m.get("title").getAsString());
		o.add("cover", m.get("cover"));
		o.addProperty("duration", m.get("duration").getAsString());
		o.addProperty("price", m.get("price").getAsInt());
		o.addProperty("is_buy", bought.contains(id) ? 1 : 0);
		o.addProperty("preview", base() + id + "&preview=1");
		return o;
	}

	private static synchronized JsonObject detail(JsonObject m) {
		String id = m.get("id").getAsString();
		JsonObject o = item(m);
		o.addProperty("intro", m.get("intro").getAsString());
		o.addProperty("is_like", liked.contains(id) ? 1 : 0);
		o.addProperty("up_num", m.get("likes").getAsInt());
		if (m.has("product_id")) {
			JsonObject p = products.get(m.get("product_id").getAsString());
			o.addProperty("product_id", p.get("id").getAsString());
			o.addProperty("product_title", p.get("title").getAsString());
		}
		JsonArray tags = new JsonArray();
		for (JsonElement t : array(m, "tag_ids")) {
			JsonObject tag = new JsonObject();
			tag.addProperty("id", t.getAsString());
			tag.addProperty("title", tagTitles.getOrDefault(t.getAsString(), t.getAsString()));
			tag.addProperty("type", 1);
			tags.add(tag);
		}
		o.add("tags", tags);
		boolean open = unlocked(m);
		o.addProperty("play_url", open ? base() + id : "");
		o.add("bts", open ? array(m, "bts") : new JsonArray());
		return o;
	}

	private static synchronized Map<String, Object> likeMovies(JsonObject m) {
		Set<String> tags = new HashSet<>();
		array(m, "tag_ids").forEach(t -> tags.add(t.getAsString()));
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject other : movies.values()) {
			if (other == m || list.size() >= 6) {
				continue;
			}
			boolean sameTag = false;
			for (JsonElement t : array(other, "tag_ids")) {
				sameTag |= tags.contains(t.getAsString());
			}
			boolean sameProduct = m.has("product_id") && other.has("product_id")
					&& m.get("product_id").getAsString().equals(other.get("product_id").getAsString());
			if (sameTag || sameProduct) {
				list.add(item(other));
			}
		}
		return page(list, 1, PAGE_SIZE);
	}

	private static synchronized int up(JsonObject m, boolean up) {
		String id = m.get("id").getAsString();
		if (up == liked.contains(id)) {
			throw new StubServer.Fail(400, up ? "已经赞过了" : "还没有赞过");
		}
		if (up) {
			liked.add(id);
		} else {
			liked.remove(id);
		}
		int likes = m.get("likes").getAsInt() + (up ? 1 : -1);
		m.addProperty("likes", likes);
		return likes;
	}

	private static synchronized Object buy(JsonObject m) {
		String id = m.get("id").getAsString();
		int price = m.get("price").getAsInt();
		if (price == 0) {
			throw new StubServer.Fail(400, "免费影片无需购买");
		}
		if (bought.contains(id)) {
			throw new StubServer.Fail(400, "已购买过该影片");
		}
		if (!MoneyRoutes.spendGold(price)) {
			throw new StubServer.Fail(400, "金币不足，请先充值");
		}
		bought.add(id);
		return id;
	}

	private static synchronized List<JsonObject> sectionList() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject s : sections) {
			JsonObject o = new JsonObject();
			o.add("id", s.get("id"));
			o.add("name", s.get("name"));
			o.add("type", s.get("type"));
			o.addProperty("page", 1);
			list.add(o);
		}
		return list;
	}

	private static List<JsonObject> sectionItems(JsonObject section) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement id : section.getAsJsonArray("movie_ids")) {
			JsonObject m = movies.get(id.getAsString());
			if (m != null) {
				list.add(item(m));
			}
		}
		return list;
	}

	private static synchronized Map<String, Object> change(JsonObject section, int page) {
		List<JsonObject> all = sectionItems(section);
		int batches = Math.max(1, (all.size() + BATCH_SIZE - 1) / BATCH_SIZE);
		return page(all, (page - 1) % batches + 1, BATCH_SIZE);
	}

	private static synchronized Map<String, Object> sectionMovies(JsonObject section, int page) {
		return page(sectionItems(section), page, PAGE_SIZE);
	}

	private static JsonObject commentView(JsonObject c) {
		JsonObject o = c.deepCopy();
		o.remove("replies");
		o.remove("movie_id");
		if (c.has("replies")) {
			o.addProperty("replys_num", c.getAsJsonArray("replies").size());
		}
		o.addProperty("is_up", upComments.contains(c.get("id").getAsString()) ? 1 : 0);
		return o;
	}

	private static synchronized Map<String, Object> commentList(JsonObject m, int page) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject c : comments) {
			if (c.get("movie_id").getAsString().equals(m.get("id").getAsString())) {
				list.add(commentView(c));
			}
		}
		return page(list, page, PAGE_SIZE);
	}

	private static synchronized Map<String, Object> replies(JsonObject c, int page) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement r : c.getAsJsonArray("replies")) {
			list.add(commentView(r.getAsJsonObject()));
		}
		return page(list, page, REPLY_PAGE_SIZE);
	}

	private static synchronized int reply(JsonObject c, String content) {
		if (content == null || content.trim().isEmpty()) {
			throw new StubServer.Fail(400, "回复内容不能为空");
		}
		JsonObject r = new JsonObject();
		r.addProperty("id", "nr" + nextReply++);
		r.addProperty("nick_name", "我");
		r.addProperty("sex", 0);
		r.addProperty("content", content.trim());
		r.addProperty("up_num", 0);
		r.addProperty("create_time", "刚刚");
		c.getAsJsonArray("replies").add(r);
		return c.getAsJsonArray("replies").size();
	}

	private static synchronized int upComment(String id) {
		JsonObject target = null;
		for (JsonObject c : comments) {
			if (c.get("id").getAsString().equals(id)) {
				target = c;
			}
			for (JsonElement r : c.getAsJsonArray("replies")) {
				if (r.getAsJsonObject().get("id").getAsString().equals(id)) {
					target = r.getAsJsonObject();
				}
			}
		}
		if (target == null) {
			throw new StubServer.Fail(404, "评论不存在");
		}
		boolean up = upComments.add(id);
		if (!up) {
			upComments.remove(id);
		}
		int num = target.get("up_num").getAsInt() + (up ? 1 : -1);
		target.addProperty("up_num", num);
		return num;
	}

	private static JsonObject productView(JsonObject p) {
		JsonObject o = p.deepCopy();
		boolean on = subscribed.contains(p.get("id").getAsString());
		o.addProperty("is_subscrib", on ? 1 : 0);
		o.addProperty("subscribs", p.get("subscribs").getAsInt() + (on ? 1 : 0));
		return o;
	}

	private static synchronized Map<String, Object> productList(String nation, int page) {
		String title = nation == null || "0".equals(nation) || nation.isEmpty() ? null : nationTitles.get(nation);
		if (nation != null && !nation.isEmpty() && !"0".equals(nation) && title == null) {
			throw new StubServer.Fail(400, "地区不存在");
		}
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject p : products.values()) {
			if (title == null || title.equals(p.get("nation").getAsString())) {
				list.add(productView(p));
			}
		}
		return page(list, page, PAGE_SIZE);
	}

	private static List<JsonObject> moviesOf(Set<String> productIds) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject m : movies.values()) {
			if (m.has("product_id") && productIds.contains(m.get("product_id").getAsString())) {
				list.add(m);
			}
		}
		return list;
	}

	private static synchronized Map<String, Object> productMovies(JsonObject p, String sort, int page) {
		Set<String> one = new HashSet<>();
		one.add(p.get("id").getAsString());
		List<JsonObject> list = moviesOf(one);
		if ("hot".equals(sort)) {
			list.sort(Comparator.comparingInt((JsonObject m) -> m.get("plays").getAsInt()).reversed());
		} else {
			list.sort(Comparator.comparing((JsonObject m) -> m.get("time").getAsString()).reversed());
		}
		List<JsonObject> items = new ArrayList<>();
		list.forEach(m -> items.add(item(m)));
		return page(items, page, PAGE_SIZE);
	}

	private static synchronized int subscribe(JsonObject p) {
		String id = p.get("id").getAsString();
		if (!subscribed.remove(id)) {
			subscribed.add(id);
		}
		return subscribed.contains(id) ? 1 : 0;
	}

	private static synchronized Map<String, Object> subscribeMovies(int page) {
		List<JsonObject> list = moviesOf(subscribed);
		list.sort(Comparator.comparing((JsonObject m) -> m.get("time").getAsString()).reversed());
		List<JsonObject> items = new ArrayList<>();
		list.forEach(m -> items.add(item(m)));
		return page(items, page, PAGE_SIZE);
	}

	private static synchronized JsonObject cacheUrl(JsonObject m) {
		if (!unlocked(m)) {
			throw new StubServer.Fail(403, "请先购买影片");
		}
		String id = m.get("id").getAsString();
		if (!cached.contains(id)) {
			cached.add(0, id);
		}
		JsonObject o = new JsonObject();
		o.addProperty("id", id);
		o.addProperty("title", m.get("title").getAsString());
		o.addProperty("url", base() + id);
		return o;
	}

	private static synchronized String deleteCache(JsonObject m) {
		if (!cached.remove(m.get("id").getAsString())) {
			throw new StubServer.Fail(404, "没有这条缓存记录");
		}
		return m.get("id").getAsString();
	}

	private static synchronized Map<String, Object> cacheList(String type, int page) {
		List<JsonObject> list = new ArrayList<>();
		if ("1".equals(type)) {
			movies.values().stream().sorted(Comparator.comparing((JsonObject m) -> m.get("time").getAsString()).reversed())
					.forEach(m -> list.add(item(m)));
		} else if ("cache".equals(type)) {
			cached.forEach(id -> list.add(item(movies.get(id))));
		} else if ("buy".equals(type)) {
			movies.values().stream().filter(m -> bought.contains(m.get("id").getAsString())).forEach(m -> list.add(item(m)));
		} else {
			throw new StubServer.Fail(400, "未知的列表类型");
		}
		return page(list, page, PAGE_SIZE);
	}

	private static synchronized JsonObject fileOf(JsonObject m) {
		JsonObject o = new JsonObject();
		o.addProperty("id", m.get("id").getAsString());
		o.addProperty("title", m.get("title").getAsString());
		return o;
	}

	private static JsonArray array(JsonObject o, String key) {
		return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
	}

	private static int intOf(String value) {
		try {
			return value == null ? 1 : Math.max(1, Integer.parseInt(value));
		} catch (NumberFormatException e) {
			throw new StubServer.Fail(400, "页码不正确");
		}
	}
}
