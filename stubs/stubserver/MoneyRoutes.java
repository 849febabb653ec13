package stubserver;

import com.google.gson.*;
import java.util.*;
/** Stand-in for the app server's wallet, recharge, VIP, withdraw, games and deals API, over stubs/data/money.json. Orders stay unpaid. */
public final class MoneyRoutes {
	private static final int PAGE_SIZE = 10;
	private static JsonObject data;
	private static double balance;
	private static int gold;
	private static double gameBalance;
	private static int maxWithdraw;
	private static final List<Map<String, Object>> records = new ArrayList<>();
	static final List<Map<String, Object>> orders = new ArrayList<>();
	private static final List<JsonObject> cards = new ArrayList<>();
	private static boolean gameRegistered;

	private MoneyRoutes() {
	}

	static synchronized boolean spendGold(int amount) {
		if (gold < amount) {
			return false;
		}
		gold -= amount;
		return true;
	}

	static synchronized void load(JsonObject seed) {
		data = seed;
		JsonObject wallet = seed.getAsJsonObject("wallet");
		balance = wallet.get("balance").getAsDouble();
		gold = wallet.get("gold").getAsInt();
		gameBalance = wallet.get("game_balance").getAsDouble();
		maxWithdraw = wallet.get("max_withdraw").getAsInt();
		records.clear();
		for (JsonElement e : seed.getAsJsonArray("records")) {
			addRecord(e.getAsJsonObject().get("title").getAsString(), e.getAsJsonObject().get("amount").getAsString(), e.getAsJsonObject().get("create_time").getAsString());
		}
		orders.clear();
		cards.clear();
		for (JsonElement e : seed.getAsJsonArray("cards")) {
			cards.add(e.getAsJsonObject().deepCopy());
		}
		gameRegistered = false;
	}

	public static void register(StubServer s) {
		load(StubServer.seed("money"));
		s.get("/api/wallet/game", p -> wallet());
		s.get("/api/wallet/history", p -> page(records, p));
		s.get("/api/recharge/items", p -> rechargeItems(p.get("kind")));
		s.get("/api/recharge/payTypes", p -> {
			if (findGoods(p.get("goods_id")) == null) {
				throw new StubServer.Fail(400, "商品不存在");
			}
			return data.getAsJsonArray("pay_types");
		});
		s.post("/api/pay/createOrder", MoneyRoutes::createOrder);
		s.get("/pay/page", p -> {
			synchronized (MoneyRoutes.class) {
				for (Map<String, Object> order : orders) {
					if (order.get("order_no").equals(p.get("order_no"))) {
						return order;
					}
				}
			}
			throw new StubServer.Fail(404, "订单不存在");
		});
		s.get("/api/vip/items", p -> data.getAsJsonArray("vip"));
		s.get("/api/bank/cards", p -> cards);
		s.post("/api/bank/bind", MoneyRoutes::bindCard);
		s.get("/api/withdraw/config", p -> withdrawConfig());
		s.post("/api/withdraw/apply", MoneyRoutes::withdraw);
		s.get("/api/game/list", p -> gameList());
		s.get("/api/game/page", p -> gamePage(p.get("type")));
		s.register("/api/v2/game/register", p -> registerGame());
		s.register("/api/v2/game/baseConfig", p -> gamePage("lobby"));
		s.get("/api/deal/list", p -> {
			List<JsonObject> list = new ArrayList<>();
			for (JsonElement e : data.getAsJsonArray("deals")) {
				if (e.getAsJsonObject().get("kind").getAsString().equals(p.get("kind"))) {
					list.add(e.getAsJsonObject());
				}
			}
			return page(list, p);
		});
		s.get("/api/deal/detail", p -> deal(p.get("id")));
		s.post("/api/deal/buy", p -> {
			JsonObject deal = deal(p.get("id"));
			if (deal.get("stock").getAsInt() <= 0) {
				throw new StubServer.Fail(400, "已售罄");
			}
			return order(deal.get("id").getAsString(), deal.get("price").getAsString(), "deal");
		});
		s.post("/api/deal/remind", p -> {
			JsonObject deal = deal(p.get("id"));
			deal.addProperty("reminded", true);
			return deal;
		});
		s.post("/api/user/offsite/confirm", p -> "ok");
	}

	static synchronized Map<String, Object> wallet() {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("balance", String.format("%.2f", balance));
		m.put("gold", String.valueOf(gold));
		m.put("game_balance", String.format("%.2f", gameBalance));
		return m;
	}

	static Map<String, Object> page(List<?> all, Map<String, String> p) {
		return StubServer.page(all, Math.max(1, parseInt(p.get("page"), 1)), PAGE_SIZE);
	}

	static JsonArray rechargeItems(String kind) {
		JsonArray items = data.getAsJsonObject("recharge").getAsJsonArray(kind == null ? "" : kind);
		if (items == null) {
			throw new StubServer.Fail(400, "充值类型不存在");
		}
		return items;
	}

