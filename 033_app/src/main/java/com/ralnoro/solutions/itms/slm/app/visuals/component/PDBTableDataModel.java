/*
 * Backs the Swing table on a data tab that shows, for the availability (A), response-time (R) and
 * throughput (T) objectives, which source PDB, server connection, table, measure and weight each
 * one reads from. The constructor takes up to three objectives from the PDBDataPanel, records
 * whether each is active and already has collected data, and flattens every objective's attribute
 * rows into _data. Edits to the value column go through setValueAt. It compares the old and new
 * selections and decides per objective whether to ask the user, using the _answer fields. It then
 * writes the choice back to the panel and may queue a synch action that getSynchActions exposes.
 * The getTables, getMeasures and getWeights helpers fetch choice lists from the mid tier, each led
 * by a blank placeholder entity.
 */
package com.ralnoro.solutions.itms.slm.app.visuals.component;

import com.ralnoro.entities.AttributeSetException;
import com.ralnoro.entities.Entity;
import com.ralnoro.rmi.Connection;
import com.ralnoro.solutions.itms.slm.SLMMidTierException;
import com.ralnoro.solutions.itms.slm.app.App;
import com.ralnoro.solutions.itms.slm.app.i18n.RB;
import com.ralnoro.solutions.itms.slm.app.util.LogHandler;
import com.ralnoro.solutions.itms.slm.app.util.MessageDialog;
import com.ralnoro.solutions.itms.slm.app.visuals.sourcePDB.PDBPathValidator;
import com.ralnoro.solutions.itms.slm.app.visuals.util.SourceOfSynchActions;
import com.ralnoro.solutions.itms.slm.esbo.DataTreeRootESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITMSESBO;
import com.ralnoro.solutions.itms.slm.esbo.ITRMConnectionESBO;
import com.ralnoro.solutions.itms.slm.esbo.ObjectiveESBO;
import com.ralnoro.solutions.itms.slm.esbo.SourcePDBESBO;

import java.awt.Frame;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

/**
 * The DataModel for the DataTab Table.
 * 
 */
