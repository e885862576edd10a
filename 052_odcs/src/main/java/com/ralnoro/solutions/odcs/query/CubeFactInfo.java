package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberCodes;
import com.ralnoro.solutions.odcs.data.CompressedFactList;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.util.ArrayTrie;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.util.HashMap;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * This is used more as information about the facts to query against, so
 * it can know for a given vcdtidx/vcmidx, what's the mapping to the underlying
 * factset dimtypes and what the underlying factset members are.
 */
public final class CubeFactInfo {
    
    private static final Logger logger = Logger.getLogger(CubeFactInfo.class);

    protected final int vCubeId;
    
    /** Corresponds to the factsetIds on the QueryCube object */
    protected final int[] factSetIds;

    /** Corresponding to the fact sets, this is the mapping between the FS
     * dim type index and the VC dim type index.  e.g.
     * fsDimTypeIdxs[fsIdx][fsDtIdx] =&gt; vcDtIdx. */
    protected final short[][] fsDimTypeIdxs;

    /** For each factset, for each factset dim type, for each member in that
     * dimension get a mapping to the member idx, or -1 if the member isn't
     * in the cube.  So 
     * fsMemberIdxs[fsIdx][fsdtIdx][fsmIdx] =&gt; vcmIdx */
    protected final short[][][] fsMemberIdxs;

    /** 
     * An array per dimtypeidx with all the member indexes used by the fact
     * lists, in ascending order.
     */
    protected final short[][] usedMemberIdxs;

    /** 
     * An array per dimtypeidx with all the member indexes that would be used to access
     * the given cells.  This is the same as usedMemberIdxs except it's a voting
     * booth of the members values.
     * 
     * <code>
     * if(usedMemberIdxBools[dimTypeIdx][memberIdx]) { ... </code>
     */
    protected final boolean[][] usedMemberIdxBools;
    
    /** 
     * An array for the organization dim type with all the member indexes that are used by 
     * the currently-selected organizational members and their ancestors.
     * 
     * e.g. 
     * <code>
     * if(usedOrgMembsAndAncest[memberIdx]) { ... </code>
     */
    protected final boolean[] usedOrgMembsAndAncest;
    
    /**
     * An array for the source dim type that's similar to usedMemberIdxBools,
     * except that it also adds in the ON_THE_FLY_SOURCE_LEAFS as set
     * out in MemberCodes.
     * 
     * e.g.
     * <code>
     * if(sourcePlusOnTheFly[memberIdx]) { ... </code>
     */
    protected final boolean[] sourcePlusOnTheFly;
    
    /** for associative pruning */
    protected ArrayTrie pruningTrie;

    /** for associative pruning */
    protected boolean loadingTrie = false;

    /**
     * An array provided per factlist for versioning.
     */
    private final int[] mappingVersions;
    
