/*
 * String keys naming association types: ranges, connection, owning node, the objectives, range
 * sets, custom code, outage exceptions and URLs.
 */
package com.ralnoro.solutions.itms.slm.app.util;

public final class AssociationKeys {
	
	// for associations
	public static String RANGES = "RANGES_ASSOC";
	public static String CONNECTION = "CONNECTION_ASSOC";
	/**
	 * OWNINGNODE and the objective keys carry no _ASSOC suffix, unlike the other keys.
	 */
	public static String OWNINGNODE = "OWNINGNODE";
	
    // Objective association keys
    public static String AVAILABILITY 	= "AVAILOBJECTIVE";
    public static String THROUGHPUT 	= "THRUOBJECTIVE";
    public static String RESPONSE 		= "RESPTIMEOBJECTIVE";
    public static String COMPOSITE 		= "COMPOBJECTIVE";
    
    public static String RANGESETS = "RANGESETS_ASSOC";

    public static String CUSTOMCODE = "CUSTOMCODE_ASSOC";
    
    public static String OUTAGEEXCEPTION = "OUTAGEEXCEPTION_ASSOC";
    
    public static String URL = "URL_ASSOC";
    
}
