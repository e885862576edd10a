package com.ralnoro.solutions.profitability.client;

import com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;

/**
 * An event carrying its sender and, optionally, the selected model
 * 
 */
public class GenericEvent implements IGenericEvent {

	private Object sender;
	private Model model;
	
	/**
	 * Creates a GenericEvent
	 * 
	 * @param sender
	 * @tag GenericEvent.GenericEvent
	 */
	public GenericEvent(Object sender) {
		// The model stays null for events built with only a sender.
		this.sender = sender;
	}
	
	
	
	/**
	 * @param sender
	 * @param model
	 */
	public GenericEvent(Object sender, Model model) {
		super();
		this.sender = sender;
		this.model = model;
	}



	/**
	 * Retrieves the sender and returns it
	 * 
	 * @return Object sender
	 * @see com.ralnoro.solutions.profitability.client.interfaces.IGenericEvent#getSender()
	 * @tag ModelManager.getSender
	 */
	public Object getSender() {
		return sender;
	}



	/**
	 * @return the model
	 * @tag GenericEvent.SelectedModel
	 */
	public Model getSelectedModel() {
		// Null unless the event was created with the two-argument constructor.
		return model;
	}
	

}
