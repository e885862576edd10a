/*
 * Remote EJB view joining EJBObject with the shared HierarchyFinder service contract.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface HierarchyFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.HierarchyFinder
{
}
