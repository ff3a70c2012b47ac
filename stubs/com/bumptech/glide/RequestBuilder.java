// Stand-in for Glide's RequestBuilder: loads a drawable resource (or an image URL, off the main
// thread) into an ImageView, and shows the error drawable when that fails.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.request.BaseRequestOptions;

import imaging.ImageOptions;

public class RequestBuilder<T> extends BaseRequestOptions<RequestBuilder<T>> {
    private final Context context;
    private final Object model;
    private int errorId;

    RequestBuilder(Context context, Object model) {
        this.context = context;
        this.model = model;
    }

    /**
     * The options are ignored in this stub, unlike Glide, which applies them to the request.
     */
    public RequestBuilder<T> apply(ImageOptions options) {
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    public void into(final ImageView view) {
        if (model instanceof Integer) {
            try {
                view.setImageDrawable(context.getDrawable((Integer) model));
            } catch (RuntimeException e) {
                showError(view);
            }
            return;
        }
        // Each URL load here starts its own thread and caches nothing, unlike Glide, which uses
        // shared executors and memory and disk caches.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(String.valueOf(model)).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
            }
            final Bitmap loaded = bitmap;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (loaded != null) view.setImageBitmap(loaded); else showError(view);
            });
        }).start();
    }

    private void showError(ImageView view) {
        if (errorId != 0) view.setImageResource(errorId);
    }
}
