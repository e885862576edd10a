/*
 * Declares the service view that hands out the ODCS port stub, with or without a user and
 * password, plus access to a WebLogic web service context.
 */
package com.ralnoro.solutions.odcs.client.model;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

import weblogic.webservice.context.ContextNotFoundException;
import weblogic.webservice.context.WebServiceContext;

public interface ODCSWebService extends Service {

   ODCSWebServicePort getODCSWebServicePort() throws ServiceException;

   WebServiceContext context();

   WebServiceContext joinContext() throws ContextNotFoundException;

   ODCSWebServicePort getODCSWebServicePort(String user, String password) throws ServiceException;
}
