/*
 * Immutable value pairing a workflow direction with a form type. equals and hashCode both use the
 * two fields, so equal pairs can serve as interchangeable map or set keys. toString renders the
 * direction, with a suffix only for OperationalPlanning forms.
 */
package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.commons.ui.enums.FormType;
import com.ralnoro.solutions.finance.commons.ui.enums.WorkflowDirection;

import java.io.Serializable;

public class FormWorkflowAndType implements Serializable {
	@Override
	public int hashCode() {
		// Combines the two field hashes with the multiplier 31; the null branches give 0, though
		// the constructor never lets either field be null.
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((workflowDirection == null) ? 0 : workflowDirection.hashCode());
		result = prime * result
				+ ((formType == null) ? 0 : formType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The exact-class check means an instance of a subclass never equals an instance of this
		// class.
		if (getClass() != obj.getClass())
			return false;
		FormWorkflowAndType other = (FormWorkflowAndType) obj;
		if (workflowDirection == null) {
			if (other.workflowDirection != null)
				return false;
		} else if (!workflowDirection.equals(other.workflowDirection))
			return false;
		if (formType == null) {
			if (other.formType != null)
				return false;
		} else if (!formType.equals(other.formType))
			return false;
		return true;
	}

	/**
	 * Constructs a new FormWorkflowAndType object; neither argument may be null.
	 *
	 * @param workflowDirection
	 * @param formType
	 */
	public FormWorkflowAndType (WorkflowDirection workflowDirection, FormType formType) {
		super();

		// Both parts are required; a null in either throws IllegalArgumentException with no
		// message before any field is set.
		if (null == workflowDirection || null == formType) {
			throw new IllegalArgumentException();
		}

		this.workflowDirection = workflowDirection;
		this.formType = formType;
	}

	private static final long serialVersionUID = 1L;
	private final WorkflowDirection workflowDirection;
	private final FormType formType;

	@Override
	public String toString() {
		StringBuilder stringBuilder = new StringBuilder(this.workflowDirection.toString());

		// Only OperationalPlanning adds "_businessPlanning" after the direction's toString text;
		// every other form type returns the direction text alone.
		switch (this.formType) {
		case OperationalPlanning:
			stringBuilder.append("_businessPlanning");
			break;
		default:
			break;
		}

		return stringBuilder.toString();
	}
}
