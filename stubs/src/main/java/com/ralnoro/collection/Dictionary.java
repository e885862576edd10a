// Stand-in for the platform's name-value dictionary that fills text templates.
package com.ralnoro.collection;

import java.util.HashMap;

public class Dictionary extends HashMap {

	private static final long serialVersionUID = 1L;

	public void set(String name, Object value) {
		put(name, value);
	}
}
