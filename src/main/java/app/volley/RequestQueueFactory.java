/*
 * Builds and starts a Volley request queue that sends over HurlStack and caches to disk under the
 * app cache directory's "volley" folder. Each call creates a new, already started queue.
 */
package app.volley;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import android.content.Context;

public final class RequestQueueFactory {
    public static RequestQueue newRequestQueue(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // The application context keeps the cache supplier from holding on to the given Activity.
        Context appContext = context.getApplicationContext();
        CacheDirSupplier cacheDirSupplier = new CacheDirSupplier(appContext);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), network);
        queue.start();
        return queue;
    }
}
