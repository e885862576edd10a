package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Class for holding and storing the temp staged table and it columns
 * 
 */
public class StagedTableHolder {
	public static final String LSTPDATE_COLUMN_NAME="LSTPDATE";
	public static final String DATETIME_COLUMN_NAME="DATETIME";	

	StagedColumnInfo[] stagedColumns;
	HashMap stagedIndex;	
	ITable sourceTable;	
	/**
	 * Both indexes use -1 to mean the column is not in the staged table.
	 */
	int lstpdateIndex = -1;
	int datetimeIndex = -1;	
	
	/**
	 * Accepts the source staging table to
	 * find information about the columns
	 * and stores the column information
	 * 
	 * @param srcTable
	 */
	public StagedTableHolder(ITable srcTable) {
		// The table is kept so that setPctChange and removePctChange can match source columns
		// against its ID.
		sourceTable = srcTable;
		int count = srcTable.getColumnCount();

		stagedColumns = new StagedColumnInfo[count];
		stagedIndex = new HashMap(count);

		// stagedIndex maps the exact column name to its array slot, so all name lookups through it
		// are case-sensitive. The LSTPDATE and DATETIME checks ignore case. If two columns have
		// the same name, the later index wins in the map.
		if(count > 0) {
			IColumn tbCols[] = srcTable.getColumns();
			for(int i = 0; i < tbCols.length; i++) {
				stagedColumns[i] = new StagedColumnInfo(tbCols[i]);
				stagedIndex.put(tbCols[i].getName(), new Integer(i));
				// When the same name appears more than once, the last matching column wins. Only
				// one of the two special indexes can be set per column.
				if(tbCols[i].getName().equalsIgnoreCase(LSTPDATE_COLUMN_NAME))
					lstpdateIndex = i;
				else if(tbCols[i].getName().equalsIgnoreCase(DATETIME_COLUMN_NAME))
					datetimeIndex = i;
			}
		}
	}
	
	public boolean isLstpdatePresent() {
		return lstpdateIndex!=-1;
	}
	
	public boolean isDatetimePresent() {
		return datetimeIndex!=-1;
	}	
	
	public IColumn getLstpdateColumn() {
		if(lstpdateIndex != -1) {
			return stagedColumns[lstpdateIndex].stagedColumn;
		}
		else {
			return null;
		}
	}

	public IColumn getDatetimeColumn() {
		if(datetimeIndex != -1) {
			return stagedColumns[datetimeIndex].stagedColumn;
		}
		else {
			return null;
		}
	}	
	
	/**
	 * Sets the column role of the specified column
	 * In this case, the role can be one of the 
	 * following: 
	 * 	1. ID Variable
	 * 	2. Class Variable
	 *  3. Do not Aggregate
	 * @param colName column name
	 * @param role role
	 */
	public void setSummaryRole(String colName, char role) throws ColumnNotFoundException {
		// All name-based operations share this pattern: an unknown name raises
		// ColumnNotFoundException instead of returning null.
		Integer no = (Integer)stagedIndex.get(colName);
		if(no!=null) {
			stagedColumns[no.intValue()].setColumnRole(role);
		}
		else {
			throw new ColumnNotFoundException(colName);
		}
	}

	/**
	 * Gets the column role of the specified column
	 * In this case, the role can be one of the 
	 * following: 
	 * 	1. ID Variable
	 * 	2. Class Variable
	 *  3. Do not Aggregate
	 * 
	 * @param colName
	 * @return the role for the specified column
	 * @throws ColumnNotFoundException
	 */
	public char getSummaryRole(String colName) throws ColumnNotFoundException {
		Integer no = (Integer)stagedIndex.get(colName);
		if(no!=null) {
			return stagedColumns[no.intValue()].columnRole;
		}
		else {
			throw new ColumnNotFoundException(colName);
		}
	}
	

	/**
	 * Add the specified column name to the set of statistics
	 * For a particular statistics. 
	 * Statistics is just a column. So, wouldnt check if the input column name
	 * already exists in the column list...
	 * @param colName
	 * @param statName
	 * @throws ColumnNotFoundException
	 */
	public void addStatistics(String colName, String statName) throws ColumnNotFoundException {
		Integer no = (Integer)stagedIndex.get(colName);
		if(no!=null) {
			stagedColumns[no.intValue()].addStatistics(statName);
		}
		else {
			throw new ColumnNotFoundException(colName);
		}
	}

