/*
 * Validation failure that collects rule-violation messages, added one at a time after construction
 * and read back as an array.
 */
package com.ralnoro.solutions.risk.irm.server.task;

import java.util.ArrayList;
import java.util.List;

public class NodeValidationException extends MvaExecutionException {
	
	private List<String> _ruleViolations = new ArrayList<String>();
	public NodeValidationException(String msg, Throwable t) {
		super(msg,t);
	}
	public NodeValidationException(String msg) {
		super(msg);
	}
	public void addRuleViolation(String errMsg) {
		_ruleViolations.add(errMsg);
	}
	public String[] getRuleViolations() {
		// Each call builds a new array in insertion order, and duplicate messages are kept.
		String[] out = _ruleViolations.toArray(new String[_ruleViolations.size()]);
		return out;
	}
}
