/*
 * Implementations write their fields into a string-keyed map and read them back, with a prefix on
 * every key so that several models can share one map. The overloads without a prefix or a map let
 * the implementation choose defaults.
 */
package com.ralnoro.solutions.quickdata.util;

import java.util.Map;

/**
 * TransformationBean used for serialization and cross-platform support (SAS and Java)
 * All tbean models share this interface and handle serialization similarly
 * 
 */
public interface TransformationBeanModelInterface {
	
	public String getClassName();
	
	/**
	 * This is a generic method for accessing this model's contents
	 * prefixKey is a unique prefix appended to elements of the map
	 */
	public Map getModelMap();
	
    public Map getModelMap(String prefixKey);
    
    public Map getModelMap(Map modelMap);

	public Map getModelMap(Map modelMap, String prefixKey);
	
	public void restoreModel(Map modelMap);
	
	public void restoreModel(Map modelMap, String prefixKey);
	
}
