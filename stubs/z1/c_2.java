// Stand-in for Google Play Billing's BillingClientStateListener (shortened name c_2): told the
// result of the connection.
package z1;

public interface c_2 {
    void a(e_2 billingResult);
}
