/*
 * Applies a chosen locale to the app and persists it in LocalStore. Below Android 7.0,
 * setAppLocale rewrites the application Resources in place. From 7.0 on, the saved locale only
 * takes effect through wrapContext, which builds a context carrying it. getSavedLocale falls back
 * to the system default when nothing is stored.
 */
package app.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import app.storage.LocalStore;

import com.galletor.library.common.provider.AppProvider;

import java.util.Locale;

public class LocaleUtils {

    /**
     * Below API 24 the context is returned unchanged, because setAppLocale has already updated the
     * resources directly on those versions.
     */
    public static Context wrapContext(Context context) {
        Locale locale = getSavedLocale();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return createLocaleContext(context, locale);
        }
        return context;
    }

    public static void setAppLocale(Locale locale) {
        // SDK_INT <= M covers the same range as the < N check in wrapContext, so each API level
        // takes exactly one of the two paths.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            //Android 7.0以前更新Resource的Configuration和DisplayMetrics就可以直接改变语言
            updateResourcesLocale(AppProvider.getInstance().getApp(), locale);
        }
        LocalStore.Holder.getInstance().setLocale(locale);

    }

    public static Locale getSavedLocale() {
        Locale locale = LocalStore.Holder.getInstance().getLocale();

        if (locale == null) {
            return Locale.getDefault();
        }

        return locale;
    }

    /**
     * Reads the JVM default, not the saved locale, e.g. "en-US" for Locale.US.
     */
    public static String getLocaleTag() {
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    }

    @SuppressLint("NewApi")
    public static void updateResourcesLocale(Context context, Locale locale) {
        if (locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        // Both branches set the primary locale; from API 25 a single-entry LocaleList is set as
        // well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            configuration.setLocale(locale);
        } else {
            configuration.setLocale(locale);
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);

        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

    }

    public static void setChineseLocale() {
        setAppLocale(Locale.SIMPLIFIED_CHINESE);
    }

    public static void setEnglishLocale() {
        setAppLocale(Locale.US);
    }

    public static void applyLocale(Locale locale) {
        setAppLocale(locale);
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Context createLocaleContext(Context context, Locale locale) {

        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        configuration.setLocales(localeList);
        // Only resources loaded through the returned context are certain to use the locale, so the
        // caller has to use this result.
        return context.createConfigurationContext(configuration);

    }
}
