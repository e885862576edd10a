/*
 * Models a derived column that ranks one input column of a table, optionally within groups formed
 * by by-variable columns and optionally limited to completed periods. The column mapping holds the
 * ranked input at source position 0 and the by variables after it. The full constructor registers
 * that mapping on the table's first producer transform, then applies the rank type, by variables
 * and completed-period flag. getRankName scans the table's existing rank columns both to reject a
 * duplicate rank and to count earlier ranks of the same input for the name suffix. Setters record
 * undoable edits and fire model-changed events, and the OMR methods persist the rank type and flag
 * as options beside the base column data.
 */
package com.ralnoro.solutions.itms.models.data;

import com.ralnoro.etl.models.IModel;
import com.ralnoro.etl.models.data.IColumn;
import com.ralnoro.etl.models.data.ITable;
import com.ralnoro.etl.models.impl.OMRAdapter;
import com.ralnoro.etl.models.job.IDataTransform;
import com.ralnoro.metadata.remote.MdException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Rank column whose settings live partly in its own fields (rank type, completed-period flag) and
 * partly in the inherited column mapping (ranked input and by variables).
 */
public class RankColumn extends ITMSColumn {
    
    /**
     * Used both as the ITMS column type of every rank column and as the fixed infix of generated
     * names, e.g. input SALES gives names starting SALESRank.
     */
    public static final String RANK = "Rank";
    
    /**
     * setRankType accepts only this value and RANK_ORDER_ASCENDING, compared case-sensitively; it
     * is also the default of m_sRankType.
     */
    public static final String RANK_ORDER_DESCENDING = "Descending";
   
    public static final String RANK_ORDER_ASCENDING = "Ascending";
    
    /**
     * Rank Type Property
     */
    public static final String RANK_TYPE_CHANGED = "RankColumn:RankTypeChanged";

    /**
     * OMR option name for the rank type
     */
    public static final String RANK_TYPE = "RankType";

    /**
     * Internal Rank Type variable
     */
    private String m_sRankType = RANK_ORDER_DESCENDING;
    
    /**
     * Rank only completed period Property
     */
    public static final String RANK_ONLY_COMPLETED_PERIOD_CHANGED = "RankColumn:RankOnlyCompletedPeriodChanged";

    /**
     * OMR option name for the rank only completed period flag
     */
    public static final String RANK_ONLY_COMPLETED_PERIOD = "RankOnlyCompletedPeriod";
    
    /**
     * Internal rank only completed period flag
     */
    private boolean m_bRankOnlyCompletedPeriod = false;

    /**
     * Index of the ranked input among the mapping sources; every index above it holds a by
     * variable.
     */
    public static final int INPUTPOSITION = 0;
    
    /**
     * Display format given to each rank column built by the full constructor.
     */
    public static final String RANK_COLUMN_FORMAT = "NLNUM16.0";
    
    /**
     * RankColumn constructor.
     *
     * @param aID the id of this column.
     * @param aModel the model this column belongs to.
     */
    public RankColumn(
            String aID
            , IModel aModel
        ) {
        // Bare constructor leaves mapping, name and options unset; loadFromOMR or the setters are
        // expected to fill them.
        super(aID, aModel);
        setITMSColumnType(RANK);
    }

