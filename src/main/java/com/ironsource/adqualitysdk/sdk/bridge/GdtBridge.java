/*
 * Exposes part of the GDT ad SDK (com.qq.e) to a script layer through BaseBridge. resolveClass
 * turns a class name into one of a fixed set of SDK Class objects. getHandlers returns a
 * name-to-BridgeCall map; each call casts its first argument and reaches the SDK through a static
 * access method and then a private getter. Every name the code compares or registers is rebuilt at
 * run time by decodeXorString or decodeTea. The static methods share stateCounter and stateMirror:
 * each step stores (one counter + a constant) % 128 into the other, and the parity of that sum can
 * pick a branch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.qq.e.ads.ADActivity;
import com.qq.e.ads.DialogActivity;
import com.qq.e.ads.LandscapeADActivity;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.PortraitADActivity;
import com.qq.e.ads.RewardvideoLandscapeADActivity;
import com.qq.e.ads.RewardvideoPortraitADActivity;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.IGDTAdManager;
import com.qq.e.comm.managers.status.APPStatus;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.pi.ACTD;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GdtBridge extends BaseBridge {
    // Counters driving the opaque branches below; stateCounter stays odd, stateMirror stays even.
    private static int stateCounter = 1;
    private static int stateMirror = 0;
    /**
     * Four 16-bit keys read only by decodeTea's rounds: xorKeyC and xorKeyA mix into the update of
     * block[1], and xorKeyB and xorKeyD into the update of block[0].
     */
    private static char xorKeyA = '\u198a';
    private static char xorKeyB = '\ua192';
    private static char xorKeyC = '\u4c52';
    private static char xorKeyD = '\u58c9';

    /**
     * Source chars for decodeXorString, which reads length consecutive entries starting at offset,
     * so offset + length must not exceed the table's size or the read throws
     * ArrayIndexOutOfBoundsException.
     */
    private static char[] cipherTable = {};
    /**
     * Per-position mask factor in decodeXorString: position i is xored with i * cipherMultiplier
     * in long arithmetic, so position 0 gets no mask and output[0] is just cipherTable[offset] ^
     * key.
     */
    private static long cipherMultiplier = 418498093998953681L;

    /**
     * Static entry used by the first handler in getHandlers; it returns getAdManager's result.
     * With stateCounter at its initial 1, step is 1 + 41 = 42, so stateMirror becomes 42 and the
     * even sum takes the else branch.
     */
    static IGDTAdManager accessAdManager() {
        int step = stateCounter + 41;
        stateMirror = step % 128;
        IGDTAdManager manager;
        if (step % 2 != 0) {
            manager = getAdManager();
            int never = 15 / 0;
        } else {
            manager = getAdManager();
        }
        return manager;
    }

    /**
     * Wrapper for the handler that takes a RewardVideoAD. The parity flag is taken before
     * getRewardAdType runs, but that getter rewrites stateCounter, so the later step here reads
     * the value the getter left behind.
     */
    static int accessRewardAdType(RewardVideoAD ad) {
        int step = stateMirror + 9;
        stateCounter = step % 128;
        boolean even = step % 2 == 0;
        int rewardAdType = getRewardAdType(ad);
        if (even) {
            ((GdtBridge) null).superHashCode();
        }
        int step2 = stateCounter + 117;
        stateMirror = step2 % 128;
        int parity = step2 % 2;
        return rewardAdType;
    }

    /**
     * Bridge-facing wrapper around getAppId; the counter arithmetic around the call only moves the
     * shared state and never touches the returned id.
     */
    static String accessAppId(APPStatus status) {
        int step = stateCounter + 41;
        stateMirror = step % 128;
        int parity = step % 2;
        String appId = getAppId(status);
        int step2 = stateMirror + 43;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return appId;
    }

    /**
     * Both steps read stateCounter, so the first write to stateMirror is overwritten. For example,
     * with stateCounter at 1, stateMirror becomes 20 and then 22.
     */
    static Map accessExt(UnifiedInterstitialAD ad) {
        int step = stateCounter + 19;
        stateMirror = step % 128;
        int parity = step % 2;
        Map map = getExt(ad);
        int step2 = stateCounter + 21;
        stateMirror = step2 % 128;
        int parity2 = step2 % 2;
        return map;
    }

    /**
     * Both steps read stateMirror and write stateCounter, so only the second sum, (stateMirror +
     * 49) % 128, survives the call.
     */
    static Map accessExts(RewardVideoAD ad) {
        int step = stateMirror + 101;
        stateCounter = step % 128;
        int parity = step % 2;
        Map<String, String> map = getExts(ad);
        int step2 = stateMirror + 49;
        stateCounter = step2 % 128;
        if (step2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return map;
    }

    /**
     * Wrapper used by the handler registered for LiteAbstractAD; it returns whatever map
     * getExtraInfo obtains from the SDK object.
     */
    static Map accessExtraInfo(LiteAbstractAD ad) {
        int step = stateMirror + 53;
        stateCounter = step % 128;
        boolean even = step % 2 == 0;
        Map<String, Object> map = getExtraInfo(ad);
        if (even) {
            ((GdtBridge) null).superHashCode();
        }
        return map;
    }

    /**
     * Hands namespace straight to BaseBridge. Every field in this class is static, so instances
     * carry no state of their own and share the counters and cipher data.
     */
    @SuppressWarnings("HardCodedStringLiteral")
    public GdtBridge(String namespace) {
        super(namespace);
    }

    /**
     * The reported version comes from the GDT SDK's SDKStatus, so it reflects the integrated SDK
     * rather than anything held in this class.
     */
    @SuppressWarnings("HardCodedStringLiteral")
    @Override
    public final String getVersion() {
        int step = stateCounter + 59;
        stateMirror = step % 128;
        int parity = step % 2;
        String integrationSDKVersion = SDKStatus.getIntegrationSDKVersion();
        int step2 = stateCounter + 123;
        stateMirror = step2 % 128;
        if (step2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return integrationSDKVersion;
    }

    /**
     * Resolves in two stages. The first switch maps the name to a small index, and the second maps
     * that index to a Class. A name that is not recognised ends as -1 and yields null instead of
     * an exception.
     */
    @SuppressWarnings({"HardCodedStringLiteral", "ConstantConditions"})
    @Override
    final Class resolveClass(String className) {
        // Calling hashCode on a null className throws NullPointerException before any matching
        // happens.
        int hashCode = className.hashCode();
        // The starting value matters: case 167349330 leaves it untouched on a match, so that name
        // resolves through index 1 to ADActivity.
        int classIndex = 1;
        switch (hashCode) {
            // Each case rebuilds its expected name with decodeXorString or decodeTea and then
            // checks equals. A string that only shares the hash falls to -1 instead of being taken
            // for the SDK class.
            case -1950656211:
                if (className.equals(decodeXorString((char) KeyEvent.normalizeMetaState(0),
                        19 - (android.os.Process.myTid() >> 22),
                        46 - (byte) KeyEvent.getModifierMetaStateMask()).intern())) {
                    classIndex = 5;
                    break;
                }
                classIndex = -1;
                break;
            case -1537668511: {
                // The key, length and offset given to decodeXorString in this and the following
                // cases are computed from platform calls when the case runs, not held as
                // constants.
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeXorString(
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        22 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        190 - ExpandableListView.getPackedPositionGroup(0L)).intern())) {
                    int step = stateCounter + 119;
                    stateMirror = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 27;
                        break;
                    }
                    classIndex = 13;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1192770783: {
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeTea("",
                        31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    int step = stateCounter + 31;
                    stateMirror = step % 128;
                    int parity = step % 2;
                    classIndex = 9;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1125491209: {
                char key = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int length = Gravity.getAbsoluteGravity(0, 0) + 10;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeXorString(key, length,
                        321 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    classIndex = 25;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -1040623465:
                if (!className.equals(decodeXorString((char) (TextUtils.indexOf("", '0', 0) + 49883),
                        TextUtils.indexOf("", "") + 14,
                        33 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 3;
                break;
            case -839956733: {
                char key = (char) (24156 - View.getDefaultSize(0, 0));
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeXorString(key,
                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                        android.os.Process.getGidForName("") + 253).intern())) {
                    classIndex = 18;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -570955421:
                if (className.equals(decodeTea("",
                        (ViewConfiguration.getTouchSlop() >> 8) + 21).intern())) {
                    int step = stateCounter + 37;
                    stateMirror = step % 128;
                    int parity = step % 2;
                    classIndex = 16;
                    break;
                }
                classIndex = -1;
                break;
            case -427681737:
                if (className.equals(decodeXorString((char) (49936 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                        7 - (android.os.Process.myPid() >> 22), Drawable.resolveOpacity(0, 0) + 292).intern())) {
                    int step = stateMirror + 83;
                    stateCounter = step % 128;
                    int parity = step % 2;
                    classIndex = 20;
                    break;
                }
                classIndex = -1;
                break;
            case -358530385:
                if (className.equals(decodeXorString((char) KeyEvent.getDeadChar(0, 0),
                        (ViewConfiguration.getTapTimeout() >> 16) + 12,
                        240 - TextUtils.getOffsetAfter("", 0)).intern())) {
                    classIndex = 17;
                    break;
                }
                classIndex = -1;
                break;
            case -311779863:
                if (className.equals(decodeXorString((char) (41678 - Color.red(0)),
                        43 - TextUtils.indexOf("", "", 0, 0),
                        (android.os.Process.myTid() >> 22) + 147).intern())) {
                    classIndex = 10;
                    break;
                }
                classIndex = -1;
                break;
            case -301299368: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeXorString((char) ((currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1) + 9047),
                        65 - AndroidCharacter.getMirror('0'),
                        (ViewConfiguration.getTouchSlop() >> 8) + 299).intern())) {
                    classIndex = 22;
                    break;
                }
                classIndex = -1;
                break;
            }
            case -287046183:
                if (className.equals(decodeTea("",
                        29 - (ViewConfiguration.getEdgeSlop() >> 16)).intern())) {
                    classIndex = 11;
                    break;
                }
                classIndex = -1;
                break;
            case -207731435: {
                long uptimeMillis = SystemClock.uptimeMillis();
                if (className.equals(decodeXorString(
                        (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 56538),
                        31 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        MotionEvent.axisFromString("") + 117).intern())) {
                    classIndex = 8;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 2003474: {
                char key = (char) (TextUtils.getCapsMode("", 0, 0) + 48262);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if (className.equals(decodeXorString(key,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 3,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 316).intern())) {
                    classIndex = 23;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 167349330: {
                char key = (char) (27010 - ExpandableListView.getPackedPositionType(0L));
                int length = TextUtils.indexOf("", "", 0) + 10;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (!className.equals(decodeXorString(key, length,
                        1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    classIndex = -1;
                    break;
                }
                int step = stateCounter + 101;
                stateMirror = step % 128;
                int parity = step % 2;
                break;
            }
            case 555831221:
                if (className.equals(decodeXorString((char) ExpandableListView.getPackedPositionGroup(0L),
                        TextUtils.getCapsMode("", 0, 0) + 23,
                        (android.os.Process.myTid() >> 22) + 269).intern())) {
                    classIndex = 19;
                    break;
                }
                classIndex = -1;
                break;
            case 796884557: {
                char key = (char) (MotionEvent.axisFromString("") + 1);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (className.equals(decodeXorString(key,
                        19 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (KeyEvent.getMaxKeyCode() >> 16) + 98).intern())) {
                    int step = stateMirror + 25;
                    stateCounter = step % 128;
                    int parity = step % 2;
                    classIndex = 7;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 814717722: {
                char key = (char) (AndroidCharacter.getMirror('0') + 40020);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (className.equals(decodeXorString(key,
                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 23,
                        10 - Color.blue(0)).intern())) {
                    classIndex = 2;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 937653587:
                if (className.equals(decodeTea("",
                        AndroidCharacter.getMirror('0') - 39).intern())) {
                    classIndex = 21;
                    break;
                }
                classIndex = -1;
                break;
            case 1265986405: {
                char key = (char) View.MeasureSpec.getSize(0);
                int length = 32 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                float complexToFloat = TypedValue.complexToFloat(0);
                if (!className.equals(decodeXorString(key, length,
                        66 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern())) {
                    classIndex = -1;
                    break;
                }
                classIndex = 6;
                break;
            }
            case 1305853839:
                if (className.equals(decodeTea("",
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 13).intern())) {
                    classIndex = 15;
                    break;
                }
                classIndex = -1;
                break;
            case 1336889139: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                if (className.equals(decodeTea("",
                        15 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern())) {
                    classIndex = 24;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1773421109: {
                char key = (char) (32212 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                int length = 29 - TextUtils.indexOf("", "", 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (className.equals(decodeXorString(key, length,
                        212 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern())) {
                    int step = stateCounter + 59;
                    stateMirror = step % 128;
                    if (step % 2 != 0) {
                        classIndex = 83;
                        break;
                    }
                    classIndex = 14;
                    break;
                }
                classIndex = -1;
                break;
            }
            case 1874129984:
                if (className.equals(decodeTea("", 8 - Drawable.resolveOpacity(0, 0)).intern())) {
                    classIndex = 0;
                    break;
                }
                classIndex = -1;
                break;
            case 1958130193:
                if (className.equals(decodeTea("",
                        View.getDefaultSize(0, 0) + 42).intern())) {
                    int step = stateMirror + 61;
                    stateCounter = step % 128;
                    if (step % 2 == 0) {
                        classIndex = 32;
                        break;
                    }
                    classIndex = 12;
                    break;
                }
                classIndex = -1;
                break;
            case 2111488863:
                if (className.equals(decodeTea("",
                        AndroidCharacter.getMirror('0') - 21).intern())) {
                    int step = stateMirror + 49;
                    stateCounter = step % 128;
                    int parity = step % 2;
                    classIndex = 4;
                    break;
                }
                classIndex = -1;
                break;
            // Any hash not listed here cannot name a known class, so it goes straight to -1
            // without decoding anything.
            default:
                classIndex = -1;
                break;
        }
        // Several indexes share one class, for example 1 and 2 give ADActivity and 9 and 10 give
        // RewardvideoLandscapeADActivity. Any index without a case, including -1, returns null.
        switch (classIndex) {
            case 0:
                return GDTAdSdk.class;
            case 1:
            case 2:
                return ADActivity.class;
            case 3:
            case 4:
                return DialogActivity.class;
            case 5:
            case 6:
                return LandscapeADActivity.class;
            case 7:
            case 8:
                return PortraitADActivity.class;
            case 9:
            case 10:
                return RewardvideoLandscapeADActivity.class;
            case 11:
            case 12:
                return RewardvideoPortraitADActivity.class;
            case 13:
                return UnifiedInterstitialAD.class;
            case 14:
                return UnifiedInterstitialADListener.class;
            case 15:
                return RewardVideoAD.class;
            case 16:
                return RewardVideoADListener.class;
            case 17:
                return LoadAdParams.class;
            case 18:
                return UnifiedBannerView.class;
            case 19:
                return UnifiedBannerADListener.class;
            case 20:
                return ADEvent.class;
            case 21:
                return APPStatus.class;
            case 22:
                return RewardVideoAD.ADListenerAdapter.class;
            case 23:
                return ACTD.class;
            case 24:
                return LiteAbstractAD.class;
            case 25:
                return ADListener.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new HashMap on each call, so callers may change the returned map without affecting
     * later calls. Each key is a decoded, interned name, and each value is an anonymous BridgeCall
     * that ignores eventSink.
     */
    @Override
    final Map<String, BridgeCall> getHandlers() {
        Map<String, BridgeCall> handlers = new HashMap<>();
        // This handler ignores args entirely and returns the SDK manager through accessAdManager.
        handlers.put(decodeXorString((char) (46450 - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                View.getDefaultSize(0, 0) + 14, MotionEvent.axisFromString("") + 331).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return GdtBridge.accessAdManager();
            }
        });

        // This and the later handlers read only args.get(0) and cast it. An empty list throws
        // IndexOutOfBoundsException, and an argument of the wrong type throws ClassCastException.
        handlers.put(decodeTea("", Color.argb(0, 0, 0, 0) + 8).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return GdtBridge.accessAppId((APPStatus) args.get(0));
            }
        });

        // The key, length and offset for this entry are computed into locals before the put,
        // because the offset depends on AudioTrack.getMinVolume().
        char key = (char) (TextUtils.lastIndexOf("", '0') + 673);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float minVolume = AudioTrack.getMinVolume();
        handlers.put(decodeXorString(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11,
                344 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return GdtBridge.accessExtraInfo((LiteAbstractAD) args.get(0));
            }
        });

        // invoke returns Object, so the int reward type from accessRewardAdType is autoboxed to an
        // Integer here.
        handlers.put(decodeXorString((char) (-16777216 - Color.rgb(0, 0, 0)),
                (byte) KeyEvent.getModifierMetaStateMask() + 16,
                356 - TextUtils.getTrimmedLength("")).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return GdtBridge.accessRewardAdType((RewardVideoAD) args.get(0));
            }
        });

        // Returns the RewardVideoAD's string-to-string extras map, as handed back by the SDK
        // through accessExts.
        handlers.put(decodeXorString((char) (TextUtils.lastIndexOf("", '0') + 54574),
                14 - MotionEvent.axisFromString(""),
                371 - TextUtils.indexOf("", "")).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return GdtBridge.accessExts((RewardVideoAD) args.get(0));
            }
        });

        // Registers the interstitial counterpart, which reads the extras of a
        // UnifiedInterstitialAD through accessExt.
        handlers.put(decodeXorString((char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                18 - TextUtils.indexOf("", "", 0),
                (KeyEvent.getMaxKeyCode() >> 16) + 386).intern(), new BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return GdtBridge.accessExt((UnifiedInterstitialAD) args.get(0));
            }
        });

        // This update runs only after all six handlers are in the map, so building the map moves
        // stateMirror once.
        int step = stateCounter + 115;
        stateMirror = step % 128;
        int parity = step % 2;
        return handlers;
    }

    /**
     * Single point where the bridge asks GDTAdSdk for its manager. Both branches make the same
     * call, and only the counter updates around it differ.
     */
    private static IGDTAdManager getAdManager() {
        int step = stateMirror + 63;
        stateCounter = step % 128;
        IGDTAdManager gdtAdManger;
        if (step % 2 != 0) {
            gdtAdManger = GDTAdSdk.getGDTAdManger();
        } else {
            gdtAdManger = GDTAdSdk.getGDTAdManger();
            int length = ((Object[]) null).length;
        }
        int step2 = stateCounter + 7;
        stateMirror = step2 % 128;
        int parity = step2 % 2;
        return gdtAdManger;
    }

    /**
     * Reads the app id from the APPStatus argument; a null appStatus throws NullPointerException
     * on the getAPPID call.
     */
    private static String getAppId(APPStatus appStatus) {
        int step = stateMirror + 39;
        stateCounter = step % 128;
        int parity = step % 2;
        String appid = appStatus.getAPPID();
        int step2 = stateCounter + 9;
        stateMirror = step2 % 128;
        int parity2 = step2 % 2;
        return appid;
    }

    /**
     * Returns the SDK's extra-info map for any LiteAbstractAD as it is, without copying or
     * filtering it.
     */
    private static Map<String, Object> getExtraInfo(LiteAbstractAD liteAbstractAD) {
        int step = stateMirror + 109;
        stateCounter = step % 128;
        int parity = step % 2;
        Map<String, Object> extraInfo = liteAbstractAD.getExtraInfo();
        int step2 = stateMirror + 31;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return extraInfo;
    }

    /**
     * Both steps read stateMirror and write stateCounter, so the value left in stateCounter is
     * (stateMirror + 107) % 128.
     */
    private static int getRewardAdType(RewardVideoAD rewardVideoAD) {
        int step = stateMirror + 1;
        stateCounter = step % 128;
        boolean even = step % 2 == 0;
        int rewardAdType = rewardVideoAD.getRewardAdType();
        if (even) {
            ((GdtBridge) null).superHashCode();
        }
        int step2 = stateMirror + 107;
        stateCounter = step2 % 128;
        if (step2 % 2 == 0) {
            ((GdtBridge) null).superHashCode();
        }
        return rewardAdType;
    }

    /**
     * Pulls the extras map from a RewardVideoAD; the first step writes stateMirror and the second
     * then reads that new value.
     */
    private static Map<String, String> getExts(RewardVideoAD rewardVideoAD) {
        int step = stateCounter + 87;
        stateMirror = step % 128;
        int parity = step % 2;
        Map<String, String> exts = rewardVideoAD.getExts();
        int step2 = stateMirror + 113;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return exts;
    }

    /**
     * The interstitial getter returns a raw Map, and accessExt passes it on unchanged to the
     * handler.
     */
    private static Map getExt(UnifiedInterstitialAD unifiedInterstitialAD) {
        int step = stateMirror + 81;
        stateCounter = step % 128;
        int parity = step % 2;
        Map ext = unifiedInterstitialAD.getExt();
        int step2 = stateCounter + 15;
        stateMirror = step2 % 128;
        if (step2 % 2 != 0) {
            ((GdtBridge) null).superHashCode();
        }
        return ext;
    }

    // Deciphers a TEA-encrypted string and keeps its first length chars.
    private static String decodeTea(String s, int length) {
        // A null s leaves input null, so the array allocation below throws NullPointerException.
        // Input is read in pairs, so an odd length overruns at index + 1, and length above the
        // input size makes the String constructor throw.
        char[] input = s != null ? s.toCharArray() : null;
        String result;
        // TeaCipherState.index is a static loop counter shared by all callers, and the lock keeps
        // two threads from advancing it at the same time.
        synchronized (TeaCipherState.lock) {
            char[] output = new char[input.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            while (TeaCipherState.index < input.length) {
                block[0] = input[TeaCipherState.index];
                block[1] = input[TeaCipherState.index + 1];
                // sum restarts for every pair and drops by 40503 per round as an int: 58224, then
                // 17721, then -22782, and so on over the 16 rounds.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, this computes (b0 + sum) ^ ((b0 << 4) +
                    // xorKeyC) ^ ((b0 >>> 5) + xorKeyA). The compound -= then narrows the result
                    // back to a 16-bit char.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + xorKeyC ^ (block[0] >>> 5) + xorKeyA;
                    // This line uses the block[1] value already updated in the same round, so the
                    // two updates must stay in this order.
                    block[0] -= block[1] + sum ^ (block[1] << 4) + xorKeyB ^ (block[1] >>> 5) + xorKeyD;
                    sum -= 40503;
                }
                output[TeaCipherState.index] = block[0];
                output[TeaCipherState.index + 1] = block[1];
                TeaCipherState.index += 2;
            }
            // Only the first length decoded chars form the result, so padding chars from the last
            // pair are dropped.
            result = new String(output, 0, length);
        }
        return result;
    }

    // Decodes length chars of the cipher table starting at offset.
    private static String decodeXorString(char key, int length, int offset) {
        String result;
        // XorCipherState.index is shared static state, so the loop runs under XorCipherState.lock
        // just as decodeTea uses its own lock.
        synchronized (XorCipherState.lock) {
            char[] output = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                // The xor is done in long, and the (char) (int) cast keeps only the low 16 bits. A
                // length of 0 skips the loop and yields an empty string, and a negative length
                // throws NegativeArraySizeException at the array allocation.
                output[XorCipherState.index] = (char) (int) (cipherTable[XorCipherState.index + offset]
                        ^ XorCipherState.index * cipherMultiplier ^ key);
                XorCipherState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns the hashCode that BaseBridge provides, calling it by name through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
