/*
 * Serves the account routes from in-memory state that register builds from the account seed: user,
 * goods, points-record, history and folder lists, plus token, SMS-code and read-message maps that
 * it clears. Login and sign-up map a fresh random token to the stored user object. Most routes
 * resolve the caller through user(p), which fails with 401 for an unknown token, and then edit
 * that object or the shared lists in place, so changes show on later calls. Each user's rows are
 * picked by matching user_id, and MovieRoutes supplies titles and covers.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;
/** Stand-in for the app server's account, message, points, history, folder and short video API over stubs/data/account.json; SMS codes are printed. */
public final class AccountRoutes {
	/**
	 * Kept after register because the share, notice, message and short-video routes read it on
	 * every call.
	 */
	private static JsonObject seed;
	private static List<JsonObject> users;
	/**
	 * Maps each token to the stored user object itself, so an edit made through one token shows
	 * through every other token of that user.
	 */
	private static final Map<String, JsonObject> tokens = new HashMap<>();
	/**
	 * Phone to the last code sent; a new send replaces it, and a successful checkCode removes it.
	 */
	private static final Map<String, String> codes = new HashMap<>();
	/**
	 * Maps a user_id to the ids of messages opened through message detail; this is the only read
	 * state kept, since message lists are rebuilt from the seed.
	 */
	private static final Map<String, Set<String>> readMessages = new HashMap<>();
	private static List<JsonObject> goods;
	private static List<JsonObject> records;
	private static List<JsonObject> history;
	private static List<JsonObject> folders;
	private static final Random random = new Random();
	private static int shareCalls;
	private static int nextId = 1;

	/** The SMS code last "sent" to a phone, as a person would read it off the message. */
	public static String lastCode(String phone) {
		return codes.get(phone);
	}

	/**
	 * Must run before any route is served, since the lists and seed are null until then; calling
	 * it again replaces the lists and clears tokens, codes and read marks.
	 */
	public static void register(StubServer s) {
		seed = seed("account");
		Arrays.asList(tokens, codes, readMessages).forEach(Map::clear);
		users = list(seed.getAsJsonArray("users"));
		goods = list(seed.getAsJsonArray("goods"));
		records = list(seed.getAsJsonArray("points_records"));
		history = list(seed.getAsJsonArray("history"));
		folders = list(seed.getAsJsonArray("folders"));
		s.post("/api/user/login", AccountRoutes::login);
		s.post("/api/user/register", AccountRoutes::register);
		s.get("/api/user/info", p -> info(user(p)));
		// Answers true only when the token was live; a missing or unknown token gives false, not a
		// 401.
		s.post("/api/user/logout", p -> tokens.remove(p.getOrDefault("token", "")) != null);
		s.post("/api/user/password", AccountRoutes::password);
		s.post("/api/user/account", AccountRoutes::account);
		s.post("/api/user/nickname", p -> {
			JsonObject user = user(p);
			String nick = need(p, "nick_name", "昵称不能为空").trim();
			if (nick.length() > 12) {
				throw new Fail(400, "昵称长度为1-12个字符");
			}
			user.addProperty("nick_name", nick);
			return null;
		});
		s.post("/api/user/sex", AccountRoutes::sex);
		s.post("/api/sms/send", AccountRoutes::sendCode);
		s.post("/api/user/bindPhone", p -> {
			// The token is checked before checkCode, so a logged-out call fails without consuming
			// the code.
			JsonObject user = user(p);
			checkCode(p);
			user.addProperty("phone", p.get("phone"));
			return null;
		});
		s.post("/api/user/resetPassword", p -> {
			// The password rules run before checkCode, so a rejected password leaves the code
			// usable for a retry.
			checkPassword(p);
			checkCode(p);
			byField("phone", p.get("phone")).addProperty("password", p.get("password"));
			return null;
		});
		s.get("/api/share/info", p -> {
			JsonObject user = user(p);
			// For user_id 2003 the code is INV2003, which is appended to share_url and filled into
			// the first share text's format slot.
			String code = inviteCode(user);
			return obj("code", code, "share_url", seed.get("share_url").getAsString() + code,
					"share_text", String.format(seed.getAsJsonArray("share_texts").get(0).getAsString(), code), "invite_num", user.get("invite_num"));
		});
		s.get("/api/share/content", AccountRoutes::shareContent);
		s.get("/api/notice/list", p -> page(list(seed.getAsJsonArray("notices")), p));
		s.get("/api/notice/detail", p -> find(seed.getAsJsonArray("notices"), "id", p.get("id"), "公告不存在"));
		s.get("/api/message/list", p -> page(messages(user(p)), p));
		s.get("/api/message/detail", AccountRoutes::messageDetail);
		s.get("/api/integral/goods", p -> integralPage(user(p)));
		s.post("/api/integral/exchange", AccountRoutes::exchange);
		s.get("/api/integral/records", p -> page(mine(records, user(p), r -> r.has("exchange")), p));
		// The date is a prefix of create_time, so a shorter date string matches more rows;
		// exchange rows are included too.
		s.get("/api/welfare/day", p -> {
			String date = need(p, "date", "请选择日期");
			return mine(records, user(p), r -> r.get("create_time").getAsString().startsWith(date));
		});
		s.get("/api/history/list", p -> {
			List<JsonObject> list = new ArrayList<>();
			// Adding each row at index 0 reverses the stored order; since viewed appends, the
			// latest viewed movie comes first.
			mine(history, user(p), h -> true).forEach(h -> list.add(0, movie(h.get("mid"), h.get("time"))));
			return page(list, p);
		});
		s.get("/api/notice/unread", p -> messages(user(p)).stream().filter(m -> m.get("is_read").getAsInt() == 0).count());
		s.post("/api/history/delete", p -> removeMine(history, p, "mid", "请选择影片", "影片不在观看历史中"));
		s.get("/api/folder/list", p -> mine(folders, user(p), f -> true).stream().map(AccountRoutes::folderRow).collect(Collectors.toList()));
		s.post("/api/folder/create", AccountRoutes::createFolder);
		s.post("/api/folder/delete", p -> removeMine(folders, p, "id", "请选择收藏夹", "收藏夹不存在"));
		s.get("/api/folder/movies", p -> {
			JsonElement owner = user(p).get("user_id");
			JsonObject folder = find(folders, "id", p.get("id"), "收藏夹不存在");
			// user_id values are compared as JSON elements, so a string id and a numeric id with
			// the same digits do not match.
			if (!folder.get("user_id").equals(owner)) {
				throw new Fail(403, "无权查看该收藏夹");
			}
			List<JsonObject> list = new ArrayList<>();
			folder.getAsJsonArray("movies").forEach(mid -> list.add(movie(mid, null)));
			return page(list, p);
		});
		s.get("/api/shortVideo/home", p -> {
			JsonObject home = find(seed.getAsJsonArray("uploaders"), "user_id", p.get("user_id"), "用户不存在").deepCopy();
			home.addProperty("video_num", videos(p.get("user_id")).size());
			return home;
		});
		s.get("/api/shortVideo/userVideos", p -> page(videos(p.get("user_id")), p));
		s.get("/api/shortVideo/browse", p -> page(videos(null), p));
	}

