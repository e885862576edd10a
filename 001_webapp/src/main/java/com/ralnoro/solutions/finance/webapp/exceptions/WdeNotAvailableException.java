/*
 * Finance exception that wraps a cause and keeps the OPFormIDO involved, so a handler can read it
 * back through getOpFormIdo.
 */
package com.ralnoro.solutions.finance.webapp.exceptions;

import com.ralnoro.solutions.finance.models.FinanceException;
import com.ralnoro.solutions.finance.models.planning.dto.OPFormIDO;

public class WdeNotAvailableException extends FinanceException {

	private static final long serialVersionUID = 1L;

	private OPFormIDO opFormIdo;

	public WdeNotAvailableException(OPFormIDO opFormIdo, Throwable cause) {
		super(cause);
		this.opFormIdo = opFormIdo;
	}

	public OPFormIDO getOpFormIdo() {
		return opFormIdo;
	}
}
