/*
 * Wraps one form with its table row index and a flag that picks what getNameOrType reports: the
 * form's own name, or a type key derived from the form's checkout, read-only, author and inherited
 * state. The id and read-only flag are read live from the wrapped form on each call, and toString
 * joins the three values, e.g. "12:form_edit:false".
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

public final class FormLaunch {

    private boolean isType = false;
	private int rowIndex;
	private IFormIDO formIDO;


    /**
     * rowIndex is left at its default of 0 with this constructor.
     */
    public FormLaunch(IFormIDO iFormIDO, boolean isType) {
    	this.formIDO = iFormIDO;
        this.isType = isType;
    }

    public FormLaunch(IFormIDO formIDO, int inRowIndex, boolean isType) {
    	this.formIDO = formIDO;
        this.isType = isType;
        this.rowIndex = inRowIndex;
    }

    public int getFormId() {
        return formIDO.getId();
    }

    public boolean isReadonly() {
    	return this.formIDO.isReadOnly();
    }

    public String getNameOrType() {
        if (isType) {
            return getType();
        }

        return formIDO.getName();
    }
    
    /**
     * Checkout is tested first, so a checked-out form reports "InEdit_WO" even when read-only;
     * e.g. a read-only form that is neither authored nor inherited yields "form_child_browse".
     */
    private String getType() {
    	if (FormUtils.isCheckedOut(formIDO)) {
    		return "InEdit_WO";
    	}else if (formIDO.isReadOnly()) {
    		if(formIDO.isAuthor() || formIDO.isInherited()) {
    			return "form";
    		}else {
    			return "form_child_browse";
    		}
    	}else {
    		if(formIDO.isAuthor() || formIDO.isInherited()) {
    			return "form_edit";
    		}else {
    			return "form_child";
    		}
    	}

    }

    /**
     * @return the rowIndex
     */
    public int getRowIndex() {
    	return rowIndex;
    }

    @Override
    public String toString() {
        return getFormId() + ":" + getNameOrType() + ":" + isReadonly();
    }

	public IFormIDO getFormIDO() {
		return formIDO;
	}
}
