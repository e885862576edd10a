/*
 * Checked exception whose message is the formula id, for example "42".
 */
package com.ralnoro.solutions.formula.persistence;

public class FormulaNotFoundException extends Exception {

    public FormulaNotFoundException(FormulaId formulaId) {
        super(formulaId.toString());
    }

}
