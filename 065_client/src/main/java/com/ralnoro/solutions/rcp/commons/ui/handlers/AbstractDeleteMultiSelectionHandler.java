/*
 * Base for delete commands over one or more selected objects: the constructor gives the action the
 * delete label. Before each run, once the lock is held, the user is asked through the common
 * delete confirmation. That confirmation gets the shell, the objects, the display transform and,
 * when a subclass supplies one, a further line of text shown as a label control. A refusal there
 * stops the run.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CLabelControl;

/**
 * A handler that deletes the selected objects (one or more); its action reads "Delete", with a tip for
 * one object and one for several, and names the objects through the display transform.
 */
public abstract class AbstractDeleteMultiSelectionHandler extends AbstractMultiSelectionHandler {

	/**
	 * Stays null until setContextDisplayTransform is called; null is passed on to the confirmation
	 * as it is.
	 */
	private ITransform _contextDisplayTransform;

	protected AbstractDeleteMultiSelectionHandler() {
		setText(CommonResources.Delete_action_label());
	}

	public void setContextDisplayTransform(ITransform transform) {
		_contextDisplayTransform = transform;
	}

	protected ITransform getContextDisplayTransform() {
		return _contextDisplayTransform;
	}

	/** A further line of the confirmation (what else goes with the objects), or null. */
	protected String getSecondaryConfirmationMessage() {
		return null;
	}

	/** Asks whether the objects are to be deleted, with the secondary message under the question. */
	protected boolean confirmDelete() {
		String secondary = getSecondaryConfirmationMessage();
		return SolutionsCommonsUIUtils.confirmDelete(getShell(), getContext(), _contextDisplayTransform,
				secondary == null ? null : new CLabelControl(secondary));
	}

	/**
	 * Overrides the base confirmation, so the question comes after the lock is taken and before
	 * executeHandler.
	 */
	protected boolean confirmExecute() {
		return confirmDelete();
	}
}
