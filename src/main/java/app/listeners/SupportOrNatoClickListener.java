/*
 * Handles two buttons by kind. Kind 0 calls yukseltme_penceresi_ac in Activity_korumalar with
 * fixed arguments. Any other value shows a scrollable dialog in Activity_kurulus_ekran built from
 * countMembers results for "NATO". Each branch casts target to its activity outside the try, so a
 * mismatched kind throws ClassCastException from onClick.
 */
package app.listeners;

import android.os.SystemClock;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;

import com.valralor.Activity_korumalar;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.R;

import ui.BaseActivity;

public final class SupportOrNatoClickListener implements View.OnClickListener {
    public final BaseActivity target;
    public final int kind;

    public SupportOrNatoClickListener(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Activity_korumalar korumalarPage = (Activity_korumalar) target;
                korumalarPage.getClass();
                try {
                    if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate >= 500L) {
                        Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();
                        korumalarPage.yukseltme_penceresi_ac(1, "188500", korumalarPage.getResources().getString(R.string.korumalar_destek2));
                    }
                } catch (Exception e4x) {
                    GameUtils.logError(e4x.getMessage());
                }
                break;
            default:
                Activity_kurulus_ekran kurulusPage = (Activity_kurulus_ekran) target;
                kurulusPage.getClass();
                try {
                    // This shares fn_cift_tiklama with MultiActionClickListener kind 1 but uses
                    // 400 ms. A tap here 450 ms after that dialog passes, while the reverse order
                    // within 500 ms is ignored.
                    if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama >= 400L) {
                        Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();
                        try {
                            SpannableString span1 = GameUtils.makeColoredSpan(kurulusPage.getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);
                            // countMembers is called with mode 2 and then 1 for the same "NATO"
                            // key. The first result ends with a line break, so the second starts
                            // on its own line.
                            SpannableString span2 = GameUtils.makeColoredSpan(Activity_kurulus_ekran.countMembers(2, kurulusPage, "NATO") + "\n", "#a6001a", 0.9f);
                            SpannableString span3 = GameUtils.makeColoredSpan(Activity_kurulus_ekran.countMembers(1, kurulusPage, "NATO"), "#004d33", 0.9f);

                            // The first two blocks are centered and the third keeps normal
                            // alignment. Each AlignmentSpan covers its whole span, so the
                            // alignment applies to all of that text.
                            span1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, span1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, span2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            span3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, span3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            MessageDialogFactory mkh = new MessageDialogFactory(kurulusPage, kurulusPage.getResources());
                            String title = kurulusPage.getResources().getString(R.string.birlik_uzun1);
                            // The three spans are shown in order under the birlik_uzun1 title.
                            mkh.showScrollableMessage(true, false, title, new SpannableString[]{span1, span2, span3}, R.drawable.rees_birlik_nato);
                        } catch (Exception e5x) {
                            GameUtils.logError(e5x.getMessage());
                        }
                    }
                } catch (Exception e6x) {
                    GameUtils.logError(e6x.getMessage());
                }
                break;
        }


    }
}
