/*
 * Handles two unrelated buttons chosen by caseIndex: case 0 finishes new-game setup on
 * Activity_oyun_ayarlar, and every other value runs one fixed option on Activity_polis. In case 0
 * the code drops repeat taps and disables both buttons. It then maps spinner positions to a
 * starting amount and a bonus type, saves the game data and several preferences, and rolls random
 * starting values. Last, it applies the bonus and hands a label pair to startGameActivity. The
 * first, second and dialog fields are cast per case, outside any try, so the constructor arguments
 * must match the chosen case.
 */
package app.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_oyun_ayarlar;
import com.valralor.Activity_polis;
import com.valralor.R;
import ui.BaseActivity;

public final class DispatchClickListener implements View.OnClickListener {
    /**
     * 0 selects the settings branch; any other value selects the police branch.
     */
    public final int caseIndex;

    public DispatchClickListener(BaseActivity activity, Object first, Object second, KeyEvent.Callback dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.dialog = dialog;
    }

    public final BaseActivity activity;
    /**
     * Case 0: the Dialog passed to startGameActivity. Other case: the TextView used for the
     * summary.
     */
    public final KeyEvent.Callback dialog;
    /**
     * Case 0: a Button to disable. Other case: an ImageButton[] passed to applyOptionState.
     */
    public final Object first;
    /**
     * Case 0: the second Button to disable. Other case: a TextView[] passed to applyOptionState.
     */
    public final Object second;

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0: {
                Activity_oyun_ayarlar settingsActivity = (Activity_oyun_ayarlar) this.activity;
                Button firstButton = (Button) this.first;
                Button secondButton = (Button) this.second;
                Dialog progressDialog = (Dialog) this.dialog;
                long now = SystemClock.elapsedRealtime();
                long last = Activity_oyun_ayarlar.lastClickTime;

                try {
                    // A tap within 450 ms of the last accepted one is ignored; the stored time is
                    // refreshed only for accepted taps.
                    if (now - last < 450L) {
                        return;
                    }

                    Activity_oyun_ayarlar.lastClickTime = SystemClock.elapsedRealtime();

                    // Both buttons are greyed to 0.4 alpha and disabled before any saving, so a
                    // second tap cannot run setup twice. This listener never re-enables them on
                    // any path.
                    firstButton.setEnabled(false);
                    firstButton.setAlpha(0.4f);
                    secondButton.setEnabled(false);
                    secondButton.setAlpha(0.4f);
                    String position = String.valueOf(settingsActivity.spinnerAyar3.getSelectedItemPosition());

                    String amount = "0";
                    byte amountChoice;
                    findAmount: {
                        // Java's string-switch form: the hash picks a candidate and equals
                        // confirms it. "1", "2" and "3" become choices 0 to 2; position 0 and any
                        // unlisted position fall to -1.
                        switch (position.hashCode()) {
                            case 49:
                                if (position.equals("1")) {
                                    amountChoice = 0;
                                    break findAmount;
                                }
                                break;
                            case 50:
                                if (position.equals("2")) {
                                    amountChoice = 1;
                                    break findAmount;
                                }
                                break;
                            case 51:
                                if (position.equals("3")) {
                                    amountChoice = 2;
                                    break findAmount;
                                }
                        }

                        amountChoice = -1;
                    }

                    // Example: spinner position 2 gives choice 1 and amount "5000", while position
                    // 0 gives "0".
                    switch (amountChoice) {
                        case 0:
                            amount = "2000";
                            break;
                        case 1:
                            amount = "5000";
                            break;
                        case 2:
                            amount = "10000";
                            break;
                        default:
                            amount = "0";
                    }

                    try {
                        // The spinnerAyar2 position, kept as text, is passed to saveNewGameData
                        // and later selects the bonus type.
                        String bonusPosition = String.valueOf(settingsActivity.spinnerAyar2.getSelectedItemPosition());
                        int selectedPosition = settingsActivity.spinnerAyar1.getSelectedItemPosition();
                        String liderValue = settingsActivity.liderInput.getText().toString();
                        // countryRow is the chosen country's '#'-separated entry. Fields 0 to 9 go
                        // to saveNewGameData and field 12 is read below. A missing field or a bad
                        // selectedIndex throws into the outer catch, which logs the error and
                        // skips the rest of setup, including starting the game.
                        String countryRow = (String) settingsActivity.countries.get(settingsActivity.selectedIndex);
                        settingsActivity.saveNewGameData(
                            amount,
                            bonusPosition,
                            selectedPosition,
                            liderValue,
                            GameUtils.splitHash(countryRow, 0),
                            GameUtils.splitHash(countryRow, 1),
                            GameUtils.splitHash(countryRow, 2),
                            GameUtils.splitHash(countryRow, 3),
                            GameUtils.splitHash(countryRow, 4),
                            GameUtils.splitHash(countryRow, 5),
                            GameUtils.splitHash(countryRow, 6),
                            GameUtils.splitHash(countryRow, 7),
                            GameUtils.splitHash(countryRow, 8),
                            GameUtils.splitHash(countryRow, 9)
                        );

                        // Party names are written only when meclisCheck is ticked; otherwise those
                        // preferences keep their earlier values.
                        if (settingsActivity.meclisCheck.isChecked()) {
                            settingsActivity.savePreference("meclis_partiler_oyuncu", settingsActivity.partyName1);
                            settingsActivity.savePreference("meclis_partiler_mu1", settingsActivity.partyName2);
                            settingsActivity.savePreference("meclis_partiler_mu2", settingsActivity.partyName3);
                            settingsActivity.savePreference("meclis_partiler_mu3", settingsActivity.partyName4);
                            settingsActivity.savePreference("meclis_partiler_mu4", settingsActivity.partyName5);
                        }

                        // Only DOLAR and EURO write oyuncu_sembol here; any other currency leaves
                        // the stored symbol as it was.
                        String symbol = "";
                        if (settingsActivity.currency.equals("DOLAR")) {
                            symbol = "$";
                            settingsActivity.savePreference("oyuncu_sembol", symbol);
                        }

                        if (settingsActivity.currency.equals("EURO")) {
                            symbol = "\u20AC";
                            settingsActivity.savePreference("oyuncu_sembol", symbol);
                        }

                        try {
                            // Field 12 holds two '-'-separated values. If reading it fails, the
                            // error is logged and setup continues.
                            String params = GameUtils.splitHash(countryRow, 12);
                            settingsActivity.savePreference("oyuncu547628_metre", GameUtils.splitDash(params, 0));
                            settingsActivity.savePreference("oyuncu547628_baskent", GameUtils.splitDash(params, 1));
                        } catch (Exception unexpected) {
                            GameUtils.logError(unexpected.getMessage());
                        }

                        try {
                            SharedPreferences pref = settingsActivity.getSharedPreferences("dat2854911639623", 0);
                            // When a key is unset, both reads fall back to the same '#'-separated
                            // default string.
                            String initArs = pref.getString("kurulus_detay1", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");
                            String sampleSpy = pref.getString("kurulus_detay2", "0#0#0#0-0-0-0-0-0-0#0-0-0-0#0-0-0-0-0-0-0-0-0-0-0-0-0-0-0#0#0#0#0#0#0");

                            // Only field 0 of each string is replaced, each with its own value
                            // drawn by randomInRange(11, 32).
                            String opinset1 = GameUtils.replaceSplitItem(0, initArs, "#", String.valueOf(GameUtils.randomInRange(11, 32)));
                            String opinset2 = GameUtils.replaceSplitItem(0, sampleSpy, "#", String.valueOf(GameUtils.randomInRange(11, 32)));

                            settingsActivity.savePreference("kurulus_detay1", opinset1);
                            settingsActivity.savePreference("kurulus_detay2", opinset2);

                            // Only when TIERS[0] is "PREMIUM" are the extra 200 added to one
                            // random maden_miktar key and 2000000000 added to oyuncu_toplam_para.
                            boolean isPremium = GameUtils.TIERS[0].equals("PREMIUM");

                            if (isPremium) {
                                String amountAns = "200";

                                try {
                                    int rand10 = GameUtils.randomInRange(1, 10);
                                    // The key is built from the random number; for example, 7
                                    // gives maden_miktar7.
                                    settingsActivity.addToStoredNumber("EKLE", "maden_miktar" + rand10, amountAns);
                                    String billions = "2000000000";

                                    try {
                                        // Its own try means a failure adding money is logged
                                        // without affecting the mineral amount already added.
                                        settingsActivity.addToStoredNumber("EKLE", "oyuncu_toplam_para", billions);
                                    } catch (Exception e) {
                                        GameUtils.logError(e.getMessage());
                                    }

                                } catch (Exception unexpected) {
                                    GameUtils.logError(unexpected.getMessage());
                                }
                            }

                            // If the AI settings save fails, the market rates are skipped, but the bonus
                            // step still runs.
                            try {
                                settingsActivity.randomizeParliamentAi();
                                new GameHelper(settingsActivity).refreshMarketRates();
                            } catch (Exception unexpected) {
                                GameUtils.logError(unexpected.getMessage());
                            }
                        } catch (Exception unexpected) {
                            // Any failure in this block, including reading preferences, is logged,
                            // and control still reaches the bonus step.
                            GameUtils.logError(unexpected.getMessage());
                        }

                        byte bonusType;
                        findBonus: {
                            // Same string-switch mapping: positions "0" to "3" become bonus types
                            // 0 to 3, and anything else becomes -1.
                            switch (bonusPosition.hashCode()) {
                                case 48:
                                    if (bonusPosition.equals("0")) {
                                        bonusType = 0;
                                        break findBonus;
                                    }
                                    break;
                                case 49:
                                    if (bonusPosition.equals("1")) {
                                        bonusType = 1;
                                        break findBonus;
                                    }
                                    break;
                                case 50:
                                    if (bonusPosition.equals("2")) {
                                        bonusType = 2;
                                        break findBonus;
                                    }
                                    break;
                                case 51:
                                    if (bonusPosition.equals("3")) {
                                        bonusType = 3;
                                        break findBonus;
                                    }
                            }

                            bonusType = -1;
                        }

                        String value;
                        String title;
                        // Each bonus writes its effect and sets title and value for the start
                        // screen. An unknown type, or a failure inside any case, ends the click
                        // before startGameActivity is called, so the game is not started.
                        switch (bonusType) {
                            case 0:
                                try {
                                    // Example: index 5 and addedValue 18 pass field 5 of
                                    // fabrika_detaylar and "18" to replaceSplitItem, and the label
                                    // becomes the baslat_detay1 text plus " : " and "+18". The 0
                                    // and 19 bounds line up with the twenty fields of the default
                                    // string.
                                    int index = GameUtils.randomInRange(0, 19);
                                    int addedValue = GameUtils.randomInRange(12, 24);
                                    settingsActivity.savePreference("fabrika_detaylar",
                                        GameUtils.replaceSplitItem(
                                            index,
                                                settingsActivity.getSharedPreferences("dat2854911639623", 0).getString(
                                                    "fabrika_detaylar", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0#0"
                                                ),
                                                "#",
                                                String.valueOf(addedValue)
                                        )
                                    );

                                    title = settingsActivity.getResources().getString(R.string.baslat_detay1) + " : ";
                                    value = "+" + addedValue;
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                    return;
                                }

                                break;
                            case 1:
                                // The label shows the stored symbol: the one set above for
                                // DOLAR or EURO, else the country's own from saveNewGameData.
                                int money = GameUtils.randomInRange(100000, 300000);
                                // Case 1 has no inner try, so a failure here falls to the outer
                                // catch, which logs it and skips the start call. Example: 150000
                                // is added and shown through formatThousands with the symbol.
                                settingsActivity.addToStoredNumber("EKLE", "oyuncu_toplam_para", String.valueOf(money));
                                title = settingsActivity.getResources().getString(R.string.para);
                                value = "+" + GameUtils.formatThousands(String.valueOf(money)) + " " + settingsActivity.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_sembol", "$");
                                break;
                            case 2:
                                // Picks one of the maden_miktar keys numbered 1 to 10, built the
                                // same way as in the premium step.
                                int forcedCounter = GameUtils.randomInRange(1, 10);
                                try {
                                    int addedValue = GameUtils.randomInRange(14, 20);
                                    settingsActivity.addToStoredNumber("EKLE", "maden_miktar" + forcedCounter, String.valueOf(addedValue));
                                    title = settingsActivity.getResources().getString(R.string.maden_islenen);
                                    value = "+" + addedValue;
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                    return;
                                }
                                break;
                            case 3:
                                try {
                                    // The 0 and 14 bounds line up with the fifteen fields of the
                                    // yat_sektor_mevcut default string.
                                    int index = GameUtils.randomInRange(0, 14);
                                    int amountDol = GameUtils.randomInRange(10, 20);
                                    SharedPreferences pref = settingsActivity.getSharedPreferences("dat2854911639623", 0);
                                    String orig = pref.getString("yat_sektor_mevcut", "0#0#0#0#0#0#0#0#0#0#0#0#0#0#0");

                                    orig = GameUtils.replaceSplitItem(index, orig, "#", String.valueOf(amountDol));

                                    settingsActivity.savePreference("yat_sektor_mevcut", orig);

                                    title = settingsActivity.getResources().getString(R.string.ista_yatirimlar);
                                    value = "+" + amountDol;
                                } catch (Exception e) {
                                    GameUtils.logError(e.getMessage());
                                    return;
                                }

                                break;
                            default:
                                return;
                        }

                        try {
                            // Called only after one of the four bonus cases has set both title and
                            // value.
                            settingsActivity.startGameActivity(progressDialog, title, value);
                        } catch (Exception unexpected) {
                            GameUtils.logError(unexpected.getMessage());
                        }
                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                } catch (Exception unexpected) {
                    GameUtils.logError(unexpected.getMessage());
                }

                break;
            }
            default: {
                ImageButton[] button4 = (ImageButton[]) this.first;
                TextView[] dialog = (TextView[]) this.second;
                TextView summaryText = (TextView) this.dialog;
                int index = Activity_polis.DEFAULT_INDEX;
                Activity_polis policeActivity = (Activity_polis) this.activity;
                long now = SystemClock.elapsedRealtime();
                long last = Activity_polis.lastClickTime;

                try {
                    // Same 450 ms rule, kept on Activity_polis's own static time.
                    if (now - last < 450L) {
                        return;
                    }

                    Activity_polis.lastClickTime = SystemClock.elapsedRealtime();
                    // Fixed arguments for this button: "AA", manPerArray[5], 15 and "ARABA".
                    policeActivity.applyOptionState("AA", policeActivity.manPerArray[5], 15, "ARABA", button4, dialog, summaryText);
                } catch (Exception e) {
                    GameUtils.logError(e.getMessage());
                    return;
                }

                return;
            }
        }
    }
}
