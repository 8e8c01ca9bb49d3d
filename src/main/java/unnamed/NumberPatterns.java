package unnamed;

/**
 * Decoded values that CallFilter caches on first use: the built-in whitelist and the content
 * marker of messages that are never brand messages.
 */
public final class NumberPatterns {
    public static String defaultWhiteList;
    public static String contentMarker;
}
