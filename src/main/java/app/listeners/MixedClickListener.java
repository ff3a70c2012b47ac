/*
 * Handles clicks for four unrelated screens, chosen by the type code, with the target cast to the
 * class that type expects. Types 0 to 2 are debounced through their activity's static timestamp.
 * Type 0 opens an upgrade window, type 1 shows a scrollable member summary, and type 2 triggers
 * the back action. Any other type clears a ClearTextDelegate's text field without any debounce.
 */
package app.listeners;

import android.os.SystemClock;
import android.text.Editable;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.view.View;

import com.valralor.Activity_korumalar;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_oyun_harita;
import com.valralor.R;
import textfield.ClearTextDelegate;

public final class MixedClickListener implements View.OnClickListener {


	private final Object target;
    private final int type;
	
	public MixedClickListener(int type, Object target) {
		this.type = type;
        this.target = target;
    }
	
    @Override
	public void onClick(View v) {
		switch (type) {
		case 0: {
			// The cast runs outside the try, so a target of the wrong class throws out of onClick.
			Activity_korumalar a = (Activity_korumalar) target;
			try {
				if (SystemClock.elapsedRealtime() - Activity_korumalar.lastUpdate < 500L) {
					return;
				}
				Activity_korumalar.lastUpdate = SystemClock.elapsedRealtime();

				// The arguments 2, "295400" and the korumalar_destek3 text are passed to
				// yukseltme_penceresi_ac as they stand.
				a.yukseltme_penceresi_ac(2, "295400", a.getResources().getString(R.string.korumalar_destek3));
			} catch (Exception e) {
				GameUtils.logError(e.getMessage());
			}
			break;
		}
		case 1:
		{
			Activity_kurulus_ekran a=(Activity_kurulus_ekran) target;
			try{
				// This branch uses a 400 ms window on fn_cift_tiklama. The same field is written
				// with 500 ms windows by other listeners, so whichever click came last sets the
				// gap for all of them.
				if(SystemClock.elapsedRealtime()-Activity_kurulus_ekran.fn_cift_tiklama<400L){
					return;
				}
				Activity_kurulus_ekran.fn_cift_tiklama=SystemClock.elapsedRealtime();
				try{
					SpannableString msg1 = GameUtils.makeColoredSpan(a.getResources().getString(R.string.kurulus2495725871_basvuru51_devlet), "#000000", 0.9f);

					// The countMembers text for 2 gets a trailing newline, so the text for 1 (in
					// green) starts on its own line below it.
					SpannableString msg2 = GameUtils.makeColoredSpan(Activity_kurulus_ekran.countMembers(2, a, "SCO")+ "\n", "#a6001a", 0.9f);

					SpannableString msg3 = GameUtils.makeColoredSpan(Activity_kurulus_ekran.countMembers(1, a, "SCO"), "#004d33", 0.9f);

					// The first two spans are centered and the third keeps normal alignment. Each
					// span covers its whole string.
					msg1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, msg1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					msg2.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, msg2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					msg3.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_NORMAL), 0, msg3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

					new MessageDialogFactory(a, a.getResources()).showScrollableMessage(true, false,a.getResources().getString(R.string.birlik_uzun2),new SpannableString[]{msg1,msg2,msg3},R.drawable.rees_birlik_sangay);
				}catch(Exception e){
					GameUtils.logError(e.getMessage());
				}
			}catch(Exception e){
				GameUtils.logError(e.getMessage());
			}
			break;
		}
			case 2: {
				Activity_oyun_harita a=(Activity_oyun_harita) target;
				try{

					if(SystemClock.elapsedRealtime()-Activity_oyun_harita.timestamp<500L){
						return;
					}
					Activity_oyun_harita.timestamp=SystemClock.elapsedRealtime();
					// After a 500 ms debounce on Activity_oyun_harita.timestamp, the click acts
					// like the system back button.
					a.onBackPressed();
				}catch(Exception e){
					GameUtils.logError(e.getMessage());
				}
				break;
			}
			default: {
				// This branch has no debounce and no try, so any exception escapes.
				ClearTextDelegate e = (ClearTextDelegate) target;
				
				if (e.editText != null) {
					Editable text = e.editText.getText();
					// refreshState still runs when getText() returns null, as long as editText
					// itself is set.
					if (text != null)
						text.clear();
					e.refreshState();
				}
			}
		}
	}
}
