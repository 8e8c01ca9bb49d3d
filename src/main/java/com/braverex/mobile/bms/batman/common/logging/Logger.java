/*
 * Writes tagged log lines through BmsUtils.logTagged, gated by one static switch that every Logger
 * instance shares. Each level method takes either a finished message or a pattern plus arguments,
 * which toMessage formats before the call reaches _log. The overloads taking a Throwable pass its
 * stack trace, captured as text by getStacktrace, as the second pattern argument. _log maps the
 * Android level constant to a level name and prefixes the instance name.
 */
package com.braverex.mobile.bms.batman.common.logging;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.MessageFormat;

import unnamed.BmsUtils;

/**
 * Printing debug information.
 *
 */
public class Logger {
    /**
     * Static, so setting it affects every Logger at once; false by default, which silences all
     * levels, error included.
     */
    public static boolean isEnableLog = false;

    /** Name prefixed to every log line. */
    private String name;


    public Logger(String name) {
        this.name = name;
    }

    //=========================================================================================================

    public void debug(String message) {
        _log(Log.DEBUG, message);
    }

    public void debug(String pattern, Object... param) {
        debug(toMessage(pattern, param));
    }

    //=========================================================================================================

    public void info(String message) {
        _log(Log.INFO, message);
    }

    public void info(String pattern, Object... param) {
        info(toMessage(pattern, param));
    }

    public void info(String message, Throwable e) {
        // The caller's message is passed as argument {0}, not as the pattern, so braces or quotes
        // inside it are not interpreted by MessageFormat.
        info("{0}. \nMore information:\n{1}", message, getStacktrace(e));
    }

    //=========================================================================================================

    public void warn(String message) {
        _log(Log.WARN, message);
    }

    public void warn(String pattern, Object... param) {
        warn(toMessage(pattern, param));
    }

    public void warn(String message, Throwable e) {
        warn("{0}. \nMore information:\n{1}", message, getStacktrace(e));
    }

    //=========================================================================================================

    public void error(String message) {
        _log(Log.ERROR, message);
    }

    public void error(String pattern, Object... param) {
        error(toMessage(pattern, param));
    }

    public void error(String message, Throwable e) {
        error("{0}. \nMore information:\n{1}", message, getStacktrace(e));
    }

    //=========================================================================================================

    private static final String[] LOG_LEVELS = {"", "", "VERBOSE", "DEBUG", "INFO", "WARN", "ERROR", "ASSERT"};


    //=========================================================================================================

    /**
     * Generates log message with {@code MessageFormat.format}
     *
     * @param pattern original message
     * @param param   parameters
     * @return message has formatted
     */
    private String toMessage(String pattern, Object... param) {
        try {
            // MessageFormat treats single quotes as escapes, so an apostrophe in the pattern is
            // dropped unless doubled.
            return MessageFormat.format(pattern, param);
        } catch (Exception e) {
            // Reached when MessageFormat rejects the pattern: for example "id={}" with argument 7
            // throws because the braces hold no index, and this fallback then yields "id=7".
            for (Object sub : param) {
                pattern = pattern.replace("{}", String.valueOf(sub));
            }
            return pattern;
        }
    }

    /**
     * Constructs stacktrace string of an exception.
     *
     * @param t exception will be printed out stacktrace
     * @return Stacktrace string
     */
    private String getStacktrace(Throwable t) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        // Flushing moves anything the PrintWriter still holds into the StringWriter before its
        // text is read.
        pw.flush();
        return String.valueOf(sw.toString());
    }

    public void trace(String message) {
        _log(Log.VERBOSE, message);
    }

    /**
     * Printing log to logcat
     *
     * @param level level
     * @param message any thing
     */
    private void _log(int level, String message) {
        if (isEnableLog) {
            new StringBuilder().append(name).append("\t").append(message);
            // LOG_LEVELS is indexed by the Android level constant itself, which is why its first
            // two entries are padding: Log.WARN is 5, giving the tag "AntiTheft\tWARN".
            BmsUtils.logTagged("AntiTheft\t" + LOG_LEVELS[level], name + "\t" + message);
        }
    }

}
