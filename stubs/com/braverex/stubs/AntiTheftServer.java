package com.braverex.stubs;

import com.braverex.stub.LocalServer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ServerConfig;

/**
 * Stand-in, on the local HTTPS host, for the two anti-theft paths of the app maker's server:
 * /antitheft/pushid keeps the push (GCM) id a device registers for its account (username,
 * password hash, reg_id) and answers "result:1", or "result:0" when a field is missing;
 * /antitheft/trustednumber keeps the trusted number ("emei") an account sets (username, password,
 * imei) and answers "result:1", or "result:0" when a field is missing; an account the account
 * stand-in knows gets the new trusted number there too. No push message is ever sent from here.
 */
public final class AntiTheftServer {
    /** The push id registered per account. */
    public static final Map<String, String> pushIds = new ConcurrentHashMap<>();
    /** The trusted number set per account. */
    public static final Map<String, String> trustedNumbers = new ConcurrentHashMap<>();

    private AntiTheftServer() {
    }

    /** Serves the paths and points ServerConfig.gcmIdUrl and changePhoneUrl at them. */
    public static void start() throws Exception {
        LocalServer.handle("/antitheft/pushid", AntiTheftServer::pushId);
        LocalServer.handle("/antitheft/trustednumber", AntiTheftServer::trustedNumber);
        ServerConfig.gcmIdUrl = LocalServer.url("/antitheft/pushid");
        ServerConfig.changePhoneUrl = LocalServer.url("/antitheft/trustednumber");
    }

    private static void pushId(HttpExchange exchange) throws IOException {
        Map<String, String> f = LocalServer.readForm(exchange);
        if (f.getOrDefault("username", "").isEmpty() || f.getOrDefault("password", "").isEmpty()
                || f.getOrDefault("reg_id", "").isEmpty()) {
            LocalServer.reply(exchange, "result:0\n");
            return;
        }
        pushIds.put(f.get("username"), f.get("reg_id"));
        LocalServer.reply(exchange, "result:1\n");
    }

    private static void trustedNumber(HttpExchange exchange) throws IOException {
        Map<String, String> f = LocalServer.readForm(exchange);
        String user = f.getOrDefault("username", "");
        if (user.isEmpty() || f.getOrDefault("password", "").isEmpty() || f.getOrDefault("emei", "").isEmpty()) {
            LocalServer.reply(exchange, "result:0\n");
            return;
        }
        trustedNumbers.put(user, f.get("emei"));
        synchronized (AccountServer.class) {
            String[] account = AccountServer.accounts.get(user);
            if (account != null) {
                account[1] = f.get("emei");
            }
        }
        LocalServer.reply(exchange, "result:1\n");
    }
}
