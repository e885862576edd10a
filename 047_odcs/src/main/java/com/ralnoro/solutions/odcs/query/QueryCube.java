/*
 * Loads the stored metadata of one virtual cube: each hierarchy with its dimension, dimension
 * type, member tree, default member and member property values. It places them in a fixed axis
 * order and keeps parallel arrays indexed by that axis position. The constructor reads and
 * reorders the hierarchies, fills the per-axis arrays, builds id-to-position maps, and only then
 * derives the frequency, currency, source and time helpers that need the finished trees. Later
 * calls add state: setAcccountHierarchy classifies accounts once, getDemandPlanningRollups caches
 * leaf rollup paths per axis, and setTemporaryCalculatedMembers grows the trees and rebuilds the
 * time, org and chunk helpers. The copy constructor copies the cube field by field.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.TemporaryCalculatedMember;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FormulaTargetID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.collections.BitSetIndexSet;
import com.ralnoro.solutions.odcs.collections.ChunkMap;
import com.ralnoro.solutions.odcs.collections.ImmutableIndexSetFactory;
import com.ralnoro.solutions.odcs.collections.IndexIterator;
import com.ralnoro.solutions.odcs.collections.IndexMapper;
import com.ralnoro.solutions.odcs.collections.IndexSet;
import com.ralnoro.solutions.odcs.collections.IndexSetFactory;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
import com.ralnoro.solutions.odcs.data.FormulaTarget;
import com.ralnoro.solutions.odcs.data.FormulaTargetFactory;
import com.ralnoro.solutions.odcs.data.Hierarchy;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMember;
import com.ralnoro.solutions.odcs.data.HierarchyDefaultMemberFactory;
import com.ralnoro.solutions.odcs.data.HierarchyFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMember;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.Member;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValue;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.solutions.odcs.data.VCube;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.query.fm.account.AccountConstants;
import com.ralnoro.solutions.odcs.query.fm.account.FMAccount;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.AccountHierarchy;
import com.ralnoro.solutions.odcs.query.fm.hierarchy.OrgHierarchy;
import com.ralnoro.solutions.odcs.util.AccountUtil;
import com.ralnoro.solutions.odcs.util.AnalysisUtil;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.FrequencyUtil;
import com.ralnoro.solutions.odcs.util.IntIntMap;
import com.ralnoro.solutions.odcs.util.MDXUtils;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.odcs.util.SourceUtil;
import com.ralnoro.solutions.odcs.util.TimeUtil;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/** Metadata object with essential dimensions, hierarchies, and related
* information for a virtual cube */
public final class QueryCube implements Serializable {
	
	protected static Logger logger = Logger.getLogger(QueryCube.class);
	private static final long serialVersionUID = 2246294521516424814L;
	/**
	 * Number of trailing axes, in the order set by reorder, that are not fact axes: factDimCount
	 * is the axis count minus this, and those axes get ignoreFactsForDim set.
	 */
	private static final int NON_FACT_DIMS_COUNT = 4;
	/**
	 * Number of trailing axes left out of maxMbrIdxs and of getChunkDimTypeCount; for example,
	 * with 10 axes maxMbrIdxs holds 7 entries.
	 */
	private static final int IGNORED_BY_CHUNKING_COUNT = 3;
    protected final int vCubeId;
    protected final VCubeID typedVCubeId;
    protected final String vCubeCode;
    protected final int formulaProfile; 
    protected final int[] factSetIds;     // VFactSet
    /**
     * The arrays from dimTypeIds through mpvs are parallel: position i in each describes the i-th
     * axis after reorder.
     */
    protected final int[] dimTypeIds;     
    protected final int[] internalDimTypeIds;
    protected final int[] dimensionIds;
    protected final int[] internalDimensionIds;
    protected final int[] hierarchyIds;
    /**
     * Lazy per-axis cache filled by getDemandPlanningRollups; each filled slot holds an array
     * indexed by leaf member index whose entries are IndexSet or int[] values. The copy
     * constructor does not carry it over.
     */
    protected Object[][] demandPlanningRollupPoints;
    
    private TimeFrequency timeFreq;
    private OrgHierarchy orgHierarchy;
    
	/**
	 * Account fields stay null until setAcccountHierarchy runs; accountXtypes holds one byte per
	 * account tree member, the value of FMAccount.getXRateTypeIdx narrowed to byte.
	 */
	private byte[] accountXtypes;
	private IndexSet balanceAccounts;
	private IndexSet complexAccounts;
	private IndexSet balanceAndComplexAccounts;
	private IndexSet statAccounts;
	private IndexSet flowAccounts;
    
    /**
     * Per-axis as-of times from the cube hierarchy rows; a null entry stands for the current time,
     * as resolved by getAsOf.
     */
    private final Timestamp[] asOfs;
    protected final CompressedIndexTree[] hierarchyTrees;
    protected final int[] dimTypeRoles;
    protected final String[] dimTypeCodes;
    protected final String[] dimensionCodes;
    protected final String[] hierarchyCodes;
    /**
     * Default member id per axis and its index in the axis tree, both -1 when the hierarchy has no
     * default member.
     */
    protected final int[] defaultMemberIds;
    protected final int[] defaultMemberIdxs;
    protected final int factDimCount;
    protected final int[] cardinalities;
    /**
     * Highest member index for each of the leading axes, all but the trailing three; it is raised
     * when temporary members are added to a tree.
     */
    private final int[] maxMbrIdxs;
    protected final boolean[] ignoreFactsForDim;
    protected final int pocFactSet;
    protected final MemberPropertyValueFactory.MPVs[] mpvs;
    protected final HashMap<String, Integer> dimTypeCodeToIdx;
    
    /**
     * Reverse lookups from an id to its axis position, or to its fact set position, built from
     * copies of the id arrays.
     */
    protected final IntIntMap hierarchyIdxMap;
    protected final IntIntMap dimensionIdxMap;
    protected final IntIntMap dimTypeIdxMap;
    protected final IntIntMap factSetIdxMap;
    
    /**
     * Member indexes and sets for exchange rate type, frequency, currency and source members,
     * resolved by code once in the constructor after the trees exist; a missing code gives a
     * negative index.
     */
    private final int xtypeNoneMbrIdx;
    private final int freqPAMbrIdx;
    private final int freqPTDMbrIdx;
    private final IndexSet freqPAIdxSet;
    private final IndexSet freqPTDIdxSet;
    private final IndexSet freqTDIdxSet;
    private final IndexSet crncIdxSet;
    private final IndexSet crncNotNoneIdxSet;
    private final IndexSet freqPaPtdSet;
    private final int crncNoneMbrIdx;
    private final boolean supportsICE;
    private final IndexSet sourceNotElimIdxSet;
    private final IndexSet crncAllMbrs;
    /**
     * Maps a dimension type role from 0 to 18 to its axis position, with -1 for roles this cube
     * lacks; the role getters below each read one fixed slot.
     */
    private final byte[] roleToAxisIdx;
    
    /**
     * Filled lazily by getDimTypeFormulaPrecedence with the identity order over the fact axes.
     */
    protected int[] dimTypeIdxFormulaPrecedence;
    private int[] timePropertyIds;
    protected TimeHierarchy timeHierarchyObj;
    private Collection<TemporaryCalculatedMember> tempCalcMbrs;
    private ChunkFormatter chunkFormatter;
    
    /**
     * Shared counter: each constructed instance, copies included, takes the next value, so version
     * tells instances apart.
     */
    private static AtomicInteger gversion = new AtomicInteger(0);
    private final int version =  gversion.getAndIncrement();

    public int getVersion( ) {
    	return version;
    }
    
    public int getId() { 
    	return vCubeId;
    }
    
