package stubserver;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
/** Stand-in server endpoints of the line and host selection: the HTTP-DNS lookup, the line config (double Base64, as the app's parseLineConfig reads it) and the movie host check. */
public final class HostRoutes {
	private HostRoutes() {
	}

	public static void register(StubServer s) {
		JsonObject seed = StubServer.seed("main");
		JsonObject dns = seed.getAsJsonObject("dns");
		s.get("/dns/resolve", p -> new StubServer.Raw(String.join(";", hosts(dns, p.get("name")))));
		s.get("/text/json/momo7.txt", p -> new StubServer.Raw(lineConfig(seed.getAsJsonArray("lines"))));
		s.get("/api/host/check", p -> new StubServer.Raw(hosts(dns, p.get("domain")).isEmpty() ? "false" : "true"));
	}

	private static List<String> hosts(JsonObject dns, String name) {
		List<String> hosts = new ArrayList<>();
		if (name != null && dns.has(name)) {
			for (JsonElement host : dns.getAsJsonArray(name)) {
				hosts.add(host.getAsString());
			}
		}
		return hosts;
	}

	static String lineConfig(JsonArray seedLines) {
		String self = StubServer.self();
		JsonArray lines = seedLines.deepCopy();
		for (JsonElement line : lines) {
			line.getAsJsonObject().addProperty("url", self);
		}
		Base64.Encoder b64 = Base64.getEncoder();
		String inner = b64.encodeToString(StubServer.gson.toJson(lines).getBytes(StandardCharsets.UTF_8));
		return b64.encodeToString(("#" + inner + "##").getBytes(StandardCharsets.UTF_8));
	}
}
