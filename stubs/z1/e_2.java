// Stand-in for Google Play Billing's BillingResult (shortened name e_2): field a is the response
// code (0 OK, 1 user cancelled, 7 already owned, 8 not owned, -1 disconnected, -3 timeout).
package z1;

public class e_2 {
    public final int a;

    public e_2(int a) {
        this.a = a;
    }
}
