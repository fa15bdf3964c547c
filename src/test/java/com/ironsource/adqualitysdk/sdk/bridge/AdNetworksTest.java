/*
 * Tests the per-network checks and their bridges. Each check must return its network's SDK class
 * both directly and by name, then build a bridge whose type and reported version match that SDK.
 * Checks whose SDK is absent from the test classpath must throw NoClassDefFoundError from
 * getSdkClass, then return null for the class name and the bridge. The last test drives BaseBridge
 * through an anonymous subclass to pin down two things: calls are dispatched by name, and
 * reportCall puts the wrapper ahead of the call's arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.device.ads.DTBAdActivity;
import com.chartboost.sdk.Chartboost;
import com.five_corp.ad.AdActivity;
import com.five_corp.ad.FiveAd;
import com.fyber.Fyber;
import com.fyber.ads.ofw.OfferWallActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.qq.e.ads.ADActivity;
import com.qq.e.comm.managers.status.SDKStatus;
import com.smaato.sdk.core.SmaatoSdk;
import com.tapjoy.TJAdUnitActivity;
import com.tapjoy.Tapjoy;
import com.yandex.mobile.ads.common.MobileAds;

import io.presage.interstitial.ui.InterstitialActivity;
import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.MaioAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdNetworksTest {

    // The check finds its network's SDK class (directly and by name) and hands out its bridge.
    private static BaseBridge bridgeOf(NetworkCheck check, Class<?> sdkClass) throws Exception {
        // getSdkClass uses a class literal, so it must be the very same Class object that
        // Class.forName loads from getSdkClassName; a mismatch means the two accessors name
        // different classes.
        assertSame(sdkClass, check.getSdkClass());
        assertSame(sdkClass, Class.forName(check.getSdkClassName()));
        return check.createBridge();
    }

    @Test
    public void tapjoyCheckCreatesItsBridgeWhichReportsTheSdkVersion() throws Exception {
        // Every bridge created here is checked twice: first for its exact type, then for a version
        // equal to the SDK's own version call, so the test follows whatever SDK build is on the
        // classpath.
        BaseBridge bridge = bridgeOf(new TapjoyCheck(), TJAdUnitActivity.class);
        assertTrue(bridge instanceof TapjoyPlacementBridge);
        assertEquals(Tapjoy.getVersion(), bridge.getVersion());
    }

    @Test
    public void fiveCheckCreatesItsBridgeWhichReportsTheSdkVersion() throws Exception {
        BaseBridge bridge = bridgeOf(new FiveCheck(), AdActivity.class);
        assertTrue(bridge instanceof FiveAdBridge);
        assertEquals(FiveAd.getSdkSemanticVersion(), bridge.getVersion());
    }

    @Test
    public void gdtCheckCreatesItsBridgeWhichReportsTheSdkVersion() throws Exception {
        BaseBridge bridge = bridgeOf(new GdtCheck(), ADActivity.class);
        assertTrue(bridge instanceof GdtBridge);
        assertEquals(SDKStatus.getIntegrationSDKVersion(), bridge.getVersion());
    }

    @Test
    public void maioCheckCreatesItsBridgeWhichReportsTheSdkVersion() throws Exception {
        BaseBridge bridge = bridgeOf(new MaioCheck(), AdFullscreenActivity.class);
        assertTrue(bridge instanceof MaioSdkAdapter);
        assertEquals(MaioAds.getSdkVersion(), bridge.getVersion());
    }

    @Test
    public void yandexCheckCreatesItsBridgeWhichReportsTheSdkVersion() throws Exception {
        // Written fully qualified because the imported AdActivity is the Five SDK's class with the
        // same simple name.
        BaseBridge bridge = bridgeOf(new YandexCheck(), com.yandex.mobile.ads.common.AdActivity.class);
        assertTrue(bridge instanceof YandexAdMethodResolver);
        assertEquals(MobileAds.getLibraryVersion(), bridge.getVersion());
    }

    @Test
    public void presageCheckCreatesItsBridge() throws Exception {
        // Only the bridge type is checked for this network, not a version.
        assertTrue(bridgeOf(new PresageCheck(), InterstitialActivity.class) instanceof PresageBridge);
    }

    // Their bridges' classes decode in their static initialisers, so the path ends at the check.
    @Test
    public void amazonAndHyprMXChecksFindTheirSdks() {
        assertSame(DTBAdActivity.class, new AmazonCheck().getSdkClass());
        assertSame(HyprMXOfferViewerActivity.class, new HyprMXCheck().getSdkClass());
    }

    @Test
    public void fyberCheckFindsItsSdkAndItsBridgeReportsTheVersionAndAnswersNoUnknownCall() {
        assertSame(OfferWallActivity.class, new FyberCheck().getSdkClass());
        // This bridge is built directly with a name rather than through a check's createBridge.
        FyberSdkAdapter bridge = new FyberSdkAdapter("fyber");
        assertEquals(Fyber.RELEASE_VERSION_STRING, bridge.getVersion());
        // A call name with no handler gives null instead of throwing.
        assertNull(bridge.invoke("unknown", new ArrayList<>(), null));
    }

    @Test
    public void chartboostAndSmaatoChecksFindTheirSdks() {
        assertSame(Chartboost.class, new ChartboostCheck().getSdkClass());
        assertSame(SmaatoSdk.class, new SmaatoCheck().getSdkClass());
    }

    @Test
    public void checksOfNetworksNamedNowhereReportThemAbsentAndCreateNoBridge() {
        // Each check here names a class absent from the test classpath. fail, given the check's
        // class name, reports which check loaded its class after all.
        for (NetworkCheck check : Arrays.asList(new UnnamedNetworkCheck1(), new UnnamedNetworkCheck2(), new UnnamedNetworkCheck4.AbsentCheck(),
                new UnnamedNetworkCheck4.AlternateCheck(), new UnnamedNetworkCheck5(), new UnnamedNetworkCheck7(), new UnnamedNetworkCheck8(), new UnnamedNetworkCheck13(),
                new UnnamedNetworkCheck14(), new ContextHelper.AbsentCheck(), new ContextHelper.AlternateCheck(),
                new UnnamedNetworkCheck17(), new UnnamedNetworkCheck19(), new UnnamedNetworkCheck20(), new UnnamedNetworkCheck22(),
                new UnnamedNetworkCheck24(), new UnnamedNetworkCheck25(), new UnnamedNetworkCheck25.AlternateCheck(),
                new UnnamedNetworkCheck26.AbsentCheck(), new UnnamedNetworkCheck26.AlternateCheck())) {
            try {
                check.getSdkClass();
                fail(check.getClass().getName());
            } catch (NoClassDefFoundError expected) {
            }
            // After the failed class lookup, the name and the bridge come back as null instead of
            // throwing again.
            assertNull(check.getSdkClassName());
            assertNull(check.createBridge());
        }
    }

    @Test
    public void defaultCheckCreatesTheAlwaysEnabledBridge() {
        // The default check needs no SDK class and its bridge reports itself enabled.
        BaseBridge bridge = new DefaultCheck().createBridge();
        assertTrue(bridge instanceof DefaultBridge);
        assertTrue(bridge.isEnabled());
    }

    @Test
    public void bridgeAnswersCallsByNameAndReportsWrappedCallsWrapperFirst() {
        final List<Object> seen = new ArrayList<>();
        // An anonymous BaseBridge with a single handler, first, that echoes its first argument;
        // getHandlers is package-private, which is why the test sits in the same package.
        BaseBridge bridge = new BaseBridge("test") {
            @Override
            Map<String, BridgeCall> getHandlers() {
                Map<String, BridgeCall> map = new HashMap<>();
                map.put("first", new BridgeCall() {
                    @Override
                    public Object invoke(List<Object> args, ScriptEventSink eventSink) {
                        return args.get(0);
                    }
                });
                return map;
            }
        };
        // The known name returns the handler's result, a; the unknown name, second, returns null.
        assertEquals("a", bridge.invoke("first", Collections.<Object>singletonList("a"), null));
        assertNull(bridge.invoke("second", Collections.<Object>singletonList("a"), null));

        Object wrapper = new Object();
        // reportCall passes the call name as the event name and places the wrapper before the
        // remaining arguments, so the sink records put, wrapper, key, 1 in that order.
        bridge.reportCall(wrapper, new ScriptEventSink() {
            @Override
            public void onEvent(String name, List<Object> args) {
                seen.add(name);
                seen.addAll(args);
            }
        }, "put", "key", 1);
        assertEquals(Arrays.asList("put", wrapper, "key", 1), seen);
    }
}
