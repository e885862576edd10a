/*
 * Holds the string keys used in maps that describe risk objects: name, description, modification
 * date, inheritance, environment name, type, long label, type ID, task names and IDs, group, and
 * driver type.
 */
package com.ralnoro.solutions.risk.rmx.flex.risk;

public interface RiskObjectTags {
	
	  //------------------------------------
	  //----------- Tag constants

	  public final static String NAME =              "name";
	  public final static String DESC =              "description";
	  public final static String LASTMOD =           "modificationDate";
	  public final static String INHERIT =           "inherit";
	  public final static String ENVNAME =           "environmentName";
	  public final static String TYPE =              "type";
	  public final static String LONG_LABEL =        "longLabel";
	  public final static String TYPE_ID =           "typeID";
	  public final static String TASKNAMES =         "taskNames";
	  public final static String TASKIDS =           "taskIds";
	  
	  public final static String GROUP =              "group";
	  
	  //-- driver type tag -------
	  public final static String DRIVER_TYPE_ID =  "driver";
	  
}
