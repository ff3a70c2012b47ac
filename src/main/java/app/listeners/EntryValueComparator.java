/*
 * Orders Map entries by their Long value, largest first, by comparing the second entry's value to
 * the first's. Equal values give 0, and non-Long values throw ClassCastException.
 */
package app.listeners;

import java.util.Comparator;
import java.util.Map;

public final class EntryValueComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        Map.Entry entry1 = (Map.Entry) first;
        Map.Entry entry2 = (Map.Entry) second;
        return ((Long) entry2.getValue()).compareTo((Long) entry1.getValue());
    }
}