	/**
	 * Sorts the hierarchies by their natural order, then moves the known dimension types to fixed
	 * places: account, source and analysis first, all other types next in their sorted order, then
	 * time, currency, frequency, exchange rate type, the type from PRateTypeUtil and the type from
	 * ToCurrencyUtil last. The constructor relies on this order because it treats the trailing
	 * positions as non-fact and non-chunked. Example: sorted [Time, Product, Account, Currency]
	 * becomes [Account, Product, Time, Currency].
	 */
	private static final void reorder( List<VCubeHierarchy> list )
	{
		Collections.sort(list);
		
		int ptypeIdx = -1;
		int toCrncIdx = -1;
		int xtypeIdx = -1;
		int crncIdx = -1;
		int freqIdx = -1;
		int timeIdx = -1;
		int acctIdx = -1;
		int analIdx = -1;
		int sourceIdx = -1;
		
		// Positions of hierarchies whose type is none of the special ones, so they can be emitted
		// later in their sorted order.
		IndexSet other = IndexSetFactory.getInstance(list.size());
		for (int i = 0; i < list.size(); i++)
		{
			VCubeHierarchy vh = list.get(i);
			int dtId = vh.getDimTypeId();
			if  (dtId == PRateTypeUtil.getDimTypeId().intValue()) {
				ptypeIdx= i;
			} else if (dtId == ToCurrencyUtil.getDimTypeId().intValue()) {
				toCrncIdx = i;
			} else if (dtId == XRateTypeUtil.getDimTypeId().intValue()) {
				xtypeIdx = i;
			} else if (dtId == CurrencyUtil.getDimTypeId().intValue()) {
				crncIdx = i;
			} else if (dtId == FrequencyUtil.getDimTypeId().intValue()) {
				freqIdx = i;
			} else if (dtId == TimeUtil.getDimTypeId().intValue()) {
				timeIdx = i;
			} else if (dtId == AccountUtil.getDimTypeId().intValue()) {
				acctIdx = i;
			} else if (dtId == AnalysisUtil.getDimTypeId().intValue()) {
				analIdx = i;
			} else if (dtId == SourceUtil.getDimTypeId().intValue()) {
				sourceIdx = i;
			} else {
				other.add(i);
			}
		}
		
		List<VCubeHierarchy> reordered = new ArrayList<VCubeHierarchy>(list.size());
		if (acctIdx >= 0)
			reordered.add(list.get(acctIdx));
		if (sourceIdx >= 0)
			reordered.add(list.get(sourceIdx));
		if (analIdx >= 0)
			reordered.add(list.get(analIdx));

		for (int i = 0; i < list.size(); i++)
		{
			if (other.contains(i))
				reordered.add(list.get(i));
		}

		if (timeIdx >= 0)
			reordered.add(list.get(timeIdx));
		if (crncIdx >= 0)
			reordered.add(list.get(crncIdx));
		if (freqIdx >= 0)
			reordered.add(list.get(freqIdx));
		if (xtypeIdx >= 0)
			reordered.add(list.get(xtypeIdx));
		if (ptypeIdx >= 0)
			reordered.add(list.get(ptypeIdx));
		if (toCrncIdx >= 0)
			reordered.add(list.get(toCrncIdx));

		// Replaces the caller's list contents in place; the constructor reads the reordered list
		// afterwards.
		list.clear();
		list.addAll(reordered);
	}
    
    /** Constructs query cube from persistent metadata. */
    public QueryCube(VCubeID vCubeId, int[] timePropertyIds ) {

    	// The hierarchies are loaded and reordered first because every per-axis array below is
    	// sized by, and indexed in the order of, the reordered list.
    	this.vCubeId = vCubeId.intValue();
        this.typedVCubeId = vCubeId;
    	
        List<VCubeHierarchy> hierarchies = new ArrayList<VCubeHierarchy>();
		hierarchies.addAll(VCubeHierarchyFactory.getInstance().find(typedVCubeId));
		reorder( hierarchies );

        int len = hierarchies.size();
        // Worked example: with 10 axes, factDimCount is 6 and maxMbrIdxs has 7 slots; when all six
        // trailing special types are present, axes 6 to 9 (frequency through to-currency) are
        // non-fact, and the last three of them are outside maxMbrIdxs.
        this.factDimCount = len - NON_FACT_DIMS_COUNT;
        this.maxMbrIdxs = new int[len - IGNORED_BY_CHUNKING_COUNT];
        
        this.dimTypeIds = new int[len];
        this.internalDimTypeIds = new int[len];
        this.dimensionIds = new int[len];
        this.internalDimensionIds = new int[len];
        this.hierarchyIds = new int[len];
        this.asOfs = new Timestamp[len];
        this.dimTypeRoles = new int[len];
        this.dimTypeCodes = new String[len]; 
        this.dimTypeCodeToIdx = new HashMap<String, Integer>();
        this.dimensionCodes = new String[len];
        this.hierarchyCodes = new String[len];
        this.defaultMemberIds = new int[len];  
        this.defaultMemberIdxs = new int[len];  
        this.cardinalities = new int[len];        
        this.ignoreFactsForDim = new boolean[len];
        this.hierarchyTrees = new CompressedIndexTree[len];        
        this.mpvs = new MemberPropertyValueFactory.MPVs[len];
        int timeDimTypeIdx = -1;
        
        // One slot for each role from 0 to 18, preset to -1; roles of 19 or more are not recorded.
        this.roleToAxisIdx = new byte[19];
        Arrays.fill(roleToAxisIdx, (byte) -1);
        HierarchyDefaultMemberFactory hf = HierarchyDefaultMemberFactory.getInstance();
        // Axis position, raised once per hierarchy; it is a byte so it can be stored directly in
        // roleToAxisIdx.
        byte index = 0;
		for (VCubeHierarchy vcHier : hierarchies) {
            this.hierarchyIds[index] = vcHier.getHierarchyId();
            HierarchyID hierID = new HierarchyID(this.hierarchyIds[index]);

            this.dimensionIds[index] = vcHier.getDimensionId();
            DimensionID dimID = new DimensionID(this.dimensionIds[index]);
            this.asOfs[index] = vcHier.getAsOf();
            // Each lookup for this axis uses the hierarchy's as-of time, or now when none is
            // stored.
            Timestamp asOf = getAsOf(index);

            Hierarchy hier = HierarchyFactory.getInstance().get(hierID, asOf);
            this.hierarchyCodes[index] = hier.getCode();

            Dimension dim = DimensionFactory.getInstance().get(dimID, asOf);
            this.internalDimensionIds[index] = dim.getIntDimId();
            this.dimensionCodes[index] = dim.getCode();

            DimensionTypeID dimTypeID = new DimensionTypeID(dim.getDimTypeId());
            DimensionType dimType = DimensionTypeFactory.getInstance().get(dimTypeID, asOf);

    		this.dimTypeIds[index] = dimType.getId();
    		this.internalDimTypeIds[index] = dimType.getIntDimTypeId();
    		int role = dimType.getRole();
    		this.dimTypeRoles[index] = role;
    		if (role < 19)
    			this.roleToAxisIdx[dimType.getRole()] = index;
    		this.dimTypeCodes[index] = dimType.getCode();
    		// When two axes share a dimension type code, the later axis wins in this map.
    		this.dimTypeCodeToIdx.put(dimType.getCode(), new Integer(index));
    		
    		if ( index >= this.factDimCount )  {
    			// Dimensions for which we want to ignore facts
    			this.ignoreFactsForDim[index] = true;
    		}
    		
    		// Property values are loaded before the tree because the time tree is built from them.
    		mpvs[index] = MemberPropertyValueFactory.getInstance().find(new Integer(internalDimensionIds[index]), asOf);

    		// Roles 5 and 16 take the currency all-members tree. Other roles build a tree from the
    		// hierarchy members and the dimension's members sorted by id; role 11 also passes the
    		// property values, and roles 11 and 14 pass false where the other roles pass true.
    		if ( dimTypeRoles[index] != 5 && dimTypeRoles[index] != 16 ) {
    			// Typical dimension
    			HierarchyMember[] hms = HierarchyMemberFactory.getInstance().find(new HierarchyID(this.hierarchyIds[index]), asOf);
    			Member[] members = MemberFactory.getInstance().find(new Integer(this.internalDimensionIds[index]), asOf).getAllSortedById();
    			if ( dimTypeRoles[index] == 11 )  {
    				// Time dimension
    				timeDimTypeIdx = index;
    				hierarchyTrees[index] = new CompressedIndexTree(hms, members, false, mpvs[timeDimTypeIdx].getAll());
    			}  else if ( dimTypeRoles[index] == 14 ) {
    				// Source dimension
    				hierarchyTrees[index] = new CompressedIndexTree(hms, members, false);
    			} else {
    				// Typical dimension
    				hierarchyTrees[index] = new CompressedIndexTree(hms, members, true);
    			}
    		}  else   {
    			// Currency role (and role 16) dimensions use the tree of all members
    			hierarchyTrees[index] = CurrencyUtil.getAllMbrsTree(new Integer(dim.getIntDimId()), asOf);
    		}
  
            // Cardinality is the tree size, so for role 5 and 16 axes it counts the all-members
            // tree.
            this.cardinalities[index] = hierarchyTrees[index].size();
            HierarchyDefaultMember defMember = hf.find(dimID, hierID, asOf);
            if (defMember == null) {
            	this.defaultMemberIds[index] = -1;
            	this.defaultMemberIdxs[index] = -1;
            } else {
            	this.defaultMemberIds[index] = defMember.getDefaultMemberId();
            	this.defaultMemberIdxs[index] = hierarchyTrees[index].idx(this.defaultMemberIds[index]);
            }
            
			// Only the leading axes get a maximum index; for example, a tree of 50 members stores
			// 49.
			if (index < maxMbrIdxs.length) {
				maxMbrIdxs[index] = cardinalities[index] - 1;
			}
            
			index++;
        }
		
		// The maps are built after the loop because they need every position; getHierarchyIdx,
		// getDimensionIdx and getDimTypeIdx read them.
		hierarchyIdxMap = IntIntMap.getInverseIndexMap(this.hierarchyIds.clone());
		dimensionIdxMap = IntIntMap.getInverseIndexMap(this.dimensionIds.clone());
		dimTypeIdxMap = IntIntMap.getInverseIndexMap(this.dimTypeIds.clone());
		
        // Fact set ids keep the order the factory returns them in; getFactSetIdx maps an id back
        // to that position.
        ArrayList<VCubeFactSet> factSets = VCubeFactSetFactory.getInstance().find(typedVCubeId);
        this.factSetIds = CollectionUtil.transform(factSets, VCubeFactSet.toFactSetInt);
        factSetIdxMap = IntIntMap.getInverseIndexMap(this.factSetIds.clone());
		
		// The time hierarchy is built only when a role 11 axis exists. timePropertyIds is kept so
		// that setTemporaryCalculatedMembers can rebuild the time hierarchy, and the first
		// requested property supplies the level values.
		if (timeDimTypeIdx != -1) {
			this.timePropertyIds = timePropertyIds;

			String[] levelPtys = getMemberPropertyValues(timeDimTypeIdx, timePropertyIds)[0];
			
			CompressedIndexTree timeTree = getHierarchyTrees()[timeDimTypeIdx];
			timeHierarchyObj = new TimeHierarchy(timeTree, levelPtys);
		}

        // The code, the POC fact set and the formula profile come from the cube row itself.
        VCube vcube = VCubeFactory.getInstance().get(typedVCubeId);
        this.vCubeCode = vcube.getCode();
        this.pocFactSet = vcube.getPOCFactSetId();
        this.formulaProfile = vcube.getFormulaProfile();
        
        // Calculate those values which depend on the above build
        xtypeNoneMbrIdx = this.getMemberIdxByCode(getXRateTypeIdx(), "None");
        // These derived values must follow the loop and the maps because each reads hierarchyTrees
        // through the role slots. Their order matters too: freqTDIdxSet and freqPaPtdSet use the
        // PA and PTD indexes resolved first, and OrgHierarchy receives this object before the
        // remaining fields below are set.
        freqPAMbrIdx = this.getMemberIdxByCode(getFrequencyIdx(), "PA");
        freqPTDMbrIdx = this.getMemberIdxByCode(getFrequencyIdx(), "PTD");
        freqPAIdxSet = getSingletonIndexSet(freqPAMbrIdx);
        freqPTDIdxSet = getSingletonIndexSet(freqPTDMbrIdx);
        freqTDIdxSet = initFreqTDSet();
        // Indexing maxMbrIdxs with the currency axis requires a currency axis that lies among the
        // leading axes; with no currency role the index is -1 and the access throws.
        crncIdxSet = ImmutableIndexSetFactory.getFullIndexSet(this.maxMbrIdxs[getCurrencyIdx()]);
        // buildTimeFrequency reads the time and frequency trees, so both roles must be present at
        // this point.
        timeFreq = buildTimeFrequency();
        this.orgHierarchy = new OrgHierarchy(this);
        freqPaPtdSet = initFreqPaPtdSet();
        crncNotNoneIdxSet = buildCrncNotNoneIdxSet();
    	crncNoneMbrIdx = getMemberIdxByCode(getCurrencyIdx(), "NONE" );   
		crncAllMbrs = ImmutableIndexSetFactory.getFullIndexSet(hierarchyTrees[getCurrencyIdx()].getMaxIndex());
        sourceNotElimIdxSet = buildSourceNotElimIdxSet();
        supportsICE = buildSupportsICE();
        
        // The chunk formatter is built last from the finished trees, and
        // setTemporaryCalculatedMembers rebuilds it when it changes them.
        this.chunkFormatter = new ChunkFormatter(hierarchyTrees); 
    }