    /**
     * Creates a new CubeFactInfo object, pulling the facts.
     *
     * @param cube the cube to pull facts from.
     * @param lists array of CompressedFactLists, used for mapping.
     */
    public CubeFactInfo(QueryCube cube, CompressedFactList[] lists) {
        vCubeId = cube.getVCubeId();
        factSetIds = cube.getFactSetIds();
        // Factsets are kept in the cube's order, and lists must follow that same order.
        int[] dimTypeIds = cube.getDimTypeIds();
        fsMemberIdxs = new short[factSetIds.length][][];
        fsDimTypeIdxs = new short[factSetIds.length][];

        usedMemberIdxs = new short[dimTypeIds.length][];
        usedMemberIdxBools = new boolean[dimTypeIds.length][];

        mappingVersions = new int[factSetIds.length];

        for (short i = 0; i < factSetIds.length; i++) {
            FactSetID fsID = new FactSetID(factSetIds[i]);
            int[] fsDimTypeIds = FactSetDimTypeFactory.getInstance().find(fsID);
            HashMap fsDtiToIndex = Utils.createIndexMap(fsDimTypeIds);
            fsMemberIdxs[i] = new short[dimTypeIds.length][];
            fsDimTypeIdxs[i] = new short[dimTypeIds.length];
            for (int j = 0; j < cube.getDimTypeCount(); j++) {
                // Every cube dimension type must exist on every fact set; one that is missing
                // aborts construction.
                Short fsDti = (Short) fsDtiToIndex.get(new Integer(dimTypeIds[j]));
                if (fsDti == null) {
                    logger.debug("j=" + j + ", fsDimTypeIds=" + fsDimTypeIds + 
                                 ", dimTypeIds=" + dimTypeIds);
                    throw new ODCSRuntimeException("Missing dim type " +
                            dimTypeIds[j] + " on fact set " +
                            factSetIds[i] + " for vcube " +
                            cube.getVCubeId());
                }
                fsDimTypeIdxs[i][j] = fsDti.shortValue();
            }
        }
        // vcdtidx -> array of vcidx . Not retaining order but
        // getting a list of members used.
        TreeSet[] allMembs = new TreeSet[dimTypeIds.length];
        
        for (int i = 0; i < allMembs.length; i++) {
           allMembs[i] = new TreeSet();
           // Sized by the tree size of this hierarchy.
           usedMemberIdxBools[i] = new boolean[cube.getTreeSize(i)];
        }
        for (short i = 0; i < factSetIds.length; i++) {
            int[][] mappings = lists[i].getMemberIdMappings();
            mappingVersions[i] = lists[i].getMappingVersion();
            for (short j = 0; j < cube.getDimTypeCount(); j++) {
                // The used-member flags are shared across factsets, so they are allocated once
                // before this loop, sized by the hierarchy tree size.
                // mappings[j] is read by cube dimension index j, while the member found is looked
                // up on the mapped dimension fsDimTypeIdxs[i][j].
                fsMemberIdxs[i][j] = new short[mappings[j].length];
                for (int k = 0; k < fsMemberIdxs[i][j].length; k++) {
                   int memberId = mappings[j][k];
                   short vcdti = fsDimTypeIdxs[i][j];
                   short vcmi = cube.getMemberIdx(vcdti, memberId);
                   if (vcmi != -1) {
                      short vci;
                      vci = cube.getHierarchyTrees()[vcdti].vcOf(vcmi);
                      // A member that has a vc in the hierarchy tree is recorded as that vc;
                      // otherwise it is recorded as itself.
                      vcmi = vci >= 0 ? vci : vcmi;
                      allMembs[vcdti].add(new Short(vcmi));
                      usedMemberIdxBools[vcdti][vcmi] = true;
                   } else {
                      // A member not found in the cube stays -1, so facts using it can be treated
                      // as outside the cube.
                      vcmi = -1;
                   }
                   fsMemberIdxs[i][j][k] = vcmi;
                }
            }
        }
        for (int i = 0; i < allMembs.length; i++) {
           // TreeSet gives each dimension's used members in ascending order without duplicates.
           usedMemberIdxs[i] = Utils.toShortArray(allMembs[i]);
        }
        
        // role 7: organization
        short orgDimTypeIdx = cube.getDimTypeIdxForRole(7);
        // Organization dimension, found by role 7; without it the ancestor flags stay null.
        if (orgDimTypeIdx >= 0) {
            CompressedIndexTree t = cube.getHierarchyTrees()[orgDimTypeIdx];
            usedOrgMembsAndAncest = new boolean[t.size()];
            for (int i = 0; i < usedMemberIdxs[orgDimTypeIdx].length; i++) {
                // Walk up to the root, marking each member (or its vc) as used.
                for (short memberIdx = usedMemberIdxs[orgDimTypeIdx][i];
                     memberIdx >= 0 && !usedOrgMembsAndAncest[memberIdx];
                     memberIdx = t.parent(memberIdx)) {
                    // Leaves are marked as themselves and inner members through their vc; the walk
                    // stops at the root (a negative index) or at a member already marked, so
                    // shared ancestors are walked only once.
                    if (t.isLeaf(memberIdx)) {
                        usedOrgMembsAndAncest[memberIdx] = true;
                    } else {
                        usedOrgMembsAndAncest[t.vcOf(memberIdx)] = true;
                    }
                }
            }
        } else {
            usedOrgMembsAndAncest = null;
        }

        // role 14: source
        short sourceDimId = cube.getDimTypeIdxForRole(14);
        // Source dimension, found by role 14; its used flags are copied so the on-the-fly sources
        // can be added without changing usedMemberIdxBools.
        if (sourceDimId >= 0) {
            sourcePlusOnTheFly = (boolean[]) usedMemberIdxBools[sourceDimId].clone();
            String[] onTheFlySources = MemberCodes.ON_THE_FLY_SOURCE_LEAFS;
            for (int i = 0; i < onTheFlySources.length; i++) {
                short memIdx = cube.getMemberIdxByCode(sourceDimId, onTheFlySources[i]);
                // Each on-the-fly source code is expected to resolve to a member of this cube; a
                // -1 result here would fail.
                sourcePlusOnTheFly[memIdx] = true;
            }
        } else {
            sourcePlusOnTheFly = null;
        }
    }

    /**
     * Gets an array corresponding to the factsets this cube used.
     *
     * @return factSetIds
     */
    public int[] getFactSetIds() {
        return factSetIds;
    }

