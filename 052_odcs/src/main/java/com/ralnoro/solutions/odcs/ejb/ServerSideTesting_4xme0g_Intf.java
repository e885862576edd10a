/*
 * Combines the lifecycle callbacks with the reload and setProperty operations.
 * ServerSideTesting_4xme0g_Impl does not declare the reload and setProperty methods, so it
 * inherits them from ServerSideTestingBean or its supertypes.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface ServerSideTesting_4xme0g_Intf extends WLEnterpriseBean {
   void ejbActivate() throws EJBException, RemoteException;

   void ejbPassivate() throws EJBException, RemoteException;

   void ejbRemove() throws EJBException, RemoteException;

   void setSessionContext(SessionContext context) throws EJBException, RemoteException;

   void ejbCreate() throws CreateException;

   void reloadDependConstrictConfig();

   void reloadFormulaDimSuppression();

   void reloadAssocPruningConfig();

   void setProperty(String name, String value);
}
