package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.collection.ContentsChangedEvent;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.rmi.RemoteRuntimeException;
import com.ralnoro.sasserver.dataset.DataSetInterface;
import com.ralnoro.solutions.app.visuals.Dialog;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ContractESBO;
import com.ralnoro.solutions.itms.slm.esbo.ContractPDBESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;
import com.ralnoro.solutions.itms.slm.util.DatetimeTranslator;
import com.ralnoro.swing.models.TableModelAdapter;
import com.ralnoro.swing.visuals.tableview.TableView;
import com.ralnoro.table.StaticTableInterface;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

//  public documentation follows

/**
 * The ViewTableDataDialog class is a dialog for browsing the tables of a
 * source or contract PDB <code>Entity</code>.
 * The dialog presents a list of tables present in the <code>Entity</code> and
 * allows users to browse the data in any of those tables.</dd>
 * 
 <dl><dt><h5>Element Data</h5></dt><dd>
 *
 * <table>
 *  <tbody>
 *      <tr>
 *          <th align="left">
 *              Element Name:
 *          </th>
 *          <th colspan="2" align="left">
 *              viewTableDataDialog
 *          </th>
 *      </tr>
 *      <tr>
 *          <th align="right">
 *              Occurrence:
 *          </th>
 *          <th colspan="2" align="left">
 *              This element is a dialog and its occurrence can be 0 or more
 *              based on the user's needs.
 *          </th>
 *      </tr>
 *      <tr>
 *          <th align="right">
 *              Function:
 *          </th>
 *          <th colspan="2" align="left">
 *              The ViewTableDataDialog class allows users to browse data in the
 *              tables of a source or contract PDB <code>Entity</code>.
 *          </th>
 *      </tr>
 *      <tr>
 *          <th align="right">
 *              Parent Element:
 *          </th>
 *          <th colspan="2" align="left">
 *              appHost of the App class
 *          </th>
 *      </tr>
 *          <th align="right">
 *              child Elements:
 *          </th>
 *          <th align="left">
 *              levelCombo
 *          </th>
 *          <th align="left">
 *              Class combo, list values: Detail, Day, Week, Month, and Year
 *          </th>
 *      </tr>
 *      <tr>
 *          <th></th>
 *          <th align="left">
 *              tableCombo
 *          </th>
 *          <th align="left">
 *              Table name combo
 *          </th>
 *      </tr>
 *      <tr>
 *          <th></th>
 *          <th align="left">
 *              viewButton
 *          </th>
 *          <th align="left">
 *              Button to load table in current Class and Table
 *          </th>
 *      </tr>
 *      <tr>
 *          <th></th>
 *          <th align="left">
 *              table
 *          </th>
 *          <th align="left">
 *              Table contain loaded table view
 *          </th>
 *      </tr>
 </tbody>
 *  </table>
 * </dl>
 */

