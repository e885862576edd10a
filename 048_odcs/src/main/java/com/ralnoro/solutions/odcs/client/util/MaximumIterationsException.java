package com.ralnoro.solutions.odcs.client.util;

/**
 * Exception indicating that a given algorithm/computation,
 * which has an iterative solution has exceeded the maximum 
 * anticipated number of iterations. Therefore it's likely
 * that the attempted algorithm has not converged to a solution.
 */
public class MaximumIterationsException extends Exception {
}
