// Stand-in for a shortened-name precondition helper that app/core/DataSpec.java uses: j(false) throws.
package androidx.lifecycle;

public final class g0_2 {
    public static void j(boolean condition) {
        if (!condition) throw new IllegalArgumentException();
    }
}
