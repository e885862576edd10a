package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.etl.client.ETLException;
import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusManagerDelegate;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.StatusInfo;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.controls.AbstractETLStatusControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;

import org.eclipse.core.runtime.IStatus;

/**
 * The base class for OLAP Dimension ETL Status controls.
 *
 */
public abstract class AbstractDimensionETLStatusControl extends AbstractETLStatusControl
{
    /** The metadata status for this control. */
    private MetadataETLStatusDTO _statusDTO;

    /**
     * Create a new AbstractDimensionETLStatusControl.
     *
     * @param statusDTO the metadata status DTO.
     */
    public AbstractDimensionETLStatusControl(MetadataETLStatusDTO statusDTO)
    {
        // The zero passed up is not explained by the shown code; the status itself is applied
        // right after construction.
        super(0);

        setMetadataETLStatusDTO(statusDTO);
    }

    /**
     * Set the ETL status obtained from the metadata server.
     *
     * @param statusDTO Object to track state of an ETL request.
     */
    private void setMetadataETLStatusDTO(MetadataETLStatusDTO statusDTO)
    {
        // A null DTO leaves the control unconfigured and getMetadataETLStatusDTO returns null.
        if (statusDTO != null)
        {
            _statusDTO = statusDTO;

            // Get the statusId obtained from the ETL queue.
            int statusId = statusDTO.getStatusId();

            // Get the report guid for this status object. It will be used to configure the hyperlink.
            String invalidReportGUId = statusDTO.getStatusRptURI();

            // Call configureETLDisplayStatus to initialize all the values for the widgets and format the
            // status message.
            configureETLDisplayStatus(statusId, invalidReportGUId);
        }
    }

    /**
     * Obtain the ETL status obtained from the metadata server.
     *
     * @return the MetadataETLStatusDTO
     */
    public final MetadataETLStatusDTO getMetadataETLStatusDTO()
    {
        return _statusDTO;
    }

    /** {@inheritDoc} */
    protected IStatus createETLDisplayStatus(int statusId)
    {
        final String message = getStatusMessage(statusId);
        // Any status id other than 0, 1 or 2, including 3 and the in-progress value 4, is shown as
        // a warning.
        int dislayStatusType = IStatus.WARNING;

        // 0: success
        if (statusId == 0)
        {
            dislayStatusType = IStatus.OK;
        }
        // 1: error
        else if (statusId == 1)
        {
            dislayStatusType = IStatus.ERROR;
        }
        // 2: validation error
        else if (statusId == 2)
        {
            dislayStatusType = IStatus.ERROR;
        }
        return new StatusInfo(dislayStatusType, message);
    }

    /** {@inheritDoc} */
    protected String getDataLockFailedMessage()
    {
        // No lock-failure message is supplied for dimension ETL status.
        return null;
    }

    /** {@inheritDoc} */
    protected String getReportURI()
    {
        String reportURI = null;
        try {
            final MetadataETLStatusManagerDelegate mdETLStatusMgr = new MetadataETLStatusManagerDelegate();
            // The lookup is remote, so a failure is logged and null is returned rather than
            // propagated to the caller.
            reportURI = mdETLStatusMgr.getReportURI(getReportGUID(), WIPUtilities.getSecurityContext());
        }
        catch (ETLException ex) {
            DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
        }
        return reportURI;
    }

    /** {@inheritDoc} */
    protected boolean isProcessing(int statusId)
    {
        // 4: in progress
        return statusId == 4;
    }

}
