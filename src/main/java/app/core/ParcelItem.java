/*
 * A marker interface that adds no members to Android's Parcelable contract.
 */
package app.core;

import android.os.Parcelable;

public interface ParcelItem extends Parcelable {}
