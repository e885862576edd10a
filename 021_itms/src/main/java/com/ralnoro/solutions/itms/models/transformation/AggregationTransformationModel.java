package com.ralnoro.solutions.itms.models.transformation;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.IModelListener;
import com.ralnoro.etl.models.ServerException;
import com.ralnoro.etl.models.data.BadLibraryDefinitionException;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.IDataObject;
import com.ralnoro.etl.models.data.IPhysicalTable;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.data.impl.BaseLibrary;
import com.ralnoro.etl.models.impl.ModelEvent;
import com.ralnoro.etl.models.impl.ModelList;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.ICodeSegment;
import com.ralnoro.etl.models.job.IJob;
import com.ralnoro.etl.models.job.IMapping;
import com.ralnoro.etl.models.job.impl.CodegenException;
import com.ralnoro.etl.models.other.BadServerDefinitionException;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SASLibrary;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.solutions.itms.models.data.AbstractAggregateTable;
import com.ralnoro.solutions.itms.models.data.Adapter;
import com.ralnoro.solutions.itms.models.data.AdapterNotFoundException;
import com.ralnoro.solutions.itms.models.data.ColumnMapping;
import com.ralnoro.solutions.itms.models.data.DetailTable;
import com.ralnoro.solutions.itms.models.data.Filter;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.MXGView;
import com.ralnoro.solutions.itms.models.data.StagedTable;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.utils.ModelsUtils;
import com.ralnoro.workspace.WAdminResource;
import com.ralnoro.workspace.Workspace;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.undo.AbstractUndoableEdit;

public class AggregationTransformationModel extends AbstractDataTransformationModel {

    private static final WAdminResource bundle = WAdminResource.getBundle(AggregationTransformationType.class);

    private static final String TRANSFORMATION_TYPE =
        "com.ralnoro.solutions.itms.models.transformation.AggregationTransformationType"; // Aggregation Transformation metadata type
    
    // There was a metadata type used in 3.1.1 ITMS, which we need to continue to identify when searching by type for ITMS transformations.
    public static final String LEGACY_311_AGGREGATION_TRANSFORMATION_TYPE =
        "com.ralnoro.solutions.itms.sdisplugins.transforms.aggregation.Aggregation"; // Aggregation Transformation metadata type (3.1.1)
    
    private boolean _updateMXGViews = true;
    
    private ModelList m_lFilters = null;
    
    // Model Change notifications
    public static final String FILTER_ADDED = "AggregationTransformationModel:FilterAdded"; // Signifies when a filter is added
    public static final String FILTER_DELETED = "AggregationTransformationModel:FilterDeleted"; // Signifies when a filter is deleted
    
    // UUID for options
    public static final String PURGE_INPUT_TABLE = "PurgeInputTable";
    
    // property changed events
    public static final String PURGE_INPUT_TABLE_CHANGED = "AggregationTransformationModel:PurgeInputTableChanged";
    
    private boolean m_bPurgeInputTable = false;
    
    /**
     * The filter list fires FILTER_ADDED and FILTER_DELETED for this model and holds only Filter
     * objects. The listener on the owning model handles removal of the last source.
     */
    public AggregationTransformationModel(String sID, IModel model) {
        super(sID, model);
        // Need to setup the list to handle Filters
        m_lFilters = 
            new ModelList(
                      this, 
                      new String[] { FILTER_ADDED, FILTER_DELETED },
                      3,
                      Filter.class);
        
        createConditionActionSetTemplates();
        
        getModel().addModelListener(new AggregationTransformationModelListener());
    }
    
    /**
     * Set whether saving this transformation should also update the MXG views
     * of its detail tables.
     */
    public void setUpdateMXGViews(boolean _updateMXGViews) {
        this._updateMXGViews = _updateMXGViews;
    }
    
    public boolean isUpdateMXGViews() {
        return _updateMXGViews;
    }
    
