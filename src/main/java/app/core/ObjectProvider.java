/*
 * Provider whose get() returns a newly created ObjectFactory on every call.
 */
package app.core;

public final class ObjectProvider implements Provider {
	@Override
	public final Object get() {
		Object objectFactory = new ObjectFactory();
		return objectFactory;
	}
}
