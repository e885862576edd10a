/*
 * Declares the full surface of the bean implementation: container bean methods inherited from
 * WLEnterpriseBean, the session lifecycle callbacks and the fact and fact-set query methods. Every
 * query takes a SecurityDTO as its last parameter.
 */
package com.ralnoro.solutions.odcs.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;

public interface FactFinder_rs1p1o_Intf extends weblogic.ejb20.interfaces.WLEnterpriseBean {
  public void ejbActivate() throws EJBException, RemoteException;
  public void ejbPassivate() throws EJBException, RemoteException;
  public void ejbRemove() throws EJBException, RemoteException;
  /**
   * Returns a count for a fact set limited to the given member IDs, using the same parameters as
   * the member-ID findFacts overload.
   */
  public int countFacts(com.ralnoro.solutions.odcs.client.model.FactSetID setId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.security.dto.SecurityDTO id);
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID setId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.security.dto.SecurityDTO id);
  /**
   * The findFacts overloads differ only in parameters: member IDs, an index with a size, an index
   * alone, or member IDs with a start index and size.
   */
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID setId, int index, int size, com.ralnoro.solutions.security.dto.SecurityDTO id);
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID setId, int index, com.ralnoro.solutions.security.dto.SecurityDTO id);
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] findFacts(com.ralnoro.solutions.odcs.client.model.FactSetID setId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, int startIndex, int size, com.ralnoro.solutions.security.dto.SecurityDTO id);
  /**
   * Fact sets can be looked up by name or by FactSetID array, each with a Locator.
   */
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(String[] names, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO id);
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] findFactSets(com.ralnoro.solutions.odcs.client.model.FactSetID[] setIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO id);
  public com.ralnoro.solutions.odcs.client.model.FactSetDTO[] getFactSets(com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.solutions.security.dto.SecurityDTO id);
  public com.ralnoro.solutions.odcs.client.model.FactDTO[] getFacts(com.ralnoro.solutions.odcs.client.model.FactSetID setId, com.ralnoro.solutions.security.dto.SecurityDTO id);
  public void setSessionContext(javax.ejb.SessionContext sessioncontext) throws EJBException, RemoteException;
  public void ejbCreate() throws CreateException;
}
