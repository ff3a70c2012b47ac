/*
 * Drives the construction screen of the game: four build slots, a daily income header, and dialogs
 * for starting a build, buying worker and material support, and listing building counts. All of
 * its state lives as '#'-separated strings in one SharedPreferences file. That file holds one
 * record per slot under "insaat_durum" plus the slot number, a support record under
 * "insaat_insan", a count record under "insaat_adet" and the player balance. onCreate binds the
 * views and calls refreshView, which repaints the header and each slot through updateSlot.
 * startBuild writes a new slot record, charges the balance and calls refreshView again so the
 * screen matches storage, while dialog buttons hand off to listener classes that receive this
 * activity, the dialog and the data shown.
 */
package com.valralor;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.e_2;

import app.listeners.WorkerHireClickListener;
import app.listeners.ConstructionClickListener;
import app.listeners.GameUtils;
import app.listeners.InsaatPurchaseListener;
import app.listeners.GameHelper;
import app.listeners.MessageDialogFactory;
import app.listeners.SpinnerConfirmListener;

import com.bumptech.glide.Glide;

import ui.BaseActivity;

import java.util.ArrayList;
import java.util.Locale;

import imaging.ImageOptions;

/**
 * Acts as its own click listener: onClick tells the screen buttons apart by view id, so a new
 * button needs both a setOnClickListener(this) in onCreate and its own branch in onClick.
 */
public class Activity_insaat extends BaseActivity implements View.OnClickListener {
    public static final int defaultIndex = 0;
    /**
     * Workers needed per building type, indexed by spinner position 0 to 14. The add dialog
     * compares it with field 0 of the support record, and startBuild subtracts it from that field
     * for type 5. It must keep the same length and order as materialNeeds, baseCosts and the
     * fifteen names in showAddDialog.
     */
    public final int[] workerNeeds = {17, 24, 30, 42, 55, 57, 68, 80, 139, 140, 142, 154, 160, 169, 202};
    /**
     * Materials needed per building type, compared with and subtracted from field 1 of the support
     * record in the same way as workerNeeds.
     */
    public final int[] materialNeeds = {22, 35, 41, 49, 60, 70, 75, 96, 160, 191, 224, 266, 314, 371, 421};
    /**
     * Full build price per building type. getCost widens each entry to long before scaling,
     * because an entry times 73 can exceed the int range (943676364 × 73 is about 6.9e10).
     */
    public final int[] baseCosts = {144215396, 285668772, 317347133, 346587722, 436962889, 521395123, 573291288, 627815382, 659154629, 738235993, 845216572, 871947128, 884472216, 919626243, 943676364};

    /**
     * Currency suffix for every amount shown. refreshView reloads it from "oyuncu_sembol", so
     * dialogs opened after a refresh use the stored symbol, and "$" is only the starting value.
     */
    public String currencySymbol = "$";

    /**
     * Views for the four slots: photoN, ekleN and text_ortaN belong to slot N, and refreshView
     * passes them together to updateSlot with id N.
     */
    public ImageView a_photo1, a_photo2, a_photo3, a_photo4;
    public ImageButton a_btn_geri, a_btn_ekle1, a_btn_ekle2, a_btn_ekle3, a_btn_ekle4;
    public TextView a_text_ust, a_text_info, a_text_orta1, a_text_orta2, a_text_orta3, a_text_orta4;
    public Button a_btn_destek1, a_btn_destek2;

