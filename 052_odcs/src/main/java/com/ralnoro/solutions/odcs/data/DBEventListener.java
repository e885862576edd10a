package com.ralnoro.solutions.odcs.data;

/**
 * Classes implementing this interface can listen for global 
 * entity change events.
 */

public interface DBEventListener {

	/**
	 * Called with each event; a CLEAR event means any cached data may have to be thrown away.
	 */
	public void dataChanged(DBEvent event);

}
