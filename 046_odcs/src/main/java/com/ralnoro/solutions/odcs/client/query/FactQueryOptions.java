package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.QueryOptions;

/**
 * Specifies how a FactQuery should behave, but doesn't specify the actual cube coordinates.
 */
public class FactQueryOptions extends QueryOptions {
	/**
	 * Limits on the result size; the no-argument constructor passes Integer.MAX_VALUE, which is in
	 * effect no limit.
	 */
	private int maxFacts;
	private boolean includeInvalidFacts = false;
	private boolean includeNonAdditiveMembers = false;

	public FactQueryOptions() {
		this(Integer.MAX_VALUE);
	}

	public FactQueryOptions(int maxFacts) {
		this.maxFacts = maxFacts;
	}

	/**
	 * Returns the maximum number of facts to return.
	 */
	public int getMaxFacts() {
		return maxFacts;
	}

	/**
	 * Sets the maximum number of facts to return.
	 * Defaults to Integer.MAX_VALUE.
	 */
	public void setMaxFacts(int i) {
		maxFacts = i;
	}

	/**
	 * Whether or not to include NULL amount facts or facts which would have scale factor problems, in
	 * the returned results.
	 * Defaults to false.
	 */
	public boolean isIncludeInvalidFacts() {
		return includeInvalidFacts;
	}

	/**
	 * The parameter name says "exclude", but true turns inclusion on.
	 */
	public void setIncludeInvalidFacts(boolean excludeInvalidFacts) {
		this.includeInvalidFacts = excludeInvalidFacts;
	}

	/**
	 * Whether or not to include facts whose intersection includes naturally subtractive members.
	 */
	public boolean isIncludeNonAdditiveMembers() {
		return includeNonAdditiveMembers;
	}

	public void setIncludeNonAdditiveMembers(boolean includeNonAdditiveMembers) {
		this.includeNonAdditiveMembers = includeNonAdditiveMembers;
	}
}
