/*
 * A stateless verifier, shared through INSTANCE, that accepts only the codes 0 to 3.
 */
package app.core;

public final class ValidTypeChecker implements ValueVerifier {
    public static final ValidTypeChecker INSTANCE = new ValidTypeChecker();

    @Override
    public final boolean isValidType(int status) {
        switch (status) {
            case 0:
            case 1:
            case 2:
            case 3:
                return true;
            // Anything else, negative values included, is rejected.
            default:
                return false;
        }
    }
}
