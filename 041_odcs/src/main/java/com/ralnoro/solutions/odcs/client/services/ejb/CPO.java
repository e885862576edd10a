/*
 * Remote client view of the CPO service: EJBObject plus the CPO business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface CPO extends EJBObject, com.ralnoro.solutions.odcs.client.services.CPO {
}
