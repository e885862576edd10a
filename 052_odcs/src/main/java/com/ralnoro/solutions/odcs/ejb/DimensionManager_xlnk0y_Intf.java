/*
 * Declares the full method set of the container's dimension manager bean class: the business
 * operations on dimensions, each taking a SecurityDTO as its last argument, and the session
 * lifecycle callbacks. DimensionManager_xlnk0y_Impl implements it, and the local home looks up its
 * no-argument ejbCreate by reflection when that home class is initialized.
 */
package com.ralnoro.solutions.odcs.ejb;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * Extends WLEnterpriseBean, the same container interface that DimensionManager_xlnk0y_Impl also
 * names directly.
 */
public interface DimensionManager_xlnk0y_Intf
  extends WLEnterpriseBean
{
  /**
   * The business methods declare no checked exceptions, unlike the lifecycle callbacks, so any
   * failure in them can only surface as an unchecked exception.
   */
  public com.ralnoro.solutions.odcs.client.model.DimensionDTO copyDimension(com.ralnoro.solutions.odcs.client.model.DimensionID param0, com.ralnoro.solutions.odcs.client.model.DimensionDTO param1, com.ralnoro.solutions.odcs.client.CopyOptions param2, com.ralnoro.solutions.security.dto.SecurityDTO param3);
  /**
   * Members arrive as an array and their property values as a two-dimensional array, next to the
   * dimension itself and the create options.
   */
  public com.ralnoro.solutions.odcs.client.model.DimensionDTO createDimension(com.ralnoro.solutions.odcs.client.model.DimensionDTO param0, com.ralnoro.solutions.odcs.client.model.MemberDTO[] param1, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] param2, com.ralnoro.solutions.odcs.client.CreateOptions param3, com.ralnoro.solutions.security.dto.SecurityDTO param4);
  public com.ralnoro.solutions.odcs.client.model.DimensionDTO createDimensionAlias(com.ralnoro.solutions.odcs.client.model.DimensionID param0, com.ralnoro.solutions.odcs.client.model.DimensionDTO param1, com.ralnoro.solutions.odcs.client.CreateOptions param2, com.ralnoro.solutions.security.dto.SecurityDTO param3);
  public void defineDimension(java.lang.Integer param0, com.ralnoro.solutions.odcs.client.model.DimensionDTO param1, com.ralnoro.solutions.odcs.client.model.MemberDTO[] param2, com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO[][] param3, com.ralnoro.solutions.odcs.client.model.HierarchyDTO param4, int[] param5, int[] param6, com.ralnoro.solutions.odcs.client.CreateOptions param7, com.ralnoro.solutions.security.dto.SecurityDTO param8);
  public void delete(com.ralnoro.solutions.odcs.client.model.DimensionTypeID param0, com.ralnoro.solutions.odcs.client.DeleteOptions param1, com.ralnoro.solutions.security.dto.SecurityDTO param2);
  public void deleteDimension(com.ralnoro.solutions.odcs.client.model.DimensionID param0, com.ralnoro.solutions.odcs.client.DeleteOptions param1, com.ralnoro.solutions.security.dto.SecurityDTO param2);
  public void ejbActivate()
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  /**
   * ejbCreate takes no arguments; the static initializer of DimensionManager_xlnk0y_LocalHomeImpl
   * fails with an AssertionError if it cannot find this method.
   */
  public void ejbCreate()
    throws javax.ejb.CreateException;
  public void ejbPassivate()
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  public void ejbRemove()
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  /**
   * etlDimensions takes a dimension type id rather than a dimension id, together with an array of
   * ETL dimension records.
   */
  public void etlDimensions(com.ralnoro.solutions.odcs.client.model.DimensionTypeID param0, com.ralnoro.solutions.odcs.client.etl.ETLDimensionDTO[] param1, com.ralnoro.solutions.odcs.client.CreateOptions param2, com.ralnoro.solutions.security.dto.SecurityDTO param3);
  public void setSessionContext(javax.ejb.SessionContext param0)
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  public com.ralnoro.solutions.odcs.client.model.DimensionDTO updateDimension(com.ralnoro.solutions.odcs.client.model.DimensionDTO param0, com.ralnoro.solutions.odcs.client.UpdateOptions param1, com.ralnoro.solutions.security.dto.SecurityDTO param2);
}