    /**
     * Repaints one slot from its stored record. A field 0 of "1" marks a running build: the add
     * button is hidden and the picture and progress text are shown. Any other value shows only the
     * add button and a ready line. Types "5" and "7" print field 3 in the progress line and every
     * other type prints field 4. A failure outside the name lookup is logged and leaves the slot
     * views as they were.
     */
    public final void updateSlot(int slotId, ImageButton addBtn, TextView infoText, ImageView imageView) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // The default is an empty record with the same 17-field shape startBuild writes:
            // twelve scalar fields, then five dash-separated groups. So every index read below
            // exists even for a slot that was never used.
            String data = preferences.getString("insaat_durum" + slotId, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");

            // Fields 0 to 4 are status, type, building index and the two values that can appear in
            // the progress line; field 5 is not read here.
            String status = GameUtils.splitHash(data, 0);
            String typeId = GameUtils.splitHash(data, 1);
            String buildingIdx = GameUtils.splitHash(data, 2);
            String daysLeftW = GameUtils.splitHash(data, 3);
            String daysLeftH = GameUtils.splitHash(data, 4);
            // Field 6 is used only as the suffix of an "oyunULKE" key, whose first field names the
            // country shown for type "7".
            String ownerId = GameUtils.splitHash(data, 6);

            String buildName;
            // Resource names run from _e1 to _e15 while stored indices start at 0, hence the +1,
            // so index 0 shows the same name as spinner position 0 in showAddDialog. A non-numeric
            // field throws here, outside the inner try, and the outer catch drops the whole
            // repaint.
            String resId = "insaat9152_ekle6277_e" + (Integer.parseInt(buildingIdx) + 1);
            try {
                // getIdentifier returns 0 for an unknown name and getString(0) throws, so an index
                // outside the range ends in the catch with "-" as the title.
                int id = getResources().getIdentifier(resId, "string", getPackageName());
                buildName = getResources().getString(id).toUpperCase();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
                buildName = "-";
            }

            // Başlık metni
            SpannableString s_buildName = GameUtils.makeColoredSpan(buildName, "#000000", 1f);
            // Spans the full title so the building name is centered in the slot text.
            s_buildName.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, s_buildName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Ülke ortak inşaat için
            String countryName = "YOK";
            // If reading or splitting the owner record throws, the "YOK" placeholder stays.
            try {
                String ownerInfo = preferences.getString("oyunULKE" + ownerId, "");
                countryName = GameUtils.splitHash(ownerInfo, 0);
            } catch (Exception e) {}
            SpannableString s_countryName = GameUtils.makeColoredSpan(" [ " + countryName + " ]", "#a02128", 1f);

            // Devam eden iş süreleri
            String workDaysStr = "\n" + getResources().getString(R.string.insaat9152_devam3).replace("11111", daysLeftW);
            String matDaysStr   = "\n" + getResources().getString(R.string.insaat9152_devam3).replace("11111", daysLeftH);
            SpannableString s_workDaysStr = GameUtils.makeColoredSpan(workDaysStr, "#633517", .8f);
            SpannableString s_matDaysStr  = GameUtils.makeColoredSpan(matDaysStr, "#633517", .8f);

            // Spannable parçalar
            SpannableString s_s1 = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_hazir).toUpperCase()+"...", "#000000", 1f);
            // Second line shared by every running-build text.
            SpannableString s_d1 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tes_mos_k1), "#000000", .8f);
            SpannableString s_d2 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_devam1)+"...", "#00477e", .8f);
            SpannableString s_d3 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_devam2)+"...", "#004d33", .8f);

            // Only the exact string "1" counts as running; an empty or malformed status falls to
            // the idle branch.
            if (status.equals("1")) {
                // Types "5" and "7" share the first progress label and field 3; "7" differs only
                // by its picture and the country tag after the name.
                if (typeId.equals("5") || typeId.equals("7")) {
                    if (typeId.equals("5")) {
                        Glide.with(this).load(R.drawable.insaat_kare).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageView);
                        infoText.setText(TextUtils.concat(s_buildName, s_d1, s_d2, s_workDaysStr));
                    } else {
                        Glide.with(this).load(R.drawable.insaat_ortak).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageView);
                        infoText.setText(TextUtils.concat(s_buildName, s_countryName, s_d1, s_d2, s_workDaysStr));
                    }
                } else {
                    // Any other type id, including unknown values, uses the material picture, the
                    // second progress label and field 4.
                    Glide.with(this).load(R.drawable.insaat_kalem).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(imageView);
                    infoText.setText(TextUtils.concat(s_buildName, s_d1, s_d3, s_matDaysStr));
                }

                // A running slot hides its add button, so it can only be filled again once its
                // status field is no longer "1".
                addBtn.setEnabled(false);
                addBtn.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
            } else {
                // Idle slot: the add button is the way into showAddDialog for this slot.
                addBtn.setEnabled(true);
                addBtn.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                infoText.setText(TextUtils.concat(s_s1));
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Returns the price of building type i as a decimal string. With isManager it returns the full
     * base cost, otherwise 73% of it truncated by long division. Example: 144215396 × 73 =
     * 10527723908, and dividing by 100 gives 105277239. An index outside 0..14 throws, is logged,
     * and the method returns the fixed string "999999999" instead.
     */
    public final String getCost(int i, boolean isManager) {
        try {
            // Assigning to long before the multiply keeps cost × 73 from overflowing int.
            long cost = baseCosts[i];
            if (isManager) {
                return String.valueOf(cost);
            } else {
                cost = (cost * (100 - 27)) / 100;
                return String.valueOf(cost);
            }
        } catch (Exception e) {
            GameUtils.logError(">>>> " + e.getMessage());
        }
        return "999999999";
    }

    /**
     * Builds the support dialog from the "insaat_insan" record. Fields 0 and 1 are the current
     * worker and material counts, fields 2 and 5 mark whether each offer is running, and fields 3
     * and 6 are the day values shown on a running offer's button. Prices and durations come from
     * fixed arrays and are handed to the two purchase listeners with the record as read when the
     * dialog opened.
     */
    public final void showSupportDialog() {
        Dialog dialog;
        TextView info, d1, d2;
        ImageView f1, f2;
        Button btn1, btn2;
        String[] fiyatlar;
        String[] guns;
        String asilData;

        try {
            String btnBika1;
            String btnBika2;
            String adamAdet;
            String hammaddeAdet;

            String tarih1;
            String tarih2;

            // Both listeners receive both arrays; index 0 is the price shown on btn1 and index 1
            // the price shown on btn2.
            fiyatlar = new String[]{"350000000", "200000000"};
            guns = new String[]{"40", "25"};

            dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_insan);
            dialog.setCancelable(true);
            // The transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            info = dialog.findViewById(R.id.cus_insaat_insan26113_info);
            d1 = dialog.findViewById(R.id.cus_insaat_insan26113_detay1);
            d2 = dialog.findViewById(R.id.cus_insaat_insan26113_detay2);

            f1 = dialog.findViewById(R.id.cus_insaat_insan26113_foto1);
            f2 = dialog.findViewById(R.id.cus_insaat_insan26113_foto2);

            btn1 = dialog.findViewById(R.id.cus_insaat_insan26113_btn1);
            btn2 = dialog.findViewById(R.id.cus_insaat_insan26113_btn2);

            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // The default record has eight zero fields, so indices 0 to 6 read below exist before
            // any support was bought.
            asilData = prefs.getString("insaat_insan", "0#0#0#0#0#0#0#0");

            adamAdet      = GameUtils.splitHash(asilData, 0);
            hammaddeAdet  = GameUtils.splitHash(asilData, 1);
            btnBika1      = GameUtils.splitHash(asilData, 2);
            btnBika2      = GameUtils.splitHash(asilData, 5);
            tarih1        = GameUtils.splitHash(asilData, 3);
            tarih2        = GameUtils.splitHash(asilData, 6);

            // Text and pictures sit in their own try block, so a missing string or image still
            // lets the button states below be set.
            try {
                SpannableString s1 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_insan3251_a1) + "\n", "#000000", .9f);
                SpannableString s2 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_insan3251_a2), "#000000", 0.9f);
                info.setText(TextUtils.concat(s1, s2));
                Glide.with(this).load(R.drawable.insaat_adam1).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(f1);
                Glide.with(this).load(R.drawable.insaat_adam2).apply(ImageOptions.defaultOptions()).error(R.drawable.resim_hata).into(f2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try {
                // Ortak tanımlar
                SpannableString s_tesMostik = GameUtils.makeColoredSpan(getResources().getString(R.string.tes_mos_k1), "#000000", .9f);
                SpannableString s_devam = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_insan3251_devam)+"...", "#004d33", .9f);
                SpannableString s_hazir = GameUtils.makeColoredSpan(getResources().getString(R.string.maden_hazir), "#633517", .9f);

                // Miktarlar
                SpannableString s_adamAdet = GameUtils.makeColoredSpan(GameUtils.formatThousands(adamAdet) + "x", "#00477e", .9f);
                SpannableString s_hammaddeAdet = GameUtils.makeColoredSpan(GameUtils.formatThousands(hammaddeAdet) + "x", "#00477e", .9f);

                SpannableString s_adam = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.insaat9152_insan3251_a3), "#000000", .9f);
                SpannableString s_hammadde = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.insaat9152_insan3251_a4), "#000000", .9f);

                // Günler
                SpannableString s_tarih1 = GameUtils.makeColoredSpan(tarih1 + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1.1f);
                SpannableString s_tarih2 = GameUtils.makeColoredSpan(tarih2 + " " + getResources().getString(R.string.sadece_gun), "#a02128", 1.1f);

                // Butonlar
                SpannableString s_bbb1 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_insan3251_b1), "#000000", .9f);
                SpannableString s_bbb2 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_insan3251_b2), "#000000", .9f);
                // The fixed price goes on a second line of the button label, after the offer's
                // name.
                SpannableString s_bbb3 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(fiyatlar[0]) + " " + currencySymbol, "#a02128", .9f);
                SpannableString s_bbb4 = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(fiyatlar[1]) + " " + currencySymbol, "#a02128", .9f);

                // A running offer ("1") gets a disabled, faded button showing its remaining days;
                // any other value leaves the button usable and shows its price. The detail text
                // switches between the running and ready labels the same way.
                if (btnBika1.equals("1")) {
                    btn1.setEnabled(false);
                    btn1.setAlpha(0.4f);
                    btn1.setText(TextUtils.concat(s_tarih1));
                    d1.setText(TextUtils.concat(s_tesMostik, s_devam, s_adam, s_adamAdet));
                } else {
                    btn1.setEnabled(true);
                    btn1.setAlpha(1f);
                    btn1.setText(TextUtils.concat(s_bbb1, s_bbb3));
                    d1.setText(TextUtils.concat(s_tesMostik, s_hazir, s_adam, s_adamAdet));
                }

                if (btnBika2.equals("1")) {
                    btn2.setEnabled(false);
                    btn2.setAlpha(0.4f);
                    btn2.setText(TextUtils.concat(s_tarih2));
                    d2.setText(TextUtils.concat(s_tesMostik, s_devam, s_hammadde, s_hammaddeAdet));
                } else {
                    btn2.setEnabled(true);
                    btn2.setAlpha(1f);
                    btn2.setText(TextUtils.concat(s_bbb2, s_bbb4));
                    d2.setText(TextUtils.concat(s_tesMostik, s_hazir, s_hammadde, s_hammaddeAdet));
                }

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
            // This return is needed: the dialog, buttons and data used below are only certainly
            // assigned when the block above finished, and Java's definite-assignment rule rejects
            // their use otherwise.
            return;
        }

        try {
            // The listeners receive the dialog and the record string as read when the dialog
            // opened, not a fresh read at click time.
            btn1.setOnClickListener(new InsaatPurchaseListener(this, fiyatlar, asilData, guns, dialog));
            btn2.setOnClickListener(new WorkerHireClickListener(this, fiyatlar, asilData, guns, dialog));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Sets up a full-screen window, applies the stored language, binds every view and click
     * target, fills the static info text, and then paints the dynamic state through refreshView.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView; Android throws if window features are
        // requested after content is added.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Dil ayarı
        SharedPreferences prefs_dil = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        // The language code from "oyun_ayar_dil", "en" when absent, becomes the Locale for this
        // activity's resources. It is applied before setContentView so the inflated layout and all
        // later getString calls use that language.
        Locale locale_dil = e_2.d(prefs_dil.getString("oyun_ayar_dil", "en"));
        Configuration config_dil = new Configuration();
        config_dil.locale = locale_dil;
        getBaseContext().getResources().updateConfiguration(config_dil, getBaseContext().getResources().getDisplayMetrics());

        setContentView(R.layout.activity_insaat);
        // If a view is missing, the null or cast failure stops the remaining bindings here. Later
        // steps that touch the unbound fields then throw into their own catch blocks and are only
        // logged.
        try {
                a_photo1 = (ImageView) findViewById(R.id.xml_insaat5174_foto1);
                a_photo2 = (ImageView) findViewById(R.id.xml_insaat5174_foto2);
                a_photo3 = (ImageView) findViewById(R.id.xml_insaat5174_foto3);
                a_photo4 = (ImageView) findViewById(R.id.xml_insaat5174_foto4);

                a_text_ust = (TextView) findViewById(R.id.xml_insaat5174_text_ust);
                a_text_info = (TextView) findViewById(R.id.xml_insaat5174_text_info);
                a_text_orta1 = (TextView) findViewById(R.id.xml_insaat5174_text_orta1);
                a_text_orta2 = (TextView) findViewById(R.id.xml_insaat5174_text_orta2);
                a_text_orta3 = (TextView) findViewById(R.id.xml_insaat5174_text_orta3);
                a_text_orta4 = (TextView) findViewById(R.id.xml_insaat5174_text_orta4);

                a_btn_geri = (ImageButton) findViewById(R.id.xml_insaat5174_btn_geri);
                a_btn_ekle1 = (ImageButton) findViewById(R.id.xml_insaat5174_btn_ekle1);
                a_btn_ekle2 = (ImageButton) findViewById(R.id.xml_insaat5174_btn_ekle2);
                a_btn_ekle3 = (ImageButton) findViewById(R.id.xml_insaat5174_btn_ekle3);
                a_btn_ekle4 = (ImageButton) findViewById(R.id.xml_insaat5174_btn_ekle4);

                a_btn_destek1 = (Button) findViewById(R.id.xml_insaat5174_btn_destek1);
                a_btn_destek2 = (Button) findViewById(R.id.xml_insaat5174_btn_destek2);

                // Every button routes to onClick, which tells them apart by view id.
                a_btn_geri.setOnClickListener(this);
                a_btn_ekle1.setOnClickListener(this);
                a_btn_ekle2.setOnClickListener(this);
                a_btn_ekle3.setOnClickListener(this);
                a_btn_ekle4.setOnClickListener(this);
                a_btn_destek1.setOnClickListener(this);
                a_btn_destek2.setOnClickListener(this);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Spannable parçalar
        try {
            SpannableString s1 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_info1) + "\n", "#000000", .9f);
            SpannableString s2 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_info2) + "\n", "#000000", .9f);
            SpannableString s3 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_info3) + "\n", "#000000", .9f);
            SpannableString s4 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_info4), "#000000", .9f);
            a_text_info.setText(TextUtils.concat(s1, s2, s3, s4));
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }

        // Called last so the header and all four slots show the stored state once the views exist.
        refreshView();
    }

    /**
     * Repaints the header from "insaat_gelir" and then all four slots, after reloading the
     * currency symbol. The income uses one colour and a signed format above zero, and another
     * colour with the plain format otherwise, so zero shows in the second style. A non-numeric
     * income throws into the shared catch and skips the slot updates as well.
     */
    public final void refreshView() {
        try {
            SharedPreferences oyunprefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

            // Oyuncu ::
            currencySymbol = oyunprefs.getString("oyuncu_sembol", "$");

            // Stored as a decimal string, read as "0" when absent.
            long insaat_gelir = Long.parseLong(oyunprefs.getString("insaat_gelir", "0"));
            SpannableString s_ad = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ad)+"\n", "#7b5141", .9f);
            SpannableString s_vergi = GameUtils.makeColoredSpan(getResources().getString(R.string.vergi_gunluk), "#000000", .9f);
            SpannableString s_gelir = null;
            if(insaat_gelir > 0) {
                s_gelir = GameUtils.makeColoredSpan(GameUtils.formatSignedThousands(String.valueOf(insaat_gelir)) + " " + currencySymbol, "#317f43", .9f);
            } else {
                s_gelir = GameUtils.makeColoredSpan(GameUtils.formatThousands(String.valueOf(insaat_gelir)) + " " + currencySymbol, "#a02128", .9f);
            }
            a_text_ust.setText(TextUtils.concat(s_ad, s_vergi, s_gelir));

            // Slot ids 1 to 4 select the records "insaat_durum1" to "insaat_durum4"; onClick
            // passes the same ids to showAddDialog.
            updateSlot(1, a_btn_ekle1, a_text_orta1, a_photo1);
            updateSlot(2, a_btn_ekle2, a_text_orta2, a_photo2);
            updateSlot(3, a_btn_ekle3, a_text_orta3, a_photo3);
            updateSlot(4, a_btn_ekle4, a_text_orta4, a_photo4);

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Starts a build in the slot given by index, using the spinner's current position as the
     * building type and type_id as the build kind. It assembles a 17-field record and computes the
     * new balance from "oyuncu_toplam_para". Only when that balance stays above zero does it save
     * the record and balance, repaint, and, for type_id 5, subtract the type's needs from the
     * support record. A balance that would reach zero or below gets a toast and nothing is
     * written.
     */
    public final void startBuild(Spinner spin, int index, int type_id) {
        try{
            int selectedObjectIndex = spin.getSelectedItemPosition();

            String building_index = String.valueOf(selectedObjectIndex);
            // Field 3 gets lookupLevel's value for the type and field 4 the result of
            // randomInRange(5, 8). updateSlot later prints field 3 for types 5 and 7 and field 4
            // otherwise.
            String level_index = String.valueOf(GameUtils.lookupLevel(selectedObjectIndex));
            String time_count = String.valueOf(GameUtils.randomInRange(5, 8));
            String salgi_bedeli;

            // Only type 5 pays the full base cost; every other type_id pays 73% of it through
            // getCost.
            boolean isManager = type_id == 5 ? true : false ;
            String build_times_codes = "1#" + type_id + "#" + building_index + "#" + level_index + "#"+ time_count + "#";
            salgi_bedeli = getCost(selectedObjectIndex, isManager);
            String income_guest = String.valueOf(GameUtils.lookupCost("5", selectedObjectIndex));
            String income_factory = String.valueOf(GameUtils.lookupCost("6", selectedObjectIndex));
            // The needs are also stored in the record, as fields 10 and 11.
            String guest_need = String.valueOf(workerNeeds[selectedObjectIndex]);
            String factory_need = String.valueOf(materialNeeds[selectedObjectIndex]);
            String additional_costs = "0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0";

            // Record layout by field: 0 status "1", 1 type_id, 2 building index, 3 level value, 4
            // random value, 5 cost, 6 the fixed 9, 7 and 8 the lookups for keys "5" and "6", 9 the
            // fixed 90, 10 and 11 the worker and material needs, then five zeroed dash groups.
            // Example for position 0 and type 5:
            // "1#5#0#<level>#<n>#144215396#9#...#17#22#0-0-0-0-0#...".
            String final_buildData = build_times_codes + salgi_bedeli + "#9#" + income_guest + "#" + income_factory + "#90#" + guest_need + "#" + factory_need + "#" + additional_costs;

            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            long currentBalance = Long.parseLong(prefs.getString("oyuncu_toplam_para", "0"));
            // Long arithmetic on both values; a non-numeric stored balance throws and the catch
            // leaves storage untouched.
            long finalBalance = currentBalance - Long.parseLong(salgi_bedeli);

            // Strict comparison: with a balance of 144215396 and a cost of 144215396 the result is
            // 0, and the build is refused.
            if (finalBalance > 0) {
                // Record and balance are written before refreshView so the repaint reads the new
                // values.
                savePreference("insaat_durum" + index, final_buildData);
                savePreference("oyuncu_toplam_para", String.valueOf(finalBalance));
                refreshView();

                // Example: 20 workers and 30 materials, minus position 0's needs of 17 and 22,
                // leave 3 and 8 in fields 0 and 1. The slot view does not read this record, so
                // running it after the repaint changes nothing on screen.
                if (isManager) {
                    String rawData = prefs.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                    String mevcut_insan_adet = GameUtils.splitHash(rawData, 0);
                    String mevcut_hammadde_adet = GameUtils.splitHash(rawData, 1);

                    long yeni_insan_adet = Long.parseLong(mevcut_insan_adet) - Long.parseLong(guest_need);
                    long yeni_hammadde_adet = Long.parseLong(mevcut_hammadde_adet) - Long.parseLong(factory_need);

                    // Fields 0 and 1 are rewritten in two passes, the second working on the string
                    // returned by the first.
                    String updatedData = GameUtils.replaceSplitItem(0, rawData, "#", String.valueOf(yeni_insan_adet));
                    updatedData = GameUtils.replaceSplitItem(1, updatedData, "#", String.valueOf(yeni_hammadde_adet));

                    savePreference("insaat_insan", updatedData);

                    // The confirmation picture matches the kind of build: the worker picture for
                    // type 5 and the material picture otherwise.
                    showMessage(getResources().getString(R.string.insaat9152_insan3251_basla1), R.drawable.insaat_kare);
                } else {
                    showMessage(getResources().getString(R.string.insaat9152_insan3251_basla2), R.drawable.insaat_kalem);
                }
            } else {
                // Not enough balance: only a toast is shown, and the record and balance stay as
                // they were.
                GameHelper messageDialog = new GameHelper(this);
                messageDialog.showMessageToast(getResources().getString(R.string.yetersiz_bakiye), false);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Shows a message with a picture through GameHelper; the int parameter carries a drawable id,
     * not an index.
     */
    public final void showMessage(String message, int index) {
        try {
            GameHelper dialog = new GameHelper(this);
            dialog.showErrorToast(index, message, false);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Writes one string into the preferences file. apply() updates the in-memory copy at once and
     * writes to disk in the background, so later reads in the same process, such as refreshView
     * right after startBuild, see the new value. Failures are only logged.
     */
    public final void savePreference(String key, String value) {
        try{
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Opens the dialog for filling the slot given by index. The spinner lists the fifteen building
     * types in the order of the cost and need arrays, and each selection recomputes both button
     * labels and the detail text. btn1 shows the full cost and is disabled when workers or
     * materials fall short, while btn2 shows 73% of the cost and its enabled state is never
     * changed here.
     */
    public final void showAddDialog(int index) {
        try {
            TextView info, orta;
            Button btn1, btn2;
            Spinner spin;
            // Same full-screen style, missing title and transparent background as the support
            // dialog.
            Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_insaat_ekle);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            info = dialog.findViewById(R.id.cus_insaat_ekle55862_info);
            orta = dialog.findViewById(R.id.cus_insaat_ekle55862_orta);
            spin = dialog.findViewById(R.id.cus_insaat_ekle55862_spin);
            btn1 = dialog.findViewById(R.id.cus_insaat_ekle55862_btn1);
            btn2 = dialog.findViewById(R.id.cus_insaat_ekle55862_btn2);

            try{
                SpannableString s1 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_ekle6277_info1) + "\n", "#000000", .9f);
                SpannableString s2 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_ekle6277_info2) + "\n", "#000000", .9f);
                SpannableString s3 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_ekle6277_info3) + "\n", "#000000", .9f);
                SpannableString s4 = GameUtils.makeColoredSpan("• " + getResources().getString(R.string.insaat9152_ekle6277_info4), "#000000", .9f);
                info.setText(TextUtils.concat(s1, s2, s3, s4));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            try{
                // Fifteen names, e1 to e15. Position p here is building index p in startBuild and
                // name e(p+1) in updateSlot, and it also indexes workerNeeds, materialNeeds and
                // baseCosts, so all of these lists must stay aligned.
                ArrayList<String> names = new ArrayList<>();
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e1));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e2));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e3));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e4));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e5));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e6));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e7));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e8));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e9));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e10));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e11));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e12));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e13));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e14));
                names.add(getResources().getString(R.string.insaat9152_ekle6277_e15));

                // The built-in dropdown item layout is given for the closed spinner, and the
                // custom layout replaces it for the open list.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names);
                adapter.setDropDownViewResource(R.layout.aps_spinner_gri);
                spin.setAdapter(adapter);

                // Everything shown is recomputed from the current support record on each
                // selection, so counts changed while the dialog is open show up on the next
                // selection.
                spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public final void onItemSelected(AdapterView<?> parent, View view, int selectedIndex, long id) {
                        // selectedIndex is the spinner position, 0 to 14.
                        String selectedName = names.get(selectedIndex);
                        // lookupLevel's value for this type is shown as a day count; it is the
                        // same value startBuild stores in field 3.
                        int buildingIndex = GameUtils.lookupLevel(selectedIndex);
                        int i = defaultIndex;
                        try {
                            int requiredWorkers = workerNeeds[selectedIndex];
                            int requiredMaterials = materialNeeds[selectedIndex];

                            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                            String rawData = prefs.getString("insaat_insan", "0#0#0#0#0#0#0#0");
                            String mevcut_insan_adet = GameUtils.splitHash(rawData, 0);
                            String mevcut_hammadde_adet = GameUtils.splitHash(rawData, 1);

                            // Counts how many of the two resources are short (0, 1 or 2), and any
                            // shortfall disables btn1. Example: 20 workers and 10 materials at
                            // position 0 (needs 17 and 22) give a count of 1.
                            int collectionCount = 0;
                            String insanColor, hammaddeColor;

                            // One colour when the held amount meets the need, another when it is
                            // short; the held/needed lines below reuse these colours.
                            if (Long.parseLong(mevcut_insan_adet) >= requiredWorkers) {
                                insanColor = "#317f43";
                            } else {
                                insanColor = "#a02128";
                                collectionCount++;
                            }

                            if (Long.parseLong(mevcut_hammadde_adet) >= requiredMaterials) {
                                hammaddeColor = "#317f43";
                            } else {
                                hammaddeColor = "#a02128";
                                collectionCount++;
                            }

                            try {
                                // Appended under btn1's price only when something is short.
                                SpannableString s_yetersiz = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.insaat9152_insan3251_yetersiz), "#a02128", 0.9f);

                                SpannableString s_sal = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_z2), "#000000", 0.9f);
                                SpannableString s_mam = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_z3), "#000000", 0.9f);

                                // btn1's price is the full base cost and btn2's the 73% cost; for
                                // position 0 these are 144215396 and 105277239.
                                String fakeAdam = getCost(selectedIndex, true);
                                SpannableString s_fakeAdam = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(fakeAdam) + " " + currencySymbol, "#a02128", 0.9f);
                                String fakeHammadde = getCost(selectedIndex, false);
                                SpannableString s_fakeHammadde = GameUtils.makeColoredSpan("\n" + GameUtils.formatNegativeThousands(fakeHammadde) + " " + currencySymbol, "#a02128", 0.9f);

                                CharSequence finalText = TextUtils.concat(s_sal, s_fakeAdam);
                                // Only btn1 depends on the stock check; btn2's enabled state is
                                // left as it is.
                                if (collectionCount > 0) {
                                    btn1.setEnabled(false);
                                    btn1.setAlpha(0.4f);
                                    finalText = TextUtils.concat(finalText, s_yetersiz);
                                } else {
                                    btn1.setEnabled(true);
                                    btn1.setAlpha(1f);
                                }

                                btn1.setText(finalText);
                                btn2.setText(TextUtils.concat(s_mam, s_fakeHammadde));
                            } catch (Exception e) {
                                GameUtils.logError(e.getMessage());
                            }

                            // The lookups for keys "5" and "6" match what startBuild stores in
                            // fields 7 and 8, here shown as signed amounts.
                            long salgi_bedeli = GameUtils.lookupCost("5", selectedIndex);
                            long income_factory = GameUtils.lookupCost("6", selectedIndex);
                            String fakeSal = GameUtils.formatSignedThousands(String.valueOf(salgi_bedeli));
                            String fakeMam = GameUtils.formatSignedThousands(String.valueOf(income_factory));

                            SpannableString s_k1 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_h1), "#000000", 0.9f);
                            SpannableString s_k2 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_h2), "#000000", 0.9f);
                            SpannableString s_k3 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_insan3251_gelir1), "#000000", 0.9f);
                            SpannableString s_k4 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_insan3251_gelir2), "#000000", 0.9f);
                            SpannableString s_k5 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_h4), "#000000", 0.9f);
                            SpannableString s_k6 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_h5), "#000000", 0.9f);

                            SpannableString s_d1 = GameUtils.makeColoredSpan(selectedName + "\n", "#154889", 0.9f);
                            SpannableString s_d2 = GameUtils.makeColoredSpan(buildingIndex + " " + getResources().getString(R.string.sadece_gun) + "\n\n", "#7b5141", 0.9f);
                            SpannableString s_d3 = GameUtils.makeColoredSpan(fakeSal + " " + currencySymbol + "\n", "#317f43", 0.9f);
                            SpannableString s_d4 = GameUtils.makeColoredSpan(fakeMam + " " + currencySymbol + "\n\n", "#317f43", 0.9f);
                            SpannableString s_d5 = GameUtils.makeColoredSpan(GameUtils.formatThousands(mevcut_insan_adet) + " / " + workerNeeds[selectedIndex] + "\n", insanColor, .9f);
                            SpannableString s_d6 = GameUtils.makeColoredSpan(GameUtils.formatThousands(mevcut_hammadde_adet) + " / " + materialNeeds[selectedIndex], hammaddeColor, .9f);
                            // Labels and values alternate: name, level days, the two looked-up
                            // amounts, then held/needed workers and materials.
                            orta.setText(TextUtils.concat(s_k1, s_d1, s_k2, s_d2, s_k3, s_d3, s_k4, s_d4, s_k5, s_d5, s_k6, s_d6));

                        } catch (Exception e) {
                            GameUtils.logError(e.getMessage());
                        }
                    }

                    @Override
                    public final void onNothingSelected(AdapterView<?> parent) {}
                });

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Both confirm buttons get the spinner itself rather than a chosen value, plus the
            // slot index and the dialog.
            btn1.setOnClickListener(new SpinnerConfirmListener(this, spin, index, dialog));
            btn2.setOnClickListener(new ConstructionClickListener(this, spin, index, dialog));

            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Lists how many of each of the fifteen building types are recorded in "insaat_adet", one
     * "name : countx" line per type in spinner order.
     */
    public final void showCountsDialog() {
        try {
            SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // The default has fifteen zero fields, so each index read below exists before anything
            // was counted.
            String data = prefs.getString("insaat_adet", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

            SpannableString d_line = GameUtils.makeColoredSpan(" : ", "#000000", .8f);
            SpannableString d_next = GameUtils.makeColoredSpan("\n", "#000000", .8f);
            SpannableString d_1 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e1), "#000000", .8f);
            SpannableString d_2 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e2), "#000000", .8f);
            SpannableString d_3 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e3), "#000000", .8f);
            SpannableString d_4 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e4), "#000000", .8f);
            SpannableString d_5 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e5), "#000000", .8f);
            SpannableString d_6 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e6), "#000000", .8f);
            SpannableString d_7 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e7), "#000000", .8f);
            SpannableString d_8 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e8), "#000000", .8f);
            SpannableString d_9 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e9), "#000000", .8f);
            SpannableString d_10 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e10), "#000000", .8f);
            SpannableString d_11 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e11), "#000000", .8f);
            SpannableString d_12 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e12), "#000000", .8f);
            SpannableString d_13 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e13), "#000000", .8f);
            SpannableString d_14 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e14), "#000000", .8f);
            SpannableString d_15 = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_ekle6277_e15), "#000000", .8f);

            SpannableString value1 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 0) + "x", "#154889", .8f);
            SpannableString value2 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 1) + "x", "#154889", .8f);
            SpannableString value3 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 2) + "x", "#154889", .8f);
            SpannableString value4 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 3) + "x", "#154889", .8f);
            SpannableString value5 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 4) + "x", "#154889", .8f);
            SpannableString value6 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 5) + "x", "#154889", .8f);
            SpannableString value7 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 6) + "x", "#154889", .8f);
            SpannableString value8 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 7) + "x", "#154889", .8f);
            SpannableString value9 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 8) + "x", "#154889", .8f);
            SpannableString value10 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 9) + "x", "#154889", .8f);
            SpannableString value11 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 10) + "x", "#154889", .8f);
            SpannableString value12 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 11) + "x", "#154889", .8f);
            SpannableString value13 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 12) + "x", "#154889", .8f);
            SpannableString value14 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 13) + "x", "#154889", .8f);
            SpannableString value15 = GameUtils.makeColoredSpan(GameUtils.splitHash(data, 14) + "x", "#154889", .8f);

            MessageDialogFactory dialog = new MessageDialogFactory(this, getResources());
            // The spans go in as one array in display order; the last value has no trailing
            // newline.
            dialog.showWhiteMessage(true, getResources().getString(R.string.insaat9152_destek2).toUpperCase(), new SpannableString[] {d_1, d_line, value1, d_next, d_2, d_line, value2, d_next, d_3, d_line, value3, d_next, d_4, d_line, value4, d_next, d_5, d_line, value5, d_next, d_6, d_line, value6, d_next, d_7, d_line, value7, d_next, d_8, d_line, value8, d_next, d_9, d_line, value9, d_next,
                    d_10, d_line, value10, d_next, d_11, d_line, value11, d_next, d_12, d_line, value12, d_next, d_13, d_line, value13, d_next, d_14, d_line, value14, d_next, d_15, d_line, value15
            }, R.drawable.insaat_kalem);
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Back, from the system or the on-screen back button, opens "Activity_oyun_ekran" through
     * launchActivity; super.onBackPressed is not called here.
     */
    @Override
    public final void onBackPressed() {
        try {
            GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_ekran");
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

    /**
     * Static, so the 500 ms guard is shared by every button except back and by every instance of
     * this activity. Example: an add tap at 1000 ms sets it, and a support tap at 1300 ms returns
     * without opening anything.
     */
    public static long lastClickTime;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back button has no click guard and goes straight to onBackPressed.
        if (id == R.id.xml_insaat5174_btn_geri) {
            try {
                onBackPressed();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (id == R.id.xml_insaat5174_btn_destek1) {
            try {
                // The timestamp is checked and updated before the dialog opens, so a quick double
                // tap opens only one dialog.
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showSupportDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (id == R.id.xml_insaat5174_btn_destek2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showCountsDialog();
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (id == R.id.xml_insaat5174_btn_ekle1) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                // Each add button passes its own slot number, which becomes the "insaat_durum" key
                // suffix.
                showAddDialog(1);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (id == R.id.xml_insaat5174_btn_ekle2) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAddDialog(2);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (id == R.id.xml_insaat5174_btn_ekle3) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAddDialog(3);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        } else if (id == R.id.xml_insaat5174_btn_ekle4) {
            try {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
                lastClickTime = SystemClock.elapsedRealtime();
                showAddDialog(4);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
        }
    }
}
