/*
 * Builds a Swing panel holding a single-selection table of up to three source PDBs, with each
 * one's optional table, its connection status and a description. The constructor first obtains the
 * ESBOs and only then builds the table model. The model reaches back through its owner to those
 * ESBOs to look up each PDB's connection association and state, so this order matters. The model
 * computes all rows once in its constructor and afterwards only serves them to the table.
 */
package com.ralnoro.solutions.itms.slm.app.visuals;

import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.visuals.util.PropertyTable;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

public class ResourceDefinedTable extends JPanel {
	private App _app = null;
	private PropertyTable definedTable = null;
	private dTableModel dmodel = null;
	private ArrayList _definedList = null;
	private Object[][] pdbTableList = null;
	private ITMSESBO _esbo = null;
	private ObjectiveESBO _objEsbo = null;
	private ITRMConnectionESBO _connEsbo = null;
	private SourcePDBESBO _pdbEsbo = null;
	private Connection _conn = null;
	
	
	public ResourceDefinedTable(App app, Object[][] data) {
		super(false);
		_app = app;
		pdbTableList = data;
		_app.getAppHost();
		
		try {
			// Only the connection ESBO is given the environment's connection; the other two get
			// the _conn field as it stands. A failed factory call is logged and construction
			// continues.
			_objEsbo = (ObjectiveESBO) ITMSESBO.factory("OBJECTIVE", _conn);
			_pdbEsbo = (SourcePDBESBO)ITMSESBO.factory("SOURCEPDB", _conn);
			_connEsbo = (ITRMConnectionESBO)ITMSESBO.factory("ITRMCONNECTION", _app.getEnvironment().getConnection());

		} catch (SLMMidTierException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}

		
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		dmodel = new dTableModel(this, pdbTableList);
		definedTable = new PropertyTable(dmodel);

		// The label is never shown; it only supplies the default label background, so the table
		// matches the surrounding panel.
		JLabel dummy = new JLabel();
		definedTable.setBackground(dummy.getBackground());
		definedTable.setShowGrid(false); 
		definedTable.setRowSelectionAllowed(true); 
		definedTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


		JScrollPane scrollPane = new JScrollPane(definedTable);
		scrollPane.setPreferredSize(new Dimension(500, 100));
		this.add(scrollPane);

	}//ctor
	
	public void onApply() {}


	static class dTableModel extends AbstractTableModel {
		private final ResourceDefinedTable owner;
				

		
		private String[] _columnNames;

		private Object[][] _data;
		
		/**
		 * Each entry of data holds the PDB entity or null at index 0, and the table entity or null
		 * at index 1.
		 */
		public dTableModel(ResourceDefinedTable owner, Object[][] data) {
			this.owner = owner;
			_columnNames = new String[3];
						
			
			_columnNames[0]=RB.getString("dTableModel.pdb.txt");
			_columnNames[1]=RB.getString("dTableModel.connection.txt");
			_columnNames[2]=RB.getString("dTableModel.description.txt");
			
			ArrayList datalist = new ArrayList();
			Object[][] _tempdata = new Object[3][3];
			
			// selectedServer is declared outside the loop and is reset before each PDB's
			// association lookup.
			Entity selectedServer = null;
			List serverList = null;
			int pdbnum = 0;
			// Only indexes 0 to 2 are read, so data needs at least three rows. A row whose PDB is
			// null, or whose trimmed NAME is empty, produces no table row.
			for(int i=0; i<3; i++) {
				Entity pdb = (Entity)data[i][0];
				if (pdb != null){
				
					String pdbName = pdb.getAttribute("NAME").toString().trim();
					if (pdbName.equals("")) {
							//do nothing
					}//if
					else{
						pdbnum++;
				
						Entity table = (Entity)data[i][1];
						if (table != null){
							// With a table, the first column reads PDB name, a backslash, then the
							// table name, and the description is the table's LABEL. Without a
							// table, the description is empty.
							_tempdata[i][0]=pdb.getAttribute("NAME")+"\\"+table.getAttribute("NAME");
							
							_tempdata[i][2]= table.getAttribute("LABEL");
						
						}
						else {
							_tempdata[i][0]=pdb.getAttribute("NAME");
							_tempdata[i][2]= "";
						}
				
						//check connected or not	
				
						selectedServer = null;
						try {
							// Only the first associated connection is checked; an empty
							// association list means not connected.
							serverList = owner._pdbEsbo.getAssociation(pdb, "ITRMCONNECTION");
							if (serverList.size()>0){
								selectedServer = (Entity)serverList.get(0);
							}
				
						} catch (SLMMidTierException e) {
							LogHandler.log(LogHandler.ERROR, "", e);
						}
		
						if (selectedServer != null) {
							try {
								if (owner._connEsbo.isConnected(selectedServer)) {
		
									_tempdata[i][1] = RB.getString("ConnectedResource.txt");
								} else {
		
									_tempdata[i][1] = RB.getString("NotConnectedResource.txt");
					
								}
							} catch (SLMMidTierException e) {
								LogHandler.log(LogHandler.ERROR, "", e);
							}
						} else {
				
							_tempdata[i][1] = RB.getString("NotConnectedResource.txt");
		
						}//else
				
				
				
						// Each branch adds the row for the current index, so rows keep their input
						// order. For example, PDBs only at indexes 0 and 2 give pdbnum 2, with
						// table row 0 from index 0 and table row 1 from index 2. The list holds
						// the _tempdata row arrays themselves.
						if (i==0){
							Object[] row1 = new Object[3];
							row1 = _tempdata[0];
							datalist.add(row1);
						}
						if (i==1){
							Object[] row2 = new Object[3];
							row2 = _tempdata[1];
							datalist.add(row2);
						}
						if (i==2){
							Object[] row3 = new Object[3];
							row3 = _tempdata[2];
							datalist.add(row3);
						}
					}//else
				}//if		
		
			}//for
			
			// pdbnum counts exactly the rows added to datalist, so every slot of _data is filled.
			_data = new Object[pdbnum][3];
		
			for (int i=0; i<pdbnum; i++){
				Object[] row = (Object[])datalist.get(i);
				_data[i]=row;
			}//for
			
		
		}//ctor

		
		
		
		public String getColumnName(int column) {
			return _columnNames[column];
		}

		public int getColumnCount() {
			return _columnNames.length;
		}

		public int getRowCount() {
			return _data.length;
		}

		public Object getValueAt(int rowIndex, int columnIndex) {
			return _data[rowIndex][columnIndex];
		}

	}//dTableModel
	

}
