// Stand-in for the Play Billing library's internal BillingResult constants (shortened name b_2):
// m is the result of a request made while the service is not connected.
package s4;

import z1.e_2;

public class b_2 {
    public static final e_2 m = new e_2(-1);
}
