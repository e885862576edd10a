/*
 * Declares the bean-side contract for finding formula targets: by a batch of target IDs, by a
 * batch of outline dimension IDs, or one target by outline and member, each scoped by a locator
 * and a security DTO. It also declares the session-bean lifecycle callbacks that the container
 * invokes.
 */
package com.ralnoro.solutions.odcs.ejb;


 public interface FormulaFinder_dxcbps_Intf
   extends weblogic.ejb20.interfaces.WLEnterpriseBean {
  
  public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] 
    findFormulaTargets(
    com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] ids, 
    com.ralnoro.solutions.odcs.client.model.Locator locator, 
    com.ralnoro.solutions.security.dto.SecurityDTO securityDto);

  /**
   * Unlike the ID-based overload above, this one returns a nested array rather than a flat one.
   */
  public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[][] 
    findFormulaTargets(
    com.ralnoro.solutions.odcs.client.model.DimensionID[] outlineIds, 
    com.ralnoro.solutions.odcs.client.model.Locator locator, 
    com.ralnoro.solutions.security.dto.SecurityDTO securityDto);

  public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO 
    findFormulaTarget(
    com.ralnoro.solutions.odcs.client.model.DimensionID outlineId, 
    com.ralnoro.solutions.odcs.client.model.MemberID memberId, 
    com.ralnoro.solutions.odcs.client.model.Locator locator, 
    com.ralnoro.solutions.security.dto.SecurityDTO securityDto);

  /**
   * These callbacks belong to the bean lifecycle and are driven by the container rather than by
   * clients.
   */
  public void ejbCreate() throws javax.ejb.CreateException;

  public void ejbRemove() throws javax.ejb.EJBException, java.rmi.RemoteException;

  public void ejbActivate() throws javax.ejb.EJBException, java.rmi.RemoteException;

  public void ejbPassivate() throws javax.ejb.EJBException, java.rmi.RemoteException;

  public void setSessionContext(javax.ejb.SessionContext ctx) throws javax.ejb.EJBException, java.rmi.RemoteException;

}