    /**
     * Views are updated only when the first source table is a StagedTable whose adapter can be
     * found and supports MXG. Then every DetailTable among the targets has its MXG view rebuilt
     * from that source. Other source tables are ignored.
     */
    private void updateMXGViews(OMRAdapter omr) throws RemoteException {
          ITable[] sourceTables = getSourceTables();
          if (sourceTables != null && sourceTables.length > 0) {
            ITable srcTable = sourceTables[0];
            if (srcTable instanceof StagedTable) {
              String adapKey = ((StagedTable)srcTable).getAdapterKey();
              Adapter thisAdapter = null;
              try {
                // An unknown adapter key is not an error here; it just means no views are updated.
                thisAdapter = new Adapter(adapKey, getModel());
              }
              catch (AdapterNotFoundException ne) {
                // ignore the error, let thisAdapter be null
              }
              if ( (thisAdapter != null) && (thisAdapter.supportsMXG()) ) {
                // get the outputs, update all of the DetailTables
                ITable[] outputs = getTargetTables();
                for (int i=0; i<outputs.length; i++) {
                  ITable thisOne = outputs[i];
                  if (thisOne instanceof DetailTable) {
                    MXGView.updateMXGView(omr, srcTable, (DetailTable)thisOne);
                  }
                }
              }
            }
          }
        
    }
    
    /**
     * Verification runs before the isChanged() check, so intrinsic columns are checked even when
     * nothing is saved.
     */
    public void saveToOMR(OMRAdapter omr) throws MdException, RemoteException {
    	
    	// If the output tables contain group intrinsics, their intrinsic columns are verified first.
    	verifyIntrinsicForTables();
    	
        if(!isChanged()) {
            return;
        }
        
        ElapsedTimer timer = ElapsedTimer.startTimer(this, "saveToOMR");
        
        // call super class first then save filters.
        super.saveToOMR(omr);
        
        TransformationStep mdo = (TransformationStep)omr.acquireOMRObject(this);
        AssociationList srcSpecifications = mdo.getSourceSpecifications();
        
        // Filters are written into the source specifications association list fetched from the
        // step, and the list is set back on the step afterwards so the additions are stored.
        m_lFilters.saveToOMR(omr, srcSpecifications);
        
        mdo.setSourceSpecifications(srcSpecifications);
        
        // Save the PurgeInputTable option
        saveBooleanOptionToOMR(omr, PURGE_INPUT_TABLE, m_bPurgeInputTable);
        
        
        // MXG views are refreshed only after the step and its filters have been saved.
        if (isUpdateMXGViews())
          updateMXGViews(omr);
        
        // The changed flag is cleared last, so an exception in any earlier step leaves the model
        // marked as changed.
        setChanged(false);
        
        ElapsedTimer.endTimer(timer, this, "saveToOMR");
    }
    
    /**
     * verify intrinsic columns for tables
     */
    protected void verifyIntrinsicForTables() {
    	ITable[] tt = getTargetTables();
        if (tt.length > 0) {
        	for (int i=0; i < tt.length; i++) {
        		if (tt[i] instanceof AbstractAggregateTable) {
        			((AbstractAggregateTable)tt[i]).verifyIntrinsicColumns();
        		}
        	}
        }		
	}

    /**
     * Get a HashMap of table/columns for which there is (or are) join 
     * column(s) lacking any source column reference (that is the column has 
     * not been 'mapped' from an input table column).
     * @return HashMap - null (no such columns exist) or key: table containing
     *                   full column array
     *                   values: list of join columns which do not have a
     *                           source column mapping.
     */
    public HashMap getJoinColumnsWithoutSources() {
        // Tables are keyed by the table object. A table whose orphan list is null is left out, but
        // an empty list is still stored.
        HashMap orphanMap = new HashMap();
        ITable[] tt = getTargetTables();
        if (tt.length > 0) {
            for (int i=0; i < tt.length; i++) {
                if (tt[i] instanceof AbstractAggregateTable) {
                    List orphans = ((AbstractAggregateTable)tt[i]).getJoinColumnsLackingSources();
                    if (orphans != null) {
                        orphanMap.put(tt[i], orphans);
                    }
                }
            }
        }
        
        // Callers get null instead of an empty map when no table has orphan join columns.
        if (orphanMap.isEmpty()) {
            return null;
        }
        
        return orphanMap;
    }
    
