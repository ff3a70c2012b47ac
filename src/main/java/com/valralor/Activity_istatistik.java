/*
 * Builds a statistics screen that applies the saved language, fills an info box and a scrollable
 * summary of income, expense and population figures, and offers a dialog listing records marked
 * "FETIH". onCreate reads the shared preferences file "dat2854911639623" for the language and
 * currency symbol, then asks GameHelper for numbered stats and joins colored spans into one text.
 * showConquestDialog scans up to 100 stored records, keeps those whose field 10 is "FETIH", and
 * shows them under two totals taken from GameHelper. The currencySymbol field is set in onCreate
 * and read later by the dialog, so it stays "$" if onCreate's first try block failed before
 * reading it. onBackPressed sends the player to another screen by name.
 */
package com.valralor;

import android.graphics.Color;
import android.view.WindowManager;
import android.view.Window;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.ScreenActionClickListener;
import app.listeners.DialogClickListener4;
import app.listeners.DismissClickListener2;
import app.listeners.GameHelper;
import app.listeners.GameUtils;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_istatistik extends BaseActivity {

    public TextView infoView, contentView;
    public ImageButton backButton;
    public Button conquestsButton;
    public static long pendingTimestamp;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Starts as "$" and is replaced in onCreate by the stored "oyuncu_sembol" value, which also
     * defaults to "$"; the summary totals and the conquest dialog append it after amounts.
     */
    public String currencySymbol = "$";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView runs, so these two calls stay
        // ahead of the layout inflation below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The stored "oyun_ayar_dil" value, "en" when absent, is passed to e_2.d and the returned
        // Locale is pushed into the base context's resources.
        Locale locale = e_2.d(getSharedPreferences("dat2854911639623", BaseActivity.MODE_PRIVATE).getString("oyun_ayar_dil", "en"));
        Configuration configuration2 = new Configuration();
        configuration2.locale = locale;
        // Updating the configuration before setContentView makes the inflated layout and every
        // later getString call resolve text in the chosen locale rather than the device default.
        getBaseContext().getResources().updateConfiguration(configuration2, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_istatistikler);

        // Any exception here, such as a failed cast or a missing view, is logged and leaves the
        // rest of the view setup and listeners undone; the summary block below still runs on its
        // own.
        try {
            infoView = (TextView) findViewById(R.id.xml_istatistikler_info);
            contentView = (TextView) findViewById(R.id.xml_istatistikler_icerik);
            backButton = (ImageButton) findViewById(R.id.xml_istatistikler_btngeri);
            conquestsButton = (Button) findViewById(R.id.xml_istatistikler_btnfetihler);

            // Lets the long summary scroll inside its TextView instead of being clipped.
            contentView.setMovementMethod(new ScrollingMovementMethod());

            // A failure building the two-bullet info text is caught separately so the currency
            // symbol and button listeners are still set up.
            try {
                Spannable spannable1 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.yonetim371642_pen_taz1) + "\n", "#000000", 0.9f);
                Spannable spannable2 = GameUtils.makeColoredSpan("\u2022 " + getResources().getString(R.string.yonetim371642_pen_taz2), "#000000", 0.9f);
                infoView.setText(TextUtils.concat(spannable1, spannable2));
            } catch (Exception exception) {
                GameUtils.logError(exception.getMessage());
            }

            currencySymbol = getSharedPreferences("dat2854911639623", BaseActivity.MODE_PRIVATE).getString("oyuncu_sembol", "$");

            // The back button gets action code 3 and the conquests button action code 1, each with
            // a reference to this activity.
            backButton.setOnClickListener(new DismissClickListener2(3, this));

            conquestsButton.setOnClickListener(new ScreenActionClickListener(1, this));

        } catch (Exception exception) {
            GameUtils.logError(exception.getMessage());
        }

        try {
            GameHelper gameHelper = new GameHelper(this);

            // Load Summary
            String creditOutValue;
            String taxRevenueValue;
            String marketInValue;
            String marketOutValue;
            String infrastructureValue;
            // Every figure is requested with first argument 1 and a stat number; the local names
            // do not follow the on-screen order, which is fixed only by the concat call further
            // down.
            String artifactValue = gameHelper.getFormattedStat(1, 1);
            String newsValue = gameHelper.getFormattedStat(1, 2);
            String militaryDialog = gameHelper.getFormattedStat(1, 3);
            String satelliteInvoice = gameHelper.getFormattedStat(1, 4);
            creditOutValue = gameHelper.getFormattedStat(1, 5);
            marketInValue = gameHelper.getFormattedStat(1, 6);
            taxRevenueValue = gameHelper.getFormattedStat(1, 7);
            marketOutValue = gameHelper.getFormattedStat(1, 8);
            infrastructureValue = gameHelper.getFormattedStat(1, 11);
            String nuclearInvoice = gameHelper.getFormattedStat(1, 12);
            String reportCostValue = gameHelper.getFormattedStat(1, 15);
            String useArtifactCost = gameHelper.getFormattedStat(1, 16);
            String cyberCostValue = gameHelper.getFormattedStat(1, 17);
            String totalIncomeValue = gameHelper.getFormattedStat(1, 55);
            String totalExpenseValue = gameHelper.getFormattedStat(1, 66);
            String totalSatelliteValue = gameHelper.getFormattedStat(1, 77);

            // Section headers
            Spannable spannable1 = GameUtils.makeColoredSpan(getResources().getString(R.string.eko_gelir), "#00477e", 0.9f);
            Spannable spannable51 = GameUtils.makeColoredSpan(getResources().getString(R.string.eko_gider), "#00477e", 0.9f);
            Spannable spannableSate = GameUtils.makeColoredSpan(getResources().getString(R.string.ista_nufus), "#00477e", 0.9f);

            // Income rows start with "(+)" and go through formatSignedThousands, expense rows
            // start with "(-)" and go through formatNegativeThousands, and totals use
            // formatThousands; each line begins with a newline so the joined spans stack as
            // separate rows.
            Spannable spannable2 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.ista_gunluk_gelir) + GameUtils.formatSignedThousands(artifactValue), "#317f43", 0.9f);
            Spannable spannable3 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.vergi_gelir) + GameUtils.formatSignedThousands(newsValue), "#317f43", 0.9f);
            Spannable spannable4 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.ista_yatirimlar) + GameUtils.formatSignedThousands(militaryDialog), "#317f43", 0.9f);
            Spannable spannable5 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.kamu_gunluk) + GameUtils.formatSignedThousands(satelliteInvoice), "#317f43", 0.9f);
            Spannable spannable6 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.insaat9152_gelir) + GameUtils.formatSignedThousands(creditOutValue), "#317f43", 0.9f);
            Spannable spannable7 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.ista_gelen1) + GameUtils.formatSignedThousands(marketInValue), "#317f43", 0.9f);
            Spannable spannable8 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.fetih_yap1) + " : " + GameUtils.formatSignedThousands(taxRevenueValue), "#317f43", 0.9f);
            Spannable spannable9 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.fetih_yap1) + " : " + GameUtils.formatSignedThousands(marketOutValue), "#317f43", 0.9f);

            Spannable spannable10 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.ista_teknoloji) + GameUtils.formatSignedThousands(infrastructureValue), "#317f43", 0.9f);
            Spannable spannable45 = GameUtils.makeColoredSpan("\n(+) " + getResources().getString(R.string.ista_teknoloji) + GameUtils.formatSignedThousands(nuclearInvoice), "#317f43", 0.9f);

            Spannable spannable11 = GameUtils.makeColoredSpan("\n(-) " + getResources().getString(R.string.gider_danisman) + GameUtils.formatNegativeThousands(reportCostValue), "#a02128", 0.9f);
            Spannable spannable12 = GameUtils.makeColoredSpan("\n(-) " + getResources().getString(R.string.eleman_arama) + GameUtils.formatNegativeThousands(useArtifactCost), "#a02128", 0.9f);
            Spannable spannable13 = GameUtils.makeColoredSpan("\n(-) " + getResources().getString(R.string.ulkeler_siber) + GameUtils.formatNegativeThousands(cyberCostValue), "#a02128", 0.9f);

            // The income and expense totals end with the currency symbol and two newlines, leaving
            // a blank line before the next section header; the population total has neither
            // because it is the last row.
            Spannable spannable14 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.total) + GameUtils.formatThousands(totalIncomeValue) + " " + currencySymbol + "\n\n", "#633517", 0.9f);
            Spannable spannable55 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.total) + GameUtils.formatThousands(totalExpenseValue) + " " + currencySymbol + "\n\n", "#633517", 0.9f);

            Spannable spannableSate56 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.total) + GameUtils.formatThousands(totalSatelliteValue), "#633517", 0.9f);

            // Display order: income header, stats 1 to 5, 11 and 7, then total 55; expense header,
            // stats 15 to 17, then total 66; population header, stats 6, 12 and 8, then total 77.
            // Reordering these arguments changes the layout, not the values.
            CharSequence text = TextUtils.concat(spannable1, spannable2, spannable3, spannable4, spannable5, spannable6, spannable10, spannable8, spannable14, spannable51, spannable11, spannable12, spannable13, spannable55, spannableSate, spannable7, spannable45, spannable9, spannableSate56);
            contentView.setText(text);

        } catch (Exception exception) {
            GameUtils.logError(exception.getMessage());
        }
    }

    public final void showConquestDialog() {

        try {
            // The row list comes from shared preferences and the two headline totals from
            // GameHelper; the currencySymbol set in onCreate is appended to money amounts.
            Dialog dialog = new Dialog(Activity_istatistik.this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_casus_normal);
            dialog.setCancelable(true);
            // requireNonNull throws if the dialog has no window; the outer catch then logs it and
            // nothing is shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            ImageButton closeButton = (ImageButton) dialog.findViewById(R.id.xml_casusnraporkapat);
            TextView titleView = (TextView) dialog.findViewById(R.id.xml_casusnraporbilgi1);
            TextView detailView = (TextView) dialog.findViewById(R.id.xml_casusnraporbilgi2);
            detailView.setMovementMethod(new ScrollingMovementMethod());

            // count numbers the accepted rows and later decides whether the list or the fallback
            // text is shown.
            int count = 0;
            List<String> list = new ArrayList<String>();
            int id = 1;
            long cc = 0;

            // Ids 1 to 100 inclusive are checked; a missing key yields the string "HATA", and a
            // record adds a row only if its field 10 equals "FETIH".
            while (id <= 100) {

                SharedPreferences prefs = getSharedPreferences("dat2854911639623", android.content.Context.MODE_PRIVATE);
                String data = prefs.getString("oyunULKE" + id, "HATA");

                // Fields 0, 10, 3 and 5 are read by index from the stored record; field 10 decides
                // whether the record counts.
                String ulke = GameUtils.splitHash(data, 0);
                String aksiyon = GameUtils.splitHash(data, 10);
                String para = GameUtils.splitHash(data, 3);
                String halk = GameUtils.splitHash(data, 5);

                if (aksiyon.equals("FETIH")) {

                    try {
                        // Both numeric fields must parse as long before the row is added; if
                        // either fails, the exception is logged and count is not incremented, so
                        // numbering has no gaps. Example: accepted records at ids 4 and 9 become
                        // rows "1)" and "2)".
                        cc = Long.parseLong(para) + cc;
                        Long.parseLong(halk);
                        count++;
                        // Row format is "<n>) <field 0> | <formatted money> <symbol> | <formatted
                        // field 5>".
                        list.add(count + ") " + ulke + " | " + GameUtils.formatThousands(String.valueOf(Long.parseLong(para))) + " " + currencySymbol + " | " + GameUtils.formatThousands(String.valueOf(Long.parseLong(halk))));

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                }

                id++;
            }


            // List.toString yields "[a, b]"; stripping the brackets and turning each ", " into a
            // newline puts one row per line, so "[1) A | …, 2) B | …]" becomes two lines. Any "[",
            // "]" or ", " inside a row's own text is changed the same way.
            String listText = list.toString().replace("[", "").replace("]", "").replace(", ", "\n");

            GameHelper gameHelper = new GameHelper(this);
            // The headline totals come from GameHelper codes 1 and 2, not from the loop, so they
            // are shown even when no row was listed.
            long totalGain = gameHelper.getConquestTotal(1);
            long totalPop = gameHelper.getConquestTotal(2);

            Spannable spannable123 = GameUtils.makeColoredSpan(getResources().getString(R.string.top_fetih_para), "#000000", 0.8f);
            Spannable spannable1234 = GameUtils.makeColoredSpan(getResources().getString(R.string.top_fetih_nufus), "#000000", 0.8f);
            Spannable spannable = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(totalGain)) + " " + currencySymbol + "\n", "#004d33", 0.8f);
            Spannable spannable2 = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(totalPop)), "#004d33", 0.8f);

            Spannable spannable4 = GameUtils.makeColoredSpan(listText, "#00477e", 0.8f);

            Spannable spannable51 = GameUtils.makeColoredSpan(getResources().getString(R.string.yonetim371642_pen_taz3), "#a02128", 0.8f);
            titleView.setText(TextUtils.concat(spannable123, spannable, spannable1234, spannable2));

            // The list shows when at least one row was parsed. With no rows, the pen_taz3 text
            // shows instead.
            if (count > 0) {
                detailView.setText(TextUtils.concat(spannable4));
            } else {
                detailView.setText(TextUtils.concat(spannable51));
            }

            // The close button gets DialogClickListener4 with code 0 and this dialog;
            // setCancelable(true) above also lets the back key dismiss it.
            closeButton.setOnClickListener(new DialogClickListener4(0, dialog));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }


    @Override
    public final void onBackPressed() {
        try {
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
