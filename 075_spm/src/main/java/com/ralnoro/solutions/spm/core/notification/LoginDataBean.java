/*
 * Holds values gathered once at login so later steps can read them without logging in again:
 * project and template names, the security context, entity key, session context and two flags. It
 * does no checks, so each getter returns exactly what its matching setter last stored.
 */
package com.ralnoro.solutions.spm.core.notification;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * <p></p>is a container to hold values extracted from the one time
 * login and will be used repeatedly as long as it is necessary. 
 * <p></p>
 */ 

public class LoginDataBean {
	
	private String projectName;
	private String templateName;
	/**
	 * Both flags start false and every reference field starts null. A bean that nobody has filled
	 * therefore reports false from isAuthenticationSuccessful and isPassedInSession, and null from
	 * all its other getters.
	 */
	private boolean isAuthenticationSuccessful = false;
	private SecurityContext secDTO = null;
	private String entityKey = null;
	private SessionContextInterface sessionContext = null;
	private boolean passedInSession = false;

	public LoginDataBean() {
	}
	public String getEntityKey() {
		return entityKey;
	}

	public void setEntityKey(String entityKey) {
		this.entityKey = entityKey;
	}
	public SecurityContext getSecDTO() {
		return secDTO;
	}

	public void setSecDTO(SecurityContext secDTO) {
		this.secDTO = secDTO;
	}
	public boolean isAuthenticationSuccessful() {
		return isAuthenticationSuccessful;
	}

	public void setAuthenticationSuccessful(boolean isAuthenticationSuccessful) {
		this.isAuthenticationSuccessful = isAuthenticationSuccessful;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public SessionContextInterface getSessionContext() {
		return sessionContext;
	}
	public void setSessionContext(SessionContextInterface sessionContext) {
		this.sessionContext = sessionContext;
	}
	public boolean isPassedInSession() {
		return passedInSession;
	}
	public void setPassedInSession(boolean passedInSession) {
		this.passedInSession = passedInSession;
	}

}
