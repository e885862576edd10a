/*
 * Holds wizard state for one staged column: its role character, a list of statistics entries (each
 * an inner cStatisticsPctChange with a name and a percent-change flag) and a changed flag.
 * Statistic methods scan the list and act on the first entry whose name matches. renameStatistics
 * and the percent-change methods match names ignoring case, while removeStatistics needs an exact
 * match. The default role is 'U', the only role isAvailableForClassIDAnalysis accepts.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;

import java.util.ArrayList;
import java.util.List;

public 
class StagedColumnInfo {
	
	IColumn stagedColumn;
	char columnRole;
	List statisticsColumns;
	boolean isChanged;

	public StagedColumnInfo(IColumn col) {
		this(col,'U');		
	}

	public StagedColumnInfo(IColumn col, char role) {
		// Each column built this way gets its own empty statistics list.
		this(col,role,new ArrayList());
	}

	public StagedColumnInfo(IColumn col, char role, List stats) {
		stagedColumn = col;
		columnRole = role;
		// The given list is stored as is, so the caller shares it; its entries must be
		// cStatisticsPctChange objects or the casts below fail.
		statisticsColumns = stats;
		isChanged = false;
	}

	public boolean isNumeric() {
		// type 1 is numeric
		if( stagedColumn != null)
			return stagedColumn.getType() == IColumn.NUMERIC;
		// A column that is not set counts as non-numeric.
		return false;
	}
		
	public IColumn getStagedColumn() {
		return stagedColumn;
	}
	public void setStagedColumn(IColumn stagedColumn) {
		this.stagedColumn = stagedColumn;
	}
	
	public List getStatisticsColumns() {
		return statisticsColumns;
	}
	
	public void addStatistics( String statName) {
		statisticsColumns.add( new cStatisticsPctChange(statName));
	}
	
	public void renameStatistics( String oldStatName, String newStatName) {
		int sz = statisticsColumns.size();
		// Only the first case-insensitive match is renamed; a missing name leaves the list
		// unchanged.
		for( int i=0 ; i< sz; i++) {
			cStatisticsPctChange stPct = (cStatisticsPctChange) statisticsColumns.get(i);
			if( stPct.statName.equalsIgnoreCase(oldStatName)) {
				stPct.statName = newStatName;
				break;
			}			
		}		
	}
	
	public boolean hasStatistics() {
		return ( statisticsColumns.size()  != 0);
	}
	
	public void removeStatistics(String statName) {
		int sz = statisticsColumns.size();
		for( int i=0 ; i< sz; i++) {
			cStatisticsPctChange stPct = (cStatisticsPctChange) statisticsColumns.get(i);
			// Unlike the other lookups, this match is case-sensitive; the break ends the loop
			// right after the removal, before any index could shift past the end.
			if( stPct.statName.equals(statName)) {
				statisticsColumns.remove(i);
				break;
			}			
		}
	}
	
	/**
	 * Returns false when no statistic has that name, so the caller can tell a missing statistic
	 * apart from one that was flagged.
	 */
	public boolean setPctChangeForStat( String statName) {
		int statSize = statisticsColumns.size();
		for(int i = 0; i < statSize; i++) {
			cStatisticsPctChange obj = (cStatisticsPctChange)statisticsColumns.get(i);
			if( obj.statName.equalsIgnoreCase(statName)) {
				obj.isPctChangeDefined = true;
				return true;
			}
		}
		return false;
	}
	
	public boolean removePctChangeForStat( String statName) {
		int statSize = statisticsColumns.size();
		for(int i = 0; i < statSize; i++) {
			cStatisticsPctChange obj = (cStatisticsPctChange)statisticsColumns.get(i);
			if( obj.statName.equalsIgnoreCase(statName)) {
				obj.isPctChangeDefined = false;
				return true;
			}
		}
		return false;
	}
	
	public boolean isChanged() {
		return isChanged;
	}
	public void setChanged(boolean isChanged) {
		this.isChanged = isChanged;
	}
	
	public boolean isAvailableForClassIDAnalysis() {
		return columnRole == 'U'; 
	}
	
	
	public char getColumnRole() {
		return columnRole;
	}
	public void setColumnRole(char columnRole) {
		this.columnRole = columnRole;
	}

	/**
	 * Inner (non-static) class, so each entry is tied to its StagedColumnInfo.
	 */
	class cStatisticsPctChange {
		String statName;
		boolean isPctChangeDefined;
		
		public cStatisticsPctChange( String name) {
			this(name,false);
		}
		
		public cStatisticsPctChange( String name, boolean isPct) {
			statName = name;
			isPctChangeDefined = isPct;
		}
	}
}
