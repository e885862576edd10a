package com.ralnoro.solutions.rcp.dimensions.internal.ui.actions;

import com.ralnoro.solutions.rcp.commons.ui.actions.ShowViewAction;

/**
 * Show the custom properties view. This class is simply a convenience
 * implementation of {@link ShowViewAction} that shows the custom properties
 * view.
 */
public class ShowCustomPropertiesViewAction extends ShowViewAction {
    public ShowCustomPropertiesViewAction() {
        // The id must match the view id declared for the custom properties view; a mismatch makes
        // the action fail to open anything.
        super("sas.solutions.rcp.dimensions.ui.views.customPropertiesView"); //$NON-NLS-1$
    }
}
