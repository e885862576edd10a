/*
 * Removes the selected hierarchy members from their OLAP hierarchies as one batch. validateContext
 * refreshes the metadata, then rejects a selection that holds a non-member, fails the member-tree
 * check or contains a default hierarchy member. acquireLock groups the selection by hierarchy and
 * takes one remove lock; when only part of it locks, the context shrinks to the locked members.
 * executeHandler groups again, prunes descendants and runs a progress runnable that removes each
 * member. Failures are gathered into two lists, not thrown, and shown as warnings once the run has
 * finished. The _lock field links acquireLock to releaseLock.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MemberTree;
import com.ralnoro.solutions.odcs.client.olap.MutableMemberInterface;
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
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractDeleteMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.core.CodeTransform;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionCoreUtils;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.core.MetadataTreeModel;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.core.InternalDimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionLockUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsLockCommentMap;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.storage.olap.OLAPException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.handlers.HandlerUtil;

public class RemoveHierarchyMemberHandler extends AbstractDeleteMultiSelectionHandler
{
    /**
     * Stays null when acquireLock fails before the lock is created, which is why releaseLock
     * checks it.
     */
    private IApplicationLockManager _lock;

    public RemoveHierarchyMemberHandler()
    {
        setText(Resources.Remove_HierarchyMember_action_label());
        setToolTipText(Resources.Remove_HierarchyMember_single_tip());
        setMultiToolTIpText(Resources.Remove_HierarchyMember_multi_tip());
        // The CodeTransform set here is what confirmDelete later passes to the confirmation dialog
        // to show the selected items.
        setContextDisplayTransform(new CodeTransform());
    }
    
    /**
     * Reads the current context on every call, so after acquireLock narrows it with setContext,
     * later callers see only the locked members.
     */
    private List<MemberInterface> getSelectedMembers()
    {
        Object[] context = getContext();
        List<MemberInterface> membersList = DimensionCoreUtils.toMembersList(context);
        return membersList;
    }

    @Override
    protected void executeHandler() throws Exception
    {
        List<MemberInterface> membersList = getSelectedMembers();
        Map<HierarchyInterface, List<MemberInterface>> mbrsByHier = 
            InternalDimensionUtils.separateByHierarchy(membersList);
        // Pruning happens before counting, so memberCount and the progress units match the lists
        // that are actually removed.
        InternalDimensionUtils.removeDescendants(mbrsByHier);
        // Total across all hierarchy groups; for example groups of 2 and 3 members give 5.
        int memberCount = 0;
        for(List<MemberInterface> members : mbrsByHier.values())
        {
            memberCount += members.size();
        }
        // turn off selection changes
        IIgnoreChanges ignoreChanges = null;
        try{
            // Selection changes are suppressed only for batches of more than one member; the
            // finally block turns them back on even when the removal throws.
            if(memberCount > 1)
            {
                IWorkbenchPart activePart = HandlerUtil.getActivePart(getCurrentEvent());
                ignoreChanges = CoreUtilities.adapt(IIgnoreChanges.class, activePart);
                if(ignoreChanges != null)
                {
                    ignoreChanges.setIgnoreChanges(true);
                }
            }

            RemoveHierarchyMembersRunnable runnable = 
                new RemoveHierarchyMembersRunnable(mbrsByHier, memberCount);
            // handleExceptions runs after busyCursorWhile returns and reads the lists the runnable
            // filled during run.
            SolutionsCommonsUIUtils.busyCursorWhile(runnable);
            runnable.handleExceptions();
        }
        finally
        {
            if(ignoreChanges != null)
            {
                ignoreChanges.setIgnoreChanges(false);
            }
        }
    }
    
    /**
     * Runs the removal under a progress monitor and records failing members, not exceptions, so
     * one failure does not stop the rest of the batch.
     */
    class RemoveHierarchyMembersRunnable implements IRunnableWithProgress
    {
        private Map<HierarchyInterface, List<MemberInterface>> _mbrsByHier;
        private List<MemberInterface> _membersWithExceptions;
        private List<MemberInterface> _membersWithDependencies;
        private int _memberCount;
        
        public RemoveHierarchyMembersRunnable(
            Map<HierarchyInterface, List<MemberInterface>> mbrsByHier,
            int memberCount)
        {
            _mbrsByHier = mbrsByHier;
            _memberCount = memberCount;
            // The hierarchy count is only an initial capacity; the lists grow with the number of
            // failing members.
            _membersWithExceptions = new ArrayList<MemberInterface>(mbrsByHier.size());
            _membersWithDependencies = new ArrayList<MemberInterface>(mbrsByHier.size());
        }
        
        public void run(IProgressMonitor monitor) 
            throws InvocationTargetException, InterruptedException
        {
            try
            {
                // One unit per member is consumed by the inner loop, plus one for the final
                // updating step in removeHierarchyMembers; 5 members give 6 units.
                monitor.beginTask(Resources.Remove_HierarchyMember_progressMessage_txt(), 
                    _memberCount + 1); // TODO proper units
                removeHierarchyMembers(monitor, _mbrsByHier, _memberCount,
                    _membersWithExceptions, _membersWithDependencies);
            }
            finally
            {
                monitor.done();
            }
        }
        
        /**
         * Opens up to two warnings in turn: first for members with dependencies, then for members
         * whose removal raised any other error.
         */
        public void handleExceptions()
        {
            // open a warning if there are any error messages
            if(!_membersWithDependencies.isEmpty())
            {
                List<MemberInterface> members = 
                    _mbrsByHier.values().iterator().next();
                String msg;
                // The single-member text is used only when there is exactly one hierarchy group
                // holding one member; every other case joins the failing names.
                if(_mbrsByHier.size() == 1 && members.size() == 1)
                { 
                    MemberInterface member = members.get(0);
                    msg = CommonResources.Delete_Dependency_Warning_single_fmt(
                        OLAPUtilities.getName(member));
                }
                else
                {
                    StringBuilder builder = new StringBuilder();
                    for(MemberInterface member : _membersWithDependencies)
                    {
                        // The separator and a space go only before the second and later names, so
                        // members A and B give "A", separator, space, "B".
                        if(builder.length() > 0)
                        {
                            builder.append(UIConstants.LIST_SEPARATOR);
                            builder.append(" ");
                        }
                        builder.append(OLAPUtilities.getName(member));
                    }
                    msg = CommonResources.Delete_Dependency_Warning_multi_fmt(
                        builder.toString());
                }
                SolutionsCommonsUIUtils.openWarning(
                    RemoveHierarchyMemberHandler.this.getShell(), null, msg);
            }

            if(!_membersWithExceptions.isEmpty())
            {
                List<MemberInterface> members = 
                    _mbrsByHier.values().iterator().next();
                // The see-log text is added because these members were written to the log by
                // logError during removal.
                String seeLogMsg = CommonResources.SeeLog_txt();
                String msg;
                if(_mbrsByHier.size() == 1 && members.size() == 1)
                { 
                    MemberInterface member = members.get(0);
                    msg = Resources.Remove_HierarchyMember_error_singleSelection_unknown_fmt_txt(
                        OLAPUtilities.getName(member), seeLogMsg);
                }
                else
                {
                    StringBuilder builder = new StringBuilder();
                    for(MemberInterface member : _membersWithExceptions)
                    {
                        if(builder.length() > 0)
                        {
                            builder.append(UIConstants.LIST_SEPARATOR);
                            builder.append(" ");
                        }
                        builder.append(OLAPUtilities.getName(member));
                    }
                    msg = Resources.Remove_HierarchyMember_error_multiSelection_unknown_fmt_txt(
                        builder.toString(), seeLogMsg);
                }
                SolutionsCommonsUIUtils.openWarning(
                    RemoveHierarchyMemberHandler.this.getShell(), null, msg);
            }
        }
    }
    
    /**
     * Takes the dimension from the first hierarchy key only and uses that dimension's tree model
     * for every group. Metadata events stay off for the whole batch.
     */
    private void removeHierarchyMembers(IProgressMonitor monitor,
        Map<HierarchyInterface, List<MemberInterface>> mbrsByHier,
        int size,
        List<MemberInterface> membersWithExceptions,
        List<MemberInterface> membersWithDependencies) throws InvocationTargetException
    {
        // An empty map returns before events are disabled, so nothing needs to be switched back
        // on.
        if(mbrsByHier.isEmpty())
        {
            return;
        }
        HierarchyInterface hierarchy = null;
        DimensionInterface dimension = null;
        try
        {
            hierarchy = mbrsByHier.keySet().iterator().next();
            dimension = hierarchy.getDimension();
        }
        catch (OLAPException ex)
        {
            // Wrapping the OLAPException lets it leave IRunnableWithProgress.run, which may only
            // throw InvocationTargetException or InterruptedException.
            throw new InvocationTargetException(ex);
        }
        try
        {
            // The finally block re-enables events whether the loop ends normally, is cancelled or
            // throws.
            OLAPUtilities.setEventsEnabled(DimensionsCore.getCurrentMetadata(), false);
            int worked = 0;
            MetadataTreeModel model = DimensionCoreUtils.getTreeModel(dimension);
            Iterator<List<MemberInterface>> itr = mbrsByHier.values().iterator();
            while(itr.hasNext())
            {
                List<MemberInterface> members = itr.next();
                // worked is passed as an offset so numbering continues across groups; after a
                // group of 2, the next group starts at 3.
                removeHierarchyMembers(monitor, model, members, worked, size, membersWithExceptions, 
                    membersWithDependencies);
                // A cancel stops before the next group starts; the inner loop also stops
                // mid-group.
                if(monitor.isCanceled())
                {
                    break;
                }
                worked += members.size();
            }
        }
        finally
        {
            // Shows the updating step and consumes the extra unit reserved in beginTask, also
            // after a cancel.
            monitor.subTask(Resources.Remove_HierarchyMember_progressMessage_updating_txt());
            OLAPUtilities.setEventsEnabled(DimensionsCore.getCurrentMetadata(), true);
            monitor.worked(1);
        }
    }
    
    /**
     * The parent from the tree model decides how each member is removed. For a member parent, the
     * member is removed from that parent when it is mutable. For a hierarchy parent, it is removed
     * from the ALL organization member or through removeTopMember. Any other parent removes
     * nothing but still uses a progress unit.
     */
    public void removeHierarchyMembers(
        IProgressMonitor monitor, 
        MetadataTreeModel model,
        List<MemberInterface> members,
        int worked,
        int totalSize,
        List<MemberInterface> membersWithExceptions,
        List<MemberInterface> membersWithDependencies)
    {
        String sizeStr = String.valueOf(totalSize);
        Iterator<MemberInterface> itr = members.iterator();
        HierarchyInterface hier = null;
        MemberInterface member = null;
        while(itr.hasNext())
        {
            member = itr.next();
            MetadataEntityInterface parent = (MetadataEntityInterface)model.getParent(member);
            // Incrementing before the subtask makes the display 1-based: with offset 0, the first
            // member shows as 1 of the total.
            worked++;
            monitor.subTask(
                Resources.Remove_HierarchyMember_progressMessage_member_fmt_txt(
                    String.valueOf(worked), sizeStr, DimensionCoreUtils.getCode(member)));
            try
            {
                if(parent instanceof MemberInterface)
                {
                    MemberInterface parentMember = (MemberInterface)parent;
                    // A parent that is not mutable leaves the member in place and adds it to
                    // neither failure list.
                    if (parentMember instanceof MutableMemberInterface) {
                        MutableMemberInterface mutableParentMember = (MutableMemberInterface)parentMember;
                        mutableParentMember.removeChild(member);
                    }
                }
                else if(parent instanceof HierarchyInterface)
                {
                    hier = (HierarchyInterface)parent; 
                    DimensionType dimType = OLAPUtilities.getDimensionType(hier);
                    // Only for organization dimensions with a hierarchy that passes
                    // isValidHierarchy is the member removed as a child of the ALL organization
                    // member; every other hierarchy parent goes through removeTopMember.
                    if(dimType.isOrganization() && 
                       FMSOLAPUtilities.isValidHierarchy(hier))
                    {
                        MemberInterface allOrg = InternalDimensionUtils.getALLOrganization(hier);
                        if (allOrg instanceof MutableMemberInterface) {
                            ((MutableMemberInterface)allOrg).removeChild(member);
                        }
                    }
                    else
                    {
                        OLAPUtilities.removeTopMember(hier, member);
                    }
                }
            }
            catch(OLAPException ex)
            {
                // Error code 203 puts the member in the dependency list without logging it; any
                // other code is logged and puts it in the error list. Either way the loop goes on.
                if(203 == ex.getErrorCode())
                {
                    membersWithDependencies.add(member);
                }
                else
                {
                    membersWithExceptions.add(member);
                    DimensionsUIActivator.logError(this, 
                        "Unable to delete member: " + OLAPUtilities.getName(member), ex);
                }
            }
            // A unit is used for every member, whether its removal succeeded, failed or was
            // skipped.
            monitor.worked(1);
            if(monitor.isCanceled())
            {
                break;
            }
        }
    }

    @Override
    protected boolean confirmDelete()
    {
        // The confirmation shows the context through the display transform and appends the
        // children warning when there is one.
        boolean doDelete = SolutionsCommonsUIUtils.confirmRemove(null, 
            getContext(), getContextDisplayTransform(), getSecondaryConfirmationMessage());
        return doDelete;
    }

    /**
     * Returns null when the selection is empty or no member has children; otherwise the single or
     * multi text, chosen by selection size.
     */
    @Override
    protected String getSecondaryConfirmationMessage()
    {
        List<MemberInterface> selectedMembers = getSelectedMembers();
        if(selectedMembers == null || selectedMembers.isEmpty())
        {
            return null;
        }
        boolean hasChildren = false;
        for(MemberInterface member : selectedMembers)
        {
            if(hasChildren(member))
            {
                hasChildren = true;
                break;
            }
        }
        if(hasChildren)
        {
            if(selectedMembers.size() == 1)
            {
                return Resources.Remove_HierarchyMember_HasChildren_single_txt();
            }
            else
            {
                return Resources.Remove_HierarchyMember_HasChildren_multi_txt();
            }
        }
        return null;
    }
    
    /**
     * When the child count cannot be read, the error is logged and the member counts as having no
     * children, so no extra warning is added for it.
     */
    private boolean hasChildren(MemberInterface member)
    {
        try
        {
            int childCnt = member.getChildCount();
            return childCnt > 0 ? true : false;
        }
        catch(OLAPException ex)
        {
            DimensionsUIActivator.logError(this, 
                "Unable to determine if member has children: " + member, ex);
        }
        return false;
    }

    /**
     * Returns false when grouping fails, the grouping is empty or the lock cannot be created. With
     * a partial lock it keeps going and returns true while at least one lock is held; for example,
     * 3 selected with 1 refused leaves 2 in the context.
     */
    protected boolean acquireLock()
    {
        List<MemberInterface> selectedMembers = getSelectedMembers();
        Map<HierarchyInterface, List<MemberInterface>> separateByHierarchy = null;
        try
        {
            separateByHierarchy = InternalDimensionUtils.separateByHierarchy(selectedMembers);        
        }
        catch (OLAPException e)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.HierarchyMember_Remove_LockError_txt());
            return false;
        }
        
        if((separateByHierarchy == null || separateByHierarchy.isEmpty()))
        {
            return false;
        }
        try
        {
            _lock = DimensionLockUtils.getMembersRemoveLock(separateByHierarchy);
        }
        catch (ApplicationLockingException e)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources.HierarchyMember_Remove_LockError_txt());
            return false;              
        }
        
        boolean locked = _lock.lock(DimensionsLockCommentMap.HIERARCHYMEMBER_REMOVE_LOCK);
        if(!locked)
        {
            // set context to the locked entities only                
            Object[] lockedItems = ApplicationLockUtils.getLockEntities(_lock.getLockedLocks());
            // Narrowing the context here makes getSelectedMembers, and so the removal, act only on
            // members this handler holds locks for.
            setContext(lockedItems);
            
            String lockWarningMsg;
            IApplicationLock[] unlockedLocks = _lock.getUnlockedLocks();
            // With exactly one refused lock the warning names that entity's code; otherwise it
            // gives the count of refused locks.
            if(unlockedLocks.length == 1)
            {
                Object[] unlockedItems = ApplicationLockUtils.getLockEntities(unlockedLocks);
                lockWarningMsg = CommonResources.LockFailed_Remove_fmt_txt(
                    DimensionCoreUtils.getCode(unlockedItems[0]));
            }
            else
            {
                lockWarningMsg = CommonResources.LockFailed_Multi_Remove_fmt_txt(
                    new Integer(unlockedLocks.length));
            }
            LockWarningDialog dialog = new LockWarningDialog(getShell(), 
                unlockedLocks,
                DimensionsLockCommentMap.getInstance(), 
                lockWarningMsg);
            dialog.open();
        }
        return _lock.getLockedLocks().length > 0;
    }
    
    protected void releaseLock()
    {
        // Unlocks whatever lock object acquireLock created, including one that was only partly
        // acquired.
        if(_lock != null)
        {
            _lock.unlock();
        }
    }
    
    @Override
    protected boolean validateContext() 
    {
        if(!super.validateContext())
        {
            return false;
        }
        
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        // Refreshing first makes the checks below run against current metadata, not a stale cached
        // state.
        handler.refresh();
        
        Object[] context = getContext();
        // Any single non-member item rejects the whole selection.
        for ( int i = 0; i < context.length; i++) 
        {
            if (!(context[i] instanceof MemberInterface)) 
            {
                SolutionsCommonsUIUtils.openError( getShell(), null, Resources.Validation_Error_Remove_NotAMember_txt());
                return false;
            }
        }
        List<MemberInterface> membersList = DimensionCoreUtils.toMembersList(context);
        boolean valid = DimensionUtils.validateMemberTreeContext(new MemberTree(membersList), 
            true, DimensionUtils.ACTION_REMOVE_MEMBER, getShell());
        if(!valid)
        {
            return false;
        }          
        try 
        {
            Iterator<MemberInterface> it = membersList.iterator();
            while (it.hasNext()) 
            {
                MemberInterface member = it.next();
                // The first default hierarchy member found stops validation, so at most one
                // warning is shown.
                if (OLAPUtilities.isDefaultHierarchyMember(member)) 
                {
                    String defMbrMsg;
                    // The message is chosen by selection size, not by how many default members it
                    // contains.
                    if(membersList.size() == 1)
                    {
                        defMbrMsg = Resources.Remove_HierarchyMember_defaultMember_single_fmt_txt(DimensionCoreUtils.getCode(member));
                    }
                    else
                    {
                        defMbrMsg = Resources.Remove_HierarchyMember_defaultMember_multi_txt();
                    }
                    SolutionsCommonsUIUtils.openWarning( getShell(), null, defMbrMsg);
                    return false;
                }
            }
        }
        catch (OLAPException ex) 
        {
            // An OLAPException while checking default members is reported and counts as a failed
            // validation.
            String message = Resources.Validation_Error_Remove_Members_unknown_txt();
            SolutionsCommonsUIUtils.handleException(this, message, ex);
            return false;
        }
        return true;        
    }
}
