/*
 * Robolectric tests of Activity_ekle, plus static helpers that other screen tests import. The
 * helpers read strings, views of the latest dialog and prefs through Play, and set writes a pref
 * with commit. The tests open the army screen from a new game's buy-units button. They cover
 * browsing, buying, modernising, tactics, commanders and the report. A final test checks that
 * every purchase is refused at 1000 money with units and money unchanged.
 */
package com.valralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Army (Activity_ekle), reached by the game screen's buy-units button; also the MIL screens' test helpers. */
@RunWith(RobolectricTestRunner.class)
public class EkleTest {

    static String str(int id) {
        // Resolved through the application, so the text follows the locale the application
        // currently uses.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** Text of a view in the latest dialog. */
    static String text(int id) {
        // A missing id makes findViewById return null and getText throw NullPointerException; a
        // view that is not a TextView throws ClassCastException.
        return ((TextView) Play.dialog().findViewById(id)).getText().toString();
    }

    static long num(String key) {
        // Throws NumberFormatException when the pref is not a whole number that fits in a long.
        return Long.parseLong(Play.pref(key));
    }

    static String field(String key, int i, String sep) {
        // sep is a regex for String.split, so "#" and "-" match literally but "|" or "." would
        // need escaping; an index beyond the fields throws.
        return Play.pref(key).split(sep)[i];
    }

    static void set(String key, String value) {
        // commit writes synchronously, so a screen opened right after this already sees the value.
        Play.prefs().edit().putString(key, value).commit();
    }

    /** A new game, then the given prefs (key, value, ...) as play would reach them, then the screen. */
    static <T extends android.app.Activity> T start(Class<T> screen, String... prefs) {
        // prefs come in key and value pairs, as in BmTest's open helper.
        Play.newGame();
        for (int i = 0; i < prefs.length; i += 2) {
            set(prefs[i], prefs[i + 1]);
        }
        // Play.open starts the screen directly, without the navigation that open below goes
        // through.
        return Play.open(screen);
    }

    private Activity_ekle open() {
        Activity_oyun_ekran game = Play.newGame();
        Play.click(game.findViewById(R.id.xml_oyunekranBIRIMAL));
        return Play.next(game, Activity_ekle.class);
    }

    @Test
    public void browseUnitTypes() {
        Activity_ekle army = open();
        // The first unit type is shown at the start, so the left button is disabled; one step
        // right gives stat_id 1 and the label "15 / 2".
        assertTrue(!army.btn_left.isEnabled());
        Play.click(army.btn_right);
        assertEquals(1, army.stat_id);
        assertEquals("15 / 2", army.text_sira.getText().toString());
        assertTrue(army.asker96157747244_text_isim.getText().toString().contains(army.getString(R.string.birimadi)));
    }

    @Test
    public void buyUnits() {
        Activity_ekle army = open();
        long money = num("oyuncu_toplam_para"), units = Long.parseLong(field("oyuncu_tum_birimler", 0, "-"));
        // Selection 1 buys 30 of the first type: dash field 0 grows by 30 and money drops by 30 ×
        // 3,148 = 94,440.
        army.spin.setSelection(1);
        Play.click(army.btn_baslat);
        assertEquals(units + 30, Long.parseLong(field("oyuncu_tum_birimler", 0, "-")));
        assertEquals(money - 30 * 3148, num("oyuncu_toplam_para"));
        assertTrue(Play.toast().startsWith(str(R.string.asker749155152_d1)));
    }

    @Test
    public void moderniseUnit() {
        Activity_ekle army = open();
        long money = num("oyuncu_toplam_para");
        Play.click(army.btn_seviye);
        // btn1 raises field 0 of ordu_seviye_guc and btn2 raises field 0 of ordu_seviye_fiyat. The
        // dialog stays open between the clicks, so the two costs add up to 47,583,898.
        Play.click(Play.dialog(), R.id.cus_asker96157747244_btn1);
        assertEquals("1", field("ordu_seviye_guc", 0, "#"));
        assertEquals(money - 20110097, num("oyuncu_toplam_para"));
        Play.click(Play.dialog(), R.id.cus_asker96157747244_btn2);
        assertEquals("1", field("ordu_seviye_fiyat", 0, "#"));
        assertEquals(money - 20110097 - 27473801, num("oyuncu_toplam_para"));
    }

    @Test
    public void tactics() {
        Activity_ekle army = open();
        long money = num("oyuncu_toplam_para");
        Play.click(army.btn_taktik);
        // b4 raises field 3 of ordu_taktik to 1 and the e4 label ends in "1x".
        Play.click(Play.dialog(), R.id.xml_cus_taktik_b4);
        assertEquals("1", field("ordu_taktik", 3, "#"));
        assertEquals(money - 75146, num("oyuncu_toplam_para"));
        assertTrue(text(R.id.xml_cus_taktik_e4).endsWith("1x"));
    }

    @Test
    public void commanders() {
        Activity_ekle army = open();
        long money = num("oyuncu_toplam_para");
        Play.click(army.btn_komutan);
        // btn2 raises field 1 of ordu_komutan to 1 and its label then shows "(30/1)".
        Play.click(Play.dialog(), R.id.xml_cus_kom_btn2);
        assertEquals("1", field("ordu_komutan", 1, "#"));
        assertEquals(money - 21815329, num("oyuncu_toplam_para"));
        assertTrue(text(R.id.xml_cus_kom_text2).contains("(30/1)"));
    }

    @Test
    public void armyReport() {
        Activity_ekle army = open();
        Play.click(army.btn_asker);
        assertEquals(str(R.string.rapor_askeri), text(R.id.pop_beyaz44182_ust));
        assertTrue(text(R.id.pop_beyaz44182_orta).contains(str(R.string.toplam_guc)));
    }

    @Test
    public void purchasesRefusedWithoutMoney() {
        Activity_ekle army = open();
        set("oyuncu_toplam_para", "1000");
        String units = Play.pref("oyuncu_tum_birimler");
        Play.click(army.btn_baslat);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        Play.click(army.btn_seviye);
        // The previous refusal left a toast with the same text, so toasts are cleared to make the
        // next assertion see only the dialog click's toast.
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.cus_asker96157747244_btn1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        Play.click(army.btn_taktik);
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_cus_taktik_b1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        Play.click(army.btn_komutan);
        ShadowToast.reset();
        Play.click(Play.dialog(), R.id.xml_cus_kom_btn1);
        assertEquals(str(R.string.yetersiz_bakiye), Play.toast());
        // No refusal changed the units or the money.
        assertEquals(units, Play.pref("oyuncu_tum_birimler"));
        assertEquals("1000", Play.pref("oyuncu_toplam_para"));
    }
}
