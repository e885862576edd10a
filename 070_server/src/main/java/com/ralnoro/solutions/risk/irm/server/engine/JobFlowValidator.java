package com.ralnoro.solutions.risk.irm.server.engine;

import com.ralnoro.solutions.risk.irm.server.bpmn.validation.BpmnValidator;
import com.ralnoro.solutions.risk.irm.server.bpmn.validation.ValidationError;

import java.util.List;

/**
 * Validates the Bpmn Job flow files and returns a list of validation errors found.
 * 
 * @see BpmnValidator
 */
public class JobFlowValidator extends BpmnValidator {

	/**
	 * Adds no checks of its own; all rules come from BpmnValidator.
	 */
	@Override
	public List<ValidationError> validate(com.ralnoro.solutions.risk.irm.server.bpmn.model.Process process) {
		return super.validate(process);
	}
}
