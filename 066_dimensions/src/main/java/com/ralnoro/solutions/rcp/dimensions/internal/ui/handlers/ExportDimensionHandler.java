/*
 * Exports one selected dimension. validateContext refreshes metadata and runs the shared dimension
 * checks for export. acquireLock takes the dimension's export lock into _lock and warns if it is
 * held elsewhere. executeHandler runs ExportDimensionWizard; unless the wizard is cancelled and as
 * long as it produced a status, the job details are shown through ExportDimensionDetailsHandler.
 * releaseLock frees _lock.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.ExportDimensionWizard;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.jface.window.Window;
import org.eclipse.ui.commands.IElementUpdater;

/**
 * This is the class that represents the export action on a dimension.
 * 
 */
public class ExportDimensionHandler extends AbstractSingleSelectionHandler
        implements IElementUpdater {

    /**
     * Null until acquireLock gets a lock object; releaseLock checks for that.
     */
    private IApplicationLock _lock;

    public ExportDimensionHandler() {
        super();
        setText(Resources.Export_Dimension_action_label());
        setToolTipText(Resources.Export_Dimension_tip());
        setImage(SASIcons.getImageDescriptor("ExportDim"));
        setDisabledImage(SASIcons.getDisabledImageDescriptor("ExportDim"));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean validateContext() {
        if (!super.validateContext())
            return false;
        //
        // Try refreshing the repository, so that we get the latest
        // metadata info.
        //
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        // Refreshing first means the dimension and its checks reflect current repository metadata.
        handler.refresh();
        DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());
        // A selection that is not a dimension shows an export-specific error and fails validation.
        if (dimension == null) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Export_Dimension_NoDimension_txt());
            return false;
        }
        boolean valid = DimensionUtils.validateDimensionContext(dimension, DimensionUtils.ACTION_EXPORT_DIMENSION,
                getShell());
        return valid;
    }

    protected boolean acquireLock() {
        // A null dimension returns false here without a message.
        DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());
        if (dimension == null) {
            return false;
        }
        try {
            // A lookup failure shows an export lock error and returns false without trying to
            // lock.
            _lock = DimensionLockUtils.getDimensionExportLock(dimension);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Dimension_Export_LockError_txt());
            return false;
        }
        boolean locked = _lock.lock(DimensionsLockCommentMap.DIM_COPY_LOCK);
        // The warning uses the export-specific message with the dimension's code.
        if (!locked) {
            String msg = CommonResources.LockFailed_Export_fmt_txt(DimensionCoreUtils.getCode(dimension));
            LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
            dialog.open();
        }
        return locked;
    }

    protected void releaseLock() {
        if (_lock != null) {
            _lock.unlock();
        }
    }

    protected void executeHandler() throws Exception {
        // The dimension is resolved with CoreUtilities.adapt and passed straight to the wizard.
        DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class, getContext());
        ExportDimensionWizard wizard = new ExportDimensionWizard(dimension);
        SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard);
        int rc = dialog.open();
        // A cancelled wizard ends the handler without showing any details.
        if (rc == Window.CANCEL) {
            return;
        }
        MetadataETLStatusDTO statusDTO = wizard.getMetadataETLStatusDTO();
        // The wizard may return no status; in that case nothing further is shown.
        if (statusDTO != null) {
            ExportDimensionDetailsHandler handler = new ExportDimensionDetailsHandler();
            // A details handler is created only to call its showDetails with this handler's shell
            // and the status.
            handler.showDetails(getShell(), statusDTO);
        }
    }

}
