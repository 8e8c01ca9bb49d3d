package com.braverex.mobile.bms.batman.common.logging;

/**
 * Hands out the Logger of a tag.
 */
public class LoggerFactory {
    public static Logger getLogger(String name) {
        return new Logger(name);
    }
}
