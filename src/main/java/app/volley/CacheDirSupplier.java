/*
 * Gives Volley's disk cache the "volley" folder inside the context's cache directory. The File is
 * built on the first get and the same object is returned afterwards.
 */
package app.volley;

import android.content.Context;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

public final class CacheDirSupplier implements DiskBasedCache.FileSupplier {
    public final Context context;
    public File cacheDir = null;

    public CacheDirSupplier(Context context) {
        this.context = context;
    }

    @Override public final File get() {
        if (cacheDir == null) {
            cacheDir = new File(context.getCacheDir(), "volley");
        }
        return cacheDir;
    }
}
