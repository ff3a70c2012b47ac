/*
 * Dispatches a click to one of six screens, picked by the kind given at construction, after
 * casting the owner and the two untyped values to what that kind expects. Kind 0 goes to
 * Activity_ekle with button and text arrays, 1 to Activity_gizli with an image button and a
 * string, 2 to Activity_kurulus_ekran with a string array and a dialog, 3 to Activity_ortak2 with
 * an int array and a dialog, 4 to the game screen with a text field and a dialog, and any other
 * kind to Activity_savunma with a button and a string array. Each kind except 1 drops early clicks
 * using its screen's static timestamp and logs exceptions.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_gizli;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_ortak2;
import com.valralor.Activity_oyun_ekran;
import com.valralor.Activity_savunma;
import com.valralor.R;

import codec.CodeEncoder;
import ui.BaseActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class MultiActionClickListener3 implements View.OnClickListener {
    private final BaseActivity owner;
    /**
     * first and second are plain Objects so one class can carry different pairs. The caller must
     * pass exactly the types the chosen kind casts them to.
     */
    private final Object first;
    private final Object second;
    private final int kind;

    @Override
    public final void onClick(final View view) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                final Activity_ekle activity_ekle = (Activity_ekle) this.owner;
                final Button[] array = (Button[]) this.first;
                final TextView[] array2 = (TextView[]) this.second;
                try {
                    // A 400 ms gap. The other throttled kinds use 500, 600, 1100 and 500 ms, in
                    // that order.
                    if (SystemClock.elapsedRealtime() - Activity_ekle.lastClickTime >= 400L) {
                        Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
                        activity_ekle.updateSoldierButtons("AA", array, array2, 1, "ordu_seviye_fiyat");
                    }
                } catch (Exception ex) {
                    GameUtils.logError(ex.getMessage());
                }
                break;
            case 1:
                final Activity_gizli activity_gizli = (Activity_gizli) this.owner;
                final ImageButton imageButton = (ImageButton) this.first;
                final String s = (String) this.second;
                // Unlike the other kinds, this one has no time check and no try block, so an
                // exception from showWeaponLoadDialog propagates to the click dispatch.
                activity_gizli.showWeaponLoadDialog(imageButton, 7, "34300000", s);
                break;
            case 2:
                final Activity_kurulus_ekran activity_kurulus_ekran = (Activity_kurulus_ekran) this.owner;
                final String[] array3 = (String[]) this.first;
                final Dialog dialog = (Dialog) this.second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 500L) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        // Only the element at index 3 is passed, together with the dialog. An
                        // array shorter than four throws, and the catch below logs it.
                        activity_kurulus_ekran.fn_invest(3, 3, array3[3], dialog, 1);
                    }
                } catch (Exception ex2) {
                    GameUtils.logError(ex2.getMessage());
                }
                break;
            case 3:
                final Activity_ortak2 activity_ortak2 = (Activity_ortak2) this.owner;
                final int[] array4 = (int[]) this.first;
                final Dialog dialog2 = (Dialog) this.second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_ortak2.previousTime >= 600L) {
                        Activity_ortak2.previousTime = SystemClock.elapsedRealtime();
                        // Element 6 of the int array goes to tekno_al. The dialog is dismissed
                        // only if that call returns without throwing.
                        activity_ortak2.tekno_al(array4[6]);
                        dialog2.dismiss();
                    }
                } catch (Exception ex3) {
                    GameUtils.logError(ex3.getMessage());
                }
                break;
            case 4:
                final Activity_oyun_ekran activity_oyun_ekran = (Activity_oyun_ekran) this.owner;
                final EditText editText = (EditText) this.first;
                final Dialog dialog3 = (Dialog) this.second;
                try {
                    // Kind 4 checks a typed code and waits 1100 ms between accepted clicks, the
                    // longest gap in this class.
                    if (SystemClock.elapsedRealtime() - Activity_oyun_ekran.lastActionTime >= 1100L) {
                        Activity_oyun_ekran.lastActionTime = SystemClock.elapsedRealtime();
                        final String string = editText.getText().toString();
                        String message;
                        // An empty field skips the lookup entirely and shows the length message
                        // instead.
                        if (string.length() > 0) {
                            // Used codes are kept in one preference as a '-'-separated list,
                            // defaulting to "0". Each piece equal to the typed text adds a marker,
                            // so any single match blocks the code.
                            final String[] split = activity_oyun_ekran.getSharedPreferences("dat2854911639623", 0).getString("bedava_kod", "0").split("-");
                            final ArrayList<String> list = new ArrayList<>();
                            for (final String anObject : split) {
                                if (anObject.equals(string)) {
                                    list.add("HATA");
                                }
                            }
                            if (list.size() == 0) {
                                // Only a code not found in the list reaches this point.
                                // CodeEncoder's result is converted to UTF-8 bytes, Base64-encoded
                                // and matched against ten fixed strings.
                                final String encoded = CodeEncoder.encode(string);
                                // If Base64 encoding throws, this fallback stays in place. It
                                // equals none of the case strings, so n becomes -1.
                                String encode = "6322193667";
                                try {
                                    encode = Base64.encodeToString(encoded.getBytes(StandardCharsets.UTF_8), 2);
                                } catch (Exception ex4) {
                                    // Kodlanamazsa varsayılan değer kalır.
                                }
                                int n;
                                // A switch on a String compares with equals, so matching is exact
                                // and case-sensitive.
                                switch (encode) {
                                    default:
                                        n = -1;
                                        break;
                                    case "ZHBhTXNmTFpvRk1jaDY3MWh3UEVDQT09":
                                        n = 5;
                                        break;
                                    case "VGVvU29wQUFIaEVudjFaUWZxcWhuUT09":
                                        n = 7;
                                        break;
                                    case "alM0WVlydnpQNUpZUDBxOTl1TTNRZz09":
                                        n = 6;
                                        break;
                                    case "bzhNSzdrV0RRb2ZON2w4amJCWW9qQT09":
                                        n = 3;
                                        break;
                                    case "T1RQdFE3R0NNYWVEWkJuS0RQTGtuQT09":
                                        n = 0;
                                        break;
                                    case "NnZDMWJGNVNSems3MWZReStPeHZkZz09":
                                        n = 8;
                                        break;
                                    case "bVZWdngwdXpwZ2tvclNwY21hSklKZz09":
                                        n = 2;
                                        break;
                                    case "R2hnbkhjV056WmZhUGJibWt0b0lQZz09":
                                        n = 9;
                                        break;
                                    case "alZkMGVtOGtWaTNMa0ZoeGxIOVZhdz09":
                                        n = 4;
                                        break;
                                    case "V2pPeTlBcVVkTHR2TkMzWnpoamNnQT09":
                                        n = 1;
                                        break;
                                }
                                String str4 = null;
                                // Each index maps to a fixed amount given as a decimal string:
                                // index 0 gives 50000000 and index 9 gives 400000000. An unmatched
                                // code leaves str4 null.
                                switch (n) {
                                    case 0:
                                        str4 = "50000000";
                                        break;
                                    case 1:
                                        str4 = "60000000";
                                        break;
                                    case 2:
                                        str4 = "80000000";
                                        break;
                                    case 3:
                                        str4 = "100000000";
                                        break;
                                    case 4:
                                        str4 = "150000000";
                                        break;
                                    case 5:
                                        str4 = "200000000";
                                        break;
                                    case 6:
                                        str4 = "250000000";
                                        break;
                                    case 7:
                                        str4 = "300000000";
                                        break;
                                    case 8:
                                        str4 = "350000000";
                                        break;
                                    case 9:
                                        str4 = "400000000";
                                        break;
                                    default:
                                        break;
                                }
                                // Tanınan bir kodsa para eklenir; tanınmayan kod hata mesajına düşer.
                                if (str4 != null) {
                                    try {
                                        activity_oyun_ekran.appendFreeCode(string);
                                        activity_oyun_ekran.adjustPreferenceValue("EKLE", "oyuncu_toplam_para", str4);
                                        activity_oyun_ekran.updatePlayerScreen();
                                        // The popup shows the added amount formatted by
                                        // formatSignedThousands, followed by the activity's
                                        // currency symbol.
                                        activity_oyun_ekran.showPopup(activity_oyun_ekran.getResources().getString(R.string.guven_para) + GameUtils.formatSignedThousands(str4) + " " + activity_oyun_ekran.currencySymbol, R.drawable.resim_uygun);
                                        dialog3.dismiss();
                                    } catch (Exception ex5) {
                                        GameUtils.logError(ex5.getMessage());
                                    }
                                    // Returning here skips the shared error popup below, even when
                                    // a step above threw and was logged.
                                    return;
                                }
                            }
                            // Reached both for a code already in the used list and for an
                            // unmatched code. Both cases show the same message.
                            message = activity_oyun_ekran.getResources().getString(R.string.kod_kullan4);
                        } else {
                            message = activity_oyun_ekran.getResources().getString(R.string.bedava_kod_uzunluk);
                        }
                        activity_oyun_ekran.showPopup(message, R.drawable.resim_hata);
                    }
                } catch (Exception ex6) {
                    GameUtils.logError(ex6.getMessage());
                }
                break;
            default:
                final Activity_savunma activity_savunma = (Activity_savunma) this.owner;
                final Button button = (Button) this.first;
                final String[] array5 = (String[]) this.second;
                try {
                    if (SystemClock.elapsedRealtime() - Activity_savunma.lastClickTime >= 500L) {
                        Activity_savunma.lastClickTime = SystemClock.elapsedRealtime();
                        // Only the third element of the string array is used, passed along with
                        // the fixed value 5 and the button.
                        activity_savunma.butonYenile("AA", 5, button, array5[2]);
                    }
                } catch (Exception ex7) {
                    GameUtils.logError(ex7.getMessage());
                }
                break;
        }
    }

    /**
     * Nothing is checked here. A mismatch between kind and the value types only surfaces when
     * onClick casts them.
     */
    public MultiActionClickListener3(final BaseActivity owner, final Object first, final Object second, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
