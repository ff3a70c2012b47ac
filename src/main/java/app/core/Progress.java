/*
 * Mutable holder for a start and end time in milliseconds, an attempt count and a progress
 * listener.
 */
package app.core;

public final class Progress {
    public long endMillis;
    public long startMillis;
    public ProgressListener callback;
    public int attempts;
}
