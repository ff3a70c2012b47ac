package com.valralor;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.ConfirmClickListener;
import app.listeners.DialogDelayListener;
import app.listeners.DialogOpenClickListener;
import app.listeners.DismissDialogClickListener2;
import app.listeners.DismissNavigateClickListener;
import app.listeners.GameHelper;
import app.listeners.GameUtils;
import app.listeners.InvestClickListener;
import app.listeners.MessageDialogFactory;
import app.listeners.SportsClickListener;
import app.listeners.ThrottledDialogClickListener;
import app.listeners.VideoRewardTask;

import ui.BaseActivity;

import ads.AdBanner;

import java.util.ArrayList;
import java.util.Objects;

public class Activity_oyun_ekran extends BaseActivity implements View.OnClickListener {

    public String para_birimi="$";

    public AdBanner adBanner;

    public ImageButton firstScreenButton;
    public ImageButton secondScreenButton;
    public ImageButton thirdScreenButton;
    public ImageButton fourthScreenButton;

    public Handler uiHandler;

    public int clickCount = 0;
    public int autoCounter = 0;

    /**
     * A raw list whose elements are read as Integer ids. triggerRandomEvent always consumes it
     * from the front.
     */
    public final ArrayList aiCandidateIds = new ArrayList();

    //çift tıklama önleme
    public static long lastActionTime=0;

