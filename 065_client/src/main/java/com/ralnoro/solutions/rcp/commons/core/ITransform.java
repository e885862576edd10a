/*
 * A single-method mapping from one object to another, used by TransformComparator to get sort
 * values.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * Turns one object into another (a key, a label, an id).
 */
public interface ITransform {

	Object transform(Object object);
}
