/*
 * Runtime failure carrying the NaN that made an intermediate elimination-rule query result
 * invalid, plus an optional currency member set after construction. The NaN is carried through
 * custom serialization and appears in toString.
 */
package com.ralnoro.solutions.odcs.client;

import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.util.NaNConstants;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Exception thrown by ElimRule<xxx>Query functions when intermediate results are invalid (NaN)
 */
public final class ElimRuleQueryException extends ODCSRuntimeException {
	/** the offending NaN, may not be NaN.NaN! */
	private transient double nan;
	
	/** optional memberId corresponding to the currency that failed */
	private MemberID currencyID; 

	public ElimRuleQueryException(double nanValue) {
		super();
		// Checked only when assertions are enabled; otherwise a non-NaN value is stored as given.
		assert Double.isNaN(nanValue);
		this.nan = nanValue;
	}

	public ElimRuleQueryException(String message, double nanValue) {
		super(message);
		assert Double.isNaN(nanValue);
		this.nan = nanValue;
	}
	public MemberID getCurrencyID() {
		return currencyID;
	}
	public void setCurrencyID(MemberID currencyID) {
		this.currencyID = currencyID;
	}
	public double getNaNValue() {
		return nan;
	}

	/**
	 * nan is transient, so it is written after the default fields through DoubleUtils; readObject
	 * must read it back at that same point.
	 */
	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
		DoubleUtils.writeDouble(oos, nan);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		ois.defaultReadObject();
		nan = DoubleUtils.readDouble(ois);
	}

	@Override
	public String toString() {
		String s = super.toString() + ": nan=" + NaNConstants.nanToString(nan); //$NON-NLS-1$
		if (currencyID != null) {
			s += ", currencyMemberId=" + currencyID; //$NON-NLS-1$
		}
		return s;		
	}

}