    /**
     * Copies arrays, index sets, maps, trees, property values and time helpers one by one rather
     * than sharing them. Cached demand planning rollups and temporary calculated members are not
     * copied and start null.
     */
    public QueryCube(QueryCube that) {
    	
    	// While adding a new attribute, if you are not 100%
    	// certain that a field is immutable in every 
        // case, make a deep clone.
        try {
            this.vCubeId = that.vCubeId;
            // The typed id is rebuilt from the int id rather than shared.
            this.typedVCubeId = new VCubeID(that.vCubeId);
            this.vCubeCode = that.vCubeCode;
            this.formulaProfile = that.formulaProfile;
            this.factSetIds = that.factSetIds.clone();
            this.dimTypeIds = that.dimTypeIds.clone(); 
            this.internalDimTypeIds = that.internalDimTypeIds.clone();
            this.dimensionIds = that.dimensionIds.clone();
            this.internalDimensionIds = that.internalDimensionIds.clone();
            this.hierarchyIds = that.hierarchyIds.clone();
			this.timeFreq = that.timeFreq == null ? null : new TimeFrequency(that.timeFreq);
			this.orgHierarchy = that.orgHierarchy == null ? null : new OrgHierarchy(that.orgHierarchy);
			this.accountXtypes = that.accountXtypes == null ? null : that.accountXtypes.clone();
			this.balanceAccounts = (IndexSet) (that.balanceAccounts == null ? null : that.balanceAccounts.clone());
			this.complexAccounts = (IndexSet) (that.complexAccounts == null ? null : that.complexAccounts.clone());
			this.balanceAndComplexAccounts = (IndexSet) (that.balanceAndComplexAccounts == null ? null
					: that.balanceAndComplexAccounts.clone());
			this.statAccounts = (IndexSet) (that.statAccounts == null ? null : that.statAccounts.clone());
			this.flowAccounts = (IndexSet) (that.flowAccounts == null ? null : that.flowAccounts.clone());
            this.asOfs = that.asOfs.clone();
			if (that.hierarchyTrees == null) {
				this.hierarchyTrees = null;
			} else {
				this.hierarchyTrees = new CompressedIndexTree[that.hierarchyTrees.length];
				for (int i = 0; i < that.hierarchyTrees.length; i++) {
					this.hierarchyTrees[i] = new CompressedIndexTree(that.hierarchyTrees[i]);
				}
			}
            this.dimTypeRoles = that.dimTypeRoles == null ? null : that.dimTypeRoles.clone(); 
            this.dimTypeCodes = that.dimTypeCodes == null ? null : that.dimTypeCodes.clone(); 
            this.dimensionCodes = that.dimensionCodes == null ? null : that.dimensionCodes.clone();
            this.hierarchyCodes = that.hierarchyCodes == null ? null : that.hierarchyCodes.clone();
            this.defaultMemberIds = that.defaultMemberIds == null ? null : that.defaultMemberIds.clone();
            this.defaultMemberIdxs = that.defaultMemberIdxs == null ? null : that.defaultMemberIdxs.clone();
            this.factDimCount = that.factDimCount;
            this.cardinalities = that.cardinalities == null ? null : that.cardinalities.clone();
            this.maxMbrIdxs = that.maxMbrIdxs == null ? null : that.maxMbrIdxs.clone();
            this.ignoreFactsForDim = that.ignoreFactsForDim == null  ? null : that.ignoreFactsForDim.clone();
            this.pocFactSet = that.pocFactSet;
            
			if (that.mpvs == null) {
				this.mpvs = null;
			} else {
				this.mpvs = new MemberPropertyValueFactory.MPVs[that.mpvs.length];
				for (int i = 0; i < that.mpvs.length; i++) {
					this.mpvs[i] = new MemberPropertyValueFactory.MPVs(that.mpvs[i]);
				}
			}
			
			if (that.dimTypeCodeToIdx == null) {
				this.dimTypeCodeToIdx = null;
			} else {
				this.dimTypeCodeToIdx = new HashMap<String, Integer>();
				this.dimTypeCodeToIdx.putAll(that.dimTypeCodeToIdx);
			}
			
            this.hierarchyIdxMap = (IntIntMap) (that.hierarchyIdxMap == null ? null : that.hierarchyIdxMap.clone());
            this.dimensionIdxMap = (IntIntMap) (that.dimensionIdxMap == null ? null : that.dimensionIdxMap.clone());
            this.dimTypeIdxMap = (IntIntMap) (that.dimTypeIdxMap == null ? null : that.dimTypeIdxMap.clone());
            this.factSetIdxMap = (IntIntMap) (that.factSetIdxMap == null ? null : that.factSetIdxMap.clone());
            this.xtypeNoneMbrIdx = that.xtypeNoneMbrIdx;
            this.freqPAMbrIdx = that.freqPAMbrIdx;
            this.freqPTDMbrIdx = that.freqPTDMbrIdx;
            this.freqPAIdxSet = (IndexSet) (that.freqPAIdxSet == null ? null : that.freqPAIdxSet.clone());
            this.freqPTDIdxSet = (IndexSet) (that.freqPTDIdxSet == null ? null : that.freqPTDIdxSet.clone());
            this.freqTDIdxSet = (IndexSet) (that.freqTDIdxSet == null ? null : that.freqTDIdxSet.clone());
            this.crncIdxSet = (IndexSet) (that.crncIdxSet == null ? null : that.crncIdxSet.clone());
            this.crncNotNoneIdxSet = (IndexSet) (that.crncNotNoneIdxSet == null ? null : that.crncNotNoneIdxSet.clone());
            this.freqPaPtdSet = (IndexSet) (that.freqPaPtdSet == null ? null : that.freqPaPtdSet.clone());
            this.crncNoneMbrIdx = that.crncNoneMbrIdx;
            this.supportsICE = that.supportsICE;
            this.sourceNotElimIdxSet = (IndexSet) (that.sourceNotElimIdxSet == null ? null : that.sourceNotElimIdxSet.clone()); 
            this.crncAllMbrs = (IndexSet) (that.crncAllMbrs == null ? null : that.crncAllMbrs.clone());
            this.roleToAxisIdx = that.roleToAxisIdx == null ? null : that.roleToAxisIdx.clone();
                                    
            this.dimTypeIdxFormulaPrecedence = that.dimTypeIdxFormulaPrecedence == null ? null : that.dimTypeIdxFormulaPrecedence.clone();
            this.timeHierarchyObj = that.timeHierarchyObj == null ? null : new TimeHierarchy(that.timeHierarchyObj);
            this.timePropertyIds = that.timePropertyIds.clone();
            
            this.chunkFormatter = new ChunkFormatter(that.hierarchyTrees);
        } catch(CloneNotSupportedException theException) {
            // Some clone call in this block can throw CloneNotSupportedException; it is rethrown
            // as an unchecked ODCSRuntimeException that keeps the original as its cause.
            ODCSRuntimeException r = new ODCSRuntimeException("cannot clone query cube");
            r.initCause(theException);
            throw r;
        }
    }

