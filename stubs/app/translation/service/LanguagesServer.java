// Stand-in for the languages service that NetworkUtils calls, which can't be reached from here:
// a small HTTP server on loopback. It answers proxy?url=...languages/?target=<code> with
// {"data":{"languages":[{"language":code,"name":name}...]}}, the names given by java.util.Locale
// in the target language, and 400 for a target that Locale does not know.
package app.translation.service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

public final class LanguagesServer {
    private final HttpServer server;

    private LanguagesServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free loopback port. */
    public static LanguagesServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/proxy", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String query = String.valueOf(exchange.getRequestURI().getQuery());
                String target = query.substring(query.lastIndexOf("target=") + "target=".length());
                byte[] body;
                int status = 200;
                try {
                    body = languages(target).getBytes(StandardCharsets.UTF_8);
                } catch (IllegalArgumentException | JSONException e) {
                    status = 400;
                    body = String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
        return new LanguagesServer(server);
    }

    private static String languages(String target) throws JSONException {
        if (!isKnownLanguage(target)) {
            throw new IllegalArgumentException("Invalid target language: " + target);
        }
        Locale display = new Locale(target);
        JSONArray list = new JSONArray();
        for (String code : Locale.getISOLanguages()) {
            String name = new Locale(code).getDisplayLanguage(display);
            if (!name.equals(code)) {
                list.put(new JSONObject().put("language", code).put("name", name));
            }
        }
        return new JSONObject().put("data", new JSONObject().put("languages", list)).toString();
    }

    private static boolean isKnownLanguage(String code) {
        return Arrays.asList(Locale.getISOLanguages()).contains(code);
    }

    /** The base URL to give NetworkUtils, e.g. http://127.0.0.1:40123/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }
}
