/*
 * Exposes each setting as a typed getter over the default SharedPreferences, with a fixed default
 * for any key never written. getInstance builds a new object each time and nothing is cached, so a
 * value written to the same preferences under a public key shows on the next call. A stored
 * language is resolved against the system locale when it equals LANGUAGE_DEFAULT or is absent.
 * Unwritten defaults make Hijri the primary calendar, hide month numbers, and make both widgets
 * light and not transparent.
 */
package ws.calleren.taqwemee.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's settings, read from the default SharedPreferences on every call.
 */
public class TaqwemeeSettings {

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, and an explicit
     * mutability flag is required when targeting Android 12 and later.
     */
    public static final int PENDING_INTENT_FLAG = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

    public static final String KEY_HIJRI_PRIMARY = "hijri_primary";
    public static final String KEY_SHOW_MONTH_NUMBER = "show_month_number";
    public static final String KEY_HIJRI_OFFSET = "hijri_offset";
    /**
     * LANGUAGE_DEFAULT follows the system; any other value is a language code such as "ar".
     */
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_CALENDAR_WIDGET_LIGHT = "calendar_widget_light";
    public static final String KEY_CALENDAR_WIDGET_TRANSPARENT = "calendar_widget_transparent";
    public static final String KEY_TODAY_WIDGET_LIGHT = "today_widget_light";
    public static final String KEY_TODAY_WIDGET_TRANSPARENT = "today_widget_transparent";
    public static final String LANGUAGE_DEFAULT = "default";
    private static final String ARABIC = "ar";

    private final SharedPreferences mPreferences;

    private TaqwemeeSettings(Context context) {
        // The same default preferences that the settings screen and the tests write to.
        mPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static TaqwemeeSettings getInstance(Context context) {
        // A new object on every call, holding no state beyond its preferences handle.
        return new TaqwemeeSettings(context);
    }

    public boolean isHijriPrimaryCalendar() {
        // Defaults to true, so Hijri is primary until the key is written.
        return mPreferences.getBoolean(KEY_HIJRI_PRIMARY, true);
    }

    public boolean shouldShowMonthNumber() {
        return mPreferences.getBoolean(KEY_SHOW_MONTH_NUMBER, false);
    }

    public boolean isSelectedLanguageDefault() {
        // True both for a stored "default" and for a key that was never written.
        return LANGUAGE_DEFAULT.equals(getSelectedLanguage());
    }

    public boolean isSelectedLanguageArabic() {
        return ARABIC.equals(getSelectedLanguage());
    }

    public boolean isSystemLanguageArabic() {
        // Checks the system's language, not the one selected in the app.
        return ARABIC.equals(getSystemLocale().getLanguage());
    }

    public Locale getSelectedLanguageLocale() {
        // A stored code builds a language-only locale, for example "ar" gives a locale with no
        // country.
        return isSelectedLanguageDefault() ? getSystemLocale() : new Locale(getSelectedLanguage());
    }

    public boolean isCalendarWidgetStyleLight() {
        return mPreferences.getBoolean(KEY_CALENDAR_WIDGET_LIGHT, true);
    }

    public boolean isCalendarWidgetStyleTransparent() {
        return mPreferences.getBoolean(KEY_CALENDAR_WIDGET_TRANSPARENT, false);
    }

    public boolean isTodayWidgetStyleLight() {
        return mPreferences.getBoolean(KEY_TODAY_WIDGET_LIGHT, true);
    }

    public boolean isTodayWidgetStyleTransparent() {
        return mPreferences.getBoolean(KEY_TODAY_WIDGET_TRANSPARENT, false);
    }

    private String getSelectedLanguage() {
        return mPreferences.getString(KEY_LANGUAGE, LANGUAGE_DEFAULT);
    }

    private static Locale getSystemLocale() {
        // Resources.getSystem is not affected by the app's own locale, so this is the device's
        // first preferred locale.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }
}
