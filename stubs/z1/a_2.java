// Stand-in for Google Play Billing's AcknowledgePurchaseParams (shortened name a_2): field a is
// the purchase token.
package z1;

public class a_2 {
    public String a;
}
