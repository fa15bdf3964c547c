package com.ironsource.adqualitysdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the example host under Robolectric and prints what the SDK's listeners heard. */
@RunWith(RobolectricTestRunner.class)
public class ExampleLauncher {

    @Test
    public void run() throws Exception {
        // setup() drives the activity through create, start and resume, so onCreate and its
        // initialize call run here.
        Robolectric.buildActivity(ExampleHost.class).setup();
        // The SDK starts on its own thread; what it posts back runs when the main looper idles.
        for (int i = 0; i < 30; i++) {
            // Thirty rounds of 100 ms give the SDK's thread about three seconds to post its
            // outcome.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        boolean heard = false;
        System.out.println("--- what the example host logged ---");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(ExampleHost.TAG)) {
            System.out.println(item.msg);
            // Only the listener callbacks log text containing "listener:". The line logged right
            // after initialize does not, so it cannot count as heard.
            heard |= item.msg.contains("listener:");
        }
        if (!heard) {
            System.out.println("The SDK's listeners heard nothing: the start (InitTask, on the SDK's thread) stops at its first"
                    + " hidden string, InitTask.java:41, and SafeRunnable swallows that exception (its own report decodes"
                    + " a hidden string too, SafeRunnable.java:45), so no success or failure reaches the init listener.");
        }
    }
}
