package com.ralnoro.solutions.hcm.core.xactions.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * HCMExternalAction Bean
 * 
 * Description: This is the bean class. A bean class is a simple JAVA domain object with 
 * 				individual properties that have getters and setters methods. 
 *
 * Constants: NONE
 * 
 */
public class HCMExternalAction extends Container
{
	/**
	 * The serialVersionUID is fixed at 1, so serialized forms stay compatible only while the field
	 * layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stores information on the action being performed
	 */

	private int 	actionId;
	/**
	 * The integer fields default to 0 until set, so an unset id or level reads as 0 rather than as
	 * missing.
	 */
	private int 	moduleId;
	private String 	profileKey;
	private String 	actionLabel;
	private int 	actionType;
	private String 	actionLink;
	private int 	actionEmpLevel;
	private int 	actionDeptLevel;
	/**
	 * Stored as an int, not a boolean. Only the database mapping outside this class gives its
	 * values meaning.
	 */
	private int 	actionInUse;
	
	/**
	 * Callers need a no-argument constructor so they can build the bean empty and fill it through
	 * the setters.
	 */
	public HCMExternalAction()
	{
		// Empty constructor
	}
	
	/**
	 * Returns the internal ID of the Action
	 */
	public int getActionId() {
		return actionId;
	}

	/**
	 * Sets the Internal ID of the Action
	 */
	public void setActionId(int id) {
		this.actionId = id;
	}

	
	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int id) {
		this.moduleId = id;
	}

	
	public String getProfileKey() {
		return profileKey;
	}

	public void setProfileKey(String key) {
		this.profileKey = key;
	}
	
	
	public String getActionLabel() {
		return actionLabel;
	}

	public void setActionLabel(String actionLabel) {
		this.actionLabel = actionLabel;
	}

	
	public int getActionType() {
		return actionType;
	}

	public void setActionType(int actionType) {
		this.actionType = actionType;
	}

	
	public String getActionLink() {
		return actionLink;
	}

	public void setActionLink(String actionLink) {
		this.actionLink = actionLink;
	}

	
	public int getActionEmpLevel() {
		return actionEmpLevel;
	}

	public void setActionEmpLevel(int actionEmpLevel) {
		this.actionEmpLevel = actionEmpLevel;
	}

	
	public int getActionDeptLevel() {
		return actionDeptLevel;
	}

	public void setActionDeptLevel(int actionDeptLevel) {
		this.actionDeptLevel = actionDeptLevel;
	}

	
	public int getActionInUse() {
		return actionInUse;
	}

	public void setActionInUse(int actionInUse) {
		this.actionInUse = actionInUse;
	}
	
	// No Equals Method
}
