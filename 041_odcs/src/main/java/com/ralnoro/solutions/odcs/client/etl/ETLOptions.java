/*
 * Holds one serializable flag that turns status on or off; the no-argument constructor leaves it
 * false.
 */
package com.ralnoro.solutions.odcs.client.etl;

import java.io.Serializable;

public final class ETLOptions implements Serializable {
	private boolean statusEnabled;

	public ETLOptions() {
	}

	public ETLOptions(final boolean statusEnabled) {
		this.statusEnabled = statusEnabled;
	}

	public void setStatusEnabled(final boolean enable) {
		this.statusEnabled = enable;
	}

	public boolean isStatusEnabled() {
		return this.statusEnabled;
	}
}
