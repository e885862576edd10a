package com.ralnoro.solutions.framework.config.locator;

/**
 * Binds objects to names in a directory and looks them up again.
 */
public interface BindInterface {

	/** Binds {@code value} to {@code name}, replicated to the other servers of a cluster. */
	void bind(String name, Object value) throws BindException;

	/** Binds {@code value} to {@code name}; {@code replicate} says whether the binding reaches the other servers of a cluster. */
	void bind(String name, Object value, boolean replicate) throws BindException;

	/** Removes the binding of {@code name}. */
	void unbind(String name) throws BindException;

	/** Returns the object bound to {@code name}, also trying the container's standard name prefixes. */
	Object lookupReference(String name) throws LookupException;

	/** Returns the object bound to {@code name}. */
	Object lookup(String name) throws LookupException;
}
