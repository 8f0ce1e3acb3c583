/*
 * Abstract base for the app's activities. In onCreate it sets the subclass's layout, obtains an
 * AppPreference through getInstance and, for non-premium users, starts loading an interstitial ad.
 * Back navigation, whether from the back button or the toolbar home item, plays a slide transition
 * and then runs the click counter that may show that ad. Lifecycle callbacks log under a tag that
 * defaults to the concrete class's simple name. Views looked up by id are kept in a lazily built
 * map.
 */
package com.lt.englishgrammar.common.baseclass;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lt.englishgrammar.R;
import app.logging.AppLog;
import app.logging.AppPreference;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {
    @NotNull
    private String tag;
    /**
     * Stays null when the user was premium at creation; the methods that show it read it only
     * behind an isPremium check.
     */
    private InterstitialAd interstitialAd;
    @NotNull
    public AppPreference mySharePreference;

    /**
     * The tag defaults to the subclass's simple name, e.g. "ListGrammarActivity", so log lines
     * name the concrete screen; setTAG can replace it.
     */
    public BaseActivity() {
        String simpleName = getClass().getSimpleName();
        Intrinsics.checkExpressionValueIsNotNull(simpleName, "javaClass.simpleName");
        tag = simpleName;
    }

    public abstract int getLayoutId();

    @NotNull
    public final String getStringRes(int id) {
        String string = getString(id);
        Intrinsics.checkExpressionValueIsNotNull(string, "getString(id)");
        return string;
    }

    protected final void setTAG(@NotNull String tag) {
        this.tag = tag;
    }

    @NotNull
    protected final String getTAG() {
        return tag;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so this transition replaces the default exit animation.
        overridePendingTransition(R.anim.animation_left, R.anim.animation_right);
        // Every back press counts as one click toward the ad frequency.
        checkShowAds();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        AppLog.Companion.logTagged("onCreate ", tag);
        // Subclass views exist only after this line, which is why subclasses call super.onCreate
        // before looking up views.
        setContentView(getLayoutId());
        mySharePreference = new AppPreference(this).getInstance();
        overridePendingTransition(R.anim.animation_left, R.anim.animation_right);
        // Premium state is read once here; only non-premium users get an ad object, whose unit id
        // comes from the ads_full string resource.
        if (!mySharePreference.isPremium()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getStringRes(R.string.ads_full));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onDestroy() {
        AppLog.Companion.logTagged("onDestroy ", tag);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it gets the same transition and ad
        // counting.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        AppLog.Companion.logTagged("onResume", tag);
        super.onResume();
    }

    @Override
    protected void onStop() {
        AppLog.Companion.logTagged("onStop ", tag);
        super.onStop();
    }

    // Counts the click and shows the interstitial on every fifth one.
    public final void checkShowAds() {
        if (!mySharePreference.isPremium()) {
            mySharePreference.incrementNumberClick();
            // The ad is considered only when the count is a multiple of five, e.g. 5, 10, 15; if
            // it is not loaded at that moment, that turn is skipped and the next chance comes five
            // clicks later.
            if (mySharePreference.getNumberClick() % 5 == 0) {

                if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                }
            }
        }
    }

    @NotNull
    public final AppPreference getMySharePreference() {
        // Throws if read before onCreate has assigned the field.
        AppPreference preference = this.mySharePreference;
        if (preference == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mySharePreference");
        }
        return preference;
    }

    public final void setMySharePreference(@NotNull AppPreference appPreference) {
        mySharePreference = appPreference;
    }


    /**
     * Shows the interstitial at once, bypassing the click counter, for non-premium users whose ad
     * has finished loading.
     */
    public final void showAdsFull() {
        if (!mySharePreference.isPremium()) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }

    /**
     * A null result is stored too, but since a null from the map counts as a miss, the next call
     * searches again.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }

        View view;
        view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Drops cached references so the next findCachedView searches the current view hierarchy
     * again.
     */
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    private HashMap<Integer, View> viewCache;
}
