/*
 * Robolectric tests that run the SDK's bridge classes against simulated activity lifecycles, view
 * frames, touches, media player callbacks and broadcasts, and check what reaches the handlers
 * those classes install. Each handler appends a tag to the calls list, so the assertions check
 * both which callbacks ran and in what order. Before every test, reflection clears the static
 * instance field of five singleton classes, and the Choreographer is set to 16 ms frames. frames()
 * then advances the main looper so that posted and per-frame work runs. Tests that depend on
 * tracking start the tracker or holder before building the activity it watches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ViewMonitoringTest {
    /**
     * Shared by the handlers of one test; JUnit makes a new test object for each test method, so
     * the list starts empty every time.
     */
    private final List<String> calls = new ArrayList<>();
    private Application app;

    @Before
    public void freshSingletons() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // getDeclaredField throws if any of these classes lacks a field named instance, and that
        // fails setup for every test.
        for (Class<?> type : Arrays.asList(ContextHolder.class, ActivityTracker.class, ActivityMonitor.class, ViewTracker.class, TouchOverlayManager.class)) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            // The field is static, so the receiver argument is null; clearing it drops whatever
            // object an earlier test left there.
            instance.set(null, null);
        }
        // Frames 16 ms apart, as on a device, so that the SDK's per-frame loop does not spin in place.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Advances the main looper eight times by 16 ms, 128 ms of simulated time in all, running the
     * tasks and frame callbacks that fall due in each step.
     */
    private static void frames() {
        for (int frame = 0; frame < 8; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }

    @Test
    public void startCoversAResumedActivityWithTheOverlayAndListensForTheBattery() {
        // The holder is started before the activity is built and resumed, and frames() then lets
        // its posted and per-frame work run.
        ContextHolder.get(app).start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        frames();

        assertSame(activity, ActivityTracker.getInstance().getActivity());
        // android.app.Activity lies outside the app's package, so it gets the overlay, not listeners.
        assertNotNull(activity.getWindow().getDecorView().findViewById(160766228));
        // Only the type of a receiver registered on the application is checked here, not the
        // intent filter it listens on.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof IntentForwardReceiver));
    }

    @Test
    public void clickOnWrappedViewReachesTheHandlerThenTheAppsListenerAndIsNotWrappedTwice() {
        View view = new View(app);
        View.OnClickListener own = v -> calls.add("app");
        view.setOnClickListener(own);
        ListenerBindings bindings = new ListenerBindings();
        // Each binding takes a list of the view, the handler and a flag; this first handler never
        // shows up in calls, so the next binding replaces it.
        bindings.setClickListener(Arrays.asList(view, (ClickListenerWrapper.ClickHandler) (wrapper, v) -> calls.add("first"), true));
        bindings.setClickListener(Arrays.asList(view, (ClickListenerWrapper.ClickHandler) (wrapper, v) -> calls.add("sdk " + (v == view)), true));

        view.performClick();

        // The handler runs before the app's own listener, and its view argument is the clicked
        // view, which gives sdk true.
        assertEquals(Arrays.asList("sdk true", "app"), calls);
        // getListener still returns the app's listener rather than the first wrapper, so rebinding
        // did not wrap a wrapper.
        assertSame(own, ((ClickListenerWrapper) ListenerBindings.getClickListener(Arrays.asList(view))).getListener());
    }

    @Test
    public void touchReachesTheTouchHandlerAndTheAppsListenerDecides() {
        View view = new View(app);
        view.setOnTouchListener((v, e) -> calls.add("app"));
        new ListenerBindings().setTouchListener(Arrays.asList(view, (TouchListenerWrapper.TouchCallback) (wrapper, v, e) -> calls.add("touch " + e.getAction()), true));
        // This callback's tag is missing from the expected list, so only the touch wrapper's
        // callback and the app's listener run on this touch.
        VideoViewHelper.attach(view, (wrapper, v, e) -> calls.add("overlay manager's"));

        long now = SystemClock.uptimeMillis();
        // ACTION_DOWN is 0, hence touch 0; the result is true because the app's listener returns
        // the value of calls.add, which is true for an ArrayList.
        assertTrue(view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)));

        assertEquals(Arrays.asList("touch 0", "app"), calls);
    }

    @Test
    public void mediaPlayerEventsReachTheHandlersTheirSettersInstall() throws Exception {
        // Robolectric's media player shadow needs media info registered for a data source before
        // setDataSource accepts it; here that is a 1000 ms clip that prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("clip"), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("clip");
        ListenerBindings bindings = new ListenerBindings();
        // The expected list follows the callback types, not the setter names: the completion
        // callback reports completion, the seek callback reports seek, and so on.
        bindings.setSeekListener(Arrays.asList(player, (CompletionListenerWrapper.CompletionCallback) (wrapper, p) -> calls.add("completion"), true));
        bindings.setInfoListener(Arrays.asList(player, (SeekListenerWrapper.SeekCallback) (wrapper, p) -> calls.add("seek"), true));
        bindings.setPlayerListener(Arrays.asList(player, (PreparedListenerWrapper.PreparedHandler) (wrapper, p) -> calls.add("prepared"), true));
        bindings.setErrorListener(Arrays.asList(player, (InfoListenerWrapper.InfoHandler) (wrapper, p, what, extra) -> calls.add("info " + what), true));

        shadowOf(player).invokeCompletionListener();
        shadowOf(player).invokeSeekCompleteListener();
        shadowOf(player).invokePreparedListener();
        // what is 3 and extra is 0, so the info handler records info 3.
        shadowOf(player).invokeInfoListener(3, 0);

        assertEquals(Arrays.asList("completion", "seek", "prepared", "info 3"), calls);
    }

    @Test
    public void activityLeftForTheBackgroundReachesOnBackgroundAfterTheDelayAndResumedOneOnForeground() {
        ActivityTracker.getInstance().start(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        new ForegroundMonitor(new ActivityListener() {
            @Override
            public void onForeground(Activity activity) {
                calls.add("foreground");
            }

            @Override
            public void onBackground(Activity activity) {
                calls.add("background");
            }
        });

        // Pausing, stopping and saving state sends the activity to the background; the current
        // activity is expected to be cleared at once.
        controller.pause().stop().saveInstanceState(new Bundle());
        assertNull(AdQualityJsHandlers.getCurrentActivity());
        // Nothing is reported in the first 400 ms after the stop; a further 200 ms pass before the
        // restart, and the background report is expected ahead of the foreground one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        controller.restart().resume();

        assertEquals(Arrays.asList("background", "foreground"), calls);
        // After the resume, the current activity is the restarted one.
        assertSame(controller.get(), AdQualityJsHandlers.getCurrentActivity());
    }

    @Test
    public void scriptsForegroundListenerIsReleasedThroughItsHolderOnTheMainThread() throws Exception {
        // Reads ActivityTracker's private listeners list; the reference sees later additions and
        // removals as they happen.
        Field listeners = ActivityTracker.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        List<?> registered = (List<?>) listeners.get(ActivityTracker.getInstance());
        // The second argument is a list holding a list of class names; creating the holder
        // registers one listener with the tracker.
        ForegroundListenerHolder holder = (ForegroundListenerHolder) new ListenerBindings().createForegroundListener(null, Arrays.<Object>asList(Arrays.asList("android.app.Activity")));
        assertEquals(1, registered.size());

        holder.release();
        // release does not remove the listener at once; the removal waits on the main looper until
        // idle() runs it.
        assertEquals(1, registered.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, registered.size());
    }

    @Test
    public void viewTrackerSeesTheWindowOfAResumedActivityComeAndGo() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        // The listener is added after the activity is set up, yet the frames that follow still
        // report the decor view as shown.
        ViewTracker.getInstance().addListener(new ViewVisibilityListener() {
            @Override
            public void onViewShown(View view) {
                calls.add("shown " + (view == decor));
            }

            @Override
            public void onViewHidden(View view) {
                calls.add("hidden " + (view == decor));
            }
        });
        frames();
        assertEquals(Arrays.asList("shown true"), calls);

        // Pausing, stopping and destroying the activity is expected to give one hidden report for
        // the same decor view after the next frames.
        controller.pause().stop().destroy();
        frames();

        assertEquals(Arrays.asList("shown true", "hidden true"), calls);
    }

    @Test
    public void frameLoopStopsWhileTheActivityIsPausedAndGoesOnWhenResumed() {
        ActivityTracker.getInstance().start(app);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        ActivityMonitor.getInstance().start();
        // registerTask takes a list whose first item is the per-frame Listener; each run appends
        // tick.
        ListenerBindings.registerTask(Arrays.asList((Listener) () -> calls.add("tick")));
        frames();
        assertTrue(calls.size() > 0);

        controller.pause();
        // The first batch of frames after the pause lets ticks that were already scheduled drain
        // before calls is cleared; only the second batch must stay silent.
        frames();
        calls.clear();
        frames();
        assertEquals(0, calls.size());

        // Resuming the activity brings the ticks back within the next frames.
        controller.resume();
        frames();
        assertTrue(calls.size() > 0);
    }

    @Test
    public void receiverRegisteredThroughOneContextIsUnregisteredThroughAnother() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                calls.add(intent.getAction());
            }
        };
        // The receiver is registered through the activity's context and removed below through the
        // application's.
        ContextJsHandlers.registerReceiver(Arrays.asList(activity, receiver, new IntentFilter("ping")));
        app.sendBroadcast(new Intent("ping"));
        // Robolectric delivers the broadcast on the main looper, so frames() runs onReceive before
        // the receiver is removed.
        frames();
        ContextJsHandlers.unregisterReceiver(Arrays.asList(app, receiver));
        app.sendBroadcast(new Intent("ping"));
        frames();

        // There is only one ping: the second broadcast found no receiver, so unregistering through
        // another context removed the registration.
        assertEquals(Arrays.asList("ping"), calls);
    }
}
