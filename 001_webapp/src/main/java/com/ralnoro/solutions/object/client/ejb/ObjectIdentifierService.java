/*
 * Joins EJBObject with the plain service interface for the remote bean.
 */
package com.ralnoro.solutions.object.client.ejb;

import javax.ejb.EJBObject;

public interface ObjectIdentifierService extends EJBObject, com.ralnoro.solutions.object.client.ObjectIdentifierService
{
}
