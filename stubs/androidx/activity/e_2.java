// Stand-in for the AndroidX helper (shortened name e_2) whose d(String) gives the Locale of a
// language code.
package androidx.activity;

import java.util.Locale;

public final class e_2 {
    public static Locale d(String languageCode) {
        return Locale.forLanguageTag(languageCode);
    }
}
