/*
 * Runs one block of code text through a workspace service and keeps the log lines it returns. The
 * constructor used decides the call. The three-argument constructor runs the code with
 * executeCode(code). The indexed constructor runs it with executeCode(code, wsIndex) against a
 * chosen session.
 */
package com.ralnoro.solutions.profitability.common.core.operation;

import com.ralnoro.solutions.profitability.common.core.exceptions.CodeExecutionException;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;

import java.util.ArrayList;

public class SingleCodeTask extends SASCodeTask {

	public SingleCodeTask(String progressMessage, String code,
			SasWorkspaceService wsService) {
		super(progressMessage);
		this.code = code;
		this.wsService = wsService;
		this.wsIndex = 0;
	}

	public SingleCodeTask(String progressMessage, String code,
			SasWorkspaceService wsService, int wsIndex) {
		super(progressMessage);
		this.code = code;
		this.wsService = wsService;
		this.wsIndex = wsIndex;
		// The flag is set only by this constructor, so even an index of 0 passed here still takes
		// the indexed call.
		this.multiSessions = true;
	}

	public void execute() throws ProfitabilityManagementException {
		try {
			if (this.multiSessions)
				this.log = wsService.executeCode(this.code, this.wsIndex);
			else
				this.log = wsService.executeCode(this.code);
		} catch (CodeExecutionException ex) {
			// On failure, the exception's log is kept only if it is non-empty. Otherwise the
			// previous log, which starts as an empty list, stays in place. The exception is always
			// rethrown.
			ArrayList saslog = ex.getSasLogList();

			if (saslog != null && saslog.size() > 0)
				this.log = saslog;
			throw ex;
		}
	}

	public void dump() {
		System.out.println("SasCodeTask: " + getProgressMessage());
		System.out.println(this.code);
	}

	public ArrayList getLogList() {
		return this.log;
	}

	public void writeCode(SasWorkspaceService service, String folder,
			String filename) throws ProfitabilityManagementException {
		// The extension is appended to the given name. For example, "run_P2" becomes "run_P2.sas".
		filename += ".sas";
		service.writeTextFile(folder, filename, code);
	}

	private String code;
	private SasWorkspaceService wsService;
	private ArrayList log = new ArrayList();
	private int wsIndex;
	private boolean multiSessions = false;

}
