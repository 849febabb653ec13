package stubserver;

import com.google.gson.*;
import java.text.SimpleDateFormat;
import java.util.*;
/** Stand-in for the app server's account API (login, register, password, account, nickname, sex, phone, share, notices, messages, points, history, folders, short videos) over stubs/data/account.json, kept in memory. An SMS code is "sent" by printing it. */
public final class AccountRoutes {
	private static final int PAGE_SIZE = 10;
	private static JsonObject seed;
	private static final List<JsonObject> users = new ArrayList<>();
	private static final Map<String, JsonObject> tokens = new HashMap<>();
	private static final Map<String, String> codes = new HashMap<>();
	private static final Map<String, Set<String>> readMessages = new HashMap<>();
	private static final List<JsonObject> goods = new ArrayList<>();
	private static final List<JsonObject> records = new ArrayList<>();
	private static final List<JsonObject> history = new ArrayList<>();
	private static final List<JsonObject> folders = new ArrayList<>();
	private static final Random random = new Random();
	private static int shareCalls;
	private static int nextId = 1;

	private AccountRoutes() {
	}

	static synchronized void load(JsonObject data) {
		seed = data;
		users.clear();
		tokens.clear();
		codes.clear();
		readMessages.clear();
		copy(data, "users", users);
		copy(data, "goods", goods);
		copy(data, "points_records", records);
		copy(data, "history", history);
		copy(data, "folders", folders);
	}

	private static void copy(JsonObject data, String key, List<JsonObject> into) {
		into.clear();
		for (JsonElement e : data.getAsJsonArray(key)) {
			into.add(e.getAsJsonObject().deepCopy());
		}
	}

	public static void register(StubServer s) {
		load(StubServer.seed("account"));
		s.post("/api/user/login", AccountRoutes::login);
		s.post("/api/user/register", AccountRoutes::register);
		s.get("/api/user/info", p -> info(user(p)));
		s.post("/api/user/logout", p -> {
			synchronized (AccountRoutes.class) {
				return tokens.remove(p.getOrDefault("token", "")) != null;
			}
		});
		s.post("/api/user/password", AccountRoutes::password);
		s.post("/api/user/account", AccountRoutes::account);
		s.post("/api/user/nickname", AccountRoutes::nickname);
		s.post("/api/user/sex", AccountRoutes::sex);
		s.post("/api/sms/send", AccountRoutes::sendCode);
		s.post("/api/user/bindPhone", AccountRoutes::bindPhone);
		s.post("/api/user/resetPassword", AccountRoutes::resetPassword);
		s.get("/api/share/info", AccountRoutes::shareInfo);
		s.get("/api/share/content", AccountRoutes::shareContent);
		s.get("/api/notice/list", p -> page(list(seed.getAsJsonArray("notices")), p));
		s.get("/api/notice/detail", p -> find(list(seed.getAsJsonArray("notices")), "id", p.get("id"), "公告不存在"));
		s.get("/api/message/list", p -> page(messages(user(p)), p));
		s.get("/api/message/detail", AccountRoutes::messageDetail);
		s.get("/api/integral/goods", p -> integralPage(user(p)));
		s.post("/api/integral/exchange", AccountRoutes::exchange);
		s.get("/api/integral/records", p -> page(exchangeRecords(user(p)), p));
		s.get("/api/welfare/day", AccountRoutes::welfareDay);
		s.get("/api/history/list", p -> page(historyOf(user(p)), p));
		s.post("/api/history/delete", AccountRoutes::deleteHistory);
		s.get("/api/folder/list", p -> foldersOf(user(p)));
		s.post("/api/folder/create", AccountRoutes::createFolder);
		s.post("/api/folder/delete", AccountRoutes::deleteFolders);
		s.get("/api/folder/movies", AccountRoutes::folderMovies);
		s.get("/api/shortVideo/home", p -> {
			JsonObject home = find(list(seed.getAsJsonArray("uploaders")), "user_id", p.get("user_id"), "用户不存在").deepCopy();
			home.addProperty("video_num", videos(p.get("user_id")).size());
			return home;
		});
		s.get("/api/shortVideo/userVideos", p -> page(videos(p.get("user_id")), p));
		s.get("/api/shortVideo/browse", p -> page(videos(null), p));
	}

	private static synchronized JsonObject user(Map<String, String> p) {
		JsonObject user = p.get("token") == null ? null : tokens.get(p.get("token"));
		if (user == null) {
			throw new StubServer.Fail(401, "请先登录");
		}
		return user;
	}

	private static JsonObject info(JsonObject user) {
		JsonObject info = user.deepCopy();
		info.remove("password");
		return info;
	}

