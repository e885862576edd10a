/*
 * Remote EJB view for looking up formula targets by target ID, by dimension, or by one dimension
 * and member together.
 */
package com.ralnoro.solutions.odcs.ejb.interfaces;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface FormulaFinder extends EJBObject {

	public FormulaTargetDTO[] findFormulaTargets( FormulaTargetID[] formulaTargetIDs, Locator locator, SecurityDTO user   ) throws RemoteException; 	
	/**
	 * Keyed by dimensions instead of target IDs, and returns a two-dimensional array rather than
	 * the flat array of the overload above.
	 */
	public FormulaTargetDTO[][] findFormulaTargets( DimensionID[] dimensionIDs, Locator locator, SecurityDTO user ) throws RemoteException; 
	/**
	 * Narrows the lookup to one dimension and member pair and returns a single DTO.
	 */
	public FormulaTargetDTO findFormulaTarget( DimensionID dimensionID, MemberID memberID, Locator locator, SecurityDTO user) throws RemoteException; 
	
	
}
