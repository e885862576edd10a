/*
 * Lets a value present itself as an MDXSet within a query context.
 */
package com.ralnoro.solutions.odcs.mdx.model;

import com.ralnoro.solutions.odcs.mdx.interpreter.QueryContext;

public interface AsMDXSet {
    
    public MDXSet asMDXSet(QueryContext context);

}
