/*
 * Wraps a form of the form list so it can carry a display text for its state alongside the form's
 * own data. Every IFormIDO getter passes straight to the wrapped form, so the wrapper answers
 * exactly as the form does. The one addition is the localized state, which only this object holds
 * and which can be replaced later through its setter. getState still returns the wrapped form's
 * raw state, not the localized text.
 */
package com.ralnoro.solutions.finance.commons.ui;

import com.ralnoro.solutions.finance.models.BaseEntityID;
import com.ralnoro.solutions.finance.models.planning.dto.IFormIDO;
import com.ralnoro.solutions.finance.models.workflow.dto.ActionDTO;
import com.ralnoro.solutions.odcs.client.model.MemberID;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/** A form of the form list with its state as the user reads it (localized, for the user's role). */
public class IFormIDODecorator implements IFormIDO, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Given by the creator and changeable afterwards; nothing here derives it from the wrapped
	 * form's state.
	 */
	private String localizedState;

	/**
	 * Fixed at construction. FormType.typeOf unwraps only this one level to judge the form's type,
	 * so it should be the real form object and not another wrapper.
	 */
	private final IFormIDO component;

	public IFormIDODecorator(String localizedState, IFormIDO component) {
		this.localizedState = localizedState;
		this.component = component;
	}

	public IFormIDO getComponent() { return component; }
	public String getLocalizedState() { return localizedState; }
	public void setLocalizedState(String localizedState) { this.localizedState = localizedState; }

	public int getId() { return component.getId(); }
	public String getName() { return component.getName(); }
	public String getDescription() { return component.getDescription(); }
	public String getState() { return component.getState(); }
	public int getWorkflowMethod() { return component.getWorkflowMethod(); }
	public int getReviewOrder() { return component.getReviewOrder(); }
	public Date getDueDate() { return component.getDueDate(); }
	public boolean isOverdue() { return component.isOverdue(); }
	public boolean hasAttachments() { return component.hasAttachments(); }
	public boolean isReadOnly() { return component.isReadOnly(); }
	public boolean isInherited() { return component.isInherited(); }
	public boolean isAuthor() { return component.isAuthor(); }
	public boolean isReviewer() { return component.isReviewer(); }
	public boolean isCurrentReviewer() { return component.isCurrentReviewer(); }
	public boolean isDescendent() { return component.isDescendent(); }
	public List<ActionDTO> getActions() { return component.getActions(); }
	public BaseEntityID getGenericFormSetId() { return component.getGenericFormSetId(); }
	public MemberID getTargetMemberId() { return component.getTargetMemberId(); }
}
