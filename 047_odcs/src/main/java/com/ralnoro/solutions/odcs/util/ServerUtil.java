/*
 * Hands out remote handles to the audit, key generation, object, security action, user and
 * security management services. Each getter returns the bean it is given when that bean is
 * non-null, so a caller that keeps the result in a field looks the service up only once.
 * Otherwise, a read-only server builds an HTTP-backed bean from a service name, and any other
 * server asks the common service locator. Nothing is stored here, so caching is left to each
 * caller.
 */
package com.ralnoro.solutions.odcs.util;

import com.ralnoro.solutions.audit.client.AuditWriterInterfaceRemote;
import com.ralnoro.solutions.data.client.KeyGenInterfaceRemote;
import com.ralnoro.solutions.j2ee.client.SSSBaseDelegate;
import com.ralnoro.solutions.object.client.ObjectManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.security.client.ActionManagerInterfaceRemote;
import com.ralnoro.solutions.security.client.SecurityManagementInterfaceRemote;
import com.ralnoro.solutions.services.locator.SolutionsCommonServiceLocator;
import com.ralnoro.solutions.user.client.UserManagerInterfaceRemote;

/**
 * Utility class for shortcuts in getting administrative beans.
 * 
 */
public final class ServerUtil {
    private ServerUtil() {
    }

    /**
     * Fixed by configuration, this flag picks which lookup path every getter below takes.
     */
    public static boolean isReadOnlyServer() {
	return ODCSConfig.IS_READONLY_SERVER;
    }

    public static AuditWriterInterfaceRemote getAuditBean(
	    AuditWriterInterfaceRemote bean) {
	// Held as Object so that both lookup branches can assign to it before the single cast at the
	// return.
	Object o = bean;

	if (o == null) {
	    if (isReadOnlyServer()) {
		// On a read-only server the audit writer is reached through its named HTTP service; o is
		// still null when it is passed here.
		o = (AuditWriterInterfaceRemote) SSSBaseDelegate.getBean(o,
			"fm.common.auditWriterHttpService");
	    } else {
		o = SolutionsCommonServiceLocator.getAuditService();
	    }
	}

	return (AuditWriterInterfaceRemote) o;
    }

    /**
     * Follows the same order as the audit getter: reuse the given bean, else use the HTTP service
     * on a read-only server, else use the locator.
     */
    public static KeyGenInterfaceRemote getKeyGenBean(KeyGenInterfaceRemote bean) {
	Object o = bean;

	if (o == null) {
	    if (isReadOnlyServer()) {
		o = (KeyGenInterfaceRemote) SSSBaseDelegate.getBean(o,
			"fm.common.keyGenHttpService");
	    } else {
		o = SolutionsCommonServiceLocator.getKeyGenService();
	    }
	}

	return (KeyGenInterfaceRemote) o;
    }

    public static ObjectManagerInterfaceRemote getObjectBean(
	    ObjectManagerInterfaceRemote bean) {
	Object o = bean;

	if (o == null) {
	    if (isReadOnlyServer()) {
		o = (ObjectManagerInterfaceRemote) SSSBaseDelegate.getBean(o,
			"fm.common.objectManagerHttpService");
	    } else {
		o = SolutionsCommonServiceLocator.getObjectService();
	    }
	}

	return (ObjectManagerInterfaceRemote) o;
    }

    public static ActionManagerInterfaceRemote getSecurityActionBean(
	    ActionManagerInterfaceRemote bean) {
	Object o = bean;

	if (o == null) {
	    if (isReadOnlyServer()) {
		o = (ActionManagerInterfaceRemote) SSSBaseDelegate.getBean(o,
			"fm.common.securityActionManagerHttpService");
	    } else {
		o = SolutionsCommonServiceLocator.getSecurityActionService();
	    }
	}

	return (ActionManagerInterfaceRemote) o;
    }

    public static UserManagerInterfaceRemote getUserBean(
	    UserManagerInterfaceRemote bean) {
	Object o = bean;

	if (o == null) {
	    if (isReadOnlyServer()) {
		o = (UserManagerInterfaceRemote) SSSBaseDelegate.getBean(o,
			"fm.common.userManagerHttpService");
	    } else {
		o = SolutionsCommonServiceLocator.getUserService();
	    }
	}

	return (UserManagerInterfaceRemote) o;
    }

    /**
     * The security management bean follows the same reuse-then-lookup order as the getters above.
     */
    public static SecurityManagementInterfaceRemote getSecurityBean(
	    SecurityManagementInterfaceRemote bean) {
	Object o = bean;

	if (o == null) {
	    if (isReadOnlyServer()) {
		o = (SecurityManagementInterfaceRemote) SSSBaseDelegate.getBean(o,
			"fm.common.securityManagementHttpService");
	    } else {
		o = SolutionsCommonServiceLocator.getSecurityService();
	    }
	}

	return (SecurityManagementInterfaceRemote) o;
    }
}
