package com.ralnoro.solutions.odcs.client.services;

/**
 * Formula specific service interface.
 */

public interface FormulaFinder extends java.rmi.Remote {
	
	/** Gets the set of formula targets with the given ids.*/
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] 
		findFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Gets the set of formula targets for the given dimensions.*/
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[][] 
		findFormulaTargetsByDimension(com.ralnoro.solutions.odcs.client.model.DimensionID[] ids, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
		
	/** Gets the set of formula targets for the given member in a dimension, all descendants of the member. */	
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] 
		findFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.MemberID memberId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Gets the set of formula targets for the given members in a dimension.*/
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] 
		findFormulaTargets(com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId, com.ralnoro.solutions.odcs.client.model.MemberID[] memberIds, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Gets the computable formulas that are ingored for the given vcube id. */
	public java.util.ArrayList findIngoredFormulasByVCubeID(com.ralnoro.solutions.odcs.client.model.VCubeID vCubeId, com.ralnoro.solutions.odcs.client.model.Locator locator, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
	throws java.rmi.RemoteException;				
	

}
