package com.ralnoro.solutions.spm.core.data;

import java.io.Serializable;

/**
 * Data transfer objects must be serializable and can validate and reset their own state.
 */
public interface IDTO extends Serializable {
	// validate the state of this object
	public void validate() throws Exception;
	
	// clear the state of this object
	public void clear();
}
