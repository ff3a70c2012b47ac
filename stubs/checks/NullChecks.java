// Stand-in for the null check that app/core/ScheduledServiceFactory.java uses.
package checks;

public final class NullChecks {
    public static Object checkNotNull(Object value) {
        if (value == null) throw new NullPointerException();
        return value;
    }
}
