/*
 * Combines a module row and one of its actions in a single flat holder. The int ids and flags
 * default to 0 and the strings to null. Only isRootModule derives anything, and it reads
 * parentModule alone.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.model;

/**
 * An action of a module, with the module it belongs to.
 */
public class ModuleActionDTO {
	private int moduleId;
	private String moduleName;
	private String moduleDesc;
	private int parentModule;
	private String actionId;
	private String actionName;
	private String actionDesc;
	private String image;
	/**
	 * Kept as an int, not a boolean, and stored and returned exactly as given.
	 */
	private int isCustom;
	private int securityCd;

	public int getModuleId() {
		return moduleId;
	}

	public void setModuleId(int moduleId) {
		this.moduleId = moduleId;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public int getParentModule() {
		return parentModule;
	}

	public void setParentModule(int parentModule) {
		this.parentModule = parentModule;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getActionDesc() {
		return actionDesc;
	}

	public void setActionDesc(String actionDesc) {
		this.actionDesc = actionDesc;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getIsCustom() {
		return isCustom;
	}

	public void setIsCustom(int isCustom) {
		this.isCustom = isCustom;
	}

	public int getSecurityCd() {
		return securityCd;
	}

	public void setSecurityCd(int securityCd) {
		this.securityCd = securityCd;
	}

	/**
	 * A module without a parent module is a root of the module tree.
	 */
	public boolean isRootModule() {
		// Any value of 0 or below counts as no parent, so an object whose parentModule was never
		// set is a root. A parentModule of 3 gives false, while 0 or -1 gives true.
		return parentModule <= 0;
	}
}