	private static JsonObject user(Map<String, String> p) {
		// A missing token is looked up as the empty string, which is never issued, since every
		// token starts with t.
		JsonObject user = tokens.get(p.getOrDefault("token", ""));
		if (user == null) {
			throw new Fail(401, "请先登录");
		}
		return user;
	}

	/** A logged-in user's opened movie moves to the end of the user's history, the list's top. */
	static void viewed(Map<String, String> p, JsonObject movie) {
		// Unlike user(), a missing or stale token records nothing instead of failing.
		JsonObject user = tokens.get(p.getOrDefault("token", ""));
		if (user != null) {
			// Dropping any earlier entry for this user and movie keeps each movie once per user.
			history.removeIf(h -> h.get("user_id").equals(user.get("user_id")) && h.get("mid").equals(movie.get("id")));
			history.add(obj("user_id", user.get("user_id"), "mid", movie.get("id"), "time", now()));
		}
	}

	private static JsonObject info(JsonObject user) {
		JsonObject info = user.deepCopy();
		info.remove("password");
		return info;
	}

	private static JsonObject byField(String key, String value) {
		return users.stream().filter(u -> u.get(key).getAsString().equals(value)).findFirst().orElse(null);
	}

	private static String checkPassword(Map<String, String> p) {
		String password = need(p, "password", "密码不能为空");
		if (password.length() < 4) {
			throw new Fail(400, "密码长度不能少于4位");
		}
		if (!password.equals(p.get("password2"))) {
			throw new Fail(400, "两次输入密码不一致");
		}
		return password;
	}

	private static JsonObject loggedIn(JsonObject user) {
		// The token is t, the user_id, a dash and a random long in hex; each login adds a token,
		// and earlier tokens stay live.
		String token = "t" + user.get("user_id").getAsString() + "-" + Long.toHexString(random.nextLong());
		tokens.put(token, user);
		JsonObject info = info(user);
		info.addProperty("token", token);
		return info;
	}

