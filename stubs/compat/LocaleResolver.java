// Stand-in for AndroidX core's ConfigurationCompat.getLocales / LocaleListCompat: the first locale
// of a configuration.
package compat;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleResolver {
    private final LocaleList locales;

    private LocaleResolver(LocaleList locales) {
        this.locales = locales;
    }

    public static LocaleResolver getLocales(Configuration config) {
        return new LocaleResolver(config.getLocales());
    }

    public Locale getFirst() {
        return locales.get(0);
    }
}
