/*
 * An Iterable whose every iterator() call returns the same shared Iterators.SHARED.
 */
package app.core;

import java.util.Iterator;

public final class IteratorSource implements Iterable {

    @Override
    public final Iterator iterator() {
        return common.Iterators.SHARED;
    }
}
