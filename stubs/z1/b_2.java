// Stand-in for Google Play Billing's client (BillingClient, shortened name b_2). The store is not
// rebuilt: it connects at once and lists the game's products with prices, and it answers unpaid:
// a purchase flow ends cancelled and a restore finds nothing. Only a test's own call to
// setPurchase gives it a purchase, to test what the game does with one.
package z1;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.MarketItem;
import billing.MarketItemsListener;

import com.android.billingclient.api.Purchase;

import market.ApprovalListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class b_2 {
    private static final String[] PRODUCTS = {"destek_para1", "destek_para2", "destek_para3", "destek_para4",
            "destek_para5", "destek_para6", "destek_para7", "destek_para8", "destek_para9", "destek_para10",
            "destek_para11", "destek_para12"};
    private static final String[] PRICES = {"$0.99", "$1.99", "$2.99", "$4.99", "$9.99", "$14.99", "$19.99",
            "$24.99", "$34.99", "$49.99", "$79.99", "$99.99"};

    static Purchase purchase;

    /** For tests only: the product of the last purchase flow launched. */
    public static String launched;

    private final i_2 listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public b_2(boolean pendingPurchases, Context context, i_2 listener) {
        this.listener = listener;
    }

    /** For tests only: the purchase that the next flow for its product completes and a restore finds (null: none). */
    public static void setPurchase(Purchase p) {
        purchase = p;
    }

    public final void f(c_2 stateListener) {
        ready = true;
        stateListener.a(new e_2(0));
    }

    public final boolean c() {
        return ready;
    }

    public final void e(j_2 params, MarketItemsListener itemsListener) {
        ArrayList<MarketItem> items = new ArrayList<>();
        for (Object o : params.a) {
            j_2.b_2 product = (j_2.b_2) o;
            for (int i = 0; ready && i < PRODUCTS.length; i++) {
                if (PRODUCTS[i].equals(product.a) && "inapp".equals(product.b)) {
                    items.add(new MarketItem(product.a, PRICES[i], product.a + ":offer"));
                }
            }
        }
        itemsListener.onItemsLoaded(items);
    }

    public final e_2 d(Activity activity, d_2 params) {
        String productId = params.a.get(0).a.c;
        launched = productId;
        if (ready && purchase != null && purchase.a().contains(productId)) {
            List<Purchase> bought = new ArrayList<>();
            bought.add(purchase);
            listener.K(new e_2(0), bought);
        } else {
            listener.K(new e_2(1), null);
        }
        return new e_2(0);
    }

    public final void b(a_2 params, ApprovalListener approvalListener) {
        if (purchase != null && params.a.equals(purchase.c.optString("purchaseToken"))) {
            try {
                purchase.c.put("acknowledged", true);
            } catch (org.json.JSONException ignored) {
            }
            approvalListener.onResult(new e_2(0));
        } else {
            approvalListener.onResult(new e_2(8));
        }
    }

    static List<Purchase> owned(String type) {
        List<Purchase> list = new ArrayList<>();
        if (purchase != null && "inapp".equals(type)) list.add(purchase);
        return list;
    }

    /** Runs the task on the handler's thread; the timeout runnable runs if it has not finished in time. */
    public final Future<?> j(Callable<?> task, long timeoutMillis, Runnable onTimeout, Handler h) {
        final FutureTask<?> future = new FutureTask<>(task);
        h.post(future);
        h.postDelayed(() -> {
            if (!future.isDone()) {
                future.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return future;
    }

    public final Handler g() {
        return handler;
    }

    public final e_2 i() {
        return ready ? new e_2(0) : s4.b_2.m;
    }
}