	/**
	 * Rename the specified statistics column
	 * @param colName analysis column
	 * @param oldStatName old column name
	 * @param newStatName new column name 
	 * @throws ColumnNotFoundException
	 */
	public void renameStatistics(String colName, String oldStatName, String newStatName) throws ColumnNotFoundException {
		Integer no = (Integer)stagedIndex.get(colName);
		if(no!=null) {
			stagedColumns[no.intValue()].renameStatistics(oldStatName, newStatName);
		}
		else {
			throw new ColumnNotFoundException(colName);
		}
	}

	
	/**
	 * Remove the statistics column from the staging table for the specified
	 * input column
	 * @param inputName
	 * @param statName
	 */
	public void removeStatistics(String inputName, String statName) throws ColumnNotFoundException {
		Integer no = (Integer)stagedIndex.get(inputName);
		if(no!=null) {
			stagedColumns[no.intValue()].removeStatistics(statName);				
		}
		else {
			throw new ColumnNotFoundException(inputName);
		}
	}

	/**
	 * Get the list of statistics names 
	 * @param anaName analysis column name
	 * @throws ColumnNotFoundException
	 */
	public List getStatisticsNames(String anaName) throws ColumnNotFoundException {
		Integer no = (Integer)stagedIndex.get(anaName);
		if(no!=null) {
			return stagedColumns[no.intValue()].getStatisticsColumns();
		}
		else {
			throw new ColumnNotFoundException(anaName);
		}
	}	


	
	/**
	 * For debugging
	 */
	public void dumpData() {
		System.out.println("columns: " + stagedColumns.length);
		for(int j = 0; j < stagedColumns.length; j++) {
			StagedColumnInfo stc = stagedColumns[j];
			System.out.println("Name: " + stc.stagedColumn.getName() + "\t summaryRole: " + stc.getColumnRole());
			List stats = stc.getStatisticsColumns();
			System.out.println("stats len: " + stats.size());
			if(stats.size()>0) {
				for(int k = 0; k < stats.size(); k++) {
					// Every element in the statistics list is assumed to be a
					// cStatisticsPctChange. Any other element type would make this cast fail.
					StagedColumnInfo.cStatisticsPctChange stPct= (StagedColumnInfo.cStatisticsPctChange)stats.get(k);
					System.out.println("stat["+k+"] = " + stPct.statName + "\t" + "pctChange: " + stPct.isPctChangeDefined);
				}
			}
		}		
	}
	
	/**
	 * Determines if statistics is defined for the column name
	 * specified the defined column name
	 * @param colName
	 * @throws ColumnNotFoundException
	 */
	public boolean hasStatistics(String colName) throws ColumnNotFoundException {
		Integer no = (Integer)stagedIndex.get(colName);
		if(no!=null) {
			return stagedColumns[no.intValue()].hasStatistics();				
		}
		else {
			throw new ColumnNotFoundException(colName);
		}		
	}
	
	/**
	 * Set the column as the pct change for the specified statistics
	 * @param PctCol
	 */
	public void setPctChange(ITMSColumn PctCol) throws ColumnNotFoundException {
		// Walk the first-source chain from the given column back through ITMSColumn sources until
		// reaching a column owned by this holder's table. Only the first source at each level is
		// followed. If the chain hits a column that is not an ITMSColumn, or runs out of sources,
		// actualSrc stays null and the method returns without doing anything.
		IColumn[] srcCols = PctCol.getSources();
		IColumn actualSrc=null;
		do {
			// The loop always runs once, so a column with null or empty sources is handled here
			// rather than by the while condition. With no sources the loop ends quietly.
			if(!(srcCols==null || srcCols.length<=0)) {
				IColumn curSrc = srcCols[0];
				// Tables are matched by ID, not by reference. A column reached through another
				// table object with the same ID still counts as a source here.
				if(curSrc.getTable().getID().equals(sourceTable.getID())) {
					actualSrc = curSrc;
					break;
				}
				else if(curSrc instanceof ITMSColumn) {
					srcCols = ((ITMSColumn)curSrc).getSources();
				}
				else
					break;
			}
		}while(srcCols!=null && srcCols.length>0);		
		
		if(actualSrc!=null) {
			Integer no = (Integer)stagedIndex.get(actualSrc.getName());
			if(no!=null) {
				// The staged column is found by the source's name, but the percent-change flag is
				// set by the pct column's own name. A false result means no statistic with that
				// name exists, and it is reported as a missing column.
				if(!stagedColumns[no.intValue()].setPctChangeForStat(PctCol.getName())) {
					throw new ColumnNotFoundException(PctCol.getName());
				}
			}
			else {
				throw new ColumnNotFoundException(actualSrc.getName());
			}
		}
	}	

