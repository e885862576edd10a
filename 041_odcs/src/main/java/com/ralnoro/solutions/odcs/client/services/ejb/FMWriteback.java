/*
 * Remote client view of FMWriteback, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface FMWriteback extends EJBObject, com.ralnoro.solutions.odcs.client.services.FMWriteback {
}
