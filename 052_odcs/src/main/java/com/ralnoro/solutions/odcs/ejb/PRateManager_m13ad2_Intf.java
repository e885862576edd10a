/*
 * Contract that the rate manager's implementation class fulfils, on top of WLEnterpriseBean. It
 * declares the business operations that copy, create, update and delete rate groups, rate sets and
 * rates, together with the session lifecycle callbacks. Every business method takes a SecurityDTO
 * as its last parameter, and most also take an options object for the operation. Operations on
 * rates within one set name that set by a PRateSetID.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CopyOptions;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PRateDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupDTO;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetDTO;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public abstract interface PRateManager_m13ad2_Intf extends WLEnterpriseBean
{
  /**
   * Copies a rate group under a new code and name for the given locale and returns the resulting
   * group.
   */
  public abstract PRateGroupDTO copyPRateGroup(PRateGroupID groupId, String code, String name, LocaleID localeId, CopyOptions options, SecurityDTO security);

  /**
   * Copies rates from the source set into the target set and returns nothing.
   */
  public abstract void copyPRates(PRateSetID sourceSetId, PRateSetID targetSetId, CopyOptions options, SecurityDTO security);

  /**
   * Creates a group, its sets and a two-dimensional array of rates in a single call.
   */
  public abstract PRateGroupDTO createPRateGroup(PRateGroupDTO group, PRateSetDTO[] sets, PRateDTO[][] rates, CreateOptions options, SecurityDTO security);

  public abstract PRateGroupDTO[] createPRateGroups(PRateGroupDTO[] groups, CreateOptions options, SecurityDTO security);

  public abstract PRateSetDTO[] createPRateSets(PRateSetDTO[] sets, PRateDTO[][] rates, CreateOptions options, SecurityDTO security);

  public abstract PRateDTO[] createPRates(PRateSetID setId, PRateDTO[] rates, CreateOptions options, SecurityDTO security);

  public abstract void deletePRateGroups(PRateGroupID[] groupIds, DeleteOptions options, SecurityDTO security);

  public abstract void deletePRateSets(PRateSetID[] setIds, DeleteOptions options, SecurityDTO security);

  public abstract void deletePRates(PRateSetID setId, PRateDTO[] rates, DeleteOptions options, SecurityDTO security);

  /**
   * The lifecycle callbacks are declared here so that the implementation's state-tracking wrappers
   * satisfy this contract.
   */
  public abstract void ejbActivate()
    throws EJBException, RemoteException;

  public abstract void ejbCreate()
    throws CreateException;

  public abstract void ejbPassivate()
    throws EJBException, RemoteException;

  public abstract void ejbRemove()
    throws EJBException, RemoteException;

  public abstract void setSessionContext(SessionContext context)
    throws EJBException, RemoteException;

  public abstract PRateGroupDTO[] updatePRateGroups(PRateGroupDTO[] groups, UpdateOptions options, SecurityDTO security);

  public abstract PRateSetDTO[] updatePRateSets(PRateSetDTO[] sets, UpdateOptions options, SecurityDTO security);

  public abstract void updatePRates(PRateSetID setId, PRateDTO[] rates, UpdateOptions options, SecurityDTO security);
}
