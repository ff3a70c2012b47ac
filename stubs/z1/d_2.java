// Stand-in for Google Play Billing's BillingFlowParams (shortened name d_2) with its builder
// (a_2: field a is the list of product params) and its ProductDetailsParams (b_2, from b_2.a_2:
// a is the product, b the offer token).
package z1;

import billing.MarketItem;

import java.util.ArrayList;

public class d_2 {
    final ArrayList<b_2> a;

    d_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        public ArrayList<b_2> a;

        public d_2 a() {
            return new d_2(this);
        }
    }

    public static class b_2 {
        final MarketItem a;
        final String b;

        public b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static class a_2 {
            public MarketItem a;
            public String b;
        }
    }
}
