// Stand-in for Glide's entry point: hands out the request manager of a context.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class Glide {
    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    /** The retriever of the managers (Glide's getRetriever). */
    public static RequestManagerRetriever c(Activity activity) {
        return new RequestManagerRetriever();
    }
}
