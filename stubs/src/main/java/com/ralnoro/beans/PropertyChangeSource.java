// Stand-in for the platform's interface of a bean that reports changes of its properties.
package com.ralnoro.beans;

import java.beans.PropertyChangeListener;

public interface PropertyChangeSource {

	void addPropertyChangeListener(PropertyChangeListener listener);

	void removePropertyChangeListener(PropertyChangeListener listener);
}
