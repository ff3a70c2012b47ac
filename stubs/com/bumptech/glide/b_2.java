// Stand-in for Glide's entry point under its shortened name: e(Context) and f(Activity) are with(..).
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 extends Glide {
    public static RequestManager e(Context context) {
        return with(context);
    }

    public static RequestManager f(Activity activity) {
        return with(activity);
    }
}
