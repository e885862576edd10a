package com.ralnoro.solutions.finance.webapp.util;

import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a set of information about form action names.
 */
public final class FormActions {
	/**
	 * The delimiter used to present the names of the actions in one string
	 */
	public static final String ACTION_DELIMITER = ",";

	/**
	 * The id of the form whose action names will be represented.  This may be <code>0</code>.
	 */
	private int formId;
	/**
	 * The name of the form whose action names will be represented.  This may be <code>null</code>.
	 */
	private String formName;
	/**
	 * The description of the form whose action names will be represented.  This may be <code>null</code>.
	 */
	private String formDesc;

	/**
	 * The type of form whose action names will be represented.
	 */
	private String formType;
	
	/**
	 * The actions for the form.
	 */
	private List<ActionDTO> formActions;
	
	
	/**
	 * Constructor
	 * @param formActions The non-null action DTOs.
	 */
	FormActions(List<ActionDTO> formActions) {
		// The list is stored by reference, not copied, so later changes to it show through this
		// object.
		this.formActions = formActions;
	}
	
	/**
	 * Constructor
	 * @param formId  The form whose action names will be represented.
	 * @param formName  The name of the form whose action names will be represented. May be <code>null</code>.
	 * @param formDesc  The description of the form whose action names will be represented. May be <code>null</code>.
	 * @param formActions The non-null action DTOs.
	 * @param formType The type of form whose action names will be represented.
	 */
	FormActions(int formId, String formName, String formDesc, List<ActionDTO> formActions, String formType ) {
		this.formId = formId;
		this.formName = formName;
		this.formDesc = formDesc;
		this.formActions = formActions;
		this.formType = formType;
	}
	
	/**
	 * Returns a list of actions.
	 * @return Returns the formActions.
	 */
	public final List<ActionDTO> getFormActions() {
		return formActions;
	}

	/**
	 * Returns the form description.
	 * @return Returns the formDesc. May be <code>null</code>.
	 */
	public final String getFormDesc() {
		return formDesc;
	}

	/**
	 * Returns the durable form id.
	 * @return Returns the formId. May be <code>0</code>.
	 */
	public final int getFormId() {
		return formId;
	}

	/**
	 * Returns the form name.
	 * @return Returns the formName. May be <code>null</code>.
	 */
	public final String getFormName() {
		return formName;
	}
	
	/**
	 * Returns a List containing strings which contain the action names.
	 * @return A non-null List containing Strings.
	 */
	public final List<String> getActionNames() {
		return FormActions.getActionNames(formActions);
	}
	
	/**
	 * Returns a List containing strings which contain the action names.
	 * @param actionDTOs The action DTOs. May be <code>null</code>.
	 * @return A non-null List containing Strings.
	 */
	public final static List<String> getActionNames(List<ActionDTO> actionDTOs) {
		// Presizes the result to the input size, and uses 0 when the input is null.
		List<String> result = new ArrayList<String>((null == actionDTOs ? 0 : actionDTOs.size()));
		if (null != actionDTOs) {
			for (ActionDTO actionDTO : actionDTOs) {
				// A null element in the list would throw a NullPointerException here.
				result.add(actionDTO.getName());
			}
		}
		return result;
	}

	
	
	/**
	 * Returns the type of the form.
	 * @return The form type.
	 */
	public final String getFormType(){
		return formType;
	}
	
	/**
	 * Complex objects can't be submitted.  This returns the delimited names of the formActions.
	 * @return A comma separated list of action names.  Never <code>null</code>.
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Action names are joined into one comma-separated string because a complex object cannot
		// be submitted as a form value.
		return FormActions.getDelimitedActionNames(formActions);
	}

	/**
	 * @param actionDTOs The form actions. May be <code>null</code>.
	 * @return A comma separated list of action names.  Never <code>null</code>.
	 */
	public final static String getDelimitedActionNames(List<ActionDTO> actionDTOs) {
		StringBuilder stringBuilder = new StringBuilder();
		if (null != actionDTOs && !actionDTOs.isEmpty()) {
			Iterator<ActionDTO> i = actionDTOs.iterator();
			while (i.hasNext()) {
				// Names are not escaped, so a name that contains a comma cannot be split apart
				// again reliably.
				stringBuilder.append(i.next().getName());
				// The delimiter goes only between names. For example, ["Submit", "Recall"] gives
				// "Submit,Recall" with no trailing comma.
				if (i.hasNext()) {
					stringBuilder.append(ACTION_DELIMITER);
				}
			}
		}
		return stringBuilder.toString(); 
	}
}
