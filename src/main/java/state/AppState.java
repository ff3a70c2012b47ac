package state;

/**
 * Process-wide state of the start. errorCount counts the failed steps of the tamper check since it
 * was last reset.
 */
public final class AppState {
    public static int errorCount = 0;
}
