/*
 * Lets a BaseBridge caller reach a fixed set of FiveAd SDK classes and accessors by name.
 * resolveClass turns a requested name into one of the SDK's Class objects, and getHandlers builds
 * a table from names to BridgeCall entries; each entry casts its positional arguments and forwards
 * them to a static callX wrapper. Each wrapper hands off to a private static helper that makes the
 * actual FiveAd call and returns the result unchanged. The lookup names are built at run time by
 * decodeString and decodeName, and each of those runs under its own shared lock. Nearly every
 * method also rewrites the static counters branchState and branchShadow, so the branch a call
 * takes can depend on which calls came before it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.five_corp.ad.AdActivity;
import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdInterstitialEventListener;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdLoadListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.FiveAdVideoRewardEventListener;
import com.five_corp.ad.FiveAdViewEventListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no instance state of its own: every field is static, so all instances share the counters,
 * cipher keys and key table below.
 */
public final class FiveAdBridge extends BaseBridge {
    // Counters that drive the opaque branch predicates below.
    private static int branchState = 1;
    private static int branchShadow;

    /**
     * Passes the name straight to BaseBridge, which owns it; nothing else happens at construction.
     */
    public FiveAdBridge(String name) {
        super(name);
    }

    @Override
    public final String getVersion() {
        // Both arms read the version from the same static SDK call, so the linked FiveAd library
        // reports its own version as this bridge's version; the arm taken depends only on the
        // counter parity.
        String sdkSemanticVersion;
        branchShadow = (branchState + 111) % 128;
        if ((branchShadow % 2 != 0 ? 29 : 77) != 29) {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
        } else {
            sdkSemanticVersion = FiveAd.getSdkSemanticVersion();
            int i = 61 / 0;
        }
        return sdkSemanticVersion;
    }

