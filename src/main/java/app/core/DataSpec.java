/*
 * Immutable description of a read: a URI with a position, offset and length, validated at
 * construction and printed by toString.
 */
package app.core;

import android.net.Uri;

import java.util.Arrays;

public final class DataSpec {
    public final Uri uri;
    public final long position;
    public final long offset;
    public final long length;

    /**
     * Position and offset must be zero or more. For example, a length of 10 or -1 passes, while 0
     * or -5 sets valid to false before the final check.
     */
    public DataSpec(Uri uri, long position, long offset, long length) {
        boolean valid = true;
        androidx.lifecycle.g0_2.j(position >= 0);
        androidx.lifecycle.g0_2.j(offset >= 0);
        // A length of -1 means unbounded; any other non-positive length is rejected.
        if (length <= 0 && length != -1) {
            valid = false;
        }
        androidx.lifecycle.g0_2.j(valid);
        this.uri = uri;
        this.position = position;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final String toString() {
        String uriText = String.valueOf(this.uri);
        // Arrays.toString of a null array gives the text null, so this slot always prints null, as
        // does the fixed tail.
        String bodyText = Arrays.toString((byte[]) null);
        long position = this.position;
        long offset = this.offset;
        long length = this.length;
        StringBuilder sb = new StringBuilder(uriText.length() + 83 + bodyText.length());
        sb.append("DataSpec[");
        sb.append(uriText);
        sb.append(", ");
        sb.append(bodyText);
        sb.append(", ");
        sb.append(position);
        sb.append(", ");
        sb.append(offset);
        sb.append(", ");
        sb.append(length);
        sb.append(", null, 0]");
        return sb.toString();
    }
}
