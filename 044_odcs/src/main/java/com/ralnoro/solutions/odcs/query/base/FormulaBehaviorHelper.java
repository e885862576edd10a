/*
 * Static helpers that drive formula evaluation for cube queries, in four groups: per-dimension
 * formula metadata, operand collection, precedence ordering and value lookup. The lookups here
 * read a four-slot map array from the VCube with the same layout that getFormulaBehaviorMap
 * builds: slot 0 holds formula ids, 1 formula types, 2 account behaviors and 3 addressing types. A
 * query first gets an ODCSFormulaFact from createFormulaFact. addFormulaTarget,
 * getFormulaOperandsTuple, getCrossingOperandList and genPrecedenceRule then fill that fact's
 * shared maps: targets per formula, seen tuples, validation caches, operand graph and precedence
 * rules. getFormulaExecutionOrderInsideDimension turns those rules into a run order, and execute
 * reads computed values back from the query's result cube. Members are keyed throughout by strings
 * built with memberIDTupleToString.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.formula.Formula;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.formula.persistence.FormulaType;
import com.ralnoro.solutions.odcs.client.AxisTupleElement;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.NotFoundException;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.client.SingleDimAxis;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.Locator;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.QualifiedMemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeHierarchyDTO;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaCallBack;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaCompound;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaFact;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaOperand;
import com.ralnoro.solutions.odcs.formula.ODCSFormulaRunTime;
import com.ralnoro.solutions.odcs.metadata.DimensionHelper;
import com.ralnoro.solutions.odcs.metadata.MemberPropertyValueHelper;
import com.ralnoro.solutions.odcs.metadata.RelationshipTreeHelper;
import com.ralnoro.solutions.odcs.query.fms.FMSFormulaQuery;
import com.ralnoro.solutions.odcs.query.fms.FMSQuery;
import com.ralnoro.solutions.odcs.query.fms.axes.FMSAxis;
import com.ralnoro.solutions.odcs.util.CellSet;
import com.ralnoro.solutions.odcs.util.ODCSLogger;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 *
 * Contains helper methods to provide formula extension.
 *
 */

public final class FormulaBehaviorHelper {
	/**
	 * Shared by every static method here; getLOGGER hands it to other classes.
	 */
	private static final ODCSLogger LOGGER = new ODCSLogger(FormulaBehaviorHelper.class);


    /**
     * Project name passed to every ODCSFormulaRunTime call in this class: addressing type,
     * absolute operands, static execution and execute.
     */
    private static String ODCSProjectName = "ODCS";

    /** [0] - formula map, [1] - formula type; [2]-account frequency type; [3] - formula addressing type*/
    public static String hasFormula(BaseVCube baseVCube, DimensionID dimensionID, MemberID memberID) {
        // Returns the formula id string assigned to the member, or null when the dimension has no
        // slot-0 entry or the member has none. The dimension's FastIntMap is keyed by member int
        // value. A member with id 12 carrying formula "F1" therefore yields "F1".
        FastIntMap mbrPropValue = (FastIntMap) baseVCube.getFormulaBehaviorMap()[0].get(dimensionID.toInteger());
        if (mbrPropValue == null) return null;
        return (String)mbrPropValue.get(memberID.intValue());
    }

    public static String hasFormula(BaseVCube baseVCube, int dimIndex, int memberIndex) {
        // The int is used directly as the slot-0 key. It must equal the value
        // DimensionID.toInteger gave when the map was built, not an axis position.
        FastIntMap mbrPropValue = (FastIntMap) baseVCube.getFormulaBehaviorMap()[0].get(new Integer(dimIndex));
        if (mbrPropValue == null) return null;
        return (String)mbrPropValue.get(memberIndex);
    }


    public static String hasFormulaType(BaseVCube baseVCube, DimensionID dimensionID, MemberID memberID) {
        // Same lookup against slot 1, the member's FormulaType property string, with null for an
        // unknown dimension or member.
        FastIntMap mbrPropValue = (FastIntMap) baseVCube.getFormulaBehaviorMap()[1].get(dimensionID.toInteger());
        if (mbrPropValue == null) return null;
        return (String)mbrPropValue.get(memberID.intValue());
    }


    public static String getAccountType(BaseVCube baseVCube, DimensionID dimensionID, MemberID memberID) {
        // Slot 2 holds the AccountBehavior property. Callers such as getCrossingOperandList
        // compare it, ignoring case, against the formula's own behavior.
        FastIntMap mbrPropValue = (FastIntMap) baseVCube.getFormulaBehaviorMap()[2].get(dimensionID.toInteger());
        if (mbrPropValue == null) return null;
        return (String)mbrPropValue.get(memberID.intValue());
    }


    public static FormulaType getFormulaAddressingType (BaseVCube baseVCube, DimensionID dimensionID, String formulaID) {
        // Slot 3 is a plain HashMap keyed by formula id string, not by member, and is filled from
        // the formula engine in getFormulaBehaviorMap. A null result means the dimension or
        // formula id was not loaded.
        HashMap mbrPropValue = (HashMap) baseVCube.getFormulaBehaviorMap()[3].get(dimensionID.toInteger());
        if (mbrPropValue == null) return null;
        return (FormulaType)(mbrPropValue.get (formulaID));
    }


    public static MemberID newMemberID (BaseQuery baseQuery, ODCSFormulaFact odcsFormulaFact,
                                        int factDimIndex, int dimIndex, int memID, String timeQualifier) {
        // Builds the member id for an operand position. On the account dimension, matched by fact
        // index or by query index, a known exchange-rate type wins. For example, type 2 gives a
        // QualifiedMemberID with qualifier "2". Otherwise, on the time dimension, a non-null time
        // qualifier is attached. Every other case returns the plain id.
        MemberID accountMemberID = new MemberID(memID) ;

        int accountFactDimIndex = odcsFormulaFact.getAccountFactIndex() ;
        int accountDimIndex = odcsFormulaFact.getAccountQueryIndex() ;
        if (factDimIndex == accountFactDimIndex ||
            dimIndex == accountDimIndex) {
            // A result of -1 means no rate type, either because the query is not an FMSQuery or
            // because it reported none. Control then falls through to the time check, so an
            // account position that is also the time position could still be qualified.
            int exType=getAccountExchangeRateType(baseQuery, memID);
            if (exType != -1) {
                return new QualifiedMemberID (accountMemberID, (new Integer(exType)).toString());
            }
        }

        int timeFactDimIndex = odcsFormulaFact.getTimeFactIndex() ;
        int timeDimIndex = odcsFormulaFact.getTimeQueryIndex() ;
        // Returns early when neither index is the time dimension, so time qualifiers never reach
        // other dimensions.
        if (factDimIndex != timeFactDimIndex && dimIndex != timeDimIndex ) {
            return accountMemberID ;
        }
        if (timeQualifier == null) {
            return accountMemberID ;
        }

        return new QualifiedMemberID (accountMemberID, timeQualifier);
    }


    public static int getAccountExchangeRateType(ODCSFormulaFact odcsFormulaFact, BaseQuery baseQuery,
                                          MemberID accountMemberID){

        // Memoizes the rate type per member string in the fact's exchange-rate map. A -1 result is
        // cached too, so each member is resolved at most once per fact.
        String aMemberIDStr = accountMemberID.toString();
        HashMap exchangeRateHashMap = odcsFormulaFact.getAccountExchangeRateTypeHashMap();
        Integer exRate = (Integer)exchangeRateHashMap.get(aMemberIDStr);
        if (exRate != null)
            return exRate.intValue();
        else {
            int exchangeRateType = getAccountExchangeRateType(baseQuery,accountMemberID.intValue());
            exchangeRateHashMap.put(aMemberIDStr,new Integer(exchangeRateType));
            return exchangeRateType ;
        }
    }

    public static int getAccountExchangeRateType(BaseQuery baseQuery,int memID){

        // Only an FMSQuery can report exchange-rate types; every other query yields -1, the value
        // newMemberID treats as "unqualified".
        int exchangeRateType = -1 ;
        if (baseQuery instanceof FMSQuery) {
            FMSQuery fmsQuery = (FMSQuery) baseQuery;
            exchangeRateType = fmsQuery.getExchangeRateType(memID);
        }

        return exchangeRateType ;
    }


    public static ArrayList getFormulaDescendant (BaseVCube baseVCube, BaseQuery baseQuery, ODCSFormulaFact
     odcsFormulaFact, DimensionID dimensionID, MemberID memberID, int dimIndex) {
        ArrayList result = null;
        // Returns null when the dimension has no formula map at all. That differs from an empty
        // list, which means formulas exist but none sit under this member.
        FastIntMap mbrPropValue = (FastIntMap) baseVCube.getFormulaBehaviorMap()[0].
                get(dimensionID.toInteger());
        if (mbrPropValue == null) return null;

        HashMap formulaDescendantHashMap = odcsFormulaFact.getFormulaDescendantHashMap() ;
        String aMemberIDStr = memberID.toString() ;
        // The per-fact cache is keyed by the member's string only, and a computed list is stored
        // even when empty. Repeated calls for the same member therefore skip the tree walk.
        ArrayList aDescendantList = (ArrayList) formulaDescendantHashMap.get (aMemberIDStr) ;
        if (aDescendantList != null)
            return aDescendantList ;

        Axis[] axes = baseQuery.getAxes();
        // The relationship tree comes from the axis at dimIndex, so dimIndex is a query axis
        // position while dimensionID selects the formula map.
        FastRelationshipTree frt = axes[dimIndex].getFRT();
        result = getFormulaDescendant(dimensionID, memberID, mbrPropValue, frt);
        formulaDescendantHashMap.put (aMemberIDStr, result) ;


        return result;
    }

