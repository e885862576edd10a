/*
 * Shows and edits the resource rows attached to a component entity. The constructor loads the
 * component's RESOURCELIST entity, or a new one if none is linked, and reads its column
 * definitions (up to six) and its RESOURCE rows. It then builds a read-only table and two buttons
 * bound to the application's ViewColResources and ViewRowResources actions. State passes to and
 * from those actions through named action values: updateActions writes them and refresh reads the
 * column change flag back. setSourcePDB and setTable update a three-slot source list for keys A, R
 * and T. save writes rows and columns through the ESBOs and, when the component's ISINCATALOG is
 * N, registers synchronisation actions for column and row changes.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.component;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.DataPane;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTable;
import com.ralnoro.solutions.itms.slm.app.visuals.util.Util;
import com.ralnoro.solutions.itms.slm.esbo.ComponentESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;
import com.ralnoro.solutions.itms.slm.esbo.ResourceESBO;
import com.ralnoro.solutions.itms.slm.esbo.ResourceListESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;
import com.ralnoro.swing.util.Action;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.table.AbstractTableModel;

/**
 * The panel must be fully constructed before setSourcePDB, setTable or refresh run, because
 * refresh reads the column action and the table model that the constructor creates.
 */
public class ResourcePanel extends JPanel {
    
    //==========================================================================
    //                       CLASS FIELDS & CONSTANTS
    //==========================================================================
    
    private App                  _app = null;
    /**
     * Component entity whose RESOURCELIST association is edited; its ISINCATALOG attribute decides
     * whether save registers synch actions.
     */
    private Entity               _en = null;
    private ITMSESBO             _esbo = null;
    private ObjectiveESBO        _objEsbo = null;
    private ITRMConnectionESBO   _connEsbo = null;
    private SourcePDBESBO        _pdbEsbo = null;
    private ResourceESBO         _resourceEsbo = null;
    private ResourceListESBO     _resourceListEsbo = null;
    private ComponentESBO        _componentEsbo = null;
    private JButton              _colButton = null;
    private JButton              _rowButton = null;
    private JPanel               _tablePanel = null;
    private JPanel               _buttonPanel = null;
    private AbstractTable        _table = null;
    private RTableModel          rmodel = null;
    private Action               _colAction = null;
    private Action               _rowAction = null;
    private Connection           _conn = null;
    /**
     * Three rows, in the order A, R, T; column 0 holds the source PDB and column 1 the table
     * entity for that key.
     */
    private Object[][]           pdbList  = null;
    /**
     * Column descriptor entities carrying NAME, TYPE, LABEL and ACTIVE, compacted in slot order;
     * getSelectedColumns fills at most six.
     */
    private ArrayList            _selectedColumns = null;
    /**
     * NAME of each selected column, in the same order as _selectedColumns; rebuilt by
     * getColumnNames.
     */
    private ArrayList            ColumnNames = null;   
    /**
     * Six header labels: defaults from the resource bundle, replaced from the left by the selected
     * column names.
     */
    private Object[]             _columnHeaders = null;
    /**
     * One Object array per table row: index 0 is a Boolean flag and indexes 1 to 6 hold the column
     * values.
     */
    private ArrayList            _selectedRows = null;
    private Entity               _objectives[] = null;
    /**
     * RESOURCELIST entity that owns the column definitions and the RESOURCE rows; it may be a new,
     * unsaved instance.
     */
    private Entity               resourceListEntity = null;
    private DataPane             _dataPane = null;
    /**
     * Rows as loaded from the list's RESOURCE association; saveAttributes uses them as the
     * baseline to detect deleted or changed rows.
     */
    private List resources;
    /**
     * Filled by saveAttributes and consumed by save; holds old resources that no new row matches.
     */
    private List deletedResources;
    /**
     * New resource entities built from _selectedRows by saveAttributes; save stores them and links
     * them to the list.
     */
    private List newResources;
    /**
     * Local copy of the column action's _changed value; refresh treats any value other than FALSE
     * as a change of columns.
     */
    private Boolean              newcolumn;
    /**
     * Set once columns change and never reset here, so save keeps registering the column synch
     * action for the rest of the panel's life.
     */
    private boolean _columnsChanged;
    /**
     * Set by saveAttributes when rows differ from the loaded ones; like _columnsChanged, it is
     * never reset to false.
     */
    private boolean _rowsChanged;
    
