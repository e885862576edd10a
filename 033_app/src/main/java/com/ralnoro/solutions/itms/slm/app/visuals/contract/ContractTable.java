package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.util.AbstractItemSelectable;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.AppView;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.NonpersistedEntity;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;
import com.ralnoro.solutions.itms.slm.app.visuals.util.JTableMouseHandler;
import com.ralnoro.swing.util.ActionList;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.DefaultListSelectionModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Swing table that lists the children of whatever is selected in the contract tree; it holds one
 * row selection and rebuilds its model each time the tree selection changes.
 */
public class ContractTable extends JTable
{
    /**
     * Static, so the last constructed table's App is shared by every instance.
     */
    private static App _app = null;
    private AppView _av = null ;
    private TreePath _treePath = null;
    private TableItemSelectable _tbItemSelectable = null;

    private ContractTree _tree = null;
	/**
	 * Static and reassigned by every constructor; all tables share the latest localized header
	 * array.
	 */
	private static String[] _columnNames = null;
	private ContractTableColumnModel _columnModel = null;
	private ContractTable _thisTable = null ;

	private TableActionProvider _actionProvider = null ;
	private Entity _tableRowParent = null ;

	public ContractTable(App app, ContractTree tree)
	{
		super();
		_app = app ;
		_av = (AppView)app.getAppView();
		_tree = tree ;
		_thisTable = this ;

		// The column model is built before setModel, so the model's columns never replace the
		// fixed icon, width and header setup.
		_columnModel = new ContractTableColumnModel(this) ;
		_columnNames = getColumnNames() ;

        // Seeds the table from the tree's current selection; an empty selection gives null, which
        // newModel maps to the whole contract tree root.
        Object[] selObjs = tree.getItemSelectable().getSelectedObjects() ;
        Object selectedObject = null ;
        if (selObjs.length > 0) {
            selectedObject = selObjs[0] ;
        }
        setModel(newModel(selectedObject)) ;
		setColumnModel(_columnModel) ;
		// Swapping in a new selection model drops the default one, so the listener built here is
		// the only one that sees row changes.
		setSelectionModel(getListSelectionModel()) ;

		// The action provider must exist before the mouse handler is built, because the handler is
		// given the field and not the getter.
		_actionProvider = getActionProvider() ;

		addMouseListener() ;

		// Customize the table display.
		customizeTableDisplay()	;
	}
	
	/**
	 *	Adds a mouse listener that dispatches mouse events on this table
	 *	to the table's action provider.
	 */
	private void addMouseListener()
	{
		// The SLMIconMap maps objects to their icons
		SLMIconMap iMap = (SLMIconMap)_av.getIconMap() ;

		// The JTableMouseHandler implements the mouse logic for the table using 
		// the TableActionProvider
		JTableMouseHandler mh = new JTableMouseHandler(_actionProvider, this, iMap) ;

		// Add a mouse listener for the table
		addMouseListener(mh) ;
	}

	/** 
	 *	Returns the action provider for this table, creating it on first use.
	 */
	public TableActionProvider getActionProvider() 
	{
		if (_actionProvider == null) {
			_actionProvider = new TableActionProvider(_app, this) ;
		}
		return _actionProvider ;
	}	

