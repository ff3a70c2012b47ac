package com.valralor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.listeners.GameUtils;
import app.listeners.ReportDialog;

import ui.BaseActivity;

/**
 * Shows details and actions for the country at countryIndex and routes every button on the screen
 * through onClick.
 */
public class Activity_ulkeler extends BaseActivity implements View.OnClickListener {

    public static final int COUNTRY_COUNT;
    /**
     * Static, so one timestamp is shared by all buttons and by every instance of this screen. A
     * screen opened with the arrows inherits the last click time. Starting at 0 lets the first
     * click through, since elapsedRealtime counts from boot.
     */
    public static long lastActionTime = 0;
    public ImageView flagImage;
    public TextView headerText;
    public TextView detailText;
    public LinearLayout headerLayout;
    public LinearLayout bottomLayout;
    public Button collectButton2;
    public ImageButton nextButton;
    public ImageButton buildingButton;
    public ImageButton alphaButtonM;
    public ImageButton agentButton2;
    public ImageButton agentButton1;
    public ImageButton agentButton3;
    public ImageButton agentButton4;
    public ImageButton actionButton2;
    public ImageButton detailButton;
    public ImageButton allianceButton;
    public int baseValue = 50;
    public int countryIndex;
    public final String[] codeTable = {"5235", "6694", "4171", "4298", "2349", "6279", "4761", "3229", "5341", "9128"};
    public int maxLevel = 10;
    public String soldierTag = "ASKER";
    public String acquireTag = "AL";

