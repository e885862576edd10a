package com.ralnoro.solutions.itms.slm.app.visuals.contract;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.AssociationKeys;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.EventHandler;
import com.ralnoro.solutions.itms.slm.app.util.ExceptionHandler;
import com.ralnoro.solutions.itms.slm.app.util.ListenerInterface;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.OutagePropertiesPane;
import com.ralnoro.solutions.itms.slm.app.visuals.SLMIconMap;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.MeasurableNodeESBO;
import com.ralnoro.solutions.itms.slm.esbo.OutageESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * This class provides a table of the OUTAGES associated with a contract and its
 * child nodes. It relies on ESBO instances to communicate with the midtier.
 * Right-clicking on the table opens a context-sensitive popup menu supplied
 * through the ActionProvider interface. Double-clicking on a table row fires
 * off the default action (showing the outage properties).
 */
public class OutagesPane extends AbstractPanel implements ListenerInterface {

    private App _app = null;

    private Entity _en = null;

    private JTable _table = null;

    private JScrollPane _scrollpane = null;

    private Icon _httpIcon = null, _fileIcon = null;

    private ActionProvider _actionProvider = null;

    private int _selectedRow = 0;

    private List _OutagesList = null; // active list

    private List _oldOutagesList = null; // undo list

    private OutagesTableModel _dataModel = null;

    private OutagesColumnModel _columnModel = null;

    private Action _addAction = null;

    private JButton _addButton = null;

    private Action _removeAction = null;

    private JButton _removeButton = null;

    private Action _propAction = null;

    private JButton _propButton = null;

    private DefaultMutableTreeNode _treeNode = null;

    private OutagePropertiesPane _outagePropertiesPane = null;

    private boolean _changed = false;

    private static final Dimension BUTTON_SIZE = new Dimension(100, 25);

