/*
 * Handles clicks for three screens, chosen by kind. Kind 0 updates tactic buttons on
 * Activity_ekle, kind 1 pays for a fresh setup on Activity_gizli using a typed name, and any other
 * value calls cihaz_topla on Activity_madenler. primary and secondary are untyped and cast for
 * each kind, so callers must pass the matching arrays, views or dialog. Kind 0 and the default
 * kind debounce on static timestamps, while kind 1 has no time guard.
 */
package app.listeners;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valralor.Activity_ekle;
import com.valralor.Activity_gizli;
import com.valralor.Activity_madenler;
import com.valralor.R;
import ui.BaseActivity;

public final class MultiViewClickListener implements View.OnClickListener {
    private final Object primary;
    private final Object secondary;
    private final BaseActivity target;
    private final int kind;

    public MultiViewClickListener(BaseActivity target, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
        case 0: {
            {
                    Activity_ekle activity_ekle = (Activity_ekle) target;
                    Button[] buttonArr = (Button[]) primary;
                    TextView[] textViewArr = (TextView[]) secondary;

                    activity_ekle.getClass();
                    try {
                        if ((SystemClock.elapsedRealtime() - Activity_ekle.lastClickTime) >= 400L) {
                            Activity_ekle.lastClickTime = SystemClock.elapsedRealtime();
                            // Button slot 3 and taktik_fiyatlar[3] must refer to the same tactic, so
                            // taktik_fiyatlar needs at least four entries.
                            activity_ekle.updateTacticButtons("AA", buttonArr, textViewArr, 3, activity_ekle.taktik_fiyatlar[3]);
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        case 1: {
            {
                    Activity_gizli self = (Activity_gizli) target;
                    EditText inputField = (EditText) primary;
                    Dialog dialog = (Dialog) secondary;

                    self.getClass();
                    try {
                        // A new GameHelper is built on each click only to show the result toast.
                        GameHelper gh = new GameHelper(self);
                        String inputText = inputField.getText().toString();
                        String str = "";
                        // A fixed 300,000,000 is deducted, and the rest must be strictly positive,
                        // so holding exactly 300,000,000 is refused.
                        long balance = Long.parseLong(self.getSharedPreferences("dat2854911639623", 0).getString("oyuncu_toplam_para", "0")) - 300000000;
                        if (balance > 0) {
                            // Money is checked before the input, so with too little money the
                            // balance message shows even if the field is empty.
                            if (inputText.length() > 0) {
                                self.savePref("oyuncu_toplam_para", String.valueOf(balance));
                                // The typed text becomes the second #-separated field of
                                // gizli_arg1, and the other gizli keys below are reset to all-zero
                                // records.
                                self.savePref("gizli_arg1", "1#" + inputText + "#0#0#0");
                                self.savePref("gizli_arg2", "0#0");
                                self.savePref("gizli_arg3", "0#0#0#0#0#0#0#0#0#0#0#0");
                                self.savePref("gizli_arg4", "0#0#0");
                                self.savePref("gizli_gorev_isyan", "0#0#0#0");
                                // The screen is refreshed after every write so it reads the new
                                // values; the early return then skips the failure toast.
                                self.ekran_yenile();
                                gh.showMessageToast(self.getResources().getString(R.string.deta75492661_tan1), true);
                                dialog.dismiss();
                                return;
                            }
                            str = self.getResources().getString(R.string.gizli_input);
                        } else {
                            str = self.getResources().getString(R.string.yetersiz_bakiye);
                        }
                        // Shared failure path: str holds either the empty-input message or the
                        // insufficient-balance message, shown as a failure toast.
                        gh.showMessageToast(str, false);

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        default: {
            {
                    Activity_madenler self = (Activity_madenler) target;
                    TextView textView = (TextView) primary;
                    TextView textView2 = (TextView) secondary;

                    self.getClass();
                    try {
                        // 500 ms debounce on the static Activity_madenler.sonTiklamaZamani.
                        if ((SystemClock.elapsedRealtime() - Activity_madenler.sonTiklamaZamani) >= 500L) {
                            Activity_madenler.sonTiklamaZamani = SystemClock.elapsedRealtime();
                            self.cihaz_topla("AA", textView, textView2, 1);
                        }

                    } catch (Exception e) {
                        GameUtils.logError(e.getMessage());
                    }
                    return;
                }
        }
        }
    }
}
