/*
 * Base for refresh commands: the base context check always passes, and the constructor gives the
 * action the refresh label and the enabled and disabled refresh icons.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;

/**
 * Base of the handlers that reload what a view shows from the server; it needs no selection.
 */
public abstract class AbstractRefreshHandler extends AbstractNoSelectionHandler {

	protected AbstractRefreshHandler() {
		setText(CommonResources.Refresh_action_label());
		setImage(SASIcons.getImageDescriptor("Refresh")); //$NON-NLS-1$
		setDisabledImage(SASIcons.getDisabledImageDescriptor("Refresh")); //$NON-NLS-1$
	}
}
