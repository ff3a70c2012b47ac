/*
 * Logs each Volley error's toString() with a ">> " prefix through GameUtils.logError. It also
 * provides two small static string helpers.
 */
package app.listeners;

import com.valralor.Activity_genel_menu;

public final class LogListener implements com.android.volley.Response.ErrorListener {
    @Override public void onErrorResponse(com.android.volley.VolleyError error) {
        GameUtils.logError(">> " + error.toString());
    }

    /**
     * Returns "EXPONENTIAL" for 1, "LINEAR" for 2, and the four-letter text "null" (not a null
     * reference) for anything else.
     */
    public static String growthName(int status) {
        String s = "null";
        if(status == 1) {
            s = "EXPONENTIAL";
        } else if(status == 2) {
            s = "LINEAR";
        }
        return s;
    }
    /**
     * The result is plain concatenation; for example, joinParts("a", 1, "b", 2) returns "a1b2".
     */
    public static String joinParts(String a, int b, String c, int d) {
        return(a + b + c + d);
    }
}
