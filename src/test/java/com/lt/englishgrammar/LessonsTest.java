/*
 * Checks the two lesson screens. ListGrammarActivity, opened with a category, takes it as its
 * title, numbers rows from 1 and lists lesson names. A tap on a row starts DetailGrammarActivity
 * with the category and an html file name. DetailGrammarActivity turns those two extras into a
 * title and an asset URL, and its share item wraps an ACTION_SEND in a chooser.
 */
package com.lt.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppConfig;

import com.lt.englishgrammar.function.detail.DetailGrammarActivity;
import com.lt.englishgrammar.function.grammar.ListGrammarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LessonsTest {

    @Test
    public void lessonListIsNumberedAndATapOpensTheLesson() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListGrammarActivity.class)
                .putExtra(AppConfig.Companion.getCategoryKey(), "Tenses");
        // setup runs create, start and resume, so the title and list adapter are in place before
        // the layout below.
        ListGrammarActivity activity = Robolectric.buildActivity(ListGrammarActivity.class, intent).setup().get();
        RecyclerView list = TestViews.layout(activity.getWindow().getDecorView()).findViewById(R.id.rcv_category);

        assertEquals("Tenses", activity.getTitle().toString());
        assertEquals(Arrays.asList("1", "2"), TestViews.texts(list, R.id.tv_number));
        // Row 2 reads "present simple", and its tap below must send the file name
        // "present_simple.html".
        assertEquals(Arrays.asList("past simple", "present simple"), TestViews.texts(list, R.id.tv_lesson_name));

        list.getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailGrammarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Tenses", next.getStringExtra(AppConfig.Companion.getCategoryKey()));
        assertEquals("present_simple.html", next.getStringExtra(AppConfig.Companion.getHtmlLinkKey()));
    }

    @Test
    public void lessonPageShowsTitleAndAssetAndSharesTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailGrammarActivity.class)
                .putExtra(AppConfig.Companion.getCategoryKey(), "Tenses")
                .putExtra(AppConfig.Companion.getHtmlLinkKey(), "present_simple.html");
        DetailGrammarActivity activity = Robolectric.buildActivity(DetailGrammarActivity.class, intent).setup().get();

        // The title is the file name without ".html" with its first letter capitalised and the
        // underscore kept: "present_simple.html" gives "Present_simple".
        assertEquals("Present_simple", activity.getTitle().toString());
        WebView webView = activity.findViewById(R.id.webview_detal);
        assertEquals("file:///android_asset/grammar/Tenses/present_simple.html", shadowOf(webView).getLastLoadedUrl());

        shadowOf(activity).clickMenuItem(R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Only the end of the text is checked: it must finish with the store details query for
        // this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.lt.englishgrammar"));
    }
}
