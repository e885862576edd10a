package com.ralnoro.solutions.odcs.client;

import java.io.Serializable;

/**
 * Options used during updates within ODCS services.
 */
public class UpdateOptions implements Serializable {
	
	/**
	 * Defaults to true, so a new instance asks for DTOs unless told otherwise.
	 */
	private boolean returnDTOs = true;
	
	/**
	 * Gets a value indicating whether DTOs should be returned.
	 * 
	 * If false, methods should return null instead of a DTO.
	 */
	public boolean returnDTOs() {
		return returnDTOs;
	}
	
	/**
	 * Sets a value indicating whether DTOs should be returned.
	 */
	public void returnDTOs(boolean value) {
		returnDTOs = value;
	}
}
