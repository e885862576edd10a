/*
 * Declares the bean-side contract for a dimension manager session bean: nine business operations,
 * each taking a SecurityDTO as its last argument, followed by the session-bean lifecycle
 * callbacks. It extends WLEnterpriseBean, tying implementations to WebLogic's EJB container
 * interfaces.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.etl.ETLDimension;
import com.ralnoro.solutions.odcs.client.etl.ETLOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.Localization;
import com.ralnoro.solutions.odcs.client.model.MemberDTO;
import com.ralnoro.solutions.odcs.client.model.MemberPropertyValueDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

/**
 * The business methods declare no checked exceptions, so their failures can only be unchecked; the
 * lifecycle methods declare EJBException and RemoteException, and ejbCreate declares
 * CreateException.
 */
public interface DimensionManager_xlnk0y_Intf
  extends WLEnterpriseBean
{
  public DimensionDTO createDimension(DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues, CreateOptions options, SecurityDTO securityDTO);
  /**
   * Unlike createDimension, it takes a caller-supplied Integer id, a HierarchyDTO and two int
   * index arrays, and returns nothing.
   */
  public void defineDimension(Integer id, DimensionDTO dimension, MemberDTO[] members, MemberPropertyValueDTO[][] propertyValues, HierarchyDTO hierarchy, int[] memberIndexes, int[] parentIndexes, CreateOptions options, SecurityDTO securityDTO);
  public DimensionDTO createDimensionAlias(DimensionID dimensionID, DimensionDTO alias, CreateOptions options, SecurityDTO securityDTO);
  /**
   * Of the two updateDimension overloads, this one names the dimension by DimensionID, applies
   * Localization entries and returns nothing; the next takes a whole DimensionDTO and returns one.
   */
  public void updateDimension(DimensionID dimensionID, Localization[] localizations, UpdateOptions options, SecurityDTO securityDTO);
  public DimensionDTO updateDimension(DimensionDTO dimension, UpdateOptions options, SecurityDTO securityDTO);
  public DimensionDTO copyDimension(DimensionID sourceID, DimensionDTO target, CopyOptions options, SecurityDTO securityDTO);
  public void deleteDimension(DimensionID dimensionID, DeleteOptions options, SecurityDTO securityDTO);
  /**
   * Keyed by DimensionTypeID, not by the DimensionID that deleteDimension takes.
   */
  public void delete(DimensionTypeID dimensionTypeID, DeleteOptions options, SecurityDTO securityDTO);
  public ETLDimension etlDimension(ETLDimension dimension, ETLOptions options, SecurityDTO securityDTO);
  /**
   * The local home resolves this method reflectively by the exact name ejbCreate with an empty
   * parameter list, so changing its signature makes that home class fail to initialize.
   */
  public void ejbCreate() throws CreateException;
  public void ejbRemove() throws EJBException, RemoteException;
  public void setSessionContext(SessionContext sessionContext) throws EJBException, RemoteException;
  public void ejbActivate() throws EJBException, RemoteException;
  public void ejbPassivate() throws EJBException, RemoteException;
}
