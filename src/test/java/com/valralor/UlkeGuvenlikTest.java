/*
 * Robolectric tests for the homeland-security screen: border patrol, hunting infiltrators, buying
 * protective measures and the refusals. Each test starts the activity through EkleTest.start,
 * sometimes with preferences given as key/value pairs. The test then drives the screen's dialogs
 * and checks the saved preferences and the screen's texts.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Homeland security (Activity_ulkeguvenlik). */
@RunWith(RobolectricTestRunner.class)
public class UlkeGuvenlikTest {

    @Test
    public void borderPatrol() {
        // oyuncu_tum_birimler is a dash-separated list of unit counts. Here field 0 holds 10,
        // field 5 holds 8 and field 8 holds 6.
        Activity_ulkeguvenlik screen = EkleTest.start(Activity_ulkeguvenlik.class, "oyuncu_tum_birimler", "10-0-0-0-0-8-0-0-6-0-0-0-0-0-0");
        Play.click(screen.patrolButton);
        Play.click(Play.dialog(), R.id.xml_dev_ch1);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_dev_seek1)).setProgress(3);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_dev_seek3)).setProgress(2);
        Play.click(Play.dialog(), R.id.xml_dev_uygula);
        // Checking box 1 and setting seek bars 1 and 3 to 3 and 2 stores 3#0#2#1 in asker_devriye.
        assertEquals("3#0#2#1", Play.pref("asker_devriye"));
        // The patrol takes its units from the pool: field 0 drops 10→7 and field 8 drops 6→4,
        // while field 5 is untouched.
        assertEquals("7-0-0-0-0-8-0-0-4-0-0-0-0-0-0", Play.pref("oyuncu_tum_birimler"));
        int days = Integer.parseInt(Play.pref("sys_izin_devriye"));
        assertTrue(days >= 12 && days <= 20);
        // The random 12–20 day wait shows in the status text as "<days> <days word>".
        assertTrue(screen.patrolStatusText.getText().toString().contains(days + " " + str(R.string.sadece_gun)));
    }

    @Test
    public void huntInfiltrators() {
        Activity_ulkeguvenlik screen = EkleTest.start(Activity_ulkeguvenlik.class, "ulke_dusman1", "3", "ulke_dusman2", "2", "ulke_dusman3", "1");
        long money = num("oyuncu_toplam_para");
        Play.click(screen.operationButton);
        Play.click(Play.dialog(), R.id.xml_cus_opera_btn);
        // The three enemy counts start at 3+2+1 = 6, so 6 minus what is left equals the number
        // caught.
        long caught = 6 - num("ulke_dusman1") - num("ulke_dusman2") - num("ulke_dusman3");
        assertTrue(caught >= 3 && num("ulke_dusman3") == 0);
        long gain = num("oyuncu_toplam_para") - money;
        // Each infiltrator caught pays between 31573 and 67652. For 4 caught, the gain must lie
        // between 126292 and 270608.
        assertTrue(gain >= caught * 31573 && gain <= caught * 67652);
        assertTrue(num("sys_izin_dusman") >= 5);
        assertFalse(screen.operationButton.isEnabled());
        assertEquals(str(R.string.adam_rapor).toUpperCase(), text(R.id.pop55182_ust));
    }

    @Test
    public void securityMeasures() {
        Activity_ulkeguvenlik screen = EkleTest.start(Activity_ulkeguvenlik.class);
        long money = num("oyuncu_toplam_para");
        Play.click(screen.cameraButton);
        Play.click(Play.dialog(), R.id.xml_alert_koruma_xx1);
        Play.click(screen.concreteWallButton);
        Play.click(Play.dialog(), R.id.xml_alert_koruma_xx20);
        assertEquals("1", Play.pref("guvenlik_yontem1"));
        assertEquals("20", Play.pref("guvenlik_yontem3"));
        // One camera costs 826261, and the concrete wall bought in a quantity of 20 costs 20 ×
        // 591486. The wall button's label ends with the new count of 20.
        assertEquals(money - 826261 - 20 * 591486, num("oyuncu_toplam_para"));
        assertTrue(screen.concreteWallButton.getText().toString().endsWith("20"));
    }

    @Test
    public void mistakes() {
        Activity_ulkeguvenlik screen = EkleTest.start(Activity_ulkeguvenlik.class);
        Play.click(screen.patrolButton);
        Play.click(Play.dialog(), R.id.xml_dev_uygula);
        // Applying a patrol with no unit chosen is refused.
        assertEquals(str(R.string.savas_birim_sec), Play.toast());
        set("asker_devriye", "0#0#0#1");
        ((CheckBox) Play.dialog().findViewById(R.id.xml_dev_ch1)).setChecked(true);
        ((SeekBar) Play.dialog().findViewById(R.id.xml_dev_seek1)).setProgress(1);
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_dev_uygula);
        assertEquals(str(R.string.durum_hata), Play.toast());
        Play.click(screen.operationButton);
        assertFalse(Play.dialog().findViewById(R.id.xml_cus_opera_btn).isEnabled());
        // With no infiltrators, the operation button is disabled and shows the no_dusman text as
        // its label.
        assertEquals(str(R.string.no_dusman), text(R.id.xml_cus_opera_btn));
        set("oyuncu_toplam_para", "1000");
        Play.click(screen.faceRecognitionButton);
        // With 1000 in money, the first face-recognition option is disabled.
        assertFalse(Play.dialog().findViewById(R.id.xml_alert_koruma_xx1).isEnabled());
    }
}
