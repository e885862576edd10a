/*
 * Builds a dialog panel where the user picks resource rows for a component entity. The upper part
 * lists source PDB tables, and the lower part is a checkbox table. That table merges the caller's
 * earlier picks, shown ticked, with rows fetched from each reachable source PDB table, shown
 * unticked. Rows are made unique and sorted by storing them as paths in nested TreeMaps, then
 * flattened into an Object[][] whose column 0 is the Boolean tick flag. A select-all checkbox and
 * the table model's listener keep the flags and the box in step, and onApply writes the ticked
 * rows back into the caller's list.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.app.visuals.AbstractPanel;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.util.Mnemonics;
import com.ralnoro.solutions.itms.slm.app.visuals.sourcePDB.PDBPathValidator;
import com.ralnoro.solutions.itms.slm.app.visuals.util.AbstractTable;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;
import com.ralnoro.visuals.AutoSizingGridLayout;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * The panel listens to its own select-all checkbox and its own table model. Ticking the box sets
 * every row, and any edit that leaves a row unticked clears the box.
 */
public class ResourceRowsPanel extends AbstractPanel implements ItemListener, TableModelListener{

	private App _app = null;

	private AbstractTable definedTable = null;
	private AbstractTable resourceTable = null;
	private rTableModel rmodel = null;
	private Entity _en = null;
	private Connection _conn = null;
	private ITMSESBO _esbo = null;
    private SourcePDBESBO _pdbEsbo = null;
    private ITRMConnectionESBO _connEsbo = null;
	private JCheckBox selectBox = null;
	/**
	 * Table headers with an extra leading blank column that holds each row's tick flag; the
	 * caller's headers follow from index 1.
	 */
	private Object[] _headers;
	/**
	 * The caller's list, held by reference: its rows seed the table as ticked, and onApply clears
	 * and refills this same list.
	 */
	private List _selectedRows;
	/**
	 * Flattened table data; the same array is handed to rTableModel, so writes here are what the
	 * table shows and what onApply reads.
	 */
	private Object[][] _allRows;
	/**
	 * Each entry pairs a source PDB entity at index 0 with a table entity at index 1; the entry's
	 * position also picks the metric named in the blank-table message.
	 */
	private Object[][] pdbTableList;
	private ArrayList rowlist;
	private List _selectedColumns;
	/**
	 * Tree of nested TreeMaps keyed by row values, one level per column, whose leaves hold the
	 * Boolean tick flag; it drops duplicate rows and keeps them in key order.
	 */
	private TreeMap rowMap;
	/**
	 * Number of leaves in rowMap, raised only when addRows creates a new leaf, and used to size
	 * _allRows.
	 */
	private int numrows;
    private Entity _componentEnt = null;

