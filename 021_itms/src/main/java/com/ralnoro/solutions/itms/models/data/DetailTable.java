package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.undo.AbstractUndoableEdit;

public class DetailTable extends AbstractAggregateTable
{
	public static final String ROLE_NAME = "DetailTable";
	public static final String ROLE_CONTEXT = "ITMSContext";
	public static final String OBJECT_ROLE = "DetailTableRole";
	
	public static final String ALLOW_OLDER_DATA = "AllowOlderData";
	public static final String ALLOW_OLDER_DATA_CHANGED = "DetailTable:AllowOlderDataChanged";
	
	private boolean m_bAllowOlderData = false;
	
	public DetailTable(String sID, IModel mdl)
	{
		super (sID, mdl);
	}
 
	public DetailTable(String sID, IModel mdl, boolean isForUnitTest)
	{
		super(sID, mdl, isForUnitTest);
	}
	
	/**
	 * Unchanged tables skip saving; the flag is cleared only after the option is written.
	 */
	public void saveToOMR (OMRAdapter omr) throws MdException, RemoteException
	{
        if(!isChanged()) return;
		super.saveToOMR(omr);
		
		saveBooleanOptionToOMR(omr, ALLOW_OLDER_DATA, m_bAllowOlderData);
		
		setChanged(false);
	}
	
	public List getAllSimpleColumns()
	{
		return getAllColumnsByType("Simple");
	}

	public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException
	{
		super.loadFromOMR(omr);
		
		// The current value is the default when the option is missing, false on a new object.
		m_bAllowOlderData = loadBooleanOptionFromOMR(omr, ALLOW_OLDER_DATA, m_bAllowOlderData);
		
		setChanged(false);
	}	
	
	public String getRoleName()
	{
		return ROLE_NAME;
	}
	
	public String getRoleContext()
	{
		return ROLE_CONTEXT;
	}

	/** 
	 * @see com.ralnoro.etl.models.data.impl.BaseObjectFile#getObjectRole()
	 */
	public String getObjectRole()
	{
		return OBJECT_ROLE;
	}

	/**
	 * Sets whether older data can be loaded to the target table or not.
	 */
	public void setAllowOlderData(boolean allowOlderData)
	{
		// Setting the same value does nothing: no undo edit and no change event.
		if (m_bAllowOlderData == allowOlderData)
			return;
		
		if(isUndoSupported())
		{
			undoableEditHappened(new SetAllowOlderDataUndoable(m_bAllowOlderData, allowOlderData));
		}
		
		m_bAllowOlderData = allowOlderData;
		fireModelChangedEvent(ALLOW_OLDER_DATA_CHANGED, null);
	}
	
	
	public boolean isAllowOlderData()
	{
		return m_bAllowOlderData;
	}
	

	/**
	 * LinkedHashMap keeps PhysicalTable before Column in the load template.
	 */
	public Map getOMRLoadTemplateMap()
	{
		Map mapTemplate = new LinkedHashMap();

		// the physical table loads its columns
		List lAssociations = new ArrayList();

		lAssociations.add("Columns");
		mapTemplate.put("PhysicalTable", lAssociations);

		// each column loads its target feature maps and its table
		lAssociations = new ArrayList();
		lAssociations.add("TargetFeatureMaps");
		lAssociations.add("Table");
		mapTemplate.put("Column", lAssociations);

		return mapTemplate;
	}

	private class SetAllowOlderDataUndoable extends AbstractUndoableEdit
	{
		private boolean m_bOldAllowOlderData;
		private boolean m_bNewAllowOlderData;
		
		public SetAllowOlderDataUndoable(boolean bOldAllowOlderData, boolean bNewAllowOlderData)
		{
			m_bOldAllowOlderData = bOldAllowOlderData;
			m_bNewAllowOlderData = bNewAllowOlderData;
		}
		
		/**
		 * Undo and redo go through the setter, so they fire the change event; with undo still
		 * supported they would also record a new edit.
		 */
		public void undo()
		{
			super.undo();
			setAllowOlderData(m_bOldAllowOlderData);
		}
		
		public void redo()
		{
			super.redo();
			setAllowOlderData(m_bNewAllowOlderData);
		}
	}

	/**
     * Method to return List of eligible join tables of this table from input list. 
     * A table is eligible if it is a summary table whose class columns
     * are a subset of the columns of this table
     * @param tables array of tables.
     * @return list of eligible join tables of this table.
     */
    public List getAllEligibleJoinTables (ITable [] tables)
    {
    	List eligibleTables = new ArrayList();
        // A summary table qualifies when checkColumnSubset finds all its class columns among this
        // table's columns; anything not a SummaryTable is skipped.
        Object [] allColumns = getColumns();

        for (int i=0; i<tables.length; i++)
		{
            ITable table = tables[i];
			if (!(table instanceof SummaryTable))
			{
				continue;
			}
            SummaryTable eligibleTable = (SummaryTable) table;
            List classColumns = eligibleTable.getAllClassColumns();
            Object [] subsetColumns = classColumns.toArray();
            
            if (checkColumnSubset(subsetColumns, allColumns))
            {
                eligibleTables.add((SummaryTable) table);
            }
        }
       	return eligibleTables;
    }
}
