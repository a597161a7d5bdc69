/*
 * Runs under Robolectric without the backend base class. One test lays out a RecyclerView with
 * HomeAdapter by hand, so that its rows exist to be clicked, and follows the recorded intent into
 * DetailsActivity. The others check that ObjectSerializer turns a value into text and back, its
 * empty and malformed cases, and that SquareImageView takes its height from its width.
 */
package com.garralia.easyquick.secure.cloudbrowser;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garralia.easyquick.secure.cloudbrowser.Activity.DetailsActivity;
import com.garralia.easyquick.secure.cloudbrowser.Adapter.HomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Home rows open their details; the public helpers ObjectSerializer and SquareImageView. */
@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void aHomeRowOpensDetailsWithItsTitle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new HomeAdapter(activity, new String[]{"First", "Second"}));
        activity.setContentView(list);
        // A RecyclerView binds view holders only when measured and laid out; 2000 px is tall
        // enough for both rows, so position 1 has a holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 300, 2000);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        // Default -1 makes a missing POSITION extra fail instead of passing as 0.
        assertEquals(1, details.getIntExtra("POSITION", -1));
        DetailsActivity shown = Robolectric.buildActivity(DetailsActivity.class, details).setup().get();
        // DetailsActivity uses the position to show the title; position 1 gives "Second".
        assertEquals("Second", ((TextView) shown.findViewById(R.id.txtTitle)).getText().toString());
    }

    @Test
    public void objectSerializerRoundTripsThroughLetters() throws Exception {
        HashMap<String, ArrayList<Integer>> value = new HashMap<>();
        // -1, 255 and the largest int test sign and byte boundaries inside a nested map and list.
        value.put("ids", new ArrayList<>(Arrays.asList(-1, 255, 0x7fffffff)));
        String text = ObjectSerializer.serialize(value);
        // The encoding uses only the letters a to p.
        assertTrue(text.matches("[a-p]+"));
        assertEquals(value, ObjectSerializer.deserialize(text));
        // A fixed expected string for two bytes, so any change to the byte encoding breaks this
        // check.
        assertEquals("kfdp", ObjectSerializer.encodeBytes(new byte[]{(byte) 0xA5, 0x3F}));

        // null serializes to an empty string, and an empty string deserializes to null.
        assertEquals("", ObjectSerializer.serialize(null));
        assertNull(ObjectSerializer.deserialize(""));
        assertNull(ObjectSerializer.deserialize("abc")); // not an even run of letters
    }

    @Test
    public void squareImageViewIsAsTallAsItIsWide() {
        SquareImageView view = new SquareImageView(Robolectric.buildActivity(Activity.class).setup().get());
        // The exact width of 120 is kept and the exact height of 40 is overridden, so the view
        // ignores its height spec.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        assertEquals(120, view.getMeasuredWidth());
        assertEquals(120, view.getMeasuredHeight());
    }
}
