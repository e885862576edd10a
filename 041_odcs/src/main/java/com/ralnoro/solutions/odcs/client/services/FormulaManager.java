/*
 * Declares Java RMI calls for formulas. It checks formula and scope text, creates, updates and
 * deletes formula targets, and converts a scope definition between String and Map form. Each
 * method takes a SecurityDTO last.
 */
package com.ralnoro.solutions.odcs.client.services;

import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.security.dto.SecurityDTO;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Map;

public interface FormulaManager extends Remote
{
	public boolean validateFormula( String formula, SecurityDTO security )
		throws RemoteException;
	
	/**
	 * Of the write calls, only create takes the target DimensionID as a separate argument from the
	 * DTO list.
	 */
	public FormulaTargetDTO[] createFormulaTargets( DimensionID targetDimensionID, FormulaTargetDTO[] formulaTargetDTOList, CreateOptions options, SecurityDTO security )
		throws RemoteException;

	public FormulaTargetDTO[] updateFormulaTargets( FormulaTargetDTO[] formulaTargetDTOList, UpdateOptions options, SecurityDTO security )
		throws RemoteException;

	public void deleteFormulaTarget( FormulaTargetID[] IDList, DeleteOptions options, SecurityDTO security )
		throws RemoteException;

	public boolean validateLHSScope( String scopeDefinition, SecurityDTO security )
		throws RemoteException;

	/**
	 * Map here is a raw type, so the signature fixes no key or value types. toFormulaScopeText
	 * below takes the same raw Map back, and typed use on either side gives unchecked warnings.
	 */
	public Map toFormulaScopeMap( String scopeDefinition, SecurityDTO security )
		throws RemoteException;

	public String toFormulaScopeText( Map scopeMap, SecurityDTO security )
		throws RemoteException;

}