    /**
     * Opens the tender dialog for one unit's construction record. The record is stored as '#'
     * fields: 2 is the target and 5 is the cost. Fields 12..16 each hold one offer as five '-'
     * fields, and an offer exists when its first '-' field is "1".
     */
    public final void showConstructionTender(int unitId) {
        try {
            stopAutoContinue();
            final Dialog dialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView or
            // the call fails.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.custom_insaat_ihale);
            dialog.setCancelable(false);
            // A transparent window background lets only the layout's own shape show around the
            // full-screen theme.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            LinearLayout layout1 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas1);
            LinearLayout layout2 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas2);
            LinearLayout layout3 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas3);
            LinearLayout layout4 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas4);
            LinearLayout layout5 = (LinearLayout) dialog.findViewById(R.id.cus_insaat_ih3276_canvas5);
            TextView textInfo = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_info);
            TextView txtOffer1 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta1);
            TextView txtOffer2 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta2);
            TextView txtOffer3 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta3);
            TextView txtOffer4 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta4);
            TextView txtOffer5 = (TextView) dialog.findViewById(R.id.cus_insaat_ih3276_orta5);
            ImageButton btnClose = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_kapat);
            ImageButton btnOffer1 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn1);
            ImageButton btnOffer2 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn2);
            ImageButton btnOffer3 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn3);
            ImageButton btnOffer4 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn4);
            ImageButton btnOffer5 = (ImageButton) dialog.findViewById(R.id.cus_insaat_ih3276_btn5);

            //-----------------------------------DATA KAYNAĞINI EKLE
            SharedPreferences verikaydi = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            // The default has 17 '#' fields: twelve single zeros for fields 0..11, then five
            // zeroed offer groups for 12..16. Fields 12..16 therefore always exist, even for a
            // unit that was never saved.
            String constructionData = verikaydi.getString("insaat_durum" + unitId, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String target = GameUtils.splitHash(constructionData, 2);
            String cost = GameUtils.splitHash(constructionData, 5);
            String offerSource1 = GameUtils.splitHash(constructionData, 12);
            String offerSource2 = GameUtils.splitHash(constructionData, 13);
            String offerSource3 = GameUtils.splitHash(constructionData, 14);
            String offerSource4 = GameUtils.splitHash(constructionData, 15);
            String offerSource5 = GameUtils.splitHash(constructionData, 16);

            //----------------------------------- MÜLKÜN DURUM DEĞERİNİ DEĞİŞTİR
            try {
                // The status moves to "8" and is saved before the offers are checked. So it
                // changes even when no offers exist or the user closes the dialog without
                // choosing.
                constructionData = GameUtils.replaceSplitItem(1, constructionData, "#", "8"); //inşaat durum 8 olur
                // shared preference parametreyi güncelle
                saveSetting("insaat_durum" + unitId, constructionData);
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            //----------------------------------- EKSTRA TEKLİFLERİ EKLE
            try {
                //gelen değere göre teklif ekle
                int status1 = 0;
                if (GameUtils.splitDash(offerSource1, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource2, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource3, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource4, 0).equals("1")) {
                    status1 += 1;
                }
                if (GameUtils.splitDash(offerSource5, 0).equals("1")) {
                    status1 += 1;
                }
                if (status1 > 0) { //teklif varsa
                    String txt1 = getResources().getString(R.string.insaat9152_ekle6277_h1);
                    CharSequence[] charSequences = new CharSequence[3];
                    charSequences[0] = GameUtils.makeColoredSpan(txt1, "#000000", 1f);
                    // The target picks a string resource by name, shifted by one. For example,
                    // target "0" gives "insaat9152_ekle6277_e1". A non-numeric target throws here,
                    // and the inner catch leaves the info text unset with all rows visible and
                    // enabled.
                    charSequences[1] = GameUtils.makeColoredSpan(getStringByName("insaat9152_ekle6277_e" + (Integer.parseInt(target) + 1)) + "\n\n", "#154889", 1f);
                    // "11111" in the resource text is a placeholder for the offer count. Three
                    // offers display as "3".
                    charSequences[2] = GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_teklif_liste1).replace("11111", String.valueOf(status1)), "#633517", 1f);
                    textInfo.setText(TextUtils.concat(charSequences));
                    showBuildingInfo(layout1, txtOffer1, offerSource1);
                    showBuildingInfo(layout2, txtOffer2, offerSource2);
                    showBuildingInfo(layout3, txtOffer3, offerSource3);
                    showBuildingInfo(layout4, txtOffer4, offerSource4);
                    showBuildingInfo(layout5, txtOffer5, offerSource5);

                } else { //teklif yoksa
                    textInfo.setText(TextUtils.concat(GameUtils.makeColoredSpan(getResources().getString(R.string.insaat9152_teklif_liste2), "#a02128", 1f)));
                    // With no offers, the buttons are disabled and the rows are hidden. The
                    // listeners below are still attached, but disabled buttons do not deliver
                    // clicks.
                    btnOffer1.setEnabled(false);
                    btnOffer2.setEnabled(false);
                    btnOffer3.setEnabled(false);
                    btnOffer4.setEnabled(false);
                    btnOffer5.setEnabled(false);
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.GONE);
                    layout3.setVisibility(View.GONE);
                    layout4.setVisibility(View.GONE);
                    layout5.setVisibility(View.GONE);


                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

            //----------------------------------- BUTON FONKSİYONLARI

            btnClose.setOnClickListener(new InvestClickListener(unitId, dialog, this, cost));
            // Each offer slot has its own listener class, so which '#' field a slot passes to
            // acceptOffer is decided inside that class.
            btnOffer1.setOnClickListener(new DialogOpenClickListener(this, dialog, unitId));
            btnOffer2.setOnClickListener(new DialogDelayListener(this, dialog, unitId));
            btnOffer3.setOnClickListener(new ConfirmClickListener(this, dialog, unitId));
            btnOffer4.setOnClickListener(new SportsClickListener(this, dialog, unitId));
            btnOffer5.setOnClickListener(new ThrottledDialogClickListener(this, dialog, unitId));

            dialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Süren siber olayın süresini azaltır, yoksa rastgele yeni bir siber olay üretir
     */
    public final void triggerRandomEvent(String keyId, String eventData) {
        try {
            String isTrue = GameUtils.splitHash(eventData, 0);
            String timeEvent = GameUtils.splitHash(eventData, 6);
            if (isTrue.equals("1")) {
                String timeCurrent = GameUtils.decrementClamped(timeEvent);
                if (timeCurrent.equals("0")) {
                    saveSetting(keyId, "0#0#0#0#0#0#0");
                } else {
                    eventData = GameUtils.replaceSplitItem(6, eventData, "#", timeCurrent);
                    saveSetting(keyId, eventData);
                }
            } else {
                // Only values above 127 in the 1..130 range start an event, so most calls leave
                // the saved data untouched. An event also needs at least one AI candidate queued.
                int rndFuoose = GameUtils.randomInRange(1, 130);
                if (rndFuoose > 127 && aiCandidateIds.size() > 0) {
                    int typeNum = GameUtils.randomInRange(0, 1);
                    // The first candidate is read as an Integer and then removed, so each queued
                    // id becomes the target of at most one event. Any other element type throws
                    // and is logged by the outer catch.
                    int unit = ((Integer) aiCandidateIds.get(0)).intValue();
                    int tech = GameUtils.randomInRange(0, 5);
                    int risk = GameUtils.randomInRange(10, 90);
                    int cost = GameUtils.randomInRange(20000, 100000);
                    int time1 = GameUtils.randomInRange(3, 7);
                    aiCandidateIds.remove(0);
                    // The saved layout matches the seven fields read at the top. Time is written
                    // last into field 6, so the next call counts down from 3..7.
                    saveSetting(keyId, "1#" + typeNum + "#" + unit + "#" + tech + "#" + risk + "#" + cost + "#" + time1);
                    String title = getResources().getString(R.string.ekstra_dikkat) + " !!!";
                    String msgSiber = title + "\n" + getResources().getString(R.string.siber_zep_analiz_h8) + "...";

                    addEvent(msgSiber, R.drawable.savunma_e1);

                    // The event is always logged through addEvent. The blocking warning dialog
                    // only opens when the roll is above 32, which is about two thirds of the time.
                    int rndBot = GameUtils.randomInRange(1, 100);

                    if (rndBot > 32) {

                        //bildiri göster
                        showCyberWarning();

                    }


                }

            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Copies one tender offer into the construction record. offerIndex is the '#' field that holds
     * the offer; showConstructionTender reads offers from fields 12..16. Inside an offer, the '-'
     * fields 1..4 are status, day, cost and percent.
     */
    public final void acceptOffer(Dialog dialog, int unitId, int offerIndex) {
        try {
            SharedPreferences preferences = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
            String constructionState = preferences.getString("insaat_durum" + unitId, "0#0#0#0#0#0#0#0#0#0#0#0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0#0-0-0-0-0");
            String offerDetails = GameUtils.splitHash(constructionState, offerIndex);
            String status = GameUtils.splitDash(offerDetails, 1);
            String day = GameUtils.splitDash(offerDetails, 2);
            String cost = GameUtils.splitDash(offerDetails, 3);
            String percent = GameUtils.splitDash(offerDetails, 4);
            // Field 1 becomes "7", cost goes to 3, status to 6, percent to 8 and day to 9, and
            // field 0 is set to "1". Nothing is saved until every replacement succeeds. If any
            // step throws, the old record stays and the dialog stays open.
            constructionState = GameUtils.replaceSplitItem(1, constructionState, "#", "7");
            constructionState = GameUtils.replaceSplitItem(3, constructionState, "#", cost);
            constructionState = GameUtils.replaceSplitItem(6, constructionState, "#", status);
            constructionState = GameUtils.replaceSplitItem(8, constructionState, "#", percent);
            constructionState = GameUtils.replaceSplitItem(9, constructionState, "#", day);
            String finalConstructionState = GameUtils.replaceSplitItem(0, constructionState, "#", "1");
            saveSetting("insaat_durum" + unitId, finalConstructionState);
            showPopup(getResources().getString(R.string.insaat9152_teklif_kabul), R.drawable.insaat_ortak);
            dialog.dismiss();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * The warning cannot be cancelled with back or an outside tap, so only its two buttons close
     * it.
     */
    public final void showCyberWarning() {
        try {
            stopAutoContinue();
            final Dialog warningDialog = new Dialog(this, R.style.Tema_Tam_Ekran);
            warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            warningDialog.setContentView(R.layout.custom_siber45_bildirim);
            warningDialog.setCancelable(false);
            // requireNonNull throws when the dialog has no window. The outer catch then logs it
            // and the dialog is never shown.
            Objects.requireNonNull(warningDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0x00000000));
            TextView attackInfo = (TextView) warningDialog.findViewById(R.id.siber57122_text_orta);
            Button defendButton = (Button) warningDialog.findViewById(R.id.siber57122_b1);
            Button cancelButton = (Button) warningDialog.findViewById(R.id.siber57122_b2);
            // Text errors are caught on their own, so the dialog still opens with working buttons
            // even if the message fails.
            try {
                String message1 = getResources().getString(R.string.siber_zep_analiz_h8) + "...\n";
                String message2 = getResources().getString(R.string.hapis613386_isyan_sep7);
                CharSequence[] messages = new CharSequence[2];
                messages[0] = GameUtils.makeColoredSpan(message1, "#a02128", 0.9f);
                messages[1] = GameUtils.makeColoredSpan(message2, "#a02128", 0.9f);
                attackInfo.setText(TextUtils.concat(messages));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }
            defendButton.setOnClickListener(new DismissNavigateClickListener(this, warningDialog, 1));
            cancelButton.setOnClickListener(new DismissDialogClickListener2(warningDialog, 2));
            warningDialog.show();
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }

    /**
     * Back never finishes this screen directly. It always opens the pause menu instead.
     */
    @Override
    public final void onBackPressed() {
        showPauseMenu();
    }

    // --- TIKLAMA OLAYLARI ---

    /**
     * @noinspection IfCanBeSwitch
     */
    @Override
    public void onClick(View view) {
        // Auto-continue is stopped on every click, including taps that the 400 ms guard rejects
        // next.
        stopAutoContinue();

        // When bm_durum has never been saved, its default starts with "YOK", so this block never
        // applies to a fresh game.
        if (view.getId() == R.id.xml_oyunekranBIRIMAL) {
            // ÇİFT TIKLAMA ENGELLEME KONTROLÜ
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            // lastActionTime is static, so the 400 ms window is shared by every instance of this
            // screen and across all buttons. A quick tap on a second button is also ignored.
            lastActionTime = SystemClock.elapsedRealtime();

            try {
                SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                String bmData = sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bmStatus = GameUtils.splitHash(bmData, 0);
                String bmCurrentStep = GameUtils.splitHash(bmData, 2);

                // BM KARAR ENGELİ VARSA (STATUS="DEVAM" ve STEP="2")
                if (bmStatus.equals("DEVAM") && bmCurrentStep.equals("2")) {
                    // Mesaj kutusunu göster
                    SpannableString blockerMessage = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);

                    new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{blockerMessage}, R.drawable.bm_kilit);

                    return;
                }
                // Engel yoksa Activity_ekle sayfasına git
                GameUtils.launchActivity(this, getPackageName(), "Activity_ekle");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }

        } else if (view.getId() == R.id.xml_oyunekranEKONOMI) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showEconomyDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranARASTIRMA) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_tekno_sayfa");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranHUKUMET) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showStateDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranGUVENLIK) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showSecurityDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranMAGAZA) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                Intent intent = new Intent(Activity_oyun_ekran.this, Activity_market.class);
                intent.putExtra("sayfa_durum", "MENU");
                // With FLAG_ACTIVITY_CLEAR_TOP, an existing market activity in the task is brought
                // forward and the activities above it are closed. Otherwise a new one starts.
                // overridePendingTransition(0, 0) turns off the switch animation.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranVERSIYONPRE) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try { new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showPremiumDialog(); } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranULKELER) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showUnitPopup();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranAJANMERKEZ) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                SharedPreferences sp = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                String techData = sp.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                String bmData = sp.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
                String bmStatus = GameUtils.splitHash(bmData, 0);
                String bmCurrentStep = GameUtils.splitHash(bmData, 2);

                // The same block as the add-unit button, but it applies at step "3". Without the
                // block, the spy screen still needs field 0 of teknik_seviye2 to be "1".
                if (bmStatus.equals("DEVAM") && bmCurrentStep.equals("3")) {
                    SpannableString blockerMessage = GameUtils.makeColoredSpan(getResources().getString(R.string.bm610881_karar_engel), "#a02128", 0.7f);

                    new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showScrollableMessage(true, false, getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{blockerMessage}, R.drawable.bm_kilit);
                    return;
                }

                if (GameUtils.splitHash(techData, 0).equals("1")) {
                    GameUtils.launchActivity(this, getPackageName(), "Activity_casus_ekle");
                } else {
                    showTechInfo(getResources().getString(R.string.teknik_az_casus1));
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranVIDEO) {
            if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
            lastActionTime = SystemClock.elapsedRealtime();
            try {
                // While no ad banner has been created, a toast asks the user to wait instead of
                // starting a reward video.
                if (adBanner != null) adBanner.show(this, new VideoRewardTask(this)); else
                    new GameHelper(this).showMessageToast(getResources().getString(R.string.video_bekle) + "...", false);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranDEVLET1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                // These screens open only when the first tier entry equals "PREMIUM". Any other
                // value shows the premium dialog instead.
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    try { GameUtils.launchActivity(this, getPackageName(), "Activity_kurulus_ekran"); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                } else {
                    try { new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showPremiumDialog(); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranDEVLET2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                if (GameUtils.TIERS[0].equals("PREMIUM")) {
                    try { GameUtils.launchActivity(this, getPackageName(), "Activity_bm"); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                } else {
                    try { new MessageDialogFactory(Activity_oyun_ekran.this, getResources()).showPremiumDialog(); } catch (Exception ex) {
                        GameUtils.logError(ex.getMessage());
                    }
                }
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranRAPORLAR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_istatistik");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranPUANLAR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_puan_durumu");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranGOREVLER) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_gorev");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranAYARLAR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showPauseMenu();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranHBR) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showWorldNewsDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranWORLD) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                GameUtils.launchActivity(this, getPackageName(), "Activity_oyun_harita");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        } else if (view.getId() == R.id.xml_oyunekranIZINLER) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) return;
                lastActionTime = SystemClock.elapsedRealtime();
                showResourceInfoDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
        }

    }

    /**
     * Auto-continue is stopped whenever the screen leaves the foreground, as well as on each click
     * and before each blocking dialog.
     */
    @Override
    public final void onPause() {
        super.onPause();
        stopAutoContinue();
    }

}
