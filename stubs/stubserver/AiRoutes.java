package stubserver;

import com.google.gson.*;
import java.text.SimpleDateFormat;
import java.util.*;
/** Stand-in for the AI service: config, token, gift, templates, tags, creation tasks and orders, over stubs/data/ai.json. */
public final class AiRoutes {
	private static JsonObject data;
	private static JsonObject config;
	private static final List<Map<String, Object>> orders = new ArrayList<>();
	private static final Set<String> usedCodes = new HashSet<>();
	private static boolean codeBound;
	private static int seq = 1000;

	private AiRoutes() {
	}

	static synchronized void load(JsonObject seed) {
		data = seed;
		config = seed.getAsJsonObject("config").deepCopy();
		orders.clear();
		usedCodes.clear();
		codeBound = false;
	}

	public static void register(StubServer s) {
		load(StubServer.seed("ai"));
		s.get("/ai/openapi/config/v4", p -> config());
		s.get("/ai/openapi/aiConfig/v1", p -> {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("open", config().get("is_open").getAsBoolean());
			return m;
		});
		s.get("/api/v2/ai/getToken", p -> {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("token", data.get("token").getAsString());
			m.put("points", config.get("points").getAsInt());
			return m;
		});
		s.get("/ai/openapi/gift_package/v1/claim", p -> claimGift());
		s.get("/api/ai/templates", p -> templates(parseInt(p.get("type")), parseInt(p.get("sort"))));
		s.get("/api/ai/tags", p -> tags());
		s.post("/api/ai/task/create", AiRoutes::createTask);
		s.get("/api/ai/orders", p -> {
			int type = parseInt(p.get("type"));
			List<Map<String, Object>> list = new ArrayList<>();
			synchronized (AiRoutes.class) {
				for (Map<String, Object> order : orders) {
					if (type == 0 || Integer.valueOf(type).equals(order.get("type"))) {
						list.add(order);
					}
				}
			}
			return MoneyRoutes.page(list, p);
		});
		s.post("/api/ai/order/delete", p -> {
			synchronized (AiRoutes.class) {
				if (!orders.removeIf(o -> o.get("orderNo").equals(p.get("order_no")))) {
					throw new StubServer.Fail(404, "订单不存在");
				}
			}
			return "ok";
		});
		s.post("/api/ai/shareCode/bind", p -> bindCode(p.get("code")));
		s.get("/api/ai/recharge/record", p -> {
			List<Map<String, Object>> list = new ArrayList<>();
			JsonArray aiItems = MoneyRoutes.rechargeItems("ai");
			synchronized (MoneyRoutes.class) {
				for (Map<String, Object> order : MoneyRoutes.orders) {
					for (JsonElement item : aiItems) {
						if (item.getAsJsonObject().get("id").getAsString().equals(order.get("goods_id"))) {
							Map<String, Object> r = new LinkedHashMap<>();
							r.put("order_no", order.get("order_no"));
							r.put("title", order.get("title"));
							r.put("price", order.get("price"));
							r.put("status", "unpaid".equals(order.get("status")) ? "未支付" : "已支付");
							r.put("create_time", order.get("create_time"));
							list.add(0, r);
						}
					}
				}
			}
			return MoneyRoutes.page(list, p);
		});
	}

	static synchronized JsonObject config() {
		return config;
	}

	static synchronized Object claimGift() {
		if (!config.get("gift").getAsBoolean()) {
			throw new StubServer.Fail(400, "礼包已领取");
		}
		config.addProperty("gift", false);
		config.addProperty("points", config.get("points").getAsInt() + data.get("gift_points").getAsInt());
		return config;
	}

