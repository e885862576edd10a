/*
 * Makes the selected member the default member of its hierarchy. validateContext refreshes
 * metadata, turns the context into a member and checks it for this action. acquireLock fetches and
 * locks a hierarchy lock and keeps it in _lock, where releaseLock later unlocks it. executeHandler
 * finds the member's hierarchy, asks the user to confirm, and then sets the default member.
 * updateElement picks the command's icon from the type of the dimension shown in the current part.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.MutableHierarchyInterface;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.core.applocking.ApplicationLockingException;
import com.ralnoro.solutions.rcp.commons.core.applocking.IApplicationLock;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.dialogs.LockWarningDialog;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler;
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

import java.util.Map;

import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.menus.UIElement;

/**
 * Responsible for setting the selected hierarchy member as the default.
 * 
 */
public class SetDefaultHierarchyMemberHandler extends AbstractSingleSelectionHandler
{
    /** Application lock for keeping other users from modifying metadata */
    private IApplicationLock           _lock;

    /**
     * Constructor for SetDefaultHierarchyMemberHandler.
     */
    public SetDefaultHierarchyMemberHandler()
    {
        // "DefaultMember" is also the icon that updateElement falls back to when the dimension
        // type matches none of its checks.
        setText(Resources.SetDefault_Member_action_label());
        setToolTipText(Resources.SetDefault_Member_tip());
        setImage(SASIcons.getImageDescriptor("DefaultMember")); //$NON-NLS-1$
        setDisabledImage(SASIcons.getDisabledImageDescriptor("DefaultMember")); //$NON-NLS-1$
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler#validateContext()
     */
    protected boolean validateContext()
    {
        // The base check runs first, so a failed base check returns false before any metadata
        // refresh.
        if (!super.validateContext()) return false;
        // Ensure metadata is up to date.
        RefreshMetadataHandler handler = new RefreshMetadataHandler();
        handler.refresh();

        // A null result means the context could not be turned into a member, so an error dialog is
        // shown and validation fails.
        MemberInterface member = DimensionCoreUtils.toMember(getContext());

        if (member == null)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources
                    .Validation_Error_SetDefault_Member_NoMember_txt());
            return false;
        }