    /**
     * Load transformation properties including mapping information from omr.
     * 
     */
    public void loadFromOMR(OMRAdapter omr) throws MdException, RemoteException {
        ElapsedTimer timer = ElapsedTimer.startTimer(this, "loadFromOMR");
        
        super.loadFromOMR(omr);
        
        // Load up the filters
        TransformationStep mdo = (TransformationStep)omr.acquireOMRObject(this);
        AssociationList srcSpecifications = mdo.getSourceSpecifications();
        m_lFilters.loadFromOMR(omr, srcSpecifications);
        // This runs after the superclass load, which is expected to have loaded the mappings. Each
        // ITMS column's mapping is replaced with the loaded mapping that has the same ID (ignoring
        // case). A column whose ID matches nothing keeps its current mapping.
        updateMappings(omr);
        
        // Load the PurgeInputTable option
        m_bPurgeInputTable = (loadBooleanOptionFromOMR(omr, PURGE_INPUT_TABLE, m_bPurgeInputTable));
        
        // Loading sets fields directly, so the changed flag is cleared afterwards and a fresh load
        // does not read as an unsaved edit.
        setChanged(false);
        
        ElapsedTimer.endTimer(timer, this, "loadFromOMR");
        
    }
    
    /** 
     * Get a bean interface to the Instance of the model custom management object.
     * 
     * @return IModel
     */
    public IModel getIModel() {
        return getModel();
    }
    
    /**
     * Set the purgeInputTable boolean.
     * 
     * @param bPurgeInputTable   The purgeInputTable option
     */
    public void setPurgeInputTable(boolean bPurgeInputTable) {
        
        // Setting the same value records no undo edit and fires no event.
        if (m_bPurgeInputTable == bPurgeInputTable) {
            return;
        }
        if( isUndoSupported() )  { 
            // The undoable edit is recorded before the field changes, holding both the old and the
            // new value.
            undoableEditHappened(new SetPurgeInputTableUndoable(m_bPurgeInputTable, bPurgeInputTable));
        }

        m_bPurgeInputTable = bPurgeInputTable;
        
        fireModelChangedEvent(PURGE_INPUT_TABLE_CHANGED, null);
    }
    
    /**
     * Get the purgeInputTable.
     * @return The purgeInputTable
     */
    public boolean isPurgeInputTable() {
        return this.m_bPurgeInputTable;
    }
    
    public void addFilter(Filter aFilter) {
        if (aFilter != null) {
            m_lFilters.add(aFilter);
        } else {
            throw new IllegalArgumentException("Filter can not be null");
        }
    }
    
    /**
     * The filter's name is also cleared from every target table that refers to it, even when the
     * filter was not in the list. A filter whose name is null or empty makes
     * getAggregationTablesUsingFilter throw.
     */
    public void removeFilter(Filter aFilter) {
        if (aFilter == null) {
            throw new IllegalArgumentException("Filter input argument is a required field, it can not be null");
        }
        if (m_lFilters.contains(aFilter)) {
            m_lFilters.remove(aFilter);
        }
        List aggregationTables = getAggregationTablesUsingFilter(aFilter.getName());
        Iterator iterator = aggregationTables.iterator();
        for (;iterator.hasNext();) {
            AbstractAggregateTable aggregationTable = (AbstractAggregateTable) iterator.next();
            aggregationTable.setFilterName(null);
        }
    }
    
    public List getFilters() {
        return m_lFilters;
    }

    /**
     * Get the metadata type name of the aggregation transformation.
     * 
     * @return The transformation type name.
     */
    public static String getTransformationType() {
        return TRANSFORMATION_TYPE;
    }
    
    /**
     * Get the Transformation role for transformations.
     *
     * @return the role of the transformation
     * {@see DataTransformationModel#getTransformRole()}
     */
    protected String getTransformRole() {
        return TRANSFORMATION_TYPE;
    }
    
    /** 
     * Get the transformation class for transformations.
     *
     * @return the class of the transformation
     * {@see DataTransformationModel#getTransformClass()}
     */
    protected String getTransformClass() {
        return TRANSFORMATION_TYPE; 
    }
    
    protected String getClassifierMapType() {
        return "ClassifierMap";
    }
    
    /**
     * The limit is always one more than the current target count, so another target can always be
     * added.
     */
    protected int getMaximumDataTargetCount() {
        return getDataTargetsCount() + 1;
    }
    