	/**
	 * Keeps the caller's row list, column list and PDB list as given rather than copying them.
	 */
	public ResourceRowsPanel(App app, List selectedRows, Object[] headers, 
                             Object[][] pdbs, List columns, Entity ent){

		_app = app;
        _selectedRows = selectedRows;
        _componentEnt = ent;
        pdbTableList = pdbs;
        _conn = _app.getEnvironment().getConnection();
        rowlist = new ArrayList();
        _selectedColumns = columns;
        // Shifts headers right by one, e.g. headers Host, Port become " ", Host, Port.
        _headers = new Object[headers.length+1];
        _headers[0] = " ";
        rowMap = new TreeMap();
        for (int i=1;i<_headers.length; i++) {
        	_headers[i] = headers[i-1];
        }
		// Both ESBOs are created before createGUI because getAllRows, reached through it, uses
		// them; a factory failure is only logged and leaves the field null.
		try {
			_pdbEsbo = (SourcePDBESBO) ITMSESBO.factory("SOURCEPDB", _conn);			
	        _connEsbo = (ITRMConnectionESBO) ITMSESBO.factory("ITRMCONNECTION", _app.getEnvironment().getConnection());
		} catch (SLMMidTierException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
        createGUI();
		
	}

	public void createGUI(){

        //  Construct arguments for title.
        Object[] args = new String[1];
        // The component entity's NAME fills the single placeholder of the localized title pattern.
        args[0] = _componentEnt.getAttribute("NAME");    

        //  Fill in the arguments
        String title = RB.getString("Resource.rows.title.txt");
        String dialogTitle = MessageFormat.format(title, args);

        setDialogTitle(dialogTitle);
		JComponent container = getPanel();
    	
        // A vertical box so the defined-tables section sits above the resources section, separated
        // by a 10-pixel gap.
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
		container.setPreferredSize(new Dimension(600,400));
		
		getDefinedTables(container);
        container.add(Box.createRigidArea(new Dimension(0,10)));
		getResourcesTable(container);

	}

	public String getHelpID(){
		return "resource_columns";
	}
	
	public App getApp(){
		return _app;
	}

	/**
	 * Builds the upper section: a label, the ResourceDefinedTable showing pdbTableList, and the
	 * label introducing the lower table, with 5-pixel gaps between them.
	 */
	private void getDefinedTables(JComponent container){
		JLabel topLabel = new JLabel(RB.getString("Resource.toplabel.txt"));
		topLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
        JLabel bottomLabel = new JLabel(RB.getString("Resource.rows.middlelabel.txt"));
        bottomLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
		ResourceDefinedTable rdt = new ResourceDefinedTable(getApp(), pdbTableList);
		rdt.setPreferredSize(new Dimension(500,73));
		rdt.setAlignmentX(Component.LEFT_ALIGNMENT);
		add(topLabel);
        add(Box.createRigidArea(new Dimension(0,5)));
		add(rdt);
		add(Box.createRigidArea(new Dimension(0,5)));
		add(bottomLabel);
	}


	/**
	 * Builds the lower section: a two-column row with a label and the select-all checkbox, then
	 * the scrollable checkbox table. Loading the data here runs getAllRows, which may query each
	 * source PDB and show dialogs before the panel appears.
	 */
	private void getResourcesTable(JComponent container){

		JPanel boxPanel = new JPanel(false);
		boxPanel.setLayout(new AutoSizingGridLayout(0,2,5,20));
		boxPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
		JLabel tableLabel2 = new JLabel(RB.getString("Resource.rows.bottomlabel.txt"));
		tableLabel2.setAlignmentX(Component.LEFT_ALIGNMENT);

        String boxLabel = RB.getString("Resource.rows.checkbox.txt");
        selectBox = Mnemonics.createMnemonicCheckboxLabel(new JCheckBox(), boxLabel);
        // This panel handles the checkbox's events in itemStateChanged.
        selectBox.addItemListener(this);
        selectBox.setAlignmentX(Component.LEFT_ALIGNMENT);

        boxPanel.add(tableLabel2);
        boxPanel.add(selectBox);

        // Data must be loaded before the model is made, since the model keeps this array itself.
        _allRows = getAllRows();
        rmodel = new rTableModel(this, _allRows, _headers);
		// Routes every cell edit to tableChanged so the select-all box can follow the rows.
		rmodel.addTableModelListener (this);
		resourceTable = new AbstractTable(rmodel);
		customizeTableDisplay(resourceTable);
		JScrollPane scrollPane = new JScrollPane(resourceTable);
		scrollPane.setPreferredSize(new Dimension(500,235));
		scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

		add(boxPanel);
		add(scrollPane);

	}
	
	/**
	 * Single-row selection with no grid lines, and a column model built from _headers in place of
	 * one derived from the table model.
	 */
	private void customizeTableDisplay(AbstractTable table){
		table.setShowGrid(false);
		table.setRowSelectionAllowed(true);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setColumnModel(new ResourceTableColumnModel(this));
		
	}

	
	/**
	 * Builds one TableColumn per header, with model index equal to header position, so column 0
	 * shows the tick flag.
	 */
	static class ResourceTableColumnModel extends DefaultTableColumnModel {

		private final ResourceRowsPanel panel;
		public ResourceTableColumnModel(ResourceRowsPanel panel){
			
			this.panel = panel;
			final int len = panel._headers.length;
			TableColumn[] columns = new TableColumn[len];
			
			for(int i = 0; i < len; i++){
				columns[i] = new TableColumn(i);
				// The tick column is pinned to 30 pixels by equal preferred, minimum and maximum
				// widths; data columns start at 120 and can be resized.
				if(i == 0) { 
					columns[i].setHeaderValue(" ");
					columns[i].setPreferredWidth(30);
					columns[i].setMinWidth(30);
					columns[i].setMaxWidth(30);
				} else {
					columns[i].setHeaderValue(panel._headers[i]);
					columns[i].setPreferredWidth(120);
				}

				addColumn(columns[i]);
			}
			
		}
	}

    /**
     * Clearing the box here fires itemStateChanged with DESELECTED, which changes no rows, so
     * unticking one row does not untick the others.
     */
    public void tableChanged (TableModelEvent e) {

    	if (rmodel.isAnyRowDeselected()) {
    		selectBox.setSelected(false);
    	}		

    }


    /**
     * Ticking the select-all box sets every row's flag to true; unticking it leaves the rows as
     * they are.
     */
    public void itemStateChanged (ItemEvent e) {

        boolean selected = true;

        Object source = e.getItemSelectable();
        if (e.getStateChange() == ItemEvent.DESELECTED) {
            selected = false;
        }

        if (source == selectBox & selected == true) {
            for (int i = 0; i < _allRows.length; i++) {
                // Writes straight into _allRows, the model's own data array, without setValueAt.
                // The tableChanged triggered by fireTableDataChanged then finds no false row, so
                // the box stays ticked.
                _allRows[i][0] = new Boolean (true);
            }
            rmodel.fireTableDataChanged();
            resourceTable.revalidate();
            resourceTable.repaint();
        } 

    }
    
    /**
     * Fetches the rows of one source PDB table for the space-separated column names, capturing log
     * output during the call. Any exception is swallowed, and a null or empty result counts as
     * failure. Failure is reported only when column names were given. Returns whatever the fetch
     * returned, which may be null.
     */
    private List getClassValues(Entity pdb, String tableName, 
             String columns, int i) {
    	
    	List rows = null;
    	boolean successful = false;
    	
    	try {
    		// The log trap collects output from the fetch so the failure dialog can show it as
    		// detail text.
    		_app.getEnvironment().startLogTrap();
    		rows = _pdbEsbo.getClassValues(pdb, tableName, columns);
        	if (rows != null && rows.size() > 0) successful = true;
    		_app.getEnvironment().stopLogTrap();
    	} catch (Exception e) {
        	// ignored, the failure is reported below
    	}
    	
    	// If no rows could be loaded, report it; a blank table name
    	// gets a special message
    	if (columns.trim().length() > 0 && !successful) {
	    	// A blank table name gets an info message naming the metric for the entry index (0
	    	// availability, 1 response time, 2 throughput) and the PDB name; any other failure
	    	// gets a critical dialog carrying the trapped log.
	    	if (tableName.trim().equals("")) {
	    		String title = RB.getString("Resource.rows.blankTableError.title.txt");
	    		String pattern = RB.getString("Resource.rows.blankTableError.msg.txt");
	    		Object[] args = new String[2];
	    		if (i==0) args[0] = RB.getString("Common.Availability.txt");
	    		if (i==1) args[0] = RB.getString("Common.ResponseTime.txt");
	    		if (i==2) args[0] = RB.getString("Common.Throughput.txt");
	    		args[1] = pdb.getAttribute("NAME");
	    		String msg = MessageFormat.format(pattern, args);
	    		MessageDialog.showInfoDialog(_app, (Frame)_app.getAppHost().getAWTHost(), msg, title);
	    	} else {
                String log = _app.getEnvironment().getLogTrapText();
                String title = RB.getString("Resource.rows.getClassValuesFailure.title.txt");
                String pattern = RB.getString("Resource.rows.getClassValuesFailure.msg.txt");
                Object[] args = new String[3];
                args[0] = pdb.getAttribute("NAME");
                args[1] = tableName;
                args[2] = columns;
                String msg = MessageFormat.format(pattern, args);
                MessageDialog.showCriticalDialog(_app, (Frame)_app.getAppHost().getAWTHost(),
                		msg, title, log);	    	
	    	}
    	}
    	
        return rows;
    }

    
    /**
     * Builds the table data. Rows already in _selectedRows go in ticked, then rows from each
     * usable source PDB go in unticked. addRows keeps the first flag for a repeated row, so
     * earlier picks stay ticked. The tree is then flattened in sorted key order, and a dialog is
     * shown when no fetched rows were found.
     */
    public Object[][] getAllRows() {

    	List rows;
        Entity pdb;
        Entity table;
    	String columns = new String();
    	boolean selected = true;
    	Object value;
    	
    	// Joins the selected column names, separated by spaces, into the single string passed to
    	// getClassValues.
    	for (int i=0; i<_selectedColumns.size(); i++) {
    		if (columns == null) {
    			columns=(String)_selectedColumns.get(i);
    		} else {
    			columns=columns + " " + _selectedColumns.get(i);
    		}
    	}
    	// Reset so numrows counts only the leaves added by this call.
    	numrows=0;   	

   		for (int n=0; n < _selectedRows.size(); n++) {

            // Each stored row still carries its tick flag at index 0, as onApply saves it, so
            // copying starts at index 1 to keep only the column values.
            Object[] rowobject = (Object[]) _selectedRows.get(n);
    		ArrayList nrow = new ArrayList();
    		for (int j=1; j<rowobject.length; j++) {
    			nrow.add(rowobject[j]);
    		}
    		TreeMap value1=new TreeMap();
	    	TreeMap value2=new TreeMap();
	    	TreeMap value3=new TreeMap();
	    	TreeMap value4=new TreeMap();
	    	TreeMap value5=new TreeMap();
			// Previously selected rows are inserted with active true, so they appear ticked.
			rowMap = addRows(nrow, value1, value2, value3, value4, value5, selected);
    	}   			
    	
    	//need to track if any rows added.
    	boolean foundEligibleRows = false;
    	
    	//load pdb.			   		
    	for (int i=0; i < pdbTableList.length; i++) {
    		// A PDB adds rows only when it has an associated ITRMCONNECTION server that reports
    		// connected and PDBPathValidator accepts it; otherwise rows stays empty for this
    		// entry.
    		Entity selectedServer = null;
    		pdb=(Entity)pdbTableList[i][0];
    		rows = new ArrayList();
    		if (pdb != null) {
    			try {
    		        List serverList = _pdbEsbo.getAssociation(pdb, "ITRMCONNECTION");
    		        if(serverList.size() > 0){
    		        	// Only the first associated server is used.
    		        	selectedServer = (Entity)serverList.get(0);
    		        }    		        
    	        } catch (SLMMidTierException e) {
    	        	LogHandler.log(LogHandler.ERROR, "", e);
    	        }
			    
    			// A mid-tier error from the connection check or the validator is logged, and the
    			// entry then adds no rows.
    			try {
    				if (selectedServer != null && _connEsbo.isConnected(selectedServer)) {
	    				table=(Entity)pdbTableList[i][1];    				
			    		String tableName = (String)table.getAttribute("NAME");
			        	boolean pdbValid = PDBPathValidator.isValid(_app, pdb, selectedServer);
			    		if (pdbValid) {
			    			// Index i is passed so a blank-table message can name the metric for
			    			// this entry.
			    			rows = getClassValues(pdb, tableName, columns, i);
			    			if (rows == null) rows = new ArrayList();
	    			    	// Only rows fetched here set foundEligibleRows; previously selected
	    			    	// rows do not.
	    			    	if (rows != null && rows.size() > 0) foundEligibleRows = true;
			    		}
    				}
    			} catch (SLMMidTierException e) {
    	        	LogHandler.log(LogHandler.ERROR, "", e);
    	        }
    		}
    		TreeMap value1=new TreeMap();
	    	TreeMap value2=new TreeMap();
	    	TreeMap value3=new TreeMap();
	    	TreeMap value4=new TreeMap();
	    	TreeMap value5=new TreeMap();
    		
	    	
	    	for (int n=0; n < rows.size(); n++) {
	    		ArrayList nrow = (ArrayList)rows.get(n);
				// Fetched rows go in unticked; a row equal to one already present is skipped and
				// keeps its existing flag.
				rowMap = addRows(nrow, value1, value2, value3, value4, value5, false);
	    	}
	
    	}
    	// One array row per leaf, since numrows counts leaves. Every leaf below writes columns 0
    	// through 6, so _headers needs at least seven entries, that is six caller headers.
    	_allRows = new Object[numrows][_headers.length];
    	int currentRow=0;
    	String key1="";
    	String key2="";
    	String key3="";
    	String key4="";
    	String key5="";
    	String key6="";

    	// Walks the tree depth-first in ascending key order, descending while a value is a
    	// TreeMap. A non-map value is a leaf flag: it goes to column 0 and the path's keys to
    	// columns 1 onward. E.g. rows (b, x) and (a, y) come out as a/y then b/x.
    	Iterator it = rowMap.entrySet().iterator();
    	while (it.hasNext()) {
    		Map.Entry et = (Map.Entry)it.next();
    		// Keys are cast to String, so row values must be Strings.
    		key1=(String)et.getKey();
    		value=et.getValue();
    		if (value.getClass().getName() == "java.util.TreeMap") {
    			TreeMap tm=(TreeMap)value;
    			Iterator it2 = tm.entrySet().iterator();
    			while (it2.hasNext()) {
    		    		et = (Map.Entry)it2.next();
    		    		key2 = (String)et.getKey();
    		    		value = et.getValue();
    		    		if (value.getClass().getName() == "java.util.TreeMap") {
    		    			tm=(TreeMap)value;
    		    			Iterator it3 = tm.entrySet().iterator();
    		    			while (it3.hasNext()) {
    		    	    		et = (Map.Entry)it3.next();
    		    	    		key3=(String)et.getKey();
    		    	    		value=et.getValue();
    		    	    		if (value.getClass().getName() == "java.util.TreeMap") {
    		    	    			tm=(TreeMap)value;
    		    	    			Iterator it4 = tm.entrySet().iterator();
    		    	    			while (it4.hasNext()) {
    		    	    	    		et = (Map.Entry)it4.next();
    		    	    	    		key4=(String)et.getKey();
    		    	    	    		value=et.getValue();
    		    	    	    		if (value.getClass().getName() == "java.util.TreeMap") {
    		    	    	    			tm=(TreeMap)value;
    		    	    	    			Iterator it5 = tm.entrySet().iterator();
    		    	    	    			while (it5.hasNext()) {
    		    	    	    	    		et = (Map.Entry)it5.next();
    		    	    	    	    		key5=(String)et.getKey();
    		    	    	    	    		value=et.getValue();
    		    	    	    	    		if (value.getClass().getName() == "java.util.TreeMap") {
    		    	    	    	    			tm=(TreeMap)value;
    		    	    	    	    			Iterator it6 = tm.entrySet().iterator();
    		    	    	    	    			while (it6.hasNext()) {
    		    	    	    	    	    		et = (Map.Entry)it6.next();
    		    	    	    	    	    		key6=(String)et.getKey();
    		    	    	    	    	    		value=et.getValue();
    		    	    	    	    	    		//key 6
    		    	    	    	    	    		_allRows[currentRow][0] = value;
    		    	    	    	    	    		_allRows[currentRow][1] = key1;
    		    	    	    	    	    		_allRows[currentRow][2] = key2;
    		    	    	    	    	    		_allRows[currentRow][3] = key3;
    		    	    	    	    	    		_allRows[currentRow][4] = key4;
    		    	    	    	    	    		_allRows[currentRow][5] = key5;
    		    	    	    	    	    		_allRows[currentRow][6] = key6;
													currentRow=currentRow+1;
    		    	    	    	    			}
    		    	    	    	    		} else {
    		    	    	    	    			//key 5
    		    	    	    	    			_allRows[currentRow][0] = value;
    		    	    	    	    			_allRows[currentRow][1] = key1;
									    	   		_allRows[currentRow][2] = key2;
									    			_allRows[currentRow][3] = key3;
									    			_allRows[currentRow][4] = key4;
									    			_allRows[currentRow][5] = key5;
									    			_allRows[currentRow][6] = key6;
													currentRow=currentRow+1;
    		    	    	    	    			
    		    	    	    	    		}
    		    	    	    			}
    		    	    	    		} else {
    		    	    	    			//key 4 is the last level
    		    	    	    			
    		    	    	    			_allRows[currentRow][0] = value;
    		    	    	    			_allRows[currentRow][1] = key1;
		    		    	    	   		_allRows[currentRow][2] = key2;
		    		    	    			_allRows[currentRow][3] = key3;
		    		    	    			_allRows[currentRow][4] = key4;
		    		    	    			_allRows[currentRow][5] = key5;
		    		    	    			_allRows[currentRow][6] = key6;
    		    	    	    			currentRow=currentRow+1;
    		    	    	    			
    		    	    	    		}
    		    	    			}
    		    	    		} else {
    		    	    			// key3 is last level
   		    	    			
    		    	    			_allRows[currentRow][0] = value;
    		    	    			_allRows[currentRow][1] = key1;
	    		    	    	   		_allRows[currentRow][2] = key2;
	    		    	    			_allRows[currentRow][3] = key3;
	    		    	    			_allRows[currentRow][4] = key4;
	    		    	    			_allRows[currentRow][5] = key5;
	    		    	    			_allRows[currentRow][6] = key6;
		    		    	    		currentRow=currentRow+1;
		    		    	    	}
    		    	    			
    		    			//end of third level
    		    			}
    		    		} else {
    		    			//key 2 is last level
    		    			
		    	    	    _allRows[currentRow][0] = value;
		    	    	    _allRows[currentRow][1] = key1;
		    		   		_allRows[currentRow][2] = key2;
		    				_allRows[currentRow][3] = key3;
		    				_allRows[currentRow][4] = key4;
		    				_allRows[currentRow][5] = key5;
		    				_allRows[currentRow][6] = key6;
		    		    	currentRow=currentRow+1;
		    	    	}
    		    		
			    	}
    		} else {
    			//last level is key 1
    			_allRows[currentRow][0] = value;
   				_allRows[currentRow][1] = key1;
   		   		_allRows[currentRow][2] = key2;
   				_allRows[currentRow][3] = key3;
   				_allRows[currentRow][4] = key4;
   				_allRows[currentRow][5] = key5;
   				_allRows[currentRow][6] = key6;
   		    	currentRow=currentRow+1;
   	    	}
    	}
    	
     	// With no fetched rows, a non-blank column string gives the no-eligible-rows message and a
     	// blank one gives the no-columns message.
     	if (!foundEligibleRows) {
     		if(columns.trim().length() > 0) {
         	//no rows were eligible for checkboxes, so give pop-up message
         		String title = RB.getString("MessageDialog.NoEligibleRows.title.txt");
         		String msg = RB.getString("MessageDialog.NoEligibleRows.message.txt");
         		MessageDialog.showInfoDialog(_app, (Frame)_app.getAppHost().getAWTHost(), msg, title);
     		} else {
     			String title = RB.getString("Resource.rows.noColumns.title.txt");
     			String msg = RB.getString("Resource.rows.noColumns.msg.txt");
                MessageDialog.showInfoDialog(_app, (Frame)_app.getAppHost().getAWTHost(), msg, title);
     		}
     	}
    	
    	return _allRows;
    	
   }

    /**
     * Inserts one row as a path in rowMap: each value but the last selects or creates a nested
     * TreeMap, and the last maps to Boolean(active). Handles rows of one to six values; other
     * lengths change nothing. An existing leaf keeps its flag and numrows stays the same. The
     * value1..value5 arguments act only as working variables. Returns rowMap itself.
     */
    public TreeMap addRows(ArrayList nrow, TreeMap value1, TreeMap value2, TreeMap value3,
			TreeMap value4, TreeMap value5, boolean active) {

    	//when we add rows, want to check if row already exists
		//then check if exact same row exists before adding
		if (nrow.size() == 1) {
			if (!rowMap.containsKey(nrow.get(0))) {
				rowMap.put(nrow.get(0), new Boolean(active));
				numrows=numrows+1;
			}
		} else if (nrow.size() == 2) {
			// Example: adding (h, c) ticked then (h, c) unticked leaves h mapped to {c: true} with
			// numrows 1; adding (h, d) unticked then gives h mapped to {c: true, d: false} and
			// numrows 2.
			if (rowMap.containsKey(nrow.get(0))) {
				value1=(TreeMap)rowMap.get(nrow.get(0));
				if (!value1.containsKey(nrow.get(1))) {
					value1.put(nrow.get(1), new Boolean(active));
					numrows=numrows+1;
				}
			} else {
				value1=new TreeMap();
				rowMap.put(nrow.get(0), value1);
				value1.put(nrow.get(1), new Boolean(active));
				numrows=numrows+1;
			}
		} else if (nrow.size() == 3) {
			// Longer rows repeat the same pattern: follow existing maps while the keys match, then
			// create the remaining maps down to the new leaf.
			if (rowMap.containsKey(nrow.get(0))) {
				value1=(TreeMap)rowMap.get(nrow.get(0));
				if (value1.containsKey(nrow.get(1))) {
					value2=(TreeMap)value1.get(nrow.get(1));
					if (!value2.containsKey(nrow.get(2))) {
						value2.put(nrow.get(2), new Boolean(active));
						numrows=numrows+1;
					}
				} else {
					value2=new TreeMap();
					value1.put(nrow.get(1), value2);
					value2.put(nrow.get(2), new Boolean(active));
					numrows=numrows+1;
				}
			} else {
				value1=new TreeMap();
				value2=new TreeMap();
				rowMap.put(nrow.get(0), value1);
				value1.put(nrow.get(1), value2);
				value2.put(nrow.get(2), new Boolean(active));
				numrows=numrows+1;
			}
		} else if (nrow.size() == 4) {
			if (rowMap.containsKey(nrow.get(0))) {
				value1=(TreeMap)rowMap.get(nrow.get(0));
				if (value1.containsKey(nrow.get(1))) {
					value2=(TreeMap)value1.get(nrow.get(1));
					if (value2.containsKey(nrow.get(2))) {
						value3=(TreeMap)value2.get(nrow.get(2));
						if (!value3.containsKey(nrow.get(3))) {
							value3.put(nrow.get(3), new Boolean(active));
							numrows=numrows+1;
						}
					} else {
						value3=new TreeMap();
						value2.put(nrow.get(2), value3);
						value3.put(nrow.get(3), new Boolean(active));
						numrows=numrows+1;
					}
				} else {
					value2=new TreeMap();
					value3=new TreeMap();
					value1.put(nrow.get(1), value2);
					value2.put(nrow.get(2), value3);
					value3.put(nrow.get(3), new Boolean(active));
					numrows=numrows+1;
				}
			} else {
				value1=new TreeMap();
				value2=new TreeMap();
				value3=new TreeMap();
				rowMap.put(nrow.get(0), value1);
				value1.put(nrow.get(1), value2);
				value2.put(nrow.get(2), value3);
				value3.put(nrow.get(3), new Boolean(active));
				numrows=numrows+1;
			}
		} else if (nrow.size() == 5) {
			if (rowMap.containsKey(nrow.get(0))) {
				value1=(TreeMap)rowMap.get(nrow.get(0));
				if (value1.containsKey(nrow.get(1))) {
					value2=(TreeMap)value1.get(nrow.get(1));
					if (value2.containsKey(nrow.get(2))) {
						value3=(TreeMap)value2.get(nrow.get(2));
						if (value3.containsKey(nrow.get(3))) {
							value4=(TreeMap)value3.get(nrow.get(3));
							if (!value4.containsKey(nrow.get(4))) {
								value4.put(nrow.get(4), new Boolean(active));
								numrows=numrows+1;
							}
						} else {
							value4=new TreeMap();
							value3.put(nrow.get(3), value4);
							value4.put(nrow.get(4), new Boolean(active));
							numrows=numrows+1;
						}
					} else {
						value3=new TreeMap();
						value4=new TreeMap();
						value2.put(nrow.get(2), value3);
						value3.put(nrow.get(3), value4);
						value4.put(nrow.get(4), new Boolean(active));
						numrows=numrows+1;
					}
				} else {
					value2=new TreeMap();
					value3=new TreeMap();
					value4=new TreeMap();
					value1.put(nrow.get(1), value2);
					value2.put(nrow.get(2), value3);
					value3.put(nrow.get(3), value4);
					value4.put(nrow.get(4), new Boolean(active));
					numrows=numrows+1;
				}
			} else {
				value1=new TreeMap();
				value2=new TreeMap();
				value3=new TreeMap();
				value4=new TreeMap();
				rowMap.put(nrow.get(0), value1);
				value1.put(nrow.get(1), value2);
				value2.put(nrow.get(2), value3);
				value3.put(nrow.get(3), value4);
				value4.put(nrow.get(4), new Boolean(active));
				numrows=numrows+1;
			}
		} else if (nrow.size() == 6) {
			if (rowMap.containsKey(nrow.get(0))) {
				value1=(TreeMap)rowMap.get(nrow.get(0));
				if (value1.containsKey(nrow.get(1))) {
					value2=(TreeMap)value1.get(nrow.get(1));
					if (value2.containsKey(nrow.get(2))) {
						value3=(TreeMap)value2.get(nrow.get(2));
						if (value3.containsKey(nrow.get(3))) {
							value4=(TreeMap)value3.get(nrow.get(3));
							if (value4.containsKey(nrow.get(4))) {
								value5=(TreeMap)value4.get(nrow.get(4));
								if (!value5.containsKey(nrow.get(5))) {
									value5.put(nrow.get(5), new Boolean(active));
									numrows=numrows+1;
								}
							} else {
								value5=new TreeMap();
								value4.put(nrow.get(4), value5);
								value5.put(nrow.get(5), new Boolean(active));
								numrows=numrows+1;
							}
						} else {
							value4=new TreeMap();
							value5=new TreeMap();
							value3.put(nrow.get(3), value4);
							value4.put(nrow.get(4), value5);
							value5.put(nrow.get(5), new Boolean(active));
							numrows=numrows+1;
						}
					} else {
						value3=new TreeMap();
						value4=new TreeMap();
						value5=new TreeMap();
						value2.put(nrow.get(2), value3);
						value3.put(nrow.get(3), value4);
						value4.put(nrow.get(4), value5);
						value5.put(nrow.get(5), new Boolean(active));
						numrows=numrows+1;
					}
				} else {
					value2=new TreeMap();
					value3=new TreeMap();
					value4=new TreeMap();
					value5=new TreeMap();
					value1.put(nrow.get(1), value2);
					value2.put(nrow.get(2), value3);
					value3.put(nrow.get(3), value4);
					value4.put(nrow.get(4), value5);
					value5.put(nrow.get(5), new Boolean(active));
					numrows=numrows+1;
				}
			} else {
				value1=new TreeMap();
				value2=new TreeMap();
				value3=new TreeMap();
				value4=new TreeMap();
				value5=new TreeMap();
				rowMap.put(nrow.get(0), value1);
				value1.put(nrow.get(1), value2);
				value2.put(nrow.get(2), value3);
				value3.put(nrow.get(3), value4);
				value4.put(nrow.get(4), value5);
				value5.put(nrow.get(5), new Boolean(active));
				numrows=numrows+1;
			}
		}
		
		return rowMap;
	
	}




    /**
     * Clears the caller's list and refills it with each row array whose flag prints as true. The
     * arrays keep the flag at index 0, which getAllRows skips when it reads them back.
     */
    public void onApply(){

		_selectedRows.clear();
    	for (int i=0; i<_allRows.length; i++) {
    		if (_allRows[i][0].toString().equals("true")) {
    			_selectedRows.add(_allRows[i]);
    		}
    	}

    }   

    /**
     * Table model over the shared _allRows array: only column 0 is editable, and each edit fires a
     * cell update that reaches the panel's tableChanged.
     */
    static class rTableModel extends AbstractTableModel{
	
    	private final ResourceRowsPanel owner;
		Object[][] _data;
		Object[] _headers;
		public rTableModel(ResourceRowsPanel owner, Object[][] data, Object[] headers){
			this.owner = owner;
			_data = data;
			_headers = headers;
		}
	 
		public String getColumnName(int column){
			return (String)_headers[column];
		}
	  
		public boolean isCellEditable(int row, int col){
	 
			if (col == 0){
				return true;
			} else {
	    	return false;
			}
		}
	 
		/**
		 * The class of the value in row 0 sets each column's class, so column 0 reports Boolean
		 * and a JTable shows and edits it as a checkbox.
		 */
		public Class getColumnClass(int c) {
	  	return getValueAt(0, c).getClass();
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
		 * Writes in place into the shared array, so _allRows sees user edits and onApply reads
		 * them.
		 */
		public void setValueAt(Object value, int row, int col){
			_data[row][col] = value;
	    	fireTableCellUpdated(row, col);
		}
		
		/**
		 * Returns true at the first row whose column 0 holds a Boolean false; values of other
		 * types are skipped.
		 */
		public boolean isAnyRowDeselected() {
			boolean result = false;
			for(int i = 0; i < _data.length; i++){
				if(_data[i][0] instanceof Boolean) {
					if (! ((Boolean)_data[i][0]).booleanValue()) {
						return true;
					}
				} 
			}
			return result;
		}

	}
    
}
