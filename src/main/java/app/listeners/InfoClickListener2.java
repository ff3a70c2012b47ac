/*
 * Opens an information dialog for one of three screens, chosen by the type code. Type 0 asks
 * Activity_hapis to open info dialog 11. Type 1 builds a list of open issues from five stored
 * "kurulus_sorun" entries. Any other type shows three fixed bullet lines on Activity_ulkeler. Each
 * branch first checks and updates its own activity's static click timestamp with a 500 ms window.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.View;

import com.valralor.Activity_hapis;
import com.valralor.Activity_kurulus_ekran;
import com.valralor.Activity_ulkeler;
import com.valralor.R;
import ui.BaseActivity;

public final class InfoClickListener2 implements View.OnClickListener{

	private final int type;
    private final BaseActivity target;

    /**
     * The parameter order here is target then type, which is the reverse of MixedClickListener and
     * DismissClickListener.
     */
    public InfoClickListener2(BaseActivity target, int type) {
        this.type = type;
        this.target = target;
    }
 
	@Override
	public void onClick(View p1) {
		switch (type) {
		case 0: {
			// The cast runs before the try, so the target must be an Activity_hapis when the type
			// is 0.
			Activity_hapis a=(Activity_hapis) target;
			try{
				if (SystemClock.elapsedRealtime() - Activity_hapis.lastClickTime < 500L) {
					return;
				}
				Activity_hapis.lastClickTime = SystemClock.elapsedRealtime();
				a.openInfoDialog(11,a.getResources().getString(R.string.hapis613386_bilgi_ze5),"5");
			}catch(Exception e){
				GameUtils.logError(e.getMessage());
			}
			break;
		}
		case 1: {
			Activity_kurulus_ekran a=(Activity_kurulus_ekran) target;
				try {
					// Activity_kurulus_ekran.fn_cift_tiklama is also used by MixedClickListener
					// (400 ms) and MultiActionClickListener2 (500 ms), so a click on any of them
					// debounces the others.
					if (SystemClock.elapsedRealtime() - Activity_kurulus_ekran.fn_cift_tiklama < 500L) {
						return;
					}
					Activity_kurulus_ekran.fn_cift_tiklama = SystemClock.elapsedRealtime();

					try {
						SharedPreferences preferences = a.getSharedPreferences("dat2854911639623", 0);

						// Each missing key defaults to "0#0#0". Its field 0 is then "0", so a
						// missing entry is never listed.
						String e1 = preferences.getString("kurulus_sorun1", "0#0#0");
						String e2 = preferences.getString("kurulus_sorun2", "0#0#0");
						String e3 = preferences.getString("kurulus_sorun3", "0#0#0");
						String e4 = preferences.getString("kurulus_sorun4", "0#0#0");
						String e5 = preferences.getString("kurulus_sorun5", "0#0#0");
						// c counts the listed issues and m collects their text. Only field 0 equal
						// to "1" makes an entry count.
						int c = 0;
						String m = "";
						boolean first = GameUtils.splitHash(e1, 0).equals("1");
						if (first) {
							// Fields 1 and 2 go to fn_gorev_metni. Each listed issue becomes one
							// line starting with "- ".
							m += "- " + a.fn_gorev_metni(GameUtils.splitHash(e1, 1), GameUtils.splitHash(e1, 2)) + "\n";
							c++;
						}
						boolean b = GameUtils.splitHash(e2, 0).equals("1");
						if (b) {
							m += "- " + a.fn_gorev_metni(GameUtils.splitHash(e2, 1), GameUtils.splitHash(e2, 2)) + "\n";
							c++;
						}
						boolean cc = GameUtils.splitHash(e3, 0).equals("1");
						if (cc) {
							m += "- " + a.fn_gorev_metni(GameUtils.splitHash(e3, 1), GameUtils.splitHash(e3, 2)) + "\n";
							c++;
						}
						boolean d = GameUtils.splitHash(e4, 0).equals("1");
						if (d) {
							m += "- " + a.fn_gorev_metni(GameUtils.splitHash(e4, 1), GameUtils.splitHash(e4, 2)) + "\n";
							c++;
						}
						boolean f = GameUtils.splitHash(e5, 0).equals("1");
						if (f) {
							m += "- " + a.fn_gorev_metni(GameUtils.splitHash(e5, 1), GameUtils.splitHash(e5, 2)) + "\n";
							c++;
						}

						// Example: if only kurulus_sorun2 is "1#x#y", then c is 1 and m holds a
						// single "- " line, shown in red. If c is 0, the resource text saying
						// there are no issues is shown in black instead.
						SpannableString msg = (c > 0)
								? GameUtils.makeColoredSpan(m, "#a02128", 0.7f)
								: GameUtils.makeColoredSpan(a.getResources().getString(R.string.kurulus2495725871_masa_gorev_temiz), "#000000", 0.7f);



						// The whole list goes into the dialog as one span, so it scrolls as a
						// single block.
						new MessageDialogFactory(a, a.getResources()).showScrollableMessage(true, false,a.getResources().getString(R.string.kurulus2495725871_masa_gorev_ust),new SpannableString[]{msg},R.drawable.vektor_info);

					} catch (Exception e) {
						GameUtils.logError(e.getMessage());
					}
				} catch (Exception e) {
					GameUtils.logError(e.getMessage());
				}
			break;
		}
		default: {
			// Every type other than 0 and 1 ends up here, so the target must be an
			// Activity_ulkeler.
			Activity_ulkeler a=(Activity_ulkeler) target;
			try{
				if (SystemClock.elapsedRealtime() - Activity_ulkeler.lastActionTime < 500L) {
					return;
				}
				Activity_ulkeler.lastActionTime = SystemClock.elapsedRealtime();

				try{
					
					SpannableString poz1 = GameUtils.makeColoredSpan("• "+a.getResources().getString(R.string.bm610881_ulke_poz1) + "\n", "#000000",0.7f);
					SpannableString poz2 = GameUtils.makeColoredSpan("• "+a.getResources().getString(R.string.bm610881_ulke_poz2)+ "\n", "#000000",0.7f);
					// The third bullet has no trailing newline, because it is the last line shown.
					SpannableString poz3 = GameUtils.makeColoredSpan("• "+a.getResources().getString(R.string.bm610881_ulke_poz3), "#000000",0.7f);
					// The title is upper-cased with toUpperCase(), which uses the default locale,
					// so letter case depends on the device language.
					new MessageDialogFactory(a, a.getResources()).showScrollableMessage(true, false, a.getResources().getString(R.string.bm610881_ust).toUpperCase(), new SpannableString[]{poz1, poz2, poz3},R.drawable.imageview_sil);
				}catch(Exception e){
					GameUtils.logError(e.getMessage());
				}
			}catch(Exception e){
				GameUtils.logError(e.getMessage());
			}
			break;
		}
		}
	}
}