    /**
     * Get the default name of the aggregation transformation object.
     *
     * @return The Aggregation Transformation default name.
     */
    protected String getDefaultName() {
        return bundle.getString("AggregationTransformationType.Name.txt");
    }
    
    public String getAbsoluteName() {
        return "AbsoluteName"+bundle.getString("AggregationTransformationType.Name.txt");
    }

    
    /** 
     * Get the type of the Aggregation transformation.
     *
     * @return The Aggregation Transformation type.
     * {@see DataTransformationType#getDisplayType()}
     */
    public String getDisplayType() {
        return bundle.getString("AggregationTransformationType.DisplayType.txt");
    }
    
    /**
     * Override isChanged() method to include the filters' changed states
     */
    public boolean isChanged() {
        if(super.isChanged()) {
            return true;
        }
        
        // Check to see if the filters have changed
        if (m_lFilters.isChanged()) {
            return true;
        }

        return false;
    }
    
    /**
     * The transformation is complete when the superclass considers it complete
     * and every summary target table has at least one Class column.
     */
    public boolean isComplete() {
        // Summary tables are checked only when the superclass already reports the transformation
        // complete.
        boolean isComplete = super.isComplete();
        if (!isComplete) {
            return isComplete;
        }
        
        List incompleteSummaryTables = getAllIncompleteSummaryTables();
        if (incompleteSummaryTables.size() > 0) {
            isComplete = false;
        }

        return isComplete;
    }
    
    /**
     * Return true if number of mappings < 1 means the transform is incomplete.
     * <strong>NOTE:</strong> Aggregation transformation inherits from Data transformation model, 
     * which mandates that Aggregate transformation has zero(0) or more mappings. This doesn't mean 
     * aggregate transformation will be marked incomplete just because there is no mappings.
     * 
     * @return false
     */
    protected boolean doesNoMappingsMeanIncomplete() {
        return false;
    }
    
    /**
     * Get a list of Strings with text describing the reasons why this
     * transformation is incomplete.
     * 
     * If this object is complete, it will return an empty list
     * 
     * NOTE: this is only single level
     */
    public List getReasonsIncomplete() {
        // Unlike isComplete, this adds the summary table reasons even when the superclass already
        // has reasons. The list from the superclass gets one message per summary table that has no
        // Class column.
        List lReasons = super.getReasonsIncomplete();
        List incompleteSummaryTables = getAllIncompleteSummaryTables();
        for (Iterator iterator = incompleteSummaryTables.iterator(); iterator.hasNext();) {
            SummaryTable summaryTable = (SummaryTable) iterator.next();
            String sMessage = bundle.formatString("AggregationTransformationModel.NoClassColumnFound.msg.fmt", new Object[] { summaryTable.getName() });
            lReasons.add(sMessage);
        }
        return lReasons;
    }
    
    /**
     * Get a list of SummaryTables that does not have minimum required Class column.
     * 
     * @return List of SummaryTable that does not have a Class column.
     */
    public List getAllIncompleteSummaryTables() {
        List inCompleteSummaryTable = new ArrayList();
        ITable[] targetTables = getTargetTables();
        for (int i = 0; i < targetTables.length; i++) {
            ITable targetTable = targetTables[i];
            if (targetTable instanceof SummaryTable) {
                SummaryTable summaryTable = (SummaryTable) targetTable;
                int classColumnSize = summaryTable.getAllClassColumns().size();
                if (classColumnSize == 0) {
                    inCompleteSummaryTable.add(summaryTable);
                }
            }
        }
        return inCompleteSummaryTable;
    }
    
    private void updateMappings(OMRAdapter omr) {
        
        ITable[] tables = getTargetTables();
        for (int i=0; i < tables.length; i++) {
            ITable objTable = tables[i];
            if (objTable instanceof AbstractAggregateTable) {
                AbstractAggregateTable aTable = (AbstractAggregateTable) tables[i];
                IColumn[] columns = aTable.getColumns();
                for (int j = 0; j < columns.length; j++) {
                    IColumn aColumn = columns[j];
                    if (aColumn instanceof ITMSColumn) {
                        ITMSColumn itmsColumn = (ITMSColumn) aColumn;
                        ColumnMapping aMapping = itmsColumn.getITMSColumnMapping();
                        IMapping newMapping = getNewMapping(aMapping);
                        if (newMapping != null) {
                            itmsColumn.setITMSColumnMapping(newMapping);
                        }
                    }     
                }
            }
        }
        
        
    }
    
