/*
 * Checks how the lesson list screen handles ads: a back-press counter kept in the
 * "english_grammar" preferences, a full-screen ad held in a private BaseActivity field, and the
 * banner with id adView. Each test builds the screen through openLessons with the Articles
 * category. It then calls onBackPressed or inspects views. The premium test writes its flag before
 * building the activity, so the screen sees it from creation.
 */
package com.lt.englishgrammar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.config.AppConfig;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.englishgrammar.common.baseclass.BaseActivity;
import com.lt.englishgrammar.function.grammar.ListGrammarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The same preferences file the app writes, read back for the "number_click" counter; the
     * assertions expect it to start empty in each test.
     */
    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("english_grammar", Context.MODE_PRIVATE);

    private static ListGrammarActivity openLessons() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListGrammarActivity.class)
                .putExtra(AppConfig.Companion.getCategoryKey(), "Articles");
        return Robolectric.buildActivity(ListGrammarActivity.class, intent).setup().get();
    }

    /**
     * Reflection is the only way the test reaches the private interstitialAd field; the premium
     * test expects it to be null because no ad was created.
     */
    private static InterstitialAd fullScreenAd(BaseActivity activity) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void everyFifthBackPressShowsTheFullScreenAd() throws Exception {
        ListGrammarActivity activity = openLessons();
        InterstitialAd ad = fullScreenAd(activity);
        // Presses 1 to 4 only count: after press n the counter equals n and the ad is still
        // loaded, so it has not been shown.
        for (int press = 1; press <= 4; press++) {
            activity.onBackPressed();
            assertEquals(press, preferences.getInt("number_click", 0));
            assertTrue(ad.isLoaded());
        }
        // On the fifth press the counter reaches 5, and the test reads isLoaded turning false as
        // the sign that the loaded ad was shown.
        activity.onBackPressed();
        assertEquals(5, preferences.getInt("number_click", 0));
        assertFalse("the fifth press shows the loaded ad", ad.isLoaded());
    }

    @Test
    public void premiumUserCountsNothingAndGetsNoAds() throws Exception {
        // commit, not apply, so the flag is written before openLessons builds the activity that
        // reads it.
        preferences.edit().putBoolean("is_premium", true).commit();
        ListGrammarActivity activity = openLessons();
        activity.onBackPressed();
        assertEquals(0, preferences.getInt("number_click", 0));
        assertNull(fullScreenAd(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void bannerIsAskedToLoadForUsersWhoHaveNotPaid() {
        Activity activity = openLessons();
        AdView banner = activity.findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.isLoading());
    }
}
