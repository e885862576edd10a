/*
 * Declares a WebLogic session-bean interface that combines the EJB lifecycle callbacks (context
 * injection, create, activate, passivate and remove) with a single business method, setLocales.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface LocaleManager_rp3p2o_Intf extends WLEnterpriseBean
{
   public void ejbActivate()
      throws EJBException, RemoteException;

   public void ejbPassivate()
      throws EJBException, RemoteException;

   public void setSessionContext(SessionContext p0)
      throws EJBException, RemoteException;

   public void ejbCreate()
      throws CreateException;

   public void ejbRemove()
      throws EJBException, RemoteException;

   /**
    * Takes a DataLocale array, a boolean flag and a SecurityDTO, returns nothing, and declares no
    * checked exceptions, unlike the lifecycle methods above.
    */
   public void setLocales(DataLocale[] p0, boolean p1, SecurityDTO p2);

}