    // Each button is debounced against the time of the last accepted click
    @Override
    public void onClick(View view) {
        // Each branch checks its own window against the shared timestamp. After an accepted click
        // at 1000 ms, back works from 1300, the arrows from 1330, the collect buttons from 1350
        // and the MB buttons from 1600. The timestamp moves only when a click is accepted, so
        // rejected taps do not lengthen the wait.
        if (view.getId() == R.id.xml_ulkebilgilerBTNGERI) {
            try {
                // SystemClock.elapsedRealtime is monotonic, so changing the wall clock can neither
                // block nor release clicks.
                if (SystemClock.elapsedRealtime() - lastActionTime < 300) {
                    return;
                }
                // Recorded before the action runs, so a click whose handler throws still counts
                // and starts the window.
                lastActionTime = SystemClock.elapsedRealtime();
                onBackPressed();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerYON_LEFT) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 330) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    Intent activity = new Intent(this, Activity_ulkeler.class);
                    // The neighbour index is sent as is, with no clamping in this method. The new
                    // instance receives it through the "ulkeID" extra.
                    activity.putExtra("ulkeID", countryIndex - 1);
                    // With CLEAR_TOP, an instance of this class already in the task is cleared
                    // along with everything above it, so paging through countries does not grow
                    // the back stack.
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(activity);
                    // Zero enter and exit animations make the swap to the neighbour look like an
                    // in-place refresh.
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerYON_RIGHT) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 330) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    Intent activity = new Intent(this, Activity_ulkeler.class);
                    // Same as the left arrow, with the next index instead of the previous one.
                    activity.putExtra("ulkeID", countryIndex + 1);
                    activity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(activity);
                    overridePendingTransition(0, 0);
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerBM) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // Only an exact, case-sensitive "PREMIUM" in the first GameUtils.TIERS entry
                    // opens the dialog; any other value shows the premium prompt. The click is
                    // recorded either way.
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showUnitedNationsDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new ReportDialog(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerKURULUSBTN) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 400) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // Same premium gate as the United Nations button.
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showAllianceDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new ReportDialog(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_ortak) {
            try {
                // These four buttons, the agent buttons and the trade button share a 500 ms
                // window.
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showJointProductionDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_adam) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showManpowerDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_ticaret) {
            try {
                                    if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // The country record is read fresh from preferences on every tap, so the
                    // dialog reflects the latest saved state. It is stored under "oyunULKE"
                    // followed by countryIndex, and an absent record reads as the empty default.
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String countryData = gameData.getString("oyunULKE" + countryIndex, "");
                    // Field 19 feeds the star rating line, and field 20 decides which offer text
                    // is shown.
                    String ownerIndex = GameUtils.splitHash(countryData, 19);
                    String tradeAccepted = GameUtils.splitHash(countryData, 20);
                    SpannableString title = GameUtils.makeCenteredSpan(getResources().getString(R.string.ticaret_istek2), "#a02128", 0.8f);
                    SpannableString noOffer = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.ticaret_tek638277_yok), "#a02128", 0.8f);
                    SpannableString offerTitle = GameUtils.makeCenteredSpan(getResources().getString(R.string.ticaret_istek1) + "...", "#004d33", 0.8f);
                    SpannableString offerText = GameUtils.makeCenteredSpan("\n" + getResources().getString(R.string.ulke661285239_taz1), "#004d33", 0.8f);
                    SpannableString acceptedText = GameUtils.makeColoredSpan("\n\n" + getResources().getString(R.string.ulke661285239_taz2), "#000000", 0.8f);
                    SpannableString ruler = GameUtils.makeColoredSpan(starRatingText(ownerIndex), "#154889", 0.8f);
                    ReportDialog dialog2 = new ReportDialog(this, getResources());

                    // Only the exact value "1" counts as an accepted offer. Both variants end with
                    // the same acceptedText and ruler spans and differ only in their first two
                    // spans.
                    if (tradeAccepted.equals("1")) {
                        dialog2.showScrollableMessage(true, false, getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(), new SpannableString[]{offerTitle, offerText, acceptedText, ruler}, R.drawable.fab_ticaret);
                    } else {
                        dialog2.showScrollableMessage(true, false, getResources().getString(R.string.ticaret_tek638277_ust).toUpperCase(), new SpannableString[]{title, noOffer, acceptedText, ruler}, R.drawable.fab_ticaret);
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_buz_bina) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showBuildingDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    // The default holds ten "0" fields, so before any tech level is saved every
                    // agent button falls through to its tech hint.
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // Fields 0 to 3 of this string gate agent buttons 1 to 4 in order, and a field
                    // unlocks only when it is exactly "1".
                    String espionageUnlocked = GameUtils.splitHash(weaponTech, 0);

                    if (espionageUnlocked.equals("1")) {
                        deployAgent();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus1));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // Field 1 gates the second agent button; any other value shows its own hint
                    // string.
                    String fleetUnlocked = GameUtils.splitHash(weaponTech, 1);

                    if (fleetUnlocked.equals("1")) {
                        deployAgent2();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus2));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // Field 2 gates the third agent button.
                    String budgetUnlocked = GameUtils.splitHash(weaponTech, 2);

                    if (budgetUnlocked.equals("1")) {
                        showMilitaryReport();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus3));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerAJAN4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 500) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    SharedPreferences gameData = getSharedPreferences("dat2854911639623", MODE_PRIVATE);
                    String weaponTech = gameData.getString("teknik_seviye2", "0#0#0#0#0#0#0#0#0#0");
                    // Field 3 gates the fourth agent button.
                    String populationUnlocked = GameUtils.splitHash(weaponTech, 3);

                    if (populationUnlocked.equals("1")) {
                        showPopulationReport();
                    } else {
                        showTechInfo(getResources().getString(R.string.teknik_az_casus4));
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA1) {
            try {
                // The attack, D and MB buttons use the longest window, 600 ms.
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                // The four attack buttons share one path and differ only in the tag passed to
                // openAction.
                openAction("SIBER");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                openAction("FUZE");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                openAction("UCAK");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerA4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                openAction("KARA");
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showDurumDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showTradeUpgradeDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showRebellionDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerD4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showOperationDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                showMiningDialog();
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    // MB2 to MB4 are premium gated like the United Nations button, while MB1 opens
                    // its dialog for every tier.
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showPuppetStateDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new ReportDialog(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showSatelliteDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new ReportDialog(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgilerMB4) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 600) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                try {
                    if (GameUtils.TIERS[0].equals("PREMIUM")) {
                        try {
                            showAtmosphereDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    } else {
                        try {
                            new ReportDialog(this, getResources()).showPremiumDialog();
                        } catch (Exception ex) {
                            GameUtils.logError(ex.getMessage());
                        }
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                ;
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_topla1) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 350) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                // The three collect buttons pass slots 1 to 3 to applyActionOutcome and use a
                // shorter 350 ms window.
                applyActionOutcome(1);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_topla2) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 350) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                applyActionOutcome(2);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        } else if (view.getId() == R.id.xml_ulkebilgiler_topla3) {
            try {
                if (SystemClock.elapsedRealtime() - lastActionTime < 350) {
                    return;
                }
                lastActionTime = SystemClock.elapsedRealtime();
                applyActionOutcome(3);
            } catch (Exception ex) {
                GameUtils.logError(ex.getMessage());
            }
            ;

        }
    }
}