    /**
     * Preferred, minimum and maximum sizes all get this value, so BoxLayout keeps both buttons at
     * 95 by 25.
     */
    private static final Dimension BUTTON_SIZE      = new Dimension(95, 25);
    
    //==========================================================================
    //                          CONSTRUCTOR(S)
    //==========================================================================
    
    public ResourcePanel(App app, Entity en, DataPane dataPane) {
        
        _app = app;
        _en = en;
        _dataPane = dataPane;
        
        // get connection from the environment
        _conn = _app.getEnvironment().getConnection();
        
        _selectedColumns = new ArrayList();
        _selectedRows = new ArrayList();
        ColumnNames = new ArrayList();
        newcolumn = Boolean.FALSE;
        _columnsChanged = false;
        _rowsChanged = false;
        // Rows 0, 1 and 2 stand for keys A, R and T; ActivateButtons, setSourcePDB and setTable
        // all rely on this order.
        pdbList = new Object[3][2];
        
        pdbList[0][0] = _dataPane.getSourcePDB("A");
        pdbList[1][0] = _dataPane.getSourcePDB("R");
        pdbList[2][0] = _dataPane.getSourcePDB("T");
        
        pdbList[0][1] = _dataPane.getTable("A");
        pdbList[1][1] = _dataPane.getTable("R");
        pdbList[2][1] = _dataPane.getTable("T");

        
        // Factory failures are only logged and construction goes on, leaving the failed ESBO field
        // null.
        try {
            // get the ESBOs used by this panel
            _objEsbo = (ObjectiveESBO) ITMSESBO.factory("OBJECTIVE", _conn);
            
            _pdbEsbo = (SourcePDBESBO) ITMSESBO.factory("SOURCEPDB", _conn);
           
            _resourceEsbo = (ResourceESBO) ITMSESBO.factory("RESOURCE", _conn);
            
            _resourceListEsbo = (ResourceListESBO) ITMSESBO.factory("RESOURCELIST", _conn);
             
            _connEsbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION", _app.getEnvironment().getConnection());
            
            _componentEsbo = (ComponentESBO) ITMSESBO.factory("COMPONENT", _conn);
            
        } catch(SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        
        try {
            
            // The first linked list is used; with none, a new list instance is created, and save
            // later stores it and links it to the component.
            List rList = _componentEsbo.getAssociation(_en, "RESOURCELIST");
            if(rList.size()>0) {
                 resourceListEntity = (Entity)rList.get(0);
            }
            else {
                 resourceListEntity = _resourceListEsbo.newInstance();
            }


        } catch(SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        
        Border outsideBorder = BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(),
        RB.getString("ComponentPropertiesPane.Resource.border.title.txt"));
        Border insideBorder = BorderFactory.createEmptyBorder(10,10,10,10);
        setBorder(new CompoundBorder(outsideBorder, insideBorder));
        // Lays the table and the button column side by side, with both aligned to the top.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // getTablePanel must run before getButtonPanel, because the updateActions call inside
        // getButtonPanel publishes the rows, columns and headers that getTablePanel loads.
        _tablePanel = getTablePanel();
        _tablePanel.setAlignmentY(Component.TOP_ALIGNMENT);
        _buttonPanel = getButtonPanel();
        _buttonPanel.setAlignmentY(Component.TOP_ALIGNMENT);
        add(_tablePanel);
        add(Box.createRigidArea(new Dimension(10,0)));
        add(_buttonPanel);
        
    }
    
    //==========================================================================
    //                           GUI CONSTRUCTION
    //==========================================================================
    
    private JPanel getTablePanel() {
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.X_AXIS));
        JScrollPane scroll = null;
        
        // Rows, then columns, then headers: getColumnHeaders reads _selectedColumns, so
        // getSelectedColumns must run before it.
        _selectedRows = getSelectedRows();
        _selectedColumns = getSelectedColumns();
        _columnHeaders = getColumnHeaders();
        // The model copies the row values into its own array, so later changes to _selectedRows
        // appear in the table only after refresh calls setData.
        rmodel = new RTableModel(this, _selectedRows, _columnHeaders);
        _table = new AbstractTable(rmodel);
        customizeTableDisplay();        
        
        scroll = new JScrollPane(_table);
        scroll.setPreferredSize(new Dimension(350, 120));

        myPanel.add(scroll);
        
