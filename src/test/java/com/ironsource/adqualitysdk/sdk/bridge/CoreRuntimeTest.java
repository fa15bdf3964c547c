/*
 * Exercises the runtime helpers. JSON copying and merging drop the strip key only when asked.
 * Array readers map items and drop nulls. Tasks posted to the main thread still run when an
 * earlier task throws. A notify task signals a storage session listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoreRuntimeTest {

    @Test
    public void jsonCopiesAndMergesLeaveOutTheStripKeyOnlyWhenAsked() throws Exception {
        // The source holds an ordinary key and also JsonKeys.stripKey, so each copy shows whether
        // the strip key survived.
        JSONObject source = new JSONObject().put("a", 1).put(JsonKeys.stripKey, true);
        JSONObject stripped = JsonUtils.copyJsonMaybeStripped(source, true);
        assertFalse(stripped.has(JsonKeys.stripKey));
        assertTrue(JsonUtils.copyJson(source).has(JsonKeys.stripKey));
        // Changing the copy leaves the source's a at 1, so the copy is a separate object and not
        // the same instance.
        stripped.put("a", 2);
        assertEquals(1, source.getInt("a"));

        JSONObject destination = new JSONObject().put("b", 2);
        // A merge with the strip flag adds a, keeps the b already in the destination, and leaves
        // the strip key out.
        JsonUtils.mergeJsonFiltered(destination, source, true);
        assertEquals(1, destination.getInt("a"));
        assertEquals(2, destination.getInt("b"));
        assertFalse(destination.has(JsonKeys.stripKey));
    }

    @Test
    public void arrayReadersMapEachItemAndSkipNulls() {
        // Codes 0, 7 and -1 each map to UNKNOWN through AdTypeArrayReader.
        JSONArray codes = new JSONArray(Arrays.asList(0, 7, -1));
        assertEquals(Arrays.asList(ISAdQualityAdType.UNKNOWN, ISAdQualityAdType.UNKNOWN, ISAdQualityAdType.UNKNOWN),
                JsonUtils.mapJsonArray(codes, new AdTypeArrayReader()));
        JSONArray names = new JSONArray(Arrays.asList("x", JSONObject.NULL, "y"));
        // This reader returns null for JSONObject.NULL, and mapJsonArray drops that item, leaving
        // x and y.
        assertEquals(Arrays.asList("x", "y"), JsonUtils.mapJsonArray(names, new JsonUtils.ArrayReader<String>() {
            @Override
            public String readItem(JSONArray array, int index) {
                return array.isNull(index) ? null : array.optString(index);
            }
        }));
        // StringArrayReader instead yields the text null for that item, and the item is kept.
        assertEquals(Arrays.asList("x", "null", "y"), JsonUtils.mapJsonArray(names, new StringArrayReader()));
    }

    @Test
    public void aFailingTaskIsContainedAndTheNextOneStillRuns() {
        final List<String> ran = new ArrayList<>();
        // Posting only queues the tasks: neither runs until the main looper is idled, and the
        // first task's exception does not stop the second.
        Threads.postToMainThread(new SafeTask() {
            @Override
            public void execute() {
                ran.add("first");
                throw new IllegalStateException("boom");
            }
        });
        Threads.postToMainThread(new SafeTask() {
            @Override
            public void execute() {
                ran.add("second");
            }
        });
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("first", "second"), ran);
    }

    @Test
    public void aStorageWriteNotifiesItsSessionListener() {
        final boolean[] finished = new boolean[1];
        // No looper idling happens before the assert: called from the test thread, which
        // Robolectric treats as the main thread, the task has already run when runOnMainThread
        // returns.
        Threads.runOnMainThread(new NotifyTask(new LocalStorage.SessionListener() {
            @Override
            public void onFinished() {
                finished[0] = true;
            }
        }));
        assertTrue(finished[0]);
    }
}
