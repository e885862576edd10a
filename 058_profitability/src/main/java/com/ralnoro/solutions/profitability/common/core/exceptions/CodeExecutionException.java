/*
 * Exception for failed code on the analytics server. It can also carry the log lines of that run.
 */
package com.ralnoro.solutions.profitability.common.core.exceptions;

import java.util.ArrayList;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;

/**
 * Thrown when code submitted to the analytics server fails; carries the server log lines.
 */
public class CodeExecutionException extends ProfitabilityManagementException {

	private static final long serialVersionUID = 1L;

	/**
	 * Neither constructor sets the log, so it stays null until setSasLogList, which keeps the
	 * caller's list itself.
	 */
	private ArrayList sasLogList;

	public CodeExecutionException(String message) {
		super(message);
	}

	public CodeExecutionException(String message, Throwable root) {
		super(message, root);
	}

	public ArrayList getSasLogList() {
		return sasLogList;
	}

	public void setSasLogList(ArrayList logList) {
		this.sasLogList = logList;
	}
}
