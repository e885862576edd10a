/*
 * Lists the workflow actions, each carrying its name and a resource key built from that name, and
 * resolves the key to display text through RB for a given locale or the current one.
 */
package com.ralnoro.solutions.finance.webapp.enums;

import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.solutions.finance.webapp.i18n.RB;

import java.util.Locale;

public enum WorkflowActionEnum {

    APPROVE("APPROVE"),
    
    PUSH("PUSH"),
    
    PUSHTOALL("PUSHTOALL"),
     
    RECALL("RECALL"), 
    
    REJECT("REJECT"), 
    
    SUBMIT("SUBMIT"),
    
    SUBMITAPPROVE("SUBMITAPPROVE"); 
    
    private String workflowActionName;
    private String propertyName;

    WorkflowActionEnum(String workflowActionName) {
        this.workflowActionName = workflowActionName;
        // Example: SUBMIT gets the key formList.action.SUBMIT.txt.
        this.propertyName = "formList.action." + workflowActionName + ".txt";
    }

    public String getLocalizedName(Locale locale) {
        return RB.getString(propertyName, locale);
    }

    public String getLocalizedName() {
        // Takes the locale from LocaleHolder instead of from a parameter.
        return RB.getString(propertyName, LocaleHolder.getLocale());
    }

	public String getWorkflowActionName() {
		return this.workflowActionName;
	}


}
