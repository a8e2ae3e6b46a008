/*
 * Stand-in for the app's config and content servers: a small HTTP server on this machine.
 * GET config/v2/get-config answers the hosts, each pointing back at this server. GET <endpoint>
 * answers from stubs/data/<endpoint>.json, an object keyed by the request's id parameter: a list
 * comes back as {"status":"success","data":[...]} (with max_content_id above 0, only the items whose
 * id is below it), an object as it is; an unknown key gives {"status":"failure"}. GET pdf/<id>/<file>
 * answers the file stubs/data/pdf/<id>/<file>. A POST (the stats
 * upload) is kept in memory and answered with success.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentServer {

    public static final int PORT = 8081;
    private static final String[] HOST_KEYS = {"translater_host", "host_fastresult", "host_stats_view"};
    private static final String[] ID_PARAMS = {"id", "ids", "ids_array", "id_array", "parent_id", "category_id"};
    /** Bodies of the POST requests received, in order. */
    public static final List<String> received = new ArrayList<>();
    private static HttpServer server;

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("Content server on http://127.0.0.1:" + PORT + "/");
    }

    /** Starts the server once; when the port stays served by another process, leaves it to that one. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        // the port may still be held for a moment by a test JVM that is exiting
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (BindException alreadyRunning) {
                if (attempt == 300) {
                    return;
                }
                try {
                    new java.util.concurrent.CountDownLatch(1).await(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
        server.createContext("/", ContentServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body;
        int code = 200;
        String endpoint = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = read(exchange.getRequestBody());
            params.putAll(parse(form));
            synchronized (received) {
                received.add(endpoint + "?" + form);
            }
            body = "{\"status\":\"success\"}";
        } else if (endpoint.equals("config/v2/get-config")) {
            JsonObject hosts = new JsonObject();
            for (String key : HOST_KEYS) {
                hosts.addProperty(key, "http://127.0.0.1:" + PORT + "/");
            }
            JsonObject config = new JsonObject();
            config.add("hosts", hosts);
            body = config.toString();
        } else if (endpoint.matches("pdf/[0-9]+/[A-Za-z0-9_-]+\\.pdf")) {
            Path file = Paths.get("stubs", "data", endpoint);
            byte[] bytes = Files.exists(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            return;
        } else {
            Path file = Paths.get("stubs", "data", endpoint + ".json");
            if (!endpoint.matches("[a-z0-9-]+") || !Files.exists(file)) {
                code = 404;
                body = "{\"status\":\"failure\"}";
            } else {
                body = answer(JsonParser.parseString(Files.readString(file)).getAsJsonObject(), params);
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String answer(JsonObject data, Map<String, String> params) {
        JsonElement found = null;
        for (String name : ID_PARAMS) {
            if (params.containsKey(name) && data.has(params.get(name))) {
                found = data.get(params.get(name));
                break;
            }
        }
        if (found == null) {
            return "{\"status\":\"failure\"}";
        }
        if (found.isJsonObject()) {
            return found.toString();
        }
        long max = params.containsKey("max_content_id") ? Long.parseLong(params.get("max_content_id")) : 0;
        JsonArray items = new JsonArray();
        for (JsonElement item : found.getAsJsonArray()) {
            if (max <= 0 || !item.getAsJsonObject().has("id") || item.getAsJsonObject().get("id").getAsLong() < max) {
                items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("status", "success");
        result.add("data", items);
        return result.toString();
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
