package com.ralnoro.solutions.odcs.client;

/**
 * 	An ElimRuleSpecificationError occurs when the elimination specification did not result in a successful
 * 	elimination.
 * 
 */
public final class ElimRuleSpecificationError extends ODCSRuntimeException {
		/**
		 * Both flags can be true at once, and toString then lists both causes.
		 */
		private final boolean mismatchedXrateTypes;
		private final boolean mismatchedAccountTypes;

	/**
	 * Access error tag that indicates mismatched account types.
	 */
	public boolean isMismatchedAccountTypes() {
		return mismatchedAccountTypes;
	}


	/**
	 * Access error tag that indicates mismatched xrate types.
	 */
	public boolean isMismatchedXrateTypes() {
		return mismatchedXrateTypes;
	}


	/**
	 * The constructor for an ElimRuleSpecificationError
	 * @param mismatchedXrateTypes true if xrate type is the problem
	 * @param mismatchedAccountTypes true if account type is the problem 
	 */
	public ElimRuleSpecificationError(boolean mismatchedXrateTypes, boolean mismatchedAccountTypes) {
		super("Error in elim rule specification");
		this.mismatchedAccountTypes = mismatchedAccountTypes;
		this.mismatchedXrateTypes = mismatchedXrateTypes;
	}

	/**
	 * @see java.lang.Throwable#toString()
	 */
	public String toString() {
		String s = super.toString();
		// Nothing is appended when neither flag is set, so the message stays the plain base text.
		if (mismatchedXrateTypes || mismatchedAccountTypes) {
			s += ": ";
			if (mismatchedAccountTypes) {
				s += "mismatched account types";
			}
			if (mismatchedXrateTypes) {
				// The separator is added only when the account cause was already written, so the
				// output reads "mismatched account types, mismatched xrate types".
				if (mismatchedAccountTypes) {
					s += ", ";
				}
				s += "mismatched xrate types";
			}
		}
		return s;
	}

}