	static JsonObject findGoods(String id) {
		if (id == null) {
			return null;
		}
		List<JsonArray> lists = new ArrayList<>();
		for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("recharge").entrySet()) {
			lists.add(e.getValue().getAsJsonArray());
		}
		lists.add(data.getAsJsonArray("vip"));
		lists.add(data.getAsJsonArray("deals"));
		for (JsonArray list : lists) {
			for (JsonElement e : list) {
				if (id.equals(e.getAsJsonObject().get("id").getAsString()) && e.getAsJsonObject().has("price")) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}

	static Object createOrder(Map<String, String> p) {
		JsonObject goods = findGoods(p.get("goods_id"));
		if (goods == null) {
			throw new StubServer.Fail(400, "商品不存在");
		}
		if (!goods.get("price").getAsString().equals(p.get("price"))) {
			throw new StubServer.Fail(400, "价格不符");
		}
		boolean known = false;
		for (JsonElement e : data.getAsJsonArray("pay_types")) {
			known |= e.getAsJsonObject().get("pay_type").getAsString().equals(p.get("pay_type"));
		}
		if (!known) {
			throw new StubServer.Fail(400, "请选择支付方式");
		}
		return order(p.get("goods_id"), p.get("price"), p.get("pay_type"));
	}

	static synchronized Map<String, Object> order(String goodsId, String price, String payType) {
		Map<String, Object> order = new LinkedHashMap<>();
		String no = "P" + (100000 + orders.size() + 1);
		order.put("order_no", no);
		order.put("goods_id", goodsId);
		JsonObject goods = findGoods(goodsId);
		order.put("title", goods == null ? goodsId : goods.get("title").getAsString());
		order.put("create_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
		order.put("price", price);
		order.put("pay_type", payType);
		order.put("status", "unpaid");
		order.put("url", StubServer.self() + "pay/page?order_no=" + no);
		orders.add(order);
		return order;
	}

	static synchronized Object bindCard(Map<String, String> p) {
		String no = p.get("bank_no");
		if (isEmpty(p.get("name")) || isEmpty(p.get("bank_name"))) {
			throw new StubServer.Fail(400, "请填写持卡人和开户银行");
		}
		if (no == null || !no.matches("\\d{12,19}")) {
			throw new StubServer.Fail(400, "银行卡号格式不正确");
		}
		for (JsonObject card : cards) {
			if (no.equals(card.get("bank_no").getAsString())) {
				throw new StubServer.Fail(400, "该银行卡已绑定");
			}
		}
		JsonObject card = new JsonObject();
		card.addProperty("id", "c" + (cards.size() + 1));
		card.addProperty("bank_no", no);
		card.addProperty("bank_name", p.get("bank_name"));
		card.addProperty("name", p.get("name"));
		card.addProperty("sub_bank", p.get("sub_bank"));
		cards.add(card);
		return card;
	}

	static synchronized Map<String, Object> withdrawConfig() {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("max_amount", maxWithdraw);
		m.put("balance_amount", (int) Math.floor(balance));
		return m;
	}

	static synchronized Object withdraw(Map<String, String> p) {
		boolean cardFound = false;
		for (JsonObject card : cards) {
			cardFound |= card.get("id").getAsString().equals(p.get("card_id"));
		}
		if (!cardFound) {
			throw new StubServer.Fail(400, "请选择银行卡");
		}
		int money = parseInt(p.get("money"), -1);
		if (money <= 0) {
			throw new StubServer.Fail(400, "提现金额不正确");
		}
		if (money > maxWithdraw) {
			throw new StubServer.Fail(400, "单笔最高提现" + maxWithdraw + "元");
		}
		if (money > balance) {
			throw new StubServer.Fail(400, "余额不足");
		}
		balance -= money;
		addRecord("提现", "-" + money + ".00", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
		return withdrawConfig();
	}

	static Object gameList() {
		JsonArray types = data.getAsJsonArray("games").deepCopy();
		int position = 0;
		for (JsonElement e : types) {
			JsonObject type = e.getAsJsonObject();
			type.addProperty("position", position);
			for (JsonElement g : type.getAsJsonArray("games")) {
				g.getAsJsonObject().addProperty("url", StubServer.self() + "game/play?id=" + g.getAsJsonObject().get("id").getAsString());
			}
			position += type.getAsJsonArray("games").size();
		}
		return types;
	}

	static Map<String, Object> gamePage(String type) {
		JsonElement title = data.getAsJsonObject("game_pages").get(type == null ? "" : type);
		if (title == null) {
			throw new StubServer.Fail(400, "页面不存在");
		}
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("url", StubServer.self() + "game/" + type);
		m.put("title", title.getAsString());
		return m;
	}

	static synchronized Map<String, Object> registerGame() {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("registered", true);
		m.put("first_time", !gameRegistered);
		gameRegistered = true;
		return m;
	}

	static JsonObject deal(String id) {
		for (JsonElement e : data.getAsJsonArray("deals")) {
			if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		throw new StubServer.Fail(404, "商品不存在");
	}

	private static void addRecord(String title, String amount, String time) {
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("id", String.valueOf(records.size() + 1));
		r.put("title", title);
		r.put("amount", amount);
		r.put("create_time", time);
		records.add(0, r);
	}

	private static int parseInt(String s, int fallback) {
		try {
			return Integer.parseInt(s);
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	private static boolean isEmpty(String s) {
		return s == null || s.trim().isEmpty();
	}
}
