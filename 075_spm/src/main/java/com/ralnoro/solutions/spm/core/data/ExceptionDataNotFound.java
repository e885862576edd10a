/*
 * Signals missing data by passing a message and an optional cause straight through to
 * ExceptionCoreBase.
 */
package com.ralnoro.solutions.spm.core.data;

import com.ralnoro.solutions.spm.core.ExceptionCoreBase;

public class ExceptionDataNotFound extends ExceptionCoreBase {
	public ExceptionDataNotFound(String errorMsg) {
		super(errorMsg);
	}
	public ExceptionDataNotFound(String errorMsg, Throwable cause) {
		super(errorMsg, cause);
	}
}
