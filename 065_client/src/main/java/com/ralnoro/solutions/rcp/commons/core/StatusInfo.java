/*
 * A mutable IStatus for pages and checks: it starts OK, setError or setWarning replace its
 * severity and message, and it has no children, code or exception.
 */
package com.ralnoro.solutions.rcp.commons.core;

import org.eclipse.core.runtime.IStatus;

/**
 * A changeable status of a page or a check: OK until an error or a warning is set.
 */
public class StatusInfo implements IStatus {

	public static final IStatus OK_STATUS = new StatusInfo();

	private final String _pluginId;

	private int _severity;

	private String _message;

	public StatusInfo() {
		// The default constructor reports the commons plug-in id, because the two-argument
		// constructor fills it in.
		this(OK, null);
	}

	public StatusInfo(String pluginId) {
		_pluginId = pluginId;
		_severity = OK;
	}

	public StatusInfo(int severity, String message) {
		this(severity, SolutionsCommonsCore.PLUGIN_ID, message);
	}

	public StatusInfo(int severity, String pluginId, String message) {
		_pluginId = pluginId;
		_severity = severity;
		_message = message;
	}

	/** The first of the most severe statuses, or null if there are none. */
	public static IStatus getMostSevere(IStatus[] statuses) {
		IStatus worst = null;
		for (IStatus status : statuses) {
			// Only a strictly higher severity replaces the current one, so a tie keeps the
			// earliest, and an empty array gives null.
			if (worst == null || status.getSeverity() > worst.getSeverity()) {
				worst = status;
			}
		}
		return worst;
	}

	public void setError(String message) {
		_severity = ERROR;
		_message = message;
	}

	public void setWarning(String message) {
		_severity = WARNING;
		_message = message;
	}

	public IStatus[] getChildren() {
		return new IStatus[0];
	}

	public int getCode() {
		return 0;
	}

	public Throwable getException() {
		return null;
	}

	public String getMessage() {
		// A status with no message gives an empty string, never null.
		return _message == null ? "" : _message;
	}

	public String getPlugin() {
		return _pluginId;
	}

	public int getSeverity() {
		return _severity;
	}

	public boolean isMultiStatus() {
		return false;
	}

	public boolean isOK() {
		return _severity == OK;
	}

	public boolean matches(int severityMask) {
		// The severity is tested as a bit mask; OK is 0, so an OK status matches no mask.
		return (_severity & severityMask) != 0;
	}
}
