/*
 * Builds a copy of an aggregation table inside an aggregation transformation and writes it to the
 * metadata server. The constructor creates an empty summary or detail table and adds it to the
 * job's data objects and to the transformation's targets. A subclass constructor then calls
 * initialize(), which opens the metadata adapter and builds name-keyed column maps. Callers may
 * set name and aging choices before doClone(), which copies settings and columns into the clone
 * and fills the maps that later steps use to find sources. persist() then fills in default names,
 * picks the library, saves the clone and disposes the adapter.
 */
package com.ralnoro.solutions.itms.models.replication;

import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IFolder;
import com.ralnoro.etl.models.data.ILibrary;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.data.impl.BasePhysicalTable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.Tree;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.ComputedColumn;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.SimpleColumn;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class CloneAggregationTable {
    
    /**
     * Set true only after persist() has saved the clone and, for summary tables, fixed the
     * percentile table name. Read by wasSuccessful() and by persist()'s finally block.
     */
    protected boolean m_bSuccessful = false;
    
    /**
     * Created in initialize(), so persist() and getDefaultNewNameForTable() need initialize() to
     * have run first; persist() disposes it in its finally block.
     */
    private OMRAdapter m_omr = null;
    
    protected AggregationTransformationModel m_aggregationTransformationModel = null;
    
    /** Aggregation table of the transformation */
    protected AbstractAggregateTable m_existingAggregationTable = null;
    /**
     * True when the source table is a SummaryTable. It selects a ClassColumn over a SimpleColumn
     * for the aging column, the "Summarized" SAS name prefix and the percentile name fix in
     * persist().
     */
    protected boolean  m_isSummarizedAggregation = false ;
    /** Clone of the Aggregation table */
    protected AbstractAggregateTable m_clonedAggregationTable = null;
    
    /** folder of the Aggregation table */
    private IFolder m_iFolder = null;
    
    
    /**
     * Intrinsic columns of the clone keyed by name, filled in initialize(). getClonedColumn()
     * checks this map first, so a source column with an intrinsic name resolves to the clone's own
     * column.
     */
    protected HashMap m_intrinsicColumnsMap = null;
    
    /** Columns object of class columns keyed by the column name */  
    protected HashMap m_classColumnsMap = null;
    
    /** Columns object of joined columns keyed by the column name*/
    protected HashMap m_joinedColumnsMap = null;
    
    /** Columns object of computed columns keyed by the column name*/
    protected HashMap m_computedColumnsMap = null; 
    
    /** Columns object of simple columns keyed by the column source name*/
    protected HashMap m_simpleColumnsMap = null;
    
    /** Aging column of the Aggregation table */
    protected ITMSColumn m_existingAgingColumn = null;
    
    /**  Source of the Aging column of the Aggregation table */
    protected IColumn m_existingAgingColumnSource = null;
    
    /** User provided name of the New Aggregation table */
    private String m_Name = null;
    
    /** User provided description of the New Aggregation table */
    private String m_Description = null;
    
    /** User provided sasTableName of the New Aggregation table */
    private String m_sasTableName = null;
    
    /**
     * Set by setAgingParameters() only when a different aging column was chosen. cloneAging() then
     * builds the aging column from m_selectedAgingColumn, and CloneDetailTable skips the old aging
     * source.
     */
    protected boolean m_changeInAgingColumnForClone = false;
    
    protected IColumn m_selectedAgingColumn = null;
    
    /**
     * Aging column type given to the clone in place of the source table's type when the aging
     * column is changed.
     */
    protected String m_selectedAgingColumnType = null;
     
    protected boolean m_isClonedAgingWithinClassList = false;
    
    /**
     * The clone's aging column when the source is a SummaryTable; it stays null otherwise and
     * m_clonedSimpleAgingColumn is used instead.
     */
    protected ClassColumn m_clonedSummaryAgingColumn = null;
    
    protected SimpleColumn m_clonedSimpleAgingColumn =null;
    
    
    /**
     * Creates an empty clone of the given aggregation table and adds it as a target of the transformation.
     */
    public CloneAggregationTable(AggregationTransformationModel aggregationTransformationModel, AbstractAggregateTable existingAggregationTable) throws RemoteException, TransformDoesNotExistException {
        m_aggregationTransformationModel = aggregationTransformationModel;
        m_existingAggregationTable = existingAggregationTable;
                     
        m_iFolder = m_existingAggregationTable.getFolder();
        
        // Only the first source of the aging column is kept. cloneAging() rebuilds the aging
        // column from it, and setAgingParameters() compares names against it.
        m_existingAgingColumn = m_existingAggregationTable.getAgingColumn();
        if(m_existingAgingColumn != null)
        m_existingAgingColumnSource = m_existingAgingColumn.getSources()[0];
        
        // The ID is taken before the table exists because the SummaryTable and DetailTable
        // constructors need it.
        String sID = createIDForNewObject();
        
        // Undo is switched off while the table object is constructed, then restored to its earlier
        // value, so building the object is not recorded as an undoable step.
        boolean isUndoSupported = aggregationTransformationModel.getModel().isUndoSupported();
        aggregationTransformationModel.getModel().setUndoSupported(false);
            if(m_existingAggregationTable instanceof SummaryTable) {
                m_isSummarizedAggregation = true;
                m_clonedAggregationTable = new SummaryTable(sID, 
                        aggregationTransformationModel.getIModel());
            }else {
                m_clonedAggregationTable = new DetailTable(sID, 
                        aggregationTransformationModel.getIModel());
            }
            
        aggregationTransformationModel.getModel().setUndoSupported(isUndoSupported);
        // Adding to the job's data objects and to the transformation targets is grouped as one
        // compound undoable, so one undo reverts both. The finally block closes the group even if
        // an add throws.
        try {
        aggregationTransformationModel.getModel().startCompoundUndoable();
        aggregationTransformationModel.getJob().getDataObjectsList().add(m_clonedAggregationTable);
        aggregationTransformationModel.addDataTarget(m_clonedAggregationTable);
        }
        finally {
            aggregationTransformationModel.getModel().endCompoundUndoable();
        }
        // Called before a subclass runs initialize(), which reads the clone's intrinsic columns
        // into m_intrinsicColumnsMap.
        m_clonedAggregationTable.verifyIntrinsicColumns();     
    }
    
    /**
     * Each subclass constructor must call this after super() and before doClone() or persist();
     * until then every column map and m_omr are null. Calling it again replaces the maps with
     * fresh ones, emptying the lookups.
     */
    protected void initialize() throws RemoteException {
        m_omr = new OMRAdapter(
                m_aggregationTransformationModel.getIModel(),
                Workspace.getMdFactory(),
                "AggregationTable");
        
        m_intrinsicColumnsMap = new HashMap();
        
         
        m_classColumnsMap = new HashMap();
        m_simpleColumnsMap = new HashMap(); 
        m_joinedColumnsMap = new HashMap(); 
        m_computedColumnsMap = new HashMap(); 
                
        List intrinsicColumns = m_clonedAggregationTable.getIntrinsicColumns();
        ITMSColumn intrinsicColumn = null;
        
        for (int i = 0, iSize = intrinsicColumns.size();i < iSize;i++) {
            intrinsicColumn =  (ITMSColumn)intrinsicColumns.get(i);
            m_intrinsicColumnsMap.put(intrinsicColumn.getName(),intrinsicColumn);
        }
    }
    
    /**
     * The stored values are only used in persist(), where a null or empty value is replaced by a
     * generated default.
     */
    public void setNameDescription(String name, String description, String sasTablename) {
        m_Name = name;
        m_Description = description;
        m_sasTableName = sasTablename;
    }
    
    /**
     * Records a new aging column only when the flag is set, a column is given, and either the
     * source table has no aging column or the chosen column's name differs from the current aging
     * source. Otherwise the earlier state stays. Example: with aging source OrderDate, choosing
     * OrderDate again leaves the clone on the existing column. It must run before doClone(),
     * because cloneAging() reads these fields, and only when the source table has an aging column.
     */
    public void setAgingParameters(boolean changeInAgingColumnForClone, IColumn selectedAgingColumn, String agingColumnType) {
        if(changeInAgingColumnForClone) {
            if(selectedAgingColumn == null) {
                return;
            }
            if(m_existingAgingColumn != null) {
                if(!selectedAgingColumn.getName().equals(m_existingAgingColumnSource.getName())) {
                    m_changeInAgingColumnForClone = changeInAgingColumnForClone;
                    m_selectedAgingColumn = selectedAgingColumn;
                    m_selectedAgingColumnType = agingColumnType;
                }
            }else {
                m_changeInAgingColumnForClone = changeInAgingColumnForClone;
                m_selectedAgingColumn = selectedAgingColumn;
                m_selectedAgingColumnType = agingColumnType;
            }
        }
    }
    
    /**
     * The order matters. Aging runs first so its column is in the maps and cloneVariables() can
     * skip it. Computed columns run last because they look up their sources among every column
     * cloned before them. An exception stops the remaining steps and is rethrown unchecked, so a
     * partly filled clone is not taken for a finished one.
     */
    public void doClone() {
        try {
            //clone the aging and the other table settings
            cloneAging();
            //clone the variables
            cloneVariables();
            //join columns
            cloneJoinColumns();
            //clone the computed columns with the columns that are cloned already
            cloneComputedColumns();
        } catch (RemoteException e) {
            e.printStackTrace();
            // Both checked exceptions are wrapped in an IllegalStateException that keeps the
            // cause, so callers of doClone() need not declare them.
            throw new IllegalStateException("Cloning the aggregation table failed", e);
        } catch (TransformDoesNotExistException e) {
            e.printStackTrace();
            throw new IllegalStateException("Cloning the aggregation table failed", e);
        }
    }
    
    public abstract void cloneVariables() throws RemoteException, TransformDoesNotExistException;
    
    /**
     * Searches the maps in a fixed order (intrinsic, class, simple, join, computed) and returns
     * the first match, or null if no map holds the key. Simple columns are keyed by their source
     * column's name and the others by column name, so one name can match a simple column through
     * its source.
     */
    protected ITMSColumn getClonedColumn(String columnNameKey) {
        if (m_intrinsicColumnsMap.containsKey(columnNameKey)) {
            return  (ITMSColumn)m_intrinsicColumnsMap.get(columnNameKey);
        } else if(m_classColumnsMap.containsKey(columnNameKey)) {
            return  (ITMSColumn)m_classColumnsMap.get(columnNameKey);
        }else if(m_simpleColumnsMap.containsKey(columnNameKey)) {
            return  (ITMSColumn)m_simpleColumnsMap.get(columnNameKey);
        }else if (m_joinedColumnsMap.containsKey(columnNameKey)) {
            return  (ITMSColumn)m_joinedColumnsMap.get(columnNameKey);
        }else if (m_computedColumnsMap.containsKey(columnNameKey)) {
            return  (ITMSColumn)m_computedColumnsMap.get(columnNameKey);
        }else {
            return null;
        }  
    }
    
    /**
     * Copies the table-level settings to the clone. When the source table has an aging column, it
     * also creates the clone's aging column and registers it in the class or simple map under its
     * source column's name, which lets cloneVariables() skip that source. The cutoff time is
     * copied in every case.
     */
    private void cloneAging() throws RemoteException, TransformDoesNotExistException  {
        m_clonedAggregationTable.setFolder(m_iFolder);
        
        //set filter name
        String filterName = m_existingAggregationTable.getFilterName();
        // A null or empty filter name is not copied, so the clone keeps its default.
        if (ModelsUtils.isNotNullAndEmpty(filterName)) {
            m_clonedAggregationTable.setFilterName(filterName);
        }
        //duplicate check column name and column
        m_clonedAggregationTable.setDuplicateCheck(
                m_existingAggregationTable.isDuplicateCheck());
        m_clonedAggregationTable.setDuplicateCheckColumnName(
                m_existingAggregationTable.getDuplicateCheckColumnName());
        //purge on load
        m_clonedAggregationTable.setPurgeOnLoad(m_existingAggregationTable.isPurgeOnLoad());
        
        //agingColumn
        if (m_existingAgingColumn != null) {
            String sID = createIDForNewObject();
            // With a changed aging column, the new column and the caller's aging type are used;
            // otherwise the existing aging source and the source table's aging type.
            if(m_changeInAgingColumnForClone) {
                if(m_isSummarizedAggregation) {
                    m_clonedSummaryAgingColumn = new ClassColumn(sID, m_aggregationTransformationModel.getIModel(),
                            m_clonedAggregationTable ,m_selectedAgingColumn);
                    m_classColumnsMap.put(m_selectedAgingColumn.getName(),m_clonedSummaryAgingColumn);
                    
                    //set aging column type
                    m_clonedAggregationTable.setAgingColumnType(m_selectedAgingColumnType);
                    
                }
                else {
                    m_clonedSimpleAgingColumn = new SimpleColumn(sID, m_aggregationTransformationModel.getIModel(),
                            m_clonedAggregationTable ,m_selectedAgingColumn);
                    m_simpleColumnsMap.put(m_selectedAgingColumn.getName(),m_clonedSimpleAgingColumn);
                    //set aging column type
                    m_clonedAggregationTable.setAgingColumnType(m_selectedAgingColumnType);
                }
            }
            else {
                if(m_isSummarizedAggregation) {
                    m_clonedSummaryAgingColumn = new ClassColumn(sID, m_aggregationTransformationModel.getIModel(),
                        m_clonedAggregationTable ,m_existingAgingColumnSource);
                    m_classColumnsMap.put(m_existingAgingColumnSource.getName(),m_clonedSummaryAgingColumn);
                    //set aging column type
                    String agingColumnType = m_existingAggregationTable.getAgingColumnType();
                    m_clonedAggregationTable.setAgingColumnType(agingColumnType);
                }
                else {
                    m_clonedSimpleAgingColumn = new SimpleColumn(sID, m_aggregationTransformationModel.getIModel(),
                            m_clonedAggregationTable ,m_existingAgingColumnSource);
                    m_simpleColumnsMap.put(m_existingAgingColumnSource.getName(),m_clonedSimpleAgingColumn);
                    //set aging column type
                    String agingColumnType = m_existingAggregationTable.getAgingColumnType();
                    m_clonedAggregationTable.setAgingColumnType(agingColumnType);
                }
            }
            // Exactly one of the two aging fields was assigned above, matching
            // m_isSummarizedAggregation, so this branch picks the one that is not null.
            if(m_isSummarizedAggregation) {
                m_clonedSummaryAgingColumn.setAgingColumn(true);
            } else {
                m_clonedSimpleAgingColumn.setAgingColumn(true);
            }
            
            // The aging flag and age limit are copied only here, so a table without an aging
            // column keeps the clone's defaults for both.
            m_clonedAggregationTable.setAging(m_existingAggregationTable.isAgingSet());
            //set the age limit
            m_clonedAggregationTable.setAgeLimit(m_existingAggregationTable.getAgeLimit());
        }
        //Cutoff Time
        m_clonedAggregationTable.setCutoffTime(m_existingAggregationTable.getCutoffTime());
    }
    
    /**
     * Copies only join columns whose first source belongs to a table the transformation still
     * lists as eligible for the clone, matched by table name. Join columns with no sources, with a
     * source that has no table, or from a table that is not eligible are dropped.
     */
    private void cloneJoinColumns() throws RemoteException, TransformDoesNotExistException {
        List allEligibleJoinTables = m_aggregationTransformationModel.getAllEligibleJoinTablesFor(m_clonedAggregationTable);        
        List allEligibleJoinTableNames = new ArrayList();
        for(int j = 0, jSize = allEligibleJoinTables.size();j< jSize;j++) {
            allEligibleJoinTableNames.add(((ITable)allEligibleJoinTables.get(j)).getName());
        }
        List joinColumns = m_existingAggregationTable.getJoinColumns();
        
        for (int i =0, iSize=joinColumns.size();i<iSize;i++) {
            JoinColumn joinColumn = (JoinColumn)joinColumns.get(i);
            IColumn[] iInputColumns= joinColumn.getSources();
            if(iInputColumns.length > 0) {
                IColumn iInputColumn = iInputColumns[0];
                ITable inputColumnTable = iInputColumn.getTable();
                
                if(inputColumnTable != null) {
                    String inputColumnTableName  = inputColumnTable.getName();
                    
                    if(inputColumnTableName != null && allEligibleJoinTableNames.contains(inputColumnTableName)) {
                        String sID = createIDForNewObject();
                        JoinColumn cloneJoinColumn = new JoinColumn(sID, m_aggregationTransformationModel.getIModel(),
                                m_clonedAggregationTable ,iInputColumn);
                        setColumnAttributes(cloneJoinColumn,joinColumn);
                        // Keyed by the clone's own name, so cloneComputedColumns() can find
                        // computed-column sources that are join columns.
                        m_joinedColumnsMap.put(cloneJoinColumn.getName(),cloneJoinColumn);
                    }
                }
            }           
        }   
    }
    
    /**
     * Works in two passes. The first clones each computed column not already found by name in any
     * map, giving it every source that already has a clone, and records by name the sources that
     * are themselves computed and not yet cloned. The second pass, run once all computed columns
     * exist, appends those late clones. Example: with existing order [Ratio, Total] and Ratio
     * using Total, pass one clones Ratio with no source and records Ratio→[Total], then clones
     * Total; pass two adds the Total clone to Ratio's sources.
     */
    private void cloneComputedColumns() throws RemoteException, TransformDoesNotExistException {
        HashMap notFoundCloneSourceColumnsMap = new HashMap(); 
                
        List computedColumns = m_existingAggregationTable.getComputedColumns();
        
        for (int i = 0, iSize = computedColumns.size();i < iSize;i++) {
            ComputedColumn computedColumn = (ComputedColumn)computedColumns.get(i);
            String computedColumnName = computedColumn.getName();
            ITMSColumn cloneComputedColumn = getClonedColumn(computedColumnName);
            
            // A name already present in a map, such as an intrinsic column, is not cloned again.
            if (cloneComputedColumn == null) {
                //computed column has not been cloned
                List cloneSourceColumns = new ArrayList();
                
                List sourceColumns = computedColumn.getSourceColumns();
                
                for (int iSource = 0,iSourceSize = sourceColumns.size();iSource < iSourceSize;iSource++) {
                    ITMSColumn sourceColumn = (ITMSColumn)sourceColumns.get(iSource);
                    ITMSColumn cloneSourceColumn = getClonedColumn(sourceColumn.getName());
                    
                    // A non-computed source with no clone, such as a column skipped by
                    // cloneVariables() or cloneJoinColumns(), is left out of the clone's sources.
                    if(cloneSourceColumn != null) {
                        cloneSourceColumns.add(cloneSourceColumn);
                    }else if(sourceColumn instanceof ComputedColumn){
                        //In a hashmap store the computed column and its list of source columns that are not resolved yet. 
                        ArrayList sourceColumnList = (ArrayList)notFoundCloneSourceColumnsMap.get(computedColumnName);
                        if(sourceColumnList != null) {
                            sourceColumnList.add(sourceColumn.getName());
                        }else {
                            sourceColumnList = new ArrayList();
                            sourceColumnList.add(sourceColumn.getName());
                            notFoundCloneSourceColumnsMap.put(computedColumnName, sourceColumnList);
                        }
                    }
                }                
                String sID = createIDForNewObject();
                
                ComputedColumn newComputedColumn = new ComputedColumn(sID, m_aggregationTransformationModel.getIModel(),
                        m_clonedAggregationTable);
                
                newComputedColumn.setName(computedColumnName);
                newComputedColumn.setType(computedColumn.getType());
                newComputedColumn.setDescription(computedColumn.getDescription());
                setColumnAttributes(newComputedColumn,computedColumn);
                newComputedColumn.setSourceColumns(cloneSourceColumns);
                // The formula is copied when present and the expression otherwise, so the clone
                // carries one of the two.
                if(computedColumn.getITMSFormula()!=null){
                    newComputedColumn.addITMSFormula(computedColumn.getITMSFormula());
                } else {
                    newComputedColumn.setITMSExpression(computedColumn.getITMSExpression());  
                }
                m_computedColumnsMap.put(computedColumnName,newComputedColumn);
            }
        }
        
        
        // Every key here belongs to a column created in the first pass, so the lookup in
        // m_computedColumnsMap below finds it. Names that still have no clone are skipped.
        Iterator iterator = notFoundCloneSourceColumnsMap.keySet().iterator();
        
        while(iterator.hasNext()) {
            String computedColumnName = (String)iterator.next();
            List sourceColumns = (ArrayList)notFoundCloneSourceColumnsMap.get(computedColumnName);
            if(sourceColumns != null) {
                List cloneSourceColumns = new ArrayList();
                for(int iSource = 0, iSourceSize = sourceColumns.size(); iSource < iSourceSize;iSource++){
                    String sourceColumnName = (String)sourceColumns.get(iSource);
                    ITMSColumn cloneSourceColumn = getClonedColumn(sourceColumnName);
                    if(cloneSourceColumn != null) {
                        cloneSourceColumns.add(cloneSourceColumn);
                    }
                }
                ComputedColumn cloneComputedColumn = (ComputedColumn)m_computedColumnsMap.get(computedColumnName);
                
                List existingSourceColumns = cloneComputedColumn.getSourceColumns();
                // Sources found in this pass are appended after those found in the first, so
                // source order can differ from the original column.
                existingSourceColumns.addAll(cloneSourceColumns);
                cloneComputedColumn.setSourceColumns(existingSourceColumns);
            }
        }
    }

    
    /**
     * Requires initialize() to have run, because the defaults and the save use m_omr. It sets the
     * name, description and SAS table name, generating any that are null or empty, points the
     * clone at the source table's library, and saves the clone to the metadata server.
     */
    public void persist(PrintStream wizardLogWriter) throws RemoteException, MdException {
        // if the user didn't specify a name or sas name or description, create one
        if (ModelsUtils.isNullOrEmpty(m_Name)) {
            m_Name = getDefaultNewNameForTable();
        }
        if (ModelsUtils.isNullOrEmpty(m_Description)) {
            m_Description = "Clone of " + m_existingAggregationTable.getName();           
        }
        if (ModelsUtils.isNullOrEmpty(m_sasTableName)) {
            m_sasTableName = getRandomSASTableName();
        }
        
        m_clonedAggregationTable.setName(m_Name);
        m_clonedAggregationTable.setSASTableName(m_sasTableName);
        m_clonedAggregationTable.setDescription(m_Description);
        
        m_bSuccessful = false;
        try {
            // Acquire a reference to the SAS Library used for the aggregated table
            ILibrary iLibrary = m_existingAggregationTable.getLibrary();


            if (wizardLogWriter!=null) {
                wizardLogWriter.print("Loading SAS library: " + iLibrary.getName());
            }
            // The library is loaded from the metadata server and rebuilt as a BaseLibrary; a null
            // result leaves the clone's library unset instead of failing.
            SASLibrary mdoSASLibrary = (SASLibrary)m_omr.acquireOMRObject(iLibrary);
            BaseLibrary baseLibrary = (BaseLibrary)m_omr.acquireObjectUsingTemplate(mdoSASLibrary);
            if (wizardLogWriter!=null) {
                wizardLogWriter.println(" - DONE");
            }
            if (wizardLogWriter!=null) {
                wizardLogWriter.println("");
            }
            
            if(baseLibrary!=null) {
                m_clonedAggregationTable.setLibrary(baseLibrary);
            }
            
            // Create the aggregation table
            if (wizardLogWriter!=null) {
                wizardLogWriter.print("Creating aggregation table...");
            }

            
            //Save the clone table to the metadata server
            m_clonedAggregationTable.saveToOMR(m_omr);
            // The percentile name fix below runs after this save and uses the same adapter.
            m_omr.save();   
            
            // Fix the percentile table name
            if(m_isSummarizedAggregation) {
                SummaryTable sumTable = (SummaryTable)m_clonedAggregationTable;
                sumTable.fixPercentilePhysicalTableName(m_omr);
            }            
            
            if (wizardLogWriter!=null) {
                wizardLogWriter.println(" - DONE");
            }
            // Reached only if nothing above threw; the finally block reads this flag.
            m_bSuccessful = true;
        }
        finally {
          // On failure the adapter is saved once more, and errors from that save are logged rather
          // than thrown, so the original exception still propagates. The adapter is disposed
          // either way, leaving m_omr disposed after persist() returns.
          if (m_omr!=null) {
              if(!m_bSuccessful) {
                  try {
                      m_omr.save();
                  }
                  catch (RemoteException e) {
                      if (wizardLogWriter!=null) {
                          wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
                          wizardLogWriter.println(e.getLocalizedMessage());
                          e.printStackTrace(wizardLogWriter);
                      }
                      else {
                          e.printStackTrace();
                      }
                  }
                  catch (MdException e) {
                      if (wizardLogWriter!=null) {
                          wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
                          wizardLogWriter.println(e.getLocalizedMessage());
                          e.printStackTrace(wizardLogWriter);
                      }
                      else {
                          e.printStackTrace();
                      }
                  }
              }
              m_omr.dispose();
          }
        // Undo is turned on whatever state it had before persist().
        m_aggregationTransformationModel.getModel().setUndoSupported(true);
        }
    }
    
    public BasePhysicalTable getTable() {
        return m_clonedAggregationTable;
    }
    
    /**
     * Tries Name_Clone1, Name_Clone2 and so on, and returns the first name unique among
     * PhysicalTable objects in the source table's folder; the loop has no upper bound. Example: if
     * Orders_Clone1 exists, Orders_Clone2 is returned.
     */
    protected String getDefaultNewNameForTable() throws RemoteException {
        String existingAggregationTableName = m_existingAggregationTable.getName();
        Tree  aggregationTableTree = (Tree)m_omr.acquireOMRObject(m_iFolder.getID(),"Tree");
        int number = 1;
        String defaultNewName = null;
        //Test if the default name is acceptable
        while(true) {
            defaultNewName =  existingAggregationTableName + "_Clone" + number++;
            //check the folder to see if the new name is unique
            if(WsMetadataNameUtil.isNameUniqueInFolder(defaultNewName, aggregationTableTree, "PhysicalTable")) {
                break;
            }
        }
        return defaultNewName;
    }
    
    /**
     * Draws random integers until "Summarized" or "Simple" followed by the number is unique among
     * all PhysicalTable names on the metadata server; the loop has no upper bound.
     */
    protected String getRandomSASTableName() {
        String randomNumber = "";
        String randomSASTableName = null;
        while (true) {
            randomNumber = WsMetadataNameUtil.getRandomInt() + "";
            if(m_isSummarizedAggregation) {
                randomSASTableName = "Summarized" + randomNumber;
            }else {
                randomSASTableName = "Simple" + randomNumber;
            }
            //check for the new random name in all the tables in the MetaData server
            if (WsMetadataNameUtil.isNameUnique("PhysicalTable", randomSASTableName)){
                break;
            }
        }
        return randomSASTableName;
    }
    
    public boolean wasSuccessful() {
        return m_bSuccessful;
    }
    
    /**
     * Create an object ID for a new object.
     */
    protected String createIDForNewObject() throws RemoteException{
        String reposID = null;
        
        reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
        return m_aggregationTransformationModel.getIModel().createIDForNewObject(reposID);
    }
    
    /**
     * Copies only length, format and informat; callers set name, type and description themselves
     * where needed.
     */
    protected void setColumnAttributes(IColumn colneColumn,IColumn existingColumn) {
        colneColumn.setLength(existingColumn.getLength());
        colneColumn.setFormat(existingColumn.getFormat());
        colneColumn.setInformat(existingColumn.getInformat());
    }
    
    /**
     * The match ignores case, so contribcount matches ContribCount. Subclasses skip these columns
     * when copying variables, since the clone's own intrinsic columns are already in
     * m_intrinsicColumnsMap.
     */
    protected boolean isIntrinsicColumn(String columnName) {
        //Check these columns using ignore case
        if(columnName.equalsIgnoreCase("ContribCount") ||
                columnName.equalsIgnoreCase("CompletedDay")||
                columnName.equalsIgnoreCase("LastUpdated")||
                columnName.equalsIgnoreCase("TimePeriod")) {
            return true;
        }
        return false;
    }
    
}