    /**
     * Immutable set of the PA and PTD frequency member indexes, filled in a mutable set first and
     * then frozen.
     */
    private final IndexSet initFreqPaPtdSet() {
    	IndexSet set = IndexSetFactory.getInstance(63);
		set.add(freqPAMbrIdx);    	
		set.add(freqPTDMbrIdx);  
		return ImmutableIndexSetFactory.getInstance(set, false);
	}

	/**
	 * Immutable set of the to-date frequency members: PTD plus the codes LTD, YTD, HTD, QTD, MTD,
	 * WTD and DTD looked up in the frequency tree.
	 */
	private final IndexSet initFreqTDSet() {
    	IndexSet set = IndexSetFactory.getInstance(hierarchyTrees[this.getFrequencyIdx()].getMaxIndex());
		set.add(freqPTDMbrIdx);  
		set.add(getMemberIdxByCode(this.getFrequencyIdx(), "LTD"));
		set.add(getMemberIdxByCode(this.getFrequencyIdx(), "YTD"));
		set.add(getMemberIdxByCode(this.getFrequencyIdx(), "HTD"));
		set.add(getMemberIdxByCode(this.getFrequencyIdx(), "QTD"));
		set.add(getMemberIdxByCode(this.getFrequencyIdx(), "MTD"));
		set.add(getMemberIdxByCode(this.getFrequencyIdx(), "WTD"));
		set.add(getMemberIdxByCode(this.getFrequencyIdx(), "DTD")); 
		return ImmutableIndexSetFactory.getInstance(set, false);
	}

	public ChunkFormatter getChunkFormatter() {
		return this.chunkFormatter;
	}
	
	/**
	 * True only when the time, org and trader axes exist, the trader tree has an EXT member, and
	 * the source tree has both Elim and Total members; the constructor computes it once.
	 */
	private boolean buildSupportsICE() {
	    // requires Time, Org, Trader dims
		if (getTimeIdx() < 0)
			return false;
		if (getOrgIdx() < 0)
			return false;
		int traderIdx = getTraderIdx();
		if (traderIdx < 0)
			return false;
		if (getMemberIdxByCode(traderIdx, "EXT") < 0)
			return false;
		
		// and Source dim
		int srcIdx = getSourceIdx();
		if (srcIdx < 0)
			return false;
		// with Elim code
		if (getMemberIdxByCode(srcIdx, "Elim") < 0)
			return false;
		// and Total code
		if (getMemberIdxByCode(srcIdx, "Total") < 0)
			return false;
		
		return true;
	}
	
	public boolean supportsICE() {
		return this.supportsICE;
	}

	/**
	 * Leaf members of the currency tree, without the member coded NONE, frozen as an immutable
	 * set.
	 */
	private IndexSet buildCrncNotNoneIdxSet() {
		int crncIdx = getCurrencyIdx();
		CompressedIndexTree tree = this.hierarchyTrees[crncIdx];
		IndexSet set = IndexSetFactory.getInstance(tree.getLeafIdxs());
		int none = getMemberIdxByCode(crncIdx, "NONE");
		set.remove(none);
		return ImmutableIndexSetFactory.getInstance(set);
	}	
	
	/**
	 * Leaf members of the source tree other than Elim; the source axis must exist, because a -1
	 * index fails on the tree array.
	 */
	private IndexSet buildSourceNotElimIdxSet() {
		int sourceIdx = getSourceIdx();
		CompressedIndexTree tree = this.hierarchyTrees[sourceIdx];
		IndexSet set = IndexSetFactory.getInstance(tree.getLeafIdxs());
		int elim = getMemberIdxByCode(sourceIdx, "Elim");
		set.remove(elim);
		return ImmutableIndexSetFactory.getInstance(set);
	}

	/**
	 * Returns, for one leaf of an axis, that leaf plus its rollup ancestors, as an IndexSet or an
	 * int[] depending on the storage chosen for the axis, so callers must check the type. The
	 * climb adds the parent of each additive member, so it stops after the first non-additive
	 * member it reaches. Example: leaf L is additive, its parent P is not, and P has parent G: the
	 * result is {L, P}. If L is not additive the result is {L}. Results are cached per axis, and
	 * synchronized guards the lazy fill.
	 */
	public synchronized Object getDemandPlanningRollups(int dimIdx, int leafIdx)
	{
		// The outer cache has one slot per axis and is created on first use.
		if (demandPlanningRollupPoints == null)
		{
			demandPlanningRollupPoints = new Object[this.dimensionIds.length][];
		}
				
		if (demandPlanningRollupPoints[dimIdx] == null)
		{
			int maxHierIdx = this.hierarchyTrees[dimIdx].getMaxIndex();
			// A tree with no members gets an empty array instead of per-leaf entries.
			if (maxHierIdx >= 0)
			{
			
				BitSetIndexSet leafIdxs = this.hierarchyTrees[dimIdx].getLeafIdxs();
				// The per-leaf array runs up to the highest leaf index; slots of non-leaf indexes
				// stay null.
				int size = leafIdxs.getHighValue() + 1;
				
				// Use IndexSets for small trees, or when they need less
				// memory than int arrays of each leaf and its additive ancestors
				boolean useBitSets = this.hierarchyTrees[dimIdx].size() < ODCSConfig.DP_USE_BITSETS_CUTOFF || isBitSetBestStorageOption(dimTypeCodes[dimIdx], this.hierarchyTrees[dimIdx], leafIdxs);
				// Trees below ODCSConfig.DP_USE_BITSETS_CUTOFF always use sets; larger trees use
				// them only when isBitSetBestStorageOption finds them cheaper.
				if (useBitSets)
				{
					demandPlanningRollupPoints[dimIdx] = new IndexSet[size];
					// From here size is the tree size, used as each set's capacity so that any
					// ancestor index fits.
					size = hierarchyTrees[dimIdx].size();
					int mbrIdx, leafIterIdx;
					IndexSet work;				
					IndexIterator iterator = leafIdxs.iterator();
					while ( (mbrIdx = iterator.next()) >= 0) {
						leafIterIdx = mbrIdx;
						
						// A new set for every leaf
						work = IndexSetFactory.getInstance(size);
					
						work.add(leafIterIdx);
						

						// Adds each ancestor reached through an additive member; a negative
						// parent, returned above the root, ends the climb.
						while (mbrIdx >= 0 && hierarchyTrees[dimIdx].isAdditive(mbrIdx)) {
							mbrIdx = hierarchyTrees[dimIdx].parent(mbrIdx);
							if (mbrIdx < 0) {
								break;
							}
							work.add(mbrIdx);
						}
						demandPlanningRollupPoints[dimIdx][leafIterIdx] = work;
					}
				} else {
					// Otherwise each leaf keeps a compact int[] holding itself followed by its
					// ancestors, nearest first.
					demandPlanningRollupPoints[dimIdx] = new Object[size];
					// One scratch list is reused across leaves and copied each time into an array
					// of exactly the right size.
					ArrayList<Integer> leafPlusAncestors = new ArrayList<Integer>(20);

					int mbrIdx, leafIterIdx;
					IndexIterator iterator = leafIdxs.iterator();
					while ( (mbrIdx = iterator.next()) >= 0) {
						leafIterIdx = mbrIdx;
						leafPlusAncestors.clear();
						leafPlusAncestors.add(leafIterIdx);

						while (mbrIdx >= 0 && hierarchyTrees[dimIdx].isAdditive(mbrIdx)) {
							mbrIdx = hierarchyTrees[dimIdx].parent(mbrIdx);
							if (mbrIdx < 0) {
								break;
							}
							leafPlusAncestors.add(mbrIdx);
						}
						int[] toPrimitives = new int[leafPlusAncestors.size()];
						int i=0;
						for (Iterator<Integer> workIter = leafPlusAncestors.iterator(); workIter.hasNext(); )
						{
							toPrimitives[i++] = workIter.next();
						}
						demandPlanningRollupPoints[dimIdx][leafIterIdx] = toPrimitives;
					}				
				}
			}	
			else
			{
				demandPlanningRollupPoints[dimIdx] = new IndexSet[0];
			}
		}
		return demandPlanningRollupPoints[dimIdx][leafIdx];
	}

