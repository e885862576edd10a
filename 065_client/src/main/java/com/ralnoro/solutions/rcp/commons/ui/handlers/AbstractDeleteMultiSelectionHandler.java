package com.ralnoro.solutions.rcp.commons.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.ITransform;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;

/**
 * A handler that deletes the selected objects (one or more); its action reads "Delete", with a tip for
 * one object and one for several, and names the objects through the display transform.
 */
public abstract class AbstractDeleteMultiSelectionHandler extends AbstractMultiSelectionHandler {

	private ITransform _contextDisplayTransform;

	protected AbstractDeleteMultiSelectionHandler() {
		setText(CommonResources.Delete_action_label());
	}

	public void setContextDisplayTransform(ITransform transform) {
		_contextDisplayTransform = transform;
	}
}
