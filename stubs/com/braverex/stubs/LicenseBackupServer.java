package com.braverex.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in, on 127.0.0.1, for the app maker's licence and phone-data backup servers.
 * Licence paths always refuse: /license/check and /license/renew answer "result:0", /license/key
 * answers "result:3" (key not accepted), /license/customer answers "result:0" (nothing stored).
 * Backup paths do the real work: /backup/upload stores the multipart "file" under the account
 * (username, password), "typebak" and "filename"; /backup/download answers "filename:base64" for a
 * stored file of the same account, or nothing. /safebox/upload and /safebox/download do the same
 * for the safe box, whose download names no file and gets all of its kind (SMS, CLG, CTS).
 */
public final class LicenseBackupServer {
    private final HttpServer server;
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<String, String> passwords = new HashMap<String, String>();
    /** The form fields of the last licence request, for whoever started the server. */
    public volatile Map<String, String> lastLicenseRequest;

    private LicenseBackupServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/license/", this::license);
        server.createContext("/backup/upload", this::upload);
        server.createContext("/backup/download", this::download);
        server.createContext("/safebox/upload", this::upload);
        server.createContext("/safebox/download", this::download);
        server.start();
    }

    public static LicenseBackupServer start() throws IOException {
        return new LicenseBackupServer();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void stop() {
        server.stop(0);
    }

    private void license(HttpExchange exchange) throws IOException {
        lastLicenseRequest = form(new String(read(exchange), StandardCharsets.UTF_8));
        reply(exchange, exchange.getRequestURI().getPath().endsWith("/key") ? "result:3\n" : "result:0\n");
    }

    private synchronized void upload(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), read(exchange));
        String user = text(parts.get("username"));
        String password = text(parts.get("password"));
        if (user.isEmpty() || parts.get("file") == null
                || (passwords.containsKey(user) && !passwords.get(user).equals(password))) {
            reply(exchange, "result:0\n");
            return;
        }
        passwords.put(user, password);
        files.put(user + "/" + text(parts.get("typebak")) + "/" + text(parts.get("filename")), parts.get("file"));
        reply(exchange, "result:1\n");
    }

    /** A request with no filename (the safe box's) gets every file stored of its kind. */
    private synchronized void download(HttpExchange exchange) throws IOException {
        Map<String, String> f = form(new String(read(exchange), StandardCharsets.UTF_8));
        String user = f.getOrDefault("username", "");
        String prefix = user + "/" + f.get("typebak") + "/";
        StringBuilder answer = new StringBuilder();
        if (passwords.containsKey(user) && passwords.get(user).equals(f.getOrDefault("password", ""))) {
            for (Map.Entry<String, byte[]> file : files.entrySet()) {
                String name = file.getKey().substring(file.getKey().lastIndexOf('/') + 1);
                if (file.getKey().startsWith(prefix) && (!f.containsKey("filename") || name.equals(f.get("filename")))) {
                    answer.append(name).append(':').append(Base64.getEncoder().encodeToString(file.getValue())).append('\n');
                }
            }
        }
        reply(exchange, answer.toString());
    }

    private static String text(byte[] value) {
        return value == null ? "" : new String(value, StandardCharsets.UTF_8);
    }

    private static byte[] read(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** Splits a multipart/form-data body into its named parts. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<String, byte[]>();
        if (contentType == null || !contentType.contains("boundary=")) {
            return parts;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(headerEnd + 4, part.length() - 2);
            parts.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
