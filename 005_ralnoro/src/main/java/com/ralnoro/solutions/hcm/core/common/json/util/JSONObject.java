/*
 * Wraps an org.json object behind put and toString. The static unwrap, which JSONArray also uses,
 * lets a wrapper given as a value reach org.json as its inner object, so it is written as nested
 * JSON.
 */
package com.ralnoro.solutions.hcm.core.common.json.util;

/**
 * An unordered collection of name/value pairs, written as JSON text (by org.json).
 */
public class JSONObject {

	private final org.json.JSONObject object = new org.json.JSONObject();

	/** Puts the value (a string, number, boolean, JSONObject or JSONArray) under the name. */
	public JSONObject put(String name, Object value) throws JSONException {
		try {
			// org.json rejects some values, such as a non-finite double, with its own unchecked
			// exception. The catch rethrows it as this package's checked exception carrying only
			// the message.
			object.put(name, unwrap(value));
		} catch (org.json.JSONException e) {
			throw new JSONException(e.getMessage());
		}
		return this;
	}

	static Object unwrap(Object value) {
		// Nested wrappers are swapped for their inner org.json objects, so put("a", new
		// JSONArray().put(1)) writes {"a":[1]}. Any other value goes to org.json unchanged.
		return value instanceof JSONArray ? ((JSONArray) value).array : value instanceof JSONObject ? ((JSONObject) value).object : value;
	}

	@Override
	public String toString() {
		return object.toString();
	}
}
