// Stand-in for the platform's expression builder operation: an operator button, named by its key, that inserts its text.
package com.ralnoro.expressions.visuals;

public interface OperationInterface {
    /** The key of the operation ("Operation.Arithmetic.Add"). */
    String getName();
    /** The button's label. */
    String getLabel();
    /** The text the operation inserts at the caret. */
    String getInsertText();
}
