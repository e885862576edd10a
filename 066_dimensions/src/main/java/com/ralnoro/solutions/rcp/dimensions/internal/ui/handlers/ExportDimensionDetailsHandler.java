/*
 * Shows ETL job details for a dimension export. It limits itself to the EXPORT audit type and
 * renders the status in a DimensionExportStatusControl with export-specific locked text and window
 * title, through the superclass's four-argument showDetails.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.rcp.commons.ui.AuditType;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.DimensionExportStatusControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import org.eclipse.swt.widgets.Shell;

/**
 * Handler to show ETL job details of a dimension export.
 * 
 */
public class ExportDimensionDetailsHandler extends AbstractETLDimensionDetailsHandler {

    /**
     * Marks this handler as serving export audit entries only.
     */
    protected final AuditType getSupportedAuditType() {
        return AuditType.EXPORT;
    }

    @Override
    protected void showDetails(Shell shell, MetadataETLStatusDTO statusDTO) {
        // Wraps the status in the export control and passes it on with the export texts.
        showDetails(shell,
                new DimensionExportStatusControl(statusDTO),
                Resources.Export_Dimension_locked_txt(),
                Resources.Dimension_ETLExport_window_title());
    }

}
