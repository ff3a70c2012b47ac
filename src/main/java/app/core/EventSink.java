/*
 * Contract for opening sessions, registering and unregistering listeners, and starting or
 * stopping.
 */
package app.core;

public abstract interface EventSink {
	Session open(int paramInt, SessionConfig config);

	void register(Listener paramListener, ListenerHolder holder);

	void unregister(Session session);

	void start();

	void stop();
}