        // ACTION_SET_DEFAULT_MEMBER is the action of this operation
        return DimensionUtils.validateMemberContext(member, true, DimensionUtils.ACTION_SET_DEFAULT_MEMBER, getShell());
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler#acquireLock()
     */
    protected boolean acquireLock()
    {
        MemberInterface member = DimensionCoreUtils.toMember(getContext());

        if (member == null) return false;

        // Getting the lock object can fail before any locking is tried; that case shows its own
        // error and returns false.
        try
        {
            // Get the lock to modify the hierarchy.
            _lock = DimensionLockUtils.getHierarchySetDefaultMemberLock(member);
        }
        catch (ApplicationLockingException ex)
        {
            SolutionsCommonsUIUtils.openError(getShell(), null, Resources
                    .Hierarchy_SetDefault_Member_LockError_txt());
            return false;
        }

        // The lock is tagged with the set-default-member comment key; the returned flag says
        // whether it was actually acquired.
        boolean locked = _lock.lock(DimensionsLockCommentMap.HIERARCHY_SET_DEFAULT_MEMBER_LOCK);

        if (!locked)
        {
            // Show warning dialog that a lock could not be acquired.
            String msg = Resources.Hierarchy_SetDefault_Member_LockFailed_txt();
            // The warning dialog receives the lock and the shared comment map along with the
            // message.
            LockWarningDialog dialog = new LockWarningDialog(getShell(), _lock, DimensionsLockCommentMap
                    .getInstance(), msg);
            dialog.open();
        }
        // The result is false whenever the warning dialog was shown.
        return locked;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler#releaseLock()
     */
    protected void releaseLock()
    {
        // _lock stays null until acquireLock gets a lock object, so this check lets releaseLock
        // run even when no lock was obtained.
        if (_lock != null)
        {
            _lock.unlock();
        }
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractSingleSelectionHandler#executeHandler()
     */
    protected void executeHandler() throws Exception
    {
        // This checks the raw context with instanceof instead of calling toMember, so a context
        // that only converts to a member makes this method do nothing.
        if (!(getContext() instanceof MemberInterface)) return;

        MemberInterface member = (MemberInterface) getContext();
        HierarchyInterface hierarchy = null;

        // Determine the hierarchy the member belongs to
        try
        {
            hierarchy = OLAPUtilities.getHierarchy(member);
        }
        catch (OLAPException ex)
        {
            // A failed lookup is only logged; hierarchy stays null, and the next check ends the
            // method quietly.
            DimensionsUIActivator.logError(this, "Unable to get hierarchy for member: " + member, ex); //$NON-NLS-1$
        }

        if (hierarchy == null) return;

        // Prompt for confirmation
        String promptTitle = Resources.DefaultHierarchyMember_Prompt_window_title();
        String promptMessage = Resources
                .DefaultHierarchyMember_Prompt_fmt_txt(OLAPUtilities.getName(member));

        // The change is made only if the user confirms; cancelling leaves the hierarchy unchanged.
        if (SolutionsCommonsUIUtils.openConfirm(null, promptTitle, promptMessage))
        {
            try
            {
                ((MutableHierarchyInterface) hierarchy).setDefaultMember(member);
            }
            catch (OLAPException ex)
            {
                // The failure is logged and not rethrown, so the user sees no error dialog here.
                DimensionsUIActivator.logError(this, "Unable to set default member on hierarchy.", ex); //$NON-NLS-1$
            }
        }
    }

    /**
     * @see org.eclipse.ui.menus.IElementUpdater#updateElement(org.eclipse.ui.menus.UIElement, java.util.Map)
     */
    public void updateElement(UIElement element,
                              Map parameters)
    {
        // The base class updates the element first; the code below only replaces the icon.
        super.updateElement(element, parameters);

        // If the parameters carry no part site under this key, the icon is left as the base class
        // set it.
        Object partSite = parameters.get("org.eclipse.ui.part.IWorkbenchPartSite"); //$NON-NLS-1$

        if (partSite != null)
        {
            // Both adapt calls may return null, and each null result leaves the icon unchanged.
            IWorkbenchPartSite site = CoreUtilities.adapt(IWorkbenchPartSite.class,
                                                                                partSite);

            if (site != null)
            {
                DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class,
                                                                                        site.getPart());

                if (dimension != null)
                {
                    DimensionType dimType = OLAPUtilities.getDimensionType(dimension);

                    // The checks run in a fixed order and the first match wins; for example, a
                    // type reporting both account and time gets "DefaultAccountMem". A type
                    // matching none of them gets "DefaultMember", the same icon the constructor
                    // sets.
                    if (dimType.isAccount())
                    {
                        element.setIcon(SASIcons.getImageDescriptor("DefaultAccountMem")); //$NON-NLS-1$
                    }
                    else if (dimType.isAnalysis())
                    {
                        element.setIcon(SASIcons.getImageDescriptor("DefaultAnalysisMem")); //$NON-NLS-1$
                    }
                    else if (dimType.isCurrency())
                    {
                        element.setIcon(SASIcons.getImageDescriptor("DefaultCurrencyMem")); //$NON-NLS-1$
                    }
                    else if (dimType.isOrganization())
                    {
                        element.setIcon(SASIcons.getImageDescriptor("DefaultOrgMem")); //$NON-NLS-1$
                    }
                    else if (dimType.isTime())
                    {
                        element.setIcon(SASIcons.getImageDescriptor("DefaultTimeMem")); //$NON-NLS-1$
                    }
                    else
                    {
                        element.setIcon(SASIcons.getImageDescriptor("DefaultMember")); //$NON-NLS-1$
                    }
                }
            }
        }
    }
}
