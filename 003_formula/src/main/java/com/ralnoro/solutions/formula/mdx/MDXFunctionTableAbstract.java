/*
 * MDX treats a name as a function when the address set holds its upper-case form, or when a table
 * row's first cell matches it ignoring case.
 */
package com.ralnoro.solutions.formula.mdx;

import java.util.Set;

/**
 * The functions a scope may call: the MDX-level table and the upper-case names of the address
 * functions that are applied to a member ([Dim].[member].name).
 */
public abstract class MDXFunctionTableAbstract {
	public abstract String[][] getFunctionTable();

	public abstract Set getAddressFunctionsSet();
}
