package com.ralnoro.solutions.rcp.dimensions.internal.bridge.formula;

/**
 * IFormulaTargetEditor
 *
 * This interface exists so that conditional handling can be performed in
 * formula editor.
 */
public interface IFormulaTargetEditor {
    /**
     * Initializes the editor from the specified page formula target 
     * @param formulaTarget formula
     */
    void initialize(Formula formulaTarget);
    /**
     * Updates the specified page formula target with values from the 
     * editor.
     * @param formulaTarget formula
     */
    void update(Formula formulaTarget);
    /**
     * Returns a formula filled with the values from this editor.
     * @return formula
     */
    Formula getCurrentValues();
    /**
     * Returns true if the editor values have been modified.
     * @return dirty
     */
    boolean isDirty();
}
