/*
 * Remote client view of FactManager, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface FactManager extends EJBObject, com.ralnoro.solutions.odcs.client.services.FactManager {
}
