/*
 * Checked exception thrown on a zero pivot or zero inner product.
 */
package com.ralnoro.solutions.odcs.algebra;

public class SingularMatrixException extends Exception {
}
