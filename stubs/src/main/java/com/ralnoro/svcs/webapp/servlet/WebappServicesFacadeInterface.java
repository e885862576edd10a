// Stand-in for the maker's platform services: the web application's services.
package com.ralnoro.svcs.webapp.servlet;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;

import com.ralnoro.framework.services.SASServicesException;
import com.ralnoro.services.session.SessionContextInterface;

public interface WebappServicesFacadeInterface {
    SessionContextInterface getSessionContext(HttpServletRequest request) throws SASServicesException,
            RemoteException;
}
