/*
 * Deletes one or more selected OLAP hierarchies and, if the user ticks a checkbox in the
 * confirmation, the members that belong only to those hierarchies. validateContext refreshes
 * metadata and checks each hierarchy. acquireLock locks the hierarchies and narrows the context to
 * those it could lock, and confirmDelete asks for confirmation, then gathers and locks candidate
 * members into _membersToDelete. executeHandler removes each hierarchy, reports dependency blocks
 * and other failures in separate warnings, and then deletes the stored members in one call; only
 * confirmDelete fills _membersToDelete, so members are deleted only when it ran first.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.olap.MutableDimensionInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.IIgnoreChanges;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockUtils;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLockManager;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.UIConstants;
import com.ralnoro.solutions.rcp.commons.ui.controls.ButtonControl;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDeleteMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler for deleting dimension hierarchies
 */
public class DeleteHierarchyHandler extends AbstractDeleteMultiSelectionHandler {

    /**
     * Lock manager over all selected hierarchies; it can end up holding only some of them, and
     * that locked subset becomes the new context.
     */
    private IApplicationLockManager _lock;
    /**
     * Separate lock manager for the members picked for deletion; it stays null unless candidate
     * members were found and the manager could be created.
     */
    private IApplicationLockManager _lockMembers;
    /**
     * Members to delete after the hierarchies. It is reset to an empty list on each confirmed
     * delete and replaced by the locked subset when the checkbox is ticked; a null value, before
     * any confirmation, is treated by deleteHierarchies as nothing to delete.
     */
    private List<MemberInterface> _membersToDelete;

    public DeleteHierarchyHandler() {
        super();
        setText(CommonResources.Delete_action_label());
        setToolTipText(Resources.Delete_Hierarchy_single_tip());
        setMultiToolTIpText(Resources.Delete_Hierarchy_multi_tip());
        // Selected items are rendered through CodeTransform, the same transform confirmDelete
        // passes to its dialog.
        setContextDisplayTransform(new CodeTransform());
    }

