/*
 * Remote EJB view joining EJBObject with the shared PRateFinder service contract.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface PRateFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.PRateFinder
{
}
