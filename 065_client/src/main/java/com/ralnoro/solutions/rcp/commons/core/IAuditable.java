/*
 * Exposes the object whose audit trail is shown and the identities its audit records are looked up
 * under.
 */
package com.ralnoro.solutions.rcp.commons.core;

import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * An object whose audit trail can be shown: the identities the audit records are kept under.
 */
public interface IAuditable {

	ObjectIdentityInterface[] getAuditableObjects();

	Object getObject();
}
