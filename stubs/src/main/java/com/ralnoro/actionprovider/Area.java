// Stand-in for the platform's area of a viewer that an action provider attaches actions to.
package com.ralnoro.actionprovider;

import java.io.Serializable;

public class Area implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;

	public Area(String name) {
		this.name = name;
	}

	public String getName() { return name; }
}
