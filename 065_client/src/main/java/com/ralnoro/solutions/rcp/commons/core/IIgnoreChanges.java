/*
 * A switch, read and set by callers, that suspends an object's reaction to changes during a batch.
 */
package com.ralnoro.solutions.rcp.commons.core;

/**
 * Something that can hold back its reaction to changes while a batch of them is made; it catches up
 * when changes are let through again.
 */
public interface IIgnoreChanges {

	boolean isIgnoreChanges();

	void setIgnoreChanges(boolean ignoreChanges);
}
