package com.valralor;

import android.content.SharedPreferences;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;
import android.widget.ImageButton;
import app.listeners.GameUtils;
import app.listeners.ReportDialog;

import ui.BaseActivity;

/**
 * Screen whose action, agent and building buttons are enabled or locked from state saved in
 * SharedPreferences.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener {

    public ImageButton agentButton1;
    public ImageButton agentButton2;
    public ImageButton agentButton3;
    public ImageButton agentButton4;
    public ImageButton actionButton1;
    public ImageButton actionButton2;
    public ImageButton actionButton3;
    public ImageButton actionButton4;
    public ImageButton buildingButton;
    public String acquireTag ="AL";
    public String soldierTag = "ASKER";
    public static long lastActionTime = 0;

    public final void showTechInfo(String raporTeknoloji) {
        try {
            SpannableString infoText1 = GameUtils.makeColoredSpan(getResources().getString(R.string.teknik_sayfa_e3)+" !!!\n\n", "#a02128", 1.1f);
            SpannableString infoText2 =GameUtils.makeColoredSpan(getResources().getString(R.string.teknik_sayfa_e4), "#000000", 0.9f);
            SpannableString infoText3 =GameUtils.makeColoredSpan(raporTeknoloji, "#a02128", 0.9f);
            // Only the title is centred. EXCLUSIVE_EXCLUSIVE keeps later insertions at either edge
            // outside the span.
            infoText1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, infoText1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ReportDialog dialog = new ReportDialog(this, getResources());
            dialog.showScrollableMessage(true,false,getResources().getString(R.string.teknoloji), new SpannableString[]{infoText1,infoText2,infoText3}, R.drawable.tekno_foto_info);
        } catch (Exception e) {
            // If anything fails, only the message is logged and no dialog appears.
            GameUtils.logError(e.getMessage());
        }
    }

    // Turns a rating "1".."5" into that many stars; anything else gives the "none" text.
    public final String starRatingText(String star) {
        String result;
        try {
            // A null rating throws NullPointerException in the string switch, and the catch
            // returns the "none" text as well.
            switch (star) {
                case "1":
                    result = "★";
                    break;
                case "2":
                    result = "★★";
                    break;
                case "3":
                    result = "★★★";
                    break;
                case "4":
                    result = "★★★★";
                    break;
                case "5":
                    result = "★★★★★";
                    break;
                default:
                    result = getResources().getString(R.string.yok_metin);
                    break;
            }
            return result;
        } catch (Exception e) {
            return getResources().getString(R.string.yok_metin);
        }
    }

    /**
     * Sets enabled state, alpha (1 or 0.4) and icon for every button from the stored build status
     * and permission flags. Call it again whenever those values change.
     */
    public final void refreshButtonStates() {
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences databaseCtrl = getSharedPreferences("dat2854911639623", 0);
            String dataIzinSuikast = databaseCtrl.getString("sys_izin_suikast", "0");
            String dataBuildProcessDurum = databaseCtrl.getString("bm_durum", "YOK#0#0#0#0#0#0#0");
            // With the default "YOK#0#0#0#0#0#0#0", field 0 is "YOK" and field 2 is "0", so no
            // build is recorded and neither lock branch fires.
            String splitTextDurum = GameUtils.splitHash(dataBuildProcessDurum,0);
            String splitTextTime = GameUtils.splitHash(dataBuildProcessDurum,2);

            // While a build of type "1" is running these buttons stay locked
            if (splitTextDurum.equals("DEVAM") && splitTextTime.equals("1")) {
                setButtonState(actionButton1,false,0.4f, R.drawable.bm_kilit);
                setButtonState(actionButton2,false,0.4f, R.drawable.bm_kilit);
                setButtonState(actionButton3,false,0.4f, R.drawable.bm_kilit);
                setButtonState(actionButton4,false,0.4f, R.drawable.bm_kilit);
            } else {
                // Permissions are read only when the action buttons are not locked by a running
                // build.
                String dataIzinSiber = databaseCtrl.getString("sys_izin_siber", "0");
                String dataIzinBalistik = databaseCtrl.getString("sys_izin_balistik", "0");
                String dataIzinUcak = databaseCtrl.getString("sys_izin_ucak", "0");
                String dataIzinKara = databaseCtrl.getString("sys_izin_kara", "0");

                // A permission value above 0 disables its button and 0 or below enables it. A
                // non-numeric value throws, and the catch then skips every later step, so the
                // agent and building buttons keep their previous state.
                if (Integer.parseInt(dataIzinSiber) <= 0) {
                    setButtonState(actionButton1,true,1f, R.drawable.savas_siber);
                } else {
                    setButtonState(actionButton1,false,0.4f, R.drawable.savas_siber);
                }

                if (Integer.parseInt(dataIzinBalistik) <= 0) {
                    setButtonState(actionButton2,true,1f, R.drawable.savas_roket_tank);
                } else {
                    setButtonState(actionButton2,false,0.4f, R.drawable.savas_roket_tank);
                }

                if (Integer.parseInt(dataIzinUcak) <= 0) {
                    setButtonState(actionButton3,true,1f, R.drawable.savas_ucak);
                } else {
                    setButtonState(actionButton3,false,0.4f, R.drawable.savas_ucak);
                }

                if (Integer.parseInt(dataIzinKara) <= 0) {
                    setButtonState(actionButton4,true,1f, R.drawable.savas_tank);
                } else {
                    setButtonState(actionButton4,false,0.4f, R.drawable.savas_tank);
                }
            }

            // While a build of type "3" is running these buttons stay locked
            if (splitTextDurum.equals("DEVAM") && splitTextTime.equals("3")) {
                setButtonState(agentButton1, false, 0.4f, R.drawable.bm_kilit);
                setButtonState(agentButton2, false, 0.4f, R.drawable.bm_kilit);
                setButtonState(agentButton3, false, 0.4f, R.drawable.bm_kilit);
                setButtonState(agentButton4, false, 0.4f, R.drawable.bm_kilit);
            } else {
                setButtonState(agentButton1, true, 1f, R.drawable.data_frame1);
                setButtonState(agentButton2, true, 1f, R.drawable.data_frame2);
                setButtonState(agentButton3, true, 1f, R.drawable.data_frame3);
                setButtonState(agentButton4, true, 1f, R.drawable.data_frame4);
            }

           // MURDER BUTTON
            if (Integer.parseInt(dataIzinSuikast) <= 0) {
                setButtonState(buildingButton, true, 1f, R.drawable.gizlires22);
            } else {
                setButtonState(buildingButton, false, 0.4f, R.drawable.gizlires22);
            }

        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }

}
