/*
 * Signals a cancelled operation and carries a caller-supplied progress string that getProgress
 * returns unchanged; the message and cause stay unset because the no-argument base constructor is
 * used.
 */
package com.ralnoro.solutions.profitability.common.core.exceptions;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

public class OperationCanceledException extends ProfitabilityManagementException {

	private String progress;
	private static final long serialVersionUID =  5598198586107167L;
	
	public OperationCanceledException(String progress) {
		super();		
		this.progress = progress;
	}
	
	public String getProgress() {
		return progress;
	}

}
