/*
 * Declares the full contract that the bean implementation class implements, which is the container
 * hooks plus the lifecycle callbacks and the rate lookup operations. The implementation class must
 * provide every method here itself or by inheritance. Lookup methods declare no checked
 * exceptions, so implementations cannot throw any.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.PRateGroupID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;

import weblogic.ejb20.interfaces.WLEnterpriseBean;

public interface PRateFinder_r5dvjk_Intf extends WLEnterpriseBean {
	/**
	 * These callback signatures match the state-tracking overrides in the implementation class.
	 */
	public void ejbActivate()
		throws EJBException, RemoteException;
	public void ejbCreate()
		throws CreateException;
	public void ejbPassivate()
		throws EJBException, RemoteException;
	public void ejbRemove()
		throws EJBException, RemoteException;
	public void setSessionContext(SessionContext ctx)
		throws EJBException, RemoteException;

/**
 * The three findPRateGroups overloads differ only in their leading identifiers, which can be none,
 * typed group IDs or strings. Each ends with a Locator and a SecurityDTO.
 */
public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups (Locator arg0, SecurityDTO arg1);

public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups (PRateGroupID[] arg0, Locator arg1, SecurityDTO arg2);

public com.ralnoro.solutions.odcs.client.model.PRateGroupDTO[] findPRateGroups (String[] arg0, Locator arg1, SecurityDTO arg2);

/**
 * The findPRateSets overloads follow the same shape, taking typed set IDs or strings.
 */
public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets (PRateSetID[] arg0, Locator arg1, SecurityDTO arg2);

public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] findPRateSets (String[] arg0, Locator arg1, SecurityDTO arg2);

/**
 * This takes no identifiers, only a Locator and a SecurityDTO.
 */
public com.ralnoro.solutions.odcs.client.model.PRateSetDTO[] getPRateSets (Locator arg0, SecurityDTO arg1);

public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates (com.ralnoro.solutions.odcs.client.model.PRateSetID arg0, SecurityDTO arg1);

/**
 * This matches the overload above but adds a MemberID between the set ID and the SecurityDTO.
 */
public com.ralnoro.solutions.odcs.client.model.PRateDTO[] getPRates (com.ralnoro.solutions.odcs.client.model.PRateSetID arg0, com.ralnoro.solutions.odcs.client.model.MemberID arg1, SecurityDTO arg2);

}
