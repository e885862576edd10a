/*
 * A checked exception that carries only a message; JSONObject.put rethrows org.json's own failures
 * as this type.
 */
package com.ralnoro.solutions.hcm.core.common.json.util;

/**
 * The JSONException is thrown when a value cannot be put into JSON text.
 */
public class JSONException extends Exception {

	private static final long serialVersionUID = 1L;

	public JSONException(String message) {
		super(message);
	}
}
