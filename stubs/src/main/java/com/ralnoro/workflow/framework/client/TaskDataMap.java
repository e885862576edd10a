// Stand-in for the platform's com.ralnoro.workflow.framework.client.TaskDataMap (workflow.framework.client): only the members this program calls.
package com.ralnoro.workflow.framework.client;

import java.util.HashMap;

/** The data objects handed to a task or a new workflow instance: path to value. */
public class TaskDataMap extends HashMap<String, Object> {

	private static final long serialVersionUID = 1L;

	public void add(String key, String value) throws DataFormatException {
		put(key, value);
	}

	public void add(String key, int value) throws DataFormatException {
		put(key, Integer.valueOf(value));
	}
}
