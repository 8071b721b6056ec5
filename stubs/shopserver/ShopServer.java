package shopserver;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/**
 * Stand-in for the shop's server: an HTTP server on loopback serving the app's ApiService from
 * state it keeps, loaded from shop-data.json. An unknown id answers status 1.
 */
public final class ShopServer {
    private static final String DIR = "stubs/shopserver/";
    private static final Map<String, JsonObject> sOrders = new HashMap<>();
    private static HttpServer sServer;
    private static JsonObject sData;
    private static int sSeq = 100; // ids stay unique across reloads

    // starts once; each call reloads the data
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

    private static synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        byte[] body;
        if (uri.getPath().startsWith("/img/")) {
            body = Files.readAllBytes(Paths.get(DIR, uri.getPath()));
        } else {
            Map<String, String> q = new HashMap<>();
            for (String kv : uri.getQuery() == null ? new String[0] : uri.getQuery().split("&")) {
                q.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            JsonObject res = new JsonObject();
            try {
                answer(uri.getPath(), q, new String(ex.getRequestBody().readAllBytes(), "UTF-8"), res,
                        "http://" + ex.getRequestHeaders().getFirst("Host") + "/img/");
                res.addProperty("status", 0);
            } catch (RuntimeException e) {
                res = new JsonObject();
                res.addProperty("status", 1);
            }
            body = res.toString().getBytes("UTF-8");
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void answer(String path, Map<String, String> q, String in, JsonObject res, String images) {
        JsonArray cart = sData.getAsJsonArray("cart");
        JsonArray shops = sData.getAsJsonArray("shops");
        JsonObject order = sOrders.get(q.get("orderId"));
        switch (path) {
            case "/goods":
                find(shops, "ShopId", q.get("shopId")).entrySet().forEach(e -> res.add(e.getKey(), e.getValue()));
                res.add("cartNum", preOrder(cart).get("num"));
                break;
            case "/cart":
                res.add("shoppingcartList", cart);
                break;
            case "/cart/add": {
                JsonObject entry = find(cart, "ProductId", q.get("productId"));
                for (int i = 0; entry == null && i < shops.size(); i++) {
                    entry = find(shops.get(i).getAsJsonObject().getAsJsonArray("ShopProductList"), "ProductId", q.get("productId"));
                    if (entry != null) {
                        entry = entry.deepCopy();
                        entry.addProperty("CartId", "c" + sSeq++);
                        entry.addProperty("Num", 0);
                        cart.add(entry);
                    }
                }
                entry.addProperty("Num", entry.get("Num").getAsInt() + 1);
                break;
            }
            case "/cart/update": {
                JsonObject entry = find(cart, "CartId", q.get("cartId"));
                entry.addProperty("Num", Integer.parseInt(q.get("num")));
                if (entry.get("Num").getAsInt() <= 0) {
                    cart.remove(entry);
                }
                break;
            }
            case "/order/pre":
                res.add("preOrder", preOrder(cart));
                break;
            case "/order/add": {
                JsonArray entries = new JsonArray();
                for (JsonElement id : JsonParser.parseString(in).getAsJsonObject().getAsJsonArray("cartIds")) {
                    entries.add(Objects.requireNonNull(find(cart, "CartId", id.getAsString())));
                }
                if (entries.isEmpty()) {
                    throw new IllegalArgumentException("no cart ids");
                }
                entries.forEach(cart::remove);
                order = new JsonObject();
                order.add("preOrder", preOrder(entries));
                order.addProperty("status", "1");
                res.addProperty("orderId", "o" + sSeq);
                sOrders.put("o" + sSeq++, order);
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
            case "/banner":
                res.add("list", sData.get("banners").deepCopy());
                res.getAsJsonArray("list").forEach(e -> e.getAsJsonObject().addProperty("ImagePath",
                        images + e.getAsJsonObject().get("ImagePath").getAsString()));
                break;
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private static JsonObject preOrder(JsonArray entries) {
        int num = 0;
        double total = 0;
        for (JsonElement e : entries) {
            num += e.getAsJsonObject().get("Num").getAsInt();
            total += e.getAsJsonObject().get("Price").getAsDouble() * e.getAsJsonObject().get("Num").getAsInt();
        }
        JsonObject pre = new JsonObject();
        pre.add("defaultAddress", sData.get("address"));
        pre.add("shoppingCartList", entries.deepCopy());
        pre.addProperty("amoutTotal", String.format(Locale.US, "%.2f", total));
        pre.addProperty("num", num);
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
}
