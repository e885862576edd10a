package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import java.util.Properties;

/**
Objects should implement this interface if their state should be kept in
a properties object.
*/
public interface IPersistentState
{
	/**
	Asks a component to restore its state from the given properties.
	
	@param props Properties object
	*/
	public void loadState( Properties props );
	/**
	Asks a component to persist its state. A reference to a Properties
	object is passed as a parameter. These properties can be updated.
	
	@param props Properties object
	*/
    public void saveState( Properties props );
}
