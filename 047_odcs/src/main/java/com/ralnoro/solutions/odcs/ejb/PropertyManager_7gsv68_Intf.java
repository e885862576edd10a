/*
 * Declares the bean-side contract of the property manager session bean. It has four batch
 * operations on arrays of property DTOs, property IDs or ETL properties, each taking an options
 * object and a SecurityDTO, plus the session bean lifecycle callbacks. Extending WLEnterpriseBean
 * joins it to the container's bean interface.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLProperty;
import com.ralnoro.solutions.odcs.client.model.PropertyDTO;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface PropertyManager_7gsv68_Intf extends WLEnterpriseBean {
   /**
    * The four batch operations declare no checked exceptions, so any failure reaches callers as an
    * unchecked exception.
    */
   PropertyDTO[] createProperties(PropertyDTO[] properties, CreateOptions options, SecurityDTO security);

   void deleteProperties(PropertyID[] ids, DeleteOptions options, SecurityDTO security);

   ETLProperty[] etl(ETLProperty[] properties, ETLOptions options, SecurityDTO security);

   PropertyDTO[] updateProperties(PropertyDTO[] properties, UpdateOptions options, SecurityDTO security);

   /**
    * Lifecycle callbacks from the EJB session bean contract; only ejbCreate declares
    * CreateException, while the others declare EJBException and RemoteException.
    */
   void ejbActivate() throws EJBException, RemoteException;

   void ejbCreate() throws CreateException;

   void ejbPassivate() throws EJBException, RemoteException;

   void ejbRemove() throws EJBException, RemoteException;

   void setSessionContext(SessionContext context) throws EJBException, RemoteException;
}
