/*
 * Checks ReflectUtils.injectViewHolderFull. It inflates the holder's layout from getRId and
 * assigns each @ViewInject field the view with that id. It also hooks clicks on those views to the
 * source object's annotated methods. The test clicks both views and expects each click to reach
 * its own handler once, in order.
 */
package com.ixtetor.app.framework.reflection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.framework.annotation.OnClickInject;
import com.ixtetor.app.framework.annotation.OnClicksInject;
import com.ixtetor.app.framework.annotation.ViewInject;
import com.ixtetor.app.framework.viewholder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** ReflectUtils fills @ViewInject fields and wires @OnClickInject / @OnClicksInject methods. */
@RunWith(RobolectricTestRunner.class)
public class ReflectUtilsTest {

    /**
     * Uses the platform two-line list item, which holds the views text1 and text2.
     */
    public static class TwoLines extends AbstractViewHolder {
        @ViewInject(rid = android.R.id.text1)
        public TextView text1;
        @ViewInject(rid = android.R.id.text2)
        public TextView text2;

        @Override
        public int getRId() {
            return android.R.layout.simple_list_item_2;
        }
    }

    public static class Screen {
        final List<String> clicks = new ArrayList<>();

        /**
         * Single-id form, bound to text1 only.
         */
        @OnClickInject(rid = android.R.id.text1)
        public void onFirst(View v) {
            clicks.add("first " + v.getId());
        }

        /**
         * Many-id form with one id, bound to text2.
         */
        @OnClicksInject(rids = {android.R.id.text2})
        public void onAny(View v) {
            clicks.add("any " + v.getId());
        }
    }

    @Test
    public void fillsTheViewHolderAndSendsClicksToTheSource() {
        // The activity only supplies a context for the LayoutInflater.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen();
        // The screen object is the click source; the last two arguments are left null, and the
        // holder still gets its root view.
        TwoLines holder = (TwoLines) ReflectUtils.injectViewHolderFull(TwoLines.class, screen,
                LayoutInflater.from(activity), null, null);

        assertNotNull(holder.getRootView());
        // assertSame proves that the fields hold the very views of the inflated tree.
        assertSame(holder.getRootView().findViewById(android.R.id.text1), holder.text1);
        assertSame(holder.getRootView().findViewById(android.R.id.text2), holder.text2);

        holder.text1.performClick();
        holder.text2.performClick();
        // Two clicks give two entries, so neither handler fired for the other's view.
        assertEquals(2, screen.clicks.size());
        assertEquals("first " + android.R.id.text1, screen.clicks.get(0));
        assertEquals("any " + android.R.id.text2, screen.clicks.get(1));
    }
}