	/** 
	 *	Creates the list selection model for the table.
	 *	<p>
	 *	When a row is selected, the task pane, menu and toolbar actions of the
	 *	AppView are reset from the TableActionProvider of this table.
	 */
	private DefaultListSelectionModel getListSelectionModel()
	{
		DefaultListSelectionModel lsModel = new DefaultListSelectionModel() ;
		lsModel.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {

				// Reads the selection back through the item selectable, so it depends on the model
				// being a TableDataModel.
				Object[] selObjs = _thisTable.getTableItemSelectable().getSelectedObjects() ;
				// Returns early while a selection is being cleared, leaving the AppView actions as
				// they were.
				if ( selObjs.length <= 0 ) return ;
				Object selObj = selObjs[0] ;
				if (selObj == null) return;

                // Tailor the contents of the AppView (frame)
                if (_actionProvider instanceof TableActionProvider) {
                    // Task Pane
                    ActionList al = _actionProvider.getTaskPaneActions();
					_av.setTaskPaneActions(al);
                    // Menu bar
					al = _actionProvider.getMenuActions() ;
					_av.setMenuBarActions(al) ;
                    // Tool bar
					al = _actionProvider.getToolBarActions() ;
					_av.setToolBarActions(al) ;
				}
                // The row index is read before the tree renderer is changed and is written back as
                // the lead index afterwards.
                int selIndex = _thisTable.getSelectedRow();

                // Show the tree's selection in the table-selection colors
				DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)_tree.getCellRenderer();
				// Recolors the tree's selected node to match the table's selection; the tree's own
				// selection listener restores the default colors.
				renderer.setBackgroundSelectionColor(TREE_CELL_BACKGROUND_COLOR);
				renderer.setTextSelectionColor(TEXT_COLOR);
				_thisTable.setSelectedRow(selIndex);
			}
		});
		return lsModel;
	}     

    /**
	 *	Defines the column headings for the contract table in the contract workspace view.
	 */
	private String[] getColumnNames()
	{
		// A blank header for the icon column; the order here has to match column indexes 0 to 4 in
		// ContractTableColumnModel.
		String icon = " " ;
		String name = RB.getString("ColumnName.Name.label.txt") ;
		String customer = RB.getString("ColumnName.Customer.label.txt") ;
		String endDate = RB.getString("ColumnName.EndDate.label.txt") ;
		String status = RB.getString("ColumnName.Status.label.txt") ;

		String[] columnNames = {icon, name, customer, endDate, status } ;
		return columnNames;
	}
	
    /**
	 *	Customizes how the contract table in the contract workspace view is displayed.
	 */
	private void customizeTableDisplay()
    {
		// Set the size of the table (this is the preferred and is not fixed!)
		setPreferredScrollableViewportSize(new Dimension(900, 250));

		// On resize, adjust the columns following the one being resized
		setAutoResizeMode(AUTO_RESIZE_SUBSEQUENT_COLUMNS);

		// Allow only one row to be selected at a time
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION) ;

		// Allow row selection, and not column selection
		setRowSelectionAllowed(true);
        
		// Don't show gridlines
		setShowGrid(false) ;

	}

    /**
     * Defines the columns of the contract table.
     */
    static class ContractTableColumnModel extends DefaultTableColumnModel {
        private final ContractTable contractTable;

        /**
         * Columns 0 to 4 map to model indexes 0 to 4: icon, name, customer, end date and status.
         */
        public ContractTableColumnModel(ContractTable contractTable) {
            this.contractTable = contractTable;
            DefaultTableCellRenderer ren = new IconTableCellRenderer(contractTable);
            // The icon column gets a custom renderer and no editor.
            TableColumn col = new TableColumn(0, 30, ren, null);

            // Add the first column for the row's icon
            col.setHeaderValue(" ");
            col.setPreferredWidth(30);
            col.setMinWidth(30);
            // Equal min, preferred and max widths of 30 keep the icon column fixed when
            // neighboring columns resize.
            col.setMaxWidth(30);
            addColumn(col);

            col = new TableColumn(1);
            col.setHeaderValue(RB.getString("ColumnName.Name.label.txt"));
            col.setPreferredWidth(200);
            addColumn(col);

            col = new TableColumn(2);
            col.setHeaderValue(RB.getString("ColumnName.Customer.label.txt"));
            col.setPreferredWidth(300);
            addColumn(col);

            col = new TableColumn(3);
            col.setHeaderValue(RB.getString("ColumnName.EndDate.label.txt"));
            col.setPreferredWidth(100);
            addColumn(col);

            col = new TableColumn(4);
            col.setHeaderValue(RB.getString("ColumnName.Status.label.txt"));
            col.setPreferredWidth(100);
            addColumn(col);
        }
    }
	
	/**
	 *	Returns a new column model for the table.
	 */
	public DefaultTableColumnModel getNewColumnModel()
    {
		// Each call returns a fresh instance; callers set it after every setModel so the custom
		// columns survive a model change.
		return new ContractTableColumnModel(this);
	}

	/**
	 * Draws only ImageIcon values; any other value leaves the cell's previous icon and text
	 * unchanged.
	 */
	static class IconTableCellRenderer extends DefaultTableCellRenderer {
        private final ContractTable contractTable;

        IconTableCellRenderer(ContractTable contractTable) {
            this.contractTable = contractTable;
        }

        public void setValue(Object value) {
            if (value instanceof ImageIcon) {
                setIcon((Icon) value);
            }
        }
    }

	/** Returns the table model holding the data to display for the given selected object.
	 *	The selected object can be a fixed tree node, a contract folder, a contract or null.
	 *  @see JTable
	 */
	public TableDataModel newModel(Object selectedObject)
	{
		TableDataModel dataModel = null ;
		// NonpersistedEntity is tested first because it is also an Entity and would otherwise take
		// the folder branch.
		if (selectedObject instanceof NonpersistedEntity)
        {
			dataModel = getFixedTreeNodeDataModel((NonpersistedEntity)selectedObject);
		}
		else if (selectedObject instanceof Entity)
        {
			// A missing TYPE attribute throws a NullPointerException here.
			String objType = ((Entity)selectedObject).getAttribute("TYPE").toString() ;
			if ( objType.equals("CONTRACTFOLDER") ) {
				// Used when a CONTRACT FOLDER is selected
				dataModel = getFolderDataModel((Entity)selectedObject);
			}
			else if (objType.equals("CONTRACT") ) {
				// Used when CONTRACT is selected
				Object[] parentArray = _tree.getItemSelectable().getSelectedObjects();
				if (parentArray.length > 0) {
					Entity parentFolder = (Entity)parentArray[0];
					if (parentFolder != null && !(parentFolder instanceof NonpersistedEntity) ) {
						dataModel = getFolderDataModel(parentFolder);
					}
					else {
						dataModel = getDefaultDataModel() ;
					}
				}
				else {
					dataModel = getDefaultDataModel() ;
				}

			}
        }
		else if (selectedObject == null)
        {
			// Get All Contracts in the Tree
			dataModel = getDefaultDataModel() ;
		}
		// Null for a fixed node whose TYPE is not CONTRACTS, or for an Entity whose TYPE is
		// neither folder nor contract.
		return dataModel ;
	}

	/**
	 * Returns the data model for any fixed root in the tree
	 */
	private TableDataModel getFixedTreeNodeDataModel(NonpersistedEntity treeNode)
    {
		String objType = treeNode.getAttribute("TYPE").toString() ;
		TableDataModel myModel = null ;
		if ( objType.equals("CONTRACTS") )
        {
			myModel = new TableDataModel("CONTRACTTREEROOT", "CHILDREN", _columnNames, _app);
		}
		return myModel;
	}
	
	/**
	 * 	Returns the table display model as the contract tree root
	 */
	private TableDataModel getDefaultDataModel()
    {
		TableDataModel myModel = new TableDataModel("CONTRACTTREEROOT", "CHILDREN",  _columnNames, _app);
		return myModel;
	}

	/**
	 * Returns the table model with data for the selected tree folder
	 * @param selectedObject	the selected Entity object	 
	 */
	private TableDataModel getFolderDataModel(Entity selectedObject)
    {
		TableDataModel myModel = new TableDataModel(selectedObject, _columnNames, _app) ;
		return myModel ;
	}
    
    public TableItemSelectable getTableItemSelectable()
    {
        if ( _tbItemSelectable == null ) {
            _tbItemSelectable = new TableItemSelectable(this, this);
        }
        return _tbItemSelectable ; 
    }

    public static class TableItemSelectable extends AbstractItemSelectable {
        private JTable aTable ;
        private final ContractTable contractTable;

        public TableItemSelectable(ContractTable contractTable, JTable table) {
            this.contractTable = contractTable;
            this.aTable = null;
            aTable = table;
        }
        /**
         * Returns an array of selected objects
         * @return Object[]  the array of objects selected
         */
        public Object[] getSelectedObjects()
        {
            // Empty when no row is selected, never null; single selection means the minimum index
            // is the only selected row.
            Object[] selectedObj = new Object[0];
            ListSelectionModel lsm = aTable.getSelectionModel() ;
            if (!lsm.isSelectionEmpty())
            {
                // Find out which indexes are selected.
                int selectedRow = lsm.getMinSelectionIndex();
                TableDataModel mdl = (TableDataModel) aTable.getModel() ;
                // Table can only have one selected entry
                selectedObj = new Object[1];
                selectedObj[0] = mdl.getValueAt(selectedRow) ;
            }
            return selectedObj ;
        }
    }

	// Internal method to select the table row in the contract folder
	private void setSelectedRow(int rowIndex) {
		ListSelectionModel lsm = getSelectionModel() ;
		// Moves only the lead index; with single selection this selects that row, and -1 clears
		// the selection.
		lsm.setLeadSelectionIndex(rowIndex) ;
	}	
	
	/**
	 * Sets the parent of the contracts in the workspace table
	 */
	protected void setTableRowParent(Entity parent)
	{
		_tableRowParent = parent ;
	}
	/**
	 * Returns the parent of the rows in the workspace table
	 */
	protected Entity getTableRowParent()
	{
		// Default parent of a contract table row is the contract repository object
		if (_tableRowParent == null) {
			// Defaults lazily to the user object of the tree's fixed contracts node.
			_tableRowParent = (Entity)_tree.getContractsFixedNode().getUserObject();
		}
		
		return _tableRowParent ;
	}

	public void refreshTable(Object selObj) 
	{
		// A null argument means rebuild for the row currently selected in the table.
		if (selObj == null) {
			Object[] tblObjs = getTableItemSelectable().getSelectedObjects() ;
			if (tblObjs.length > 0) {
				selObj = tblObjs[0] ;
			}
		}
		setModel(newModel(selObj)) ;
		// setModel would otherwise rebuild the default columns, so the custom column model is set
		// again after it.
		setColumnModel(getNewColumnModel()) ;
		revalidate();
	}

	public void refresh() 
	{
		refresh("N") ;
	}
	/**
	 *	Refreshes the contract table display when the following events pertain to the contract table:
	 *	removal of a node or a subtree (delete action)
	 *  adding (new contract or new folder)
	 *  updating (rename action)
	 *	@param removeFlag	Y-N value indicates whether to remove node(s)
	 */
	public void refresh(String removeFlag) 
	{
		// The selection is read before the model is replaced, because resetting the model clears
		// it.
		Object[] tblObjs = getTableItemSelectable().getSelectedObjects() ;
		Object selObj = null ;
		if (tblObjs.length > 0 ) {
			selObj = tblObjs[0] ;
		}
		
		// Any flag other than exactly "Y", including lowercase, is treated as no removal; a null
		// flag throws.
		if ( removeFlag.equals("Y")) {
			// Reset the table to the default model
			setModel(newModel(null)) ;
			setColumnModel(getNewColumnModel()) ;
			revalidate();
		}
		else {
			refreshTable(selObj);
		}

		//Refresh the tree
		_tree.refreshTree(selObj, removeFlag) ;
		
	}

// Class constants
	private static final Color TREE_CELL_BACKGROUND_COLOR = Color.YELLOW;
	private static final Color TEXT_COLOR = Color.BLACK;
}