public class ViewTableDataDialog
    extends Dialog
{
    //  member data

    private Entity _pdb = null;                           /**
                                                         * The <code>Entity</code> storing the PDB
                                                         *
                                                         * @resource
                                                         */
                                                        // I18N_IGNORE_START

    private App _app = null;                              /**
                                                         * The <code>App</code> instance to which
                                                         * this dialog belongs
                                                         *
                                                         * @resource
                                                         */

    private JComboBox _levelCombo = null;                 /**
                                                         * The <code>JComboBox</code> which holds
                                                         * different class of data in PDB table.
                                                         *
                                                         * @resource
                                                         */

    private JComboBox _tableCombo = null;                 /**
                                                         * The <code>JComboBox</code> which holds
                                                         * data file names in the given <code>PDB</code>
                                                         * table folder in <code>ViewTableDataDialog</code>.
                                                         *
                                                         * @resource
                                                         */

    private JScrollPane _scrollPane = null;               /**
                                                         * The <code>JScrollPane</code> which houes
                                                         * the <code>Table</code> data view window.
                                                         * 
                                                         * @resource
                                                         */

    private SourcePDBESBO _sourceEsbo = null;
    
    private ContractPDBESBO _contractPDBEsbo = null;

    private ITRMConnectionESBO _conEsbo = null;

    private TableView _table = null;                      // I18N_IGNORE_END

    private String _pdbType = null;

    private DataSetInterface _dsi = null;

    private JPanel _dataPanel = null;

    private int _tableInc = 0;             // temp table counter

    boolean _pdbAvailable = false;
    boolean _tablesAccessible = false;

   /**
    * Creates a <code>ViewTableDataDialog</code> for the given
    * <code>App</code> and PDB <code>Entity</code>, using the app host's
    * frame as the parent.
    *
    * @param app <code>App</code> instance which holds the server information
    * @param pdb <code>Entity</code> as <code>Source</code> or <code>Contract</code> PDB Table
    */

    public ViewTableDataDialog(App app, Entity pdb)
    {
        // The app host's AWT host is cast to Frame to serve as the parent.
        this(app, pdb, (Frame)app.getAppHost().getAWTHost());
    }

    public ViewTableDataDialog(App app, Entity pdb, Frame parent)
    {
        super(parent, "title", true, 72, 4);
        setHelpTopic("view_pdb_data");

        _app = app;
        _pdb = pdb;
        _pdbType = _pdb.getAttribute("TYPE").toString();
        _pdbAvailable = false;
        try
        {
            _sourceEsbo = (SourcePDBESBO) ITMSESBO.factory(
                "SOURCEPDB", _app.getEnvironment().getConnection());
            _contractPDBEsbo = (ContractPDBESBO) ITMSESBO.factory(
                "CONTRACTPDB", _app.getEnvironment().getConnection());
            _conEsbo = (ITRMConnectionESBO) ITMSESBO.factory(
                "ITRMCONNECTION", _app.getEnvironment().getConnection());

            // Activating a contract PDB needs the owning contract's ID and creation time, so the
            // contract is found first.
            if (_pdbType.equals("CONTRACTPDB"))
            {
                Entity thisContract = null;
                String thisPDBID = _pdb.getAttribute("ID").toString();
                // If no contract matches, activation is attempted with -1 and a null creation
                // time.
                double thisContractID = -1;
                String thisContractCreatedDT = null;
                boolean found = false;

                ContractESBO contractEsbo = (ContractESBO) ITMSESBO.factory(
                    "CONTRACT", _app.getEnvironment().getConnection());

                // Find the corresponding contract for this PDB
                List contractList = contractEsbo.list();
                if (contractList != null && contractList.size() > 0)
                {
                    // Scans every contract and stops at the first match. Only the first PDB
                    // association of each contract is compared.
                    for (int i = 0; i < contractList.size() && !found; i++)
                    {
                        Entity contract = (Entity) contractList.get(i);
                        List pdbL = contractEsbo.getAssociation(contract, 
                            "CONTRACTPDB");
                        if (pdbL != null && pdbL.size() > 0)
                        {
                            Entity comparePDB = (Entity) pdbL.get(0);
                            if (comparePDB != null)
                            {
                                String compareID = comparePDB.getAttribute("ID").toString();
                                if (thisPDBID.equals(compareID))
                                {
                                    thisContract = contract;
                                    thisContractID = Double.parseDouble(contract.getAttribute("ID").toString());
                                    thisContractCreatedDT = DatetimeTranslator.getString
                                        ((Date)contract.getAttribute("CREATED"));
                                    found = true;
                                }
                            }
                        }
                    }
                }

                // Activate the contract PDB
                _app.getEnvironment().startLogTrap();
                // If this throws, _pdbAvailable stays false and stopLogTrap is skipped, so the
                // trapped log is still collected for the error dialog.
                _contractPDBEsbo.activateForRead(_pdb, thisContractID, 
                    thisContractCreatedDT);
                _pdbAvailable = true;
                _app.getEnvironment().stopLogTrap();
            }
            else  // Assume a source PDB
            {
                _app.getEnvironment().startLogTrap();
                _sourceEsbo.assignDictlib(_pdb);
                _app.getEnvironment().stopLogTrap();
                _pdbAvailable = true;
            }
        }
        catch (SLMMidTierException mte)
        {
        }
        catch (RemoteRuntimeException rre)
        {
        }

        // Both ESBO exception types are swallowed above; this flag is the only signal of failure.
        // The dialog is left without content, and show() will refuse to display it.
        if (!_pdbAvailable)  // Error out now
        {
            String log = _app.getEnvironment().getLogTrapText();
            String pattern    = RB.getString("ViewTableDataDialog.PDBaccessFailure.txt");
            final Object[] args = new String[1];
            args[0] = _pdb.getAttribute("NAME");
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(_app, (Frame)_app.getAppHost().getAWTHost(),
                msg, msg, log);
            setVisible(false);
            return;
        }


        setTitle();
        Container cp = getContentPane();
        JPanel subpanel = new JPanel();
        subpanel.setLayout(new BoxLayout(subpanel, BoxLayout.PAGE_AXIS));
        JPanel selPanel = getSelectionPanel();
        selPanel.setAlignmentX(LEFT_ALIGNMENT);
        subpanel.add(selPanel);
        subpanel.add(getDataPanel());

        cp.add(subpanel);
        setSize(new Dimension(640, 520));
    }

    /**
    * <code>onClose</code> overridden, which is called when user clicks the
    * standard <code>Button</code> on <code>Dialog</code> window.  This
    * method will do some house keeping operations and call
    * <code>super.onClose</code>.
    */

    public void onClose()
    {
        // Releases the open data set before the dialog closes. _dsi is null when it could not be
        // created in getDataPanel.
        if (_dsi != null)
        {
            _dsi.close();
            _dsi.setDataSet(null);
        }
        super.onClose();
    }

    /**
    * Implementation for <code>DialogInterface</code>'s <code>onHelp</code>.
    * In this case, it displays the help for this dialog's help topic.
    *
    */

    public void onHelp()
    {
        String ht = getHelpTopic();
        Util.displayHelp(_app, this, ht);
    }

    protected void setTitle()
    {
        // Set title information
        String pattern    = RB.getString("ViewTableDataDialog.title.txt");
        final Object[] args = {_pdb.getAttribute("NAME").toString()};
        String title = MessageFormat.format(pattern, args);
        super.setTitle(title);
    }

   /**
    * The <code>getSelectionPanel</code> method will create the <code>JPanel</code>
    * which holds the <code>class</code> and <code>Table</code> name combo box
    * and <code>viewButton</code>.  This method will be called in the constructor
    * to initialize the method.
    *
    * @return the panel <code>selectionPanel</code> contains the
    * <code>class</code> and <code>Table</code> name combo box
    *  and <code>viewButton</code>.
    */

    protected JPanel getSelectionPanel()
    {
        // Create the panel
        JPanel selectionPanel = new JPanel();
        selectionPanel.setLayout(new BoxLayout(
            selectionPanel, BoxLayout.Y_AXIS));

        JPanel descPanel = new JPanel();
        descPanel.setLayout(new BoxLayout(descPanel, BoxLayout.Y_AXIS));
        JLabel descLabel = new JLabel(
            RB.getString("ViewTableDataDialog.selectionPanel.description.txt"));
        descLabel.setAlignmentX(LEFT_ALIGNMENT);
        descPanel.add(descLabel);

        descPanel.setAlignmentX(LEFT_ALIGNMENT);

        JPanel comboBoxPanel = new JPanel();
        comboBoxPanel.setLayout(new BoxLayout(comboBoxPanel, BoxLayout.X_AXIS));
        comboBoxPanel.setAlignmentX(LEFT_ALIGNMENT);

        JPanel levelComboPanel = createLevelCombo();
        levelComboPanel.setAlignmentY(BOTTOM_ALIGNMENT);

        JPanel tableComboPanel = createTableCombo();
        tableComboPanel.setAlignmentY(BOTTOM_ALIGNMENT);

        comboBoxPanel.add(levelComboPanel);
        comboBoxPanel.add(tableComboPanel);

        // Add widgets to panel
        selectionPanel.add(descPanel);
        selectionPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        selectionPanel.add(comboBoxPanel);

        // Set panel display parameters
        Border innerBorder =
            BorderFactory.createEmptyBorder(10, 10, 10, 10);
        Border outerBorder = BorderFactory.createTitledBorder(
            RB.getString(
                "ViewTableDataDialog.selectionPanel.title.txt"));
        selectionPanel.setBorder(BorderFactory.createCompoundBorder(
            outerBorder, innerBorder));

        // Return panel
        return selectionPanel;
    }

    /**
    * The <code>getDataPanel</code> method will create the table view panel,
    * which holds the PDB file in <code>TableView</code>
    * This method will be called in the constructor to initialize the method.
    *
    * @return the panel <code>dataPanel</code> containing the table view.
    *
    */

    protected JPanel getDataPanel()
    {
        // Create the panel
        _dataPanel = new JPanel();
        _dataPanel.setLayout(new BoxLayout(_dataPanel, BoxLayout.Y_AXIS));
        _dataPanel.add(Box.createRigidArea(new Dimension(0, 5)));


        _table = new TableView();
        _table.setColumnHeaderVisible(true);
        _table.setPopupMenuEnabled(false);

        Connection con = _app.getEnvironment().getConnection();
        try
        {
            // If creation fails, _dsi stays null and the model below is built over null.
            _dsi = (DataSetInterface)con.getClassFactory().newInstance(
                                                   DataSetInterface.class, con);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        CustomModel adapter = new CustomModel(this, _dsi);
        _table.setModel(adapter);

        String resultText = RB.getString(
            "ViewTableDataDialog.dataPanel.searchResult.label.txt");
        JLabel resultLabel = Mnemonics.createLabelFor(_table, resultText);
        resultLabel.setAlignmentX(LEFT_ALIGNMENT);
        _dataPanel.add(resultLabel);
        _dataPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        _scrollPane = new JScrollPane(_table);
        _scrollPane.setAlignmentX(LEFT_ALIGNMENT);
        _dataPanel.add(_scrollPane);
        return _dataPanel;
    }

   /**
    * The <code>tableLoad</code> method will query the <code>class, table</code>
    * combo box for current values and loading table file in <code>TableView</code>.
    *
    * @see App
    *
    */

    protected void tableLoad()
    {
        // reset the scroll panes
        _scrollPane.getVerticalScrollBar().setValue(0);
        _scrollPane.getHorizontalScrollBar().setValue(0);

        // Combo entries come from the tableFormat resource. The table name is taken as the text
        // before the first ':'.
        String[] tableItems = _tableCombo.getSelectedItem().toString().split(":");
        String tableName = tableItems[0];
        // The displayed level name doubles as the library name, for example "Day" gives
        // "Day.<table>".
        String levelName = _levelCombo.getSelectedItem().toString().trim();
        String tableref = levelName + "." + tableName;
        // Closes the previous data set before another is opened.
        _dsi.close();
        _dsi.setDataSet(null);

        _app.getEnvironment().startLogTrap();
        if (_pdbType.equals("SOURCEPDB"))
        {
            // Get the associated connection for this source
            try
            {
                List l = _sourceEsbo.getAssociation(_pdb, "ITRMCONNECTION");

                // Extra check just in case
                if (l != null && l.size() > 0)
                {
                    Entity remoteCon = (Entity) l.get(0);
                    // The library for the chosen level is assigned in lowercase.
                    _sourceEsbo.assign(_pdb, levelName.toLowerCase());

                    // If the source is processed remotely, then
                    // download the table to local client
                    if ( !remoteCon.getAttribute("SLMSERVER").equals("Y"))
                    {
                        // Each download gets a new WORK table: WORK._VT0, then WORK._VT1, and so
                        // on, so earlier copies are not overwritten.
                        String tmpTable = "WORK._VT" + _tableInc;
                        _tableInc++;
                        _conEsbo.download(remoteCon, tableref,tmpTable);
                        tableref = tmpTable;
                    }
                }
            }
            catch (SLMMidTierException mte)
            {
                mte.printStackTrace();
            }
        }
         
        try
        {
            // Only an exception from the data set steps shows the view-failure message. A download
            // failure above is only printed.
            _dsi.setDataSet(tableref);
            _dsi.setReadOnly(true);
            _dataPanel.revalidate();
            _app.getEnvironment().stopLogTrap();
        }
        catch (Exception e)
        {
            String log = _app.getEnvironment().getLogTrapText();
            String pattern = RB.getString(
                "ViewTableDataDialog.viewFailure.txt");
            // The message names the level and table the user chose, even when a temporary WORK
            // copy was opened.
            final Object[] args = { levelName + "." + tableName };
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(_app,
                (Frame)_app.getAppHost().getAWTHost(), msg, msg, log);
        }
    }

   /**
    * The <code>createTableCombo</code> method will create the comboBox
    * which holds the tables in the PDB tables returned from the
    * <code>Connection</code> specified during creation.  This method
    * will be called in the <code>getSelectionPanel</code> method to
    * create the panel.
    *
    * @return the panel <code>tableComboPanel</code> contains the combo box.
    *
    * @see #getSelectionPanel
    * @see #getTables
    */

    private JPanel createTableCombo()
    {
        JPanel p = new JPanel();
        p.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));

        // getTables returns null and shows its own error when no tables are available. The panel
        // is then returned empty and _tableCombo stays null.
        String[] tables = getTables();
        if(!_tablesAccessible)
            return p;

        _tableCombo = new JComboBox (tables);
        _levelCombo.setPrototypeDisplayValue(
            "                                   ");

        JPanel comboButtonPanel = new JPanel();
        comboButtonPanel.setLayout(new AutoSizingGridLayout(1, 2, 5, 5));

        JPanel viewButtonPanel = createViewButton();
        viewButtonPanel.setAlignmentY(BOTTOM_ALIGNMENT);

        comboButtonPanel.add(_tableCombo);
        comboButtonPanel.add(viewButtonPanel);
        String tableL = RB.getString(
            "ViewTableDataDialog.selectionPanel.tables.txt");
        JLabel tableLabel = Mnemonics.createLabelFor(_tableCombo, tableL);
        p.add(tableLabel);
        p.add(comboButtonPanel);
        return p;
    }

    private JPanel createLevelCombo()
    {
        JPanel p = new JPanel();
        p.setLayout(new AutoSizingGridLayout(0, 1, 5, 5));

        // Display order is Detail, Day, Week, Month, Year. These localized strings are also used
        // as library names in tableLoad.
        String[] levels =
        {
            RB.getString(
                "Common.Level.Detail.txt"),
            RB.getString(
                "Common.Level.Day.txt"),
            RB.getString(
                "Common.Level.Week.txt"),
            RB.getString(
                "Common.Level.Month.txt"),
            RB.getString(
                "Common.Level.Year.txt"),
        };

        _levelCombo = new JComboBox (levels);
        // Blank prototype text fixes the combo width no matter how long the entries are.
        _levelCombo.setPrototypeDisplayValue(
            "               ");

        String levelL = RB.getString(
            "ViewTableDataDialog.selectionPanel.levels.txt");
        JLabel levelLabel = Mnemonics.createLabelFor(_levelCombo, levelL);
        p.add(levelLabel);
        p.add(_levelCombo);
        return p;
    }

   /**
    * The <code>createViewButton</code> method will construct the button
    * used to trigger a view of a given table.  This method will be called in
    * the <code>getSelectionPanel</code> method to compose the
    * display.
    *
    * @return the panel <code>buttonPanel</code> containing the button
    *
    * @see #getSelectionPanel
    * @see #tableLoad
    */

    private JPanel createViewButton()
    {
        // Create a panel
        JPanel buttonPanel = new JPanel();
        AutoSizingGridLayout gridLayout = new AutoSizingGridLayout(1, 1);
        gridLayout.setGridGravity(8);
        buttonPanel.setLayout(gridLayout);

        //Create the view button
        String buttonLabel = RB.getStringResource(
            "ViewTableDataDialog.selectionPanel.viewButton.label.txt");
        JButton viewButton = new JButton();
        Mnemonics.createMnemonicButtonLabel(viewButton, buttonLabel);

        viewButton.addActionListener(new ActionListener()
        {
           public void actionPerformed(ActionEvent event)
           {
               tableLoad();
           }
        });

        buttonPanel.add(viewButton);
        return buttonPanel;
    }

   /**
    * The <code>getTables</code> method will return the string array
    * containing all the table names in the given PDB, or
    * <code>null</code> if the tables cannot be accessed.
    *
    * @return the string array <code>tables</code> contains all the tables
    * in the given PDB.
    */

    protected String[] getTables() 
    {
        String log = null;
        List tableList = null;
        // Reset on every call so a stale success cannot enable show().
        _tablesAccessible = false;

        // Get the set of tables
        try
        {
            _app.getEnvironment().startLogTrap();
            if (_pdbType.equals("CONTRACTPDB"))
                tableList = _contractPDBEsbo.getTables(_pdb);
            else if (_pdbType.equals("SOURCEPDB"))
                tableList = _sourceEsbo.getTables(_pdb);

            _app.getEnvironment().stopLogTrap();
            // The log is read here so the error dialog below can include it when no tables were
            // returned.
            log = _app.getEnvironment().getLogTrapText();
            if (tableList != null && tableList.size() > 0)
                _tablesAccessible = true;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        // A null or empty table list and an exception are both treated as failure.
        if (!_tablesAccessible)
        {
            String pattern    = RB.getString("ViewTableDataDialog.selectionPanel.getTableFailure.txt");
            final Object[] args = new String[1];
            args[0] = _pdb.getAttribute("NAME");
            String msg = MessageFormat.format(pattern, args);
            MessageDialog.showCriticalDialog(_app, (Frame)_app.getAppHost().getAWTHost(),
                msg, msg, log);
            // Hides the dialog and returns null; callers must check _tablesAccessible before using
            // the result.
            setVisible(false);
            return null;
        }

        // Reformat the tables for display
        int len = tableList.size();
        String tables[] = new String[len];
        for (int i = 0; i < len; i++)
        {
            Entity nextTable = (Entity) tableList.get(i);
            String nextName = nextTable.getAttribute("NAME").toString();
            String nextDesc = nextTable.getAttribute("LABEL").toString();
            // Each entry is formatted from the name and label. tableLoad relies on the name coming
            // first, before a ':'.
            String pattern    = RB.getString("ViewTableDataDialog.selectionPanel.tableFormat.txt");
            final Object[] args = { nextName, nextDesc };
            tables[i] = MessageFormat.format(pattern, args);
        }

        return tables;
    }

    public void show()
    {
        // Displays only when both the PDB and its tables were reached; otherwise the error dialog
        // already explained why.
        if (_pdbAvailable && _tablesAccessible)
        {
            super.show();
        }
    }

    /**
     * Table model that shows formatted values only for DATETIME columns and raw values for all
     * others.
     */
    static class CustomModel extends TableModelAdapter
    {
        boolean[] _showFormatted;

        private final ViewTableDataDialog owner;

        CustomModel(ViewTableDataDialog owner, StaticTableInterface table)
        {
            super(table);
            this.owner = owner;
            _showFormatted = null;
        }

        /**
         * The per-column flags are rebuilt before listeners are notified, so getValueAt never
         * reads flags from the previous data set.
         */
        public void contentsChanged(ContentsChangedEvent event)
        {
          int cc = getColumnCount();
          if(cc > 0)
          {
            _showFormatted = new boolean[cc];
            for(int i = 0; i < cc; i++)
            {
              _showFormatted[i] =
                getFormat(i).startsWith("DATETIME");
            }
          }
          else
          {
            // With no columns the flags are cleared, and every value comes back unformatted.
            _showFormatted = null;
          }
          super.contentsChanged(event);
        }

        public Object getValueAt(int rowIndex, int columnIndex)
        {
          // DATETIME-formatted columns show their formatted text; any other column shows its raw
          // value.
          if(_showFormatted != null && _showFormatted[columnIndex])
          {
            return super.getValueAt(rowIndex, columnIndex);
          }
          return super.getUnformattedValueAt(rowIndex, columnIndex);
        }
    }
}
