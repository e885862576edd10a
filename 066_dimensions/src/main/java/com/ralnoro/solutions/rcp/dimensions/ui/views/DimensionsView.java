/*
 * Shows the dimensions of the current metadata in a searchable table view, following the same
 * pattern as DimensionTypesView. createController makes the table control, links its column layout
 * to the preference store under "DimensionsView", builds it through its own container and sets up
 * search. Search uses a dimension-specific target extension instead of fixed identification
 * columns. initPart sets the input to the current metadata and passes the controller's search
 * target to the search control. A double-click runs the command that shows the hierarchies view.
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
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionFindTargetExtension;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.DimensionsUIActivator;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;
import com.ralnoro.solutions.rcp.dimensions.ui.controls.DimensionsTableControl;

import org.eclipse.swt.widgets.Composite;

/**
 * This view shows the available <b>Dimensions</b> in a table format. 
 */
public class DimensionsView extends AbstractSearchableColumnViewerView implements IDoubleClickCommandProvider {

	public static final String VIEW_ID = "sas.solutions.rcp.dimensions.ui.dimensionsView";

	private DimensionsTableControl _control;

	public DimensionsView() {
		setHelpContext("viewdimensions");
	}

	@Override
	protected IColumnViewerController createController(final Composite parent) {
		// The argument is true outside debug mode.
		_control = new DimensionsTableControl(!DeveloperUtils.isDebugMode());

		// This key is separate from the one DimensionTypesView uses, so each table keeps its own
		// column widths and order.
		ColumnPersistenceManager.enableColumnStateSerialization("DimensionsView", 
																_control.getColumnProvider(), 
																DimensionsUIActivator.getDefault().getPreferenceStore());
		
		// The control provides its own container, unlike DimensionTypesView, which wraps the table
		// in a new composite.
		_control.createContainer().createControl(parent);
		_control.getController().setSearchSupported(true);
		_control.getController().setFindSupported(false);
		ColumnUtils.setSearchElementName(_control.getController(), Resources.Search_Dimensions_elementName_txt());
		// The extension changes how the search target treats dimension elements. It is set in
		// place of the identification column ids that DimensionTypesView uses.
		DimensionFindTargetExtension extension = new DimensionFindTargetExtension();
		ColumnUtils.setSearchTargetExtension(_control.getController(), extension);
		return _control.getController();
	}

	@Override
	protected void initPart() {
		// The input goes through the view's setInput rather than directly to the viewer.
		setInput(DimensionsCore.getCurrentMetadata());
		// The search target is handed to the search control so that typed queries run against this
		// table.
		getSearchControl().setSearchTarget(getController().getSearchTarget());
	}

	public ITaskProvider getTaskProvider() {
		return null;
	}

	public String getDoubleClickCommand() {
		// A double-click opens the hierarchies view rather than the properties dialog.
		return "sas.solutions.rcp.dimensions.ui.commands.showHierarchiesView";
	}

}
