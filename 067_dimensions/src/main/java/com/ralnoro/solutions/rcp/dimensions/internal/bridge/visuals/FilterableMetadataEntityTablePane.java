package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoOwnerInterface;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilteredTableModel;
import com.ralnoro.solutions.app.visuals.util.TableUtil;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToDescriptionTransform;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToNameTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.FinanceApp;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.Resources;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FMSOLAPUtilities;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInfo;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.FindInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.visuals.PanelInterface;

import java.awt.ItemSelectable;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * This panel displays a table of MetadataEntities.
 */
public class FilterableMetadataEntityTablePane extends FilterPane implements
MetadataEntitySelectorInterface, WorkspaceComponent2, FindInterface,
ColumnInfoOwnerInterface {

	private MetadataEntityTablePane _membersPane;

	/**
	 * Creates an empty pane.
	 */
	public FilterableMetadataEntityTablePane() {
		// The superclass constructor calls createGUI, so _membersPane is built by the time it
		// returns.
		super(FinanceApp.getInstance().getIconMap());

		// _membersPane was set inside super(), through the overridden createGUI; calling this
		// after super() is what puts it into the layout.
		setFilterComponent(_membersPane);
	}

	/**
	 * Gets the MembersPane object contained within this object.
	 * <p>
	 * @return the MetadataEntityTablePane.
	 */
	public MetadataEntityTablePane getEntitiesPane() {
		return _membersPane;
	}

	/*
	 * For the WorkspaceComponent interface. These methods do not know about
	 * FilteredTableModels, but only about what is in the table model, so when
	 * we need to interact with the filtered table component, we have to
	 * calculate the actual element object involved.
	 */
	/**
	 * @see com.ralnoro.solutions.app.visuals.WorkspaceComponent
	 */
	@Override
	public final JComponent getWorkspaceView() {
		return _membersPane.getTable();
	}

	/**
	 * Returns the table model.
	 * <p>
	 * @see com.ralnoro.solutions.app.visuals.WorkspaceComponent
	 */
	@Override
	public final Object getWorkspaceModel() {
		return _membersPane.getTableModel();
	}

	protected ColumnInfoTableModel getListModel() {
		return (ColumnInfoTableModel) getWorkspaceModel();
	}

	/**
	 * Sets the list model.
	 * <p>
	 * @param model model to set.
	 * @see FilteredTableModel
	 */

	public void setListModel(ColumnInfoTableModel model) {
		_membersPane.setTableModel(model);
	}

	protected FilteredTableModel getFilterModel() {
		return _membersPane.getFilterTableModel();
	}

	/**
	 * Gets the List object being displayed in this table.
	 * <p>
	 * @return the member list.
	 */
	public List getMembers() {
		return _membersPane.getEntities();
	}

	/**
	 * Sets the List object being displayed in this table. See
	 * {@link #getMembers()} for more information.
	 * <p>
	 * @param members new list model.
	 */
	public void setMembers(DefaultListModel members) {
		_membersPane.setEntities(members);
	}

	/**
	 * Creates the panel GUI.
	 */
	@Override
	protected void createGUI() {
		super.createGUI();

		// Runs during the superclass constructor, so fields of this class with initializers would
		// not be set yet; _membersPane has none and is assigned here.
		_membersPane = new MetadataEntityTablePane();

		DefaultTableCellRenderer renderer = _membersPane.getCellRenderer();

		renderer.setIconMap(getIconMap());
		renderer.setTextTransform(MetadataEntityToCodeTransform.getInstance());
		setTabTitle(Resources.getPaneMetadataEntitySelectorTableTabTxt());

		// Text filtering matches on code, name and description, while cells only show the code.
		List tforms = new ArrayList();
		tforms.add(MetadataEntityToCodeTransform.getInstance());
		tforms.add(MetadataEntityToNameTransform.getInstance());
		tforms.add(MetadataEntityToDescriptionTransform.getInstance());
		setTextFilterTransforms(tforms);

		// Moves the table model listener to each new model, so inserts and deletes in the current
		// model refilter.
		_membersPane.addPropertyChangeListener(
				"tableModel", new Listener());
	}

	/**
	 * @see com.ralnoro.solutions.app.visuals.WorkspaceComponent
	 */
	@Override
	public ActionProvider getActionProvider() {
		return _membersPane.getActionProvider();
	}

	/**
	 * @see com.ralnoro.solutions.app.visuals.WorkspaceComponent
	 */
	public void setActionProvider(ActionProvider newValue) {
		_membersPane.setActionProvider(newValue, FinanceApp.getInstance()
				.getIconMap());
	}

	/**
	 * @see com.ralnoro.solutions.app.visuals.WorkspaceComponent
	 */
	@Override
	public ItemSelectable getItemSelectable() {
		return _membersPane.getItemSelectable();
	}

	/**
	 * Refreshes the GUI.
	 */
	@Override
	public void refresh() {
		_membersPane.refresh();
		super.refresh();
	}

	/**
	 * Gets the currently selected objects as an array.
	 * <p>
	 * @return array of selected objects.
	 * @see com.ralnoro.solutions.app.visuals.WorkspaceComponent
	 * @see #setSelectedObjects(Object[])
	 */
	@Override
	public Object[] getSelectedObjects() {
		// The returned array is changed in place; each entry becomes a data element or null.
		Object[] selObjs = getItemSelectable().getSelectedObjects();

		if (selObjs != null && selObjs.length > 0) {
			int cnt = selObjs.length;

			for (int i = 0; i < cnt; i++) {
				if (selObjs[i] instanceof Integer) {
					ColumnInfoTableModel model = (ColumnInfoTableModel) getWorkspaceModel();

					// The selection is a view row index, so convert it to the
					// data model row before looking up the element. If the
					// model is empty, use null.
					if (model.getRowCount() > 0) {
						int row = TableUtil.convertRowIndexForDataModel(
								(JTable) getWorkspaceView(),
								((Integer) selObjs[i]).intValue());

						selObjs[i] = model.getModel().getElementAt(row);
					} else {
						selObjs[i] = null;
					}
				} else {
					// Anything that is not a row index cannot be mapped and becomes null.
					selObjs[i] = null;
				}
			}
		}

		return selObjs;
	}

	/**
	 * Sets objects as the selected object(s). Only the first object is
	 * selected; with no objects, the first row is selected.
	 * <p>
	 * @param selections array of selection objects.
	 * @see com.ralnoro.solutions.app.visuals.WorkspaceComponent
	 * @see #getSelectedObjects()
	 */
	@Override
	public void setSelectedObjects(Object[] selections) {
		// The selection is made in the underlying table component in terms of
		// view rows.

		JTable table = (JTable) getWorkspaceView();

		if (selections != null && selections.length > 0) {
			// Only the first selection is used; the row is looked up in view order, so it works
			// while filtered.
			int rowIndex = TableUtil.getRowObjectIndexForView(table,
					selections[0]);
			TableUtil.selectCell(rowIndex, table.getSelectedColumn(), table);
		} else {
			// With no selection the first view row is selected.
			TableUtil.selectCell(0, table.getSelectedColumn(), table);
		}

		table.requestFocus();
	}

	// IMPLEMENTATION INTERFACES
	// ---------------------------------------------------------
	// ColumnInfoOwnerInterface
	// ---------------------------------------------------------

	public void columnInfoChanged(ColumnInfo columnInfo) {
		_membersPane.columnInfoChanged(columnInfo);
	}

	public List getColumnInfo() {
		return _membersPane.getColumnInfo();
	}

	// ---------------------------------------------------------
	// FindInterface
	// ---------------------------------------------------------

	/**
	 * Find a member in the table.
	 */
	public Object find(FindInfo searchInfo, Object curSelection) {
		// Row objects are taken from the table view, so only rows that pass the filter are
		// searched.
		List list = TableUtil.getRowObjects((JTable) getWorkspaceView());

		if (list != null && !list.isEmpty()) {
			// Throws ArrayStoreException if a row object is not a MemberInterface.
			MemberInterface[] members = (MemberInterface[]) list
					.toArray(new MemberInterface[list.size()]);

			return FMSOLAPUtilities.findMember(members, searchInfo);
		} else {
			return null;
		}
	}

	// ---------------------------------------------------------
	// MetadataEntitySelectorInterface
	// ---------------------------------------------------------

	public PanelInterface getSelectorPanel() {
		return this;
	}

	public MetadataEntityInterface getSelectedEntity() {
		return MetadataEntitySelector.getSelectedEntity(this);
	}

	public MetadataEntityInterface[] getSelectedEntities() {
		Object[] selObjs = getSelectedObjects();

		// null, not an empty array, means nothing is selected.
		if (selObjs == null || selObjs.length == 0) {
			return null;
		}

		List members = new ArrayList();

		int cnt = selObjs.length;

		for (int i = 0; i < cnt; i++) {
			// The null entries left for unmapped rows, and anything that is not an entity, are
			// dropped here.
			if (selObjs[i] instanceof MetadataEntityInterface) {
				members.add(selObjs[i]);
			}
		}

		// If every selected entry was dropped, null is returned as for no selection.
		if (members.isEmpty()) {
			return null;
		}

		return (MetadataEntityInterface[]) members
				.toArray(new MetadataEntityInterface[members.size()]);
	}

	public boolean isMultipleSelectionAllowed() {
		return _membersPane.isMultipleSelection();
	}

	public void setMultipleSelectionAllowed(boolean newValue) {
		_membersPane.setMultipleSelection(newValue);
	}

	public void setSelectedEntity(MetadataEntityInterface selection) {
		// A null entity gives a one-element array, so the row is looked up by null rather than row
		// 0 being selected.
		setSelectedEntities(new MetadataEntityInterface[] { selection });
	}

	public void setSelectedEntities(MetadataEntityInterface[] selections) {
		setSelectedObjects(selections);
	}

	/**
	 * Override DefaultPanel.setVisible() to force filter update when we become
	 * visible.
	 * <p>
	 * {@inheritDoc}
	 */
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);

		// Refilters on show, since the data may have changed while hidden.
		if (visible && isFilteringEnabled()) {
			filterTable();
		}
	}

	// Makes the members pane visible and revalidates its parent.
	public void updateForDisplay() {
		if(_membersPane != null) {
			_membersPane.setVisible(true);
			// Throws NullPointerException if the pane has not been added to a parent yet.
			_membersPane.getParent().validate();
		}
	}

	// //////////////////////////////////////////////////////////////////////////
	// INNER CLASSES
	// //////////////////////////////////////////////////////////////////////////
	// ------------------------------------------------------------------------
	// Listener inner class
	// ------------------------------------------------------------------------

	class Listener implements PropertyChangeListener, TableModelListener {

		// ---------------------------------------------------------
		// PropertyChangeListener interface
		// ---------------------------------------------------------

		/**
		 * This method checks for a change in the table model, and automatically
		 * adds and removes itself for the new model.
		 */
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			if ("tableModel".equals(event
					.getPropertyName())) {
				TableModel model = (TableModel) event.getOldValue();

				if (model != null) {
					model.removeTableModelListener(this);
				}

				model = (TableModel) event.getNewValue();

				if (model != null) {
					model.addTableModelListener(this);
				}
			}
		}

		// ---------------------------------------------------------
		// TableModelListener interface
		// ---------------------------------------------------------

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void tableChanged(TableModelEvent event) {
			// Only row inserts and deletes refilter; updates to existing rows keep the current
			// filter.
			if (event.getType() == TableModelEvent.INSERT
					|| event.getType() == TableModelEvent.DELETE) {
				filterTable();
			}
		}
	}
}
