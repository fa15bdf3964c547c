/*
 * Builds a two-level view tree in a Robolectric activity and checks ViewSearch's lookups of views
 * by type, including a class-name skip list, and its lookup of a view's activity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewSearchTest {

    @Test
    public void findsViewsInAnActivityAndTheActivityOfAView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout outer = new FrameLayout(activity);
        FrameLayout inner = new FrameLayout(activity);
        TextView first = new TextView(activity);
        // Button extends TextView, so second matches TextView searches unless its class name is
        // skipped.
        TextView second = new Button(activity);
        inner.addView(first);
        outer.addView(inner);
        outer.addView(second);
        activity.setContentView(outer);

        // The result is the nested first, not second, which a level-by-level search of outer would
        // reach sooner.
        assertSame(first, ViewSearch.findFirstView(activity, TextView.class, -1, null, null));
        List<TextView> found = new ArrayList<>();
        List<String> skipped = new ArrayList<>();
        skipped.add(Button.class.getName());
        ViewSearch.collectViews(outer, TextView.class, false, true, null, skipped, found);
        assertSame(1, found.size());
        assertSame(first, found.get(0));
        assertSame(activity, ViewSearch.getActivity(first));
        // A TextView has no children, so no FrameLayout is found under it.
        assertNull(ViewSearch.findFirstChildView(first, FrameLayout.class, true));
    }
}
