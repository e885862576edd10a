/*
 * Opens a dialog to view or edit the custom property values of the selected members. onExecute
 * replaces the usual flow: after validation, users who are neither process admins nor dimension
 * modelers always get a read-only dialog. Other users first try to take edit locks and get an
 * editable dialog only when at least one lock is held; otherwise the dialog opens read-only. In
 * both cases any locks are released in a finally block once showDialog returns. acquireLock may
 * narrow the context to the members it locked, and showDialog reads that context.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.rcp.commons.core.RoleUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.dialogs.MemberCustomPropertyValuesDialog;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.MemberInterface;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.widgets.Shell;

public class EditCustomPropertyValuesHandler extends AbstractMultiSelectionHandler {

    /**
     * Holds one lock per selected member; set by acquireLock and read by releaseLock.
     */
    private IApplicationLockManager _lock;

    public EditCustomPropertyValuesHandler() {
        super();
        setText(CommonResources.Properties_action_label());
        setToolTipText(Resources.Properties_Member_multi_tip());
        setImage(SASIcons.getImageDescriptor("EditProperties"));
        setDisabledImage(SASIcons.getDisabledImageDescriptor("EditProperties"));
    }

    @Override
    protected void onExecute() throws ExecutionException {
        // Nothing opens when validation fails; the validators show their own errors.
        if (validateContext()) {
            if (isReadOnly()) {
                // Read-only users never ask for locks, so nothing is released on this path.
                showDialog(true);
            } else {
                // showDialog receives the negation of acquireLock, so holding no lock means a
                // read-only dialog; the finally block releases locks even if showDialog throws.
                try {
                    //
                    // Try to get an application lock before allowing edits to
                    // the selected custom property values.
                    //
                    showDialog(!acquireLock());
                } finally {
                    releaseLock();
                }
            }
        }
    }

    /**
     * Returns whether or not the context within which the user is running is
     * READ-ONLY.
     * 
     */
    public final boolean isReadOnly() {
        // Read-only unless the user has at least one of the two roles; for example, a dimension
        // modeler without the admin role gets false.
        return !(RoleUtils.isFMSProcessAdmin() || RoleUtils.isDimensionModeler());
    }

    /**
     * Open the dialog that edits the selected custom property values.
     * 
     * @param readOnly
     *            Input parameter that tells the dialog whether or not to be
     *            displayed in READ-ONLY mode or not.
     * 
     */
    protected void showDialog(boolean readOnly) {
        // Reads the context after any narrowing by acquireLock; an empty selection opens nothing.
        MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
        if (members.length == 0) {
            return;
        }
        MemberCustomPropertyValuesDialog dialog = new MemberCustomPropertyValuesDialog(getShell(), members, readOnly);
        dialog.open();
    }

    protected boolean acquireLock() {
        MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
        if (members.length == 0) {
            return false;
        }
        try {
            // Creating the manager for all members may throw; an edit lock error is shown and
            // false is returned.
            _lock = DimensionLockUtils.getMembersEditLock(members);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Members_Edit_LockError_txt());
            return false;
        }
        boolean locked = _lock.lock(DimensionsLockCommentMap.MEMBERS_EDIT_LOCK);
        if (!locked) {
            Object[] lockedItems = ApplicationLockUtils.getLockEntities(_lock.getLockedLocks());
            // The context is narrowed only when some locks succeeded. If none did, the original
            // selection stays, acquireLock returns false, and onExecute shows all members
            // read-only.
            if (lockedItems.length > 0) {
                setContext(lockedItems);
            }
            String lockWarningMsg;
            IApplicationLock[] unlockedLocks = _lock.getUnlockedLocks();
            // One blocked member gives a message with its code; for example, two blocked give the
            // multi message with the count 2.
            if (unlockedLocks.length == 1) {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                lockWarningMsg = CommonResources.LockFailed_Properties_fmt_txt(DimensionCoreUtils.getCode(unlockedItems[0]));
            } else {
                lockWarningMsg = CommonResources.LockFailed_Multi_Properties_fmt_txt(new Integer(unlockedLocks.length));
            }
            LockWarningDialog dialog = new LockWarningDialog(getShell(), unlockedLocks, DimensionsLockCommentMap.getInstance(),
                    lockWarningMsg);
            dialog.open();
        }
        // True if any member lock is held, which turns on edit mode for the narrowed selection.
        return _lock.getLockedLocks().length > 0;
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
        // Refresh the repository.
        //
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        // Metadata is refreshed before members are resolved, so the checks see current data.
        handler.refresh();
        MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
        if (members.length == 0) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Edit_Member_NoMember_txt());
            return false;
        }
        Shell shell = getShell();
        // Each member is checked separately with false and the edit action, and the loop stops at
        // the first failure.
        for (MemberInterface member : members) {
            boolean valid = DimensionUtils.validateMemberContext(member, false,
                    DimensionUtils.ACTION_EDIT_MEMBER,
                    shell);
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    /**
     * The dialog is opened from onExecute, so this body does nothing.
     */
    @Override
    protected void executeHandler() throws Exception {

    }

}
