// Stand-in for the Play Billing library's internal logger (shortened name i_2).
package s4;

import android.util.Log;

public class i_2 {
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
