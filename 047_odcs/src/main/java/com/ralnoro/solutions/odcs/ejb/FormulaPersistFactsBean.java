/*
 * Computes provisional (driver) formula results for a cube and stores them as facts, replacing
 * earlier calculated facts with negating reversals. One entry point works from an explicit scope
 * map plus Time/Analysis crossings. The other works from the facts changed by a form writeback,
 * using the WritebackSupport to find the driver accounts, the writable time members and the
 * writable Time/Analysis crossings. Both entry points follow the same steps: find formula
 * accounts, find stored facts of cell type 'D' and negate their sums, then run an MDX query with
 * provisional formulas enabled and those reversals supplied as additional facts. The non-zero 'D'
 * cells of the result become Fact entities; protected crossings are dropped, audit info is
 * stamped, the facts are created and a change event is fired. Super-user mode is switched on
 * around the fact and MDX queries, and each such block turns it off again in a finally.
 */
package com.ralnoro.solutions.odcs.ejb;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.SASSolutionsRuntimeException;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.object.client.ObjectManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.DataProtectionQuery;
import com.ralnoro.solutions.odcs.client.FactQueryResults;
import com.ralnoro.solutions.odcs.client.FormulaPersistFactsOptions;
import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.QueryOptions;
import com.ralnoro.solutions.odcs.client.QuerySizeExceededRuntimeException;
import com.ralnoro.solutions.odcs.client.event.FactChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.finance.WritebackSupport;
import com.ralnoro.solutions.odcs.client.model.DimTypeMemberSelectorDTO;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.FormulaType;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.client.query.AllocationCubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.CubeWritebackDTO;
import com.ralnoro.solutions.odcs.client.query.MDXAxis;
import com.ralnoro.solutions.odcs.client.query.MDXCube;
import com.ralnoro.solutions.odcs.client.query.MDXMember;
import com.ralnoro.solutions.odcs.client.query.MDXQuery;
import com.ralnoro.solutions.odcs.client.query.MDXSlicer;
import com.ralnoro.solutions.odcs.client.query.MDXTuple;
import com.ralnoro.solutions.odcs.client.query.MatchingFactQueryOptions;
import com.ralnoro.solutions.odcs.client.query.QueryResult;
import com.ralnoro.solutions.odcs.client.query.Selector;
import com.ralnoro.solutions.odcs.collections.Chunk;
import com.ralnoro.solutions.odcs.collections.ImmutableBitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.SingletonIndexSet;
import com.ralnoro.solutions.odcs.data.Fact;
import com.ralnoro.solutions.odcs.data.FactDTOMill;
import com.ralnoro.solutions.odcs.data.FactFactory;
import com.ralnoro.solutions.odcs.data.FactSetDimType;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.dispatcher.FactQueryManager;
import com.ralnoro.solutions.odcs.dispatcher.MDXManager;
import com.ralnoro.solutions.odcs.ejb.interfaces.CellProtectionMapManagerInterface;
import com.ralnoro.solutions.odcs.ejb.interfaces.FormulaPersistFactsInterface;
import com.ralnoro.solutions.odcs.event.FactEventManager;
import com.ralnoro.solutions.odcs.fact.CompressedFact;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.fact.CompressedIdxs;
import com.ralnoro.solutions.odcs.fact.FactListIterator;
import com.ralnoro.solutions.odcs.formulas.CubeFormulasInfo;
import com.ralnoro.solutions.odcs.formulas.VCubeFormula;
import com.ralnoro.solutions.odcs.query.CubeFactInfo;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.query.QueryCubeFactory;
import com.ralnoro.solutions.odcs.query.QueryCubeWrapper;
import com.ralnoro.solutions.odcs.query.QueryRuntime;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CellProtectionMapUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.FrequencyUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.ServerUtil;
import com.ralnoro.solutions.odcs.util.SourceUtil;
import com.ralnoro.solutions.odcs.util.TimeUtil;
import com.ralnoro.solutions.odcs.util.TraderUtil;
import com.ralnoro.solutions.security.client.CapabilityUtil;
import com.ralnoro.solutions.security.client.SolutionsSecurityUtil;
import com.ralnoro.solutions.security.client.SuperUserUtility;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Singleton Spring service. Its default transaction is REQUIRED with a 3600 second timeout and
 * rolls back on any Exception. The instance holds no per-call state; the only shared state is the
 * lazily filled static caches below.
 */
