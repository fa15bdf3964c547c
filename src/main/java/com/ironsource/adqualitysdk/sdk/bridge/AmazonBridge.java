/*
 * Adapts the Amazon APS and DTB ad SDK to the BaseBridge contract. resolveClass turns a lookup
 * name into one of the SDK's classes or one of the two inner wrappers. getHandlers returns a map
 * from names to BridgeCall objects; each invoke unpacks a List of arguments and calls a static
 * call* method, which delegates to a private static getter that makes a single SDK call.
 * ExecutorWrapper and FetchManagerMap stand in for a ThreadPoolExecutor and a map of
 * DTBFetchManager objects, passing each submitted task or stored entry to reportCall with the
 * ScriptEventSink before handing it on. Every lookup name and handler key comes from decodeString
 * over the char table the static initializer fills, so class initialization must succeed before
 * any of them can resolve.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.amazon.aps.ads.Aps;
import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.ApsAdController;
import com.amazon.aps.ads.ApsAdRequest;
import com.amazon.aps.ads.ApsAdView;
import com.amazon.aps.ads.activity.ApsAdActivity;
import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.amazon.aps.ads.listeners.ApsAdListener;
import com.amazon.aps.ads.listeners.ApsAdRequestListener;
import com.amazon.aps.ads.model.ApsAdFormat;
import com.amazon.aps.ads.model.ApsAdType;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdType;
import com.amazon.device.ads.DTBActivity;
import com.amazon.device.ads.DTBAdActivity;
import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdBaseBannerListener;
import com.amazon.device.ads.DTBAdBaseInterstitialListener;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdExpandedListener;
import com.amazon.device.ads.DTBAdInterstitial;
import com.amazon.device.ads.DTBAdInterstitialListener;
import com.amazon.device.ads.DTBAdListener;
import com.amazon.device.ads.DTBAdLoader;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.amazon.device.ads.DTBAdView;
import com.amazon.device.ads.DTBAdViewSupportClient;
import com.amazon.device.ads.DTBFetchFactory;
import com.amazon.device.ads.DTBFetchManager;
import com.amazon.device.ads.DTBInterstitialActivity;
import com.amazon.device.ads.DTBRenderer;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Bridge exposing the Amazon APS / DTB SDK classes and their accessors.
 */
public final class AmazonBridge extends BaseBridge {
    // Opaque-predicate state; only varies control flow.
    private static int opaqueCounter = 1;
    /**
     * Paired with opaqueCounter: most methods read one of the two, add a constant and store the
     * sum modulo 128 in the other. For example, opaqueState 0 plus 11 stores 11 in opaqueCounter.
     * Both start non-negative and only grow by positive constants before the modulo, so they stay
     * within 0 to 127. They are static, so every instance and thread shares them, and their reads
     * and writes are not synchronized.
     */
    private static int opaqueState;
    // Encoded string table and key used by decodeString.
    private static char[] encodedChars;
    /**
     * Mixed into each decoded char as index * xorKey. Only the low 16 bits of each product survive
     * the cast to char, and at index 0 the product is 0, so the key has no effect on the first
     * char.
     */
    private static long xorKey;

