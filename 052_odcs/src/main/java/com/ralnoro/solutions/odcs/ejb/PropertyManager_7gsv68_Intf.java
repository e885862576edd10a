/*
 * Declares the contract for a stateless session bean that creates, updates and deletes property
 * records in batches. Each batch call also takes an options object and the caller's security
 * context. The remaining methods are the container's create, context, remove, activate and
 * passivate callbacks.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

/**
 *This is the interface for the generated stateless session EJB PropertyManager.
 */

public interface PropertyManager_7gsv68_Intf extends weblogic.ejb20.interfaces.WLEnterpriseBean {


  public PropertyDTO[] createProperties(PropertyDTO[] properties, CreateOptions createOptions, SecurityDTO securityContext) ;

  /**
   * Deletion takes only IDs and returns nothing, while create and update take and return whole
   * records.
   */
  public void deleteProperties(PropertyID[] propertyIDs, DeleteOptions deleteOptions, SecurityDTO securityContext) ;

  public PropertyDTO[] updateProperties(PropertyDTO[] properties, UpdateOptions updateOptions, SecurityDTO securityContext) ;

  public void ejbCreate() throws javax.ejb.CreateException;

  /**
   * These callbacks declare EJBException and RemoteException, whereas ejbCreate declares only
   * CreateException.
   */
  public void setSessionContext(javax.ejb.SessionContext ctx) throws javax.ejb.EJBException, java.rmi.RemoteException;

  public void ejbRemove() throws javax.ejb.EJBException, java.rmi.RemoteException;

  public void ejbActivate() throws javax.ejb.EJBException, java.rmi.RemoteException;

  public void ejbPassivate() throws javax.ejb.EJBException, java.rmi.RemoteException;

}
