package com.ralnoro.solutions.app.visuals.formulaeditor;

/**
 * Checks the text of a formula for the formula editor, and tells why the last text it refused is
 * not valid.
 */
public interface FormulaValidator {

    /** Whether the formula text is valid. */
    boolean isValid(Object formula);

    /** Why the last text that {@link #isValid} refused is not valid. */
    String getErrorMessage();
}
