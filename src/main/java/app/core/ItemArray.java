/*
 * Parcelable wrapper around an array of ParcelItem. It is written as the item count followed by
 * each item, and the parcel constructor reads them back in that same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;

public final class ItemArray implements Parcelable {
    public static final Parcelable.Creator<ItemArray> CREATOR = new ItemArrayCreator();
    public final ParcelItem[] items;

    public ItemArray(Parcel parcel) {
        // A negative count read from the parcel makes this array allocation throw
        // NegativeArraySizeException.
        this.items = new ParcelItem[parcel.readInt()];
        for (int i = 0; i < this.items.length; i++) {
            this.items[i] = (ParcelItem) parcel.readParcelable(ParcelItem.class.getClassLoader());
        }
    }

    public ItemArray(ArrayList<ParcelItem> arrayList) {
        this.items = new ParcelItem[arrayList.size()];
        // An empty list gives a zero-length array, which later writes just a count of 0.
        arrayList.toArray(this.items);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ItemArray.class != obj.getClass()) {
            return false;
        }
        ItemArray other = (ItemArray) obj;
        // Equality needs the exact same class and element-wise equal arrays, matching hashCode's
        // use of Arrays.hashCode.
        return this.items == null ? other.items == null : Arrays.equals(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        if (this.items == null) {
            return 0;
        }
        return Arrays.hashCode(this.items);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.items.length);
        for (ParcelItem parcelItem : this.items) {
            parcel.writeParcelable(parcelItem, 0);
        }
    }
}
