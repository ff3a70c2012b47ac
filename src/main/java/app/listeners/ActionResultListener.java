/*
 * Handles a Volley string response by sometimes showing it as a web-message dialog on
 * Activity_genel_menu. Field 0 must be "1", and field 1 is a threshold: with "70", a
 * randomInRange(1, 100) roll of 85 shows the dialog and 40 does not.
 */
package app.listeners;

import com.valralor.Activity_genel_menu;

import com.android.volley.Response;

public final class ActionResultListener implements Response.Listener {
    public final Activity_genel_menu activity;

    public ActionResultListener(Activity_genel_menu activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object obj) {
        Activity_genel_menu activity = this.activity;
        String string = (String) obj;
        try{
            // The text must split into exactly ten fields; String.split drops trailing empty
            // fields, so a message ending in "#" counts fewer.
            String[]  dizi = string.split("#");
            if(dizi.length==10)
            {
                String dizi0 = GameUtils.splitHash(string,0);
                String dizi1 = GameUtils.splitHash(string,1);
                if(dizi0.equals("1"))
                {
                    int i1 = GameUtils.randomInRange(1, 100);
                    if(i1>=Integer.parseInt(dizi1))
                    {
                        activity.showWebMessageDialog(string);
                    }
                }
            }
        }
        catch (Exception e){
            GameUtils.logError(e.getMessage());
        }
    }
}
