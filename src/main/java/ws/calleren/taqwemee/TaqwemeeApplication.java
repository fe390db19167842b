package ws.calleren.taqwemee;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

public class TaqwemeeApplication extends Application {

    public static int getHijriOffset(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(TaqwemeeSettings.KEY_HIJRI_OFFSET, 0);
    }

    /**
     * Returns a context whose resources use the selected language. With updateFormater the shared
     * AndroidHijriFormater is moved to those resources too.
     */
    public static Context refreshLocale(Context context, boolean updateFormater) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(TaqwemeeSettings.getInstance(context).getSelectedLanguageLocale());
        Context localized = context.createConfigurationContext(configuration);
        if (updateFormater) {
            AndroidHijriFormater.updateFormaterResources(localized);
        }
        return localized;
    }
}
