/*
 * Shared filter that accepts only the values 0 through 3; for example, 2 passes while -1 and 4
 * fail.
 */
package app.core;

public final class SmallValueFilter implements ValueFilter {
    public static final SmallValueFilter INSTANCE = new SmallValueFilter();

    @Override
    public final boolean accepts(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            default:
                return false;
        }
    }
}
