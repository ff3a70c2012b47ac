// Stand-in for Google Play Billing's PurchasesUpdatedListener (shortened name i_2): told how a
// purchase flow ended.
package z1;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void K(e_2 billingResult, List<Purchase> purchases);
}