    private IMapping getNewMapping(ColumnMapping aMapping) {
        IMapping newMapping = null;
        IMapping[] allMappings = getMappings();
        for (int i = 0; i < allMappings.length; i++) {
            IMapping mappingObj = allMappings[i];
            if( mappingObj.getID().equalsIgnoreCase(aMapping.getID())) {
                newMapping = mappingObj;
                break;
            }
        }
        return newMapping;
    }

    /**
     * Get generated code for this transformation model
     * 
     * @param codeSegment the code segment for the code generation
     * @return the generated code for the transformation object
     * @see ICodeSegment
     */
    protected ICodeSegment getGeneratedCode(ICodeSegment codeSegment) throws 
                                                                     CodegenException, 
                                                                     MdException, 
                                                                     RemoteException, 
                                                                     BadServerDefinitionException, 
                                                                     BadLibraryDefinitionException, 
                                                                     ServerException {
        ElapsedTimer timer = startTimer("getGeneratedCode");
        
        // A new code generator is made on every call and kept in the inherited field.
        _codegen = new AggregationTransformationCG(this);
        _codegen.getGeneratedCode(codeSegment);
        
        endTimer(timer, "getGeneratedCode");
        
        return codeSegment;
    }
    
    /**
     * Names are compared ignoring case. Every data target must be an AbstractAggregateTable, or
     * the cast throws ClassCastException. A null or empty name throws IllegalArgumentException.
     */
    public List getAggregationTablesUsingFilter(String aFilterName) {
        if (ModelsUtils.isNullOrEmpty(aFilterName)) {
            throw new IllegalArgumentException("Filter name can not be null to fetch tables that are using passed in filter name");
        }
        List aTables = new ArrayList();
        
        List aggregationTables = getDataTargetList();
        for (int i = 0, size = aggregationTables.size(); i < size; i++) {
            AbstractAggregateTable aggregationTable = (AbstractAggregateTable) aggregationTables.get(i);
            String filterName = aggregationTable.getFilterName();
            if( filterName != null && filterName.equalsIgnoreCase(aFilterName)) {
                aTables.add(aggregationTable);
            }
        }
        return aTables;
    }
    
    /**
     * Get a list of all of target columns for an input column. This is done by walking the mappings.
     * @param inputColumn input column
     * @return List of distinct target columns of all mappings that use the input column as a source.
     */
    public List getAllTargetColumns(IColumn inputColumn) {
        List lTargets = new ArrayList();
        IMapping[] mappings = getMappings();
        for (int i=0; i < mappings.length; i++) {
            IMapping mapping = mappings[i];
            IColumn[] sourceColumns = mapping.getSources();
            for (int j = 0; j < sourceColumns.length; j++) {
                IColumn sourceColumn = sourceColumns[j];
                // Columns are matched by ID, not by identity. A target reached through several
                // mappings is added only once.
                if (sourceColumn.getID().equals(inputColumn.getID())) {
                    IColumn[] targets = mapping.getTargets();
                    for (int k = 0; k < targets.length; k++) {
                        IColumn target = targets[k];
                        if (!lTargets.contains(target)) {
                            lTargets.add(target);
                        }
                    }
                }
            }
        }
        
        return lTargets;
    }
    
    /**
     * Get the target tables of this transformation that are eligible to be
     * join tables for the editing table.
     * 
     * @param editingTable table being edited
     * @return list of eligible join tables
     */
    public List getAllEligibleJoinTablesFor(AbstractAggregateTable editingTable) {
        return editingTable.getAllEligibleJoinTables(getTargetTables());
    }
    
