/*
 * Shows the outcome of a dimension load: it ties these details to import audits and renders a
 * MetadataETLStatusDTO in a DimensionLoadStatusControl.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.rcp.commons.ui.AuditType;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.DimensionLoadStatusControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import org.eclipse.swt.widgets.Shell;

public class LoadDimensionDetailsHandler extends AbstractETLDimensionDetailsHandler {
	protected final AuditType getSupportedAuditType() {
		return AuditType.IMPORT;
	}

	@Override
	protected void showDetails(Shell shell, MetadataETLStatusDTO statusDTO) {
		// Calls the base class's static helper with the load control, the locked-message text and
		// the window title.
		AbstractETLDimensionDetailsHandler.showDetails(shell, new DimensionLoadStatusControl(statusDTO),
			Resources.Load_Dimension_locked_txt(), Resources.Dimension_ETLLoad_window_title());
	}
}
