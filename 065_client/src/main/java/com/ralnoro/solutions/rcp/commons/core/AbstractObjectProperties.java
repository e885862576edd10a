/*
 * Subclasses call firePropertyChange when a value is edited, and each registered listener gets the
 * event synchronously. Commit readiness is tracked per consumer name: addConsumer registers a
 * consumer as not ready, and setConsumerCommitState records each consumer's answer.
 * allConsumersReady holds while no consumer is false, and resetConsumerCommitState starts a new
 * round with the same consumers.
 */
package com.ralnoro.solutions.rcp.commons.core;

import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;

/**
 * Edited properties of an object shared by several consumers (the pages of a properties dialog): the
 * changes are committed once every consumer that registered has said it is ready. Listeners hear of
 * each edited property.
 */
public abstract class AbstractObjectProperties {

	private final Map<String, Boolean> _consumers = new LinkedHashMap<String, Boolean>();

	private final ListenerList<IPropertyChangeListener> _listeners = new ListenerList<IPropertyChangeListener>();

	public void addPropertyChangeListener(IPropertyChangeListener listener) {
		_listeners.add(listener);
	}

	public void removePropertyChangeListener(IPropertyChangeListener listener) {
		_listeners.remove(listener);
	}

	/** Tells the listeners of a property whose value changed. */
	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		// A null old value always fires, even when the new value is null too; an equal non-null
		// pair fires nothing.
		if (oldValue != null && oldValue.equals(newValue)) {
			return;
		}
		PropertyChangeEvent event = new PropertyChangeEvent(this, property, oldValue, newValue);
		for (IPropertyChangeListener listener : _listeners) {
			listener.propertyChange(event);
		}
	}

	public void addConsumer(String consumerName) {
		// Registering a name again keeps its current state, so a consumer that is already ready
		// stays ready.
		if (!_consumers.containsKey(consumerName)) {
			_consumers.put(consumerName, Boolean.FALSE);
		}
	}

	public void setConsumerCommitState(String consumerName, Boolean ready) {
		// Also registers an unknown name; a null state counts as ready, because allConsumersReady
		// looks only for FALSE.
		_consumers.put(consumerName, ready);
	}

	public void resetConsumerCommitState() {
		for (Map.Entry<String, Boolean> entry : _consumers.entrySet()) {
			entry.setValue(Boolean.FALSE);
		}
	}

	public boolean allConsumersReady() {
		// With no consumers registered at all, this is true.
		return !_consumers.containsValue(Boolean.FALSE);
	}
}