	// Compares the memory of one bit set per leaf with that of int arrays
	// holding the additive closure of each leaf.
	private boolean isBitSetBestStorageOption(String dimTypeCode, CompressedIndexTree tree, BitSetIndexSet leafIdxs)
	{
		// Cost of the set option in bytes: one set per leaf, with one bit per tree member.
		// Example: 1,000 leaves in a 2,000 member tree give 2,000,000 bits, or 250,000 bytes. A
		// negative product is treated as the largest possible cost.
		long indexSetSize = ( (long) leafIdxs.size() ) * ( (long) tree.size() );
		// deal with the integer roll over
		if ( indexSetSize < 0 )
			indexSetSize = Long.MAX_VALUE;
		else
			indexSetSize /= (long) 8;
		

		// additive closure count: # of idxs 
		int idx;
		// The array cost counts the same entries that getDemandPlanningRollups stores: the leaf
		// plus each ancestor reached through an additive member.
		IndexIterator iterator = leafIdxs.iterator();
		long size = 0;
		while ((idx = iterator.next()) >= 0) {
			size++;
			while (idx >= 0 && tree.isAdditive(idx)) {
				idx = tree.parent(idx);
				if (idx < 0) {
					// A negative parent ends the inner loop through the while test.
					continue;
				}
				size++;
			}
		}

		// Four bytes per int entry. Continuing the example, three entries per leaf give 12,000
		// bytes, so int arrays win and this returns false.
		size *= 4;
		return indexSetSize < size;
	}

	
	
	/** Returns org hierarchy */
	public OrgHierarchy getOrgHierarchy() {
		return orgHierarchy;
	}

	/**
	 * Leaf indexes of the time tree; the time axis must exist.
	 */
	public BitSetIndexSet getTimeLeafs() {
		return hierarchyTrees[this.getTimeIdx()].getLeafIdxs();
	}

	/**
	 * Pairs the time tree with the frequency tree and passes the level property value of each time
	 * member, indexed by member index.
	 */
	private final TimeFrequency buildTimeFrequency() {
		int timeIdx = this.getTimeIdx();
		int freqIdx = this.getFrequencyIdx();
		int[] propIds = {PropertyUtil.getLevelId().intValue()};
		String[][] levels = getMemberPropertyValues(timeIdx, propIds);
		CompressedIndexTree time = hierarchyTrees[timeIdx];
		CompressedIndexTree freq = hierarchyTrees[freqIdx];
		return new TimeFrequency(time, freq, levels[0]);
	}
	
	TimeFrequency getTimeFrequency() {
		return timeFreq;
	}
 
	
    /** None member of the exchange rate type */
    public int getXRateTypeNoneMemberIdx() {
        return xtypeNoneMbrIdx;
    }

    /** Freq PA */
    public int getFreqPAMemberIdx() {
        return freqPAMbrIdx;
    }

    /** Freq PTD */
    public int getFreqPTDMemberIdx() {
        return freqPTDMbrIdx;
    }

    /**
     * A negative index, as returned for a missing member code, gives the shared empty set instead
     * of a one-element set.
     */
    private final IndexSet getSingletonIndexSet(int idx) {
		if (idx < 0) {
            return ImmutableIndexSetFactory.getEmptyIndexSet();
		}
		return ImmutableIndexSetFactory.getInstance(idx);
    }

    /**
     * Fills the account classification once: later calls return at once because accountXtypes is
     * then non-null, so a different hierarchy passed later is ignored. Each member index of the
     * account tree gets an exchange rate type byte and is placed by behavior. Balance accounts
     * converted each period go to the complex set, other balance accounts to the balance set,
     * non-frequency accounts to stat and flow accounts to flow; other behaviors join no set.
     */
    void setAcccountHierarchy(AccountHierarchy hier)
    {
        if ( accountXtypes != null ) {
            return;
        }
        
        CompressedIndexTree tree = hier.getTree();
        
		// One byte per member index of the account tree; the loop reads the FMAccount of each
		// index from last to first.
		accountXtypes = new byte[tree.size()];
        IndexSet bals = IndexSetFactory.getInstance(tree.getMaxIndex());
        IndexSet cplx = IndexSetFactory.getInstance(tree.getMaxIndex());
        IndexSet stat = IndexSetFactory.getInstance(tree.getMaxIndex());
        IndexSet flow = IndexSetFactory.getInstance(tree.getMaxIndex());
		for (int i=accountXtypes.length-1; i>=0; i--)
        {
			FMAccount acct = hier.getFMAccount(i);
			accountXtypes[i] = (byte) acct.getXRateTypeIdx();
			
			int bhvr = acct.getAccountBehavior();
			if (bhvr == AccountConstants.BALANCE) {
				int crncBhvr = acct.getCurrencyBehavior();
				if (crncBhvr == AccountConstants.CONVERT_EACH_PERIOD) {
					cplx.add(i);
				} else {
					bals.add(i);
				}
			} else if (bhvr == AccountConstants.NON_FREQUENCY) {
				stat.add(i);
			} else if (bhvr == AccountConstants.FLOW) {
				flow.add(i);
			}
        }
		// The sets are frozen as immutable before the getters can return them.
		balanceAccounts = ImmutableIndexSetFactory.getInstance(bals);
		complexAccounts = ImmutableIndexSetFactory.getInstance(cplx); 
		statAccounts = ImmutableIndexSetFactory.getInstance(stat);
		flowAccounts = ImmutableIndexSetFactory.getInstance(flow);
		
		// Union of the balance and complex sets, built in a fresh set so that neither input
		// changes.
		IndexSet both = IndexSetFactory.getInstance(tree.getMaxIndex());
		both.add(bals);
		both.add(cplx);
		balanceAndComplexAccounts = ImmutableIndexSetFactory.getInstance(both);		
    }
    
    public IndexSet getFlowAccounts() {
    	return flowAccounts;
    }
    
    public IndexSet getStatAccounts() {
    	return statAccounts;
    }
    
	/**
	 * Returns the internal array, which is null before setAcccountHierarchy runs.
	 */
	public byte[] getAccountXRateTypes() {
        return accountXtypes;
    }
	
	/**
	 * Balance accounts together with complex balance accounts.
	 */
	public IndexSet getBalanceAndComplexAccounts() {
		return balanceAndComplexAccounts;
	}
	
	public IndexSet getBalanceAccounts() {
		return balanceAccounts;
	}
	
	public IndexSet getComplexBalanceAccounts() {
		return complexAccounts;
	}
	
	public IndexSet getFrequencyPAIndexSet() {
		return freqPAIdxSet;
	}	

	public IndexSet getFrequencyPaPtdSet() {
		return freqPaPtdSet;
	}	
	
	public IndexSet getFrequencyPTDIndexSet() {
		return freqPTDIdxSet;
	}	

	public IndexSet getFrequencyTDIndexSet() {
		return freqTDIdxSet;
	}	
	
	IndexSet getAllCurrencyMembersIndexSet() {
		return crncIdxSet;
	}

	IndexSet getCurrencyNotNoneIndexSet() {
		return crncNotNoneIdxSet;
	}
	
    public int getCurrencyNoneMemberIdx() {
        return this.crncNoneMbrIdx;
    }
    
    public IndexSet getCurrencyAllMembersSet() {
        return this.crncAllMbrs;
    }
    
    public IndexSet getSourceNotElimIdxSet() {
        return sourceNotElimIdxSet;
    }

    /**
     * Prints only ids and codes; the cardinalities bracket is written empty.
     */
    @Override
    public String toString() {  	
    	StringBuilder sb = new StringBuilder();
    	sb.append("VCubeId=").append(vCubeId);
        sb.append(", hierIds=").append(Utils.toString(hierarchyIds));
        sb.append(", dimIds=").append(Utils.toString(dimensionIds));
        sb.append(", dimTypeIds=").append(Utils.toString(dimTypeIds));
        sb.append(", dimTypeCodes=").append(ArrayUtil.toString(dimTypeCodes, ","));
    	sb.append("), cardinalities=[");
    	sb.append("]");
        return sb.toString();
    }

    public String toStringDebug() {
        StringBuilder sb = new StringBuilder(2000);
        sb.append(toString()).append("\nMemberArrays:");
        return sb.toString();
    }
    
    /**
     * Changes the as-of time that later getAsOf and getTimestamp calls return for that axis; trees
     * already built are not reloaded.
     */
    public void setAsOf(int idx, Timestamp ts) {
        asOfs[idx] = ts;
    }
    
    /**
     * Returns the raw stored value, possibly null, unlike getAsOf, which substitutes the current
     * time.
     */
    public Timestamp getTimestamp(int idx)
    {
        return asOfs[idx]; 
    } 

    public Timestamp getAsOf(int idx) {
        return asOfs[idx] == null ? Now.getTimestamp() : asOfs[idx]; 
    }