	/**
	 * Removes the column as the pct change for the specified statistics
	 * @param PctCol
	 */
	public void removePctChange(ITMSColumn PctCol) throws ColumnNotFoundException {
		// Uses the same source-chain walk as setPctChange. If the chain does not reach this table,
		// nothing is removed and no exception is thrown.
		IColumn[] srcCols = PctCol.getSources();
		IColumn actualSrc=null;
		do {
			if(!(srcCols==null || srcCols.length<=0)) {
				IColumn curSrc = srcCols[0];
				if(curSrc.getTable().getID().equals(sourceTable.getID())) {
					actualSrc = curSrc;
					break;
				}
				else if(curSrc instanceof ITMSColumn) {
					srcCols = ((ITMSColumn)curSrc).getSources();
				}
				else
					break;
			}
		}while(srcCols!=null && srcCols.length>0);
		
		if(actualSrc!=null) {
			Integer no = (Integer)stagedIndex.get(actualSrc.getName());
			if(no!=null) {
				// Unlike setPctChange, the statistic is looked up by the name of the pct column's
				// direct first source, not by the pct column's name. This line assumes
				// getSources() is non-empty, which holds whenever actualSrc was found.
				if(!stagedColumns[no.intValue()].removePctChangeForStat(PctCol.getSources()[0].getName())) {
					throw new ColumnNotFoundException(PctCol.getName());
				}
			}
			else {
				throw new ColumnNotFoundException(actualSrc.getName());
			}
		}
		
	}	
	
	
	/**
	 * returns list of IColumns that have role = 'C'
	 */
	public List getClassVars() {
		List cls = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].columnRole=='C') {
				cls.add(stagedColumns[i].stagedColumn);
			}
		}
		return cls;
	}
	
	/**
	 * returns list of IColumns that have role = 'C' and ColumnType=Numeric
	 */
	public List getOnlyNumericClassVars() {
		List cls = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			// Type 1 is the only column type these methods treat as numeric.
			if(stagedColumns[i].columnRole=='C' && stagedColumns[i].stagedColumn.getType()==1) {
				cls.add(stagedColumns[i].stagedColumn);
			}
		}
		return cls;
	}
	
	/**
	 * Returns list of id vars
	 */
	public List getIdVars() {
		List cls = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].columnRole=='I') {
				cls.add(stagedColumns[i].stagedColumn);
			}
		}		
		return cls;
	}
	
	/**
	 * Returns true if columns available for analysis
	 */
	public boolean areColumnsAvailableForAnalysis() {
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			// Columns count as available if any column already has role 'A', or if any column is
			// unused ('U') and numeric.
			if(stagedColumns[i].columnRole=='A') {
				return true;
			}
			else if(stagedColumns[i].columnRole=='U' && stagedColumns[i].stagedColumn.getType()==1) {
				return true;
			}			
		}
		return false;
		
	}
	
	/**
	 * Returns list of unused Vars
	 * == Variables that have no role
	 */
	public List getUnusedVars() {
		List cls = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].columnRole=='U') {
				cls.add(stagedColumns[i].stagedColumn);
			}
		}		
		return cls;
	}	
	
	/**
	 * Returns list of Analysis Vars
	 */
	public List getAnalysisVars() {
		List cls = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].columnRole=='A') {
				cls.add(stagedColumns[i].stagedColumn);
			}
		}		
		return cls;
	}
		
	/**
	 * Return List of Unused numeric vars
	 */
	public List getUnusedNumericVars() {
		List cls = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].columnRole=='U' && stagedColumns[i].stagedColumn.getType()==1) {
				cls.add(stagedColumns[i].stagedColumn);
			}
		}		
		return cls;
	}	
	
	/**
	 * Return ALL numeric Vars
	 */
	public List getAllNumericVars() {
		List cls = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].stagedColumn.getType()==1) {
				cls.add(stagedColumns[i].stagedColumn);
			}
		}		
		return cls;
	}	
	
	/**
	 * Obtains the column instance with the specified name
	 * @param name
	 * @return IColumn
	 */
	public IColumn getColumnWithName(String name) {
		// Unlike the map lookups, this search ignores case and scans the array, returning the
		// first match. A null name returns null.
		if(name ==null)
			return null;
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].stagedColumn.getName().equalsIgnoreCase(name)) {
				return stagedColumns[i].stagedColumn;
			}
		}		
		return null;		
	}	
	
	/**
	 * @return List of detail variables
	 */
	public List getDetailVars() {
		List detail = new ArrayList();
		int stSize = stagedColumns.length;
		for(int i = 0; i < stSize; i++) {
			if(stagedColumns[i].columnRole=='D') {
				detail.add(stagedColumns[i].stagedColumn);
			}
		}
		return detail;
	}
	
	/**
	 * To check if the column has moveable
	 * Columns that have statistics cannot be moved
	 * around. So, always return true only if statistics
	 * is not defined. If statistics if defined, return 
	 * false.  
	 * @param col
	 */
	public boolean isColumnMovable(IColumn col) {
		// An unknown column is treated as movable, because the ColumnNotFoundException is
		// swallowed and true is returned. A null column is also movable.
		if(col!=null) {
			try {
				return !hasStatistics(col.getName());
			} catch (ColumnNotFoundException e) {
				return true;
			}
		}
		return true;
	}
}
