// Stand-in for Google Play Billing's queryPurchasesAsync timeout (shortened name m_2): tells the
// listener that the query timed out, with no purchases.
package z1;

import billing.PurchasesListener;

import java.util.ArrayList;

public class m_2 implements Runnable {
    private final PurchasesListener listener;

    public m_2(PurchasesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(new e_2(-3), new ArrayList<>());
    }
}