    @Override
    protected boolean validateContext() {
        if (!super.validateContext()) {
            return false;
        }

        // Metadata is refreshed before the context is converted, so the conversion and the checks
        // below see refreshed metadata.
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        handler.refresh();

        HierarchyInterface[] hierarchies = DimensionCoreUtils.toHierarchies(getContext());
        // An empty result means the selection held no hierarchies, so the error is shown and the
        // action stops.
        if (hierarchies.length == 0) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Validation_Error_Delete_Hierarchy_NoHierarchies_txt());
            return false;
        }

        // Each hierarchy is validated in turn, and the first failure ends the loop, so later
        // hierarchies are not checked and nothing is deleted.
        for (HierarchyInterface hierarchy : hierarchies) {
            boolean valid = DimensionUtils.validateHierarchyContext(hierarchy, DimensionUtils.ACTION_DELETE_HIERARCHY, getShell());
            if (!valid) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns true while at least one hierarchy is locked. Example: with three hierarchies and two
     * locked, lock returns false, the context shrinks to the two locked ones, the warning names
     * the code of the one left out, and the method returns true. If none lock, the context becomes
     * empty and the method returns false.
     */
    protected boolean acquireLock() {
        HierarchyInterface[] hierarchies = DimensionCoreUtils.toHierarchies(getContext());
        if (hierarchies.length == 0) {
            return false;
        }
        try {
            // If creating the lock manager throws, _lock keeps its previous value (null on a new
            // handler) and the user sees an error.
            _lock = DimensionLockUtils.getHierarchiesDeleteLock(hierarchies);
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Hierarchy_Delete_LockError_txt());
            return false;
        }
        boolean locked = _lock.lock(DimensionsLockCommentMap.HIERARCHY_DELETE_LOCK);

        if (!locked) {
            // set the context to be only the locked objects
            Object[] lockedItems = ApplicationLockUtils.getLockEntities(_lock.getLockedLocks());
            setContext(lockedItems);

            // present a dialog letting them know we were only able to lock some of the objects
            IApplicationLock[] unlockedLocks = _lock.getUnlockedLocks();
            String lockWarningMsg;
            // With exactly one lock missing, the message names that item's code; with two or more
            // it gives only the count.
            if (unlockedLocks.length == 1) {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                lockWarningMsg = CommonResources.LockFailed_Delete_fmt_txt(DimensionCoreUtils.getCode(unlockedItems[0]));
            } else {
                lockWarningMsg = CommonResources.LockFailed_Multi_Delete_fmt_txt(new Integer(unlockedLocks.length));
            }
            LockWarningDialog dialog = new LockWarningDialog(getShell(), unlockedLocks, DimensionsLockCommentMap.getInstance(), lockWarningMsg);
            dialog.open();

        }
        return _lock.getLockedLocks().length > 0;
    }

    /**
     * Locks the given members and returns the ones that may be deleted. That is every member when
     * all locks succeed, the locked subset after a warning when some fail, or an empty list when
     * the lock manager cannot be created, in which case no members are deleted.
     */
    protected List<MemberInterface> acquireDeleteMembersLock(List<MemberInterface> members) {
        try {
            // members must be non-null; it is copied into an array sized to the list.
            _lockMembers = DimensionLockUtils.getMembersDeleteLock(members.toArray(new MemberInterface[members.size()]));
        } catch (ApplicationLockingException ex) {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.Hierarchy_Delete_LockError_txt());
            return new ArrayList<MemberInterface>(0);
        }
        boolean locked = _lockMembers.lock(DimensionsLockCommentMap.DIMMEMBERS_DELETE_LOCK);

        if (!locked) {
            // present a dialog letting them know we were only able to lock some of the objects
            IApplicationLock[] unlockedLocks = _lockMembers.getUnlockedLocks();
            String lockWarningMsg;
            // The same one-versus-many choice as for hierarchies, but with member-specific message
            // texts.
            if (unlockedLocks.length == 1) {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                lockWarningMsg = Resources.Hierarchy_Delete_Members_LockFailed_fmt_txt(DimensionCoreUtils.getCode(unlockedItems[0]));
            } else {
                lockWarningMsg = Resources.Hierarchy_Delete_Members_Multi_LockFailed_fmt_txt(new Integer(unlockedLocks.length));
            }
            LockWarningDialog dialog = new LockWarningDialog(getShell(), unlockedLocks, DimensionsLockCommentMap.getInstance(), lockWarningMsg);
            dialog.open();

            // return only the members that were locked

            Object[] lockedItems = ApplicationLockUtils.getLockEntities(_lockMembers.getLockedLocks());
            // Only the locked members are returned, and confirmDelete stores this list as
            // _membersToDelete.
            List<MemberInterface> lockedMembers = DimensionCoreUtils.toMembersList(lockedItems);
            return lockedMembers;
        }
        return members;
    }

    /**
     * Frees the hierarchy and member locks independently; either may be null if its lock manager
     * was never created.
     */
    protected void releaseLock() {
        if (_lock != null) {
            _lock.unlock();
        }
        if (_lockMembers != null) {
            _lockMembers.unlock();
        }
    }

    /**
     * Deletes the hierarchies in the current context, which acquireLock may have narrowed to the
     * locked ones.
     */
    protected void executeHandler() throws Exception {
        List<HierarchyInterface> hierarchies = DimensionCoreUtils.toHierarchiesList(getContext());
        IIgnoreChanges ignoreChanges = null;
        try {
            // when deleting several hierarchies, have the active part ignore changes until done
            if (hierarchies.size() > 1) {
                IWorkbenchPart activePart = HandlerUtil.getActivePart(getCurrentEvent());
                // If the active part does not adapt to IIgnoreChanges, the deletion proceeds
                // without suppressing change handling.
                ignoreChanges = CoreUtilities.adapt(IIgnoreChanges.class, activePart);
                if (ignoreChanges != null) {
                    ignoreChanges.setIgnoreChanges(true);
                }
            }
            deleteHierarchies(getShell(), hierarchies);
        } finally {
            // Runs in finally, so change handling is switched back on even when deleteHierarchies
            // throws.
            if (ignoreChanges != null) {
                ignoreChanges.setIgnoreChanges(false);
            }
        }
    }

    /**
     * gives you the option of whether or not to delete the members of the
     * hierarchy
     *
     * @return true if the delete was confirmed
     */
    protected boolean confirmDelete() {
        // The checkbox is handed to the shared confirm dialog and read after it closes to decide
        // whether members are deleted too.
        ButtonControl deleteMembersButton = new ButtonControl(SWT.CHECK, Resources.Delete_Hierarchy_DeleteMembers_control_label());
        boolean doDelete = SolutionsCommonsUIUtils.confirmDelete(getShell(), getContext(), new CodeTransform(), deleteMembersButton);

        if (doDelete) {
            // Reset on every confirmed delete so members chosen in an earlier run are not reused;
            // it stays empty when the box is unticked.
            _membersToDelete = new ArrayList<MemberInterface>(0);

            if (deleteMembersButton.getSelection()) {
                List<HierarchyInterface> hierarchies = DimensionCoreUtils.toHierarchiesList(getContext());
                // Only members whose hierarchies all lie within the selection are candidates; an
                // empty candidate list skips member locking entirely.
                List<MemberInterface> membersToDelete = getMembersToDelete(hierarchies);
                if (!membersToDelete.isEmpty()) {
                    _membersToDelete = acquireDeleteMembersLock(membersToDelete);
                }
            }
        }

        return doDelete;
    }

    /**
     * Merges members into the map keyed by MemberID and keeps the first instance for a repeated
     * id, so a member shared by two selected hierarchies is collected once.
     */
    private void addMembers(Map<MemberID, MemberInterface> members, MemberInterface[] membersToAdd) {
        for (MemberInterface member : membersToAdd) {
            MemberID memberId = OLAPUtilities.getId(member);
            if (!members.containsKey(memberId)) {
                members.put(memberId, member);
            }
        }
    }

    /**
     * Returns at once for a null or empty list. Each hierarchy is removed on its own, so one
     * failure does not stop the rest; failures are split into two lists and reported after the
     * loop, and member deletion then runs however many hierarchies failed.
     */
    private void deleteHierarchies(Shell shell, List<HierarchyInterface> hierarchies) {
        if (hierarchies == null || hierarchies.isEmpty()) {
            return;
        }

        List<HierarchyInterface> hierarchiesWithExceptions = new ArrayList<HierarchyInterface>(hierarchies.size());
        List<HierarchyInterface> hierarchiesWithDependencies = new ArrayList<HierarchyInterface>(hierarchies.size());

        // delete the hierarchies.
        for (HierarchyInterface hierarchy : hierarchies) {
            try {
                // The owning dimension is cast to MutableDimensionInterface to remove the
                // hierarchy from it.
                DimensionInterface dimension = hierarchy.getDimension();
                ((MutableDimensionInterface) dimension).removeHierarchy(hierarchy);
            } catch (OLAPException ex) {
                // An error code of 203 puts the hierarchy under the dependency warning; any other
                // OLAPException is logged and listed under the unknown-error warning.
                if (203 == ex.getErrorCode()) {
                    hierarchiesWithDependencies.add(hierarchy);
                } else {
                    hierarchiesWithExceptions.add(hierarchy);
                    DimensionsUIActivator.logError(this, "Unable to delete hierarchy: " + OLAPUtilities.getName(hierarchy), ex);
                }
            }
        }

        //display a warning dialog for all those that couldn't be deleted due to dependencies
        if (!hierarchiesWithDependencies.isEmpty()) {
            String msg;
            // The message form depends on the size of the whole selection: a single selected
            // hierarchy gets the single text naming it, and otherwise the names of the affected
            // hierarchies are joined.
            if (hierarchies.size() == 1) {
                msg = CommonResources.Delete_Dependency_Warning_single_fmt(OLAPUtilities.getName(hierarchies.get(0)));
            } else {
                StringBuilder builder = new StringBuilder();
                for (HierarchyInterface hieararchy : hierarchiesWithDependencies) {
                    // The separator and a space go before every name but the first, so names A, B
                    // and C give A, then separator-space B, then separator-space C.
                    if (builder.length() > 0) {
                        builder.append(UIConstants.LIST_SEPARATOR);
                        builder.append(" ");
                    }
                    builder.append(OLAPUtilities.getName(hieararchy));
                }
                msg = CommonResources.Delete_Dependency_Warning_multi_fmt(builder.toString());
            }
            SolutionsCommonsUIUtils.openWarning(shell, null, msg);
        }

        // display a warning dialog for all those that errored out
        if (!hierarchiesWithExceptions.isEmpty()) {
            // Both message forms append the common see-log text, because the details were written
            // to the error log in the loop above.
            String seeLogMsg = CommonResources.SeeLog_txt();
            String msg;
            if (hierarchies.size() == 1) {
                msg = Resources.Delete_Hierarchy_error_singleSelection_unknown_fmt_txt(
                        OLAPUtilities.getName(hierarchies.get(0)), seeLogMsg);
            } else {
                StringBuilder builder = new StringBuilder();
                for (HierarchyInterface hieararchy : hierarchiesWithExceptions) {
                    if (builder.length() > 0) {
                        builder.append(UIConstants.LIST_SEPARATOR);
                        builder.append(" ");
                    }
                    builder.append(OLAPUtilities.getName(hieararchy));
                }
                msg = Resources.Delete_Hierarchy_error_multiSelection_unknown_fmt_txt(builder.toString(), seeLogMsg);
            }
            SolutionsCommonsUIUtils.openWarning(shell, null, msg);
        }

        //delete the members.
        if (_membersToDelete != null && !_membersToDelete.isEmpty()) {
            // All stored members are deleted in a single call, so a failure produces one warning
            // for the whole set, not one per member.
            MemberInterface[] mbrsArray = _membersToDelete.toArray(new MemberInterface[_membersToDelete.size()]);
            try {
                OLAPUtilities.deleteMembers(mbrsArray);
            } catch (OLAPException ex) {
                // The same code-203 split applies here: it gets a dependency warning without
                // logging, while other errors are logged and the warning points to the log.
                if (203 == ex.getErrorCode()) {
                    
                    String msg;
                    if (hierarchies.size() == 1) {
                        msg = Resources.Delete_Hierarchy_Members_error_singleSelection_dependency_txt();
                    } else {
                        msg = Resources.Delete_Hierarchy_Members_error_multiSelection_dependency_txt();
                    }
                    SolutionsCommonsUIUtils.openWarning(shell, null, msg);
                    
                } else {
                    DimensionsUIActivator.logError(this, "Unable to delete members from dimension.", ex);
                    
                    String msg;
                    if (hierarchies.size() == 1) {
                        msg = Resources.Delete_Hierarchy_Members_error_singleSelection_unknown_fmt_txt(CommonResources.SeeLog_txt());
                    } else {
                        msg = Resources.Delete_Hierarchy_Members_error_multiSelection_unknown_fmt_txt(CommonResources.SeeLog_txt());
                    }
                    SolutionsCommonsUIUtils.openWarning(shell, null, msg);
                }
            }
        }

    }

    /*
    @param hierarchies eligible hierarchies
     */
    private List<MemberInterface> getMembersToDelete(List<HierarchyInterface> hierarchies) {
        // Null or empty input yields a new empty list.
        if (hierarchies == null || hierarchies.isEmpty()) {
            return new ArrayList<MemberInterface>(0);
        }

        // Members are collected from every hierarchy whose members can be read. A hierarchy that
        // throws is logged and also left out of hiersMap, so any member it shares with another
        // selected hierarchy is filtered out below.
        Map<MemberID, MemberInterface> members = new HashMap<MemberID, MemberInterface>();
        //traverse all the members of the hierarchies and throw the members in to a collection.

        final Map<HierarchyID, HierarchyInterface> hiersMap = new HashMap<HierarchyID, HierarchyInterface>();
        for (HierarchyInterface hierarchy : hierarchies) {
            try {
                MemberInterface[] hierMembers = hierarchy.getMembers();
                addMembers(members, hierMembers);
                hiersMap.put(OLAPUtilities.getId(hierarchy), hierarchy);
            } catch (OLAPException ex) {
                DimensionsUIActivator.logError(this, "Unable to delete hierarchy: " + OLAPUtilities.getName(hierarchy), ex);
            }
        }

        //keep only the members that belong to no other hierarchies
        if (!members.isEmpty()) {
            IFilter filter = new IFilter() {

                @Override
                public boolean select(Object toTest) {
                    try {
                        // A member is kept only when every hierarchy it belongs to is in hiersMap.
                        // Example: a member in H1 and H2 with only H1 selected is dropped, but
                        // with both selected it is kept. A lookup failure is logged and drops the
                        // member.
                        HierarchyInterface[] hiers = OLAPUtilities.getHierarchies((MemberInterface) toTest);
                        for (HierarchyInterface hier : hiers) {
                            if (!hiersMap.containsKey(OLAPUtilities.getId(hier))) {
                                return false;
                            }
                        }
                        return true;
                    } catch (OLAPException ex) {
                        DimensionsUIActivator.logError(this, "An error occurred while getting hierarchies for a member.", ex);
                    }
                    return false;
                }
            };
            // The filter runs over the de-duplicated map values, so the result order follows
            // HashMap iteration rather than hierarchy order.
            List<MemberInterface> mbrList = SolutionsCommonsUIUtils.filter(members.values().toArray(), filter);
            return mbrList;
        }

        // Reached when no members were collected, including when every hierarchy failed to return
        // its members.
        return new ArrayList<MemberInterface>(0);
    }

}
