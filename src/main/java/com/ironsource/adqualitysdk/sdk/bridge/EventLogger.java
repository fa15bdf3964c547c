package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import org.json.JSONObject;

/** Debug sink of the events the SDK hears in test mode: each goes to the log under the app's package name. */
final class EventLogger {

    private EventLogger() {
    }

    static void log(Context context, String key, JSONObject event) {
        LeveledLog.log(context.getPackageName(), key + ": " + event, true);
    }
}
