/*
 * Serializable options for an ETL run with one flag, statusEnabled. The flag is false unless it is
 * passed to the constructor or set later through setStatusEnabled.
 */
package com.ralnoro.solutions.odcs.client.etl;

import java.io.Serializable;

public final class ETLOptions implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean statusEnabled;

	public ETLOptions() {
	}
	public ETLOptions(boolean statusEnabled) {
		this.statusEnabled = statusEnabled;
	}
	public void setStatusEnabled(boolean statusEnabled) {
		this.statusEnabled = statusEnabled;
	}
	public boolean isStatusEnabled() {
		return statusEnabled;
	}
	
}
