/*
 * For each loaded market item, builds a one-entry parameter list from the item and an offer token
 * and wraps it in an argument object. It then passes that object, together with the
 * Activity_market, to the market's billingClient. Each item gets its own call, so three items
 * produce three calls. Any exception is logged and stops the items still left.
 */
package app.listeners;

import com.valralor.Activity_market;

import java.util.ArrayList;

/**
 * The ArrayList arrives raw, and its elements are cast to MarketItem while iterating. Any other
 * element type throws ClassCastException, which is caught and ends the loop.
 */
public final class MarketPurchaseListener implements billing.MarketItemsListener {
    public final Activity_market market;

    public MarketPurchaseListener(final Activity_market host) {
        market = host;
    }

    @Override
    public void onItemsLoaded(ArrayList itemList) {
        try {
            for (billing.MarketItem item : (ArrayList<billing.MarketItem>) itemList) {
                ArrayList<z1.d_2.b_2> subset = new ArrayList<>();

                z1.d_2.b_2.a_2 flowParams = new z1.d_2.b_2.a_2();
                flowParams.a = item;

                if (item.a() != null) {
                    flowParams.b = item.a().b;
                }
                if (flowParams.a == null) {
                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                }
                // This check throws when the item gives no token, so that item and all items after
                // it are skipped.
                if (flowParams.b == null) {
                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
                }

                subset.add(new z1.d_2.b_2(flowParams));

                z1.d_2.a_2 builder = new z1.d_2.a_2();
                // The builder gets its own copy of the one-element list.
                builder.a = new ArrayList<>(subset);
                z1.d_2 flowArgs = builder.a();

                market.billingClient.d(market, flowArgs);
            }
        } catch (Exception ex) {
            GameUtils.logError(ex.getMessage());
        }
    }
}