    /**
     * RankColumn constructor that ranks the given input column in the given table.
     */
    public RankColumn(
            String aID
            , IModel aModel
            , ITable aTable
            , IColumn aInput
            , String aRankType
            , List theByVariables
            , boolean bCompPeriod
        )   throws TransformDoesNotExistException
               , RankExistException
               , java.rmi.RemoteException {
        // The input check comes first because getRankName and getRankDesc both dereference aInput.
        super(aID, aModel);
        if ( aInput == null ) {
            throw new IllegalArgumentException(
                "Invalid input column, it can not be null.");
        }

        // A null name from getRankName means an equivalent rank already exists in aTable, so
        // construction stops with RankExistException.
        String columnName =
            getRankName(
                aTable
                , aInput
                , aRankType
                , theByVariables
                , bCompPeriod
            );
        if (columnName == null) {
            //It means this item is already in the column list, will not create again
            throw new RankExistException("The rank already exists");
        }
        setName(columnName);

        // Description depends on the input's summary role or column type; see getRankDesc.
        String columnDescription =
            getRankDesc(
                aInput
                , aRankType
                , theByVariables
            );
        setDescription(columnDescription);
        setType(1);
        setFormat(RANK_COLUMN_FORMAT);
        // The rank column takes the input column's length rather than a fixed one.
        setLength(aInput.getLength());

        setITMSColumnType(RANK);

        //Store the rank order as the sort order of this column
        setSortOrder(aRankType);
        
        if (aTable != null) {
            setTable(aTable);
        }
        else {
            throw new IllegalArgumentException(
                "Invalid table argument: " + aTable);
        }
        
        // Only the first producer transform of the table receives the mapping; without any
        // producer the column cannot be wired and TransformDoesNotExistException is thrown.
        IDataTransform[] xMations = aTable.getProducerTransforms();
        if ( xMations != null && xMations.length > 0 ) {
            IDataTransform xMation = xMations[0];
            // The mapping must be attached and given its input at position 0 before setByVariables
            // runs, because that method keeps position 0 and replaces only the sources after it.
            xMation.addMapping(m_ITMSColumnMapping);
            m_ITMSColumnMapping.addSource(INPUTPOSITION, aInput);
            // Passing the default Descending leaves the field unchanged, so no undo edit or event
            // is produced for it.
            setRankType(aRankType);
            setByVariables(theByVariables);
            setRankOnlyCompletedPeriod(bCompPeriod);
        }
        else {
            throw new TransformDoesNotExistException(
                "ITRM Transform does not exists, can not create rank column");
        }
    }
    
    /**
     * Saves column data in OMR if the column has changed
     *
     * @param omr adapter.
     *
     * @exception MdException
     * @exception java.rmi.RemoteException
     */
    @Override
    public void saveToOMR( OMRAdapter omr )
        throws
            MdException,
            java.rmi.RemoteException {

        // Unchanged columns are skipped entirely, including the base class data.
        if ( isChanged() == false ) {
            return;
        }

        super.saveToOMR( omr );

        // An empty or null rank type is not written, so a later load keeps whatever default is
        // passed in.
        if ( ( m_sRankType != null )
            && ( m_sRankType.length() > 0 ) ) {
            saveStringOptionToOMR(omr, RANK_TYPE, m_sRankType);
        }
        
        saveBooleanOptionToOMR(
            omr
            , RANK_ONLY_COMPLETED_PERIOD
            , m_bRankOnlyCompletedPeriod
        );
        
        // Clearing the flag makes a second call a no-op until another change marks the column
        // again.
        setChanged(false);
    }
    
    /**
        * Loads column data from OMR.
        *
        * @param omr adapter. nor null.
        *
        * @exception MdException
        * @exception java.rmi.RemoteException
     */
    @Override
    public void loadFromOMR(OMRAdapter omr)
        throws MdException, java.rmi.RemoteException {

        super.loadFromOMR(omr);

        // The current field values are passed as defaults, so options absent from OMR keep the
        // values the column already had.
        m_sRankType =
            loadStringOptionFromOMR(
                omr, RANK_TYPE, m_sRankType);

        m_bRankOnlyCompletedPeriod = loadBooleanOptionFromOMR(
            omr
            , RANK_ONLY_COMPLETED_PERIOD
            , m_bRankOnlyCompletedPeriod);
            
        // Freshly loaded state matches the store, so it is not treated as a pending change.
        setChanged(false);
    }
    
    public boolean isRankOnlyCompletedPeriod() {
        return m_bRankOnlyCompletedPeriod;
    }
    
    /**
     * True only when the ranked input, taken from mapping position 0, is a ClassColumn or
     * IDColumn; false when there is no input.
     */
    public boolean isHashableRank() {
    	IColumn srcCol = getRankedColumn();
    	if (srcCol != null && 
    			(srcCol instanceof ClassColumn || srcCol instanceof IDColumn ))
    		return true;
    	return false;
    }
    
    public void setRankOnlyCompletedPeriod(boolean bRankOnlyCompletedPeriod) {
        // Setting the same value returns early so no undo edit is recorded and no event fires.
        if ( m_bRankOnlyCompletedPeriod == bRankOnlyCompletedPeriod ) {
            return;
        }
        // The edit captures the old value before the field is overwritten, which is what undo
        // restores.
        if ( this.isUndoSupported() ) {
            undoableEditHappened(
                new SetRankOnlyCompletedPeriod(
                    m_bRankOnlyCompletedPeriod
                    , bRankOnlyCompletedPeriod
                )
            );
        }
        m_bRankOnlyCompletedPeriod = bRankOnlyCompletedPeriod;

        fireModelChangedEvent(
            RANK_ONLY_COMPLETED_PERIOD_CHANGED,
            null
        );
    }