    public static ArrayList getFormulaDescendant(DimensionID dimensionID, MemberID memberID,
                                          FastIntMap mbrPropValue, FastRelationshipTree frt) {

        // Scans every member that has a FormulaId entry and keeps those for which
        // frt.isDescendant(key, memberIndex) holds, in key order. For example, with formula keys
        // [5, 9, 12] where 9 and 12 lie under member 3, a call for 3 returns [9, 12]. The result
        // is never null.
        ArrayList result = new ArrayList ();
        int memberIndex = memberID.intValue();
        int keys[] = mbrPropValue.getKeys();
        for (int i=0; i<keys.length; i++) {
            int key = keys[i];
            if (frt.isDescendant(key, memberIndex)) {
                result.add(new Integer(key));
            }
        }
        return result;
    }

    public static HashMap [] getFormulaBehaviorMap(DimensionID allDimensionIDs[],
                                                  Locator locators[])throws
            NotFoundException, SQLException {
        //Get Formula executor
        ODCSFormulaRunTime odcsFormulaRunTime = new ODCSFormulaRunTime();
        Formula formula = odcsFormulaRunTime.getFormula();

        // Each slot is presized to the dimension count, since every dimension gets one entry per
        // slot even when it has no formulas.
        HashMap formulaBehaviorMap[] = new HashMap[4];
        int i = 0;
        for (i=0; i<formulaBehaviorMap.length; i++){
            formulaBehaviorMap[i] = new HashMap(allDimensionIDs.length);
        }

        FastIntMap tMbrPropertyToValuesMap = null;
        for (i=0; i<allDimensionIDs.length; i++) {
             //FormulaID
             tMbrPropertyToValuesMap = MemberPropertyValueHelper.
                                                getFastIntMap(allDimensionIDs[i], "FormulaId",
                                                              locators[i], null);

             formulaBehaviorMap[0].put(allDimensionIDs[i].toInteger(), tMbrPropertyToValuesMap);
             // Kept aside because the loop below resolves an addressing type for every formula id
             // in this dimension. The variable is reused for the next two properties.
             FastIntMap formulaIdMap = tMbrPropertyToValuesMap;

             //FormulaType
             tMbrPropertyToValuesMap = MemberPropertyValueHelper.
                                                getFastIntMap(allDimensionIDs[i], "FormulaType",
                                                              locators[i], null);

             formulaBehaviorMap[1].put(allDimensionIDs[i].toInteger(), tMbrPropertyToValuesMap);

             //AccountFrequencyType
             tMbrPropertyToValuesMap = MemberPropertyValueHelper.getFastIntMap(allDimensionIDs[i],
                                               "AccountBehavior", locators[i], null);

             formulaBehaviorMap[2].put(allDimensionIDs[i].toInteger(), tMbrPropertyToValuesMap);

             // getValues may repeat an id when several members share a formula; the repeated put
             // simply stores the same type again.
             Object formulaIds[] = formulaIdMap.getValues();

             HashMap mf = new HashMap();

             for (int li=0; li<formulaIds.length; li++) {
                 String ids = (String)formulaIds[li];
                 FormulaId id = new FormulaId(ids);
                 try {
                     // Any failure from the formula engine aborts the whole build as a
                     // NotFoundException that carries only the message, so one unresolvable
                     // formula id stops metadata loading for all dimensions.
                     FormulaType type = formula.getFormulaType(id);
                     mf.put(ids, type);

                 }
                 catch (Exception e) {
                     throw new NotFoundException(e.getMessage());
                 }
            }
            formulaBehaviorMap[3].put(allDimensionIDs[i].toInteger(), mf);

        }

        // These are stubs.
        setFormulaParentMap();
        setNoFormulaRollUpMap();

        return formulaBehaviorMap;
    }


    public static FastIntMap formulaMapInThisDimension(BaseVCube baseVCube, int dimIndex) {
        // Returns the dimension's member-to-formula-id map, or null when slot 0 is absent or has
        // no entry for this key. The int must be the dimension's integer id, as in the int
        // overload of hasFormula.
        FastIntMap mbrPropValue = null;
        Integer index = new Integer(dimIndex);
        HashMap[] map = baseVCube.getFormulaBehaviorMap();
        if (map[0] ==null)  // deal with the case that no fm defined in metadata at all.
                return null;
        if (map[0].containsKey(index))
           mbrPropValue = (FastIntMap) (map[0].get(index));
        return mbrPropValue;
    }

    public static FastIntMap formulaTypeMapInThisDimension(BaseVCube baseVCube, int dimIndex) {
        // Same as formulaMapInThisDimension but for slot 1, the FormulaType property map.
        FastIntMap mbrPropValue = null;
        Integer index = new Integer(dimIndex) ;
        HashMap[] map = baseVCube.getFormulaBehaviorMap();
        if (map[1] ==null)  // deal with the case that no fm defined in metadata at all.
                return null;
        if (map[1].containsKey(index))
           mbrPropValue = (FastIntMap) (map[1].get(index));
        return mbrPropValue;
    }


    public static FastIntMap formulaAccountMapInThisDimension(BaseVCube baseVCube, int dimIndex) {
        // Same as formulaMapInThisDimension but for slot 2, the AccountBehavior property map.
        FastIntMap mbrPropValue = null;
        Integer index = new Integer(dimIndex) ;
        HashMap[] map = baseVCube.getFormulaBehaviorMap();
        if (map[2] ==null)  // deal with the case that no fm defined in metadata at all.
                return null;
        if (map[2].containsKey(index))
           mbrPropValue = (FastIntMap) (map[2].get(index));
        return mbrPropValue;
    }

    static void setFormulaParentMap () {
    }
    /**
     * Always 0 whatever the arguments.
     */
    public static int getFormulaChildren(int dimIndex, int memIndex) {
    	return 0;
    }

    static void setNoFormulaRollUpMap () {
        // Do nothing.
    }

    /**
     * Always true whatever the arguments, so every formula member is treated as taking part in
     * roll-up.
     */
    public static boolean isFormulaInRollUp(int queryIndex,int memPosIndex) {
        return true;
    }

    public static HashSet memberIDToHashSet(MemberID[] aMemberIDs) {
        // Each id becomes its plain toString text, because the empty suffix adds nothing. Ids with
        // equal text collapse into one entry.
        HashSet aMemberIDHashSet = new HashSet () ;
        for (int i = 0; i < aMemberIDs.length; i++) {
            aMemberIDHashSet.add(oneMemberIDTupleToString(aMemberIDs[i],""));
        }
        return aMemberIDHashSet ;
    }


    public static ODCSFormulaFact createFormulaFact
                   (BaseQuery baseQuery,
                    int numDim,
                    DimensionID[] allDim,
                    int numAxes,
                    int numFactDim,
                    int numTuple,
                    int aggregateIterationCount,
                    int dimPosIndex,
                    int aggregateIterationLimit,
                    int[] factIndexToQueryIndex,
                    int[] _queryIndexToFactIndex,
                    int numAggregationLevels,
                    boolean[] factWithAggregationLevel,
                    HashMap[] trieVCubeCellCount,
                    int[] trieOrder,
                    int fixLimit) throws SQLException {
        // Allocates fresh, empty working state for one query's formula pass. Each of the numDim
        // query dimensions gets its own list, member map and nested-formula set. The remaining
        // maps are shared across dimensions. The other arguments are passed through to the fact
        // unchanged.
        HashMap formulaDescendantHashMap = new HashMap () ;

        ArrayList[] aQueryArrayList = new ArrayList[numDim] ;
        HashMap[] formulaMemberIDHashMap = new HashMap[numDim] ;
        HashSet[] nestedFormulaMemberIDHashSet = new HashSet[numDim] ;
        for (int i = 0 ; i < numDim ; i++) {
            aQueryArrayList[i] = new ArrayList() ;
            formulaMemberIDHashMap[i] = new HashMap() ;
            nestedFormulaMemberIDHashSet[i] = new HashSet() ;
        }

        HashMap formulaExecutionOrderHashMap = new HashMap() ;
        HashMap formulaTargetHashMap = new HashMap() ;
        HashMap formulaMemberIDTupleHashMap = new HashMap() ;

        // One relationship tree per hierarchy of the VCube
        VCubeHierarchyDTO[] vch = baseQuery.getVCube().getVCubeDTO().getHierarchies();
        // One relationship tree per VCube hierarchy, each loaded as of that hierarchy's own date.
        // The CellSet that tracks nested-formula cells is built over these trees.
        FastRelationshipTree[] tfrt = new FastRelationshipTree[vch.length];
        for(int i=0;i<tfrt.length;i++){
        	tfrt[i] = RelationshipTreeHelper.getTree(vch[i].getHierarchyID(), new Locator(null,vch[i].getAsOfDate()));
        }

        CellSet cellSet = new CellSet(tfrt);

        HashMap formulaMap = new HashMap();
        HashMap formulaTypeMap = new HashMap();
        HashMap formulaAccountMap = new HashMap();
        HashMap formulaAddressingTypeMap = new HashMap();
        HashMap factorDimensionMap = new HashMap();
        HashMap aggregateDimensionMap = new HashMap();
        HashMap formulaExecutionOrderSubHashMap = new HashMap () ;

        // Logging levels are captured once here and carried by the fact, so checks such as
        // isDebugEnabled on the fact reflect the level at creation time.
        boolean logDebug = LOGGER.isDebugEnabled();
		boolean logInfo = LOGGER.isInfoEnabled();

		baseQuery.getVCube().getVcubeFactSummary();

        return new ODCSFormulaFact
             (aQueryArrayList, formulaDescendantHashMap,
             formulaExecutionOrderHashMap, formulaMemberIDHashMap,
             allDim, formulaMemberIDTupleHashMap,
              numAxes, numFactDim, numTuple,
              aggregateIterationCount, cellSet, formulaMap,
              formulaTypeMap, formulaAccountMap,
              formulaAddressingTypeMap,
              factorDimensionMap,
              aggregateDimensionMap, formulaExecutionOrderSubHashMap,
              logDebug,logInfo, dimPosIndex, aggregateIterationLimit,
              factIndexToQueryIndex, _queryIndexToFactIndex,trieOrder, numAggregationLevels,
              factWithAggregationLevel, trieVCubeCellCount,
              nestedFormulaMemberIDHashSet, fixLimit);
    }


