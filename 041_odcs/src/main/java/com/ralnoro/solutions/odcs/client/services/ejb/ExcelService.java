/*
 * Remote client view of ExcelService, adding EJBObject to its business interface.
 */
package com.ralnoro.solutions.odcs.client.services.ejb;

import javax.ejb.EJBObject;

public interface ExcelService extends EJBObject, com.ralnoro.solutions.odcs.client.services.ExcelService {
}