    /**
     * The getters in this block return the internal arrays themselves, so a caller writing into
     * them changes this cube.
     */
    public int[] getDimensionIds() { return dimensionIds; }
	public int[] getInternalDimensionIds() { return internalDimensionIds; }
    public int[] getDimTypeRoles() { return dimTypeRoles; }
    public String[] getDimTypeCodes() { return dimTypeCodes; }
    public int[] getDimTypeIds() { return dimTypeIds; }
    public int[] getInternalDimTypeIds() { return internalDimTypeIds; }
    /**
     * Counts fact axes only, the total minus the trailing four; the chunk count below drops only
     * three trailing axes.
     */
    public int getDimTypeCount() { return factDimCount; }
    public int getChunkDimTypeCount() { return dimTypeIds.length - IGNORED_BY_CHUNKING_COUNT; } 
	/**
	 * One less than the fact axis count; for example, 6 fact axes give a width of 5.
	 */
	public int getFactMapWidth() { return factDimCount - 1; }
    public int[] getCardinalities() { return cardinalities; }
    public int getCardinality(int dimIdx) { return cardinalities[dimIdx]; }
	public int[] getMaxMbrIdxs() { return maxMbrIdxs; }
	public int getMaxMbrIdxsLength() { return maxMbrIdxs.length; }
	public boolean[] getIgnoreFactsForDim() { return ignoreFactsForDim; }
    
    public int[] getFactSetIds() { return factSetIds; }
    public int[] getHierarchyIds() { return hierarchyIds; }
    
	public CompressedIndexTree[] getHierarchyTrees() { return hierarchyTrees; }
    
    public String[] getDimensionCodes() { return dimensionCodes; }
    public String[] getHierarchyCodes() { return hierarchyCodes; }
    public int[] getHierarchyDefaultMemberIds() { return defaultMemberIds; }

    public int getDefaultMemberIndex(int idx) { return defaultMemberIdxs[idx]; }
    /**
     * Unlike getHierarchyDefaultMemberIds, this returns a fresh copy that callers may change
     * freely.
     */
    public int[] getDefaultMemberIdxs() {
    	int[] dflts = new int[defaultMemberIdxs.length];
    	for (int i=0; i<dflts.length; i++) {
    		dflts[i] = defaultMemberIdxs[i];
    	}
    	return dflts;
    }
    
    public int getMemberId( int dimTypeIdx, int memberIdx )
    {
    	return hierarchyTrees[dimTypeIdx].id(memberIdx);
    }
	 
	public String getMemberCode( int dimTypeIdx, int memberIdx )
	{
		return hierarchyTrees[dimTypeIdx].code(memberIdx);
	}
    
	/**
	 * Whether a member is additive or not
	 *
	 * @param dimTypeIdx: the index of the dimension type that has the member	  
	 * @param memberIdx: the index of the member whose binary weight the caller wants to find out	 	
	 * @return whether the member is additive or not
	 */
	public boolean isMemberAdditive( int dimTypeIdx, int memberIdx )
	{
	  return hierarchyTrees[dimTypeIdx].isAdditive(memberIdx);
	}
	
	/**
	 * Returns array of all member ids in the given dimension type.  Should
	 * not be changed.
	 *
	 * @param dimTypeIdx: the index of the dimension type to return	  
	 * @return array of all member ids in the given dimension type.
	 */
	public int[] getMemberIds(int dimTypeIdx)
	{
		return this.hierarchyTrees[dimTypeIdx].memberIds();
	}
	
	/**
	 * The size (number of members) of the tree associated with the given
	 * dimension type.
	 *
	 * @param dimTypeIdx: the index of the dimension type to query
	 * @return size (number of members) of the tree associated with the
	 * given dimension type.
	 */
	public int getTreeSize(int dimTypeIdx)
	{
		return this.hierarchyTrees[dimTypeIdx].size();
	}
    
    public int getVCubeId() { return vCubeId; }
    public VCubeID getTypedVCubeId() { return typedVCubeId; }
    public String getVCubeCode() { return vCubeCode; }
    
    public int getFactSetIdx(final int factSetId)
    {
    	return factSetIdxMap.get(factSetId);
    }

	public int getHierarchyIdx(int hierarchyId) { 
		return hierarchyIdxMap.get(hierarchyId);
	}

	public int getDimensionIdx(int dimensionId) {
		return dimensionIdxMap.get(dimensionId);
	}

	public int getDimTypeIdx(int dimTypeId) {
		return dimTypeIdxMap.get(dimTypeId);
	}

	/**
	 * Code lookup returns -1 for an unknown code rather than failing.
	 */
	public int getDimTypeIdx(String dimTypeCode) {
		Integer idx = this.dimTypeCodeToIdx.get(dimTypeCode);
		return idx != null ? idx.intValue() : -1;
	}
    
    public int getMemberIdx(int dimTypeIdx, int memberId) {
        // Axis positions past the last tree return -1; negative positions are not guarded.
        return dimTypeIdx < hierarchyTrees.length ? hierarchyTrees[dimTypeIdx].idx(memberId) : -1;
    }

    /** Get the index of the fact partition for the dimTypeIdx and member code */
	public int getFactMbrIdx(int dimTypeIdx, String code)
	{
		CompressedIndexTree cit = hierarchyTrees[dimTypeIdx];
		return cit.vc(code);
	}

	/**
	 * Get the index of the fact partition for the dimTypeIdx and memberId.
	 * 
	 * The MemberID could be that of a leaf, non-leaf, or fact partition member.
	 */
	public int getFactMbrIdx(int dimTypeIdx, int id)
	{
		CompressedIndexTree cit = hierarchyTrees[dimTypeIdx];
		final int idx = cit.idx(id);
		// An unknown id gives -1 before the fact partition lookup; otherwise vc maps the member
		// index to its fact partition index.
		return idx < 0 ? -1 : cit.vc(idx);
	}

    /** @param dimensionTypeIds The dimension type ids
     * @return the indices of the appropriate dimensions, by type */
    public int[] getDimTypeIdxs(int[] dimensionTypeIds) {
    	int[] idxs = new int[dimensionTypeIds.length];
    	for (int i=0; i<dimensionTypeIds.length; i++) {
    		idxs[i] = getDimTypeIdx(dimensionTypeIds[i]);
    	}
    	return idxs;
    }
    
    
    public boolean isVirtualChild(int dimTypeIdx, int memberIdx) {
    	return hierarchyTrees[dimTypeIdx].isVC(memberIdx);
    }

    public int[] getMemberIdxs(int dimTypeIdx, int[] mbrIds) {
    	int[] idxs = new int[mbrIds.length];
    	for (int i=0; i<mbrIds.length; i++) {
    		idxs[i] = getMemberIdx(dimTypeIdx, mbrIds[i]);
    	}
    	return idxs;
    }
    
    /**
     * Expects one member id per fact axis, in axis order; position i is resolved against axis i.
     */
    public int[] getMemberIdxs(int[] mbrIds) {
    	assert mbrIds.length == factDimCount;
    	int[] idxs = new int[mbrIds.length];
   		for (int i=0; i<mbrIds.length; i++) {
    		idxs[i] = getMemberIdx(i, mbrIds[i]);
		}
    	return idxs;
    }
    
    /**
     * Builds a table indexed [requested property][member index] for one axis, sized by the axis
     * cardinality, with null where a member has no value. Each stored value is also copied to the
     * member's vc index when that differs. Functional currency values are checked against the
     * currency tree, read as a member id when numeric and as a code otherwise; a value matching no
     * currency member leaves null and logs a warning. When a member has several values for one
     * property, the last one read wins.
     */
    public String[][] getMemberPropertyValues(int dimTypeIdx, int[] allPropertyIDs) {
            
            String[][] propertyValuesByIDandMemberIdx;    
            MemberPropertyValue[] allMPVs;
            int currentPropertyID;
            int currentMPV;
            int memberIdx;
    
            //Initialize arrays and variables for method 
            propertyValuesByIDandMemberIdx = new String[allPropertyIDs.length][];
            for (int i=0; i<allPropertyIDs.length;i++){
                propertyValuesByIDandMemberIdx[i] = new String[cardinalities[dimTypeIdx]];
            }
            allMPVs = mpvs[dimTypeIdx].getAll();
            // The currency axis must exist here, even when no functional currency property is
            // requested.
            CompressedIndexTree currencyTree = getHierarchyTrees()[getCurrencyIdx()];
            int functionalCurrencyPropertyId = PropertyUtil.getFunctionalCurrencyId().getId();
            
            
            //Main processing, iterate over the MPVs and add relevant prop value strings
            //  to return 2-D String array. For functional currency, make sure it's a member!
            for (currentMPV  = 0; currentMPV < allMPVs.length; currentMPV++){
                memberIdx = getMemberIdx(dimTypeIdx, allMPVs[currentMPV].getMbrId());
                if (memberIdx>=0)
                {
                    for (currentPropertyID = 0; currentPropertyID < allPropertyIDs.length; 
                                                currentPropertyID++){
                        if (allMPVs[currentMPV].getPropId() == allPropertyIDs[currentPropertyID]){
                            String mpvValue = (String)allMPVs[currentMPV].getValue();
                            if (allPropertyIDs[currentPropertyID] == functionalCurrencyPropertyId){
                                int idx = 0;
                                try{
                                    int functionalCurrencyMemberId = Integer.parseInt(mpvValue);
                                    idx = currencyTree.idx(functionalCurrencyMemberId);
                                }catch (NumberFormatException e){
                                    idx = currencyTree.idx(mpvValue);
                                }
                                // continue moves on to the next requested property, so an invalid
                                // currency never reaches the vc copy below.
                                if (idx<0){ 
                                    propertyValuesByIDandMemberIdx[currentPropertyID][memberIdx] = null;
                                    logger.warn("Ignoring functional currency MPV for member ID "
                                          +allMPVs[currentMPV].getMbrId()+" "+
                                          "as it refers to deleted or invalid currency "+mpvValue);
                                    continue;
                                }
                            }
                        propertyValuesByIDandMemberIdx[currentPropertyID][memberIdx] = mpvValue; 
                        // The same value is stored under the member's vc index, so lookups by
                        // either index find it.
                        int vcMemberIdx =  hierarchyTrees[dimTypeIdx].vc(memberIdx);
                        if (vcMemberIdx != memberIdx)
                            propertyValuesByIDandMemberIdx[currentPropertyID][vcMemberIdx] = mpvValue; 
                        }
                    }
                }
            }
           return propertyValuesByIDandMemberIdx;
       }

