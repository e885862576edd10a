/*
 * Lets a value present itself as an MDX Tuple.
 */
package com.ralnoro.solutions.odcs.mdx.model;

public interface AsTuple {
    
    public Tuple asTuple();
    
}