@Scope("singleton")
@Service("odcs.formulaPersistFactsService")
@Transactional(propagation = Propagation.REQUIRED, timeout=3600, rollbackFor = Exception.class )
public class FormulaPersistFactsBean extends ODCSBaseBean 
    implements FormulaPersistFactsInterface {
	
    static final Logger logger = Logger.getLogger(FormulaPersistFactsBean.class);

    /**
     * Filled on first use by getNonReduceableDimTypeIdSet under the class lock; null until then,
     * and fixed afterwards.
     */
    private static Set<DimensionTypeID> NON_REDUCEABLE_DIM_TYPE_IDS = null;
    /**
     * Filled on first use by getFilterableDimTypeIdSet under the class lock; null until then, and
     * fixed afterwards.
     */
    private static Set<DimensionTypeID> FILTERABLE_DIM_TYPE_IDS = null;
    /**
     * Object type name that getFormulaObjectType resolves to a numeric id through the object bean.
     */
    private static String FORMULA_OBJECT_TYPE_NAME = "fms/formset";
    /**
     * Zero means "not looked up yet"; getFormulaObjectType replaces it with the looked-up id and
     * returns the cached value on later calls.
     */
    private static int FORMULA_OBJECT_TYPE_ID = 0;
    
    /**
     * Injected protection-map manager. Both protection filters pass it on: the one in the
     * writeback path and the public removeFactsFromListAtProtectedCrossings.
     */
    @Autowired
    private CellProtectionMapManagerInterface cpManager;
              
    /**
     * The constructor only calls init, which has no work to do.
     */
    public FormulaPersistFactsBean() {
        init();
    }
    
    public void init() {
        // Nothing to do.
    }

    /**
     * Resolves the numeric object type for the formula set name on first call and caches it in the
     * static field. A lookup failure is logged and rethrown as a runtime exception, so the
     * caller's transaction rolls back and nothing is cached. The writeback path uses the result as
     * the object type of every calculated and reversal fact.
     */
    private int getFormulaObjectType() {
        if( FORMULA_OBJECT_TYPE_ID == 0 ) {
            ObjectManagerInterfaceRemote od = ServerUtil.getObjectBean(null);
            try {
                FORMULA_OBJECT_TYPE_ID = od.getObjectType(FORMULA_OBJECT_TYPE_NAME);
            } catch (SASSolutionsException e) {
                logger.error("Can't get object type:" +e );
                throw new SASSolutionsRuntimeException("Can't get object type:" +e );
            }
        }
        return FORMULA_OBJECT_TYPE_ID;
    }
    
    /**
     * Scope-driven calculation that runs in its own new transaction. It returns the number of
     * facts written, which includes the reversal entities that are still left after protection
     * filtering. It returns 0 when persistence is off, when no provisional formula targets a
     * scoped account, or when scope reduction finds a reduceable dimension type with no members in
     * common with the cube facts. The caller's lhsScope map is changed in place: non-leaf source
     * members are dropped, the account entry is removed, and reduceable entries may be narrowed.
     */
    @Override
    @Transactional(propagation = Propagation.REQUIRES_NEW, timeout = 3600, rollbackFor = Exception.class)
    public int generateFormulaFacts( final VCubeID vCubeId,
            final Map<DimensionTypeID, MemberID[]> lhsScope,
            final DimensionTypeID targetDimType,
            final FactSetID factSetId,
            final int objectType,
            final int objectId,
            final MDXTuple[] timeAnalysisTuples, 
            final FormulaPersistFactsOptions fpfOptions ) {
        if( logger.isInfoEnabled() ) {
        logger.info( "generateFormulaFacts for scope " +
                lhsScope +
                " - calculated fact persistence is enabled: " +
                ODCSConfig.PERSIST_FORMULA_FACTS );
        }
        // The config switch is checked before the capability check, so a disabled feature returns
        // 0 without any authorization work.
        if( ! ODCSConfig.PERSIST_FORMULA_FACTS ) {
            return 0;
        }

        // The capability check runs before any query or write, so an unauthorized caller fails
        // before the cube is touched.
        authorizedToWrite(CapabilityUtil.FMCapability.FormAdmin, CapabilityUtil.FMCapability.ModelAdmin,
                          CapabilityUtil.FMCapability.CycleAdmin,
                          CapabilityUtil.FMCapability.RateAdmin, CapabilityUtil.FMCapability.SubmitFMForms);

        // Read before any super-user switch below. This name is later written into the audit info
        // of every fact this call creates.
        final String requestingUserID = SolutionsSecurityUtil.getUserName();

        // TODO set up correct dimTypes mask
        final int mask = 135;
        // One QueryRuntime per call. Its QueryCube supplies the dimension type indexes, hierarchy
        // trees and fact-set mappings that every later step uses.
        QueryCubeWrapper queryCubeWrapper = QueryCubeFactory.getInstance().find(vCubeId);
                        
        QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime(mask);
        QueryCube queryCube = queryRuntime.getQueryCube();
        
        // Both checks throw IllegalArgumentException before any query runs. validateScope may also
        // replace the source entry with its leaf members only.
        validateScope( lhsScope, queryCube );
        validateTuples( timeAnalysisTuples, queryCube );
        
        // Cube index of the account dimension type. It selects the account hierarchy for the
        // reversal selector and places the account axis in the scoped MDX query.
        final int accountIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ACCOUNT );

        // Do not include the Account dim in the scope.
        AccountFormulaMembers afms = getAccountFormulaMemberIds( queryRuntime, lhsScope );
        // The account entry is removed only after the formula accounts have been read from it. The
        // account axis is then built from calculatedAccountMembers instead, and checkMaxQuerySize
        // and reduceScope no longer count the account members.
        lhsScope.remove( AccountUtil.getDimTypeId() );
        MemberID[] calculatedAccountMembers = afms.getMemberIdsAsArray();
        // No scoped account is the target of a provisional formula, so there is nothing to
        // calculate or reverse.
        if( calculatedAccountMembers.length == 0 ) {
            return 0;
        }
        final int freqIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.FREQUENCY );
        // Member index of the frequency member with code "PA". It is the frequency coordinate for
        // every cell type lookup below, because both queries slice on that member.
        int paIdx = queryCube.getMemberIdxByCode( freqIndex, "PA" );
        
        // Optimization: when it is a cross dimensional formula, we can't rule out members of
        // the cross dimension
        if (! afms.hasCrossDimensionFormulas()) {
            // Scope reduction is skipped for cross-dimensional formulas. Narrowing a crossed
            // dimension to members that already carry facts could drop members the formula writes
            // to.
            long t1 = System.currentTimeMillis();
            boolean proceed = reduceScope( lhsScope, queryRuntime,
                    targetDimType, calculatedAccountMembers );
            t1 = System.currentTimeMillis()-t1;
        
            if( logger.isInfoEnabled() ) {
                logger.info( "Generate Driver Formula Facts - Reduce LHS enabled." );
                logger.info( "Time to calc reduced scoping: " + t1 );
            }
        
            // reduceScope returned false, meaning some reduceable dimension type shares no member
            // with the cube facts, so the query would find nothing.
            if (!proceed) {
                return 0;
            }
        }
                
        // Throws QuerySizeExceededRuntimeException when the product of the remaining scope sizes
        // passes Integer.MAX_VALUE.
        checkMaxQuerySize( lhsScope, vCubeId );

        // Optimization - special handling for faster Time/Analysis crossings.
        Set<Tuple> timeAnlyTupleSet = buildTimeAnalysisTupleSet( timeAnalysisTuples );
        // The same helper is switched on and off twice: once around the reversal lookup and once
        // around the MDX query. Each finally turns super-user mode off, even when the call throws.
        SuperUserUtility suUtil = new SuperUserUtility();
        
        FactDTO[] reversalFacts = null;
        
        try {
            suUtil.setSuper();
            // Returns negated sums of the stored calculated facts inside the scope and the
            // Time/Analysis crossings. Added back in, they cancel the old values.
            reversalFacts = reverseExistingCalculatedFacts( vCubeId,
                    calculatedAccountMembers,
                    accountIndex,
                    queryRuntime,
                    queryCube,
                    lhsScope,
                    objectType,
                    objectId,
                    paIdx,
                    factSetId,
                    timeAnlyTupleSet);
        } finally {
            suUtil.unSetSuper();
        }
        // Normalized to an empty array so the length checks and Arrays.asList calls below need no
        // null guard.
        if (reversalFacts == null) {
            reversalFacts = new FactDTO[0];
        }
        
        // Builds the MDX query over the reduced scope, with the account axis limited to the
        // formula accounts.
        MDXQueryWrapper queryWrapper = buildScopedMDXQuery( vCubeId,
                queryCube,
                lhsScope,
                accountIndex,
                calculatedAccountMembers,
                timeAnalysisTuples);
        MDXQuery query = queryWrapper.getMDXQuery();  

        final int tgtDimType = targetDimType.intValue();
        // Cube index of the target dimension type. Its role decides whether the currency count
        // below runs.
        final int tgtDimTypeIdx = queryCube.getDimTypeIdx(tgtDimType);
        // If the targeted hierarchy is not the INT organization dimension, count the
        // distinct currencies in the query; the query is only split when at most one
        // currency is involved.
        HashSet<Integer>queryCurrencies = new HashSet<Integer>();
        // Walks every member of every axis tuple, including the functional currencies nested with
        // organizations, and collects distinct currency member ids. For example, two organizations
        // whose functional currencies differ give a size of 2, and the query is then not split.
        if (queryCube.getDimTypeRoles()[tgtDimTypeIdx] != 7){
        	MDXAxis[] axes = query.getAxes(true);
        	for (int i = 0; i < axes.length; i++) {
        		MDXTuple[] tuples = axes[i].getTuples();
        		for(int j = 0; j<tuples.length; j++){
        			MDXMember[] m = tuples[j].getMembers();
        			for(int k=0; k<m.length;k++){
        				int tupleDimTypeId = m[k].getDimensionTypeId().getId();
        				int tupleDimTypeidx = queryCube.getDimTypeIdx(tupleDimTypeId);
        				int tupleRole = queryCube.getDimTypeRoles()[tupleDimTypeidx];
        				if(tupleRole == DimensionTypeRole.CURRENCY){
        					int tupleCurrency=m[k].getMemberId().getId();
        					queryCurrencies.add(tupleCurrency);
        				}
        			}
        		}
        	}
        	if(logger.isDebugEnabled()){
        		logger.debug( "non INT_ORG targeted hierarchy contains " + queryCurrencies.size() + " distinct currencies");
        	}
        }
        DimensionTypeID splitDimTypeId = null;
        // An empty set also passes this test, so when the currency count is skipped the split
        // dimension is always looked for.
        if( queryCurrencies.size() <= 1 ) {
        	splitDimTypeId = deriveDimensionTypeToSplitQueryBy( vCubeId, queryCube,
                	lhsScope, accountIndex, calculatedAccountMembers,
                	targetDimType, timeAnalysisTuples );
        }
        
        // Position of the target fact set among the cube's fact sets. It picks the slot in the
        // additional-facts array.
        final int factSetIdx = queryCube.getFactSetIdx( factSetId.intValue() );
        
        // The finance query evaluates provisional formulas, so the query returns freshly
        // calculated values at the formula cells.
        QueryOptions options = new QueryOptions();
        options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
        options.setProvisionalFormulasEnabled( true );
        
        options.setRunOnInternalQP( ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP );
        
        // With a split dimension the query engine is asked to run the query in pieces along that
        // dimension type; otherwise one query is run.
        if( splitDimTypeId != null ) {
            options.setSplitQuery( true );
            options.setSplitDimensionType( splitDimTypeId );
            if( logger.isInfoEnabled() ) {
                logger.info( "Splitting query on Dimension Type Id: " + splitDimTypeId );
            }
        }
        // The array has one slot per fact set, and only the target fact set's slot is filled. The
        // reversals make the engine see the stored calculated values as cancelled while it
        // evaluates the formulas.
        if ( reversalFacts.length > 0) {
            FactDTO[][] additionalFacts = new FactDTO[queryCube.getFactSetIds().length][];
            additionalFacts[factSetIdx] = reversalFacts;
            options.setAdditionalFacts(additionalFacts);
        }
        
        long before = System.currentTimeMillis();
        QueryResult result = null;
        try {
        	suUtil.setSuper();
        	// The query runs under super-user mode, so member security does not restrict which
        	// cells are calculated.
        	result = MDXManager.getInstance().query(query, options, true);
        }finally {
        	suUtil.unSetSuper();
        }
        MDVector solution = null;
        	
        // When the manager returns no result, solution stays null and is passed on unchanged to
        // getFactsFromSolution.
        if (result != null)
        	solution = result.getSolution();
        
        if( logger.isInfoEnabled() ) { 
        logger.info("Invoking formula query for vCube: " + vCubeId);
        logger.info( "with additional facts: " + Arrays.asList(reversalFacts));
        logger.info("MDXQuery: " + query);
        logger.info("The result from formula execution" + solution);
        }
        
        // Keeps only non-zero, material cells whose cell type is 'D', stamped with the given
        // object type and object id.
        List<Fact> factsToCreate = getFactsFromSolution(queryRuntime, query,
                solution, factSetId.intValue(), objectType, objectId, paIdx);

        if ( logger.isDebugEnabled() ) {
        logger.debug( "generateFormulaFacts() creating " + factsToCreate.size() + " facts:" + factsToCreate);
        }
        // The reversal DTOs become entities and are written next to the new values. Stored facts
        // are summed by tuple, so an old 10 plus a reversal of -10 plus a new 12 leaves 12 at that
        // crossing.
        if( reversalFacts.length > 0 ) {
            factsToCreate.addAll(
                    Arrays.asList( FactDTOMill.getInstance().toEntities( reversalFacts, factSetId ) ) );
        }
        
        if( factsToCreate.size() > 0 ) {
            // fpfOptions must be non-null here. Its data protection query, default read and write
            // members and rule scopes decide which facts are dropped before anything is written.
            factsToCreate = removeFactsFromListAtProtectedCrossings( factsToCreate, 
                    factSetId, fpfOptions.getDataProtectionQuery(), fpfOptions.getDimensionTypesNotOnForm(),
                    fpfOptions.getDefaultWriteMemberMap(), fpfOptions.getDefaultReadMemberMap(), 
                    fpfOptions.getRuleScopeMap(), queryCube );
        
            
            if( factsToCreate.size() > 0 ) {
                // A single timestamp is shared by every fact in the batch.
                long timestamp = Now.getTimestamp().getTime();
    
                FactDTOMill.getInstance().updateAuditInfo(
                        factsToCreate.toArray( new Fact[factsToCreate.size()] ),
                        requestingUserID, timestamp, true );
                
                createFacts( factSetId, factsToCreate );
            }
        }

        long after = System.currentTimeMillis();
        if( logger.isDebugEnabled() ) {
        logger.debug( "query and create facts elapsed time in millis " + (after - before ));
        }

        // The count covers the calculated facts and the reversal facts, both after protection
        // filtering.
        return factsToCreate.size();
    }

    /**
     * Method used to create driver calculated facts for a scenario going through a writeback submit.
     * @param wb  An AllocationCubeWritebackDTO object that contains details about the current writeback.
     * @param fact   A single FactDTO that was changed prior to this writeback.
     * @param factSetId The FactSetID.
     * @param pendingFactDTOs An array of FactDTO's that were written with the current writeback.
     * @param wbSupport A WritebackSupport object.
     */
    @Override
    public void generateFormulaFacts( final AllocationCubeWritebackDTO wb, 
            final FactDTO fact, final FactSetID factSetId,
            final FactDTO[] pendingFactDTOs, final WritebackSupport wbSupport ) {
        // Wraps the single changed fact in a one-element array and uses the array form, so both
        // overloads behave the same.
        generateFormulaFacts( wb, new FactDTO[]{fact},
                factSetId, pendingFactDTOs, wbSupport );
    }
    
    /**
     * Method used to create driver calculated facts for a scenario going through a writeback submit.
     * @param cubeWB  A CubeWritebackDTO object that contains details about the current writeback.
     * @param facts   An array of FactDTO that were changed prior to this writeback.
     * @param factSetId The FactSetID.
     * @param pendingFactDTOs An array of FactDTO's that were written with the current writeback.
     * @param wbSupport A WritebackSupport object.
     */
    @Override
    public void generateFormulaFacts( final CubeWritebackDTO cubeWB, final FactDTO[] facts,
            final FactSetID factSetId, final FactDTO[] pendingFactDTOs, 
            final WritebackSupport wbSupport ) {

        if( logger.isDebugEnabled() ) {
            logger.debug( "generateFormulaFacts - calculated fact " +
                    "persistence is enabled: " +
                    ODCSConfig.PERSIST_FORMULA_FACTS );
        }
        
        // Returns before the capability check when persistence of calculated facts is switched
        // off.
        if( ! ODCSConfig.PERSIST_FORMULA_FACTS ) {
            return;
        }

        // The writeback supplies the cube, the object id stamped on calculated facts, and the
        // table id that keys every WritebackSupport lookup below.
        VCubeID vCubeId = new VCubeID( cubeWB.getVCube() );
        int objectId = cubeWB.getCalculatedFmObjectId();
        String tableId = cubeWB.getTableId();
        
        authorizedToWrite(CapabilityUtil.FMCapability.FormAdmin, CapabilityUtil.FMCapability.ModelAdmin,
                          CapabilityUtil.FMCapability.CycleAdmin,
                          CapabilityUtil.FMCapability.RateAdmin, CapabilityUtil.FMCapability.SubmitFMForms);

        // Without WritebackSupport the form's driver accounts and writable crossings cannot be
        // found, so the step is skipped quietly instead of failing.
        if (wbSupport == null) {
            if (logger.isDebugEnabled()) {
                logger.debug("generateFormulaFacts (Writeback) - WritebackSupport object is null." +
                        "  Aborting generate driver formula facts step, for VCubeID: " + vCubeId +
                        ", objectId: " + objectId + ".");
            }
            return;
        }
        
        // Driver formula accounts present on the form identified by tableId. Only formulas whose
        // target is one of these accounts are considered later.
        Set<MemberID> driverAcctsOnForm = wbSupport.getFormulaMembers(tableId);

        // Maps each writable, unlocked time member to its writable analysis members. The map is
        // flattened below into the Time/Analysis crossing set that gates facts, axes and
        // reversals.
        Map<MemberID, Set<MemberID>> writeableUnlockedTimeAnlyCrossingsMap = 
                wbSupport.getWritableTimeAnalysisCrossings(tableId, true);

        if (driverAcctsOnForm.isEmpty()) {
            if (logger.isDebugEnabled()) {
                logger.debug("generateFormulaFacts (Writeback) - there are no Driver Formula Accounts on the Form.  Aborting generate driver formula facts step, for VCubeID: " + vCubeId + ", objectId: " + objectId + ".");
            }
            return;
        }
        
        // Writable unlocked time members. They bound the time selector for reversals and the time
        // expansion done when formula accounts are chosen.
        Set<MemberID> writeUnlckTimeMbrs = wbSupport.getWritableTimeMembers(tableId, true);
        if (writeUnlckTimeMbrs.isEmpty()) {
            if (logger.isDebugEnabled()) {
                logger.debug("generateFormulaFacts (Writeback) - there are no Writeable Unlocked Time Members on the form, for VCubeID: " + vCubeId + ", objectId: " + objectId + ".");
            }
            return;
        }

        MemberID[] writeableTimeMembers = writeUnlckTimeMbrs.toArray(
                new MemberID[writeUnlckTimeMbrs.size()]);

        final String requestingUserID = SolutionsSecurityUtil.getUserName();
        SuperUserUtility suUtil = new SuperUserUtility();

        // These checks come after the early returns. A null facts array therefore only fails when
        // the form has driver accounts and writable time members.
        ObjectUtil.affirmNotNull( "facts array", facts );
        ArrayUtil.affirmNoNulls( "facts array", facts );

        if( facts.length == 0 ) {
            return;
        }
        
        // Optimization - build Time/Analysis set
        Set<Tuple> timeAnlyTupleSet = buildTimeAnalysisTupleSet( writeableUnlockedTimeAnlyCrossingsMap );

        long t1 = System.currentTimeMillis();
        
        // Need to take a look at this mask - not 100% sure what all has to be populated.
        int mask = 135;
        
        // Never reuse a QueryRuntime twice in a query.   
        QueryCubeWrapper queryCubeWrapper = QueryCubeFactory.getInstance().find(vCubeId);
        // The runtime is built once and used for both the reversal lookup and the provisional
        // query of this writeback.
        QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime( mask );
            

        QueryCube queryCube = queryRuntime.getQueryCube();
        long t2 = System.currentTimeMillis();
        if( logger.isInfoEnabled() ) {
            logger.info("generateFormulaFacts - QueryCube initialization time" +
                    " (ms) " + (t2-t1) );
        }
        
        // Grab the CubeDimTypeIdxs for: Account, Currency, Time, Analysis and Organization.
        final int accountCubeIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ACCOUNT );
        // The currency, time, analysis and organization indexes are taken by role. These roles are
        // assumed to occur once each in the cube.
        final int currencyCubeIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.CURRENCY );
        final int timeCubeIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.TIME );
        final int anlyCubeIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ANALYSIS );
        final int orgCubeIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.INT_ORG );

        // cubeFactMappings maps a cube dimension index to the matching position in this fact set's
        // member arrays; it is used to find the account, currency, time and analysis positions.
        final CubeFactInfo factInfo = queryRuntime.getFactInfo();
        final int factSetIdx = factInfo.getFactSetIdx( factSetId.intValue() );
        final int[] cubeFactMappings =
            factInfo.getCubeDimTypeIdxs()[factSetIdx];
        // Positions inside a fact's member array. They are used to read changed facts and to
        // exclude dimensions from the per-position member sets.
        final int accountFactIdx = cubeFactMappings[accountCubeIdx];
        final int currencyFactIdx = cubeFactMappings[currencyCubeIdx];
        final int timeFactIdx = cubeFactMappings[timeCubeIdx];
        final int anlyFactIdx = cubeFactMappings[anlyCubeIdx];
        
        // Get the PA frequency MemberID.
        final int freqIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.FREQUENCY );
        DimensionTypeID freqDimTypeId =
            new DimensionTypeID( queryCube.getDimTypeIds()[freqIndex] );
        // The "PA" frequency member, by index and by id. The index goes into cell type lookups;
        // the id goes into the query slicer.
        final int paIdx = queryCube.getMemberIdxByCode( freqIndex, "PA" );
        MemberID paId = new MemberID( queryCube.getMemberId(freqIndex, paIdx) );
        
        // build Dimension ids, hier ids, etc. arrays to use when creating Fact.
        final int factDimCount = queryCube.getDimTypeCount();
        // factCubeMappings is the reverse direction: position i of a fact maps to the cube
        // dimension index it belongs to.
        final int[] factCubeMappings =
            factInfo.getFsDimTypeIdxs()[factSetIdx];
        // Dimension, hierarchy and dimension type ids laid out in fact order. They build one
        // Selector per fact position in the reversal lookup.
        DimensionID[] dimensions = new DimensionID[factDimCount];
        HierarchyID[] hierarchies = new HierarchyID[factDimCount];
        DimensionTypeID[] dimTypeIds = new DimensionTypeID[factDimCount];
        
        for(int i = 0; i<factDimCount; i++){
            int cubeIdx = factCubeMappings[i];
            dimensions[i] =
                new DimensionID( queryCube.getDimensionIds()[cubeIdx] );
            hierarchies[i] =
                new HierarchyID( queryCube.getHierarchyIds()[cubeIdx] );
            dimTypeIds[i] =
                new DimensionTypeID( queryCube.getDimTypeIds()[cubeIdx] );
        }

        // Distinct member vectors of the changed facts that lie on a writable crossing, with
        // non-leaf members stored as negative ids.
        Set<Tuple> factTuples = new HashSet<Tuple>();
        // One member set per fact position. A position stays null when no fact fills it, which is
        // always the case for account, time, analysis and currency.
        @SuppressWarnings("unchecked") // generic array
        Set<MemberID>[] factOrderedMemberSets =
            new Set[queryCube.getDimTypeCount()];

        for( int i=0; i<facts.length; i++ ) {
            assert( facts[i].getMemberIds().length == queryCube.getDimTypeCount() );
            // The ids are copied so that the negation below does not change the caller's FactDTO
            // arrays.
            int[] ids = new int[facts[i].getMemberIds().length];
            System.arraycopy( facts[i].getMemberIds(), 0, ids, 0, ids.length );
            
            // Optimization - only process facts at valid Time/Analysis crossings.
            Tuple timeAnlyTuple = new Tuple( new int[] { ids[timeFactIdx], ids[anlyFactIdx] });
            // Changed facts outside every writable, unlocked Time/Analysis crossing cannot affect
            // a saved driver value, so they are dropped here.
            if( ! timeAnlyTupleSet.contains( timeAnlyTuple ) ) {
                continue;
            }
            
            for( int j=0; j<ids.length; j++ ) {
                int cubeIdx = factCubeMappings[j];
                CompressedIndexTree hierTree = queryCube.getHierarchyTrees()[cubeIdx];
                
                // Non leaf members are transformed to a negative integer.
                if( !hierTree.isLeaf( hierTree.idx( ids[j] )) ) {
                    // Non-leaf members are stored negated. Both the tuple and the member set then
                    // tell a parent apart from a leaf with the same absolute id.
                    ids[j] = -Math.abs(ids[j]);
                }
                
                // Get the set of members for each non-account, non-time,
                // non-analysis, non-currency fact dimension.
                if( (j != accountFactIdx) && (j != timeFactIdx) &&
                     (j != anlyFactIdx) && (j != currencyFactIdx) ) {
                    // The set is created lazily for the first fact that supplies a member at this
                    // position.
                    factOrderedMemberSets[j] = 
                            (factOrderedMemberSets[j] == null) ?
                                    new HashSet<MemberID>() :
                                    factOrderedMemberSets[j];

                    // The stored id may be negative. buildMDXQuery later relies on that when it
                    // flags raw fact ids missing from this set as virtual children.
                    factOrderedMemberSets[j].add( new MemberID( ids[j] ) );
                }
            }
            // Distinct tuples only. Two changed facts with the same member vector count once when
            // formula dependencies are checked.
            factTuples.add( new Tuple( ids ) );
        }
        
        // Every changed fact lay outside the writable crossings, so there is nothing to
        // recalculate.
        if( factTuples.isEmpty() ){
            if( logger.isDebugEnabled() ) {
                logger.debug("generateFormulaFacts (Writeback) - there are no Writeable" +
                        " Unlocked Time / Analysis Crossings on the form that match this" +
                        " Writeback, for VCubeID: " + vCubeId +
                        ", objectId: " + objectId + ".");
            }
            return;
        }
        
        t1 = System.currentTimeMillis();
        // Keeps only driver formulas whose target is on the form and that depend on at least one
        // changed fact. Along the way it collects the per-dimension scope members of
        // cross-dimensional formulas.
        AccountFormulaMembersWithOperandsInfo afms =
                getAccountFormulaMemberIds( queryRuntime, factTuples,
                        writeableTimeMembers, factSetId, freqIndex, paIdx, driverAcctsOnForm,
                        wbSupport, tableId);

        MemberID[] calculatedAccountMembers = afms.getMemberIdsAsArray();
        t2 = System.currentTimeMillis();
        if ( logger.isInfoEnabled() ) {
            logger.info("generateFormulaFacts - driver account retrieval time" +
                    " (ms) " + (t2-t1) );
        }

        // No driver formula depends on the changed facts, so no calculation or reversal is needed.
        if( calculatedAccountMembers.length == 0 ) {
            return;
        }
        
        // Marks the fact positions where the changed facts span more than one member. For example,
        // facts at organizations O1 and O2 with one product mark only organization, giving a count
        // of 1. buildMDXQuery puts those dimensions into a single combined axis instead of
        // crossing them fully.
        int multiMbrsDimCnt = 0;
        boolean[] multiMbrs = new boolean[factOrderedMemberSets.length];
        for (int i=0; i<factOrderedMemberSets.length; i++) {
            if (factOrderedMemberSets[i] != null && factOrderedMemberSets[i].size() > 1) {
                multiMbrs[i] = true;
                multiMbrsDimCnt++;
            }
        }

        try {
            // Super-user mode covers the reversal lookup, the query, the NaN delete and the fact
            // creation below. The finally turns it off on every exit.
            suUtil.setSuper();
            // Filled by buildMDXQuery with the distinct member combinations of the combined axis.
            // The reversal lookup then reads it to keep only facts at those combinations, so the
            // two calls must run in this order.
            Set<Tuple> multiMbrTuples = new HashSet<Tuple>();
            MDXQuery mdxQuery = buildMDXQuery( vCubeId, queryCube, factOrderedMemberSets,
                    accountCubeIdx, afms, timeCubeIdx, writeableTimeMembers,
                    freqDimTypeId, paId, factCubeMappings, facts, multiMbrs, multiMbrsDimCnt,
                    multiMbrTuples, timeAnlyTupleSet, anlyCubeIdx, currencyCubeIdx, orgCubeIdx );
            
            // Reverse the existing driver facts.
            int objectTypeId = getFormulaObjectType();
            
            // Filled by the reversal lookup with stored driver facts whose value is NaN. They are
            // deleted after the query.
            List<FactDTO> nanFacts = new ArrayList<FactDTO>();
            // Negated per-tuple sums of the stored driver facts that lie within the calculated
            // accounts, the writable time and analysis members and the changed facts' members.
            FactDTO[] reversalFactDTOs = reverseExistingCalculatedFacts( queryCube,  
                    queryRuntime.getFormulasInfo(), factOrderedMemberSets, afms,
                    accountFactIdx, writeableTimeMembers, timeFactIdx, currencyFactIdx, 
                    dimensions, hierarchies, 
                    factCubeMappings, paIdx, objectTypeId, objectId, 
                    nanFacts, multiMbrs, multiMbrsDimCnt, multiMbrTuples, timeAnlyTupleSet, timeFactIdx,
                    anlyFactIdx );
            
            // The pending writeback facts go first and the reversals after them, in the target
            // fact set's slot. For example, 3 pending and 2 reversals give an array of 5. This
            // lets the provisional formulas see the values being written now.
            int fsSz = queryCube.getFactSetIds().length;
            FactDTO[][] additionalFacts = new FactDTO[fsSz][];
            if( reversalFactDTOs.length > 0 ) {
                additionalFacts[factSetIdx] = new FactDTO[pendingFactDTOs.length + reversalFactDTOs.length];
                System.arraycopy( pendingFactDTOs, 0, additionalFacts[factSetIdx],
                        0, pendingFactDTOs.length );
                System.arraycopy( reversalFactDTOs, 0, additionalFacts[factSetIdx],
                        pendingFactDTOs.length, reversalFactDTOs.length );
            } else {
                additionalFacts[factSetIdx] = pendingFactDTOs;
            }

            // The options mirror the scope-driven path but always carry additional facts, because
            // pending writeback facts must be visible even when there are no reversals.
            QueryOptions options = new QueryOptions();
            options.setQueryType(QueryOptions.QUERY_TYPE_FINANCE);
            options.setProvisionalFormulasEnabled( true );
            options.setAdditionalFacts( additionalFacts );
            options.setRunOnInternalQP( ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP );

            // The query result will be a list of Fact tuples with non zero values for each Time/Analysis crossing.
            t1 = System.currentTimeMillis();
            // The solution has one value per combination of axis tuples. Cells with no formula
            // come back as zero and are dropped later.
            QueryResult queryResult =
                MDXManager.getInstance().query( mdxQuery, options, true );
            t2 = System.currentTimeMillis();
            if( logger.isInfoEnabled() ) {
                logger.info("generateFormulaFacts - provisional query time (ms) " + (t2-t1) );
            }
            
            if( logger.isDebugEnabled() ) {
                logger.debug("Invoking formula query for vCube: " + vCubeId);
                logger.debug("with additional facts: " + Arrays.asList(additionalFacts[factSetIdx]));
                logger.debug("MDXQuery: " + mdxQuery);
                logger.debug("The result from formula execution" + queryResult.getSolution());
            }
            
            // Dropping these references lets the query objects be garbage collected while the fact
            // lists are merged and written.
            options = null;

            MDVector resultValues = queryResult.getSolution();
           
           // Converts the solution into Fact entities, stamped with the formula object type and
           // the writeback's object id.
           List<Fact> calculatedFacts = getFactsFromSolution(queryRuntime, mdxQuery,
                    resultValues, factSetId.intValue(), objectTypeId, objectId, paIdx);
                   
            mdxQuery = null;
            resultValues = null;
            queryResult = null;
            if( logger.isDebugEnabled() ) {
                logger.debug("calculated facts: " + calculatedFacts );
            }
            
            List<Fact> factsToCreate;
            // A calculated value that exactly cancels the summed reversal at its tuple means the
            // cell did not change, so neither the new fact nor the reversal is written. For
            // example, a reversal of -5 and a calculated 5 drop both; a calculated 7 keeps 7 and
            // keeps -5.
            if (reversalFactDTOs.length > 0 ) {
                // Reversals are summed per member vector, so a calculated fact is matched against
                // the total reversal at its tuple.
                Map<Tuple, Double> reversalValues = tupleMap( reversalFactDTOs );
                reversalFactDTOs = null;
                factsToCreate =
                    new ArrayList<Fact>( calculatedFacts.size() + reversalValues.size() );
                Iterator<Fact> calculatedFactIter = calculatedFacts.iterator();
                
                Fact f;
                while( calculatedFactIter.hasNext() ) {
                    f = calculatedFactIter.next();
                    Tuple t = new Tuple( f.memberIds );
                    Double reversalValue = reversalValues.get(t);

                    if( reversalValue != null && 
                            reversalValue.doubleValue() + f.getValue() == 0 ) {
                        reversalValues.remove( t );
                        f.value = 0.0;
                    } else {
                        factsToCreate.add( f );
                    }
                }

                calculatedFacts = null;
                
                // The reversals that no calculated value cancelled are written as facts of their
                // own, so the old driver values at those tuples net to the new value or to zero.
                List<Fact> reversals =
                    fromTupleMap( reversalValues, factSetId.intValue(), objectTypeId, objectId );
                factsToCreate.addAll( reversals );
            } else {
                factsToCreate = calculatedFacts;
            }

            // Stored NaN driver facts are deleted outright, because adding a reversal cannot
            // cancel a NaN. A delete change event is fired before any create.
            if( nanFacts.size() > 0 ){
                if( logger.isDebugEnabled() ) {
                    logger.debug("removing " + nanFacts.size() + " facts with NaN values");
                }
                Fact[] factsToDelete = 
                    FactDTOMill.getInstance().toEntities(
                            nanFacts.toArray( new FactDTO[nanFacts.size()] ), factSetId);
                t1 = System.currentTimeMillis();
                FactFactory factFactory = FactFactory.getInstance( factSetId );
                factFactory.delete(factSetId, factsToDelete );
                t2 =System.currentTimeMillis();
                if( logger.isInfoEnabled() ) {
                    logger.info("generateFormulaFacts - NaN fact delete time (ms) " + (t2-t1) );
                }
                FactEventManager fem = FactEventManager.getInstance();
                fem.fireChangeEvent(new FactChangeEvent( ODCSChangeEvent.TYPE_DELETE, factSetId));
            }

            if( logger.isDebugEnabled() ) {
                logger.debug("writing reversals and calculated facts: " + factsToCreate );
            }
            
            if( ! factsToCreate.isEmpty() ) {
                // Drop facts at protected crossings.
                t1 = System.currentTimeMillis();
                // The result holds positions in factsToCreate. The list must not be reordered
                // between this call and removeProtectedFacts.
                IndexSet protIdxs = CellProtectionMapUtil.getProtectedFactIdxs(
                        cpManager, queryCube,
                        factsToCreate, factSetId, cubeWB, wbSupport );
                
                factsToCreate = removeProtectedFacts( factsToCreate, protIdxs );
                t2 = System.currentTimeMillis();
                if( logger.isDebugEnabled() ) {
                    logger.debug("generateFormulaFacts - time to apply protection map (ms) " + (t2-t1) );
                }
                // Protection may have removed every fact, in which case nothing is written and no
                // create event is fired.
                if( factsToCreate.size() > 0 ) {
                    long timestamp = Now.getTimestamp().getTime();
                    FactDTOMill.getInstance().updateAuditInfo(
                            factsToCreate.toArray( new Fact[factsToCreate.size()] ),
                            requestingUserID, timestamp, true );
                    t1 = System.currentTimeMillis();
                    createFacts( factSetId, factsToCreate );
                    t2 =System.currentTimeMillis();
                    if( logger.isInfoEnabled() ) {
                        logger.info("generateFormulaFacts - fact creation time (ms) " + (t2-t1) );
                    }
                }
            }
        } finally {
            suUtil.unSetSuper();
        }
    }
    
    /**
     * Walks every cell of the flattened solution. denormalize turns a flat position into one tuple
     * position per axis, and the members of those tuples are placed into a fact-ordered member
     * array. Math.abs undoes the negative form used for non-leaf members. Only cells whose cell
     * type, looked up at the "PA" frequency, is 'D' become facts.
     */
    private List<Fact> getFactsFromSolution(QueryRuntime queryRuntime,
    		MDXQuery query, MDVector solution, int factSetId,
    		int objectType, int objectId, int paIdx) {
    	QueryCube queryCube = queryRuntime.getQueryCube();

        int factSetIdx = queryRuntime.getFactInfo().getFactSetIdx( factSetId );
        int[] cubeFactMappings= 
        		queryRuntime.getFactInfo().getCubeDimTypeIdxs()[factSetIdx];
        
        // Starting list capacity: half the solution size when it has more than three cells, else
        // 1. For example, 10 cells give 5.
        int factsListSz= solution.size() > 3 ? (int)(solution.size()*.5) : 1;
        List<Fact> factsToCreate = new ArrayList<Fact>( factsListSz );
    	for( int ii=0;ii<solution.size();ii++ ) {
    		double factValue = solution.get(ii);
    		// Only create facts for non zero results with valid cell type
    		// & value > materiality threshold          		
            
    		if( isNotZero( factValue ) ) {
    			// Values smaller in magnitude than the materiality threshold are treated as noise
    			// and not stored.
    			if ( Math.abs(factValue) >= ODCSConfig.MATERIALITY_THRESHOLD ) {

    				int[] memberIds = new int[queryCube.getDimTypeCount()];
    				int[] indices = solution.denormalize(ii);
    				for (int j=0; j< indices.length; j++){
    					// Index j of the denormalized position selects the tuple on axis j. A
    					// nested axis fills two fact positions from one tuple.
    					MDXTuple tuple = query.getAxes()[j].getTuples()[indices[j]];
    					MDXMember[] members = tuple.getMembers();

    					for (int k=0; k<members.length; k++) {
    						int dimCubeIdx = queryCube.getDimTypeIdx( members[k].getDimensionTypeId().intValue());
    						int dimFactIdx = cubeFactMappings[dimCubeIdx];
    						memberIds[dimFactIdx] = 
    								Math.abs(members[k].getMemberId().intValue());
    					}
    				}
        
    				// The cell type is read from the absolute member ids with the "PA" frequency
    				// index appended. This keeps results from cells that are not driver cells out
    				// of the store.
    				char cellType = getCellType( memberIds, queryCube,
            			queryRuntime.getFormulasInfo(), 
            			queryRuntime.getFactInfo().getFsDimTypeIdxs()[factSetIdx], paIdx );
            
    				if( 'D' == cellType ) {
    					Fact f = new Fact( factSetId, memberIds, factValue,
    							objectType, objectId );
    					factsToCreate.add( f );
    				}
    			}
    		}
    	}
    	
    	return factsToCreate;
    }
       
    /**
     * Sums fact values per Tuple of member ids. NaN values add nothing, but they still create an
     * entry, so a tuple seen only with NaN maps to 0. For example, [a,b]=3 and [a,b]=-1 give
     * [a,b]=2.
     */
    public static Map<Tuple,Double> tupleMap( FactDTO[] facts ) {
        Map<Tuple, Double> valuesMap = new HashMap<Tuple, Double>();
       
        for( int i=0; i<facts.length; i++ ) {
            int[] memberIds = facts[i].getMemberIds();
            // warning - the tuple depends on the immutability of an int[]
            Tuple t = new Tuple( memberIds );
            Double runningValue = valuesMap.get( t );
            double value = runningValue == null ? 0 : runningValue.doubleValue();
            value =  Double.isNaN( facts[i].getValue() ) ? value : value + facts[i].getValue();
            valuesMap.put( t, new Double( value ) );
        }
        return valuesMap;
    }
    
    /**
     * List form of the same summation, with the same NaN rule: a NaN value leaves the running
     * total unchanged.
     */
    public static Map<Tuple, Double> tupleMap( List<FactDTO> facts ) {
        Map<Tuple, Double> valuesMap = new HashMap<Tuple, Double>();
        for( FactDTO fact : facts ) {
            int[] memberIds = fact.getMemberIds();
            Tuple t = new Tuple( memberIds );
            Double runningValue = valuesMap.get( t) ;
            double value = runningValue == null ? 0 : runningValue.doubleValue();
            double factValue = fact.getValue();
            value =  Double.isNaN( factValue ) ? value : value + factValue;
            valuesMap.put( t, new Double( value ) );
        }
        return valuesMap;
    }
    
    /**
     * Turns summed tuple values back into Fact entities with the given fact set, object type and
     * object id. Each Fact reuses the tuple's member array.
     */
    private List<Fact> fromTupleMap( Map<Tuple, Double> tupleToValue, int factSetId, int objectTypeId, int objectId) {
        List<Fact> facts = new ArrayList<Fact>( tupleToValue.size() );
        Iterator<Map.Entry<Tuple, Double>> iter = tupleToValue.entrySet().iterator();
        while( iter.hasNext() ) {
            Map.Entry<Tuple, Double> entry = iter.next();
            Tuple tuple = entry.getKey();
            Double value = entry.getValue();
            facts.add( new Fact( factSetId, tuple.getMemberIds(), value.doubleValue(), objectTypeId, objectId ) );
        }
        
        return facts;
    }
    
    /**
     * Accepts organization members that may be virtual children and passes their absolute ids to
     * the array overload. The result follows the set's iteration order, so a caller that pairs it
     * with toArray on the same unchanged set gets matching positions.
     */
    private MemberID[] getFunctionalCurrencies( QueryCube queryCube, 
            int orgIndex, Set<MemberID> orgMembers ) {
    	// to get absolute orgMembers first and then call already existing
    	//getFunctionalCurrencies
    	int orgMbrCnt = 0;
    	MemberID absOrgMbrId[] = new MemberID[orgMembers.size()];
    	for (MemberID mbrId: orgMembers) {
    		if (mbrId.isVC()) {
    			absOrgMbrId[orgMbrCnt++]= new MemberID(Math.abs(mbrId.getId()));
    		}
    		else {
    			absOrgMbrId[orgMbrCnt++] = mbrId;
    		}
    	}
    
   return getFunctionalCurrencies(queryCube, orgIndex, absOrgMbrId);
    
    
    }
    /**
     * Returns one currency per organization, in input order, read from the FunctionalCurrency
     * property. The property value may be a String, an Integer or a MemberID. A missing property
     * or any other value type throws ODCSRuntimeException. A currency that is not in the cube's
     * currency tree is logged and replaced by the currency hierarchy's default member.
     */
    private MemberID[] getFunctionalCurrencies( QueryCube queryCube, 
                                                int orgIndex,
                                                MemberID[] orgMembers ) {
        MemberID[] fcs = new MemberID[ orgMembers.length ];
        MemberPropertyValueFactory.MPVs mpvs = queryCube.getMPVs( orgIndex );
        PropertyID propId = PropertyUtil.getFunctionalCurrencyId();
        int currIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.CURRENCY );
        CompressedIndexTree currTree = queryCube.getHierarchyTrees()[currIndex];
        MemberID dfltFcId = null;
        
        for( int i=0; i<orgMembers.length; i++ ) {
            MemberPropertyValue mpv
                = mpvs.find( orgMembers[i], propId.intValue(), null );
            if( mpv == null ) {
                throw new ODCSRuntimeException( "Org " + orgMembers[i] + " does not have" +
                    " FunctionalCurrency property" );
            }
            Object val = mpv.getValue();
            MemberID fc;
            if( val instanceof String ) {
                // A String value must parse as an int; otherwise NumberFormatException propagates.
                int fcInt = Integer.parseInt( (String)val );
                fc = new MemberID( fcInt );
            } else if( val instanceof Integer ) {
                fc = new MemberID( ((Integer)val).intValue() );
            } else if( val instanceof MemberID ) {
                fc = (MemberID)val;
            } else {
                throw new ODCSRuntimeException( "Unexpected FunctionalCurrency property" +
                    " value " + val + " of type " + val.getClass().getName() + 
                    " for member " + orgMembers[i] );
            }
            // A negative index from the currency tree means the currency is not in this cube's
            // currency hierarchy.
            if( currTree.idx( fc.getId() ) < 0 ) {
                // Functional currency does not exist in the Currency hier tree
                logger.error( "Org member " + orgMembers[i] + " has invalid functional currency " + fc );
                // The default currency is looked up at most once per call and reused for every
                // later organization with a bad currency.
                if( dfltFcId == null ) {
                    DimensionID dimId = 
                        new DimensionID( queryCube.getDimensionIds()[currIndex] );
                    HierarchyID hierId =
                        new HierarchyID( queryCube.getHierarchyIds()[currIndex] );
                    Timestamp asof = queryCube.getAsOf(currIndex);
                    int dfltMbrInt = HierarchyDefaultMemberFactory.getInstance()
                        .getDefaultMember( dimId, hierId, asof );
                    dfltFcId = new MemberID( dfltMbrInt );
                }
                fc = dfltFcId;
            }
            fcs[i] = fc;
        }
        return fcs;
    }
    
    /**
     * Builds the scope-driven query. When currency is not in scope, the first axis pairs each
     * organization with its functional currency. Next comes a nested Time/Analysis axis, then the
     * account axis, then one axis per remaining dimension type. Each axis records its tuple count
     * under a dimension type id, with the nested axes counted under organization and time. The
     * wrapper returns the query, the product of all tuple counts, and that count map.
     */
    private MDXQueryWrapper buildScopedMDXQuery( final VCubeID vCubeId,
            final QueryCube queryCube, final Map<DimensionTypeID, MemberID[]> lhsScope,
            final int accountIndex, final MemberID[] calculatedAccountMembers,
            final MDXTuple[] timeAnalysisTuples ) {
        
        final int timeIndex = // TODO: confirm timeIndex has one only one dimtype. 
            queryCube.getDimTypeIdxForRole( DimensionTypeRole.TIME );
        final int analysisIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ANALYSIS );
        
        DimensionTypeID timeDimTypeId =             
            new DimensionTypeID( queryCube.getDimTypeIds()[timeIndex] );
        DimensionTypeID anlyDimTypeId =             
            new DimensionTypeID( queryCube.getDimTypeIds()[analysisIndex] );
        
        // TODO: Assumes only one dimtype in this role 
        // If org or currency missing scope, then add on organized by functional currency axes            
        final int orgIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.INT_ORG );
        final int currIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.CURRENCY );
        final DimensionTypeID currDimTypeId =             
            new DimensionTypeID( queryCube.getDimTypeIds()[currIndex] );
        final boolean scopeContainsCurr = lhsScope.containsKey( currDimTypeId );
        boolean handledOrgCurr = false;
        // Time and analysis share one axis, so one axis is always saved. Organization and currency
        // share another when currency is absent. With 8 dimension types and no currency in scope,
        // this gives 6 axes.
        final int excludedAxisCount = scopeContainsCurr ? 1 : 2;
        final MDXCube mdxCube = new MDXCube(vCubeId);
        
        final MDXAxis[] axes = new MDXAxis[queryCube.getDimTypeCount()-excludedAxisCount];
        final MDXSlicer slicer = new MDXSlicer();

        final Map<DimensionTypeID, Integer> dimTypeToMbrCntMap =
                new HashMap<DimensionTypeID, Integer>(axes.length);

        int axisIndex = 0;
        // With currency absent, the scope must hold an organization entry; the functional
        // currencies supply the currency members instead.
        if( ! scopeContainsCurr ) {
            DimensionTypeID orgDimTypeId = new DimensionTypeID( 
                    queryCube.getDimTypeIds()[orgIndex] );
            MemberID[] orgMemberIds = lhsScope.get( orgDimTypeId );
            CompressedIndexTree orgTree = queryCube.getHierarchyTrees()[orgIndex];
            // Build the nested organization / functional currency axis.
                     
            int[] orgMemberInts = new int[orgMemberIds.length];
            // Absolute ids are used because property values are read per organization, before the
            // non-leaf negation is applied below.
            for (int orgIdx = 0; orgIdx < orgMemberIds.length; orgIdx++ ) {
            	orgMemberInts[orgIdx] = Math.abs(orgMemberIds[orgIdx].getId());
            }
            MemberID[] orgMembers = MemberID.toMemberIdArray(orgMemberInts);
            MemberID[] functionalCurrencies = getFunctionalCurrencies( queryCube, orgIndex, orgMembers);
            for (int i = 0; i < orgMemberInts.length; i++ ) {
            	if( ! orgTree.isLeaf( orgTree.idx( orgMemberInts[i] ) ) ) {
            		// Non leaf members are transformed to a negative integer.
            		orgMemberInts[i] = -Math.abs( orgMemberInts[i] ) ;
            	}
            }
            // The negated organization ids keep the same positions as the currency array, so the
            // nested tuples pair correctly.
            orgMembers = MemberID.toMemberIdArray( orgMemberInts );
            MDXAxis orgCurrAxis = buildNestedAxis(
                    axisIndex, orgDimTypeId, orgMembers,
                    currDimTypeId, functionalCurrencies );
            axes[axisIndex] = orgCurrAxis;
            axisIndex++;
            handledOrgCurr = true;
            dimTypeToMbrCntMap.put( orgDimTypeId,
                new Integer(orgCurrAxis.getTuples().length) );
        }

        
            // Parallel arrays, one slot per crossing. validateTuples has made sure each tuple
            // carries exactly one time member and one analysis member.
            MemberID[] timeMbrs = new MemberID[timeAnalysisTuples.length];
            MemberID[] anlyMbrs = new MemberID[timeAnalysisTuples.length];
            for( int i=0; i<timeAnalysisTuples.length; i++ ) {
                for( MDXMember mdxMbr : timeAnalysisTuples[i].getMembers() ) {
                    if( mdxMbr.getDimensionTypeId().equals( timeDimTypeId ) ) {
                        timeMbrs[i] = mdxMbr.getMemberId();
                    }
                    if( mdxMbr.getDimensionTypeId().equals( anlyDimTypeId ) ) {
                        anlyMbrs[i] = mdxMbr.getMemberId();
                    }
                }
            }
            MDXAxis timeAnlyAxis = buildNestedAxis(
                axisIndex, timeDimTypeId, timeMbrs, anlyDimTypeId, anlyMbrs );
            axes[axisIndex] = timeAnlyAxis;
            axisIndex++;
            dimTypeToMbrCntMap.put( timeDimTypeId,
            		new Integer(timeAnlyAxis.getTuples().length) );
        
        
        DimensionTypeID acctDimTypeId = new DimensionTypeID( 
                queryCube.getDimTypeIds()[accountIndex] );
        // Account members are used as given, without the non-leaf negation applied to the other
        // axes.
        MDXAxis acctAxis = buildAxis( axisIndex, acctDimTypeId, 
                calculatedAccountMembers );

        axes[axisIndex] = acctAxis;
        axisIndex++;
        dimTypeToMbrCntMap.put( acctDimTypeId,
        		new Integer(acctAxis.getTuples().length) );
        
        int dimTypeCount = queryCube.getDimTypeCount();
        for( int i=0; i<dimTypeCount; i++ ) {
            // Dimension types already placed on a nested or account axis are skipped. Every other
            // dimension type must have an entry in lhsScope.
            if( (handledOrgCurr && ((i == orgIndex) || (i == currIndex ))) ||
                i == accountIndex || i == timeIndex || i == analysisIndex ) {
                continue;
            }
            CompressedIndexTree hierTree = queryCube.getHierarchyTrees()[i];
            DimensionTypeID dimTypeId = new DimensionTypeID(
                    queryCube.getDimTypeIds()[i] );
            MemberID[] memberIds = lhsScope.get( dimTypeId );
            int[] memberInts = MemberID.toIntArray( memberIds );
            for(int j=0; j<memberInts.length; j++ ) {
                if( ! hierTree.isLeaf( hierTree.idx( memberInts[j] ) ) ) {
                    // Non leaf members are transformed to a negative integer.
                    memberInts[j] = -Math.abs( memberInts[j] );
                }
            }
            memberIds = MemberID.toMemberIdArray( memberInts );
            // Axis ordinals follow creation order, so axisIndex is both the array slot and the MDX
            // axis number.
            axes[axisIndex] = buildAxis( axisIndex, dimTypeId, memberIds );
            dimTypeToMbrCntMap.put( dimTypeId,
            		new Integer(axes[axisIndex].getTuples().length) );
            axisIndex++;
        }

        // Slice on Frequency = PA
        final int freqIndex = queryCube.getDimTypeIdxForRole( DimensionTypeRole.FREQUENCY );
        DimensionTypeID freqDimTypeId =
            new DimensionTypeID( queryCube.getDimTypeIds()[freqIndex] );
        // The query is sliced on the "PA" frequency member; frequency never appears as an axis.
        final int paIdx = queryCube.getMemberIdxByCode( freqIndex, "PA" );
        MemberID paId = new MemberID( queryCube.getMemberId(freqIndex, paIdx) );
        MDXTuple slicerTuple =
            new MDXTuple( new MDXMember[] { new MDXMember( freqDimTypeId, paId ) } );
        slicer.setTuple(slicerTuple);
        
        MDXQuery query = new MDXQuery( mdxCube, axes, slicer );
        // The size is the product of tuple counts. For example, axes of 4, 12, 3 and 2 tuples give
        // 288 cells. It is used only to decide whether the query should be split.
        long qSize = 1;
        for( int i=0; i<axes.length; i++ ) {
            qSize *= axes[i].getTuples().length;
        }
        if( logger.isInfoEnabled() ) {
            logger.info("Built MDXQuery (size=" + qSize + "): " + query);
        }

        return new MDXQueryWrapper( query, qSize, dimTypeToMbrCntMap);
    }
    
    /**
     * Builds one two-member tuple per index i, pairing memberIds1[i] with memberIds2[i]. The
     * second array must be at least as long as the first.
     */
    private MDXAxis buildNestedAxis( int ordinal, DimensionTypeID dimTypeId1, 
                                     MemberID[] memberIds1, 
                                     DimensionTypeID dimTypeId2,
                                     MemberID[] memberIds2) {
        MDXTuple[] tuples = new MDXTuple[memberIds1.length];
        for( int i=0; i<memberIds1.length; i++ ) {
            tuples[i] = new MDXTuple( 
                    new MDXMember[] { new MDXMember( dimTypeId1, memberIds1[i] ),
                            new MDXMember( dimTypeId2, memberIds2[i] ) } );
        }
        MDXAxis axis = new MDXAxis( ordinal, tuples );
        return axis;
    }

    /**
     * Builds one single-member tuple per member, in array order.
     */
    private MDXAxis buildAxis( int ordinal, DimensionTypeID dimTypeId, 
            MemberID[] memberIds ) {
        MDXTuple[] tuples = new MDXTuple[memberIds.length];
        for( int i=0; i<memberIds.length; i++ ) {
            tuples[i] = new MDXTuple( 
                    new MDXMember[] { new MDXMember( dimTypeId, memberIds[i] ) } );
        }
        MDXAxis axis = new MDXAxis( ordinal, tuples );
        return axis;
    }
    
    /**
     * Builds the writeback query. Axis 0 holds the driver accounts, axis 1 the writable
     * Time/Analysis crossings, then one axis per single-member dimension type, with organization
     * paired with its functional currency. A final combined axis lists the actual member
     * combinations of the multi-member dimensions. Currency never gets an axis of its own. The
     * query is sliced on frequency.
     */
    private MDXQuery buildMDXQuery( VCubeID vCubeId,
                                    QueryCube queryCube,
                                    Set<MemberID>[] factMemberIds,
                                    int accountIndex,
                                    AccountFormulaMembersWithOperandsInfo afms,
                                    int timeIndex,
                                    MemberID[] writeableTimeMemberIds,
                                    DimensionTypeID freqDimTypeId,
                                    MemberID freqId,
                                    int[] factToCubeMappings, 
                                    FactDTO[] facts,
                                    boolean[] multiMbrs,
                                    int multiMbrsDimCnt,
                                    Set<Tuple> multiMbrTuples,
                                    Set<Tuple> timeAnlyTupleSet,
                                    int anlyIndex,
                                    int currencyIndex,
                                    int orgIndex) {

        MemberID[] calculatedAccountMembers = afms.getMemberIdsAsArray();
        Map<Integer, Set<Integer>> xDimsScopesMap = afms.getXDimsScopesMap();
        boolean isCrossDimensionalFormula = afms.hasCrossDimensionFormulas();
        
        DimensionTypeID orgDimTypeId = new DimensionTypeID (queryCube.getDimTypeIds()[orgIndex]);
        DimensionTypeID crnyDimTypeId = new DimensionTypeID (queryCube.getDimTypeIds()[currencyIndex]);
        MDXCube mdxCube = new MDXCube( vCubeId );
        // Set up axes.  Axis 0 is account, 1 is time/analysis, then the remaining dimensions.
        int dimTypeCnt = 0;
        // For example, with 7 dimension types and no multi-member dimensions: account,
        // Time/Analysis and 3 remaining axes give 5. With 2 multi-member dimensions: account,
        // Time/Analysis, 1 single dimension and the combined axis give 4.
        if (multiMbrsDimCnt == 0)
        	dimTypeCnt = queryCube.getDimTypeCount() - 1 - 1;
        else
        	dimTypeCnt = queryCube.getDimTypeCount()-multiMbrsDimCnt+1 - 1 - 1;
        MDXAxis[] axes = new MDXAxis[dimTypeCnt];
        MDXSlicer  slicer = new MDXSlicer();

        int axisIdx = 0;
        // Build Account Axis.
        DimensionTypeID accountDimTypeId =
            new DimensionTypeID ( queryCube.getDimTypeIds()[accountIndex] );
        axes[axisIdx] =
            buildAxis( axisIdx, accountDimTypeId, calculatedAccountMembers );
        axisIdx++;

        // Build Time/Analysis Axis
        
        DimensionTypeID timeDimTypeId =
                new DimensionTypeID( queryCube.getDimTypeIds()[timeIndex] );
        DimensionTypeID anlyDimTypeId =
                new DimensionTypeID( queryCube.getDimTypeIds()[anlyIndex] );
        // Tuples come from a hash set, so the order on the axis is not fixed. getFactsFromSolution
        // reads members back from the query itself, so the order does not matter.
        Set<MDXTuple> mdxTimeAnlyTuples = new HashSet<MDXTuple>();
        
        for( Tuple timeAnlyTuple : timeAnlyTupleSet ) {
            int[] mbrs = timeAnlyTuple.getMemberIds();
            MDXMember[] mdxMbrs = new MDXMember[] {
                    new MDXMember( timeDimTypeId, new MemberID( mbrs[0] ) ),
                    new MDXMember( anlyDimTypeId, new MemberID( mbrs[1] ) ) };
            MDXTuple mdxTuple = new MDXTuple( mdxMbrs );
            mdxTimeAnlyTuples.add(mdxTuple);
        }
        axes[axisIdx] = new MDXAxis( axisIdx,
                mdxTimeAnlyTuples.toArray( new MDXTuple[mdxTimeAnlyTuples.size()] ) );
        axisIdx++;
        
        // Build remaining axes
        for( int i=0; i<factMemberIds.length; i++ ) {
            int cubeIdx = factToCubeMappings[i];
            // Only single-member dimension types that are not account, time, analysis or currency
            // get their own axis here.
            if ((!multiMbrs[i]) && (cubeIdx !=  accountIndex) && (cubeIdx != timeIndex) && 
            		(cubeIdx != anlyIndex) && (cubeIdx !=currencyIndex)) {
            	
            	// The set is copied so that the union below cannot change the fact member sets,
            	// which the reversal lookup reads afterwards.
            	Set<MemberID> newMemberIds = new HashSet<MemberID>(factMemberIds[i]);
                if (isCrossDimensionalFormula) {
                	// For a cross-dimensional formula the axis also covers the formula's scoped or
                	// on-form members, so the cells it writes to are computed too.
                	newMemberIds = getFactAndScopesUnion(queryCube, afms, newMemberIds, cubeIdx);
                }

            	// Organization is nested with its functional currencies, which is why currency is
            	// skipped as a separate axis.
            	if (cubeIdx == orgIndex) {
            		MemberID[] funcCrncyMbrIds =
            				getFunctionalCurrencies( queryCube,
                            orgIndex, newMemberIds );
            		MemberID[] orgMbrIds = newMemberIds.toArray(new MemberID[newMemberIds.size()]);
            		axes[axisIdx] = buildNestedAxis(
            				axisIdx, orgDimTypeId, orgMbrIds, crnyDimTypeId, funcCrncyMbrIds );
            	}
            	else
            	{
                 axes[axisIdx] = buildAxis(
                    axisIdx, new DimensionTypeID( 
                    queryCube.getDimTypeIds()[cubeIdx]),
                    newMemberIds.toArray( new MemberID[newMemberIds.size()] ) );
            	}
                axisIdx++;
            }
        }

        // One tuple per distinct combination of multi-member dimension members found in the
        // changed facts, so unrelated combinations are not computed. The absolute ids form the
        // dedup key kept in multiMbrTuples.
        if (multiMbrsDimCnt > 0) {
            // The set is expected to be filled by this call alone.
            assert(multiMbrTuples.isEmpty());
            boolean hasOrgMbrs = false;
        	Set<MDXTuple> mdxTuples = new HashSet<MDXTuple>();
            for (int index = 0; index < facts.length; index++) {
        		FactDTO fact = facts[index];
            	MemberID[] mbrIds = fact.getMemberIDs();
            	int[] mbrTuple = new int[multiMbrsDimCnt];
                MDXMember[] mdxMbrs = new MDXMember[multiMbrsDimCnt];
            	int dimCnt = 0;  
            	HashMap<Integer, Integer> dimCntMap = new HashMap<Integer, Integer>();
            	for (int i = 0; i < mbrIds.length; i++) {
                	if (multiMbrs[i]) {
                    	int cubeIdx = factToCubeMappings[i];
                    	// Records where each crossed dimension sits within the combined tuple, so
                    	// that addFormAndScopesIntersection can swap in scope members at that
                    	// slot.
                    	if (isCrossDimensionalFormula && xDimsScopesMap.containsKey(new Integer( cubeIdx) )) {
                    		dimCntMap.put(new Integer( cubeIdx), new Integer( dimCnt ));
                    	}                    	
                    	MemberID mbrId  = new MemberID(mbrIds[i].intValue());
                    	// The fact member sets hold non-leaf members in negative form, so a raw
                    	// fact id that is missing from the set is flagged as a virtual child.
                    	if (!factMemberIds[i].contains(mbrIds[i])) {
                    		mbrId.setIsVirtualChild(true);
                    	}
                    	mbrTuple[dimCnt] = Math.abs(mbrId.getId());
                    	mdxMbrs[dimCnt] = new MDXMember( new DimensionTypeID(queryCube.getDimTypeIds()[cubeIdx]), 
                    			mbrId );
                    	dimCnt++;
                    	if (cubeIdx == orgIndex) {
                    		hasOrgMbrs = true;
                    	}
                	}
                }
            	// Only the first fact with a given combination adds a tuple; the scope-member
            	// variants are generated only for that first one.
            	if (multiMbrTuples.add(new Tuple(mbrTuple))) {
		            MDXTuple mdxTuple = new MDXTuple( mdxMbrs );
		            mdxTuples.add(mdxTuple);
		            if( isCrossDimensionalFormula && dimCntMap.size() > 0 ) {
		            	addFormAndScopesIntersection(queryCube, afms, dimCntMap, mdxMbrs, mdxTuples, mbrTuple, multiMbrTuples);
		            }
            	}
            }
            MDXTuple[] mdxTupleArray = mdxTuples.toArray(new MDXTuple[mdxTuples.size()]);
            // When organization is one of the multi-member dimensions, every combined tuple is
            // extended with the functional currency of its organization.
            if (hasOrgMbrs) {
            	// Get Absolute Orgs
            	MemberID[] absOrgMbrIds = new MemberID [mdxTupleArray.length];
            	for (int i = 0; i < mdxTupleArray.length; i++) {
            		MDXMember[] mdxMbrs = mdxTupleArray[i].getMembers();
            		for (MDXMember mdxMbr : mdxMbrs) {
            			if (mdxMbr.getDimensionTypeId().equals(orgDimTypeId)) {
            				absOrgMbrIds[i] = new MemberID( mdxMbr.getMemberId().getId(), false );
            			}
            		}
               	}
            	// One currency per combined tuple, in tuple order. Each tuple is assumed to
            	// contain an organization member.
            	MemberID[] funcCrncyMbrIds =
        				getFunctionalCurrencies( queryCube,
                        orgIndex, absOrgMbrIds );
        		
            	MDXTuple[] newMdxTupleArray = new MDXTuple[mdxTupleArray.length];
            	for (int i = 0; i < mdxTupleArray.length; i++) {
            		MDXMember[] oldMdxMbrs = mdxTupleArray[i].getMembers();
                    MDXMember[] newMdxMbrs = new MDXMember[oldMdxMbrs.length + 1];
                    for (int j = 0; j < oldMdxMbrs.length; j++) {
                    	newMdxMbrs[j] = oldMdxMbrs[j];
            		}
                    // The currency member goes in the last slot, after the multi-dimension
                    // members.
                    newMdxMbrs[newMdxMbrs.length - 1] = new MDXMember(crnyDimTypeId, funcCrncyMbrIds[i]);
            		newMdxTupleArray[i] = new MDXTuple(newMdxMbrs);
            	}
            	mdxTupleArray = newMdxTupleArray;
            }
            axes[axisIdx] = new MDXAxis( axisIdx, mdxTupleArray );
            axisIdx++;
        }
        
        // Slice on Frequency = PA
        MDXMember[] slicerMembers = new MDXMember[1];
        slicerMembers[0] = new MDXMember( freqDimTypeId, freqId );
        MDXTuple slicerTuple = new MDXTuple( slicerMembers );
        slicer.setTuple(slicerTuple);
        
        // Now create the MDXQuery and return it.
        
        MDXQuery query = new MDXQuery(mdxCube, axes, slicer);
        if( logger.isInfoEnabled() ) {
            logger.info("Built MDXQuery: " + query);
        }
        return query;
    }
    
    
  /**
   * Returns the union of the fact members and the formula's scoped or on-form members for this
   * cube dimension. When no scope members are found, the fact member set itself is returned;
   * otherwise a new set is returned and the input is not changed.
   */
  private Set<MemberID> getFactAndScopesUnion( QueryCube queryCube, 
                                               AccountFormulaMembersWithOperandsInfo afms, 
                                               Set<MemberID> currentFactMemberIds,
                                               int cubeIdx ) {
        Set<MemberID> scopesOrWholeFormMembersSet = getScopeOrwholeFormMembers( queryCube, afms, cubeIdx );
        if (scopesOrWholeFormMembersSet == null || scopesOrWholeFormMembersSet.size() == 0) {
            return currentFactMemberIds;
        }
        
        Iterator<MemberID> iter = currentFactMemberIds.iterator();
        while (iter.hasNext() ) {
          MemberID memberID = iter.next();
          if (scopesOrWholeFormMembersSet.contains(memberID)) {
            continue;
          }
          scopesOrWholeFormMembersSet.add(memberID);
        }
        return scopesOrWholeFormMembersSet;
      }    

  /**
   * For each crossed dimension, copies the base tuple once per scope member and swaps that member
   * in at the dimension's slot. For example, base (O1,P1) with scope {P2,P3} at slot 1 adds
   * (O1,P2) and (O1,P3). Each dimension is varied on its own, not crossed with the others. Only
   * combinations not yet in multiMbrTuples are added.
   */
  private void addFormAndScopesIntersection( QueryCube queryCube, 
                                             AccountFormulaMembersWithOperandsInfo afms, 
                                             HashMap<Integer, Integer> dimCntMap,
                                             MDXMember[] baseMdxMbrs,
                                             Set<MDXTuple> mdxTuples,                                            
                                             int[] baseMbrTuble,
                                             Set<Tuple> multiMbrTuples) {
       
     Iterator<Map.Entry<Integer, Integer>> iter = dimCntMap.entrySet().iterator();   
     while (iter.hasNext()) {
       Map.Entry<Integer, Integer> e = iter.next();
       int cubeIdx = e.getKey().intValue();
       int dimCnt = e.getValue();
       Set<MemberID> scopesOrWholeFormMembersSet = getScopeOrwholeFormMembers( queryCube, afms, cubeIdx );
       if (scopesOrWholeFormMembersSet == null || scopesOrWholeFormMembersSet.size() == 0) {
         continue;
       }
       // process each additional scope member
       MDXMember[] tempMdxMbrs = new MDXMember[baseMdxMbrs.length];
       // The base arrays are copied so that the caller's tuple, already added to mdxTuples, is
       // left unchanged.
       System.arraycopy(baseMdxMbrs, 0, tempMdxMbrs, 0, baseMdxMbrs.length);
       int[] tempMbrTuple = new int[baseMbrTuble.length];
       System.arraycopy(baseMbrTuble, 0, tempMbrTuple, 0, baseMbrTuble.length);
      
       Iterator<MemberID> iterScope = scopesOrWholeFormMembersSet.iterator();
       while (iterScope.hasNext()) {
         MDXMember[] temp2MdxMbrs = new MDXMember[tempMdxMbrs.length];
         System.arraycopy(tempMdxMbrs, 0, temp2MdxMbrs, 0, tempMdxMbrs.length);
         int[] temp2MbrTuple = new int[tempMbrTuple.length];
         System.arraycopy(tempMbrTuple, 0, temp2MbrTuple, 0, tempMbrTuple.length);
         MemberID mbrId = iterScope.next();
         temp2MbrTuple[dimCnt] = Math.abs(mbrId.getId());
         temp2MdxMbrs[dimCnt] = new MDXMember( new DimensionTypeID(queryCube.getDimTypeIds()[cubeIdx]), mbrId );
         if (multiMbrTuples.add(new Tuple(temp2MbrTuple))) {
           MDXTuple mdxTuple = new MDXTuple(temp2MdxMbrs);
           mdxTuples.add(mdxTuple);
         }
       }
     }
   }

    
    // return array of FactDTOs with reversal values of
    // existing calculated facts.
    private FactDTO[] reverseExistingCalculatedFacts(
            VCubeID vCubeId,
            MemberID[] calculatedAccountMembers,
            int accountIndex,
            QueryRuntime runtime,
            QueryCube queryCube,
            Map<DimensionTypeID, MemberID[]> lhsScope,
            int objectType,
            int objectId,
            int freqMbrIdx,
            FactSetID factSetId,
            Set<Tuple> timeAnlyTupleSet) {
    
        // end up with lhsScope + calcAcctMbrs
        Selector[] selectors = new Selector[lhsScope.size() + 1];
        // Builds one Selector per scope entry plus one for the calculated accounts, with non-leaf
        // members negated as elsewhere. The selectors fetch every stored fact in scope; cell type
        // filtering happens afterwards.
        Iterator<Map.Entry<DimensionTypeID, MemberID[]>> scopeIter = 
        lhsScope.entrySet().iterator();
        int selIndex = 0;
        while( scopeIter.hasNext() ) {
            Map.Entry<DimensionTypeID, MemberID[]> entry = scopeIter.next();
            DimensionTypeID dimTypeId = entry.getKey();
            MemberID[] members = entry.getValue();
            int cubeIdx = queryCube.getDimTypeIdx( dimTypeId.intValue() );
            CompressedIndexTree hierTree = queryCube.getHierarchyTrees()[cubeIdx];
            
            int[] memberInts = MemberID.toIntArray( members );
            for(int j=0; j<memberInts.length; j++ ) {
                // Non-leaf members are passed in negative form, matching the encoding used for the
                // MDX axes.
                if( ! hierTree.isLeaf( hierTree.idx( memberInts[j] ) ) ) {
                    memberInts[j] = -Math.abs( memberInts[j] );
                }
            }
            members = MemberID.toMemberIdArray( memberInts );
            
            DimensionID dimId =
                new DimensionID( queryCube.getDimensionIds()[cubeIdx] );
            HierarchyID hierId =
                new HierarchyID( queryCube.getHierarchyIds()[cubeIdx] );
            selectors[selIndex] = new Selector( dimId, hierId, members );
            selIndex++;
        }
        
        // The last slot holds the account selector, because the account entry was removed from
        // lhsScope before this call.
        selectors[selIndex] = new Selector(
                new DimensionID( queryCube.getDimensionIds()[accountIndex] ), 
                new HierarchyID( queryCube.getHierarchyIds()[accountIndex] ),
                calculatedAccountMembers );
        
        // Get all the currently existing calculated (isDriver==true) facts.
        FactDTO[] facts = findExistingCalculatedFacts( vCubeId, selectors );
 
    	// Optimization: Remove non Time/Analysis crossing facts from the previously
    	//     stored driver facts.  There is no reason to reverse driver
    	//     facts that are outside of the scope of the current calculation.
        int fsIdx = runtime.getFactInfo().getFactSetIdx( factSetId.getId() );
        // Fact positions of time and analysis, used to test each stored fact against the crossing
        // set.
        int[] cubeFactMappings =
            runtime.getFactInfo().getCubeDimTypeIdxs()[fsIdx];
        int timeFactIdx = cubeFactMappings[queryCube.getDimTypeIdxForRole( DimensionTypeRole.TIME )];
        int anlyFactIdx = cubeFactMappings[queryCube.getDimTypeIdxForRole( DimensionTypeRole.ANALYSIS )];

        // Sum the facts by Tuple for facts at the Time/Analysis crossings.
        Map<Tuple, Double> tupleValues = new HashMap<Tuple, Double>();
        int[] mbrIds;
        for( int i=0; i<facts.length; i++ ) {
            mbrIds = facts[i].getMemberIds();
            // This Tuple does not support VC's... but that is OK.
            // Only time Analysis crossings are matched here, both in the
            // facts and in the set.
            Tuple timeAnlyTuple = new Tuple( new int[] { mbrIds[timeFactIdx], mbrIds[anlyFactIdx] } );
            // Facts outside the crossings are not reversed. The rest are summed per member vector,
            // with NaN values adding nothing.
            if( timeAnlyTupleSet.contains( timeAnlyTuple ) ) {
                Tuple t = new Tuple( mbrIds );

                Double tupleVal = tupleValues.get( t );
                double value = ( tupleVal == null ? 0 : tupleVal.doubleValue() );
                value = Double.isNaN( facts[i].getValue() ) ? value : value + facts[i].getValue();
                tupleValues.put( t, new Double( value ) );
            }
        }
        
        // Remove zero-valued and non driver facts.
        CubeFormulasInfo info = runtime.getFormulasInfo();
        int[] factToCubeMappings =
            runtime.getFactInfo().getFsDimTypeIdxs()[fsIdx];
        Iterator<Map.Entry<Tuple, Double>> mapIter = tupleValues.entrySet().iterator();
        while( mapIter.hasNext() ) {
            Map.Entry<Tuple, Double> e = mapIter.next();
            Tuple t =  e.getKey();
            Double value = e.getValue();
            // A zero total means the stored values already cancel, so no reversal is needed.
            if( value.doubleValue() == 0.0 ) {
                mapIter.remove();
                continue;
            }
                
            char cellType =
                getCellType( t.getMemberIds(), queryCube, info, factToCubeMappings, freqMbrIdx );
            // Only cells of type 'D' at the "PA" frequency are reversed, so facts entered directly
            // at non-formula cells stay as they are.
            if( 'D' != cellType ) {
                mapIter.remove();
            }
        }
        
        // Transform back to a FactDTO Array.
        facts = new FactDTO[tupleValues.size()];
        mapIter = tupleValues.entrySet().iterator();
        int i=0;
        while( mapIter.hasNext() ) {
            Map.Entry<Tuple, Double> e = mapIter.next();
            Tuple t = e.getKey();
            Double d = e.getValue();
            // The reversal is the negated total. For example, stored values 4 and 6 at one tuple
            // give a reversal of -10.
            facts[i] = new FactDTO( t.getMemberIds(), -d.doubleValue() );
            facts[i].setObjectTypeID(objectType);
            facts[i].setObjectID(objectId);
            i++;
        }
        
        if ( logger.isDebugEnabled() ) {
            logger.debug( "Adding negating calculated facts: " +
                Arrays.asList( facts ));
        }
        return facts;
    }
    
    /**
     * Builds a cube-ordered array of member indexes with one extra trailing slot for the frequency
     * index, then asks the formula info for the cell type. Non-leaf members are replaced by the
     * index returned by vc for that member.
     */
    private char getCellType( int[] memberIds, QueryCube queryCube,
            CubeFormulasInfo info, int[] factToCubeMappings, int freqMbrIdx ) {
    
        assert( queryCube.getMaxMbrIdxsLength() == memberIds.length + 1 );
        int[] memberIdxs = new int[queryCube.getMaxMbrIdxsLength()];
        for( int i=0; i<memberIds.length; i++ ) {
            int cubeDimIdx = factToCubeMappings[i];
            CompressedIndexTree hierarchyTree =
                queryCube.getHierarchyTrees()[cubeDimIdx];
            int mbrIdx = hierarchyTree.idx( memberIds[i] );

            if( ! hierarchyTree.isLeaf( mbrIdx ) ) {
                mbrIdx = hierarchyTree.vc( mbrIdx );
            }
            memberIdxs[cubeDimIdx] = mbrIdx;
        }
        // The last slot always receives the frequency index, so the lookup is evaluated at the
        // frequency the queries slice on.
        memberIdxs[memberIdxs.length-1] = freqMbrIdx;

        char cellType = info.getCellType( memberIdxs );
        return cellType;
    }
    
    /**
     * With fewer than two multi-member dimensions, or an empty set, every fact passes. Otherwise
     * the fact's members at the multi-member positions, in position order, must form a combination
     * recorded by buildMDXQuery. For example, multi positions 2 and 4 with fact ids [..,O1,..,P1]
     * require (O1,P1) in the set.
     */
    private boolean matchingTuples( int[] factMbrIds, Set<Tuple> multiMbrTuples, boolean[] multiMbrs, int multiMbrsDimCnt ) {
        if (multiMbrTuples .isEmpty() || multiMbrsDimCnt < 2) {  //not using multiMbrTuples if cnt is less than two
            return true;
        }
        int[] multiMbrIds = new int[multiMbrsDimCnt];
        int j = 0;
        for (int i = 0; i < factMbrIds.length; i++) {
        	if (multiMbrs[i]) {
        		multiMbrIds[j] = factMbrIds[i];
        		j++;
        	}
        }
        
        if (multiMbrTuples.contains(new Tuple(multiMbrIds))) {
            return true;
        }  
        return false;
    }
    
    /**
     * True only when the fact's time and analysis ids together form one of the writable crossings.
     */
    private boolean matchingTimeAnalysisTuples( int[] factMbrIds, Set<Tuple> timeAnlyTupleSet, int timeFactIdx, int anlyFactIdx ) {

        // Check for Time/Analysis Crossing.
        Tuple timeAnlyTuple =
            new Tuple( new int[] { factMbrIds[timeFactIdx], factMbrIds[anlyFactIdx] });
        if( timeAnlyTupleSet.contains( timeAnlyTuple ) ) {
            return true;
        }  
        return false;
    }
    
    /**
     * Writeback reversal lookup. It builds one Selector per fact position except currency, fetches
     * the stored facts, and keeps those of cell type 'D' at recorded multi-member combinations and
     * writable crossings. It records the NaN-valued ones for deletion and returns the negated
     * non-zero totals per member vector.
     */
    private FactDTO[] reverseExistingCalculatedFacts( QueryCube queryCube, 
            CubeFormulasInfo info,
            Set<MemberID>[] factMembers,
            AccountFormulaMembersWithOperandsInfo afms,
            int accountIndex, MemberID[] writeableTimeMembers,
            int timeIndex, int currencyIdx,
            DimensionID[] dimensions, HierarchyID[] hierarchies,
            int[] factToCubeMappings, int frequencyMbrIdx,
            int objectType, int objectId,
            List<FactDTO> nanFactsToDelete,
            boolean[] multiMbrs, int multiMbrsDimCnt,
            Set<Tuple> multiMbrTuples,
            Set<Tuple> timeAnlyTupleSet,
            int timeFactIdx,
            int anlyFactIdx ) {
        
        
        MemberID[] calculatedAccountMembers = afms.getMemberIdsAsArray();
        Map<Integer, Set<Integer>> xDimsScopesMap = afms.getXDimsScopesMap();
        boolean isCrossDimensionalFormula = afms.hasCrossDimensionFormulas();
            
        // Get writeable anlyMembers.
        Set<MemberID> wAnlyMbrIds = new HashSet<MemberID>();
        // The analysis members of the writable crossings form the analysis selector; time uses the
        // writable time members.
        for( Tuple tuple : timeAnlyTupleSet ) {
            int[] mbrIds = tuple.getMemberIds();
            wAnlyMbrIds.add( new MemberID( mbrIds[1] ) );
        }
        MemberID[] writeableAnlyMbrIds = 
            wAnlyMbrIds.toArray( new MemberID[wAnlyMbrIds.size()] );
        
        // Set up the selectors that match the driver facts of interest.
        Selector[] selectors = new Selector[queryCube.getDimTypeCount()-1];
        int j=0;
        for( int i=0; i<factMembers.length; i++ ) {
            if (i == currencyIdx)
            	continue;
            Selector currentSelector = new Selector();
            currentSelector.setDimensionID( dimensions[i]);
            currentSelector.setHierarchyID(hierarchies[i]);
            if( i == accountIndex ) {
                currentSelector.setMemberIDs( calculatedAccountMembers);
            } else if( i == timeIndex ) {
                currentSelector.setMemberIDs(writeableTimeMembers );
            } else if (i == anlyFactIdx ) {
                currentSelector.setMemberIDs( writeableAnlyMbrIds );
            } else {
                int cubeIdx = factToCubeMappings[i];
                boolean xDim = false;
                if (isCrossDimensionalFormula) {
                    Integer cubeInteger = new Integer(cubeIdx);                
                    if (xDimsScopesMap.containsKey(cubeInteger)) {
                        xDim = true;  
                    }
                }
                MemberID[] memberIds = null;                
                if (!xDim) { 
                    memberIds = factMembers[i].toArray( new MemberID[factMembers[i].size()] );
                } else {
                    // For a crossed dimension the selector also covers the formula's scoped or
                    // on-form members, matching the members put on that axis of the query.
                    Set<MemberID> scopesOrWholeFormMembersSet = getFactAndScopesUnion( queryCube, afms, factMembers[i],  cubeIdx );
                    memberIds = scopesOrWholeFormMembersSet.toArray( new MemberID[scopesOrWholeFormMembersSet.size()] );
                }
                currentSelector.setMemberIDs( memberIds);
             
            }
            selectors[j++] = currentSelector;
        }
        
        // Get all the currently existing calculated (isDriver==true) facts.
        FactDTO[] facts = findExistingCalculatedFacts( queryCube.getTypedVCubeId(), selectors );
 
    	// Keep only driver facts at the Time/Analysis crossings (and multi member
    	// tuples) of the current calculation.
        List<FactDTO> driverFacts = new ArrayList<FactDTO>( facts.length );
        // Cell type comes first. Then come the combined-axis combinations and the writable
        // crossings, so only driver facts this calculation rewrites are reversed.
        for( int index = 0; index < facts.length; index++ ) {

            char cellType =
                    getCellType( facts[index].getMemberIds(), queryCube, info, factToCubeMappings, frequencyMbrIdx );
                
            if ( ('D' == cellType) && 
                        matchingTuples(facts[index].getMemberIds(), multiMbrTuples, multiMbrs, multiMbrsDimCnt) &&
                            matchingTimeAnalysisTuples( facts[index].getMemberIds(), timeAnlyTupleSet, timeFactIdx, anlyFactIdx ) ) {
                driverFacts.add( facts[index] );
            }
        }
        facts = new FactDTO[driverFacts.size()];
        facts = driverFacts.toArray( facts );

        if( facts.length > 0 ) {
        	// Filter out facts with NaN values so that they can be later deleted.
        	for( int i=0; i<facts.length; i++ ) {
        		if( Double.isNaN( facts[i].getValue() ) ) {
        			nanFactsToDelete.add( facts[i] );
        			if ( logger.isDebugEnabled() ) {
        			    logger.debug( "fact query encountered a NaN-valued fact that will " +
        					"be removed: " + facts[i] );
        			}
        		}
        	}

    		Map<Tuple, Double> valuesMap = tupleMap( facts );
    		Iterator<Map.Entry<Tuple, Double>> iterator =
    			valuesMap.entrySet().iterator();
    		List<FactDTO> factsToCreate = new ArrayList<FactDTO>();
    		while( iterator.hasNext() ) {
    			Map.Entry<Tuple, Double> entry = iterator.next();
    			double totalValue = entry.getValue().doubleValue();
    			// tupleMap never yields NaN totals, so this test only drops tuples whose stored
    			// values already sum to zero.
    			if(isNotZero(totalValue) ) {
    				Tuple tuple = entry.getKey();
    				FactDTO currentFact = new FactDTO( tuple.getMemberIds(), -totalValue, objectType, objectId );
    				factsToCreate.add( currentFact );
    				if ( logger.isDebugEnabled() ) {
    					logger.debug( "Adding negating calculated fact: " + currentFact );
    				}
    			}
    		}
    		facts = factsToCreate.toArray( new FactDTO[factsToCreate.size()] );
    	}
    	// When no driver fact matched, the empty array built from driverFacts is returned.
    	return facts;
    }
    
    /**
     * Runs a matching-fact query without object ids but with invalid facts included, on the
     * internal query processor when configured. Every matching fact is returned; callers filter by
     * cell type.
     */
    private FactDTO[] findExistingCalculatedFacts( VCubeID vCubeId, Selector[] selectors ) {

        MatchingFactQueryOptions queryOptions = new MatchingFactQueryOptions();
        queryOptions.setIncludeObjectIds( false );
        queryOptions.setIncludeInvalidFacts( true );
        queryOptions.setRunOnInternalQP(ODCSConfig.PERFORM_WRITEBACK_QUERIES_ON_INTERNAL_QP);
        long t1 = System.currentTimeMillis();
        FactQueryResults results =
                FactQueryManager.getInstance().factQuery( vCubeId, selectors,
                        queryOptions );
        long t2 = System.currentTimeMillis();
        if( logger.isInfoEnabled() ) {
          logger.info( "existing fact query time (ms) " + (t2-t1) );
        }
         
        FactDTO[] facts = results.getFacts();
        if( logger.isInfoEnabled() ) {
            logger.info( "Querying for existing calculated formula facts for vCube: " + vCubeId );
            logger.info( "Selector: " + ArrayUtil.toString(selectors, ":") );
            logger.info( "Found " + facts.length + " facts: " + 
                    Arrays.asList( facts ) );
        }
 
        return facts;
    }

  /**
   * Returns member ids for the single scope entry whose cube dimension equals cubeIdx. Scopes hold
   * member indexes, while the form's writable members are ids. Four cases apply: scopes and no
   * form members give the scope ids; scopes and form members give the form members whose index is
   * in scope; no scopes and no form members give the whole tree; no scopes and form members give
   * all form members. An absent entry yields an empty set.
   */
  private Set<MemberID> getScopeOrwholeFormMembers( QueryCube queryCube, 
                                                    AccountFormulaMembersWithOperandsInfo afms, 
                                                    int cubeIdx ) {
    Map<Integer, Set<Integer>> xDimsScopesMap = afms.getXDimsScopesMap();
    WritebackSupport wbSupport = afms.getWbSupport();
    String tableId = afms.getTableId();
    Iterator<Map.Entry<Integer, Set<Integer>>> dimsScopeIter =
        xDimsScopesMap.entrySet().iterator();
    Set<MemberID> scopesOrWholeFormMembersSet = new HashSet<MemberID>();
    while (dimsScopeIter.hasNext()) {
      Map.Entry<Integer, Set<Integer>> e = dimsScopeIter.next();
      Integer dimInteger = e.getKey();
      int dimIdx = dimInteger.intValue();
      if (dimIdx != cubeIdx) {
        continue;
      }
      CompressedIndexTree currentTree = queryCube.getHierarchyTrees()[dimIdx];
      int[] memberIds = null;
       // get the list of scoped or form members
      Set<Integer> scopesSet = e.getValue();
      int[] dimTypeIds = queryCube.getDimTypeIds();
      int dimTypeIdInt = dimTypeIds[dimIdx];
      DimensionTypeID dimTypeId = new DimensionTypeID(dimTypeIdInt);
      // dimIdx equals cubeIdx here, so role, hierarchy and as-of date all come from the same cube
      // dimension.
      int dimTypeRole = queryCube.getDimTypeRoles()[cubeIdx];
      int hierarchyIdInt = queryCube.getHierarchyIds()[cubeIdx];
      HierarchyID hierId = new HierarchyID(hierarchyIdInt);
      Timestamp asof = queryCube.getAsOf(cubeIdx);
      MemberID[] memberIDs =
          wbSupport.getWritableMembers(tableId, dimTypeId, dimTypeRole,
                                       hierId, asof, true);
       // If scopesSet is empty then use all the writable members on the form (or the whole tree),
       // else use the scoped members that are also on the form
      if (scopesSet.size() != 0) {
        if (memberIDs == null) { // scopes but no members on the form
          Integer[] tempIntegerArray = scopesSet.toArray(new Integer[scopesSet.size()]);
          memberIds = new int[scopesSet.size()];
          for (int index = 0; index < scopesSet.size(); index++) {
            // Converts scope indexes back to member ids through the dimension's hierarchy tree.
            memberIds[index] = currentTree.id(tempIntegerArray[index].intValue());
          }
        } else { // scoped members that are also present on the form
          int[] tempMemberIds = new int[scopesSet.size()];
          int total = 0;
          for (int index = 0; index < memberIDs.length; index++) {
            int id = memberIDs[index].intValue();
            int idx = currentTree.idx(id);
            if (scopesSet.contains(new Integer(idx))) {
              tempMemberIds[total++] = id;
            }

          }
          // When no form member falls within the scope, memberIds stays null and nothing is added
          // for this dimension.
          if (total > 0) {
            memberIds = new int[total];
            System.arraycopy(tempMemberIds, 0, memberIds, 0, total);
          } 
        }
      } else {
        if (memberIDs == null) { // get all members of the selector
          // An empty scope with no writable members on the form means every member of the
          // dimension's tree.
          memberIds = currentTree.memberIds();
        } else {
          memberIds = new int[memberIDs.length];
          for (int index = 0; index < memberIDs.length; index++) {
            int id = memberIDs[index].intValue();
            currentTree.idx(id);
            memberIds[index] = id;
          }
        }
      }
      if (memberIds != null) {
        for (int mbr : memberIds) {
          scopesOrWholeFormMembersSet.add(new MemberID(mbr));
        }
      }
    }
    return scopesOrWholeFormMembersSet;

  }
  
  
    /**
     * Collects the targets of provisional formulas that are among the scoped accounts. The scope
     * must hold an account entry. The cross-dimension flag is set when any such formula is not
     * ignored and has crossed-dimension operands. Repeated targets collapse in the set.
     */
    private AccountFormulaMembers getAccountFormulaMemberIds( QueryRuntime queryRuntime, 
            Map<DimensionTypeID, MemberID[]> lhsScope ) {
    	
            // Optimization : first lookup LHS Account member IDs in a Set, rather than
            // lookup all the accounts with formulas and then check those accounts against
            // the set of LHS accounts.
            MemberID[] lhsAcctMbrIds = lhsScope.get( AccountUtil.getDimTypeId() );
            Set<MemberID> lhsAcctMbrSet = new HashSet<MemberID>( Arrays.asList(lhsAcctMbrIds) );
            QueryCube queryCube = queryRuntime.getQueryCube();
            CubeFormulasInfo info = queryRuntime.getFormulasInfo();
            VCubeFormula[] vCubeFormulas = info.getFormulas();
            Set<MemberID> accounts = new HashSet<MemberID>();
            
            boolean hasXDimFormulas = false;
            for (int i=0; i < vCubeFormulas.length; i++) {
            	VCubeFormula vCubeFormula = vCubeFormulas[i];
            	if (vCubeFormula.isProvisional()) {
            		MemberID mbrId =
            				new MemberID(
            						queryCube.getMemberId( vCubeFormula.getTargetDimTypeIdx(),
                            vCubeFormula.getTargetMemberIdx() ) );
            		if (lhsAcctMbrSet.contains(mbrId) ) {
            			accounts.add(mbrId);
            			if (!vCubeFormula.isIgnoredFormula()) {
            			    if (vCubeFormula.hasCrossedDimensionsOperands()) {
            				    hasXDimFormulas = true;
            			    }
            			}
            		}
            	}
            }
            return new AccountFormulaMembers( accounts, hasXDimFormulas);
    }

    
    /*
     * returns FormulaAccountmembers for known Time/Analysis crossings if
     * the necessity of Time/Analysis crossing processing is known...Other-wise 
     * returns a list of AccountMemberIds where the formula might potentially depend on more than crossdimension
     */
    private AccountFormulaMembersWithOperandsInfo getAccountFormulaMemberIds( QueryRuntime queryRuntime, 
            Set<Tuple> factMemberIdTuples, MemberID[] writeableTimeMemberIds, 
            FactSetID factSetId, int freqDimIdx, int freqMbrIdx,
            Set<MemberID> driverAcctsOnForm, WritebackSupport wbSupport,
            String tableId ) {
    	
            // Selects driver accounts in three stages. First it keeps provisional formulas whose
            // target is on the form. Then it tests each against the changed fact tuples: the
            // account is set to the target, time is optionally swapped for each writable time
            // member, and a dependency is checked at every crossing of cell type 'D'. The first
            // tuple that passes accepts the account. Scope maps of accepted cross-dimensional
            // formulas are merged per account.
            QueryCube queryCube = queryRuntime.getQueryCube();
            VCubeID vCubeId = queryCube.getTypedVCubeId();

            CubeFormulasInfo info = queryRuntime.getFormulasInfo();
            VCubeFormula[] vCubeFormulas = info.getFormulas();
            
            // Requires at least one tuple. The writeback caller returns earlier when factTuples is
            // empty.
            assert(
                   queryCube.getMaxMbrIdxsLength() == 
                   factMemberIdTuples.iterator().next().getMemberIds().length+1 );
            
            Set<MemberID> newAccounts = new HashSet<MemberID>();
            Map<MemberID, Map<Integer, Set<Integer>>> xDimensionalScopesMap = new HashMap<MemberID, Map<Integer, Set<Integer>>>();
            Set<MemberID> accounts = new HashSet<MemberID>();
            boolean hasXDimFormulas = false;
            HashSet<VCubeFormula> driverFormulasInForm = new HashSet<VCubeFormula>();
            for (int i=0; i < vCubeFormulas.length; i++) {
            	VCubeFormula vCubeFormula = vCubeFormulas[i];
            	if (vCubeFormula.isProvisional()) {
            		MemberID accountFormulaMemberID = new MemberID(queryCube.getMemberId( vCubeFormula.getTargetDimTypeIdx(),
            				vCubeFormula.getTargetMemberIdx()));
            		if ( driverAcctsOnForm.contains(accountFormulaMemberID) ) {
            			accounts.add(accountFormulaMemberID);
            			driverFormulasInForm.add(vCubeFormula);
            		}
            	}
            }
            final int accountIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ACCOUNT );
            final int timeIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.TIME );            
            
            int factSetIdx = queryCube.getFactSetIdx( factSetId.intValue() );
            int[] factToCubeMappings = queryRuntime.getFactInfo().getFsDimTypeIdxs()[factSetIdx];
            // Stays -1 when the fact set has no account position; the index lookup below would
            // then fail.
            int accountFactIdx = -1;
            for( int i=0; i<factToCubeMappings.length; i++) {
            	if( factToCubeMappings[i] == accountIdx ) {
            		accountFactIdx = i;
            		break;
            	}
            }

            // Create a HashSet of the account member indexes of the facts for easy lookups.
            Set<Integer> accountFactHashSet = new HashSet<Integer>();
            Iterator<Tuple> accountTupleIter = factMemberIdTuples.iterator();
            while ( accountTupleIter.hasNext() ) {
            	Tuple t = accountTupleIter.next();
            	int[] factMemberIds = t.getMemberIds();
            	// Account member indexes of the changed facts. hasDependency uses them to detect
            	// formulas whose operands are accounts that were just written.
            	accountFactHashSet.add( new Integer( queryCube.getMemberIdx( accountIdx, 
            			factMemberIds[accountFactIdx] ) ) );
            }
            
            // Caches each tuple's cube-ordered member index array, so the conversion runs once per
            // tuple rather than once per formula.
            HashMap<Tuple, int[]> factCrossingMap = new HashMap<Tuple, int[]>();
            driverFormulasInForm:
            	for (Iterator<VCubeFormula> iter = driverFormulasInForm.iterator(); iter.hasNext(); ) {
            	VCubeFormula vf = iter.next();
            	int memberIdInt = queryCube.getMemberId( vf.getTargetDimTypeIdx(),
                        vf.getTargetMemberIdx() );
            	MemberID accountMemberId = new MemberID(memberIdInt);
            	int accountIntId = accountMemberId.intValue();
            	
            	boolean foundWriteableTuple = false;
                // Balance or time-typed formulas can pull values from other periods, so their
                // check is repeated for every writable time member instead of only the fact's own
                // period.
                boolean mustExpandInTime = vf.hasBalanceAndScopeInTime() || vf.hasTimeType();
				OperandAndScopeInfo operandScope = null;
                Map<Integer, Set<Integer>> currentXDimensionalScopesMap = null;
            	tupleIter:
            		for (Iterator<Tuple> it = factMemberIdTuples.iterator(); it.hasNext(); ) {
            			
            			Tuple t = it.next();
            			int[] factMemberIds = t.getMemberIds();
            			int[] originalFact = new int[queryCube.getMaxMbrIdxsLength()];
            			if( (originalFact = factCrossingMap.get(t) ) == null ) {
            				originalFact = new int[queryCube.getMaxMbrIdxsLength()];
            				for( int factIdx=0; factIdx<factMemberIds.length; factIdx++ ) {
            					int cubeIdx = factToCubeMappings[factIdx];
            					originalFact[cubeIdx] = 
            							queryCube.getMemberIdx( cubeIdx, factMemberIds[factIdx] );
            				}
            				// The frequency slot is always the "PA" index, matching the slicer of
            				// the query.
            				originalFact[freqDimIdx] = freqMbrIdx;
            				factCrossingMap.put(t, originalFact );
            			}
            			int[] crossing = new int[queryCube.getMaxMbrIdxsLength()];
            			System.arraycopy( originalFact, 0, crossing, 0,
            					queryCube.getMaxMbrIdxsLength()	);
            			// The fact's account is replaced by the formula target, so the check is
            			// made at the cell the formula writes.
            			crossing[accountIdx] = queryCube.getMemberIdx(accountIdx, accountIntId );
            			// Create the new crossings for the expansion in time
            				for( int i=0; i< writeableTimeMemberIds.length; i++ ) {
            					// Without time expansion, the fact's own time member stays in
            					// place and the loop body runs once.
            					if( mustExpandInTime ) {
            						crossing[timeIdx] = 
            								queryCube.getMemberIdx( timeIdx,
                            writeableTimeMemberIds[i].intValue() );
            					}
            					if( 'D' == info.getCellType( crossing ) ) {
            						// The formula reported at this crossing replaces vf for the
            						// rest of this formula's scan.
            						vf = info.getFormulaAtCrossing( crossing );           						
                    // With operand checks switched off by config, any 'D' crossing is enough to
                    // accept the account.
                    if (! ODCSConfig.PERFORM_WRITEBACK_BASED_ON_FORMULA_OPERAND) {
                        foundWriteableTuple = true;
                        break tupleIter;
                      }
                    if( ! vf.isValid() ) { // allow expanded crossing check to continue
                      if( ! mustExpandInTime ) {
                        // An invalid formula ends the scan of this tuple when there is no time
                        // expansion. With expansion, the next time member is still tried.
                        break;
                      }            						
                      continue;
                    }
                            						
                    // Accepts the account when the changed facts feed the formula. Any
                    // cross-dimensional scope map found is kept for the merge below.
                    operandScope = hasDependency(queryCube, freqDimIdx,
                    		vf, accountFactHashSet, accounts, originalFact );
                    currentXDimensionalScopesMap  = operandScope.getDimensionsAndScopesMap();
                    if( operandScope.getHasXDimensionalOperand() ) {
                      foundWriteableTuple = true;
                      if (currentXDimensionalScopesMap.size() > 0) {
                        hasXDimFormulas = true;
                      }
                      break tupleIter;
                    }
                    
                  }  else if (vf != null) {
                    // A crossing whose cell type is not 'D' can still be reached through a
                    // crossed-dimension formula, so its operand scope is checked directly.
                    if (vf.hasCrossedDimensionsOperands()) {
                      //check the operand scope and level at operand.
                      OperandAndScopeInfo operandDependency = hasOperandAndScopeDependency(queryCube, freqDimIdx,
                          vf, accountFactHashSet, accounts, originalFact);
                      currentXDimensionalScopesMap = operandDependency.getDimensionsAndScopesMap();
                      if ( operandDependency.getHasXDimensionalOperand() ) {
                        foundWriteableTuple = true;
                        if (currentXDimensionalScopesMap.size() > 0) {
                          hasXDimFormulas = true;
                        }
                        break tupleIter;
                      }
                    }                    
                  }
                  // Without time expansion only the first pass is meaningful, so the time loop is
                  // left.
                  if(! mustExpandInTime ) {
                    break;
                  }
            		}
            		}

            	// No changed tuple feeds this formula, so its account is neither recalculated nor
            	// reversed.
            	if (!foundWriteableTuple) {
            		if ( logger.isDebugEnabled() ) {
            			logger.debug("getAccountFormulaMemberIds() - skipping driver formula account " + accountIntId + " because its writeable scope does not include the target"  );
            		}
            		continue driverFormulasInForm;
            	}
            	// accountMemberId was computed before the scan from a formula chosen because its
            	// target is on the form, so this test holds here.
            	if (driverAcctsOnForm.contains( accountMemberId) ) {
            		newAccounts.add(accountMemberId);
            		
            		if (currentXDimensionalScopesMap == null || currentXDimensionalScopesMap.size() == 0) {
                      continue driverFormulasInForm;
                    }
              // Scope sets are merged per account and per dimension as a union. For example,
              // {dim3:{1,2}} merged with {dim3:{5}} gives {dim3:{1,2,5}}.
              Map<Integer, Set<Integer>> existingScopesMap = xDimensionalScopesMap.get(accountMemberId);
              if ( existingScopesMap == null || existingScopesMap.size() == 0 ) {
                xDimensionalScopesMap.put(accountMemberId, currentXDimensionalScopesMap);
              } else {
                Set<Integer> newDimensionSet = currentXDimensionalScopesMap.keySet();
                Iterator<Integer> newDimensionKeyIter = newDimensionSet.iterator();
                while ( newDimensionKeyIter.hasNext() ) {
                  Integer newDimInteger = newDimensionKeyIter.next();
                  Set<Integer> existingScopeSet = existingScopesMap.get(newDimInteger);                
                  if (existingScopeSet == null) {
                    existingScopesMap.put(newDimInteger, currentXDimensionalScopesMap.get(newDimInteger));
                  } else {
                    Set<Integer> newScopesSet = currentXDimensionalScopesMap.get(newDimInteger);
                    Set<Integer> existingScopesSet = existingScopesMap.get(newDimInteger);
                    Iterator<Integer> newScopeIter = newScopesSet.iterator();
                    while ( newScopeIter.hasNext() ) {
                      Integer scopeMemberIdx = newScopeIter.next();
                      if (existingScopesSet.contains(scopeMemberIdx)) {
                        continue;
                      }
                      existingScopesSet.add(scopeMemberIdx);
                    }
                  }
                  
                }
              }
            	}
            }

            if ( logger.isDebugEnabled() ) {
            	logger.debug( "Returned account members for vCube: " +
            			vCubeId + " - " + newAccounts );
            }
            return new AccountFormulaMembersWithOperandsInfo( newAccounts, hasXDimFormulas,
                    xDimensionalScopesMap, wbSupport, tableId );
    }
    
    
    // Checks whether any RHS operand of the formula depends on a provisional
    // account, an account of the facts or a non leaf account; for cross
    // dimensional formulas the operand scope is checked instead.
    private OperandAndScopeInfo hasDependency( QueryCube queryCube, int freqDimIdx, VCubeFormula vf,
            Set<Integer> accountFactHashSet,
            Set<MemberID> provisionalHashSet, int[] originalFact ) {
        
        // For a formula that is not cross-dimensional, it looks at the first account index of each
        // right-hand chunk. The formula depends on the write when that account is a provisional
        // formula target, is an account of the changed facts, or is a non-leaf account.
        // Cross-dimensional formulas that are not ignored go to the operand and scope check
        // instead, and keep its scope map only when it succeeds.
        int accountIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ACCOUNT );
        CompressedIndexTree accountTree = queryCube.getHierarchyTrees()[accountIdx];
        Collection<Chunk> operandsChunks = vf.getRHSChunks();
        Iterator<Chunk> iter = operandsChunks.iterator();
        boolean hasFormula = false;
        Map<Integer, Set<Integer>> dimensionsAndScopesMap = new HashMap<Integer, Set<Integer>>();
        boolean hasXDimFormulas = (!vf.isIgnoredFormula()) && vf.hasCrossedDimensionsOperands();
        while (iter.hasNext() ) {
            Chunk operandChunk = iter.next();
            IndexSet currentAccountIndexSet = operandChunk.getIndexSet(accountIdx);
          	IndexIterator accountIndexIter = currentAccountIndexSet.iterator();
          	// Only the first index of the chunk's account set is examined.
          	int operandAccountIdx = accountIndexIter.next();
          	if ( !hasXDimFormulas ) {
          	  if (provisionalHashSet.contains(new MemberID(accountTree.id(operandAccountIdx)))) {
          	    hasFormula = true;
          	  } else if (accountFactHashSet.contains(new Integer(operandAccountIdx))) {
          	    hasFormula = true;
          	  } else if (! accountTree.isLeaf( operandAccountIdx ) ) {
          	    hasFormula = true;
          	  }
          	}          	
          	if (hasFormula) {
          	  break;
          	}
        }
        // The cross-dimension branch runs only when the account test left hasFormula false, and
        // for cross-dimensional formulas that test never sets it.
        if (hasXDimFormulas && ! hasFormula) {
            OperandAndScopeInfo scopeDependency =  hasOperandAndScopeDependency(queryCube, freqDimIdx, vf,
                accountFactHashSet, provisionalHashSet, originalFact);
            hasFormula  = scopeDependency.getHasXDimensionalOperand();
            if (hasFormula) {
                dimensionsAndScopesMap = scopeDependency.getDimensionsAndScopesMap();
            }
        }
      	OperandAndScopeInfo dependencyInfo = new OperandAndScopeInfo (hasFormula, dimensionsAndScopesMap );
      	return dependencyInfo;
    }
    
    // Checks whether the fact lies within one of the formula's RHS operands and,
    // for cross dimensional formulas, collects the LHS scope members per crossed dimension.
    private OperandAndScopeInfo hasOperandAndScopeDependency( QueryCube queryCube, int freqDimIdx, VCubeFormula vf,
            Set<Integer> accountFactHashSet,
            Set<MemberID> provisionalHashSet, int[] originalFact ) {
        
        // A fact counts as an operand when some right-hand chunk matches it on every dimension
        // except frequency. A singleton matches when the fact member equals it or lies under it. A
        // bitset matches when any of its members does. An account operand that is itself a
        // provisional target also matches, as a nested formula. For crossed formulas the left-hand
        // members of the dimensions seen along the way are then collected.
        int accountIdx = queryCube.getDimTypeIdxForRole( DimensionTypeRole.ACCOUNT );
        CompressedIndexTree accountTree = queryCube.getHierarchyTrees()[accountIdx];
        Collection<Chunk> operandsChunks = vf.getRHSChunks();
        Iterator<Chunk> operandIter = operandsChunks.iterator();
        boolean factIsOperand = false;
        
        HashSet<Integer> operandExplicitDiemnsionSets = vf.getOperandExplicitDimensionSets();
        Map<Integer, Set<Integer>> dimensionsAndScopeMembersMap = 
            new HashMap<Integer, Set<Integer>>();
        Set<Integer> crossDimsSet = new HashSet<Integer>();
        while (operandIter.hasNext() ) {
            Chunk operandChunk = operandIter.next();
            boolean matchedAllDims = true;
            int totalDimensions = operandChunk.getDimensionality();
            for( int dimIdx=0; dimIdx<totalDimensions; dimIdx++ ) {
                // Frequency is skipped because every crossing here already carries the "PA" index.
                if( dimIdx == freqDimIdx ) { // All already in PA... filter out.
                    continue;
                }
                IndexSet currentIndexSet = operandChunk.getIndexSet(dimIdx);
                if( currentIndexSet instanceof SingletonIndexSet ) {
                    SingletonIndexSet singleton = (SingletonIndexSet)currentIndexSet;
                    int memberIdx = singleton.getHighValue();
                    int factMemberIdx = originalFact[dimIdx];
                    // Besides equality, the fact member may lie under the operand member according
                    // to the tree's isDescendant test.
                    if( (factMemberIdx != memberIdx ) &&
                             !queryCube.getHierarchyTrees()[dimIdx].isDescendant( factMemberIdx,
                                     memberIdx, true )           ) {
                        // Must be a nested formula for this to be valid:
                        boolean isNestedFormula = false;
                        if( dimIdx == accountIdx ) {
                            isNestedFormula = 
                                provisionalHashSet.contains( new MemberID(
                                        accountTree.id(memberIdx) ) );
                        }
                        
                        if( !isNestedFormula) {
                            matchedAllDims = false;
                            break; // The member is not allowed.
                        }
                    }
                    // Keep track of whether the fact is in the
                    // same dimension overlap as in the formula
                    if( dimIdx != accountIdx ) {
                        // Non-account singleton dimensions are recorded as crossed dimensions,
                        // even when a later dimension of this chunk fails.
                        crossDimsSet.add( new Integer( dimIdx ) );
                    }
                } else if( currentIndexSet instanceof ImmutableBitSetIndexSet ) {
                    ImmutableBitSetIndexSet immutableSet
                        = (ImmutableBitSetIndexSet)currentIndexSet;
                    int factMemberIdx = originalFact[dimIdx];
                    IndexIterator immutIter = immutableSet.iterator();
                    boolean found = false;
// The found flag in the loop condition stops the scan at the first qualifying member; continue
// skips members that do not qualify.
memberLoop:
                    for( int immutIndex=0; (immutIndex<immutableSet.size() && !found); immutIndex++ ) {
                        int memberIdx = immutIter.next();
                        boolean isDescendant = false;
                        if( factMemberIdx != memberIdx ) {
                            if( queryCube.getHierarchyTrees()[dimIdx].isDescendant( 
                                    factMemberIdx, 
                                    memberIdx, true ) ) {
                                isDescendant  = true;
                            }
                            if( !isDescendant ) {
                                // Must be a nested formula for this to be valid:
                                boolean isNestedFormula = false;
                                if( dimIdx == accountIdx ) {
                                    isNestedFormula = 
                                        provisionalHashSet.contains( new MemberID(
                                                accountTree.id(memberIdx) ) );
                                }
                                
                                if( ! isNestedFormula ) {
                                    continue memberLoop;
                                }                                
                            }
                        }
                        // Keep track of whether the fact is in the
                        // same dimension overlap as in the formula
                        if( dimIdx != accountIdx &&
                                operandExplicitDiemnsionSets.contains( new Integer(dimIdx) ) ) {
                           // For bitset operands a dimension counts as crossed only if the formula
                           // lists it among its explicit operand dimensions.
                           crossDimsSet.add( new Integer( dimIdx ) );
                        }
                        found = true;
                    }
                    // No member of the bitset covers the fact, so this chunk cannot match.
                    if( ! found ) {
                        matchedAllDims = false;
                        break; // None of these members are explicit on the operand
                    }
                }
            }
            // Any single matching chunk makes the fact an operand; later chunks can only add
            // crossed dimensions.
            if( matchedAllDims ) {
                factIsOperand = true;
            }
        }
        
        // Populate the dimensionsAndScopeMembers map with LHS chunk.
        if( factIsOperand && vf.hasCrossedDimensionsOperands() ) {
            
            // The left-hand chunk gives the members the formula writes to. They are gathered as
            // indexes for each crossed dimension except account and frequency.
            Chunk LHSChunks = vf.getLHS();
            int totalDimensions = LHSChunks.getDimensionality();
        
            for( int dimIdx=0; dimIdx<totalDimensions; dimIdx++ ) {
                if( dimIdx == accountIdx || dimIdx == freqDimIdx ) {
                    continue;
                }
                IndexSet currentIndexSet = LHSChunks.getIndexSet(dimIdx);
                Integer integerDim = new Integer(dimIdx);
                Set<Integer> memberSet = dimensionsAndScopeMembersMap.get( integerDim );
                if( crossDimsSet.contains( integerDim ) ) {
                    if( currentIndexSet instanceof SingletonIndexSet ) {
                        SingletonIndexSet singleton = (SingletonIndexSet)currentIndexSet;
                        int memberIdx = singleton.getHighValue();
                        boolean newMemberSet = false;
                        if( memberSet == null ) {
                            newMemberSet = true;
                            memberSet = new HashSet<Integer>();
                        }
                        memberSet.add( new Integer(memberIdx) );
                        if( newMemberSet ){
                            dimensionsAndScopeMembersMap.put( integerDim, memberSet );
                        }
                    } else if( currentIndexSet instanceof ImmutableBitSetIndexSet ) {
                        ImmutableBitSetIndexSet immutableSet
                            = (ImmutableBitSetIndexSet)currentIndexSet;
                        IndexIterator immutIter = immutableSet.iterator();
                        for( int immutIndex=0; immutIndex<immutableSet.size(); immutIndex++ ) {
                            int memberIdx = immutIter.next();
                            boolean newMemberSet = false;
                            if( memberSet == null ) {
                                newMemberSet = true;
                                memberSet = new HashSet<Integer>();
                            }
                            memberSet.add( new Integer(memberIdx) );
                            if( newMemberSet ){
                                dimensionsAndScopeMembersMap.put( integerDim, memberSet );
                            }
                        }
                    }
                }
            }
            // Put a blank value for every cross dimension in the RHS structure
            Iterator<Integer> iterDims = crossDimsSet.iterator();
            // A crossed dimension with no left-hand members gets an empty set. Later code reads an
            // empty set as unrestricted: the whole form or the whole tree.
            while( iterDims.hasNext() ) {
                Integer integerDim = iterDims.next();
                if( dimensionsAndScopeMembersMap.containsKey( integerDim ) )  {
                    continue;
                }
                dimensionsAndScopeMembersMap.put( integerDim, new HashSet<Integer>() );
            }
        }
        OperandAndScopeInfo operandAndScopeInfo = new OperandAndScopeInfo( factIsOperand,
                dimensionsAndScopeMembersMap);
        return operandAndScopeInfo;
    }

    /**
     * Zero is never kept. NaN is kept only when the config allows persisting NaN facts, since NaN
     * != 0.0 is true.
     */
    private boolean isNotZero( double value ) {
        return value != 0.0 && ( ODCSConfig.PERSIST_FORMULA_NAN_FACTS ||
                ! Double.isNaN( value ) );
    }
    
    /**
     * Writes the facts through the fact set's factory, then fires a create change event for that
     * fact set.
     */
    private void createFacts( FactSetID setId, Collection<Fact> facts ) {
    	FactFactory.getInstance( setId ).create( setId, facts );
        FactEventManager fem = FactEventManager.getInstance();
        fem.fireChangeEvent(new FactChangeEvent( ODCSChangeEvent.TYPE_CREATE, setId) );
    }

    /**
     * Narrows each reduceable scope entry to the members found in the cube's facts that pass the
     * filters. It returns false when any reduceable dimension type ends up with no member in
     * common, and the caller then stops without querying. Reduceable types are the scoped ones
     * minus account, currency, source, frequency and the target. For example, products {P1,P2,P3}
     * with facts only at P1 and P3 become {P1,P3}.
     */
    private boolean reduceScope( 
    		final Map<DimensionTypeID, MemberID[]> lhsScope,
            final QueryRuntime queryRuntime,
            final DimensionTypeID trgDimTypeId,
            MemberID[] calculatedAccountMembers
            ) {
        // Reduce the scope of the reduceable dim types to only the members
        // that appear in the facts of the cube.
        	int timeDimTypeIdx = queryRuntime.getQueryCube().getDimTypeIdxForRole(DimensionTypeRole.TIME);
        	int timeDimTypeId = queryRuntime.getQueryCube().getDimTypeIds()[timeDimTypeIdx];
        // Only time is used for the operand lookup, and filterFacts reads index 0 as time.
        final int[] interestedDimTypeIds = {timeDimTypeId};       
        
        
        // Operand member indexes of the formulas, per interested dim type
        int[][] formulaOperandIdxArray = getFormulaOperandIdxs(
                lhsScope, queryRuntime, trgDimTypeId,
                calculatedAccountMembers, interestedDimTypeIds);
        
        // Non-reduceable types and the target are removed from the scope's key set. The target may
        // gain members through formulas, so facts cannot limit it.
        final Set<DimensionTypeID> reduceableDimTypes = new HashSet<DimensionTypeID>( lhsScope.keySet() );
        reduceableDimTypes.removeAll( getNonReduceableDimTypeIdSet() );
        reduceableDimTypes.remove( trgDimTypeId);
        
        // Types whose scope always filters the facts: analysis, time, source and the target. A
        // type with exactly one scoped member filters as well.
        final Set<DimensionTypeID> filterableDimTypes = new HashSet<DimensionTypeID>( getFilterableDimTypeIdSet() );
        filterableDimTypes.add( trgDimTypeId );
        
        final Map<DimensionTypeID, Set<Integer>> distinctFactMbrsMap;
        
        distinctFactMbrsMap = new HashMap<DimensionTypeID, Set<Integer>>( reduceableDimTypes.size() );
        CompressedFactList[] factLists = queryRuntime.getFactLists();
        // Every fact list of the runtime adds to the same distinct-member map.
        for( int i=0; i<factLists.length; i++ ) {
            filterFacts( factLists[i], lhsScope, distinctFactMbrsMap,
                    reduceableDimTypes, filterableDimTypes,
                    formulaOperandIdxArray, interestedDimTypeIds );
        }
        
        Iterator<Map.Entry<DimensionTypeID, Set<Integer>>> it =
            distinctFactMbrsMap.entrySet().iterator();
        while( it.hasNext() ) {
            Map.Entry<DimensionTypeID, Set<Integer>> entry = it.next();
            DimensionTypeID dimTypeId = entry.getKey();
            Set<Integer> distinctMbrIds = entry.getValue();
            MemberID[] scopeMbrIds = lhsScope.get( dimTypeId );
            
            // Intersect the ids in lhsScope with the ids in
            // distinctMbrIds.  Scoped ids not in distinctMbrIds
            // are OK to remove. 
            Set<MemberID> rescopedMbrIds = new HashSet<MemberID>(); 
            for( int i=0; i<scopeMbrIds.length; i++ ) {
                // Scope ids are compared with the member ids that filterFacts recovers through the
                // fact list's mappings.
                if( distinctMbrIds.contains( scopeMbrIds[i].toInteger() ) ) {
                    rescopedMbrIds.add( scopeMbrIds[i] );
                } else {
                	if ( logger.isDebugEnabled() ) {
                    logger.debug( "reduceScope, dropping from query DimTypeId: " + dimTypeId + ", MbrId: " + scopeMbrIds[i] );
                	}
                }
            }
            // An empty intersection means no stored fact exists for that dimension type, so the
            // calculation is abandoned.
            if( rescopedMbrIds.size() > 0 ) {
            	MemberID[] ids =
            			rescopedMbrIds.toArray( new MemberID[rescopedMbrIds.size()] );
            	lhsScope.put( dimTypeId, ids );
            } else {
            	if ( logger.isDebugEnabled() ) {
            		logger.debug( "For one or more reduceable dim types, there are no " +
            				"common members between submitted query (lhsScope) and " +
            				"the facts for the cube.  Aborting.");
            	}
            	return false;
            }
        }
        return true;
    }
    
    /**
     * Builds a filter of compressed member keys for each position of the fact list. A filter
     * applies when the scope has an entry for that type and the type is filterable or has one
     * member; an empty filter matches anything. Each fact that passes every filter adds its
     * members at reduceable positions to distinctFactMbrsMap.
     */
    private void filterFacts( final CompressedFactList factList, 
            final Map<DimensionTypeID, MemberID[]> lhsScope,
            final Map<DimensionTypeID, Set<Integer>> distinctFactMbrsMap,
            final Set<DimensionTypeID> reduceableDimTypes,
            final Set<DimensionTypeID> filterableDimTypes,
            final int[][] formulaOperandIdx, final int[] interestedDimTypeIds
            ) {
        final CompressedIdxs compressedIdxs = factList.getCompressedIdxs();
        final int[] dimTypeIds = factList.getDimTypeIds();
        int[][] mbrsFilter = new int[dimTypeIds.length][];
        for( int i=0; i<dimTypeIds.length; i++ ) {
            DimensionTypeID dimTypeId = new DimensionTypeID(
                    dimTypeIds[i] );
            boolean isTime = dimTypeIds[i] == interestedDimTypeIds[0];
            MemberID[] mbrIds = lhsScope.get( dimTypeId );
            if( mbrIds != null && (filterableDimTypes.contains( dimTypeId ) ||
                    mbrIds.length == 1 ) ) {
                // The time filter is extended with the formula operand indexes, so facts at the
                // time periods formulas read from keep their members in scope.
                int extra = ! isTime ? 0 : formulaOperandIdx[0].length;
                int total = mbrIds.length + extra;
                
                mbrsFilter[i] = new int[total];
                for( int j=0; j<mbrIds.length; j++ ) {
                    int mbrIdx = compressedIdxs.getCompressedKey(
                            i, mbrIds[j].toInteger().intValue() );
                    mbrsFilter[i][j] = mbrIdx;
                }
                
                if( extra > 0 ) {
                    for( int j=0; j<formulaOperandIdx[0].length; j++ ) {
                        int mbrIdx = formulaOperandIdx[0][j];
                        mbrsFilter[i][j+mbrIds.length] = mbrIdx;
                    }
                }
            } else {
                mbrsFilter[i] = new int[0]; // no filter.
            }
            
            // Every reduceable type gets an entry even when no fact matches. reduceScope then
            // finds it empty and returns false.
            if( reduceableDimTypes.contains( dimTypeId ) &&
                    ! distinctFactMbrsMap.containsKey( dimTypeId ) ) {
                distinctFactMbrsMap.put( dimTypeId, new HashSet<Integer>() );
            }
        }
        
        int[][] mappings = factList.getMemberIdMappings();
        FactListIterator factIterator =
            factList.getNonIndexedFactListIterator();
        while( factIterator.hasNext() ) {
            CompressedFact cf = factIterator.next();
            int[] mbrIdxs = cf.getMemberIdxs();
            boolean match = true;

            // One failing position rejects the fact; positions without a filter are skipped.
            for( int i=0; i<mbrIdxs.length; i++ ) {
                if( mbrsFilter[i].length == 0 ) {
                    continue;
                }
                
                match = false;
                for( int j=0; j<mbrsFilter[i].length; j++ ) {
                    if( mbrsFilter[i][j] == mbrIdxs[i] ) {
                        match = true;
                        break;
                    }
                }
            
                if( ! match ) {
                    break;
                }
            }

            if( match ) {
                // Filter matched, now figure out for what the distinct
                // member ids are for reduceable dim types.
                for( int i=0; i<mbrIdxs.length; i++ ) {
                    DimensionTypeID dimTypeId = new DimensionTypeID(
                            dimTypeIds[i] );
                	
                	if( reduceableDimTypes.contains( dimTypeId ) ) {
                        Set<Integer> distinctMbrIds =
                            distinctFactMbrsMap.get( dimTypeId );
                        
                        // The mapping turns the compressed index back into the member id that
                        // reduceScope compares against the scope.
                        int mbrId = mappings[i][mbrIdxs[i]];
                        distinctMbrIds.add( new Integer( mbrId ) );
                    }
                }
            }
        }
    }
    /**
     * Turns the calculated accounts into account tree indexes and each interested dimension's
     * scope members into tree indexes. It then asks the formula info for the operand indexes of
     * provisional formulas, restricted to the time dimension. The scope must hold an entry for
     * every interested dimension type.
     */
    public int[][] getFormulaOperandIdxs(
            Map<DimensionTypeID, MemberID[]> lhsScope, QueryRuntime queryRuntime,
            DimensionTypeID trgDimTypeId, MemberID[] calculatedAccountMembers,
            int[] interestedDimTypeIds) {
        
            QueryCube queryCube = queryRuntime.getQueryCube();

            int formulaDimTypeIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.ACCOUNT);
            CompressedIndexTree targetTree = queryCube.getHierarchyTrees()[formulaDimTypeIdx];
            
            // Transform MemberIds into Mbr Indexes
            int[] formulaCandidateMemberIdxs = new int[calculatedAccountMembers.length];
            for(int i=0; i<calculatedAccountMembers.length; i++){
                formulaCandidateMemberIdxs[i] = targetTree.idx(calculatedAccountMembers[i].intValue());
            }
            
            // Transform slicerTuple MemberIds into Mbr Indexes
            int[][] slicerMemberIdx = new int[interestedDimTypeIds.length][];
            for(int dimCount=0; dimCount< interestedDimTypeIds.length; dimCount++){
                int dimTypeIds = interestedDimTypeIds[dimCount];
                DimensionTypeID dimTypeId = new DimensionTypeID(dimTypeIds);
            
                MemberID[] slicerMemberIds = lhsScope.get( dimTypeId );
                slicerMemberIdx[dimCount] = new int[slicerMemberIds.length];
                
                int dimTypeIdx = queryCube.getDimTypeIdx(dimTypeIds);
                CompressedIndexTree slicerTree = queryCube.getHierarchyTrees()[dimTypeIdx];
                for(int mbrCount=0; mbrCount<slicerMemberIds.length; mbrCount++){
                    slicerMemberIdx[dimCount][mbrCount] = slicerTree.idx(slicerMemberIds[mbrCount].intValue());
                }
            }

            // Get the time dimTypeIdx
            int timeDimTypeIdx = queryCube.getDimTypeIdxForRole(DimensionTypeRole.TIME);         
            int[] interestedDimTypeIdx = {timeDimTypeIdx};
            
            CubeFormulasInfo formulaInfo = queryRuntime.getFormulasInfo();
            
            int[][] operands=formulaInfo.getFormulaOperandIdxs(queryCube, formulaDimTypeIdx, formulaCandidateMemberIdxs, FormulaType.PROVISIONAL_FORMULA_PROFILE, interestedDimTypeIdx, slicerMemberIdx);
            return operands;
        
    }
    
    /**
     * Synchronized on the class, so concurrent first calls build the set once; it is read-only
     * afterwards.
     */
    private static synchronized Set<DimensionTypeID> getNonReduceableDimTypeIdSet() {
        if( NON_REDUCEABLE_DIM_TYPE_IDS == null ) {
            NON_REDUCEABLE_DIM_TYPE_IDS = new HashSet<DimensionTypeID>( 5 );
            NON_REDUCEABLE_DIM_TYPE_IDS.add( AccountUtil.getDimTypeId() );
            NON_REDUCEABLE_DIM_TYPE_IDS.add( CurrencyUtil.getDimTypeId() );
            NON_REDUCEABLE_DIM_TYPE_IDS.add( SourceUtil.getDimTypeId() );
            NON_REDUCEABLE_DIM_TYPE_IDS.add( FrequencyUtil.getDimTypeId() );
        }
        return NON_REDUCEABLE_DIM_TYPE_IDS;
    }
    
    /**
     * Built once under the class lock, in the same way as the non-reduceable set.
     */
    private static synchronized Set<DimensionTypeID> getFilterableDimTypeIdSet() {
        if( FILTERABLE_DIM_TYPE_IDS == null ) {
            FILTERABLE_DIM_TYPE_IDS = new HashSet<DimensionTypeID>( 3 );
            FILTERABLE_DIM_TYPE_IDS.add( AnalysisUtil.getDimTypeId() );
            FILTERABLE_DIM_TYPE_IDS.add( TimeUtil.getDimTypeId() );
            FILTERABLE_DIM_TYPE_IDS.add( SourceUtil.getDimTypeId() );
        }
        return FILTERABLE_DIM_TYPE_IDS;
    }
    
    
    /**
     * The scope must hold either one entry per cube dimension type or one fewer. Every value must
     * be non-null, belong to the cube and be non-empty. Source entries keep only leaf members. For
     * example, source {S1 leaf, S2 parent} becomes {S1}, while a source holding only parents
     * becomes empty and throws.
     */
    private void validateScope( Map<DimensionTypeID, MemberID[]> scope,
            QueryCube queryCube ) {
    
        int mapSize = scope.size();
        final int dimCount = queryCube.getDimTypeCount();
        
        if( mapSize != dimCount && mapSize != dimCount-1 ) {
            throw new IllegalArgumentException(
            		"Scope does not contain correct number of mappings" );
        }
        
        final int srcIndex =
            queryCube.getDimTypeIdxForRole( DimensionTypeRole.SOURCE );
        
        // Defer creation until after iteration.
        Map<DimensionTypeID, MemberID[]> remappings = null;
        Iterator<Map.Entry<DimensionTypeID, MemberID[]>> it =
            scope.entrySet().iterator();
        while( it.hasNext() ) {
            Map.Entry<DimensionTypeID, MemberID[]> entry = it.next();
            DimensionTypeID dimType = entry.getKey();
            MemberID[] dimMbrs = entry.getValue();
            
            if( dimMbrs == null ) {
                throw new IllegalArgumentException( 
                		"Scope contains null MemberID[] for dimension type " + dimType );
            }
            int dimIndex = queryCube.getDimTypeIdx( dimType.intValue() );
            // A negative or too-large index means the dimension type is not part of this cube's
            // facts.
            if( dimIndex < 0 || dimIndex >= dimCount ) {
                throw new IllegalArgumentException( 
                		"Dimension type " + dimType + 
                		" is not a fact dimension in the cube " + 
                		queryCube.getVCubeId() );
            }
            if( dimIndex == srcIndex ) {
                List<MemberID> leafMbrs = new ArrayList<MemberID>(
                        dimMbrs.length );
                CompressedIndexTree tree = queryCube.getHierarchyTrees()[dimIndex];
                for( int i=0; i<dimMbrs.length; i++ ) {
                	if( tree.isLeaf( tree.idx( dimMbrs[i].getId() ) ) ) {
                		leafMbrs.add( dimMbrs[i] );
                	} else if (logger.isDebugEnabled()){
                		logger.debug( "validateScope() - removing non-leaf source " +
                				"member " + dimMbrs[i] );
                	}
                }
                // Replacements are applied after the loop, so the map being walked is not changed
                // during iteration.
                if( leafMbrs.size() < dimMbrs.length ) {
                	dimMbrs = leafMbrs.toArray( new MemberID[leafMbrs.size()] );
                	remappings = remappings == null ? 
                			new HashMap<DimensionTypeID, MemberID[]>() :
                			remappings;
                	remappings.put( dimType, dimMbrs );
                }
            }
            // This check also runs for source entries after non-leaf removal.
            if( dimMbrs.length == 0 ) {
            	throw new IllegalArgumentException( 
                		"Scope contains empty MemberID[] for dimension type " + 
                		dimType );
            }
          }
        
          if( remappings != null ) {
        	  scope.putAll( remappings );
          }
    }
    
    /**
     * Each crossing must hold only time and analysis members, both present, both leaves, and
     * neither a virtual child. When an unexpected dimension type appears the member loop stops, so
     * a missing time or analysis member is reported first.
     */
    private void validateTuples( MDXTuple[] timeAnalysisTuples, QueryCube queryCube ) {
        if( timeAnalysisTuples == null || timeAnalysisTuples.length == 0 ) {
            throw new IllegalArgumentException( 
            		"Time/Analysis Crossings is empty." );
        }
            
        final int dimTypeCnt = queryCube.getDimTypeCount();
        final DimensionTypeID timeDimTypeId = TimeUtil.getDimTypeId();
        final DimensionTypeID analysisDimTypeId = AnalysisUtil.getDimTypeId();
            
        for( MDXTuple tuple : timeAnalysisTuples ) {
        	boolean foundTime = false;
        	boolean foundAnalysis = false;        	
        	DimensionTypeID shouldNotBeHereDimTypeId = null;
        	
        	for( MDXMember mdxMbr : tuple.getMembers() ) {
        		DimensionTypeID dimTypeId = mdxMbr.getDimensionTypeId();
        		if( mdxMbr.isVC() ){
        			throw new IllegalArgumentException( "MbrId: " +
        					mdxMbr.getMemberId() + ", DimTypeId: " +
        					dimTypeId + ", is a VC.  We don't support " +
        					"VC's in a Time/Analysis crossing." );
        		}
        		if( dimTypeId.equals( timeDimTypeId ) ) {
        			foundTime = true;
        		} else if( dimTypeId.equals( analysisDimTypeId) ) {
        			foundAnalysis = true;        			
        		} else {
        			shouldNotBeHereDimTypeId = dimTypeId;
        			break;
        		}

        		int dimTypeIdx = queryCube.getDimTypeIdx( dimTypeId.intValue() );
        		if( dimTypeIdx < 0 || dimTypeIdx >= dimTypeCnt ) {
        			throw new IllegalArgumentException( "Dimension type " + dimTypeId + " is not a fact dimension type in the cube " + queryCube.getVCubeId() );
        		} 
        		CompressedIndexTree tree = queryCube.getHierarchyTrees()[dimTypeIdx];
        		if( ! tree.isLeaf( tree.idx( mdxMbr.getMemberId().getId() ) ) ) {
        			throw new IllegalArgumentException( "MbrId: " +
        					mdxMbr.getMemberId() + ", DimTypeId: " +
        					dimTypeId + ", is not a leaf member in " +
        					"Time/Analysis crossing.");
        		}
        	}
        	if( ! foundTime ) {
        		throw new IllegalArgumentException( 
        				"Did not find Time in Time/Analysis Tuple crossing." );
        	}
        	if( ! foundAnalysis ) {
        		throw new IllegalArgumentException( 
        				"Did not find Analysis in Time/Analysis Tuple crossing." );
        	}
        	if( shouldNotBeHereDimTypeId != null ) {
        		throw new IllegalArgumentException( "Found DimTypeId: " +
        				shouldNotBeHereDimTypeId + ", in Time/Analysis Tuple " +
        				"crossing, and should not be there." );
        	}
        }
    }
    
    /**
     * Rebuilds the scoped query to get its size. If the size exceeds the configured maximum, it
     * repeatedly picks the splittable dimension type with the fewest members above one. It
     * recomputes the size with that type left out and stops once the size fits; otherwise it drops
     * the type and tries again. The last type picked is returned even when the size is still too
     * big, or null when the size already fits or no type qualifies.
     */
    private DimensionTypeID deriveDimensionTypeToSplitQueryBy( 
    		VCubeID vCubeId,
    		QueryCube queryCube,
            Map<DimensionTypeID, MemberID[]> lhsScope,
            int accountIndex,
            MemberID[] calculatedAccountMembers,
            DimensionTypeID trgDimTypeId, MDXTuple[] timeAnalysisTuples ) {
    	
    	DimensionTypeID splitDimTypeId = null;
    	MDXQueryWrapper queryWrapper =
    		buildScopedMDXQuery( vCubeId, queryCube, lhsScope, accountIndex,
    				calculatedAccountMembers, timeAnalysisTuples );
    	long qSize = queryWrapper.getQuerySize();
    	if( doesQueryExceedMaximumSize( qSize ) ) {
    		if( logger.isInfoEnabled() ) {
    			logger.info( "Split Query optimization.  Query size of " + qSize + 
    					", exceeds the configurable maximum query size " + 
    					"of:  " + ODCSConfig.MAXIMUM_QUERY_SIZE_DRIVER_FORMULA_OPTIMIZATION +
    					".  Attempt to find a dimension type to split query by." );
    		}
    		// Build set of splittable dimtype ids.
    		Set<DimensionTypeID> splittableDimTypes = 
    			buildSplittableDimensionTypeSet( lhsScope, trgDimTypeId );
    		while( ! splittableDimTypes.isEmpty() ) {
    			splitDimTypeId = findSplittableDimensionTypeId( lhsScope,
    					splittableDimTypes,
    					queryWrapper.getMemberCountMap() );
    			if( splitDimTypeId == null ) {
    				break;
    			}
    			// The estimate is the size of one piece of the split query: the product of all
    			// counts except the split type's.
    			qSize = calcQuerySize( queryWrapper.getMemberCountMap(),
    					splitDimTypeId );
    			if( ! doesQueryExceedMaximumSize( qSize ) ) {
    				break;
    			}
    			splittableDimTypes.remove( splitDimTypeId );
    		}
    		
            if( splitDimTypeId != null && logger.isInfoEnabled() ) {
        		if( doesQueryExceedMaximumSize( qSize ) ) {
        			logger.info( "Split Query optimization, will be on Dim Type Id: " +
        					splitDimTypeId + ".  Query size of " + qSize + ", still " +
        					"exceeds the configurable maximum size, but we have no other " + 
        					"recourse but to try and run the query." ); 
        		} else {
        			logger.info( "Split Query optimization, on Dim Type Id: " +
        					splitDimTypeId + ".  Query size estimated at " +
        					qSize + " cells." ); 
        		}
        	}
    		if( splitDimTypeId == null && logger.isInfoEnabled() ) {
    			logger.info( "A dimension type was not found to Split the " +
    					"Query(s) by.  This optimization will not be used." );
    		}
    	}
    	
    	return splitDimTypeId;
    }
    
    /**
     * Strictly greater than the configured maximum; a size equal to it is allowed.
     */
    private boolean doesQueryExceedMaximumSize( long qSize ) {
    	return qSize >
    		ODCSConfig.MAXIMUM_QUERY_SIZE_DRIVER_FORMULA_OPTIMIZATION;
    }
    
    /**
     * For example, counts {time:24, account:5, org:10, channel:10} with channel as the split give
     * 24*5*10 = 1200.
     */
    private long calcQuerySize(
    		Map<DimensionTypeID, Integer> dimTypeToMbrCntMap,
    		DimensionTypeID splitDimTypeId ) {
    	
    	// Calculate new query size.
	    long qSize = 1;
        Iterator<Map.Entry<DimensionTypeID, Integer>> it = 
        	dimTypeToMbrCntMap.entrySet().iterator();
        while( it.hasNext() ) {
        	Map.Entry<DimensionTypeID, Integer> entry = it.next();
        	DimensionTypeID dimTypeId = entry.getKey();
        	Integer mbrCnt = entry.getValue();
        	
        	if( ! dimTypeId.equals( splitDimTypeId ) ) {
        		qSize *= mbrCnt.longValue();
        	}
        }
        return qSize;
    }
    
    /**
     * Only scoped types that are not the target and not among the excluded roles (currency,
     * account, source, analysis, trader, time, frequency) can be split on.
     */
    private Set<DimensionTypeID> buildSplittableDimensionTypeSet(
    		Map<DimensionTypeID, MemberID[]> lhsScope,
    		DimensionTypeID trgDimTypeId ) {
    	
    	Set<DimensionTypeID> splittableDimTypes =
    		new HashSet<DimensionTypeID>();
    	
    	Iterator<DimensionTypeID> it = lhsScope.keySet().iterator();
    	DimensionTypeID dimTypeId;
    	while( it.hasNext() ) {
    		dimTypeId = it.next();
    		if ( dimTypeId.equals( trgDimTypeId ) ||
    				 dimTypeId.equals( CurrencyUtil.getDimTypeId() ) ||
    				 dimTypeId.equals( AccountUtil.getDimTypeId() ) ||
    				 dimTypeId.equals( SourceUtil.getDimTypeId() ) ||
    				 dimTypeId.equals( AnalysisUtil.getDimTypeId() ) ||
    				 dimTypeId.equals( TraderUtil.getDimTypeId() ) ||
    				 dimTypeId.equals( TimeUtil.getDimTypeId() ) ||
    				 dimTypeId.equals( FrequencyUtil.getDimTypeId() ) ) {
    			continue;
    		} else {
    			splittableDimTypes.add( dimTypeId );
    		}
    	}
    	
    	return splittableDimTypes;
    }
    
    /**
     * Walks the scope keys and keeps the splittable type with the lowest member count above one. A
     * type whose count is missing, at most one, or no lower than the lowest seen so far is removed
     * from splittableDimTypes, which shrinks the set for the caller's next round.
     */
    private DimensionTypeID findSplittableDimensionTypeId(
    		Map<DimensionTypeID, MemberID[]> lhsScope,
    		Set<DimensionTypeID> splittableDimTypes,
    		Map<DimensionTypeID, Integer> dimTypeToMbrCntMap ) {
    	DimensionTypeID dimTypeId;
    	DimensionTypeID splitDimTypeId = null;
    	int lowMbrCnt = Integer.MAX_VALUE;
    	Iterator<DimensionTypeID> it = lhsScope.keySet().iterator();
    	while( it.hasNext() ) {
    		dimTypeId = it.next();
    		if( splittableDimTypes.contains( dimTypeId ) ) {
    			Integer mbrCnt = dimTypeToMbrCntMap.get( dimTypeId );
    			if( mbrCnt != null && mbrCnt > 1 && mbrCnt < lowMbrCnt ) {
    				lowMbrCnt = mbrCnt.intValue(); 
    				splitDimTypeId = dimTypeId;
    			} else {
    				splittableDimTypes.remove( dimTypeId );
    			}
    		}
    	}
    	return splitDimTypeId;
    }
    
    /**
     * Builds [time id, analysis id] pairs from the MDX tuples. A slot stays 0 when its member is
     * absent, which validateTuples rules out for the scope-driven path.
     */
    private Set<Tuple> buildTimeAnalysisTupleSet( MDXTuple[] timeAnlyArray ) {
        
        Set<Tuple> timeAnlyTupleSet =
            new HashSet<Tuple>( timeAnlyArray.length );
        
        final DimensionTypeID timeDimTypeId = TimeUtil.getDimTypeId();
        final DimensionTypeID anlyDimTypeId = AnalysisUtil.getDimTypeId();
        for( MDXTuple mdxTuple : timeAnlyArray ) {
            int[] mbrs = new int[2];
            for( MDXMember mdxMbr : mdxTuple.getMembers() ) {
                if( mdxMbr.getDimensionTypeId().equals(timeDimTypeId) ) {
                    mbrs[0] = mdxMbr.getMemberId().getId();
                }
                if( mdxMbr.getDimensionTypeId().equals(anlyDimTypeId) ) {
                    mbrs[1] = mdxMbr.getMemberId().getId();
                }

            }
            timeAnlyTupleSet.add( new Tuple( mbrs ) );
        }
        
        return timeAnlyTupleSet;
    }
    
    /**
     * Holds the formula target accounts together with whether any of them has cross-dimensional
     * operands.
     */
    private class AccountFormulaMembers {
        
        private Set<MemberID> mbrIds;
        private boolean hasXDimFormulas = false;
        
        AccountFormulaMembers(final Set<MemberID> mbrIds, final boolean hasXDimFormulas) {
            this.mbrIds = mbrIds;
            this.hasXDimFormulas = hasXDimFormulas;
        }

        public Set<MemberID> getMemberIds() {
            return mbrIds;
        }

        public MemberID[] getMemberIdsAsArray() {
            return mbrIds.toArray( new MemberID[mbrIds.size()] );
        }
        
        public boolean hasCrossDimensionFormulas() {
            return hasXDimFormulas;
        }
    }
    
    /**
     * Adds the merged cross-dimension scopes, plus the WritebackSupport and table id that
     * getScopeOrwholeFormMembers needs to read on-form members. The constructor flattens the
     * per-account scopes into one set per dimension as a union, and an empty set wins. For
     * example, {dim3:{1,2}} and {dim3:{5}} give {1,2,5}, but adding {dim3:{}} gives {}.
     */
    private class AccountFormulaMembersWithOperandsInfo  extends AccountFormulaMembers {
    
        private Map<Integer, Set<Integer>> xDimsScopesMap;
        private WritebackSupport wbSupport;
        String tableId;
        
        AccountFormulaMembersWithOperandsInfo(final Set<MemberID> mbrIds,
                                              final boolean hasXDimFormulas,
                                              final Map<MemberID, Map<Integer, Set<Integer>>> inputXDimsScopesMap,
                                              final WritebackSupport wbSupport,
                                              final String tableId) {
            super(mbrIds, hasXDimFormulas);
            Map<Integer, Set<Integer>> outputXDimsScopesMap = new HashMap<Integer, Set<Integer>>();
            Iterator<Map.Entry<MemberID, Map<Integer, Set<Integer>>>> iter
                = inputXDimsScopesMap.entrySet().iterator();
            while (iter.hasNext() ) {
                Map.Entry<MemberID, Map<Integer, Set<Integer>>> e = iter.next();
                Map<Integer, Set<Integer>> dimsAndMembersMap = e.getValue();
                Iterator<Map.Entry<Integer, Set<Integer>>> itrInner = dimsAndMembersMap.entrySet().iterator();
                while (itrInner.hasNext()) {
                    Map.Entry<Integer, Set<Integer>> eInner = itrInner.next();
                    Integer dimInteger = eInner.getKey();
                    Set<Integer> inputScopesSet = eInner.getValue();
                    Set<Integer> outputScopesSet = null;
                    Set<Integer> newScopesSet = null;
                    if (!outputXDimsScopesMap.containsKey(dimInteger)) {
                        // The first account's set is stored as it is. A later merge replaces it
                        // with a new set and does not change it.
                        outputXDimsScopesMap.put(dimInteger, inputScopesSet);
                        continue;
                    } else {
                         outputScopesSet = outputXDimsScopesMap.get(dimInteger);
                         if (outputScopesSet.size() == 0) {
                           continue;
                         }
                         // An empty input set overrides any collected members, because empty
                         // stands for the whole form or tree.
                         if (inputScopesSet.size() == 0) {
                           outputXDimsScopesMap.remove(dimInteger);
                           outputXDimsScopesMap.put(dimInteger, inputScopesSet);
                         } else {
                           newScopesSet = new HashSet<Integer>();
                           Iterator<Integer> iterSet = inputScopesSet.iterator();
                           while (iterSet.hasNext()) {
                             Integer scopeMemberIdx = iterSet.next();
                             newScopesSet.add(scopeMemberIdx);
                           }
                           
                           iterSet = outputScopesSet.iterator();
                           while (iterSet.hasNext()) {
                             Integer scopeMemberIdx = iterSet.next();
                             newScopesSet.add(scopeMemberIdx);
                           }
                          
                           outputXDimsScopesMap.remove(dimInteger);
                           outputXDimsScopesMap.put(dimInteger, newScopesSet);
                         }
                         continue;
                    }
                }
            }
            this.xDimsScopesMap = outputXDimsScopesMap;
            this.wbSupport = wbSupport;
            this.tableId = tableId; 
        }

        public Map<Integer, Set<Integer>> getXDimsScopesMap() {
            return xDimsScopesMap;
        }

        public WritebackSupport getWbSupport() {
             return wbSupport;
        }
        
        public String getTableId() {
            return tableId;
        }
    }

    /**
     * Pairs a built query with its cell count and its per-dimension tuple counts, which drive the
     * split decision.
     */
    private class MDXQueryWrapper {

    	private MDXQuery query;
    	private long qSize;
    	private Map<DimensionTypeID, Integer> dimTypeToMbrCntMap;

    	MDXQueryWrapper( MDXQuery query, long qSize,
    			Map<DimensionTypeID, Integer> dimTypeToMbrCntMap ) {
    		this.query = query;
    		this.qSize = qSize;
    		this.dimTypeToMbrCntMap = dimTypeToMbrCntMap;
    	}

    	public MDXQuery getMDXQuery() {
    		return query;
    	}

    	public long getQuerySize() {
    		return qSize;
    	}

    	public Map<DimensionTypeID, Integer> getMemberCountMap() {
    		return dimTypeToMbrCntMap;
    	}
    }

    /**
     * Flattens the writable crossings map into [time id, analysis id] pairs, one per analysis
     * member listed under each time member.
     */
    private Set<Tuple> buildTimeAnalysisTupleSet(
                     Map<MemberID, Set<MemberID>> writeableUnlockedTimeAnlyCrossingsMap ) {
        
    	Set<Tuple> timeAnlyTupleSet = new HashSet<Tuple>();
        for( Map.Entry<MemberID, Set<MemberID> > entry :
            writeableUnlockedTimeAnlyCrossingsMap.entrySet() ) {
            MemberID timeMbrId = entry.getKey();
            Set<MemberID> anlyMbrIds = entry.getValue();
            for( MemberID anlyMbrId : anlyMbrIds ) {
                timeAnlyTupleSet.add(
                        new Tuple( new int[] { timeMbrId.getId(), anlyMbrId.getId() } ) );
            }
        }

        return timeAnlyTupleSet;
    }

    /**
     * Result of a dependency check: whether the fact feeds the formula, and the crossed dimensions
     * with their left-hand scope indexes.
     */
    private class OperandAndScopeInfo {
        
        private boolean hasXDimensionalOperand;
        private Map<Integer, Set<Integer>> dimensionsAndScopesMap;
        
        OperandAndScopeInfo(final boolean hasXDimensionalOperand,
                            final Map<Integer, Set<Integer>>dimensionsAndScopesMap) {
            
            this.hasXDimensionalOperand = hasXDimensionalOperand;
            this.dimensionsAndScopesMap = dimensionsAndScopesMap;
        }
        
        public boolean getHasXDimensionalOperand() {
            return hasXDimensionalOperand;
        }
        
        public Map<Integer, Set<Integer>> getDimensionsAndScopesMap() {
            return dimensionsAndScopesMap;
        }        
    }


    /**
     * Drops the facts that sit at protected crossings and returns the same list, changed in place.
     * An empty list is returned at once. When no QueryCube is supplied, one is built from the
     * protection query's cube. Selectors are built from the facts and the fact set's dimension
     * types, and the protection map returns list positions to remove.
     */
    @Override
    public List<Fact> removeFactsFromListAtProtectedCrossings(List<Fact> facts,
            FactSetID factSetId, DataProtectionQuery dpq,
            Set<DimensionTypeID> dimTypesNotOnForm,
            Map<DimensionTypeID, MemberID> dfltWriteMbrMap,
            Map<DimensionTypeID, MemberID> dfltReadMbrMap,
            Map<DimensionTypeID, Set<MemberID>> ruleScopeMap,
            QueryCube queryCube) {
        
        IndexSet protFactIdxs;
        long t1 = System.currentTimeMillis();        
        if (facts.size() == 0) {
            return facts;
        }

        if (queryCube == null) {
            // TODO set up correct dimTypes mask
            int mask = 5;
            QueryCubeWrapper queryCubeWrapper = QueryCubeFactory.getInstance().find(dpq.getVCubeId());
            QueryRuntime queryRuntime = queryCubeWrapper.newQueryRuntime(mask);
            queryCube = queryRuntime.getQueryCube();
        }

        List<FactSetDimType> dimTypes = 
                FactSetDimTypeFactory.getInstance().findByFactSetId(factSetId);

        DimTypeMemberSelectorDTO[] selectors =
                CellProtectionMapUtil.buildSelectorsFromFacts(dimTypes, facts,
                                                            queryCube, dpq.getVCubeId(), ruleScopeMap);
        if (logger.isDebugEnabled()) {
            logger.debug("removeFactsFromListAtProtectedCrossings:  Selectors built from facts:");
            for (DimTypeMemberSelectorDTO selector : selectors) {
                StringBuilder sb = new StringBuilder ("     DimensionTypeID: ");
                sb.append(selector.getDimensionTypeId());
                sb.append(", MemberId(s): ");
                for (MemberID mbrId : selector.getMemberIds()) {
                    sb.append(mbrId);
                    sb.append(", ");
                }
                logger.debug(sb.toString());
            }

        }
        
        protFactIdxs = CellProtectionMapUtil.getProtectedFactIdxs(cpManager, facts, selectors,
                                                                     dpq, dimTypesNotOnForm, dfltWriteMbrMap, 
                                                                     dfltReadMbrMap);
        return removeProtectedFacts(facts, protFactIdxs);
    }


    /**
     * Positions are counted in the list's original order, so the index set must refer to that
     * order. The list must support removal through its iterator.
     */
    private List<Fact> removeProtectedFacts(List<Fact> facts, IndexSet idxSet) {
        int idx = 0;
        Iterator<Fact> iter = facts.iterator();
        while (iter.hasNext()) {
            iter.next();
            if (idxSet.contains(idx)) {
                iter.remove();
            }
            idx++;
        }
        return facts;
    }
    
    
    /**
     * Multiplies the member counts of all scope entries as a long and throws
     * QuerySizeExceededRuntimeException when the product passes Integer.MAX_VALUE. For example,
     * 100*1000*50*500 = 2,500,000,000, which is over the limit.
     */
    private void checkMaxQuerySize( Map<DimensionTypeID, MemberID[]> lhsScope,
            VCubeID vcubeId )
    {
        long querySize = 1;
        for ( Map.Entry<DimensionTypeID, MemberID[]> entry : lhsScope.entrySet() )
        {
            int mbrCnt = entry.getValue().length;
            querySize *= mbrCnt;
        }
        
        if ( querySize > Integer.MAX_VALUE )
        {
            String errMsg = new StringBuilder()
                .append("Cube size of ")
                .append(querySize)
                .append(" cells, exceeds ")
                .append("Integer.MAX_VALUE of ")
                .append(Integer.MAX_VALUE)
                .append(".  VCubeID: ")
                .append(vcubeId)
                .toString();

            throw new QuerySizeExceededRuntimeException( errMsg,
                    querySize, Integer.MAX_VALUE);
        }
    }

}