    @Override
    final Class resolveClass(String name) {
        int hashCode = name.hashCode();
        // Starts at 1 rather than -1 because one case only breaks on a match and relies on this
        // value to select CreativeType.
        int c = 1;
        // Constant zero used as the match arm of ternaries below; it is never reassigned.
        int noMatch = 0;
        switch (hashCode) {
            case -1836618638:
                // Every case calls intern on the decoded name, but the comparison is equals, so
                // matching depends on content, not identity.
                if (name.equals(decodeName(127 - ExpandableListView.getPackedPositionType(0L), null, null, "").intern())) {
                    branchShadow = (branchState + 9) % 128;
                    int i = branchShadow % 2;
                    c = 13;
                    break;
                }
                c = -1;
                break;
            case -1782131271:
                if ((name.equals(decodeString("", 30 - View.MeasureSpec.getMode(0)).intern()) ? 73 : 33) != 33) {
                    branchState = (branchShadow + 67) % 128;
                    if ((branchState % 2 == 0 ? 92 : 16) != 16) {
                        c = 53;
                        break;
                    }
                    c = 16;
                    break;
                }
                c = -1;
                break;
            case -962125644: {
                if ((name.equals(decodeString("", 23 - Gravity.getAbsoluteGravity(0, 0)).intern()) ? 33 : 57) != 33) {
                    c = -1;
                    break;
                }
                branchShadow = (branchState + 105) % 128;
                if ((branchShadow % 2 != 0 ? 48 : 40) != 40) {
                    c = 99;
                    break;
                }
                c = 12;
                break;
            }
            case -939888073:
                if (name.equals(decodeString("", 12 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern())) {
                    branchState = (branchShadow + 59) % 128;
                    if (branchState % 2 == 0) {
                        c = 3;
                        break;
                    }
                    c = 2;
                    break;
                }
                c = -1;
                break;
            case -853874964: {
                float minVolume = AudioTrack.getMinVolume();
                // The sign of the minimum volume, as -1, 0 or 1, is added to a base to form the
                // first argument of decodeName; similar sign tricks on SystemClock and
                // ViewConfiguration values appear in the other cases.
                if ((name.equals(decodeName((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 127, null, null, "").intern()) ? 1 : noMatch) != 1) {
                    c = -1;
                    break;
                }
                c = 5;
                break;
            }
            case -735613671:
                // The negation means a mismatch yields 0, which fails the != 1 test and falls to c
                // = -1; only an exact match reaches code 14 and so AdActivity.
                if ((!name.equals(decodeString("", 27 - (ViewConfiguration.getEdgeSlop() >> 16)).intern()) ? 1 : noMatch) != 1) {
                    branchShadow = (branchState + 111) % 128;
                    int i = branchShadow % 2;
                    c = 14;
                    break;
                }
                c = -1;
                break;
            case -624329424: {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeName((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127, null, null, "").intern())) {
                    branchShadow = (branchState + 27) % 128;
                    int i = branchShadow % 2;
                    c = 3;
                    break;
                }
                c = -1;
                break;
            }
            case -295916403:
                if ((name.equals(decodeName(Color.green(0) + 127, null, null, "").intern()) ? 18 : 35) != 35) {
                    c = 15;
                    break;
                }
                c = -1;
                break;
            case -189625759: {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The sign of elapsed realtime plus 126 feeds decodeName here; a parity check then
                // picks code 7, FiveAdInterstitial, or code 127, which has no class and returns
                // null.
                if (name.equals(decodeName((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 126, null, null, "").intern())) {
                    branchState = (branchShadow + 117) % 128;
                    if (branchState % 2 == 0) {
                        c = 127;
                        break;
                    }
                    c = 7;
                    break;
                }
                c = -1;
                break;
            }
            case -6611420:
                if (name.equals(decodeString("", 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern())) {
                    branchShadow = (branchState + 35) % 128;
                    int i = branchShadow % 2;
                    c = 6;
                    break;
                }
                c = -1;
                break;
            case 636996201:
                if (name.equals(decodeString("", View.combineMeasuredStates(0, 0) + 14).intern())) {
                    c = 8;
                    break;
                }
                c = -1;
                break;
            case 890103511:
                if (name.equals(decodeName((KeyEvent.getMaxKeyCode() >> 16) + 127, null, null, "").intern())) {
                    c = 4;
                    break;
                }
                c = -1;
                break;
            case 1252059573: {
                if ((name.equals(decodeName(127 - (ViewConfiguration.getScrollDefaultDelay() >> 16), null, null, "").intern()) ? 49 : 60) != 49) {
                    c = -1;
                    break;
                }
                branchState = (branchShadow + 19) % 128;
                int i = branchState % 2;
                c = 9;
                break;
            }
            case 1508614908: {
                // On a match c is cleared to 0 only so that the following test passes, and it is
                // then replaced by 10, so this name resolves to FiveAdState, not FiveAd.
                if (name.equals(decodeString("", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 11).intern())) {
                    c = 0;
                }
                // Without a match c still holds its starting 1, which is non-zero, so the name is
                // treated as unknown.
                if (c != 0) {
                    c = -1;
                    break;
                }
                branchState = (branchShadow + 119) % 128;
                int i = branchState % 2;
                c = 10;
                break;
            }
            case 1835584239: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeName((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 126, null, null, "").intern())) {
                    c = 11;
                    break;
                }
                c = -1;
                break;
            }
            case 1942443945:
                if (name.equals(decodeName((ViewConfiguration.getTouchSlop() >> 8) + 127, null, null, "").intern())) {
                    // No assignment here: a match keeps c at 1, so this name resolves to
                    // CreativeType.
                    break;
                }
                c = -1;
                break;
            case 2104624789:
                // The ternary is inverted: equals gives 0, which is not 1, so a match sets code 0
                // and returns FiveAd.class.
                if ((name.equals(decodeString("", 6 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern()) ? 0 : 1) != 1) {
                    c = 0;
                    break;
                }
                c = -1;
                break;
            default:
                c = -1;
                break;
        }
        // Codes 3 and 4 both give FiveAdCustomLayout, and 13 and 14 both give AdActivity. Any
        // other code, including -1 for misses and the parity-chosen 53, 99 and 127, falls to
        // default and returns null.
        switch (c) {
            case 0:
                return FiveAd.class;
            case 1:
                return CreativeType.class;
            case 2:
                return FiveAdConfig.class;
            case 3:
            case 4:
                return FiveAdCustomLayout.class;
            case 5:
                return FiveAdFormat.class;
            case 6:
                return FiveAdInterface.class;
            case 7:
                return FiveAdInterstitial.class;
            case 8:
                return FiveAdListener.class;
            case 9:
                return FiveAdVideoReward.class;
            case 10:
                return FiveAdState.class;
            case 11:
                return FiveAdLoadListener.class;
            case 12:
                return FiveAdViewEventListener.class;
            case 13:
            case 14:
                return AdActivity.class;
            case 15:
                return FiveAdInterstitialEventListener.class;
            case 16:
                return FiveAdVideoRewardEventListener.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, BaseBridge.BridgeCall> getHandlers() {
        Map<String, BaseBridge.BridgeCall> map = new HashMap<>();
        FiveAdBridge bridge = this;
        // Expects args[0] to be a FiveAdConfig and returns its app id string.
        map.put(decodeName(TextUtils.getOffsetBefore("", 0) + 127, null, null, "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetAppId((FiveAdConfig) args.get(0));
            }
        });
        // The key length comes from 24 minus the thread id shifted right by 22; the handler
        // expects a FiveAdInterface and returns its slot id.
        map.put(decodeString("", 24 - (android.os.Process.myTid() >> 22)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetSlotId((FiveAdInterface) args.get(0));
            }
        });
        map.put(decodeName(127 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), null, null, "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetFiveAdTag((FiveAdInterface) args.get(0));
            }
        });
        map.put(decodeName(127 - (ViewConfiguration.getTapTimeout() >> 16), null, null, "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetCreativeType((FiveAdInterface) args.get(0));
            }
        });
        map.put(decodeName(TextUtils.indexOf("", '0', 0) + 128, null, null, "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetAdParameter((FiveAdInterface) args.get(0));
            }
        });
        map.put(decodeString("", 26 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetListener((FiveAdInterface) args.get(0));
            }
        });
        // Setter handlers return null because BridgeCall must produce an Object; args[1] is the
        // FiveAdListener to install on the ad in args[0].
        map.put(decodeString("", 25 - TextUtils.lastIndexOf("", '0', 0, 0)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                FiveAdBridge.callSetListener((FiveAdInterface) args.get(0), (FiveAdListener) args.get(1));
                return null;
            }
        });
        // Takes no arguments, so an empty list is accepted; it returns the process-wide FiveAd
        // singleton.
        map.put(decodeString("", 17 - MotionEvent.axisFromString("")).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetSingleton();
            }
        });
        // The sign of uptime, as -1, 0 or 1, plus 126 forms the decodeName argument for the
        // advertiser-name key.
        long uptimeMillis = SystemClock.uptimeMillis();
        map.put(decodeName((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, null, null, "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                return FiveAdBridge.callGetAdvertiserName((FiveAdCustomLayout) args.get(0));
            }
        });
        // Installs a FiveAdLoadListener on the ad in args[0]; as with the other setters, the
        // result is null.
        map.put(decodeName(ExpandableListView.getPackedPositionGroup(0L) + 127, null, null, "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                FiveAdBridge.callSetLoadListener((FiveAdInterface) args.get(0), (FiveAdLoadListener) args.get(1));
                return null;
            }
        });
        // Installs a FiveAdViewEventListener; the cast to that type happens before
        // setViewEventListener is reached.
        map.put(decodeName(127 - View.combineMeasuredStates(0, 0), null, null, "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink) {
                FiveAdBridge.callSetViewEventListener((FiveAdInterface) args.get(0), (FiveAdViewEventListener) args.get(1));
                return null;
            }
        });
        branchShadow = (branchState + 23) % 128;
        int i = branchShadow % 2;
        return map;
    }

    /**
     * Returns FiveAd.getSingleton() through the private helper; which arm runs depends on the
     * parity of branchState after this update.
     */
    static FiveAd callGetSingleton() {
        FiveAd ad;
        branchState = (branchShadow + 21) % 128;
        if ((branchState % 2 == 0 ? 0 : 1) != 0) {
            ad = getSingleton();
        } else {
            ad = getSingleton();
            int length = ((Object[]) null).length;
        }
        return ad;
    }

    /**
     * Forwards to getAdvertiserName; a null layout throws NullPointerException inside the helper
     * when the getter is invoked.
     */
    static String callGetAdvertiserName(FiveAdCustomLayout layout) {
        branchShadow = (branchState + 37) % 128;
        int i = branchShadow % 2;
        String advertiserName = getAdvertiserName(layout);
        branchShadow = (branchState + 21) % 128;
        if ((branchShadow % 2 != 0 ? 1 : 0) != 1) {
            return advertiserName;
        }
        int i2 = 41 / 0;
        return advertiserName;
    }

    /**
     * The parity flag is captured before the SDK call, so the call to getSlotId runs whatever the
     * flag says.
     */
    static String callGetSlotId(FiveAdInterface self) {
        branchShadow = (branchState + 123) % 128;
        boolean odd = branchShadow % 2 != 0;
        String slotId = getSlotId(self);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        branchState = (branchShadow + 41) % 128;
        int i = branchState % 2;
        return slotId;
    }

    /**
     * The listener is handed to the SDK before either parity check, so registration has already
     * happened when the checks run.
     */
    static void callSetLoadListener(FiveAdInterface self, FiveAdLoadListener listener) {
        branchShadow = (branchState + 31) % 128;
        boolean odd = branchShadow % 2 != 0;
        setLoadListener(self, listener);
        if (odd) {
            ((FiveAdBridge) null).hashCodeOfSuper();
        }
        branchState = (branchShadow + 87) % 128;
        if ((branchState % 2 == 0 ? 40 : 60) != 40) {
            return;
        }
        ((FiveAdBridge) null).hashCodeOfSuper();
    }

    /**
     * Returns the CreativeType the SDK reports for the ad, unchanged.
     */
    static CreativeType callGetCreativeType(FiveAdInterface self) {
        branchShadow = (branchState + 33) % 128;
        int i = branchShadow % 2;
        CreativeType creativeType = getCreativeType(self);
        branchShadow = (branchState + 65) % 128;
        if ((branchShadow % 2 != 0 ? 0 : 1) != 0) {
            return creativeType;
        }
        ((FiveAdBridge) null).hashCodeOfSuper();
        return creativeType;
    }

    /**
     * Returns the SDK's ad parameter string as is; a null result is passed back to the caller.
     */
    static String callGetAdParameter(FiveAdInterface self) {
        branchShadow = (branchState + 55) % 128;
        boolean odd = branchShadow % 2 != 0;
        String adParameter = getAdParameter(self);
        if (odd) {
            int i = 35 / 0;
        }
        return adParameter;
    }

    /**
     * Only wrapper taking a FiveAdConfig; it returns the value read by getAppId.
     */
    static String callGetAppId(FiveAdConfig config) {
        branchShadow = (branchState + 67) % 128;
        int i = branchShadow % 2;
        String appId = getAppId(config);
        branchShadow = (branchState + 11) % 128;
        int i2 = branchShadow % 2;
        return appId;
    }

    /**
     * Returns the tag string set on the ad, read through getFiveAdTag.
     */
    static String callGetFiveAdTag(FiveAdInterface self) {
        branchShadow = (branchState + 105) % 128;
        int i = branchShadow % 2;
        String fiveAdTag = getFiveAdTag(self);
        branchShadow = (branchState + 107) % 128;
        if ((branchShadow % 2 != 0 ? 1 : 0) != 0) {
            ((FiveAdBridge) null).hashCodeOfSuper();
            return fiveAdTag;
        }
        return fiveAdTag;
    }

    /**
     * Returns the listener currently registered on the ad, which may be null if none has been set.
     */
    static FiveAdListener callGetListener(FiveAdInterface self) {
        branchShadow = (branchState + 61) % 128;
        int i = branchShadow % 2;
        FiveAdListener listener = getListener(self);
        branchShadow = (branchState + 39) % 128;
        int i2 = branchShadow % 2;
        return listener;
    }

    /**
     * Replaces the ad's listener through setListener; the parity flag is captured before the SDK
     * call.
     */
    static void callSetListener(FiveAdInterface self, FiveAdListener listener) {
        branchShadow = (branchState + 1) % 128;
        boolean odd = branchShadow % 2 != 0;
        setListener(self, listener);
        if (odd) {
            ((FiveAdBridge) null).hashCodeOfSuper();
        }
        branchShadow = (branchState + 121) % 128;
        int i = branchShadow % 2;
    }

    /**
     * Registers the view event listener first, then checks the parity flag taken before the call.
     */
    static void callSetViewEventListener(FiveAdInterface self, FiveAdViewEventListener listener) {
        branchShadow = (branchState + 9) % 128;
        boolean odd = branchShadow % 2 != 0;
        setViewEventListener(self, listener);
        if (odd) {
            int i = 76 / 0;
        }
    }

    /**
     * Helpers in this group each make exactly one FiveAd call and wrap it in counter updates; they
     * are private and are reached only through the callX wrappers.
     */
    private static String getAppId(FiveAdConfig self) {
        branchShadow = (branchState + 85) % 128;
        boolean odd = branchShadow % 2 != 0;
        // Reads the public appId field directly, with no getter; a null config throws
        // NullPointerException here.
        String obj = self.appId;
        if (odd) {
            int i = 87 / 0;
        }
        branchShadow = (branchState + 67) % 128;
        int i2 = branchShadow % 2;
        return obj;
    }

    private static String getSlotId(FiveAdInterface self) {
        branchState = (branchShadow + 125) % 128;
        boolean odd = branchState % 2 != 0;
        // Unlike most helpers, this one updates branchState rather than branchShadow first, so the
        // parity seen here differs from the one seen by the caller.
        String slotId = self.getSlotId();
        if (!odd) {
            ((FiveAdBridge) null).hashCodeOfSuper();
        }
        return slotId;
    }

    private static String getFiveAdTag(FiveAdInterface self) {
        branchShadow = (branchState + 57) % 128;
        int i = branchShadow % 2;
        String fiveAdTag = self.getFiveAdTag();
        branchShadow = (branchState + 97) % 128;
        int i2 = branchShadow % 2;
        return fiveAdTag;
    }

    private static CreativeType getCreativeType(FiveAdInterface self) {
        branchShadow = (branchState + 105) % 128;
        int i = branchShadow % 2;
        // Delegates to the SDK getter; it throws NullPointerException if self is null.
        CreativeType creativeType = self.getCreativeType();
        branchState = (branchShadow + 59) % 128;
        int i2 = branchState % 2;
        return creativeType;
    }

    private static String getAdParameter(FiveAdInterface self) {
        branchShadow = (branchState + 53) % 128;
        boolean odd = branchShadow % 2 != 0;
        String adParameter = self.getAdParameter();
        if (odd) {
            int i = 64 / 0;
        }
        return adParameter;
    }

    private static FiveAdListener getListener(FiveAdInterface self) {
        branchShadow = (branchState + 73) % 128;
        boolean odd = branchShadow % 2 != 0;
        FiveAdListener listener = self.getListener();
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return listener;
    }

    private static void setListener(FiveAdInterface self, FiveAdListener listener) {
        branchShadow = (branchState + 31) % 128;
        int i = branchShadow % 2;
        // Passing null is handed to the SDK as is; whether that clears the listener is up to
        // FiveAd.
        self.setListener(listener);
        branchState = (branchShadow + 25) % 128;
        int i2 = branchState % 2;
    }

    private static FiveAd getSingleton() {
        branchShadow = (branchState + 77) % 128;
        int i = branchShadow % 2;
        // This is the only call here that needs no ad instance; every other helper dereferences
        // its first argument.
        FiveAd singleton = FiveAd.getSingleton();
        branchShadow = (branchState + 33) % 128;
        if ((branchShadow % 2 != 0 ? 1 : 0) == 0) {
            return singleton;
        }
        ((FiveAdBridge) null).hashCodeOfSuper();
        return singleton;
    }

    private static String getAdvertiserName(FiveAdCustomLayout self) {
        branchState = (branchShadow + 79) % 128;
        boolean even = branchState % 2 == 0;
        // The parity flag is taken before the SDK call, so getAdvertiserName runs whatever the
        // flag says.
        String advertiserName = self.getAdvertiserName();
        if (even) {
            int i = 0 / 0;
        }
        return advertiserName;
    }

    private static void setViewEventListener(FiveAdInterface self, FiveAdViewEventListener listener) {
        branchShadow = (branchState + 119) % 128;
        int i = branchShadow % 2;
        // Forwards the listener to the SDK before any parity check.
        self.setViewEventListener(listener);
        branchState = (branchShadow + 75) % 128;
        if ((branchState % 2 == 0 ? 56 : 27) != 56) {
            return;
        }
        ((FiveAdBridge) null).hashCodeOfSuper();
    }

    private static void setLoadListener(FiveAdInterface self, FiveAdLoadListener listener) {
        branchShadow = (branchState + 121) % 128;
        int i = branchShadow % 2;
        // Forwards the load listener to the SDK before any parity check.
        self.setLoadListener(listener);
        branchShadow = (branchState + 55) % 128;
        if ((branchShadow % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        ((FiveAdBridge) null).hashCodeOfSuper();
    }

    /**
     * Key words for decodeString: A and C feed the update of the first char of each pair, and B
     * and D the second.
     */
    private static char keyCharA = 49235;
    private static char keyCharB = 15073;
    private static char keyCharC = 42211;
    private static char keyCharD = 13924;

    /**
     * The cast to T is unchecked and erased, so the original Throwable is rethrown unwrapped and
     * without a throws clause; the RuntimeException return type lets callers write throw
     * sneakyThrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable error) throws T {
        throw (T) error;
    }

    // Decodes char pairs with a 16-round TEA-like cipher, then truncates to the given length.
    private static String decodeString(String encoded, int length) {
        // The input must have an even length, because each pass of the loop reads two chars.
        char[] array = encoded == null ? null : encoded.toCharArray();
        // The whole decode runs under SharedTeaState.lock because the loop position is the shared
        // static SharedTeaState.index, which concurrent callers would otherwise corrupt.
        synchronized (SharedTeaState.lock) {
            char[] dst = new char[array.length];
            // Resets the shared index under the lock, because a previous decode leaves it at the
            // end of its input.
            SharedTeaState.index = 0;
            char[] pair = new char[2];
            while (SharedTeaState.index < array.length) {
                pair[0] = array[SharedTeaState.index];
                pair[1] = array[SharedTeaState.index + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    // Since + binds tighter than ^, this computes ((p0 + sum) ^ ((p0 << 4) + B) ^
                    // ((p0 >>> 5) + D)) in int; the compound -= then narrows it to char, so the
                    // result wraps modulo 65536.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + keyCharB ^ (pair[0] >>> 5) + keyCharD;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + keyCharC ^ (pair[1] >>> 5) + keyCharA;
                    // The sum starts at 58224 and falls by 40503 on each of the 16 rounds, ending
                    // at 58224 - 16 * 40503 = -589824, so each round uses a different value.
                    sum -= 40503;
                }
                dst[SharedTeaState.index] = pair[0];
                dst[SharedTeaState.index + 1] = pair[1];
                SharedTeaState.index += 2;
            }
            // Only the first length chars are kept, so length must not exceed the decoded array; a
            // larger value throws StringIndexOutOfBoundsException.
            return new String(dst, 0, length);
        }
    }

    /**
     * Lookup table for decodeName: each encoded unit, shifted by kA, indexes it, and keyOffset,
     * 203, is subtracted from the entry found.
     */
    private static char[] keyTable = {};
    private static int keyOffset = 203;
    /**
     * With both flags as set here, decodeName takes its byte-input branch; the other two branches
     * run only if these fields change.
     */
    private static boolean primaryKeyEnabled = true;
    private static boolean secondaryKeyEnabled = true;

    // Maps each encoded unit (read back to front) through the key table.
    private static String decodeName(int kA, String s0, int[] keyOrder, String encoded) {
        try {
            // String.getBytes(String) declares UnsupportedEncodingException, so the body sits in a
            // catch-all that rethrows through sneakyThrow instead of declaring the checked
            // exception.
            byte[] b0 = encoded == null ? null : encoded.getBytes("");
            char[] chars0 = s0 == null ? null : s0.toCharArray();
            // Serialized on SharedCounters.lock because index and depth are shared static fields
            // used as loop state.
            synchronized (SharedCounters.lock) {
                char[] table = keyTable;
                int off = keyOffset;
                if (primaryKeyEnabled) {
                    SharedCounters.index = b0.length;
                    SharedCounters.depth = 0;
                    char[] out = new char[SharedCounters.index];
                    while (SharedCounters.depth < SharedCounters.index) {
                        // Reading at index - 1 - depth reverses the input, so the last encoded
                        // byte becomes the first output char.
                        out[SharedCounters.depth] = (char)(table[(b0[SharedCounters.index - 1 - SharedCounters.depth] + kA)] - off);
                        SharedCounters.depth++;
                    }
                    return new String(out);
                } else if (secondaryKeyEnabled) {
                    SharedCounters.index = chars0.length;
                    SharedCounters.depth = 0;
                    char[] out = new char[SharedCounters.index];
                    while (SharedCounters.depth < SharedCounters.index) {
                        // In this branch kA is subtracted rather than added before the lookup.
                        out[SharedCounters.depth] = (char)(table[(chars0[SharedCounters.index - 1 - SharedCounters.depth] - kA)] - off);
                        SharedCounters.depth++;
                    }
                    return new String(out);
                } else {
                    SharedCounters.index = keyOrder.length;
                    SharedCounters.depth = 0;
                    char[] out = new char[SharedCounters.index];
                    while (SharedCounters.depth < SharedCounters.index) {
                        out[SharedCounters.depth] = (char)(table[(keyOrder[SharedCounters.index - 1 - SharedCounters.depth] - kA)] - off);
                        SharedCounters.depth++;
                    }
                    return new String(out);
                }
            }
        } catch (Throwable t) {
            // Any failure, including an array index outside keyTable, escapes unwrapped as its
            // original type.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns BaseBridge's hashCode for this instance, skipping any override in this class.
     */
    private int hashCodeOfSuper() {
        return super.hashCode();
    }
}
