// Stand-in for Google Play Billing's queryPurchasesAsync task (shortened name p_2): tells the
// listener the client's owned purchases of the given product type.
package z1;

import billing.PurchasesListener;

import java.util.concurrent.Callable;

public class p_2 implements Callable<Object> {
    private final b_2 client;
    private final String type;
    private final PurchasesListener listener;

    public p_2(b_2 client, String type, PurchasesListener listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.a(client.c() ? new e_2(0) : s4.b_2.m, b_2.owned(type));
        return null;
    }
}
