/*
 * Robolectric check that the app opens on the effects screen with only the group titles showing,
 * plus the texts helper that other tests use to read what a view tree displays.
 */
package com.belvonor.viper4android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.MainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Texts shown under view, in screen order. */
    static List<String> texts(View view) {
        // The walk is depth-first in child order. A visible TextView with text adds that text; any
        // other ViewGroup is searched. TextViews are never searched into, and hidden or empty ones
        // add nothing, so rows of a folded group and blank labels drop out.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void startsOnTheEffectsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowLooper.idleMainLooper();
        MainFragment fragment = (MainFragment) activity.getFragmentManager().findFragmentByTag(MainFragment.TAG);
        // The fragment must be resumed, not just attached, before the screen texts are read.
        assertTrue(fragment.isResumed());
        List<String> screen = texts(activity.findViewById(android.R.id.content));
        // Printing the list shows the actual texts when the next assertion fails.
        System.out.println("Screen: " + screen);
        assertEquals(List.of("Output", "Graphic equalizer", "Convolver kernel", "DDC file"), screen);
    }
}
