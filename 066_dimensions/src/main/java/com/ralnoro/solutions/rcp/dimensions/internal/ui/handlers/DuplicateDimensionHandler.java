/*
 * Duplicates one selected dimension. validateContext refreshes repository metadata, resolves the
 * selection to a dimension and runs the shared dimension checks for the duplicate action.
 * acquireLock gets a duplicate lock for that dimension, keeps it in _lock and tries to take it,
 * opening a warning dialog if it cannot. executeHandler opens the new-dimension wizard for the
 * selected dimension. releaseLock frees whatever acquireLock stored, so both methods share _lock
 * as their only state.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDuplicateHandler;
import com.ralnoro.solutions.rcp.commons.ui.wizards.SASWizardDialog;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewDimensionWizard;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is the class that represents the duplicate action on a dimension.
 * 
 */
public class DuplicateDimensionHandler extends AbstractDuplicateHandler {

    /**
     * Assigned only when DimensionLockUtils hands back a lock object in acquireLock; it stays null
     * if the selection is not a dimension or the lookup throws, which is why releaseLock checks
     * for null.
     */
    private IApplicationLock _lock;

    public DuplicateDimensionHandler() {
        super();
        setToolTipText(Resources.Copy_Dimension_tip());
    }

    @Override
    protected boolean validateContext() {
        if (!super.validateContext())
            return false;
        //
        // Try refreshing the repository, so that we get the latest
        // metadata info.
        //
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        // The refresh runs before the selection is resolved, so the dimension and its checks
        // reflect the repository's current metadata rather than a stale copy.
        handler.refresh();
        DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());
        // toDimension yields null when the selection is not a dimension; the user gets an error
        // and validation fails before the shared validator is reached.
        if (dimension == null) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Duplicate_Dimension_NoDimension_txt());
            return false;
        }
        // The action is passed through unchanged to the shared validator; each handler
        // here uses its own value.
        boolean valid = DimensionUtils.validateDimensionContext(dimension, DimensionUtils.ACTION_DUPLICATE_DIMENSION,
                getShell());
        return valid;
    }

    @Override
    protected boolean acquireLock() {
        // The dimension is resolved again from the context rather than kept from validateContext;
        // a null result returns false without any error dialog, unlike validateContext.
        DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());
        if (dimension == null) {
            return false;
        }
        try {
            // If getting the lock object throws, a copy-specific error is shown and false is
            // returned before any lock attempt, leaving _lock unassigned by this call.
            _lock = DimensionLockUtils.getDimensionDuplicateLock(dimension);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Dimension_Copy_LockError_txt());
            return false;
        }
        // When the lock is held elsewhere, the warning message carries the dimension's code, and
        // the dialog receives the lock and the comment map; the result of lock() is returned
        // unchanged.
        boolean locked = _lock.lock(DimensionsLockCommentMap.DIM_COPY_LOCK);
        if (!locked) {
            String msg = CommonResources.LockFailed_Copy_fmt_txt(DimensionCoreUtils.getCode(dimension));
            LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
            dialog.open();
        }
        return locked;
    }

    @Override
    protected void releaseLock() {
        // Null means acquireLock never got a lock object, so there is nothing to unlock.
        if (_lock != null) {
            _lock.unlock();
        }
    }

    protected void executeHandler() throws Exception {
        // The dimension is read from the context again; it is passed together with true to the
        // wizard, and the dialog uses the "Dimension" icon and shows step counts.
        DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());
        NewDimensionWizard wizard = new NewDimensionWizard(dimension, true);
        ImageDescriptor imgDesc = SASIcons.getImageDescriptor("Dimension");
        SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard, imgDesc);
        dialog.setStepCountDisplayed(true);
        dialog.open();
    }

}
