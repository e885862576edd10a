/*
 * Searchable table view that lists data locales. createController builds a TableViewerControl with
 * a DataLocalesContentProvider and sortable columns, persists the column state, installs a
 * DLV_LabelProvider and enables search keyed on the language and country columns. initPart then
 * sets the view itself as the viewer input and registers the controller's search target, so it
 * relies on the controller already existing. getLocales reads the rows back through the same
 * content provider and input.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.datalocales;

import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.AbstractSearchableColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.IDoubleClickCommandProvider;
import com.ralnoro.solutions.rcp.commons.ui.controls.TableViewerControl;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.workspace.ITaskProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.DataLocalesContentProvider;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.datalocales.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.views.DimensionsColumns;
import com.ralnoro.solutions.rcp.dimensions.ui.DimensionsUI;

import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.widgets.Composite;

public class DataLocalesView extends AbstractSearchableColumnViewerView implements IDoubleClickCommandProvider
{
	/**
	 * Used by the status-line item and by ShowDataLocalesViewAction to open this view.
	 */
	public static final String VIEW_ID = "sas.solutions.rcp.dimensions.ui.dataLocalesView";
	
	public DataLocalesView()
	{
		setHelpContext("viewdatalocales");
	}

	/**
	 * Returns the content provider's elements for the current input as a fixed-size list. It
	 * depends on the content provider installed in createController.
	 */
	public List getLocales()
	{
		final DataLocalesContentProvider provider = (DataLocalesContentProvider)(getViewer().getContentProvider());
		return Arrays.asList(provider.getElements(getInput()));
	}
	
    /********************************************************************
     * Create controller
     ********************************************************************/
    protected IColumnViewerController createController(Composite parent)
    {
		TableViewerControl model = new TableViewerControl();
		model.setContentProvider(new DataLocalesContentProvider());
		model.setSortingEnabled(true);
		
		final ColumnProvider columnProvider = getColumnProvider();
        // Column state is saved under the DataLocalesView key in this plugin's preference store,
        // so that key must stay stable for saved settings to be found again.
        ColumnPersistenceManager.enableColumnStateSerialization("DataLocalesView", columnProvider, DimensionsUIActivator.getDefault().getPreferenceStore());
        
        // Ids of the columns that identify a matching element in search results.
        final String[] columIds = new String[] { 
    			"Language",
    			"Country",
    	};        	
        	
        model.setColumnProvider(columnProvider);
        // The table's own find is turned off; searching is instead enabled on the controller
        // below.
        model.setFindSupported(false);
        // Builds the widgets under parent before the controller is fetched from the model.
        model.createContainer().createControl(parent);
        
        IColumnViewerController ctrl = model.getController();
        
        // integration with search infrastructure
        ctrl.setSearchSupported(true);
        ColumnUtils.setSearchIdentificationColumnIds(ctrl, columIds);
        ColumnUtils.setSearchElementName(ctrl, Resources.Search_DataLocales_elementName_txt());
        
        // set up label provider for data locales view
        DLV_LabelProvider labelProvider = new DLV_LabelProvider(DimensionsUI.getImageProvider());
        	
        	// The label provider is linked to the controller before it is installed on it.
        	labelProvider.setController(ctrl);
        	ctrl.setLabelProvider(labelProvider);
        	
        return ctrl;
    }
    
    protected void initPart()
    {
		// The view instance serves as the viewer input, and getLocales passes that same input back
		// to the content provider.
		getViewer().setInput(this);
        setActiveSearchTarget(getController().getSearchTarget());
    }

    
	/**************************************************************************
	 * Get column provider
	 **************************************************************************/
    private ColumnProvider getColumnProvider()
    {
    	ColumnProvider columnProvider = new ColumnProvider();
    	DimensionsColumns.getDataLocalesViewColumns(columnProvider);
    	return columnProvider;
    }

	/***************************************************************************
	 * IDoubleClickCommandProvider interface
	 **************************************************************************/
    public String getDoubleClickCommand()
    {
        // Double-clicking a row runs the standard workbench Properties command.
        return "org.eclipse.ui.file.properties";
    }

    
	/***************************************************************************
	 * Task provider support
	 **************************************************************************/
	public ITaskProvider getTaskProvider()
	{
		// This view offers no task provider.
		return null;
	}
}