	private static Object login(Map<String, String> p) {
		JsonObject user = byField("account", need(p, "account", "用户名不能为空"));
		// With an unknown account the password is never read, so that case and a wrong password
		// give the same error.
		if (user == null || !user.get("password").getAsString().equals(need(p, "password", "密码不能为空"))) {
			throw new Fail(400, "用户名或密码错误");
		}
		return loggedIn(user);
	}

	private static Object register(Map<String, String> p) {
		String account = need(p, "account", "用户名不能为空");
		if (byField("account", account) != null) {
			throw new Fail(400, "用户名已存在");
		}
		// user_id is 2000 plus the user count before adding, so 5 users give 2005; the password is
		// checked only after the name is found free.
		JsonObject user = obj("user_id", String.valueOf(2000 + users.size()), "account", account, "password", checkPassword(p),
				"nick_name", account, "sex", 0, "is_sex", 0, "phone", "", "integral", 0, "gold", 0, "invite_num", 0);
		users.add(user);
		return loggedIn(user);
	}

	private static Object password(Map<String, String> p) {
		JsonObject user = user(p);
		String old = need(p, "old_password", "原密码不能为空");
		if (!user.get("password").getAsString().equals(old)) {
			throw new Fail(400, "原密码错误");
		}
		String password = checkPassword(p);
		if (password.equals(old)) {
			throw new Fail(400, "新老密码不能一致");
		}
		user.addProperty("password", password);
		return null;
	}

	private static Object account(Map<String, String> p) {
		JsonObject user = user(p);
		String account = need(p, "account", "请输入新用户名");
		JsonObject other = byField("account", account);
		// Compares identity: choosing one's own current name gives the no-change error, and
		// another user's name gives the exists error.
		if (other == user) {
			throw new Fail(400, "两次输入用户名一致，不需要修改！");
		}
		if (other != null) {
			throw new Fail(400, "用户名已存在");
		}
		user.addProperty("account", account);
		return null;
	}

	private static Object sex(Map<String, String> p) {
		JsonObject user = user(p);
		if (user.get("is_sex").getAsInt() == 1) {
			throw new Fail(400, "性别只能修改一次");
		}
		String sex = p.getOrDefault("sex", "");
		if (!sex.matches("[12]")) {
			throw new Fail(400, "性别参数错误");
		}
		user.addProperty("sex", Integer.parseInt(sex));
		user.addProperty("is_sex", 1);
		return null;
	}

	private static Object sendCode(Map<String, String> p) {
		String phone = p.getOrDefault("phone", "");
		if (!phone.matches("1\\d{10}")) {
			throw new Fail(400, "手机号格式不正确");
		}
		boolean reset = "2".equals(p.get("type"));
		// Type 2 means reset and needs a bound phone, and any other type needs an unbound one; the
		// equality fails exactly in those two wrong cases.
		if (reset == (byField("phone", phone) == null)) {
			throw new Fail(400, reset ? "该手机号未绑定账号" : "该手机号已绑定");
		}
		// A number from 0 to 999999 padded to six digits, so 42 gives 000042.
		String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("[sms] " + phone + " code " + code);
		return null;
	}

	private static void checkCode(Map<String, String> p) {
		String phone = p.getOrDefault("phone", "");
		// A missing stored code and a missing code param compare equal as nulls, but remove then
		// gives null, so that case still fails; a match removes the code, allowing one use per
		// send.
		if (!Objects.equals(codes.get(phone), p.get("code")) || codes.remove(phone) == null) {
			throw new Fail(400, "验证码错误");
		}
	}

	private static String inviteCode(JsonObject user) {
		return "INV" + user.get("user_id").getAsString();
	}

	private static Object shareContent(Map<String, String> p) {
		String code = inviteCode(user(p));
		JsonArray texts = seed.getAsJsonArray("share_texts");
		// The rotation is shared by all users: with 3 texts, calls 0, 1, 2 and 3 use texts 0, 1, 2
		// and 0.
		return String.format(texts.get(shareCalls++ % texts.size()).getAsString(), code) + "\n" + seed.get("share_url").getAsString() + code;
	}

