/*
 * Holds the writeback settings for one form, identified by a token, and answers which members of
 * each dimension type a user may write in a given table. Most state lives in parallel arrays with
 * one entry per table, found by the position of a table ID in tableIds through a linear scan that
 * throws ODCSRuntimeException for an unknown ID. The central getWritableMembers call dispatches on
 * dimension type and role. Target members come from shared int arrays, and time and analysis
 * members come from stored time-to-analysis crossings. Other dimensions are resolved from a member
 * selection rule through remote finder services, trimmed to leaves or virtual children, and cached
 * per table and dimension type until resetWritableMembersMap clears them.
 */
package com.ralnoro.solutions.odcs.client.finance;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.interfaces.HierarchyFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.interfaces.MemberFinderInterfaceRemote;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.HierarchyTree;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.soap.MemberSelectionHierarchyRule;
import com.ralnoro.solutions.odcs.client.util.ODCSBaseDelegate;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.log4j.Logger;

/*
 * This is the driver attribute for supporting writeback for a table (grid)
 */
public class WritebackSupport implements Serializable {
    
    /**
     * Static, so it is not part of the serialized state of an instance.
     */
    static final Logger logger = Logger.getLogger(WritebackSupport.class);
    
    /**
     * Values compared against appId; within this class only FM_TEMPLATE_APP_ID changes behavior,
     * through isFormTemplate and getFormId.
     */
    public static final int FM_APP_ID = 1;
    public static final int FM_TEMPLATE_APP_ID = 3;
    
    private short appId; // APP_ID to distinguish between FM app (app_id=1) and FM Template app (app_id=3)
    private int token; // form_id for app_id=1
    private String userId; // user who opens form for writeback
    private String[] tableIds; // ids of tables (grids) belonging to a form identified by token
    
    // Derived run time attributes
    private Set<MemberID>[] driverFormulaAcctMbrIds; // writable formula account members    
    /**
     * Maps each writable time member to the analysis members writable with it; the per-table
     * getters return either this map itself or a filtered copy of it.
     */
    private Map<MemberID, Set<MemberID>>[] writableTimeAnalysisXingsAtFormSetLevel; // crossings at form set level
    private Set<MemberID>[] analysisMbrsRemovedAtFormLevel; // analysis members from form set but removed at form level
    private Map<DimensionTypeID, MemberSelectionHierarchyRule>[] msrByDimTypeMap; // member seln within a hierarchy
    private boolean[] isRollupsWritable; // writable rollups
    private Map<DimensionTypeID, MemberID>[] defaultWriteMbrByDimTypeMap; // default writable destination member    
    /**
     * Per-table cache from dimension type to member ID ints, filled by getWritableMembers; only
     * the full constructor allocates it, so it stays null after the three-argument constructor.
     */
    private Map<DimensionTypeID, int[]>[] writableMembersMap; // cached writable members
    private DimensionTypeID targetDimTypeId; // dimension type of the target members
    /**
     * Unlike the per-table arrays, the target fields are shared by all tables and are not checked
     * against tableIds.length.
     */
    private int[] targetMbrsAndWritableDesc; // target members and writable descendants in form set
    private int[] targetVCMbrs; // target VC members
    private MemberID writableSourceMbrId; // source account member for the target member
    private boolean[] applyVisibilityRules; // apply visibility rules in table
    private Set<DimensionTypeID>[] dimTypeIdsNotInTable; // dimension types defined in form set but not in table (selectable dims)
    private String[] filterMemberCombinationRules; // the valid member combinations on rows and columns
    
    /**
     * The tableIds array is kept by reference, so setTableIds also writes into the caller's array;
     * with this constructor the per-table attribute arrays and the writable members cache remain
     * null.
     */
    public WritebackSupport(int token, String[] tableIds, String userId) {
        if (tableIds == null || tableIds.length == 0) {
            throw new ODCSRuntimeException("Table IDs can't be null or empty");
        }
        this.token = token;
        this.tableIds = tableIds;        
        this.userId = userId;        
    }
    