        return myPanel;
    }
    
    /**
     * Enables both buttons when at least one of the three table entities has a NAME that is not
     * blank after trimming. For example, with the A and R slots null and T named " ", both stay
     * disabled; if T is named "HOSTS", both are enabled. The buttons must already exist.
     */
    private void ActivateButtons() {
    	Boolean activate = Boolean.FALSE;
    	
    	if (pdbList[0][1] != null) {
    		String table = (String) ((Entity)pdbList[0][1]).getAttribute("NAME");
    		if (table.trim().length() > 0) {
    			activate = Boolean.TRUE;
    		}
    	}
    	if (pdbList[1][1] != null) {
    		String table = (String) ((Entity)pdbList[1][1]).getAttribute("NAME");
    		if (table.trim().length() > 0) {
    			activate = Boolean.TRUE;
    		}
    	}
    	if (pdbList[2][1] != null) {
    		String table = (String) ((Entity)pdbList[2][1]).getAttribute("NAME");
    		if (table.trim().length() > 0) {
    			activate = Boolean.TRUE;
    		}
    	}
    	
    	if (activate == Boolean.FALSE) {
    		_colButton.setEnabled(false);
    		_rowButton.setEnabled(false);
    	} else {
    		_colButton.setEnabled(true);
    		_rowButton.setEnabled(true);
    	}
    }
    
    private JPanel getButtonPanel() {
        
        JPanel myPanel = new JPanel(false);
        myPanel.setLayout(new BoxLayout(myPanel, BoxLayout.Y_AXIS));
        
        // The buttons take their text and behaviour from these named actions, and updateActions
        // loads this panel's state into the same Action objects.
        _colAction = _app.getActionMap().getAction("ViewColResources");
        _rowAction = _app.getActionMap().getAction("ViewRowResources");
        
        _colButton = new JButton(_colAction);
        _rowButton = new JButton(_rowAction);
        
        // set button alignment
        _colButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        _rowButton.setAlignmentX(Component.CENTER_ALIGNMENT);
        
        // set all button sizes
        _colButton.setPreferredSize(BUTTON_SIZE);
        _colButton.setMaximumSize(BUTTON_SIZE);
        _colButton.setMinimumSize(BUTTON_SIZE);
        
        _rowButton.setPreferredSize(BUTTON_SIZE);
        _rowButton.setMaximumSize(BUTTON_SIZE);
        _rowButton.setMinimumSize(BUTTON_SIZE);
        
        // Runs only after both buttons exist, since it calls setEnabled on them.
        ActivateButtons();
        
        myPanel.add(_colButton);
        myPanel.add(Box.createRigidArea(new Dimension(10, 5)));
        myPanel.add(_rowButton);
        
        // Needs _colAction and _rowAction, which are assigned above.
        updateActions();
        
        return myPanel;
    }
    
    //==========================================================================
    //                              CALLBACKS
    //==========================================================================
    
    public void updateActions() {
        
        // column select button action
        _colAction.putValue("_selectedcolumns",_selectedColumns);
        // The column action gets the live _selectedColumns list and pdbList array, so changes it
        // makes to them are seen by this panel; _changed carries newcolumn, which refresh reads
        // back.
        _colAction.putValue("_tableList",pdbList);
        _colAction.putValue("_changed",newcolumn);
        _colAction.putValue("_component", this);
        _colAction.putValue("_selectedComponent",_en);
        
        // row select button action
        _rowAction.putValue("_selectedrows",_selectedRows);
        // The row action gets names rebuilt from _selectedColumns and the current headers,
        // together with the rows and the source tables.
        _rowAction.putValue("_selectedcolumns",getColumnNames());
        _rowAction.putValue("_columnheaders",_columnHeaders);
        _rowAction.putValue("_tableList", pdbList);
        _rowAction.putValue("_component", this);
        _rowAction.putValue("_selectedComponent",_en);
    }
    
    private void customizeTableDisplay() {
        _table.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        // Only one row can be selected at a time, and no grid lines are drawn.
        _table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        _table.setRowSelectionAllowed(true);
        _table.setShowGrid(false);
    }
    
    /**
     * Keys A, R and T map to rows 0, 1 and 2 of pdbList; any other key changes nothing but still
     * republishes state, re-checks the buttons and refreshes.
     */
    public void setSourcePDB(String obj, Entity pdb) {
        
        // resets the Source PDB of the indicated object
        if(obj.equals("A")) {
            if (pdbList[0][0] != pdb) {
                pdbList[0][0] = pdb;
            }
        }
        else if(obj.equals("R")) {
            if (pdbList[1][0] != pdb) {
                pdbList[1][0] = pdb;
            }
        }
        else if(obj.equals("T")) {
            if (pdbList[2][0] != pdb) {
                pdbList[2][0] = pdb;
            }
        }
        
        updateActions();
        ActivateButtons();
        refresh();
    }
    
    /**
     * Same key mapping as setSourcePDB, but for the table slot in column 1.
     */
    public void setTable(String obj, Entity table) {
        boolean haschanged = false;
        
        // A null table becomes an entity with an empty NAME, so ActivateButtons treats this slot
        // as blank when it decides whether to enable the buttons.
        if(table==null) {        // no table given: use an empty one
            table = new Entity();
            try {
                table.setAttribute("NAME","");
                table.setAttribute("LABEL","");
            } catch(AttributeSetException e) {
                LogHandler.log(LogHandler.ERROR, "", e);
            }
        }
        // resets the Source Table of the indicated object
        if(obj.equals("A")) {
            if (pdbList[0][1] != table) {
                haschanged = true;
                pdbList[0][1] = table;
            }
        }
        else if(obj.equals("R")) {
            if (pdbList[1][1] != table) {
                haschanged = true;
                pdbList[1][1] = table;
            }
        }
        else if(obj.equals("T")) {
            if (pdbList[2][1] != table) {
                haschanged = true;
                pdbList[2][1] = table;
            }
        }
        updateActions();
        ActivateButtons();
        refresh();
    }
    
    /**
     * True when at least one column descriptor is selected.
     */
    public boolean columnsExist() {
        if(_selectedColumns.size()>0) {
            return true;
        }
        else {
            return false;
        }
    }
    
    /**
     * Returns the array itself, so a caller's changes alter this panel's source slots.
     */
    public Object[][] getPDBs() {
        return pdbList;
    }
    
    /**
     * Loads the list's RESOURCE rows, keeps them in resources as the save baseline, and appends
     * one seven-element array per resource with a false flag at index 0 and COLUMNVALUE1 to
     * COLUMNVALUE6 at indexes 1 to 6. Rows are appended without clearing the list first, so the
     * single call from getTablePanel relies on the constructor's empty list.
     */
    public ArrayList getSelectedRows() {
        try {
            resources = _resourceListEsbo.getAssociation(resourceListEntity,"RESOURCE");
            
            for (int i=0; i < resources.size(); i++) {
              Entity rrow = (Entity)resources.get(i);
              Object row[][] = new Object[resources.size()][7];
              row[i][0] = new Boolean(false);
              row[i][1] = rrow.getAttribute("COLUMNVALUE1");
              row[i][2] = rrow.getAttribute("COLUMNVALUE2");
              row[i][3] = rrow.getAttribute("COLUMNVALUE3");
              row[i][4] = rrow.getAttribute("COLUMNVALUE4");
              row[i][5] = rrow.getAttribute("COLUMNVALUE5");
              row[i][6] = rrow.getAttribute("COLUMNVALUE6");
              _selectedRows.add(row[i]);
            }
            
           
        } catch(SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
        return _selectedRows;
    }
        
    /**
     * Rebuilds the descriptors from the list's COLUMN1 to COLUMN6 slots and skips slots with an
     * empty name. The result is compacted: if COLUMN1 is "" and COLUMN2 is "HOST", the list holds
     * one entry, HOST, at index 0.
     */
    public ArrayList getSelectedColumns() {
        _selectedColumns.clear();
        try {
            String name = (String)resourceListEntity.getAttribute("COLUMN1");
            if(!name.equals("")) {
              Entity selcolumn1 = new Entity();
              selcolumn1.setAttribute("NAME",name);
              selcolumn1.setAttribute("TYPE",resourceListEntity.getAttribute("COLUMNTYPE1"));
              selcolumn1.setAttribute("LABEL",resourceListEntity.getAttribute("COLUMNDESC1"));
              selcolumn1.setAttribute("ACTIVE",Boolean.TRUE);
              _selectedColumns.add(selcolumn1);
            }
            
            name = (String)resourceListEntity.getAttribute("COLUMN2");
            if(!name.equals("")) {
              Entity selcolumn2 = new Entity();
              selcolumn2.setAttribute("NAME",name);
              selcolumn2.setAttribute("TYPE",resourceListEntity.getAttribute("COLUMNTYPE2"));
              selcolumn2.setAttribute("LABEL",resourceListEntity.getAttribute("COLUMNDESC2"));
              selcolumn2.setAttribute("ACTIVE",Boolean.TRUE);
              _selectedColumns.add(selcolumn2);
            }
            
            name = (String)resourceListEntity.getAttribute("COLUMN3");
            if(!name.equals("")) {
              Entity selcolumn3 = new Entity();
              selcolumn3.setAttribute("NAME",name);
              selcolumn3.setAttribute("TYPE",resourceListEntity.getAttribute("COLUMNTYPE3"));
              selcolumn3.setAttribute("LABEL",resourceListEntity.getAttribute("COLUMNDESC3"));
              selcolumn3.setAttribute("ACTIVE",Boolean.TRUE);
              _selectedColumns.add(selcolumn3);
            }
            
            name = (String)resourceListEntity.getAttribute("COLUMN4");
            if(!name.equals("")) {
              Entity selcolumn4 = new Entity();
              selcolumn4.setAttribute("NAME",name);
              selcolumn4.setAttribute("TYPE",resourceListEntity.getAttribute("COLUMNTYPE4"));
              selcolumn4.setAttribute("LABEL",resourceListEntity.getAttribute("COLUMNDESC4"));
              selcolumn4.setAttribute("ACTIVE",Boolean.TRUE);
              _selectedColumns.add(selcolumn4);
            }
            
            name = (String)resourceListEntity.getAttribute("COLUMN5");
            if(!name.equals("")) {
              Entity selcolumn5 = new Entity();
              selcolumn5.setAttribute("NAME",name);
              selcolumn5.setAttribute("TYPE",resourceListEntity.getAttribute("COLUMNTYPE5"));
              selcolumn5.setAttribute("LABEL",resourceListEntity.getAttribute("COLUMNDESC5"));
              selcolumn5.setAttribute("ACTIVE",Boolean.TRUE);
              _selectedColumns.add(selcolumn5);
            }
            
            name = (String)resourceListEntity.getAttribute("COLUMN6");
            if(!name.equals("")) {
              Entity selcolumn6 = new Entity();
              selcolumn6.setAttribute("NAME",name);
              selcolumn6.setAttribute("TYPE",resourceListEntity.getAttribute("COLUMNTYPE6"));
              selcolumn6.setAttribute("LABEL",resourceListEntity.getAttribute("COLUMNDESC6"));
              selcolumn6.setAttribute("ACTIVE",Boolean.TRUE);
              _selectedColumns.add(selcolumn6);
            }
            
        } catch(AttributeSetException ase) {
            LogHandler.log(LogHandler.ERROR, "", ase);
        }
        return _selectedColumns;
    }
    
    /**
     * Starts with the six bundle defaults and then overwrites them from the left with the
     * non-empty selected names. With columns HOST and IP, the headers become HOST, IP and defaults
     * 3 to 6.
     */
    public Object[] getColumnHeaders() {
        
        _columnHeaders = new Object[6];
        
        // set default column headers
        _columnHeaders[0] = (Object)RB.getString("ComponentPropertiesPane.Resources.ColumnHeader1.txt");
        _columnHeaders[1] = (Object)RB.getString("ComponentPropertiesPane.Resources.ColumnHeader2.txt");
        _columnHeaders[2] = (Object)RB.getString("ComponentPropertiesPane.Resources.ColumnHeader3.txt");
        _columnHeaders[3] = (Object)RB.getString("ComponentPropertiesPane.Resources.ColumnHeader4.txt");
        _columnHeaders[4] = (Object)RB.getString("ComponentPropertiesPane.Resources.ColumnHeader5.txt");
        _columnHeaders[5] = (Object)RB.getString("ComponentPropertiesPane.Resources.ColumnHeader6.txt");

        // set custom column headers as the names of the selected columns
        for(int i=0; i<_selectedColumns.size(); i++) {
            Entity selcolumn = (Entity)_selectedColumns.get(i);
            String name = (String)selcolumn.getAttribute("NAME");
            if(!name.equals("")) {
                _columnHeaders[i] = (Object)name;
            }
        }
        
        return _columnHeaders;
    }
    
    /**
     * Clears and refills the same ColumnNames list object in place, so holders of the list see the
     * new names.
     */
    public ArrayList getColumnNames() {
        
        ColumnNames.clear();
        
        for(int i=0; i<_selectedColumns.size(); i++) {
            Entity selcolumn = (Entity)_selectedColumns.get(i);
            String name = (String)selcolumn.getAttribute("NAME");
            ColumnNames.add(name);
        }
        return ColumnNames;
    }
    
    /**
     * Picks up a column change signalled through the action, then pushes the current headers and
     * rows into the model and redraws the table.
     */
    public void refresh() {
        
        newcolumn = (Boolean)_colAction.getValue("_changed");
        
        // A column change clears the rows, because their values belong to the old columns.
        if(!newcolumn.equals(Boolean.FALSE)) {
        	_columnsChanged = true;
            _selectedRows.clear();
            // After this reset, the updateActions call at the end writes FALSE back to _changed,
            // so each column change is counted once.
            newcolumn = Boolean.FALSE;
        }
        
        _columnHeaders = getColumnHeaders();
        ColumnNames = getColumnNames();
        // Headers are set before data because setData sizes each row by the header count.
        rmodel.setHeaders(_columnHeaders);
        rmodel.setData(_selectedRows);
        
        rmodel.fireTableDataChanged();
        // The structure event makes the JTable rebuild its columns so the new header names show.
        rmodel.fireTableStructureChanged();
        // JTable returns -1 when nothing is selected, which leaves the selection as it is.
        if(rmodel.getSelectedRow() > _table.getRowCount()) {
            rmodel.setSelectedRow(0);
        }
        _table.revalidate();
        _table.repaint();
        
        updateActions();
    }
    
    /**
     * Builds newResources from the table rows, works out deletions and the row change flag, and
     * copies the column descriptors back into the resource list entity. save relies on the lists
     * this method fills.
     */
    public void saveAttributes() {
        
        // Save Attributes from the selected rows
        newResources = new ArrayList();
        
        for(int i=0; i<_selectedRows.size(); i++) {
          Entity row = new Entity();
          try {
            // If newInstance fails, the row stays a plain Entity and is still filled and added.
            row = _resourceEsbo.newInstance();
          } catch(SLMMidTierException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
          }
          Object selectedrow[] = (Object[])_selectedRows.get(i);
          
          try {
              // Only as many values are copied as there are selected columns. With two columns,
              // COLUMNVALUE1 gets row[1] as text, COLUMNVALUE2 gets row[2], and the rest stay
              // unset.
              if(_selectedColumns.size()>0) {
                  row.setAttribute("COLUMNVALUE1", selectedrow[1].toString());
              }
              if(_selectedColumns.size()>1) {
                  row.setAttribute("COLUMNVALUE2", selectedrow[2].toString());
              }
              if(_selectedColumns.size()>2) {
                  row.setAttribute("COLUMNVALUE3", selectedrow[3].toString());
              }
              if(_selectedColumns.size()>3) {
                  row.setAttribute("COLUMNVALUE4", selectedrow[4].toString());
              }
              if(_selectedColumns.size()>4) {
                  row.setAttribute("COLUMNVALUE5", selectedrow[5].toString());
              }
              if(_selectedColumns.size()>5) {
                  row.setAttribute("COLUMNVALUE6", selectedrow[6].toString());
              }
          } catch(AttributeSetException e) {
              LogHandler.log(LogHandler.ERROR, "", e);
          }
          newResources.add(row);
        }
        
        // collect the rows that have been deleted by the user
        deletedResources = new ArrayList();
        // Rows are compared only when the columns are unchanged; after a column change the old
        // rows were cleared and their values belong to other columns.
        if(!_columnsChanged) {
        	String[] compareAttrs = {"COLUMNVALUE1", "COLUMNVALUE2", "COLUMNVALUE3", "COLUMNVALUE4", "COLUMNVALUE5", "COLUMNVALUE6"};
        	// An old resource counts as deleted when no new row matches it on all six COLUMNVALUE
        	// attributes.
        	for(int i=0; i < resources.size(); i++) {
        		Entity oldE = (Entity) resources.get(i);
        		boolean found = false;
        		for (int j=0; (j<newResources.size() && !found); j++) {
        			Entity newE = (Entity) newResources.get(j);
        			found = Util.compareEntities(oldE, newE, compareAttrs);
        		}
        		if (!found) {
        			deletedResources.add(oldE);
        			_rowsChanged = true;
        		}
        	}
        	// The reverse scan runs only if no deletion was found; any new row that no old
        	// resource matches marks the rows as changed.
        	if (!_rowsChanged) {
        		// check for new rows or rows that have changed value
        		for (int i=0; i<newResources.size(); i++) {
        			boolean found = false;
        			Entity newE = (Entity) newResources.get(i);
        			for (int j=0; (j < resources.size() && !found); j++) {
        				Entity oldE = (Entity) resources.get(j);
        				found = Util.compareEntities(oldE, newE, compareAttrs);
        			}
        			if (!found) {
        				_rowsChanged = true;
        			}
        		}
        	}

        } else {
        	// A column change always counts as a row change, and deletedResources stays empty.
        	_rowsChanged = true;
        }
        
        // Save the column information
        try {
            // Descriptors are written into slots 1 to 6 in list order. An unused slot only gets an
            // empty name; its type and description stay, and getSelectedColumns ignores them
            // because it skips empty names.
            if(_selectedColumns.size()>0) {
                Entity Column1 = (Entity)_selectedColumns.get(0);
                resourceListEntity.setAttribute("COLUMN1",Column1.getAttribute("NAME"));
                resourceListEntity.setAttribute("COLUMNTYPE1",Column1.getAttribute("TYPE"));
                resourceListEntity.setAttribute("COLUMNDESC1",Column1.getAttribute("LABEL"));
            }
            else {
                resourceListEntity.setAttribute("COLUMN1","");
            }
            
            if(_selectedColumns.size()>1) {
                Entity Column2 = (Entity)_selectedColumns.get(1);
                resourceListEntity.setAttribute("COLUMN2",Column2.getAttribute("NAME"));
                resourceListEntity.setAttribute("COLUMNTYPE2",Column2.getAttribute("TYPE"));
                resourceListEntity.setAttribute("COLUMNDESC2",Column2.getAttribute("LABEL"));
                        }
            else {
                resourceListEntity.setAttribute("COLUMN2", "");
            }
            
            if(_selectedColumns.size()>2) {
                Entity Column3 = (Entity)_selectedColumns.get(2);
                resourceListEntity.setAttribute("COLUMN3",Column3.getAttribute("NAME"));
                resourceListEntity.setAttribute("COLUMNTYPE3",Column3.getAttribute("TYPE"));
                resourceListEntity.setAttribute("COLUMNDESC3",Column3.getAttribute("LABEL"));
            }
            else {
                resourceListEntity.setAttribute("COLUMN3", "");
            }
            
            if(_selectedColumns.size()>3) {
                Entity Column4 = (Entity)_selectedColumns.get(3);
                resourceListEntity.setAttribute("COLUMN4",Column4.getAttribute("NAME"));
                resourceListEntity.setAttribute("COLUMNTYPE4",Column4.getAttribute("TYPE"));
                resourceListEntity.setAttribute("COLUMNDESC4",Column4.getAttribute("LABEL"));
            }
            else {
                resourceListEntity.setAttribute("COLUMN4", "");
            }
            
            if(_selectedColumns.size()>4) {
                Entity Column5 = (Entity)_selectedColumns.get(4);
                resourceListEntity.setAttribute("COLUMN5",Column5.getAttribute("NAME"));
                resourceListEntity.setAttribute("COLUMNTYPE5",Column5.getAttribute("TYPE"));
                resourceListEntity.setAttribute("COLUMNDESC5",Column5.getAttribute("LABEL"));
            }
            else {
                resourceListEntity.setAttribute("COLUMN5", "");
            }
            
            if(_selectedColumns.size()>5) {
                Entity Column6 = (Entity)_selectedColumns.get(5);
                resourceListEntity.setAttribute("COLUMN6",Column6.getAttribute("NAME"));
                resourceListEntity.setAttribute("COLUMNTYPE6",Column6.getAttribute("TYPE"));
                resourceListEntity.setAttribute("COLUMNDESC6",Column6.getAttribute("LABEL"));
            }
            else {
                resourceListEntity.setAttribute("COLUMN6", "");
            }
        } catch(AttributeSetException e) {
            LogHandler.log(LogHandler.ERROR, "", e);
        }
    }
    
    /**
     * saveAttributes must run first because the loops below read deletedResources and
     * newResources.
     */
    public void save() {
        saveAttributes();
        
        try {
            // Old resources are deleted before the new ones are saved.
            for(int j=0; j<deletedResources.size(); j++) {
                _resourceEsbo.delete((Entity)deletedResources.get(j));
            }

            for(int k=0; k<newResources.size(); k++) {
                _resourceEsbo.forceSave((Entity)newResources.get(k));
            }

            // The list is saved before it is linked to resources and to the component.
            _resourceListEsbo.forceSave(resourceListEntity);
            _resourceListEsbo.clearResources(resourceListEntity);
            // The RESOURCE association is set only when there is at least one new row.
            if(newResources.size()>0) {
            	_resourceListEsbo.setAssociation(resourceListEntity,"RESOURCE", newResources);
            }
            
            // reset the association between the component and the resource
            List rlist = new ArrayList();
            rlist.add(resourceListEntity);
            
            _componentEsbo.setAssociation(_en,"RESOURCELIST", rlist);
            // Calling equals on the literal means a missing ISINCATALOG counts as not N, and no
            // synch action is registered.
            boolean isInContract = "N".equals((String)_en.getAttribute("ISINCATALOG"));
            if (isInContract) {
                if (_columnsChanged) {
                    _componentEsbo.registerSynchAction(_en, "CHANGED_RESOURCE_COLUMNS ");
                }
                if (_rowsChanged) {
                    _componentEsbo.registerSynchAction(_en, "CHANGED_RESOURCE_ROWS");
                }
            }
        }catch(SLMMidTierException e) {
          LogHandler.log(LogHandler.ERROR, "", e);
        } 
        
    }
    
    
   /********************************************************************
    *
    * @inner class   RTableModel
    * @description   read-only table model showing the resource rows
    *
    ********************************************************************/
    static class RTableModel extends AbstractTableModel {
        
        /**
         * Header labels; their length also sets the column count and the row width used by
         * setData.
         */
        Object[] _headers;
        private int _selectedRow;
        /**
         * Row values without the leading flag, copied from the data list by setData.
         */
        Object[][] _data;
        /**
         * Back reference used to read the live table selection.
         */
        private final ResourcePanel resourcePanel;
        
        /**
         * _headers must be assigned before setData, which sizes rows by the header count.
         */
        public RTableModel(ResourcePanel resourcePanel, List data, Object headers[]) {
            
            this.resourcePanel = resourcePanel;
            _selectedRow = 0;
            _headers = headers;
            setData(data);
        }
        
        /**
         * Reads the current JTable selection, which is -1 when no row is selected.
         */
        protected int getSelectedRow() {
            _selectedRow = resourcePanel._table.getSelectedRow();
            return _selectedRow;
        }
        
        protected void setSelectedRow(int row) {
            _selectedRow = row;
        }
        
        public String getColumnName(int column) {
            return (String)_headers[column];
        }
        
        /**
         * Every cell is read-only, so the JTable never starts an edit.
         */
        public boolean isCellEditable(int row, int col) {
            return false;
        }
        
        public void setHeaders(Object headers[]) {
            _headers = headers;
        }
        
        /**
         * Drops element 0 of each data row and copies the next header-count elements. With six
         * headers, the row [false, a, b, c, d, e, f] becomes [a, b, c, d, e, f], so each data row
         * needs at least seven elements.
         */
        public void setData(List data) {
            
            _data = new Object[data.size()][_headers.length];
            
            // skip the leading flag element of each data row
            for(int i=0; i<data.size(); i++) {
                Object row[] = new Object[_headers.length];
                for(int j=1; j<_headers.length+1; j++) {
                	Object[] datarow = (Object[])data.get(i);
                	row[j-1] = datarow[j];
                }
                _data[i] = row;
            }
        }
        
        public int getColumnCount() {
            return _headers.length;
        }
        
        public int getRowCount() {
            return _data.length;
        }
        
        public Object getValueAt(int rowIndex, int columnIndex) {
            return _data[rowIndex][columnIndex];
        }
        
        /**
         * Only code can change a cell, since isCellEditable always refuses edits; the change goes
         * to the model copy and not to the panel's row list.
         */
        public void setValueAt(Object value, int row, int col) {
            _data[row][col] = value;
            fireTableCellUpdated(row, col);
        }
        
    }
}