    /**
     * Check if all of the subset columns have a same-named (ignoring case)
     * column among the superset columns.
     * @param subsetColumns ITMSColumn objects
     * @param supersetColumns ITMSColumn objects
     * @return true if every subset column is matched
     */
    private boolean checkJoinColumnEligibility(Object[] subsetColumns,
                                               Object[] supersetColumns) {
        boolean outerMatch = true;

        for (int i = 0; i < subsetColumns.length; i++) {
            String sSubsetColumn = ((ITMSColumn)subsetColumns[i]).getName();
            boolean innerMatched = false;
            for (int j = 0; j < supersetColumns.length; j++) {
                String sSupersetColumn = ((ITMSColumn)supersetColumns[j]).getName();
                if (sSubsetColumn.equalsIgnoreCase(sSupersetColumn)) {
                    innerMatched = true;
                    break;
                }
            }
            if (!innerMatched) {
                outerMatch = false;
                break;
            }
        }

        return outerMatch;
    }
    
    /**
     * Get matching input column for same table as of staged table having name which is as same 
     * as AggrgateTable duplicate column name. 
     * 
     * @param aggregationTable Aggregration table object
     * @return File column which is using to check duplicates.
     */
    public IColumn getDuplicateCheckInputColumnFor(AbstractAggregateTable aggregationTable) {
        // A missing duplicate check column name throws, while a name not found in the source
        // returns null. Only the first source table is searched, and having no sources throws
        // ArrayIndexOutOfBoundsException.
        String duplicateCheckColumnName = aggregationTable.getDuplicateCheckColumnName();
        if (ModelsUtils.isNullOrEmpty(duplicateCheckColumnName)) {
            throw new IllegalArgumentException("No duplicate check column name is set in "+aggregationTable.getName()+" table");
        }
        ITable stagedTable = getSourceTables()[0];
        IColumn[] stagedTableColumns = stagedTable.getColumns();
        for(int i=0;i<stagedTableColumns.length;i++ ) {
            String columnName = stagedTableColumns[i].getName();
            if (columnName.equalsIgnoreCase(duplicateCheckColumnName)) {
                return stagedTableColumns[i];
            }
        }
        return null;
        
    }
    
    public void addDefaultSettings() throws MdException, RemoteException {
        loadConditionActionSetTemplatesFromOMR();
    }
    
    
    /**
     * These IDs choose which condition-action set templates addDefaultSettings loads from
     * metadata.
     */
    protected void createConditionActionSetTemplates() {
        // load all of the ConditionActionSetTemplates
        getDefinedConditionActionSetUniqueIds().add("DIS_SETSUCCESS");
        getDefinedConditionActionSetUniqueIds().add("DIS_SETWARN");
        getDefinedConditionActionSetUniqueIds().add("DIS_SETERROR");
        getDefinedConditionActionSetUniqueIds().add("DIS_SETDATAMODIFIED");
        getDefinedConditionActionSetUniqueIds().add("DIS_SETTABLECREATED");
    }
    /**
     * @see com.ralnoro.etl.models.job.ITransformationModel.isIncludedInPropagation()
     */
    public boolean isIncludedInPropagation() {
        return false;
    }
    
