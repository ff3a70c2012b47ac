/*
 * Shared callable whose call returns a new StateSnapshot built with null each time.
 */
package app.core;

import java.util.concurrent.Callable;

public final class DefaultStateSupplier implements Callable {
    public static final DefaultStateSupplier INSTANCE = new DefaultStateSupplier();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return new StateSnapshot(null);
    }
}
