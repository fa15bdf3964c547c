package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * The SDK's internal error reporting: each report is logged, with its error id, params and error.
 */
public final class ErrorReporter {

    private ErrorReporter() {
    }

    public static void report(String tag, String message, Throwable error) {
        report(tag, message, null, error, null, false);
    }

    public static void report(String tag, String message, Throwable error, boolean force) {
        report(tag, message, null, error, null, force);
    }

    // The two further flags of the callers have no meaning for a report that is only logged.
    public static void report(String tag, String message, Throwable error, boolean force, boolean flag2, boolean flag3) {
        report(tag, message, null, error, null, force);
    }

    public static void report(String tag, String message, String errorId, Throwable error) {
        report(tag, message, errorId, error, null, false);
    }

    // A message that a page or a script sends as an error report.
    public static void reportEvent(String tag, String message, String errorId, String detail) {
        // The detail is appended right after the message with no separator, and the report is
        // always forced.
        report(tag, message + detail, errorId, null, null, true);
    }

    public static void report(String tag, String message, String errorId, Throwable error, JSONObject params, boolean force) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        StringBuilder text = new StringBuilder(String.valueOf(message));
        // Example: message "Timeout", id "E1" and params {"a":1} are logged as Timeout [E1]
        // {"a":1}.
        if (errorId != null) {
            text.append(" [").append(errorId).append(']');
        }
        if (params != null) {
            text.append(' ').append(params);
        }
        // When there is an error the last log flag is always true; otherwise it is force.
        if (error != null) {
            LeveledLog.log(tag, text.toString(), error, true);
        } else {
            LeveledLog.log(tag, text.toString(), force);
        }
    }
}
