// Stand-in for AndroidX core's ConfigurationCompat (shortened name): a(Configuration).a() is the
// configuration's first locale.
package g0;

import android.content.res.Configuration;
import android.os.LocaleList;

import java.util.Locale;

public final class g_2 {
    private final LocaleList locales;

    private g_2(LocaleList locales) {
        this.locales = locales;
    }

    public static g_2 a(Configuration config) {
        return new g_2(config.getLocales());
    }

    public Locale a() {
        return locales.get(0);
    }
}
