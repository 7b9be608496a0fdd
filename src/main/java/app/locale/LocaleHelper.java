package app.locale;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Locale lookups for the web pages' language parameter.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The user's preferred locale: the first of the list, or the default one when it is empty. */
    public static Locale firstLocale(LocaleList locales) {
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }
}
