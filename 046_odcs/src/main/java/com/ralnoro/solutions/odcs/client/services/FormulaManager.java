/*
 * Declares remote calls that check formula text and left-hand scope text, convert scope text into
 * a Map and back, and create, update and delete FormulaTargetDTO entries on a dimension. The
 * validation calls return only a boolean, so the signature carries no detail on why text is
 * rejected. A failure of the call itself surfaces as RemoteException.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.svcs.authentication.client.SecurityContext;

/**
 * SecurityContext appears both fully qualified and through the import; both name the same class.
 * The scope Map is raw, so the compiler does not check the String-to-int[] layout described in the
 * comments below, and values read from it must be cast to int[] before use.
 */
public interface FormulaManager extends java.rmi.Remote {

	/** For the given string validate that the syntax is valid. */
	public boolean validateFormula(java.lang.String formula, com.ralnoro.svcs.authentication.client.SecurityContext secCtx)
	throws java.rmi.RemoteException;
	
	/** Add a formula to a dimension (with a filter). */
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] 
		createFormulaTargets( com.ralnoro.solutions.odcs.client.model.DimensionID dimensionId,
                          com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] formulaTargets, 
                          com.ralnoro.solutions.odcs.client.CreateOptions options, 
                          com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
    throws java.rmi.RemoteException;

	/** Update a formula target. */
	public com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] 
		updateFormulaTargets(com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO[] formulaTargets, com.ralnoro.solutions.odcs.client.UpdateOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;

	/** Delete a formula target.  */ 	
	public void
		deleteFormulaTarget(com.ralnoro.solutions.odcs.client.model.FormulaTargetID[] formulaTargets, com.ralnoro.solutions.odcs.client.DeleteOptions options, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
		throws java.rmi.RemoteException;
	
	/** Validate that the scope has the correct dimensions and correct member references.
	 * @param scopeText
	 * @return true if the scope is valid
	 * @throws java.rmi.RemoteException
	 */
	public boolean validateLHSScope(java.lang.String scopeText, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	throws java.rmi.RemoteException;

	/** Convert the scope text into a map of dimensions and member references.
	 * @param scopeText text input from the UI
	 * @return scopeMap <String, int[]> 
	 * @throws java.rmi.RemoteException
	 */
	public java.util.Map toFormulaScopeMap(java.lang.String scopeText, com.ralnoro.svcs.authentication.client.SecurityContext secCtx) 
	throws java.rmi.RemoteException;

	/** Create text output for the UI
	 * @param map
	 * @return scopeText text output for the UI
	 * @throws java.rmi.RemoteException
	 */
	public java.lang.String toFormulaScopeText(java.util.Map map, SecurityContext secCtx) 
	throws java.rmi.RemoteException;
	
	
}
