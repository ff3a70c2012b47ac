/*
 * Robolectric tests of Activity_bilim. The open helper starts a new game, overwrites patent_durum
 * with the given state and reaches the screen through the government dialog. Because of that
 * order, the screen reads the preset state when it is created. The tests start research, upgrade
 * the lab and view the patent stock. They also check that the two refusals leave patent_durum
 * unchanged.
 */
package com.valralor;

import static com.valralor.EkleTest.num;
import static com.valralor.EkleTest.set;
import static com.valralor.EkleTest.str;
import static com.valralor.EkleTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.listeners.GameUtils;

/** Science (Activity_bilim), reached by the game screen's government menu: patents and the lab. */
@RunWith(RobolectricTestRunner.class)
public class BilimTest {

    private Activity_bilim open(String patent) {
        Activity_oyun_ekran game = Play.newGame();
        set("patent_durum", patent);
        Play.click(game.findViewById(R.id.xml_oyunekranHUKUMET));
        Play.click(Play.dialog(), R.id.cus_devlet53661_btn_bilim);
        return Play.next(game, Activity_bilim.class);
    }

    @Test
    public void startPatentResearch() {
        Activity_bilim science = open("36#0#0#0");
        // With 36 in the first field, a confirmed start of option 2 writes 1 into the second field
        // and 2 into the third, giving "36#1#2#0".
        science.optionSpinner.setSelection(2);
        Play.click(science.startButton);
        Play.click(Play.dialog(), R.id.cus_bilim_onay_a2);
        assertEquals("36#1#2#0", Play.pref("patent_durum"));
        assertEquals(str(R.string.bilim74815_b1), Play.toast());
        assertTrue(science.supportButton1.isEnabled());
    }

    @Test
    public void upgradeLab() {
        Activity_bilim science = open("36#1#2#0");
        long money = num("oyuncu_toplam_para");
        Play.click(science.supportButton1);
        // An upgrade from progress 1 adds a random step, so progress ends in 2..13 and the cost in
        // 2,000,000..3,000,000. The toast shows the gain as progress - 1, and the subtitle shows
        // the new value as "( %n )".
        int progress = Integer.parseInt(GameUtils.splitHash(Play.pref("patent_durum"), 1));
        long cost = money - num("oyuncu_toplam_para");
        assertTrue(progress >= 2 && progress <= 13 && cost >= 2000000 && cost <= 3000000);
        assertTrue(Play.toast().startsWith(str(R.string.bilim_dd_p4) + " (+" + (progress - 1) + ")"));
        assertTrue(science.subtitleText.getText().toString().endsWith("( %" + progress + " )"));
    }

    @Test
    public void patentStock() {
        Activity_bilim science = open("0#0#0#0");
        set("patent_adet", "0#3#0#0#0#0#0#0#0#0");
        Play.click(science.supportButton2);
        assertTrue(text(R.id.xml_casusnraporbilgi2).contains(str(R.string.bilim_e2) + " (3x)"));
    }

    @Test
    public void refusals() {
        // With 35 in the first field, starting is refused and the toast names 36x as the amount
        // needed.
        Activity_bilim science = open("35#0#0#0");
        science.optionSpinner.setSelection(2);
        Play.click(science.startButton);
        Play.click(Play.dialog(), R.id.cus_bilim_onay_a2);
        assertEquals(str(R.string.bilim74815_b2) + "\n" + str(R.string.bilim74815_b3) + "36x", Play.toast());
        assertEquals("35#0#0#0", Play.pref("patent_durum"));
        set("patent_durum", "35#1#2#0");
        set("oyuncu_toplam_para", "2000000");
        Play.click(science.supportButton1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("35#1#2#0", Play.pref("patent_durum"));
    }
}