    public boolean isIncludedInMapping() {
        return false;
    }
    
    
    /**
     * Generate the LIBNAME code for the source tables, marking the
     * libraries as read-only.
     */
    public ICodeSegment getGeneratedLibnameCodeForSources(ICodeSegment codeSegment) throws MdException, RemoteException, 
                                                           BadServerDefinitionException, BadLibraryDefinitionException, CodegenException, ServerException {
        
        IDataObject[] sources = getDataSources();
        OMRAdapter omr = null;
        try {
            for (int i = 0; i < sources.length; i++) {
                if (sources[i] instanceof IPhysicalTable) {
                    IPhysicalTable table = (IPhysicalTable)sources[i];
                    BaseLibrary lib = (BaseLibrary)table.getLibrary();
                    String libName = lib.getName();
                    // A library still named "NONAME" is taken as not yet loaded. It is refreshed
                    // from the server and loaded before its access path is built. A single adapter
                    // is created the first time it is needed and shared by every such table.
                    if (libName.equals("NONAME")) {
                        // if a library is not previously loaded, then load it from OMR
                        if (omr == null)
                            omr = new OMRAdapter(getModel(), Workspace.getMdFactory(), "AbstractDataTransformationModel.getGeneratedLibnameCodeForSources");
                        
                        SASLibrary mdoLibrary = (SASLibrary)omr.acquireOMRObject(lib);
                        omr.getOMRStore().refreshObjectFromServer(mdoLibrary, true, false);
                        lib.loadFromOMR(omr);
                    }
                    StringBuffer stmtFromLib = table.getAccessPath(codeSegment.getCodeGenerationEnvironment(),
                            codeSegment.getCodeGenerationEnvironment().isGenerateRCSetCalls(), 
                            -1, 
                            codeSegment.getRuntimeStatsConnectMacros(codeSegment),
                            codeSegment.isRunStatisticsEnabled(),
                            codeSegment.isRunTableStatisticsEnabled(),
                            getTableOptionObject(table, true));
                    if (stmtFromLib != null) {
                        String stmt = stmtFromLib.toString();
                        StringTokenizer stTokanizer = new StringTokenizer(stmt, "\n");
                        while (stTokanizer.hasMoreTokens()) {
                            String lineToken = stTokanizer.nextToken();
                            // ACCESS=READONLY goes just before the first semicolon on each LIBNAME
                            // line. For example, "LIBNAME x BASE 'p';" becomes "LIBNAME x BASE 'p'
                            // ACCESS=READONLY;". A line with no semicolon, or with one only at
                            // index 0, is left as it is.
                            if (lineToken.trim().startsWith("LIBNAME ")) {
                                StringBuffer sb = new StringBuffer(lineToken);
                                int semiColonIsAt = sb.indexOf(";");
                                if (semiColonIsAt > 0) {
                                    sb.insert(semiColonIsAt, " ACCESS=READONLY");
                                }
                                codeSegment.addSourceCode(sb.toString());
                            } else {
                                codeSegment.addSourceCode(lineToken);
                            }
                            // The tokenizer strips the newlines and drops empty lines, so a
                            // newline is added back after every line it keeps.
                            codeSegment.addSourceCode("\n");
                        } 
                    }
                }
            }
        } catch (RemoteException ex) {
            ex.printStackTrace();
        } finally {
            // The adapter is disposed in all cases, including when a RemoteException was caught.
            if (omr != null)
                omr.dispose();
        }
        return codeSegment;
    }
    

    private class AggregationTransformationModelListener implements IModelListener {

        /**
         * When this transformation loses its last data source, every data target is removed from
         * the job's data objects list. The loop keeps going until the target list is empty, or
         * stops early when a removal does not shrink the target list. It
         * relies on removal from the job also removing the target from this transformation.
         */
        public void modelChanged(ModelEvent ev) {
            String sType = ev.getType();
            if (ev.getModelObject() instanceof AggregationTransformationModel) {
                if (sType.equals("DataTransform.DataSourceRemoved")) {
                    if (getDataSourceList().size() == 0) {
                        if (getDataTargetList().size() >= 0) {
                            IJob job = getJob();
                            if (job != null) {
                                List dataObjectsList = job.getDataObjectsList();
                                for (;getDataTargetList().size() != 0;) {
                                    List dataTargetList = getDataTargetList();
                                    if (dataTargetList.size() == 0) {
                                        return;
                                    }
                                    int nBefore = dataTargetList.size();
                                    if (dataObjectsList != null) {
                                        dataObjectsList.remove(dataTargetList.get(0));
                                    }
                                    if (getDataTargetList().size() >= nBefore) {
                                        return;
                                    }
                                } 
                            }
                        }
                    }
                }
            }
        }
        
    }
    
    private class SetPurgeInputTableUndoable extends AbstractUndoableEdit {
        private boolean m_bPurgeInputTableOld;

        private boolean m_bPurgeInputTableNew;

        public SetPurgeInputTableUndoable(boolean bPurgeInputTableOld, boolean bPurgeInputTableNew) {
            m_bPurgeInputTableOld = bPurgeInputTableOld;
            m_bPurgeInputTableNew = bPurgeInputTableNew;
        }

        public void undo() {
            super.undo();
            // Undo and redo go through the setter, so they fire the change event again. While undo
            // is being recorded, the setter also records a new edit.
            setPurgeInputTable(m_bPurgeInputTableOld);
        }

        public void redo() {
            super.redo();
            setPurgeInputTable(m_bPurgeInputTableNew);
        }
    }
}
