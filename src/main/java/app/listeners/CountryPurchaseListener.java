/*
 * Click handler for raising a country's level. After a 900 ms throttle it reads the player's money
 * and the country's '#'-separated record from shared preferences. It subtracts cost and raises the
 * level held in dash field 3 of record field 24 by bonus, capped at 100. It then saves both
 * values, refreshes the player screen, posts an event, and shows a headline when the level reaches
 * 100. Without enough money it shows a toast and leaves the dialog open.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;

import com.valralor.Activity_oyun_ekran;
import com.valralor.R;

public final class CountryPurchaseListener implements View.OnClickListener {

    public final Activity_oyun_ekran game;
    public final int countryIndex;
    public final int cost;
    public final int bonus;
    public final Dialog dialog;

    public CountryPurchaseListener(Activity_oyun_ekran game, int countryIndex, int cost, int bonus, Dialog dialog) {
        this.game = game;
        this.countryIndex = countryIndex;
        this.cost = cost;
        this.bonus = bonus;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Context ctx = game;
        int idx = countryIndex;
        int price = cost;
        int add = bonus;
        Dialog purchaseDialog = dialog;

        try {
            // Ignore clicks that come too quickly after the previous one
            if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 900) {
                // lastActionTime is a static field on Activity_oyun_ekran that other listeners
                // also check and set, so a recent throttled click elsewhere blocks this one too.
                Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                SharedPreferences prefs = ctx.getSharedPreferences("dat2854911639623", Context.MODE_PRIVATE);
                String moneyText = prefs.getString("oyuncu_toplam_para", "0");
                String countryData = prefs.getString("oyunULKE" + idx, "");
                String countryPart = GameUtils.splitHash(countryData, 24);
                // A non-numeric money value or level throws here or below and reaches the outer
                // catch, so nothing is saved.
                long money = Long.parseLong(moneyText);
                long remaining = (money - price);
                // remaining must be strictly positive: money 500 with cost 500 leaves 0 and is
                // refused.
                if (remaining > 0) {
                    String levelText = GameUtils.splitDash(countryPart, 3);
                    int level = Integer.parseInt(levelText);
                    // Example: level 85 with bonus 20 gives 105, which is clamped to 100 and so
                    // also triggers the headline below.
                    level += add;
                    level = Math.min(100, level);
                    String newCountryPart = GameUtils.replaceSplitItem(3, countryPart, "-", String.valueOf(level));
                    // The edited sub-record is written back into field 24 of the full country
                    // string before both values are saved.
                    String newCountryData = GameUtils.replaceSplitItem(24, countryData, "#", newCountryPart);
                    game.saveSetting("oyuncu_toplam_para", String.valueOf(remaining));
                    game.saveSetting("oyunULKE" + idx, newCountryData);

                    game.updatePlayerScreen();
                    // Display errors are caught separately here, so they cannot block the purchase
                    // that is already saved or the dismiss below.
                    try {
                        if (level >= 100) {
                            String headline = game.getResources().getString(R.string.kukla_gazete);
                            SpannableString span = GameUtils.makeColoredSpan(headline, "#a02128", 1.0F);
                            game.stopAutoContinue();
                            MessageDialogFactory factory = new MessageDialogFactory(game, game.getResources());
                            factory.showScrollableMessage(false, true,
                                    GameUtils.splitHash(countryData, 0), new SpannableString[]{span}, R.drawable.state_zap3);
                        }
                        // Looks up a drawable named from field 6 of the country record;
                        // getIdentifier returns 0 if no such drawable exists.
                        int id = game.getResources().getIdentifier("border_hd_" + GameUtils.splitHash(countryData, 6), "drawable", game.getPackageName());
                        game.addEvent(GameUtils.splitHash(countryData, 0) + " (%" + level + ")\n"
                                + game.getResources().getString(R.string.kukla_gazete), id);
                    } catch (Exception e2) {
                        GameUtils.logError(e2.getMessage());
                    }
                    // The dialog is dismissed only on success, so after a refused purchase it
                    // stays open for another try.
                    purchaseDialog.dismiss();
                } else {
                    GameHelper helper = new GameHelper(game);
                    helper.showMessageToast(game.getResources().getString(R.string.yetersiz_bakiye), false);
                }
            }
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
