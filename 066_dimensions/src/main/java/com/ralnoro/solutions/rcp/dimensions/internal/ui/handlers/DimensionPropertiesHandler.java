/*
 * Opens the property dialog for a single selected dimension after refreshing metadata and
 * validating it, and holds an edit lock on that dimension. acquireLock creates and tries the lock,
 * showing a lock warning dialog when it fails, and releaseLock frees it. The read-only state comes
 * from passing the superclass value through DimensionUtils.isReadOnly.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.PropertyDialogHandler;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;

/**
 * Handler for dimension editing functionality.
 *
 */
public class DimensionPropertiesHandler extends PropertyDialogHandler {

    /**
     * Edit lock on the dimension; it is null until acquireLock creates it, which releaseLock
     * checks before unlocking.
     */
    private IApplicationLock _lock;

    public DimensionPropertiesHandler() {
        super();
        setToolTipText(Resources.Properties_Dimension_tip());
    }

    @Override
    protected boolean getReadOnly() {
        // The superclass read-only flag goes through DimensionUtils.isReadOnly, which decides the
        // final value.
        return DimensionUtils.isReadOnly(super.getReadOnly());
    }

    /**
     * Returns false without locking when the context is not a dimension or the lock manager cannot
     * be created. Otherwise it returns the result of lock and shows a warning naming the
     * dimension's code when that result is false.
     */
    public boolean acquireLock() {
        boolean locked;
        DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());

        if (dimension == null) {
            return false;
        }
        try {
            _lock = DimensionLockUtils.getDimensionEditLock(dimension);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Dimension_Edit_LockError_txt());
            return false;
        }
        locked = _lock.lock(DimensionsLockCommentMap.DIM_EDIT_LOCK);
        if (!locked) {
            String msg = CommonResources.LockFailed_Properties_fmt_txt(DimensionCoreUtils.getCode(dimension));
            LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(), msg);
            dialog.open();
        }
        return locked;
    }

    public void releaseLock() {
        if (_lock != null) {
            _lock.unlock();
        }
    }

    @Override
    public boolean validateContext() {
        if (!super.validateContext()) {
            return false;
        }

        // refresh the metadata before validating the dimension
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        handler.refresh();

        DimensionInterface dimension = DimensionCoreUtils.toDimension(getContext());
        // A context that does not convert to a dimension stops here with an error, before the
        // shared validator is called.
        if (dimension == null) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Edit_Dimension_NoDimension_txt());
            return false;
        }

        // ACTION_EDIT_DIMENSION is passed through unchanged to the shared validator.
        boolean valid = DimensionUtils.validateDimensionContext(dimension, DimensionUtils.ACTION_EDIT_DIMENSION, getShell());
        return valid;
    }
}
