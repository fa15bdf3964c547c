/*
 * Stores strings in a PreferenceStore in encrypted form through a StringCipher built from
 * CipherConfig.seed, the package name, AndroidIdProvider's device identifier and the app key.
 * putString encrypts before writing, and getString and getDecryptedMap decrypt after reading,
 * while getInt and remove pass straight through. Failures are swallowed: reads fall back to 0,
 * null or an empty string, and failed writes are dropped silently.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

public final class SecurePreferences {
    private PreferenceStore primaryStore;
    private StringCipher cipher;
    private Context appContext;
    private String appKey;

    public SecurePreferences(Context context, String storeName, String appKey) {
        this.appContext = context.getApplicationContext();
        this.appKey = appKey;
        this.primaryStore = new PreferenceStore(this.appContext, storeName);
        // getAndroidId may write a fallback UUID on first use, so construction can touch storage.
        this.cipher = new StringCipher(CipherConfig.seed, this.appContext.getPackageName(), AndroidIdProvider.getAndroidId(this.appContext), this.appKey);
    }

    /**
     * A failure also yields 0, which looks the same as a stored 0.
     */
    public final int getInt(String key) {
        try {
            return this.primaryStore.getInt(key);
        } catch (Throwable e) {
            return 0;
        }
    }

    /**
     * Empty values and entries that fail to decrypt are left out, while any other failure returns
     * null rather than a partial map.
     */
    public final HashMap<String, String> getDecryptedMap(String prefix, int limit) {
        try {
            AbstractMap<String, String> stored = this.primaryStore.getEntries(prefix, limit);
            HashMap<String, String> decrypted = new HashMap<>();
            Iterator<String> keys = stored.keySet().iterator();

            while (keys.hasNext()) {
                String entryKey = keys.next();
                String entryValue = stored.get(entryKey);
                if (entryValue != null && !TextUtils.isEmpty(entryValue)) {
                    try {
                        decrypted.put(entryKey, this.cipher.decrypt(entryValue));
                    } catch (StringCipher.CipherException e) {
                        ;
                    }
                }
            }

            return decrypted;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Results differ by case: null on a store failure, an empty string on a decrypt failure, and a
     * null or empty stored value is returned unchanged.
     */
    public final String getString(String key) {
        try {
            String value = this.primaryStore.getString(key);
            if (value != null && !TextUtils.isEmpty(value)) {
                try {
                    value = this.cipher.decrypt(value);
                } catch (StringCipher.CipherException e) {
                    value = "";
                }
            }

            return value;
        } catch (Throwable e) {
            return null;
        }
    }

    public final void remove(String key) {
        try {
            this.primaryStore.remove(key);
        } catch (Throwable e) {
            ;
        }

    }

    /**
     * If encryption throws, nothing is written and the caller is not told.
     */
    public final void putString(String key, String value) {
        try {
            String encrypted = this.cipher.encrypt(value);
            this.primaryStore.putString(key, encrypted);
        } catch (Throwable e) {
            ;
        }
    }
}
