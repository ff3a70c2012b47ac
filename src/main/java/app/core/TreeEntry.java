/*
 * Key-value entry owned by a SortedEntryMap: entries are ordered by key alone, while equality and
 * hashing follow the Map.Entry rules using both key and value.
 */
package app.core;

import java.util.Map;

public final class TreeEntry implements Map.Entry, Comparable {
    public final SortedEntryMap owner;
    public final Comparable key;
    public Object value;

    public TreeEntry(SortedEntryMap owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        Comparable ownKey = this.key;
        Object key = entry.getKey();
        // Any Map.Entry with an equal key and value counts as equal, even one of another class,
        // matching the XOR hash in hashCode.
        if (ownKey == null ? key == null : ownKey.equals(key)) {
            Object ownValue = this.value;
            Object value = entry.getValue();
            if (ownValue == null ? value == null : ownValue.equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Comparable ownKey = this.key;
        int keyHash = ownKey == null ? 0 : ownKey.hashCode();
        Object ownValue = this.value;
        // The hash uses the current value, so it changes after setValue; entries keep no cached
        // hash.
        return keyHash ^ (ownValue != null ? ownValue.hashCode() : 0);
    }

    @Override
    public final Object setValue(Object obj) {
        SortedEntryMap map = this.owner;
        // The owner's checkMutable runs before the value is replaced, and the previous value is
        // returned.
        map.checkMutable();
        Object previous = this.value;
        this.value = obj;
        return previous;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        // A null key, or an argument that is not a TreeEntry, makes this throw, since the cast is
        // done and key.compareTo is called directly.
        return this.key.compareTo(((TreeEntry) obj).key);
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }
}
