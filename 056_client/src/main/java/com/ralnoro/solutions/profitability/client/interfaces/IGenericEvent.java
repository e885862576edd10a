package com.ralnoro.solutions.profitability.client.interfaces;

import com.ralnoro.solutions.profitability.common.core.data.model.Model;

/**
 * A generic interface design for client UI events.<br>
 * Provides a common way to handle events and decouple relationships between UI components across the application.
 */
public interface IGenericEvent {
	
	/**
	 * Retrieves the object which sent out the event.
	 * @return The object which sent out the event.
	 */
	Object getSender();
	
	/**
	 * Retrieves the active model.
	 * @return Model object for the active workspace.
	 */
	Model getSelectedModel();
}