	private static List<JsonObject> messages(JsonObject user) {
		// Also creates the user's read set, which messageDetail relies on after calling this.
		Set<String> read = readMessages.computeIfAbsent(user.get("user_id").getAsString(), k -> new HashSet<>());
		// The seed array is deep-copied, so the is_read flags added below never reach the seed.
		List<JsonObject> list = list(seed.getAsJsonArray("messages").deepCopy());
		list.forEach(m -> m.addProperty("is_read", read.contains(m.get("id").getAsString()) ? 1 : 0));
		return list;
	}

	private static Object messageDetail(Map<String, String> p) {
		JsonObject user = user(p);
		JsonObject message = find(messages(user), "id", p.get("id"), "消息不存在");
		readMessages.get(user.get("user_id").getAsString()).add(p.get("id"));
		message.addProperty("is_read", 1);
		return message;
	}

	private static JsonObject integralPage(JsonObject user) {
		return obj("integral", user.get("integral").getAsString(), "gold", user.get("gold").getAsString(), "list", goods);
	}

	private static Object exchange(Map<String, String> p) {
		JsonObject user = user(p);
		JsonObject item = find(goods, "id", p.get("id"), "商品不存在");
		int num = number(p, "num", 0);
		// A missing num defaults to 0 and fails here as out of stock, like any count above
		// inventory.
		if (num < 1 || num > item.get("inventory_num").getAsInt()) {
			throw new Fail(400, "库存不足");
		}
		// Cost scales with num: 3 of an item at 10 points and 2 gold cost 30 points and 6 gold.
		// Both balances are checked before either is taken, so a failure changes nothing.
		int integral = num * item.get("integral").getAsInt();
		int gold = num * item.get("gold").getAsInt();
		if (user.get("integral").getAsInt() < integral) {
			throw new Fail(400, "积分不足");
		}
		if (user.get("gold").getAsInt() < gold) {
			throw new Fail(400, "金币不足");
		}
		user.addProperty("integral", user.get("integral").getAsInt() - integral);
		user.addProperty("gold", user.get("gold").getAsInt() - gold);
		item.addProperty("inventory_num", item.get("inventory_num").getAsInt() - num);
		// amount lists only nonzero costs, such as -30积分-6金币, and the newest record goes first.
		records.add(0, obj("user_id", user.get("user_id"), "title", "兑换 " + item.get("title").getAsString() + " x" + num,
				"amount", (integral > 0 ? "-" + integral + "积分" : "") + (gold > 0 ? "-" + gold + "金币" : ""), "create_time", now(), "exchange", true));
		return integralPage(user);
	}

	private static List<JsonObject> mine(List<JsonObject> all, JsonObject user, Predicate<JsonObject> test) {
		return all.stream().filter(o -> o.get("user_id").equals(user.get("user_id")) && test.test(o)).collect(Collectors.toList());
	}

	private static Object removeMine(List<JsonObject> all, Map<String, String> p, String key, String none, String missing) {
		JsonObject user = user(p);
		List<String> ids = Arrays.asList(need(p, "ids", none).split(","));
		// ids is comma-separated and only the caller's rows are removed; the call succeeds if at
		// least one id matched.
		if (!all.removeIf(o -> o.get("user_id").equals(user.get("user_id")) && ids.contains(o.get(key).getAsString()))) {
			throw new Fail(400, missing);
		}
		return null;
	}

	private static JsonObject movie(JsonElement mid, JsonElement time) {
		JsonObject m = MovieRoutes.movie(mid.getAsString());
		return obj("id", mid, "mid", mid, "title", m.get("title"), "cover", m.get("cover"), "time", time);
	}

	private static JsonObject folderRow(JsonObject f) {
		return obj("id", f.get("id"), "title", f.get("title"), "count", f.getAsJsonArray("movies").size());
	}

	private static Object createFolder(Map<String, String> p) {
		JsonObject user = user(p);
		String title = p.getOrDefault("title", "").trim();
		// The trimmed title must be 2 to 12 chars and unique among the caller's folders; other
		// users may reuse it.
		if (title.length() < 2 || title.length() > 12) {
			throw new Fail(400, "文件夹名长度为2-12字符");
		}
		if (!mine(folders, user, f -> f.get("title").getAsString().equals(title)).isEmpty()) {
			throw new Fail(400, "收藏夹已存在");
		}
		JsonObject folder = obj("user_id", user.get("user_id"), "id", "nf" + nextId++, "title", title, "movies", new JsonArray());
		folders.add(folder);
		return folderRow(folder);
	}

	private static List<JsonObject> videos(String uploader) {
		List<JsonObject> list = list(seed.getAsJsonArray("short_videos"));
		list.removeIf(v -> uploader != null && !v.get("user_id").getAsString().equals(uploader));
		return list;
	}
}
