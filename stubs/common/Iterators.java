// Stand-in for a shared-iterator helper that app/core/IteratorSource.java uses: the empty iterator.
package common;

import java.util.Collections;
import java.util.Iterator;

public final class Iterators {
    public static final Iterator SHARED = Collections.emptyIterator();
}
