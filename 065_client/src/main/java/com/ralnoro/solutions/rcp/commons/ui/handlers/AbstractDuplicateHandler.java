/*
 * Base for duplicate commands over exactly one selected object; the constructor gives every such
 * action the duplicate label and the enabled and disabled duplicate icons from the shared icon
 * set.
 */
package com.ralnoro.solutions.rcp.commons.ui.handlers;

import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;

/**
 * A handler that duplicates the one selected object; its action reads "Duplicate".
 */
public abstract class AbstractDuplicateHandler extends AbstractSingleSelectionHandler {

	protected AbstractDuplicateHandler() {
		setText(CommonResources.Duplicate_action_label());
		setImage(SASIcons.getImageDescriptor("Duplicate")); //$NON-NLS-1$
		setDisabledImage(SASIcons.getDisabledImageDescriptor("Duplicate")); //$NON-NLS-1$
	}
}
