package com.ralnoro.solutions.rcp.commons.core;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Edited properties of an object shared by several consumers (the pages of a properties dialog): the
 * changes are committed once every consumer that registered has said it is ready. Listeners hear of
 * each edited property.
 */
public abstract class AbstractObjectProperties {

	private final Map<String, Boolean> _consumers = new LinkedHashMap<String, Boolean>();

	private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		_changes.addPropertyChangeListener(listener);
	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		_changes.removePropertyChangeListener(listener);
	}

	protected void firePropertyChange(String property, Object oldValue, Object newValue) {
		_changes.firePropertyChange(property, oldValue, newValue);
	}

	public void addConsumer(String consumerName) {
		if (!_consumers.containsKey(consumerName)) {
			_consumers.put(consumerName, Boolean.FALSE);
		}
	}

	public void setConsumerCommitState(String consumerName, Boolean ready) {
		_consumers.put(consumerName, ready);
	}

	public void resetConsumerCommitState() {
		for (Map.Entry<String, Boolean> entry : _consumers.entrySet()) {
			entry.setValue(Boolean.FALSE);
		}
	}

	public boolean allConsumersReady() {
		return !_consumers.containsValue(Boolean.FALSE);
	}
}
