/*
 * Remote EJB view joining EJBObject with the shared HierarchyManager service contract.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface HierarchyManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.HierarchyManager
{
}
