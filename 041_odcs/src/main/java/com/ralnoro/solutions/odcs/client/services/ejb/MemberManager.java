/*
 * Remote EJB view joining EJBObject with the shared MemberManager service contract.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface MemberManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.MemberManager
{
}
