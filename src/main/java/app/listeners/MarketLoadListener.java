/*
 * Receives the market items loaded by the billing layer and posts the first twelve, in index
 * order, to Activity_market.postBillingResult with the adapter's activity. Each element at indices
 * 0 through 11 must be a MarketItem.
 */
package app.listeners;

import billing.MarketItem;
import billing.MarketItemsListener;

import com.valralor.Activity_market;

import java.util.ArrayList;

public final class MarketLoadListener implements MarketItemsListener {
    /**
     * Only the activity field of the adapter is used.
     */
    public final Activity_market.MarketAdapter market;

    public MarketLoadListener(Activity_market.MarketAdapter market) {
        this.market = market;
    }

    @Override
    public void onItemsLoaded(ArrayList list) {
        Activity_market.MarketAdapter adapter = market;
        try {
            // Items are posted one by one. If the list is shorter than twelve or holds a
            // non-MarketItem, the first bad index throws, the catch logs it, the items before it
            // stay posted and the rest are skipped.
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(0));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(1));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(2));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(3));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(4));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(5));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(6));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(7));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(8));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(9));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(10));
            Activity_market.postBillingResult(adapter.activity, (MarketItem) list.get(11));
        } catch (Exception ignored) {
            GameUtils.logError(ignored.getMessage());
        }
    }
}
