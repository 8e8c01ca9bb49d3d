package com.braverex.stubs;

import com.braverex.stub.LocalServer;

import unnamed.ServerConfig;

/**
 * Stand-in for the maker's update server, on the local HTTPS host. /update/version answers the
 * version published here ("version:0" while none is), so the app, newer than that, hears it is up
 * to date; /update/rules offers no new spam rules or heuristics (an empty answer).
 */
public final class UpdateServer {
    /** The app version this server offers; none unless a caller publishes one. */
    public static volatile String publishedVersion = "0";

    private UpdateServer() {
    }

    public static void start() throws Exception {
        LocalServer.handle("/update/version", exchange -> LocalServer.reply(exchange, "version:" + publishedVersion + "\n"));
        LocalServer.handle("/update/rules", exchange -> LocalServer.reply(exchange, ""));
        ServerConfig.versionCheckUrl = LocalServer.url("/update/version");
        ServerConfig.updateUrl = LocalServer.url("/update/rules");
    }
}
