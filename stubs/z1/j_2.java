// Stand-in for Google Play Billing's QueryProductDetailsParams (shortened name j_2) with its
// builder (a_2) and its Product (b_2, built by b_2.a_2: a is the product id, b the product type).
package z1;

import java.util.List;

public class j_2 {
    final List a;

    public j_2(a_2 builder) {
        this.a = builder.a;
    }

    public static class a_2 {
        List a;

        public a_2 a(List products) {
            this.a = products;
            return this;
        }
    }

    public static class b_2 {
        final String a;
        final String b;

        b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static class a_2 {
            public String a;
            public String b;

            public b_2 a() {
                return new b_2(this);
            }
        }
    }
}
