/*
 * Opens the property dialog for a selected DimensionType, first refreshing metadata and validating
 * it, and holds an edit lock on it. Only a context that is itself a DimensionType qualifies. The
 * dialog is forced read-only for users for whom neither RoleUtils.isFMSProcessAdmin nor
 * isDimensionModeler holds; for other users the superclass decides.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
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

/**
 * Handler for dimension type editing functionality.
 *
 */
public class DimensionTypePropertiesHandler extends PropertyDialogHandler {

    /**
     * Edit lock on the dimension type; it is null until acquireLock creates it, which releaseLock
     * checks before unlocking.
     */
    private IApplicationLock _lock;

    public DimensionTypePropertiesHandler() {
        setToolTipText(Resources.Delete_DimensionType_tip());
    }

    @Override
    protected boolean getReadOnly() {
        // This is true when the user has neither role, which forces read-only; only users with one
        // of the roles fall back to the superclass value.
        boolean result = !(RoleUtils.isFMSProcessAdmin() || RoleUtils.isDimensionModeler());
        if (result) {
            return result;
        } else {
            return super.getReadOnly();
        }
    }

    /**
     * Returns false for a context that is not a DimensionType. Otherwise it creates and tries the
     * lock, shows a warning naming the type's code when locking fails, and returns the lock
     * result.
     */
    public boolean acquireLock() {
        boolean locked;
        DimensionType dimType = getDimensionType();

        if (dimType == null) {
            return false;
        }
        _lock = DimensionLockUtils.getDimensionTypeEditLock(dimType);
        locked = _lock.lock(DimensionsLockCommentMap.DIMTYPE_EDIT_LOCK);
        if (!locked) {
            new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap.getInstance(),
                    CommonResources.LockFailed_Properties_fmt_txt(DimensionCoreUtils.getCode(dimType))).open();
        }
        return locked;
    }

    public void releaseLock() {
        if (_lock != null) {
            _lock.unlock();
        }
    }

    private DimensionType getDimensionType() {
        Object context = getContext();
        // Any other context, including null, yields null, which both acquireLock and
        // validateContext treat as having no dimension type.
        DimensionType dimType = context instanceof DimensionType ? (DimensionType) context : null;
        return dimType;
    }

    @Override
    public boolean validateContext() {
        if (!super.validateContext()) {
            return false;
        }

        // refresh the metadata before validating the dimension type
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        handler.refresh();

        DimensionType dimType = getDimensionType();

        // Without a DimensionType the error is shown and validation stops before the shared
        // validator runs.
        if (dimType == null) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Edit_DimensionType_NoDimensionType_txt());
            return false;
        }

        // ACTION_EDIT_DIMENSION_TYPE is passed through unchanged to the shared validator.
        boolean valid = DimensionUtils.validateDimensionTypeContext(dimType, DimensionUtils.ACTION_EDIT_DIMENSION_TYPE, getShell());
        return valid;
    }
}
