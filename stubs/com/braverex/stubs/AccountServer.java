package com.braverex.stubs;

import com.braverex.stub.LocalServer;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import unnamed.ServerConfig;

/**
 * Stand-in for the app maker's account server, on the local HTTPS host. It keeps the accounts it
 * registers (number, password hash, trusted number, e-mail, device) and answers as the app reads
 * it: /account/register "result:1" (or "result:6" for a number already registered),
 * /account/login "result:1" with e-mail and trusted number when the hash matches (the account then
 * belongs to the device that logged in), else "result:0",
 * /account/check "result:0" unknown, "result:1" registered here, "result:2" registered on another
 * device, /account/changepass "result:1" once the old password (plain or hashed) matches (a new
 * password that comes hashed is kept as it is), /account/reset "result:1" when the number and
 * password hash match an account (the new password would go out by e-mail). It never grants a
 * licence (no date_end, no active).
 */
public final class AccountServer {
    /** The accounts by number: password hash, trusted number, e-mail, device. */
    static final Map<String, String[]> accounts = new HashMap<>();

    private AccountServer() {
    }

    /** Serves the account paths and points the app's account addresses at them. */
    public static void start() throws Exception {
        LocalServer.handle("/account/register", AccountServer::register);
        LocalServer.handle("/account/login", AccountServer::login);
        LocalServer.handle("/account/check", AccountServer::check);
        LocalServer.handle("/account/changepass", AccountServer::changePassword);
        LocalServer.handle("/account/reset", AccountServer::reset);
        String register = LocalServer.url("/account/register"), check = LocalServer.url("/account/check");
        ServerConfig.regUrlPrimary = ServerConfig.regUrlBackup = ServerConfig.regUrlDefault = register;
        ServerConfig.regUrlLocation = ServerConfig.regUrlVerifyFailure = register;
        ServerConfig.loginUrl = LocalServer.url("/account/login");
        ServerConfig.checkUrl = ServerConfig.backupCheckUrl = ServerConfig.statusUrl = ServerConfig.fptCheckUrl = check;
        ServerConfig.changePasswordUrl = ServerConfig.imeiCheckUrl = LocalServer.url("/account/changepass");
        ServerConfig.resetPasswordUrl = LocalServer.url("/account/reset");
    }

    /** The app's hash of a password. */
    static String hash(String password) throws IOException {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(("SALT_PREFIX" + password + "SALT_SUFFIX").getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static synchronized void register(HttpExchange exchange) throws IOException {
        Map<String, String> f = LocalServer.readForm(exchange);
        String user = f.getOrDefault("username", "");
        if (user.isEmpty() || f.getOrDefault("password", "").isEmpty()) {
            LocalServer.reply(exchange, "result:2\n");
        } else if (accounts.containsKey(user)) {
            LocalServer.reply(exchange, "result:6\n");
        } else {
            accounts.put(user, new String[]{f.get("password"), f.getOrDefault("emei", ""), f.getOrDefault("email", ""), f.getOrDefault("deviceImei", "")});
            LocalServer.reply(exchange, "result:1\n");
        }
    }

    private static synchronized void login(HttpExchange exchange) throws IOException {
        Map<String, String> f = LocalServer.readForm(exchange);
        String[] account = accounts.get(f.getOrDefault("username", ""));
        if (account == null || !account[0].equals(f.get("password"))) {
            LocalServer.reply(exchange, "result:0\n");
        } else {
            account[3] = f.getOrDefault("imei", account[3]);
            LocalServer.reply(exchange, "result:1\n" + (account[2].isEmpty() ? "" : "email:" + account[2] + "\n")
                    + (account[1].isEmpty() ? "" : "emei:" + account[1] + "\n"));
        }
    }

    private static synchronized void check(HttpExchange exchange) throws IOException {
        Map<String, String> f = LocalServer.readForm(exchange);
        String[] account = accounts.get(f.getOrDefault("username", ""));
        if (account == null) {
            LocalServer.reply(exchange, "result:0\n");
        } else {
            boolean here = account[3].isEmpty() || account[3].equals(f.getOrDefault("imei", ""));
            LocalServer.reply(exchange, "result:" + (here ? 1 : 2) + "\n" + (account[1].isEmpty() ? "" : "emei:" + account[1] + "\n"));
        }
    }

    private static synchronized void changePassword(HttpExchange exchange) throws IOException {
        Map<String, String> f = LocalServer.readForm(exchange);
        String[] account = accounts.get(f.getOrDefault("username", ""));
        String old = f.getOrDefault("password", ""), fresh = f.getOrDefault("newpassword", "");
        if (account == null || fresh.isEmpty() || !(account[0].equals(old) || account[0].equals(hash(old)))) {
            LocalServer.reply(exchange, "result:0\n");
        } else {
            account[0] = fresh.matches("[0-9a-f]{32}") ? fresh : hash(fresh);
            LocalServer.reply(exchange, "result:1\n");
        }
    }

    private static synchronized void reset(HttpExchange exchange) throws IOException {
        Map<String, String> f = LocalServer.readForm(exchange);
        String[] account = accounts.get(f.getOrDefault("username", ""));
        boolean match = account != null && account[0].equals(f.get("password"));
        LocalServer.reply(exchange, "result:" + (match ? 1 : 0) + "\n");
    }
}
