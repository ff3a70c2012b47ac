// Stand-in for Google Play Billing's PurchasesResponseListener: told the result of a query of the
// owned purchases, and the purchases.
package billing;

import java.util.List;

public interface PurchasesListener {
    void a(z1.e_2 billingResult, List purchases);
}
