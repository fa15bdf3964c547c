/*
 * Filters and prints the SDK's log lines. Every public method picks a priority and a force flag
 * and passes them to print, which drops a message below the current level unless it is forced. The
 * level is a single static volatile value, so a setLevel call on any thread applies to later calls
 * on all threads.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/**
 * The SDK's tagged logging over android.util.Log. A message below the log level that the host set is
 * dropped, unless it is logged with force.
 */
public final class LeveledLog {
    /**
     * Starts at INFO, so debug-level calls print nothing until setLevel lowers the level, except
     * those made with force.
     */
    private static volatile int level = Log.INFO;

    private LeveledLog() {
    }

    static void setLevel(int logLevel) {
        level = logLevel;
    }

    public static void debug(String tag, String message) {
        print(Log.DEBUG, tag, message, null, false);
    }

    public static void info(String tag, String message) {
        print(Log.INFO, tag, message, null, false);
    }

    public static void warn(String tag, String message) {
        print(Log.WARN, tag, message, null, false);
    }

    public static void error(String tag, String message) {
        print(Log.ERROR, tag, message, null, false);
    }

    public static void error(String tag, String message, Throwable error) {
        print(Log.ERROR, tag, message, error, false);
    }

    /**
     * Every log overload uses DEBUG, so only the force flag gets them past the default INFO level.
     */
    public static void log(String tag, String message) {
        print(Log.DEBUG, tag, message, null, false);
    }

    public static void log(String tag, String message, Throwable error) {
        print(Log.DEBUG, tag, message, error, false);
    }

    public static void log(String tag, String message, boolean force) {
        print(Log.DEBUG, tag, message, null, force);
    }

    public static void log(String tag, String message, Throwable error, boolean force) {
        print(Log.DEBUG, tag, message, error, force);
    }

    /**
     * The parts are joined without a separator; for example, message a and detail b log as ab.
     */
    public static void log(String tag, String message, String detail, boolean force) {
        print(Log.DEBUG, tag, message + detail, null, force);
    }

    public static void logWithDetails(String tag, String message, String name, String detail, boolean force) {
        print(Log.DEBUG, tag, message + name + detail, null, force);
    }

    public static void logError(String tag, String message) {
        print(Log.ERROR, tag, message, null, false);
    }

    public static void logException(String tag, String message, Throwable error) {
        print(Log.ERROR, tag, message, error, false);
    }

    /**
     * detail goes through string concatenation, so a null detail prints as null.
     */
    public static void logInfo(String tag, String message, Object detail) {
        print(Log.INFO, tag, message + detail, null, false);
    }

    public static void logWarning(String tag, String message) {
        print(Log.WARN, tag, message, null, false);
    }

    /**
     * Uses ERROR with force, so it prints at any level.
     */
    public static void report(String tag, String message) {
        print(Log.ERROR, tag, message, null, true);
    }

    private static void print(int priority, String tag, String message, Throwable error, boolean force) {
        // For example, with the level at INFO (4), a DEBUG call (3) returns here unless forced,
        // while a WARN call (5) prints.
        if (priority < level && !force) {
            return;
        }
        // With a throwable, the message is followed by a newline and the throwable's full stack
        // trace.
        Log.println(priority, tag, error == null ? message : message + '\n' + Log.getStackTraceString(error));
    }
}