    static {
        // Runs once when the class is loaded. The source bytes are viewed through a ByteBuffer as
        // 16-bit chars in big-endian order, which is ByteBuffer's default, so each pair of bytes
        // forms one char. Exactly 1191 chars are copied into the table.
        try {
            char[] chars = new char[1191];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 1191);
            encodedChars = chars;
            xorKey = -7056934770080884420L;
        } catch (Throwable error) {
            // Any failure is rethrown unchanged through sneakyThrow, so it ends class
            // initialization. For a non-Error throwable, the first use of AmazonBridge gets
            // ExceptionInInitializerError and later uses get NoClassDefFoundError.
            throw sneakyThrow(error);
        }
    }

    /**
     * Serves the handler whose single argument is an ApsAd. It forwards to getAdView, which asks
     * the ad for its DTBAdView, and returns that view. The counter updates around the call do not
     * feed into the result.
     */
    static DTBAdView callGetAdView(ApsAd ad) {
        int step = opaqueState + 11;
        opaqueCounter = step % 128;
        int parity = step % 2;
        DTBAdView view = getAdView(ad);
        int step2 = opaqueState + 65;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return view;
    }

    /**
     * Takes no input, so its handler reads neither the argument list nor the sink. Returns
     * whatever DTBFetchFactory.getInstance gives, reached through getFetchFactory.
     */
    static DTBFetchFactory callGetFetchFactory() {
        int step = opaqueState + 57;
        opaqueCounter = step % 128;
        int parity = step % 2;
        DTBFetchFactory factory = getFetchFactory();
        int step2 = opaqueState + 59;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return factory;
    }

    /**
     * Returns the ApsAdRequest that getAdLoader reads from the ad through ApsAd.getAdLoader. Its
     * handler casts list element 0 to ApsAd before calling.
     */
    static ApsAdRequest callGetAdLoader(ApsAd ad) {
        int step = opaqueCounter + 47;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 74 : 50;
        ApsAdRequest request = getAdLoader(ad);
        if (marker != 50) {
            try {
                int trap = 4 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = opaqueCounter + 29;
        opaqueState = step2 % 128;
        int parity2 = step2 % 2;
        return request;
    }

    /**
     * Reached from a handler that takes no arguments. Both branches obtain the key the same way,
     * through getAppKey, which reads AdRegistration.getAppKey.
     */
    static String callGetAppKey() {
        int step = opaqueState + 23;
        opaqueCounter = step % 128;
        String appKey;
        if ((step % 2 == 0 ? 89 : 40) != 40) {
            appKey = getAppKey();
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            appKey = getAppKey();
        }
        return appKey;
    }

    /**
     * Returns the DTBAdSize list that getDtbAds reads from a response. The raw List return type
     * drops the element type, so callers receive plain Objects from it.
     */
    static List callGetDtbAds(DTBAdResponse response) {
        int step = opaqueState + 115;
        opaqueCounter = step % 128;
        int parity = step % 2;
        List<DTBAdSize> list = getDtbAds(response);
        int step2 = opaqueCounter + 105;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Returns the response's default video-ads request custom parameters, read through
     * getVideoAdsParams. The declared type is a raw Map, although getVideoAdsParams types it as
     * String to String.
     */
    static Map callGetVideoAdsParams(DTBAdResponse response) {
        int step = opaqueState + 65;
        opaqueCounter = step % 128;
        int parity = step % 2;
        Map<String, String> map = getVideoAdsParams(response);
        int step2 = opaqueState + 115;
        opaqueCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 55 : 85) != 55) {
            return map;
        }
        try {
            int trap = 14 / 0;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the ApsAdFormat of an APS ad via getApsAdFormat. Its handler takes the ad from list
     * element 0.
     */
    static ApsAdFormat callGetApsAdFormat(ApsAd ad) {
        int step = opaqueCounter + 73;
        opaqueState = step % 128;
        int parity = step % 2;
        ApsAdFormat format = getApsAdFormat(ad);
        int step2 = opaqueCounter + 93;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 0) {
            return format;
        }
        try {
            int trap = 92 / 0;
            return format;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the impression URL of a DTBAdResponse, read through getImpressionUrl. The response
     * comes from list element 0 of its handler.
     */
    static String callGetImpressionUrl(DTBAdResponse response) {
        int step = opaqueState + 99;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String impressionUrl = getImpressionUrl(response);
        int step2 = opaqueState + 85;
        opaqueCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 14 : 97) != 14) {
            return impressionUrl;
        }
        try {
            ((AmazonBridge) null).superHashCode();
            return impressionUrl;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the publisher settings JSONObject of a DTBAdSize through getPubSettings. A null size
     * throws NullPointerException inside that getter.
     */
    static JSONObject callGetPubSettings(DTBAdSize size) {
        int step = opaqueCounter + 91;
        opaqueState = step % 128;
        int parity = step % 2;
        JSONObject object = getPubSettings(size);
        int step2 = opaqueState + 81;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return object;
    }

    /**
     * Returns the ApsAdRequest attached to an APS ad, read through getApsAdRequest from
     * ApsAd.getApsAdRequest.
     */
    static ApsAdRequest callGetApsAdRequest(ApsAd ad) {
        int step = opaqueCounter + 69;
        opaqueState = step % 128;
        int parity = step % 2;
        ApsAdRequest request = getApsAdRequest(ad);
        int step2 = opaqueState + 9;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return request;
    }

    /**
     * Static entry that needs a bridge instance, because FetchManagerMap is an inner class bound
     * to its creator. The handler passes its captured this, the HashMap found at list element 0
     * and the sink given to invoke, and gets back the wrapping map.
     */
    static FetchManagerMap callCreateFetchManagerMap(AmazonBridge bridge, HashMap map, ScriptEventSink eventSink) {
        int step = opaqueState + 91;
        opaqueCounter = step % 128;
        int parity = step % 2;
        FetchManagerMap fetchManagerMap = bridge.createFetchManagerMap(map, eventSink);
        int step2 = opaqueState + 21;
        opaqueCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            return fetchManagerMap;
        }
        try {
            int length = ((Object[]) null).length;
            return fetchManagerMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the bid id string of a DTBAdResponse through getBidId.
     */
    static String callGetBidId(DTBAdResponse response) {
        int step = opaqueState + 125;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 9 : 31;
        String bidId = getBidId(response);
        if (marker != 31) {
            try {
                int trap = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidId;
    }

    /**
     * Returns the slot UUID that a DTBAdSize carries, read through getSlotUuid from getSlotUUID.
     */
    static String callGetSlotUuid(DTBAdSize size) {
        int step = opaqueState + 39;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 47 : 12;
        String slotUuid = getSlotUuid(size);
        if (marker != 12) {
            try {
                int trap = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return slotUuid;
    }

    /**
     * Returns the SDK AdType of a DTBAdSize, read through getAdType from getDTBAdType.
     */
    static AdType callGetAdType(DTBAdSize size) {
        int step = opaqueCounter + 15;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 49 : 81;
        AdType type = getAdType(size);
        if (marker != 81) {
            try {
                int trap = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return type;
    }

    /**
     * Returns the bid info string of an APS ad through getBidInfo.
     */
    static String callGetBidInfo(ApsAd ad) {
        int step = opaqueCounter + 47;
        opaqueState = step % 128;
        int parity = step % 2;
        String bidInfo = getBidInfo(ad);
        int step2 = opaqueState + 47;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return bidInfo;
    }

    /**
     * Returns the creative id of a DTBAdResponse through getCrid.
     */
    static String callGetCrid(DTBAdResponse response) {
        int step = opaqueCounter + 79;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 1 : 0;
        String crid = getCrid(response);
        if (marker == 1) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return crid;
    }

    /**
     * Returns the rendering Bundle of a DTBAdResponse, read through getRenderingBundle. Its
     * handler sits beside the one that returns the rendering map of the same response.
     */
    static Bundle callGetRenderingBundle(DTBAdResponse response) {
        int step = opaqueState + 99;
        opaqueCounter = step % 128;
        int parity = step % 2;
        Bundle bundle = getRenderingBundle(response);
        int step2 = opaqueState + 5;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return bundle;
    }

    /**
     * Static counterpart of createExecutorWrapper. It takes the bridge explicitly because
     * ExecutorWrapper needs an enclosing AmazonBridge. The handler supplies the ThreadPoolExecutor
     * from list element 0 and its own sink.
     */
    static ExecutorWrapper callCreateExecutorWrapper(AmazonBridge bridge, ThreadPoolExecutor executor,
            ScriptEventSink eventSink) {
        int step = opaqueCounter + 49;
        opaqueState = step % 128;
        int parity = step % 2;
        ExecutorWrapper executorWrapper = bridge.createExecutorWrapper(executor, eventSink);
        int step2 = opaqueState + 121;
        opaqueCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((AmazonBridge) null).superHashCode();
                return executorWrapper;
            } catch (Throwable e) {
                throw e;
            }
        }
        return executorWrapper;
    }

    /**
     * Returns the price point string of an APS ad through getApsPricePoint. This is distinct from
     * callGetPricePoints, which works on a DTB response and a size.
     */
    static String callGetApsPricePoint(ApsAd ad) {
        int step = opaqueState + 97;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String pricePoint = getApsPricePoint(ad);
        int step2 = opaqueState + 31;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return pricePoint;
    }

    /**
     * The only wrapper with two inputs. Its handler passes list element 0 as the DTBAdResponse and
     * element 1 as the DTBAdSize, and getPricePoints asks the response for the price points of
     * that size.
     */
    static String callGetPricePoints(DTBAdResponse response, DTBAdSize size) {
        int step = opaqueState + 25;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 1 : 0;
        String pricePoints = getPricePoints(response, size);
        if (marker == 1) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return pricePoints;
    }

    /**
     * Returns the slot UUID of an APS ad. This is the ApsAd counterpart of callGetSlotUuid, which
     * reads it from a DTBAdSize.
     */
    static String callGetApsSlotUuid(ApsAd ad) {
        int step = opaqueState + 97;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String slotUuid = getApsSlotUuid(ad);
        int step2 = opaqueState + 9;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return slotUuid;
    }

    /**
     * Returns the rendering map of a DTBAdResponse through getRenderingMap, typed as a raw
     * HashMap.
     */
    static HashMap callGetRenderingMap(DTBAdResponse response) {
        int step = opaqueCounter + 75;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 3 : 34;
        HashMap<String, Object> map = getRenderingMap(response);
        if (marker != 34) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return map;
    }

    /**
     * Returns a primitive boolean from isInterstitial. The handler's Object return type autoboxes
     * it to Boolean for the caller.
     */
    static boolean callIsInterstitial(DTBAdSize size) {
        int step = opaqueState + 121;
        opaqueCounter = step % 128;
        int parity = step % 2;
        boolean interstitial = isInterstitial(size);
        int step2 = opaqueState + 121;
        opaqueCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 97 : 93) != 93) {
            try {
                ((AmazonBridge) null).superHashCode();
                return interstitial;
            } catch (Throwable e) {
                throw e;
            }
        }
        return interstitial;
    }

    /**
     * Only passes the name to BaseBridge. The handler map is built on each call of getHandlers and
     * class lookups happen in resolveClass, so nothing else is set up here.
     */
    public AmazonBridge(String name) {
        super(name);
    }

    /**
     * Derives the short version from getFullVersion. The full string must match the decoded
     * pattern as a whole, because Matcher.matches is used rather than find, and capture group 1 is
     * returned; a string that matches only in part gives null. The pattern is compiled again on
     * each call.
     */
    @Override
    public final String getVersion() {
        int step = opaqueCounter + 57;
        opaqueState = step % 128;
        int parity = step % 2;
        String version = getFullVersion();
        // The decodeString arguments are seed, length and offset, built from API calls with
        // constant inputs. For example, View.getDefaultSize(0, 0) takes an UNSPECIFIED measure
        // spec and returns its size argument 0, so the seed here is 61054.
        Matcher matcher = Pattern.compile(decodeString((char) (View.getDefaultSize(0, 0) + 61054),
                13 - KeyEvent.keyCodeFromString(""), TextUtils.indexOf("", "")).intern()).matcher(version);
        // Inverted test: the ternary gives 1 when the string does not match, so a mismatch returns
        // null before any group is read.
        if ((!matcher.matches() ? 1 : 0) != 0) {
            return null;
        }
        int step2 = opaqueCounter + 21;
        opaqueState = step2 % 128;
        int parity2 = step2 % 2;
        // group(1) needs the pattern to contain at least one capturing group; otherwise Matcher
        // throws IndexOutOfBoundsException.
        String group = matcher.group(1);
        int step3 = opaqueState + 83;
        opaqueCounter = step3 % 128;
        int parity3 = step3 % 2;
        return group;
    }

    /**
     * Reads the version straight from AdRegistration.getVersion. getVersion builds on this value,
     * so a null here makes Pattern.matcher throw NullPointerException there.
     */
    @Override
    public final String getFullVersion() {
        int step = opaqueCounter + 93;
        opaqueState = step % 128;
        int parity = step % 2;
        String version = AdRegistration.getVersion();
        int step2 = opaqueState + 25;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return version;
    }

    // Maps an encoded class name to the matching SDK class, or null when unknown.
    @Override
    final Class resolveClass(String name) {
        // Works in two stages. The switch on name.hashCode picks a candidate case, and name.equals
        // against a decoded string confirms it, so two names that share a hash cannot be confused.
        // A confirmed match sets index and leaves the labelled block with break lookup; a mismatch
        // or unknown hash ends in a plain break and falls through to index = -1. The second switch
        // turns the index into a Class. A null name throws NullPointerException at hashCode.
        int hashCode = name.hashCode();
        // Kept in locals and used as the 1 and 0 results in some of the ternaries below.
        int one = 1;
        int zero = 0;
        int index;
        lookup: {
            int step;
            switch (hashCode) {
                // Each case rebuilds its expected name with decodeString. The nested ternaries on
                // long and float values are signum computations giving -1, 0 or 1, so they shift
                // the seed, length or offset by one according to the sign of the value the
                // platform reports.
                case -2137858584:
                    {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (name.equals(decodeString((char) ((globalActionKeyTimeout < 0L ? -1
                                : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 10,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 204).intern())) {
                            int next = opaqueCounter + 41;
                            opaqueState = next % 128;
                            index = next % 2 != 0 ? 95 : 8;
                            break lookup;
                        }
                        // A plain break exits only the switch, not the labelled block, so control
                        // reaches index = -1 and the name resolves to null.
                        break;
                    }
                case -2133119933:
                    {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char keyChar = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 8806);
                        int keyLength = TextUtils.indexOf("", '0', 0) + 16;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        if (name.equals(decodeString(keyChar, keyLength,
                                674 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1))
                                .intern())) {
                            index = 34;
                            break lookup;
                        }
                        break;
                    }
                case -1987686071:
                    if (name.equals(decodeString((char) ((ViewConfiguration.getEdgeSlop() >> 16) + 3108),
                            13 - View.MeasureSpec.makeMeasureSpec(0, 0), 482 - TextUtils.indexOf("", "", 0, 0)).intern())) {
                        index = 24;
                        break lookup;
                    }
                    break;
                case -1885106463:
                    if (name.equals(decodeString((char) (-1 - TextUtils.indexOf("", '0', 0)), View.resolveSize(0, 0) + 11,
                            Color.green(0) + 27).intern())) {
                        index = 1;
                        break lookup;
                    }
                    break;
                case -1879113962:
                    if (name.equals(decodeString((char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 33050),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 9, Drawable.resolveOpacity(0, 0) + 280).intern())) {
                        int next = opaqueCounter + 5;
                        opaqueState = next % 128;
                        int parity = next % 2;
                        index = 13;
                        break lookup;
                    }
                    break;
                case -1879025222:
                    {
                        char keyChar = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 57580);
                        int keyLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9;
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (name.equals(decodeString(keyChar, keyLength,
                                241 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern())) {
                            int next = opaqueState + 15;
                            opaqueCounter = next % 128;
                            if (next % 2 == 0) {
                                index = 16;
                                break lookup;
                            }
                            index = 11;
                            break lookup;
                        }
                        break;
                    }
                case -1554728876:
                    if (name.equals(decodeString((char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 30574),
                            View.MeasureSpec.getMode(0) + 45, (ViewConfiguration.getKeyRepeatDelay() >> 16) + 94)
                            .intern())) {
                        index = 4;
                        break lookup;
                    }
                    break;
                case -1464660218:
                    if (name.equals(decodeString((char) (30584 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                            28 - android.os.Process.getGidForName(""), Color.alpha(0) + 394).intern())) {
                        index = 20;
                        break lookup;
                    }
                    break;
                case -1358954558:
                    // Inverted form of the usual test: the ternary gives 33 on a match, so a
                    // result other than 33 means no match and the break leads to null. A match
                    // sets index 15, which maps to DTBFetchFactory.
                    if ((name.equals(decodeString((char) (ViewConfiguration.getTapTimeout() >> 16),
                            (KeyEvent.getMaxKeyCode() >> 16) + 15, View.resolveSize(0, 0) + 311).intern()) ? 33 : 97)
                            != 33) {
                        break;
                    }
                    index = 15;
                    break lookup;
                case -1293925587:
                    {
                        char keyChar = (char) (TextUtils.indexOf("", '0', 0, 0) + 54727);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        if (name.equals(decodeString(keyChar,
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 24,
                                -16777145 - Color.rgb(0, 0, 0)).intern())) {
                            index = 3;
                            break lookup;
                        }
                        break;
                    }
                case -1291566264:
                    {
                        char keyChar = (char) TextUtils.getOffsetBefore("", 0);
                        int keyLength = TextUtils.getCapsMode("", 0, 0) + 12;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (name.equals(decodeString(keyChar, keyLength,
                                742 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                .intern())) {
                            int next = opaqueCounter + 97;
                            opaqueState = next % 128;
                            index = next % 2 != 0 ? 109 : 39;
                            break lookup;
                        }
                        break;
                    }
                case -1092884085:
                    if (name.equals(decodeString((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            35 - TextUtils.getTrimmedLength(""), (android.os.Process.myTid() >> 22) + 152).intern())) {
                        index = 6;
                        break lookup;
                    }
                    break;
                case -1090060454:
                    if (name.equals(decodeString((char) KeyEvent.keyCodeFromString(""), Color.alpha(0) + 12,
                            215 - View.resolveSize(0, 0)).intern())) {
                        index = 9;
                        break lookup;
                    }
                    break;
                case -832298225:
                    {
                        char keyChar = (char) (android.os.Process.myTid() >> 22);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        // The ternary gives 0 on a match and one otherwise, so a non-zero result
                        // means the names differ. A match continues to index 25, the
                        // FetchManagerMap class.
                        if ((name.equals(decodeString(keyChar,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 15,
                                495 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern()) ? 0 : one) != 0) {
                            break;
                        }
                        index = 25;
                        break lookup;
                    }
                case -791598050:
                    {
                        // The ternary gives 67 on a match, so a result other than 67 breaks out as
                        // a mismatch. A match continues to index 37, which maps to ApsAdFormat.
                        if ((name.equals(decodeString((char) (6604 - (android.os.Process.myPid() >> 22)),
                                10 - TextUtils.lastIndexOf("", '0', 0), View.MeasureSpec.getMode(0) + 721).intern())
                                ? 67 : 69) != 67) {
                            break;
                        }
                        int next = opaqueCounter + 23;
                        opaqueState = next % 128;
                        int parity = next % 2;
                        index = 37;
                        break lookup;
                    }
                case -723985259:
                    if (name.equals(decodeString((char) KeyEvent.normalizeMetaState(0),
                            11 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                            341 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern())) {
                        index = 17;
                        break lookup;
                    }
                    break;
                case -696695160:
                    {
                        char keyChar = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        if (name.equals(decodeString(keyChar,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 32,
                                ExpandableListView.getPackedPositionGroup(0L) + 38).intern())) {
                            index = 2;
                            break lookup;
                        }
                        break;
                    }
                case -694845532:
                    if (name.equals(decodeString((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12272),
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 13,
                            138 - TextUtils.indexOf("", '0', 0)).intern())) {
                        int next = opaqueCounter + 21;
                        opaqueState = next % 128;
                        int parity = next % 2;
                        index = 5;
                        break lookup;
                    }
                    break;
                case -466918522:
                    // The ternary gives 2 on a match and 94 otherwise, so a result other than 94
                    // means the names are equal. Only then is the counter stepped and the index
                    // picked from its parity.
                    if ((name.equals(decodeString((char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            23 - ExpandableListView.getPackedPositionType(0L),
                            (byte) KeyEvent.getModifierMetaStateMask() + 372).intern()) ? 2 : 94) != 94) {
                        int next = opaqueState + 29;
                        opaqueCounter = next % 128;
                        index = (next % 2 == 0 ? 26 : 62) != 62 ? 105 : 19;
                        break lookup;
                    }
                    break;
                case -341719851:
                    // Double negation: the ternary gives 1 when the names differ, so a result
                    // other than 1 means they match, and the match yields index 18,
                    // DTBAdBannerListener.
                    if ((!name.equals(decodeString((char) View.MeasureSpec.getSize(0),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19,
                            352 - ExpandableListView.getPackedPositionGroup(0L)).intern()) ? 1 : zero) != 1) {
                        index = 18;
                        break lookup;
                    }
                    break;
                case -300800492:
                    {
                        char keyChar = (char) (457 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        if (name.equals(decodeString(keyChar,
                                18 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                ExpandableListView.getPackedPositionType(0L) + 511).intern())) {
                            index = 26;
                            break lookup;
                        }
                        break;
                    }
                case -197992833:
                    // 67 means a match; any other result breaks to null. A match sets index 27,
                    // which maps to ApsInterstitialActivity, as index 28 does.
                    if ((name.equals(decodeString((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 23, View.MeasureSpec.getSize(0) + 528).intern())
                            ? 67 : 85) != 67) {
                        break;
                    }
                    index = 27;
                    break lookup;
                case -27446238:
                    if (name.equals(decodeString((char) ((android.os.Process.myPid() >> 22) + 22235),
                            20 - TextUtils.indexOf("", '0', 0), 436 - KeyEvent.getDeadChar(0, 0)).intern())) {
                        index = 22;
                        break lookup;
                    }
                    break;
                case 66052:
                    // Same double negation as the DTBAdBannerListener case: a result other than 1
                    // means the names match. Index 32 then resolves to Aps, and the counter is
                    // stepped before leaving the block.
                    if ((!name.equals(decodeString((char) (45181 - TextUtils.indexOf("", '0')),
                            KeyEvent.getDeadChar(0, 0) + 3,
                            TextUtils.indexOf("", '0', 0, 0) + 666).intern()) ? 1 : zero) != 1) {
                        index = 32;
                        step = opaqueCounter + 119;
                        opaqueState = step % 128;
                        int parity = step % 2;
                        break lookup;
                    }
                    break;
                case 63478087:
                    {
                        char keyChar = (char) (-1 - TextUtils.indexOf("", '0'));
                        float minVolume = AudioTrack.getMinVolume();
                        if (name.equals(decodeString(keyChar, 5 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                AndroidCharacter.getMirror('0') + 620).intern())) {
                            index = 33;
                            break lookup;
                        }
                        break;
                    }
                case 355568411:
                    {
                        char keyChar = (char) TextUtils.getCapsMode("", 0, 0);
                        int keyLength = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
                        float length = PointF.length(0.0F, 0.0F);
                        if (name.equals(decodeString(keyChar, keyLength,
                                (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 688).intern())) {
                            index = 35;
                            break lookup;
                        }
                        break;
                    }
                case 568188517:
                    if (name.equals(decodeString((char) (33711 - Color.alpha(0)), View.resolveSizeAndState(0, 0, 0) + 15,
                            (ViewConfiguration.getTouchSlop() >> 8) + 326).intern())) {
                        index = 16;
                        break lookup;
                    }
                    break;
                case 620798166:
                    if (name.equals(decodeString((char) Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 13, View.MeasureSpec.getSize(0) + 227)
                            .intern())) {
                        int next = opaqueCounter + 119;
                        opaqueState = next % 128;
                        int parity = next % 2;
                        index = 10;
                        break lookup;
                    }
                    break;
                case 788901082:
                    {
                        char keyChar = (char) Color.alpha(0);
                        int keyLength = View.MeasureSpec.getMode(0) + 13;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (name.equals(decodeString(keyChar, keyLength,
                                424 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            index = 21;
                            break lookup;
                        }
                        break;
                    }
                case 1036908700:
                    {
                        char keyChar = (char) (ViewConfiguration.getTapTimeout() >> 16);
                        int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        if (name.equals(decodeString(keyChar, keyLength,
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12)
                                .intern())) {
                            index = 0;
                            break lookup;
                        }
                        break;
                    }
                case 1251356764:
                    {
                        char keyChar = (char) (64550 - (android.os.Process.myTid() >> 22));
                        int keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 41;
                        float complexToFloat = TypedValue.complexToFloat(0);
                        // !equals ? 0 : one gives 1 on a match, so a non-zero result means
                        // matched. Index 30 maps to ApsAdActivity, the same class as index 29.
                        if ((!name.equals(decodeString(keyChar, keyLength,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 615)
                                .intern()) ? 0 : one) != 0) {
                            index = 30;
                            break lookup;
                        }
                        break;
                    }
                case 1306698049:
                    {
                        char keyChar = (char) (46191 - TextUtils.getTrimmedLength(""));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float length = PointF.length(0.0F, 0.0F);
                        // 1 on a match, so a result other than 1 breaks out as a mismatch. A match
                        // sets index 7, DTBAdInterstitial.
                        if ((name.equals(decodeString(keyChar,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 16,
                                187 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()) ? 1 : zero) != 1) {
                            break;
                        }
                        index = 7;
                        step = opaqueState + 73;
                        opaqueCounter = step % 128;
                        int parity = step % 2;
                        break lookup;
                    }
                case 1328085269:
                    {
                        char keyChar = (char) (ImageFormat.getBitsPerPixel(0) + 1);
                        int keyLength = 24 - MotionEvent.axisFromString("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        if (name.equals(decodeString(keyChar, keyLength,
                                458 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern())) {
                            index = 23;
                            break lookup;
                        }
                        break;
                    }
                case 1340383521:
                    if (name.equals(decodeString((char) (View.combineMeasuredStates(0, 0) + 3446),
                            9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 732).intern())) {
                        index = 38;
                        break lookup;
                    }
                    break;
                case 1340427404:
                    if (name.equals(decodeString((char) Color.argb(0, 0, 0, 0), 9 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.lastIndexOf("", '0', 0) + 657).intern())) {
                        index = 31;
                        break lookup;
                    }
                    break;
                case 1600627740:
                    if (name.equals(decodeString((char) (61422 - ExpandableListView.getPackedPositionGroup(0L)),
                            20 - Color.red(0), 701 - KeyEvent.normalizeMetaState(0)).intern())) {
                        index = 36;
                        break lookup;
                    }
                    break;
                case 1648408950:
                    if (name.equals(decodeString((char) (55935 - TextUtils.indexOf("", '0', 0, 0)),
                            View.combineMeasuredStates(0, 0) + 13, 601 - TextUtils.lastIndexOf("", '0', 0, 0)).intern())) {
                        index = 29;
                        break lookup;
                    }
                    break;
                case 1713728997:
                    if (name.equals(decodeString((char) (36751 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                            KeyEvent.keyCodeFromString("") + 51,
                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 551).intern())) {
                        index = 28;
                        break lookup;
                    }
                    break;
                case 2019413793:
                    if (name.equals(decodeString((char) (5204 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 31,
                            (android.os.Process.myPid() >> 22) + 249).intern())) {
                        index = 12;
                        break lookup;
                    }
                    break;
                case 2144664800:
                    if (name.equals(decodeString((char) (26727 - TextUtils.lastIndexOf("", '0')),
                            (KeyEvent.getMaxKeyCode() >> 16) + 22, 288 - TextUtils.indexOf("", '0', 0, 0)).intern())) {
                        index = 14;
                        break lookup;
                    }
                    break;
                default:
                    break;
            }
            // Reached only through a plain break or the default case, because every confirmed
            // match leaves with break lookup first.
            index = -1;
        }
        // Several pairs of indices map to one class: 1 and 2, 3 and 4, 5 and 6, 11 and 12, 27 and
        // 28, 29 and 30. Two different lookup names can therefore resolve to the same SDK class.
        // Any value outside the listed cases, including -1, returns null.
        switch (index) {
            case 0:
                return AdRegistration.class;
            case 1:
            case 2:
                return DTBActivity.class;
            case 3:
            case 4:
                return DTBInterstitialActivity.class;
            case 5:
            case 6:
                return DTBAdActivity.class;
            case 7:
                return DTBAdInterstitial.class;
            case 8:
                return DTBAdLoader.class;
            case 9:
                return DTBAdRequest.class;
            case 10:
                return DTBAdResponse.class;
            case 11:
            case 12:
                return DTBAdView.class;
            case 13:
                return DTBAdSize.class;
            case 14:
                return DTBAdViewSupportClient.class;
            case 15:
                return DTBFetchFactory.class;
            case 16:
                return DTBFetchManager.class;
            case 17:
                return DTBRenderer.class;
            case 18:
                return DTBAdBannerListener.class;
            case 19:
                return DTBAdBaseBannerListener.class;
            case 20:
                return DTBAdBaseInterstitialListener.class;
            case 21:
                return DTBAdCallback.class;
            case 22:
                return DTBAdExpandedListener.class;
            case 23:
                return DTBAdInterstitialListener.class;
            case 24:
                return DTBAdListener.class;
            case 25:
                // FetchManagerMap and ExecutorWrapper are this class's own inner wrappers, so they
                // resolve by name just like the SDK classes.
                return FetchManagerMap.class;
            case 26:
                return ExecutorWrapper.class;
            case 27:
            case 28:
                return ApsInterstitialActivity.class;
            case 29:
            case 30:
                return ApsAdActivity.class;
            case 31:
                return ApsAdView.class;
            case 32:
                return Aps.class;
            case 33:
                return ApsAd.class;
            case 34:
                return ApsAdController.class;
            case 35:
                return ApsAdListener.class;
            case 36:
                return ApsAdRequestListener.class;
            case 37:
                return ApsAdFormat.class;
            case 38:
                return ApsAdType.class;
            case 39:
                return ApsAdRequest.class;
            default:
                return null;
        }
    }

    /**
     * Builds a new map on every call, keyed by decoded names. Each BridgeCall.invoke takes the
     * script's argument list and the event sink, casts list elements to the types its call* method
     * expects, and returns the result as Object. A wrong element type throws ClassCastException,
     * and a list that is too short throws IndexOutOfBoundsException from list.get. If two decoded
     * keys were equal, HashMap.put would keep only the later handler.
     */
    @Override
    final Map<String, BaseBridge.BridgeCall> getHandlers() {
        Map<String, BaseBridge.BridgeCall> map = new HashMap<>();
        // Captured by the two handlers that build inner wrappers, because their static call*
        // methods need an enclosing instance to construct them.
        AmazonBridge bridge = this;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // App-key handler: it ignores both the list and the sink and just returns callGetAppKey's
        // result.
        map.put(decodeString((char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 30260),
                (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 9,
                ExpandableListView.getPackedPositionGroup(0L) + 753).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetAppKey();
            }
        });
        // Returns the DTBFetchFactory instance; like the app-key handler, it reads no arguments.
        map.put(decodeString((char) KeyEvent.getDeadChar(0, 0), View.resolveSizeAndState(0, 0, 0) + 23,
                Color.alpha(0) + 762).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetFetchFactory();
            }
        });
        // Seed and length are computed into locals first. Color.rgb(0, 0, 0) is opaque black,
        // 0xFF000000, which is -16777216 as an int, so adding 16777234 gives a length of 18.
        char keyChar1 = (char) (TextUtils.getTrimmedLength("") + 63176);
        int keyLength1 = Color.rgb(0, 0, 0) + 16777234;
        float complexToFloat = TypedValue.complexToFloat(0);
        // Expects a DTBAdResponse at list index 0 and returns its bid id.
        map.put(decodeString(keyChar1, keyLength1, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 785)
                .intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetBidId((DTBAdResponse) list.get(0));
            }
        });
        // Same single-response shape, returning the creative id through callGetCrid. Here
        // Color.rgb(0, 0, 0) + 16777239 gives a length of 23.
        map.put(decodeString((char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), Color.rgb(0, 0, 0) + 16777239,
                803 - TextUtils.getOffsetBefore("", 0)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetCrid((DTBAdResponse) list.get(0));
            }
        });
        char keyChar2 = (char) TextUtils.indexOf("", "");
        int keyLength2 = 26 - KeyEvent.keyCodeFromString("");
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Takes a DTBAdResponse at index 0 and returns its impression URL through
        // callGetImpressionUrl.
        map.put(decodeString(keyChar2, keyLength2,
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 825).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetImpressionUrl((DTBAdResponse) list.get(0));
            }
        });
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Takes a DTBAdResponse at index 0 and returns its rendering map as a HashMap.
        map.put(decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3591),
                (ViewConfiguration.getEdgeSlop() >> 16) + 25, 852 - View.MeasureSpec.getMode(0)).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetRenderingMap((DTBAdResponse) list.get(0));
            }
        });
        char keyChar3 = (char) (64667 - Color.argb(0, 0, 0, 0));
        float scrollFriction1 = ViewConfiguration.getScrollFriction();
        // Takes a DTBAdResponse at index 0 and returns its rendering Bundle.
        map.put(decodeString(keyChar3, (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 27,
                TextUtils.getCapsMode("", 0, 0) + 877).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetRenderingBundle((DTBAdResponse) list.get(0));
            }
        });
        char keyChar4 = (char) TextUtils.indexOf("", "");
        long uptimeMillis = SystemClock.uptimeMillis();
        // Takes a DTBAdResponse at index 0 and returns its default video-ads custom parameters
        // map.
        map.put(decodeString(keyChar4, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 36,
                (ViewConfiguration.getTapTimeout() >> 16) + 905).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetVideoAdsParams((DTBAdResponse) list.get(0));
            }
        });
        // AndroidCharacter.getMirror returns a char unchanged when it has no mirrored form, as a
        // digit does, so 64 - '0' is 64 - 48, a length of 16. The handler returns the DTBAdSize
        // list of the response at index 0.
        map.put(decodeString((char) (34914 - View.resolveSize(0, 0)), 64 - AndroidCharacter.getMirror('0'),
                View.MeasureSpec.getSize(0) + 942).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetDtbAds((DTBAdResponse) list.get(0));
            }
        });
        // Reads two elements, the DTBAdResponse at index 0 and the DTBAdSize at index 1, so the
        // list must hold at least two entries.
        map.put(decodeString((char) (5303 - View.getDefaultSize(0, 0)), 22 - MotionEvent.axisFromString(""),
                TextUtils.getOffsetBefore("", 0) + 958).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetPricePoints((DTBAdResponse) list.get(0), (DTBAdSize) list.get(1));
            }
        });
        // From here the handlers take a DTBAdSize at index 0. This one returns its slot UUID.
        map.put(decodeString((char) (-1 - TextUtils.indexOf("", '0')), 17 - Drawable.resolveOpacity(0, 0),
                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 981).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetSlotUuid((DTBAdSize) list.get(0));
            }
        });
        // Returns the AdType of the DTBAdSize at index 0.
        map.put(decodeString((char) KeyEvent.getDeadChar(0, 0), View.resolveSize(0, 0) + 15,
                TextUtils.lastIndexOf("", '0', 0, 0) + 999).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetAdType((DTBAdSize) list.get(0));
            }
        });
        // Returns the publisher settings JSONObject of the DTBAdSize at index 0.
        map.put(decodeString((char) (38288 - View.resolveSize(0, 0)), (ViewConfiguration.getLongPressTimeout() >> 16) + 20,
                (ViewConfiguration.getScrollBarSize() >> 8) + 1013).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetPubSettings((DTBAdSize) list.get(0));
            }
        });
        // Returns whether the DTBAdSize at index 0 is an interstitial, boxed to Boolean.
        map.put(decodeString((char) (-1 - android.os.Process.getGidForName("")),
                22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), 1033 - Color.green(0)).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callIsInterstitial((DTBAdSize) list.get(0));
            }
        });
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        char keyChar5 = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        int keyLength3 = 29 - TextUtils.lastIndexOf("", '0', 0, 0);
        long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
        // Wraps the HashMap at index 0 in a FetchManagerMap. The sink given to invoke is handed
        // on, so later puts into the new map report through it.
        map.put(decodeString(keyChar5, keyLength3,
                (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1) + 1054).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callCreateFetchManagerMap(bridge, (HashMap) list.get(0), eventSink);
            }
        });
        long elapsedRealtime1 = SystemClock.elapsedRealtime();
        // Wraps the ThreadPoolExecutor at index 0 in an ExecutorWrapper, passing the same sink so
        // each later execute call reports through it.
        map.put(decodeString((char) (1 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1)),
                23 - View.MeasureSpec.getMode(0), android.os.Process.getGidForName("") + 1086).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callCreateExecutorWrapper(bridge, (ThreadPoolExecutor) list.get(0), eventSink);
            }
        });
        char keyChar6 = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        int keyLength4 = View.resolveSize(0, 0) + 15;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The remaining handlers take an ApsAd at index 0. This one returns the ad's ApsAdRequest.
        map.put(decodeString(keyChar6, keyLength4,
                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1109).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetApsAdRequest((ApsAd) list.get(0));
            }
        });
        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
        // The (byte) cast keeps only the low 8 bits of the modifier meta-state mask, as a signed
        // byte, before it is added to the offset. The handler returns the ad's bid info.
        map.put(decodeString((char) ((packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 4571),
                9 - TextUtils.lastIndexOf("", '0', 0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 1124).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetBidInfo((ApsAd) list.get(0));
            }
        });
        float length = PointF.length(0.0F, 0.0F);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
        // Returns the ApsAd price point through callGetApsPricePoint.
        map.put(decodeString((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 12,
                (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 1134).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetApsPricePoint((ApsAd) list.get(0));
            }
        });
        char keyChar7 = (char) TextUtils.indexOf("", "", 0);
        int keyLength5 = 11 - View.MeasureSpec.getMode(0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Returns the slot UUID of the ApsAd at index 0.
        map.put(decodeString(keyChar7, keyLength5,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1146).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetApsSlotUuid((ApsAd) list.get(0));
            }
        });
        // Returns the ApsAdFormat of the ApsAd at index 0.
        map.put(decodeString((char) (-1 - TextUtils.lastIndexOf("", '0')), View.getDefaultSize(0, 0) + 14,
                1157 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetApsAdFormat((ApsAd) list.get(0));
            }
        });
        // Returns the ApsAdRequest that ApsAd.getAdLoader yields for the ad at index 0.
        map.put(decodeString((char) Color.blue(0), Color.argb(0, 0, 0, 0) + 11,
                1171 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetAdLoader((ApsAd) list.get(0));
            }
        });
        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
        // 57 - getMirror('0') is 57 - 48, a length of 9. The handler returns the DTBAdView of the
        // ApsAd at index 0.
        map.put(decodeString((char) (1 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)),
                57 - AndroidCharacter.getMirror('0'), 1182 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(),
                new BaseBridge.BridgeCall() {
            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink) {
                return AmazonBridge.callGetAdView((ApsAd) list.get(0));
            }
        });
        int step = opaqueCounter + 123;
        opaqueState = step % 128;
        if ((step % 2 != 0 ? 35 : 85) != 35) {
            return map;
        }
        try {
            int trap = 12 / 0;
            return map;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the application key registered with AdRegistration. The counter update that follows
     * runs only after the key has been read.
     */
    private static String getAppKey() {
        int step = opaqueState + 99;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String appKey = AdRegistration.getAppKey();
        int step2 = opaqueCounter + 123;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 52 : 85) != 52) {
            return appKey;
        }
        try {
            int trap = 93 / 0;
            return appKey;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns what DTBFetchFactory.getInstance gives; no argument is involved, so nothing here can
     * be null on entry.
     */
    private static DTBFetchFactory getFetchFactory() {
        int step = opaqueState + 19;
        opaqueCounter = step % 128;
        int parity = step % 2;
        DTBFetchFactory instance = DTBFetchFactory.getInstance();
        int step2 = opaqueState + 125;
        opaqueCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 42 : 22) != 22) {
            try {
                int length = ((Object[]) null).length;
                return instance;
            } catch (Throwable e) {
                throw e;
            }
        }
        return instance;
    }

    /**
     * Reads the bid id from the response. A null response throws NullPointerException at getBidId,
     * before any counter logic runs.
     */
    private static String getBidId(DTBAdResponse response) {
        int step = opaqueState + 39;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        String bidId = response.getBidId();
        if (marker != 1) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidId;
    }

    /**
     * Reads the creative id from the response and stores it before the counter is stepped.
     */
    private static String getCrid(DTBAdResponse response) {
        int step = opaqueCounter + 7;
        opaqueState = step % 128;
        int parity = step % 2;
        String crid = response.getCrid();
        int step2 = opaqueState + 57;
        opaqueCounter = step2 % 128;
        if ((step2 % 2 == 0 ? 1 : 0) != 1) {
            return crid;
        }
        try {
            int length = ((Object[]) null).length;
            return crid;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the impression URL from the response; the value is held while the counters are
     * updated, then returned.
     */
    private static String getImpressionUrl(DTBAdResponse response) {
        int step = opaqueCounter + 115;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 52 : 46;
        String impressionUrl = response.getImpressionUrl();
        if (marker == 52) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = opaqueCounter + 65;
        opaqueState = step2 % 128;
        int parity2 = step2 % 2;
        return impressionUrl;
    }

    /**
     * The SDK's rendering map is assigned to the generic HashMap<String, Object> return type
     * without a check, an unchecked conversion, so element types are not verified here.
     */
    private static HashMap<String, Object> getRenderingMap(DTBAdResponse response) {
        int step = opaqueState + 27;
        opaqueCounter = step % 128;
        int parity = step % 2;
        HashMap renderingMap = response.getRenderingMap();
        int step2 = opaqueCounter + 111;
        opaqueState = step2 % 128;
        int parity2 = step2 % 2;
        return renderingMap;
    }

    /**
     * Reads the rendering Bundle from the response once; every path that returns gives that same
     * Bundle reference.
     */
    private static Bundle getRenderingBundle(DTBAdResponse response) {
        int step = opaqueState + 89;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 0 : 1;
        Bundle renderingBundle = response.getRenderingBundle();
        if (marker == 0) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = opaqueCounter + 109;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 1) {
            return renderingBundle;
        }
        try {
            int trap = 75 / 0;
            return renderingBundle;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads getDefaultVideoAdsRequestCustomParams into a raw Map and returns it as Map<String,
     * String> through an unchecked conversion.
     */
    private static Map<String, String> getVideoAdsParams(DTBAdResponse response) {
        int step = opaqueCounter + 29;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 0 : 1;
        Map defaultVideoAdsRequestCustomParams = response.getDefaultVideoAdsRequestCustomParams();
        if (marker == 0) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return defaultVideoAdsRequestCustomParams;
    }

    /**
     * Reads the response's DTB ads list into a raw List and returns it as List<DTBAdSize> without
     * checking its elements.
     */
    private static List<DTBAdSize> getDtbAds(DTBAdResponse response) {
        int step = opaqueState + 67;
        opaqueCounter = step % 128;
        int parity = step % 2;
        List dtbAds = response.getDTBAds();
        int step2 = opaqueCounter + 81;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 72 : 52) != 72) {
            return dtbAds;
        }
        try {
            ((AmazonBridge) null).superHashCode();
            return dtbAds;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Asks the response for the price points that belong to the given size. Both arguments come
     * from the same handler call.
     */
    private static String getPricePoints(DTBAdResponse response, DTBAdSize size) {
        int step = opaqueState + 69;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String pricePoints = response.getPricePoints(size);
        int step2 = opaqueCounter + 99;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 89 : 48) != 89) {
            return pricePoints;
        }
        try {
            int trap = 26 / 0;
            return pricePoints;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the slot UUID through DTBAdSize.getSlotUUID. A null size throws NullPointerException
     * there.
     */
    private static String getSlotUuid(DTBAdSize size) {
        int step = opaqueState + 73;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 52 : 66;
        String slotUUID = size.getSlotUUID();
        if (marker == 52) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return slotUUID;
    }

    /**
     * Reads the size's AdType through DTBAdSize.getDTBAdType.
     */
    private static AdType getAdType(DTBAdSize size) {
        int step = opaqueCounter + 65;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 30 : 63;
        AdType dtbAdType = size.getDTBAdType();
        if (marker != 63) {
            try {
                int trap = 90 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return dtbAdType;
    }

    /**
     * Reads the publisher settings of the size. The counters are stepped around the call without
     * touching the returned object.
     */
    private static JSONObject getPubSettings(DTBAdSize size) {
        int step = opaqueState + 21;
        opaqueCounter = step % 128;
        int parity = step % 2;
        JSONObject pubSettings = size.getPubSettings();
        int step2 = opaqueState + 33;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return pubSettings;
    }

    /**
     * Reads DTBAdSize.isInterstitialAd into a primitive. The static wrapper above returns it, and
     * the handler boxes it.
     */
    private static boolean isInterstitial(DTBAdSize size) {
        int step = opaqueCounter + 89;
        opaqueState = step % 128;
        int parity = step % 2;
        boolean interstitialAd = size.isInterstitialAd();
        int step2 = opaqueCounter + 27;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 31 : 4) != 4) {
            try {
                int length = ((Object[]) null).length;
                return interstitialAd;
            } catch (Throwable e) {
                throw e;
            }
        }
        return interstitialAd;
    }

    /**
     * Reads the ApsAdRequest held by the ad through ApsAd.getApsAdRequest.
     */
    private static ApsAdRequest getApsAdRequest(ApsAd ad) {
        int step = opaqueCounter + 73;
        opaqueState = step % 128;
        int marker = step % 2 != 0 ? 11 : 83;
        ApsAdRequest apsAdRequest = ad.getApsAdRequest();
        if (marker == 11) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return apsAdRequest;
    }

    /**
     * Reads the bid info string of the ad through ApsAd.getBidInfo.
     */
    private static String getBidInfo(ApsAd ad) {
        int step = opaqueState + 69;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 88 : 41;
        String bidInfo = ad.getBidInfo();
        if (marker != 41) {
            try {
                ((AmazonBridge) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return bidInfo;
    }

    /**
     * Reads the price point string of the ad through ApsAd.getPricePoint.
     */
    private static String getApsPricePoint(ApsAd ad) {
        int step = opaqueState + 51;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String pricePoint = ad.getPricePoint();
        int step2 = opaqueCounter + 113;
        opaqueState = step2 % 128;
        int parity2 = step2 % 2;
        return pricePoint;
    }

    /**
     * Reads the slot UUID of the ad through ApsAd.getSlotUuid.
     */
    private static String getApsSlotUuid(ApsAd ad) {
        int step = opaqueState + 119;
        opaqueCounter = step % 128;
        int parity = step % 2;
        String slotUuid = ad.getSlotUuid();
        int step2 = opaqueCounter + 75;
        opaqueState = step2 % 128;
        if ((step2 % 2 != 0 ? 42 : 25) != 25) {
            try {
                int trap = 29 / 0;
                return slotUuid;
            } catch (Throwable e) {
                throw e;
            }
        }
        return slotUuid;
    }

    /**
     * Reads the ad's format through ApsAd.getApsAdFormat.
     */
    private static ApsAdFormat getApsAdFormat(ApsAd ad) {
        int step = opaqueState + 75;
        opaqueCounter = step % 128;
        int parity = step % 2;
        ApsAdFormat apsAdFormat = ad.getApsAdFormat();
        int step2 = opaqueState + 47;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return apsAdFormat;
    }

    /**
     * Reads ApsAd.getAdLoader, whose value is held here as an ApsAdRequest.
     */
    private static ApsAdRequest getAdLoader(ApsAd ad) {
        int step = opaqueState + 65;
        opaqueCounter = step % 128;
        int marker = step % 2 == 0 ? 77 : 95;
        ApsAdRequest adLoader = ad.getAdLoader();
        if (marker == 77) {
            try {
                int trap = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adLoader;
    }

    /**
     * Reads the DTBAdView of the ad through ApsAd.getAdView.
     */
    private static DTBAdView getAdView(ApsAd ad) {
        int step = opaqueCounter + 43;
        opaqueState = step % 128;
        int parity = step % 2;
        DTBAdView adView = ad.getAdView();
        int step2 = opaqueState + 65;
        opaqueCounter = step2 % 128;
        int parity2 = step2 % 2;
        return adView;
    }

    /**
     * Must be an instance method because new FetchManagerMap needs this as its enclosing instance.
     * The new map starts with a copy of the given entries and keeps the sink for reporting.
     */
    private FetchManagerMap createFetchManagerMap(HashMap<String, DTBFetchManager> map, ScriptEventSink eventSink) {
        FetchManagerMap fetchManagerMap = new FetchManagerMap(map, eventSink);
        int step = opaqueState + 39;
        opaqueCounter = step % 128;
        if ((step % 2 == 0 ? 39 : 0) != 39) {
            return fetchManagerMap;
        }
        try {
            int trap = 51 / 0;
            return fetchManagerMap;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Instance method for the same reason: the ExecutorWrapper constructor binds to this bridge
     * and copies its pool settings from the given executor.
     */
    private ExecutorWrapper createExecutorWrapper(ThreadPoolExecutor executor, ScriptEventSink eventSink) {
        ExecutorWrapper executorWrapper = new ExecutorWrapper(executor, eventSink);
        int step = opaqueCounter + 5;
        opaqueState = step % 128;
        int parity = step % 2;
        return executorWrapper;
    }

    // Decodes a string from the encoded table: XOR with the index-scaled key and the seed char.
    private static String decodeString(char seed, int length, int offset) {
        // For each position i, output char i is encodedChars[offset + i] XOR (i * xorKey) XOR
        // seed. offset + length must not exceed 1191, or the table read throws
        // ArrayIndexOutOfBoundsException. The loop index lives in the shared XorCipherState, so
        // holding its lock keeps concurrent decodes from clobbering each other.
        String result;
        synchronized (XorCipherState.lock) {
            char[] chars = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
                // i * xorKey is computed in long arithmetic and wraps on overflow. The (int) and
                // then (char) casts keep only the low 16 bits of the combined XOR.
                chars[XorCipherState.index] = (char) (int) (encodedChars[XorCipherState.index + offset]
                        ^ XorCipherState.index * xorKey ^ seed);
                XorCipherState.index++;
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * T is inferred as RuntimeException at the call sites, so checked exceptions pass the compiler
     * without being declared; the cast is erased and does nothing at run time. The
     * RuntimeException return type lets callers write throw sneakyThrow(e), which the compiler
     * accepts as ending the path, even though the method always throws and never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Executor that reports every submitted task to the bridge before running it.
    class ExecutorWrapper extends ThreadPoolExecutor implements Wrapper {
        /**
         * These counters belong to ExecutorWrapper alone and are separate from the outer class's
         * fields of the same names.
         */
        private static int opaqueCounter;
        private static int opaqueState = 1;
        /**
         * Pick which source decodeString reads: the byte source if useBytes is set, otherwise the
         * char source if useChars is set, otherwise the int codes array.
         */
        private static boolean useBytes = true;
        private static boolean useChars = true;
        /**
         * charShift is subtracted from each entry that decodeString takes from charTable.
         */
        private static int charShift = 223;
        private static char[] charTable = {};
        /**
         * bridge is the AmazonBridge that created the wrapper; eventSink is the sink passed with
         * every report.
         */
        private AmazonBridge bridge;
        private ScriptEventSink eventSink;

        /**
         * Returns getExecutor's result, which is this wrapper itself typed as ThreadPoolExecutor.
         */
        @Override
        public final Object getWrapped() {
            int step = opaqueState + 47;
            opaqueCounter = step % 128;
            int parity = step % 2;
            ThreadPoolExecutor executor = getExecutor();
            int step2 = opaqueCounter + 113;
            opaqueState = step2 % 128;
            int parity2 = step2 % 2;
            return executor;
        }

        /**
         * Copies the core and maximum pool sizes and the keep-alive time from the given executor,
         * converting keep-alive to milliseconds, which drops any sub-millisecond part. It reuses
         * that executor's own queue object, so tasks queued through either executor sit in one
         * queue. The thread factory and rejection handler are not copied, so the wrapper uses
         * ThreadPoolExecutor's defaults. A null executor throws NullPointerException.
         */
        public ExecutorWrapper(ThreadPoolExecutor executor, ScriptEventSink eventSink) {
            super(executor.getCorePoolSize(), executor.getMaximumPoolSize(),
                    executor.getKeepAliveTime(TimeUnit.MILLISECONDS), TimeUnit.MILLISECONDS, executor.getQueue());
            // Taken from the enclosing instance, which is the bridge whose createExecutorWrapper
            // built this wrapper.
            bridge = AmazonBridge.this;
            this.eventSink = eventSink;
        }

        /**
         * Reports the task through reportCall before it is queued or run, so the report always
         * comes first, and a report that throws keeps the task from being submitted. The two
         * branches differ only in the shift handed to decodeString, chosen by the parity of the
         * counter step.
         */
        @Override
        public void execute(Runnable runnable) {
            int step = opaqueCounter + 85;
            opaqueState = step % 128;
            if ((step % 2 == 0 ? 0 : 1) != 1) {
                bridge.reportCall(this, eventSink,
                        decodeString((byte) KeyEvent.getModifierMetaStateMask() * 101, null, null,
                        "")
                        .intern(), runnable);
            } else {
                bridge.reportCall(this, eventSink,
                        decodeString(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null,
                        "")
                        .intern(), runnable);
            }
            // super.execute applies the normal pool policy: start a core thread, otherwise queue
            // the task, otherwise add a thread up to the maximum, and reject the task once the
            // queue and the maximum are both full.
            super.execute(runnable);
        }

        /**
         * Returns this wrapper. getWrapped relies on it, so the object handed out is the wrapper
         * rather than the executor it was built from.
         */
        private ThreadPoolExecutor getExecutor() {
            int step = opaqueState + 57;
            opaqueCounter = step % 128;
            if ((step % 2 != 0 ? 87 : 52) == 87) {
                try {
                    ((ExecutorWrapper) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        // Decodes a string by looking up reversed indices in the char table.
        private static String decodeString(int shift, String charSource, int[] codes, String byteSource) {
            // Output char i comes from the source element at the mirrored position length - 1 - i,
            // so the result is built in reverse source order. For a three-element source, output 0
            // uses element 2. Byte values get shift added, while chars and codes get shift
            // subtracted, before indexing charTable, and charShift is then subtracted from the
            // table entry.
            byte[] bytes;
            try {
                // A non-null byteSource is encoded with the charset it names; an unknown charset
                // name raises UnsupportedEncodingException, which is rethrown unchecked below.
                bytes = (byte[]) (byteSource != null ? byteSource.getBytes("") : byteSource);
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            String result;
            // The shared index and length live in IndexCipherState, so decodes run one at a time
            // under its lock.
            synchronized (IndexCipherState.lock) {
                char[] table = charTable;
                int offset = ExecutorWrapper.charShift;
                if (useBytes) {
                    char[] decoded = new char[IndexCipherState.length = bytes.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        // Java bytes are signed, so a byte value above 127 reads as negative
                        // before shift is added to form the table index.
                        decoded[IndexCipherState.index] = (char) (table[bytes[IndexCipherState.length - 1
                                - IndexCipherState.index] + shift] - offset);
                        IndexCipherState.index++;
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    char[] decoded = new char[IndexCipherState.length = chars.length];
                    IndexCipherState.index = 0;
                    while (IndexCipherState.index < IndexCipherState.length) {
                        decoded[IndexCipherState.index] = (char) (table[chars[IndexCipherState.length - 1
                                - IndexCipherState.index] - shift] - offset);
                        IndexCipherState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[IndexCipherState.length = codes.length];
                IndexCipherState.index = 0;
                while (IndexCipherState.index < IndexCipherState.length) {
                    decoded[IndexCipherState.index] = (char) (table[codes[IndexCipherState.length - 1
                            - IndexCipherState.index] - shift] - offset);
                    IndexCipherState.index++;
                }
                result = new String(decoded);
            }
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Fetch manager map that reports every put to the bridge.
    class FetchManagerMap extends HashMap implements Wrapper {
        /**
         * Subtracted from every char in decodeString after delta has been added. For example, a
         * delta of 130 raises each source char by 4 overall.
         */
        private static int charOffset = 126;
        /**
         * Counters for this class only, separate from the outer class's fields of the same names.
         */
        private static int opaqueCounter;
        private static int opaqueState = 1;
        /**
         * bridge is the creating AmazonBridge and eventSink the sink used for every report from
         * putManager.
         */
        private AmazonBridge bridge;
        private ScriptEventSink eventSink;

        /**
         * Overrides HashMap.put so that every direct put goes through putManager, which reports
         * the entry before storing it. Keys must be Strings and values DTBFetchManagers, or the
         * casts throw ClassCastException. Like HashMap.put, it returns the previous value for the
         * key, or null.
         */
        @Override
        public Object put(Object key, Object value) {
            int step = opaqueState + 121;
            opaqueCounter = step % 128;
            int parity = step % 2;
            DTBFetchManager manager = putManager((String) key, (DTBFetchManager) value);
            int step2 = opaqueState + 121;
            opaqueCounter = step2 % 128;
            int parity2 = step2 % 2;
            return manager;
        }

        /**
         * Returns getMap's result, which is this map itself. Both branches obtain it the same way.
         */
        @Override
        public final Object getWrapped() {
            int step = opaqueCounter + 5;
            opaqueState = step % 128;
            HashMap<String, DTBFetchManager> map;
            if ((step % 2 == 0 ? 52 : 41) != 41) {
                map = getMap();
                try {
                    ((FetchManagerMap) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                map = getMap();
            }
            int step2 = opaqueState + 45;
            opaqueCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 4 : 88) != 88) {
                try {
                    int length = ((Object[]) null).length;
                    return map;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return map;
        }

        /**
         * HashMap's copy constructor takes the entries of the given map into this one, so later
         * changes to either map do not show in the other. A null map throws NullPointerException.
         */
        public FetchManagerMap(HashMap<String, DTBFetchManager> map, ScriptEventSink eventSink) {
            super(map);
            bridge = AmazonBridge.this;
            this.eventSink = eventSink;
        }

        /**
         * The key and manager are reported before super.put stores them, so an exception from
         * reportCall leaves the map unchanged. Calling super.put instead of put avoids re-entering
         * the override and reporting twice.
         */
        private DTBFetchManager putManager(String key, DTBFetchManager manager) {
            int step = opaqueCounter + 69;
            opaqueState = step % 128;
            int parity = step % 2;
            bridge.reportCall(this, eventSink,
                    decodeString(27 - (ViewConfiguration.getLongPressTimeout() >> 16),
                    "",
                    true, View.MeasureSpec.getSize(0) + 6, 220 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    key, manager);
            DTBFetchManager previous = (DTBFetchManager) super.put(key, manager);
            int step2 = opaqueState + 37;
            opaqueCounter = step2 % 128;
            int parity2 = step2 % 2;
            return previous;
        }

        /**
         * Returns this map, typed as HashMap<String, DTBFetchManager>; the counter steps do not
         * change what is returned.
         */
        private HashMap<String, DTBFetchManager> getMap() {
            int step = opaqueCounter + 19;
            int state = opaqueState = step % 128;
            int parity = step % 2;
            int step2 = state + 45;
            opaqueCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int length = ((Object[]) null).length;
                    return this;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        // Decodes a string by shifting each char, rotating and optionally reversing the result.
        private static String decodeString(int length, String source, boolean reverse, int rotation, int delta) {
            // Runs three passes. First each char gets delta added and charOffset subtracted. Then
            // a positive rotation moves the first rotation chars to the end: for length 5 and
            // rotation 2, ABCDE becomes CDEAB. Finally, if reverse is set, the whole array is
            // flipped, giving BAEDC. rotation must not exceed length, or System.arraycopy throws
            // IndexOutOfBoundsException.
            char[] chars = (char[]) (source != null ? source.toCharArray() : source);
            String result;
            synchronized (ShiftCipherState.lock) {
                char[] decoded = new char[length];
                ShiftCipherState.index = 0;
                while (ShiftCipherState.index < length) {
                    // The source must hold at least length chars. The index used here is the
                    // shared ShiftCipherState field, guarded by the lock taken above.
                    ShiftCipherState.current = chars[ShiftCipherState.index];
                    // Char arithmetic wraps modulo 65536, so an addition past the top of the range
                    // comes back around near zero.
                    decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + delta);
                    decoded[ShiftCipherState.index] -= charOffset;
                    ShiftCipherState.index++;
                }
                if (rotation > 0) {
                    ShiftCipherState.shift = rotation;
                    char[] copy = new char[length];
                    System.arraycopy(decoded, 0, copy, 0, length);
                    System.arraycopy(copy, 0, decoded, length - ShiftCipherState.shift,
                            ShiftCipherState.shift);
                    System.arraycopy(copy, ShiftCipherState.shift, decoded, 0,
                            length - ShiftCipherState.shift);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    ShiftCipherState.index = 0;
                    while (ShiftCipherState.index < length) {
                        reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index
                                - 1];
                        ShiftCipherState.index++;
                    }
                    decoded = reversed;
                }
                result = new String(decoded);
            }
            return result;
        }

        /**
         * super here is HashMap, so this is AbstractMap's content-based hash, the sum of the
         * entries' hash codes, rather than an identity hash.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
