/*
 * Signal source that, on each get, submits a NetworkInfoCollector holding this provider to the
 * executor and returns the resulting future; getVersion reports a fixed 39.
 */
package app.core;

import android.content.Context;

public final class ContextTaskProvider implements SignalSource {
    public final TaskExecutor executor;
    public final Context context;

    public ContextTaskProvider(Context context, PooledExecutor executor) {
        this.executor = executor;
        this.context = context;
    }

    @Override
    public final FutureResult get() {
        return this.executor.submit(new NetworkInfoCollector(this));
    }

    @Override
    public final int getVersion() {
        return 39;
    }
}
