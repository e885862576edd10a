// Stand-in for the platform audit service's executor of an audited action: the application's name and version.
package com.ralnoro.svcs.audit.client;

import java.io.Serializable;

public class ActionExecutor implements Serializable {

	private static final long serialVersionUID = 1L;

	private String executorName;
	private String executorVersion;

	public String getExecutorName() {
		return executorName;
	}

	public void setExecutorName(String executorName) {
		this.executorName = executorName;
	}

	public String getExecutorVersion() {
		return executorVersion;
	}

	public void setExecutorVersion(String executorVersion) {
		this.executorVersion = executorVersion;
	}
}