	static Object templates(int type, int sort) {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("templates")) {
			JsonObject t = e.getAsJsonObject();
			if (type == 0 || t.get("type").getAsString().equals(type == 1 ? "video" : "image")) {
				JsonObject copy = t.deepCopy();
				copy.addProperty("price", config.get("face_price").getAsInt());
				copy.addProperty("cover", StubServer.self() + "ai/cover/" + t.get("id").getAsString() + ".png");
				list.add(copy);
			}
		}
		if (sort == 2) {
			list.sort(Comparator.comparingInt((JsonObject t) -> t.get("hot").getAsInt()).reversed());
		} else if (sort == 3) {
			list.sort(Comparator.comparingInt((JsonObject t) -> t.get("time").getAsInt()).reversed());
		}
		return list;
	}

	static synchronized JsonArray tags() {
		JsonArray tags = data.getAsJsonArray("tags").deepCopy();
		for (JsonElement e : tags) {
			JsonObject t = e.getAsJsonObject();
			t.addProperty("aiVip", !t.has("vip_only") || config.get("ai_vip").getAsBoolean());
		}
		return tags;
	}

	static synchronized Object createTask(Map<String, String> p) {
		int type = parseInt(p.get("type"));
		if (type < 1 || type > 5) {
			throw new StubServer.Fail(400, "任务类型不正确");
		}
		String title;
		if (type == 5) {
			if (isEmpty(p.get("tags")) && isEmpty(p.get("prompt"))) {
				throw new StubServer.Fail(400, "请选择标签或输入描述");
			}
			for (String id : (p.get("tags") == null ? "" : p.get("tags")).split(",")) {
				for (JsonElement e : tags()) {
					JsonObject t = e.getAsJsonObject();
					if (t.get("id").getAsString().equals(id.split(":")[0]) && !t.get("aiVip").getAsBoolean()) {
						throw new StubServer.Fail(403, "该标签需要AI VIP");
					}
				}
			}
			title = "AI绘画";
		} else {
			if (isEmpty(p.get("image"))) {
				throw new StubServer.Fail(400, "请上传照片");
			}
			title = type == 1 ? "AI去衣" : type == 4 ? "自定义创作" : null;
			if (type == 2 || type == 3) {
				for (JsonElement e : data.getAsJsonArray("templates")) {
					if (e.getAsJsonObject().get("id").getAsString().equals(p.get("template_id"))) {
						title = e.getAsJsonObject().get("title").getAsString();
					}
				}
				if (title == null) {
					throw new StubServer.Fail(400, "模板不存在");
				}
			}
		}
		int price = config.get(type == 1 ? "undress_price" : type == 5 ? "imagine_price" : "face_price").getAsInt();
		int points = config.get("points").getAsInt();
		if (points < price) {
			throw new StubServer.Fail(402, "点数不足，请充值");
		}
		config.addProperty("points", points - price);
		String no = "AI" + (++seq);
		String base = StubServer.self() + "ai/result/" + no;
		Map<String, Object> order = new LinkedHashMap<>();
		order.put("orderNo", no);
		order.put("type", type);
		order.put("status", 1);
		order.put("title", title);
		order.put("successPicture", base + ".png");
		order.put("successVideo", type == 3 ? base + ".mp4" : null);
		List<String> images = new ArrayList<>();
		for (int i = 0; i < (type == 5 ? 4 : 1); i++) {
			images.add(base + "-" + i + ".png");
		}
		order.put("images", images);
		order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		orders.add(0, order);
		return order;
	}

	static synchronized Object bindCode(String code) {
		if (isEmpty(code)) {
			throw new StubServer.Fail(400, "请输入邀请码");
		}
		if (code.equals(config.get("share_code").getAsString())) {
			throw new StubServer.Fail(400, "不能填写自己的邀请码");
		}
		if (codeBound) {
			throw new StubServer.Fail(400, "已填写过邀请码");
		}
		boolean known = false;
		for (JsonElement e : data.getAsJsonArray("share_codes")) {
			known |= e.getAsString().equals(code);
		}
		if (!known) {
			throw new StubServer.Fail(404, "邀请码不存在");
		}
		codeBound = true;
		usedCodes.add(code);
		config.addProperty("points", config.get("points").getAsInt() + data.get("share_reward").getAsInt());
		return config;
	}

	private static int parseInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
