/*
 * Declares the operations of a stateless formula-management session bean for the WebLogic
 * container. Four business methods create, delete, update and validate formula targets, each
 * taking a SecurityDTO. The rest are the standard EJB lifecycle callbacks the container invokes.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface FormulaManager_94vwwy_Intf
  extends WLEnterpriseBean 
{
  /**
   * Creates formula targets under the given dimension, taking and returning arrays rather than
   * single targets, with CreateOptions steering how creation proceeds.
   */
  public FormulaTargetDTO[] createFormulaTargets(DimensionID dimensionID, FormulaTargetDTO[] formulaTargetDTO, CreateOptions options, SecurityDTO securityDTO);
  /**
   * Deletes in bulk from an array of target ids and returns nothing.
   */
  public void deleteFormulaTarget(FormulaTargetID[] formulaTargetID, DeleteOptions options, SecurityDTO securityDTO);
  /**
   * Checks a formula string on its own, without any dimension or target.
   */
  public boolean validateFormula(String formula, SecurityDTO securityDTO);
  public FormulaTargetDTO updateFormulaTarget(FormulaTargetDTO formulaTargetDTO, UpdateOptions options, SecurityDTO securityDTO);
  public void ejbActivate()
    throws EJBException, RemoteException;
  /**
   * The only callback declared to throw CreateException rather than EJBException or
   * RemoteException.
   */
  public void ejbCreate()
    throws CreateException;
  public void ejbPassivate()
    throws EJBException, RemoteException;
  public void ejbRemove()
    throws EJBException, RemoteException;
  public void setSessionContext(SessionContext sessionContext)
    throws EJBException, RemoteException;
}
