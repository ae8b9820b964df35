/*
 * Chooses the activity's theme, system bar colours and locale from saved preferences, with the int
 * passed to the constructor choosing the path. attachBaseContext applies the saved locale to the
 * base context. onCreate reads the "selectedtheme" preference, sets the matching theme and applies
 * any saved language. It also writes that value into the static MyApplication.counter.
 * onPostCreate of variant 0 reads that counter back to colour the status and navigation bars, so
 * it relies on onCreate having run first.
 */
package com.galvimex.textmessages;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.galvimex.textmessages.sms_fb.MyApplication;

import java.util.Locale;

public abstract class BaseThemedActivity extends BaseActivity {
    /**
     * 0 selects the main theme path, and any other value takes the splash path in onCreate and
     * onPostCreate.
     */
    public final int variant;

    public BaseThemedActivity(int i) {
        this.variant = i;
    }

    /**
     * Parses the string as a language tag, makes it the JVM default and writes it into this
     * activity's resource configuration, so later lookups through these resources use that
     * language.
     */
    public void setLocale(String str) {
        Locale locale = new Locale(str);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    @Override
    public void attachBaseContext(Context context) {
        // Both branches wrap the incoming context with the saved locale before the activity
        // attaches to it.
        switch (this.variant) {
            case 0:
                super.attachBaseContext(AppUtils.applySavedLocale(context));
                return;
            default:
                super.attachBaseContext(AppUtils.applySavedLocale(context));
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                // Falls back to 3 when the preference is unset: 1 gives the light theme, 2 the
                // dark one, and any other value, 3 included, the system-following theme.
                int intValue = PreferenceUtils.PreferenceStore.getPrefInt(this, 3, "selectedtheme");
                // Saved in shared static state so onPostCreate can pick bar colours without
                // reading the preference again.
                MyApplication.counter = intValue;
                if (intValue == 1) {
                    setTheme(R.style.Theme_MessagesLight);
                } else if (intValue == 2) {
                    setTheme(R.style.Theme_MessagesDark);
                } else {
                    setTheme(R.style.Theme_MessagesSystem);
                }
                // The theme is set before super.onCreate so it is in place when the window is set
                // up.
                super.onCreate(bundle);
                String languageSetting = AppUtils.getLanguageSetting(this);
                // An empty language setting keeps the locale already in use.
                if (languageSetting.length() != 0) {
                    setLocale(languageSetting);
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                // In this path a light result also paints both system bars with bgColorLight,
                // while a dark result leaves the bar colours to the theme.
                int intValue2 = PreferenceUtils.PreferenceStore.getPrefInt(this, 3, "selectedtheme");
                MyApplication.counter = intValue2;
                if (intValue2 == 1) {
                    setTheme(R.style.Theme_SPLASH1_Light);
                    Window window = getWindow();
                    window.setStatusBarColor(getResources().getColor(R.color.bgColorLight));
                    window.setNavigationBarColor(getResources().getColor(R.color.bgColorLight));
                } else if (intValue2 == 2) {
                    setTheme(R.style.Theme_SPLASH1_Dark);
                } else {
                    // night mode bits of the system configuration
                    int i = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                    // Undefined or night off gives light, and night on gives dark.
                    if (i == Configuration.UI_MODE_NIGHT_UNDEFINED || i == Configuration.UI_MODE_NIGHT_NO) {
                        setTheme(R.style.Theme_SPLASH1_Light);
                        Window window2 = getWindow();
                        window2.setStatusBarColor(getResources().getColor(R.color.bgColorLight));
                        window2.setNavigationBarColor(getResources().getColor(R.color.bgColorLight));
                    } else if (i == Configuration.UI_MODE_NIGHT_YES) {
                        setTheme(R.style.Theme_SPLASH1_Dark);
                    }
                }
                // Same steps as setLocale, written out inline.
                String languageSetting2 = AppUtils.getLanguageSetting(this);
                if (languageSetting2.length() != 0) {
                    Locale locale = new Locale(languageSetting2);
                    Locale.setDefault(locale);
                    Resources resources = getResources();
                    Configuration configuration = resources.getConfiguration();
                    configuration.setLocale(locale);
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
                return;
        }
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        switch (this.variant) {
            case 0:
                super.onPostCreate(bundle);
                Window window = getWindow();
                // 1 and 2 are the explicit light and dark choices saved in onCreate; any other
                // value returns at once and leaves the bars as the theme draws them.
                int i = MyApplication.counter;
                if (i == 1) {
                    window.setStatusBarColor(getResources().getColor(R.color.bgColorLight));
                    window.setNavigationBarColor(getResources().getColor(R.color.bgColorLight));
                    // From API 30 the appearance goes through WindowInsetsController, posted to
                    // the decor view so it runs on the UI thread after this point; older versions
                    // set system UI flags directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        window.getDecorView().post(new InsetsControllerRunnable(window, 0));
                        return;
                    } else {
                        // light status bar and light navigation bar flags
                        window.getDecorView().setSystemUiVisibility(8208);
                        return;
                    }
                } else if (i == 2) {
                    window.setStatusBarColor(getResources().getColor(R.color.bgColorDark));
                    window.setNavigationBarColor(getResources().getColor(R.color.bgColorDark));
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        window.getDecorView().post(new InsetsControllerRunnable(window, 1));
                        return;
                    } else {
                        // Clearing all flags gives light icons, which suit the dark bar colour.
                        window.getDecorView().setSystemUiVisibility(0);
                        return;
                    }
                } else {
                    return;
                }
            default:
                super.onPostCreate(bundle);
                return;
        }
    }
}
