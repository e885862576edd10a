/*
 * Shows a list of metadata entities in a sortable JTable inside a scroll pane. The entities live
 * in a DefaultListModel held by a ColumnInfoTableModel. That model is wrapped in a
 * FilteredTableModel and installed through a JTableController. The table model is created on first
 * use with the default metadata columns, so reading or setting entities or columns before any
 * setTableModel call still works. Selection methods translate between view rows and list indices.
 * An optional ActionProvider gets a popup mouse handler on both the table and the scroll pane.
 */
package com.ralnoro.solutions.rcp.dimensions.internal.bridge.visuals;

import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.DefaultPanel;
import com.ralnoro.solutions.app.visuals.WorkspaceComponent;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.app.visuals.util.ColumnInfo;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoOwnerInterface;
import com.ralnoro.solutions.app.visuals.util.ColumnInfoTableModel;
import com.ralnoro.solutions.app.visuals.util.DefaultListModel;
import com.ralnoro.solutions.app.visuals.util.DefaultTableCellRenderer;
import com.ralnoro.solutions.app.visuals.util.FilteredTableModel;
import com.ralnoro.solutions.app.visuals.util.JTableController;
import com.ralnoro.solutions.app.visuals.util.JTableItemSelectable;
import com.ralnoro.solutions.odcs.client.olap.transforms.MetadataEntityToCodeTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.DateTimeToStringTransform;
import com.ralnoro.solutions.rcp.dimensions.internal.bridge.util.MetadataColumns;
import com.ralnoro.storage.olap.DimensionInterface;
import com.ralnoro.storage.olap.HierarchyInterface;
import com.ralnoro.storage.olap.MemberInterface;
import com.ralnoro.storage.olap.MetadataEntityInterface;
import com.ralnoro.swing.models.SortableTableModelAdapter;
import com.ralnoro.swing.visuals.util.IconMap;
import com.ralnoro.util.Util;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.ItemSelectable;
import java.awt.Rectangle;
import java.awt.event.ItemListener;
import java.util.Date;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableModel;

/**
 *  Component providing a table view of metadata entities
 *  (DimensionInterface, HierarchyInterface, MemberInterface).
 */
