/*
 * Declares the business methods and session callbacks of a WebLogic stateless-style session bean
 * that looks up dimension types and returns them as DimensionTypeDTO arrays. Every lookup takes a
 * Locator and a SecurityDTO. The lookups differ only in how the wanted types are picked: by
 * dimension IDs, by strings, by dimension type IDs, by an int, or all of them.
 */
package com.ralnoro.solutions.odcs.ejb;

public interface DimensionTypeFinder_x07d3k_Intf extends weblogic.ejb20.interfaces.WLEnterpriseBean {

   /**
    * The three findDimensionTypes overloads are told apart only by their first array's element
    * type, so passing a null literal as p0 is ambiguous and will not compile without a cast.
    */
   public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionID[] p0, com.ralnoro.solutions.odcs.client.model.Locator p1, com.ralnoro.solutions.security.dto.SecurityDTO p2);
   public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(String[] p0, com.ralnoro.solutions.odcs.client.model.Locator p1, com.ralnoro.solutions.security.dto.SecurityDTO p2);
   public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] findDimensionTypes(com.ralnoro.solutions.odcs.client.model.DimensionTypeID[] p0, com.ralnoro.solutions.odcs.client.model.Locator p1, com.ralnoro.solutions.security.dto.SecurityDTO p2);
   public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(com.ralnoro.solutions.odcs.client.model.Locator p0, com.ralnoro.solutions.security.dto.SecurityDTO p1);
   public com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO[] getDimensionTypes(int p0, com.ralnoro.solutions.odcs.client.model.Locator p1, com.ralnoro.solutions.security.dto.SecurityDTO p2);

   
   /**
    * These are the standard EJB 2.x container callbacks, which the container calls, not clients.
    */
   public void ejbActivate()
         throws javax.ejb.EJBException, java.rmi.RemoteException;
   public void ejbCreate()
      throws javax.ejb.CreateException;
   public void ejbPassivate()
         throws javax.ejb.EJBException, java.rmi.RemoteException;
   public void ejbRemove()
         throws javax.ejb.EJBException, java.rmi.RemoteException;
   public void setSessionContext(javax.ejb.SessionContext p0)
         throws javax.ejb.EJBException, java.rmi.RemoteException;
}
