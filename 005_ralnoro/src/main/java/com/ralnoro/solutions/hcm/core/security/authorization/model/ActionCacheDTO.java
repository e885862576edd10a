/*
 * Holds one cache row as plain fields. The three strings are null until set, and the two ints,
 * module and securityCD, read 0 until set, so an unset code cannot be told from a real 0. Nothing
 * here checks the values or ties actionId to actor.
 */
package com.ralnoro.solutions.hcm.core.security.authorization.model;

/**
 * One cached action permission: the action, the identity granted it and its security code.
 */
public class ActionCacheDTO {
	private String actionId;
	private String actor;
	private String identityType;
	private int module;
	private int securityCD;

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getActor() {
		return actor;
	}

	public void setActor(String actor) {
		this.actor = actor;
	}

	public String getIdentityType() {
		return identityType;
	}

	public void setIdentityType(String identityType) {
		this.identityType = identityType;
	}

	public int getModule() {
		return module;
	}

	public void setModule(int module) {
		this.module = module;
	}

	public int getSecurityCD() {
		return securityCD;
	}

	public void setSecurityCD(int securityCD) {
		this.securityCD = securityCD;
	}
}