    /**
     * Get mapping between fact set dimtype ids and VC dim type indexes.
     *
     * @return fsDimTypeIdxs.
     */
    public short[][] getFsDimTypeIdxs() {
        return fsDimTypeIdxs;
    }

    /**
     * Get mapping between the fact set member ids and the virtual cube member
     * idxs for the appropriate dimension.
     *
     * @return fsMemberIdxs.
     */
    public short[][][] getFsMemberIdxs() {
        return fsMemberIdxs;
    }

    /**
     * Gets the member idxs used in this cube for the given vc dim type
     * indexes.  Useful for finding facts that mention these members,
     * whether for insert or update operations.
     *
     * @return usedMemberIdxs
     */
    public short[][] getUsedMemberIdxs() {
        return usedMemberIdxs;
    }

    /**
     * Gets an array per (vc)dimtypeidx that lets you quickly check if a given
     * member idx is used in this cube.  i.e. returns <br>
     * <code>areMembersUsed[dtIdx][mIdx] =&gt; true if member is used.</code>
     * <br>
     * This is quicker than generating array and searching (or keeping
     * a structure to remember all this).
     *
     * @return areMembersUsed information about all members in lists
     */
    public boolean[][] getAreMembersUsed() {
        return usedMemberIdxBools;
    }
    
    /**
     * The arguments are cube dimension type and member indexes, with bounds set by the tree size
     * of that dimension.
     */
    public boolean isMemberUsed(short dtIdx, short mIdx) {
        return usedMemberIdxBools[dtIdx][mIdx];
    }

    /**
     * Gets the vcdimtype of the given factset fs dim type idx
     */
    public short getDimTypeIdx(short fsIdx, short fsDTi) {
        return fsDimTypeIdxs[fsIdx][fsDTi];
    }

    /**
     * Gets the vc member idx of the given factset member idx
     */
    public short getMemberIdx(short fsIdx, short dtIdx, short fsMIdx) {
        return fsMemberIdxs[fsIdx][dtIdx][fsMIdx];
    }
    
    /**
     * Gets id of virtual cube that these fact sets apply to.
     */
    public int getVCubeId() {
        return vCubeId;
    }

    /**
     * For debug or registering for the fact list getFacts().  Returns
     * the name of the calculator.
     *
     * @return name.
     */
    public String getName() {
        StringBuffer sb = new StringBuffer(25);
        sb.append("CubeFactInfo(").append(vCubeId).append(")");
        return sb.toString();        
    }

    /**
     * Gets an array that's a voting booth of the organizational
     * members that are leaves in the set and all their ancestors.
     * 
     * e.g.
     * <code>
     * if(usedOrgMembsAndAncest[memberIdx]) { ... </code>
     * 
     * @return boolean[] for the org dimension type, or null if there is no
     * org dim in this vcube.
     */
    public boolean[] getUsedOrgMembsAndAncest() {
        return usedOrgMembsAndAncest;
    }

    /**
     * @return Returns the sourcePlusOnTheFly.
     */
    public boolean[] getSourcePlusOnTheFly() {
        return sourcePlusOnTheFly;
    }

    /**
     * Determines whether this fact info is still valid for this set of
     * fact lists (based on mapping versions).
     *
     * @param lists the lists to test
     *
     * @return true if this object's based on the lists as they currently
     * stand; false otherwise.
     */
     public boolean isValid(CompressedFactList[] lists) {
        assert(lists.length == mappingVersions.length);

        for (int i = 0; i < lists.length; i++) {
           // Only mapping versions are compared; list appends without a mapping change leave this
           // object valid.
           if (mappingVersions[i] != lists[i].getMappingVersion()) {
              return false;
           }
        }

        return true;
     }

     public String toString() {
         StringBuffer sb = new StringBuffer();
         sb.append("CubeFactInfo(").append(vCubeId).append(")");
         if (fsMemberIdxs != null && fsDimTypeIdxs != null) {
             sb.append(": FactSetMembers:");
             for (int i = 0; i < fsMemberIdxs.length; i++) {
                 for (int j = 0; j < fsMemberIdxs[i].length; j++) {
                     sb.append("\n\tFS").append(factSetIds[i]);
                     sb.append(":FSDT").append(j);
                     sb.append(":VCDT").append(fsDimTypeIdxs[i][j]).append("=");
                     if (fsMemberIdxs[i][j] != null) {
                         for (int k = 0; k < fsMemberIdxs[i][j].length; k++) {
                             if (k != 0) {
                                 sb.append(",");
                             }
                             sb.append("[").append(k).append("]=");
                             sb.append(fsMemberIdxs[i][j][k]);                        
                         }
                     }
                 }
             }        
         }
         return sb.toString();
     }
}
