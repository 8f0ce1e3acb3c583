/*
 * Checks the "Our apps" screen reached from the home menu. The intent that action_our_apps starts
 * is fed to a new OurDictionariesActivity, whose list shows three apps with descriptions. Tapping
 * a row's tv_open_playstore starts an ACTION_VIEW market link for that row's package, and the
 * toolbar home item finishes the screen.
 */
package com.lt.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lt.englishgrammar.function.main.MainActivity;
import com.lt.englishgrammar.function.our.OurDictionariesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OurAppsTest {

    @Test
    public void listShowsTheAppsAndTheStoreLinkOpensTheStore() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.action_our_apps);
        OurDictionariesActivity activity = Robolectric
                .buildActivity(OurDictionariesActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = TestViews.layout(activity.getWindow().getDecorView()).findViewById(R.id.rcv_our_app);

        assertEquals("Our apps", activity.getTitle().toString());
        assertEquals(Arrays.asList("English Dictionary", "English Idioms", "English Vocabulary"),
                TestViews.texts(list, R.id.tv_app_name));
        // Index 1 is the second row, English Idioms, the same row whose store link is tapped
        // below.
        assertEquals("Common idioms with examples.", TestViews.texts(list, R.id.tv_desciption).get(1));

        list.getChildAt(1).findViewById(R.id.tv_open_playstore).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.lt.englishidioms", store.getDataString());

        // android.R.id.home is the up button's menu id; the screen is expected to finish rather
        // than start another activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
