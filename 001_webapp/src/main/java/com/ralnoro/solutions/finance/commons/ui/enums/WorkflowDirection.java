/*
 * Names a form's workflow direction and gives the short text each direction adds to resource keys.
 */
package com.ralnoro.solutions.finance.commons.ui.enums;

import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;

/** The direction of a form's workflow: bottom-up (workflow method 1) or top-down (0). */
public enum WorkflowDirection {
	BOTTOMUP("up"), TOPDOWN("down");

	private final String workflowDirection;

	WorkflowDirection(String workflowDirection) {
		this.workflowDirection = workflowDirection;
	}

	/** The direction's part of resource keys. */
	public String getWorkflowDirection() {
		return workflowDirection;
	}

	public static WorkflowDirection workflowDirectionOf(IFormIDO form) {
		// Only workflow method 1 is bottom-up; every other value, 0 included, counts as top-down.
		return form.getWorkflowMethod() == 1 ? BOTTOMUP : TOPDOWN;
	}
}
