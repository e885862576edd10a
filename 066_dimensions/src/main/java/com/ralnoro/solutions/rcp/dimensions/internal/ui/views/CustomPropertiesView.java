package com.ralnoro.solutions.rcp.dimensions.internal.ui.views;

import com.ralnoro.solutions.odcs.client.olap.PropertyUtilities;
import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.AbstractSearchableColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.IDoubleClickCommandProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.TableViewerController;
import com.ralnoro.solutions.rcp.commons.ui.workspace.ITaskProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.CustomPropertiesFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.storage.olap.PropertyInterface;

import org.eclipse.jface.viewers.IFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Contributed Part to display a set of custom properties.
 */
public class CustomPropertiesView
        extends
            AbstractSearchableColumnViewerView
        implements
            IDoubleClickCommandProvider {

    /****************************************************************************
     * Class-level Declarations
     ****************************************************************************/

    /**
     * Provides a filter to remove any system properties from the view.
     */
    class HideSystemPropertyFilter implements IFilter {

        /**
         * Return true if the element should be included, false otherwise.
         */
        public boolean select(Object toTest) {
            // Non-property elements are hidden, and so are properties that are not custom.
            if (toTest instanceof PropertyInterface) {
                return PropertyUtilities.isCustomProperty(((PropertyInterface) toTest));
            } else {
                return false;
            }
        }
    }

    /**
     * Identifier used by the registry to locate the part's contract.
     */
    public static final String VIEW_ID = "sas.solutions.rcp.dimensions.ui.views.customPropertiesView";

    /****************************************************************************
     * Instance Methods
     ****************************************************************************/

    /**
     * Default constructor.
     */
    public CustomPropertiesView() {
        super();
        // The help context id must match an entry in the help contributions.
        this.setHelpContext("viewcustomproperties");
    }

    /**
     * Create the viewer which will be component of the part.
     *
     * @param parent
     *            Composite on which to create the viewer.
     * @return Newly constructed viewer controller instance; will never be null.
     */
    protected IColumnViewerController createController(final Composite parent) {

        // Create a supplier and populate with default columns.
        IColumnProvider colProvider = DimensionsColumns.getCustomPropertiesViewColumns(new ColumnProvider());

        // The wrapper composite sits between the parent and the table that the controller creates.
        Composite wrapper = new Composite(parent, SWT.NONE);

        // Set up the controller's view and behavior.
        TableViewerController controller = new TableViewerController(wrapper, SWT.MULTI | SWT.FULL_SELECTION
                | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        controller.setColumnProvider(colProvider);

        // Enable persistence of column states.
        ColumnPersistenceManager.enableColumnStateSerialization("CustomPropertiesView", colProvider, DimensionsUIActivator
                .getDefault().getPreferenceStore());

        // Set up the viewer.
        controller.getViewer().setContentProvider(new CustomPropertiesContentProvider());
        controller.setSortingEnabled(true);

        // Filtering happens in the viewer, so the content provider still returns system properties
        // as well.
        controller.addFilter(new HideSystemPropertyFilter());

        // Set up search.
        controller.setFindSupported(false);
        controller.setSearchSupported(true);
        ColumnUtils.setSearchTargetExtension(controller, new CustomPropertiesFindTargetExtension());
        ColumnUtils.setSearchElementName(controller, Resources.Search_CustomProperties_elementName_txt());
        // These ids must match column ids defined by the custom properties column set.
        ColumnUtils.setSearchIdentificationColumnIds(controller, new String[]{"Code", "Name", "Description"});

        // All done!
        return controller;
    }

    /**
     * {@inheritDoc}
     */
    protected void initPart() {
        // A non-null input is required so the content provider registers its metadata listener.
        setInput(this);
        setActiveSearchTarget(getController().getSearchTarget());
    }

    public ITaskProvider getTaskProvider() {
        return null;
    }

    /**
     * @see com.ralnoro.solutions.rcp.commons.ui.IDoubleClickCommandProvider#getDoubleClickCommand()
     */
    public String getDoubleClickCommand() {
        // Double-clicking a row runs the standard workbench Properties command.
        return "org.eclipse.ui.file.properties";
    }

}
