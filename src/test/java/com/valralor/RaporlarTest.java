/*
 * Checks the reports, world map and standings screens as reached from the game screen of a new
 * game. Before opening a screen, each test rewrites fields of the '#'-joined "oyunULKE<n>" country
 * records with setField, marking field 10 as FETIH or field 17 as DURUM2 or DURUM3. It then
 * compares the screen's texts against fixed figures. These figures rest on the records a new game
 * starts with.
 */
package com.valralor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Reports (Activity_istatistik), world map (Activity_oyun_harita) and standings (Activity_puan_durumu). */
@RunWith(RobolectricTestRunner.class)
public class RaporlarTest {
    /**
     * The game screen of the new game; reach taps its buttons.
     */
    private Activity_oyun_ekran game;

    @Before
    public void start() {
        // A new game is started before every test, and each screen below is opened from it.
        game = Play.newGame();
    }

    /** Play's way of reaching a conquest or a hostile country: the record's field 10 or 17 changed. */
    private static void setField(int country, int field, String value) {
        // Splitting with limit -1 keeps trailing empty fields, so String.join rebuilds the record
        // with the same number of fields.
        String[] record = Play.pref("oyunULKE" + country).split("#", -1);
        record[field] = value;
        // commit writes at once, so the screen opened next reads the changed record.
        Play.prefs().edit().putString("oyunULKE" + country, String.join("#", record)).commit();
    }

