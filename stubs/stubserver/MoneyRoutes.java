package stubserver;

import static stubserver.StubServer.*;

import com.google.gson.*;
import java.util.*;
/** Stand-in for the app server's wallet, recharge, VIP, withdraw, games and deals API, over stubs/data/money.json. Orders stay unpaid. */
public final class MoneyRoutes {
	private static JsonObject data;
	private static double balance;
	private static int gold;
	private static int maxWithdraw;
	private static List<JsonObject> records;
	static final List<JsonObject> orders = new ArrayList<>();
	private static List<JsonObject> cards;
	private static boolean gameRegistered;

	static boolean spendGold(int amount) {
		if (gold < amount) {
			return false;
		}
		gold -= amount;
		return true;
	}

	public static void register(StubServer s) {
		data = seed("money");
		JsonObject wallet = data.getAsJsonObject("wallet");
		balance = wallet.get("balance").getAsDouble();
		gold = wallet.get("gold").getAsInt();
		maxWithdraw = wallet.get("max_withdraw").getAsInt();
		records = list(data.getAsJsonArray("records"));
		Collections.reverse(records);
		orders.clear();
		cards = list(data.getAsJsonArray("cards"));
		gameRegistered = false;
		s.get("/api/wallet/game", p -> obj("balance", String.format("%.2f", balance), "gold", String.valueOf(gold),
				"game_balance", String.format("%.2f", wallet.get("game_balance").getAsDouble())));
		s.get("/api/wallet/history", p -> page(records, p));
		s.get("/api/recharge/items", p -> rechargeItems(p.get("kind")));
		s.get("/api/recharge/payTypes", p -> {
			goods(p.get("goods_id"));
			return data.getAsJsonArray("pay_types");
		});
		s.post("/api/pay/createOrder", p -> {
			JsonObject goods = goods(p.get("goods_id"));
			if (!goods.get("price").getAsString().equals(p.get("price"))) {
				throw new Fail(400, "价格不符");
			}
			if (list(data.getAsJsonArray("pay_types")).stream().noneMatch(t -> t.get("pay_type").getAsString().equals(p.get("pay_type")))) {
				throw new Fail(400, "请选择支付方式");
			}
			return order(goods, p.get("pay_type"));
		});
		s.get("/pay/page", p -> find(orders, "order_no", p.get("order_no"), "订单不存在"));
		s.get("/api/vip/items", p -> data.getAsJsonArray("vip"));
		s.get("/api/bank/cards", p -> cards);
		s.post("/api/bank/bind", MoneyRoutes::bindCard);
		s.get("/api/withdraw/config", p -> withdrawConfig());
		s.post("/api/withdraw/apply", MoneyRoutes::withdraw);
		s.get("/api/game/list", p -> {
			JsonArray types = data.getAsJsonArray("games").deepCopy();
			int position = 0;
			for (JsonObject type : list(types)) {
				type.addProperty("position", position);
				for (JsonObject g : list(type.getAsJsonArray("games"))) {
					g.addProperty("url", self() + "game/play?id=" + g.get("id").getAsString());
					position++;
				}
			}
			return types;
		});
		s.get("/api/game/page", p -> gamePage(p.get("type")));
		s.get("/api/v2/game/register", p -> {
			JsonObject answer = obj("registered", true, "first_time", !gameRegistered);
			gameRegistered = true;
			return answer;
		});
		s.get("/api/v2/game/baseConfig", p -> gamePage("lobby"));
		s.get("/api/deal/list", p -> {
			List<JsonObject> list = list(data.getAsJsonArray("deals"));
			list.removeIf(d -> !d.get("kind").getAsString().equals(p.get("kind")));
			return page(list, p);
		});
		s.get("/api/deal/detail", p -> deal(p.get("id")));
		s.post("/api/deal/buy", p -> {
			JsonObject deal = deal(p.get("id"));
			if (deal.get("stock").getAsInt() <= 0) {
				throw new Fail(400, "已售罄");
			}
			return order(deal, "deal");
		});
		s.post("/api/deal/remind", p -> {
			JsonObject deal = deal(p.get("id"));
			deal.addProperty("reminded", true);
			return deal;
		});
		s.post("/api/user/offsite/confirm", p -> "ok");
	}

	static JsonArray rechargeItems(String kind) {
		JsonArray items = data.getAsJsonObject("recharge").getAsJsonArray(String.valueOf(kind));
		if (items == null) {
			throw new Fail(400, "充值类型不存在");
		}
		return items;
	}

	private static JsonObject goods(String id) {
		List<JsonObject> all = new ArrayList<>();
		data.getAsJsonObject("recharge").entrySet().forEach(e -> all.addAll(list(e.getValue().getAsJsonArray())));
		all.addAll(list(data.getAsJsonArray("vip")));
		all.addAll(list(data.getAsJsonArray("deals")));
		return all.stream().filter(g -> g.has("price") && g.get("id").getAsString().equals(id)).findFirst()
				.orElseThrow(() -> new Fail(400, "商品不存在"));
	}

	private static JsonObject order(JsonObject goods, String payType) {
		String no = "P" + (100000 + orders.size() + 1);
		JsonObject order = obj("order_no", no, "goods_id", goods.get("id"), "title", goods.get("title"), "create_time", now(),
				"price", goods.get("price"), "pay_type", payType, "status", "unpaid", "url", self() + "pay/page?order_no=" + no);
		orders.add(order);
		return order;
	}

	private static Object bindCard(Map<String, String> p) {
		need(p, "name", "请填写持卡人和开户银行");
		need(p, "bank_name", "请填写持卡人和开户银行");
		String no = p.getOrDefault("bank_no", "");
		if (!no.matches("\\d{12,19}")) {
			throw new Fail(400, "银行卡号格式不正确");
		}
		if (cards.stream().anyMatch(c -> no.equals(c.get("bank_no").getAsString()))) {
			throw new Fail(400, "该银行卡已绑定");
		}
		JsonObject card = obj("id", "c" + (cards.size() + 1), "bank_no", no, "bank_name", p.get("bank_name"), "name", p.get("name"), "sub_bank", p.get("sub_bank"));
		cards.add(card);
		return card;
	}

	private static JsonObject withdrawConfig() {
		return obj("max_amount", maxWithdraw, "balance_amount", (int) Math.floor(balance));
	}

	private static Object withdraw(Map<String, String> p) {
		if (cards.stream().noneMatch(c -> c.get("id").getAsString().equals(p.get("card_id")))) {
			throw new Fail(400, "请选择银行卡");
		}
		int money = number(p, "money", -1);
		if (money <= 0) {
			throw new Fail(400, "提现金额不正确");
		}
		if (money > maxWithdraw) {
			throw new Fail(400, "单笔最高提现" + maxWithdraw + "元");
		}
		if (money > balance) {
			throw new Fail(400, "余额不足");
		}
		balance -= money;
		records.add(0, obj("title", "提现", "amount", "-" + money + ".00", "create_time", now()));
		return withdrawConfig();
	}

	private static JsonObject gamePage(String type) {
		JsonElement title = data.getAsJsonObject("game_pages").get(String.valueOf(type));
		if (title == null) {
			throw new Fail(400, "页面不存在");
		}
		return obj("url", self() + "game/" + type, "title", title);
	}

	private static JsonObject deal(String id) {
		return find(data.getAsJsonArray("deals"), "id", id, "商品不存在");
	}
}
