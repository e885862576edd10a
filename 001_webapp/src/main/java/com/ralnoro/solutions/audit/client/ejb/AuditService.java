/*
 * Combines the audit service contract with EJBObject, so the container's remote reference exposes
 * the audit methods.
 */
package com.ralnoro.solutions.audit.client.ejb;

import javax.ejb.EJBObject;

public interface AuditService extends EJBObject, com.ralnoro.solutions.audit.client.AuditService
{
}
