/*
 * Declares the bean's lifecycle callbacks and its two property-map business methods on top of
 * WLEnterpriseBean, giving one type for both. The local home resolves ejbCreate reflectively
 * through this interface.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface TransactionProperties_1lqfzk_Intf extends WLEnterpriseBean {
   void ejbActivate() throws EJBException, RemoteException;

   void ejbCreate() throws CreateException;

   void ejbPassivate() throws EJBException, RemoteException;

   void ejbRemove() throws EJBException, RemoteException;

   Map getPropertiesMap();

   /**
    * Takes a property name and a Serializable value and returns a Map; what that Map holds is
    * decided by the implementing bean.
    */
   Map setProperty(String name, Serializable value);

   void setSessionContext(SessionContext context) throws EJBException, RemoteException;
}
