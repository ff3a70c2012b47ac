package app.volley;

import volley.CacheDispatcher;
import volley.NetworkDispatcher;
import volley.RequestQueue;

import android.content.Context;

public final class RequestQueueFactory {
    public static RequestQueue newRequestQueue(Context context) {
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // Uses the application context, so the cache supplier does not keep a short-lived activity
        // alive.
        Context appContext = context.getApplicationContext();
        CacheDirSupplier cacheDirSupplier = new CacheDirSupplier(appContext);
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDirSupplier), network);
        // Stops the dispatchers already present before replacing them, so only one set of threads
        // drains the queues.
        if (queue.cacheDispatcher != null) {
            queue.cacheDispatcher.quit();
        }
        for (NetworkDispatcher dispatcher : queue.dispatchers) {
            if (dispatcher != null) {
                dispatcher.quit = true;
                dispatcher.interrupt();
            }
        }
        queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
        queue.cacheDispatcher.start();
        // One new network dispatcher per slot; the length of queue.dispatchers sets the thread
        // count.
        for (int i = 0; i < queue.dispatchers.length; i++) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.dispatchers[i] = dispatcher;
            dispatcher.start();
        }
        return queue;
    }
}
