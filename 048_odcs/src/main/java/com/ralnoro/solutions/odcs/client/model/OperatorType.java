/*
 * Comparison operators, each tied to a fixed string; getOperatorType maps such a string back to
 * its constant through a map filled at class initialization.
 */
package com.ralnoro.solutions.odcs.client.model;

import java.io.Serializable;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum OperatorType implements Serializable
{	
	
	EQUALS("Equals"),
	NOT_EQUALS("NotEquals"),
	GREATER_THAN("GreaterThan"),
	GREATER_THAN_EQUALS("GreaterThanEqual"),
	LESS_THAN("LessThan"),
	LESS_THAN_EQUALS("LessThanEqual"),
	INCLUSIVE_BETWEEN("InclusiveBetween"),
	EXCLUSIVE_NOT_BETWEEN("ExclusiveNotBetween");

	private String value;
	private static final Map<String,OperatorType> oprtrMap = new HashMap<String,OperatorType>();		
	static {
		for (OperatorType oprtrType : EnumSet.allOf(OperatorType.class))
			oprtrMap.put(oprtrType.getValue(), oprtrType);
	}
	
	private OperatorType(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return value;
	}
	
	/**
	 * Case-sensitive exact match on the string value, not the constant name: "GreaterThanEqual"
	 * finds GREATER_THAN_EQUALS, and unknown strings give null.
	 */
	public static final OperatorType getOperatorType(String type){
		return oprtrMap.get(type);
	}
	
}
