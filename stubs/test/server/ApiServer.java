// Stand-in for the app's API server (not reachable here): serves stubs/api.json on loopback.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    public static final List<String> REQUESTS = new CopyOnWriteArrayList<>();
    private static HttpServer server;

    // Starts once; points the app at it through "api.url".
    public static synchronized void start() throws IOException {
        if (server == null) {
            JsonObject data = new Gson().fromJson(new FileReader("stubs/api.json", StandardCharsets.UTF_8), JsonObject.class);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/api/", exchange -> {
                URI uri = exchange.getRequestURI();
                REQUESTS.add(uri.toString());
                Map<String, String> query = new HashMap<>();
                for (String pair : String.valueOf(uri.getQuery()).split("&")) {
                    query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
                }
                JsonElement body = answer(data, uri.getPath().substring(5), query);
                byte[] bytes = String.valueOf(body).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
        }
        System.setProperty("api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/");
    }

    // Index: a node's posts (node 0: all), ten a page.
    private static JsonObject answer(JsonObject data, String call, Map<String, String> query) {
        JsonObject body = new JsonObject();
        if (call.equals("about") || call.equals("contact")) {
            body.add(call, data.get(call));
            return body;
        }
        int node = Integer.parseInt(query.getOrDefault("node", "0"));
        int skip = Integer.parseInt(query.getOrDefault("page", "1")) * 10 - 10;
        JsonArray posts = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("post")) {
            JsonObject post = element.getAsJsonObject();
            if (call.equals("post") && post.get("id").getAsString().equals(query.get("id"))) {
                body.add("detail", post);
                return body;
            }
            if (call.equals("index") && (node == 0 || post.get("nodeid").getAsInt() == node) && skip-- <= 0 && posts.size() < 10
                    || call.equals("search") && post.get("title").getAsString().contains(query.get("keyword"))) {
                posts.add(post);
            }
        }
        body.add("node", data.get("node"));
        body.add("post", posts);
        return call.equals("index") || call.equals("search") ? body : null;
    }
}