public class MetadataEntityTablePane extends DefaultPanel implements
								     ColumnInfoOwnerInterface,
                                                                     WorkspaceComponent {

        /**
         *  "tableModel" property name
         */
	public static final String TABLE_MODEL_PROPERTY = "tableModel";

	/**
	 * Always inside _scrollPane; setSelectedEntities relies on that viewport ancestor when sizing
	 * the scroll target.
	 */
	private JTable _table;
	/**
	 * Null until _getTableModel or setTableModel installs one; the filtered wrapper and the
	 * controller's model follow it.
	 */
	private ColumnInfoTableModel _tableModel;
	private FilteredTableModel _filterTableModel;
	private DefaultTableCellRenderer _cellRenderer;
	/**
	 * Starts true to match the MULTIPLE_INTERVAL_SELECTION that createGUI sets on the table; the
	 * two must agree or setMultipleSelection's early return would skip a needed change.
	 */
	private boolean _multipleSelection = true;
	/**
	 * Created lazily by getItemSelectable and only ever holds a RefreshItemSelectable, which
	 * refresh() depends on.
	 */
	private JTableItemSelectable _itemSelectable;
	private ActionProvider _actionProvider;
	private JScrollPane _scrollPane;
	/**
	 * Remembered so the previous handler can be detached from the table and the scroll pane when
	 * the provider changes.
	 */
	private ActionProviderMouseHandler _actionProviderMouseHandler;
	private JTableController _tableController;

	/**
	 * Creates an instance of the metadata entity table pane, which can be
	 * used to display metadata entities.
	 */
	public MetadataEntityTablePane() {
		createGUI();
	}

	/**
	 * <p>
	 * Indicate if multiple selections are allowed.
	 *
	 * @return true indicates that this table allows multiple selections.
	 *  Note that this is a slight deviation from the JTable meaning.  false
	 *  returns indicates only a single selection is allowed, not zero.
	 *  (A JTable supports zero.)  true indicates multiple selections
	 *  are allowed.
	 */
	public boolean isMultipleSelection() {
		return _multipleSelection;
	}

	/**
	 * <p>Specify if multiple selections are allowed.
	 *
	 * @param newValue true indicates multiple selections allowed; false
	 *  signifies single selection.
	 */
	public void setMultipleSelection(boolean newValue) {
		// An unchanged value returns early, so the table's selection mode is left alone.
		if (isMultipleSelection() == newValue) {
			return;
		}
		_multipleSelection = newValue;

		if (isMultipleSelection()) {
			_table.setSelectionMode(
				ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else {
			_table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}

	private void createGUI() {
		setLayout(new BorderLayout(0, 0));

		_table = new JTable();
		_table.setShowGrid(false);
		_table.setIntercellSpacing(new Dimension(0,0));
		_table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		_table.getTableHeader().setReorderingAllowed(false);

		_scrollPane = new JScrollPane(_table);
		// A tiny fixed preferred size lets the surrounding BorderLayout decide the pane's size,
		// rather than the table's full height.
		_scrollPane.setPreferredSize(new Dimension(5, 5));

		// Give the scroll pane's viewport the table's background color.
		_scrollPane.getViewport().setBackground(_table.getBackground());

		add(_scrollPane, BorderLayout.CENTER);

		_cellRenderer = new DefaultTableCellRenderer();
 		_cellRenderer.setTextTransform(
	       	    MetadataEntityToCodeTransform.getInstance());
		// JTable looks renderers up by class and then walks superclasses, but an interface has no
		// superclass and falls straight to Object. Each entity interface therefore needs its own
		// registration of the shared renderer.
		_table.setDefaultRenderer(MetadataEntityInterface.class, _cellRenderer);
		_table.setDefaultRenderer(DimensionInterface.class, _cellRenderer);
		_table.setDefaultRenderer(HierarchyInterface.class, _cellRenderer);
		_table.setDefaultRenderer(MemberInterface.class, _cellRenderer);
		_table.setDefaultRenderer(Date.class, DateTimeToStringTransform.DATE_CELL);

		// Created after the table is configured; every later model change goes through this
		// controller instead of _table.setModel.
		_tableController = new JTableController(_table);
	}

	/* ColumnInfoOwnerInterface interface method */
	public void columnInfoChanged(ColumnInfo columnInfo) {
		_tableController.columnInfoChanged(columnInfo);
	}

	/* ColumnInfoOwnerInterface interface method */
	public List getColumnInfo() {
		return _tableController.getColumnInfo();
	}

	/**
	 *  Set column info information for the table model.
	 *  MetadataEntityTablePane also provides support for this.
         *  @param list List of <code>ColumnInfo</code> objects
         *   to use for defining the columns of the table
	 */
	public void setColumnInfo(List list)  {
		// Goes through _getTableModel, so calling this first installs a default-column model and
		// then replaces its column info.
		_getTableModel().setColumnInfo(list);
	}

	/**
	 *  Return the list of metadata entity items contained in this pane.
	 */
	public DefaultListModel getEntities() {
		// The cast assumes the list inside the column model is the DefaultListModel given to
		// setEntities.
		return (DefaultListModel) _getTableModel().getModel();
	}

	/* Set the list of metadata entity items displayed in this pane. */
	public void setEntities(DefaultListModel list) {
		_getTableModel().setModel(list);
	}

	public int getVisibleRowCount() {
		return TableUtil.getVisibleRowCount(_table);
	}

	public void setVisibleRowCount(int visRows)  {
		TableUtil.setVisibleRowCount(_scrollPane, _table, visRows);
	}

	/** Return  the DefaultTableCellRenderer used to render each
	 * MetadataEntityInterface within this pane.
	 */
	public DefaultTableCellRenderer getCellRenderer() {
		return _cellRenderer;
	}

	/**
	 * Returns the JTable that this panel contains.
	 */
	public final JTable getTable() {
		return _table;
	}

	private ColumnInfoTableModel _getTableModel() {
		// The first access builds a model with MetadataColumns defaults through the public setter,
		// so sorting is enabled and a tableModel property change fires.
		if (_tableModel == null) {
			setTableModel(new ColumnInfoTableModel(MetadataColumns.getDefaultColumns()));
		}
		return _tableModel;
	}

	/**
	 * Returns the user-defined table model.
	 * If there is no user-defined table model,
	 * MetadataEntityTablePane will provide one.
	 *
	 * @return ColumnInfoTableModel associated with this panel
	 */
	public final ColumnInfoTableModel getTableModel() {
		return _getTableModel();
	}

	/**
	 * Set user-defined table model.
	 * Enables sorting by default.
	 *
	 * @param newValue New table model
	 */
	public void setTableModel(ColumnInfoTableModel newValue) {
		setTableModel(newValue, true);
	}

	/**
	 * Set user-defined table model that will be wrapped
	 * in a filtered table model.
	 *
	 * @param newValue New table model
	 * @param allowSorting If true, sorting will be enabled on the filtered table model
	 */
	public void setTableModel(ColumnInfoTableModel newValue, boolean allowSorting) {
		Object			oldValue = _tableModel;

		// An equal model returns early, with no new filter wrapper and no property event.
		if (Util.equal(newValue, oldValue)) {
			return;
		}
		_tableModel = newValue;
		// A fresh FilteredTableModel is built for every new model, so filters added to the
		// previous wrapper are not carried over; getFilterTableModel returns this new one.
		_filterTableModel = new FilteredTableModel(_tableModel);
		_tableController.setModel(_filterTableModel);
		// Passing false only skips enabling; it does not turn off sorting the controller already
		// had on.
		if (allowSorting) {
			_tableController.setSortingEnabled(true);
		}
		// Fired after the controller holds the new model, so listeners see a consistent table.
		firePropertyChange(TABLE_MODEL_PROPERTY, oldValue, newValue);
	}

	public final FilteredTableModel getFilterTableModel() {
		return _filterTableModel;
	}

	public final JScrollPane getScrollPane() {
		return _scrollPane;
	}

	/**
	 *  Obtain the metadata entity that is selected.
	 *  @return the MetadataEntityInterface object that is
	 *  selected; null if nothing is selected
	 */
	public MetadataEntityInterface getSelectedEntity() {
		MetadataEntityInterface[] entities = getSelectedEntities();
		// getSelectedEntities returns an empty array, never null, so this yields null only when no
		// row is selected.
		if (entities != null && entities.length > 0) {
			return entities[0];
		}

		return null;
	}

	/**
	 *  Select a metadata entity.
	 *  @param entity MetadataEntityInterface object
	 *  to select; null will cause nothing to be displayed selected
	 */
	public void setSelectedEntity(MetadataEntityInterface entity) {
		MetadataEntityInterface[] entities = null;

		if (entity != null) {
			entities = new MetadataEntityInterface[] {entity};
		}

		setSelectedEntities(entities);
	}

	/**
	 *  Obtain the metadata entity objects that are selected.
	 *  @return an array of elements that are selected;
	 *  empty if no elements are selected
	 */
	public MetadataEntityInterface[] getSelectedEntities() {
		JTable table = getTable();
		// These are view rows. When the table's model is a SortableTableModelAdapter, each one is
		// mapped back to a model row before indexing the entity list. For example, sorted view row
		// 0 might become model row 3 and return getEntities().get(3).
		int rows[] = table.getSelectedRows();
		MetadataEntityInterface[] entities =
			new MetadataEntityInterface[rows.length];

		int cnt = entities.length;
		for (int x=0; x < cnt; x++) {
			if (table.getModel() instanceof SortableTableModelAdapter) { 
				SortableTableModelAdapter sortableModel = (SortableTableModelAdapter) table.getModel();
				rows[x] = sortableModel.convertRowIndexToModel(rows[x]);
			}
			entities[x] =
				(MetadataEntityInterface) getEntities().get(rows[x]);
		}

		return entities;
	}

	/**
	 *  Select the metadata entity objects that match
	 *  the passed-in entity objects.
	 *  @param entities array of MetadataEntityInterface
	 *  objects to select; null will cause nothing to be displayed selected
	 */
	public void setSelectedEntities(MetadataEntityInterface[] entities) {

		JTable table = getTable();
		ListSelectionModel selModel = table.getSelectionModel();

		// Null or empty clears the selection and returns without scrolling.
		if (entities == null || entities.length == 0) {
			selModel.clearSelection();
			return;
		}

		selModel.clearSelection();
		int cnt = entities.length;
		int index;

		for (int x=0; x < cnt; x++) {
			index = getEntities().indexOf(entities[x]);
                        // The list index is converted to a view row because sorting can reorder
                        // rows relative to the entity list.
                        index = com.ralnoro.solutions.app.visuals.util.TableUtil.
                            convertRowIndexForView(table, index);
			selModel.addSelectionInterval(index, index);
		}

		ListSelectionModel model = table.getSelectionModel();
		int minIdx = model.getMinSelectionIndex();
		int maxIdx = model.getMaxSelectionIndex();
		int col = table.getSelectedColumn();

		// Union of the cells for the first and last selected rows in the selected column, so the
		// scroll aims to show the whole selection.
		Rectangle r1 =  table.getCellRect(minIdx, col, true);
		Rectangle r2 =  table.getCellRect(maxIdx, col, true);
		Rectangle r = r1.union(r2);

		// Ensure visible
		JComponent sizeComp = table;
		// Compares against the viewport's visible size when the table is scrolled, and falls back
		// to the table's own size otherwise.
		JViewport viewport = (JViewport)
			SwingUtilities.getAncestorOfClass(JViewport.class, table);
		if (viewport != null) {
			sizeComp = viewport;
		}
		Dimension vpSize = sizeComp.getSize();
		Dimension rSize = r.getSize();

		// Take rows 2 and 40 at 16 pixels each: the union spans y=32 to y=656, 624 pixels. In a
		// 200-pixel viewport that cannot fit, so only the first selected row's cell is scrolled
		// into view.
		if (rSize.height > vpSize.height) {
			// Abandon any idea of seeing the entire selection
			r = r1;
		}

		table.scrollRectToVisible(r);
	}

	/**
	 *  Method to add selection listener support.
	 */
	public void addItemListener(ItemListener listener) {
		// Each call wraps the table in a new JTableItemSelectable, separate from the instance
		// getItemSelectable returns.
		JTableItemSelectable itemSelectable =
			new JTableItemSelectable(getTable());
		itemSelectable.addItemListener(listener);
	}

	/**
	 *  Method to add ListSelectionListener support
	 */
	public void addListSelectionListener(ListSelectionListener listener) {
		getTable().getSelectionModel().addListSelectionListener(listener);
	}

        /**
         *  Obtain the {@link ActionProvider} associated with
         *  this metadata entity table.
         *  @return {@link ActionProvider} associated with
         *  this metadata entity table.
         */
	public ActionProvider getActionProvider() {
		return _actionProvider;
	}

        /**
         *  Set the {@link ActionProvider} associated with
         *  this metadata entity table.
         *  @param newValue new {@link ActionProvider} to set
         *  @param popupIconMap {@link IconMap} used to handle the
         *  icons for actions that are displayed on the popup menu
         */
	public void setActionProvider(
		ActionProvider newValue,
		IconMap popupIconMap) {

		// Compared by identity; passing the same provider with a different icon map is ignored.
		if (newValue == getActionProvider()) {
			return;
		}

		_actionProvider = newValue;

		// A null provider yields a null handler, which detaches the old one and installs nothing.
		ActionProviderMouseHandler handler =
			(newValue != null) ? new ActionProviderMouseHandler(newValue) : null;
		if (handler != null && popupIconMap != null) {
			handler.setIconMap(popupIconMap);
		}
		setActionProviderMouseHandler(handler);
	}

	private void setActionProviderMouseHandler(ActionProviderMouseHandler handler) {
		// The old handler is removed from both components first, so a replacement never leaves two
		// handlers reacting to the same click.
		if (_actionProviderMouseHandler != null) {
			getTable().removeMouseListener(_actionProviderMouseHandler);
			getScrollPane().removeMouseListener(_actionProviderMouseHandler);
		}
		_actionProviderMouseHandler = handler;
		if (_actionProviderMouseHandler != null) {
			getTable().addMouseListener(handler);
			// Also registered on the scroll pane so clicks in the viewport area outside the
			// table's rows reach the handler.
			getScrollPane().addMouseListener(handler);
		}
	}

	/**
	 * Exposes fireItemsSelected through refresh(), so listeners can be re-notified with the
	 * current selection on demand.
	 */
	class RefreshItemSelectable extends JTableItemSelectable
	{
		public RefreshItemSelectable(JTable jTable) {
			super(jTable);
		}

		public void refresh() {
			fireItemsSelected();
		}
	}

	public JComponent getComponent() {
		return this;
	}

	public ItemSelectable getItemSelectable() {
		if (_itemSelectable == null) {
			_itemSelectable = new RefreshItemSelectable(getTable());
		}

		return _itemSelectable;
	}

	/**
	 * The cast holds because _itemSelectable is only ever assigned a RefreshItemSelectable.
	 */
	public void refresh() {
		((RefreshItemSelectable)getItemSelectable()).refresh();
	}
}
