/*
 * Receives purchase results for Activity_market. When the result's a field is 0, it walks the
 * purchase list. For each purchase it strips square brackets from the text of purchase.a(), passes
 * that to addCoins and logs it.
 */
package app.listeners;

import com.android.billingclient.api.Purchase;
import com.valralor.Activity_market;

import java.util.ArrayList;
import java.util.List;

import billing.PurchasesListener;

public final class PurchaseHandler implements PurchasesListener {

    public final Activity_market market;

    public PurchaseHandler(Activity_market market) {
        this.market = market;
    }

    public final void a(z1.e_2 billingResult) {
        // The one-argument form forwards an empty list, so no coins are credited through it.
        a(billingResult, new ArrayList());
    }

    @Override
    public void a(z1.e_2 billingResult, List purchases) {
        if (billingResult.a == 0) {
            logPurchases(purchases);
        }
    }

    public void logPurchases(List purchases) {
        Activity_market activity = market;


        // The raw list is cast to Purchase elements; an element of another type throws
        // ClassCastException here.
        for (Purchase purchase : (List<Purchase>) purchases) {
            String products = purchase.a().toString();
            // If the text has a list's string form such as "[x, y]", it becomes "x, y" before it
            // is passed on.
            products = products.replace("[", "");
            products = products.replace("]", "");

            activity.addCoins(products, false);
            GameUtils.logError(">>>>> " + products);
        }
    }
}