    /**
     * Accepts exactly Ascending or Descending; case differs from getRankName, which compares rank
     * types ignoring case.
     */
    public void setRankType(String aRankType) {
        if ( aRankType == null ) {
            throw new IllegalArgumentException(
                "Rank type can not be null");
        }
        
        if ( RANK_ORDER_ASCENDING.equals(aRankType) ||
        	RANK_ORDER_DESCENDING.equals(aRankType) ) {
            
        }
        else {
            throw new IllegalArgumentException(
                "Rank type can be either " 
                + RANK_ORDER_ASCENDING 
                + " or "
                + RANK_ORDER_DESCENDING);
        }

        // Same value returns before recording an undo edit or firing RANK_TYPE_CHANGED.
        if ( aRankType.equals(m_sRankType) ) {
            return;
        }
        
        if ( this.isUndoSupported() ) {
            undoableEditHappened(
                new SetRankTypeUndoable(m_sRankType, aRankType ));
        }
        m_sRankType = aRankType;
        fireModelChangedEvent(RANK_TYPE_CHANGED, null);
    }
    
    public String getRankType() {
        return m_sRankType;
    }
    
    /**
     * Gets the ranked input <code>IColumn</code>
     *
     * @see IColumn
     *
     * @return the first source column of the mapping,
     * or null if there is none
     */
    public IColumn getRankedColumn() {
        // Reads the mapping sources, so the result follows any change made by setByVariables or
        // undo of it.
        IColumn[] columns = m_ITMSColumnMapping.getSources();
        if ( columns.length > 0
        && columns[0] != null ) {
            return columns[0];
        }
        return null;
    }
    
    /**
     * Sets the list of <code>IColumn</code> that represent by variables
     * of this column
     *
     */
    public void setByVariables(List theByVariables) {
        // An empty list is allowed and leaves only the ranked input, which makes isRankAllOverData
        // true.
        if ( theByVariables == null ) {
            throw new IllegalArgumentException(
                "Invalid input argument: "
                + theByVariables
                + ". By variable list can not be null."
            );
        }
        try {
            //Remove all Rank by variable first
            m_ITMSColumnMapping = getColumnMapping();
            // Removals and additions are grouped into one compound edit so a single undo restores
            // the previous by variables; the finally block closes the group even when a call
            // throws.
            startCompoundUndoable();
            // Removal walks a snapshot array, so indices stay stable while sources are dropped;
            // position 0 is kept.
            IColumn[] sourceColumns = m_ITMSColumnMapping.getSources();
            int sourceColumnCount = sourceColumns.length;
            for (int i = INPUTPOSITION + 1; i <= sourceColumnCount - 1; i++) {
                m_ITMSColumnMapping.removeSource(sourceColumns[i]);
            }
        
            int size = theByVariables.size();
            Object byVariable;
            for (int i = 0; i < size; i++) {
                byVariable = theByVariables.get(i);
                // Elements that are not IColumn are skipped silently rather than rejected.
                if (byVariable instanceof IColumn) {
                    m_ITMSColumnMapping.addSource(
                        (IColumn)byVariable
                    );
                }
            }
        }
        finally {
            endCompoundUndoable();
        }
    }
    
    /**
     * True when the mapping has exactly one source, the ranked input, meaning no by variables
     * group the rank.
     */
    public boolean isRankAllOverData() {
        int sourceCount = m_ITMSColumnMapping.getSourceCount();
        if ( sourceCount == (INPUTPOSITION + 1) ) {
            return true;
        }
        return false;
    }
    
    /**
     * Returns null, not an empty list, when there are no by variables; otherwise upper-cased names
     * in source order.
     */
    public List getRankedByVariableNames() {
        List byVars = getByVariables();
        List names = null;
        
        if ( byVars != null && byVars.size() > 0 ) {
            names = 
                new Vector(byVars.size());
            for (Iterator namesIt = byVars.iterator(); namesIt.hasNext(); ) {
                names.add(((IColumn)namesIt.next()).getName().toUpperCase());
            }
        }

        return names;
    }

    /**
     * Get the rank by variables for this rank column
     *
     */
    public List getByVariables() {
        // Builds a new list on each call from sources after INPUTPOSITION, so callers may modify
        // it without touching the mapping.
        IColumn[] columns = m_ITMSColumnMapping.getSources();
    
        List byVars =
            new ArrayList(columns.length);

        if ( columns.length > INPUTPOSITION + 1 ) {
            for (int i = INPUTPOSITION + 1; i <= columns.length - 1; i++) {
                byVars.add(columns[i]);
            }
        }
        return byVars;
    }
    
