package com.ralnoro.solutions.risk.irm.mid.api;

/**
 * Objects with a secondary key
 */
public interface Keyable {

	/**
	 * Returns the secondary key.
	 * 
	 * @return The secondary key.
	 * @see equals
	 * @see hashCode
	 */
	public Object getKey();
}