	private static JsonObject byField(String key, String value) {
		for (JsonObject u : users) {
			if (u.get(key).getAsString().equals(value)) {
				return u;
			}
		}
		return null;
	}

	private static String need(Map<String, String> p, String key, String message) {
		String value = p.get(key);
		if (value == null || value.isEmpty()) {
			throw new StubServer.Fail(400, message);
		}
		return value;
	}

	private static void checkPassword(String password, String password2) {
		if (password.length() < 4) {
			throw new StubServer.Fail(400, "密码长度不能少于4位");
		}
		if (!password.equals(password2)) {
			throw new StubServer.Fail(400, "两次输入密码不一致");
		}
	}

	private static synchronized JsonObject loggedIn(JsonObject user) {
		String token = "t" + user.get("user_id").getAsString() + "-" + Long.toHexString(random.nextLong());
		tokens.put(token, user);
		JsonObject info = info(user);
		info.addProperty("token", token);
		return info;
	}

	private static synchronized Object login(Map<String, String> p) {
		JsonObject user = byField("account", need(p, "account", "用户名不能为空"));
		if (user == null || !user.get("password").getAsString().equals(need(p, "password", "密码不能为空"))) {
			throw new StubServer.Fail(400, "用户名或密码错误");
		}
		return loggedIn(user);
	}

	private static synchronized Object register(Map<String, String> p) {
		String account = need(p, "account", "用户名不能为空");
		if (byField("account", account) != null) {
			throw new StubServer.Fail(400, "用户名已存在");
		}
		checkPassword(need(p, "password", "密码不能为空"), p.getOrDefault("password2", ""));
		JsonObject user = new JsonObject();
		user.addProperty("user_id", String.valueOf(2000 + users.size()));
		user.addProperty("account", account);
		user.addProperty("password", p.get("password"));
		user.addProperty("nick_name", account);
		user.addProperty("sex", 0);
		user.addProperty("is_sex", 0);
		user.addProperty("phone", "");
		user.addProperty("integral", 0);
		user.addProperty("gold", 0);
		user.addProperty("invite_num", 0);
		users.add(user);
		return loggedIn(user);
	}

	private static synchronized Object password(Map<String, String> p) {
		JsonObject user = user(p);
		String old = need(p, "old_password", "原密码不能为空");
		String password = need(p, "password", "新密码不能为空");
		if (!user.get("password").getAsString().equals(old)) {
			throw new StubServer.Fail(400, "原密码错误");
		}
		checkPassword(password, p.getOrDefault("password2", ""));
		if (password.equals(old)) {
			throw new StubServer.Fail(400, "新老密码不能一致");
		}
		user.addProperty("password", password);
		return null;
	}

	private static synchronized Object account(Map<String, String> p) {
		JsonObject user = user(p);
		String account = need(p, "account", "请输入新用户名");
		JsonObject other = byField("account", account);
		if (other == user) {
			throw new StubServer.Fail(400, "两次输入用户名一致，不需要修改！");
		}
		if (other != null) {
			throw new StubServer.Fail(400, "用户名已存在");
		}
		user.addProperty("account", account);
		return null;
	}

	private static synchronized Object nickname(Map<String, String> p) {
		JsonObject user = user(p);
		String nick = need(p, "nick_name", "昵称不能为空").trim();
		if (nick.isEmpty() || nick.length() > 12) {
			throw new StubServer.Fail(400, "昵称长度为1-12个字符");
		}
		user.addProperty("nick_name", nick);
		return null;
	}

	private static synchronized Object sex(Map<String, String> p) {
		JsonObject user = user(p);
		if (user.get("is_sex").getAsInt() == 1) {
			throw new StubServer.Fail(400, "性别只能修改一次");
		}
		String sex = p.getOrDefault("sex", "");
		if (!sex.equals("1") && !sex.equals("2")) {
			throw new StubServer.Fail(400, "性别参数错误");
		}
		user.addProperty("sex", Integer.parseInt(sex));
		user.addProperty("is_sex", 1);
		return null;
	}

	private static synchronized Object sendCode(Map<String, String> p) {
		String phone = p.getOrDefault("phone", "");
		if (!phone.matches("1\\d{10}")) {
			throw new StubServer.Fail(400, "手机号格式不正确");
		}
		JsonObject owner = byField("phone", phone);
		if ("2".equals(p.get("type")) && owner == null) {
			throw new StubServer.Fail(400, "该手机号未绑定账号");
		}
		if (!"2".equals(p.get("type")) && owner != null) {
			throw new StubServer.Fail(400, "该手机号已绑定");
		}
		String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
		codes.put(phone, code);
		System.out.println("[sms] " + phone + " code " + code);
		return null;
	}

