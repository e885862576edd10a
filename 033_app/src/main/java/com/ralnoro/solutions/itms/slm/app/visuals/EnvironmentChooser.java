/*
 * Shows a modal dialog that lists the configured environments in a name/host table, lets the user
 * add, remove and edit them through shared application actions, and returns the selected one when
 * the dialog closes. The constructor keeps the configuration's environments in sorted order and
 * gives the table clones of them. After each change, refresh rebuilds those clones from the
 * configuration and reselects the previous row by ID. OK saves the configuration's environments,
 * while Cancel puts the kept originals back into the configuration and the table. Popup-menu and
 * double-click actions are built from the current selection by an internal action provider.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.Configuration;
import com.ralnoro.solutions.itms.slm.app.util.Environment;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTable;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.swing.visuals.util.Util;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.border.Border;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class EnvironmentChooser
extends JDialog
implements ActionListener
{
    /**
     * Self-reference, passed as the parent of the help display in actionPerformed.
     */
    private       EnvironmentChooser _ec           = null;
    private       Configuration      _config       = null;
    private       App                _app          = null;
    /**
     * Always null here, so the modal dialog is created with no owner frame.
     */
    private static JFrame            _parent       = null;
    private       EnvironmentTable   _envTable     = null;
    private       Object[]           _servers      = null;            // List of servers that we are currently
    // representing, in an array (used by the table).
    private       Object[]           _preexistingEnvironments = null; // preexisting environments list.

    /**
     * Kept as fields so setButtonStatus can enable and disable them as the number of environments
     * changes.
     */
    private JButton         _props          = null;
    private JButton         _remove         = null;
    private ActionProvider  _actionProvider = null;

    private static final Dimension BUTTON_SIZE = new Dimension(100, 25);



    public EnvironmentChooser(App app, Environment current)
    {
        super(_parent, true);
        _app    = app;
        _ec     = this;

        this.setSize(500, 200);
        this.setResizable(false);

        _config = app.getConfiguration();
        setTitle(RB.getString("EnvironmentChooser.title.txt"));

        // The TreeSet orders the environments by their natural ordering, which fixes the row
        // order. The originals are kept for Cancel, and the table gets clones, so the property
        // sheets work on separate objects from the kept originals.
        TreeSet set = new TreeSet(_config.getEnvironments().values());
        _preexistingEnvironments = set.toArray();
        _servers = new Object[_preexistingEnvironments.length];
        for (int i = 0; i < _preexistingEnvironments.length; i++) {
            Environment original = (Environment) _preexistingEnvironments[i];
            _servers[i] = original.clone();
        }
        
        // Layouts
        JPanel cp = new JPanel(); // Content Pane
        cp.setLayout(new BoxLayout(cp, BoxLayout.Y_AXIS));
        cp.setMinimumSize(new Dimension(500, 200));
        cp.setSize(500, 200);
        Container contentPane = getContentPane();
        contentPane.add(cp);

        JPanel box = new JPanel();    // dialog box
        AutoSizingGridLayout boxLayout = new AutoSizingGridLayout(0, 1, 30, 10);
        box.setLayout(boxLayout);
        Border outerBorder = BorderFactory.createEtchedBorder();
        Border innerBorder = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        box.setBorder(BorderFactory.createCompoundBorder(outerBorder, innerBorder));
        cp.add(box);

        // Server table
        _envTable = new EnvironmentTable(new EnvironmentTableModel(_servers));
        JScrollPane scrollPane = new JScrollPane(_envTable);
        scrollPane.setPreferredSize(new Dimension(500, 200));
        _envTable.setPreferredScrollableViewportSize(new Dimension(500, 200));
        _envTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _envTable.setRowSelectionAllowed(true);
        _envTable.grabFocus();
        // Selects the last row as a default when there is one, and the
        // selection from setSelectedEnvironment below replaces it whenever the current environment
        // is found.
        if (_preexistingEnvironments.length > 0) {
            _envTable.setRowSelectionInterval(_preexistingEnvironments.length-1, _preexistingEnvironments.length-1);
        }
        _envTable.getColumnModel().getColumn(0).setPreferredWidth(5);
        _envTable.setShowGrid(false);
        // The mouse handler gets the lazily created action provider, so popup and double-click
        // actions are resolved from this dialog's selection.
        EnvironmentTableMouseHandler mh = new EnvironmentTableMouseHandler(getActionProvider(), _envTable);
        _envTable.addMouseListener(mh);
        // If current is not null but its ID matches no row, row 0 is selected in place of the
        // default last row. A null current leaves the last row selected.
        setSelectedEnvironment(current);
        box.add(scrollPane);

        // Server buttons
        JPanel actionsPanel = new JPanel(false);
        actionsPanel.setLayout(new AutoSizingGridLayout(1, 0, 5, 5));

        // Each shared action is tagged with this dialog under _component, so whoever handles the
        // action can reach the chooser. The action provider later retags action objects taken from
        // the same action map.
        Action addAction = _app.getActionMap().getAction("AddEnvironment");
        addAction.putValue("_component", this);
        JButton add = new JButton(addAction);
        add.setPreferredSize(BUTTON_SIZE);
        actionsPanel.add(add);

        Action removeAction = _app.getActionMap().getAction("RemoveEnvironment");
        removeAction.putValue("_component", this);
        _remove = new JButton(removeAction);
        _remove.setPreferredSize(BUTTON_SIZE);
        actionsPanel.add(_remove);

        Action propsAction = _app.getActionMap().getAction("OpenEnvironment");
        propsAction.putValue("_component", this);
        _props = new JButton(propsAction);
        _props.setPreferredSize(BUTTON_SIZE);
        actionsPanel.add(_props);
        box.add(actionsPanel);


        // OK, Cancel and Help
        JPanel buttonPanel = new JPanel(false);
        AutoSizingGridLayout gridLayout = new AutoSizingGridLayout(1, 3, 5, 5);
        gridLayout.setGridGravity(2);
        buttonPanel.setLayout(gridLayout);

        Dimension size = new Dimension(75, 25);
        JButton OK = new JButton(RB.getString("Common.OK.txt"));
        OK.setPreferredSize(size);
        OK.setActionCommand("OK");
        OK.addActionListener(this);

        JButton cancel = new JButton(RB.getString("Common.Cancel.txt"));
        cancel.setPreferredSize(size);
        cancel.setActionCommand("cancel");
        cancel.addActionListener(this);

        String item = RB.getString("Common.Help.txt");
        JButton help = Mnemonics.createMnemonicButtonLabel(new JButton(), item);
        help.setPreferredSize(size);
        help.setActionCommand("help");
        help.addActionListener(this);

        buttonPanel.add(OK);
        buttonPanel.add(cancel);
        buttonPanel.add(help);
        cp.add(Box.createRigidArea(new Dimension(0, 10)));                       // vertical padding
        cp.add(buttonPanel);
        cp.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));


        // Sets the Properties and Remove buttons according to how many environments were loaded.
        setButtonStatus();

        // With closing from the window frame disabled, only OK and Cancel hide the dialog and
        // release the modal wait in showDialog.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

    }


    /**
     * Builds a new environment for the current configuration and registers it only if the property
     * sheet returns true. Otherwise the new object is dropped.
     */
    public void performAddEnvironment() {
        Configuration c = _app.getConfiguration();
        Environment   e = new Environment(c);

        // Run up the Props dialog
        if (displayPropSheet(e)) {
            c.newEnvironment(e);
            refresh();
        }
    }
    /**
     * Removes the selected environment's entry from the configuration's map by its ID, then
     * refresh rebuilds the table. The Remove button is enabled only with two or more rows.
     */
    public void performRemoveEnvironment() {
        Configuration c = _app.getConfiguration();

        c.getEnvironments().remove(getSelectedEnvironment().getID());
        refresh();
    }

    /**
     * Edits the selected row's clone in the property sheet. If the sheet returns true, the clone
     * is handed back to the configuration through newEnvironment before the table is rebuilt.
     */
    public void performOpenEnvironment() {
        Configuration c   = _app.getConfiguration();
        Environment   e   = getSelectedEnvironment();

        // lets run up the props sheet now
        if (displayPropSheet(e)) {
            c.newEnvironment(e);
            refresh();
        }
    }

    /**
     * Created on first request and reused afterwards, so the mouse handler and any later caller
     * share one provider.
     */
    public ActionProvider getActionProvider()
    {
        if (_actionProvider == null) {
            _actionProvider = new InternalActionProvider(this);
        }

        return _actionProvider;
    }

    /**
     * Because the dialog is modal, setVisible blocks until OK or Cancel hides it. The return value
     * is then read from the table, which after Cancel shows the restored originals.
     */
    public Environment showDialog()
    {
        Util.center(this);
        pack();
        setVisible(true);

        return getSelectedEnvironment();
    }

    /**
     * Needs to handle the fact that we cloned the hash elements in the array we passed the table.
     */
    private void setSelectedEnvironment(Environment e) {
        // Matching is by ID rather than identity because the rows hold clones. A null environment
        // or an empty list leaves the selection alone, and an unmatched ID falls back to the first
        // row.
        if ((e != null) && (_servers != null) && (_servers.length > 0)) {
            for (int i = 0; (i < _servers.length); i++) {
                if (e.getID().equals(((Environment) _servers[i]).getID())) {
                    _envTable.setRowSelectionInterval(i, i);
                    _envTable.repaint();
                    return;
                }
            }
            _envTable.setRowSelectionInterval(0, 0); // fallback strategy
            _envTable.repaint();
        }

    }


    /**
     * The previous selection is read before _servers is replaced, so it comes from the old array,
     * and its ID is then looked up in the new one. Example: with rows A, B, C and B selected,
     * removing B leaves A and C with no match, so row 0 (A) is selected.
     */
    public void refresh() {
        Environment previous = getSelectedEnvironment();

        // refresh the server array
        TreeSet set = new TreeSet(_config.getEnvironments().values());
        _servers = set.toArray();
        for (int i = 0; i < _servers.length; i++) {
            _servers[i] = ((Environment) _servers[i]).clone();
        }

        setButtonStatus();

        // change model contents
        EnvironmentTableModel model = (EnvironmentTableModel) _envTable.getModel();
        // The model copies name and host out of the new array, and it must hold the refreshed rows
        // before setSelectedEnvironment selects by ID.
        model.setContents(_servers);

        setSelectedEnvironment(previous);

        // force change of table display
        _envTable.revalidate();
        super.repaint();
    }

    /**
     * Properties needs at least one row and Remove needs at least two. Example: two rows enable
     * both buttons, one row enables only Properties, and no rows disable both.
     */
    public void setButtonStatus() {
        if (_servers.length == 0) {
            _props.setEnabled(false);
        } else {
            _props.setEnabled(true);
        }

        if (_servers.length <= 1) {
            _remove.setEnabled(false);
        } else {
            _remove.setEnabled(true);
        }
    }



    public void actionPerformed(ActionEvent e)
    {
        // OK keeps whatever changes were made to the configuration's environments and saves them.
        if ("OK".equals(e.getActionCommand())) {
            _config.saveEnvironments();
            setVisible(false);
        }
        else if ("cancel".equals(e.getActionCommand())) {
            // restore original hash for the configuration ....
            HashMap oldEnvs = new HashMap(_preexistingEnvironments.length);
            // Rebuilds an ID-keyed map from the originals captured at construction and hands that
            // map to the configuration in place of the current one.
            for (int i = 0; i < _preexistingEnvironments.length; i++) {
                Environment oldE = (Environment) _preexistingEnvironments[i];
                oldEnvs.put(oldE.getID(), oldE);
            }

            _config.setEnvironments(oldEnvs);
            // The selection is read before _servers switches to the originals, then matched by ID,
            // so the same environment stays selected if it existed when the dialog opened.
            Environment previous = getSelectedEnvironment();
            _servers = _preexistingEnvironments;
            ((EnvironmentTableModel) _envTable.getModel()).setContents(_servers);
            setSelectedEnvironment(previous);
            setVisible(false);
            return;
        }
        else if ("help".equals(e.getActionCommand())) {
            // Help is shown over this dialog under the environment_list_dialog topic.
            com.ralnoro.solutions.itms.slm.app.visuals.util.Util.
            displayHelp(_app, _ec, "environment_list_dialog");
        }
    }

    /**
     * Returns the selected <code>Environment</code> server.
     */
    protected Environment getSelectedEnvironment() {
        int selectedRow = _envTable.getSelectedRow();
        // Null is returned only when there are no rows. Otherwise a row is always returned, after
        // the selection is reset if needed.
        if (_servers == null || _servers.length == 0) {
            return null;
        }
        else {
            // A selection past the end, possible after rows were removed, is reset to row 0, as is
            // a missing selection of -1.
            if (selectedRow < 0 || _servers.length <= selectedRow) {
                selectedRow = 0;
                _envTable.setRowSelectionInterval(selectedRow, selectedRow);
                _envTable.repaint();
            }

            // The returned object is the table's clone from _servers, not the configuration's own
            // entry.
            Environment _selectedEnv = (Environment) _servers[selectedRow];

             return _selectedEnv;
        }
            
    }


    private boolean displayPropSheet(Environment obj) {
        EnvironmentPropertiesPane panelInterface =
        new EnvironmentPropertiesPane(_app, obj);

        // The button flags combine to 11 (1, 2 and 8) and are passed with location 4 to the shared
        // Dialog class, which interprets them.
        int buttons = 1;
        buttons |= 2;
        buttons |= 8;
        int buttonLocation = 4;

        Dialog dlg = new Dialog(null,
                                panelInterface,
                                true, buttons, buttonLocation,
                                _app);
        Util.center(dlg);

        // The boolean from showDialog decides whether the callers commit the environment to the
        // configuration.
        return com.ralnoro.solutions.app.visuals.util.Util.showDialog(this, dlg);
    }



     ///////////////////////////////////////////////
     // Private support classes
     ///////////////////////////////////////////////


    private class EnvironmentTableModel extends DefaultTableModel
    {
        private Object[][] _contents; // name and host of each environment
        /**
         * Row count reported by getRowCount, set together with _contents in setContents.
         */
        private int        _length;
        String[] _colName;
        /**
         * Creates a table model holding the given environments.
         */
        public EnvironmentTableModel(Object[] array)
        {
            _contents    = null;
            _length      = 0;
            _colName     = null;
            this.setContents(array);
            _colName = new String[2];

            _colName[0] = RB.getString("EnvironmentChooser.name.txt");
            _colName[1] = RB.getString("EnvironmentChooser.host.txt");

        }

        /**
         * Set new table values.
         */
        public void setContents(Object[] array) {
            // Each call replaces the whole grid, taking only the name and host attributes. An
            // empty array gives zero rows.
            _length = array.length;
            _contents = new Object[_length][2];

            for (int i = 0; i < _length; i++) {
                Environment en = (Environment) array[i];
                _contents[i][0] = (String) en.getAttribute("name");
                _contents[i][1] = (String) en.getAttribute("host");
            }
        }

        /**
         * Returns this table's column names.
         */
        public String getColumnName (int col) {
            // Column 0 holds the name and column 1 the host, matching the order setContents fills.
            return _colName[col];
        }

        /**
         * Returns the value in the specified table cell.
         */
        public Object getValueAt (int row, int col) {
            try {
                // Out-of-range indices return null instead of throwing, as when the view asks for
                // a cell before any rows exist.
                return _contents[row][col];
            } catch (ArrayIndexOutOfBoundsException e) {
                return null;  // tried to return from an empty table -- colums but no rows
            }
        }

        /**
         * Returns the number of rows in this table.
         *
         * @return int the number of rows in the table.
         */
        public int getRowCount() {
            return _length;
        }

        public int getColumnCount() {
            return 2;
        }

        /**
         * Returns false to indicate that cells of this
         * table model are not editable.
         * @param rowIndex the data row number of the cell.
         * @param columnIndex the data column number of the cell.
         */
        public boolean isCellEditable(int rowIndex, int columnIndex)
        {
            return false;
        }

    }

    /**
     * Custom JTable component.
     * This JTable reports its selected row whenever the model changes.
     */
    private class EnvironmentTable extends AbstractTable
    {

        /**
         * Constructs EnvironmentTable.
         */
        public EnvironmentTable(TableModel dm) {
            super(dm);
        }


        /**
         * Fires a SELECTED_ROW property change after the table has changed.
         *
         * @param e - the change event of the table model.
         */
        public void tableChanged(TableModelEvent e)
        {
            super.tableChanged(e);
            // After the base class updates the view, fires SELECTED_ROW with the currently
            // selected row as both the old and the new value.
            firePropertyChange("SELECTED_ROW", getSelectedRow(), getSelectedRow());
        }

    }

    // EnvironmentTable defaultMouseHandler
    class EnvironmentTableMouseHandler extends ActionProviderMouseHandler
    {
        JTable _table;

        public EnvironmentTableMouseHandler( ActionProvider ap, JTable table )
        {
            super( ap );
            _table = table;
        }

        protected void onShowPopupMenu(MouseEvent event) {
            // Selects the row under the pointer before the popup is built, so the provider's
            // actions pick up that row through getSelectedEnvironment. A click below the last row
            // gives -1 and keeps the existing selection.
            int row = _table.rowAtPoint( event.getPoint() );
            //
            // Set the new selection
            //
            if ( row >= 0 )
                _table.setRowSelectionInterval( row, row );

            // Call the real popup menu handler
            super.onShowPopupMenu( event );
        }

    }

    class InternalActionProvider extends AbstractActionProvider {

        /**
         * Its own reference to the chooser, separate from the outer _ec. getActionList reads the
         * selection through it.
         */
        EnvironmentChooser _ec = null;

        public InternalActionProvider( EnvironmentChooser ec ) {
            this._ec = ec;
        }

        protected ActionList getActionList(String prefix) {
            Entity env = null; // default to null
            ActionList   actions = null;
            env = _ec.getSelectedEnvironment();

            // Builds the action list key from the prefix. Example: PopupMenu gives
            // PopupMenu.Environment.
            String key = (new StringBuffer()).append(prefix).append(".Environment").toString();
            // Lookup failures are logged and leave the list null, so no popup actions are
            // returned.
            try {
                actions = _app.getActionMap().getActionList(key);
            }
            catch(Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }

            // Every action in the list gets the selected environment and this chooser, so each
            // action sees the row that was right-clicked.
            if (actions != null) {
                setValueOnActions(actions, "_selectedObject", env);
                setValueOnActions(actions, "_component", EnvironmentChooser.this);
            }

            return actions;
        }

        protected ActionList getPopupMenuActions() {
            return getActionList("PopupMenu");
        }

        /**
         * Double-click uses the OpenEnvironment action, tagged the same way as the popup actions.
         * If the action map returns no such action, null is returned.
         */
        public Action getDoubleClickAction() {
            Action action = null;
            Entity env = null; // default to null
            env = EnvironmentChooser.this.getSelectedEnvironment();
            String key = "OpenEnvironment";

            action = _app.getActionMap().getAction(key);
            if (action != null) {
                action.putValue("_component", EnvironmentChooser.this);
                action.putValue("_selectedObject", env);
            }

            return action;
        }
    }

}
