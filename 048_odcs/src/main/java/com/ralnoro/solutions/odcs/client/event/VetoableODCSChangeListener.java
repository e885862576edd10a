/*
 * Event listener called with an ODCSChangeEvent and a collection of keys.
 */
package com.ralnoro.solutions.odcs.client.event;

import java.util.Collection;
import java.util.EventListener;

public interface VetoableODCSChangeListener extends EventListener
{
    public void vetoableODCSChange(ODCSChangeEvent e, Collection keys);
}
