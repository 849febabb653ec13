/*
 * Serves the AI routes from the ai seed, which register reloads while clearing orders and the
 * bound flag. The seed's config object is shared and edited in place: the gift and invite-code
 * rewards add points, creating a task spends them, and the config route returns the object whole.
 * Each task becomes an order at the front of a list that the order routes page and delete, and
 * recharge records are read from MoneyRoutes' orders.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.util.*;
/** Stand-in for the AI service: config, token, gift, templates, tags, creation tasks and orders, over stubs/data/ai.json. */
public final class AiRoutes {
	private static JsonObject data;
	private static JsonObject config;
	private static final List<JsonObject> orders = new ArrayList<>();
	/**
	 * Set once an invite code is accepted; register clears it.
	 */
	private static boolean codeBound;
	/**
	 * Order number counter, so the first order is AI1001; register does not reset it.
	 */
	private static int seq = 1000;

	public static void register(StubServer s) {
		data = seed("ai");
		config = data.getAsJsonObject("config");
		orders.clear();
		codeBound = false;
		s.get("/ai/openapi/config/v4", p -> config);
		s.get("/ai/openapi/aiConfig/v1", p -> obj("open", config.get("is_open")));
		s.get("/api/v2/ai/getToken", p -> obj("token", data.get("token"), "points", config.get("points")));
		s.get("/ai/openapi/gift_package/v1/claim", p -> {
			// The gift flag goes false on the first claim, so a second claim fails.
			if (!config.get("gift").getAsBoolean()) {
				throw new Fail(400, "礼包已领取");
			}
			config.addProperty("gift", false);
			return addPoints("gift_points");
		});
		s.get("/api/ai/templates", p -> templates(number(p, "type", 0), number(p, "sort", 0)));
		s.get("/api/ai/tags", p -> tags());
		s.post("/api/ai/task/create", AiRoutes::createTask);
		s.get("/api/ai/orders", p -> {
			int type = number(p, "type", 0);
			List<JsonObject> list = new ArrayList<>();
			orders.stream().filter(o -> type == 0 || o.get("type").getAsInt() == type).forEach(list::add);
			return page(list, p);
		});
		s.post("/api/ai/order/delete", p -> {
			// A missing order_no matches nothing and gives 404.
			if (!orders.removeIf(o -> o.get("orderNo").getAsString().equals(p.get("order_no")))) {
				throw new Fail(404, "订单不存在");
			}
			return "ok";
		});
		s.post("/api/ai/shareCode/bind", p -> bindCode(need(p, "code", "请输入邀请码")));
		s.get("/api/ai/recharge/record", p -> {
			JsonArray aiItems = MoneyRoutes.rechargeItems("ai");
			List<JsonObject> list = new ArrayList<>();
			for (JsonObject order : MoneyRoutes.orders) {
				// An AI recharge is an order whose goods_id equals an ai item id. Adding at index
				// 0 reverses MoneyRoutes' order, and any status but unpaid shows as paid.
				if (list(aiItems).stream().anyMatch(item -> item.get("id").equals(order.get("goods_id")))) {
					list.add(0, obj("title", order.get("title"), "price", order.get("price"), "create_time", order.get("create_time"),
							"status", "unpaid".equals(order.get("status").getAsString()) ? "未支付" : "已支付"));
				}
			}
			return page(list, p);
		});
	}

	private static JsonObject addPoints(String reward) {
		// Adds the reward named by the key, so 10 points plus a gift_points of 50 gives 60.
		config.addProperty("points", config.get("points").getAsInt() + data.get(reward).getAsInt());
		return config;
	}

	private static Object templates(int type, int sort) {
		List<JsonObject> list = list(data.getAsJsonArray("templates").deepCopy());
		// Type 1 keeps video templates, any other nonzero type keeps image ones, and 0 keeps all.
		list.removeIf(t -> type != 0 && !t.get("type").getAsString().equals(type == 1 ? "video" : "image"));
		for (JsonObject t : list) {
			t.add("price", config.get("face_price"));
			t.addProperty("cover", self() + "ai/cover/" + t.get("id").getAsString() + ".png");
		}
		// Sort 2 orders by hot and 3 by time, both descending; other values keep seed order.
		if (sort == 2 || sort == 3) {
			String key = sort == 2 ? "hot" : "time";
			list.sort(Comparator.comparingInt((JsonObject t) -> t.get(key).getAsInt()).reversed());
		}
		return list;
	}

	private static JsonArray tags() {
		JsonArray tags = data.getAsJsonArray("tags").deepCopy();
		for (JsonObject t : list(tags)) {
			// True unless the tag is vip_only and ai_vip is off.
			t.addProperty("aiVip", !t.has("vip_only") || config.get("ai_vip").getAsBoolean());
		}
		return tags;
	}

	private static Object createTask(Map<String, String> p) {
		int type = number(p, "type", 0);
		if (type < 1 || type > 5) {
			throw new Fail(400, "任务类型不正确");
		}
		String title = type == 1 ? "AI去衣" : type == 4 ? "自定义创作" : "AI绘画";
		if (type == 5) {
			if (p.getOrDefault("tags", "").trim().isEmpty()) {
				need(p, "prompt", "请选择标签或输入描述");
			}
			for (String id : p.getOrDefault("tags", "").split(",")) {
				// Only the part before a colon is the tag id, so a:1 checks tag a.
				if (list(tags()).stream().anyMatch(t -> t.get("id").getAsString().equals(id.split(":")[0]) && !t.get("aiVip").getAsBoolean())) {
					throw new Fail(403, "该标签需要AI VIP");
				}
			}
		} else {
			need(p, "image", "请上传照片");
			if (type == 2 || type == 3) {
				title = find(data.getAsJsonArray("templates"), "id", p.get("template_id"), "模板不存在").get("title").getAsString();
			}
		}
		// Type 1 costs undress_price, type 5 imagine_price, and other types face_price. With 100
		// points and a price of 30, 70 points remain; a shortfall fails before anything changes.
		int price = config.get(type == 1 ? "undress_price" : type == 5 ? "imagine_price" : "face_price").getAsInt();
		int points = config.get("points").getAsInt();
		if (points < price) {
			throw new Fail(402, "点数不足，请充值");
		}
		config.addProperty("points", points - price);
		String no = "AI" + (++seq);
		String base = self() + "ai/result/" + no;
		// Only type 3 gets a result video url; both image urls derive from the order number.
		JsonObject order = obj("orderNo", no, "type", type, "status", 1, "title", title, "successPicture", base + ".png",
				"successVideo", type == 3 ? base + ".mp4" : null, "images", List.of(base + ".png", base + "_2.png"));
		orders.add(0, order);
		return order;
	}

	private static Object bindCode(String code) {
		// The checks run in order: own code, already bound, then unknown code; the reward is added
		// only after all three pass.
		if (code.equals(config.get("share_code").getAsString())) {
			throw new Fail(400, "不能填写自己的邀请码");
		}
		if (codeBound) {
			throw new Fail(400, "已填写过邀请码");
		}
		if (!data.getAsJsonArray("share_codes").contains(new JsonPrimitive(code))) {
			throw new Fail(404, "邀请码不存在");
		}
		codeBound = true;
		return addPoints("share_reward");
	}
}