	public MemberPropertyValueFactory.MPVs getMPVs(int idx) {
		return mpvs[idx];
	}
	
	/**
	 * Lazily creates the identity order 0..n-1 over the fact axes, for example [0,1,2,3] for four
	 * axes; later calls return the same internal array.
	 */
	public int[] getDimTypeFormulaPrecedence()
	{
		if ( dimTypeIdxFormulaPrecedence == null )
		{
			dimTypeIdxFormulaPrecedence = new int[this.getDimTypeCount()];
			for( int i = 0; i < dimTypeIdxFormulaPrecedence.length; i++ )
				dimTypeIdxFormulaPrecedence[i] = i;
		}
			
		return dimTypeIdxFormulaPrecedence;
	}
	
	public int getMemberIdxByCode(int dimTypeIdx, final String code)
	{
		// A negative axis, as returned for an absent role, gives -1 instead of an array error.
		if ( dimTypeIdx < 0 ) return -1;
		return hierarchyTrees[dimTypeIdx].idx(code);
	}
	
	public byte getDimTypeIdxForRole(int role) {
		// The role must be from 0 to 18, the size of the table; the result is -1 when the cube has
		// no axis for that role.
		return this.roleToAxisIdx[role];
	}
	
	/** the frequency dimension index */
	public byte getFrequencyIdx() {
		// Each role getter reads one fixed slot, so it returns -1 when the cube lacks that axis.
		return this.roleToAxisIdx[18];
	}
	
	/** the time dimension index */
	public byte getTimeIdx() {
		return this.roleToAxisIdx[11];
	}
	
	/** the currency dimension index */
	public byte getCurrencyIdx() {
		return this.roleToAxisIdx[5];
	}
	
	/** the organization dimension index */
	public byte getOrgIdx() {
		return this.roleToAxisIdx[7];
	}
	
	/** the trader dimension index */
	public byte getTraderIdx() {
		return this.roleToAxisIdx[12];
	}
		
	/** the XRateType dimension index */
	public byte getXRateTypeIdx() {
		return this.roleToAxisIdx[17];
	}
	
	/** the Account dimension index */
	public byte getAccountIdx() {
		return this.roleToAxisIdx[1];
	}	
	
	/** the Source dimension index */
	public byte getSourceIdx() {
		return this.roleToAxisIdx[14];
	}
	
	/** the Analysis dimension index */
	public byte getAnalysisIdx() {
		return this.roleToAxisIdx[3];
	}

	/** TimeHierarchy */
	public TimeHierarchy getTimeHierarchy() {
		return timeHierarchyObj; 
	}

	/** the POC fact set */
	public int getPOCFactSet() {
		return pocFactSet;
	}
	
	/** the name (for debugging) */
	public String getName() {
		final StringBuilder sb = new StringBuilder(25);
		sb.append("QueryCube").append('(').append(vCubeId).append(')');
		return sb.toString();
	}
	
	/**
	 * Formats the axis type code and member code through MDXUtils, then appends the description in
	 * parentheses when it is non-empty; for example, desc "x" adds "(x)".
	 */
	public String getFormulaName(String desc, int dim, int mbr) {
		final StringBuilder sb = new StringBuilder();
		MDXUtils.format(dimTypeCodes[dim], hierarchyTrees[dim].code(mbr), sb);
		if (desc != null && desc.length() > 0) {
			sb.append('(').append(desc).append(')');
		}
		return sb.toString();
	}
			
	/**
	 * When the patrie chunklet map is enabled, returns a mapper over the current maxMbrIdxs array
	 * of the chunked axes; otherwise returns the null compressor.
	 */
	public IndexMapper getIndexMapper()
	{
		if(ChunkMap.Factory.usePatrieChunkletMap())
		{
		  final int[] maxVals = this.getMaxMbrIdxs();
		  return new IndexMapper(this, maxVals, maxVals.length);
		}
		else
		  return IndexMapper.nullCompressor();
	}
	
	public int getFormulaProfile() {
		return formulaProfile;
	}
	
	public Collection<TemporaryCalculatedMember> getTemporaryCalculatedMembers() {
		return this.tempCalcMbrs;
	}
	
