/*
 * A single yes-or-no test of one object, used by the table and tree filters.
 */
package com.ralnoro.solutions.app.visuals.util;

/**
 * Decides which objects a list, table or tree shows.
 */
public interface FilterInterface {

	boolean isMatch(Object object);
}
