/*
 * Remote EJB view joining EJBObject with the shared LocaleFinder service contract.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface LocaleFinder extends EJBObject, com.ralnoro.solutions.odcs.client.services.LocaleFinder
{
}
