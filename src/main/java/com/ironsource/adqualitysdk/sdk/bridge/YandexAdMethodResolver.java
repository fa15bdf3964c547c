/*
 * Exposes a fixed set of Yandex Mobile Ads SDK calls and classes to the BaseBridge layer by name.
 * getHandlers builds a map from decoded method-name strings to BridgeCall objects; each call casts
 * its list arguments and hands them to a package-level static wrapper, which calls a private
 * getter or setter that reaches the SDK object. resolveClass turns a decoded class name into an
 * SDK Class, and getVersion reports the SDK's library version. Most static methods read and
 * rewrite the shared counters stateIndex and stateSeed, and both decode helpers run under a lock
 * so their shared scratch state is not interleaved.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.monetization.ads.base.model.reward.RewardData;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdActivity;
import com.yandex.mobile.ads.common.AdInfo;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdType;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.common.VideoEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.video.playback.VideoAdPlaybackListener;
import com.yandex.mobile.ads.video.playback.model.MediaFile;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YandexAdMethodResolver
        extends BaseBridge {
    /**
     * Side length of the square lookup grid used by decodeTransposedString; '\007' is the char
     * with code 7, so pair positions are split into row = code / 7 and column = code % 7.
     */
    private static char wrapSize = '\007';
    /**
     * One of two static counters shared by every method and every instance; updates always take a
     * value modulo 128, so it stays in 0..127, and no lock guards the writes.
     */
    private static int stateIndex = 1;
    /**
     * Partner counter to stateIndex; each method usually sets one counter from the other plus an
     * odd constant, modulo 128, so the parity of each step alternates with the other counter's
     * parity.
     */
    private static int stateSeed = 0;
    /**
     * Amount subtracted from every char in decodeShiftedString: 196 - 'Q' is 196 - 81 = 115.
     */
    private static int cipherOffset = 196 - 'Q';
    /**
     * Lookup grid read by decodeTransposedString with indices row * wrapSize + column, so pair
     * decoding needs at least wrapSize * wrapSize entries.
     */
    private static char[] cipherTable = {};

    /**
     * Sets the banner listener through applyBannerListener after advancing the shared counters;
     * the parity computed before the call decides whether the trailing block runs, so the listener
     * is always set first.
     */
    static void setBannerListener(BannerAdView view, BannerAdEventListener listener) {
        // With stateIndex = 1 on a first call, step = 84, stateSeed becomes 84 and branch is 1.
        int step = stateIndex + 83;
        stateSeed = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        applyBannerListener(view, listener);
        if (branch == 0) {
            try {
                ((YandexAdMethodResolver) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the reward's amount through getRewardAmount. On a first call with stateIndex = 1:
     * step = 72, stateSeed = 72, branch = 40; then nextStep = 72 + 85 = 157 and stateIndex becomes
     * 29.
     */
    static int readRewardAmount(Reward reward) {
        int step = stateIndex + 71;
        stateSeed = step % 128;
        int branch = step % 2 != 0 ? 48 : 40;
        // The amount is read before the parity-selected block, so getRewardAmount's own counter
        // updates land before this method's later update of stateIndex.
        int amount = getRewardAmount(reward);
        if (branch == 48) {
            try {
                int quotient = 83 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stateSeed + 85;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return amount;
    }

    /**
     * Returns the rewarded ad's AdInfo via getRewardedInfo; here stateSeed is the source and
     * stateIndex the target, the reverse of readRewardAmount.
     */
    static AdInfo readRewardedInfo(RewardedAd ad) {
        int step = stateSeed + 85;
        stateIndex = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        AdInfo info = getRewardedInfo(ad);
        if (branch != 1) {
            try {
                int quotient = 51 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return info;
    }

    /**
     * Returns the ad unit id from an AdInfo via getAdUnitId, updating both counters: first
     * stateIndex from stateSeed + 47, then stateSeed from the new stateIndex + 101.
     */
    static String readAdUnitId(AdInfo info) {
        int step = stateSeed + 47;
        stateIndex = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        String adUnitId = getAdUnitId(info);
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // This second step reads the stateIndex value written just above, so the two updates must
        // stay in this order for the counters to follow the same sequence.
        int nextStep = stateIndex + 101;
        stateSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 53 : 94) != 94) {
            try {
                int quotient = 47 / 0;
                return adUnitId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adUnitId;
    }

    /**
     * Sets the interstitial listener through applyInterstitialListener; stateIndex becomes
     * (stateSeed + 17) % 128 before the call.
     */
    static void setInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        int step = stateSeed + 17;
        stateIndex = step % 128;
        int branch = step % 2 == 0 ? 23 : 60;
        applyInterstitialListener(ad, listener);
        if (branch != 60) {
            try {
                ((YandexAdMethodResolver) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Returns the interstitial's AdInfo via getInterstitialInfo; stateSeed is set from stateIndex
     * + 11, then stateIndex from that new stateSeed + 99.
     */
    static AdInfo readInterstitialInfo(InterstitialAd ad) {
        int step = stateIndex + 11;
        stateSeed = step % 128;
        int branch = step % 2;
        AdInfo info = getInterstitialInfo(ad);
        int nextStep = stateSeed + 99;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return info;
    }

    /**
     * Returns the raw impression payload string from ImpressionData via getRawData; the result is
     * passed through unchanged and may be whatever the SDK returns, including null.
     */
    static String readRawData(ImpressionData data) {
        int step = stateSeed + 39;
        stateIndex = step % 128;
        int branch = step % 2;
        String rawData = getRawData(data);
        int nextStep = stateIndex + 5;
        stateSeed = nextStep % 128;
        int nextBranch = nextStep % 2;
        return rawData;
    }

    /**
     * Returns VideoAd info via getVideoInfo; both counter writes go to stateSeed, so only the
     * second, stateIndex + 49, survives this method's own updates.
     */
    static String readVideoInfo(VideoAd ad) {
        int step = stateIndex + 31;
        stateSeed = step % 128;
        int branch = step % 2;
        String info = getVideoInfo(ad);
        int nextStep = stateIndex + 49;
        stateSeed = nextStep % 128;
        int nextBranch = nextStep % 2;
        return info;
    }

    /**
     * Registers a video event listener on a VideoController via applyVideoListener and returns
     * nothing.
     */
    static void setVideoListener(VideoController controller, VideoEventListener listener) {
        int step = stateSeed + 53;
        stateIndex = step % 128;
        int branch = step % 2;
        applyVideoListener(controller, listener);
        int nextStep = stateSeed + 1;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
    }

    /**
     * Registers a rewarded-ad listener via applyRewardedListener; both writes here target
     * stateIndex, the later one from stateSeed + 89.
     */
    static void setRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        int step = stateSeed + 93;
        stateIndex = step % 128;
        int branch = step % 2;
        applyRewardedListener(ad, listener);
        int nextStep = stateSeed + 89;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
    }

    /**
     * Returns the VideoAd's MediaFile via getMediaFile, with two counter updates around the call,
     * each from stateSeed.
     */
    static MediaFile readMediaFile(VideoAd ad) {
        int step = stateSeed + 3;
        stateIndex = step % 128;
        int branch = step % 2 == 0 ? 1 : 0;
        MediaFile file = getMediaFile(ad);
        if (branch == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stateSeed + 105;
        stateIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 52 : 97) != 97) {
            try {
                int quotient = 17 / 0;
                return file;
            } catch (Throwable e) {
                throw e;
            }
        }
        return file;
    }

    /**
     * Returns the reward type string via getRewardType; the second counter parity decides which of
     * the two return paths is taken, but both return the same type value.
     */
    static String readRewardType(Reward reward) {
        int step = stateSeed + 31;
        stateIndex = step % 128;
        int branch = step % 2;
        String type = getRewardType(reward);
        int nextStep = stateSeed + 35;
        stateIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 95 : 98) != 95) {
            return type;
        }
        try {
            int length = ((Object[]) null).length;
            return type;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns a MediaFile's URL via getMediaUrl, updating stateIndex from stateSeed before and
     * after the call.
     */
    static String readMediaUrl(MediaFile file) {
        int step = stateSeed + 93;
        stateIndex = step % 128;
        int branch = step % 2 == 0 ? 73 : 72;
        String url = getMediaUrl(file);
        if (branch != 72) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stateSeed + 89;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return url;
    }

    /**
     * Passes the bridge name straight to BaseBridge; this class keeps no per-instance state of its
     * own.
     */
    public YandexAdMethodResolver(String name) {
        super(name);
    }

    /**
     * Builds a fresh map on every call from method-name keys to handlers; each handler reads its
     * arguments by position from the list, so a short list raises IndexOutOfBoundsException and a
     * wrong element type raises ClassCastException.
     */
    @Override
    final Map<String, BaseBridge.BridgeCall> getHandlers() {
        // A new HashMap per call means callers never share one map; if two decoded keys were
        // equal, the later put would replace the earlier handler.
        Map<String, BaseBridge.BridgeCall> map = new HashMap<>();
        YandexAdMethodResolver self = this;
        // Keys are decoded at call time and interned, so equal names share one String instance;
        // the length and shift arguments are computed from platform calls rather than written as
        // literals.
        map.put(decodeTransposedString(11 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                (byte) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 50), "").intern(),
                new BaseBridge.BridgeCall() {
                    @Override
                    public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                        // Element 0 must be an AdInfo; the handler returns its ad unit id string.
                        return YandexAdMethodResolver.readAdUnitId((AdInfo) list.get(0));
                    }
                });
        // View.getDefaultSize(0, 0) returns the given size 0 for a zero measure spec, so keyLength
        // is 10.
        int keyLength = View.getDefaultSize(0, 0) + 10;
        int keyRotation = TextUtils.lastIndexOf("", '0', 0) + 7;
        // PointF.length(0, 0) is 0.0, so the sign expression below yields 0 and the shift passed
        // in is 214.
        float pointLength = PointF.length(0.0F, 0.0F);
        map.put(decodeShiftedString(keyLength, "", false, keyRotation,
                (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 214).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return YandexAdMethodResolver.readRawData((ImpressionData) list.get(0));
            }
        });
        // This key is decoded with reverse set to false, so only the shift and left rotation
        // apply.
        map.put(decodeShiftedString(21 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                "", false, (ViewConfiguration.getPressedStateDuration() >> 16) + 7,
                (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 219).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                // Element 0 is the VideoController and element 1 the listener; setter handlers
                // return null because there is no result to report.
                YandexAdMethodResolver
                        .setVideoListener((VideoController) list.get(0),
                                (VideoEventListener) list.get(1));
                return null;
            }
        });
        // getPackedPositionChild(0L) returns -1 for a packed group position, so length and
        // rotation are both 20 and the shift is Color.red(0) + 220 = 220; a rotation equal to the
        // length leaves the char order unchanged before the reversal.
        map.put(decodeShiftedString(ExpandableListView.getPackedPositionChild(0L) + 21,
                "", true, ExpandableListView.getPackedPositionChild(0L) + 21,
                Color.red(0) + 220).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return YandexAdMethodResolver.readInterstitialInfo((InterstitialAd) list.get(0));
            }
        });
        // AudioTrack.getMaxVolume() is positive, so the length becomes 16 - 1 = 15 for the
        // reward-amount key.
        float maxVolume = AudioTrack.getMaxVolume();
        map.put(decodeTransposedString(16 -
                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 12), "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                // The int amount is boxed into an Integer for the Object return.
                return YandexAdMethodResolver.readRewardAmount((Reward) list.get(0));
            }
        });
        // Color.green(0) is 0 and View.combineMeasuredStates(0, 0) is 0, so length is 13 and shift
        // is 218.
        map.put(decodeShiftedString(Color.green(0) + 13, "", false,
                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 4,
                218 - View.combineMeasuredStates(0, 0)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return YandexAdMethodResolver.readRewardType((Reward) list.get(0));
            }
        });
        map.put(decodeTransposedString(17 -
                (ViewConfiguration.getLongPressTimeout() >> 16),
                (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 8), "").intern(),
                new BaseBridge.BridgeCall() {
                    @Override
                    public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                        return YandexAdMethodResolver.readRewardedInfo((RewardedAd) list.get(0));
                    }
                });
        // Element 1 must implement RewardedAdEventListener; passing another listener type fails at
        // the cast before any SDK call.
        map.put(decodeTransposedString(26 -
                (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                (byte) (Gravity.getAbsoluteGravity(0, 0) + 50), "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                YandexAdMethodResolver
                        .setRewardedListener((RewardedAd) list.get(0),
                                (RewardedAdEventListener) list.get(1));
                return null;
            }
        });
        // Length is -1 + 31 = 30, reverse is true and the shift is 219 - 0 = 219.
        map.put(decodeShiftedString(ExpandableListView.getPackedPositionChild(0L) + 31,
                "", true,
                10 - (android.os.Process.myTid() >> 22),
                219 - View.combineMeasuredStates(0, 0)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                YandexAdMethodResolver
                        .setInterstitialListener((InterstitialAd) list.get(0),
                                (InterstitialAdEventListener) list.get(1));
                return null;
            }
        });
        // The thread id shifted right by 22 is added to the base length of 15 for the media URL
        // key.
        int urlKeyLength = (android.os.Process.myTid() >> 22) + 15;
        // A packed position built from group 0, child 0 is not zero, so the sign term passed into
        // the rotation below depends on that packed value.
        long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
        map.put(decodeShiftedString(urlKeyLength, "", true,
                (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 13,
                TextUtils.indexOf("", "") + 214).intern(),
                new BaseBridge.BridgeCall() {
                    @Override
                    public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                        return YandexAdMethodResolver.readMediaUrl((MediaFile) list.get(0));
                    }
                });
        // elapsedRealtime is positive once the device has booted, giving length 1 + 18 = 19.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Color.rgb(0, 0, 0) is 0xFF000000, that is -16777216, and adding 16777252 gives 36, so
        // the byte shift is 36.
        map.put(decodeTransposedString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18,
                (byte) (Color.rgb(0, 0, 0) + 16777252), "").intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return YandexAdMethodResolver.readMediaFile((VideoAd) list.get(0));
            }
        });
        // The handler for this key returns the VideoAd info string read by readVideoInfo.
        map.put(decodeShiftedString(TextUtils.lastIndexOf("", '0', 0) + 15,
                "", false,
                (android.os.Process.myPid() >> 22) + 13,
                View.MeasureSpec.getMode(0) + 213).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return YandexAdMethodResolver.readVideoInfo((VideoAd) list.get(0));
            }
        });
        // View.getDefaultSize(0, 0) is 0, so the rotation is 7, and View.MeasureSpec.getSize(0) is
        // 0, so the shift is 216.
        map.put(decodeShiftedString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24,
                "", false, View.getDefaultSize(0, 0) + 7,
                View.MeasureSpec.getSize(0) + 216).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                // Element 0 is the BannerAdView and element 1 its BannerAdEventListener.
                YandexAdMethodResolver
                        .setBannerListener((BannerAdView) list.get(0),
                                (BannerAdEventListener) list.get(1));
                return null;
            }
        });
        // The counters advance once after all puts; nothing in the map depends on this step.
        int step = stateSeed + 89;
        stateIndex = step % 128;
        int branch = step % 2;
        return map;
    }

    /**
     * Reads AdInfo straight from the InterstitialAd; a null ad raises NullPointerException here.
     */
    private static AdInfo getInterstitialInfo(InterstitialAd ad) {
        int step = stateSeed + 109;
        stateIndex = step % 128;
        int branch = step % 2;
        AdInfo info = ad.getInfo();
        int nextStep = stateIndex + 17;
        stateSeed = nextStep % 128;
        int nextBranch = nextStep % 2;
        return info;
    }

    /**
     * Reads the type string from the Reward before the parity-selected block, then sets stateIndex
     * from stateSeed + 51.
     */
    private static String getRewardType(Reward reward) {
        int step = stateIndex + 93;
        stateSeed = step % 128;
        int branch = step % 2 != 0 ? 46 : 76;
        String type = reward.getType();
        if (branch != 76) {
            try {
                int quotient = 79 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stateSeed + 51;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return type;
    }

    /**
     * Reads the integer amount from the Reward; stateSeed is set from stateIndex + 3, then
     * stateIndex from stateSeed + 121.
     */
    private static int getRewardAmount(Reward reward) {
        int step = stateIndex + 3;
        stateSeed = step % 128;
        int branch = step % 2;
        int amount = reward.getAmount();
        int nextStep = stateSeed + 121;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return amount;
    }

    /**
     * Reads AdInfo from the RewardedAd; the second write to stateIndex overrides the first.
     */
    private static AdInfo getRewardedInfo(RewardedAd ad) {
        int step = stateSeed + 45;
        stateIndex = step % 128;
        int branch = step % 2;
        AdInfo info = ad.getInfo();
        int nextStep = stateSeed + 83;
        stateIndex = nextStep % 128;
        int nextBranch = nextStep % 2;
        return info;
    }

    /**
     * Calls setAdEventListener on the rewarded ad before the parity check, so the listener is
     * attached whichever branch follows.
     */
    private static void applyRewardedListener(RewardedAd ad, RewardedAdEventListener listener) {
        int step = stateIndex + 25;
        stateSeed = step % 128;
        int branch = step % 2 != 0 ? 34 : 61;
        ad.setAdEventListener(listener);
        if (branch == 34) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stateIndex + 89;
        stateSeed = nextStep % 128;
        int nextBranch = nextStep % 2;
    }

    /**
     * Attaches the interstitial listener first; this method writes only stateIndex.
     */
    private static void applyInterstitialListener(InterstitialAd ad, InterstitialAdEventListener listener) {
        int step = stateSeed + 71;
        stateIndex = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        ad.setAdEventListener(listener);
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Reads the MediaFile from the VideoAd; the counter write comes before the SDK call, and there
     * is no second update here.
     */
    private static MediaFile getMediaFile(VideoAd ad) {
        int step = stateSeed + 67;
        stateIndex = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        MediaFile mediaFile = ad.getMediaFile();
        if (branch != 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return mediaFile;
    }

    /**
     * Reads the raw data string from ImpressionData; the second step, stateIndex + 111, also
     * writes stateSeed, replacing the first write.
     */
    private static String getRawData(ImpressionData data) {
        int step = stateIndex + 79;
        stateSeed = step % 128;
        int branch = step % 2;
        String rawData = data.getRawData();
        int nextStep = stateIndex + 111;
        stateSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return rawData;
            } catch (Throwable e) {
                throw e;
            }
        }
        return rawData;
    }

    /**
     * Reads the info string from the VideoAd; parity is taken from stateIndex + 71 and stored into
     * stateSeed before the SDK call.
     */
    private static String getVideoInfo(VideoAd ad) {
        int step = stateIndex + 71;
        stateSeed = step % 128;
        int parity = step % 2;
        int one = 1;
        int branch = parity != 0 ? 1 : 0;
        String info = ad.getInfo();
        if (branch != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stateIndex + 95;
        stateSeed = nextStep % 128;
        // The local one stands in for the literal 1 here: the condition holds when nextStep is
        // odd.
        if ((nextStep % 2 == 0 ? 0 : one) != 0) {
            try {
                int quotient = 94 / 0;
                return info;
            } catch (Throwable e) {
                throw e;
            }
        }
        return info;
    }

    /**
     * Attaches the video listener, then picks a return path from the parity of stateIndex + 39;
     * the listener is set on both paths.
     */
    private static void applyVideoListener(VideoController controller, VideoEventListener listener) {
        int step = stateIndex + 79;
        stateSeed = step % 128;
        int branch = step % 2;
        controller.setVideoEventListener(listener);
        int nextStep = stateIndex + 39;
        stateSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the URL string from the MediaFile; when the second step is even the method returns
     * directly.
     */
    private static String getMediaUrl(MediaFile file) {
        int step = stateIndex + 19;
        stateSeed = step % 128;
        int branch = step % 2;
        String url = file.getUrl();
        int nextStep = stateIndex + 27;
        stateSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 63 : 16) != 63) {
            return url;
        }
        try {
            int length = ((Object[]) null).length;
            return url;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Attaches the banner listener; zero plays the role of the literal 0 in the parity test that
     * follows.
     */
    private static void applyBannerListener(BannerAdView view, BannerAdEventListener listener) {
        int step = stateSeed + 75;
        stateIndex = step % 128;
        int parity = step % 2;
        int zero = 0;
        int branch = parity == 0 ? 0 : 1;
        view.setBannerAdEventListener(listener);
        if (branch == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stateIndex + 67;
        stateSeed = nextStep % 128;
        // This returns directly when nextStep is even, since the ternary then yields zero.
        if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
            return;
        }
        try {
            ((YandexAdMethodResolver) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the ad unit id from AdInfo; with an even second step the value is returned from the
     * final line.
     */
    private static String getAdUnitId(AdInfo info) {
        int step = stateSeed + 81;
        stateIndex = step % 128;
        int branch = step % 2;
        String adUnitId = info.getAdUnitId();
        int nextStep = stateIndex + 101;
        stateSeed = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 26 / 0;
                return adUnitId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adUnitId;
    }

    /**
     * Maps a name to an SDK Class in two stages: the string hash picks a case, then equals
     * confirms the full name so two names sharing a hash cannot be mixed up; any unmatched name
     * gives index -1 and a null result.
     */
    @Override
    final Class resolveClass(String name) {
        // A null name raises NullPointerException here before any lookup.
        int hashCode = name.hashCode();
        int fifteen = 15;
        int one = 1;
        int zero = 0;
        int index;
        switch (hashCode) {
            case -1850459313:
                // A matching hash alone is not enough; the name must equal the decoded string,
                // otherwise the index falls back to -1.
                if (name.equals(decodeTransposedString(TextUtils.indexOf("", '0') + 7,
                        (byte) (View.resolveSize(0, 0) + 68), "").intern())) {
                    int step = stateSeed + 19;
                    stateIndex = step % 128;
                    int branch = step % 2;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case -1836618638:
                if (name.equals(decodeShiftedString((ViewConfiguration.getJumpTapTimeout() >> 16) + 10,
                        "", false,
                        5 - (android.os.Process.myPid() >> 22),
                        TextUtils.lastIndexOf("", '0', 0) + 217).intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            // Braces give this case its own scope so the locals declared here do not clash with
            // same-named locals in other cases.
            case -1666698098: {
                int keyLength = 9 - TextUtils.indexOf("", "", 0, 0);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                if (name.equals(decodeShiftedString(keyLength, "", false,
                        8 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        android.os.Process.getGidForName("") + 213).intern())) {
                    index = 6;
                    break;
                }
                index = -1;
                break;
            }
            case -1401317165: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeTransposedString(
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 17,
                        (byte) (122 - Color.green(0)), "").intern())) {
                    index = 10;
                    break;
                }
                index = -1;
                break;
            }
            // The index here depends on the parity of stateIndex + 107: an even step gives 8,
            // which maps to BannerAdView below.
            case -1338246468: {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                if (name.equals(decodeTransposedString(
                        (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 40,
                        (byte) (View.getDefaultSize(0, 0) + 63), "").intern())) {
                    int step = stateIndex + 107;
                    stateSeed = step % 128;
                    index = step % 2 != 0 ? 62 : 8;
                    break;
                }
                index = -1;
                break;
            }
            case -1139615429: {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float maxVolume = AudioTrack.getMaxVolume();
                if (name.equals(decodeTransposedString(
                        39 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        (byte) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 19), "").intern())) {
                    int step = stateIndex + 63;
                    stateSeed = step % 128;
                    int branch = step % 2;
                    index = 1;
                    break;
                }
                index = -1;
                break;
            }
            case -1115843213: {
                int keyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 14;
                int rotation = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 6;
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Written as a ternary over 72 and 12: a match yields 72, which is not 12, so
                // index 5 is chosen.
                if ((name.equals(decodeShiftedString(keyLength, "", true, rotation,
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 217).intern()) ? 72 : 12)
                        != 12) {
                    index = 5;
                    break;
                }
                index = -1;
                break;
            }
            case -650052115:
                if (name.equals(decodeTransposedString(23 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        (byte) (TextUtils.lastIndexOf("", '0') + 60), "").intern())) {
                    int step = stateSeed + 9;
                    stateIndex = step % 128;
                    int branch = step % 2;
                    index = 17;
                    break;
                }
                index = -1;
                break;
            case -610771047:
                if (name.equals(decodeShiftedString(ImageFormat.getBitsPerPixel(0) + 11,
                        "", false, 1 - Color.alpha(0),
                        android.os.Process.getGidForName("") + 215).intern())) {
                    int step = stateSeed + 21;
                    stateIndex = step % 128;
                    index = step % 2 == 0 ? 29 : 20;
                    break;
                }
                index = -1;
                break;
            case -609786639:
                if (name.equals(decodeShiftedString(10 - TextUtils.indexOf("", ""),
                        "", true,
                        3 - TextUtils.indexOf("", '0', 0),
                        (KeyEvent.getMaxKeyCode() >> 16) + 212).intern())) {
                    index = 15;
                    break;
                }
                index = -1;
                break;
            case -572702516:
                if (name.equals(decodeTransposedString(8 - TextUtils.indexOf("", '0', 0, 0),
                        (byte) (Gravity.getAbsoluteGravity(0, 0) + 112), "").intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case -564429827: {
                int keyLength = 23 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                float minVolume = AudioTrack.getMinVolume();
                // Inverted test: a mismatch yields 1 and falls through to -1, so index 16 is set
                // only when the name equals the decoded string.
                if ((!name.equals(decodeTransposedString(keyLength,
                        (byte) (113 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)), "").intern())
                        ? 1 : zero) != 1) {
                    index = 16;
                    break;
                }
                index = -1;
                break;
            }
            case -150968480: {
                int keyLength = TextUtils.getOffsetBefore("", 0) + 9;
                int rotation = 1 - TextUtils.indexOf("", "");
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Same inverted form: a match yields one, which is not 0, so index 18 is chosen.
                if ((!name.equals(decodeShiftedString(keyLength, "", true, rotation,
                        211 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern())
                        ? 0 : one) != 0) {
                    index = 18;
                    break;
                }
                index = -1;
                break;
            }
            case 308060116:
                // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format 0, so the
                // length is 12 and the shift 123 - 0 = 123.
                if (name.equals(decodeTransposedString(11 - ImageFormat.getBitsPerPixel(0),
                        (byte) (123 - View.combineMeasuredStates(0, 0)), "").intern())) {
                    int step = stateIndex + 89;
                    stateSeed = step % 128;
                    int branch = step % 2;
                    index = 7;
                    break;
                }
                index = -1;
                break;
            case 320151695: {
                float pointLength = PointF.length(0.0F, 0.0F);
                if (name.equals(decodeShiftedString(14 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                        "", false,
                        TextUtils.getOffsetBefore("", 0) + 11,
                        Gravity.getAbsoluteGravity(0, 0) + 217).intern())) {
                    index = 12;
                    break;
                }
                index = -1;
                break;
            }
            case 871099991:
                if (name.equals(decodeTransposedString(KeyEvent.keyCodeFromString("") + 15,
                        (byte) (48 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), "").intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 957243679: {
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // A mismatch yields 61 and gives index -1; a match yields fifteen, leading to the
                // parity-dependent index below.
                if ((!name.equals(decodeShiftedString(22
                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                        "", false,
                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 14,
                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 215).intern()) ? 61 : fifteen) != 61) {
                    int step = stateIndex + 47;
                    stateSeed = step % 128;
                    index = step % 2 != 0 ? 117 : 11;
                    break;
                }
                index = -1;
                break;
            }
            case 1228411167: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // A match yields one, which is not 0, so the name resolves to index 13.
                if ((!name.equals(decodeTransposedString(28 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (byte) (TextUtils.indexOf("", '0') + 112), "").intern()) ? 0 : one) != 0) {
                    index = 13;
                    break;
                }
                index = -1;
                break;
            }
            case 1955530641:
                if (name.equals(decodeTransposedString(6 - KeyEvent.keyCodeFromString(""),
                        (byte) (44 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)), "").intern())) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 1955869213:
                // Length is 6 - 0 = 6, and the byte shift is (-16777216 + 16777223) = 7.
                if (name.equals(decodeTransposedString(6 - View.combineMeasuredStates(0, 0),
                        (byte) (Color.rgb(0, 0, 0) + 16777223), "").intern())) {
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 2117435870: {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if (name.equals(decodeShiftedString((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 6,
                        "", false,
                        5 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        209 - TextUtils.indexOf("", '0')).intern())) {
                    // An odd step gives index 19, which maps to VideoAd below.
                    int step = stateSeed + 31;
                    stateIndex = step % 128;
                    index = step % 2 == 0 ? 87 : 19;
                    break;
                }
                index = -1;
                break;
            }
            default:
                index = -1;
                break;
        }
        // Second stage: indices 0 and 1 both return AdActivity, and 7 and 8 both return
        // BannerAdView, so two different names can resolve to one class.
        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdInfo.class;
            case 3:
                return AdRequest.class;
            case 4:
                return AdType.class;
            case 5:
                return ImpressionData.class;
            case 6:
                return MobileAds.class;
            case 7:
            case 8:
                return BannerAdView.class;
            case 9:
                return VideoController.class;
            case 10:
                return VideoEventListener.class;
            case 11:
                return BannerAdEventListener.class;
            case 12:
                return InterstitialAd.class;
            case 13:
                return InterstitialAdEventListener.class;
            case 14:
                return Reward.class;
            case 15:
                return RewardedAd.class;
            case 16:
                return RewardedAdEventListener.class;
            case 17:
                return VideoAdPlaybackListener.class;
            case 18:
                return MediaFile.class;
            case 19:
                return VideoAd.class;
            case 20:
                return RewardData.class;
            // Every index without a case, including -1, returns null, which callers must treat as
            // an unknown name.
            default:
                return null;
        }
    }

    /**
     * Reports the SDK library version string from MobileAds, not a version of this bridge.
     */
    @Override
    public final String getVersion() {
        int step = stateSeed + 53;
        stateIndex = step % 128;
        int branch = step % 2;
        // Static SDK call; it needs no ad object and no prior setup shown here.
        String libraryVersion = MobileAds.getLibraryVersion();
        int nextStep = stateIndex + 81;
        stateSeed = nextStep % 128;
        int nextBranch = nextStep % 2;
        return libraryVersion;
    }

    // Decodes a string by shifting each character, then optionally rotating and reversing the result.
    private static String decodeShiftedString(int length, String encoded, boolean reverse, int rotation, int shift) {
        // A null encoded string leaves source null; the loop below then indexes source, so encoded
        // must hold at least length chars.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // The lock serialises all decodes of this kind, since the loop counters live in shared
        // static fields of DecodeState rather than in locals.
        synchronized (DecodeState.lock) {
            char[] decoded = new char[length];
            // The offset is reset on each call because it is shared; without the reset, a later
            // decode would start where an earlier one stopped.
            DecodeState.offset = 0;
            while (DecodeState.offset < length) {
                DecodeState.radix = source[DecodeState.offset];
                // Each char becomes source + shift - cipherOffset; with shift 214 and cipherOffset
                // 115, a char with code 10 becomes 10 + 214 - 115 = 109, and char arithmetic wraps
                // modulo 65536.
                decoded[DecodeState.offset] = (char) (DecodeState.radix + shift);
                decoded[DecodeState.offset] -= cipherOffset;
                DecodeState.offset++;
            }
            // Rotates left by rotation: for "abcde" with rotation 2, copy[2..5) moves to the front
            // and copy[0..2) to the end, giving "cdeab"; a rotation of 0 or less skips this step.
            if (rotation > 0) {
                DecodeState.index = rotation;
                char[] copy = new char[length];
                // The rotation reads from a copy because both arraycopy calls write into decoded
                // and would otherwise overwrite chars still to be moved.
                System.arraycopy(decoded, 0, copy, 0, length);
                // A rotation larger than length makes these copies go out of bounds, so callers
                // keep rotation within 1..length.
                System.arraycopy(copy, 0, decoded, length - DecodeState.index, DecodeState.index);
                System.arraycopy(copy, DecodeState.index, decoded, 0, length - DecodeState.index);
            }
            // Reversal runs after rotation, so "cdeab" from the example above would come out as
            // "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.offset = 0;
                while (DecodeState.offset < length) {
                    reversed[DecodeState.offset] = decoded[length - DecodeState.offset - 1];
                    DecodeState.offset++;
                }
                decoded = reversed;
            }
            result = new String(decoded);
        }
        return result;
    }

    // Decodes a string pairwise through a square character table (Playfair-like substitution).
    private static String decodeTransposedString(int length, byte shift, String encoded) {
        // Same null handling as decodeShiftedString: encoded must supply at least length chars for
        // the reads below.
        char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        // Locks on DecodeGlobals because every pair step writes to static fields there; two
        // threads decoding at once would corrupt each other's row and column values.
        synchronized (DecodeGlobals.decodeLock) {
            char[] table = cipherTable;
            // Local copies of the table and grid size are read once under the lock and reused for
            // every pair.
            char wrap = wrapSize;
            char[] decoded = new char[length];
            // For an odd length the last char is decoded alone by subtracting shift, and length
            // drops by one so the pair loop sees an even count; length 1 becomes 0, and the loop
            // below is skipped.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                DecodeGlobals.decodeOffset = 0;
                while (DecodeGlobals.decodeOffset < length) {
                    DecodeGlobals.decodeKeyChar = source[DecodeGlobals.decodeOffset];
                    DecodeGlobals.decodeSeedChar = source[DecodeGlobals.decodeOffset + 1];
                    // A pair of identical chars has no distinct grid positions, so each char only
                    // has shift subtracted.
                    if (DecodeGlobals.decodeKeyChar == DecodeGlobals.decodeSeedChar) {
                        decoded[DecodeGlobals.decodeOffset] = (char) (DecodeGlobals.decodeKeyChar - shift);
                        decoded[DecodeGlobals.decodeOffset + 1] = (char) (DecodeGlobals.decodeSeedChar - shift);
                    } else {
                        // Each char code splits into row = code / wrap and column = code % wrap;
                        // with wrap 7, code 10 is row 1, column 3, and code 17 is row 2, column 3.
                        DecodeGlobals.decodeStep = DecodeGlobals.decodeKeyChar / wrap;
                        DecodeGlobals.decodeIndex = DecodeGlobals.decodeKeyChar % wrap;
                        DecodeGlobals.decodeCount = DecodeGlobals.decodeSeedChar / wrap;
                        DecodeGlobals.decodeLength = DecodeGlobals.decodeSeedChar % wrap;
                        // Same column: each char moves up one row with wraparound; for the pair
                        // (10, 17), rows 1 and 2 become 0 and 1, giving table indices 3 and 10.
                        if (DecodeGlobals.decodeIndex == DecodeGlobals.decodeLength) {
                            DecodeGlobals.decodeStep = (DecodeGlobals.decodeStep + wrap - 1) % wrap;
                            DecodeGlobals.decodeCount = (DecodeGlobals.decodeCount + wrap - 1) % wrap;
                            // Adding wrap - 1 before the modulo avoids a negative result; row 0
                            // wraps to row 6.
                            int keyIdx = DecodeGlobals.decodeStep * wrap + DecodeGlobals.decodeIndex;
                            int seedIdx = DecodeGlobals.decodeCount * wrap + DecodeGlobals.decodeLength;
                            decoded[DecodeGlobals.decodeOffset] = table[keyIdx];
                            decoded[DecodeGlobals.decodeOffset + 1] = table[seedIdx];
                        } else if (DecodeGlobals.decodeStep == DecodeGlobals.decodeCount) {
                            DecodeGlobals.decodeIndex = (DecodeGlobals.decodeIndex + wrap - 1) % wrap;
                            DecodeGlobals.decodeLength = (DecodeGlobals.decodeLength + wrap - 1) % wrap;
                            int keyIdx = DecodeGlobals.decodeStep * wrap + DecodeGlobals.decodeIndex;
                            int seedIdx = DecodeGlobals.decodeCount * wrap + DecodeGlobals.decodeLength;
                            decoded[DecodeGlobals.decodeOffset] = table[keyIdx];
                            decoded[DecodeGlobals.decodeOffset + 1] = table[seedIdx];
                        } else {
                            // Indices stay inside a wrap * wrap table only while the source codes
                            // are below 49; larger codes give rows past the grid.
                            int keyIdx = DecodeGlobals.decodeStep * wrap + DecodeGlobals.decodeLength;
                            int seedIdx = DecodeGlobals.decodeCount * wrap + DecodeGlobals.decodeIndex;
                            decoded[DecodeGlobals.decodeOffset] = table[keyIdx];
                            decoded[DecodeGlobals.decodeOffset + 1] = table[seedIdx];
                        }
                    }
                    // Advances by a whole pair; the even length set above guarantees offset + 1
                    // stays in range.
                    DecodeGlobals.decodeOffset += 2;
                }
            }
            // For odd lengths the last slot was filled before the loop, so the whole array is now
            // set.
            result = new String(decoded);
        }
        return result;
    }

    /**
     * Returns the hashCode from BaseBridge's chain, since this class defines no hashCode of its
     * own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
