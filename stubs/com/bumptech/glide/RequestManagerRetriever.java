// Stand-in for Glide's RequestManagerRetriever: c(Activity) gives the activity's request manager.
package com.bumptech.glide;

import android.app.Activity;

public class RequestManagerRetriever {
    public RequestManager c(Activity activity) {
        return Glide.with(activity);
    }
}