    /**
     * Returns a new name for a rank of the input column, or null if an
     * equivalent rank already exists in the table.
     */
    public String getRankName(
        com.ralnoro.etl.models.data.ITable aTable
        , IColumn aInput
        , String aRankType
        , List theByVariables
        , boolean bCompPeriod
    ) {
        // rankName stays null until the loop ends, so each early return inside the loop reports an
        // existing equivalent rank.
        String rankName = null;

        IColumn column;
        RankColumn existingRankColumn;

        int index = 0;
        
        IColumn[] columns = aTable.getColumns();
        for (int i = 0; i < columns.length; i++) {
            column = columns[i];
            if ( ! (column instanceof RankColumn) ) {
                continue;
            }
            existingRankColumn = (RankColumn)column;
            
            // Ranks of other inputs are ignored; matching is by input name, ignoring case.
            if ( !existingRankColumn.getRankedColumn().getName().
                    equalsIgnoreCase(aInput.getName())   ) {
                continue;
            }
            
            // Counted before the remaining checks, so index is the number of existing ranks of
            // this input whatever their type or flag; e.g. two earlier ranks of SALES give index
            // 2.
            index++;
            if ( existingRankColumn.getRankType() == null ) {
                continue;
            }
            if      ( existingRankColumn.isRankOnlyCompletedPeriod() 
                != bCompPeriod ) {
                continue;
            }
            if ( !existingRankColumn.getRankType().
                    equalsIgnoreCase(aRankType)  ) {
                continue;
            }
            
            // The comparison role is the summary role, or the ITMS column type when the role is
            // empty; e.g. role "" and type MA gives MA.
            String inputColumnTypeRole = 
                ((ITMSColumn)aInput).getSummaryRole().equals("") ? 
                        ((ITMSColumn)aInput).getITMSColumnType() : 
                            ((ITMSColumn)aInput).getSummaryRole();
            String existingRankedColumnTypeRole = 
                existingRankColumn.
                        getRankedColumn().getSummaryRole().equals("") ? 
                                ((ITMSColumn)existingRankColumn.
                                        getRankedColumn()).getITMSColumnType() : 
                                            existingRankColumn.
                                                    getRankedColumn().getSummaryRole();
                                            
            // When both inputs fall in the same one of these five categories, duplication is
            // decided by by variables below; otherwise equal summary roles alone count as a
            // duplicate.
            if ( 
                     (
                      inputColumnTypeRole.
                      equalsIgnoreCase("STATISTIC")
                      &&
                      existingRankedColumnTypeRole.
                      equalsIgnoreCase("STATISTIC")
                     )
                     ||
                                             
                     (
                      inputColumnTypeRole.
                      equalsIgnoreCase("Percentile")
                      &&
                      existingRankedColumnTypeRole.
                      equalsIgnoreCase("Percentile")
                     )
                     ||
                                             
                     (
                      inputColumnTypeRole.
                      equalsIgnoreCase(PercentChangeColumn.PERCENT_CHANGE)
                      &&
                      existingRankedColumnTypeRole.
                      equalsIgnoreCase(PercentChangeColumn.PERCENT_CHANGE)
                     )
                     ||
                     
                     (
                      inputColumnTypeRole.
                      equalsIgnoreCase("MA")
                      &&
                      existingRankedColumnTypeRole.
                      equalsIgnoreCase("MA")
                     )
                     ||
                     
                     (
                      inputColumnTypeRole.
                      equalsIgnoreCase("MSD")
                      &&
                      existingRankedColumnTypeRole.
                      equalsIgnoreCase("MSD")
                     )
                    )
                    
            { 
                List existingByVariables = existingRankColumn.getByVariables();
                
                int theByVariablesSize = theByVariables.size();
                int existingVariablesSize = existingByVariables.size();
                // Both ranks over all data with identical input, type and flag are duplicates.
                if ( existingVariablesSize == 0
                && theByVariablesSize == 0 ) {
                    return rankName;
                }
                
                boolean areBothRankOverClassVariables =
                    (existingVariablesSize > 0) && (theByVariablesSize > 0);
                // One rank grouped and the other not are different ranks, so the scan continues.
                if      ( theByVariablesSize == 0 ) {
                    if ( existingVariablesSize > 0 ) {
                        continue;
                    }
                }
                else if ( existingVariablesSize == 0 ) {
                    if ( theByVariablesSize > 0 ) {
                        continue;
                    }
                }
                else if ( areBothRankOverClassVariables
                && existingVariablesSize != theByVariablesSize ) {
                    continue;
                }
                else if ( areBothRankOverClassVariables
                    && existingVariablesSize == theByVariablesSize ){
                    
                    // Same-size lists match when every new by-variable name occurs in the existing
                    // list, ignoring case and order; e.g. [Store, Region] matches [REGION, STORE].
                    IColumn byVarColumn;
                    IColumn byVar;
                    String byVariableName;
                    boolean isMatched = false;
                    for (int j = 0; j < theByVariablesSize; j++) {
                        byVarColumn = (IColumn)theByVariables.get(j);
                        byVariableName = byVarColumn.getName();
                        isMatched = false;
                        for (int k = 0; k < existingVariablesSize; k++) {
                            byVar = (IColumn)existingByVariables.get(k);
                            if ( byVar.getName()
                                .equalsIgnoreCase(byVariableName) ) {
                                isMatched = true;
                                break;
                            }
                        }
                        // The first unmatched name ends the outer loop with isMatched false, so
                        // this existing rank is not a duplicate.
                        if ( !isMatched ) {
                            break;
                        }
                    }
                    if ( isMatched ) {
                        return rankName;
                    }
                }
                else {
                    continue;
                }
            }
            else if ( aInput.getSummaryRole().
                    equalsIgnoreCase(
                    existingRankColumn.getRankedColumn().getSummaryRole()) ) {
                return rankName;
            }
        }
        // Reached only when no existing rank matched; the name uses the count gathered above.
        rankName = generateRankName(aInput, aRankType, index, bCompPeriod);
        return rankName;
    }