    public static void addFormulaTarget(ODCSFormulaFact odcsFormulaFact, String formulaID,
                                        MemberID cMemberIDs[],int iteration,
                                        int dimIndex,
                                        String accountBehavior ,
                                        String timeQualifier) {

        // Records one formula target cell. All cells computed by the same formula id share one
        // list in the fact's target map. The first time an id is seen, its new list is also
        // appended to the fact list for this iteration. Because the target map is shared across
        // iterations, a formula id reaches only the list of the iteration that saw it first.
        ODCSFormulaCompound odcsFormulaCompound = new ODCSFormulaCompound
                                         (formulaID, cMemberIDs, accountBehavior, timeQualifier,
                                          iteration, dimIndex) ;
        ArrayList formulaList = odcsFormulaFact.getFormulaFactList(iteration) ;
        HashMap formulaTargetHashMap = odcsFormulaFact.getFormulaTargetHashMap() ;
        ArrayList aFormulaArrayList = null ;

        if (!formulaTargetHashMap.containsKey(formulaID)) {
            aFormulaArrayList = new ArrayList () ;
            formulaTargetHashMap.put (formulaID, aFormulaArrayList) ;
            // The same list object sits in both structures, so compounds added later through the
            // target map also appear in the iteration's fact list.
            formulaList.add(aFormulaArrayList);
        }
        else {
            aFormulaArrayList = (ArrayList) formulaTargetHashMap.get(formulaID);
        }

        aFormulaArrayList.add(odcsFormulaCompound) ;

        // The tuple key is the member strings joined with no separator.
        // isAlreadyInFormulaFactMemberIDHashMap looks tuples up by this same form.
        String cMemberIDsTupleKey = memberIDTupleToString(cMemberIDs, null, null, null);

        HashMap formulaMemberIDTupleHashMap = odcsFormulaFact.getFormulaMemberIDTupleHashMap() ;
        formulaMemberIDTupleHashMap.put(cMemberIDsTupleKey, cMemberIDs);

       }


    public static boolean isAlreadyInFormulaFactMemberIDHashMap(BaseQuery baseQuery,
                                                                ODCSFormulaFact odcsFormulaFact,
                                                                MemberID aMemberIDs[]) {

            // Reports whether addFormulaTarget has already recorded this tuple. The result depends
            // on key presence only, using the same separator-free key form.
            int numDim = aMemberIDs.length ;

            boolean isMember = false ;
            // Check whether we have already processed the same condidate formula
            String aMemberIDsKey = memberIDTupleToString(aMemberIDs,null,null,null) ;
            HashMap formulaMemberIDTupleHashMap = odcsFormulaFact.getFormulaMemberIDTupleHashMap() ;
            MemberID bMemberIDs[] = (MemberID []) formulaMemberIDTupleHashMap.get(aMemberIDsKey) ;

            if (formulaMemberIDTupleHashMap.containsKey(aMemberIDsKey)) {
                    isMember = true ;

            }
            else {
                isMember = false ;
            }

            return isMember ;

    }

    public static void insertIntoNestedFormulaHashMap(MemberID[] oldTuple, CellSet nestedFormulaHashSet, boolean isValueCell) {
    		// Marks the whole tuple as a nested-formula cell in the CellSet. isValueCell is passed
    		// on as given.
    		nestedFormulaHashSet.addCell(oldTuple, isValueCell);
    }


    public static void updateNestedFormulaHashMap(ODCSFormulaFact odcsFormulaFact, boolean isValueCell,
                                                  String formulaID, MemberID aMemberID,
                                                  int dimIndex, HashMap [] aggregationHashMap,
                                                  CellSet cellSet) {

        // If the sMemberID has Nested formula and has impact now.
        HashMap formulaTargetHashMap = odcsFormulaFact.getFormulaTargetHashMap() ;

        if (formulaTargetHashMap.containsKey(formulaID)) {
                ArrayList formulaOperandsTuple = null ;

                formulaOperandsTuple = (ArrayList) formulaTargetHashMap.get(formulaID) ;
                for (int li = 0 ; li < formulaOperandsTuple.size() ; li++) {
                    ODCSFormulaCompound odcsFormulaCompound = (ODCSFormulaCompound) formulaOperandsTuple.get(li);
                    MemberID[] memberIDArray = odcsFormulaCompound.getMemberIDTuple() ;

                    // Time to update the dicendants of aMemberID to the nestedFormulaHashMap

                    insertIntoNestedFormulaHashMap(memberIDArray,cellSet,isValueCell) ;

                }
        }
        else {
            String aMemberIDKey = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(),
                                                           aMemberID, "");
            aggregationHashMap[dimIndex].put (aMemberIDKey, aMemberIDKey);
        }

