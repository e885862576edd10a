package com.ralnoro.solutions.risk.meta;

import com.ralnoro.risk.common.meta.MetaDescriptor;

/**
 * Simple sub-class for representing metadata representations of analytical tasks.
 * 
 */
public class TaskDescriptor extends MetaDescriptor {

	/**
	 * 
	 * @param name
	 *            name of the task
	 * @param path
	 *            path to the task in metadata
	 * @param description
	 *            description of the task
	 */
	public TaskDescriptor(String name, String path, String description) {
		// All three values are passed straight to MetaDescriptor; this subclass adds no state or
		// checks of its own.
		super(name, path, description);
	}

}
