/*
 * Turns the shared AdConfigParams template into a script and evaluates it in a WebView. setConfig
 * stores the template in a static field, so it has to run before inject; otherwise building fails,
 * the exception is caught, and only a log line results. buildScript replaces decoded regex
 * placeholders in turn with the session name, config's secondary value, the tertiary value or
 * nothing depending on includeCpuTime, and finally extraScript.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.regex.Matcher;

public final class JsInjector {

    /**
     * Seeds ShuffleUtils.shuffleChars and is mixed into every output char of decryptString.
     */
    private static long decodeSeed = 81380479221923378L;

    private static int lastIndex;
    private static int callIndex = 1;

    /**
     * Static, so one setConfig call applies to every JsInjector instance.
     */
    private static AdConfigParams config;

    /**
     * Inserted last, so placeholder text inside it is not replaced by the earlier passes.
     */
    private final String extraScript;
    private final boolean includeCpuTime;



    public JsInjector(String extraScript, boolean includeCpuTime) {
        this.extraScript = extraScript;
        this.includeCpuTime = includeCpuTime;
    }


    public final void inject(WebView webView) {
        callIndex = (lastIndex + 37) % 128;
        boolean z = (callIndex % 2) == 0;
        String c = null;

        try {
            if (z) {
                UrlHandler.evaluateScript(webView, buildScript());
                c.length();
            } else {
                UrlHandler.evaluateScript(webView, buildScript());
            }

        } catch (Exception e) {

            // Any failure in building or evaluating is logged with its message instead of reaching
            // the caller.
            LeveledLog.log(
                    decryptString("", KeyEvent.normalizeMetaState(0)).intern(),
                    decryptString("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern() + e.getLocalizedMessage()
            );
        }
    }

    public static void setConfig(AdConfigParams param) {

        lastIndex = (callIndex + 37) % 128;
        int i = lastIndex % 2;

        config = param;

        callIndex = (lastIndex + 115) % 128;
        i = callIndex % 2;


    }

    private String buildScript() {

        lastIndex = (callIndex + 123) % 128;
        int i = lastIndex % 2;

            // Each inserted value goes through Matcher.quoteReplacement so a dollar sign or
            // backslash in it is inserted literally rather than read as a group reference.
            String result = config
                    .getPrimaryValue()
                    .replaceAll(decryptString("", android.os.Process.getThreadPriority(0) + 20 >> 6).intern(), Matcher.quoteReplacement(getSessionId()))
                    .replaceAll(decryptString("", ViewConfiguration.getFadingEdgeLength() >> 16).intern(), Matcher.quoteReplacement(config.getSecondaryValue()));

            // With includeCpuTime the third placeholder gets config's tertiary value; without it
            // that placeholder is removed.
            if (includeCpuTime) {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                result = result.replaceAll(decryptString("", 1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), Matcher.quoteReplacement(config.getTertiaryValue()));

                lastIndex = (callIndex + 111) % 128;
                i = lastIndex % 2;

            }
            else {
                result = result.replaceAll(decryptString("", Drawable.resolveOpacity(0, 0)).intern(), "");
            }


        return result
                .replaceAll(decryptString("", Color.green(0)).intern(), Matcher.quoteReplacement(extraScript));

    }

    /**
     * Looks up the name through SdkCore on each call, so the script carries the identity current
     * at build time.
     */
    private static String getSessionId() {

        callIndex = (lastIndex + 117) % 128;
        int i = callIndex % 2;

        String sID;

        if (i == 0) {
            sID = SdkCore
                    .getInstance()
                    .getDeviceIdentity()
                    .getName();

            int quotient = 63 / 0;

        }
        else {
            sID = SdkCore
                    .getInstance()
                    .getDeviceIdentity()
                    .getName();
        }

        callIndex = (lastIndex + 77) % 128;
        i = callIndex % 2;

        if (i == 0) {
            int quotient = 53 / 0;
        }
        return sID;
    }

    // Decodes an obfuscated string constant.
    @SuppressWarnings("PointlessArithmeticExpression")
    private static String decryptString(String str, int length) {
        // ShuffleUtils keeps its loop counters statically, so the lock keeps concurrent decodes
        // apart.
        synchronized (ShuffleUtils.lock) {
            char[] chars = (str != null ? str.toCharArray() : null);
            char[] arrayOfChar1 = ShuffleUtils.shuffleChars(decodeSeed, chars, length);
            // The first four chars act as a key: the char at position p (p at least 4) is XORed
            // with char p % 4 and with (p - 4) * decodeSeed cut to 16 bits, so position 6 uses
            // char 2 and 2 * decodeSeed; the four key chars are then dropped from the result.
            for (ShuffleUtils.primaryCount = 4; ShuffleUtils.primaryCount < arrayOfChar1.length; ShuffleUtils.primaryCount ++) {
                ShuffleUtils.secondaryCount = (ShuffleUtils.primaryCount - 4);
                arrayOfChar1[ShuffleUtils.primaryCount] = (char) ((arrayOfChar1[ShuffleUtils.primaryCount] ^ arrayOfChar1[(ShuffleUtils.primaryCount % 4)]) ^ ShuffleUtils.secondaryCount * decodeSeed);
            }
            return new String(arrayOfChar1, 4, arrayOfChar1.length - 4);
        }
    }

}
