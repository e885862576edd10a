/*
 * Wraps a detail table for the aggregation wizard: the constructor either creates a new
 * DetailTable and registers it in the job, or adopts a given one, and initialize then copies the
 * table's settings into the inherited wizard fields, filling in defaults. persist writes those
 * fields back and saves the table. An existing table is saved through the job model after any
 * rename statements are submitted. A new one is saved through its own OMRAdapter, with a SAS
 * library created first when none was chosen and deleted again if a later step throws. detailCols,
 * keyed by staged column name, is what removeExistingAgingColumn and isColumnMovable look staged
 * columns up in.
 */
package com.ralnoro.solutions.itms.visuals.wizards.aggregation;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.impl.DesignTimeJobModel;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.solutions.itms.models.data.ColumnMapping;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggregationUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimpleTableHolder extends BaseAggregationTable {
	private DetailTable m_detailTable = null ;
	/**
	 * Read from the table in initialize and written back to it in persist.
	 */
	public boolean allowOlderData = false;
	// Map of detail variables
	public Map detailCols = null;

//	 Creates a new detail table when phTable is null, otherwise wraps the given table
	public SimpleTableHolder(AggregationTransformationModel m_aggModel, BasePhysicalTable phTable, MdObjectStore store  ) throws RemoteException {
		super(m_aggModel, store);
		if( phTable ==  null) {
			// create a new table
			String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
			// The new table's ID is created for the default repository of the workspace.
			String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
			/* Remember the undo support setting of the model,
			 * switch it off while the table is created and
			 * then restore it.
			 */
			boolean isUndoSupported = m_aggModel.getModel().isUndoSupported();
			m_aggModel.getModel().setUndoSupported(false);			
			m_detailTable = new DetailTable(sID,m_aggModel.getIModel());
			m_aggModel.getModel().setUndoSupported(isUndoSupported);
			try
			{
				// Both registrations form one compound undoable; the finally block closes the
				// compound even if either add throws.
				m_aggModel.getModel().startCompoundUndoable();
				m_aggModel.getJob().getDataObjectsList().add(m_detailTable);
				m_aggModel.addDataTarget(m_detailTable);
			}
			finally
			{
				m_aggModel.getModel().endCompoundUndoable();
			}
			setNew(true);
		    m_detailTable.verifyIntrinsicColumns();
		} else {
			// Any table passed in is assumed to be a DetailTable; another subclass throws
			// ClassCastException here.
			m_detailTable = (DetailTable)phTable;
			setNew(false);
		}

		// Runs in both branches only after m_detailTable is set, because every value it reads
		// comes from that table.
		initialize();
		
	}
 
	@Override
	protected void initialize() {
		// Initialize all values
		tableName = m_detailTable.getTableName();
		// A null or empty SAS table name is replaced by a generated one of the form "Simple" plus
		// a random integer, checked for uniqueness.
		if( tableName == null || tableName.equals(""))  {
			// generate our own tableName
			tableName = getRandomSASTableName();
		}
		name = m_detailTable.getName();
		descr = m_detailTable.getDescription();
		filterName = m_detailTable.getFilterName();
		dataDupCheckApplied = m_detailTable.isDuplicateCheck();
		purgeOutputTable = m_detailTable.isPurgeOnLoad();
		performAging = m_detailTable.isAgingSet();
		agingColumnAgg = m_detailTable.getAgingColumn();
		// The staged aging column is taken as the first source of the aggregation aging column;
		// with no sources it keeps its previous value.
		if(agingColumnAgg != null) {
			IColumn [] srcs = ((ITMSColumn) agingColumnAgg).getSources();
			if( srcs != null && srcs.length > 0)
				agingColumnStaged  = srcs[0];
		}
		agingColType = m_detailTable.getAgingColumnType();
		String ageLimitStr = m_detailTable.getAgeLimit();
		// "30" gives 30; a non-numeric value such as "abc" gives null, which, like a missing or
		// empty value, falls back to DEFAULT_AGE_LIMIT below, so ageLimit is never null after
		// this.
		if( ageLimitStr != null && !ageLimitStr.equals("")) {
			try { 
				ageLimit = Integer.valueOf( ageLimitStr);
			} catch (NumberFormatException nfe ){
				ageLimit = null;
			}
		}
		if( ageLimit == null ) {
			ageLimit = new Integer(DEFAULT_AGE_LIMIT);
		}
				
		completedPeriodApplied = m_detailTable.isCompletedPeriod();
		// A missing or empty cutoff time defaults to "12:00".
		cutOffTime = m_detailTable.getCutoffTime();
		if( cutOffTime == null || cutOffTime.equals("") )
			cutOffTime = "12:00";
		
		allowOlderData = m_detailTable.isAllowOlderData();		
		
		// detailCols starts empty on every call; for an existing table keepOldNames is called
		// before the wizard edits anything, and persist later asks the same table for rename
		// statements.
		detailCols = new HashMap();		
		// remember the current names of an existing table
		if( !isNew)
			m_detailTable.keepOldNames();			
	}
	
	@Override
	public void persist(PrintStream wizardLogWriter) throws RemoteException, MdException {
 		
		// With a staged completed-period column it is added to the table; otherwise the sources of
		// any existing completed-period column's mapping are cleared.
		if( cmplPeriodColStaged != null) {
			// Add the completed period column to the aggregation table
			m_detailTable.addCompletedPeriodColumn(cmplPeriodColStaged);		
		} else {
			ITMSColumn itmsCol = (ITMSColumn) m_detailTable.getCompletedPeriodColumn();
			if( itmsCol != null)  {
				ColumnMapping colMapping = itmsCol.getITMSColumnMapping();
				if( colMapping != null )
					colMapping.clearSources();
			}
		}
		
		if( name != null)
			m_detailTable.setName(name);
		// The SAS table name falls back to the display name when tableName is empty.
		if( tableName != null && !tableName.equals("") )
			m_detailTable.setSASTableName(tableName);
		else
			m_detailTable.setSASTableName(name);
		m_detailTable.setDescription(descr);
		m_detailTable.setFilterName(filterName);
		m_detailTable.setAgingColumnType(agingColType);
		// Relies on initialize having set a non-null ageLimit.
		m_detailTable.setAgeLimit(ageLimit.toString());
		if( cutOffTime != null && !cutOffTime.equals("") )
		       m_detailTable.setCutoffTime( cutOffTime);
		m_detailTable.setCompletedPeriod(completedPeriodApplied);
		m_detailTable.setAging(performAging);
		m_detailTable.setPurgeOnLoad(purgeOutputTable);
		m_detailTable.setDuplicateCheck(dataDupCheckApplied);
		m_detailTable.setAllowOlderData(allowOlderData);
		
		if( dataDupCheckColumnStagedName != null )
			m_detailTable.setDuplicateCheckColumnName(dataDupCheckColumnStagedName);
		
		OMRAdapter omr = null;
		// m_bSuccessful decides in the finally block whether to roll back, and bNewLibrary marks a
		// library created by this call so that only such a library is deleted.
		m_bSuccessful = false;
		boolean bNewLibrary = false;
		
		try
        {
			// An existing table is saved through the job model, so omr stays null and no rollback
			// or dispose happens for this path.
			if( !isNew) {
				// get rename statements 
				String renameStatements = null;
				renameStatements = m_detailTable.getRenameStatements();
				if( renameStatements != null) {
					// Rename statements are submitted only when libraryDetails has an app server;
					// SAS code errors and submit failures are printed to the log and do not stop
					// the save.
					WsAppServer appServer = libraryDetails.wsAppServer;					
					if( appServer != null) {			
						try {
							super.submitSASStatement(renameStatements, appServer );
						} catch (WsAppServerCodeException badcode) {
							if( wizardLogWriter != null)
								wizardLogWriter.print(badcode.getLocalizedMessage());
						} catch (WsAppServerFailException fail) {
							if( wizardLogWriter != null)
								wizardLogWriter.print(fail.getLocalizedMessage());
						}
					}
				} 
				if( wizardLogWriter != null)
					wizardLogWriter.print("Saving aggregation table changes...");
				
				((DesignTimeJobModel)m_aggModel.getModel()).saveToOMR(Workspace.getMdFactory());
				
				if( wizardLogWriter != null)
					wizardLogWriter.println(" - DONE");

			} else { 
			
				// This adapter collects the library and table for the new-table path and is
				// disposed in the finally block.
				omr = new OMRAdapter(m_aggModel.getIModel(), Workspace.getMdFactory(), "SimpleTable");
				
		        // A new library is created when none was chosen; if creation throws
		        // PathCreationException or MdException, the error is logged and rethrown so the
		        // finally block rolls back.
		        if(baseLibrary == null)
		        {    // create a new library
			        	bNewLibrary = true;
		     			String newLibraryID = m_aggModel.getModel().createIDForNewObject(Workspace.getWorkspace().getDefaultRepository().getFQID());

		     			if( wizardLogWriter != null)
		     				wizardLogWriter.print("Creating SAS library: "+libraryDetails.libraryName);
		     			try {
		     				SASLibrary mdoSASLibrary = AggregationUtil.createSASLibrary(omr,newLibraryID,libraryDetails);
		     				baseLibrary = (BaseLibrary)omr.acquireObjectUsingTemplate(mdoSASLibrary);
		     				baseLibrary.setFolder(folder);
		     				baseLibrary.saveToOMR(omr);
		     				if( wizardLogWriter != null)
		     					wizardLogWriter.println(" - DONE");
		     			}	catch(PathCreationException e) {
		     				if( wizardLogWriter != null) {
		     					wizardLogWriter.println(" - ERROR: Failed to create Library:");
		     					wizardLogWriter.println(e.getLocalizedMessage());
		     					e.printStackTrace(wizardLogWriter);
		     				} else {
		     					e.printStackTrace();
		     				}
		     				// PathCreationException is wrapped in RemoteException to fit the
		     				// method's throws clause.
		     				throw new RemoteException(e.getLocalizedMessage(), e);
		     			} catch(MdException mde) {
		     				if( wizardLogWriter != null) {
		     					wizardLogWriter.println(" - ERROR: Failed to create Library:");
		     					wizardLogWriter.println(mde.getLocalizedMessage());
		     					mde.printStackTrace(wizardLogWriter);				
		     				} else { 
		     						mde.printStackTrace();
		     				}
		     				throw mde;
		     			}
		        } else {  // create the table on an existing library						
					if( wizardLogWriter != null)
						wizardLogWriter.print("Loading SAS library: "+baseLibrary.getName());
					
					// The chosen library's metadata object is fetched through the adapter and
					// acquired again as a BaseLibrary before it is assigned to the table.
					SASLibrary mdoSASLibrary = (SASLibrary)omr.acquireOMRObject(baseLibrary);
					baseLibrary = (BaseLibrary)omr.acquireObjectUsingTemplate(mdoSASLibrary);
					
					if( wizardLogWriter != null)
					     wizardLogWriter.println(" - DONE");
		        }	
		        if( wizardLogWriter != null)
		        	wizardLogWriter.println("");
				// Assign the library to the table
				if(baseLibrary != null){				
					m_detailTable.setLibrary(baseLibrary);
				}

				if( wizardLogWriter != null)
					wizardLogWriter.print("Creating aggregation table...");
				// create the aggregation table
				m_detailTable.saveToOMR(omr);
				
				// Commits the pending library and table changes held by the adapter.
				omr.save();
				if( wizardLogWriter != null)
					wizardLogWriter.println(" - DONE");
			} // isNew
			
			// Reached only when no step threw; otherwise the finally block undoes a newly created
			// library.
			m_bSuccessful = true;

		} finally {

			// Rollback applies only to the new-table path, the only one that creates an adapter.
			if (omr != null) {
				if (!m_bSuccessful) {
					try {
						if( bNewLibrary) {
							if( baseLibrary != null )
								baseLibrary.deleteFromOMR(omr);		
						}
						// Errors during rollback are logged rather than thrown, so the exception
						// that caused the rollback still propagates.
						omr.save();
					} catch (RemoteException e) {
						if( wizardLogWriter != null) {
							wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
							wizardLogWriter.println(e.getLocalizedMessage());
							e.printStackTrace(wizardLogWriter);
						} else {
							e.printStackTrace();
						}												
					} catch (MdException e) {
						if( wizardLogWriter != null) {
							wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
							wizardLogWriter.println(e.getLocalizedMessage());
							e.printStackTrace(wizardLogWriter);
						} else {
							e.printStackTrace();
						}												
					}
					
				}				
				// The adapter is disposed on success and on failure alike.
				omr.dispose();
			}
			
			// Make sure that the undo support is switched back on
			m_aggModel.getModel().setUndoSupported(true);
		}
		
		
	}

	@Override
	public BasePhysicalTable getTable() {
		return m_detailTable;
	}
	public Map getDetailVarsMap() {
		return detailCols;
	}
	
	/**
	 * Returns DEL_FAIL_COL_NULL without an aging column, DEL_FAIL_COL_SRC when any target column
	 * depends on it (those targets are first added to impactedOnes), otherwise DEL_SUCCESSFUL
	 * after removing the column.
	 */
	public int removeExistingAgingColumn( List impactedOnes) {
		SimpleColumn itmsCol = (SimpleColumn) agingColumnAgg;
		if( itmsCol == null)
			return DEL_FAIL_COL_NULL;
		
		// The impacted target columns are added to the caller's list when one is given.
		List targets = m_aggModel.getAllTargetColumns(itmsCol);
		if( impactedOnes != null)
			impactedOnes.addAll(targets);
		if( targets.size() > 0)
			return DEL_FAIL_COL_SRC;

		// Get the staged aging column
		IColumn[] srcs = itmsCol.getSources();
		if( srcs != null && srcs.length > 0) {
			IColumn tempStaged = srcs[0];
			// The staged source's name is the key under which detailCols holds the column.
			detailCols.remove(tempStaged.getName());
		}
	    // remove from aggregation table
		m_detailTable.removeColumn(itmsCol);		
		itmsCol.delete();				
		return DEL_SUCCESSFUL; 
	}
	
	@Override
	public int isColumnMovable(IColumn stagedCol) {
		// A null staged column returns 0 without a lookup; a name missing from detailCols passes
		// null on to the superclass check.
		if( stagedCol == null ) 
			return 0;
		SimpleColumn simCol = (SimpleColumn) detailCols.get(stagedCol.getName());
		return super.isColumnMovable(simCol);
	}

	protected String getRandomSASTableName() {

		String randomNumber = "";
		String randomSASTableName = null;
		String metadataType = "PhysicalTable";
		//to make sure that the randomSASTableName is unique
		do
		{
			// Retries with a new random integer until no PhysicalTable with the name exists.
			randomNumber = WsMetadataNameUtil.getRandomInt() + "";
			randomSASTableName = "Simple"+ randomNumber;
			
		}while(!WsMetadataNameUtil.isNameUnique(metadataType,randomSASTableName));
		return randomSASTableName;
	}
}