	private static void checkCode(Map<String, String> p) {
		String phone = p.getOrDefault("phone", "");
		String code = codes.get(phone);
		if (code == null || !code.equals(p.get("code"))) {
			throw new StubServer.Fail(400, "验证码错误");
		}
		codes.remove(phone);
	}

	private static synchronized Object bindPhone(Map<String, String> p) {
		JsonObject user = user(p);
		checkCode(p);
		user.addProperty("phone", p.get("phone"));
		return null;
	}

	private static synchronized Object resetPassword(Map<String, String> p) {
		checkPassword(need(p, "password", "密码不能为空"), p.getOrDefault("password2", ""));
		checkCode(p);
		byField("phone", p.get("phone")).addProperty("password", p.get("password"));
		return null;
	}

	private static String inviteCode(JsonObject user) {
		return "INV" + user.get("user_id").getAsString();
	}

	private static synchronized Object shareInfo(Map<String, String> p) {
		JsonObject user = user(p);
		JsonObject info = new JsonObject();
		info.addProperty("code", inviteCode(user));
		info.addProperty("share_url", seed.get("share_url").getAsString() + inviteCode(user));
		info.addProperty("share_text", String.format(seed.getAsJsonArray("share_texts").get(0).getAsString(), inviteCode(user)));
		info.addProperty("invite_num", user.get("invite_num").getAsInt());
		return info;
	}

	private static synchronized Object shareContent(Map<String, String> p) {
		JsonObject user = user(p);
		JsonArray texts = seed.getAsJsonArray("share_texts");
		String text = String.format(texts.get(shareCalls++ % texts.size()).getAsString(), inviteCode(user));
		return text + "\n" + seed.get("share_url").getAsString() + inviteCode(user);
	}

