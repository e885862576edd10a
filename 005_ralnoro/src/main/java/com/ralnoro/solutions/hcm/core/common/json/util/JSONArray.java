/*
 * Wraps an org.json array so that callers only append values and read JSON text. A nested wrapper
 * is turned into its org.json form before it is stored.
 */
package com.ralnoro.solutions.hcm.core.common.json.util;

/**
 * An ordered sequence of values, written as JSON text (by org.json).
 */
public class JSONArray {

	/**
	 * Package-private so that JSONObject.unwrap can hand this inner array straight to org.json.
	 */
	final org.json.JSONArray array = new org.json.JSONArray();

	/** Appends the value (a string, number, boolean, JSONObject or JSONArray). */
	public JSONArray put(Object value) {
		array.put(JSONObject.unwrap(value));
		return this;
	}

	@Override
	public String toString() {
		return array.toString();
	}
}
