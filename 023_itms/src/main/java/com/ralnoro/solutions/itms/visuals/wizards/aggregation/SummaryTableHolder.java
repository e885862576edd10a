/*
 * Holds one summary table for the aggregation wizard. The constructor either creates a new table
 * and registers it with the job and the transformation, or wraps an existing one; it then calls
 * initialize, which copies the table's settings into editable fields and resets the tracking maps.
 * The maps record the class, ID, statistic, rank, percent-change and joined columns the wizard
 * builds. persist writes the fields back to the table and saves them. For an existing table it
 * submits rename statements and saves the job model; for a new one it creates or loads a library
 * and saves the table through an OMRAdapter. It deletes a newly created library if saving fails.
 * The remove methods refuse to delete class or ID columns that are used in a join or that feed
 * other target columns.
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
import com.ralnoro.solutions.itms.models.data.ClassColumn;
import com.ralnoro.solutions.itms.models.data.ColumnMapping;
import com.ralnoro.solutions.itms.models.data.IDColumn;
import com.ralnoro.solutions.itms.models.data.ITMSColumn;
import com.ralnoro.solutions.itms.models.data.JoinColumn;
import com.ralnoro.solutions.itms.models.data.PathCreationException;
import com.ralnoro.solutions.itms.models.data.PercentChangeColumn;
import com.ralnoro.solutions.itms.models.data.RankColumn;
import com.ralnoro.solutions.itms.models.data.SummaryTable;
import com.ralnoro.solutions.itms.models.data.TransformDoesNotExistException;
import com.ralnoro.solutions.itms.models.transformation.AggregationTransformationModel;
import com.ralnoro.solutions.itms.visuals.template.aggregation.AggregationUtil;
import com.ralnoro.workspace.Workspace;
import com.ralnoro.workspace.WsAppServer;
import com.ralnoro.workspace.WsAppServerCodeException;
import com.ralnoro.workspace.WsAppServerFailException;
import com.ralnoro.workspace.metadata.WsMetadataNameUtil;

import java.io.PrintStream;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SummaryTableHolder extends BaseAggregationTable
{
    private SummaryTable m_sumTable;
    /**
     * Keyed by staged column name, as the removal and isColumnMovable lookups show; the ID map
     * below is keyed the same way.
     */
    public Map classCols;
    public Map idCols;
    /**
     * Keyed by statistic name; getStatisticColumn and removeStatisticColumn use the same key.
     */
    public Map statCols;
    public Map rankCols;
    public Map pctChangeCols;
    /**
     * Maps an input column to the list of JoinColumns made from it; filled only by the
     * addToThisJoinedColumns overloads.
     */
    public Map columnsJoinedFromThisTable;
    /**
     * Starts true and turns false as soon as either addToThisJoinedColumns overload records a
     * join.
     */
    public boolean addingColumnsAllowed;
    /**
     * Snapshot of the class map's keys, replaced each time maintainClassList runs.
     */
    public List originalStagedClassColNames;
    
    public SummaryTableHolder(final AggregationTransformationModel m_aggModel, final BasePhysicalTable phTable, final MdObjectStore store) throws RemoteException, TransformDoesNotExistException {
        super(m_aggModel, store);
        this.m_sumTable = null;
        this.classCols = null;
        this.idCols = null;
        this.statCols = null;
        this.rankCols = null;
        this.pctChangeCols = null;
        this.columnsJoinedFromThisTable = null;
        this.addingColumnsAllowed = true;
        this.originalStagedClassColNames = null;
        if (phTable == null) {
            final String reposID = Workspace.getWorkspace().getDefaultRepository().getFQID();
            final String sID = m_aggModel.getIModel().createIDForNewObject(reposID);
            // Undo support is switched off only around the SummaryTable constructor and then
            // restored to its earlier setting.
            final boolean isUndoSupported = m_aggModel.getModel().isUndoSupported();
            m_aggModel.getModel().setUndoSupported(false);
            this.m_sumTable = new SummaryTable(sID, m_aggModel.getIModel());
            m_aggModel.getModel().setUndoSupported(isUndoSupported);
            try {
                // Both registrations form one compound undoable, and the finally block closes it
                // even if an add throws.
                m_aggModel.getModel().startCompoundUndoable();
                m_aggModel.getJob().getDataObjectsList().add(this.m_sumTable);
                m_aggModel.addDataTarget(this.m_sumTable);
            }
            finally {
                m_aggModel.getModel().endCompoundUndoable();
            }
            this.setNew(true);
            // Intrinsic columns are verified only for a newly created table.
            this.m_sumTable.verifyIntrinsicColumns();
        }
        else {
            // An existing table must be a SummaryTable, otherwise the cast throws
            // ClassCastException.
            this.m_sumTable = (SummaryTable)phTable;
            // Only existing tables take their folder from the table; a new table keeps whatever
            // folder the base class holds.
            this.folder = this.m_sumTable.getFolder();
            this.setNew(false);
        }
        this.initialize();
    }
    
    @Override
    protected void initialize() {
        this.tableName = this.m_sumTable.getTableName();
        if (this.tableName == null || this.tableName.equals("")) {
            // A null or empty table name is replaced by a generated name that is unique among
            // PhysicalTable objects.
            this.tableName = this.getRandomSASTableName();
        }
        this.name = this.m_sumTable.getName();
        this.descr = this.m_sumTable.getDescription();
        this.filterName = this.m_sumTable.getFilterName();
        this.dataDupCheckApplied = this.m_sumTable.isDuplicateCheck();
        this.purgeOutputTable = this.m_sumTable.isPurgeOnLoad();
        this.performAging = this.m_sumTable.isAgingSet();
        // The staged aging column is taken as the first source of the aggregated aging column, if
        // it has any sources.
        if ((this.agingColumnAgg = this.m_sumTable.getAgingColumn()) != null) {
            final IColumn[] srcs = ((ITMSColumn)this.agingColumnAgg).getSources();
            if (srcs != null && srcs.length > 0) {
                this.agingColumnStaged = srcs[0];
            }
        }
        this.agingColType = this.m_sumTable.getAgingColumnType();
        final String ageLimitStr = this.m_sumTable.getAgeLimit();
        // For example, "30" becomes 30, while "abc" is caught and set to null; any null result
        // falls through to DEFAULT_AGE_LIMIT below.
        if (ageLimitStr != null && !ageLimitStr.equals("")) {
            try {
                this.ageLimit = Integer.valueOf(ageLimitStr);
            }
            catch (NumberFormatException e) {
                this.ageLimit = null;
            }
        }
        if (this.ageLimit == null) {
            this.ageLimit = new Integer(BaseAggregationTable.DEFAULT_AGE_LIMIT);
        }
        this.completedPeriodApplied = this.m_sumTable.isCompletedPeriod();
        // A null or empty cut-off time defaults to "12:00".
        if ((this.cutOffTime = this.m_sumTable.getCutoffTime()) == null || this.cutOffTime.equals("")) {
            this.cutOffTime = "12:00";
        }
        // The maps are recreated empty on every call, so calling initialize again discards all
        // tracked columns.
        this.classCols = new HashMap();
        this.idCols = new HashMap();
        this.statCols = new HashMap();
        this.rankCols = new HashMap();
        this.pctChangeCols = new HashMap();
        this.columnsJoinedFromThisTable = new HashMap();
        this.originalStagedClassColNames = new ArrayList();
        if (!this.isNew) {
            // Runs only for existing tables; the existing-table branch of persist is the one that
            // asks the table for rename statements.
            this.m_sumTable.keepOldNames();
        }
    }
    
    @Override
    public void persist(final PrintStream wizardLogWriter) throws RemoteException, MdException {
        // With a staged completed-period column, that column is added; otherwise any existing
        // completed-period column has its mapping sources cleared.
        if (this.cmplPeriodColStaged != null) {
            this.m_sumTable.addCompletedPeriodColumn(this.cmplPeriodColStaged);
        }
        else {
            final ITMSColumn itmsCol = (ITMSColumn)this.m_sumTable.getCompletedPeriodColumn();
            if (itmsCol != null) {
                final ColumnMapping colMapping = itmsCol.getITMSColumnMapping();
                if (colMapping != null) {
                    colMapping.clearSources();
                }
            }
        }
        if (this.name != null) {
            this.m_sumTable.setName(this.name);
        }
        // If the SAS table name is blank, the display name is used instead.
        if (this.tableName != null && !this.tableName.equals("")) {
            this.m_sumTable.setSASTableName(this.tableName);
        }
        else {
            this.m_sumTable.setSASTableName(this.name);
        }
        this.m_sumTable.setDescription(this.descr);
        this.m_sumTable.setFilterName(this.filterName);
        this.m_sumTable.setAgingColumnType(this.agingColType);
        // Needs a non-null age limit, which initialize always sets.
        this.m_sumTable.setAgeLimit(this.ageLimit.toString());
        if (this.cutOffTime != null && !this.cutOffTime.equals("")) {
            this.m_sumTable.setCutoffTime(this.cutOffTime);
        }
        this.m_sumTable.setCompletedPeriod(this.completedPeriodApplied);
        this.m_sumTable.setAging(this.performAging);
        this.m_sumTable.setPurgeOnLoad(this.purgeOutputTable);
        this.m_sumTable.setDuplicateCheck(this.dataDupCheckApplied);
        if (this.dataDupCheckColumnStagedName != null) {
            this.m_sumTable.setDuplicateCheckColumnName(this.dataDupCheckColumnStagedName);
        }
        // Stays false until every step succeeds; the finally block reads it to decide whether to
        // clean up.
        this.m_bSuccessful = false;
        boolean bNewLibrary = false;
        OMRAdapter omr = null;
        try {
            // For an existing table, the rename statements are submitted only when an app server
            // is known. Code and failure exceptions are only logged, so the job save still
            // happens.
            if (!this.isNew) {
                String renameStatements = null;
                renameStatements = this.m_sumTable.getRenameStatements();
                if (renameStatements != null) {
                    final WsAppServer appServer = this.libraryDetails.wsAppServer;
                    if (appServer != null) {
                        try {
                            super.submitSASStatement(renameStatements, appServer);
                        }
                        catch (WsAppServerCodeException badcode) {
                            if (wizardLogWriter != null) {
                                wizardLogWriter.print(badcode.getLocalizedMessage());
                            }
                        }
                        catch (WsAppServerFailException fail) {
                            if (wizardLogWriter != null) {
                                wizardLogWriter.print(fail.getLocalizedMessage());
                            }
                        }
                    }
                }
                if (wizardLogWriter != null) {
                    wizardLogWriter.print("Saving aggregation table changes...");
                }
                ((DesignTimeJobModel)this.m_aggModel.getModel()).saveToOMR(Workspace.getMdFactory());
                if (wizardLogWriter != null) {
                    wizardLogWriter.println(" - DONE");
                }
            }
            else {
                // The adapter exists only on the new-table path, which is why the cleanup in
                // finally depends on omr being non-null.
                omr = new OMRAdapter(this.m_aggModel.getIModel(), Workspace.getMdFactory(), "SummaryTable");
                // With no library chosen, a new one is created and flagged so that a later failure
                // can delete it.
                if (this.baseLibrary == null) {
                    bNewLibrary = true;
                    final String newLibraryID = this.m_aggModel.getModel().createIDForNewObject(Workspace.getWorkspace().getDefaultRepository().getFQID());
                    if (wizardLogWriter != null) {
                        wizardLogWriter.print("Creating SAS library: " + this.libraryDetails.libraryName);
                    }
                    try {
                        final SASLibrary mdoSASLibrary = AggregationUtil.createSASLibrary(omr, newLibraryID, this.libraryDetails);
                        this.baseLibrary = (BaseLibrary)omr.acquireObjectUsingTemplate(mdoSASLibrary);
                        this.baseLibrary.setFolder(this.folder);
                        this.baseLibrary.saveToOMR(omr);
                        if (wizardLogWriter != null) {
                            wizardLogWriter.println(" - DONE");
                        }
                    }
                    catch (PathCreationException e) {
                        if (wizardLogWriter != null) {
                            wizardLogWriter.println(" - ERROR: Failed to create Library:");
                            wizardLogWriter.println(e.getLocalizedMessage());
                            e.printStackTrace(wizardLogWriter);
                        }
                        else {
                            e.printStackTrace();
                        }
                        // Wrapped so it fits the method's declared RemoteException.
                        throw new RemoteException(e.getLocalizedMessage(), e);
                    }
                    catch (MdException mde) {
                        if (wizardLogWriter != null) {
                            wizardLogWriter.println(" - ERROR: Failed to create Library:");
                            wizardLogWriter.println(mde.getLocalizedMessage());
                            mde.printStackTrace(wizardLogWriter);
                        }
                        else {
                            mde.printStackTrace();
                        }
                        throw mde;
                    }
                }
                else {
                    if (wizardLogWriter != null) {
                        wizardLogWriter.print("Loading SAS library: " + this.baseLibrary.getName());
                    }
                    // A chosen library is re-read through this adapter, so the table is linked to
                    // the adapter's own copy of it.
                    final SASLibrary mdoSASLibrary = (SASLibrary)omr.acquireOMRObject(this.baseLibrary);
                    this.baseLibrary = (BaseLibrary)omr.acquireObjectUsingTemplate(mdoSASLibrary);
                    if (wizardLogWriter != null) {
                        wizardLogWriter.println(" - DONE");
                    }
                }
                if (wizardLogWriter != null) {
                    wizardLogWriter.println("");
                }
                if (this.baseLibrary != null) {
                    this.m_sumTable.setLibrary(this.baseLibrary);
                }
                if (wizardLogWriter != null) {
                    wizardLogWriter.print("Creating aggregation table...");
                }
                this.m_sumTable.saveToOMR(omr);
                // The table save is committed by omr.save; the DONE line is written only after
                // that succeeds.
                omr.save();
                if (wizardLogWriter != null) {
                    wizardLogWriter.println(" - DONE");
                }
            }
            this.m_bSuccessful = true;
        }
        finally {
            // Errors during cleanup are only logged, so the exception that caused the failure is
            // the one that propagates.
            if (omr != null) {
                // on failure, remove a library created during this call
                if (!this.m_bSuccessful) {
                    try {
                        if (bNewLibrary && this.baseLibrary != null) {
                            this.baseLibrary.deleteFromOMR(omr);
                        }
                        // Saved even when no library was created, so any changes pending on the
                        // adapter are committed.
                        omr.save();
                    }
                    catch (RemoteException e2) {
                        if (wizardLogWriter != null) {
                            wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
                            wizardLogWriter.println(e2.getLocalizedMessage());
                            e2.printStackTrace(wizardLogWriter);
                        }
                        else {
                            e2.printStackTrace();
                        }
                    }
                    catch (MdException e3) {
                        if (wizardLogWriter != null) {
                            wizardLogWriter.println(" - ERROR: Failed to create aggregation table:");
                            wizardLogWriter.println(e3.getLocalizedMessage());
                            e3.printStackTrace(wizardLogWriter);
                        }
                        else {
                            e3.printStackTrace();
                        }
                    }
                }
                // The adapter is disposed whether or not the save succeeded.
                omr.dispose();
            }
            // Undo support is set to true in every case, not restored to its earlier value.
            this.m_aggModel.getModel().setUndoSupported(true);
        }
    }
    
    @Override
    public BasePhysicalTable getTable() {
        return (BasePhysicalTable)this.m_sumTable;
    }
    
    public void setSumTable(final SummaryTable table) {
        this.m_sumTable = table;
    }
    
    public Map getClassVarsMap() {
        return this.classCols;
    }
    
    public Map getIdVarsMap() {
        return this.idCols;
    }
    
    public IColumn getStatisticColumn(final String name) {
        // Returns null when no statistic of that name is tracked.
        return (IColumn)this.statCols.get(name);
    }
    
    public void removeStatisticColumn(final String name) {
        this.statCols.remove(name);
    }
    
    public void removePctChangeColumn(final String statName) {
        this.pctChangeCols.remove(statName);
    }
    
    /**
     * Checks run in order: null column, join use, then dependent targets. Each failure returns its
     * own code, and only a column that passes all three is deleted.
     */
    private int removeClassOrIDColumn(final ITMSColumn itmsCol, List impactedOnes) {
        if (itmsCol == null) {
            return BaseAggregationTable.DEL_FAIL_COL_NULL;
        }
        // The join check uses the column's own name, not its source's name.
        if (this.StagedColumnNamesUsedInJoin.contains(itmsCol.getName())) {
            return BaseAggregationTable.DEL_FAIL_CLS_USEDIN_JOIN;
        }
        // The impacted columns are added to the caller's list.
        final List targets = this.m_aggModel.getAllTargetColumns(itmsCol);
        if (impactedOnes != null) {
            // The dependent columns are added even when the result is a failure, so the caller can
            // show what blocks the deletion.
            impactedOnes.addAll(targets);
        }
        if (targets.size() > 0) {
            return BaseAggregationTable.DEL_FAIL_COL_SRC;
        }
        final IColumn[] srcCols = itmsCol.getSources();
        // The map entry is found by the first source's name; a column with no sources is removed
        // from the table but not from either map.
        if (srcCols != null && srcCols.length != 0) {
            final IColumn stagedCol = srcCols[0];
            if (itmsCol instanceof ClassColumn) {
                this.classCols.remove(stagedCol.getName());
            }
            else {
                this.idCols.remove(stagedCol.getName());
            }
        }
        this.m_sumTable.removeColumn(itmsCol);
        itmsCol.delete();
        return BaseAggregationTable.DEL_SUCCESSFUL;
    }
    
    public int removeClassColumn(final ClassColumn cls, final List impactedOnes) {
        return this.removeClassOrIDColumn(cls, impactedOnes);
    }
    
    public int removeExistingAgingColumn(final List impactedOnes) {
        // If no aging column is set, the cast passes null and the result is DEL_FAIL_COL_NULL.
        return this.removeClassColumn((ClassColumn)this.agingColumnAgg, impactedOnes);
    }
    
    public int removeIDColumn(final IDColumn id, final List impactedOnes) {
        return this.removeClassOrIDColumn(id, impactedOnes);
    }
    
    @Override
    public int isColumnMovable(final IColumn stagedCol) {
        if (stagedCol == null) {
            // A null staged column returns 0 without any lookup.
            return 0;
        }
        ITMSColumn clsIDcol = null;
        // Looks in the class map first, then the ID map, and passes the result to the superclass,
        // even if it is null.
        clsIDcol = (ITMSColumn)this.classCols.get(stagedCol.getName());
        if (clsIDcol == null) {
            clsIDcol = (ITMSColumn)this.idCols.get(stagedCol.getName());
        }
        return super.isColumnMovable(clsIDcol);
    }
    
    public void addToThisJoinedColumns(final IColumn inputCol, final JoinColumn outputCol) {
        // Appends to any list already stored for this input column; the put also stores a list
        // that was just created.
        List colsList = (List)this.columnsJoinedFromThisTable.get(inputCol);
        if (colsList == null) {
            colsList = new ArrayList();
        }
        colsList.add(outputCol);
        this.columnsJoinedFromThisTable.put(inputCol, colsList);
        this.addingColumnsAllowed = false;
    }
    
    public void addToThisJoinedColumns(final IColumn inputCol, final List outputCols) {
        // Replaces any list already stored for this input column instead of merging with it.
        this.columnsJoinedFromThisTable.put(inputCol, outputCols);
        this.addingColumnsAllowed = false;
    }
    
    public void maintainClassList() {
        this.originalStagedClassColNames = new ArrayList(this.classCols.keySet());
    }
    
    protected String getRandomSASTableName() {
        String randomNumber = "";
        String randomSASTableName = null;
        final String metadataType = "PhysicalTable";
        // Repeats until the name is unique; for example, a random int of 4821 gives
        // "Summarized4821".
        do {
            randomNumber = WsMetadataNameUtil.getRandomInt() + "";
            randomSASTableName = "Summarized" + randomNumber;
        } while (!WsMetadataNameUtil.isNameUnique(metadataType, randomSASTableName));
        return randomSASTableName;
    }
    
    protected List getRankNamesWithCompDays() {
        final List ranks = new ArrayList();
        // Only ranks that rank on completed periods only are included, in the map's iteration
        // order, which has no fixed sequence.
        final Iterator itRanks = this.rankCols.values().iterator();
        while (itRanks.hasNext()) {
            final RankColumn rankCol = (RankColumn)itRanks.next();
            if (rankCol.isRankOnlyCompletedPeriod()) {
                ranks.add(rankCol.getName());
            }
        }
        return ranks;
    }
    
    protected List getPercentChangeNames() {
        final List pcts = new ArrayList();
        // Every tracked percent-change column contributes its name, again in map iteration order.
        final Iterator itPct = this.pctChangeCols.values().iterator();
        while (itPct.hasNext()) {
            final PercentChangeColumn pctCol = (PercentChangeColumn)itPct.next();
            pcts.add(pctCol.getName());
        }
        return pcts;
    }
}
