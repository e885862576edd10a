/*
 * Declares the bean-side contract for a property finder: three lookups that return PropertyDTO
 * arrays, each scoped by a Locator root and a SecurityDTO, together with the EJB lifecycle
 * callbacks, all under WLEnterpriseBean.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface PropertyFinder_r3a9om_Intf extends WLEnterpriseBean
{
  /**
   * The two findProperties overloads select properties either by PropertyID or by name, while
   * getProperties takes no selector beyond the root.
   */
  public PropertyDTO[] findProperties(PropertyID[] propertyIds, Locator root, SecurityDTO securityDto);
  public PropertyDTO[] findProperties(String[] names, Locator root, SecurityDTO securityDto);
  public PropertyDTO[] getProperties(Locator root, SecurityDTO securityDto);
  public void ejbCreate()
    throws CreateException;
  public void ejbActivate()
    throws EJBException, RemoteException;
  public void ejbPassivate()
    throws EJBException, RemoteException;
  public void ejbRemove()
    throws EJBException, RemoteException;
  public void setSessionContext(SessionContext sessionContext)
    throws EJBException, RemoteException;
}
