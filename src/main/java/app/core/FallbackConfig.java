/*
 * Settings subclass whose two constructors both pass SettingsFactory.defaultInstance() to the base
 * class.
 */
package app.core;

public final class FallbackConfig extends BaseSettings {
	public FallbackConfig() {
		super(SettingsFactory.defaultInstance());
	}

	public FallbackConfig(int i) {
		super(SettingsFactory.defaultInstance());
	}
}
