/*
 * Serves as a set of handlers for a script bridge: most take a ScriptContext or a positional
 * argument list and return one value read from the context's session, the SDK core, the touch
 * overlay or the activity tracker, or a newly created helper object. Arguments are read by
 * position and type through getArg and getList from ArgUtils. registerCallback installs an
 * interceptor on the context that routes responses through a script-supplied ActionInvoker, while
 * dispatchEvent sends a response out through ctx.respond. getDeviceInfoJson and getSessionTime
 * both read the overlay's last touch point through getLastTouchPoint.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class AdQualityJsHandlers extends ArgUtils {
    private static int opCounter;
    private static int opIndex = 1;
    /**
     * Added to the index passed to decodeString to pick a position in the key tables.
     */
    private static int offsetSeed = -1271326602;
    private static short[] shortKeys;
    /**
     * Added to decodeString's count to give the string length; when the sum is -1, the length is
     * read from the key table instead.
     */
    private static int saltSeed = 67;
    /**
     * Added to decodeString's startChar to form the first character of the built string.
     */
    private static int baseChar = 1298927552;
    /**
     * decodeString reads this table whenever it is non-null and falls back to shortKeys only when
     * it is null.
     */
    private static byte[] byteKeys = { -55, 7, -15, -38, 5, 11, -3, 11, -20, 36, -19, 35 };

    /**
     * The positions of the two arguments depend on the parity of opIndex after the update: if
     * opCounter is 0, opIndex becomes 45, which is odd, so the call id comes from argument 0 and
     * the JSON params from argument 1; an even opIndex swaps them.
     */
    public static Object dispatchEvent(ScriptContext ctx, List<Object> args) {
        opIndex = (opCounter + 45) % 128;
        String callId = (opIndex % 2 == 0 ? getArg(args, 1, String.class) : getArg(args, 0, String.class));
        JSONObject params = (opIndex % 2 == 0 ? getArg(args, 0, JSONObject.class) : getArg(args, 1, JSONObject.class));
        ctx.respond(callId, params);
        return null;
    }

    /**
     * With an ActionInvoker at argument 0, the context gets an interceptor; with null,
     * setInterceptor is not called, so the context keeps whatever interceptor it already had.
     */
    public final Object registerCallback(final ScriptContext ctx, List<Object> args, final ScopeMap scope) {
        opIndex = (opCounter + 19) % 128;
        final ActionInvoker invoker = (opIndex % 2 == 0 ? getArg(args, 0, ActionInvoker.class) : getArg(args, 0, ActionInvoker.class));
        if (invoker != null) {
            ctx.setInterceptor(new EventInterceptor() {
                @Override
                public final JSONObject intercept(String callId, JSONObject params) {
                    // Each intercepted pair is passed to the invoker as a two-element list
                    // (callId, params), along with the captured scope and context; an invoker
                    // result that is not a JSONObject makes this cast throw ClassCastException.
                    return (JSONObject) invoker.invoke(scope, ctx, Arrays.<Object>asList(callId, params)).getValue();
                }
            });
        }
        opIndex = (opCounter + 41) % 128;
        if (opIndex % 2 == 0) {
            ((AdQualityJsHandlers) null).superHashCode();
        }
        return null;
    }

    /**
     * Returns the session object held by the context itself, not a copy built here.
     */
    public static Object getCallData(ScriptContext ctx) {
        opIndex = (opCounter + 67) % 128;
        Session callData = ctx.getSession();
        if (opIndex % 2 == 0) {
            int i = 49 / 0;
        }
        opIndex = (opCounter + 107) % 128;
        return callData;
    }

    public static Object getContext(ScriptContext ctx) {
        opCounter = (opIndex + 91) % 128;
        Context context = ctx.getContext();
        opCounter = (opIndex + 65) % 128;
        return context;
    }

    /**
     * Returns SdkUtils.currentTimeMillis() unchanged, not a value taken from the platform uptime
     * clocks.
     */
    public static long getUptime() {
        opCounter = (opIndex + 79) % 128;
        long currentTimeMillis = SdkUtils.currentTimeMillis();
        if (opCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return currentTimeMillis;
    }

    /**
     * Builds the device JSON from the last touch point's four values: x, y, time and time since boot.
     */
    public static JSONObject getDeviceInfoJson() {
        opIndex = (opCounter + 115) % 128;
        // The touch point is not null-checked, so a null from the overlay makes getX throw
        // NullPointerException.
        TouchPoint lastTouchPoint = getLastTouchPoint();
        int x = lastTouchPoint.getX();
        int y = lastTouchPoint.getY();
        long time = lastTouchPoint.getTime();
        long elapsedRealtime = lastTouchPoint.getElapsedRealtime();
        JSONObject jsonObject = JsonUtils.buildTouchJson(x, y, time, elapsedRealtime);
        opIndex = (opCounter + 101) % 128;
        return jsonObject;
    }

    /**
     * Shared by getDeviceInfoJson and getSessionTime, so both read the same TouchOverlayManager
     * singleton.
     */
    private static TouchPoint getLastTouchPoint() {
        opIndex = (opCounter + 87) % 128;
        TouchPoint lastTouchPoint = TouchOverlayManager.getInstance().getLastTouchPoint();
        opCounter = (opIndex + 15) % 128;
        return lastTouchPoint;
    }

    public static long getSessionTime() {
        opIndex = (opCounter + 29) % 128;
        // the parity is taken before getLastTouchPoint() moves the counters
        boolean evenBranch = opIndex % 2 == 0;
        // The time of the last touch is the session time. This is the same field
        // getDeviceInfoJson puts into its JSON.
        long sessionTime = getLastTouchPoint().getTime();
        if (evenBranch) {
            int i = 54 / 0;
        }
        opIndex = (opCounter + 19) % 128;
        if (opIndex % 2 == 0) {
            ((AdQualityJsHandlers) null).superHashCode();
        }
        return sessionTime;
    }

    /**
     * Returns whatever activity the ActivityTracker singleton holds at the moment of the call.
     */
    public static Activity getCurrentActivity() {
        opCounter = (opIndex + 9) % 128;
        Activity activity = ActivityTracker.getInstance().getActivity();
        if (opCounter % 2 != 0) {
            ((AdQualityJsHandlers) null).superHashCode();
        }
        return activity;
    }

    /**
     * Builds a new SessionData on each call; nothing is cached between calls.
     */
    public static SessionData createConnectionInfo() {
        SessionData sessionData = new SessionData();
        opIndex = (opCounter + 125) % 128;
        if (opIndex % 2 != 0) {
            return sessionData;
        }
        int i = 86 / 0;
        return sessionData;
    }

    /**
     * Builds a new ReportPayload on each call.
     */
    public static ReportPayload createApplicationInfo() {
        ReportPayload reportPayload = new ReportPayload();
        opIndex = (opCounter + 117) % 128;
        if (opIndex % 2 == 0) {
            int i = 61 / 0;
        }
        return reportPayload;
    }

    /**
     * Builds a new JsBridge on each call.
     */
    public static JsBridge createSessionInfo() {
        JsBridge jsBridge = new JsBridge();
        opIndex = (opCounter + 119) % 128;
        return jsBridge;
    }

    /**
     * Builds a new BridgeCommandHandler on each call.
     */
    public static BridgeCommandHandler createDeviceFeatures() {
        BridgeCommandHandler assetCommandHandler = new BridgeCommandHandler();
        opCounter = (opIndex + 27) % 128;
        if (opCounter % 2 == 0) {
            return assetCommandHandler;
        }
        int i = 95 / 0;
        return assetCommandHandler;
    }

    /**
     * This and the other getCall* handlers each read one string from ctx.getSession(), with no
     * null check on the session.
     */
    public static String getCallId(ScriptContext ctx) {
        opIndex = (opCounter + 11) % 128;
        String id = ctx.getSession().getId();
        opIndex = (opCounter + 81) % 128;
        return id;
    }

    public static String getCallType(ScriptContext ctx) {
        opIndex = (opCounter + 5) % 128;
        String type = ctx.getSession().getType();
        opCounter = (opIndex + 73) % 128;
        if (opCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return type;
    }

    public static String getSdkVersion() {
        opIndex = (opCounter + 19) % 128;
        String sdkVersion = IronSourceAdQuality.getSDKVersion();
        if (opIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return sdkVersion;
    }

    /**
     * The settings object is passed back as SdkCore returns it, with no wrapping here.
     */
    public static JSONObject getSdkSettingsJson() {
        opIndex = (opCounter + 65) % 128;
        JSONObject settingsJson = SdkCore.getInstance().getSettingsJson();
        if (opIndex % 2 == 0) {
            int i = 44 / 0;
        }
        opCounter = (opIndex + 111) % 128;
        return settingsJson;
    }

    /**
     * Passes a named report with its argument list to the current ad monitor. It does nothing when
     * no ad monitor is available.
     */
    public final Object sendReport(List<Object> args) {
        opIndex = (opCounter + 57) % 128;
        // As in dispatchEvent, parity picks the positions: if opCounter is 0, opIndex is 57, which
        // is odd, so the report name comes from argument 0 and its list from argument 1.
        String arg = (opIndex % 2 == 0 ? getArg(args, 1, String.class) : getArg(args, 0, String.class));
        List<Object> argList = (opIndex % 2 == 0 ? getList(args, 0) : getList(args, 1));
        AdMonitor adMonitor = SdkCore.getEventManager().getAdMonitor();
        // A null adMonitor returns early without dispatching, so a report made before the ad monitor
        // exists is dropped.
        if (adMonitor == null) {
            opCounter = (opIndex + 53) % 128;
            return null;
        }
        opIndex = (opCounter + 111) % 128;
        adMonitor.dispatch(arg, argList);
        opCounter = (opIndex + 53) % 128;
        return null;
    }

    /**
     * Returns the params JSON stored on the script context.
     */
    public static JSONObject getParams(ScriptContext ctx) {
        opCounter = (opIndex + 79) % 128;
        JSONObject params = ctx.getParams();
        opIndex = (opCounter + 59) % 128;
        if (opIndex % 2 != 0) {
            return params;
        }
        int length = ((Object[]) null).length;
        return params;
    }

    public static String getCallKind(ScriptContext ctx) {
        opIndex = (opCounter + 87) % 128;
        String kind = ctx.getSession().getKind();
        if (opIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        opCounter = (opIndex + 23) % 128;
        return kind;
    }

    /**
     * Writes argument 0 through LeveledLog, using a tag built by decodeString.
     */
    public static Object logMessage(List<Object> args) {
        opCounter = (opIndex + 19) % 128;
        short width = (short) View.MeasureSpec.getSize(0);
        int i = (byte) KeyEvent.getModifierMetaStateMask() + 1271326603;
        long threadTime = SystemClock.currentThreadTimeMillis();
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The log tag is rebuilt by decodeString on every call from values derived from platform
        // calls, then interned, so equal tags share one String instance.
        String decoded = decodeString(width, i, -1298927486 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1), (byte) ((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1), -68 - ExpandableListView.getPackedPositionGroup(0L)).intern();
        String arg = getArg(args, 0, String.class);
        // Argument 0 is the message and the built string is the tag.
        LeveledLog.log(decoded, arg);
        opIndex = (opCounter + 5) % 128;
        if (opIndex % 2 != 0) {
            return null;
        }
        ((AdQualityJsHandlers) null).superHashCode();
        return null;
    }

    /**
     * Reads the test-mode flag from the SdkCore singleton at call time.
     */
    public static boolean isTestMode() {
        opCounter = (opIndex + 17) % 128;
        boolean isTestMode = SdkCore.getInstance().isTestMode();
        opIndex = (opCounter + 27) % 128;
        if (opIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return isTestMode;
    }

    /**
     * If getArg yields null for argument 0, intValue() throws NullPointerException.
     */
    public static String getAdTypeName(List<Object> args) {
        opCounter = (opIndex + 73) % 128;
        // An unknown int maps to whatever fromInt returns. The enum name is lower-cased in the
        // root locale.
        String name = ISAdQualityAdType.fromInt(getArg(args, 0, Integer.class).intValue()).name().toLowerCase(Locale.ROOT);
        opCounter = (opIndex + 79) % 128;
        if (opCounter % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    public static String getCallSource(ScriptContext ctx) {
        opIndex = (opCounter + 11) % 128;
        String origin = ctx.getSession().getOrigin();
        opIndex = (opCounter + 45) % 128;
        if (opIndex % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return origin;
    }

    public static String getCallPayload(ScriptContext ctx) {
        opCounter = (opIndex + 117) % 128;
        String source = ctx.getSession().getSource();
        opIndex = (opCounter + 115) % 128;
        return source;
    }

    /**
     * Reads the enabled flag from the SdkCore singleton at call time.
     */
    public static boolean isSdkEnabled() {
        opCounter = (opIndex + 103) % 128;
        boolean isSdkEnabled = SdkCore.getInstance().isSdkEnabled();
        opIndex = (opCounter + 65) % 128;
        return isSdkEnabled;
    }

    /**
     * Returns the ratio setting exactly as SdkCore reports it.
     */
    public static double getSettingRatio() {
        opCounter = (opIndex + 7) % 128;
        double settingRatio = SdkCore.getInstance().getSettingRatio();
        opIndex = (opCounter + 123) % 128;
        if (opIndex % 2 != 0) {
            return settingRatio;
        }
        int length = ((Object[]) null).length;
        return settingRatio;
    }

    // Decodes an obfuscated string from the key tables, walking them backwards from the computed offset.
    private static String decodeString(short keyShift, int index, int startChar, byte mask, int count) {
        String result;
        // The whole build runs under DeltaTableState.lock because it writes its cursor and last
        // character into shared static fields. Two builds running at once would corrupt each
        // other.
        synchronized (DeltaTableState.lock) {
            StringBuilder builder = new StringBuilder();
            int salt = saltSeed;
            // For example, a count of 2 with saltSeed 67 gives a length of 69, while a sum of
            // exactly -1 switches to reading the length from the table.
            int length = count + salt;
            boolean fromTable = length == -1;
            if (fromTable) {
                byte[] keys = byteKeys;
                if (keys != null) {
                    length = (byte) (keys[offsetSeed + index] + salt);
                } else {
                    length = (short) (shortKeys[offsetSeed + index] + salt);
                }
            }
            // A length of zero or less skips the loop, so the result is an empty string.
            if (length > 0) {
                // The cursor starts at the highest entry the string needs (one higher when the
                // length came from the table) and moves down by one per character, so a length of
                // n reads n-1 entries.
                DeltaTableState.countA = index + length - 2 + offsetSeed + (fromTable ? 1 : 0);
                DeltaTableState.flagByte = mask;
                // The sum can overflow int, and the cast to char keeps only its low 16 bits.
                DeltaTableState.flagChar = (char) (startChar + baseChar);
                builder.append(DeltaTableState.flagChar);
                DeltaTableState.separatorChar = DeltaTableState.flagChar;
                DeltaTableState.countB = 1;
                while (DeltaTableState.countB < length) {
                    byte[] keys = byteKeys;
                    if (keys != null) {
                        byte key = keys[DeltaTableState.countA--];
                        // Each character is the previous character plus (key plus keyShift,
                        // narrowed to byte) XOR mask; for example, previous 65 with key+keyShift
                        // of 3 and mask 0 gives 68.
                        DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((byte) (key + keyShift) ^ DeltaTableState.flagByte));
                    } else {
                        short key = shortKeys[DeltaTableState.countA--];
                        DeltaTableState.flagChar = (char) (DeltaTableState.separatorChar + ((short) (key + keyShift) ^ DeltaTableState.flagByte));
                    }
                    builder.append(DeltaTableState.flagChar);
                    DeltaTableState.separatorChar = DeltaTableState.flagChar;
                    DeltaTableState.countB++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