        return;
    }


    public static int[] getFactDimIndexArray (Axis[] aAxes){
        // Result position i is axis i's fact dimension index, so the array maps query positions to
        // fact positions.
        int numDim = aAxes.length ;
        int factDimIndexArray[] = new int[numDim] ;
        for (int i=0; i<factDimIndexArray.length; i++) {
            factDimIndexArray[i] = aAxes[i].getFactDimIndex() ;
        }
        return factDimIndexArray ;
    }

    public static int[] getDescendantsToFlatArray(HashMap descendantArrayMemberIDHashMap, int aMemberID,
                                                  FastRelationshipTree baseVCubeFRT, boolean selfInclusive) {
        // Memoizes the descendant ids of a member as an int array in the caller's map. The cache
        // key is the member alone, so a later call with a different selfInclusive flag gets the
        // array the first call built.
        Integer aMemberIDInteger = new Integer (aMemberID) ;
        int[] leafDescendantArray = (int[]) descendantArrayMemberIDHashMap.get(aMemberIDInteger) ;
        if (leafDescendantArray == null) {
             List descendants = getDescendants(aMemberID,baseVCubeFRT,selfInclusive);
             leafDescendantArray = new int[descendants.size()] ;
            for (int i=0; i< descendants.size(); i++) {
                leafDescendantArray[i] = ((Integer)descendants.get(i)).intValue() ;
            }
             descendantArrayMemberIDHashMap.put(aMemberIDInteger, leafDescendantArray) ;
        }
        else {
            return leafDescendantArray ;
        }
        return leafDescendantArray ;
    }

    static ArrayList getDescendants(int aMemberID, FastRelationshipTree baseVCubeFRT, boolean selfInclusive) {
        // Drains the tree's descendant iterator into a list of Integer in iteration order.
        // selfInclusive is passed straight to the tree.
        Iterator descendants = baseVCubeFRT.getDescendants(aMemberID,selfInclusive);
        ArrayList descendantArrayList = new ArrayList () ;
        while (descendants.hasNext()) {
            descendantArrayList.add((Integer)descendants.next()) ;
        }

        return descendantArrayList ;
    }


    public static ArrayList getFormulaOperandsTuple(BaseQuery baseQuery ,ODCSFormulaFact odcsFormulaFact,
                                                    String formulaID, MemberID cMemberIDs[],
                                                    String mixFactMemberIDKey,
                                                    String accountBehavior,
                                                    String timeQualifier,
                                                    FormulaInfo formulaInfo) throws QueryBeanException {

        // Collects the operand tuples that the formula at cMemberIDs reads; they are appended to
        // the returned list. The formula's addressing type picks the path. Absolute and
        // distributive types read the operands defined in the formula. Relative and indirect types
        // dry-run the formula at this cell. Any other type, including an unknown one, yields an
        // empty list.
        ArrayList result = new ArrayList() ;
        baseQuery.getAxes() ;



        try {
            ODCSFormulaRunTime odcsFormulaRunTime = baseQuery.getODCSFormulaRunTime();

            ODCSFormulaCallBack odcsFormulaCallBack = odcsFormulaRunTime.getODCSFormulaCallBack();

            FormulaType formulaAddressingType = odcsFormulaRunTime.getFormulaAddressingType(formulaID, ODCSProjectName);

            // Three addressing types count as relative, and their operands depend on the current
            // cell. The absolute group below likewise has three types.
            boolean isRelativeFormula =  formulaAddressingType == FormulaType.RELATIVE ||
                                         formulaAddressingType == FormulaType.SEMIRELATIVEDISTRIBUTIVE ||
                                         formulaAddressingType == FormulaType.CONSTANTRELATIVE ;

            boolean isIndirectFormula =  formulaAddressingType ==  FormulaType.INDIRECT;

            boolean isAbsoluteFormula =  formulaAddressingType == FormulaType.ABSOLUTE ||
                                         formulaAddressingType == FormulaType.SEMIDISTRIBUTIVE  ||
                                         formulaAddressingType == FormulaType.CONSTANTABSOLUTE;

            boolean isDistributiveFormula =  formulaAddressingType == FormulaType.DISTRIBUTIVE ;





            // Handle the absolute and distributive referencing
            if (isAbsoluteFormula  || isDistributiveFormula) {
                ArrayList cellAddressingOperandsTuple = null ;

                cellAddressingOperandsTuple = odcsFormulaRunTime.getFormulaAbsoluteOperands(formulaID, ODCSProjectName) ;

                // For absolute referencing and distributive, we do NOT need to call staticExecute
                // At this point, we only dry run it 1 time to get the dependenda. and some
                // validation tests.

                if (!isIndirectFormula &&  ((cellAddressingOperandsTuple!= null) && (cellAddressingOperandsTuple.size()>0))) {
                    // true marks absolute handling, so operand validation runs once per formula id
                    // and is cached in the fact.
                    getCrossingOperandList(odcsFormulaCallBack, odcsFormulaFact, cMemberIDs,
                                           cellAddressingOperandsTuple, result, mixFactMemberIDKey,
                                           accountBehavior, timeQualifier, formulaID, true);
                }
            }

            // From here the fact's current tuple is cMemberIDs. isSelfReferenced compares later
            // operand tuples against it, and through that so do execute and the circular-reference
            // check.
            odcsFormulaFact.setFactMemberIDTuple(cMemberIDs) ;

            HashMap aHashMap = formulaInfo.getDimensionTypesHashMapWithRelativeMembers() ;

            if (isRelativeFormula || isIndirectFormula) {




                ArrayList crossingOperandsTuple = null ;

                if (aHashMap != null) {
                    // Loads the dimension types that hold relative members into the fact before
                    // the dry run. When formulaInfo has none, the previous environment stays in
                    // place.
                    odcsFormulaFact.resetEnvironment((HashMap)aHashMap) ;
                 }


                // This is the point that we get the crossing.
                try {
                    // A failure in the dry run is logged and treated as "no operands". Only this
                    // one cell is skipped, and no exception leaves this block.
                    crossingOperandsTuple = odcsFormulaRunTime.staticExecute(formulaID, ODCSProjectName, cMemberIDs) ;
                }
                catch (Exception e) {
                    crossingOperandsTuple = null ;
                    String cMemberIDsFlatKey = memberIDTupleToString(cMemberIDs);
                    LOGGER.error("Formual execution failed at the crossing "+cMemberIDsFlatKey);
                }


                if (crossingOperandsTuple != null && crossingOperandsTuple.size() > 0) {
                    getCrossingOperandList(odcsFormulaCallBack, odcsFormulaFact, cMemberIDs,
                                           crossingOperandsTuple, result, mixFactMemberIDKey, accountBehavior,
                                           timeQualifier, formulaID, false);
                }
             }

        } catch(Exception e) {
            LOGGER.error(e);
            // Any other failure is wrapped as a QueryBeanException carrying only the message, and
            // the cause is logged first.
            throw new QueryBeanException(e.getMessage());
        }
        return result ;

    }



    static boolean isAbsoluteFormulaAddressingType(BaseVCube baseVCube, DimensionID dimensionID, String formulaID)
                              throws QueryBeanException  {
        try {
            // Reads the addressing type from the VCube metadata, slot 3, rather than from the
            // runtime. A null or unknown type returns false.
            FormulaType formulaAddressingType = getFormulaAddressingType(baseVCube, dimensionID, formulaID);


            // Unlike getFormulaOperandsTuple, CONSTANTABSOLUTE is not in this set, so only
            // ABSOLUTE, SEMIDISTRIBUTIVE and DISTRIBUTIVE return true here.
            boolean isAbsoluteFormula =  formulaAddressingType == FormulaType.ABSOLUTE ||
                                         formulaAddressingType == FormulaType.SEMIDISTRIBUTIVE ;


            boolean isDistributiveFormula =  formulaAddressingType == FormulaType.DISTRIBUTIVE ;

            boolean absoluteBoolean = isAbsoluteFormula || isDistributiveFormula  ;
             return absoluteBoolean ;
        } catch(Exception e) {
            LOGGER.error(e);
            throw new QueryBeanException(e.getMessage());
        }

    }


    static void getCrossingOperandList(ODCSFormulaCallBack odcsFormulaCallBack, ODCSFormulaFact
        odcsFormulaFact, MemberID tMemberIDs[], ArrayList cellAddressingOperandsTuple, ArrayList
        crossingOperandsTuple, String mixFactMemberIDKey, String accountBehavior, String timeQualifier,
        String formulaID, boolean isAbsoluteFormula) throws QueryBeanException {

        // Turns each operand's dimension-name and value pairs into a concrete member tuple
        // relative to tMemberIDs, and appends the tuples to crossingOperandsTuple. For absolute
        // formulas, the validated dimension-name arrays are cached per formula id, so later cells
        // of the same formula skip validation.
        HashMap formulaAbsoluteOperandsValidationHashMap = odcsFormulaFact.
               getFormulaAbsoluteOperandsValidationHashMap() ;

        boolean hadValidationBefore = false ;
        ArrayList dimensionNamesArrayList = null ;

        if (isAbsoluteFormula) {

            dimensionNamesArrayList = (ArrayList) formulaAbsoluteOperandsValidationHashMap.
                                        get(formulaID) ;
            if (dimensionNamesArrayList == null) {
                dimensionNamesArrayList = new ArrayList () ;
            }
            else {
                hadValidationBefore = true ;
            }
        }

        try {
            // Operands that fail validation add no tuple. The output can therefore be shorter than
            // the input, while the cache keeps one slot per input operand.
            int tSize = cellAddressingOperandsTuple.size() ;
            for (int tindex = 0 ; tindex < tSize ; tindex++) {
                ODCSFormulaOperand aCellAddressingOperander = (ODCSFormulaOperand)
                cellAddressingOperandsTuple.get(tindex);

                String theDimensionNames[] = aCellAddressingOperander.getDimNameArray() ;
                String theDimensionValues[] = aCellAddressingOperander.getDimValueArray() ;
                int theDimensionArrayLength = theDimensionNames.length ;

                String[] dimNamesArray;
                if (!hadValidationBefore) {
                    boolean aBoolean = false ;
                    try {
                        // Unknown or disallowed dimension types propagate as QueryBeanException
                        // and end this call. Only an undefined element returns false.
                        aBoolean = isValidFormulaOperand(odcsFormulaCallBack, aCellAddressingOperander);
                    }
                    catch (QueryBeanException e) {
                        throw e;
                    }
                    if (!aBoolean) {
                        // Skip operands that reference undefined dimension elements; a null in
                        // the cache keeps the later operands at their own index
                        if (isAbsoluteFormula) {
                            dimensionNamesArrayList.add(null) ;
                        }
                        continue;
                    }
                    dimNamesArray = odcsFormulaCallBack.dimensionTypeToDimension(theDimensionNames);
                    if (isAbsoluteFormula) {
                        dimensionNamesArrayList.add(dimNamesArray) ;
                    }
                }
                else {
                    // The cache holds one entry per operand, in order; null marks an operand that
                    // failed validation on the first pass, which is skipped again.
                    dimNamesArray = (String[]) dimensionNamesArrayList.get(tindex);
                    if (dimNamesArray == null) {
                        continue;
                    }
                }

                // The callback replaces the named dimensions of the current tuple with the
                // operand's values and leaves the rest as in tMemberIDs. The length of the result
                // sets the tuple length.
                AxisTupleElement tupleElements[] = odcsFormulaCallBack.changedOperand(tMemberIDs, dimNamesArray,
                                                                                     theDimensionValues);
                int numDim = tupleElements.length;

                MemberID aMemberID[] = new MemberID[numDim];
                int timeFactDimIndex = odcsFormulaFact.getTimeFactIndex();
                int accountFactDimIndex = odcsFormulaFact.getAccountFactIndex();
                for (int dimIndex = 0; dimIndex < numDim; dimIndex++) {
                    MemberID tid = tupleElements[dimIndex].getMemberId();
                    // The time position is found by comparing the fact index with the tuple
                    // position, so tuple positions are fact positions here. The time member is
                    // wrapped with timeQualifier exactly as passed.
                    if (timeFactDimIndex == dimIndex) {
                        QualifiedMemberID qId = new QualifiedMemberID(tid, timeQualifier);
                        tupleElements[dimIndex].setMemberId(qId);
                    }
                    aMemberID[dimIndex] = tupleElements[dimIndex].getMemberId();

                    // Log warning if current account type is incompatible to operand account type
                    if (accountFactDimIndex == dimIndex && odcsFormulaFact.isDebugEnabled()) {
                        String operandAccountType = getAccountType(
                            odcsFormulaCallBack.getBaseVCube(),
                            (DimensionID) odcsFormulaFact.getAccountDimensionID(),
                            aMemberID[dimIndex]);
                        boolean isCompatible = true;
                        if (!accountBehavior.equalsIgnoreCase("NonFrequency") &&
                            !accountBehavior.equalsIgnoreCase(operandAccountType)) {

                            // All types of account compatible to NonFrequency
                            if (operandAccountType.equalsIgnoreCase("NonFrequency")) {
                                isCompatible = true;
                            }
                            else {
                                isCompatible = false;
                            }
                        }
                        if (!isCompatible) {
                            LOGGER.debug(accountBehavior +
                                                   " account formula is referencing " +
                                                   operandAccountType + " account operands");
                        }
                    }
                }
                crossingOperandsTuple.add( (MemberID[]) aMemberID) ;

            }

            // The cache is stored only after the loop finishes. If an exception stops the loop
            // partway, nothing is cached and the next call validates again.
            if (isAbsoluteFormula && !hadValidationBefore) {
                formulaAbsoluteOperandsValidationHashMap.put(formulaID,dimensionNamesArrayList) ;
            }


        }
        catch (NotFoundException e) {
            LOGGER.error(e) ;
            throw new QueryBeanException (e);
        }
        catch (SQLException e) {
            LOGGER.error(e) ;
            throw new QueryBeanException (e);
        }

        return ;
    }


    static boolean isValidFormulaOperand(ODCSFormulaCallBack odcsFormulaCallBack,
                                         ODCSFormulaOperand aCellAddressingOperander)
        throws QueryBeanException {

        // Checks the operand's positions in order. An unknown dimension type, or one the VCube
        // does not allow, throws at once. An undefined element is logged and stops the scan with
        // false, so later positions are not checked. An operand with no positions is valid.
        String theDimensionTypes[] = aCellAddressingOperander.getDimNameArray();
        String theMemberIDs[] = aCellAddressingOperander.getDimValueArray();
        boolean includeIsValid = true;

        for (int i = 0; i < theDimensionTypes.length; i++) {
            boolean aBoolean = false;

            if (!odcsFormulaCallBack.isValidDimNameInRunTime(theDimensionTypes[i])) {
                throw new QueryBeanException("Invalid dimension type " +
                                             theDimensionTypes[i]);
            }
            if (!odcsFormulaCallBack.isValidDimensionTypeInVCube(theDimensionTypes[i])) {
                throw new QueryBeanException("Dimension type:" +
                                             theDimensionTypes[i] +
                                             " is not allowed to be referenced in the formula address syntax");
            }

            aBoolean = odcsFormulaCallBack.isValidDimElementInRunTime(theDimensionTypes[i],
                theMemberIDs[i]);

            if (!aBoolean) {
                includeIsValid = false;
                LOGGER.error("Dimension element:" + theMemberIDs[i] + " is undefined in the formula address syntax");

                break;
            }
        }
        return includeIsValid;
    }




    static boolean isFormulaCircularlyReferenced(BaseQuery baseQuery, ODCSFormulaFact odcsFormulaFact,
                                                   MemberID bMemberIDs [] ,
                                                   int aIterationDimIndex, MemberID cMemberIDs[],
                                                   int cIterationDimIndex) {

        // Decides whether tuple cMemberIDs leads back to the formula at bMemberIDs along dimension
        // aIterationDimIndex. It first checks a match with the fact tuple, then compares the two
        // members on the iteration dimension, then follows the operand graph.
        boolean isCircularlyReferenced = false ;
        int tcIterationDimIndex = 0 ;

        tcIterationDimIndex = (cMemberIDs[aIterationDimIndex]).intValue() ;

        int tbIterationDimIndex = 0 ;
        tbIterationDimIndex = (bMemberIDs[aIterationDimIndex]).intValue();

        // An operand tuple equal to the fact tuple references itself
        int selfReferencedIndex = isSelfReferenced(baseQuery, cMemberIDs);
        if (selfReferencedIndex == -1) {
            return true;
        }

        // Equal members on the iteration dimension end in false here.
        if (tcIterationDimIndex == tbIterationDimIndex) {
            // If the formula aFormulaID is involving factor k, then by
            // the formula executor, the operand definitions are
            // restricted so that tbMemberIDs[k] == tcMemberIDs[k].
            // However, in order to take care of some special dynamic to volume formula alike,
            // such as count(base), count(Customers) etc. We should avoid
            // getting into any infinite loop. So the following is added.
            int selfReferencedMemID = cMemberIDs[selfReferencedIndex].intValue();
            // The dimension comes from the first differing fact position, and the member is
            // cMemberIDs at that position.
            String tFormula = hasFormula(baseQuery.getVCube(),
                    DimensionHelper.getDimensionID(baseQuery.getVCube().getVCubeInfo().getDimForFactIndex(selfReferencedIndex)),
                    new MemberID(selfReferencedMemID));

            if (tFormula==null) {
                isCircularlyReferenced = false ;
            }
            else {
                isCircularlyReferenced = false ;
            }
        }
        else {
            HashMap aMemberIDTuplesRelatedHashMap = odcsFormulaFact.getFormulaOperandGraphHashMap() ;
            String aMemberIDKey = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(),
                                                           bMemberIDs[aIterationDimIndex],"") ;
            // The first visit for this formula member records cMemberIDs as one of its operands,
            // so the graph is built lazily while searching.
            if (!aMemberIDTuplesRelatedHashMap.containsKey(aMemberIDKey)) {
                genFormulaOperandsGraphHashMap (odcsFormulaFact, bMemberIDs[aIterationDimIndex], cMemberIDs) ;
            }
            String cMemberIDsKey = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(),
                                                            cMemberIDs[aIterationDimIndex],"") ;
            if (!aMemberIDTuplesRelatedHashMap.containsKey(cMemberIDsKey)) {
                isCircularlyReferenced = false ;
            }
            else {
                //  cMemberIDInteger.intValue()  where we locate in some other sets, therefore we make it an
                // array.


                ArrayList referencingMemberIDsTupleList = (ArrayList) aMemberIDTuplesRelatedHashMap.
                get(cMemberIDsKey);

                int heightOfMap = referencingMemberIDsTupleList.size() ;
                // Depth-first search: each tuple that the operand member itself references is
                // checked in turn against the same formula tuple. The first cycle found returns
                // true at once.
                for (int i = 0 ; i < heightOfMap ; i++) {
                    MemberID [] tMemberIDs = (MemberID []) referencingMemberIDsTupleList.get(i) ;
                    tcIterationDimIndex = tMemberIDs[aIterationDimIndex].intValue();

                    isCircularlyReferenced = isFormulaCircularlyReferenced
                                            (baseQuery, odcsFormulaFact, bMemberIDs, aIterationDimIndex, tMemberIDs,
                                             cIterationDimIndex) ;

                    if (isCircularlyReferenced) {
                        return true ;
                    }
                }
            }
        }
        return isCircularlyReferenced ;
    }


    static boolean genPrecedenceRule(ODCSFormulaFact odcsFormulaFact, MemberID bMemberIDs [] ,
                                            int aIterationDimIndex, MemberID cMemberIDs[],
                                            int cIterationDimIndex) {
        // Records that the formula member at bMemberIDs must run after the member that cMemberIDs
        // holds on the same dimension. A member referencing itself gives no rule and false. For
        // example, member 7 reading a tuple with member 4 stores the key "7:4" in the order map
        // for cIterationDimIndex.
        MemberID aMemberID = bMemberIDs[aIterationDimIndex] ;
        String aMemberIDFlatString = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(),
                                                              aMemberID,"") ;

        MemberID bMemberID = cMemberIDs[aIterationDimIndex] ;
        String bMemberIDFlatString = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(),
                                                              bMemberID,"") ;

        // A member referencing itself does not produce a precedence rule.
        if (aMemberIDFlatString.equals(bMemberIDFlatString)) {
            return false ;
        }

        HashMap formulaExecutionOrderHashMap = odcsFormulaFact.getFormulaExecutionOrderHashMap(cIterationDimIndex) ;

        String aMemberIDsKey = "" ;
        // The key is "referencing:referenced". getFormulaExecutionOrderInsideDimension splits it
        // at the first colon and parses both halves as ints, so both member strings must be plain
        // integers.
        aMemberIDsKey = twoMemberIDTupleToString(aMemberID, bMemberID);

        // Avoid to have duplicate Rule. It will case problem when doing the following contains
        if (!formulaExecutionOrderHashMap.containsKey(aMemberIDsKey)) {
            formulaExecutionOrderHashMap.put(aMemberIDsKey, aMemberIDsKey) ;
            // The operand graph is extended only for a new rule, so one formula member gets one
            // graph edge per distinct referenced member.
            genFormulaOperandsGraphHashMap (odcsFormulaFact, aMemberID, cMemberIDs) ;
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("New precedence rule: "+aMemberIDsKey) ;
            }
        }

        // The referenced member is marked as nested on every call, including repeated rules.
        odcsFormulaFact.addNestedFormulaMemberInHashSet(aIterationDimIndex, bMemberID);

        return true ;
    }

    static boolean genPrecedenceRule(ODCSFormulaFact odcsFormulaFact, MemberID aMemberID ,
                                            int aIterationDimIndex, MemberID cMemberID,
                                            int cIterationDimIndex) {


        // Same rule as the tuple overload but taking the two members directly. It does not touch
        // the operand graph.
        String aMemberIDFlatString = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(),
                                                              aMemberID,"") ;

        String bMemberIDFlatString = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(),
                                                              cMemberID,"") ;

        // A member referencing itself does not produce a precedence rule.
        if (aMemberIDFlatString.equals(bMemberIDFlatString)) {
            return false ;
        }

        HashMap formulaExecutionOrderHashMap = odcsFormulaFact.getFormulaExecutionOrderHashMap(cIterationDimIndex) ;

        String aMemberIDsKey = "" ;
        aMemberIDsKey = twoMemberIDTupleToString(aMemberID, cMemberID);

        // Avoid to have duplicate Rule. It will case problem when doing the following contains
        if (!formulaExecutionOrderHashMap.containsKey(aMemberIDsKey)) {
            formulaExecutionOrderHashMap.put(aMemberIDsKey, aMemberIDsKey) ;
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info("New precedence rule: "+aMemberIDsKey) ;
            }
        }

        odcsFormulaFact.addNestedFormulaMemberInHashSet(aIterationDimIndex, cMemberID);

        return true ;
    }



    static void genFormulaOperandsGraphHashMap (ODCSFormulaFact odcsFormulaFact, MemberID aMemberID,
                                                MemberID cMemberIDs[]) {

        String cMemberIDsKey = "" ;
        HashMap aMemberIDTuplesRelatedHashMap = null ;
        aMemberIDTuplesRelatedHashMap = odcsFormulaFact.getFormulaOperandGraphHashMap() ;
        ArrayList formulaOperandsTuple = null ;

        // The graph maps a member's cached string key to the list of operand tuples its formula
        // reads. Each call appends, so the same tuple can appear more than once.
        cMemberIDsKey = oneMemberIDTupleToString(odcsFormulaFact.getMemberIDHashMap(), aMemberID,"");


        if (!aMemberIDTuplesRelatedHashMap.containsKey(cMemberIDsKey)) {
            formulaOperandsTuple = new ArrayList() ;
            aMemberIDTuplesRelatedHashMap.put(cMemberIDsKey,formulaOperandsTuple) ;
        }

        ((ArrayList) aMemberIDTuplesRelatedHashMap.get(cMemberIDsKey)).add(cMemberIDs) ;
    }

    public static void dumpSolution (MDVector aMDVector, String phase){
        // Logs, at debug, each dimension's cardinality and multiplier, then every cell that is
        // neither zero nor NaN, as its flat index, value and coordinates. For example,
        // "5:2.0=[1,0,3]" is cell 5 holding 2.0. A null vector logs only the begin and end lines.
        LOGGER.debug(phase +" begins");
        int[] c = null;
        double dval = 0;
        if ( aMDVector != null) {
            c = aMDVector.getDimCardinalities();
            int[] globalIndices = aMDVector.getDimMultipliers();
            for (int i=0; i<c.length; i++) {
                LOGGER.debug("card"+i+"="+c[i]+" "+globalIndices[i]);
            }
            int size = aMDVector.size();
            for (int i=0; i<size; i++) {
                dval = aMDVector.get(i);
                if (dval != 0  && !Double.isNaN(dval)) {
                    int[] coords = aMDVector.denormalize(i);
                    String s = "[";
                    for (int j=0; j<coords.length; j++) {
                        if (j>0) {
                            s = s +",";
                        }
                        s = s + coords[j];
                    }
                    s = s+ "]";
                    LOGGER.debug(i+":"+dval+"="+s );
                }
            }
        }
        LOGGER.debug(phase +" ends");
    }


    public static double execute(BaseQuery baseQuery, SingleDimAxis[] tSingleDimAxes, Object simpleTFD)
            throws QueryBeanException {
        double initValue = 0;
        int aMDCoordinateArrayLength = tSingleDimAxes.length;
        int bMDCoordinateArray[] = new int[aMDCoordinateArrayLength];
        MemberID cMemberIDArray[] = new MemberID[aMDCoordinateArrayLength];
        Axis[] bAxes = null;
        int im = 0;
        // Each single-dimension axis supplies only its first member, so every axis must have at
        // least one. The resulting tuple is both the lookup key and the coordinate array of the
        // manufactured fact.
        for (int ti = 0; ti < aMDCoordinateArrayLength; ti++) {
            MemberID[] aMemberIDs = tSingleDimAxes[ti].getMemberIDs();
            im = aMemberIDs[0].intValue();
            bMDCoordinateArray[ti] = im;
            cMemberIDArray[ti] = aMemberIDs[0];
        }

        // A lookup equal to the current fact tuple would read the cell being computed, so it is
        // refused with an exception.
        if (isSelfReferenced(baseQuery, cMemberIDArray)==-1) {
            String cMemberIDArrayString = memberIDTupleToString(cMemberIDArray);
            throw new QueryBeanException ("Fail to execute formulas due to the circular reference were detected at "+cMemberIDArrayString);
        }

        ManufacturedFact manufacturedTFF = new ManufacturedFact(bMDCoordinateArray, initValue, simpleTFD);
        BaseQuery aQuery = baseQuery.getFormulaQuery();
        if (aQuery==null) {
            aQuery = baseQuery;
        }

        MDVector aValue = null;

        boolean isFactRelevant = true;
        // In post-processing, the base query's own result cube is used when the manufactured fact
        // falls within its result axes. Otherwise the formula query, or the base query when it has
        // none, supplies the axes and cube. Whichever query is chosen must be an FMSQuery, and the
        // fallback path must also be an FMSFormulaQuery.
        if (baseQuery.isPostProcessExecution()) {
            aQuery = baseQuery;
            bAxes = ((FMSQuery) aQuery).getResultAxes();
            aValue = ( (FMSQuery) aQuery).getResultCube();
            isFactRelevant = aQuery.isFactRelevantMD(manufacturedTFF, bAxes);
        }
        if (!baseQuery.isPostProcessExecution() || !isFactRelevant) {
            aQuery = baseQuery.getFormulaQuery();
            if (aQuery == null) {
                aQuery = baseQuery;
            }
            bAxes = ((FMSFormulaQuery) aQuery).getResultAxes();
            aValue = ( (FMSFormulaQuery) aQuery).getResultCube();

        }

        int[] queryIndexToDimIndex = aQuery.getFactIndexToQueryIndex();

        double value = 0.0;
        // The value comes from the chosen cube at cMemberIDArray. The fact-to-query index map is
        // taken from that same query.
        value = ((FMSQuery) aQuery).getResultCubeValue(cMemberIDArray, aValue, bAxes,
                queryIndexToDimIndex);
        ODCSFormulaFact odcsFormulaFact = baseQuery.getODCSFormulaFact();
        if (odcsFormulaFact.isDebugEnabled()) {
            String objectArrayFlatKey = memberIDTupleToString(cMemberIDArray);
            LOGGER.debug("FormulaBehavior getValue=" +
                                   value + " at " +
                                   objectArrayFlatKey) ;
        }
        return value;

    }



    static int isSelfReferenced(BaseQuery aQuery, MemberID[] tMemberIDs) {
        // Returns the first position where tMemberIDs differs from the fact's current tuple, or -1
        // when every position matches. Int values are compared, so qualifiers are ignored. For
        // example, fact [3,8,1] against [3,9,1] gives 1. The fact tuple must be at least as long
        // as tMemberIDs.
        ODCSFormulaFact odcsFormulaFact = aQuery.getODCSFormulaFact() ;
        MemberID[] factMemberIDTuple = odcsFormulaFact.getFactMemberIDTuple() ;
        int t2DimSize = factMemberIDTuple.length ;
        int numDim = tMemberIDs.length ;
        for (int i = 0 ; i < numDim ; i++) {
            if ((factMemberIDTuple[i]).intValue() != tMemberIDs[i].intValue()) {
                return i ;
            }
        }
        return -1 ;
    }




    public static ArrayList getFormulaExecutionOrderInsideDimension(BaseVCube baseVCube, ODCSFormulaFact odcsFormulaFact,
                                                                    int aIterationDimIndex)
        throws QueryBeanException {
        try {
            // Orders the target lists of this dimension's formulas so that each referenced formula
            // runs before its referencing one. With no precedence rules, the fact list for this
            // index is returned unchanged, in first-seen order.
            HashMap formulaExecutionOrderHashMap = odcsFormulaFact.
                    getFormulaExecutionOrderHashMap(aIterationDimIndex);
            DimensionID aDimensionID = odcsFormulaFact.getDimID(aIterationDimIndex);

            int mapSize = formulaExecutionOrderHashMap.size();
            ArrayList formulaList = null;

            formulaList = odcsFormulaFact.getFormulaFactList(aIterationDimIndex);

            if (mapSize == 0) {
                return formulaList;
            }

            ArrayList formulaExecutionOrderArrayList = new ArrayList();
            HashMap formulaTargetHashMap = odcsFormulaFact.getFormulaTargetHashMap();
            HashMap representedHashMap = new HashMap();
            // The rules come from HashMap values, so the order in which rules are applied is not
            // fixed. The "before" formula is looked up from the part after the colon and the
            // "after" formula from the part before it.
            Iterator keys = formulaExecutionOrderHashMap.values().iterator();

            String levelOneFormulaArray[] = new String[mapSize];
            String levelTwoFormulaArray[] = new String[mapSize];
            int index = 0;
            while (keys.hasNext()) {
                String key = (String) keys.next();
                if (odcsFormulaFact.isDebugEnabled()) {
                    LOGGER.debug("Formula Precedence Rule "+key+" in query dimension index "+aIterationDimIndex);
                }

                int colonIndex = key.indexOf(":");
                String keyLevelOne = key.substring(0, colonIndex);

                String levelOnekeyFormulaID = hasFormula(baseVCube, aDimensionID,
                    new MemberID(Integer.parseInt(keyLevelOne)));

                String keyLevelTwo = key.substring(colonIndex + 1);
                String levelTwokeyFormulaID = hasFormula(baseVCube, aDimensionID,
                    new MemberID(Integer.parseInt(keyLevelTwo)));

                // levelOneFormulaArray holds the formula that must run first, the referenced
                // member's. levelTwoFormulaArray holds the one that reads it, the referencing
                // member's.
                levelTwoFormulaArray[index] = levelOnekeyFormulaID;
                levelOneFormulaArray[index++] = levelTwokeyFormulaID;
            }

            for (int i = 0; i < mapSize; i++) {
                ArrayList levelOneFormulaList = null;
                ArrayList levelTwoFormulaList = null;

                String levelOneFormulaID = levelOneFormulaArray[i];

                boolean levelOneRepresented = true;
                if (!representedHashMap.containsKey(levelOneFormulaID)) {
                    levelOneRepresented = false;
                }

                String levelTwoFormulaID = levelTwoFormulaArray[i];
                boolean levelTwoRepresented = true;
                if (!representedHashMap.containsKey(levelTwoFormulaID)) {
                    levelTwoRepresented = false;
                }

                levelOneFormulaList = null;
                levelTwoFormulaList = null;

                // Example: rules "7:4" and "4:2" with formulas F7, F4 and F2. If "7:4" comes
                // first, neither is placed, giving [F4, F7]. Then "4:2" finds F4 placed and F2
                // not, so F2 is inserted at F4's position, giving [F2, F4, F7].
                if (levelOneRepresented == false && levelTwoRepresented == false) {
                    levelOneFormulaList = (ArrayList) formulaTargetHashMap.get(levelOneFormulaID);
                    formulaExecutionOrderArrayList.add(levelOneFormulaList);
                    representedHashMap.put(levelOneFormulaID, levelOneFormulaList);
                    levelTwoFormulaList = (ArrayList) formulaTargetHashMap.get(levelTwoFormulaID);
                    formulaExecutionOrderArrayList.add(levelTwoFormulaList);
                    representedHashMap.put(levelTwoFormulaID, levelTwoFormulaList);
                }

                else if (levelOneRepresented == false && levelTwoRepresented == true) {
                    // Only the dependent formula is placed, so the prerequisite is inserted at the
                    // dependent's position and shifts it one place later.
                    int aFormulaExecutionOrderArrayListIndex = formulaExecutionOrderArrayList.indexOf
                            ( (ArrayList) formulaTargetHashMap.get(levelTwoFormulaID));
                    levelOneFormulaList = (ArrayList) formulaTargetHashMap.get(levelOneFormulaID);
                    formulaExecutionOrderArrayList.add(aFormulaExecutionOrderArrayListIndex,
                                                       levelOneFormulaList);
                    representedHashMap.put(levelOneFormulaID, levelOneFormulaList);

                }
                else if (levelOneRepresented == true && levelTwoRepresented == false) {
                    // Only the prerequisite is placed, so the dependent is appended after
                    // everything already ordered.
                    int aFormulaExecutionOrderArrayListIndex = formulaExecutionOrderArrayList.
                            indexOf( (ArrayList) formulaTargetHashMap.get(levelOneFormulaID));
                    levelTwoFormulaList = (ArrayList) formulaTargetHashMap.get(levelTwoFormulaID);
                    if (aFormulaExecutionOrderArrayListIndex + 1 <= formulaExecutionOrderArrayList.size()) {
                        formulaExecutionOrderArrayList.add(levelTwoFormulaList);
                    }
                    else {
                        formulaExecutionOrderArrayList.
                                add(aFormulaExecutionOrderArrayListIndex + 1, levelTwoFormulaList);
                    }
                    representedHashMap.put(levelTwoFormulaID, levelTwoFormulaList);

                }
                else if (levelOneRepresented == true && levelTwoRepresented == true) {
                    // Despite the names, levelTwoFormulaListIndex is the prerequisite's position
                    // and levelOneFormulaListIndex is the dependent's. Nothing moves when the
                    // prerequisite is already earlier.
                    int levelTwoFormulaListIndex = formulaExecutionOrderArrayList.indexOf
                            ( (ArrayList) formulaTargetHashMap.get(levelOneFormulaID));
                    int levelOneFormulaListIndex = formulaExecutionOrderArrayList.indexOf
                            ( (ArrayList) formulaTargetHashMap.get(levelTwoFormulaID));
                    // Swap the levelTwoFormulaListIndex and levelOneFormulaListIndex
                    //Assign toversizeMap all those who have levelOneFormulaListIndex in their pedigree
                    if (levelTwoFormulaListIndex >= levelOneFormulaListIndex) {
                        // When the prerequisite sits directly after the dependent, one move puts
                        // it in front.
                        if (levelTwoFormulaListIndex == levelOneFormulaListIndex + 1) {
                            formulaExecutionOrderArrayList.
                                    add(levelOneFormulaListIndex,
                                        formulaExecutionOrderArrayList.remove(
                                levelTwoFormulaListIndex));

                            continue;
                        }

                        ArrayList oversizeArrayList = new ArrayList();
                        // Otherwise getSwapList gathers the dependent's prerequisite chain from
                        // the rules seen so far that lie at or after its position, prerequisites
                        // first. Each gathered formula is then moved in turn into the slots
                        // starting at the dependent's old position.
                        getSwapList(representedHashMap, formulaExecutionOrderArrayList,
                                    levelTwoFormulaArray, levelOneFormulaArray, i,
                                    levelOneFormulaID, levelOneFormulaListIndex,
                                    oversizeArrayList, false);

                        int oversizeArrayListLength = oversizeArrayList.size();

                        for (int jj = 0; jj < oversizeArrayListLength; jj++) {
                            String miscellaneousFormulaID = (String) oversizeArrayList.get(jj);
                            int miscellaneousFormulaListIndex = formulaExecutionOrderArrayList.
                                    indexOf( (ArrayList) formulaTargetHashMap.get(
                                miscellaneousFormulaID));

                            formulaExecutionOrderArrayList.add(levelOneFormulaListIndex + jj,
                                formulaExecutionOrderArrayList.remove(
                                    miscellaneousFormulaListIndex));
                        }
                    }
                }

            }

            // Formulas that no rule mentions are appended in fact-list order. Each entry is
            // identified by the compile target of its first compound, and empty lists are skipped.
            int listSize = formulaList.size();

            for (int i = 0; i < listSize; i++) {
                ArrayList aFormulaList = (ArrayList) formulaList.get(i);
                if (aFormulaList == null || aFormulaList.size() == 0) {
                    continue;
                }

                ODCSFormulaCompound aODCSFormulaCompound = (ODCSFormulaCompound) aFormulaList.get(0);
                String aCompileTarget = aODCSFormulaCompound.getCompileTarget();
                if (representedHashMap.containsKey(aCompileTarget)) {
                    continue;
                }
                formulaExecutionOrderArrayList.add(aFormulaList);
                representedHashMap.put(aCompileTarget, aFormulaList);
            }

            return formulaExecutionOrderArrayList;
        }
        catch (Exception e) {
            LOGGER.error(e);
            throw new QueryBeanException(e.getMessage());
        }

    }

    static void getSwapList(HashMap representedHashMap,
                            ArrayList formulaExecutionOrderArrayList,
                            String levelTwoFormulaArray[],
                            String levelOneFormulaArray[],
                            int mapSize,
                            String driverFormulaID, int driverFormulaListIndex,
                            ArrayList oversizeArrayList, boolean one) {
        // Collects, in post-order, the driver formula and its prerequisites. With one false, it
        // finds the rules in which the driver is the dependent. Prerequisites placed before
        // driverFormulaListIndex are skipped. The others are visited recursively before the driver
        // itself is added. mapSize limits the search to the first mapSize rules.
        ArrayList matchedArrayList = new ArrayList();

        for (int i = 0; i < mapSize; i++) {
            if (one) {
                if (levelOneFormulaArray[i].equals(driverFormulaID)) {
                    matchedArrayList.add(new Integer(i));
                }
            }
            else {
                if (levelTwoFormulaArray[i].equals(driverFormulaID)) {
                    matchedArrayList.add(new Integer(i));
                }
            }
        }

        int matchedArrayListSize = matchedArrayList.size();
        for (int i = 0; i < matchedArrayListSize; i++) {

            String matchedTwoFormulaID = null;
            int matchedFormulaListIndex = -1;
            int matchedNumber = ( (Integer) matchedArrayList.get(i)).intValue();
            if (one) {
                matchedTwoFormulaID = levelTwoFormulaArray[matchedNumber];
                matchedFormulaListIndex = formulaExecutionOrderArrayList.indexOf(
                    (ArrayList) representedHashMap.get(matchedTwoFormulaID));
                if (matchedFormulaListIndex > driverFormulaListIndex) {
                    continue;
                }
            }
            else {
                matchedTwoFormulaID = levelOneFormulaArray[matchedNumber];
                matchedFormulaListIndex = formulaExecutionOrderArrayList.indexOf(
                    (ArrayList) representedHashMap.get(matchedTwoFormulaID));
                if (matchedFormulaListIndex < driverFormulaListIndex) {
                    continue;
                }
            }
            getSwapList(representedHashMap, formulaExecutionOrderArrayList, levelTwoFormulaArray,
                        levelOneFormulaArray, mapSize, matchedTwoFormulaID, driverFormulaListIndex,
                        oversizeArrayList, one);
        }
        oversizeArrayList.add(driverFormulaID);


        return;
    }

    public static int[] getDimensionPrecedenceOrderForFormula(DimensionID[] theDimIDsOfAxes,
                                                       DimensionID[] allDim) {

        // For each axis dimension, records its position in allDim, packed in axis order. For
        // example, axes [D5, D2] with allDim [D2, D5] give [1, 0]. Only the first numDim entries
        // of allDim are searched, and an axis with no match adds nothing, leaving a trailing 0.
        int numDim = theDimIDsOfAxes.length ;
        int numSameDimFactors = 0 ;
        int[] dimPrecedenceOrderArray = new int[numDim] ;
        OuterLoop:
        for (int i=0; i<numDim; i++) {
            int tempDimID = theDimIDsOfAxes[i].intValue() ;
            for (int j=0; j<numDim; j++) {
                if (tempDimID == allDim[j].intValue()) {
                    dimPrecedenceOrderArray[numSameDimFactors] = j ;
                    numSameDimFactors++ ;
                    continue OuterLoop;
                }
            }
        }

        return dimPrecedenceOrderArray;
    }

    public static int[] getUsageDimensionPrecedenceOrder (ODCSFormulaFact odcsFormulaFact,
                                                  int[] defaultDimPrecedenceOrderArray,
                                                  int[] theKnownOrderedFactIndexToQueryIndex) {
        // Builds an iteration order in which dimensions without formulas come first, in known
        // order, followed by dimensions with formulas. The latter are sorted by descending
        // position in the default precedence order. numOfDimensionsInFormula must equal the number
        // of flagged dimensions met, or the arrays overflow.
        boolean[] dimensionsHaveFormulaArray = odcsFormulaFact.getBooleanDimensionsHaveFormulas() ;
        int numOfDimensionsInFormula = odcsFormulaFact.getTotalDimensionsHaveFormulas() ;

        int lengthOfdimensionsHaveFormulaArray = dimensionsHaveFormulaArray.length ;

        int result[] = new int[lengthOfdimensionsHaveFormulaArray] ;
        int aFormulaIterationOrder[] = new int[numOfDimensionsInFormula] ;
        int aFormulaIterationOrderIndex[] = new int[numOfDimensionsInFormula] ;

        int nonFormulaCounter = 0 ;
        int formulaCounter = 0 ;

        for (int i=0; i<lengthOfdimensionsHaveFormulaArray; i++) {
            int tDimIndex = theKnownOrderedFactIndexToQueryIndex[i] ;
            // The flag arrays are indexed by query position, while the result holds the values
            // from theKnownOrderedFactIndexToQueryIndex.
            int tQueryIndex = odcsFormulaFact.getQueryIndexFromFactIndex(tDimIndex) ;

            // Dimensions that have formulas
            if (dimensionsHaveFormulaArray[tQueryIndex]) {
                for (int j=0; j<lengthOfdimensionsHaveFormulaArray; j++) {
                    if (defaultDimPrecedenceOrderArray[j] == tQueryIndex) {
                        aFormulaIterationOrderIndex[formulaCounter] = j ;
                        aFormulaIterationOrder[formulaCounter] = tDimIndex ;
                        formulaCounter++ ;
                        break ;
                    }
                }
            }
            else {
                result[nonFormulaCounter] = tDimIndex ;
                nonFormulaCounter++ ;
            }
        }

        // Swap-sorting
        for (int i=0; i<formulaCounter-1; i++) {
            int maxValIndex = i ;
            for (int j=i+1; j<formulaCounter; j++) {
                if (aFormulaIterationOrderIndex[maxValIndex] < aFormulaIterationOrderIndex[j])
                maxValIndex = j ;
            }
            if (i != maxValIndex) {

                int aFormulaIterationOrderIndexTemp = aFormulaIterationOrderIndex[maxValIndex] ;
                int aFormulaIterationOrderTemp = aFormulaIterationOrder[maxValIndex] ;

                aFormulaIterationOrderIndex[maxValIndex] = aFormulaIterationOrderIndex[i] ;
                aFormulaIterationOrder[maxValIndex] = aFormulaIterationOrder[i] ;
                aFormulaIterationOrderIndex[i] = aFormulaIterationOrderIndexTemp ;
                aFormulaIterationOrder[i] = aFormulaIterationOrderTemp ;
            }
        }

        for (int i = 0 ; i < formulaCounter ; i++) {
            result[nonFormulaCounter++] = aFormulaIterationOrder[i] ;
        }

        return result ;
    }


    public static HashSet getTrieHashSet(VCubeFactSummary summary) {
        	// Returns the summary's trie dimension indexes as decimal strings, or null when the
        	// trie order is empty, so callers can tell "no trie" from a set.
        	int[] origDefaultDimPrecedenceOrderArray = summary.getTrieOrder();
			int lengthOfOrigDefaultDimPrecedenceOrderArray = origDefaultDimPrecedenceOrderArray.length;
			
			if(lengthOfOrigDefaultDimPrecedenceOrderArray==0) {
				return null;
			}

			HashSet trieIndexHashSet = new HashSet () ;
			
			for (int ti=0; ti<lengthOfOrigDefaultDimPrecedenceOrderArray; ti++) {
				int tIndex = origDefaultDimPrecedenceOrderArray[ti];
				trieIndexHashSet.add(new String(Integer.toString(tIndex)));
			}
		return trieIndexHashSet;
    }

    public static int[] includeUsageOrderIntoTrieOrder(ODCSFormulaFact odcsFormulaFact, VCubeFactSummary summary, int usageOrder[]) {
				// Puts the trie order first, then every usage entry not already in the trie, in
				// usage order. For example, trie [2] with usage [0,2,1] gives [2,0,1]. The result
				// has the usage order's length, so every trie index must also appear in usageOrder
				// for the positions to line up.
				int tLength = usageOrder.length;
        int result[] = new int[tLength];

        HashSet trieIndexHashSet = new HashSet () ;
        int tResultIndex =0;
        int[] origDefaultDimPrecedenceOrderArray = summary.getTrieOrder();
        int lengthOfOrigDefaultDimPrecedenceOrderArray = origDefaultDimPrecedenceOrderArray.length;
        for (int ti=0; ti<lengthOfOrigDefaultDimPrecedenceOrderArray; ti++) {
            int tIndex = origDefaultDimPrecedenceOrderArray[ti];
            result[tResultIndex] = tIndex;
            trieIndexHashSet.add(new String(Integer.toString(tIndex)));
            tResultIndex =tResultIndex +1;
        }

				// ti goes along with usageOrder.
        for (int ti = 0 ; ti < tLength ; ti++) {
        		int bIndex = usageOrder[ti];
            if (!trieIndexHashSet.contains(new String(Integer.toString(bIndex)))) {
								result[tResultIndex] = bIndex;
								tResultIndex=tResultIndex+1;
            }
        }

        return result ;
    }

    public static ODCSFormulaRunTime setUpODCSFormulaRunTime(BaseQuery baseQuery, BaseVCube baseVCube,  VCubeID  baseVCubeID)
            throws QueryBeanException{
        try {
            // Any failure while constructing the runtime surfaces as a QueryBeanException carrying
            // the message, and the cause is logged first.
            Axis[] aAxes = baseQuery.getAxes();
            getFactDimIndexArray(aAxes);
            ODCSFormulaRunTime odcsFormulaRunTime = new ODCSFormulaRunTime(baseVCube, baseVCubeID, baseQuery);
            return odcsFormulaRunTime;
        }

        catch (Exception e) {
            LOGGER.error(e);
            throw new QueryBeanException(e.getMessage());
        }
    }

    public static String getTimeQualifier(MemberID tMemberID) {
        // Only a QualifiedMemberID carries a qualifier, and such a qualifier must be non-null.
        // "vc" in any case is reported as no qualifier, null, the same as a plain MemberID.
        String timeQualifier = null;
        if (tMemberID instanceof QualifiedMemberID) {
            QualifiedMemberID qid = (QualifiedMemberID) tMemberID;
            timeQualifier = qid.getQualifier();
            if (timeQualifier.equalsIgnoreCase("vc"))
                timeQualifier = null;
            return timeQualifier;
        }
        return timeQualifier;
    }

    public static String tupleToString(int[] idTuple, boolean showIndex) {
        // Joins the ints with commas, bracketed when showIndex is set. For example, [3,7] gives
        // "[3,7]" or "3,7", and an empty array gives "[]" or "".
        int idTupleLength = idTuple.length;
        String result = "";
        if (showIndex)
        result = "[";

        for (int tInt = 0; tInt < idTupleLength; tInt++) {
            if (tInt > 0)
                result = result + ",";
            result = result + new Integer(idTuple[tInt]).toString();
        }

        if (showIndex)
        result = result + "]";
        return result;
    }


    public static String oneMemberIDTupleToString(HashMap memberIDHashMap, MemberID aMemberID,
                                                   String suffix) {
        // Caches each member's string in the fact's map, keyed by the MemberID itself. The suffix
        // is prepended and is not part of the cache key, so the first call's suffix is the one
        // later calls see. Callers here always pass "".
        String string = (String) memberIDHashMap.get(aMemberID);
        if (string == null) {
            string = memberIDTupleToString( new MemberID[] {
                                          aMemberID}, suffix, null, null);
            memberIDHashMap.put(aMemberID, string);
        }
        return string;
    }


    public static String oneMemberIDTupleToString(MemberID aMemberID, String suffix) {
            // Uncached form: the suffix is prepended to the member's toString text.
            return  memberIDTupleToString( new MemberID[] {aMemberID}, suffix, null, null);
    }

    public static String twoMemberIDTupleToString(MemberID aMemberID, MemberID bMemberID){
            // Produces "a:b", the precedence-rule key that getFormulaExecutionOrderInsideDimension
            // splits at the colon.
            return memberIDTupleToString( new MemberID[] { aMemberID,
                                          bMemberID}, null, ":", null);
    }

    public static String memberIDTupleToString(MemberID[] memberID) {
        return memberIDTupleToString(memberID, "[", ",", "]");
    }

    public static String memberIDTupleToString(MemberID[] memberIDs, String open, String sep,
                                         String close) {
        // Any of open, sep and close may be null to omit it. For example, [4,9] with "[", ",", "]"
        // gives "[4,9]", and with all three null gives "49". The buffer is presized at 16
        // characters per member.
        int start = open == null ? 0 : open.length();
        int end = close == null ? 0 : close.length();
        int sepLength = sep == null ? 0 : sep.length();
        int size = memberIDs.length;
        StringBuffer sb = new StringBuffer(start + end + size * 16 + size * sepLength);

        if (open != null) {
            sb.append(open);
        }
        for (int i = 0; i < size; i++) {
            if (i > 0 && sep != null) {
                sb.append(sep);
            }
            sb.append(memberIDs[i].toString());
        }
        if (close != null) {
            sb.append(close);
        }
        return sb.toString();
    }

    public static boolean isItOriginalMember(Axis[] aAxes, int aAxisDimIndex, int aTupleMemID) {
        // For an FMSAxis the members are read from its original axis, otherwise from the axis
        // itself. Ids are compared by int value, so qualifiers do not matter.
        Axis aAxis = aAxes[aAxisDimIndex];
        aAxis.getFactDimIndex();
        MemberID[] bMemberIDArray = null;

        if (aAxis instanceof FMSAxis) {
            FMSAxis aFMSAxis = (FMSAxis) aAxis;
            bMemberIDArray = aFMSAxis.getOrigAxis().getMemberIDs();
        }
        else {
            bMemberIDArray = aAxis.getMemberIDs();
        }

        int numTuple = bMemberIDArray.length;
        for (int i = 0; i < numTuple; i++) {
            if ((bMemberIDArray[i]).intValue() == aTupleMemID) {
                return true;
            }
        }
        return false;
    }


    public static double executeFormula(BaseQuery baseQuery, MemberID[] cMemberIDs,
                                        String formulaID) throws QueryBeanException {

        try {
            // Runs the formula at the given cell through the query's runtime. Any failure is
            // logged and rethrown as a QueryBeanException with only the message.
            return baseQuery.getODCSFormulaRunTime().execute(formulaID,ODCSProjectName, cMemberIDs);
        }
        catch (Exception e) {
            LOGGER.error(e);
            throw new QueryBeanException(e.getMessage());
        }

    }



	/**
	 * @return the LOGGER
	 */
	public static ODCSLogger getLOGGER() {
		return LOGGER;
	}
}
