/*
 * Implements the shorter getModelMap and restoreModel overloads by delegating to the two-argument
 * forms, which subclasses must supply. Where no prefix is given, getClassName provides it, so a
 * subclass that overrides getClassName, like ProfileAttributeModel, gets class-qualified keys.
 */
package com.ralnoro.solutions.quickdata.util;

import java.util.HashMap;
import java.util.Map;

public abstract class TransformationBeanModelAbstract implements TransformationBeanModelInterface {
	
    public String getClassName() {
        return "";
    }
    
    public Map getModelMap() {
    	Map modelMap = new HashMap();
    	String prefixKey = getClassName();
    	modelMap = getModelMap(modelMap, prefixKey);
    	return modelMap;
    }
    
    public Map getModelMap(String prefixKey) {
    	Map modelMap = new HashMap();
    	modelMap = getModelMap(modelMap, prefixKey);
    	return modelMap;
    }
    
    public Map getModelMap(Map modelMap) {
    	String prefixKey = getClassName();
    	modelMap = getModelMap(modelMap, prefixKey);
    	return modelMap;
    }
    
    public void restoreModel(Map modelMap) {
    	String prefixKey = getClassName();
    	restoreModel(modelMap, prefixKey);
    }	
 }