    /**
     * Full constructor: every per-table array must have exactly tableIds.length entries, with slot
     * i belonging to tableIds[i], and only this constructor creates the writable members cache.
     */
    public WritebackSupport(int token, String[] tableIds, String userId, Set<MemberID>[] driverFormulaAcctMbrIds,
            Map<MemberID, Set<MemberID>>[] writableTimeAnalysisXingsAtFormSetLevel,
            Set<MemberID>[] analysisMbrsRemovedAtFormLevel,
            Map<DimensionTypeID, MemberSelectionHierarchyRule>[] msrByDimTypeMap, boolean[] isRollupsWritable, 
            Map<DimensionTypeID, MemberID>[] defaultWriteMbrByDimTypeMap,
            DimensionTypeID targetDimTypeId, int[] targetMbrsAndWritableDesc, int[] targetVCMbrs,
            MemberID writableSourceMbrId, boolean[] applyVisibilityRules, String[] filterMemberCombinationRules,
            Set<DimensionTypeID>[] dimTypeIdsNotInTable, short appId) {
        // Delegating first runs the null or empty tableIds check before the lengths are compared;
        // a null attribute array fails with a NullPointerException when its length is read.
        this(token, tableIds, userId);        
        // All array lengths must match tableIds
        if (tableIds.length != driverFormulaAcctMbrIds.length
                || tableIds.length != writableTimeAnalysisXingsAtFormSetLevel.length
                || tableIds.length != analysisMbrsRemovedAtFormLevel.length
                || tableIds.length != msrByDimTypeMap.length || tableIds.length != isRollupsWritable.length
                || tableIds.length != defaultWriteMbrByDimTypeMap.length                
                || tableIds.length != applyVisibilityRules.length
                || tableIds.length != filterMemberCombinationRules.length
                || tableIds.length != dimTypeIdsNotInTable.length) {
            // Every length is logged before throwing, so the mismatched array can be identified
            // from the log.
            logger.error("tableIds.length=" + tableIds.length);
            logger.error("formulaMembers.length=" + driverFormulaAcctMbrIds.length);
            logger.error("writableTimeAnalysisXingsAtFormSetLevel.length=" + writableTimeAnalysisXingsAtFormSetLevel.length);
            logger.error("analysisMbrsRemovedAtFormLevel.length=" + analysisMbrsRemovedAtFormLevel.length);
            logger.error("msrByDimTypeMap.length=" + msrByDimTypeMap.length);
            logger.error("isRollupsWritable.length=" + isRollupsWritable.length);
            logger.error("defaultWriteMbrByDimTypeMap.length=" + defaultWriteMbrByDimTypeMap.length);
            logger.error("applyVisibilityRules.length=" + applyVisibilityRules.length);
            logger.error("filterMemberCombinationRules.length=" + filterMemberCombinationRules.length);
            logger.error("dimTypeIdsNotInTable.length=" + dimTypeIdsNotInTable.length);
            throw new ODCSRuntimeException("Associative arrays lengths don't match");
        }
        
        // array has one element per tableId
        this.driverFormulaAcctMbrIds = driverFormulaAcctMbrIds;
        this.writableTimeAnalysisXingsAtFormSetLevel = writableTimeAnalysisXingsAtFormSetLevel;        
        this.analysisMbrsRemovedAtFormLevel = analysisMbrsRemovedAtFormLevel;
        this.msrByDimTypeMap = msrByDimTypeMap;
        this.isRollupsWritable = isRollupsWritable;
        this.defaultWriteMbrByDimTypeMap = defaultWriteMbrByDimTypeMap;
        this.targetDimTypeId = targetDimTypeId;
        this.targetMbrsAndWritableDesc = targetMbrsAndWritableDesc;
        this.targetVCMbrs = targetVCMbrs;
        this.writableSourceMbrId = writableSourceMbrId;
        this.applyVisibilityRules = applyVisibilityRules;
        this.filterMemberCombinationRules = filterMemberCombinationRules; 
        this.dimTypeIdsNotInTable = dimTypeIdsNotInTable;        
        this.appId = appId;
        
        // Create the cache map structure now
        writableMembersMap = new HashMap[tableIds.length];
        
        // One empty map per table, so setWritableMembers can put into writableMembersMap[i]
        // without a null check.
        for (int i = 0; i < tableIds.length; i++) {
            writableMembersMap[i] = new HashMap<>();            
        }        
    }
    
