package com.braverex.stubs;

import com.braverex.stub.LocalServer;

import unnamed.ServerConfig;

/**
 * Stand-in for the maker's update server, on the local HTTPS host. /update/version answers the
 * version published here ("version:0" while none is), so the app, newer than that, hears it is up
 * to date; /update/rules offers no new spam rules or heuristics (an empty answer); /update/notice
 * answers the notice published here ("result::1||content::<text>||", "result::0||" while none is:
 * the closing "||" keeps the line end the app reads after the answer out of the last field).
 */
public final class UpdateServer {
    /** The app version this server offers; none unless a caller publishes one. */
    public static volatile String publishedVersion = "0";
    /** The notice this server gives with a newer version; none unless a caller publishes one. */
    public static volatile String publishedNotice;

    private UpdateServer() {
    }

    public static void start() throws Exception {
        LocalServer.handle("/update/version", exchange -> LocalServer.reply(exchange, "version:" + publishedVersion + "\n"));
        LocalServer.handle("/update/rules", exchange -> LocalServer.reply(exchange, ""));
        LocalServer.handle("/update/notice", exchange -> {
            String notice = publishedNotice;
            LocalServer.reply(exchange, notice == null ? "result::0||" : "result::1||content::" + notice + "||");
        });
        ServerConfig.versionCheckUrl = LocalServer.url("/update/version");
        ServerConfig.updateUrl = LocalServer.url("/update/rules");
        ServerConfig.noticeUrl = LocalServer.url("/update/notice");
    }
}
