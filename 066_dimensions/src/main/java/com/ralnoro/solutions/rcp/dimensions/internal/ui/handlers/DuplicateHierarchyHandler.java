/*
 * Duplicates one selected hierarchy in the same way as dimension duplication. validateContext
 * refreshes metadata and runs the shared hierarchy checks. acquireLock takes the hierarchy's
 * duplicate lock into _lock and warns if the lock is held elsewhere. executeHandler opens
 * NewHierarchyWizard on the hierarchy, and releaseLock frees _lock.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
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
import com.ralnoro.solutions.rcp.dimensions.internal.ui.wizards.NewHierarchyWizard;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.HierarchyInterface;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * This is the class that represents the duplicate action on a hierarchy.
 * 
 */
public class DuplicateHierarchyHandler extends AbstractDuplicateHandler {

    /**
     * Null until acquireLock obtains a lock object; releaseLock relies on that.
     */
    private IApplicationLock _lock;

    public DuplicateHierarchyHandler() {
        super();
        setToolTipText(Resources.Duplicate_Hierarchy_tip());
    }

    protected boolean acquireLock() {
        // A selection that is not a hierarchy returns false quietly; only validateContext reports
        // this case to the user.
        HierarchyInterface hierarchy = DimensionCoreUtils.toHierarchy(getContext());
        if (hierarchy == null)
            return false;
        try {
            // A lookup failure shows a hierarchy copy error and returns false without trying to
            // lock.
            _lock = DimensionLockUtils.getHierarchyDuplicateLock(hierarchy);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Hierarchy_Copy_LockError_txt());
            return false;
        }
        // On failure, the warning message uses the hierarchy's code and the dialog gets the lock
        // and the comment map.
        boolean locked = _lock.lock(DimensionsLockCommentMap.HIERARCHY_COPY_LOCK);
        if (!locked) {
            String msg = CommonResources.LockFailed_Copy_fmt_txt(DimensionCoreUtils.getCode(hierarchy));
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

    @Override
    protected boolean validateContext() {
        if (!super.validateContext())
            return false;
        //
        // Try refreshing the repository, so that we get the latest
        // metadata info.
        //
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        // The refresh comes first, so the hierarchy resolved below reflects current repository
        // metadata.
        handler.refresh();
        HierarchyInterface hierarchy = DimensionCoreUtils.toHierarchy(getContext());
        if (hierarchy == null) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Duplicate_Hierarchy_NoHierarchy_txt());
            return false;
        }
        boolean valid = DimensionUtils.validateHierarchyContext(hierarchy, DimensionUtils.ACTION_DUPLICATE_HIERARCHY,
                getShell());
        return valid;
    }

    protected void executeHandler() throws Exception {
        // Here the hierarchy comes from CoreUtilities.adapt rather than toHierarchy; a null result
        // skips the wizard without any message.
        HierarchyInterface hierarchy = CoreUtilities.adapt(HierarchyInterface.class, getContext());
        if (hierarchy != null) {
            NewHierarchyWizard wizard = new NewHierarchyWizard(hierarchy);
            ImageDescriptor imgDesc = SASIcons.getImageDescriptor("Hierarchy");
            SASWizardDialog dialog = new SASWizardDialog(getShell(), wizard, imgDesc);
            // Unlike the dimension wizard dialog, this one does not turn on the step count
            // display.
            dialog.open();
        }
    }

}
