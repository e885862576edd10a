/*
 * Checked exception thrown when cgs_plain exceeds its iteration limit.
 */
package com.ralnoro.solutions.odcs.algebra;

public class MaximumIterationsException extends Exception {
}
