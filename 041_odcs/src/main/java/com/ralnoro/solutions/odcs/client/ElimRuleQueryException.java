package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.util.NaNConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Represents an elimination rule evaluation failure.
 * <p>
 * It tells you which currency dim member (if any) caused the problem, and
 * which NaN value to look for in the returned data.
 */
public final class ElimRuleQueryException extends ODCSRuntimeException {
	/**
	 * Kept out of default serialization and written by writeObject through DoubleUtils, so the NaN
	 * bit pattern that carries the error meaning is kept across the wire.
	 */
	private transient double nan; 
	private MemberID currencyID;

	/**
	 * Create a new elim rule query exception carrying the given NaN value.
	 * The nan value conveys much of the error meaning. This is also written out
	 * in a more explicit text format by the {@link #toString()} method.
	 * @param theNaN the NaN value reported for the failure
	 */
	public ElimRuleQueryException(double theNaN) {
		super();
		// Only checked when assertions are enabled; otherwise any double is stored as given.
		assert Double.isNaN(theNaN);
		nan = theNaN;
	}

	/**
	 * Get the currency dim <code>MemberID</code> probably responsible for this exception
	 * @return a <code>MemberID</code> object or null when unknown
	 */
	public MemberID getCurrencyID() {
		return currencyID;
	}

	/** 
	 * Set the <code>MemberID</code> of the currency dim member responsible for this exception
	 * @param theCurrencyID
	 */
	public void setCurrencyID(MemberID theCurrencyID) {
		currencyID = theCurrencyID;
	}

	/** 
	 * Get the NaN value from the elim rule query server
	 * @return a floating point NaN value of interest
	 */
	public double getNaNValue() {
		return nan;
	}


	/**
	 * The NaN is written after the default fields, and readObject must read it back in that same
	 * order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		DoubleUtils.writeDouble(out, nan);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		nan = DoubleUtils.readDouble(in);
	}

	/**
	 * @see java.lang.Throwable#toString()
	 */
	public String toString() {
		String s = super.toString();
		// The NaN is shown through NaNConstants rather than plain concatenation, because every NaN
		// would print the same way as "NaN".
		s += ": nan=" + NaNConstants.nanToString(nan);
		// The currency member is optional, so it is appended only when it was set.
		if (currencyID != null) {
			s += ", currencyMemberId=" + currencyID;
		}
		return s;
	}
}