	/**
	 * Registers temporary calculated members and adds them to the matching axis trees; a null
	 * collection is ignored and keeps any earlier members. Members with a formula target take that
	 * target's internal dimension and member id. Members with a formula get a generated unique
	 * code and point at the member named by their code, or at the axis default member when that
	 * code is unknown. Members with neither are skipped. The new tree members then receive copies
	 * of the target's property values, and the time, org and chunk helpers are rebuilt.
	 */
	public void setTemporaryCalculatedMembers(Collection<TemporaryCalculatedMember> tempCalculatedMembers) {
		if (tempCalculatedMembers == null) return;
		this.tempCalcMbrs = tempCalculatedMembers;
		FormulaTargetFactory formulaTargetFactory = FormulaTargetFactory.getInstance();

		// For each axis, the whole collection is scanned and filtered by dimension type code.
		for (int index=0; index < this.hierarchyTrees.length; index++) {
			ArrayList<TemporaryCalculatedMemberInfo> tempInfos = new ArrayList<TemporaryCalculatedMemberInfo>();
			Iterator<TemporaryCalculatedMember> tempCalcMbrIter = tempCalculatedMembers.iterator();
			// Counter for generated codes, reset for each axis: two formula members based on Sales
			// give ..._Sales_0 and ..._Sales_1.
			int tmpMbrIdx = 0;
			while(tempCalcMbrIter.hasNext()) {
				TemporaryCalculatedMember info = tempCalcMbrIter.next();
				if (info.getDimTypeCode().equals(this.dimTypeCodes[index])) {
					FormulaTargetID formulaTargetId = info.getFormulaTargetID();
					String formula = info.getFormula();
					if (formulaTargetId != null){
						// Formula targets are read as of now, not as of the axis as-of time.
						Timestamp asof  = Now.getTimestamp();
						FormulaTarget ft = formulaTargetFactory.find(formulaTargetId, asof);
						TemporaryCalculatedMemberInfo tempInfo = new TemporaryCalculatedMemberInfo(info);
		    			tempInfo.setFormulaTargetInternalDimensionId(ft.getTargetDimInternalId());
		    			tempInfo.setFormulaTargetMemberId(ft.getTargetMemberId());
						tempInfos.add(tempInfo);
					}else if (formula != null){
						int dimTypeIdx = this.getDimTypeIdx(info.getDimTypeCode());
						int memberIdx = this.getMemberIdxByCode(dimTypeIdx,info.getMemberCode());
						if (memberIdx < 0){
							memberIdx = this.getDefaultMemberIndex(dimTypeIdx);
						}
						int tMbrId = this.getMemberId(dimTypeIdx, memberIdx);
						int tIntDimId = this.getInternalDimensionIds()[dimTypeIdx];
						String mbrCode = "_uniqueTemporaryCalculatedMemberBasedOn_" + info.getMemberCode() + "_" + tmpMbrIdx++;
						TemporaryCalculatedMemberInfo tempInfo = new TemporaryCalculatedMemberInfo(mbrCode, info);
		    			tempInfo.setFormulaTargetInternalDimensionId(tIntDimId);
		    			tempInfo.setFormulaTargetMemberId(tMbrId);
						tempInfos.add(tempInfo);
					}
				}
			}
			// Axes with no matching member are left unchanged.
			if (tempInfos.size() != 0) {
				String[] codes =  new String[tempInfos.size()];
				for (int i=0; i<codes.length; i++) {
					codes[i] = tempInfos.get(i).getMemberCode();
				}
				// Adds the new codes to the tree; the returned indexes line up with tempInfos, so
				// entry i receives the id of idxs[i]. Cardinality and maxMbrIdxs are refreshed so
				// that chunking sees the larger tree.
				int[] idxs = this.hierarchyTrees[index].addTemporaryMembers(internalDimTypeIds[index], codes);
				this.cardinalities[index] = this.hierarchyTrees[index].size();
				if (index < this.maxMbrIdxs.length)
					this.maxMbrIdxs[index] = this.cardinalities[index] - 1;
				for (int i=0; i<idxs.length; i++) {
					TemporaryCalculatedMemberInfo info = tempInfos.get(i);
					// These setters forward to the wrapped caller object, so the caller's
					// TemporaryCalculatedMember receives the new member id and axis position.
					info.setMemberId(this.hierarchyTrees[index].id(idxs[i]));
					info.setDimTypeRole(this.dimTypeRoles[index]);
					info.setDimTypeIdx(index);
					if (logger.isDebugEnabled()) {
						logger.debug("Adding temp formula member: " + info);
					}
				}	
				// Starts from an empty array when the axis has no property values loaded.
				MemberPropertyValue[] originalMemberMPVs = new MemberPropertyValue[0];
				ArrayList<MemberPropertyValue> ephemeralMemberMPVs = new ArrayList<MemberPropertyValue>();
				if ( this.mpvs[index] != null ) {
					originalMemberMPVs = this.mpvs[index].getAll();
				}
				Iterator<TemporaryCalculatedMemberInfo> infoIter = tempInfos.iterator();
				while(infoIter.hasNext()) {
					TemporaryCalculatedMemberInfo info = infoIter.next();
	    			Integer formulaTargetInternalDimensionId = info.getFormulaTargetInternalDimensionId();
	    			// The target member id is taken as an absolute value before the lookup.
	    			MemberID formulaTargetMemberId = new MemberID(Math.abs(info.getFormulaTargetMemberId()));
					// Based on the target internal dimension id and target member id, copy the target's mpvs for the new member.
	    			Timestamp asOf = this.asOfs[index];
	    			// A null axis as-of time falls back to now, as getAsOf does.
	    			if (asOf == null) 
	    				asOf = Now.getTimestamp();
	    			MemberPropertyValue[] originalFormulaTargetMemberMPVs = 
	    				MemberPropertyValueFactory.getInstance().find(		
	    				formulaTargetInternalDimensionId, formulaTargetMemberId, null, asOf);
	
		   			// For the account role, three branches build the same value, so each returned
		   			// property of the target is copied under the new member id. Other roles copy
		   			// in the same way but first check for a null or empty result.
		   			switch(info.getDimTypeRole())
		   			{
		   				case DimensionTypeRole.ACCOUNT:
		   					for (int i = 0; i < originalFormulaTargetMemberMPVs.length; ++i)
		   					{
		   						MemberPropertyValue temp = null;
			   					if (originalFormulaTargetMemberMPVs[i].getPropId() == PropertyUtil.getAccountBehaviorId().getId())
			   					{
			   						temp = new MemberPropertyValue(
			   									originalFormulaTargetMemberMPVs[i].getIntDimId(), 
			   									info.getMemberId(),
			   									originalFormulaTargetMemberMPVs[i].getPropId(), 
			   									originalFormulaTargetMemberMPVs[i].getLocaleId(), 
			   									originalFormulaTargetMemberMPVs[i].getValue(),
			   									0, 0l, 0l);
			   					}
			   					else if (originalFormulaTargetMemberMPVs[i].getPropId() == PropertyUtil.getAccountTypeId().getId())
			   					{
			   						temp = new MemberPropertyValue(
												originalFormulaTargetMemberMPVs[i].getIntDimId(), 
												info.getMemberId(),
												originalFormulaTargetMemberMPVs[i].getPropId(), 
												originalFormulaTargetMemberMPVs[i].getLocaleId(), 
												originalFormulaTargetMemberMPVs[i].getValue(),
												0, 0l, 0l);
			   					}
			   					else
			   					{
									temp = new MemberPropertyValue(
											originalFormulaTargetMemberMPVs[i].getIntDimId(), 
											info.getMemberId(),
											originalFormulaTargetMemberMPVs[i].getPropId(), 
											originalFormulaTargetMemberMPVs[i].getLocaleId(), 
											originalFormulaTargetMemberMPVs[i].getValue(),
											0, 0l, 0l);
			   					}
			   					ephemeralMemberMPVs.add(temp);
		   					}
		   					break;
		   				default:
		   					if ( originalFormulaTargetMemberMPVs != null && originalFormulaTargetMemberMPVs.length > 0 )
		   					{				
			   					for (int i = 0; i < originalFormulaTargetMemberMPVs.length; ++i)
			   					{
									MemberPropertyValue temp = new MemberPropertyValue(
												originalFormulaTargetMemberMPVs[i].getIntDimId(), 
												info.getMemberId(),
												originalFormulaTargetMemberMPVs[i].getPropId(), 
												originalFormulaTargetMemberMPVs[i].getLocaleId(), 
												originalFormulaTargetMemberMPVs[i].getValue(),
												0, 0l, 0l);
									ephemeralMemberMPVs.add(temp);
			   					}
		   					}
		   					break;
		   			}
				}
				// Now seed the existing list with our new MPVs for our new temp formula members!
				int tempFormulaMPVCount = ephemeralMemberMPVs.size();
				// New values are appended after the axis's existing ones in a fresh MPVs, so
				// getMPVs sees both.
				if ( tempFormulaMPVCount > 0 )
				{
					int requiredNumberOfNewMPVs = originalMemberMPVs.length + tempFormulaMPVCount;
					MemberPropertyValue [] combined = new MemberPropertyValue[requiredNumberOfNewMPVs];	
					MemberPropertyValue [] additional = ephemeralMemberMPVs.toArray(new MemberPropertyValue[0]);
					System.arraycopy(originalMemberMPVs, 0, combined, 0, originalMemberMPVs.length);
					System.arraycopy(additional, 0, combined, originalMemberMPVs.length, additional.length);
					this.mpvs[index] = new MemberPropertyValueFactory.MPVs(combined);
				}
				// The time tree changed, so the time hierarchy and the time frequency are rebuilt
				// from the updated tree and level values.
				if (index == this.getTimeIdx()) {
					String[] levelPtys = getMemberPropertyValues(index, timePropertyIds)[0];
					CompressedIndexTree timeTree = getHierarchyTrees()[index];
					timeHierarchyObj = new TimeHierarchy(timeTree, levelPtys);
					timeFreq = buildTimeFrequency();
				}
			}
		}
		// The org hierarchy and the chunk formatter read the trees, so they are rebuilt after all
		// axes are updated, even when nothing was added.
		this.orgHierarchy = new OrgHierarchy(this);	
		this.chunkFormatter = new ChunkFormatter(hierarchyTrees); 
	}
	
	/**
	 * Inner wrapper used during setTemporaryCalculatedMembers: it carries the formula target's
	 * internal dimension id, member id and the axis role, while its axis position and member id
	 * accessors forward to the wrapped caller object.
	 */
	private class TemporaryCalculatedMemberInfo extends TemporaryCalculatedMember {
		private static final long serialVersionUID = 1L;
		private int formulaTargetInternalDimensionId;
		private int formulaTargetMemberId;
		private int dimTypeRole;
		private TemporaryCalculatedMember tempCalcMember; 

		@Override
		public String toString() {
			return super.toString() + "(role:" + this.dimTypeRole + ", tempCalcMember:" + this.tempCalcMember + ")";
		}
		
		/**
		 * For members with a formula target: keeps the original code and the target id.
		 */
		public TemporaryCalculatedMemberInfo(TemporaryCalculatedMember tempCalcMbr) {
			super(tempCalcMbr.getDimTypeCode(), tempCalcMbr.getMemberCode(), tempCalcMbr.getFormulaTargetID());
			tempCalcMember = tempCalcMbr;
		}
		/**
		 * For formula members: takes the generated code and the original formula.
		 */
		public TemporaryCalculatedMemberInfo(String memberCode, TemporaryCalculatedMember tempCalcMbr) {
			super(tempCalcMbr.getDimTypeCode(), memberCode, tempCalcMbr.getFormula());
			tempCalcMember = tempCalcMbr;
		}

		public int getDimTypeRole() {
			return dimTypeRole;
		}

		public void setDimTypeRole(int dimTypeRole) {
			this.dimTypeRole = dimTypeRole;
		}

		@Override
		public int getDimTypeIdx() {
			return tempCalcMember.getDimTypeIdx();
		}

		@Override
		public void setDimTypeIdx(int idx) {
			tempCalcMember.setDimTypeIdx(idx);
		}

		@Override
		public int getMemberId() {
			return tempCalcMember.getMemberId();
		}

		@Override
		public void setMemberId(int id) {
			tempCalcMember.setMemberId(id);
		}

		public int getFormulaTargetInternalDimensionId() {
			return formulaTargetInternalDimensionId;
		}

		public void setFormulaTargetInternalDimensionId(
				int formulaTargetInternalDimensionId) {
			this.formulaTargetInternalDimensionId = formulaTargetInternalDimensionId;
		}

		public int getFormulaTargetMemberId() {
			return formulaTargetMemberId;
		}

		public void setFormulaTargetMemberId(int formulaTargetMemberId) {
			this.formulaTargetMemberId = formulaTargetMemberId;
		}		
	}
	
}
