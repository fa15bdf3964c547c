package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

/**
 * How touch capture treats an activity: one whose code lies outside the app's package (an ad network's) is
 * excluded from listener wrapping and gets the see-through overlay; a live activity of the app gets touch listeners.
 */
final class ActivityPolicy {
    private static ActivityPolicy instance;

    private ActivityPolicy() {
    }

    static synchronized ActivityPolicy getInstance() {
        if (instance == null) {
            instance = new ActivityPolicy();
        }
        return instance;
    }

    boolean isExcluded(Activity activity) {
        // The class name must start with the package name plus a dot. For package com.app,
        // com.app.Main belongs to the app, while com.appx.Main is excluded. Null is never
        // excluded.
        return activity != null && !activity.getClass().getName().startsWith(activity.getPackageName() + ".");
    }

    boolean isAllowed(Activity activity) {
        // A finishing activity gets no touch listeners, and neither does null.
        return activity != null && !activity.isFinishing();
    }

    /**
     * A string value read from a config object.
     */
    static final class JsonValue {
        final String value;

        private JsonValue(String value) {
            this.value = value;
        }

        static JsonValue of(String value) {
            return new JsonValue(value);
        }
    }
}
