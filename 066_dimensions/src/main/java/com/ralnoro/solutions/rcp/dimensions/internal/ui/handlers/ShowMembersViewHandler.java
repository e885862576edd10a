package com.ralnoro.solutions.rcp.dimensions.internal.ui.handlers;

import com.ralnoro.solutions.odcs.client.olap.DimensionType;
import com.ralnoro.solutions.odcs.client.olap.OLAPUtilities;
import com.ralnoro.solutions.rcp.commons.core.CoreUtilities;
import com.ralnoro.solutions.rcp.commons.ui.SASIcons;
import com.ralnoro.solutions.rcp.commons.ui.SolutionsCommonsUIUtils;
import com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractMultiSelectionHandler;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.DimensionInterface;

import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Command handler that responsible for showing the Members View
 * 
 */
public class ShowMembersViewHandler extends AbstractMultiSelectionHandler
{
    /** The command id for showing the Members View */
    public static final String SHOW_MBRS_VIEW_COMMAND_ID = "sas.solutions.rcp.dimensions.ui.commands." + "showMembersView"; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Constructor for ShowMembersViewHandler.
     */
    public ShowMembersViewHandler()
    {
        setText(Resources.ShowMembers_action_label());
        setToolTipText(Resources.ShowMembers_tip());
        setMultiToolTIpText(Resources.ShowMembers_multi_tip());

        setImage(SASIcons.getImageDescriptor("ManageMbrs")); //$NON-NLS-1$
        setDisabledImage(SASIcons.getDisabledImageDescriptor("ManageMbrs")); //$NON-NLS-1$
    }

    /**
     * Returns true if the active workbench part is the Hierarchies View
     * 
     * @return true if the active workbench part is the Hierarchies View
     */
    private boolean isHierarchiesView()
    {
        IWorkbenchPart activePart = getActivePart();

        // With no active part the handler falls back to the normal selection check.
        if (activePart == null) return false;

        String activePartId = activePart.getSite().getId();

        // All three Hierarchies View variants count, matching the view ids chosen by
        // ShowHierarchiesViewHandler.
        return "sas.solutions.rcp.dimensions.ui.hierarchiesView".equals(activePartId) //$NON-NLS-1$
                || "sas.solutions.rcp.dimensions.ui.hierarchiesViewFrequency".equals(activePartId) //$NON-NLS-1$
                || "sas.solutions.rcp.dimensions.ui.hierarchiesViewSource".equals(activePartId); //$NON-NLS-1$
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractMultiSelectionHandler#validateContext()
     */
    protected boolean validateContext()
    {
        // Special case where we allow loading of all dimension members
        if (isHierarchiesView()) return true;

        // Outside a Hierarchies View the base class decides, so a valid selection is needed.
        return super.validateContext();
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractMultiSelectionHandler#executeHandler()
     */
    protected void executeHandler() throws Exception
    {
        IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(getCurrentEvent());

        if (isHierarchiesView())
        {
            // Loading members for the dimension associated with the Hierarchies View
            IWorkbenchPart hiersView = getActivePart();
            // The Hierarchies View adapts to its own dimension, so its members open without a
            // selection.
            DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class,
                                                                                    hiersView);

            showMembersView(window, dimension);
        }
        else
        {
            // Loading members for the selected dimensions
            Object[] context = getContext();

            // An empty or null selection opens nothing.
            if (context == null || context.length == 0) return;

            for (Object obj : context)
            {
                // An item that does not adapt gives a null dimension, which reaches
                // getDimensionType unchecked.
                DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class,
                                                                                        obj);

                // Show the Members view for the selected dimension
                showMembersView(window, dimension);
            }
        }
    }

    /**
     * Shows the Members View for the given dimension
     * @param window the active workbench window
     * @param dimension the dimension
     */
    private void showMembersView(IWorkbenchWindow window,
                                 DimensionInterface dimension)
    {
        IWorkbenchPage page = window.getActivePage();

        if (page == null) return;

        try
        {
            // Use the secondary ID to open multiple Members Views
            // See org.eclipse.ui.IWorkbenchPage.showView(String, String, int)
            // API documentation.
            String viewId = "sas.solutions.rcp.dimensions.ui.membersView"; //$NON-NLS-1$

            // Frequency and source dimensions use their own view ids; every other type uses the
            // plain Members View.
            DimensionType dimType = OLAPUtilities.getDimensionType(dimension);

            if (dimType.isFrequency())
            {
                viewId = "sas.solutions.rcp.dimensions.ui.membersViewFrequency"; //$NON-NLS-1$
            }
            else if (dimType.isSource())
            {
                viewId = "sas.solutions.rcp.dimensions.ui.membersViewSource"; //$NON-NLS-1$
            }

            // The dimension id is the secondary id, so several Members Views can be open at once,
            // one per dimension, and repeating the command re-activates the existing one.
            page.showView(viewId, OLAPUtilities.getId(dimension).toString(), IWorkbenchPage.VIEW_ACTIVATE);
        }
        catch (PartInitException ex)
        {
            // Only PartInitException is caught; the error names the dimension, and later
            // dimensions in the selection still open.
            SolutionsCommonsUIUtils.handleException(this,
                                                    Resources.ShowMembers_error_fmt_txt(OLAPUtilities.getName(dimension)),
                                                    ex);
        }
    }
}
