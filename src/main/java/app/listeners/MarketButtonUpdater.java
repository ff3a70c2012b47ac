/*
 * When run, fills in one market product button. It takes the item's c value as the product id and
 * a().a as the price text, then builds a label with the owned amount and currency symbol on the
 * first line and the price below it. It finds which of the activity's twelve product slots holds
 * that id and enables that button with the label. If the id matches no slot, nothing changes.
 */
package app.listeners;

import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.Button;

import com.valralor.Activity_market;

public final class MarketButtonUpdater implements Runnable {
    public final Activity_market market;
    public final billing.MarketItem item;

    public MarketButtonUpdater(Activity_market market, billing.MarketItem item) {
        this.market = market;
        this.item = item;
    }

    @Override
    public final void run() {
		final Activity_market activity = this.market;
		final billing.MarketItem urunAsker = this.item;

			final String productId_asker = urunAsker.c;
			// The amount is looked up on the activity for this id and grouped by thousands. The
			// trailing newline puts the price on a second line.
			final String productAmount_asker = activity.getProductAmount(productId_asker);
			final String productPrice_asker = urunAsker.a().a;

			SpannableString leftSpan = GameUtils.makeCenteredSpan(GameUtils.formatSignedThousands(productAmount_asker)+' '+activity.currencySymbol+("\n"), "#000000", 1.1f);

			SpannableString rightSpan = GameUtils.makeRightSpan(productPrice_asker, "#a02128", 0.9f);

			Button hedefButton = null;
			// Ids are compared in slot order, so if two slots share an id, only the first one is
			// updated.
			if(productId_asker.equals(activity.productId1)) {
				hedefButton = activity.productButton1;
			} else if(productId_asker.equals(activity.productId2)){
				hedefButton = activity.productButton2;
			} else if(productId_asker.equals(activity.productId3)){
				hedefButton = activity.productButton3;
			} else if(productId_asker.equals(activity.productId4)){
				hedefButton = activity.productButton4;
			} else if(productId_asker.equals(activity.productId5)){
				hedefButton = activity.productButton5;
			} else if(productId_asker.equals(activity.productId6)){
				hedefButton = activity.productButton6;
			} else if(productId_asker.equals(activity.productId7)){
				hedefButton = activity.productButton7;
			} else if(productId_asker.equals(activity.productId8)){
				hedefButton = activity.productButton8;
			} else if(productId_asker.equals(activity.productId9)){
				hedefButton = activity.productButton9;
			} else if(productId_asker.equals(activity.productId10)){
				hedefButton = activity.productButton10;
			} else if(productId_asker.equals(activity.productId11)){
				hedefButton = activity.productButton11;
			} else if(productId_asker.equals(activity.productId12)){
				hedefButton = activity.productButton12;
			} else {
				return;
			}
			final Button button = hedefButton;

			try {
				// Setting enabled and full opacity makes a slot that was shown disabled or faded
				// usable once its label is set. A failure here is logged and leaves the button as
				// it was.
				button.setEnabled(true);
				button.setAlpha(1f); 
				button.setText((TextUtils.concat((SpannableString) leftSpan, (SpannableString) rightSpan)));
			} catch (Exception exi_mb) {
				GameUtils.logError(exi_mb.getMessage());
			}
			
	}
}
