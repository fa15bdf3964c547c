/*
 * Runs the SDK's one-time setup: execute reads the config, stores settings and newly built
 * components on the shared SdkCore, links the config loader, event sender, ad monitor and
 * listeners, and finally starts identity and reporting. Order matters because later steps read
 * components from SdkCore that earlier steps set. For example, the event reporter and local
 * storage must exist before config init, and the event sender before the ad monitor. Any Throwable
 * along the way is reported and becomes an EXCEPTION_ON_INIT failure. Config-loading failures
 * arrive later through the dispatch callback as NO_NETWORK_CONNECTION or CONFIG_LOAD_TIMEOUT.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

final class InitTask extends SafeRunnable {

    /**
     * Package-visible, unlike the other fields, so objects that are given this task, such as
     * InitEventListener and AdConfigCallback, can reach the core through it.
     */
    final SdkCore sdkCore;
    private ISAdQualityConfig config;
    private String appKey;
    private Application application;
    private Activity activity;

    /**
     * activity may be null; execute then takes display data and the identity context from the
     * application instead, and tells the event agent that no activity was supplied.
     */
    InitTask(SdkCore sdkCore, ISAdQualityConfig config, String appKey, Application application, Activity activity) {
        super();
        this.sdkCore = sdkCore;
        this.config = config;
        this.appKey = appKey;
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        try {
            // Starts as the configured user id; it is replaced by the event sender's user id
            // further down when the config reports that no user id was set.
            String sessionId = config.getUserId();
            // The log level is applied before any of the logging calls below.
            SdkCore.setLogLevel(sdkCore, this.config.getLogLevel());
            LeveledLog.debug(decodeString("", true, new int[]{}).intern(), new StringBuilder().append(decodeString("", false, new int[]{}).intern()).append(this.appKey).toString());
            ContextHolder.get(this.application.getApplicationContext()).start();

            SdkCore.setTestMode(sdkCore, this.config.isTestMode());
            if (this.config.isTestMode()) {
                LeveledLog.warn(decodeString("", true, new int[]{}).intern(), decodeString("", true, new int[]{}).intern());
            }
            // Probes for a class by name; any Throwable, including a missing class or a failing
            // static initializer, is swallowed so the probe can never abort setup.
            try {
                Class.forName(decodeString("", true, new int[]{}).intern());
            } catch (Throwable ignored) {
            }
            // Display data comes from the activity when one was supplied, otherwise from the
            // application.
            if (this.activity != null) {
                DeviceInfoCollector.collectDisplayFromActivity(this.activity);
            } else {
                DeviceInfoCollector.collectDisplayFromApplication(this.application);
            }

            // Fills the shared device identity from the app key and the config before the event
            // agent is built with that identity further down.
            SdkCore.getDeviceIdentity(sdkCore).setSessionId(this.appKey);
            SdkCore.getDeviceIdentity(sdkCore).setName(this.config.getInitializationSource());
            SdkCore.getDeviceIdentity(sdkCore).setActive(this.config.getCoppa());
            SdkCore.getDeviceIdentity(sdkCore).setDeviceIdType(this.config.getDeviceIdType());
            SdkCore.getDeviceIdentity(sdkCore).setExtras(this.config.getMetaData());
            Context context = this.application.getApplicationContext();
            SdkCore.initContext(sdkCore, context);
            SdkCore.setEventReporter(sdkCore, new EventReporter(context));
            // The storage key comes from the core's encoded strings, so those must already be
            // present on the core when execute runs.
            SdkCore.setLocalStorage(sdkCore, new LocalStorage(context, SdkCore.getEncodedStrings(sdkCore).getDefaultKey(), new String(new char[] {})));
            // Config init reads the event reporter and local storage from the core, which is why
            // both are set just above; its callback turns load failures into init failures on the
            // core.
            AdQualityConfig.getInstance().init(context, SdkCore.getEventReporter(sdkCore), SdkCore.getEncodedStrings(sdkCore), new AdQualityConfig.DispatchCallback() {
                // obfuscator control-flow counters
                private static int flowCounter;
                private static int flowSeed = 1;
                // Four 16-bit key words that the rounds of decodeString below mix in.
                private static char key0 = '\u5aeb';
                private static char key2 = '\u4ce6';
                private static char key3 = '\u0953';
                private static char key1 = '\udd10';

                @Override
                public final void onNoNetwork() {
                    // The counter updates only rewrite the static fields; the failure notification
                    // below runs whatever their values are.
                    int i = flowCounter + 41;
                    flowSeed = i % 128;
                    int i1 = i % 2;
                    // Reports a missing network to the core, with a message decoded from the
                    // callback's own table.
                    SdkCore.notifyInitFailed(sdkCore, ISAdQualityInitError.NO_NETWORK_CONNECTION, decodeString("", 20 - MotionEvent.axisFromString("")).intern());
                    int i2 = flowCounter + 79;
                    flowSeed = i2 % 128;
                    int i3 = i2 % 2;

                }

                @Override
                public final void onTimeout() {
                    int i = flowSeed + 47;
                    flowCounter = i % 128;
                    int i1 = i % 2;
                    // Reports a config load timeout to the core in the same way as onNoNetwork.
                    SdkCore.notifyInitFailed(sdkCore, ISAdQualityInitError.CONFIG_LOAD_TIMEOUT, decodeString("", 35 - KeyEvent.keyCodeFromString("")).intern());
                    int i2 = flowCounter + 49;
                    flowSeed = i2 % 128;
                    if ((i2 % 2 == 0 ? 1 : 0) != 1) {
                        return;
                    }
                    try {
                        int i3 = 96 / 0;
                        return;
                    } catch (Throwable th) {
                        throw th;
                    }

                }

                // TEA-style decryption of an obfuscated string, truncated to the given length
                private static String decodeString(String encoded, final int length) {
                    // Decodes the input two chars at a time, runs 16 mixing rounds on each pair
                    // with the four key words, and returns only the first length chars.
                    final char[] chars = encoded != null ? encoded.toCharArray() : null;
                    // The loop position lives in the shared static SharedTeaState.index, so
                    // without this lock two concurrent decodes would move each other's position.
                    synchronized (SharedTeaState.lock) {
                        final char[] output = new char[chars.length];
                        SharedTeaState.index = 0;
                        final char[] temp = new char[2];
                        while (SharedTeaState.index < chars.length) {
                            temp[0] = chars[SharedTeaState.index];
                            temp[1] = chars[SharedTeaState.index + 1];
                            int value = 58224;
                            // value is an int and turns negative from the third round (58224, then
                            // 17721, then 17721 - 40503 = -22782), but each compound subtraction
                            // narrows its result back to a 16-bit char.
                            for (int i = 0; i < 16; i++) {
                                temp[1] -= (temp[0] + value)
                                        ^ (temp[0] << 4) + key2
                                        ^ (temp[0] >>> 5) + key3;
                                temp[0] -= (temp[1] + value)
                                        ^ (temp[1] << 4) + key0
                                        ^ (temp[1] >>> 5) + key1;
                                value -= 40503;
                            }
                            output[SharedTeaState.index] = temp[0];
                            output[SharedTeaState.index + 1] = temp[1];
                            SharedTeaState.index += 2;
                        }
                        return new String(output, 0, length);
                    }
                }

            }, SdkCore.getLocalStorage(sdkCore));
            // The loader is built after config init and is registered with the config two lines
            // later.
            SdkCore.setAdLoader(sdkCore, new AdLoader(context, SdkCore.getEventReporter(sdkCore), SdkCore.getEncodedStrings(sdkCore).getSeparator()));
            // Read once and shared by AdConfigCallback, EventAgent and AdMonitor, so all three use
            // the same id.
            String deviceId = DeviceIdentifiers.getDeviceId(context);
            AdQualityConfig.getInstance().register(new AdConfigCallback(this, deviceId));
            AdQualityConfig.getInstance().register(SdkCore.getAdLoader(sdkCore));

            // Device info is set up on the core before the event agent is built.
            SdkCore.initDeviceInfo(sdkCore, context);

            // The event agent gets the identity filled above, a flag for whether an activity was
            // supplied, and InitEventListener, which hands its events to the main thread.
            SdkCore.setEventSender(sdkCore, new EventAgent(context, SdkCore.getDeviceIdentity(sdkCore), SdkCore.getEncodedStrings(sdkCore), this.activity != null, deviceId, new InitEventListener(this)));
            // With no user id in the config, the identity is closed and the event sender's user id
            // becomes the session id that is passed to initIdentity near the end.
            if (!this.config.isUserIdSet()) {
                SdkCore.getDeviceIdentity(sdkCore).close();
                sessionId = SdkCore.getEventSender(sdkCore).getUserId();
            }
            // The logging listener is added only when the core asks for it; each event is logged
            // under the LISTENER_EVENT key.
            if (sdkCore.shouldListenEvents()) {
                SdkCore.getEventSender(sdkCore).addEventListener(new EventListener() {
                    @Override
                    public void onEventReceived(JSONObject event) {
                        EventLogger.log(SdkCore.getContext(sdkCore), JsonKeys.LISTENER_EVENT, event);
                    }
                });
            }
            // When the event sender reports that a session has finished, it calls back into the
            // core.
            SdkCore.getEventSender(sdkCore).addListener(new LocalStorage.SessionListener() {
                @Override
                public final void onFinished() {
                    SdkCore.onSessionFinished(sdkCore);
                }
            });
            // The monitor's init listener forwards both outcomes to the core; it holds the only
            // notifyInitSuccess call in this method.
            SdkCore.setAdMonitor(sdkCore, new AdMonitor(SdkCore.getAdLoader(sdkCore), SdkCore.getEventSender(sdkCore), deviceId, new AdRegistry(), new ISAdQualityInitListener() {
                @Override
                public final void adQualitySdkInitSuccess() {
                    SdkCore.notifyInitSuccess(sdkCore);
                }

                @Override
                public final void adQualitySdkInitFailed(ISAdQualityInitError initError, String reason) {
                    SdkCore.notifyInitFailed(sdkCore, initError, reason);
                }
            }));
            // The core's ad listener is looked up on every callback, so a listener set or cleared
            // later takes effect, and events are dropped while it is null.
            SdkCore.getAdMonitor(sdkCore).setListener(new ISAdQualityAdListener() {
                @Override
                public final void adDisplayed(String adName, ISAdQualityAdType adType) {
                    if (SdkCore.getAdListener(sdkCore) != null) {
                        SdkCore.getAdListener(sdkCore).adDisplayed(adName, adType);
                    }
                }

                @Override
                public final void adClosed(String adName, ISAdQualityAdType adType) {
                    if (SdkCore.getAdListener(sdkCore) != null) {
                        SdkCore.getAdListener(sdkCore).adClosed(adName, adType);
                    }
                }
            });
            // Both trackers wrap components built above, so these lines must stay after the
            // monitor and the sender are created.
            SdkCore.setAdEventTracker(sdkCore, new AdEventTracker(SdkCore.getAdMonitor(sdkCore)));
            SdkCore.setConfigTracker(sdkCore, new ConfigTracker(SdkCore.getEventSender(sdkCore)));
            LeveledLog.info(decodeString("", true, new int[]{}).intern(), new StringBuilder().append(decodeString("", true, new int[]{}).intern()).append(SdkCore.getEncodedStrings(sdkCore).getPrefix()).toString());
            // Identity starts with the activity if there is one, otherwise the application
            // context, and with the session id worked out above.
            SdkCore.initIdentity(sdkCore, this.activity != null ? this.activity : context, sessionId);
            SdkCore.startReporting(sdkCore, context);
            // These last two notifications run only when no earlier step threw.
            SdkCore.onInitComplete(sdkCore);
            SdkCore.onInitReady(sdkCore);
        } catch (Throwable e) {
            String reason = decodeString("", true, new int[]{}).intern();
            ErrorReporter.report(decodeString("", true, new int[]{}).intern(), reason, e, true, false, true);
            SdkCore.notifyInitFailed(sdkCore, ISAdQualityInitError.EXCEPTION_ON_INIT, reason);
        }
    }


    /**
     * Source characters for the outer decodeString; each call copies a slice of it, chosen by
     * offset and length.
     */
    private static char[] decodeTable = {};

    // Decodes an obfuscated string from a slice of decodeTable
    private static String decodeString(String encoded, boolean reverse, int[] keys) throws UnsupportedEncodingException {
        // When present, the encoded bytes act as one flag per position for the unpacking step;
        // with null input that step is skipped.
        final byte[] bytes = encoded != null ? encoded.getBytes("") : null;
        // Guards the shared static BitUnpackState.index that every loop below uses as its
        // position.
        synchronized (BitUnpackState.lock) {
            // keys holds offset and length into decodeTable, then a value subtracted from every
            // char, then a rotation count.
            final int offset = keys[0], length = keys[1], skip = keys[2], shift = keys[3];
            char[] input = new char[length];
            System.arraycopy(decodeTable, offset, input, 0, length);
            if (bytes != null) {
                char[] temp = new char[length];
                BitUnpackState.index = 0;
                char prev = 0;
                // Each output char is twice the input char plus its flag, minus the previous
                // output char; for example, input 5 with flag 1 and previous 3 gives 10 + 1 - 3 =
                // 8.
                while (BitUnpackState.index < length) {
                    if (bytes[BitUnpackState.index] == 1) {
                        temp[BitUnpackState.index] = (char) ((input[BitUnpackState.index] << 1) + 1 - prev);
                    } else {
                        temp[BitUnpackState.index] = (char) ((input[BitUnpackState.index] << 1) - prev);
                    }
                    prev = temp[BitUnpackState.index];
                    BitUnpackState.index++;
                }
                input = temp;
            }
            // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab".
            if (shift > 0) {
                char[] temp = new char[length];
                System.arraycopy(input, 0, temp, 0, length);
                System.arraycopy(temp, 0, input, length - shift, shift);
                System.arraycopy(temp, shift, input, 0, length - shift);
            }
            // Reverses the whole array when reverse is set.
            if (reverse) {
                char[] temp = new char[length];
                BitUnpackState.index = 0;
                while (BitUnpackState.index < length) {
                    temp[BitUnpackState.index] = input[length - BitUnpackState.index - 1];
                    BitUnpackState.index++;
                }
                input = temp;
            }
            // Subtracts keys[2] from every char; the loop header has no increment, so the index
            // advances in the loop body.
            if (skip > 0) {
                for (BitUnpackState.index = 0; BitUnpackState.index < length; ) {
                    input[BitUnpackState.index] = (char) (input[BitUnpackState.index] - keys[2]);
                    BitUnpackState.index++;
                }
            }
            return new String(input);
        }
    }
}