    /**
     * Builds the rank name from the input name, the Rank infix and either an index or the rank
     * type with completed-period marker.
     */
    public static String generateRankName(
        IColumn aInput, String aRankType, int aIndex, boolean bCompPeriod) {
        StringBuffer buf = new StringBuffer();
        
        buf.append(aInput.getName());
        buf.append(RANK);
        // For statistic-like inputs the name carries only a count, e.g. SALES with index 2 gives
        // SALESRank2 and index 0 gives SALESRank.
        if      ( aInput.getSummaryRole().
                    equalsIgnoreCase("STATISTIC")
                || ((ITMSColumn)aInput).getITMSColumnType().
                    equalsIgnoreCase(PercentChangeColumn.PERCENT_CHANGE)
                || ((ITMSColumn)aInput).getITMSColumnType().
                    equalsIgnoreCase("Percentile") 
                || ((ITMSColumn)aInput).getITMSColumnType().
                    equalsIgnoreCase("MA") 
                || ((ITMSColumn)aInput).getITMSColumnType().
                    equalsIgnoreCase("MSD")
                    ) {
            if (aIndex > 0) {
                buf.append(aIndex);
            }
        }
        else {
            // Other inputs encode type and flag instead, e.g. SALES, Descending, completed periods
            // gives SALESRankDescendingComp.
            buf.append(aRankType);
            if (bCompPeriod) {
                buf.append("Comp");
            }
        }
        
        return buf.toString();
    }

    /**
     * Builds the description of the rank column from the input column,
     * the rank type and the by variables.
     */
    private String getRankDesc(
        IColumn aInput, String aRankType , List theByVariables) {
        String rankDesc = null;
        String colName = null;
        StringBuffer rankDescBuffer = new StringBuffer(100);
        String colType = null;
        
        // Non-ITMS inputs get an empty column type, so only their summary role can select the
        // first branch.
        if (aInput instanceof ITMSColumn)
            colType = ((ITMSColumn)aInput).getITMSColumnType();
        if (colType == null)
        	colType = "";
            if
                (aInput.getSummaryRole().equalsIgnoreCase("STATISTIC")
                || colType.equalsIgnoreCase(PercentChangeColumn.PERCENT_CHANGE)
                || colType.equalsIgnoreCase("Percentile")
                	) {
                // Example: statistic SALES, Descending, by Region gives "Descending Rank of SALES
                // over Region " with a trailing space after each by-variable name.
                rankDescBuffer.append(aRankType);
                
                rankDescBuffer.append(" Rank of ");
                rankDescBuffer.append(aInput.getName());
                
                // rankDesc is assigned only inside this check, so a null by-variable list yields a
                // null description.
                if ( theByVariables != null ) {
                    int size = theByVariables.size();
                    if ( size > 0 ) {
                        rankDescBuffer.append(" over ");
                    }
                    for (int i = 0; i < size; i++) {
                        colName = ((IColumn)theByVariables.get(i)).getName();
                        if ( colName != null ) {
                            rankDescBuffer.append(colName);
                            rankDescBuffer.append(' ');
                        }
                    }
                    rankDesc = rankDescBuffer.toString();
                }
            }
       else {
            // This branch ignores by variables, e.g. description Sales amount with Ascending gives
            // "Sales amount Rank Ascending over all data ".
            rankDescBuffer.append(aInput.getDescription());
            
            rankDescBuffer.append(" Rank ");
            rankDescBuffer.append(aRankType);
            rankDescBuffer.append(" over all data ");
            rankDesc = rankDescBuffer.toString();
        }
        
        return rankDesc;
    }
    
