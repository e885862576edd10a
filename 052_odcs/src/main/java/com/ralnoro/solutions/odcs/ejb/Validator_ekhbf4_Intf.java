/*
 * Declares a WebLogic enterprise bean contract: the session bean lifecycle callbacks (activate,
 * create, passivate, remove, session context) plus two validate overloads that return a
 * ValidationResult for a dimension under given options and security data. Unlike the lifecycle
 * callbacks, neither validate method declares a checked exception.
 */
package com.ralnoro.solutions.odcs.ejb;

public interface Validator_ekhbf4_Intf extends weblogic.ejb20.interfaces.WLEnterpriseBean
{
  public void ejbActivate()
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  public void ejbCreate()
    throws javax.ejb.CreateException;
  public void ejbPassivate()
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  public void ejbRemove()
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  public void setSessionContext(javax.ejb.SessionContext sessionContext)
    throws javax.ejb.EJBException, java.rmi.RemoteException;
  public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,com.ralnoro.solutions.odcs.client.ValidateOptions options,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO);
  /**
   * Same as the overload above, but also takes a raw collection of child ids.
   */
  public com.ralnoro.solutions.odcs.client.ValidationResult validate(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,java.util.Collection childIds,com.ralnoro.solutions.odcs.client.ValidateOptions options,com.ralnoro.solutions.security.dto.SecurityDTO securityDTO);
}
