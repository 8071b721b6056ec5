package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the shop's server: an HTTP server on loopback serving the app's ApiService from
 * state it keeps, loaded from shop-data.json. Unknown ids answer status 1.
 */
public final class ShopServer {
    private static final String DIR = "stubs/shopserver/";
    private static final Map<String, JsonObject> sOrders = new HashMap<>();
    private static HttpServer sServer;
    private static JsonObject sData;
    private static int sSeq = 100; // never reset, so new ids stay unique across reloads

    /**
     * Starts the server once per process and (re)loads its data, so each caller begins afresh.
     */
    public static synchronized void run(int port) throws IOException {
        sData = JsonParser.parseString(Files.readString(Paths.get(DIR + "shop-data.json"))).getAsJsonObject();
        sOrders.clear();
        if (sServer == null) {
            sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            sServer.createContext("/", ShopServer::handle);
            sServer.start();
        }
    }

    public static synchronized String orderStatus(String orderId) {
        return sOrders.get(orderId).get("status").getAsString();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        if (path.startsWith("/img/") && !path.contains("..")) {
            body = Files.readAllBytes(Paths.get(DIR + path));
        } else {
            Map<String, String> q = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String kv : raw == null ? new String[0] : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length < 2 ? "" : p[1]);
            }
            String in = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            JsonObject res;
            synchronized (ShopServer.class) {
                try {
                    res = answer(path, q, in, ex.getRequestHeaders().getFirst("Host"));
                } catch (RuntimeException e) {
                    res = result(1);
                }
            }
            body = res.toString().getBytes(UTF_8);
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject answer(String path, Map<String, String> q, String in, String host) {
        JsonObject res = result(0);
        JsonArray cart = sData.getAsJsonArray("cart");
        JsonObject order = sOrders.get(q.get("orderId"));
        switch (path) {
            case "/goods": {
                JsonObject shop = find(sData.getAsJsonArray("shops"), "ShopId", q.get("shopId"));
                shop.entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
                int num = 0;
                for (JsonElement e : cart) {
                    num += e.getAsJsonObject().get("Num").getAsInt();
                }
                res.addProperty("cartNum", num);
                break;
            }
            case "/cart":
                res.add("shoppingcartList", cart);
                break;
            case "/cart/add": {
                JsonObject entry = find(cart, "ProductId", q.get("productId"));
                if (entry == null) {
                    for (JsonElement shop : sData.getAsJsonArray("shops")) {
                        JsonObject product = find(shop.getAsJsonObject().getAsJsonArray("ShopProductList"), "ProductId", q.get("productId"));
                        entry = product == null ? entry : product.deepCopy();
                    }
                    entry.addProperty("CartId", "c" + sSeq++);
                    entry.addProperty("Num", 0);
                    cart.add(entry);
                }
                entry.addProperty("Num", entry.get("Num").getAsInt() + 1);
                break;
            }
            case "/cart/update": {
                JsonObject entry = find(cart, "CartId", q.get("cartId"));
                int num = Integer.parseInt(q.get("num"));
                if (num > 0) {
                    entry.addProperty("Num", num);
                } else if (!cart.remove(entry)) {
                    return result(1);
                }
                break;
            }
            case "/order/pre":
                res.add("preOrder", preOrder(cart));
                break;
            case "/order/add": {
                JsonArray entries = new JsonArray();
                for (JsonElement id : JsonParser.parseString(in).getAsJsonObject().getAsJsonArray("cartIds")) {
                    JsonObject entry = find(cart, "CartId", id.getAsString());
                    if (entry == null) {
                        return result(1);
                    }
                    entries.add(entry);
                }
                if (entries.isEmpty()) {
                    return result(1);
                }
                entries.forEach(cart::remove);
                String orderId = "o" + sSeq++;
                order = new JsonObject();
                order.add("preOrder", preOrder(entries));
                order.addProperty("status", "1");
                sOrders.put(orderId, order);
                res.addProperty("orderId", orderId);
                break;
            }
            case "/order":
                res.add("preOrder", order.get("preOrder"));
                break;
            case "/order/pay":
                res.addProperty("payStr", "out_trade_no=" + q.get("orderId") + "&total_amount="
                        + order.getAsJsonObject("preOrder").get("amoutTotal").getAsString());
                break;
            case "/order/update":
                order.addProperty("status", q.get("status"));
                break;
            case "/school":
                res.add("regionData", sData.get("schools"));
                break;
            case "/school/district":
                res.add("regionData", find(sData.getAsJsonArray("schools"), "id", q.get("schoolId")).get("districts"));
                break;
            case "/banner": {
                JsonArray list = sData.getAsJsonArray("banners").deepCopy();
                list.forEach(e -> e.getAsJsonObject().addProperty("ImagePath",
                        "http://" + host + "/img/" + e.getAsJsonObject().get("ImagePath").getAsString()));
                res.add("list", list);
                break;
            }
            default:
                return result(1);
        }
        return res;
    }

    private static JsonObject preOrder(JsonArray entries) {
        double total = 0;
        for (JsonElement e : entries) {
            total += e.getAsJsonObject().get("Price").getAsDouble() * e.getAsJsonObject().get("Num").getAsInt();
        }
        JsonObject pre = new JsonObject();
        pre.add("defaultAddress", sData.get("address"));
        pre.add("shoppingCartList", entries.deepCopy());
        pre.addProperty("amoutTotal", String.format(Locale.US, "%.2f", total));
        return pre;
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject result(int status) {
        JsonObject res = new JsonObject();
        res.addProperty("status", status);
        return res;
    }
}