    public short getAppId() {
        return appId;
    }
    
    public void setAppId(short appId) {
        this.appId = appId;
    }

    public int getToken() {
        return this.token;
    }

    /**
     * True only when appId is 3 (FM_TEMPLATE_APP_ID); for a template the crossing getters return
     * the stored form set level data unfiltered.
     */
    public boolean isFormTemplate() {
        if (getAppId() == FM_TEMPLATE_APP_ID) {
            return true;
        }
        return false;
    }
    
    /**
     * For the template app 0 is returned instead of the token; for any other appId the token is
     * returned, e.g. appId 1 with token 42 gives 42.
     */
    public int getFormId() {
        if (getAppId() == FM_TEMPLATE_APP_ID) {
            return 0;
        }
        return getToken();
    }
    
    public String getUserId() {
        return userId;
    }
    
    public String[] getTableIds() {
        return this.tableIds;
    }
    
    /**
     * Writes by position with no check, so idx must lie in 0..tableIds.length-1, and the new ID
     * changes which slot later ID lookups resolve to.
     */
    public void setTableIds(int idx, String tableId) {        
        tableIds[idx] = tableId;        
    }
    
    /**
     * Matches the first slot whose ID equals tableId; if two slots share an ID, the later one is
     * unreachable through any ID-based accessor.
     */
    public void setFormulaMembers(String tableId, Set<MemberID> driverFormulaAcctMbrIds) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                this.driverFormulaAcctMbrIds[i] = driverFormulaAcctMbrIds;
                return;
            }
        }        
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    /**
     * Index-based variant that skips the ID lookup; an out-of-range idx throws
     * ArrayIndexOutOfBoundsException.
     */
    public void setFormulaMembers(int idx, Set<MemberID> driverFormulaAcctMbrIds) {
        this.driverFormulaAcctMbrIds[idx] = driverFormulaAcctMbrIds;
    }
    
    /**
     * Replaces the whole array and keeps the one-entry-per-table invariant by rejecting a length
     * different from tableIds.
     */
    public void setFormulaMembers(Set<MemberID>[] driverFormulaAcctMbrIds) {
        if (tableIds.length != driverFormulaAcctMbrIds.length) {
            logger.error("tableIds.length=" + tableIds.length);
            logger.error("formulaMembers.length=" + driverFormulaAcctMbrIds.length);
            throw new ODCSRuntimeException("Associative arrays lengths don't match");
        }
        this.driverFormulaAcctMbrIds = driverFormulaAcctMbrIds;        
    }
    
    /**
     * Returns the stored set itself, not a copy.
     */
    public Set<MemberID> getFormulaMembers(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return driverFormulaAcctMbrIds[i];
            }
        }        
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    public Set<MemberID>[] getFormulaMembers() {
        return driverFormulaAcctMbrIds;
    }
    
    public void setWritableTimeAnalysisCrossingsAtFormSetLevel(String tableId,
            Map<MemberID, Set<MemberID>> writableTimeAnalysisXingsAtFormSetLevel) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                this.writableTimeAnalysisXingsAtFormSetLevel[i] = writableTimeAnalysisXingsAtFormSetLevel;
                return;
            }
        }
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    public void setWritableTimeAnalysisCrossingsAtFormSetLevel(int idx,
            Map<MemberID, Set<MemberID>> writableTimeAnalysisXingsAtFormSetLevel) {
        this.writableTimeAnalysisXingsAtFormSetLevel[idx] = writableTimeAnalysisXingsAtFormSetLevel;
    }
    
    public void setWritableTimeAnalysisCrossingsAtFormSetLevel(
            Map<MemberID, Set<MemberID>>[] writableTimeAnalysisXingsAtFormSetLevel) {
        if (tableIds.length != writableTimeAnalysisXingsAtFormSetLevel.length) {
            logger.error("tableIds.length=" + tableIds.length);
            logger.error("writableTimeAnalysisXingsAtFormSetLevel.length=" + writableTimeAnalysisXingsAtFormSetLevel.length);
            throw new ODCSRuntimeException("Associative arrays lengths don't match");
        }
        this.writableTimeAnalysisXingsAtFormSetLevel = writableTimeAnalysisXingsAtFormSetLevel;        
    }
    
    public void setAnalysisMembersRemovedAtFormLevel(String tableId, Set<MemberID> analysisMbrsRemovedAtFormLevel) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                this.analysisMbrsRemovedAtFormLevel[i] = analysisMbrsRemovedAtFormLevel;
                return;
            }
        }        
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    public void setAnalysisMembersRemovedAtFormLevel(int idx, Set<MemberID> analysisMbrsRemovedAtFormLevel) {
        this.analysisMbrsRemovedAtFormLevel[idx] = analysisMbrsRemovedAtFormLevel;        
    }
    
    public void setAnalysisMembersRemovedAtFormLevel(Set<MemberID>[] analysisMbrsRemovedAtFormLevel) {
        if (tableIds.length != analysisMbrsRemovedAtFormLevel.length) {
            logger.error("tableIds.length=" + tableIds.length);
            logger.error("analysisMbrsRemovedAtFormLevel.length=" + analysisMbrsRemovedAtFormLevel.length);
            throw new ODCSRuntimeException("Associative arrays lengths don't match");
        }
        this.analysisMbrsRemovedAtFormLevel = analysisMbrsRemovedAtFormLevel;        
    }
    
    /**
     * Returns null when the time member has no writable analysis members in the selected view.
     */
    public Set<MemberID> getWritableTimeAnalysisCrossings(String tableId, MemberID timeMemberId, boolean atFormSetLevel) {
        return getWritableTimeAnalysisCrossings(tableId, atFormSetLevel).get(timeMemberId);
    }
    
    /**
     * Looks up the table's slot, then returns either the stored map or a copy reduced by the
     * analysis members removed at form level.
     */
    public Map<MemberID, Set<MemberID>> getWritableTimeAnalysisCrossings(String tableId, boolean atFormSetLevel) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                // At form set level, or for a template, the stored map itself is returned, so a
                // caller that changes it changes the stored crossings.
                if (atFormSetLevel || isFormTemplate()) {
                    return writableTimeAnalysisXingsAtFormSetLevel[i];
                } else {
                    // copy from memory cached crossings 
                    Map<MemberID, Set<MemberID>> timeAnlyXingsMap = new HashMap<>(writableTimeAnalysisXingsAtFormSetLevel[i].size());
                    
                    for (Entry<MemberID, Set<MemberID>> entry : writableTimeAnalysisXingsAtFormSetLevel[i].entrySet()) {                        
                        timeAnlyXingsMap.put(entry.getKey(), new HashSet<>(entry.getValue()));
                    }
                    
                    // adjust for table view analysis members subset
                    if (!isFormTemplate()) {
                        // This set must be non-null for the table, because isEmpty is called on it
                        // directly.
                        Set<MemberID> anlyMbrsToRemove = getAnalysisMembersRemovedAtFormLevel(tableId);
                        
                        // Example: stored {T1:{A1,A2}, T2:{A2}} with A2 removed at form level
                        // yields {T1:{A1}}; T2 is dropped because nothing writable remains with
                        // it.
                        if (!anlyMbrsToRemove.isEmpty()) {
                            Iterator<Entry<MemberID, Set<MemberID>>> it = timeAnlyXingsMap.entrySet().iterator();
                            
                            while (it.hasNext()) {
                                Entry<MemberID, Set<MemberID>> entry = it.next();
                                Set<MemberID> anlyMbrIds = entry.getValue();
                                anlyMbrIds.removeAll(anlyMbrsToRemove);
                                
                                if (anlyMbrIds.isEmpty()) {
                                    it.remove();
                                }
                            }                            
                        }                        
                    }                    
                    return timeAnlyXingsMap;
                }                
            }
        }        
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    public Map<MemberID, Set<MemberID>>[] getWritableTimeAnalysisCrossings(boolean atFormSetLevel) {
        final String[] tables = getTableIds();
        // Sized from the stored crossings array, which the length checks keep equal to
        // tableIds.length; slot i holds the result for tableIds[i].
        final Map<MemberID, Set<MemberID>>[] xingMap = new HashMap[writableTimeAnalysisXingsAtFormSetLevel.length];
        int i = 0;
        
        for (String table : tables) {
            xingMap[i] = getWritableTimeAnalysisCrossings(table, atFormSetLevel);
            i++;
        }        
        return xingMap;
    }
    
    public Set<MemberID> getWritableTimeMembers(String tableId, boolean atFormSetLevel) {
        // At form set level this is a live key view of the stored map, so removing through it
        // removes stored crossings.
        return getWritableTimeAnalysisCrossings(tableId, atFormSetLevel).keySet();
    }
    
    /**
     * Union of the analysis members over all time members, e.g. {T1:{A1}, T2:{A1,A2}} gives
     * {A1,A2}.
     */
    public Set<MemberID> getWritableAnalysisMembers(String tableId, boolean atFormSetLevel) {
        final Set<MemberID> writableAnlyMbrs = new HashSet<>();
        
        for (Entry<MemberID, Set<MemberID>> entry : getWritableTimeAnalysisCrossings(tableId, atFormSetLevel).entrySet()) {
            writableAnlyMbrs.addAll(entry.getValue());
        }        
        return writableAnlyMbrs;
    }
    
    public Set<MemberID> getAnalysisMembersRemovedAtFormLevel(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return analysisMbrsRemovedAtFormLevel[i];
            }
        }        
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    public Set<MemberID>[] getAnalysisMembersRemovedAtFormLevel() {
        return analysisMbrsRemovedAtFormLevel;
    }
    
    public void setMemberSelectionHierarchyRuleMap(String tableId,
            Map<DimensionTypeID, MemberSelectionHierarchyRule> msrByDimTypeMap) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                this.msrByDimTypeMap[i] = msrByDimTypeMap;
                return;
            }
        }        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    public void setMemberSelectionHierarchyRuleMap(int idx,
            Map<DimensionTypeID, MemberSelectionHierarchyRule> msrByDimTypeMap) {
        this.msrByDimTypeMap[idx] = msrByDimTypeMap;        
    }
    
    public void setMemberSelectionHierarchyRuleMap(Map<DimensionTypeID, MemberSelectionHierarchyRule>[] msrByDimTypeMap) {
        // Checked only by an assert, so with assertions disabled a length mismatch is not
        // rejected, unlike the setters that throw ODCSRuntimeException.
        assert tableIds.length == msrByDimTypeMap.length :
                "tableIds.length: " + tableIds.length + ", msrByDimTypeMap.length: " + msrByDimTypeMap.length;
        this.msrByDimTypeMap = msrByDimTypeMap;
    }
    
    public Map<DimensionTypeID, MemberSelectionHierarchyRule> getMemberSelectionHierarchyRuleMap(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return msrByDimTypeMap[i];
            }
        }        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    /**
     * Returns null when the table has no rule for the dimension type; callers here treat null as
     * no rule.
     */
    public MemberSelectionHierarchyRule getMemberSelectionHierarchyRule(String tableId, DimensionTypeID dimTypeId) {
        return getMemberSelectionHierarchyRuleMap(tableId).get(dimTypeId);
    }
    
    public Map<DimensionTypeID, MemberSelectionHierarchyRule>[] getMemberSelectionHierarchyRuleMap() {
        return msrByDimTypeMap;        
    }
    
    /**
     * Affects both getTargetMembers, which then includes virtual children, and getWritableMembers,
     * which then forces the rule's include-VC flag on.
     */
    public void setRollupsWritableFlag(String tableId, boolean isRollupsWritable) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                this.isRollupsWritable[i] = isRollupsWritable;
                return;
            }
        }        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    public void setRollupsWritableFlags(int idx, boolean isRollupsWritable) {
        this.isRollupsWritable[idx] = isRollupsWritable;        
    }
    
    public void setRollupsWritableFlags(boolean[] isRollupsWritable) {
        assert tableIds.length == isRollupsWritable.length :
                "tableIds.length: " + tableIds.length + ", isRollupsWritable.length: " + isRollupsWritable.length;
        this.isRollupsWritable = isRollupsWritable;
    }
    
    public boolean isRollupsWritable(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return isRollupsWritable[i];
            }
        }        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    public boolean[] isRollupsWritable() {
        return isRollupsWritable;
    }
    
    public void setDefaultWriteMembersMap(String tableId, Map<DimensionTypeID, MemberID> defaultWriteMbrByDimTypeMap) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                this.defaultWriteMbrByDimTypeMap[i] = defaultWriteMbrByDimTypeMap;
                return;
            }
        }
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    public void setDefaultWriteMembersMap(int idx, Map<DimensionTypeID, MemberID> defaultWriteMbrByDimTypeMap) {
        this.defaultWriteMbrByDimTypeMap[idx] = defaultWriteMbrByDimTypeMap;        
    }
    
    public void setDefaultWriteMembersMap(Map<DimensionTypeID, MemberID>[] defaultWriteMbrByDimTypeMap) {
        assert tableIds.length == defaultWriteMbrByDimTypeMap.length :
                "tableIds.length: " + tableIds.length + ", defaultWriteMbrByDimTypeMap.length: " + defaultWriteMbrByDimTypeMap.length;
        this.defaultWriteMbrByDimTypeMap = defaultWriteMbrByDimTypeMap;
    }
    
    /**
     * Null if the table has no default for dimTypeId; getWritableMembers then ends with an empty
     * result when the rule yields nothing.
     */
    public MemberID getDefaultWriteMember(String tableId, DimensionTypeID dimTypeId) {
        return getDefaultWriteMembersMap(tableId).get(dimTypeId);
    }
    
    public Map<DimensionTypeID, MemberID> getDefaultWriteMembersMap(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return defaultWriteMbrByDimTypeMap[i];
            }
        }        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    public Map<DimensionTypeID, MemberID>[] getDefaultWriteMembersMap() {
        return defaultWriteMbrByDimTypeMap;
    }
    
    public DimensionTypeID getTargetDimensionTypeId() {
        return targetDimTypeId;
    }
    
    /**
     * Shared across tables; getTargetMembers reads it together with the virtual child list.
     */
    public void setTargetMembersAndWritableDescendants(int[] targetMbrsAndWritableDesc) {
        this.targetMbrsAndWritableDesc = targetMbrsAndWritableDesc;
    }
    
    public int[] getTargetMembersAndWritableDescendants() {
        return targetMbrsAndWritableDesc;
    }
    
    public void setTargetMembersVirtualChildren(int[] targetVCMbrs) {
        this.targetVCMbrs = targetVCMbrs;
    }
    
    public int[] getTargetMembersVirtualChildren() {
        return targetVCMbrs;
    }
    
    /**
     * Virtual children are added when rollups are writable for the table or when the table's rule
     * for dimTypeId asks for them; dimTypeId is used only for that rule lookup.
     */
    public MemberID[] getTargetMembers(String tableId, DimensionTypeID dimTypeId) {
        
        boolean includeVCs = false;
        
        if (isRollupsWritable(tableId) == true) {
            includeVCs = true;
        } else {            
            MemberSelectionHierarchyRule msr = getMemberSelectionHierarchyRule(tableId, dimTypeId);
            
            if (msr != null && msr.isIncludeVCs()) {
                includeVCs = true;
            }
        }
        
        final int[] trgMbrs = getTargetMembersAndWritableDescendants();
        MemberID[] mbrs;
        
        if (includeVCs) {
            final int[] trgMbrVCs = getTargetMembersVirtualChildren();
            // A set merges both lists, building members from trgMbrs with the flag false and
            // virtual children with true; the result order follows the HashSet, not the input
            // arrays.
            final Set<MemberID> mbrIdsSet = new HashSet<>(trgMbrs.length + trgMbrVCs.length);
            
            for (int mbrId : trgMbrs) {
                mbrIdsSet.add(new MemberID(mbrId, false));
            }
            
            for (int mbrId : trgMbrVCs) {
                mbrIdsSet.add(new MemberID(mbrId, true));
            }            
            mbrs = mbrIdsSet.toArray(new MemberID[mbrIdsSet.size()]);
        } else {            
            // Without virtual children only the target members and their writable descendants are
            // returned, in their array order.
            mbrs = MemberID.toMemberIdArray(trgMbrs);
        }        
        return mbrs;
    }
    
    public MemberID getWritableSourceMemberId() {
        return writableSourceMbrId;
    }
    
    public String[] getFilterMemberCombinationRules() {
        return filterMemberCombinationRules;
    }
    
    /**
     * Returns the table's raw rule string; it is only stored and returned here, never interpreted.
     */
    public String getFilterMemberCombinationRules(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return filterMemberCombinationRules[i];
            }
        }        
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    public void setFilterMemberCombinationRules(int idx, String filterMemberCombinationRule) {
        filterMemberCombinationRules[idx] = filterMemberCombinationRule;
    }
    
    /**
     * The flag is only stored and returned here; nothing in this class reads it to filter members.
     */
    public boolean isApplyVisibilityRules(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return this.applyVisibilityRules[i];
            }
        }
        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    public boolean[] isApplyVisibilityRules() {
        return applyVisibilityRules;
    }
    
    public void setApplyVisibilityRules(int idx, boolean applyVisibilityRule) {
        this.applyVisibilityRules[idx] = applyVisibilityRule;
    }
    
    public Set<DimensionTypeID>[] getDimensionTypeIdsNotInTables() {
        return dimTypeIdsNotInTable;
    }
    
    public Set<DimensionTypeID> getDimensionTypeIdsNotInTable(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return dimTypeIdsNotInTable[i];
            }
        }        
        
        throw new ODCSRuntimeException("Table ID " + tableId + " not defined for token " + token);
    }
    
    public void setDimensionTypeIdsNotInTable(int idx, Set<DimensionTypeID> dimTypeIdsNotInTable) {
        this.dimTypeIdsNotInTable[idx] = dimTypeIdsNotInTable;
    }
    
    /**
     * Clears each table's cache in place; the null checks cover an instance built with the
     * three-argument constructor, where no cache exists.
     */
    public void resetWritableMembersMap() {
        // Reset the cached writable members map if it was set
        if (writableMembersMap != null) {
            for (int i = 0; i < tableIds.length; i++) {
                if (writableMembersMap[i] != null) {
                    writableMembersMap[i].clear();
                }
            }
        }
    }
    
    /**
     * Returns the live cache map, so callers can read or change cached entries directly.
     */
    public Map<DimensionTypeID, int[]> getWritableMembersMap(String tableId) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                return writableMembersMap[i];
            }
        }        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    /**
     * Null means nothing is cached yet for this table and dimension type.
     */
    public int[] getWritableMembers(String tableId, DimensionTypeID dimTypeId) {
        return getWritableMembersMap(tableId).get(dimTypeId);
    }
    
    /**
     * Overwrites any earlier entry for the dimension type; getWritableMembers calls this only with
     * non-empty results.
     */
    public void setWritableMembers(String tableId, DimensionTypeID dimTypeId, int[] memberIds) {
        for (int i = 0; i < tableIds.length; i++) {
            if (tableIds[i].equals(tableId)) {
                writableMembersMap[i].put(dimTypeId, memberIds);
                return;
            }
        }        
        throw new ODCSRuntimeException("Table ID (" + tableId + "), not defined for token: " + token);
    }
    
    // actual API for clients
    public MemberID[] getWritableMembers(String tableId, DimensionTypeID dimTypeId, int dimTypeRole, HierarchyID hierId,
            Timestamp asof, boolean atFormSetLevel) {
        
        // The target dimension type is checked before the role, so a target dimension is resolved
        // from the shared target arrays whatever its role.
        if (dimTypeId.equals(getTargetDimensionTypeId())) {
            return getTargetMembers(tableId, dimTypeId);
        } else if (dimTypeRole == DimensionTypeRole.ACCOUNT || dimTypeRole == DimensionTypeRole.CURRENCY || dimTypeRole == DimensionTypeRole.FREQUENCY) {
            // These roles have no writable members here and get an empty array rather than null.
            return new MemberID[0];
        } else if (dimTypeRole == DimensionTypeRole.ANALYSIS) {
            // writable analysis members
            final Set<MemberID> mbrs = getWritableAnalysisMembers(tableId, atFormSetLevel);
            // Analysis members come from the crossings for the requested level, reduced by form
            // level removals when not at form set level.
            return mbrs.toArray(new MemberID[mbrs.size()]);
        } else if (dimTypeRole == DimensionTypeRole.TIME) {
            // writable time members
            final Set<MemberID> mbrs = getWritableTimeMembers(tableId, atFormSetLevel);
            // Time members are the keys of the same crossings map, so a time member appears only
            // if some analysis member is writable with it at this level.
            return mbrs.toArray(new MemberID[mbrs.size()]);
        } else if (dimTypeRole == DimensionTypeRole.SOURCE) {
            // source member has only 1 member i.e. target members source member
            return new MemberID[] { getWritableSourceMemberId() };
        } else {            
            // check the cached for this tableId and dimTypeId first
            int[] writableMbrs = getWritableMembers(tableId, dimTypeId);
            // A cache hit returns without calling the remote services; the cache is keyed only by
            // table and dimension type, so a later call with another hierId, asof or
            // atFormSetLevel gets the cached list until resetWritableMembersMap clears it.
            if (writableMbrs != null) {
                return MemberID.toMemberIdArray(writableMbrs);
            }
            
            // get MSR for tableId and dimensionTypeId
            MemberID[] mbrIdArray = null;
            final MemberSelectionHierarchyRule msr = getMemberSelectionHierarchyRule(tableId, dimTypeId);
            if (msr != null) {
                // flag 'isRollupsWritable' to set the flag includeVCs
                if (isRollupsWritable(tableId) == true) {
                    // This sets the flag on the rule object stored in msrByDimTypeMap, so it stays
                    // set for later calls, including getTargetMembers, which reads the same rule.
                    msr.setIncludeVCs(true);
                }
                // Member IDs for the rule are resolved remotely within hierId as of asof, through
                // a bean looked up by name.
                MemberFinderInterfaceRemote mbrFndr = (MemberFinderInterfaceRemote) ODCSBaseDelegate.getBean(null, "odcs.memberFinderHttpService");
                mbrIdArray = mbrFndr.findMemberIds(hierId, msr, asof);
            }
            
            // Falls back to the table's default write member when there is no rule or the rule
            // yields nothing.
            if (mbrIdArray == null || mbrIdArray.length == 0) {
                final MemberID mbrId = getDefaultWriteMember(tableId, dimTypeId);
                if (mbrId != null) {
                    mbrIdArray = new MemberID[] { mbrId };
                }
            }
            
            // The tree is fetched even when no members were found; convertNonLeafMembers then
            // returns an empty array, so the method never returns null.
            HierarchyFinderInterfaceRemote hierFndr = (HierarchyFinderInterfaceRemote) ODCSBaseDelegate.getBean(null, "odcs.hierarchyFinderHttpService");
            Locator locator = new Locator(null, asof);
            final HierarchyTree tree = hierFndr.getTreeAndMembers(hierId, locator);
            mbrIdArray = convertNonLeafMembers(mbrIdArray, tree);
            
            // Empty results are not cached, so such a lookup repeats its remote calls on every
            // request.
            if (mbrIdArray != null && mbrIdArray.length > 0) {
                setWritableMembers(tableId, dimTypeId, MemberID.toIntArray(mbrIdArray));
            }
            
            return mbrIdArray;
        }        
    }
    
    /**
     * Removes the non-leaf members that aren't virtual children
     * @param mbrIdArray may be null
     * @param tree non null
     * @return may be different from input
     */
    private MemberID[] convertNonLeafMembers(MemberID[] mbrIdArray, final HierarchyTree tree) {
        // A null input becomes an empty array rather than null.
        if (mbrIdArray == null) {
            return new MemberID[0];
        }
        
        // Copying into a HashSet drops duplicates and allows removal while iterating; the result
        // order is that of the set.
        final Set<MemberID> mbrIds = new HashSet<>(Arrays.asList(mbrIdArray));
        final Iterator<MemberID> it = mbrIds.iterator();
        
        while (it.hasNext()) {
            MemberID mbrId = it.next();
            
            // Virtual children are always kept, and other members survive only when the tree
            // reports them as leaves, e.g. input {L1, P1, VC1} with P1 a parent yields {L1, VC1}.
            if (!mbrId.isVC()) {
                if (!tree.isLeaf(mbrId)) {
                    it.remove();
                }
            }
        }
        
        return mbrIds.toArray(new MemberID[mbrIds.size()]);
    }
}
