/*
 * Looks up the ETL status for an audit's transaction and shows it in a dialog. If no status is
 * found, it shows a warning instead. The instance showDetails fetches the status and passes it to
 * the abstract showDetails, which each subclass implements. A subclass can then build a status
 * control and call the static showDetails helper. That helper opens either a lock warning or a
 * summary dialog wrapping the control.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.etl.client.ETLException;
import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusManagerDelegate;
import com.ralnoro.solutions.rcp.commons.core.LogLevel;
import com.ralnoro.solutions.rcp.commons.core.logon.wip.WIPUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.controls.CompositeControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleAuditCustomAuditDetailsHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.controls.AbstractDimensionETLStatusControl;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

import org.eclipse.swt.widgets.Shell;

public abstract class AbstractETLDimensionDetailsHandler extends AbstractSingleAuditCustomAuditDetailsHandler {

	protected final boolean showDetails(Shell shell, Object auditContext, AuditDTO audit) {
		// A new delegate is created on each call, so nothing is kept between audits.
		final MetadataETLStatusManagerDelegate etlStatusMgr = new MetadataETLStatusManagerDelegate();
		MetadataETLStatusDTO statusDTO = null;

		try
		{
			statusDTO = etlStatusMgr.get(audit.getTransactionId(), WIPUtilities.getSecurityContext());
		}
		catch(ETLException ex)
		{
			SolutionsCommonsUIUtils.handleUnknownException(this, ex);
		}
		catch(RuntimeException ex)
		{
			DimensionsUIActivator.getDefault().logException(LogLevel.ERROR, this, ex);
		}

		if(statusDTO == null)
		{
			SolutionsCommonsUIUtils.openWarning(shell, null, Resources.Dimension_ETLOperation_NoAuditDetails_Warning_txt());
		}
		else
		{
			showDetails(shell, statusDTO);
		}

		// Returns true on every path shown, whether the status was found, missing or failed to
		// load.
		return(true);
	}

	protected abstract void showDetails(Shell shell, MetadataETLStatusDTO statusDTO);

	/**
	 * The status DTO is read back from the control, so the caller must hand in a control already
	 * holding it. The window title is used only when the summary dialog is opened.
	 */
	protected static final void showDetails(Shell shell, AbstractDimensionETLStatusControl statusControl, String lockWarningMessage, String windowTitle) {
		
		final MetadataETLStatusDTO statusDTO = statusControl.getMetadataETLStatusDTO();

		int statusId = statusDTO.getStatusId();

		// A status id of 5 shows only the lock warning, built from the DTO's lock status and the
		// caller's message. No summary dialog opens in that case.
		if(statusId == 5)
		{
			new LockWarningDialog(shell, statusDTO.getLockStatus(), lockWarningMessage).open();
		}
		else
		{
			final CompositeControl mainComposite = createSummaryWrapperComposite();
			mainComposite.add(statusControl);
			
			showDialog(shell, windowTitle, mainComposite);
		}
	}
}
