/*
 * Unchecked exception for period-type failures; each of the three constructors passes a message, a
 * cause, or both straight to the base class.
 */
package com.ralnoro.solutions.spm.core.time;

import com.ralnoro.solutions.spm.core.ExceptionCoreBaseUnchecked;

public class UndefinedPeriodTypeException extends ExceptionCoreBaseUnchecked {

	public UndefinedPeriodTypeException(String errorMsg) {
		super(errorMsg);
	}   


	public UndefinedPeriodTypeException(String errorMsg, Throwable t) {
		super(errorMsg, t);
	}   


	public UndefinedPeriodTypeException(Throwable t) {
		super(t);
	}

}