	private static List<JsonObject> list(JsonArray array) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : array) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static JsonObject find(List<JsonObject> list, String key, String value, String missing) {
		for (JsonObject o : list) {
			if (o.get(key).getAsString().equals(value)) {
				return o;
			}
		}
		throw new StubServer.Fail(404, missing);
	}

	private static Map<String, Object> page(List<JsonObject> all, Map<String, String> p) {
		return StubServer.page(all, Math.max(1, Integer.parseInt(p.getOrDefault("page", "1"))), PAGE_SIZE);
	}

	private static synchronized List<JsonObject> messages(JsonObject user) {
		Set<String> read = readMessages.computeIfAbsent(user.get("user_id").getAsString(), k -> new HashSet<>());
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject m : list(seed.getAsJsonArray("messages"))) {
			JsonObject copy = m.deepCopy();
			copy.addProperty("is_read", read.contains(m.get("id").getAsString()) ? 1 : 0);
			list.add(copy);
		}
		return list;
	}

	private static synchronized Object messageDetail(Map<String, String> p) {
		JsonObject user = user(p);
		JsonObject message = find(messages(user), "id", p.get("id"), "消息不存在");
		readMessages.get(user.get("user_id").getAsString()).add(p.get("id"));
		message.addProperty("is_read", 1);
		return message;
	}

	private static JsonObject integralPage(JsonObject user) {
		JsonObject page = new JsonObject();
		page.addProperty("integral", String.valueOf(user.get("integral").getAsInt()));
		page.addProperty("gold", String.valueOf(user.get("gold").getAsInt()));
		JsonArray list = new JsonArray();
		goods.forEach(list::add);
		page.add("list", list);
		return page;
	}

	private static synchronized Object exchange(Map<String, String> p) {
		JsonObject user = user(p);
		JsonObject item = find(goods, "id", p.get("id"), "商品不存在");
		int num = Integer.parseInt(p.getOrDefault("num", "0"));
		if (num < 1 || num > item.get("inventory_num").getAsInt()) {
			throw new StubServer.Fail(400, "库存不足");
		}
		int integral = num * Integer.parseInt(item.get("integral").getAsString());
		int gold = num * Integer.parseInt(item.get("gold").getAsString());
		if (user.get("integral").getAsInt() < integral) {
			throw new StubServer.Fail(400, "积分不足");
		}
		if (user.get("gold").getAsInt() < gold) {
			throw new StubServer.Fail(400, "金币不足");
		}
		user.addProperty("integral", user.get("integral").getAsInt() - integral);
		user.addProperty("gold", user.get("gold").getAsInt() - gold);
		item.addProperty("inventory_num", item.get("inventory_num").getAsInt() - num);
		JsonObject record = new JsonObject();
		record.addProperty("user_id", user.get("user_id").getAsString());
		record.addProperty("title", "兑换 " + item.get("title").getAsString() + " x" + num);
		record.addProperty("amount", (integral > 0 ? "-" + integral + "积分" : "") + (gold > 0 ? "-" + gold + "金币" : ""));
		record.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
		record.addProperty("exchange", true);
		records.add(0, record);
		return integralPage(user);
	}

	private static synchronized List<JsonObject> recordsOf(JsonObject user, boolean exchangesOnly) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject r : records) {
			if (r.get("user_id").getAsString().equals(user.get("user_id").getAsString()) && (!exchangesOnly || r.has("exchange"))) {
				list.add(r);
			}
		}
		return list;
	}

	private static List<JsonObject> exchangeRecords(JsonObject user) {
		return recordsOf(user, true);
	}

	private static synchronized Object welfareDay(Map<String, String> p) {
		String date = need(p, "date", "请选择日期");
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject r : recordsOf(user(p), false)) {
			if (r.get("create_time").getAsString().startsWith(date)) {
				list.add(r);
			}
		}
		return list;
	}

	private static JsonObject movie(String mid) {
		return find(list(seed.getAsJsonArray("movies")), "mid", mid, "影片不存在");
	}

	private static synchronized List<JsonObject> historyOf(JsonObject user) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject h : history) {
			if (h.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
				JsonObject row = movie(h.get("mid").getAsString()).deepCopy();
				row.addProperty("id", h.get("mid").getAsString());
				row.addProperty("time", h.get("time").getAsString());
				list.add(0, row);
			}
		}
		return list;
	}

	private static synchronized Object deleteHistory(Map<String, String> p) {
		JsonObject user = user(p);
		List<String> ids = Arrays.asList(need(p, "ids", "请选择影片").split(","));
		boolean removed = history.removeIf(h -> h.get("user_id").getAsString().equals(user.get("user_id").getAsString())
				&& ids.contains(h.get("mid").getAsString()));
		if (!removed) {
			throw new StubServer.Fail(400, "影片不在观看历史中");
		}
		return null;
	}

	private static synchronized List<JsonObject> foldersOf(JsonObject user) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject f : folders) {
			if (f.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
				JsonObject row = new JsonObject();
				row.addProperty("id", f.get("id").getAsString());
				row.addProperty("title", f.get("title").getAsString());
				row.addProperty("count", f.getAsJsonArray("movies").size());
				list.add(row);
			}
		}
		return list;
	}

	private static synchronized Object createFolder(Map<String, String> p) {
		JsonObject user = user(p);
		String title = p.getOrDefault("title", "").trim();
		if (title.length() < 2 || title.length() > 12) {
			throw new StubServer.Fail(400, "文件夹名长度为2-12字符");
		}
		for (JsonObject f : foldersOf(user)) {
			if (f.get("title").getAsString().equals(title)) {
				throw new StubServer.Fail(400, "收藏夹已存在");
			}
		}
		JsonObject folder = new JsonObject();
		folder.addProperty("user_id", user.get("user_id").getAsString());
		folder.addProperty("id", "nf" + nextId++);
		folder.addProperty("title", title);
		folder.add("movies", new JsonArray());
		folders.add(folder);
		JsonObject row = folder.deepCopy();
		row.remove("movies");
		row.addProperty("count", 0);
		return row;
	}

	private static synchronized Object deleteFolders(Map<String, String> p) {
		JsonObject user = user(p);
		List<String> ids = Arrays.asList(need(p, "ids", "请选择收藏夹").split(","));
		if (!folders.removeIf(f -> f.get("user_id").getAsString().equals(user.get("user_id").getAsString()) && ids.contains(f.get("id").getAsString()))) {
			throw new StubServer.Fail(400, "收藏夹不存在");
		}
		return null;
	}

	private static synchronized Object folderMovies(Map<String, String> p) {
		JsonObject user = user(p);
		JsonObject folder = find(folders, "id", p.get("id"), "收藏夹不存在");
		if (!folder.get("user_id").getAsString().equals(user.get("user_id").getAsString())) {
			throw new StubServer.Fail(403, "无权查看该收藏夹");
		}
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement mid : folder.getAsJsonArray("movies")) {
			JsonObject row = movie(mid.getAsString()).deepCopy();
			row.addProperty("id", mid.getAsString());
			list.add(row);
		}
		return page(list, p);
	}

	private static List<JsonObject> videos(String uploader) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonObject v : list(seed.getAsJsonArray("short_videos"))) {
			if (uploader == null || v.get("user_id").getAsString().equals(uploader)) {
				list.add(v);
			}
		}
		return list;
	}
}
