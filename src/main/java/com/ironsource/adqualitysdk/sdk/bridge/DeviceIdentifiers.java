package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's identifiers that the payloads carry, and the permission check the device info rests on. */
final class DeviceIdentifiers {
    private static final JSONObject identifiers = new JSONObject();

    private DeviceIdentifiers() {
    }

    static String getDeviceId(Context context) {
        String deviceId = AndroidIdProvider.getAndroidId(context);
        synchronized (identifiers) {
            try {
                // Each call records the latest id, so getIdentifiers() reflects the most recent
                // read.
                identifiers.put(JsonKeys.DEVICE_ID, deviceId);
            } catch (JSONException ignored) {
            }
        }
        return deviceId;
    }

    // The identifiers known so far, as a copy.
    static JSONObject getIdentifiers() {
        synchronized (identifiers) {
            // The copy is taken under the lock, so callers never share or see a half-written
            // object.
            return JsonUtils.copyJson(identifiers);
        }
    }

    static void putIdentifiers(Context context, JSONObject json) throws JSONException {
        json.put(JsonKeys.DEVICE_ID, getDeviceId(context));
    }

    static boolean hasPermission(Context context, String permission) {
        // Grants held by the app itself count, not only those of a calling process.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
