/*
 * Supplies the Chartboost entry of the NetworkCheck set. It returns a ChartboostBridge, a config
 * name/value pair, a secondary key and an SDK class name, with each string built at call time by
 * the private decode routine, and it also returns the Chartboost class object directly. Because
 * decode keeps its loop index and multiplier in XorDecodeState's static fields, each call holds
 * that class's lock for the whole loop.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.chartboost.sdk.Chartboost;

public final class ChartboostCheck implements NetworkCheck {

    /**
     * XOR-ed into every output character by decode; the cast to char keeps only its low 16 bits.
     */
    private static long decodeKey = -2970204716928907615L;

    @Override
    public final BaseBridge createBridge() {
        // The second argument is the per-string multiplier; each call site builds its own from a
        // base constant and a platform call.
        return new ChartboostBridge(decode("", 26458 - TextUtils.lastIndexOf("", '0')).intern());
    }

    @Override
    public final AdFetchRequest.ConfigPair getConfigRequest() {
        String fieldName = decode("", 63197 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
        String fieldValue = decode("", 32117 - View.MeasureSpec.getSize(0)).intern();
        return new AdFetchRequest.ConfigPair(fieldName, fieldValue);
    }

    @Override
    public final String getSecondaryKey() {
        return decode("", android.os.Process.getGidForName("") + 26460).intern();
    }

    @Override
    public final String getSdkClassName() {
        return decode("", 20173 - View.resolveSize(0, 0)).intern();
    }

    @Override
    public final Class getSdkClass() {
        return Chartboost.class;
    }

    // Decodes an obfuscated string constant.
    private static String decode(String s, int i) {
        // A null s leaves cs null, so the later cs.length read throws NullPointerException. The
        // output always has the same length as the input.
        char[] cs = s != null ? s.toCharArray() : null;
        String s1;
        // The index and multiplier are shared static fields that other classes' decode routines
        // also use. The whole loop must hold the lock, or a concurrent decode could reset the
        // index partway through.
        synchronized (XorDecodeState.lock) {
            XorDecodeState.multiplier = i;
            char[] cs1 = new char[cs.length];
            XorDecodeState.index = 0;
            while (XorDecodeState.index < cs.length) {
                // Each character is XOR-ed with index times multiplier and with the key. At index
                // 0 the product is zero, so only the key applies.
                cs1[XorDecodeState.index] = (char) (int) (cs[XorDecodeState.index]
                        ^ XorDecodeState.index * XorDecodeState.multiplier ^ decodeKey);
                XorDecodeState.index++;
            }
            s1 = new String(cs1);
        }
        return s1;
    }

}
