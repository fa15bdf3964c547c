/*
 * Links the bridge to the maio SDK: it maps incoming class names to maio classes, reports the SDK
 * version, and exposes a single handler that installs an ads listener. Handler calls run
 * getHandlers' BridgeCall.invoke, then applyAdsListener, then setAdsListener, which hands the
 * listener to MaioAds.setMaioAdsListener. Class names and the handler key are compared against
 * strings built by decryptString, which holds ShuffleUtils.lock while it works. Most methods also
 * advance the two static counters, keeping them in 0..127.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioSdkAdapter extends BaseBridge {
    /**
     * Passed to ShuffleUtils.shuffleChars as its first argument and mixed into each XOR step of
     * decryptString.
     */
    private static long cipherKey = 2151922433095811777L;
    // Rolling counters advanced along the control paths.
    private static int flowSeed = 1;
    private static int flowState;

    /**
     * Lets the anonymous handler in getHandlers reach the private setAdsListener.
     */
    static void applyAdsListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = flowSeed + 65;
        flowState = i % 128;
        int i1 = i % 2;
        setAdsListener(maioAdsListenerInterface);
        int i2 = flowState + 99;
        flowSeed = i2 % 128;
        int i3 = i2 % 2;
    }

    public MaioSdkAdapter(String name) {
        super(name);
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    public final String getVersion() {
        int i = flowState + 1;
        flowSeed = i % 128;
        int i1 = i % 2;
        // The value is whatever MaioAds.getSdkVersion returns; the counter updates around it do
        // not change it.
        String sdkVersion = MaioAds.getSdkVersion();
        int i2 = flowSeed + 73;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 96 : 19) != 19) {
            try {
                int i3 = 19 / 0;
                return sdkVersion;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkVersion;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    final Class resolveClass(String className) {
        int i = -1;
        int hashCode = className.hashCode();
        int i1 = 0;
        switch (hashCode) {
            case -1799290762:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    if ((className.equals(decryptString("",
                            scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1).intern()) ? 1 : 0) != 1) {
                        break;
                    }
                    int i2 = flowSeed + 13;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                    i = 0;
                    break;
                }
            case -1455130644:
                if (className.equals(decryptString("",
                        Drawable.resolveOpacity(0, 0) + 1).intern())) {
                    int i2 = flowState + 49;
                    flowSeed = i2 % 128;
                    if (i2 % 2 == 0) {
                        i = 4;
                        break;
                    }
                    i = 2;
                }
                break;
            case -1303622385:
                {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    if (className.equals(decryptString("",
                            1 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)).intern())) {
                        i = 7;
                        int i2 = flowSeed + 77;
                        flowState = i2 % 128;
                        int i3 = i2 % 2;
                    }
                    break;
                }
            case -1069735125:
                {
                    float length = PointF.length(0.0F, 0.0F);
                    if (className.equals(decryptString("",
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern())) {
                        i = 5;
                    }
                    break;
                }
            case -278703286:
                if ((className.equals(decryptString("",
                        1 - TextUtils.getOffsetBefore("", 0)).intern()) ? 1 : i1) != 0) {
                    i = 6;
                }
                break;
            case 357386522:
                if (className.equals(decryptString("",
                        1 - Color.alpha(0)).intern())) {
                    i = 3;
                }
                break;
            case 1819361677:
                if (className.equals(decryptString("",
                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern())) {
                    int i2 = flowSeed + 1;
                    flowState = i2 % 128;
                    if ((i2 % 2 != 0 ? 46 : 96) == 46) {
                        i = 0;
                        break;
                    }
                    i = 1;
                }
                break;
            case 1914325723:
                if (className.equals(decryptString("",
                        -ImageFormat.getBitsPerPixel(0)).intern())) {
                    int i2 = flowState + 85;
                    flowSeed = i2 % 128;
                    int i3 = i2 % 2;
                    i = 4;
                }
                break;
            default:
                break;
        }
        // Indices 1 and 2 share AdFullscreenActivity and 3 and 4 share HtmlBasedAdActivity; -1,
        // left when no case matched, returns null.
        switch (i) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            default:
                return null;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    final Map<String, BridgeCall> getHandlers() {
        // A new map is built on each call, holding one entry whose key comes from decryptString.
        Map<String, BridgeCall> hashMap = new HashMap<>();
        MaioSdkAdapter adapter = this;
        hashMap.put(decryptString("",
                1 - View.getDefaultSize(0, 0)).intern(), new BridgeCall() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge.BridgeCall
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                // Takes only the first argument and casts it, so an empty list throws
                // IndexOutOfBoundsException and an argument of another type throws
                // ClassCastException; the handler always returns null.
                MaioSdkAdapter.applyAdsListener((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        int i = flowState + 75;
        flowSeed = i % 128;
        int i1 = i % 2;
        return hashMap;
    }

    private static void setAdsListener(MaioAdsListenerInterface maioAdsListenerInterface) {
        int i = flowState + 73;
        flowSeed = i % 128;
        int i1 = i % 2;
        // Installs the listener with the maio SDK; the code around it only advances the counters.
        MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        int i2 = flowSeed + 123;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 77 : 22) != 22) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // XOR-decodes a string; the first four chars of the expanded buffer act as the rolling key.
    private static String decryptString(String str, int i) {
        char[] chars = (char[]) (str != null ? str.toCharArray() : str);
        String result;
        synchronized (ShuffleUtils.lock) {
            // shuffleChars, given the key, the input chars and i, returns the working buffer; its
            // first four chars are never written by the loop below, so they stay fixed as the key
            // the loop reads back.
            char[] buffer = ShuffleUtils.shuffleChars(cipherKey, chars, i);
            // ShuffleUtils.index and position are static fields shared by all callers, which is
            // why both are set only inside the lock.
            ShuffleUtils.index = 4;
            while (ShuffleUtils.index < buffer.length) {
                ShuffleUtils.position = ShuffleUtils.index - 4;
                // Each char from index 4 on is XORed with one of the first four chars (index % 4)
                // and with position * cipherKey cut to 16 bits; at index 4 the position is 0, so
                // only buffer[0] applies there.
                buffer[ShuffleUtils.index] = (char) (int) (buffer[ShuffleUtils.index] ^ buffer[ShuffleUtils.index % 4] ^ ShuffleUtils.position * cipherKey);
                ShuffleUtils.index++;
            }
            // Drops the four key chars, so the returned string holds buffer.length - 4 chars.
            result = new String(buffer, 4, buffer.length - 4);
        }
        return result;
    }
}
