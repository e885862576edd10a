/*
 * Base class for a unit of code work. Subclasses supply execution, code writing, dumping and the
 * log. The base holds the progress message and a cancel flag, and reports one concurrent task
 * unless a subclass overrides that count.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.util.ArrayList;

public abstract class SASCodeTask {
	public SASCodeTask(String progressMessage) {
		super();
		this.progressMessage = progressMessage;
	}

	public String getProgressMessage() {
		return progressMessage;
	}

	public int getConcurrentTaskCount() {
		return 1;
	}

	public abstract void execute() throws ProfitabilityManagementException;

	public abstract void writeCode(SasWorkspaceService service, String folder,
			String filename) throws ProfitabilityManagementException;

	public abstract void dump();

	public abstract ArrayList getLogList();

	/**
	 * Only sets the flag. Work stops only where a subclass checks isCanceled.
	 */
	public void cancel() {
		isCanceled = true;
	}

	protected boolean isCanceled() {
		return isCanceled;
	}

	private String progressMessage;
	private boolean isCanceled = false;
}
