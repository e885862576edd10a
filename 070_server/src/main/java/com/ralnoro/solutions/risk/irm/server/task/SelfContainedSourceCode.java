package com.ralnoro.solutions.risk.irm.server.task;

import java.util.List;

/**
 * Task that can produce its whole code by itself instead of being read from a code file.
 */
public interface SelfContainedSourceCode {
	/**
	 * @return Self-contained task code lines
	 */
	public String [] getSourceCode();
	/**
	 * Merges this task's information into the given list of code lines
	 * 
	 * @param append Whether the code is appended
	 * @param supplementalCode List of code lines to add to
	 */
	public void addSupplementalCode(boolean append, List<String> supplementalCode);
}
