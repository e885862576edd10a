package com.ralnoro.solutions.odcs.client.util;

/**
 * Exception indicating that a given matrix is singular; therefore 
 * attempted operations which require invertibility are inapplicable
 * and cannot be computed.
 */
public class SingularMatrixException extends Exception {
}
