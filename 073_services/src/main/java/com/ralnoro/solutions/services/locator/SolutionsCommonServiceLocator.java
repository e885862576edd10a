/*
 * Holds one static reference to each common service, written together by register and read one at
 * a time by the getters. Every accessor locks the same class monitor, so no getter sees a register
 * call half done. A getter called before register has run, or after register was given null for
 * that service, returns null.
 */
package com.ralnoro.solutions.services.locator;

import com.ralnoro.solutions.audit.client.AuditWriterInterfaceRemote;
import com.ralnoro.solutions.data.client.KeyGenInterfaceRemote;
import com.ralnoro.solutions.object.client.ObjectManagerInterfaceRemote;
import com.ralnoro.solutions.security.client.ActionManagerInterfaceRemote;
import com.ralnoro.solutions.security.client.SecurityManagementInterfaceRemote;
import com.ralnoro.solutions.user.client.UserManagerInterfaceRemote;

/**
 * Finds the solutions' common services (audit, key generator, objects, users, security) for the
 * servers that share this JVM with them: the start of the common services registers each one.
 */
public final class SolutionsCommonServiceLocator {
	/**
	 * Static, so every server in this JVM shares the same six references, and a later register
	 * call replaces all of them.
	 */
	private static AuditWriterInterfaceRemote auditService;
	private static KeyGenInterfaceRemote keyGenService;
	private static ObjectManagerInterfaceRemote objectService;
	private static ActionManagerInterfaceRemote securityActionService;
	private static UserManagerInterfaceRemote userService;
	private static SecurityManagementInterfaceRemote securityService;

	private SolutionsCommonServiceLocator() {
	}

	/**
	 * Overwrites all six references in one locked step; a null argument clears that service
	 * instead of keeping the earlier one.
	 */
	public static synchronized void register(AuditWriterInterfaceRemote audit, KeyGenInterfaceRemote keyGen,
			ObjectManagerInterfaceRemote object, ActionManagerInterfaceRemote securityAction,
			UserManagerInterfaceRemote user, SecurityManagementInterfaceRemote security) {
		auditService = audit;
		keyGenService = keyGen;
		objectService = object;
		securityActionService = securityAction;
		userService = user;
		securityService = security;
	}

	/**
	 * Each getter returns a value written by one complete register call, but two separate getter
	 * calls can still fall on either side of a later register.
	 */
	public static synchronized AuditWriterInterfaceRemote getAuditService() {
		return auditService;
	}

	public static synchronized KeyGenInterfaceRemote getKeyGenService() {
		return keyGenService;
	}

	public static synchronized ObjectManagerInterfaceRemote getObjectService() {
		return objectService;
	}

	public static synchronized ActionManagerInterfaceRemote getSecurityActionService() {
		return securityActionService;
	}

	public static synchronized UserManagerInterfaceRemote getUserService() {
		return userService;
	}

	public static synchronized SecurityManagementInterfaceRemote getSecurityService() {
		return securityService;
	}
}
