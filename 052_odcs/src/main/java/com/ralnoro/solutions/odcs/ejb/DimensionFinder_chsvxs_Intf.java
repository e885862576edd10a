/*
 * Declares the bean-side contract for looking up dimensions: by string array, by DimensionID
 * array, by dimension type, all at once, or as the aliases of one DimensionID at a given
 * Timestamp. Every lookup also takes a SecurityDTO, and all but the alias lookup take a Locator.
 * The EJB session lifecycle callbacks are declared alongside them, and the local home resolves
 * ejbCreate from this interface by reflection.
 */
package com.ralnoro.solutions.odcs.ejb;

public interface DimensionFinder_chsvxs_Intf extends weblogic.ejb20.interfaces.WLEnterpriseBean
{
    /**
     * This overload takes plain strings, and the next takes DimensionID values; both return
     * DimensionDTO arrays.
     */
    public com.ralnoro.solutions.odcs.client.model.DimensionDTO[] findDimensions(
      java.lang.String[] p0,
      com.ralnoro.solutions.odcs.client.model.Locator p1,
      com.ralnoro.solutions.security.dto.SecurityDTO p2)
    ;

    public com.ralnoro.solutions.odcs.client.model.DimensionDTO[] findDimensions(
      com.ralnoro.solutions.odcs.client.model.DimensionID[] p0,
      com.ralnoro.solutions.odcs.client.model.Locator p1,
      com.ralnoro.solutions.security.dto.SecurityDTO p2)
    ;

    public com.ralnoro.solutions.odcs.client.model.DimensionID[] getDimensionAliases(
      com.ralnoro.solutions.odcs.client.model.DimensionID p0,
      java.sql.Timestamp p1,
      com.ralnoro.solutions.security.dto.SecurityDTO p2)
    ;

    public com.ralnoro.solutions.odcs.client.model.DimensionDTO[] getDimensions(
      com.ralnoro.solutions.odcs.client.model.Locator p0,
      com.ralnoro.solutions.security.dto.SecurityDTO p1)
    ;

    public com.ralnoro.solutions.odcs.client.model.DimensionDTO[] getDimensions(
      com.ralnoro.solutions.odcs.client.model.DimensionTypeID p0,
      com.ralnoro.solutions.odcs.client.model.Locator p1,
      com.ralnoro.solutions.security.dto.SecurityDTO p2)
    ;

     public void setSessionContext(javax.ejb.SessionContext p0)
      throws javax.ejb.EJBException,
             java.rmi.RemoteException;
     public void ejbActivate()
      throws javax.ejb.EJBException,
             java.rmi.RemoteException;
     /**
      * The local home's class initializer looks this up by name with an empty parameter list, so
      * renaming it or adding parameters makes that class fail to load with an AssertionError.
      */
     public void ejbCreate()
      throws javax.ejb.CreateException;
     public void ejbPassivate()
      throws javax.ejb.EJBException,
             java.rmi.RemoteException;
     public void ejbRemove()
      throws javax.ejb.EJBException,
             java.rmi.RemoteException;
}
