/*
 * Wraps one private SharedPreferences file by name. Missing keys read as 0 or null, and writes and
 * removals go through apply(), so they are saved asynchronously.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;

/** The app's shared preferences under one name. */
final class PreferenceStore {
    private final SharedPreferences preferences;

    PreferenceStore(Context context, String name) {
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    final int getInt(String key) {
        // A missing key reads as 0, the same as a stored zero.
        return this.preferences.getInt(key, 0);
    }

    final String getString(String key) {
        return this.preferences.getString(key, null);
    }

    final void putString(String key, String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    final void remove(String key) {
        this.preferences.edit().remove(key).apply();
    }

    // Up to limit string entries whose key starts with prefix.
    final AbstractMap<String, String> getEntries(String prefix, int limit) {
        HashMap<String, String> entries = new HashMap<>();
        for (Map.Entry<String, ?> entry : this.preferences.getAll().entrySet()) {
            // The size check comes before the key test, so the loop stops once limit entries are
            // kept; a limit of 0 or less yields an empty map.
            if (entries.size() >= limit) {
                break;
            }
            // Non-string values under a matching key are skipped; when more than limit keys match,
            // which ones are kept follows getAll's iteration order.
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                entries.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return entries;
    }
}
