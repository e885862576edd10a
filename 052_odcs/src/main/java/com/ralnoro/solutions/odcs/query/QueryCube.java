/*
 * Builds an in-memory picture of one VCube and answers index lookups against it. The constructor
 * does all the loading: for each VCube hierarchy record it reads the hierarchy, dimension,
 * dimension type, default member, member tree and member property values as of that axis's
 * timestamp, and stores them in parallel arrays indexed by the record's ordinal. Id-to-index maps
 * are built only after those arrays are full. The time hierarchy comes last because it reads level
 * values through getMemberPropertyValues, which needs both the trees and mpvs. The remaining
 * methods turn ids and codes into axis or member indexes and back, and a per-cube ResultCache is
 * kept for callers.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.collections.FastIntMap;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.client.model.VCubeID;
import com.ralnoro.solutions.odcs.data.Dimension;
import com.ralnoro.solutions.odcs.data.DimensionFactory;
import com.ralnoro.solutions.odcs.data.DimensionType;
import com.ralnoro.solutions.odcs.data.DimensionTypeFactory;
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
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactSet;
import com.ralnoro.solutions.odcs.data.VCubeFactSetFactory;
import com.ralnoro.solutions.odcs.data.VCubeFactory;
import com.ralnoro.solutions.odcs.data.VCubeHierarchy;
import com.ralnoro.solutions.odcs.data.VCubeHierarchyFactory;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.CurrencyUtil;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

/**
 *
 * QueryCubes are used to represent logical VCubes in memory and for
 * improved performance.
 *
 */
public final class QueryCube {
    /**
     * The last four axes count as non-fact dimensions; for example 9 hierarchies give factDimCount
     * 5, and axes 5 to 8 get ignoreFactsForDim set.
     */
    private static final int NON_FACT_DIMS_COUNT = 4;
    /**
     * Holds only the level property id, so getMemberPropertyValues returns one row: the level
     * string of each time member.
     */
    private static final int [] timePropertyIds =
             new int[] {PropertyUtil.getLevelId().intValue()};

    protected final int vCubeId;
    protected final VCubeID typedVCubeId;
    protected final int[] factSetIds;
    /**
     * This array and the other per-axis arrays through mpvs all share one index, the ordinal of
     * the VCube hierarchy record.
     */
    protected final int[] dimTypeIds;
    protected final int[] internalDimTypeIds;
    protected final int[] dimensionIds;
    protected final int[] internalDimensionIds;
    protected final int[] hierarchyIds;
    /**
     * May hold null entries; read them through getAsOf, which substitutes the current time.
     */
    private final Timestamp[] asOfs;
    protected final CompressedIndexTree[] hierarchyTrees;
    protected final int[] dimTypeRoles;
    protected final String[] dimTypeCodes;
    protected final String[] dimensionCodes;
    protected final String[] hierarchyCodes;
    /**
     * Holds -1 for an axis whose hierarchy has no default member.
     */
    protected final int[] defaultMemberIds;
    protected final short factDimCount;
    /**
     * Tree size per axis; it also sets the length of each row returned by getMemberPropertyValues.
     */
    protected final short[] cardinalities;
    protected final boolean[] ignoreFactsForDim;
    protected final int pocFactSet;
    protected final MemberPropertyValueFactory.MPVs[] mpvs ;
    /**
     * Maps a dimension type code to its axis as a boxed Short; if two axes share a code, the later
     * ordinal processed wins.
     */
    protected final HashMap dimTypeCodeToIdx;

    private final ResultCache resultCache = new ResultCache();

