/*
 * Duplicates one or more selected dimension members. validateContext refreshes metadata, requires
 * at least one member and checks all members together as one MemberTree. acquireLock requests a
 * lock for each member through a single lock manager; if some are held elsewhere, the handler's
 * context is narrowed to the members that were locked and a warning is shown for the rest, so work
 * goes on with a partial selection as long as at least one lock succeeded. executeHandler passes
 * the current, possibly narrowed, context to a duplicate-members dialog command run through
 * FinanceApp.runAWT.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.MemberTree;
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
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.commands.ShowDuplicateMembersDialogCommand;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;

/**
 * This is the class that represents the duplicate action on dimension members.
 * 
 */
public class DuplicateDimensionMembersHandler extends AbstractMultiSelectionHandler {

    /**
     * A manager over several member locks; getLockedLocks and getUnlockedLocks split the members
     * into those this handler holds and those it could not lock.
     */
    private IApplicationLockManager _lock;

    public DuplicateDimensionMembersHandler() {
        super();
        setText(CommonResources.Duplicate_action_label());
        setImage(SASIcons.getImageDescriptor("CopyHere"));
        setDisabledImage(SASIcons.getDisabledImageDescriptor("CopyHere"));
        setToolTipText(Resources.Duplicate_DimensionMember_single_tip());
        setMultiToolTIpText(Resources.Duplicate_DimensionMember_multi_tip());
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
        handler.refresh();
        // An empty array, not null, signals that no members are selected, so only the length is
        // checked.
        MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
        if (members.length == 0) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Duplicate_Member_NoMembers_txt());
            return false;
        }
        // The members are checked as a whole tree rather than one by one, so the validator sees
        // them together.
        boolean valid = DimensionUtils.validateMemberTreeContext(new MemberTree(members),
                DimensionUtils.ACTION_DUPLICATE_MEMBER,
                getShell());
        if (!valid)
            return false;
        return true;
    }

    protected boolean acquireLock() {
        MemberInterface[] members = DimensionCoreUtils.toMembers(getContext());
        if (members.length == 0) {
            return false;
        }
        try {
            // One manager covers all members; if creating it throws, an error is shown and nothing
            // is locked.
            _lock = DimensionLockUtils.getMembersDuplicateLock(members);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.DimensionMembers_Duplicate_LockError_txt());
            return false;
        }
        // A false result is handled as a partial failure: the members that did lock are kept and
        // the others are reported.
        boolean locked = _lock.lock(DimensionsLockCommentMap.DIMMEMBERS_DUPLICATE_LOCK);
        if (!locked) {
            Object[] lockedItems = ApplicationLockUtils.getLockEntities(_lock.getLockedLocks());
            // The context is replaced with the entities of the locks that succeeded, so
            // executeHandler only works on members this handler holds; if none succeeded, the
            // context becomes empty.
            setContext(lockedItems);
            String lockWarningMsg;
            IApplicationLock[] unlockedLocks = _lock.getUnlockedLocks();
            // Example: of three selected members, one is blocked and gets a message with its code;
            // if two are blocked, the multi message gets the count 2.
            if (unlockedLocks.length == 1) {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                lockWarningMsg = CommonResources.LockFailed_Copy_fmt_txt(DimensionCoreUtils.getCode(unlockedItems[0]));
            } else {
                lockWarningMsg = CommonResources.LockFailed_Multi_Copy_fmt_txt(new Integer(unlockedLocks.length));
            }
            LockWarningDialog dialog = new LockWarningDialog(getShell(), unlockedLocks, DimensionsLockCommentMap.getInstance(),
                    lockWarningMsg);
            dialog.open();
        }
        // True whenever at least one member is locked; for example, three selected with two locked
        // returns true, with the context holding the two.
        return _lock.getLockedLocks().length > 0;
    }

    protected void releaseLock() {
        if (_lock != null) {
            _lock.unlock();
        }
    }

    protected void executeHandler() throws Exception {
        // The dialog command is run through FinanceApp.runAWT rather than directly on the calling
        // thread.
        FinanceApp.runAWT(new Runnable() {
            public void run() {
                // The context is read inside the runnable, so it includes any narrowing done by
                // acquireLock.
                Object[] context = getContext();
                MetadataEntityInterface[] members = new MetadataEntityInterface[context.length];
                for (int i = 0; i < context.length; i++) {
                    // Each context entry is cast to MetadataEntityInterface; an entry of any other
                    // type throws ClassCastException.
                    members[i] = (MetadataEntityInterface) context[i];
                }
                ShowDuplicateMembersDialogCommand command = new ShowDuplicateMembersDialogCommand();
                command.setContext(members);
                command.execute(null);
            }
        });
    }

}
