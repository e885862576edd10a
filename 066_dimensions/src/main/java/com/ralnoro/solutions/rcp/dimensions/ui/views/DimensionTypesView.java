/*
 * Shows the dimension types of the current metadata in a searchable table view. createController
 * builds the table control, links its column layout to the plugin preference store, creates it
 * inside a new composite and turns on search over chosen columns. It returns the control's
 * controller. initPart then sets the viewer's input to the current metadata and makes the
 * controller's search target the active one. A double-click runs the workbench properties command.
 */
package com.ralnoro.solutions.rcp.dimensions.ui.views;

import com.ralnoro.solutions.rcp.commons.internal.ui.jface.viewers.ColumnPersistenceManager;
import com.ralnoro.solutions.rcp.commons.ui.AbstractSearchableColumnViewerView;
import com.ralnoro.solutions.rcp.commons.ui.IDoubleClickCommandProvider;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.ColumnUtils;
import com.ralnoro.solutions.rcp.commons.ui.jface.viewers.IColumnViewerController;
import com.ralnoro.solutions.rcp.commons.ui.workspace.ITaskProvider;
import com.ralnoro.solutions.rcp.dimensions.core.DimensionsCore;
import com.ralnoro.solutions.rcp.dimensions.internal.core.DeveloperUtils;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.controls.DimensionTypeTableControl;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class DimensionTypesView extends AbstractSearchableColumnViewerView
										   implements IDoubleClickCommandProvider {

	/**
	 * Public identifier of this view, as other code refers to it.
	 */
	public static final String VIEW_ID = "sas.solutions.rcp.dimensions.ui.dimensionTypesView";

	private DimensionTypeTableControl _control;

	public DimensionTypesView(){
		setHelpContext("viewdimtypes");
	}

	@Override
	protected IColumnViewerController createController(Composite parent) {
		
		// The argument is the negation of the debug-mode flag, so it is true outside debug mode.
		_control = new DimensionTypeTableControl(!DeveloperUtils.isDebugMode());

		// Column state is stored under the key "DimensionTypesView". DimensionsView uses its own
		// key, so the two tables keep separate layouts.
		ColumnPersistenceManager.enableColumnStateSerialization("DimensionTypesView", 
																_control.getColumnProvider(), 
																DimensionsUIActivator.getDefault().getPreferenceStore());
		
		// The control is created inside its own child composite rather than directly in parent.
		final Composite container = new Composite(parent, SWT.NONE);
		
		_control.createControl(container);
		
		// Only search is offered; the find feature is switched off for this table.
		_control.getController().setFindSupported(false);
		_control.getController().setSearchSupported(true);
		ColumnUtils.setSearchElementName(_control.getController(), Resources.Search_DimensionTypes_elementName_txt());
		// These ids must match the column ids of the control's column provider.
		ColumnUtils.setSearchIdentificationColumnIds(_control.getController(),
													 new String[] {"Code", "Name", "Description"});
		return _control.getController();
	}

	@Override
	protected void initPart() {
		// The input is read once, when the part is initialised.
		getViewer().setInput(DimensionsCore.getCurrentMetadata());
		setActiveSearchTarget(getController().getSearchTarget());
	}

	public ITaskProvider getTaskProvider() {
		return null;
	}

	/**
	 * A double-click on a row runs the standard Eclipse properties command.
	 */
	public String getDoubleClickCommand() {
		return "org.eclipse.ui.file.properties";
	}

}
