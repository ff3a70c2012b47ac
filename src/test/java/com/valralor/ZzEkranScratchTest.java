package com.valralor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import app.listeners.GameHelper;

@RunWith(RobolectricTestRunner.class)
public class ZzEkranScratchTest {
    @Test
    public void dump() {
        Activity_oyun_ekran game = Play.newGame();
        Play.dialog().dismiss();
        for (int i = 0; i < 60; i++) {
            long m = Long.parseLong(Play.pref("oyuncu_toplam_para"));
            long p = Long.parseLong(Play.pref("oyuncu_toplam_nufus"));
            long inc = Long.parseLong(new GameHelper(game).getFormattedStat(1, 88));
            long pinc = Long.parseLong(new GameHelper(game).getFormattedStat(1, 77));
            android.app.Dialog before = Play.dialog();
            Play.click(game.backButton2);
            long m2 = Long.parseLong(Play.pref("oyuncu_toplam_para"));
            long p2 = Long.parseLong(Play.pref("oyuncu_toplam_nufus"));
            System.out.println("DAY " + Play.pref("dunya_tarih") + " dm-inc=" + (m2 - m - inc) + " dp-pinc=" + (p2 - p - pinc) + " inc=" + inc + " enabled=" + game.backButton2.isEnabled() + " dialog=" + (Play.dialog() != before) + " mood=" + Play.pref("oyuncu_mutluluk") + " events=" + game.eventList.size() + " text=" + game.moneyText.getText());
            if (Play.dialog() != before) System.out.println("DLG " + IntroTest.texts(Play.dialog().getWindow().getDecorView()).replace("\n"," | ")); if (Play.dialog() != null) Play.dialog().dismiss();
        }
    }
}
