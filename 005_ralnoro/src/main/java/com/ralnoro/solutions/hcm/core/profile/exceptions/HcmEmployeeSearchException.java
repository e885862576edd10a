/*
 * Subtype of HCMException that carries only a message, so callers can catch this failure apart
 * from other HCMException errors.
 */
package com.ralnoro.solutions.hcm.core.profile.exceptions;

import com.ralnoro.solutions.hcm.core.exceptions.HCMException;

public class HcmEmployeeSearchException extends HCMException {
	private static final long serialVersionUID = 7063885666216973352L;

	public HcmEmployeeSearchException(final String msg) {
		super(msg);
	}

}
