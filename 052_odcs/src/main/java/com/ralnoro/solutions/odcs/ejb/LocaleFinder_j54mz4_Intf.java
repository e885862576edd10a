/*
 * Joins the container-facing bean contract with the LocaleFinder lifecycle callbacks and locale
 * lookups (applicable locale ids for a code, the default code, the default id) in one type;
 * LocaleFinder_j54mz4_Impl implements it and takes the lookups from LocaleFinderBean.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.LocaleID;

public interface LocaleFinder_j54mz4_Intf extends weblogic.ejb20.interfaces.WLEnterpriseBean {
   public void ejbActivate() throws javax.ejb.EJBException, java.rmi.RemoteException;
   public void ejbCreate() throws javax.ejb.CreateException;
   public void ejbPassivate() throws javax.ejb.EJBException, java.rmi.RemoteException;
   public void ejbRemove() throws javax.ejb.EJBException, java.rmi.RemoteException;
   public LocaleID[] getApplicableLocaleIds(java.lang.String localeCode);
   public java.lang.String getDefaultLocaleCode();
   public LocaleID getDefaultLocaleId();
   public void setSessionContext(javax.ejb.SessionContext sessionContext) throws javax.ejb.EJBException, java.rmi.RemoteException;
}
