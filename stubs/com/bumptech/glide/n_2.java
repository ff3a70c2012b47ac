// Stand-in for Glide's RequestBuilder under its shortened name: z = apply, e = error, v = into.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

import imaging.ImageOptions;

public class n_2<T> extends RequestBuilder<T> {
    n_2(Context context, Object model) {
        super(context, model);
    }

    public n_2<T> z(ImageOptions options) {
        apply(options);
        return this;
    }

    public n_2<T> e(int resourceId) {
        error(resourceId);
        return this;
    }

    public void v(ImageView view) {
        into(view);
    }
}
