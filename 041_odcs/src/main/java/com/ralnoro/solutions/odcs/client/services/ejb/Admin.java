/*
 * Remote client view of the Admin service, joining EJBObject with its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface Admin extends EJBObject, com.ralnoro.solutions.odcs.client.services.Admin {
}
