/*
 * Shows a factory screen whose data all comes from one SharedPreferences file: a list of twenty
 * products with their cost and a per-product count, or, while a production run is stored as
 * active, a status line and a cancel button in place of the list. refreshFactoryState rereads that
 * file on each call and rebuilds the list, so the screen shows stored values only as of its last
 * call. The list's item listener is given the product names and the player's budget, and
 * showProductionDialog builds an order dialog. That dialog previews duration and cost live through
 * setProductionInfo and computeDuration, and hands the order to ProductionOrderClickListener.
 * Every method catches its own exceptions and logs them, so a failure leaves the screen partly
 * updated rather than crashing.
 */
package com.valralor;

import android.graphics.Color;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.DismissClickListener;
import app.listeners.GameUtils;
import app.listeners.MiscClickListener;
import app.listeners.MultiBackListener;
import app.listeners.SpinnerItemListener;
import app.listeners.DialogActionClickListener3;
import app.listeners.ProductionOrderClickListener;
import app.listeners.ScreenActionClickListener;
import app.listeners.DialogDismissClickListener3;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class Activity_fabrika extends BaseActivity {

    public static long elapsedTicks;
    public static final int PLACEHOLDER_INDEX = 0;

    public ImageButton backButton, requestButton;
    public Button cancelButton;
    public TextView stateText;
    public ListView listView;
    public Parcelable listState;

    /**
     * Drawable ids for the list rows, in the same order as the product names and the twenty stored
     * count fields; refreshFactoryState indexes all three with the same i from 0 to 19.
     */
    public final int[] imageResIds = {
            R.drawable.fabrika_kaynak1, R.drawable.fabrika_kaynak2,
            R.drawable.fabrika_kaynak3, R.drawable.fabrika_kaynak4,
            R.drawable.fabrika_kaynak5, R.drawable.fabrika_kaynak6,
            R.drawable.fabrika_kaynak7, R.drawable.fabrika_kaynak8,
            R.drawable.fabrika_kaynak9, R.drawable.fabrika_kaynak10,
            R.drawable.fabrika_kaynak11, R.drawable.fabrika_kaynak12,
            R.drawable.fabrika_kaynak13, R.drawable.fabrika_kaynak14,
            R.drawable.fabrika_kaynak15, R.drawable.fabrika_kaynak16,
            R.drawable.fabrika_kaynak17, R.drawable.fabrika_kaynak18,
            R.drawable.fabrika_kaynak19, R.drawable.fabrika_kaynak20
    };

    /**
     * Default shown until refreshFactoryState overwrites it with the stored player symbol;
     * setProductionInfo appends whatever value it holds at call time.
     */
    public String currencySymbol = "$";

    @Override
    public final void onCreate(Bundle icer) {
        super.onCreate(icer);
        // Window features must be requested before setContentView adds content, otherwise the
        // framework throws, so this and the fullscreen flag come first.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The stored language setting (default "en") is turned into a Locale and applied to the
        // base resources before the layout is inflated, so the strings in the layout and in later
        // dialogs resolve in that language.
        SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        Locale dil = e_2.d(prefs.getString("oyun_ayar_dil", "en"));
        Configuration config = new Configuration();
        config.locale = dil;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_fabrika);
        // If any view lookup or listener setup fails, the remaining fields stay null;
        // refreshFactoryState then hits a NullPointerException, which it catches and logs, leaving
        // the screen unpopulated.
        try {
            backButton = findViewById(R.id.xml_fabrika_btn_geri);
            requestButton = findViewById(R.id.xml_fabrika_btn_istek);
            cancelButton = findViewById(R.id.xml_fabrika_btn_iptal);
            stateText = findViewById(R.id.xml_fabrika_bb_state);
            listView = findViewById(R.id.xml_fabrika_listeler);
            backButton.setOnClickListener(new MultiBackListener(this, 0));
            requestButton.setOnClickListener(new MiscClickListener(1, this));
            cancelButton.setOnClickListener(new DismissClickListener(2, this));
        } catch (Exception exc) {
            GameUtils.logError(exc.getMessage());
        }
        // Runs outside the try so the list and state are filled even when the listener setup above
        // threw partway.
        refreshFactoryState();
    }

    /**
     * unitCost and playerBudget arrive as decimal strings; unitCost is used both for the capacity
     * estimate here and as the per-unit value in setProductionInfo.
     */
    public final void showProductionDialog(int productIndex, String productName, String unitCost, String playerBudget) {
        try {
            Dialog dlg = new Dialog(this, R.style.Tema_Tam_Ekran);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.fabrika_custom_menu);
            dlg.setCancelable(true);
            Window wnd = dlg.getWindow();
            // The transparent window background lets the dialog layout's own shape show; if the
            // window is null, requireNonNull throws, the outer catch logs it and no dialog
            // appears.
            Objects.requireNonNull(wnd).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvTitle = dlg.findViewById(R.id.xml_alertfabcus1);
            TextView tvInfo = dlg.findViewById(R.id.xml_alertfabcus2);
            TextView tvWarning = dlg.findViewById(R.id.xml_alertfabcus3);
            ImageButton btnClose = dlg.findViewById(R.id.xml_alertfabcusbtn3);
            Button btnBuy = dlg.findViewById(R.id.xml_alertfabcusbtn2);
            EditText etAmount = dlg.findViewById(R.id.xml_alertfabcuseditt);
            try {
                // The title is set before the arithmetic, so it still shows when the capacity
                // calculation below throws.
                tvTitle.setText(TextUtils.concat(productName));
                // Capacity is budget divided by unit cost minus two, floored at zero: budget 10000
                // and cost 1000 give 10 - 2 = 8; budget 2500 gives 2 - 2 = 0. A unit cost of "0"
                // or an unparsable string throws, and the catch leaves the warning text empty.
                long maxQty = Long.parseLong(playerBudget) / Long.parseLong(unitCost) - 2;
                if (maxQty <= 0) {
                    maxQty = 0;
                }
                tvWarning.setText(TextUtils.concat(
                        GameUtils.makeColoredSpan(getResources().getString(R.string.uretim1968224_info1), "#000000", 0.9F),
                        GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.uretim1968224_info2), "#000000", 0.9F),
                        GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.uret_kapasite), "#000000", 0.9F),
                        GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(maxQty)) + "x", "#a02128", 0.9F)
                ));
            } catch (Exception exc) {
                GameUtils.logError(exc.getMessage());
            }
            // Passing "0" takes the non-positive branch, so the info line starts with the
            // enter-an-amount prompt before the user types.
            setProductionInfo("0", "0", tvInfo);
            etAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the whole field rather than the changed slice. An empty or non-numeric
                    // field makes parseLong throw inside setProductionInfo, which is caught there,
                    // so the previous preview stays on screen.
                    setProductionInfo(etAmount.getText().toString(), unitCost, tvInfo);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            btnBuy.setOnClickListener(new ProductionOrderClickListener(this, etAmount, unitCost, productIndex, dlg));
            btnClose.setOnClickListener(new ScreenActionClickListener(0, dlg));
            dlg.show();
        } catch (Exception exc) {
            GameUtils.logError(exc.getMessage());
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The default back handling is not invoked; navigation goes only through this launch
            // call, and a failure is just logged.
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception exc) {
            GameUtils.logError(exc.getMessage());
        }
    }

    // Production time in days, never less than one.
    public static long computeDuration(long quantity, long unitTime) {
        try {
            long resultDays = ((quantity) * (unitTime / 5632L)) / 541L;
            if (resultDays <= 0) {
                return 1;
            }
            return resultDays;
        } catch (Exception exc) {
            return 1;
        }
    }

    public final void showQuitDialog() {
        try {
            // Same full-screen, transparent-background dialog setup as the production dialog;
            // cancelable, so back or an outside tap dismisses it without going through either
            // button.
            final Dialog dlg = new Dialog(Activity_fabrika.this, R.style.Tema_Tam_Ekran);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dlg.setContentView(R.layout.custom_oyun_kapat_onay);
            dlg.setCancelable(true);
            Window wnd = dlg.getWindow();
            Objects.requireNonNull(wnd).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView tvInfo = dlg.findViewById(R.id.xml_ccxccBILGI);
            Button btnOk = dlg.findViewById(R.id.xml_ccxccKAPAT1);
            Button btnCancel = dlg.findViewById(R.id.xml_ccxccKAPAT2);
            // Two lines in one TextView: a main message in blue at 0.9 scale, then a smaller
            // parenthesized note in red at 0.7.
            tvInfo.setText(TextUtils.concat(
                    GameUtils.makeColoredSpan(getResources().getString(R.string.fab_baaz1), "#154889", 0.9F),
                    GameUtils.makeColoredSpan("\n( " + getResources().getString(R.string.fab_baaz2) + " )", "#a02128", 0.7F)
            ));
            btnOk.setText(getResources().getString(R.string.fab_baaz3));
            btnCancel.setText(getResources().getString(R.string.fab_baaz4));
            // The confirm action is delegated to the listener with code 3 and the dialog; the
            // cancel listener only receives the dialog.
            btnOk.setOnClickListener(new DialogActionClickListener3(this, dlg, 3));
            btnCancel.setOnClickListener(new DialogDismissClickListener3(0, dlg));
            dlg.show();
        } catch (Exception exc) {
            GameUtils.logError(exc.getMessage());
        }
    }

    /**
     * qtyInput is parsed first; zero or a negative amount shows only the prompt and never parses
     * unitTime. For a positive amount it shows quantity, duration from computeDuration and cost
     * qty * unit. For example, 1000 units at 100000 show 1,000x, 31 days and a cost of 100000000
     * formatted as negative.
     */
    public final void setProductionInfo(String qtyInput, String unitTime, TextView target) {
        try {
            CharSequence info;
            if (Long.parseLong(qtyInput) <= 0) {
                info = TextUtils.concat(
                        GameUtils.makeColoredSpan(getResources().getString(R.string.uret_gir), "#a02128", 1.0F));
            } else {
                long qty = Long.parseLong(qtyInput);
                long unit = Long.parseLong(unitTime);
                long dur = computeDuration(qty, unit);
                info = TextUtils.concat(
                        GameUtils.makeColoredSpan(getResources().getString(R.string.uretim_bilgisi), "#000000", 1.0F),
                        GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(qty)) + "x", "#00477e", 1.0F),
                        GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.uret_gun), "#000000", 1.0F),
                        GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(dur)) + " " + getResources().getString(R.string.sadece_gun), "#004d33", 1.0F),
                        GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.maliyet), "#000000", 1.0F),
                        GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(qty * unit)) + " " + currencySymbol, "#a02128", 1.0F)
                );
            }
            // Reached only when both parses succeed; on any exception the target keeps its
            // previous text.
            target.setText(info);
        } catch (Exception exc) {
            GameUtils.logError(exc.getMessage());
        }
    }

    public final void savePreference(String id, String dat) {
        try {
            // Writes to the same preferences file that onCreate and refreshFactoryState read;
            // apply commits to memory at once and to disk asynchronously, so an immediate
            // refreshFactoryState sees the new value.
            SharedPreferences.Editor editor = getSharedPreferences("dat2854911639623", MODE_PRIVATE).edit();
            editor.putString(id, dat);
            editor.apply();
        } catch (Exception exc) {
            GameUtils.logError(exc.getMessage());
        }
    }

    public final void refreshFactoryState() {
        try {
            // Product names in index order; the stored active-product index and each list position
            // are looked up in this array.
            final String[] products = new String[]{
                    getResources().getString(R.string.fabrika_detay1),
                    getResources().getString(R.string.fabrika_detay2),
                    getResources().getString(R.string.fabrika_detay3),
                    getResources().getString(R.string.fabrika_detay4),
                    getResources().getString(R.string.fabrika_detay5),
                    getResources().getString(R.string.fabrika_detay6),
                    getResources().getString(R.string.fabrika_detay7),
                    getResources().getString(R.string.fabrika_detay8),
                    getResources().getString(R.string.fabrika_detay9),
                    getResources().getString(R.string.fabrika_detay10),
                    getResources().getString(R.string.fabrika_detay11),
                    getResources().getString(R.string.fabrika_detay12),
                    getResources().getString(R.string.fabrika_detay13),
                    getResources().getString(R.string.fabrika_detay14),
                    getResources().getString(R.string.fabrika_detay15),
                    getResources().getString(R.string.fabrika_detay16),
                    getResources().getString(R.string.fabrika_detay17),
                    getResources().getString(R.string.fabrika_detay18),
                    getResources().getString(R.string.fabrika_detay19),
                    getResources().getString(R.string.fabrika_detay20)
            };
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            currencySymbol = prefs.getString("oyuncu_sembol", "$");
            String playerBudget = prefs.getString("oyuncu_toplam_para", "0");
            // Twenty '#'-separated counts, one per product; the default has twenty zeros so each
            // splitHash index 0 to 19 has a field.
            String factoryArea = prefs.getString("fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");
            // Running production: days left, product index, quantity
            String ts = prefs.getString("sys_day_envanter", "0#0#0");
            String activeDays = GameUtils.splitHash(ts, 0);
            String activeProduct = GameUtils.splitHash(ts, 1);
            String activeUnit = GameUtils.splitHash(ts, 2);
            // Days left at zero or below mean no run is active: the list is shown and enabled, and
            // the status and cancel button are hidden. Otherwise the reverse, so the user cannot
            // start a new order while one runs.
            if (Long.parseLong(activeDays) <= 0) {
                stateText.setText("");
                stateText.setVisibility(View.GONE);
                cancelButton.setEnabled(false);
                cancelButton.setVisibility(View.GONE);
                listView.setEnabled(true);
                listView.setVisibility(View.VISIBLE);
            } else {
                // The active product index must fall within 0 to 19. An out-of-range or
                // non-numeric value throws here, and the catch skips everything below, so the list
                // adapter is not rebuilt on that call.
                CharSequence info = TextUtils.concat(
                        GameUtils.makeCenteredSpan(getResources().getString(R.string.uret_devam), "#00477e", 1.1F),
                        GameUtils.makeCenteredSpan(" (" + GameUtils.formatThousands(activeDays) + " " + getResources().getString(R.string.sadece_gun) + ")", "#a02128", 1.1F),
                        GameUtils.makeCenteredSpan("\n" + products[Integer.parseInt(activeProduct)] + " (" + GameUtils.formatThousands(activeUnit) + "x)", "#004d33", 1.1F)
                );
                stateText.setText(info);
                stateText.setVisibility(View.VISIBLE);
                cancelButton.setEnabled(true);
                cancelButton.setVisibility(View.VISIBLE);
                listView.setEnabled(false);
                listView.setVisibility(View.GONE);
            }
            String[] detailArr = new String[]{
                    GameUtils.splitHash(factoryArea, 0),
                    GameUtils.splitHash(factoryArea, 1),
                    GameUtils.splitHash(factoryArea, 2),
                    GameUtils.splitHash(factoryArea, 3),
                    GameUtils.splitHash(factoryArea, 4),
                    GameUtils.splitHash(factoryArea, 5),
                    GameUtils.splitHash(factoryArea, 6),
                    GameUtils.splitHash(factoryArea, 7),
                    GameUtils.splitHash(factoryArea, 8),
                    GameUtils.splitHash(factoryArea, 9),
                    GameUtils.splitHash(factoryArea, 10),
                    GameUtils.splitHash(factoryArea, 11),
                    GameUtils.splitHash(factoryArea, 12),
                    GameUtils.splitHash(factoryArea, 13),
                    GameUtils.splitHash(factoryArea, 14),
                    GameUtils.splitHash(factoryArea, 15),
                    GameUtils.splitHash(factoryArea, 16),
                    GameUtils.splitHash(factoryArea, 17),
                    GameUtils.splitHash(factoryArea, 18),
                    GameUtils.splitHash(factoryArea, 19)
            };
            String goodStr = getResources().getString(R.string.fabrika_iyi);
            List<HashMap<String, String>> fillMaps = new ArrayList<>();
            // Builds one row per product. Each map's keys are bound to the row's view ids by
            // position in the from and to arrays below. The image id is stored as a string, which
            // SimpleAdapter parses back into a resource id for the ImageView.
            for (int i = 0; i < 20; i++) {
                HashMap<String, String> map = new HashMap<>();
                map.put("listview_image", Integer.toString(imageResIds[i]));
                map.put("listview_title", products[i]);
                map.put("listview_discription1", GameUtils.formatNegativeThousands(GameUtils.FACTORY_COSTS[i]) + " " + currencySymbol);
                map.put("listview_discription2", goodStr + GameUtils.formatThousands(detailArr[i]) + "x");
                fillMaps.add(map);
            }
            String[] from = {"listview_image", "listview_title", "listview_discription1", "listview_discription2"};
            int[] to = {R.id.xml_fabrika_tek_resim, R.id.xml_fabrika_tek_ad,
                    R.id.xml_fabrika_tek_maliyet, R.id.xml_fabrika_tek_yuzde};
            // A new adapter replaces the old one on every refresh, which resets the scroll
            // position; restoring listState afterwards brings it back when a saved state is held.
            SimpleAdapter adp = new SimpleAdapter(getBaseContext(), fillMaps, R.layout.fabrika_solo, from, to);
            listView.setAdapter(adp);
            // The listener receives this call's product names and budget, so a later budget change
            // is seen only after the next refresh.
            listView.setOnItemClickListener(new SpinnerItemListener(this, products, playerBudget));
            if (listState != null) {
                listView.onRestoreInstanceState(listState);
            }
        } catch (Exception exc) {
            GameUtils.logError(exc.getMessage());
        }
    }
}
