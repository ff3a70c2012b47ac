/*
 * Each create call submits the shared ConfigTask to the held task runner again and returns its
 * pending value, and getVersion always reports 24.
 */
package app.core;

public final class ConfigProvider implements ValueSource {

    public final TaskRunner delegate;

    public ConfigProvider(final DefaultTaskRunner delegate) {
        this.delegate = delegate;
    }

    @Override
    public final PendingValue create() {
        return this.delegate.submit(ConfigTask.INSTANCE);
    }

    @Override
    public final int getVersion() {
        return 24;
    }
}
