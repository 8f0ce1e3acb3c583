/*
 * Checks the home screen: MainActivity's category grid rcv_category has two columns and lists
 * Articles then Tenses, and tapping a cell starts ListGrammarActivity with that category in the
 * extra. TestViews.layout lays the tree out first so the RecyclerView binds rows before they are
 * read.
 */
package com.lt.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.lt.englishgrammar.function.grammar.ListGrammarActivity;
import com.lt.englishgrammar.function.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void gridShowsTheCategoriesAndATapOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = TestViews.layout(activity.getWindow().getDecorView()).findViewById(R.id.rcv_category);

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(Arrays.asList("Articles", "Tenses"), TestViews.texts(grid, R.id.tv_category));

        // Child 1 is the second cell, Tenses, so the started intent must carry "Tenses".
        grid.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListGrammarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tenses", next.getStringExtra(AppConfig.Companion.getCategoryKey()));
    }
}
