// Stand-in for the platform's command base: the attributes a command is given, and its execution against a target.
package com.ralnoro.commands;

import com.ralnoro.entities.AttributeSetException;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseCommand {

	private final Map<String, Object> attributes = new HashMap<String, Object>();

	public void setAttribute(String name, Object value) throws AttributeSetException {
		if (name == null) {
			throw new AttributeSetException("an attribute needs a name");
		}
		attributes.put(name, value);
	}

	public Object getAttribute(String name) {
		return attributes.get(name);
	}

	/** Runs the command against the target (a writer or a response). */
	public abstract void execute(Object target);
}
