// Stand-in for Google Play Billing's AcknowledgePurchaseResponseListener: told the result of
// acknowledging a purchase.
package market;

import z1.e_2;

public interface ApprovalListener {
    void onResult(e_2 result);
}