    /**
     * Key combining flag, rank type and sorted upper-cased by-variable names, e.g.
     * "CompletedDaysDescending [REGION, STORE]".
     */
    protected String getRankBySequenceKey(){
        String result = (isRankOnlyCompletedPeriod()?"CompletedDays":"AllDays") + getRankType();
        result += " " + getRankByList().keySet().toString();
        return result;
    }
    
	/**
	 * A TreeMap keyed by upper-cased name sorts the by variables, so keys are order-independent;
	 * names differing only in case collapse to one entry.
	 */
	public Map getRankByList(){
        
        List inList = getByVariables();
        SortedMap sm = new TreeMap();
        for (int i=0; i<inList.size(); i++){
            Object o = inList.get(i);
            if (o instanceof IColumn){
                sm.put(
                    ((IColumn)o).getName().toUpperCase()
                    , o);
            }
        }
        return sm;
    }
    
    /**
     * Two ranks match when flag, rank type and the set of by-variable names agree; the ranked
     * input itself is not compared.
     */
    public boolean compareRankByList(RankColumn compare){
        
        if (compare == null){
            return false;
        }
            String baseList = getRankBySequenceKey();
            String compareList = compare.getRankBySequenceKey();
            if (baseList.equals(compareList)){
                return true;
            }
        
        return false;
    }
    
    //**************************************************************************
    //  INNER CLASS
    //**************************************************************************
    private class SetRankTypeUndoable extends AbstractUndoableEdit {
        /**
         * Rank type before the change, restored by undo.
         */
        private String m_sRankTypeOld;
        private String m_sRankTypeNew;

        /**
         * Constructor
         */
        public SetRankTypeUndoable(
            String sRankTypeOld,
            String sRankTypeNew) {
            m_sRankTypeOld = sRankTypeOld;
            m_sRankTypeNew = sRankTypeNew;
        }
        /**
         * Undo operation.
         */
        @Override
        public void undo() {
            super.undo();
            // Undo goes through the public setter, so the restored value is validated and
            // RANK_TYPE_CHANGED fires again.
            setRankType(m_sRankTypeOld);
        }
        /**
         * Redo operation.
         */
        @Override
        public void redo() {
            super.redo();
            setRankType(m_sRankTypeNew);
        }
    }
    
    private class SetRankOnlyCompletedPeriod extends AbstractUndoableEdit {
        /**
         * Flag values before and after the change; undo reapplies the old one and redo the new
         * one.
         */
        private boolean m_bRankOnlyCompletedPeriodOld;
        private boolean m_bRankOnlyCompletedPeriodNew;

        public SetRankOnlyCompletedPeriod(
            boolean bRankOnlyCompletedPeriodOld,
            boolean bRankOnlyCompletedPeriodNew) {
            m_bRankOnlyCompletedPeriodOld = bRankOnlyCompletedPeriodOld;
            m_bRankOnlyCompletedPeriodNew = bRankOnlyCompletedPeriodNew;
        }

        @Override
        public void undo() {
            super.undo();
            // Using the setter makes undo fire RANK_ONLY_COMPLETED_PERIOD_CHANGED just as the
            // original change did.
            setRankOnlyCompletedPeriod(m_bRankOnlyCompletedPeriodOld);
        }

        @Override
        public void redo() {
            super.redo();
            setRankOnlyCompletedPeriod(m_bRankOnlyCompletedPeriodNew);
        }
    }
}
