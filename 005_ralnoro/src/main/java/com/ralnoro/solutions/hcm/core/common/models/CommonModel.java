package com.ralnoro.solutions.hcm.core.common.models;

import com.ralnoro.solutions.hcm.core.util.AttributeModel;

/**
 * This model represents attributes that are common across the hcm ui
 * and may not fit to any specific model 
 * 
 */
public class CommonModel {

	// Store Email Column Attribute
	private AttributeModel _emailColumn = null;
	
	// Store Email Table Attribute
	private AttributeModel _emailTable = null;
	
	/**
	 * May be null until setEmailColumn is called, since the field starts as null.
	 */
	public AttributeModel getEmailColumn() { return _emailColumn; }
	public void setEmailColumn(AttributeModel emailColumnModel) { _emailColumn = emailColumnModel; }
	
	/**
	 * May be null until setEmailTable is called, since the field starts as null.
	 */
	public AttributeModel getEmailTable() { return _emailTable; }
	public void setEmailTable(AttributeModel emailTableModel) { _emailTable = emailTableModel; }
}
