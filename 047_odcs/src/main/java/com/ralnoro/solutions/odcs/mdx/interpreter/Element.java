/*
 * Marker type with no methods, returned for whatever an expression resolves to.
 */
package com.ralnoro.solutions.odcs.mdx.interpreter;

public interface Element
{

}