public class PDBTableDataModel extends AbstractTableModel implements
		SourceOfSynchActions {
	/**
	 * Static, like _conn and _columnNames, so every instance sees the values stored by the most
	 * recently constructed model.
	 */
	private static App _app = null;
	private Entity _en = null;
	/**
	 * Panel that holds the current selections per objective type; this model reads them to build
	 * rows and writes edits back to it.
	 */
	private PDBDataPanel _dataPanel = null;
	/**
	 * Built from the edited entity's TYPE attribute; it stays null if the mid-tier factory throws.
	 */
	private ITMSESBO _esbo = null;
	private ObjectiveESBO _objEsbo = null;
	private ITRMConnectionESBO _connEsbo = null;
	/**
	 * Used to create placeholder source PDBs and to look up a PDB's connections, tables, measure
	 * columns and weight columns.
	 */
	private SourcePDBESBO _pdbEsbo = null;
	private static Connection _conn = null;
	private static String[] _columnNames = null;
	/**
	 * One Object[] per table row, filled by setTableData; its order defines the fixed row indices
	 * that setValueAt tests.
	 */
	private ArrayList _data = null;
	// PDB attribute keys
	private static final String PDB_NAME = "pdbName";
	private static final String PDB_SERVER = "pdbServer";
	private static final String TABLE_NAME = "tableName";
	private static final String MEASURE = "measure";
	private static final String WEIGHT = "weight";
	/**
	 * Response-time and throughput objectives get these five rows each.
	 */
	private static final String[] ATTRIBUTE_KEYS = { PDB_NAME, PDB_SERVER,
			TABLE_NAME, MEASURE, WEIGHT };
	/**
	 * Availability leaves out the weight, so it gets four rows.
	 */
	private static final String[] ATTRIBUTE_KEYS_FOR_AVAILABILITY = { PDB_NAME,
			PDB_SERVER, TABLE_NAME, MEASURE };
	/**
	 * Single space used as the NAME of every placeholder entity; comparisons that trim treat it as
	 * empty.
	 */
	private static final String BLANK = " ";
	private static final String NO = "N", YES = "Y", CANCEL = "C";
	/**
	 * Slots 0, 1 and 2 hold the A, R and T objectives taken from the panel; any slot may be null.
	 */
	protected Entity[] _objectives = null;
	/**
	 * Action keys such as CHANGED_THROUGHPUT_MEASURE are appended on No answers; repeated No edits
	 * add the same key again.
	 */
	private ArrayList _synchActions = new ArrayList();
	/**
	 * Localized objective names, inserted as argument {0} of the warning patterns.
	 */
	private String _availText = null;
	private String _responseText = null;
	private String _thruputText= null;
	/**
	 * Per objective type, whether PROCESSINGSTATUS was Y at construction; together with the
	 * matching collect flag it decides whether a warning dialog appears.
	 */
	private boolean _activateA = false;
	private boolean _activateR = false;
	private boolean _activateT = false;
	/**
	 * Per objective type, whether the objective had a positive EXTRACTIONLSTPDATE at construction.
	 */
	private boolean _collectA = false;
	private boolean _collectR = false;
	private boolean _collectT = false;
	// CANCEL_OPTION means the user has not given an answer yet
	private int _answerPdbA = JOptionPane.CANCEL_OPTION;
	private int _answerPdbR = JOptionPane.CANCEL_OPTION;
	private int _answerPdbT = JOptionPane.CANCEL_OPTION;
	private int _answerTableA = JOptionPane.CANCEL_OPTION;
	private int _answerTableR = JOptionPane.CANCEL_OPTION;
	private int _answerTableT = JOptionPane.CANCEL_OPTION;
	private int _answerMeasureA = JOptionPane.CANCEL_OPTION;
	private int _answerMeasureR = JOptionPane.CANCEL_OPTION;
	private int _answerMeasureT = JOptionPane.CANCEL_OPTION;
	/**
	 * Weight answers exist only for R and T because availability has no weight row.
	 */
	private int _answerWtR = JOptionPane.CANCEL_OPTION;
	private int _answerWtT = JOptionPane.CANCEL_OPTION;
	/**
	 * MessageFormat patterns and titles for the data, measure and weight warnings, loaded once
	 * here and used by showAttributeChangeMessage.
	 */
	private String _dataMsgPattern = null;
	private String _dataMsgTitle = null;
	private String _measMsgPattern = null;
	private String _measMsgTitle = null;
	private String _wtMsgPattern = null;
	private String _wtMsgTitle = null;
	
	/**
	 * Steps depend on their order: _objectives must be read before the status loop and
	 * setTableData, and _columnNames must be filled before setTableData, which sizes each row from
	 * it.
	 */
	public PDBTableDataModel(App app, Entity en, String[] columnNames,
			PDBDataPanel dataPanel) {
		_app = app;
		_en = en;
		_dataPanel = dataPanel;
		_conn = _app.getEnvironment().getConnection();
		_availText = RB.getString("Common.Availability.txt");
		_responseText = RB.getString("Common.ResponseTime.txt");
		_thruputText = RB.getString("Common.Throughput.txt");
		_dataMsgPattern = RB.getString("DataTab.PDBTableDataModel.ChangeDataWarning.txt");
		_dataMsgTitle = RB.getString("DataTab.PDBTableDataModel.ChangeDataWarning.title.txt");
		_measMsgPattern = RB.getString("DataTab.PDBTableDataModel.ChangeMeasureWarning.txt");
		_measMsgTitle = RB.getString("DataTab.PDBTableDataModel.ChangeMeasureWarning.title.txt");
		_wtMsgPattern = RB.getString("DataTab.PDBTableDataModel.ChangeWeightWarning.txt");
		_wtMsgTitle = RB.getString("DataTab.PDBTableDataModel.ChangeWeightWarning.title.txt");
		// A factory failure is only logged, so the affected helpers stay null for later calls.
		try {
			_esbo = ITMSESBO.factory((String) (_en.getAttribute("TYPE")), _conn);
			_connEsbo = (ITRMConnectionESBO) ITMSESBO.factory(
					"ITRMCONNECTION", _conn);
			_pdbEsbo = (SourcePDBESBO) ITMSESBO.factory("SOURCEPDB",
					_conn);
			_objEsbo = (ObjectiveESBO) ITMSESBO.factory(
					"OBJECTIVE", _conn);
		} catch (SLMMidTierException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		// Fetched once; the status loop below and setTableData both read this snapshot, not the
		// panel.
		_objectives = getObjectives();
		// An objective missing from the panel keeps its activate and collect flags false, so no
		// warning dialog is ever shown for that type.
		for (int i = 0; i < _objectives.length; ++i) {
			if (_objectives[i] == null)
				continue;
			String objType = _objectives[i].getAttribute("OBJECTIVETYPE")
					.toString();
			//Capture process and data status of original objectives
			if (objType.equals("A")) {
				_activateA = getProcessStatus(_objectives[i]);
				_collectA = getDataCollectStatus(_objectives[i]);
			} else if (objType.equals("R")) {
				_activateR = getProcessStatus(_objectives[i]);
				_collectR = getDataCollectStatus(_objectives[i]);
			} else if (objType.equals("T")) {
				_activateT = getProcessStatus(_objectives[i]);
				_collectT = getDataCollectStatus(_objectives[i]);
			}
		}
		// Copied element by element so later changes to the caller's array do not reach the model.
		_columnNames = new String[columnNames.length];
		for (int i = 0; i < columnNames.length; i++) {
			_columnNames[i] = columnNames[i];
		}
		setTableData();
	}
	
	/**
	 * True only when PROCESSINGSTATUS reads exactly "Y"; any other text, including a lower-case y,
	 * gives false.
	 */
	private boolean getProcessStatus(Entity objective) {
		String status = null;
		status = objective.getAttribute("PROCESSINGSTATUS")
						.toString();
		if (status.equals("Y"))
			return true;
		else
			return false;
	}
	
	/**
	 * True when the last extraction date is a positive number, which the constructor records as
	 * the objective's data status; a zero date gives false.
	 */
	private boolean getDataCollectStatus(Entity objective) {
		Double datadate = (Double) 
						objective.getAttribute("EXTRACTIONLSTPDATE");
		if (datadate.doubleValue() != Double.NaN && datadate > 0)
			return true;
		else
			return false;
	}

	/**
	 * Rebuilds _data from scratch by appending each objective's rows in A, R, T order. With all
	 * three present that gives rows 0-3 for availability, 4-8 for response time and 9-13 for
	 * throughput, 14 in all. A null objective adds no rows. It fires no table event itself.
	 */
	public void setTableData() {
		_data = new ArrayList();
		// With no entity the model is left with zero rows.
		if (_en != null) {
			int objLen = _objectives.length;
			int objDataLen = 0;
			for (int m = 0; m < objLen; m++) {
				Object[][] objData = getObjectiveData(_objectives[m]);
				objDataLen = objData.length;
				for (int n = 0; n < objDataLen; n++) {
					_data.add(objData[n]);
				}
			}
		}
		return;
	}

	/**
	 * Get data for the specified objective.
	 * 
	 * @param objective
	 *            objective for which to get data
	 * @return objective data
	 */
	private Object[][] getObjectiveData(Entity objective) {
		Object[][] data = null;
		if (objective != null) {
			String[] attrNames = getAttributeNames(objective);
			Object[] attrValues = getAttributeValues(objective);
			int nameLen = attrNames.length;
			// Each row is as wide as the column list. Column 0 holds the objective label, column 1
			// the attribute label and column 2 the value, so the column list needs at least three
			// entries.
			data = new Object[nameLen][_columnNames.length];
			for (int i = 0; i < nameLen; i++) {
				// Because i stays below nameLen, this holds only for i == 0: the label appears on
				// the objective's first row and the rest show an empty string. For example, rows
				// 4-8 show the response-time label only on row 4.
				if (i % nameLen == 0)
					data[i][0] = (Object) convertObjectiveType(objective);
				else
					data[i][0] = "";
				data[i][1] = (Object) attrNames[i];
				data[i][2] = attrValues[i];
			}
		} else {
			// empty place holder data
			data = new Object[0][0];
		}
		return data;
	}

	/**
	 * Get attribute names for the specified objective.
	 * 
	 * @param objective
	 *            objective for which to get attributes
	 * @return attribute names
	 */
	private String[] getAttributeNames(Entity objective) {
		// get attributes based on objective type
		String objType = (String) objective.getAttribute("OBJECTIVETYPE");
		// A gets four keys and R and T five; getAttributeValues uses the same split, so names and
		// values line up by index.
		if (objType.equals("A"))
			return getDisplayAttributeNames(ATTRIBUTE_KEYS_FOR_AVAILABILITY);
		else if (objType.equals("R") || objType.equals("T"))
			return getDisplayAttributeNames(ATTRIBUTE_KEYS);
		else
			//Don't need column names
			return null;
	}

	/**
	 * Get display name for each attribute key.
	 * 
	 * @param attrKeys
	 *            list of attribute keys
	 * @return display names for each attribute key
	 */
	private String[] getDisplayAttributeNames(String[] attrKeys) {
		int attrNum = attrKeys.length;
		String[] names = new String[attrNum];
		for (int i = 0; i < attrNum; i++) {
			// Builds a resource key such as ComponentPropertiesPane.PDBTable.measure.label.txt for
			// each attribute key.
			names[i] = RB.getString(new StringBuffer().append(
					"ComponentPropertiesPane.PDBTable.").append(attrKeys[i])
					.append(".label.txt").toString());
		}
		return names;
	}

	/**
	 * Get attribute values for the specified objective.
	 * 
	 * @param objective
	 *            objective for which to get attribute values
	 * @return attribute values
	 */
	private Object[] getAttributeValues(Entity objective) {
		String objType = (String) objective.getAttribute("OBJECTIVETYPE");
		if (objType.equals("A"))
			return getDisplayAttributeValues(objType,
					ATTRIBUTE_KEYS_FOR_AVAILABILITY);
		else if (objType.equals("R") || objType.equals("T"))
			return getDisplayAttributeValues(objType, ATTRIBUTE_KEYS);
		else
			//Don't need values
			return null;
	}

	/**
	 * Get attribute values for each attribute key.
	 * 
	 * @param objType
	 *            objective type
	 * @param attrKeys
	 *            list of attribute keys
	 * @return attribute values
	 */
	private Object[] getDisplayAttributeValues(String objType, String[] attrKeys) {
		int attrNumber = attrKeys.length;
		Object[] attrValues = new Object[attrNumber];
		// Reads the current selections from the panel rather than from the objective entities, so
		// a rebuild reflects edits that setValueAt has already pushed to the panel.
		Entity pdb = _dataPanel.getSourcePDB(objType);
		Entity server = null;
		if (pdb != null)
			server = getSelectedServer(pdb);
		for (int i = 0; i < attrNumber; i++) {
			// The PDB row holds the name String, or "" when no PDB is set, while the other rows
			// hold the panel's objects; setValueAt therefore reads the previous PDB from the
			// panel, not from this cell.
			if (attrKeys[i].equals(PDB_NAME)) {
				if (pdb != null)
					attrValues[i] = pdb.getAttribute("NAME")
							.toString();
				else
					attrValues[i] = "";
			} else if (attrKeys[i].equals(PDB_SERVER)) {
				attrValues[i] = server;
			} else if (attrKeys[i].equals(TABLE_NAME)) {
				attrValues[i] = _dataPanel.getTable(objType);
			} else if (attrKeys[i].equals(MEASURE)) {
				attrValues[i] = _dataPanel.getMeasure(objType);
			} else if (attrKeys[i].equals(WEIGHT)) {
				attrValues[i] = _dataPanel.getWeight(objType);
			}
		}
		return attrValues;
	}

	/**
	 * Returns the SOURCEPDBCHILDREN of the data tree root with a blank placeholder PDB at index 0,
	 * so two children give a three-element array; it returns null if the mid tier throws.
	 */
	public Object[] getSourcePDBs() {
		Object[] pdbs = null;
		List pdbList = null;
		try {
			DataTreeRootESBO dtEsbo = (DataTreeRootESBO) ITMSESBO.factory(
					"DATATREEROOT", _conn);
			Entity ent = dtEsbo.get();
			pdbList = ((ITMSESBO) dtEsbo).getAssociation(ent,
					"SOURCEPDBCHILDREN");
			int size = pdbList.size();
			pdbs = new Object[size + 1];
			for (int i = 0; i < size + 1; i++) {
				if (i == 0) {
					pdbs[i] = (Object) createDummySourcePDB();
				} else {
					pdbs[i] = pdbList.get(i - 1);
				}
			}
		} catch (SLMMidTierException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		return pdbs;
	}
	
	/**
	 * Creates a SourcePDB instance through the ESBO with NAME set to the single-space BLANK, used
	 * as the no-selection choice. It returns null if creation fails, and an instance without that
	 * name if setting NAME fails.
	 */
	private Entity createDummySourcePDB() {
		Entity dummy = null;
		try {
			dummy = _pdbEsbo.newInstance();
			dummy.setAttribute("NAME", BLANK);
		} catch (SLMMidTierException ste) {
			LogHandler.log(LogHandler.ERROR, "", ste);
		} catch (AttributeSetException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		return dummy;
	}

	/**
	 * Returns a three-slot array in A, R, T order whatever the panel holds; slots for missing
	 * objectives stay null.
	 */
	protected Entity[] getObjectives() {
		Entity[] objectives = new Entity[3];
		String[] key = {"A", "R", "T"};
		for (int i = 0; i < key.length; i++) {
			objectives[i] = _dataPanel.getObjective(key[i]);
		}
		return objectives;
	}

	/**
	 * Convert the type of the specified objective to its display representation.
	 * 
	 * @param objective
	 *            objective whose type is to be converted
	 * @return display representation of the objective's type
	 */
	private String convertObjectiveType(Entity objective) {
		// Any type other than A, R or T yields null.
		String type = null;
		String myType = objective.getAttribute("OBJECTIVETYPE").toString();
		if (myType.equals("A")) {
			type = RB.getString("ComponentPropertiesPane.PDBTable.availability.label.txt");
		} else if (myType.equals("R")) {
			type = RB.getString("ComponentPropertiesPane.PDBTable.responseTime.label.txt");
		} else if (myType.equals("T")) {
			type = RB.getString("ComponentPropertiesPane.PDBTable.throughput.label.txt");
		}
		return type;
	}

	public String getColumnName(int column) {
		return _columnNames[column];
	}

	/**
	 * Only the value column is editable. Edits to the server rows 1, 5 and 10 fall through every
	 * branch of setValueAt and change nothing.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (columnIndex == 2)
			return true;
		else
			return false;
	}

	/**
	 * Does all the needed preparation and cleanup for when the user sets a specified piece of data. 
	 * 
	 * @param aValue new value of the data
	 * @param rowIndex row index of the data
	 * @param columnIndex column index of the data
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
		// AbstractTableModel's own setValueAt is empty; every update happens below by writing into
		// the row array.
		super.setValueAt(aValue, rowIndex, columnIndex);
		// This array is the same object held in _data, so writing rowData[columnIndex] changes
		// what getValueAt returns.
		Object[] rowData = (Object[]) _data.get(rowIndex);
		
		// Source PDB rows for A, R and T in the 14-row layout built when all three objectives
		// exist.
		if (rowIndex == 0 || rowIndex == 4 || rowIndex == 9) {
			Entity prevPDB = null;
			String prevPDBid = "";
			String selPDBid = "";
			// The previous PDB comes from the panel because the cell initially holds only the
			// PDB's name string.
			prevPDB = getPreviousPDB(rowIndex);
			if (prevPDB != null) {
				prevPDBid = (String) prevPDB.getAttribute("ID");
			}
			Entity selPDB = (Entity)aValue;
			if (selPDB != null) {
				selPDBid = (String) selPDB.getAttribute("ID");
			}
			// PDBs are compared by ID, and null on either side counts as the empty string, so
			// choosing no PDB when none was set is not a change.
			if (!prevPDBid.equals(selPDBid)) {
				Entity pdb = (Entity)aValue;
				if (rowIndex == 0) {
					// CANCEL_OPTION marks an unanswered question. If none of this objective's PDB,
					// table and measure questions has been answered, the user is asked now.
					// Otherwise an earlier table or measure Yes sets Yes, failing that an earlier
					// No sets No, and failing both the PDB's own earlier answer stands.
					if (_answerPdbA == JOptionPane.CANCEL_OPTION &&
							_answerTableA == JOptionPane.CANCEL_OPTION &&
							_answerMeasureA == JOptionPane.CANCEL_OPTION)
						_answerPdbA = showAttributeChangeMessage("A",
										_dataMsgTitle, _dataMsgPattern);
					else if (_answerTableA != JOptionPane.YES_OPTION &&
							_answerMeasureA != JOptionPane.YES_OPTION) {
						if (_answerTableA == JOptionPane.NO_OPTION ||
								_answerMeasureA == JOptionPane.NO_OPTION)
							_answerPdbA = JOptionPane.NO_OPTION;
					}
					else
						_answerPdbA = JOptionPane.YES_OPTION;
					// Yes applies the new PDB without queueing a synch action, and No applies it
					// and queues CHANGED_AVAILABILITY_MEASURE. A Cancel leaves cell and panel
					// unchanged and keeps the question open, so the next edit asks again.
					if (_answerPdbA == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setSourcePDB("A", pdb);
						// Refreshes the server cell on the next row and fires the table-wide
						// change event.
						setServerStatus(rowIndex, columnIndex, pdb);
					}
					else if (_answerPdbA == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setSourcePDB("A", pdb);
						_synchActions.add("CHANGED_AVAILABILITY_MEASURE");
						setServerStatus(rowIndex, columnIndex, pdb);
					}
				}
				else if (rowIndex == 4) {
					// Same decision as row 0, applied to the response-time answers and queueing
					// the response-time action on No.
					if (_answerPdbR == JOptionPane.CANCEL_OPTION &&
							_answerTableR == JOptionPane.CANCEL_OPTION &&
							_answerMeasureR == JOptionPane.CANCEL_OPTION)
						_answerPdbR = showAttributeChangeMessage("R",
										 _dataMsgTitle, _dataMsgPattern);
					else if (_answerTableR != JOptionPane.YES_OPTION &&
							_answerMeasureR != JOptionPane.YES_OPTION) {
						if (_answerTableR == JOptionPane.NO_OPTION ||
								_answerMeasureR == JOptionPane.NO_OPTION)
							_answerPdbR = JOptionPane.NO_OPTION;
					}
					else
						_answerPdbR = JOptionPane.YES_OPTION;
					if (_answerPdbR == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setSourcePDB("R", pdb);
						setServerStatus(rowIndex, columnIndex, pdb);
					}
					else if (_answerPdbR == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setSourcePDB("R", pdb);
						_synchActions.add("CHANGED_RESPONSETIME_MEASURE");
						setServerStatus(rowIndex, columnIndex, pdb);
					}
				}
				else if (rowIndex == 9) {
					// Same decision for throughput, using the T answers.
					if (_answerPdbT == JOptionPane.CANCEL_OPTION &&
							_answerTableT == JOptionPane.CANCEL_OPTION &&
							_answerMeasureT == JOptionPane.CANCEL_OPTION)
						_answerPdbT = showAttributeChangeMessage("T",
										_dataMsgTitle, _dataMsgPattern);
					else if (_answerTableT != JOptionPane.YES_OPTION &&
							_answerMeasureT != JOptionPane.YES_OPTION) {
						if (_answerTableT == JOptionPane.NO_OPTION ||
								_answerMeasureT == JOptionPane.NO_OPTION)
							_answerPdbT = JOptionPane.NO_OPTION;
					}
					else
						_answerPdbT = JOptionPane.YES_OPTION;
					if (_answerPdbT == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setSourcePDB("T", pdb);
						setServerStatus(rowIndex, columnIndex, pdb);
					}
					else if (_answerPdbT == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setSourcePDB("T", pdb);
						_synchActions.add("CHANGED_THROUGHPUT_MEASURE");
						setServerStatus(rowIndex, columnIndex, pdb);
					}
				}
			}
		}
		else if (rowIndex == 2 || rowIndex == 6 || rowIndex == 11) {
			// Unlike the PDB rows, the previous value is read from the cell and cast to Entity; it
			// is whatever the panel supplied or an earlier edit stored.
			Entity prevTable = (Entity) getValueAt(rowIndex, columnIndex);
			String prevTableName = "";
			String selTableName = "";
			if (prevTable != null) {
				prevTableName = (String) prevTable.getAttribute("NAME");
			}
			Entity selTable = (Entity)aValue;
			if (selTable != null) {
				selTableName = (String)selTable.getAttribute("NAME");
			}
			// Names are compared without trimming, so the placeholder table named with a single
			// space differs from the empty string that stands for null.
			if (!prevTableName.equals(selTableName)) {
				if (rowIndex == 2) {
					// Mirrors the PDB decision: ask only when no question for this objective has
					// been answered, otherwise inherit from the PDB and measure answers, with Yes
					// taking precedence over No.
					if (_answerTableA == JOptionPane.CANCEL_OPTION &&
							_answerPdbA == JOptionPane.CANCEL_OPTION &&
							_answerMeasureA == JOptionPane.CANCEL_OPTION)
						_answerTableA = showAttributeChangeMessage("A",
											_dataMsgTitle, _dataMsgPattern);
					else if (_answerPdbA != JOptionPane.YES_OPTION &&
							_answerMeasureA != JOptionPane.YES_OPTION) {
						if (_answerPdbA == JOptionPane.NO_OPTION ||
							_answerMeasureA == JOptionPane.NO_OPTION)
							_answerTableA = JOptionPane.NO_OPTION;
					}
					else
						_answerTableA = JOptionPane.YES_OPTION;
					// Table changes leave the server row alone and fire no table event.
					if (_answerTableA == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setTable("A", selTable);
					}
					else if (_answerTableA == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setTable("A", selTable);
						_synchActions.add("CHANGED_AVAILABILITY_MEASURE");
					}
				}
				else if (rowIndex == 6) {
					if (_answerTableR == JOptionPane.CANCEL_OPTION &&
							_answerPdbR == JOptionPane.CANCEL_OPTION &&
							_answerMeasureR == JOptionPane.CANCEL_OPTION)
						_answerTableR = showAttributeChangeMessage("R",
											_dataMsgTitle, _dataMsgPattern);
					else if (_answerPdbR != JOptionPane.YES_OPTION &&
							_answerMeasureR != JOptionPane.YES_OPTION) {
						if (_answerPdbR == JOptionPane.NO_OPTION ||
							_answerMeasureR == JOptionPane.NO_OPTION)
							_answerTableR = JOptionPane.NO_OPTION;
					}
					else
						_answerTableR = JOptionPane.YES_OPTION;
					if (_answerTableR == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setTable("R", selTable);
					}
					else if (_answerTableR == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setTable("R", selTable);
						_synchActions.add("CHANGED_RESPONSETIME_MEASURE");
					}
				}
				else if (rowIndex == 11) {
					if (_answerTableT == JOptionPane.CANCEL_OPTION &&
							_answerPdbT == JOptionPane.CANCEL_OPTION &&
							_answerMeasureT == JOptionPane.CANCEL_OPTION)
						_answerTableT = showAttributeChangeMessage("T",
											_dataMsgTitle, _dataMsgPattern);
					else if (_answerPdbT != JOptionPane.YES_OPTION &&
							_answerMeasureT != JOptionPane.YES_OPTION) {
						if (_answerPdbT == JOptionPane.NO_OPTION ||
							_answerMeasureT == JOptionPane.NO_OPTION)
							_answerTableT = JOptionPane.NO_OPTION;
					}
					else
						_answerTableT = JOptionPane.YES_OPTION;
					if (_answerTableT == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setTable("T", selTable);
					}
					else if (_answerTableT == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setTable("T", selTable);
						_synchActions.add("CHANGED_THROUGHPUT_MEASURE");
					}
				}
			}
		}
		else if (rowIndex == 3 || rowIndex == 7 || rowIndex == 12) {
			Entity prevMeasure = (Entity) getValueAt(rowIndex, columnIndex);
			Entity selMeasure = (Entity)aValue;
			String prevMeasureName = "";
			String selMeasureName = "";
			// Measure names are trimmed, so picking the single-space placeholder when no measure
			// was set compares equal to "" and is ignored.
			if (prevMeasure != null) {
				prevMeasureName = prevMeasure.getAttribute("NAME")
									.toString().trim();
			}
			if (selMeasure != null) {
				selMeasureName = selMeasure.getAttribute("NAME")
									.toString().trim();
			}
			if (!prevMeasureName.equals(selMeasureName)) {
				if (rowIndex == 3) {
					// Uses the measure-warning title and pattern instead of the data ones;
					// otherwise the decision matches the table rows.
					if (_answerMeasureA == JOptionPane.CANCEL_OPTION &&
							_answerPdbA == JOptionPane.CANCEL_OPTION &&
							_answerTableA == JOptionPane.CANCEL_OPTION)
						_answerMeasureA = showAttributeChangeMessage("A",
											_measMsgTitle, _measMsgPattern);
					else if (_answerPdbA != JOptionPane.YES_OPTION &&
							_answerTableA != JOptionPane.YES_OPTION) {
						if (_answerPdbA == JOptionPane.NO_OPTION ||
							_answerTableA == JOptionPane.NO_OPTION)
							_answerMeasureA = JOptionPane.NO_OPTION;
					}
					else
						_answerMeasureA = JOptionPane.YES_OPTION;
					if (_answerMeasureA == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setMeasure("A", selMeasure);
					}
					else if (_answerMeasureA == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setMeasure("A", selMeasure);
						_synchActions.add("CHANGED_AVAILABILITY_MEASURE");
					}
				}
				else if (rowIndex == 7) {
					if (_answerMeasureR == JOptionPane.CANCEL_OPTION &&
							_answerPdbR == JOptionPane.CANCEL_OPTION &&
							_answerTableR == JOptionPane.CANCEL_OPTION)
						_answerMeasureR = showAttributeChangeMessage("R",
											_measMsgTitle, _measMsgPattern);
					else if (_answerPdbR != JOptionPane.YES_OPTION &&
							_answerTableR != JOptionPane.YES_OPTION) {
						if (_answerPdbR == JOptionPane.NO_OPTION ||
							_answerTableR == JOptionPane.NO_OPTION)
							_answerMeasureR = JOptionPane.NO_OPTION;
					}
					else
						_answerMeasureR = JOptionPane.YES_OPTION;
					if (_answerMeasureR == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setMeasure("R", selMeasure);
					}
					else if (_answerMeasureR == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setMeasure("R", selMeasure);
						_synchActions.add("CHANGED_RESPONSETIME_MEASURE");
					}
				}
				else if (rowIndex == 12) {
					if (_answerMeasureT == JOptionPane.CANCEL_OPTION &&
							_answerPdbT == JOptionPane.CANCEL_OPTION &&
							_answerTableT == JOptionPane.CANCEL_OPTION)
						_answerMeasureT = showAttributeChangeMessage("T",
											_measMsgTitle, _measMsgPattern);
					else if (_answerPdbT != JOptionPane.YES_OPTION &&
							_answerTableT != JOptionPane.YES_OPTION) {
						if (_answerPdbT == JOptionPane.NO_OPTION ||
							_answerTableT == JOptionPane.NO_OPTION)
							_answerMeasureT = JOptionPane.NO_OPTION;
					}
					else
						_answerMeasureT = JOptionPane.YES_OPTION;
					if (_answerMeasureT == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setMeasure("T", selMeasure);
					}
					else if (_answerMeasureT == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setMeasure("T", selMeasure);
						_synchActions.add("CHANGED_THROUGHPUT_MEASURE");
					}
				}
			}
		}
		else if (rowIndex == 8 || rowIndex == 13) {
			Entity selWeight = (Entity) aValue;
			Entity prevWeight = (Entity) getValueAt(rowIndex, columnIndex);
			String prevWeightName = "";
			String selWeightName = "";
			if (prevWeight != null) {
				prevWeightName = prevWeight.getAttribute("NAME").toString().trim();
			}
			if (selWeight != null) {
				selWeightName = selWeight.getAttribute("NAME").toString().trim();
			}
			if (!prevWeightName.equals(selWeightName)) {
				if (rowIndex == 8) {
					// Asks when nothing for the objective has been answered yet, and this time the
					// weight answer itself is counted too.
					if (_answerWtR == JOptionPane.CANCEL_OPTION &&
							_answerPdbR == JOptionPane.CANCEL_OPTION &&
							_answerTableR == JOptionPane.CANCEL_OPTION &&
							_answerMeasureR == JOptionPane.CANCEL_OPTION)
						_answerWtR = showAttributeChangeMessage("R",
										_wtMsgTitle, _wtMsgPattern);
					else if (prevWeightName.length() != 0 &&
							_answerWtR == JOptionPane.CANCEL_OPTION) {
						if (_answerPdbR != JOptionPane.YES_OPTION &&
								_answerTableR != JOptionPane.YES_OPTION &&
								_answerMeasureR != JOptionPane.YES_OPTION) {
							if (_answerPdbR == JOptionPane.NO_OPTION ||
								_answerTableR == JOptionPane.NO_OPTION ||
								_answerMeasureR == JOptionPane.NO_OPTION)
								_answerWtR = JOptionPane.NO_OPTION;
						}
						else
							_answerWtR = showAttributeChangeMessage("R",
											_wtMsgTitle, _wtMsgPattern);
					}
					else {
						if (_answerPdbR != JOptionPane.YES_OPTION &&
								_answerTableR != JOptionPane.YES_OPTION &&
								_answerMeasureR != JOptionPane.YES_OPTION) {
							if (_answerPdbR == JOptionPane.NO_OPTION ||
								_answerTableR == JOptionPane.NO_OPTION ||
								_answerMeasureR == JOptionPane.NO_OPTION)
								_answerWtR = JOptionPane.NO_OPTION;
						}
						else
							_answerWtR = JOptionPane.YES_OPTION;
					}
					// A No here queues CHANGED_RESPONSETIME_WEIGHT rather than a measure action.
					if (_answerWtR == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setWeight("R", selWeight);
					}
					else if (_answerWtR == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setWeight("R", selWeight);
						_synchActions.add("CHANGED_RESPONSETIME_WEIGHT");
					}
				}
				else if (rowIndex == 13) {
					// Same weight decision for throughput, queueing CHANGED_THROUGHPUT_WEIGHT on
					// No.
					if (_answerWtT == JOptionPane.CANCEL_OPTION &&
							_answerPdbT == JOptionPane.CANCEL_OPTION &&
							_answerTableT == JOptionPane.CANCEL_OPTION &&
							_answerMeasureT == JOptionPane.CANCEL_OPTION)
						_answerWtT = showAttributeChangeMessage("T",
										_wtMsgTitle, _wtMsgPattern);
					else if (prevWeightName.length() != 0 &&
							_answerWtT == JOptionPane.CANCEL_OPTION) {
						if (_answerPdbT != JOptionPane.YES_OPTION &&
								_answerTableT != JOptionPane.YES_OPTION &&
								_answerMeasureT != JOptionPane.YES_OPTION) {
							if (_answerPdbT == JOptionPane.NO_OPTION ||
								_answerTableT == JOptionPane.NO_OPTION ||
								_answerMeasureT == JOptionPane.NO_OPTION)
								_answerWtT = JOptionPane.NO_OPTION;
						}
						else
							_answerWtT = showAttributeChangeMessage("T",
											_wtMsgTitle, _wtMsgPattern);
					}
					else {
						if (_answerPdbT != JOptionPane.YES_OPTION &&
								_answerTableT != JOptionPane.YES_OPTION &&
								_answerMeasureT != JOptionPane.YES_OPTION) {
							if (_answerPdbT == JOptionPane.NO_OPTION ||
								_answerTableT == JOptionPane.NO_OPTION ||
								_answerMeasureT == JOptionPane.NO_OPTION)
								_answerWtT = JOptionPane.NO_OPTION;
						}
						else
							_answerWtT = JOptionPane.YES_OPTION;
					}
					if (_answerWtT == JOptionPane.YES_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setWeight("T", selWeight);
					}
					else if (_answerWtT == JOptionPane.NO_OPTION) {
						rowData[columnIndex] = aValue;
						_dataPanel.setWeight("T", selWeight);
						_synchActions.add("CHANGED_THROUGHPUT_WEIGHT");
					}
				}
			}
		}
	}
	
	/**
	 * Relies on the server row following the PDB row directly (1 after 0, 5 after 4, 10 after 9);
	 * the data-changed event makes the whole table repaint.
	 */
	private void setServerStatus(int rowIndex, int columnIndex, Entity pdb) {
		Entity server = getSelectedServer(pdb);
		Object[] serverRow = (Object[]) _data.get(rowIndex + 1);
		serverRow[columnIndex] = server;
		fireTableDataChanged();
	}

	/**
	 * Maps PDB rows 0, 4 and 9 to A, R and T; any other row gives null.
	 */
	private Entity getPreviousPDB(int rowIndex) {
		Entity prevPDB = null;
		if (rowIndex == 0) {
			prevPDB = _dataPanel.getSourcePDB("A");
		}
		else if (rowIndex == 4) {
			prevPDB = _dataPanel.getSourcePDB("R");
		}
		else if (rowIndex == 9) {
			prevPDB = _dataPanel.getSourcePDB("T");
		}
		return prevPDB;
	}
	
	/**
	 * Shows the warning only when the objective was active and had collected data at construction.
	 * Otherwise it returns YES_OPTION without asking, which setValueAt handles like a Yes.
	 * Argument {0} of the pattern becomes the localized objective name, for example the throughput
	 * text for T.
	 */
	private int showAttributeChangeMessage(String objectiveType, String title,
			String pattern) {
		Object[] args = new Object[1];
		int response = JOptionPane.YES_OPTION;
		if (objectiveType.equals("A")) {
			if (_activateA && _collectA) {
				args[0] = _availText;
				String msg = MessageFormat.format(pattern, args);
				response = MessageDialog.showWarningYesNoCancelDialog(_app,
							null, msg, title);
			}
		}
		else if (objectiveType.equals("R")) {
			if (_activateR && _collectR) {
				args[0] = _responseText;
				String msg = MessageFormat.format(pattern, args);
				response = MessageDialog.showWarningYesNoCancelDialog(_app,
								null, msg, title);
			}
		}
		else if (objectiveType.equals("T")) {
			if (_activateT && _collectT) {
				args[0] = _thruputText;
				String msg = MessageFormat.format(pattern, args);
				response = MessageDialog.showWarningYesNoCancelDialog(_app,
								null, msg, title);
			}
		}
		return response;
	}

	public int getColumnCount() {
		return _columnNames.length;
	}

	/**
	 * Reflects the rows built by the last setTableData call.
	 */
	public int getRowCount() {
		return _data.size();
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Object[] row = (Object[]) _data.get(rowIndex);
		return row[columnIndex];
	}

	/**
	 * Returns the selected PDB for the specified objective.
	 * 
	 * @param objective specified objective
	 * @return selected PDB
	 */
	protected Entity getSelectedPDB(Entity objective) {
		// Uses the first SOURCEPDB association and ignores any others; a mid-tier error is logged
		// and yields null.
		Entity selPdb = null;
		if (objective != null) {
			try {
				List assocPdb = _objEsbo.getAssociation(objective,
						"SOURCEPDB");
				if (assocPdb.size() > 0) {
					selPdb = (Entity) assocPdb.get(0);
				}
			} catch (SLMMidTierException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}
		}
		return selPdb;
	}

	/**
	 * Returns the selected connection for the specified PDB.
	 * 
	 * @param pdb specified PDB
	 * @return selected connection
	 */
	protected Entity getSelectedServer(Entity pdb) {
		// Uses the first ITRMCONNECTION association of the PDB; a null PDB or a mid-tier error
		// yields null.
		Entity selServer = null;
		if (pdb != null) {
			try {
				List serverList = _pdbEsbo.getAssociation(pdb,
						"ITRMCONNECTION");
				if (serverList.size() > 0) {
					selServer = (Entity) serverList.get(0);
				}
			} catch (SLMMidTierException e) {
				LogHandler.log(LogHandler.ERROR, "", e);
			}
		}
		return selServer;

	}

	/**
	 * Returns the selected table name for the specified objective.
	 * 
	 * @param objective specified objective
	 * @return selected table name
	 */
	protected String getSelectedTableName(Entity objective) {
		String selTableName = null;
		if (objective != null) {
			// Reads the objective's TABLE attribute as text; a null objective gives null.
			selTableName = objective.getAttribute("TABLE").toString();
		}
		return selTableName;
	}

	/**
	 * Returns the selected table for the specified PDB, connection, and table
	 * name.
	 * 
	 * @param selectedPDB PDB from which to get table
	 * @param selectedServer connection for the PDB
	 * @param tableName table name of the table to return
	 * @return selected table
	 */
	protected Entity getSelectedTable(Entity selectedPDB, Entity selectedServer,
			String tableName) {
		Entity selTable = null;
		// Searches the full list from getTables, which may contact the server and show dialogs.
		// The placeholder at index 0 matches only a name of exactly one space, and a name not
		// found yields null.
		Object tables[] = getTables(selectedPDB, selectedServer);
		String name = null;
		for (int i = 0; i < tables.length; i++) {
			name = ((Entity) tables[i]).getAttribute("NAME").toString();
			if (name.equals(tableName)) {
				selTable = (Entity) tables[i];
				break;
			}
		}
		return selTable;
	}

	/**
	 * Returns the selected measure for the specified PDB, connection, and table.
	 * 
	 * @param selectedPDB PDB from which to get measure
	 * @param selectedServer connection for the PDB
	 * @param selectedTable table for the measure
	 * @param selectedMeasureName measure name of the measure to return
	 * @return selected measure
	 */
	protected Entity getSelectedMeasure(Entity selectedPDB, Entity selectedServer,
			Entity selectedTable, String selectedMeasureName) {
		Entity selMeasure = null;
		// Goes through getMeasures by table entity, so the same connection checks and dialogs
		// apply; the first measure whose NAME equals the given name exactly, untrimmed, is
		// returned.
		Object[] measures = getMeasures(selectedPDB, selectedServer,
				selectedTable);
		String name = null;
		for (int i = 0; i < measures.length; i++) {
			name = ((Entity) measures[i]).getAttribute("NAME").toString();
			if (name.equals(selectedMeasureName)) {
				selMeasure = (Entity) measures[i];
				break;
			}
		}
		return selMeasure;
	}

	/**
	 * Returns the selected measure name for the specified objective.
	 * 
	 * @param objective specified objective
	 * @return measure name of the selected measure
	 */
	protected String getSelectedMeasureName(Entity objective) {
		String selMeasureName = null;
		if (objective != null) {
			// The measure name is kept in the objective's COLUMN attribute.
			selMeasureName = objective.getAttribute("COLUMN")
					.toString();
		}
		return selMeasureName;
	}

	/**
	 * Returns the selected weight name for the specified objective.
	 * 
	 * @param objective specified objective
	 * @return weight name of the selected measure
	 */
	protected String getSelectedWeightName(Entity objective) {
		String selWeightName = null;
		if (objective != null) {
			// The weight name is kept in the objective's WEIGHT attribute.
			selWeightName = objective.getAttribute("WEIGHT")
					.toString();
		}
		return selWeightName;
	}

	/**
	 * Return list of tables for the specified PDB and connection.
	 * 
	 * @param selectedPDB PDB from which to get the tables
	 * @param selectedServer connection for the PDB
	 * @return list of Entity; the first element of the list is a place holder
	 *         Entity that represents a lack of selection.
	 */
	protected Object[] getTables(Entity selectedPDB, Entity selectedServer) {
		// The result is always an array whose slot 0 is a placeholder entity; the fetched tables,
		// if any, follow it.
		List tableList = new ArrayList();
		Object[] tables = new Object[1];
		// With either argument null nothing is fetched and the result is just the placeholder.
		if (selectedServer != null && selectedPDB != null) {
			boolean successful = PDBPathValidator.isValid(_app, selectedPDB,
					selectedServer);
			// When the path validator rejects the PDB and server, only the placeholder is returned
			// and no dialog is shown here.
			if(!successful) {
				tables[0] = createDummyEntity();
				return tables;
			}
			String log = BLANK;
			try {
				// If the server is not connected, successful keeps the validator's true, so no
				// dialog appears and only the placeholder is returned.
				if (_connEsbo.isConnected(selectedServer)) {
					successful = false;
					// Messages logged during the fetch are captured so the failure dialog can show
					// them as details.
					_app.getEnvironment().startLogTrap();
					tableList = _pdbEsbo.getTables(selectedPDB);
					_app.getEnvironment().stopLogTrap();
					log = _app.getEnvironment().getLogTrapText();
					if (tableList != null && tableList.size() > 0)
						successful = true;
				}
			} catch (Exception e) {
			}
			// An empty result also counts as failure: a connected server returning zero tables
			// shows the dialog and yields only the placeholder.
			if(!successful) {
				String pattern = RB.getString("ComponentPropertiesPane.PDBTable.getTableFailure.txt");
				Object[] args = new String[1];
				args[0] = selectedPDB.getAttribute("NAME");
				String msg = MessageFormat.format(pattern, args);
				MessageDialog.showCriticalDialog(_app, (Frame) _app.getAppHost()
						.getAWTHost(), msg, msg, log);
			}
		}
		if (tableList == null)
			tableList = new ArrayList();
		// One slot more than the fetched list so the placeholder sits at index 0; three tables
		// give four entries.
		int len = tableList.size() + 1;
		tables = new Object[len];
		for (int k = 0; k < len; ++k) {
			if (k == 0)
				tables[0] = createDummyEntity();
			else
				tables[k] = tableList.get(k-1);
		}
		return tables;
	}

	/**
	 * A plain Entity, not created through the mid tier, with NAME and LABEL set to the
	 * single-space BLANK.
	 */
	private Entity createDummyEntity() {
		Entity dummy = new Entity();
		try {
			dummy.setAttribute("NAME", BLANK);
			dummy.setAttribute("LABEL", BLANK);
		} catch (AttributeSetException e) {
			LogHandler.log(LogHandler.ERROR, "", e);
		}
		return dummy;
	}

	/**
	 * Return list of table names for the specified PDB and connection.
	 * 
	 * @param selectedPDB PDB from which to get the table names
	 * @param selectedServer connection for the PDB
	 * @return table names
	 */
	protected Object[] getTableNames(Entity selectedPDB, Entity selectedServer) {
		// Index 0 is a blank placeholder, matching the placeholder Entity in slot 0 of tables.
		// Names are then taken from tables[i].
		Object[] tables = getTables(selectedPDB, selectedServer);
		// Same length as the table array, so each name shares its index with its entity.
		Object tableNames[] = new Object[tables.length];
		tableNames[0] = BLANK;// place holder
		for (int i = 1; i < tables.length; i++) {
			tableNames[i] = ((Entity) tables[i]).getAttribute("NAME")
					.toString();
		}
		return tableNames;
	}

	/**
	 * Return list of measures for the specified PDB, connection, and table.
	 * 
	 * @param selectedPDB PDB from which to get the table
	 * @param selectedServer connection for the PDB
	 * @param selectedTable table from which to get the measures
	 * @return list of Entity; the first element of the list is a place holder
	 *         Entity that represents a lack of selection.
	 */
	protected Object[] getMeasures(Entity selectedPDB, Entity selectedServer,
			Entity selectedTable) {
		String tableName = null;
		// A null table passes a null name, which makes the name overload return only the
		// placeholder.
		if (selectedTable != null) {
			tableName = (String) selectedTable.getAttribute("NAME");
		}
		return getMeasures(selectedPDB, selectedServer, tableName);
	}

	/**
	 * Return list of measures for the specified PDB, connection, and table.
	 * 
	 * @param selectedPDB PDB from which to get the table
	 * @param selectedServer connection for the PDB
	 * @param selectedTableName table name of the table from which to get the
	 *            measures
	 * @return list of Entity; the first element of the list is a place holder
	 *         Entity that represents a lack of selection.
	 */
	protected Object[] getMeasures(Entity selectedPDB, Entity selectedServer,
			String selectedTableName) {
		List measureList = new ArrayList();
		// Nothing is fetched unless PDB and server are set and the table name has non-blank text.
		// The placeholder table's name " " is blank after trimming, so choosing it yields only the
		// placeholder measure.
		if (selectedServer != null && selectedPDB != null
				&& selectedTableName != null
				&& selectedTableName.trim().length() > 0) {
			boolean successful = PDBPathValidator.isValid(_app, selectedPDB,
					selectedServer);
			// A rejected path returns the placeholder alone and skips the failure dialog.
			if(!successful) {
				measureList.add(0, createDummyEntity());
				return measureList.toArray();
			}
			String log = BLANK;
			try {
				// A disconnected server leaves successful true, so no dialog is shown.
				if (_connEsbo.isConnected(selectedServer)) {
					successful = false;
					_app.getEnvironment().startLogTrap();
					measureList = _pdbEsbo.getMeasureColumns(
							selectedPDB, selectedTableName);
					_app.getEnvironment().stopLogTrap();
					log = _app.getEnvironment().getLogTrapText();
					if (measureList != null && measureList.size() > 0)
						successful = true;
				}
			} catch (Exception e) {
			}
			// The title comes from its own resource key and the message names the table, e.g.
			// argument {0} is the table name.
			if(!successful) {
				String title = RB.getString("ComponentPropertiesPane.PDBTable.getMeasuresFailure.title.txt");
				String pattern = RB.getString("ComponentPropertiesPane.PDBTable.getMeasuresFailure.txt");
				Object[] args = new String[1];
				args[0] = selectedTableName;
				String msg = MessageFormat.format(pattern, args);
				MessageDialog.showCriticalDialog(_app, (Frame) _app.getAppHost()
						.getAWTHost(), msg, title, log);
			}
		}
		if (measureList == null)
			measureList = new ArrayList();
		// The placeholder goes in front of the fetched measures, moving each of them up one index.
		measureList.add(0, createDummyEntity());
		return measureList.toArray();
	}

	/**
	 * Return list of weights for the specified PDB, connection, table, and
	 * measure.
	 * 
	 * @param selectedPDB PDB from which to get the weights
	 * @param selectedServer connection for the PDB
	 * @param selectedTable table from which to get the weights
	 * @param selectedMeasure Measure to which the weights apply
	 * @return list of Entity; the first element of the list is a place holder
	 *         Entity that represents a lack of selection.
	 */
	protected Object[] getWeights(Entity selectedPDB, Entity selectedServer,
			Entity selectedTable, Entity selectedMeasure) {
		String selectedMeasureName = null;
		// A null measure passes a null name, which yields the placeholder alone.
		if (selectedMeasure != null) {
			selectedMeasureName = (String) selectedMeasure.getAttribute("NAME");
		}
		return getWeights(selectedPDB, selectedServer, selectedTable,
				selectedMeasureName);
	}

	/**
	 * Return list of weights for the specified PDB, connection, table, measure
	 * name.
	 * 
	 * @param selectedPDB PDB from which to get the weights
	 * @param selectedServer connection for the PDB
	 * @param selectedTable table from which to get the weights
	 * @param selectedMeasureName Name of measure to which the weight applies
	 * @return list of Entity; the first element of the list is a place holder
	 *         Entity that represents a lack of selection.
	 */
	protected Object[] getWeights(Entity selectedPDB, Entity selectedServer,
			Entity selectedTable, String selectedMeasureName) {
		List weightList = new ArrayList();
		// Requires PDB, server, table entity and a non-blank measure name; otherwise only the
		// placeholder comes back.
		if (selectedServer != null && selectedPDB != null
				&& selectedTable != null && selectedMeasureName != null
				&& selectedMeasureName.trim().length() > 0) {
			boolean successful = PDBPathValidator.isValid(_app, selectedPDB,
					selectedServer);
			if(!successful) {
				weightList.add(0, createDummyEntity());
				return weightList.toArray();
			}
			String log = BLANK;
			try {
				if (_connEsbo.isConnected(selectedServer)) {
					successful = false;
					_app.getEnvironment().startLogTrap();
					// The table's NAME is read inside the try, so a failure here is caught and
					// reported like a failed fetch.
					String selTableName = selectedTable.getAttribute("NAME")
							.toString();
					weightList = _pdbEsbo.getWeightColumns(
							selectedPDB, selTableName,
							selectedMeasureName);
					_app.getEnvironment().stopLogTrap();
					log = _app.getEnvironment().getLogTrapText();
					if (weightList != null && weightList.size() > 0)
						successful = true;
				}
			} catch (Exception e) {
			}
			// The failure message names the measure the weights were requested for.
			if(!successful) {
				String title = RB.getString("ComponentPropertiesPane.PDBTable.getWeightsFailure.title.txt");
				String pattern = RB.getString("ComponentPropertiesPane.PDBTable.getWeightsFailure.txt");
				Object[] args = new String[1];
				args[0] = selectedMeasureName;
				String msg = MessageFormat.format(pattern, args);
				MessageDialog.showCriticalDialog(_app, (Frame) _app.getAppHost()
						.getAWTHost(), msg, title, log);
			}
		}
		if (weightList == null)
			weightList = new ArrayList();
		// As in getMeasures, the placeholder ends up at index 0 ahead of the fetched weights.
		weightList.add(0, createDummyEntity());
		return weightList.toArray();
	}

	/**
	 * Returns the field itself, not a copy, so callers see later additions and any change they
	 * make affects this model.
	 */
	public List getSynchActions() {
		return _synchActions;
	}
}
