package ws.calleren.taqwemee;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import ws.calleren.taqwemee.util.AndroidHijriFormater;
import ws.calleren.taqwemee.util.TaqwemeeSettings;

public class TaqwemeeApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The shared formatter uses the selected language from the start.
        refreshLocale(this, true);
    }

    public static int getHijriOffset(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(TaqwemeeSettings.KEY_HIJRI_OFFSET, 0);
    }

    /**
     * Applies the selected language to the application's resources and returns a context whose
     * resources use it. With updateFormater the shared AndroidHijriFormater is moved to those
     * resources too.
     */
    public static Context refreshLocale(Context context, boolean updateFormater) {
        Resources application = context.getApplicationContext().getResources();
        Configuration applied = new Configuration(application.getConfiguration());
        applied.setLocale(TaqwemeeSettings.getInstance(context).getSelectedLanguageLocale());
        application.updateConfiguration(applied, application.getDisplayMetrics());
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(applied.getLocales().get(0));
        Context localized = context.createConfigurationContext(configuration);
        if (updateFormater) {
            AndroidHijriFormater.updateFormaterResources(localized);
        }
        return localized;
    }
}
