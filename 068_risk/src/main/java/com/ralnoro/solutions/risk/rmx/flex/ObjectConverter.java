/*
 * Converts any source object into a value of the type parameter T.
 */
package com.ralnoro.solutions.risk.rmx.flex;

public interface ObjectConverter<T> {
	public T convert( Object source );
}
