/*
 * Single-field key whose field name defaults to Id and whose value is a new GUID made in the
 * constructor; getId returns that value.
 */
package com.ralnoro.solutions.spm.core.persistence;

import com.ralnoro.entities.GUID;

public class SimpleKey extends PersistentId {
	
	private String _keyFieldname;
	
	public SimpleKey() {
		this("Id");		
	}
	
	public SimpleKey(String keyFieldName) {
		_keyFieldname = keyFieldName;
		addDbKey(keyFieldName, GUID.newGUID());
	}
	
	public String getId() {
		return getValueForKey(_keyFieldname);
	}

}
