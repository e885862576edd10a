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
 * Command handler that responsible for showing the Hierarchies View
 * 
 */
public class ShowHierarchiesViewHandler extends AbstractMultiSelectionHandler
{
    /** The command id for showing the Hierarchies View */
    public static final String SHOW_HIERS_VIEW_COMMAND_ID = "sas.solutions.rcp.dimensions.ui.commands." + "showHierarchiesView"; //$NON-NLS-1$ //$NON-NLS-2$

    /**
     * Constructor for ShowHierarchiesViewHandler.
     */
    public ShowHierarchiesViewHandler()
    {
        setText(Resources.ShowHierarchies_action_label());
        setToolTipText(Resources.ShowHierarchies_tip());
        setMultiToolTIpText(Resources.ShowHierarchies_multi_tip());

        setImage(SASIcons.getImageDescriptor("ManageHiers")); //$NON-NLS-1$
        setDisabledImage(SASIcons.getDisabledImageDescriptor("ManageHiers")); //$NON-NLS-1$
    }

    /**
     * Returns true if the active workbench part is the Members View
     * 
     * @return true if the active workbench part is the Members View
     */
    private boolean isMembersView()
    {
        IWorkbenchPart activePart = getActivePart();

        // With no active part the handler falls back to the normal selection check.
        if (activePart == null) return false;

        String activePartId = activePart.getSite().getId();

        // All three Members View variants count, matching the view ids chosen by
        // ShowMembersViewHandler for plain, frequency and source dimensions.
        return "sas.solutions.rcp.dimensions.ui.membersView".equals(activePartId) //$NON-NLS-1$
                || "sas.solutions.rcp.dimensions.ui.membersViewFrequency".equals(activePartId) //$NON-NLS-1$
                || "sas.solutions.rcp.dimensions.ui.membersViewSource".equals(activePartId); //$NON-NLS-1$
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractMultiSelectionHandler#validateContext()
     */
    protected boolean validateContext()
    {
        // Special case where we allow loading of all dimension hierarchies
        if (isMembersView()) return true;

        // Outside a Members View the base class decides, so at least a valid selection is needed.
        return super.validateContext();
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.handlers.AbstractMultiSelectionHandler#executeHandler()
     */
    protected void executeHandler() throws Exception
    {
        IWorkbenchWindow window = HandlerUtil.getActiveWorkbenchWindowChecked(getCurrentEvent());

        if (isMembersView())
        {
            // Loading hierarchies for the dimension associated with the Members View
            IWorkbenchPart hiersView = getActivePart();
            // The Members View itself adapts to the dimension it shows, so its hierarchies open
            // without any selection.
            DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class,
                                                                                    hiersView);

            showHierarchiesView(window, dimension);
        }
        else
        {
            // Loading hierarchies for the selected dimensions
            Object[] context = getContext();

            // An empty or null selection opens nothing.
            if (context != null && context.length > 0)
            {
                for (Object obj : context)
                {
                    // Each selected item opens its own view; an item that does not adapt gives a
                    // null dimension, which reaches getDimensionType unchecked.
                    DimensionInterface dimension = CoreUtilities.adapt(DimensionInterface.class,
                                                                                            obj);

                    // Show the Hierarchies view for the selected dimension
                    showHierarchiesView(window, dimension);
                }
            }
        }
    }

    /**
     * Shows the Hierarchies View for the given dimension
     * @param window the active workbench window
     * @param dimension the dimension
     */
    private void showHierarchiesView(IWorkbenchWindow window,
                                     DimensionInterface dimension)
    {
        IWorkbenchPage page = window.getActivePage();

        if (page == null) return;

        try
        {
            // Use the secondary ID to open multiple Hierarchies Views
            // See org.eclipse.ui.IWorkbenchPage.showView(String, String, int)
            // API documentation.
            String viewId = "sas.solutions.rcp.dimensions.ui.hierarchiesView"; //$NON-NLS-1$

            // Frequency and source dimensions use their own view ids; every other type uses the
            // plain Hierarchies View.
            DimensionType dimType = OLAPUtilities.getDimensionType(dimension);

            if (dimType.isFrequency())
            {
                viewId = "sas.solutions.rcp.dimensions.ui.hierarchiesViewFrequency"; //$NON-NLS-1$
            }
            else if (dimType.isSource())
            {
                viewId = "sas.solutions.rcp.dimensions.ui.hierarchiesViewSource"; //$NON-NLS-1$
            }

            // The dimension id is the secondary id, so each dimension gets one view instance and
            // calling again for the same dimension brings that view forward instead of opening a
            // duplicate.
            page.showView(viewId, OLAPUtilities.getId(dimension).toString(), IWorkbenchPage.VIEW_ACTIVATE);
        }
        catch (PartInitException ex)
        {
            // A view that fails to open is reported and the loop in executeHandler goes on to the
            // next dimension.
            SolutionsCommonsUIUtils.handleException(this,
                                                    Resources.ShowHierarchies_error_fmt_txt(OLAPUtilities.getName(dimension)),
                                                    ex);
        }
    }
}
