package com.ralnoro.solutions.profitability.client.interfaces;

/**
 * A generic interface design for client UI events.<br>
 * Provides a common way to handle events and decouple relationships between UI components across the application.
 */
public interface IGenericListener {
	/**
	 * Invoked for each event the listener is registered for; the event carries the sender and the
	 * active model.
	 */
	void handleEvent(IGenericEvent e);
}
