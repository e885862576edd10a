/*
 * Abstract base for an aggregation output table: it holds the table's name, description, filter,
 * aging, duplicate-check, purge, library and join settings, while subclasses supply the physical
 * table through getTable(), initialization and persist(). Column and folder changes go straight to
 * that subclass table. joinCols and StagedColumnNamesUsedInJoin are shared state:
 * populateUsedJoinColsList rebuilds the name set from joinCols, and isColumnMovable reads both.
 * isColumnMovable also asks the aggregation model where a column is used and turns that into a
 * reason code. submitSASStatement runs generated SAS code on an application server session.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.util.LibraryDetails;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;

import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseAggregationTable {
	public static int DEL_SUCCESSFUL = 0; //anything else is an error
	public static int DEL_FAIL_COL_NULL = 1;
	public static int DEL_FAIL_COL_SRC = 2;
	public static int DEL_FAIL_CLS_USEDIN_JOIN = 3;
	
	/**
	 * Reason codes returned by isColumnMovable; only COL_MOVABLE lets the column change role, and
	 * every other value names why it is held.
	 */
	public static final int COL_MOVABLE = 0;
	public static final int COL_USEDIN_AGING = 1;
	public static final int COL_USEDAS_SRC_OTHER= 2;
	
	public static final int COL_USEDIN_JOIN = 3;	
	public static final int COL_USEDAS_SRC_RANK = 4;
	public static final int COL_USEDAS_SRC_JOIN = 5; 
	public static final int COL_USEDAS_SRC_COMPUTED = 6;
	
	public static int DEFAULT_AGE_LIMIT = 365;
	
	protected AggregationTransformationModel m_aggModel; 
	
    protected MdObjectStore m_objectStore = null;

    protected boolean isNew = true;
    
	protected String name;
	protected String descr;
	
	//Physical table
	protected String tableName;
	
	protected String filterName;
	
	protected IFolder folder; 
	
	//Purge table flag
	public boolean purgeOutputTable = false;
	
	//Aging flag
	public boolean performAging = false;
	
	//Aging column reference
	public IColumn agingColumnStaged = null;
	public IColumn  agingColumnAgg = null;

	//Aging column type
	public String agingColType = "DATE";
	
	//too old to process limit
	public Integer ageLimit = new Integer(DEFAULT_AGE_LIMIT);
	
	//Data duplication check 
	public boolean dataDupCheckApplied = false;
	public String dataDupCheckColumnStagedName = null; //staged col
		
	//Library details for the new table
	public LibraryDetails libraryDetails= new LibraryDetails();
	
	//Refers to either logical/physical lib based on type of BaseAggTable implementation 
	public BaseLibrary baseLibrary=null;
	
	boolean m_bSuccessful = false;
	
	/**
	 * Keys are joined tables and values are maps of that table's join columns; removeJoinColumn
	 * drops a table key once its inner map becomes empty.
	 */
	public Map joinCols = new HashMap();
	public List eligibleTablesToJoin =  new ArrayList();
	/**
	 * Rebuilt by populateUsedJoinColsList from joinCols, so it is only current after that call;
	 * isColumnMovable consults it only while joinCols is non-empty.
	 */
	public Set StagedColumnNamesUsedInJoin = new HashSet();
	public boolean completedPeriodApplied = false;
	public IColumn cmplPeriodColStaged = null;// staged column
	public String cutOffTime= null;
	
	public BaseAggregationTable(AggregationTransformationModel aggModel, MdObjectStore objStore)
	{
		m_objectStore = objStore;
		this.m_aggModel = aggModel;		
	}
	
    public String getTableName() {
        return tableName;
    }
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
 
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
    public String getDescription() {
        return descr;
    }
    public void setDescription(String descr) {
        this.descr = descr;
    }
    public boolean isNew() {
        return isNew;
    }
    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }
    public AggregationTransformationModel getAggModel() {
        return m_aggModel;
    }
    public void setAggModel(AggregationTransformationModel model) {
        m_aggModel = model;
    }
    public MdObjectStore getObjectStore() {
        return m_objectStore;
    }
    public void setObjectStore(MdObjectStore store) {
        m_objectStore = store;
    }
    
    
    //All initialization routines reside here
	protected abstract void initialize();
	
	
	//Physical table to be updated
	public  abstract void persist(PrintStream sasCode) throws RemoteException, MdException;
	
	public abstract BasePhysicalTable getTable();
	
	public String getFilterName() {
		return filterName;
	}
	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}
	
	/**
	 * Sets the folder on the table returned by getTable(); the folder field itself is not assigned
	 * here.
	 */
	public void setFolder(IFolder repFolder)
	{
		this.getTable().setFolder(repFolder);
	}
	
	/**
	 * The column is detached from the table before delete() is called on it.
	 */
	public void deleteColumn(IColumn delCol)
	{
		this.getTable().removeColumn(delCol);
		delCol.delete();
	}
	
	/**
	 * Looks up the inner map by the column's own table; a null column or an unjoined table changes
	 * nothing.
	 */
	public void removeJoinColumn(IColumn inputCol){
		if(inputCol == null)
			return;
		
		Map colsMap = (Map)joinCols.get(inputCol.getTable());
		if(colsMap!=null){
			colsMap.remove(inputCol);
			if(colsMap.size()==0)
				joinCols.remove(inputCol.getTable());
		}
	}
	
	
	/**
	 * Clears the set, or creates it if null, so names from earlier joins do not linger.
	 */
	public void populateUsedJoinColsList(){
		if(StagedColumnNamesUsedInJoin != null)
			StagedColumnNamesUsedInJoin.clear();
		else
			StagedColumnNamesUsedInJoin = new HashSet();
		
		 List joinedTables = new ArrayList(joinCols.keySet());
		 
		 int sz = joinedTables.size();
		 for(int i=0; i< sz; i++){
			 ITable tbl = (ITable)joinedTables.get(i);
			 
			 // protection for the case the user decides to add multiple join class columns to the Agg table
			 if(tbl instanceof SummaryTable){
				 List clsCols = ((SummaryTable)tbl).getAllClassColumns();
		 
				 int clsSz = clsCols.size();
				 for(int j=0; j<clsSz; j++){
					  ClassColumn cls = (ClassColumn)clsCols.get(j);
					 IColumn[] srcs = cls.getSources();
					 if(srcs!= null && srcs.length>0)
						 StagedColumnNamesUsedInJoin.add(srcs[0].getName());
				 }
			 }			 			 			 
		 }
	}
	
	
	// COL_MOVABLE if the column can be moved, otherwise one of the COL_USED* reason codes
	protected int isColumnMovable(IColumn aggCol) {
		
		// A null column is reported as movable rather than raising an error.
		if (aggCol == null) 
			return COL_MOVABLE;
		
		// Aging columns are locked only while performAging is on; with aging off they fall through
		// to the later checks.
		if (aggCol instanceof ClassColumn) {
			if (((ClassColumn)aggCol).isAgingColumn() && this.performAging) {
				return COL_USEDIN_AGING;
			}
		} else if (aggCol instanceof SimpleColumn) {
			if (((SimpleColumn)aggCol).isAgingColumn() && this.performAging){
				return COL_USEDIN_AGING;
			}
		}
		
		if(joinCols.size()>0 && StagedColumnNamesUsedInJoin.contains(aggCol.getName())){
			return COL_USEDIN_JOIN;
		}
		
		// If the model reports no target columns for the column, it is movable; otherwise the
		// first target decides the reason code.
		List usedIn = m_aggModel.getAllTargetColumns(aggCol);
		int sz = usedIn.size();
		if (sz > 0) {
			
			Object obj = usedIn.get(0);
			
			if (obj instanceof  ComputedColumn){
				ComputedColumn cc=(ComputedColumn)obj;
				
				// A computed TimePeriod target is skipped in favour of the second target. For
				// example, [TimePeriod, a Rank column] gives COL_USEDAS_SRC_RANK, while
				// [TimePeriod] alone gives COL_MOVABLE.
				if(cc.getName().equals("TimePeriod") ){
					if(usedIn.size()>1)
						obj = usedIn.get(1);
					else
						return COL_MOVABLE;
				}
			}
			
			// A target that is not an ITMSColumn, or whose type is not Rank, join or
			// ComputedColumn, ends in COL_USEDAS_SRC_OTHER.
			if (obj instanceof ITMSColumn) {
				ITMSColumn outCol = (ITMSColumn)obj;
				
				if (outCol.getITMSColumnType().equals("Rank"))
							return COL_USEDAS_SRC_RANK;
				else if (outCol.getITMSColumnType().equals(JoinColumn.JOIN))
							return COL_USEDAS_SRC_JOIN;
				else if (outCol.getITMSColumnType().equals("ComputedColumn"))
					return COL_USEDAS_SRC_COMPUTED;
			}
			// if we have hit this, the column has been used as a
			// pass through or other rollup/split to another role
			// so return false.
			return COL_USEDAS_SRC_OTHER;
		} else {
			return COL_MOVABLE ;
		}
	} 
	
	 public boolean wasSuccessful() {
	     return m_bSuccessful;
	 }
	 
	 
	/**
	 * Does nothing if either argument is null. Otherwise it opens the server if it is closed, then
	 * opens a SAS code session, submits the statement and closes the session, in that order;
	 * exceptions from the server calls propagate to the caller.
	 */
	public void submitSASStatement(String sasStatement, WsAppServer wsAppServer) throws WsAppServerCodeException, WsAppServerFailException
	 {
		if(sasStatement == null)
			 return;
		if(wsAppServer == null)
			return;
		 
		if (!wsAppServer.isOpen())
			wsAppServer.open();
		wsAppServer.openSASCodeSession();
		 wsAppServer.submitSASCode(sasStatement);
		wsAppServer.closeSASCodeSession();
	 }
}
