/*
 * Holds one persistent layout entry that places an item at a numbered level, as a row or a column,
 * within the input form named by inputFormId; copy builds a duplicate from the base class's
 * deepClone.
 */
package com.ralnoro.solutions.spm.core.persistence.domain.input;

import com.ralnoro.solutions.spm.core.persistence.PersistentObject;

public class InputFormLayout extends PersistentObject {
	
	private String inputFormId;
	private String item;
	/**
	 * Level is a plain int with no range check.
	 */
	private int level;
	private String id;
	private boolean row; /* true for rows, false for columns */

	public int getLevel() {
		return level;
	}
	public void setLevel(int level) {
		this.level = level;
	}
		
	public boolean isRow() {
		return row;
	}
	public void setRow(boolean isRow) {
		this.row = isRow;
	}
	
	public String getInputFormId() {
		return inputFormId;
	}
	
	public void setInputFormId(String inputFormId) {
		this.inputFormId = inputFormId;
	}
		
	public String getItem() {
		return item;
	}
	
	public void setItem(String item) {
		this.item = item;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
    /**
     * Sets form id, item, level and row on the cloned object; any exception from deepClone
     * propagates to the caller.
     */
    public InputFormLayout copy() throws Exception {
	    InputFormLayout copy = (InputFormLayout) super.deepClone();
	    
	    copy.setInputFormId(getInputFormId());
	    copy.setItem(getItem());
	    copy.setLevel(getLevel());
        copy.setRow(isRow());
	    
	    return copy;
    }
	
}
