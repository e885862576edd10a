package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.ActionProvider;
import com.ralnoro.solutions.app.visuals.util.AbstractActionProvider;
import com.ralnoro.solutions.app.visuals.util.ActionProviderMouseHandler;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.DateFormatFactory;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.NamedObjectESBO;
import com.ralnoro.solutions.itms.slm.esbo.URLESBO;
import com.ralnoro.swing.util.Action;
import com.ralnoro.swing.util.ActionList;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.text.DateFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * A visual component that lists URL associated with the ESBO.
 *
 */

public class URLPanel extends JPanel {
    protected App _app = null;
    protected Entity _en = null;
    private JTable _table = null;
    private JScrollPane _scrollpane = null;

    private Icon _httpIcon = null;
    private Icon _fileIcon = null;
    private ActionProvider _actionProvider = null;

    private int _selectedRow = 0;

    /**
     * a List of entity.
     */
    protected List _URLList = null;

    /**
     * a List of entity.
     */
    private List _oldURLList = null;
    private URLTableModel _dataModel = null;
    private URLColumnModel _columnModel = null;

    // private members to hold the components.
    protected Action _addAction = null;
    protected Action _removeAction = null;
    protected JButton _removeButton = null;

    protected Action _propAction = null;
    protected JButton _propButton = null;

    protected Action _launchAction = null;
    protected JButton _launchButton = null;
    private static final Dimension BUTTON_SIZE = new Dimension(130, 25);

    /**
     * Constructor.
     * @param app an instance of App.
     * @param en an instance of Entity.
     */
    public URLPanel(App app, Entity en) {
        // Is double buffering really neede here?
        super(false);

        _app = app;
        _en = en;

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Create the model and the list and set it in a new JTable.
        _URLList = getURLs();
        // The snapshot is a new list holding the same entity objects, so later edits to a URL
        // entity show up only through its "_changed" attribute, never through a difference between
        // the two lists.
        _oldURLList = (_URLList == null) ? new ArrayList() : new ArrayList(_URLList);
        // A row of -1 means nothing is selected; getSelectedURL then returns null and
        // updateActions disables the remove, properties and launch buttons.
        setSelectedRow(-1);

        _dataModel = new URLTableModel(_URLList, _app);

        _columnModel = new URLColumnModel();

        _table = new JTable(_dataModel, _columnModel);

        JTableMouseHandler mh = new JTableMouseHandler(getActionProvider(), _table);
        _table.addMouseListener(mh);

        SelectionListener listener = new SelectionListener(_table);
        _table.getSelectionModel().addListSelectionListener(listener);

        _table.setRowHeight(20);
        _table.setShowGrid(false);
        _table.setRowSelectionAllowed(true);
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);

        _scrollpane = new JScrollPane(_table);
        _scrollpane.setBorder(BorderFactory.createLoweredBevelBorder());
        _scrollpane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
        _scrollpane.setPreferredSize(new Dimension(550, 200));
        _scrollpane.setAlignmentX(LEFT_ALIGNMENT);