    private <T extends Activity> T reach(int button, Class<T> screen) {
        // Play.next fails unless the tap started exactly the given screen.
        Play.click(game.findViewById(button));
        return Play.next(game, screen);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeExpenseStatement() {
        // Marking record 1 (Russia in this data) as conquered adds two lines under the conquest
        // label: its income of 10,846 and its figure of 50, the same pair the conquest list shows.
        setField(1, 10, "FETIH");
        Activity_istatistik reports = reach(R.id.xml_oyunekranRAPORLAR, Activity_istatistik.class);
        String text = reports.contentView.getText().toString();
        assertTrue(text, text.contains("(+) " + reports.getString(R.string.ista_gunluk_gelir) + "+59,939\n"));
        assertTrue(text, text.contains("(+) " + reports.getString(R.string.kamu_gunluk) + "+82,600\n"));
        assertTrue(text, text.contains("(+) " + reports.getString(R.string.fetih_yap1) + " : +10,846\n"));
        // 59,939 daily income of the USA record + 82,600 of the ten institutions at 100 + 10,846 from Russia
        assertTrue(text, text.contains(reports.getString(R.string.total) + "153,385 $"));
        assertTrue(text, text.contains("(+) " + reports.getString(R.string.fetih_yap1) + " : +50\n"));
    }

    @Test
    public void conquestList() {
        Activity_istatistik reports = reach(R.id.xml_oyunekranRAPORLAR, Activity_istatistik.class);
        Play.click(reports.conquestsButton);
        // With nothing conquered yet, the list dialog shows a placeholder string.
        assertEquals(reports.getString(R.string.yonetim371642_pen_taz3), text(Play.dialog(), R.id.xml_casusnraporbilgi2));
        Play.click(Play.dialog(), R.id.xml_casusnraporkapat);
        // The close button must actually dismiss the dialog before the list is opened again.
        assertFalse(Play.dialog().isShowing());
        setField(1, 10, "FETIH");
        setField(3, 10, "FETIH");
        Play.click(reports.conquestsButton);
        Dialog list = Play.dialog();
        // Entries are numbered in record order, each given as name, income and second figure.
        assertEquals("1) RUSSIA | 10,846 $ | 50\n2) ENGLAND | 39,532 $ | 71", text(list, R.id.xml_casusnraporbilgi2));
        String totals = text(list, R.id.xml_casusnraporbilgi1);
        // Worked: 10,846 + 39,532 = 50,378 dollars, and 50 + 71 = 121.
        assertTrue(totals, totals.contains("+50,378 $\n") && totals.endsWith("+121"));
    }

    @Test
    public void worldStatusMap() {
        // Records 1 to 3 become Russia FETIH, China DURUM3 and Britain DURUM2; the page's data
        // object lists each under that fill key, while the USA shows FETIH and Turkey DURUM1.
        setField(1, 10, "FETIH");
        setField(2, 17, "DURUM3");
        setField(3, 17, "DURUM2");
        Activity_oyun_harita map = reach(R.id.xml_oyunekranWORLD, Activity_oyun_harita.class);
        // The map is an HTML page loaded into the web view, and its last loadDataWithBaseURL text
        // is read back here.
        String page = shadowOf(map.mapView).getLastLoadDataWithBaseURL().data;
        // The colour placeholder token must have been replaced throughout the page.
        assertFalse(page.contains("GWS_RENKLER_GWS"));
        assertTrue(page, page.contains("var data = {'USA': {fillKey: 'FETIH'}, 'RUS': {fillKey: 'FETIH'}, 'CHN': {fillKey: 'DURUM3'}, 'GBR': {fillKey: 'DURUM2'}, 'TUR': {fillKey: 'DURUM1'}"));
        // Russia alone counts under colour 4 at first, and after Turkey is marked the count reads
        // 2, so the USA's own FETIH entry does not add to it.
        assertEquals(map.getString(R.string.harita_color1) + " : 97", map.colorLabel1.getText().toString());
        assertEquals(map.getString(R.string.harita_color3) + " : 1", map.colorLabel3.getText().toString());
        assertEquals(map.getString(R.string.harita_color4) + " : 1", map.colorLabel4.getText().toString());
        setField(4, 10, "FETIH");
        // Refresh rebuilds the page and counts from the preferences without reopening the screen.
        Play.click(map.refreshButton);
        assertTrue(shadowOf(map.mapView).getLastLoadDataWithBaseURL().data.contains("'TUR': {fillKey: 'FETIH'}"));
        assertEquals(map.getString(R.string.harita_color4) + " : 2", map.colorLabel4.getText().toString());
    }

    /**
     * Column 0 holds the rank, column 1 the name and column 2 the value with thousands commas.
     */
    private static String cell(Activity_puan_durumu standings, int row, int column) {
        return ((TextView) ((TableRow) standings.table.getChildAt(row)).getChildAt(column)).getText().toString();
    }

    /** The table holds the player and the 99 rivals left, ordered by value; returns the names of its first rows. */
    private static String top(Activity_puan_durumu standings, int rows) {
        assertEquals(100, standings.table.getChildCount());
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < standings.table.getChildCount(); i++) {
            // Every row must be ranked i+1 and must have a value, commas stripped, no larger than
            // the row above, so the order is checked across the whole table and not only the named
            // rows.
            assertEquals((i + 1) + ")", cell(standings, i, 0));
            if (i > 0) {
                assertTrue(Long.parseLong(cell(standings, i - 1, 2).replace(",", "")) >= Long.parseLong(cell(standings, i, 2).replace(",", "")));
            }
            if (i < rows) {
                names.append(cell(standings, i, 1)).append(' ');
            }
        }
        return names.toString().trim();
    }

    @Test
    public void standingsTabs() {
        // Each tab sorts the same 100 rows by a different value, so different countries lead;
        // going back to tab 0 must restore the first order.
        setField(1, 10, "FETIH");
        Activity_puan_durumu standings = reach(R.id.xml_oyunekranPUANLAR, Activity_puan_durumu.class);
        assertEquals(standings.getString(R.string.puan_liste1), standings.titleText.getText().toString());
        assertEquals("USA CHINA JAPAN", top(standings, 3));
        assertEquals("2,194,853,940", cell(standings, 0, 2));
        Play.click(standings.tabButtons[1]);
        assertEquals(standings.getString(R.string.puan_liste3), standings.titleText.getText().toString());
        assertEquals("CHINA INDIA USA", top(standings, 3));
        Play.click(standings.tabButtons[2]);
        assertEquals(standings.getString(R.string.puan_liste2), standings.titleText.getText().toString());
        assertEquals("SWITZERLAND NORWAY IRELAND QATAR USA", top(standings, 5));
        Play.click(standings.tabButtons[0]);
        assertEquals("USA CHINA JAPAN", top(standings, 3));
    }
}
