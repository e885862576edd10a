/*
 * The no-op ITransform, for callers that need a transform but want objects unchanged.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * The transform that gives back the object it is given.
 */
public class IdentityTransform implements ITransform {

	public Object transform(Object object) {
		return object;
	}
}
