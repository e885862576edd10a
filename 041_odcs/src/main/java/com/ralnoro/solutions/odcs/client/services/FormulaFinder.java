/*
 * Declares Java RMI lookups for formula targets. They find them by id list, by a list of
 * dimensions, or by a scope dimension plus a target member. Each lookup takes a Locator and a
 * SecurityDTO.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FormulaFinder extends Remote
{
	public FormulaTargetDTO[] findFormulaTargets( FormulaTargetID[] IDList, Locator locator, SecurityDTO security )
		throws RemoteException;

	/**
	 * Returns a two-dimensional array for the DimensionID list, where the other two lookups return
	 * flat arrays.
	 */
	public FormulaTargetDTO[][] findFormulaTargetsByDimension( DimensionID[] dimensionIDList, Locator locator, SecurityDTO security )
		throws RemoteException;

	public FormulaTargetDTO[] findFormulaTargets( DimensionID scopeDimensionID, MemberID targetMemberID, Locator locator, SecurityDTO security )
		throws RemoteException;

}