    /**
     * Built with Utils.createIntShortMap from the finished id arrays and read through
     * QueryUtil.getIdxFromMap.
     */
    protected final FastIntMap hierarchyIdxMap;
    protected final FastIntMap dimensionIdxMap;
    protected final FastIntMap dimTypeIdxMap;
    protected final FastIntMap factSetIdxMap;
    /**
     * One slot per role 0 to 18, filled with -1 up front so a role with no axis reads as -1.
     */
    private final short[] roleToAxisIdx;
    /**
     * Filled lazily by getDimTypeFormulaPrecedence on first call.
     */
    protected short[] dimTypeIdxFormulaPrecedence;
    /**
     * Stays null when no axis has role 11.
     */
    protected TimeHierarchy timeHierarchyObj;
    static Class queryCubeClass;

    /**
     * The record ordinals must be distinct and lie in 0..size-1; an out-of-range ordinal throws
     * ArrayIndexOutOfBoundsException, and a repeated one overwrites an earlier axis.
     */
    public QueryCube(VCubeID typedVCubeId) {
        this.vCubeId = typedVCubeId.intValue();
        this.typedVCubeId = typedVCubeId;

        // determine the dimension and hierarchies for the VCube
        // create an array that includes both fact and non-fact dimensions
        ArrayList vcDimHierList = new ArrayList();
        // Copied into a list so that its size can fix the length of every per-axis array before
        // the loop fills them.
        vcDimHierList.addAll(VCubeHierarchyFactory.getInstance().find(this.typedVCubeId));
        // calculate the factDimCount
        factDimCount = (short) (vcDimHierList.size()-NON_FACT_DIMS_COUNT);

        int dimHierListSize = vcDimHierList.size();
        dimTypeIds = new int[dimHierListSize];
        internalDimTypeIds = new int[dimHierListSize];
        dimensionIds = new int[dimHierListSize];
        internalDimensionIds = new int[dimHierListSize];
        hierarchyIds = new int[dimHierListSize];
        asOfs = new Timestamp[dimHierListSize];
        dimTypeRoles = new int[dimHierListSize];
        dimTypeCodes = new String[dimHierListSize];
        dimTypeCodeToIdx = new HashMap();
        dimensionCodes = new String[dimHierListSize];
        hierarchyCodes = new String[dimHierListSize];
        defaultMemberIds = new int[dimHierListSize];
        cardinalities = new short[dimHierListSize];
        ignoreFactsForDim = new boolean[dimHierListSize];
        hierarchyTrees = new CompressedIndexTree[dimHierListSize];
        mpvs = new MemberPropertyValueFactory.MPVs[dimHierListSize];
        // Stays -1 unless some axis has role 11; if several do, the last one processed is used.
        short timeAxisIdx = -1;
        // The size 19 matches the role bound checked inside the loop.
        roleToAxisIdx = new short[19];
        Arrays.fill(roleToAxisIdx, (short) -1);

        for (Iterator i=vcDimHierList.iterator(); i.hasNext();) {
            // create all the arrays first
            // we want the arrays to be ordered by axis ordinal to match
            // other structures.
            // this is used for the fk array list
            VCubeHierarchy vcDimHier = (VCubeHierarchy) i.next();
            //TODO: ?why ordinal and not axis?
            short axisIdx = (short) vcDimHier.getOrdinal();
            hierarchyIds[axisIdx] = vcDimHier.getHierarchyId();
            HierarchyID hierId = new HierarchyID(hierarchyIds[axisIdx]);
            dimensionIds[axisIdx] = vcDimHier.getDimensionId();
            DimensionID dimId = new DimensionID(dimensionIds[axisIdx]);
            asOfs[axisIdx] = vcDimHier.getAsOf();
            // Read once per axis, so all lookups for this axis use the same timestamp, even when a
            // null asOf falls back to the current time.
            Timestamp asOf = getAsOf(axisIdx);
            Hierarchy hierObj = HierarchyFactory.getInstance().get(hierId, asOf);
            hierarchyCodes[axisIdx] = hierObj.getCode();
            Dimension majorDimObj = DimensionFactory.getInstance().get(dimId, asOf);
            internalDimensionIds[axisIdx] = majorDimObj.getIntDimId();
            dimensionCodes[axisIdx] = majorDimObj.getCode();
            DimensionTypeID dimTypeId = new DimensionTypeID(majorDimObj.getDimTypeId());
            DimensionType dimTypeObj = DimensionTypeFactory.getInstance().get(dimTypeId, asOf);
            dimTypeIds[axisIdx] = dimTypeObj.getId();
            //TODO: ?this is different than type from vdim?
            internalDimTypeIds[axisIdx] = dimTypeObj.getIntDimTypeId();
            //TODO: ?the three following lines do the same thing?
            dimTypeRoles[axisIdx] = dimTypeObj.getRole();
            // Roles of 19 and above get no slot, so getDimTypeIdxForRole cannot find them.
            if (dimTypeRoles[axisIdx] < 19)
                roleToAxisIdx[dimTypeObj.getRole()] = axisIdx;

            dimTypeCodes[axisIdx] = dimTypeObj.getCode();
            dimTypeCodeToIdx.put(dimTypeObj.getCode(), new Short(axisIdx));
            HierarchyDefaultMember defaultMember = 
                HierarchyDefaultMemberFactory.getInstance().find(dimId, hierId, asOf);
            // -1 marks an axis with no default member.
            defaultMemberIds[axisIdx] = (null == defaultMember) ? -1 : defaultMember.getDefaultMemberId();
            // Flags every axis past the fact axes.
            if (axisIdx>=factDimCount) ignoreFactsForDim[axisIdx] = true;

            // skip for Formulas and Currency
            if (dimTypeRoles[axisIdx]!=5 && dimTypeRoles[axisIdx]!=16) {
                // calculate the hierarchy trees
                HierarchyMember[] mbrs  =
                    HierarchyMemberFactory.getInstance().find(
                    new HierarchyID(hierarchyIds[axisIdx]),asOf);
                // All members of the internal dimension, sorted by id, go into the tree together
                // with this hierarchy's members.
                Member[] allMbrs = MemberFactory.getInstance().find(new Integer(internalDimensionIds[axisIdx]), asOf).getAllSortedById();
                // role 11 is the time dimension
                if (dimTypeRoles[axisIdx]==11) {
                    // Only the time axis passes false here, and its index is saved so the time
                    // hierarchy can be built after the loop.
                    hierarchyTrees[axisIdx] = new CompressedIndexTree(mbrs, allMbrs, false);
                    timeAxisIdx=axisIdx;
                } else {
                    hierarchyTrees[axisIdx] = new CompressedIndexTree(mbrs, allMbrs, true);
                }
            } else {
                // Roles 5 and 16 take their tree from CurrencyUtil, built over all members of the
                // internal dimension.
                hierarchyTrees[axisIdx] =
                    CurrencyUtil.getAllMbrsTree(
                    new Integer(majorDimObj.getIntDimId()), asOf);
            }
            // Every branch above sets a tree, so the size can be read here for both kinds of axis.
            cardinalities[axisIdx] = hierarchyTrees[axisIdx].size();
            mpvs[axisIdx] = MemberPropertyValueFactory.getInstance().find(new Integer(internalDimensionIds[axisIdx]), asOf);
        }
        // now that we have a list set up the maps
        hierarchyIdxMap = Utils.createIntShortMap(hierarchyIds);
        dimensionIdxMap = Utils.createIntShortMap(dimensionIds);
        dimTypeIdxMap = Utils.createIntShortMap(dimTypeIds);
        // now get the factSets for the vcube

        ArrayList factSets = VCubeFactSetFactory.getInstance().find(this.typedVCubeId);
        // Fact set indexes follow the order VCubeFactSetFactory returns.
        factSetIds = new int[factSets.size()];
        for (short i=0; i<factSets.size(); i++) {
            VCubeFactSet vcubeFactSetObj = (VCubeFactSet) factSets.get(i);
            factSetIds[i] = vcubeFactSetObj.getFactSetId();
        }
        // now that we have a list set up the maps
        factSetIdxMap = Utils.createIntShortMap(factSetIds);
        // set up the time hierarchy object if there is one.
        if (timeAxisIdx!=-1) {
            // get the level of each member in this hierarchy
            String[] nmbrMbrLevels = getMemberPropertyValues(timeAxisIdx, timePropertyIds)[0];
            CompressedIndexTree timeHier = getHierarchyTrees()[timeAxisIdx];
            timeHierarchyObj = new TimeHierarchy(timeHier, nmbrMbrLevels);
        }

        // The POC fact set id is read from the VCube entity itself.
        pocFactSet = VCubeFactory.getInstance().get(this.typedVCubeId).getPOCFactSetId();
    }

