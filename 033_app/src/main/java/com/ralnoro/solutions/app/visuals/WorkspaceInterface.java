/*
 * A workspace exposes a descriptor whose string id identifies it.
 */
package com.ralnoro.solutions.app.visuals;

/**
 * A workspace of the application, known by the id of its descriptor.
 */
public interface WorkspaceInterface {

	Descriptor getDescriptor();

	/** What identifies a workspace. */
	interface Descriptor {

		String getID();
	}
}
