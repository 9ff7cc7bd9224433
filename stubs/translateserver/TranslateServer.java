/*
 * A stand-in for the Yandex translation server (translate.yandex.net), which cannot be reached here.
 * It answers POST /api/v1.5/tr.json/translate?lang=..&text=..&key=.. by running Debian's Apertium
 * (en-es and es-en only) and replies with JSON {code, lang, text:[...]} like the real service.
 */
package translateserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Answers without checking the key parameter, unlike the real service, which rejects a missing or
 * invalid key with code 401. A repeated text parameter keeps only its last value here, so the
 * reply always holds one translation, while the real service translates each text parameter
 * separately. Only the two directions in PAIRS are served.
 */
public class TranslateServer {
    private static final Map<String, String> PAIRS = new HashMap<>();
    static {
        PAIRS.put("en-es", "eng-spa");
        PAIRS.put("es-en", "spa-eng");
    }

    private final HttpServer server;

    private TranslateServer(HttpServer server) {
        this.server = server;
    }

    public static TranslateServer start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/api/v1.5/tr.json/translate", TranslateServer::handle);
            server.start();
            return new TranslateServer(server);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String lang = query.get("lang");
        String text = query.get("text");
        Map<String, Object> reply = new LinkedHashMap<>();
        int status = 200;
        if (!PAIRS.containsKey(lang)) {
            status = 400;
            reply.put("code", 501);
            reply.put("message", "The specified translation direction is not supported");
        } else if (text == null) {
            status = 400;
            reply.put("code", 502);
            reply.put("message", "Invalid parameter: text");
        } else {
            reply.put("code", 200);
            reply.put("lang", lang);
            reply.put("text", Collections.singletonList(apertium(PAIRS.get(lang), text)));
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return query;
    }

    private static String apertium(String mode, String text) throws IOException {
        Process process = new ProcessBuilder("apertium", "-u", mode)
                .redirectError(ProcessBuilder.Redirect.INHERIT).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stdout = process.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = stdout.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
    }

    public static void main(String[] args) {
        TranslateServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println(server.baseUrl());
    }
}