        String tableL = RB.getString("URLPanel.label.txt");
        JLabel tableLabel = Mnemonics.createLabelFor(_scrollpane, tableL);
        tableLabel.setAlignmentX(LEFT_ALIGNMENT);
        add(tableLabel);
        add(Box.createRigidArea(new Dimension(0, 5)));
        add(_scrollpane);
        add(Box.createRigidArea(new Dimension(0, 5)));
        add(getButtons());
    }

    /**
     * Get the panel containing the buttons associated to manipulate the table.
     * @return JPanel the JPanel containing the JButton components.
     */
    protected JPanel getButtons() {
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new AutoSizingGridLayout(1, 4, 5, 5));
        buttonPanel.setAlignmentX(LEFT_ALIGNMENT);

        String actionKey = "URLPanel.addButton";
        _addAction = _app.getActionMap().getAction(actionKey);
        String addL = RB.getString("URLPanel.addButton.txt");
        JButton addButton = Mnemonics.createMnemonicButtonLabel(new JButton(_addAction), addL);

        actionKey = "URLPanel.removeButton";
        _removeAction = _app.getActionMap().getAction(actionKey);
        String removeL = RB.getString("URLPanel.removeButton.txt");
        _removeButton = Mnemonics.createMnemonicButtonLabel(new JButton(_removeAction), removeL);

        actionKey = "URLPanel.launchButton";
        _launchAction = _app.getActionMap().getAction(actionKey);
        String launchL = RB.getString("URLPanel.launchButton.txt");
        _launchButton = Mnemonics.createMnemonicButtonLabel(new JButton(_launchAction), launchL);

        actionKey = "URLPanel.propertiesButton";
        _propAction = _app.getActionMap().getAction(actionKey);
        String propL = RB.getString("URLPanel.propButton.txt");
        _propButton = Mnemonics.createMnemonicButtonLabel(new JButton(_propAction), propL);

         // make each button the correct dimension.
        setButtonSize(addButton);
        setButtonSize(_removeButton);
        setButtonSize(_launchButton);
        setButtonSize(_propButton);

        buttonPanel.add(addButton);
        buttonPanel.add(_removeButton);
        buttonPanel.add(_launchButton);
        buttonPanel.add(_propButton);

        updateActions();

        return buttonPanel;
    }

    /**
     * Set the size of the JButton components so that they all look the same.
     * @param button (JButton) the button to set the size for.
     */
    protected void setButtonSize(JButton button) {
        button.setPreferredSize(BUTTON_SIZE);
    }

    /**
     * Get a List of all of the URLs for this report.
     * @return List the list of entity objects.
     */
    protected List getURLs() {
        // The list is fetched only once, while _URLList is still null during construction. Every
        // later call returns that same list object, so the actions receive the live list the table
        // shows and any change they make to it is what save writes back.
        if (_URLList != null) {
            return _URLList;
        }

        Connection _conn = _app.getEnvironment().getConnection();
        ITMSESBO _esbo = null;
        List l = null;

        // Based on the object type, create different esbo class
        try {
            // The ESBO class is chosen from the entity's TYPE attribute. If the factory or the
            // association call throws, the error is logged and null is returned.
            _esbo = ITMSESBO.factory((String) _en.getAttribute("TYPE"), _conn);
            l = _esbo.getAssociation(_en, "URL");
        } catch (SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }

        return l;
    }

    /**
     * Get the selected URL.
     * @return Entity the selected URL entity.
     */
    protected Entity getSelectedURL() {
        // Any negative row, including the -1 set at construction and by refresh on an empty table,
        // means no selection.
        if (getSelectedRow() < 0) {
            return null;
        }

        return getURLAt(getSelectedRow());
    }

    /**
     * Get the curently selected row.
     * @return int the row number [0-n]
     */
    protected int getSelectedRow() {
        return _selectedRow;
    }

    /**
     * Get the URL Object at the specified row.
     * @param row The row number
     * @return Entity the URL object for the specified row.
     */
    protected Entity getURLAt(int row) {
        // Negative rows give null. A row past the end of the list is not checked and reaches
        // List.get.
        if (row >= 0) {
            return (Entity) _URLList.get(row);
        }

        return null;
    }

    /**
     * Set the current size of the table control.
     * @param width  The width component.
     * @param height The height component.
     */
    @Override
    public void setSize(int width, int height) {
        Dimension dim = new Dimension(width, height);
        // This does not resize the panel. It only sets the preferred viewport size of the table,
        // which the scroll pane uses when laying out.
        _table.setPreferredScrollableViewportSize(dim);
    }

    /**
     * Set the width.
     * @param width the new with to set.
     */
    public void setWidth(int width) {
        Dimension dim = _table.getPreferredScrollableViewportSize();
        // The current preferred height is kept and only the width changes.
        dim.setSize(width, dim.getHeight());
        _table.setPreferredScrollableViewportSize(dim);
    }

    /**
     * Set the current selected row.
     * @param row The row number [0-N].
     */
    protected void setSelectedRow(int row) {
        _selectedRow = row;
    }

    /**
     * Refresh the contents of the table based on the model contents.
     */
    public void refresh() {
        // Reset the model list based on the current object.
        _dataModel.setURLs(_URLList);
        // The row count comes from the table after the model has been handed the list, so an empty
        // or null list gives 0. In that case the selected row becomes -1 and no selection interval
        // is set.
        int maxrows = _table.getRowCount();

        // Select the last one in the list as the selected one.
        setSelectedRow(maxrows - 1);
        if (maxrows > 0) {
            _table.setRowSelectionInterval(maxrows - 1, maxrows - 1);
        }

        // The model is told the data changed only after the selection has been set. The revalidate
        // and repaint then show the new rows.
        _dataModel.fireTableDataChanged();
        _table.revalidate();
        _table.repaint();
        updateActions();
    }

    /**
     * update/enable/disable the buttons based on actions from internal table.
     */
    protected void updateActions() {
        // The add action is handed the list, selection and panel every time, even when nothing is
        // selected. The other three actions are updated only when a URL is selected; when none is,
        // they keep the values from the last selection but their buttons are disabled.
        List l = getURLs();
        Entity e = getSelectedURL();
        // The return value is ignored.
        getSelectedRow();

        _addAction.putValue("_selectedObject", e);
        _addAction.putValue("_list", l);
        _addAction.putValue("_component", this);

        if (e == null) {
            _removeButton.setEnabled(false);
            _propButton.setEnabled(false);
            _launchButton.setEnabled(false);
        } else {
            _removeButton.setEnabled(true);
            _propButton.setEnabled(true);
            _launchButton.setEnabled(true);

            _removeAction.putValue("_selectedObject", e);
            _removeAction.putValue("_list", l);
            _removeAction.putValue("_component", this);

            _propAction.putValue("_selectedObject", e);
            _propAction.putValue("_list", l);
            _propAction.putValue("_component", this);


            _launchAction.putValue("_selectedObject", e);
            _launchAction.putValue("_list", l);
            _launchAction.putValue("_component", this);
        }
    }

    /**
     * Get the Action provider for mouse actions.
     * @return ActionProvider the action provider created.
     */
    public ActionProvider getActionProvider() {
        if (_actionProvider == null) {
            _actionProvider = new InternalActionProvider(this);
        }

        return _actionProvider;
    }

    /**
     * Empty call.
     */
    public void saveAttributes() {
        // this table sets attibutes directly.
    }

    /**
     * Save the current state of the model.
     */
    public void save() {
        try {
            _dataModel.save();
            // Now sync the online with the same order in the JTable order.
            NamedObjectESBO esbo = (NamedObjectESBO) ITMSESBO.factory((String) _en.getAttribute("TYPE"),
                                                                         _app.getEnvironment().getConnection());

            // All stored URLs are cleared before the current list is written back, so the stored
            // order follows the table order. An empty or null list leaves the entity with no URLs.
            esbo.clearURLs(_en);

            // The individual URL entities have already been saved by the model at this point. This
            // call stores only their association with the owning entity.
            if ((_URLList != null) && (_URLList.size() > 0)) {
                esbo.setAssociation(_en, "URL", _URLList);
            }
        } catch (SLMMidTierException mte) {
            LogHandler.log(LogHandler.ERROR, "", mte);
            return;
        } catch (Exception e) {
            LogHandler.log(LogHandler.ERROR, "", e);
            return;
        }

        // The snapshot and the "_changed" flags are reset only when the save above completed,
        // so contentsChanged reports false until the next edit.
        _oldURLList.clear();
        for (int i = 0; i < _URLList.size(); i++) {
            _oldURLList.add(_URLList.get(i));
            // Now make sure that the local object reflects the saved values.
            Entity thisURL = (Entity) _URLList.get(i);
            // Only entities that already carry "_changed" are reset to "N". Entities without the
            // attribute are left untouched.
            if (thisURL.containsAttributeNamed("_changed")) { // NOI18N
                try{
                   thisURL.setAttribute("_changed", "N"); // NOI18N
                }catch(AttributeSetException e1) {
                    LogHandler.log(LogHandler.ERROR, "", e1);
                }
            }
        }
    }

    /**
     * Test if the contents have changed.
     * @return boolean if the contents has changed.
     */
    public boolean contentsChanged() {
        boolean changed = false;
        // Rules: if the old list is missing or empty, the contents count as changed only when the
        // current list has at least one entry. Otherwise any size difference, any element that is
        // not equal at the same position, or any element whose "_changed" is "Y" counts as a
        // change. A reordering therefore counts as a change.
        if ((_oldURLList == null) || (_oldURLList.size() == 0)) {
            if ((_URLList != null) && (_URLList.size() != 0)) {
                changed = true;
            }
        } else {
            // compare the 2 Lists.
            if (_URLList.size() != _oldURLList.size()) {
                changed = true;
            } else {
                for (int i = 0; i < _URLList.size(); i++) {
                    if (!_URLList.get(i).equals(_oldURLList.get(i))) {
                        changed = true;

                        break;
                    } else {
                        Entity thisURL = (Entity) _URLList.get(i);
                        if (thisURL.containsAttributeNamed("_changed")) { // NOI18N
                            if (thisURL.getAttribute("_changed").equals("Y")) {
                                changed = true;

                                break;
                            }

                        }
                    }
                }
            }
        }

        return changed;
    }

    /**
     * Provides the actions for mouse clicks on the table.
     */
    static class InternalActionProvider extends AbstractActionProvider {
        URLPanel _up;

        /**
         * Create an instance of the action provider..
         * @param up URLPanel the parent component.
         */
        public InternalActionProvider(URLPanel up) {
            _up = up;
        }

        /**
         * Get the list of actions for the current context, either a PopupMenu item
         * or a DoubleClick action.
         * @param prefix the key description prefix.
         * @return ActionList the list of actions.
         */
        protected ActionList getActionList(String prefix) {
            ActionList al = null;
            Entity URL = _up.getSelectedURL();
            String key = null;

            // al is always null here, so this lookup always runs. The ".URL" list for the prefix
            // is tried first; a failure is logged and the code falls back to ".General".
            if ((al == null) || (al.getActions() == null) || (al.getActions().size() < 1)) {
                key = prefix + ".URL"; // NOI18N!
                try {
                    al = _up._app.getActionMap().getActionList(key);
                } catch (Exception e) {
                    LogHandler.log(LogHandler.ERROR, "", e);
                }
            }

            // The ".General" lookup is not guarded, so an exception thrown there reaches the
            // caller.
            if ((al == null) || (al.getActions() == null) || (al.getActions().size() < 1)) {
                key = prefix + ".General"; // NOI18N!
                al = _up._app.getActionMap().getActionList(key);
            }

            // Every action in the chosen list gets the current selection, the live URL list and
            // this panel, the same three values that updateActions hands to the buttons.
            setValueOnActions(al, "_selectedObject", URL);
            setValueOnActions(al, "_list", _up.getURLs());
            setValueOnActions(al, "_component", _up);

            return al;
        }

        /**
         * Get the PopupMenu item action to be run.
         * @return ActionList the list of actions to be run.
         */
        protected ActionList getPopupMenuActions() {
            return (getActionList("PopupMenu")); // NOI18N!
        }

        /**
         * see if a double click action needs to be run.
         * @return the action to run if needed.
         */
        public Action getDoubleClickAction() {
            Action action = null;
            Entity URL = _up.getSelectedURL();
            String prefix = "DoubleClick";
            // The key is "DoubleClick.Default". Only the selected URL is put on that action, not
            // the list or the panel.
            String key = prefix + "." + "Default"; // NOI18N!;

            action = _up._app.getActionMap().getAction(key);
            if (action != null) {
                action.putValue("_selectedObject", URL); // NOI18N!
            }

            return action;
        }
    }

    /**
     * Provide some support to hookup mouse action providers.
     */
    static class JTableMouseHandler extends ActionProviderMouseHandler {
        JTable _table;

        /**
         * Constuctor.
         * @param ap action provider to attach
         * @param table associated JTabel
         */
        public JTableMouseHandler(ActionProvider ap, JTable table) {
            super(ap);
            _table = table;
        }

        protected void onShowPopupMenu(MouseEvent event) {
            int row = _table.rowAtPoint(event.getPoint());
            // The row under the pointer is selected before the popup is built, so getActionList
            // sees that row as the selected URL. A click below the last row makes rowAtPoint
            // return -1, and then the current selection is left as it is.
            if (row >= 0) {
                _table.setRowSelectionInterval(row, row);
            }
            super.onShowPopupMenu(event);
        }
    }

    /**
     * Listener to process selection actions.
     */
    public class SelectionListener implements ListSelectionListener {
        JTable _table;

        /**
         *
         * Constructor
         * @param table JTable table we listed to.
         */
        SelectionListener(JTable table) {
            _table = table;
        }

        /**
         * called when events happen.
         * @param e ListSelectionEvent the event
         */
        public void valueChanged(ListSelectionEvent e) {
            // Intermediate events during a drag are skipped; only the final selection is handled.
            if (e.getValueIsAdjusting()) {
                return;
            }

            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            int currow = getSelectedRow();

            // When the selection is cleared while a row was selected, that row is selected again,
            // so once a row has been chosen the table keeps one row selected. Re-selecting fires
            // this listener a second time, which then takes the non-empty branch.
            if (lsm.isSelectionEmpty()) {
                if (currow >= 0) {
                    _table.setRowSelectionInterval(currow, currow);
                }
            } else {
                // Single selection mode makes the minimum index the only selected row.
                setSelectedRow(lsm.getMinSelectionIndex());
            }

            updateActions();
        }
    }

    /**
     * The model for the URLS Table. It handles all of the handling that
     * needs to be done with the table for the URL objects.
     */
    static class URLTableModel extends AbstractTableModel {
        List _URLList;
        App _app;
        Icon _fileicon;
        Icon _urlicon;

        /**
         * Constructor.
         * @param URLList List.
         * @param app App the app window.
         */
        public URLTableModel(List URLList, App app) {
            _URLList = null;
            _app = null;
            _fileicon = null;
            _urlicon = null;

            _URLList = URLList;
            _app = app;

            // Get the icons for the URLs.
            SLMIconMap iMap = (SLMIconMap) _app.getAppView().getIconMap();

            _fileicon = (ImageIcon) iMap.getIcon("URLPanel.file.icon.image"); // NOI18N
            _urlicon = (ImageIcon) iMap.getIcon("URLPanel.url.icon.image"); // NOI18N
        }

        /**
         * Get the number of columns.
         * @return int the number of columns.
         */
        public int getColumnCount() {
            // The six columns must match the cases in getValueAt and the six columns built by
            // URLColumnModel.
            return 6;
        }

        /**
         * get the row count.
         * @return int the number of rows.
         */
        public int getRowCount() {
            if (_URLList == null) {
                return 0;
            }

            return _URLList.size();
        }

        /**
         * Get the Class instance based on the column number.
         * @param columnIndex (int) the column to get the Class object or.
         * @return Class the class instance for this column.
         */
        public Class getColumnClass(int columnIndex) {
            // Depends on the column number.
            Class cl = null;
            // The class is taken from the value in row 0. With no rows, getValueAt logs the failed
            // lookup and returns null, so the column class becomes Object. A null value in row 0
            // gives Object as well.
            Object o = getValueAt(0, columnIndex);
            if (o == null) {
                cl = Object.class;
            } else {
                cl = o.getClass();
            }

            return cl;
        }

        /**
         * Set the list of URL entities shown by the model.
         * @param URLList List the URLList for the report ESBO.
         */
        public void setURLs(List URLList) {
            _URLList = URLList;
        }

        /**
         * Get the value for the specified cell.
         * @param row int the row number
         * @param col int the cell number.
         * @return the value of the returned object.
         */
        public Object getValueAt(int row, int col) {
            Object value = null;
            try {
                // Get the URL object for this row.
                Entity url = (Entity) _URLList.get(row);
                switch (col) {
                    case 0:
                        // Choose the icon from the prefix of the URL.
                        String urlname = (String) url.getAttribute("URL");
                        try {
                            if ((urlname.substring(0, 5).equalsIgnoreCase("http:")) || // NOI18N
                                               (urlname.substring(0, 4).equalsIgnoreCase("ftp:")) || // NOI18N
                                               (urlname.substring(0, 4).equalsIgnoreCase("www."))) { // NOI18N

                                value = _urlicon;
                            } else {
                                value = _fileicon;
                            }
                        } catch (IndexOutOfBoundsException e) {
                            value = _fileicon;
                        }

                        break;
                    case 1:
                        // Only "Y" counts as included; any other string is FALSE. A null attribute
                        // throws, and the cell becomes null through the outer catch.
                        if (((String) url.getAttribute("REPORTINCLUDE")).equals("Y")) { // NOI18N
                            value = Boolean.TRUE;
                        } else {
                            value = Boolean.FALSE;
                        }

                        break;
                    case 2:
                        value = url.getAttribute("BEGINDATE");
                        break;
                    case 3:
                        value = url.getAttribute("ENDDATE");
                        break;
                    case 4:
                        value = url.getAttribute("NAME");
                        break;
                    case 5:
                        value = url.getAttribute("URL");
                        break;
                    default:
                        value = null;
                        break;
                }
            } catch (Exception e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }

            return value;
        }

        /**
         * save the current state of the url objects to the database..
         */
        public void save() {
            // Each entity is written with forceSave in list order. The first failure is logged,
            // ends the loop, leaving the remaining entities unsaved, and is passed on to the caller.
            URLESBO esbo = null;
            try {
                esbo = (URLESBO) ITMSESBO.factory("URL",
                                                     _app.getEnvironment().getConnection());
                for (int i = 0; i < _URLList.size(); i++) {
                    Entity url = (Entity) _URLList.get(i);
                    esbo.forceSave(url);
                }
            } catch (SLMMidTierException e) {
                LogHandler.log(LogHandler.ERROR, "", e);
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Define the columns for the table.
     */
    static class URLColumnModel extends DefaultTableColumnModel {
        /**
         * construct.
         */
        public URLColumnModel() {
            TableColumn col = null;

            // Define the column 1 rendering control
            DefaultTableCellRenderer iconRenderer;
            iconRenderer = new IconTableCellRenderer();
            // The icon column is fixed at 30 pixels by setting the same preferred, minimum and
            // maximum width.
            col = new TableColumn(0, 30, iconRenderer, null);
            col.setHeaderValue(" "); // NOI18N!
            col.setPreferredWidth(30);
            col.setMinWidth(30);
            col.setMaxWidth(30);
            addColumn(col);

            // Define the column 2 rendering control
            col = new TableColumn(1);
            col.setHeaderValue(RB.getString("URLPanel.include.txt"));
            col.setPreferredWidth(60);
            addColumn(col);

            // Define the column 3 & 4 rendering control
            DateFormat dateFormat = DateFormatFactory.getDateFormat();
            DefaultTableCellRenderer dateRenderer;
            // One renderer instance is shared by both date columns. This works because a renderer
            // only paints one cell at a time.
            dateRenderer = new DateCellRenderer(dateFormat);
            col = new TableColumn(2, 60, dateRenderer, null);
            col.setHeaderValue(RB.getString("URLPanel.rptstart.txt"));
            col.setPreferredWidth(60);
            addColumn(col);

            col = new TableColumn(3, 60, dateRenderer, null);
            col.setHeaderValue(RB.getString("URLPanel.rptend.txt"));
            col.setPreferredWidth(60);
            addColumn(col);

            // Define the column 5 rendering controls
            col = new TableColumn(4);
            col.setHeaderValue(RB.getString("URLPanel.name.txt"));
            col.setPreferredWidth(150);
            addColumn(col);

            // Define the column 6 rendering control
            TableCellRenderer blueRend;
            blueRend = new BlueTextTableCellRenderer(true);
            // Column 5 shows the same URL attribute used for the icon in column 0, drawn in blue
            // and underlined.
            col = new TableColumn(5, 150, blueRend, null);
            col.setHeaderValue(RB.getString("URLPanel.url.txt"));
            col.setPreferredWidth(150);
            addColumn(col);
        }
    }

    /**
     * Renderer to handle icons.
     */
    static class IconTableCellRenderer extends DefaultTableCellRenderer {
        /**
         * set the value of the table call.
         * @param value Object the value of the cell.
         */
        public void setValue(Object value) {
            // Values that are not ImageIcon instances leave the icon from the previously rendered
            // cell in place and set no text.
            if (value instanceof ImageIcon) {
                setIcon((Icon) value);
            }
        }
    }

    /**
     * Render the table cells for date displays.
     */
    static class DateCellRenderer extends DefaultTableCellRenderer {
        private Format _format;

        /**
         * Construct.
         * @param format DateTime format.
         */
        public DateCellRenderer(Format format) {
            _format = format;
        }

        /**
         *  Returns the default table cell renderer.
         * @param table JTable
         * @param value Object to assign to cell
         * @param isSelected boolean true if cell is selected.
         * @param hasFocus boolean true if cell has focus.
         * @param row int row of cell.
         * @param column int column of cell.
         * @return Component the component assoc.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // A null date is passed on as null so the cell is blank instead of reaching the
            // formatter.
            return super.getTableCellRendererComponent(table, (value == null) ? null : _format.format(value),
                    isSelected, hasFocus, row, column);
        }
    }

    /**
     * Render with blue underline text for the column.
     */
    static class BlueTextTableCellRenderer extends JTextField implements TableCellRenderer {
        boolean _ul;

        /**
         * Constuct.
         * @param ul boolean show table with underline.
         */
        public BlueTextTableCellRenderer(boolean ul) {
            _ul = ul;
            setOpaque(true);
        }

        /**
         * Get the cell renderer.
         * @param table JTable
         * @param value Object to assign to cell
         * @param isSelected boolean true if cell is selected
         * @param hasFocus boolean true if cell has focus
         * @param row int row of cell
         * @param column int column of cell
         * @return Component the component created.
         */
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus,
                int row, int column) {
            String urlAddress = null;
            Color fore = table.getSelectionForeground();
            // A null value is shown as empty text, like the date renderer's blank cell.
            urlAddress = (value == null) ? "" : value.toString();
            setText(urlAddress);
            setBorder(BorderFactory.createEmptyBorder());

            if (isSelected) {
                setBackground(table.getSelectionBackground());

                // On a selected row the text stays black when the table's selection foreground is
                // black; any other selection foreground gives white text.
                if (fore.equals(Color.BLACK)) {
                    setForeground(Color.BLACK);
                } else {
                    setForeground(Color.WHITE);
                }
            } else {
                setBackground(table.getBackground());
                // Unselected rows always use blue text on the table background, whatever the table
                // foreground is.
                setForeground(Color.BLUE);
            }

            return this;
        }

        /**
         * Paint the component.
         * @param g Graphics to use during painting.
         */
        public void paintComponent(Graphics g) {

            super.paintComponent(g);
            Font font = getFont();
            FontMetrics fontMetrics = getFontMetrics(font);
            int x1 = 0;
            // The underline is drawn 2 pixels below the font height and runs from x 0 to the pixel
            // width of the text. For example, a font height of 15 puts the line at y 17.
            int y1 = fontMetrics.getHeight() + 2;
            int x2 = fontMetrics.stringWidth(getText());

            // Empty text gets no underline, which would otherwise be a zero-length line.
            if (getText().length() > 0) {
                g.drawLine(x1, y1, x2, y1);
            }
        }
    }
}