    /** create a string for debugging*/
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("VCubeId=").append(vCubeId);
        sb.append(", hierIds=").append(Utils.toString(hierarchyIds));
        sb.append(", dimIds=").append(Utils.toString(dimensionIds));
        sb.append(", dimTypeIds=").append(Utils.toString(dimTypeIds));
        sb.append(", dimTypeCodes=").append(ArrayUtil.toString(dimTypeCodes,","));
        sb.append("), cardinalities=[");
        sb.append("]");
        return sb.toString();
    }

    public String toStringDebug() {
        StringBuffer sb = new StringBuffer(2000);
        sb.append(this.toString());

        sb.append("\nMemberArrays:");

        return sb.toString();
    }

    public Timestamp getAsOf(short axisIdx)
    {
        // A null stored asOf means "now"; each such call takes a fresh timestamp, so two calls can
        // return different values.
        return asOfs[axisIdx] == null ? Now.getTimestamp() :
            asOfs[axisIdx];
    }
    /**
     * These getters return the internal arrays themselves, so writing into a returned array
     * changes the cube.
     */
    public int[] getDimensionIds() { return dimensionIds; }
    public int[] getInternalDimensionIds() { return internalDimensionIds; }

    public int[] getDimTypeRoles() { return dimTypeRoles; }
    public String[] getDimTypeCodes() { return dimTypeCodes; }
    public int[] getDimTypeIds() { return dimTypeIds; }
    public int[] getInternalDimTypeIds() { return internalDimTypeIds; }
    /**
     * Returns the fact axis count, not the total number of axes, so the four non-fact axes are
     * left out.
     */
    public short getDimTypeCount() { return factDimCount; }
    public short[] getCardinalities() { return cardinalities; }
    public boolean[] getIgnoreFactsForDim() { return ignoreFactsForDim; }

    public int[] getFactSetIds() { return factSetIds; }
    public int[] getHierarchyIds() { return hierarchyIds; }

    public CompressedIndexTree[] getHierarchyTrees() { return hierarchyTrees; }
    public String[] getDimensionCodes() { return dimensionCodes; }
    public String[] getHierarchyCodes() {return hierarchyCodes; }
    public int[] getHierarchyDefaultMemberIds() { return defaultMemberIds; }

    /**
     * mbrIdx is a position in the axis's CompressedIndexTree; these one-line methods delegate to
     * that tree.
     */
    public int getMemberId(final short axisIdx, final short mbrIdx) { return hierarchyTrees[axisIdx].id(mbrIdx); }
    public String getMemberCode(final short axisIdx, final short mbrIdx) { return hierarchyTrees[axisIdx].code(mbrIdx); }
    public boolean isMemberAdditive(final short axisIdx, final short mbrIdx) { return hierarchyTrees[axisIdx].isAdditive(mbrIdx); }
    public int[] getMemberIds(final short axisIdx) { return hierarchyTrees[axisIdx].memberIds(); }
    public int getTreeSize(final short axisIdx) { return hierarchyTrees[axisIdx].size(); }
    /**
     * Looks up the axis by dimension type id first, then asks its tree.
     */
    public int[] getMemberIds(final int dimTypeId) { return hierarchyTrees[getDimTypeIdx(dimTypeId)].memberIds(); }
    public int[] getUniqueMemberIds(final int dimTypeId) { return hierarchyTrees[getDimTypeIdx(dimTypeId)].uniqueMemberIds(); }

    public int getVCubeId() { return vCubeId; }
    public VCubeID getTypedVCubeId() {return typedVCubeId;}

    /**
     * A missing id is handled however QueryUtil.getIdxFromMap handles it.
     */
    public short getFactSetIdx(final int factSetId) { return QueryUtil.getIdxFromMap(factSetIdxMap, factSetId); }
    public short getHierarchyIdx(final int hierarchyId) { return QueryUtil.getIdxFromMap(hierarchyIdxMap, hierarchyId); }

    public short getDimensionIdx(final int dimId) { return QueryUtil.getIdxFromMap(dimensionIdxMap, dimId); }
    public short getDimTypeIdx(final int dimTypeId) { return QueryUtil.getIdxFromMap(dimTypeIdxMap, dimTypeId); }

    public short getDimTypeIdx(final String dimTypeCode) {
        Short s =(Short) dimTypeCodeToIdx.get(dimTypeCode);
        // Returns -1 for a code no axis has.
        return (s!=null ? s.shortValue() : -1);
    }

    public short getMemberIdx(final short qdtIdx, final int memberId) {
        // Only the upper bound is checked: an axis past the end gives -1, while a negative index
        // throws ArrayIndexOutOfBoundsException.
        return qdtIdx < hierarchyTrees.length ?
             hierarchyTrees[qdtIdx].idx(memberId) : -1;
    }
    public short[] getDimTypeIdxs(final int[] dimTypeIds) {
        short[] result = new short[dimTypeIds.length];

        // Result i corresponds to input i.
        for (int i = 0; i < dimTypeIds.length; i++)
            result[i] = getDimTypeIdx(dimTypeIds[i]);
        return result;
    }

    public boolean isVirtualChild(final short qdtIdx, final short memberIdx) {
        return hierarchyTrees[qdtIdx].isVC(memberIdx);
    }
    public short getVCFor(final short qdtIdx, final short vcIdx) {
        return hierarchyTrees[qdtIdx].vcOf(vcIdx);
    }

    public short[] getMemberIdxs(final short qdtIdx, int[] memberIds) {
        short[] result = new short[memberIds.length];

        for (int i = 0; i < memberIds.length; i++)
            result[i] = getMemberIdx(qdtIdx, memberIds[i]);
        return result;
    }

    /**
     * Expects one member id per fact axis, in axis order: id i is looked up on axis i. The
     * assertion runs only when assertions are enabled.
     */
    public short[] getMemberIdxs(final int[] memberIds) {
        assert (short) memberIds.length == factDimCount;
        short[] result = new short[memberIds.length];

        for (short i = 0; i<memberIds.length; i++)
            result[i] = getMemberIdx(i, memberIds[i]);
        return result;
    }

    public int getPropertyId(String propCode) {
        PropertyID propId = PropertyFactory.getInstance().getPropertyId(propCode);
        // -1 when PropertyFactory knows no property with that code.
        return propId != null ? propId.intValue() : -1;
    }


    /**
     * Builds one row per requested property and one column per member index. Values of members
     * missing from this axis's tree are skipped, and cells with no value stay null. For example,
     * with propIds {level}, cardinality 3, and rows (member at idx 0, "1") and (member not in
     * tree, "2"), the result is {{"1", null, null}}. If a member has two values for the same
     * property, the later row wins, and a repeated propId fills both rows.
     */
    public String[][] getMemberPropertyValues(final short qdtIdx, final int[] propIds) {
        String[][] result = new String[propIds.length][];
        for (int i=0; i<propIds.length; i++) result[i]= new String[cardinalities[qdtIdx]];

        MemberPropertyValue[] mpArray = mpvs[qdtIdx].getAll();

        for (int i=0; i<mpArray.length; i++) {
            short memberIdx = getMemberIdx(qdtIdx, mpArray[i].getMbrId());
            if (memberIdx>=0) {
                 //TODO: can we check in for? right now we do too many checks
                for (int j=0; j< propIds.length; j++) {
                    if (propIds[j]==mpArray[i].getPropId()) {
                        // The value is cast to String, so a non-String value throws
                        // ClassCastException.
                        result[j][memberIdx] = (String) mpArray[i].getValue();
                    }
                }
            }
        }
        return result;
    }

    public MemberPropertyValueFactory.MPVs getMPVs(final short qdtIdx) {
        return mpvs[qdtIdx];
    }

    public short[] getDimTypeFormulaPrecedence() {
        // On first use this builds the identity order over the fact axes; for example, 3 fact axes
        // give {0, 1, 2}. The same array is returned after that.
        if (dimTypeIdxFormulaPrecedence==null) {
            // at this point we do not have a method
            // for getting this from the model
            // we will assume the index order
            // so we return a 1-1 array of indicies
            dimTypeIdxFormulaPrecedence = new short[getDimTypeCount()];
            for (short i=0; i< dimTypeIdxFormulaPrecedence.length; i++) {
                dimTypeIdxFormulaPrecedence[i]=i;
            }
        }
        return dimTypeIdxFormulaPrecedence;
    }

    /**
     * Get the member idx from the member code.
     * @param qdtIdx the dimTypeIdx to use for the member.
     * @param memberCode the member code to get the member index for.
     * @return the member idx or -1 if the member does not exist
     *          in this dimType.
     */
    public short getMemberIdxByCode(short qdtIdx, String memberCode) {
        // Guards the -1 that getDimTypeIdx(String) returns for an unknown code, so that chained
        // lookups give -1 instead of throwing.
        if (qdtIdx<0) return -1;
        return hierarchyTrees[qdtIdx].idx(memberCode);
    }

    /**
     * Get the dimTypeIdx from the role.
     * @param role the dimtype role to use to find the 
     * dimType index.
     * @return the dimTypeIdx or -1 if there is none.
     */
    public short getDimTypeIdxForRole(int role) {
        // role must be in 0..18, or ArrayIndexOutOfBoundsException is thrown; a role with no axis
        // gives -1.
        return roleToAxisIdx[role];
    }

    /**
     * If this queryCube has a Time dimType it will have a
     * time hierarchy object.
     * @return the TimeHierarchy object for this VCube if the
     * time dimType is present.
     */
    public TimeHierarchy getTimeHierarchy() {
        return timeHierarchyObj;
    }

    public int getPOCFactSet() {
        return pocFactSet;
    }

    public String getName() {
        StringBuffer sb = new StringBuffer(25);
        // For example, "QueryCube(42)".
        sb.append("QueryCube(").append(vCubeId).append(")");
        return sb.toString();    
    }


    /**
     * Remove all elements from the result cache.
     */
    public void clearResultCache() {
        // Empties only this cube's cache; the cube data itself is unchanged.
        resultCache.clear();
    }

    /**
     * Gets the <CODE>ResultCache</CODE> instance associated with the
     * <CODE>QueryCube</CODE>.
     *
     * @return The <CODE>ResultCache</CODE> instance associated with the
     * <CODE>QueryCube</CODE>.
     */
    public ResultCache getResultCache()
    {
        return resultCache;
    }

static Class classForName(String cls) {
  try {
    // Turns the checked ClassNotFoundException into a NoClassDefFoundError, which callers need not
    // declare.
    return Class.forName(cls);
  } catch (ClassNotFoundException e) {
    throw new NoClassDefFoundError(e.getMessage());
  }
}
}
