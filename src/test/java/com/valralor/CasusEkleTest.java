/*
 * Robolectric tests of Activity_casus_ekle. @Before starts a new game, and spyCentre writes
 * teknik_seviye2 before clicking the game screen's spy-centre button, so that ten-slot string
 * decides which buttons work. Satellite analysis needs slot 4 and the operation needs slot 5. The
 * tests train spies, send agents abroad, run an analysis and an operation, and check that refusals
 * leave oyuncu_casus_durum and oyuncu_ajanlar unchanged.
 */
package com.valralor;

import static com.valralor.UlkelerTest.CUBA;
import static com.valralor.UlkelerTest.dialogText;
import static com.valralor.UlkelerTest.field;
import static com.valralor.UlkelerTest.in;
import static com.valralor.UlkelerTest.money;
import static com.valralor.UlkelerTest.put;
import static com.valralor.UlkelerTest.s;
import static com.valralor.UlkelerTest.set;
import static com.valralor.UlkelerTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The spy centre, reached from the game screen once spying is researched. */
@RunWith(RobolectricTestRunner.class)
public class CasusEkleTest {

    Activity_oyun_ekran game;

    @Before
    public void start() {
        game = Play.newGame();
    }

    Activity_casus_ekle spyCentre(String tech) {
        // Must come before the click, because the screen reads teknik_seviye2 when it opens.
        put("teknik_seviye2", tech);
        Play.click(game.findViewById(R.id.xml_oyunekranAJANMERKEZ));
        return Play.next(game, Activity_casus_ekle.class);
    }

    @Test
    public void trainSpies() {
        long before = money();
        Activity_casus_ekle c = spyCentre("1#0#0#0#0#0#0#0#0#0");
        // Fifty spies cost 25,000,000, which is 500,000 each, and the status becomes "1#9#50" with
        // the count in the last field.
        c.casus_seek.setProgress(50);
        Play.click(c.casus_btn_baslat);
        assertEquals("1#9#50", Play.pref("oyuncu_casus_durum"));
        assertEquals(before - 25000000L, money());
        assertTrue(c.casus_text_orta.getText().toString().contains("(50x)"));
    }

    @Test
    public void sendAgentsAbroad() {
        put("oyuncu_ajanlar", "4");
        long before = money();
        // All four agents leave for 500,000, which is 125,000 each, the same rate that
        // agentsLeftOverArePaidBack checks.
        Play.click(spyCentre("1#0#0#0#0#0#0#0#0#0").casus_btn_gonder);
        assertEquals("0", Play.pref("oyuncu_ajanlar"));
        assertEquals(before - 500000L, money());
        int found = 0;
        // Field 18 of countries 1 to 4 is summed, and the toast must report that sum and 4 minus
        // it.
        for (int n = 1; n <= 4; n++) found += Integer.parseInt(field(n, 18));
        assertTrue(toast().contains(s(R.string.casus_durum1) + found) && toast().contains(s(R.string.casus_durum2) + (4 - found)));
    }

    @Test
    public void agentsLeftOverArePaidBack() {
        // With 300 agents and 100,000,000 money, some agents stay home, and money drops 125,000
        // only for each agent that was sent.
        put("oyuncu_ajanlar", "300");
        put("oyuncu_toplam_para", "100000000");
        Play.click(spyCentre("1#0#0#0#0#0#0#0#0#0").casus_btn_gonder);
        long left = Long.parseLong(Play.pref("oyuncu_ajanlar"));
        assertTrue(left > 0);
        assertEquals(100000000L - (300 - left) * 125000L, money());
    }

    @Test
    public void satelliteAnalysis() {
        set(CUBA, 17, "DURUM2");
        long before = money();
        Activity_casus_ekle c = spyCentre("1#0#0#0#1#0#0#0#0#0");
        Play.click(c.casus_btn_uydu1);
        Play.click(Play.dialog(), R.id.cus_casus597115962_baslat);
        String analysis = Play.pref("casus_analiz");
        // The record starts with 1, 21, the amount c.deger[0] and 0, and the cost is 154,230 per
        // unit of that amount.
        assertTrue(analysis.startsWith("1#21#" + c.deger[0] + "#0#"));
        assertEquals(before - c.deger[0] * 154230L, money());
        assertTrue(toast().contains(s(R.string.hez7815571_analiz_pun1)));
    }

    @Test
    public void intelligenceOperation() {
        set(CUBA, 17, "DURUM2");
        put("casus_analiz", "2#21#50#0#0#3");
        long before = money();
        Activity_casus_ekle c = spyCentre("1#0#0#0#0#1#0#0#0#0");
        Play.click(c.casus_btn_uydu2);
        Play.click(Play.dialog(), R.id.cus_casus11479552_radio_sec1);
        Play.click(Play.dialog(), R.id.cus_casus11479552_btn_baslat);
        // The operation finishes on posted main-looper work, so the looper is advanced 11 seconds.
        // After that, casus_analiz must be all zeros and the gain must be 8,000..30,000 in whole
        // thousands, for example 12,345,678 gives 12,345.
        ShadowLooper.idleMainLooper(11, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("0#0#0#0#0#0", Play.pref("casus_analiz"));
        assertTrue(in((int) ((money() - before) / 1000), 8000, 30000));
        assertTrue(toast().contains(s(R.string.guven_para)));
    }

    @Test
    public void mistakes() {
        Activity_casus_ekle c = spyCentre("1#0#0#0#0#0#0#0#0#0");
        // With the seek bar untouched, training is refused with hata_msg.
        Play.click(c.casus_btn_baslat);
        assertEquals(s(R.string.hata_msg), Play.toast());
        Play.click(c.casus_btn_uydu1);
        // Each analysis button opens a dialog naming the missing research while its slot in
        // teknik_seviye2 is 0.
        assertTrue(dialogText().contains(s(R.string.teknik_az_casus5)));
        Play.click(c.casus_btn_uydu2);
        assertTrue(dialogText().contains(s(R.string.teknik_az_casus6)));
        // With 1000 money, training 10 spies and sending 4 agents are both refused.
        put("oyuncu_toplam_para", "1000");
        put("oyuncu_ajanlar", "4");
        c.casus_seek.setProgress(10);
        Play.click(c.casus_btn_baslat);
        assertEquals(s(R.string.yetersiz_bakiye), Play.toast());
        Play.click(c.casus_btn_gonder);
        assertEquals(s(R.string.yetersiz_bakiye), Play.toast());
        assertEquals("0#0#0", Play.pref("oyuncu_casus_durum"));
        assertEquals("4", Play.pref("oyuncu_ajanlar"));
    }
}
