package com.galvimex.textmessages;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.widget.Toast;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * App-wide helpers: toasts, contact names of a conversation, the saved app language (kept in the
 * default preferences under DEFAULT_LANGUAGES) and the languages offered, and lookups in the
 * dependency components.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static void showShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the toast from the activity's UI thread, whatever thread calls.
     */
    public static void showToastOnUi(Activity activity, String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Names of the members of a group conversation, whose address lists several numbers separated
     * by commas, semicolons or spaces; a number with no contact stays a number.
     */
    public static String resolveContactNames(Context context, String addresses) {
        StringBuilder names = new StringBuilder();
        for (String number : addresses.split("[,; ]+")) {
            if (number.isEmpty()) {
                continue;
            }
            if (names.length() > 0) {
                names.append(", ");
            }
            names.append(ChatScreenChecks.getContactName(context, number));
        }
        return names.toString();
    }

    /**
     * The saved language code, or "" when the user has not chosen one.
     */
    public static String getLanguageSetting(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("DEFAULT_LANGUAGES", "");
    }

    public static void saveLanguage(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void saveLanguageFlag(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Makes the language the default locale and applies it to the context's resources.
     */
    public static void setLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * The context with the saved language as its locale; the context itself when none is saved.
     */
    public static Context applySavedLocale(Context context) {
        String language = getLanguageSetting(context);
        if (language.isEmpty()) {
            return context;
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    /**
     * The languages the app offers, English first.
     */
    public static List<LanguageItem> getLanguageList() {
        List<LanguageItem> languages = new ArrayList<>();
        languages.add(new LanguageItem("English", "en", "English", R.drawable.flag_en));
        languages.add(new LanguageItem("Hindi", "hi", "\u0939\u093f\u0928\u094d\u0926\u0940", R.drawable.flag_hi));
        languages.add(new LanguageItem("Spanish", "es", "Espa\u00f1ol", R.drawable.flag_es));
        languages.add(new LanguageItem("French", "fr", "Fran\u00e7ais", R.drawable.flag_fr));
        languages.add(new LanguageItem("German", "de", "Deutsch", R.drawable.flag_de));
        languages.add(new LanguageItem("Portuguese", "pt", "Portugu\u00eas", R.drawable.flag_pt));
        languages.add(new LanguageItem("Arabic", "ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629", R.drawable.flag_ar));
        languages.add(new LanguageItem("Indonesian", "in", "Bahasa Indonesia", R.drawable.flag_in));
        languages.add(new LanguageItem("Russian", "ru", "\u0420\u0443\u0441\u0441\u043a\u0438\u0439", R.drawable.flag_ru));
        languages.add(new LanguageItem("Japanese", "ja", "\u65e5\u672c\u8a9e", R.drawable.flag_ja));
        return languages;
    }

    /**
     * The dependency component that holder is, or that it manages, as the entry point type.
     */
    public static Object castComponent(Class entryPoint, Object holder) {
        if (holder instanceof EventSink) {
            return entryPoint.cast(holder);
        }
        if (holder instanceof ValueGetter) {
            return entryPoint.cast(((ValueGetter) holder).get());
        }
        throw new IllegalStateException("Given component holder " + holder.getClass() + " does not implement GeneratedComponent or GeneratedComponentManager");
    }

    /**
     * Closes the resource; a failure to close is added to cause when there is one, and thrown
     * otherwise.
     */
    public static void closeWithSuppressed(Closeable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                throw new RuntimeException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }

    /**
     * The continuation as its dispatcher resumes it.
     */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /**
     * A context element on its own: it holds itself under its key and nothing under another,
     * removing its key leaves the empty context, and adding a context joins the two.
     */
    public static CoroutineContext.Element getElementForKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.get(element, key);
    }

    public static CoroutineContext minusKeyElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(element, key);
    }

    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(element, context);
    }

    /**
     * Reads one value from the reader with the parser, a function of the reader.
     */
    public static Object resolveResult(Object parser, Object reader) {
        return ((java.util.function.Function) parser).apply(reader);
    }
}
