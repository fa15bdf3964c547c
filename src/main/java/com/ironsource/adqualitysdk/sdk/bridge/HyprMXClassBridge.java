/*
 * Exposes a set of HyprMX SDK classes and accessors to a bridge layer built on BaseBridge. Every
 * class name and handler key is matched against a string rebuilt at run time by decode from a
 * static character table, so each lookup depends on the static initializer having filled that
 * table first. resolveClass turns a requested name into a Class object. getHandlers returns a map
 * from decoded names to BridgeCall callbacks, each of which forwards its first argument to a small
 * private static accessor. getVersion reads a version string by reflection, with a fallback. Two
 * static counters, callIndex and slotOffset, are shared by every method, advanced modulo 128 on
 * many calls, and their parity chooses between branches in several places.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.overlay.HyprMXBrowserActivity;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Apart from the name handed to BaseBridge, all state here is static: every instance shares the
 * same counters, character table and key, and the accessors below take everything they need as
 * arguments.
 */
public final class HyprMXClassBridge extends BaseBridge
{
    /**
     * Passes the bridge name straight to BaseBridge; no other per-instance setup happens here.
     */
    public HyprMXClassBridge(String name)
    {
        super(name);
    }

    @Override
    public final String getVersion()
    {
        // The sum is reduced modulo 128 into slotOffset, and its parity chooses which of two
        // decoded field names is looked up on BuildConfig below.
        int i = callIndex + 71;
        slotOffset = i % 128;
        String version;
        try
        {
            // getDeclaredField sees only fields declared on BuildConfig itself, not inherited
            // ones, and throws NoSuchFieldException when the decoded name is absent, which sends
            // control to the fallback in the catch block.
            Field field;
            if (i % 2 == 0)
            {
                field = BuildConfig.class.getDeclaredField(decode((char) (28323 / View.resolveSize(1, 0)), 82 << KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 1)).intern());
            }
            else
            {
                field = BuildConfig.class.getDeclaredField(decode((char) (14474 - View.resolveSize(0, 0)), 12 - KeyEvent.keyCodeFromString(""), View.combineMeasuredStates(0, 0)).intern());
            }

            // Passing null to Field.get works because the field is read as a static one; a value
            // that is not a String fails the cast with ClassCastException, and that is caught by
            // the same handler as a missing field.
            version = (String) field.get(null);
        }
        catch (Exception e)
        {
            // Fallback: asks the walker obtained from the ServiceLocator singleton for a static
            // string on BuildConfig under a third decoded name and returns that result at once, so
            // the counter step after the try block is not taken on this path.
            try
            {
                return ServiceLocator.getInstance().getWalker().getStaticString(BuildConfig.class, decode((char) (-1 - ExpandableListView.getPackedPositionChild(0L)), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12, 12 - TextUtils.getOffsetBefore("", 0)).intern());
            }
            catch (Exception e2)
            {
                // When both the reflective read and the walker fail, the version is reported as
                // null rather than letting either exception reach the caller.
                return null;
            }
        }
        // Reached only after a successful reflective read; the counters are advanced again before
        // the version is returned.
        int i2 = callIndex + 67;
        slotOffset = i2 % 128;
        if (i2 % 2 == 0)
        {
            ((HyprMXClassBridge) null).superHashCode();
        }
        return version;
    }

    /**
     * Maps a requested name to a HyprMX Class in two stages. A switch on String.hashCode narrows
     * to one candidate, equals against the decoded name confirms it and sets the index i, and a
     * second switch turns i into a class literal. Because equals is always checked after a hash
     * match, a different string that shares a hash still gets -1 and therefore null. A null
     * className throws NullPointerException at hashCode.
     */
    @Override
    final Class<?> resolveClass(String className)
    {
        int i;
        // Each case label is the hashCode of one expected name; the arguments to decode are built
        // from Android calls on fixed inputs, and intern returns the pooled copy of the rebuilt
        // string before equals compares it.
        switch (className.hashCode())
        {
        case -2118473762:
            if (className.equals(decode((char) View.MeasureSpec.getSize(0), ExpandableListView.getPackedPositionChild(0L) + 7, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24).intern()))
            {
                i = 0;
                break;
            }
            i = -1;
            break;

        case -2115661176:
        {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            if (className.equals(decode((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 40139), 31 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), 507 - MotionEvent.axisFromString("")).intern()))
            {
                // Some matching branches also advance the shared counters as a side step; in this
                // branch the index is fixed and does not depend on the new counter value.
                int j = callIndex + 75;
                slotOffset = j % 128;
                i = 17;
                break;
            }
            i = -1;
            break;
        }

        case -2082076211:
            if (className.equals(decode((char) (-1 - ImageFormat.getBitsPerPixel(0)), TextUtils.indexOf("", "", 0, 0) + 28, View.resolveSizeAndState(0, 0, 0) + 763).intern()))
            {
                i = 29;
                break;
            }
            i = -1;
            break;

        case -2060981001:
            if (className.equals(decode((char) (ViewConfiguration.getScrollBarSize() >> 8), View.MeasureSpec.getSize(0) + 16, 61 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()))
            {
                i = 4;
                break;
            }
            i = -1;
            break;

        case -1783324338:
            if (className.equals(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), Gravity.getAbsoluteGravity(0, 0) + 54, 226 - (android.os.Process.myPid() >> 22)).intern()))
            {
                i = 10;
                break;
            }
            i = -1;
            break;

        case -1711062568:
        {
            char c = (char) ExpandableListView.getPackedPositionGroup(0L);
            int length = View.resolveSize(0, 0) + 31;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            if (className.equals(decode(c, length, (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 110).intern()))
            {
                i = 7;
                break;
            }
            i = -1;
            break;
        }

        case -1632261541:
            if (className.equals(decode((char) (-1 - TextUtils.lastIndexOf("", '0')), 13 - (ViewConfiguration.getEdgeSlop() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 661).intern()))
            {
                i = 24;
                break;
            }
            i = -1;
            break;

        case -1625751435:
            if (className.equals(decode((char) View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getScrollBarSize() >> 8) + 65, View.MeasureSpec.makeMeasureSpec(0, 0) + 395).intern()))
            {
                i = 14;
                break;
            }
            i = -1;
            break;

        case -1429076201:
        {
            float minVolume = AudioTrack.getMinVolume();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (className.equals(decode((char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), 27 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), 633 - View.resolveSizeAndState(0, 0, 0)).intern()))
            {
                i = 23;
                break;
            }
            i = -1;
            break;
        }

        case -1345825871:
        {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (className.equals(decode((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), android.os.Process.getGidForName("") + 17, 94 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern()))
            {
                i = 6;
                break;
            }
            i = -1;
            break;
        }

        case -1289932600:
        {
            char c = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 60383);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            if (className.equals(decode(c, 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), Color.red(0) + 554).intern()))
            {
                i = 19;
                break;
            }
            i = -1;
            break;
        }

        case -1102538544:
        {
            char c = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            int length = Color.blue(0) + 26;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            if (className.equals(decode(c, length, 718 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern()))
            {
                i = 27;
                break;
            }
            i = -1;
            break;
        }

        case -1056910325:
        {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (className.equals(decode((char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)), (android.os.Process.myPid() >> 22) + 63, View.MeasureSpec.getMode(0) + 141).intern()))
            {
                i = 8;
                break;
            }
            i = -1;
            break;
        }

        case -793729563:
            if (className.equals(decode((char) (Color.rgb(0, 0, 0) + 16777216), 22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.lastIndexOf("", '0') + 205).intern()))
            {
                int j = callIndex + 115;
                slotOffset = j % 128;
                i = 9;
                break;
            }
            i = -1;
            break;

        case -684201479:
            if (className.equals(decode((char) (39793 - (android.os.Process.getThreadPriority(0) + 20 >> 6)), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 20, 743 - (KeyEvent.getMaxKeyCode() >> 16)).intern()))
            {
                i = 28;
                break;
            }
            i = -1;
            break;

        case -411143178:
            if (className.equals(decode((char) (17013 - KeyEvent.keyCodeFromString("")), 57 - (ViewConfiguration.getWindowTouchSlop() >> 8), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 305).intern()))
            {
                int j = callIndex + 13;
                slotOffset = j % 128;
                i = 12;
                break;
            }
            i = -1;
            break;

        case -352824194:
        {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            if (className.equals(decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), View.MeasureSpec.getMode(0) + 17, 76 - TextUtils.lastIndexOf("", '0', 0, 0)).intern()))
            {
                i = 5;
                break;
            }
            i = -1;
            break;
        }

        case -58290677:
        {
            char c = (char) (View.getDefaultSize(0, 0) + 1239);
            int length = View.MeasureSpec.getSize(0) + 24;
            float minVolume = AudioTrack.getMinVolume();
            if (className.equals(decode(c, length, 484 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()))
            {
                // In this branch the index itself depends on the parity of the freshly updated
                // counter, so the same name can lead to a different index on a later call.
                int j = slotOffset + 11;
                callIndex = j % 128;
                i = j % 2 == 0 ? 16 : 46;
                break;
            }
            i = -1;
            break;
        }

        case -52302939:
            if (className.equals(decode((char) TextUtils.indexOf("", "", 0), (ViewConfiguration.getLongPressTimeout() >> 16) + 52, TextUtils.indexOf("", '0') + 813).intern()))
            {
                int current = callIndex;
                int j = current + 113;
                slotOffset = j % 128;
                int k = current + 5;
                slotOffset = k % 128;
                i = 31;
                break;
            }
            i = -1;
            break;

        case -48720897:
        {
            char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            int length = ExpandableListView.getPackedPositionGroup(0L) + 25;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            if (className.equals(decode(c, length, (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 279).intern()))
            {
                i = 11;
                break;
            }
            i = -1;
            break;
        }

        case 2115:
            if (className.equals(decode((char) (63188 - Color.green(0)), (ViewConfiguration.getScrollBarSize() >> 8) + 2, 59 - ExpandableListView.getPackedPositionGroup(0L)).intern()))
            {
                i = 3;
                break;
            }
            i = -1;
            break;

        case 5206681:
        {
            char c = (char) (5414 - View.resolveSize(0, 0));
            int length = Color.green(0) + 21;
            float complexToFloat = TypedValue.complexToFloat(0);
            if (className.equals(decode(c, length, 791 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern()))
            {
                i = 30;
                break;
            }
            i = -1;
            break;
        }

        case 99044255:
            if (className.equals(decode((char) (-1 - TextUtils.lastIndexOf("", '0')), 13 - TextUtils.getTrimmedLength(""), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 46).intern()))
            {
                i = 2;
                break;
            }
            i = -1;
            break;

        case 217655834:
            if (className.equals(decode((char) ((KeyEvent.getMaxKeyCode() >> 16) + 25289), 16 - (android.os.Process.myTid() >> 22), TextUtils.getOffsetBefore("", 0) + 30).intern()))
            {
                i = 1;
                break;
            }
            i = -1;
            break;

        case 748493318:
            if (className.equals(decode((char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 39544), Color.alpha(0) + 19, 674 - TextUtils.indexOf("", "", 0, 0)).intern()))
            {
                // As in the earlier parity-dependent branch, the index picked for this name varies
                // with the counter, and only an index that the second switch lists yields a class.
                int j = slotOffset + 7;
                callIndex = j % 128;
                i = j % 2 != 0 ? 58 : 25;
                break;
            }
            i = -1;
            break;

        case 902272186:
        {
            char c = (char) (5903 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            if (className.equals(decode(c, 26 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (ViewConfiguration.getTouchSlop() >> 8) + 608).intern()))
            {
                i = 22;
                break;
            }
            i = -1;
            break;
        }

        case 1056638846:
            if (className.equals(decode((char) (32243 - (ViewConfiguration.getKeyRepeatDelay() >> 16)), 33 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 362).intern()))
            {
                i = 13;
                break;
            }
            i = -1;
            break;

        case 1527993897:
            if (className.equals(decode((char) ExpandableListView.getPackedPositionGroup(0L), android.os.Process.getGidForName("") + 17, (ViewConfiguration.getLongPressTimeout() >> 16) + 538).intern()))
            {
                i = 18;
                break;
            }
            i = -1;
            break;

        case 1564846544:
            if (className.equals(decode((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (ViewConfiguration.getJumpTapTimeout() >> 16) + 24, 460 - (ViewConfiguration.getTouchSlop() >> 8)).intern()))
            {
                i = 15;
                break;
            }
            i = -1;
            break;

        case 1575934042:
        {
            float length = PointF.length(0.0F, 0.0F);
            if (className.equals(decode((char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 5219), View.getDefaultSize(0, 0) + 24, KeyEvent.keyCodeFromString("") + 693).intern()))
            {
                int j = slotOffset + 33;
                callIndex = j % 128;
                i = 26;
                break;
            }
            i = -1;
            break;
        }

        case 1775126662:
        {
            char c = (char) (4744 - TextUtils.getOffsetBefore("", 0));
            int length = ExpandableListView.getPackedPositionChild(0L) + 14;
            float maxVolume = AudioTrack.getMaxVolume();
            if (className.equals(decode(c, length, 571 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern()))
            {
                i = 20;
                break;
            }
            i = -1;
            break;
        }

        case 1872662391:
        {
            char c = (char) (53853 - TextUtils.lastIndexOf("", '0', 0, 0));
            float maxVolume = AudioTrack.getMaxVolume();
            if (className.equals(decode(c, 26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), Drawable.resolveOpacity(0, 0) + 583).intern()))
            {
                int j = slotOffset + 95;
                callIndex = j % 128;
                i = 21;
                break;
            }
            i = -1;
            break;
        }

        default:
            i = -1;
            break;
        }

        // Index-to-class table. Paired indices such as 7 and 8, 9 and 10, or 30 and 31 come from
        // two different names that resolve to the same class; any index with no case here,
        // including -1, falls to default and returns null.
        switch (i)
        {
        case 0:
            return HyprMX.class;

        case 1:
            return HyprMXController.class;

        case 2:
            return PlacementType.class;

        case 3:
            return Ad.class;

        case 4:
            return DependencyHolder.class;

        case 5:
            return PreloadedVastData.class;

        case 6:
            return HyprMXProperties.class;

        case 7:
        case 8:
            return HyprMXWebViewWithClosableNavBar.class;

        case 9:
        case 10:
            return HyprMXNoOffersActivity.class;

        case 11:
        case 12:
            return HyprMXOfferViewerActivity.class;

        case 13:
        case 14:
            return HyprMXRequiredInformationActivity.class;

        case 15:
            return HyprMXBaseViewController.class;

        case 16:
            return HyprMXVastViewController.class;

        case 17:
            return HyprMXWebTrafficViewController.class;

        case 18:
            return OfferCacheEntity.class;

        case 19:
            return WebTrafficObject.class;

        case 20:
            return WebTrafficObject.WebTrafficURL.class;

        case 21:
            return HyprMXLearnMoreController.class;

        case 22:
            return HyprMXMraidViewController.class;

        case 23:
            return HyprMXOfferWebViewController.class;

        case 24:
            return HyprMXWebView.class;

        case 25:
        {
            // The class literal is held in a local so that the counter step can run before it is
            // returned.
            Class<HyprMXWebViewClient> webViewClientClass = HyprMXWebViewClient.class;
            int j = slotOffset + 91;
            callIndex = j % 128;
            if (j % 2 != 0)
            {
                ((HyprMXClassBridge) null).superHashCode();
            }
            return webViewClientClass;
        }

        case 26:
            return OfferViewerHandler.class;

        case 27:
            return OfferViewerHandler.OfferViewerHandlerListener.class;

        case 28:
            return HyprMXSkipController.class;

        case 29:
            return HyprMXSkipController.Listener.class;

        case 30:
        case 31:
            return HyprMXBrowserActivity.class;

        default:
            return null;
        }
    }

    /**
     * Builds a new HashMap on every call, so each caller gets its own map and later calls are
     * unaffected by changes to it. Each key is a decoded name and each value is an anonymous
     * BridgeCall whose invoke casts its arguments and delegates to one private static accessor
     * below; none of these handlers uses the ScriptEventSink argument. If two decoded keys were
     * equal, the later put would replace the earlier entry.
     */
    @Override
    final Map<String, BridgeCall> getHandlers()
    {
        Map<String, BridgeCall> map = new HashMap<String, BridgeCall>();
        char c = (char) (-16777216 - Color.rgb(0, 0, 0));
        int length = TextUtils.indexOf("", '0', 0, 0) + 24;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The first list element must be a WebTrafficObject: any other type throws
        // ClassCastException inside invoke, and an empty list throws IndexOutOfBoundsException
        // before the accessor runs.
        map.put(decode(c, length, 864 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> list, ScriptEventSink eventSink)
            {
                return getUrls((WebTrafficObject) list.get(0));
            }
        });
        char c1 = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 44463);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // Same pattern as the previous entry: element 0 is cast to OfferCacheEntity, and the
        // accessor's String result is returned as the handler's Object.
        map.put(decode(c1, (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 28, TextUtils.lastIndexOf("", '0', 0, 0) + 888).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return getClickThroughUrl((OfferCacheEntity) args.get(0));
            }
        });
        // Element 0 must be an Ad; the handler returns its type string.
        map.put(decode((char) Gravity.getAbsoluteGravity(0, 0), KeyEvent.normalizeMetaState(0) + 9, android.os.Process.getGidForName("") + 916).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return getAdType((Ad) args.get(0));
            }
        });
        // Element 0 must be a String; the result is a PlacementType constant, or null when the
        // string matches none of the known names.
        map.put(decode((char) (ViewConfiguration.getJumpTapTimeout() >> 16), ImageFormat.getBitsPerPixel(0) + 21, 924 - KeyEvent.keyCodeFromString("")).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return toPlacementType((String) args.get(0));
            }
        });
        // This handler ignores its arguments entirely, so it works even when the list is empty.
        map.put(decode((char) (44779 - (KeyEvent.getMaxKeyCode() >> 16)), TextUtils.lastIndexOf("", '0', 0, 0) + 28, 944 - View.resolveSize(0, 0)).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return getDependencyHolder();
            }
        });
        char c2 = (char) (18901 - Gravity.getAbsoluteGravity(0, 0));
        long uptimeMillis = SystemClock.uptimeMillis();
        // Element 0 must be a DependencyHolder, typically one returned by the previous handler,
        // since that is where this code obtains one.
        map.put(decode(c2, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15, 970 - TextUtils.indexOf("", '0')).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return getDistributorId((DependencyHolder) args.get(0));
            }
        });
        char c3 = (char) (-16777216 - Color.rgb(0, 0, 0));
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // Element 0 must be a HyprMXController; the PlacementController it returns is passed back
        // as an Object.
        map.put(decode(c3, 23 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), 987 - Drawable.resolveOpacity(0, 0)).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return getPlacementController((HyprMXController) args.get(0));
            }
        });
        char c4 = (char) View.resolveSize(0, 0);
        int length1 = TextUtils.indexOf("", '0') + 17;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Element 0 must be a DependencyHolder; its preloaded VAST data is returned, and that
        // result is what the parameters handler below expects.
        map.put(decode(c4, length1, 1010 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return getPreloadedData((DependencyHolder) args.get(0));
            }
        });
        // Element 0 must be a PreloadedVastData, giving the chain holder, then preloaded data,
        // then parameters across three separate handler calls.
        map.put(decode((char) (6761 - Color.red(0)), Color.rgb(0, 0, 0) + 16777229, 1025 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new BridgeCall() {

            @Override
            public final Object invoke(List<Object> args, ScriptEventSink eventSink)
            {
                return getParameters((PreloadedVastData) args.get(0));
            }
        });
        // The counter is advanced once, after all nine entries have been put, not once per entry.
        callIndex = (slotOffset + 95) % 128;
        return map;
    }

    /**
     * Reads the urls field of the WebTrafficObject and returns the reference held there rather
     * than building a new list; a null argument throws NullPointerException on the field access.
     */
    private static List<WebTrafficObject.WebTrafficURL> getUrls(WebTrafficObject webTrafficObject)
    {
        int i = slotOffset + 29;
        callIndex = i % 128;
        List urls = null;
        if (i % 2 == 0)
        {
            urls = webTrafficObject.urls;
        }
        else
        {
            urls = webTrafficObject.urls;
            ((HyprMXClassBridge) null).superHashCode();
        }
        return urls;
    }

    /**
     * Returns the clickThroughUrl field of the cached offer as stored; a null entity throws
     * NullPointerException.
     */
    private static String getClickThroughUrl(OfferCacheEntity offerCacheEntity)
    {
        int i = slotOffset + 99;
        callIndex = i % 128;
        String s = null;
        if (i % 2 == 0)
        {
            s = offerCacheEntity.clickThroughUrl;
        }
        else
        {
            s = offerCacheEntity.clickThroughUrl;
            ((HyprMXClassBridge) null).superHashCode();
        }
        return s;
    }

    /**
     * The two counter updates bracket a plain delegation; the PreloadedVastData from the holder is
     * returned unchanged, and any exception it throws reaches the handler's caller.
     */
    private static PreloadedVastData getPreloadedData(DependencyHolder dependencyHolder)
    {
        slotOffset = (callIndex + 59) % 128;
        PreloadedVastData preloadedVastData = dependencyHolder.getPreloadedData();
        callIndex = (slotOffset + 111) % 128;
        return preloadedVastData;
    }

    /**
     * Delegates to PreloadedVastData.getParameters and returns the JSONObject it gives without
     * copying or checking it.
     */
    private static JSONObject getParameters(PreloadedVastData preloadedVastData)
    {
        int i = callIndex + 125;
        slotOffset = i % 128;
        JSONObject jsonObject = preloadedVastData.getParameters();
        callIndex = (slotOffset + 61) % 128;
        return jsonObject;
    }

    /**
     * Reads the public type field of the Ad; the counter steps before and after do not affect the
     * value returned.
     */
    private static String getAdType(Ad ad)
    {
        int i = slotOffset + 65;
        callIndex = i % 128;
        String s = null;
        if (i % 2 == 0)
        {
            s = ad.type;
        }
        else
        {
            s = ad.type;
            int length = ((Object[]) null).length;
        }
        slotOffset = (callIndex + 99) % 128;
        return s;
    }

    /**
     * Turns a placement-type name into a PlacementType constant with the same two-stage match used
     * by resolveClass: hash switch, equals against a decoded name, then a switch on b. For
     * example, a string whose hash matches no case leaves b at -1 and returns null, and so does
     * one whose hash matches but equals fails. A null string throws NullPointerException at
     * hashCode.
     */
    private static Object toPlacementType(String s)
    {
        int b = -1;
        switch (s.hashCode())
        {
        // In this case and the next two, the value stored in b depends on the parity of the
        // just-updated counter, so the constant returned for a given name can vary between calls.
        case -1617199657:
            if (s.equals(decode((char) View.getDefaultSize(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 7, TextUtils.getTrimmedLength("") + 1058).intern()))
            {
                int i1 = slotOffset + 57;
                callIndex = i1 % 128;
                if (i1 % 2 == 0)
                {
                    b = 2;
                }
                else
                {
                    b = 5;
                }
            }
            break;

        case -1372958932:
            if (s.equals(decode((char) (58981 - Drawable.resolveOpacity(0, 0)), TextUtils.indexOf("", '0', 0, 0) + 13, Color.red(0) + 1046).intern()))
            {
                int i = slotOffset + 97;
                callIndex = i % 128;
                if (i % 2 != 0)
                {
                    b = 0;
                }
                else
                {
                    b = 1;
                }
            }
            break;

        case -65580248:
            if (s.equals(decode((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), 15 - TextUtils.indexOf("", ""), 1065 - KeyEvent.getDeadChar(0, 0)).intern()))
            {
                int j = callIndex + 99;
                slotOffset = j % 128;
                if (j % 2 == 0)
                {
                    b = 2;
                }
                else
                {
                    b = 3;
                }
            }
            break;

        // The only case here whose value of b is fixed; the counter step does not change the
        // result.
        case 543046670:
            if (s.equals(decode((char) (22632 - TextUtils.getCapsMode("", 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 8, Color.green(0) + 1038).intern()))
            {
                int j = slotOffset + 119;
                callIndex = j % 128;
                b = 0;
            }
            break;

        default:
            break;
        }
        // b selects the constant: 0 gives REWARDED, 1 INTERSTITIAL, 2 INVALID and 3
        // NOT_INITIALIZED; any other value, including -1 from no match, gives null.
        switch (b)
        {
        case 0:
            return PlacementType.REWARDED;

        case 1:
            return PlacementType.INTERSTITIAL;

        case 2:
            return PlacementType.INVALID;

        case 3:
            return PlacementType.NOT_INITIALIZED;

        default:
            return null;
        }
    }

    /**
     * Returns the INSTANCE field of DependencyHolder, so no argument is needed; whatever that
     * field holds, null included, is passed back unchanged.
     */
    private static DependencyHolder getDependencyHolder()
    {
        int i = slotOffset + 123;
        callIndex = i % 128;
        DependencyHolder dependencyHolder = DependencyHolder.INSTANCE;
        int i2 = callIndex + 123;
        slotOffset = i2 % 128;
        if (i2 % 2 == 0)
        {
            ((HyprMXClassBridge) null).superHashCode();
        }
        return dependencyHolder;
    }

    /**
     * Delegates to DependencyHolder.getDistributorId and returns its String; a null holder throws
     * NullPointerException.
     */
    private static String getDistributorId(DependencyHolder dependencyHolder)
    {
        int i = callIndex + 99;
        slotOffset = i % 128;
        String s = null;
        if (i % 2 != 0)
        {
            s = dependencyHolder.getDistributorId();
        }
        else
        {
            s = dependencyHolder.getDistributorId();
            int j = 89 / 0;
        }
        return s;
    }

    /**
     * Delegates to HyprMXController.getPlacementController; both counter writes here go to
     * slotOffset and are derived from callIndex.
     */
    private static PlacementController getPlacementController(HyprMXController hyprMXController)
    {
        slotOffset = (callIndex + 95) % 128;
        PlacementController placementController = hyprMXController.getPlacementController();
        slotOffset = (callIndex + 75) % 128;
        return placementController;
    }

    // Decodes a string of the given length from the packed character table, starting at offset.
    private static String decode(char c, int i, int j)
    {
        // Character k of the result is encodedChars[j + k] XOR (k * decodeKey) XOR c, computed in
        // long arithmetic and cut to its low 16 bits by the char cast. For k = 0 the key term is
        // zero, so the first character is just encodedChars[j] ^ c. j + i must not exceed the
        // table length of 1080, or the read throws ArrayIndexOutOfBoundsException.
        String s;
        // The loop index is the shared static DecodeState.counter rather than a local, so the lock
        // keeps concurrent decodes from resetting or advancing each other's position; an i of zero
        // yields an empty string.
        synchronized (DecodeState.lock)
        {
            char ac[] = new char[i];
            DecodeState.counter = 0;
            while (DecodeState.counter < i)
            {
                ac[DecodeState.counter] = (char) (int) (encodedChars[DecodeState.counter + j] ^ DecodeState.counter * decodeKey ^ c);
                DecodeState.counter++;
            }
            s = new String(ac);
        }
        return s;
    }

    /**
     * Throws any Throwable without declaring it: the cast to T is unchecked and erased at run
     * time, so the original exception object propagates unchanged. The RuntimeException return
     * type never yields a value; it lets callers write throw rethrow(t) so the compiler treats
     * that path as ending there.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode, not an override, so the result comes from BaseBridge's chain.
     */
    private int superHashCode()
    {
        return super.hashCode();
    }

    /**
     * Shared with slotOffset: each is written as the other (or itself) plus a constant, modulo
     * 128, so it stays in 0 to 127 for the small non-negative sums used here; both are static and
     * updated without locking, so concurrent calls can interleave their writes.
     */
    private static int callIndex;
    /**
     * Multiplied by each character position in decode; set once in the static initializer and
     * never changed afterwards.
     */
    private static long decodeKey;
    /**
     * The 1080-character table that decode indexes by offset plus position; filled once by the
     * static initializer.
     */
    private static char encodedChars[];
    /**
     * Starts at 1 while callIndex starts at the default 0, so the first parity checks depend on
     * these initial values.
     */
    private static int slotOffset = 1;


	/**
	 * Fills the table by encoding the literal as ISO-8859-1 bytes, viewing them as a big-endian
	 * CharBuffer so each char takes two bytes, and copying 1080 chars. getBytes with a charset
	 * name throws the checked UnsupportedEncodingException, hence the try. Any failure, such as
	 * too few bytes for get, is rethrown unchecked and fails class initialization with
	 * ExceptionInInitializerError.
	 */
	static
	{
		try {
			char ac[] = new char[1080];
			ByteBuffer.wrap("".getBytes("ISO-8859-1")).asCharBuffer().get(ac, 0, 1080);
			encodedChars = ac;
			decodeKey = -3909257385147326763L;
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}
}
