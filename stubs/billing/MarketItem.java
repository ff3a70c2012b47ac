// Stand-in for Google Play Billing's ProductDetails: c is the product id, a() its one-time offer
// (a: formatted price, b: offer token).
package billing;

public class MarketItem {
    public final String c;
    private final Offer offer;

    public MarketItem(String productId, String price, String offerToken) {
        this.c = productId;
        this.offer = new Offer(price, offerToken);
    }

    public final Offer a() {
        return offer;
    }

    public static class Offer {
        public final String a;
        public final String b;

        Offer(String a, String b) {
            this.a = a;
            this.b = b;
        }
    }
}
