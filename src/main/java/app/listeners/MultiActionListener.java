/*
 * One click listener class that serves five screens, picked by selector; target, first and second
 * are cast to the types that screen needs. 0 updates commander buttons on Activity_ekle, and 1
 * opens a weapon load dialog on Activity_gizli. 2 invests in sector 4 on Activity_kurulus_ekran, 3
 * saves the chosen newspaper option on Activity_oyun_ekran, and any other value refreshes a button
 * on Activity_savunma. Cases 0, 2 and the default each throttle on their own screen's static click
 * time with a 500 ms window.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_gizli;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_savunma;
import com.valralor.R;

import ui.BaseActivity;

public final class MultiActionListener implements View.OnClickListener {

    public final int selector;
    public final BaseActivity target;
    /**
     * first and second are untyped; their runtime types must match what the selected case casts
     * them to, or the cast throws before any try block is reached.
     */
    public final Object first;
    public final Object second;

    public MultiActionListener(BaseActivity target, Object first, Object second, int selector) {
        this.selector = selector;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (selector) {
            case 0:
                Activity_ekle ekle = (Activity_ekle) target;
                ImageButton[] commanderButtons = (ImageButton[]) first;
                TextView[] commanderTexts = (TextView[]) second;

                try {
                    // Ignore clicks that come too quickly after the previous one
                    if (SystemClock.elapsedRealtime() - Activity_ekle.lastClickTime >= 500) {
                        Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
                        // Index 0 is used both as the button position argument and to read the
                        // price from komutan_fiyatlar.
                        ekle.updateCommanderButtons("AA", commanderButtons, commanderTexts, 0, ekle.komutan_fiyatlar[0]);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            case 1:
                Activity_gizli gizli = (Activity_gizli) target;
                ImageButton weaponButton = (ImageButton) first;
                String weaponText = (String) second;

                // Case 1 has no throttle and no try block, so every click opens the dialog and any
                // exception leaves the listener.
                String amount = "38700000";
                gizli.showWeaponLoadDialog(weaponButton, 8, amount, weaponText);
                break;
            case 2:
                Activity_kurulus_ekran setup = (Activity_kurulus_ekran) target;
                String[] sectorNames = (String[]) first;
                Dialog setupDialog = (Dialog) second;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // sectorNames must have at least five entries, since index 4 is read.
                        setup.fn_invest(3, 4, sectorNames[4], setupDialog, 1);
                    }
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            case 3:
                Activity_oyun_ekran game = (Activity_oyun_ekran) target;
                RadioGroup newsGroup = (RadioGroup) first;
                Dialog newsDialog = (Dialog) second;

                // If none of the listed radio buttons is checked, nothing is saved, but the toast
                // still shows and the dialog still closes.
                String newsChoice = null;
                try {
                    int checkedId = newsGroup.getCheckedRadioButtonId();
                    // Each of the five radio ids maps to an index "0" to "4" saved under
                    // "haberler_gazete"; for example, the third button saves "2".
                    if (checkedId == R.id.dunya_tek26918512_b1) {
                        newsChoice = "0";
                        game.saveSetting("haberler_gazete", newsChoice);
                    } else if (checkedId == R.id.dunya_tek26918512_b2) {
                        newsChoice = "1";
                        game.saveSetting("haberler_gazete", newsChoice);
                    } else if (checkedId == R.id.dunya_tek26918512_b3) {
                        newsChoice = "2";
                        game.saveSetting("haberler_gazete", newsChoice);
                    } else if (checkedId == R.id.dunya_tek26918512_b4) {
                        newsChoice = "3";
                        game.saveSetting("haberler_gazete", newsChoice);
                    } else if (checkedId == R.id.dunya_tek26918512_b5) {
                        newsChoice = "4";
                        game.saveSetting("haberler_gazete", newsChoice);
                    }
                    GameHelper helper = new GameHelper(game);
                    helper.showMessageToast(game.getResources().getString(R.string.deta75492661_gazete_ku5), true);
                    newsDialog.dismiss();
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                }
                break;
            default:
                Activity_savunma defense = (Activity_savunma) target;
                Button itemButton = (Button) first;
                String[] itemNames = (String[]) second;

                try {
                    if (SystemClock.elapsedRealtime() - Activity_savunma.lastClickTime >= 500) {
                        Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
                        // Reads itemNames[0], so the array must not be empty.
                        defense.butonYenile("AA", 1, itemButton, itemNames[0]);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
        }
    }
}
