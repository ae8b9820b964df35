/*
 * Stand-in for the app maker's servers, which can't be had here: the "more apps" list
 * (POST index.php with the form field account_name, answered in the app's JSON shape) and the
 * remote config values that SplashScreen fetches (GET remote-config?namespace=...). Both answer
 * from the data files beside this class (more_apps.json, remote_config.json). It listens on this
 * machine only; the app is pointed at it by the remote config URL setting
 * (RemoteConfigClient.serverUrl, system property textmessages.remote_config_url), and the
 * remote config value moreAppUrl points the more-apps client at it.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class AppServer {
    private static final Gson GSON = new Gson();
    private final HttpServer server;
    private final JsonObject moreApps;
    private final JsonObject remoteConfig;

    private AppServer(HttpServer server) {
        this.server = server;
        this.moreApps = load("more_apps.json");
        this.remoteConfig = load("remote_config.json");
        server.createContext("/index.php", this::moreApps);
        server.createContext("/remote-config", this::remoteConfig);
    }

    /** Starts on the loopback address; port 0 takes any free port. */
    public static AppServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        AppServer appServer = new AppServer(server);
        server.start();
        return appServer;
    }

    public String baseUrl() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonObject load(String name) {
        try (InputStream in = AppServer.class.getResourceAsStream(name)) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException("Can't read " + name, e);
        }
    }

    /** POST index.php, account_name=...: that account's apps under DATA, with a MESSAGE. */
    private void moreApps(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer(exchange, 405, message("POST only"));
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String account = form(body).get("account_name");
        if (account == null || account.isEmpty()) {
            answer(exchange, 400, message("account_name is required"));
            return;
        }
        JsonObject accounts = moreApps.getAsJsonObject("accounts");
        JsonArray apps = accounts.has(account) ? accounts.getAsJsonArray(account) : new JsonArray();
        JsonObject reply = message(apps.size() == 0 ? "No apps for " + account : "Success");
        reply.add("DATA", apps);
        answer(exchange, 200, reply);
    }

    /** GET remote-config?namespace=...: that namespace's values under "entries". */
    private void remoteConfig(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String namespace = form(query == null ? "" : query).get("namespace");
        if (namespace == null || !remoteConfig.has(namespace)) {
            answer(exchange, 404, message("Unknown namespace " + namespace));
            return;
        }
        JsonObject entries = remoteConfig.getAsJsonObject(namespace).deepCopy();
        // "{server}" in a value stands for this server's own address.
        for (String key : entries.keySet()) {
            String value = entries.get(key).getAsString();
            entries.addProperty(key, value.replace("{server}", baseUrl()));
        }
        JsonObject reply = new JsonObject();
        reply.add("entries", entries);
        answer(exchange, 200, reply);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static JsonObject message(String text) {
        JsonObject reply = new JsonObject();
        reply.addProperty("MESSAGE", text);
        return reply;
    }

    private static void answer(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server until the process ends: java localserver.AppServer [port]. */
    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving on " + server.baseUrl());
    }
}
