/*
 * Contract for reporting read-only state, with its property name.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

public interface IReadOnly {

    public final static String READ_ONLY_PROPERTY_NAME = "readOnly";

    public boolean isReadOnly();
	    
}
