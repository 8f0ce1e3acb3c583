package app.logging;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;

/**
 * The app's stored settings: the ad click counter, the premium flag and the reminder delay.
 * Nothing in the app writes the premium flag.
 */
public final class AppPreference {
    private static final String PREFERENCES_NAME = "english_grammar";
    private static final String KEY_NUMBER_CLICK = "number_click";
    private static final String KEY_PREMIUM = "is_premium";
    private static final String KEY_PUSH_TIME = "push_time";
    /**
     * Hours until the next reminder when none is stored.
     */
    private static final int DEFAULT_PUSH_TIME = 24;

    private final SharedPreferences preferences;

    public AppPreference(@NotNull Context context) {
        this.preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @NotNull
    public AppPreference getInstance() {
        return this;
    }

    public boolean isPremium() {
        return preferences.getBoolean(KEY_PREMIUM, false);
    }

    public int getNumberClick() {
        return preferences.getInt(KEY_NUMBER_CLICK, 0);
    }

    public void incrementNumberClick() {
        preferences.edit().putInt(KEY_NUMBER_CLICK, getNumberClick() + 1).apply();
    }

    public int getPushTime() {
        return preferences.getInt(KEY_PUSH_TIME, DEFAULT_PUSH_TIME);
    }
}
