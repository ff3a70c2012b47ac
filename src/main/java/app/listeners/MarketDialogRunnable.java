/*
 * Builds and shows a full-screen message dialog in Activity_market with no title bar. Its heading
 * is the uppercased market_urunler string and its body is the stored text, each colored through
 * makeColoredSpan.
 */
package app.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valralor.Activity_market;
import com.valralor.R;

import java.util.Objects;

public final class MarketDialogRunnable implements Runnable {
    public final Activity_market activity;
    public final String text;

    public MarketDialogRunnable(Activity_market activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void run() {
        try {
            final Dialog dialog = new Dialog(activity, R.style.Tema_Tam_Ekran);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.zep_msg_ekran);
            // With cancel disabled, the back key and outside taps do nothing, so the close icon's
            // listener is the only way out.
            dialog.setCancelable(false);
            // If getWindow() returns null, requireNonNull throws; the outer catch logs it and the
            // dialog is never shown.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            final ImageButton pop55182_kapat_ico = dialog.findViewById(R.id.pop55182_kapat);
            final TextView pop55182_ust = dialog.findViewById(R.id.pop55182_ust);
            final TextView pop55182_orta = dialog.findViewById(R.id.pop55182_orta);

            pop55182_orta.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // Span errors are caught separately, so the dialog still opens with the layout's own
            // text.
            try {
                String title = activity.getResources().getString(R.string.market_urunler).toUpperCase();
                CharSequence titleSpan = GameUtils.makeColoredSpan(title, "#633517", 1.1f);
                CharSequence bodySpan = GameUtils.makeColoredSpan(text, "#004d33", 1f);
                pop55182_ust.setText(TextUtils.concat(titleSpan));
                pop55182_orta.setText(TextUtils.concat(bodySpan));
            } catch (Exception e) {
                GameUtils.logError(e.getMessage());
            }

            // Type 1 is passed to the close listener along with this dialog.
            pop55182_kapat_ico.setOnClickListener(new DialogDismissClickListener3(1, dialog));
            dialog.show();
        } catch (Exception e) {
            GameUtils.logError(e.getMessage());
        }
    }
}
