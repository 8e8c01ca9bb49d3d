package com.braverex.stubs;

import com.braverex.stub.LocalServer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the maker's online scan server (OnlineScanThread posts package_name, signature,
 * permission, MD5 and ggplayflag as a form): it answers "result:" with the verdict its own list
 * holds for the posted MD5 (100, 200, 300 or 400), else 000, clean. The list starts empty.
 */
public final class ScanServer {
    private static final Map<String, String> verdicts = new ConcurrentHashMap<>();

    private ScanServer() {
    }

    /** Serves the scan path on the local stand-in host; the address it returns goes to ServerConfig.scanUrl. */
    public static String start() throws Exception {
        LocalServer.handle("/scan", exchange -> {
            String md5 = LocalServer.readForm(exchange).get("MD5");
            LocalServer.reply(exchange, "result:" + (md5 == null ? "000" : verdicts.getOrDefault(md5, "000")) + "\n");
        });
        return LocalServer.url("/scan");
    }

    /** Lists a file hash as bad, with the verdict code the server gives it. */
    public static void addBadHash(String md5, String verdict) {
        verdicts.put(md5, verdict);
    }

    public static void clear() {
        verdicts.clear();
    }
}
