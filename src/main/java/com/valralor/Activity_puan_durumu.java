package com.valralor;

import android.view.WindowManager;
import android.view.Window;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.DialogClickListener4;
import app.listeners.DialogDismissClickListener3;
import app.listeners.GameUtils;
import app.listeners.MenuButtonListener;
import app.listeners.ScoreComparator;
import app.listeners.ScreenActionClickListener;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Standings: the player and every country not yet conquered, ranked by one field of their
 * records. Tab 1 ranks money (field 2), tab 2 population (field 4) and tab 3 daily income
 * (field 3); the player's values are the keys the new game fills from the same fields.
 */
public class Activity_puan_durumu extends BaseActivity {

    public TextView titleText;
    public TableLayout table;
    public Button[] tabButtons;
    public ImageButton backButton;
    public static long lastClickTime;
    public static long stamp;
    public static final int screenFlag = 0;
    public static final int defaultTab = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Locale locale = e_2.d(getSharedPreferences("dat2854911639623", BaseActivity.MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_puan_durumu);

        try {
            titleText = (TextView) findViewById(R.id.xml_puan_durumu_baslik);
            table = (TableLayout) findViewById(R.id.xml_puan_durumu_tablo);
            tabButtons = new Button[]{(Button) findViewById(R.id.xml_puan_durumu_btn1), (Button) findViewById(R.id.xml_puan_durumu_btn2), (Button) findViewById(R.id.xml_puan_durumu_btn3)};
            backButton = (ImageButton) findViewById(R.id.xml_puan_durumu_btngeri);

            tabButtons[0].setOnClickListener(new DialogClickListener4(3, this));
            tabButtons[1].setOnClickListener(new DialogDismissClickListener3(3, this));
            tabButtons[2].setOnClickListener(new MenuButtonListener(2, this));
            backButton.setOnClickListener(new ScreenActionClickListener(2, this));

            showRanking(2, "oyuncu_toplam_para", getResources().getString(R.string.puan_liste1));
            highlightTab(1);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Rebuilds the table for one record field, largest first. The player's row is red; a record
     * whose field is not a number is left out.
     */
    public final void showRanking(int field, String playerKey, String title) {
        try {
            titleText.setText(title);
            clearTable();
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", BaseActivity.MODE_PRIVATE);
            String player = prefs.getString("oyuncu_ulke", "HATA");
            Map<String, Long> scores = new HashMap<>();
            scores.put(player, Long.parseLong(prefs.getString(playerKey, "0")));
            for (int id = 1; id <= 100; id++) {
                String data = prefs.getString("oyunULKE" + id, "HATA");
                // A conquered country counts in the player's totals, not as a rival.
                if (GameUtils.splitHash(data, 10).equals("FETIH")) continue;
                try {
                    scores.put(GameUtils.splitHash(data, 0), Long.parseLong(GameUtils.splitHash(data, field)));
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
            }
            List<Map.Entry<String, Long>> ranking = new ArrayList<>(scores.entrySet());
            Collections.sort(ranking, new ScoreComparator());
            int rank = 0;
            for (Map.Entry<String, Long> entry : ranking) {
                rank++;
                String color = entry.getKey().equals(player) ? "#a6001a" : "#00477e";
                TableRow row = new TableRow(this);
                String[] cells = {rank + ")", entry.getKey(), GameUtils.formatThousands(String.valueOf(entry.getValue()))};
                for (String cell : cells) {
                    TextView view = new TextView(this);
                    view.setPadding(8, 4, 8, 4);
                    view.setText(TextUtils.concat(GameUtils.makeColoredSpan(cell, color, 0.9f)));
                    row.addView(view);
                }
                table.addView(row);
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    public final void fillTable(int field) {
        showRanking(field, "oyuncu_gunluk_para", getResources().getString(R.string.puan_liste2));
        highlightTab(3);
    }

    public final void clearTable() {
        table.removeAllViews();
    }

    /**
     * Tabs are numbered from 1. The chosen one turns green.
     */
    public final void highlightTab(int tab) {
        for (int i = 0; i < tabButtons.length; i++) {
            tabButtons[i].setBackgroundResource(i == tab - 1 ? R.drawable.item_green_selector : R.drawable.casusluk_selector);
        }
    }

    /**
     * Back returns to the game screen.
     */
    @Override
    public final void onBackPressed() {
        try {
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
