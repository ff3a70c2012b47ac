/*
 * Orders map entries by their Long values from largest to smallest by comparing the second
 * argument's value with the first's; a null value throws.
 */
package app.listeners;

import com.valralor.Activity_puan_durumu;

import java.util.Comparator;
import java.util.Map;

public final class ScoreComparator implements Comparator {
    @Override public final int compare(Object left, Object right) {
        Map.Entry<?, Long> entry1 = (Map.Entry<?, Long>) left;
        Map.Entry<?, Long> entry2 = (Map.Entry<?, Long>) right;
        return (entry2.getValue()).compareTo(entry1.getValue());
    }
}
