package com.valralor;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import app.listeners.CoinRewardClickListener;
import app.listeners.ActivityClickListener;
import listeners.GameUtils;
import listeners.ReportDialog;
import app.listeners.AttackClickListener;
import app.listeners.ProgressAnimationListener3;
import app.listeners.AttackClickListener2;
import app.listeners.AttackChoiceListener;
import app.listeners.DialogClickListener4;

import ui.BaseActivity;

/**
 * Game screen. Its dialog helpers read and write the "dat2854911639623" prefs, whose records are
 * '#'-separated fields.
 */
public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

  public ImageButton backButton2;
  public Button actionButton;
  /**
   * Incremented once per warning added in checkExtraWarnings.
   */
  public int eventCount = 0;
  public int pageIndex = 1;
  public String currencySymbol = "$";


  // Sekiz butonun hepsini varsayılan arka plana çekip seçili olanı vurgular
  public static void highlightSelectedButton(int selectedIndex, ImageButton[] buttons) {

    try {
      // buttons needs at least 8 entries. A selectedIndex outside 0..7 is caught after all buttons
      // are reset, leaving none highlighted.
      for (int k = 0; k < 8; k++) {
        buttons[k].setBackgroundResource(R.drawable.turuncu_selector);
      }
      buttons[selectedIndex].setBackgroundResource(R.drawable.turuncu_selector_secili);
    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

  }

  /**
   * Confirmation dialog showing a random amount between 20,000,000 and 40,000,000 for the named
   * country or alliance. The first button passes dialogTypeForLogic and that amount on.
   */
  public final void showCloseConfirmDialog(final String countryOrAllianceName, final int dialogTypeForLogic) {

    try {
    // Auto-continue is stopped before the modal dialog opens.
    stopAutoContinue();
    final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.custom_oyun_kapat_onay);
    // Back press and outside touches cannot close the dialog.
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    // assert runs only when assertions are enabled. Otherwise a null window fails on the next line
    // and the outer catch logs it.
    assert window != null;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView xml_ccxccBILGI = dialog.findViewById(R.id.xml_ccxccBILGI);
    Button xml_ccxccKAPAT1 = dialog.findViewById(R.id.xml_ccxccKAPAT1);
    Button xml_ccxccKAPAT2 = dialog.findViewById(R.id.xml_ccxccKAPAT2);
    // The amount is drawn once, so the text shown and the amount passed to CoinRewardClickListener
    // match.
    int randomGelir = GameUtils.randomInRange(20000000, 40000000);

    // If text building fails, the dialog still gets its listeners and is shown with the layout's
    // own text.
    try {
      SpannableString spannableGelir1 = GameUtils.makeColoredSpan(getResources().getString(R.string.anlasma_metin1).toUpperCase() + "\n", "#a6001a", 0.90f);
      SpannableString spannableGelir2 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_a1).replace("11111", countryOrAllianceName) + "\n", "#000000", 0.70f);
      SpannableString spannableGelir3 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_a2), "#000000", 0.70f);
      SpannableString spannableGelir4 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(randomGelir)) + " " + currencySymbol, "#004d33", 0.70f);
      SpannableString spannableGelir5 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_onay), "#000000", 0.80f);
      SpannableString spannableGelir6 = GameUtils.makeColoredSpan(getResources().getString(R.string.dostluk5967155724_red), "#000000", 0.80f);

      // Only the title is centred; the button texts in 5 and 6 get no alignment span.
      spannableGelir1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, spannableGelir1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableGelir2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableGelir2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableGelir3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableGelir3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableGelir4.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, spannableGelir4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      xml_ccxccBILGI.setText(TextUtils.concat(spannableGelir1, spannableGelir2, spannableGelir3, spannableGelir4));
      xml_ccxccKAPAT1.setText(TextUtils.concat(spannableGelir5));
      xml_ccxccKAPAT2.setText(TextUtils.concat(spannableGelir6));

    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

    xml_ccxccKAPAT1.setOnClickListener(new CoinRewardClickListener(
            dialogTypeForLogic,
            randomGelir,
            dialog,
            Activity_oyun_ekran.this));

    xml_ccxccKAPAT2.setOnClickListener(new ActivityClickListener(
            this,
            dialog,
            0));

    dialog.show();

  } catch (Exception e) {
    GameUtils.logError(e.getMessage());
  }

  }

  public final String getStarRating(String level) {

    try {
    // A null level throws in the switch and lands in the catch, so it gets the same yok_metin text
    // as an unknown level.
    switch (level) {
      case "1": return "★";
      case "2": return "★★";
      case "3": return "★★★";
      case "4": return "★★★★";
      case "5": return "★★★★★";
      default: break;
    }
    return getResources().getString(R.string.yok_metin);
  } catch (Exception e) {
    return getResources().getString(R.string.yok_metin);

    }

  }



  public static String randomizeValue(String level, String inputStr) {

    try {
      long baseValue = Long.parseLong(inputStr);
      long resultValue;

      // A roll above 27 raises the value. Levels "2" to "5" add a fixed 4, 6, 8 or 10 percent,
      // level "1" a random 1..4 and any other level 1..3.
      if (GameUtils.randomInRange(1,100) > 27)
      {
        // Artış yönü (level bazlı steps)
        int randomPercentUp;

        switch (level) {
          case "1":
            randomPercentUp = GameUtils.randomInRange(1,4);

            resultValue = GameUtils.addPercent(randomPercentUp, baseValue);
            break;

          case "2":
            resultValue = GameUtils.addPercent(4, baseValue);
            break;

          case "3":
            resultValue = GameUtils.addPercent(6, baseValue);
            break;

          case "4":
            resultValue = GameUtils.addPercent(8, baseValue);
            break;

          case "5":
            resultValue = GameUtils.addPercent(10, baseValue);
            break;

          default:
            randomPercentUp = GameUtils.randomInRange(1,3);

            resultValue = GameUtils.addPercent(randomPercentUp, baseValue);
            break;
        }
      } else {
        // %27 ihtimalle azaltma yönü
        int randomPercentDown = GameUtils.randomInRange(5,20);

        // The decrease removes 5 to 20 percent of the base.
        resultValue = baseValue - GameUtils.percentOf(randomPercentDown, baseValue);
      }

      return String.valueOf(resultValue);

    } catch (Exception e) {
      // A non-numeric inputStr, or a null level on the raising branch, returns "1000" regardless
      // of input.
      return "1000";
    }

  }

  /**
   * Dialog for buttonClickTypeForLogic 1 to 4, built around country infoTextData3 with current
   * values infoTextData1 and infoTextData2.
   */
  public final void showSingleConfirmDialog(
          final int dialogTypeForLogic,
          final String infoTextData3,
          final String infoTextData1,
          final String infoTextData2,
          final int buttonClickTypeForLogic) {

    try {
    stopAutoContinue();

    final Dialog dialog = new Dialog(Activity_oyun_ekran.this, R.style.Tema_Tam_Ekran);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(R.layout.custom_tek_onay_arayuz);
    dialog.setCancelable(false);
    Window window = dialog.getWindow();
    assert window != null;
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    TextView xml_ccxcaTXT1 = dialog.findViewById(R.id.tek1579577926_text_u1);
    TextView xml_ccxcaTXT2 = dialog.findViewById(R.id.tek1579577926_text_u2);
    ProgressBar xml_ccxcaBAR = dialog.findViewById(R.id.tek1579577926_cubuk);
    Button xml_ccxcaBUTON1 = dialog.findViewById(R.id.tek1579577926_btn1);
    Button xml_ccxcaBUTON2 = dialog.findViewById(R.id.tek1579577926_btn2);
    int countryCost = GameUtils.randomInRange(1000000, 5000000);
    // With a roll above 71 the whole current value is removed, so yeniOran1 ends at 0. Otherwise
    // 15 to 22 points are removed.
    int oran1 = GameUtils.randomInRange(1, 100) > 71 ? Integer.parseInt(infoTextData1) : GameUtils.randomInRange(15, 22);
    int oran2 = GameUtils.randomInRange(2, 5);
    // Both new values are clamped at 0. For example, infoTextData1 "18" minus 20 gives 0, not -2.
    // infoTextData1 and infoTextData2 must be integer strings for every button type; a parse
    // failure is caught below and no dialog appears.
    int yeniOran1 = Math.max(Integer.parseInt(infoTextData1) - oran1, 0);
    int yeniOran2 = Math.max(Integer.parseInt(infoTextData2) - oran2, 0);

    SpannableString parcal1 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info1), "#a6001a", 0.90f);
    SpannableString parcal2 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info2), "#a6001a", 0.90f);
    SpannableString parcal3 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info3), "#a6001a", 0.90f);
    SpannableString parcal4 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_info4), "#a6001a", 0.90f);

    SpannableString parcala1 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta1).replace("11111", infoTextData3), "#000000", 0.90f);
    SpannableString parcala2 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta2).replace("11111", infoTextData3), "#000000", 0.90f);
    SpannableString parcala3 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta3).replace("11111", infoTextData3), "#000000", 0.90f);
    SpannableString parcala4 = GameUtils.makeColoredSpan(getResources().getString(R.string.tek975261745_orta4).replace("11111", infoTextData3), "#000000", 0.90f);

    SpannableString parcalao1 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.ulkeler_bildirim5), "#000000", 0.90f);
    SpannableString parcalao2 = GameUtils.makeColoredSpan("%" + infoTextData1 + " > %" + yeniOran1, "#633517", 0.90f);
    SpannableString parcalao3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.bilim_b_number), "#000000", 0.90f);
    // Shows the current value beside the amount being removed, not the new value.
    SpannableString parcalao4 = GameUtils.makeColoredSpan(infoTextData2 + " / " + oran2, "#633517", 0.90f);

    SpannableString parcalao5 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.tek975261745_son_para), "#000000", 0.90f);
    SpannableString parcalao6 = GameUtils.makeColoredSpan("+" + GameUtils.formatThousands(String.valueOf(countryCost)) + " " + currencySymbol, "#004d33", 0.90f);

    // Only types 1 to 4 fill the texts. Any other type still shows the dialog with the layout's
    // text and passes the type to the listener.
    switch (buttonClickTypeForLogic) {
      case 1:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal1));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala1, parcalao1, parcalao2, parcalao5, parcalao6));
        break;

      case 2:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal2));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala2, parcalao5, parcalao6));
        break;

      case 3:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal3));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala3, parcalao5, parcalao6));
        break;

      case 4:
        xml_ccxcaTXT1.setText(TextUtils.concat(parcal4));
        xml_ccxcaTXT2.setText(TextUtils.concat(parcala4, parcalao3, parcalao4, parcalao5, parcalao6));
        break;

      default:
        break;
    }

    // The listener receives the same clamped values and countryCost that were shown, so what it
    // gets matches the text.
    xml_ccxcaBUTON1.setOnClickListener(new ProgressAnimationListener3(
            Activity_oyun_ekran.this,
            xml_ccxcaBAR,
            xml_ccxcaBUTON1,
            xml_ccxcaBUTON2,
            buttonClickTypeForLogic,
            dialogTypeForLogic,
            yeniOran1,
            countryCost,
            dialog,
            infoTextData3,
            yeniOran2
    ));

    xml_ccxcaBUTON2.setOnClickListener(new DialogClickListener4(
            2,
            dialog
    ));

    dialog.show();

    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

  }

  public final void checkExtraWarnings() {

    try {
    SharedPreferences sharedPrefsForWarnings = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
    String playerCash = sharedPrefsForWarnings.getString("oyuncu_toplam_para", "0");
    String playerHap = sharedPrefsForWarnings.getString("oyuncu_mutluluk", "0");
    String triple = getResources().getString(R.string.ekstra_dikkat) + " !!!";
    // Both values are parsed before either check, so a non-numeric value in either skips both
    // warnings.
    long playerCashInt = Long.parseLong(playerCash);
    long playerHapInt = Long.parseLong(playerHap);

      // Both limits are inclusive, and both warnings can fire in one call, each adding one to
      // eventCount. Missing keys read as "0", so a save without them triggers both.
      if (playerCashInt <= 500000) {
        final String statusMsg = triple + "\n" + getResources().getString(R.string.ekstra_ayar_msg1);
        addEvent(statusMsg, R.drawable.vektor_dikkat);
        eventCount++;
      }
      if (playerHapInt <= 40) {
        final String statusMsg = triple + "\n" + getResources().getString(R.string.ekstra_ayar_msg2);
        addEvent(statusMsg, R.drawable.vektor_dikkat);
        eventCount++;
      }

    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }

  }

  public final String getCountryValue(final String infoType, final String position) {

    try {
    SharedPreferences sharedPreferences = getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
    String infoPref = sharedPreferences.getString("oyunULKE" + position, "");
    assert infoPref != null;

      switch (infoType) {
        case "HEDEF":
          // Position "0" stands for the player. HEDEF gives the all-states label, and any other
          // type gives the player's own country name. Other positions return field 0 of that
          // country's record for every infoType.
          if (position.equals("0")) {
            return getResources().getString(R.string.bm610881_butun_devlet);
          } else {
            return GameUtils.splitHash(infoPref, 0);
          }

        default:
          if (position.equals("0")) {
            String pref = sharedPreferences.getString("oyuncu_ulke", "");
            assert pref != null;
            return pref;
          } else {
            return GameUtils.splitHash(infoPref, 0);
          }

      }
    } catch (Exception e) {
      // Any failure returns "-".
      return "-";
    }

  }

  // Yapay zeka ülkesinden rastgele saldırı: ya doğrudan nüfus kaybı raporu ya da karşılık seçme penceresi
  public final void checkEnemyAttack() {

    try {
        int randomForAttackStatus = GameUtils.randomInRange(1, 100);
        // A roll of 18 or less ends the check with no attack.
        if (randomForAttackStatus <= 18)
            return;

        SharedPreferences sharedPrefsForEnemyAttack = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
        String bmPref = sharedPrefsForEnemyAttack.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
        String bmPrefType = GameUtils.splitHash(bmPref, 0);
        String bmPrefValue = GameUtils.splitHash(bmPref, 2);
        // A bm_durum record with "DEVAM" in field 0 and "1" in field 2 suppresses the attack
        // popup. The default record starts with "YOK", so a missing key never blocks it.
        if (bmPrefType.equals("DEVAM") && bmPrefValue.equals("1")) {
            GameUtils.logError("Yapayzeka Sald\u0131r\u0131 Popup Engellendi.");
            return;
        }

        int randomForEnemyCoalition = GameUtils.randomInRange(1, 4);
        int randomForCountry = GameUtils.randomInRange(1, 100);
        String playerBarrackPower = sharedPrefsForEnemyAttack.getString("oyuncu_barinak", "0");
        String countryInfo = sharedPrefsForEnemyAttack.getString("oyunULKE" + randomForCountry, "");
        String randomCountryName = GameUtils.splitHash(countryInfo, 0);
        String temp_question = GameUtils.splitHash(countryInfo, 10);
        String temp_percent = GameUtils.splitHash(countryInfo, 13);
        String temp_status = GameUtils.splitHash(countryInfo, 17);
        // Only a country marked "YAPAYZEKA" in field 10 can attack, and only if its field 13 is
        // not "100" and its field 17 is "DURUM3". Any other draw, including an empty slot, skips
        // the attack for this call.
        if (!temp_question.equals("YAPAYZEKA") || temp_percent.equals("100") || !temp_status.equals("DURUM3"))
            return;

        new Activity_kurulus_ekran();
        String enemyCoalitionPower = GameUtils.splitHash(Activity_kurulus_ekran.getFoundationPref(this, 1), 4);
        // randomForEnemyCoalition 1..4 selects dash-separated entries 0..3, so field 4 of the
        // foundation record needs at least four entries. Otherwise the exception ends the method
        // with nothing shown.
        int enemySavunma = Integer.parseInt(GameUtils.splitDash(enemyCoalitionPower, randomForEnemyCoalition - 1));
        int playerSaldiriKucukSansiZarar = GameUtils.randomInRange(0, 3);

        // A defence value of 0 can never exceed the 0..3 roll, so it always takes the direct
        // population-loss path. Higher values open the response dialog more often.
        if (enemySavunma > playerSaldiriKucukSansiZarar) {

            try {

                stopAutoContinue();
                final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.custom_kurulus_olay_fuze);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                assert window != null;
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView xml_ccxcgTXT = dialog.findViewById(R.id.kurulus9572612_fuze_text);
                Button xml_ccxcgBUTON1 = dialog.findViewById(R.id.kurulus9572612_fuze_btn1);
                Button xml_ccxcgBUTON2 = dialog.findViewById(R.id.kurulus9572612_fuze_btn2);
                Button xml_ccxcgBUTON3 = dialog.findViewById(R.id.kurulus9572612_fuze_btn3);
                long playerBarrackPowerInt = Long.parseLong(playerBarrackPower);
                int randomUygunlukOrani = GameUtils.randomInRange(1, 40);

                // Button 3 is enabled only when barracks exceed a 1..40 roll, so a larger barracks
                // count makes it available more often. A non-numeric barracks value is caught
                // below and the dialog is never shown.
                if (playerBarrackPowerInt > randomUygunlukOrani) {
                    xml_ccxcgBUTON3.setEnabled(true);
                    xml_ccxcgBUTON3.setAlpha(1.0f);
                } else {
                    xml_ccxcgBUTON3.setEnabled(false);
                    xml_ccxcgBUTON3.setAlpha(0.4f);
                }

                try {
                    String stringTier1 = getResources().getString(R.string.kurulus2495725871_atak_a1).replace("11111", String.valueOf(GameUtils.randomInRange(1, 4)));
                    String stringTier2 = getResources().getString(R.string.kurulus2495725871_atak_a2).replace("11111", String.valueOf(GameUtils.randomInRange(1, 4)));
                    String stringTier3 = getResources().getString(R.string.kurulus2495725871_atak_a3).replace("11111", String.valueOf(GameUtils.randomInRange(1, 4)));
                    // Coalition 4 draws its number from 2..4 rather than 1..4.
                    String stringTier4 = getResources().getString(R.string.kurulus2495725871_atak_a4).replace("11111", String.valueOf(GameUtils.randomInRange(2, 4)));
                    SpannableString parcalaSonuc2 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.hava_fuze_k2), "#000000", 0.90f);
                    SpannableString parcalaSonuc3 = GameUtils.makeColoredSpan(randomCountryName, "#00477e", 0.90f);
                    SpannableString parcalaSonuc4 = GameUtils.makeColoredSpan("\n\n" + getResources().getString(R.string.kurulus2495725871_atak_a5), "#633517", 0.90f);
                    switch (randomForEnemyCoalition) {
                        case 1:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier1, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        case 2:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier2, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        case 3:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier3, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        case 4:
                            xml_ccxcgTXT.setText(TextUtils.concat(stringTier4, parcalaSonuc2, parcalaSonuc3, parcalaSonuc4));
                            break;
                        default:
                            break;
                    }

                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }

                xml_ccxcgBUTON1.setOnClickListener(new AttackClickListener2(
                        Activity_oyun_ekran.this,
                        randomForEnemyCoalition,
                        dialog));

                xml_ccxcgBUTON2.setOnClickListener(new AttackChoiceListener(
                        Activity_oyun_ekran.this,
                        randomForEnemyCoalition,
                        dialog));

                xml_ccxcgBUTON3.setOnClickListener(new AttackClickListener(
                        randomForEnemyCoalition,
                        1,
                        dialog,
                        Activity_oyun_ekran.this));

                dialog.show();

            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            return;
        } else {

            int randomHalkKaybi = GameUtils.randomInRange(3124, 35200);
            // Population is reduced and the screen refreshed before the report opens.
            adjustPreferenceValue("SIL", "oyuncu_toplam_nufus", String.valueOf(randomHalkKaybi));
            refreshScreen();
            SpannableString parcalaSonuc1 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_atak_ez1).replace("11111", randomCountryName), "#a6001a", 0.70f);
            SpannableString parcalaSonuc2 = GameUtils.makeColoredSpan(getResources().getString(R.string.kurulus2495725871_atak_ez2).replace("11111", randomCountryName), "#a6001a", 0.70f);
            SpannableString parcalaSonuc3 = GameUtils.makeColoredSpan("\n" + getResources().getString(R.string.kurulus2495725871_atak_ez3), "#000000", 0.70f);
            SpannableString parcalaSonuc4 = GameUtils.makeColoredSpan("\n\n" + getResources().getString(R.string.kaybet_nufus), "#000000", 0.70f);
            SpannableString parcalaSonuc5 = GameUtils.makeColoredSpan(GameUtils.formatNegativeThousands(String.valueOf(randomHalkKaybi)), "#a02128", 0.70f);
            stopAutoContinue();
            ReportDialog reportDialog = new ReportDialog(this, getResources());

            // Coalition 4 reports with the ez2 text and the plane image. Every other coalition
            // uses ez1 and the missile image.
            if (randomForEnemyCoalition == 4)
                reportDialog.showScrollableMessage(
                        false,
                        false,
                        getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[]{parcalaSonuc2, parcalaSonuc3, parcalaSonuc4, parcalaSonuc5},
                        R.drawable.savas_ucak);
            else
                reportDialog.showScrollableMessage(
                        false,
                        false,
                        getResources().getString(R.string.siber64118_rapor),
                        new SpannableString[]{parcalaSonuc1, parcalaSonuc3, parcalaSonuc4, parcalaSonuc5},
                        R.drawable.savas_fuze);

            return;
        }
    } catch (Exception e) {
      GameUtils.logError(e.getMessage());
    }
    }


    /**
     * Counts down the satellite and atmosphere effects stored as '#'-separated records. The
     * default records start with "0", so a missing key leaves both untouched.
     */
    public final void updateSatelliteAtmosphere() {

    try {
        SharedPreferences prefs = getSharedPreferences("dat2854911639623", MODE_PRIVATE);

        String player_uydu = prefs.getString("oyuncu_uydu", "0#0#0#0#0");
        String uydu_durum = GameUtils.splitHash(player_uydu, 0);
        String uydu_mutluluk_zarari = GameUtils.splitHash(player_uydu, 3);

        String player_atmosfer = prefs.getString("oyuncu_atmosfer", "0#0#0#0#0#0#0");
        String atmosfer_durum = GameUtils.splitHash(player_atmosfer, 0);
        String atmosfer_seviye = GameUtils.splitHash(player_atmosfer, 1);
        String atmosfer_dahil = GameUtils.splitHash(player_atmosfer, 2);
        String atmosfer_etkiledigi_ulke = GameUtils.splitHash(player_atmosfer, 3);
        String atmosfer_mutluluk_azalma_oran = GameUtils.splitHash(player_atmosfer, 4);
        String atmosfer_askerlik_azalma_tur = GameUtils.splitHash(player_atmosfer, 6);

        // Satellite and atmosphere updates sit in separate try blocks, so a bad satellite record
        // does not stop the atmosphere update.
        try {
            // An active satellite lowers its field 3 by one step on every call.
            if (uydu_durum.equals("1")) {
                String yeniUydu = GameUtils.replaceSplitItem(3, player_uydu, "#", GameUtils.decrementValue(uydu_mutluluk_zarari));
                saveSetting("oyuncu_uydu", yeniUydu);
            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

        try {
            // The atmosphere record changes only while field 0 is "1" and the level is at least
            // 600. Below that nothing is saved.
            if (atmosfer_durum.equals("1"))
                if (Integer.parseInt(atmosfer_seviye) >= 600) {
                    String yeniAtmosfer = GameUtils.replaceSplitItem(6, player_atmosfer, "#", GameUtils.decrementValue(atmosfer_askerlik_azalma_tur));

                    if (atmosfer_dahil.equals("1")) {
                        triggerCountryEvent(atmosfer_etkiledigi_ulke);
                        String yeniAtmosferOran = GameUtils.decrementValue(atmosfer_mutluluk_azalma_oran);

                        // When the happiness rate counts down to "0", fields 2 to 5 are reset to 0
                        // and field 6 restarts at 7..15, replacing the decrement made above.
                        // Otherwise only field 4 takes the new rate.
                        if (yeniAtmosferOran.equals("0"))
                            yeniAtmosfer = GameUtils.replaceSplitItem(6, GameUtils.replaceSplitItem(5, GameUtils.replaceSplitItem(4, GameUtils.replaceSplitItem(3, GameUtils.replaceSplitItem(2, yeniAtmosfer, "#", "0"), "#", "0"), "#", "0"), "#", "0"), "#", String.valueOf(GameUtils.randomInRange(7, 15)));
                        else
                            yeniAtmosfer = GameUtils.replaceSplitItem(4, yeniAtmosfer, "#", yeniAtmosferOran);
                    }

                    saveSetting("oyuncu_atmosfer", yeniAtmosfer);

            }
        } catch (Exception e) { GameUtils.logError(e.getMessage()); }

    } catch (Exception e) { GameUtils.logError(e.getMessage()); }

    }
}
