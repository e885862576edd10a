// Stand-in for the platform web framework's messages of a request: errors, warnings and infos shown on the page.
package com.ralnoro.framework.webapp.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Messages implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> errors = new ArrayList<String>();

	private final List<String> warnings = new ArrayList<String>();

	private final List<String> infos = new ArrayList<String>();

	/** Adds the other messages' errors, warnings and infos. */
	public void addAll(Messages other) {
		errors.addAll(other.errors);
		warnings.addAll(other.warnings);
		infos.addAll(other.infos);
	}

	private String warningTitle;

	/** The title shown above the warnings. */
	public void setWarningTitle(String warningTitle) {
		this.warningTitle = warningTitle;
	}

	public void addError(String message) {
		errors.add(message);
	}

	public void addWarning(String message) {
		warnings.add(message);
	}

	public void addInfo(String message) {
		infos.add(message);
	}

	public int getErrorCount() {
		return errors.size();
	}

	public int getWarningCount() {
		return warnings.size();
	}

	public int getInfoCount() {
		return infos.size();
	}

	/** The messages of the type: 1 information, 2 warnings, 3 errors. */
	public List<String> getList(int type) {
		return type == 3 ? errors : type == 2 ? warnings : infos;
	}

	public List<String> getErrors() {
		return errors;
	}

	public List<String> getWarnings() {
		return warnings;
	}

	public List<String> getInfos() {
		return infos;
	}

	public String getError(int i) {
		return errors.get(i);
	}

	public String getWarning(int i) {
		return warnings.get(i);
	}

	public String getInfo(int i) {
		return infos.get(i);
	}
}
