package com.valralor;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** Test support for the politics screens' tests: reads texts and sets the game state as play would. */
final class Pol {

    private Pol() {
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void put(String key, String value) {
        Play.prefs().edit().putString(key, value).commit();
    }

    static long num(String key) {
        return Long.parseLong(Play.pref(key));
    }

    /** Field i of a '#'-joined record. */
    static String field(String key, int i) {
        return Play.pref(key).split("#", -1)[i];
    }

    static void field(String key, int i, String value) {
        String[] fields = Play.pref(key).split("#", -1);
        fields[i] = value;
        put(key, String.join("#", fields));
    }

    static void between(long low, long high, long value) {
        if (value < low || value > high) {
            throw new AssertionError(value + " not in " + low + ".." + high);
        }
    }

    /** Opens a screen of the game screen's government menu, as the user does. */
    static <T extends Activity> T government(Activity_oyun_ekran game, int button, Class<T> screen) {
        Play.click(game.findViewById(R.id.xml_oyunekranHUKUMET));
        Play.click(Play.dialog(), button);
        return Play.next(game, screen);
    }
}
