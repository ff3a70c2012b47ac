package app.listeners;

import com.android.billingclient.api.Purchase;
import com.valralor.Activity_market;

import java.util.List;

public final class PurchaseHandler {

    public final Activity_market market;

    public PurchaseHandler(Activity_market market) {
        this.market = market;
    }

    public void logPurchases(List purchases) {
        Activity_market activity = market;

        int zero = Activity_market.zeroValue;

        for (Purchase purchase : (List<Purchase>) purchases) {
            String products = purchase.a().toString();
            products = products.replace("[", "");
            products = products.replace("]", "");

            activity.addCoins(products, false);
            GameUtils.logError(">>>>> " + products);
        }
    }
}
