package com.ralnoro.solutions.spm.core.formula;

/**
 * Defines the interface that each token must implement when processing the
 * intervals in a formula. Each token must implement this interface in order to
 * work correctly when using an interval.
 */
public interface IToken {
	/**
	 * Resolves this token to a numeric value for the given session and formula.
	 */
	public double getValue(String sessionKey, Formula formula, DAOToken daoToken)
			throws Exception;
}
