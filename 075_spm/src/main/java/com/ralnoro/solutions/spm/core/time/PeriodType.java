/*
 * Holds a period type's id and name, both fixed at construction and read through getters.
 */
package com.ralnoro.solutions.spm.core.time;

public class PeriodType {
	
	private String _id;
	private String _name;
	
	/**
	 * Constructor.
	 */
	public PeriodType(String id, String name) {
		_id = id;
		_name = name;
	}

	public String getId() {
		return _id;
	}
	
	public String getName() {
		return _name;		
	}
}
