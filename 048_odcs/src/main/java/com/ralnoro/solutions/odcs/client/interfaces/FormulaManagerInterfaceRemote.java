/*
 * Declares formula validation, creation, update and deletion of formula targets, and conversion
 * between member-selection text and a scope map. Validation and creation each have a longer
 * overload that also takes a callback, a function table and a message handler, so the caller
 * supplies those collaborators; the shorter overloads take none. The interface extends the
 * java.rmi.Remote marker.
 */
package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;

import java.rmi.Remote;
import java.util.Map;

public interface FormulaManagerInterfaceRemote
extends Remote
{
    public static final String SPRING_SERVICE_KEY =
        "odcs.formulaManagerHttpService";

	/**
	 * Returns only a boolean, so the caller learns whether a formula passes but not why it fails.
	 */
	public boolean validateFormula(String formula);
	public boolean validateFormula(
    String formula,
    FormulaCallBackInterface cbk,
    FunctionTableAbstract funcTbl,
    FormulaMessageHandlerInterface msgHandler);

    FormulaTargetDTO[] createFormulaTargets(
        DimensionID dimensionID,
        FormulaTargetDTO[] formulaTargetDTOs,
        CreateOptions options);

    FormulaTargetDTO[] createFormulaTargets(
        DimensionID dimensionID,
        FormulaTargetDTO[] formulaTargetDTOs,
        CreateOptions options,
        FormulaCallBackInterface cbk,
        FunctionTableAbstract funcTbl,
        FormulaMessageHandlerInterface msgHandler);
		  
    /**
     * Single and array update forms both return DTOs, matching the create methods.
     */
    FormulaTargetDTO updateFormulaTarget(
        FormulaTargetDTO formulaTargetDTO,
        UpdateOptions options);

    FormulaTargetDTO[] updateFormulaTargets(
        FormulaTargetDTO[] formulaTargetDTOs,
        UpdateOptions options);

    void deleteFormulaTarget(
        FormulaTargetID formulaTargetID,
        DeleteOptions options);

    /**
     * The array overload keeps the singular name deleteFormulaTarget.
     */
    void deleteFormulaTarget(
        FormulaTargetID [] formulaTargetIDs,
        DeleteOptions options);
	
	/**
	 * Also returns just a boolean, giving no detail on why a scope string is rejected.
	 */
	boolean validateLHSScope(String value);
	
	/**
	 * toFormulaScopeMap and toFormulaScopeText are opposite in shape, String to raw Map and raw
	 * Map to String; the raw Map carries no key or value types.
	 */
	Map toFormulaScopeMap(String memberSelectionCriteria);
	
	String toFormulaScopeText(Map lhsScopeMap);
}