    /**
     * Instantiate a new OutagesPane for a given application and contract.
     * 
     * @param app
     *            app application associated with this instance
     * @param en
     *            entity current contract
     * @param dmtn
     *            treenode TreeNode from the hierarchy
     */
    public OutagesPane(App app, Entity en, DefaultMutableTreeNode dmtn) {

        _app = app;
        _en = en;
        _treeNode = dmtn;

        JComponent container = this.getPanel();
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));

        // get outages list
        _OutagesList = this.getOutages();
        if (_OutagesList == null) {
            _OutagesList = new ArrayList();
        }

        // get a copy of the original OUTAGES
        _oldOutagesList = new ArrayList(_OutagesList);

        // set default selected row
        this.setSelectedRow(-1);

        // create instance of table model
        _dataModel = new OutagesTableModel(this, _OutagesList, _app);

        // create instance of column model
        _columnModel = new OutagesColumnModel(this);

        // create outages table
        _table = new JTable(_dataModel, _columnModel);
        // register mouse listener on the table
        _table.addMouseListener(
            new ActionProviderMouseHandler(this.getActionProvider()));

        SelectionListener listener = new SelectionListener(_table);
        _table.getSelectionModel().addListSelectionListener(listener);
        _table.setRowHeight(15);
        _table.setShowGrid(false);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        // add table to scroll pane
        _scrollpane = new JScrollPane(_table);
        _scrollpane.setBorder(BorderFactory.createLoweredBevelBorder());
        _scrollpane.setAlignmentX(Component.LEFT_ALIGNMENT);

        JLabel label =
            new JLabel(RB.getString("OutagesPanel.label.txt"));
        label.setAlignmentX(Component.LEFT_ALIGNMENT);
        container.add(label);
        container.add(Box.createRigidArea(new Dimension(0, 5)));
        container.add(_scrollpane);
        container.add(Box.createRigidArea(new Dimension(0, 5)));
        container.add(this.getButtons());

        EventHandler
            .addListener(
                "Contract.Node.Changed",
                this);
        EventHandler
            .addListener(
                "NameAndVersionPanel.NameText.Changed",
                this);
        EventHandler
            .addListener(
                "OutagePropertiesPane.SoftCommitted",
                this);
        EventHandler
            .addListener(
                "OutagePropertiesPane.ContentsChanged",
                this);
        EventHandler
            .addListener(
                "HierarchyPane.Node.Removed",
                this);
    }

    /**
     * Create the buttons used in this pane's actions. The actions are looked
     * up through the App's ActionMap and each action is associated with one
     * button. The button labels and mnemonics come from the resource bundle.
     * 
     * @return Jpanel the created panel with a row of buttons
     */
    private JPanel getButtons() {

        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new AutoSizingGridLayout(1, 3, 5, 5));
        buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        String actionKey = "OutagesPanel.addButton";
        _addAction = _app.getActionMap().getAction(actionKey);

        String addL =
            RB.getString("Outages.add.button.txt");

        _addButton =
            Mnemonics.createMnemonicButtonLabel(
                new JButton(_addAction),
                addL);

        actionKey = "OutagesPanel.removeButton";
        _removeAction = _app.getActionMap().getAction(actionKey);

        String removeL =
            RB.getString("Outages.remove.button.txt");

        _removeButton =
            Mnemonics.createMnemonicButtonLabel(
                new JButton(_removeAction),
                removeL);

        actionKey = "OutagesPanel.propertiesButton";
        _propAction = _app.getActionMap().getAction(actionKey);

        String propL =
            RB.getString("Outages.properties.button.txt");

        _propButton =
            Mnemonics.createMnemonicButtonLabel(
                new JButton(_propAction),
                propL);

        setButtonSize(_addButton);
        setButtonSize(_propButton);
        setButtonSize(_removeButton);

        buttonPanel.add(_addButton);
        buttonPanel.add(_removeButton);
        buttonPanel.add(_propButton);

        updateActions();

        return buttonPanel;

    }

    private void setButtonSize(JButton button) {
        button.setPreferredSize(BUTTON_SIZE);
    }

    /**
     * Refresh Outages in table.
     */
    public void refreshOutages() {
        // This replaces the pane's list, and refresh() hands it to the table model.
        this._OutagesList = getOutages(true);
        this.refresh();
        this._table.repaint();
        this._table.revalidate();
    }

    /**
     * Return list of associated OUTAGES for the entity represented by this pane.
     * Returns a cached list when appropriate.
     * 
     * @return List list of associated OUTAGES
     */
    protected List getOutages() {
        return getOutages(false);
    }

    /**
     * Return list of associated OUTAGES for the entity represented by this pane.
     * Returns a cached list when appropriate. If refresh == true, always get the
     * list from the back end.
     * 
     * @param refresh
     * @return List list of associated OUTAGES
     */
    protected List getOutages(boolean refresh) {
        // The cached list is returned unless a refresh is forced. The list may still be null if an
        // earlier back-end call failed.
        if (_OutagesList != null && !refresh) {
            return _OutagesList;
        }
        Connection _conn = _app.getEnvironment().getConnection();
        ContractESBO _esbo = null;
        List l = null;

        try {
            _esbo = (ContractESBO) ITMSESBO.factory("CONTRACT", _conn);

            // Each outage is given its owning node and exception list as attributes here. Column
            // 3, handleEvent and save() read these attributes instead of asking the back end
            // again.
            l = _esbo.getAllChildOutages(_en);
            ITMSESBO outageEsbo = ITMSESBO.factory("OUTAGE", _conn); // reusable
																		// OUTAGE
																		// ESBO
			for (int i = 0; i < l.size(); i++) {
				Entity outage = (Entity) l.get(i);
				List owningNodeList = outageEsbo.getAssociation(outage,
						"OWNINGNODE");
				// Only the first owning node is kept.
				if (owningNodeList.size() > 0) {
					// should only be 1 Owning
					outage.setAttribute(AssociationKeys.OWNINGNODE,owningNodeList.get(0));
				}
				List exceptionList = outageEsbo.getAssociation(outage,"OUTAGEEXCEPTION");
				if (exceptionList.size() > 0) {
					outage.setAttribute(AssociationKeys.OUTAGEEXCEPTION,exceptionList);
				}
			}
		}
	    catch (SLMMidTierException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		} catch (AttributeSetException ase) {
			ExceptionHandler.handle(ase);
		}

		// When the mid-tier call fails, l stays null, or a partly enriched list is returned.
		// Callers such as the constructor copy this list, so they must allow for a null here.
		return l;
	}

	/**
	 * Get the currently selected Outages instance.
	 * 
	 * @return Entity instance Outages
	 */
	protected Entity getSelectedOutages() {
		if (getSelectedRow() < 0) {
			return null;
		} else {
			return getOutagesAt(getSelectedRow());
		}
	}

	/**
	 * Get the currently selected row.
	 * 
	 * @return int currently selected row
	 */
	protected int getSelectedRow() {
		return _selectedRow;
	}

	/**
	 * Get Outages at row index.
	 * 
	 * @param row
	 *            index of Outages
	 * @return Entity instance of outages
	 */
	protected Entity getOutagesAt(int row) {
		return (Entity) _OutagesList.get(row);
	}

	/**
	 * Set size of visible portion of table.
	 * 
	 * @param width
	 *            int width of visible portion
	 * @param height
	 *            int height of visible portion
	 */
	public void setSize(int width, int height) {
		Dimension dim = new Dimension(width, height);
		_table.setPreferredScrollableViewportSize(dim);
	}

	/**
	 * Set width of visible portion of table.
	 * 
	 * @param width
	 *            int width of visible portion
	 */
	public void setWidth(int width) {
		Dimension dim = _table.getPreferredScrollableViewportSize();
		dim.setSize(width, dim.getHeight());
		_table.setPreferredScrollableViewportSize(dim);
	}

	/**
	 * Set currently selected row.
	 * 
	 * @param row
	 *            the row selected
	 */
	protected void setSelectedRow(int row) {
		_selectedRow = row;
	}

	/**
	 * Notify the data model that the contents have changed and rebuild table.
	 * The last row becomes the selected one.
	 */
	public void refresh() {

		_dataModel.setOutages(_OutagesList);

		int maxrows = _table.getRowCount();
		// When the table is empty, the selected row becomes -1, which getSelectedOutages() treats
		// as no selection.
		setSelectedRow(maxrows - 1);

		if (maxrows > 0) {
			// Selecting the last row fires SelectionListener, which records the row and updates
			// the actions before the model is told its data changed.
			_table.setRowSelectionInterval(maxrows - 1, maxrows - 1);
		}
		_dataModel.fireTableDataChanged();
		_table.revalidate();
		_table.repaint();
		updateActions();
	}

	/**
	 * NameAndVersionPanel.NameText.Changed was subscribed in the constructor but is not removed
	 * here. The table model's own SoftCommitted subscription is also left in place.
	 */
	public void close() {
		// unsubscribe
		EventHandler
			.removeListener(
				"Contract.Node.Changed",
				this);
		EventHandler
			.removeListener(
				"OutagePropertiesPane.SoftCommitted",
				this);
		EventHandler.removeListener("HierarchyPane.Node.Removed", this);
		EventHandler
			.removeListener(
				"OutagePropertiesPane.ContentsChanged",
				this);
	}

	/**
	 * When receiving a node change event, update the TreeNode associated with
	 * this instance.
	 * 
	 * @param eventName
	 *            String the event name
	 * @param eventData
	 *            Object[] the event data
	 */
	public void handleEvent(String eventName, Object[] eventData) {
		if ("Contract.Node.Changed".equals(eventName)) {

			// Event data must hold the contract entity at index 0 and its tree node at index 1.
			// Anything else is ignored.
			if (!(eventData[0] instanceof Entity)
				|| !(eventData[1] instanceof DefaultMutableTreeNode))
				return;

			_treeNode = (DefaultMutableTreeNode) eventData[1];

			_addAction.putValue("_treeNode", _treeNode);
			_propAction.putValue("_treeNode", _treeNode);

		} else if ("OutagePropertiesPane.SoftCommitted"
			.equals(eventName)) {
			if (!(eventData[0] instanceof Entity))
				return;

			// A soft-committed outage already in the list is only redisplayed; a new one is
			// appended, and refresh() then selects the last row.
			if (!(_OutagesList.contains(eventData[0]))) {
				_OutagesList.add(eventData[0]);
			}

			this.refresh();
		} else if ("HierarchyPane.Node.Removed"
			.equals(eventName)) {
			// Event data index 0 must be a List of node entities.
			List nodes = (List) eventData[0];
			for (int j = 0; j < nodes.size(); j++) {
				Entity node = (Entity) nodes.get(j);
				for (int i = 0; i < _OutagesList.size(); i++) {
					Entity outage = (Entity) _OutagesList.get(i);
					Entity owningNode = (Entity) outage.getAttribute(AssociationKeys.OWNINGNODE);
					// An outage is dropped only when both TYPE and ID of its owning node match a
					// removed node. Every outage in the list must carry an OWNINGNODE attribute
					// here, or this line throws.
					if (owningNode.getAttribute("TYPE").equals(
						node.getAttribute("TYPE"))) {
						if (owningNode.getAttribute("ID").equals(
							node.getAttribute("ID"))) {
							// Removing index i shifts later outages down one place, so stepping i
							// back makes the next pass look at the element that moved into slot i.
							// Without it, two adjacent outages of the same removed node would
							// leave the second one in the list.
							_OutagesList.remove(i);
							i--;
						}
					}
				}
			}
			refresh();
			return;
		} else if ("OutagePropertiesPane.ContentsChanged".equals(eventName)) {
			this.setOutagePropertiesPane(eventData[0]);
			_changed = true;
		}
	}

	private void setOutagePropertiesPane(Object obj) {
		if (obj instanceof OutagePropertiesPane) {
			_outagePropertiesPane = (OutagePropertiesPane) obj;
		}
	}

	/**
	 * Update action state and context before the action are executed.
	 */
	private void updateActions() {
		// The list and selection handed to the actions are the same live objects the pane edits,
		// not copies.
		List l = this.getOutages();
		Entity e = getSelectedOutages();
		int row = getSelectedRow();

		_addAction.putValue("_selectedObject", e);
		_addAction.putValue("_list", l);
		_addAction.putValue("_component", this);
		_addAction.putValue("_treeNode", _treeNode);

		// With no selection, remove and properties are disabled and their earlier context stays as
		// it was. Add always gets fresh context.
		if (e == null) {
			_removeButton.setEnabled(false);
			_propButton.setEnabled(false);
		} else {
			_removeButton.setEnabled(true);
			_propButton.setEnabled(true);
			_removeAction.putValue("_selectedObject", e);
			_removeAction.putValue("_list", l);
			_removeAction.putValue("_component", this);
			_propAction.putValue("_selectedObject", e);
			_propAction.putValue("_list", l);
			_propAction.putValue("_component", this);
			_propAction.putValue("_treeNode", _treeNode);
		}

	}

	/**
	 * Implementation of ActionProvider inner class for this component.
	 * 
	 * @return ActionProvider instance for this component
	 */
	public ActionProvider getActionProvider() {
		if (_actionProvider == null) {
			_actionProvider = new InternalActionProvider(this, this);
		}
		return _actionProvider;
	}

	public void saveAttributes() {
	}

	public void onApply() {

	}

	/**
	 * Clears the outages associated to the given node and, recursively, to all
	 * of its child nodes.
	 * 
	 * @param entity
	 * @throws SLMMidTierException
	 */
	public void clearOutages(Entity entity) throws SLMMidTierException {
		// The ESBO type is taken from the node's TYPE attribute, so the node must have a TYPE
		// value the factory accepts as a MeasurableNodeESBO.
		MeasurableNodeESBO mnEsbo =
			(MeasurableNodeESBO) ITMSESBO.factory((String) entity
				.getAttribute("TYPE"), _app.getEnvironment().getConnection());
		mnEsbo.clearOutages(entity);
		// Recursion follows CHILDREN to leaf nodes. A cycle in that association would never end.
		List children = mnEsbo.getAssociation(entity, "CHILDREN");
		for (int i = 0; i < children.size(); i++) {
			Entity e = (Entity) children.get(i); // child node
			clearOutages((Entity) children.get(i));
		}
	}

	/**
	 * Check if current OUTAGES list has changed by comparing the current list
	 * with the old as retrieved from the server.
	 * 
	 * @return boolean true means the current OUTAGES list has changed since the
	 *         initial retrieval
	 */
	public boolean contentsChanged() {
		
		// check if _changed attribute has been set
		if (_changed)
			return _changed;

		// then compare old outages to current outages.
		if (_OutagesList != null) {
			if (_oldOutagesList == null) {
				return true;
			} else if (_oldOutagesList.size() != _OutagesList.size()) {
				return true;
			} else {
				for (int i = 0; i < _OutagesList.size(); i++) {
					if (!_OutagesList.get(i).equals(_oldOutagesList.get(i))) {
						return true;
					}
				}
				return false;
			}
		} else {
			// No current list and no baseline is reported as changed. A baseline with no current
			// list is reported as unchanged.
			if (_oldOutagesList == null) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Save modified table data (i.e., the outages in the table).
	 */
	public void save() {
		// Clear outages associated with this node and add existing from table
		try {
			// Order matters: outages are first cleared from this contract and all its descendant
			// nodes, then each outage is saved, and only then re-associated with its owning node.
			// Re-associating before the clear would have the clear undo it.
			clearOutages(_en);
			_dataModel.save();
			if (_dataModel._saveFailed) {
				return;
			}
			ITMSESBO.factory("OUTAGE", _app.getEnvironment().getConnection());

			if (_OutagesList != null) {
				for (int i = 0; i < _OutagesList.size(); i++) {
					Entity outage = (Entity) _OutagesList.get(i);
					Entity owningNode = (Entity) outage.getAttribute(AssociationKeys.OWNINGNODE);
					MeasurableNodeESBO owningEsbo =
						(MeasurableNodeESBO) ITMSESBO.factory(
							(String) owningNode.getAttribute("TYPE"),
							_app.getEnvironment().getConnection());
					// A pending synch action stored on the owning node is registered once and then
					// cleared, so a second save does not register it again.
					if (owningNode.containsAttributeNamed("REGISTER_SYNCH_ACTION")) {
						owningEsbo.registerSynchAction(
							owningNode,
							(String) owningNode.getAttribute("REGISTER_SYNCH_ACTION"));
						owningNode.clearAttribute("REGISTER_SYNCH_ACTION");
					}
					List outageList = new ArrayList();
					outageList.add(outage);
					// Each outage is attached through its own owning node's ESBO, so the ESBO type
					// follows the node's TYPE attribute rather than the contract's.
					owningEsbo.setAssociation(owningNode, "OUTAGE", outageList);
				}

			}
		} catch (SLMMidTierException e) {
			ExceptionHandler.handle(_app, e);
			return;
		}
		// save the Outages list for undoing
		_oldOutagesList = new ArrayList(_OutagesList);
		_changed = false;
	}

	/**
	 * Inner class supplying the popup menu and double-click actions for the
	 * outages table, with the selected outage and the outages list as action
	 * context.
	 */
	static class InternalActionProvider extends AbstractActionProvider {
		OutagesPane _up;

		public InternalActionProvider(OutagesPane up, OutagesPane vup) {
			_up = null;
			_up = up;
		}

		/**
		 * al always starts out null, so the first lookup always runs. The ".Outages" list is
		 * preferred, and the ".General" list is used when the first one is missing or empty.
		 */
		protected ActionList getActionList(String prefix) {
			ActionList al = null;
			Entity Outages = _up.getSelectedOutages();
			String key = null;

			// get handle on the action map - this will be the source
			// to get actions or action lists from

			if (al == null || al.getActions() == null
				|| al.getActions().size() < 1) {
				key = prefix + ".Outages";
				al = _up._app.getActionMap().getActionList(key);
			}

			// no outages list found, fall back to the general list
			if (al == null || al.getActions() == null
				|| al.getActions().size() < 1) {
				key = prefix + ".General";
				al = _up._app.getActionMap().getActionList(key);
			}

			// set up action context
			setValueOnActions(al, "_selectedObject", Outages);
			setValueOnActions(al, "_list", _up.getOutages());
			setValueOnActions(al, "_component", _up);

			return al;
		}

		protected ActionList getPopupMenuActions() {
			return getActionList("PopupMenu");
		}

		/**
		 * A double-click reuses the properties button's action with the current selection, which
		 * may be null.
		 */
		public Action getDoubleClickAction() {
			Action a = null;
			Entity Outages = _up.getSelectedOutages();
			String key = "OutagesPanel.propertiesButton";
			a = _up._app.getActionMap().getAction(key);

			// set up action context
			if (a != null) {
				a.putValue("_selectedObject", Outages);
				a.putValue("_list", _up.getOutages());
				a.putValue("_component", _up);
			}

			return a;
		}
	}

	/**
	 * Inner class that listens to row selections and delegates processing to the
	 * outer class OutagesPane.
	 */
	public class SelectionListener implements ListSelectionListener {
		JTable _table;

		// It is necessary to keep the table since it is not possible
		// to determine the table from the event's source
		SelectionListener(JTable table) {
			// The event's source is the selection model, not the table, so the table has to be
			// kept here to restore a selection.
			_table = table;
		}

		public void valueChanged(ListSelectionEvent e) {
			if (e.getValueIsAdjusting()) {
				return;
			}
			ListSelectionModel lsm = (ListSelectionModel) e.getSource();

			int currow = OutagesPane.this.getSelectedRow();

			// A selection that was cleared is put back on the last known row, so the table keeps a
			// selected outage once one exists. At -1 nothing is restored.
			if (lsm.isSelectionEmpty()) {
				if (currow >= 0) {
					_table.setRowSelectionInterval(currow, currow);
				}
			} else {
				// Single-selection mode is set on the table, so the minimum index is the only
				// selected row.
				OutagesPane.this.setSelectedRow(lsm.getMinSelectionIndex());
			}

			OutagesPane.this.updateActions();
		}
};

/**
 * Table model holding the outages shown in the table.
 */

static class OutagesTableModel extends AbstractTableModel implements ListenerInterface {
	List _OutagesList;
	App _app;
	Icon _fileicon = null, _outagesicon = null;
	List _openedOutages = new ArrayList();
	boolean _saveFailed = false;

	private final OutagesPane outer;

		public OutagesTableModel(OutagesPane outer, List OutagesList, App app) {
			super();
			this.outer = outer;
			_OutagesList = null;
			_app = null;
			_OutagesList = OutagesList;
			_app = app;
			SLMIconMap iMap = (SLMIconMap) _app.getAppView().getIconMap();
			EventHandler
				.addListener(
					"OutagePropertiesPane.SoftCommitted",
					this);
		}

		public int getColumnCount() {
			// This must match the eleven TableColumns created in OutagesColumnModel. Each case
			// below maps to the column of the same index.
			return 11;
		}

		public int getRowCount() {
			if (_OutagesList == null) {
				return 0;
			}
			return _OutagesList.size();
		}

		public void setOutages(List OutagesList) {
			_OutagesList = OutagesList;
		}

		public void addOutage(Entity outage) {
			_OutagesList.add(outage);
		}

		/**
		 * Any failure while building a cell is logged and the cell renders empty instead of
		 * breaking the paint.
		 */
		public java.lang.Object getValueAt(int row, int col) {
			try {
				Entity outage = (Entity) _OutagesList.get(row);
				DateFormat dateFormat = DateFormatFactory.getDateFormat();
				DateFormat timeFormat = DateFormatFactory.getTimeFormat();
				Date date = null;
				ITMSESBO outageEsbo = null;

				switch (col) {
				case 0:
					return outage.getAttribute("ACTIVE");
				case 1:
					return outage.getAttribute("NAME");
				case 2:
					// The label key is built from the raw OUTAGETYPE value, for example
					// "OutageProperties.<type>.txt".
					return RB.getString(new StringBuffer()
							.append("OutageProperties.")
							.append(outage.getAttribute("OUTAGETYPE"))
							.append(".txt").toString());
				case 3:
					if (outage.containsAttributeNamed("OWNINGNODE")) {
						return ((Entity) outage
								.getAttribute("OWNINGNODE"))
								.getAttribute("NAME");
					} else {
						outageEsbo = ITMSESBO
								.factory("OUTAGE", _app.getEnvironment()
										.getConnection()); // reusable OUTAGE
															// ESBO
						List owningNodeList = outageEsbo.getAssociation(outage,
								"OWNINGNODE");
						if (owningNodeList.size() > 0) {
							return ((Entity) owningNodeList.get(0))
									.getAttribute("NAME");
						}
					}
					return "";
				case 4:
					return RB.getString(new StringBuffer()
							.append("OutagesPanel.")
							.append(outage.getAttribute("RECURRENCEPATTERN"))
							.append(".txt").toString());
				case 5:
					date = (Date) outage.getAttribute("BEGINDATE");
					if (date == null) {
						return "";
					} else {
						return dateFormat.format(date);
					}
				case 6:
					date = (Date) outage.getAttribute("BEGINTIME");
					if (date == null) {
						return "";
					} else {
						return timeFormat.format(date);
					}
				case 7:

					date = (Date) outage.getAttribute("ENDDATE");
					if (date == null) {
						return "";
					} else {
						return dateFormat.format(date);
					}
				case 8:
					date = (Date) outage.getAttribute("ENDTIME");
					if (date == null) {
						return "";
					} else {
						return timeFormat.format(date);
					}
				case 9:

					// TODO - Asking the back end for something - will be very
					// costly for speed.
					// Can we come up with another solution??
					if (_openedOutages.contains(outage)) {
						if (outage.containsAttributeNamed(AssociationKeys.OUTAGEEXCEPTION)) {
							List exceptionList = (List) outage
									.getAttribute(AssociationKeys.OUTAGEEXCEPTION);
							if (exceptionList.size() > 0) {
								return RB
										.getString("Common.Yes.txt");
							}
							return RB
									.getString("Common.No.txt");
						} else
							return RB
									.getString("Common.No.txt");
					} else {
						if (outageEsbo == null) {
							outageEsbo = ITMSESBO.factory("OUTAGE", _app
									.getEnvironment().getConnection());
						}
						List exceptionList = outageEsbo.getAssociation(outage,
								"OUTAGEEXCEPTION");
						if (exceptionList.size() > 0) {
							return RB
								.getString("Common.Yes.txt");
						} else {
							return RB
									.getString("Common.No.txt");
						}
					}
				case 10:
					return outage.getAttribute("REASON");
				default:
					return null;
				}
			} catch (Exception e) {
				LogHandler.log(LogHandler.ERROR, "", e);
				return null;
			}
		}

		public void handleEvent(String eventName, Object[] eventData) {
			if ("OutagePropertiesPane.SoftCommitted"
					.equals(eventName)) {
				// Outages are recorded by identity of the committed entity. A repeated commit adds
				// a duplicate entry, which contains() tolerates.
				_openedOutages.add(eventData[0]);
			}
		}

		public void save() {
			OutageESBO esbo = null;
			_saveFailed = false;
			try {
				esbo = (OutageESBO) ITMSESBO.factory("OUTAGE", _app
						.getEnvironment().getConnection());
				ITMSESBO outageExceptionEsbo = null, urlEsbo = null;
				outageExceptionEsbo = ITMSESBO.factory("OUTAGEEXCEPTION", _app
						.getEnvironment().getConnection());
				urlEsbo = ITMSESBO.factory("URL", _app.getEnvironment()
						.getConnection());
				for (int i = 0; i < _OutagesList.size(); i++) {
					Entity outages = (Entity) _OutagesList.get(i);
					// Each outage is force-saved before its exceptions are replaced, so the new
					// exceptions are associated with an outage that already exists.
					esbo.forceSave(outages);
					// Stored exceptions are always deleted. They are re-created only when the
					// outage carries the OUTAGEEXCEPTION attribute, so an outage never opened or
					// loaded without that attribute ends up with none.
					esbo.clearOutageExceptions(outages); // Delete associated
															// exception
															// entities
					if (outages.containsAttributeNamed(AssociationKeys.OUTAGEEXCEPTION)) {
						List outageExceptions = (List) outages.getAttribute(AssociationKeys.OUTAGEEXCEPTION);
						for (int j = 0; j < outageExceptions.size(); j++) {
							Entity outageException = (Entity) outageExceptions
									.get(j);
							outageExceptionEsbo.forceSave(outageException);
						}
						esbo
								.setAssociation(outages, "OUTAGEEXCEPTION",
										outageExceptions);
					}
					// URLs are cleared only when the outage carries the URL attribute, unlike
					// exceptions, which are always cleared.
					if (outages.containsAttributeNamed(AssociationKeys.URL)) {
						esbo.clearURLs(outages); // Delete associated URL
													// entities
						List urls = (List) outages
								.getAttribute(AssociationKeys.URL);
						for (int j = 0; j < urls.size(); j++) {
							Entity url = (Entity) urls.get(j);
							urlEsbo.forceSave(url);
						}
						esbo.setAssociation(outages, "URL", urls);
					}
				}
			} catch (SLMMidTierException e) {
				ExceptionHandler.handle(_app, e);
				_saveFailed = true;
			} catch (Exception ex) {
				LogHandler.log(LogHandler.ERROR, "", ex);
			}

		}
}
/**
 * Inner class to represent the column model required by a JTable.
 * Its constructor creates the columns in the correct order and size.
 */
static class OutagesColumnModel extends DefaultTableColumnModel {
	private final OutagesPane outer;

		public OutagesColumnModel(OutagesPane outer) {
			super();
			this.outer = outer;
			TableColumn col = null;
			IconTableCellRenderer iTableCellRenderer = new IconTableCellRenderer(
					outer);

			col = new TableColumn(0);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.active.txt"));
			col.setPreferredWidth(60);
			this.addColumn(col);
			col = new TableColumn(1);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.name.txt"));
			col.setPreferredWidth(130);
			this.addColumn(col);
			col = new TableColumn(2);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.type.txt"));
			col.setPreferredWidth(100);
			this.addColumn(col);
			col = new TableColumn(3);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.nodename.txt"));
			col.setPreferredWidth(150);
			this.addColumn(col);
			col = new TableColumn(4);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.pattern.txt"));
			col.setPreferredWidth(60);
			this.addColumn(col);
			col = new TableColumn(5);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.startdate.txt"));
			col.setPreferredWidth(100);
			this.addColumn(col);
			col = new TableColumn(6);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.starttime.txt"));
			col.setPreferredWidth(100);
			this.addColumn(col);
			col = new TableColumn(7);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.enddate.txt"));
			col.setPreferredWidth(100);
			this.addColumn(col);
			col = new TableColumn(8);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.endtime.txt"));
			col.setPreferredWidth(100);
			this.addColumn(col);
			col = new TableColumn(9);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.exception.txt"));
			col.setPreferredWidth(80);
			this.addColumn(col);
			col = new TableColumn(10);
			col.setHeaderValue(RB.getString(
					"OutagesPanel.reason.txt"));
			col.setPreferredWidth(200);
			this.addColumn(col);
		}
}

/**
 * Renderer for columns containing icons.
 */

static class IconTableCellRenderer extends DefaultTableCellRenderer {
	private final OutagesPane outer;

		IconTableCellRenderer(OutagesPane outer) {
			super();
			this.outer = outer;
		}

		/**
		 * Only ImageIcon values change the cell. For any other value the text is left as it was,
		 * not replaced.
		 */
		public void setValue(Object value) {
			if (value instanceof ImageIcon) {
				setIcon((Icon) value);
			}
		}
}

}
