/*
 * Tells finance forms from operational planning forms. For each kind it gives the object type
 * names and the id class of its forms. Callers classify a form with typeOf, then use the constant
 * to build ids or to choose which service handles the form.
 */
package com.ralnoro.solutions.finance.commons.ui.enums;

import com.ralnoro.solutions.finance.commons.ui.IFormIDODecorator;
import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.planning.FormID;
import com.ralnoro.solutions.finance.models.planning.OPFormID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.planning.dto.OPFormIDO;

/** The kinds of planning form: finance forms and operational planning forms. */
public enum FormType {
	Finance("Form", "FormSet"),
	OperationalPlanning("OPForm", "OPFormSet");

	private final String formObjectTypeName;

	private final String formSetObjectTypeName;

	FormType(String formObjectTypeName, String formSetObjectTypeName) {
		this.formObjectTypeName = formObjectTypeName;
		this.formSetObjectTypeName = formSetObjectTypeName;
	}

	public String getFormObjectTypeName() {
		return formObjectTypeName;
	}

	public String getFormSetObjectTypeName() {
		return formSetObjectTypeName;
	}

	/** The id of a form of this type. */
	public BaseEntityID formId(Integer id) {
		// Finance wraps the number in a FormID and the other type in an OPFormID; e.g.
		// OperationalPlanning.formId(7) gives an OPFormID for 7.
		return this == Finance ? new FormID(id) : new OPFormID(id);
	}

	public BaseEntityID formId(int id) {
		return formId(Integer.valueOf(id));
	}

	public static FormType typeOf(IFormIDO form) {
		// A decorator is unwrapped so the type is judged by the form it wraps, not by the wrapper
		// class.
		IFormIDO component = form instanceof IFormIDODecorator ? ((IFormIDODecorator) form).getComponent() : form;
		// Only an OPFormIDO counts as operational planning. Anything else, a null form included,
		// is Finance, so this never returns null.
		return component instanceof OPFormIDO ? OperationalPlanning : Finance;
	}

	public static String toString(IFormIDO form) {
		return typeOf(form).name();
	}
}
