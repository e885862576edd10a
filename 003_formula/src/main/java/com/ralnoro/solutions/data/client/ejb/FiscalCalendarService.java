/*
 * Remote EJB view that joins EJBObject to the plain FiscalCalendarService contract.
 */
package com.ralnoro.solutions.data.client.ejb;

import javax.ejb.EJBObject;

public interface FiscalCalendarService extends EJBObject, com.ralnoro.solutions.data.client.FiscalCalendarService
{
}
