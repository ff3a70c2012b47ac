package com.valralor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Test support: plays as a user does, through the game's own screens. */
public final class Play {

    /** The clock as the last tap left it: Robolectric restarts it for each test, the screens' tap stamps stay. */
    private static long clock;

    private Play() {
    }

    private static void resume() {
        long now = SystemClock.elapsedRealtime();
        if (now < clock) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(clock - now));
        }
    }

    /** The game's preference file. */
    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
    }

    public static String pref(String key) {
        return prefs().getString(key, null);
    }

    /** Taps a view as a user would, a second after the last tap, and lets posted work run. */
    public static void click(View view) {
        resume();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
        clock = SystemClock.elapsedRealtime();
    }

    public static void click(Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /** The text of the latest toast (the game's toasts are its own view). */
    public static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast4321solo2)).getText().toString();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        resume();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The screen that the given one started last, opened with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", got " + intent);
        }
        return open(screen, intent);
    }

    /** A new game started through the new-game setup screen, with its first country; returns the game screen. */
    public static Activity_oyun_ekran newGame() {
        Activity_oyun_ayarlar setup = open(Activity_oyun_ayarlar.class);
        setup.liderInput.setText("Leader");
        click(setup.startButton);
        click(dialog(), R.id.xml_ccxccKAPAT1);
        return next(setup, Activity_oyun_ekran.class);
    }
}
