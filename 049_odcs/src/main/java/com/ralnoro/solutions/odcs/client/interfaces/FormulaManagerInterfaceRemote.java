package com.ralnoro.solutions.odcs.client.interfaces;

import com.ralnoro.solutions.formula.FormulaCallBackInterface;
import com.ralnoro.solutions.formula.FormulaMessageHandlerInterface;
import com.ralnoro.solutions.formula.FunctionTableAbstract;
import com.ralnoro.solutions.odcs.client.CreateOptions;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.FormulaLHSScopeByteCodeAndMap;
import com.ralnoro.solutions.odcs.client.MemberScope;
import com.ralnoro.solutions.odcs.client.UpdateOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetDTO;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;

import java.rmi.Remote;
import java.util.Map;

/**
 * <blockquote>
 * <pre>
 *   The formula manager interface.
 *   The formula manager creates and persists formula targets.
 *   A formula target points to a member. Formula targets supports storing the formula.
 * </pre>
 * </blockquote>
 */
public interface FormulaManagerInterfaceRemote extends Remote {
    /**
     * Key under which the client looks up this remote service.
     */
    String SPRING_SERVICE_KEY = "odcs.formulaManagerHttpService";

    /**
     * Checks only the expression; the overload below takes the callback, function table and
     * message handler used in validation.
     */
    public boolean validateFormula(final String formulaExpression);
    public boolean validateFormula(final String formulaExpression, final FormulaCallBackInterface fcr, final FunctionTableAbstract fta, final FormulaMessageHandlerInterface fmh);

    /**
     * Same as the overload below, but without the callback, function table and message handler
     * objects.
     */
    public FormulaTargetDTO[] createFormulaTargets(final DimensionID dimensionID, final FormulaTargetDTO[] formulaTargetDTOs, final CreateOptions createOptions);

    /**
     * Creates formula targets for a dimension.
     * 
     * @param dimensionID Id of the dimension for the targets.
     * @param formulaTargetDTOs The array of descriptions of targets to create.
     * @param createOptions The create options.
     * @param fcr Object that can traverse along the parsed results.
     * @param fta Object that contains verification for the functions.
     * @param fmh Object that prepares and validates the result WC and expression.
     * 
     * @return Returns the array of validated formula targets with valid IDs.
     */
    public FormulaTargetDTO[] createFormulaTargets(final DimensionID dimensionID, final FormulaTargetDTO[] formulaTargetDTOs, final CreateOptions createOptions, final FormulaCallBackInterface fcr, final FunctionTableAbstract fta, final FormulaMessageHandlerInterface fmh);

    /**
     * Updates the formula target.
     * 
     * @param formulaTargetDTO The description of target to update.
     * @param updateOptions The update options.
     * 
     * @return Returns the validated formula target with valid ID.
     */
    public FormulaTargetDTO updateFormulaTarget(final FormulaTargetDTO formulaTargetDTO, final UpdateOptions updateOptions);

    /**
     * Updates the array of formula targets.
     * 
     * @param formulaTargetDTOs The descriptions of targets to update.
     * @param updateOptions The update options.
     * 
     * @return Returns the array of validated formula targets with valid IDs.
     */
    public FormulaTargetDTO[] updateFormulaTargets(final FormulaTargetDTO[] formulaTargetDTOs, final UpdateOptions updateOptions);

    /**
     * Deletes a formula target.
     * 
     * @param formulaTargetID The ID of the target to delete.
     * @param deleteOptions The delete options.
     */
    public void deleteFormulaTarget(final FormulaTargetID formulaTargetID, final DeleteOptions deleteOptions);

    /**
     * Deletes an array of formula targets.
     * 
     * @param formulaTargetIDs The IDs of the targets to delete.
     * @param deleteOptions The delete options.
     */
    public void deleteFormulaTarget(final FormulaTargetID[] formulaTargetIDs, final DeleteOptions deleteOptions);


    /**
     * Validates the i-form scope expression.
     * 
     * @param lhsScope The scope to validate.
     * 
     * @return Returns 'true' if the scope expression is valid, 'false' otherwise.
     */
    public boolean validateLHSScope(final String lhsScope);

    /**
     * Creates a map from i-form scope expression.
     * 
     * @param lhsScope The scope to convert.
     * 
     * @return Returns the map that contains the members to be processed by leaf for a dimension.
     *         The key is dimension name and the value is an array of MemberScope to be processed by leaf value.
     */
    public Map<String, MemberScope[]> toFormulaScopeMap(final String lhsScope);

    /**
     * Creates i-form scope expression from the formula scope map.
     * 
     * @param formulaScopeMap The formula scope map to convert.
     *        It contains the members to be processed. The key is dimension name and
     *        the value is an array of MemberScope to be processed by leaf value.
     * 
     * @return Returns the i-form scope expression.
     */
    public String toFormulaScopeText(final Map formulaScopeMap);

    /**
     * Converts i-form scope expression to scope byte code and map.
     * 
     * @param scopeExpr The scope to convert.
     * @param formulaStringResult The formula i-form LHS expression.
     * 
     * @return Returns scope byte code and map as {@link FormulaLHSScopeByteCodeAndMap}.
     */
    public FormulaLHSScopeByteCodeAndMap toFormulaScopeByteCodeAndMap(final String scopeExpr, final String formulaStringResult); 
}
