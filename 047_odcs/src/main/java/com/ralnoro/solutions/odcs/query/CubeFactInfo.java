package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberCodes;
import com.ralnoro.solutions.odcs.data.FactSetDimTypeFactory;
import com.ralnoro.solutions.odcs.fact.CompressedFactList;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.log4j.Logger;

/**
 * Holds information about the relationship between dimension type indexes and members in a vcube compared with those in the fact sets of that vcube. Also holds information about which
 * members ultimately are involved with the vcube, and some related information.
 */
public final class CubeFactInfo implements Serializable {

    private static final Logger logger = Logger.getLogger(CubeFactInfo.class);

    /** The id of the vcube this represents */
    private final int vCubeId;
    /** The ids of the fact sets involved in the cube, indexed by the index of the fact set in the vcube. */
    private final int[] factSetIds;
    /**
     * The indexes of the vcube dimension types in the fact sets, indexed first by the index of the fact set in the vcube, and second by the index of the dimension type in the fact set.
     */
    private final int[][] fsDimTypeIdxs;
    /**
     * The indexes of the dimension types in the fact sets, indexed first by the index of the fact set in the vcube, and second by the index of the dimension type in the vcube.
     */
    private final int[][] cubeDimTypeIdxs;
    /**
     * The indexes of the member used in the fact sets, indexed by the index of the fact set in the vcube, then the index of the dimensions type in the fact set, then the index of the member
     * index in the original array of member indexes (which will be bigger than is needed, a natural side effect of how facts are stored).
     */
    private final int[][][] fsMemberIdxs;
    /**
     * The indexes in the vcube of all members used by the fact sets, indexed first by the index of the dimension type in the vcube, then by the index of the member in those used by the
     * dimension type in any fact set.
     */
    private final int[][] usedMemberIdxs;
    /** An array that shows which of the full range of members are used in the vcube, in the majority of cases not all members are used. */
    private final boolean[][] usedMemberIdxBools;
    /**
     * An array that indicates which members of the Organization dim type (the role) were used in the vcube, or are ancestors of the members used. This is filled out by looking up every
     * participant in the vcube and filling the boolean for that participant as well as all of its ancestors. Will be null if there was no Organization dim type.
     */
    private final boolean[] usedOrgMembsAndAncest;
    /**
     * An array that indicates which members of the SourceFlag dim type (the role) were used in the vcube, plus the on-the-fly source flags. Will be null if there was no SourceFlag dim type.
     */
    private final boolean[] sourcePlusOnTheFly;
	private final long[] mappingVersions;
	
    /**
     * Shared across all instances, so each new instance gets a larger version than any built
     * before it.
     */
    private static AtomicInteger gversion = new AtomicInteger(0);
	private final int version;
	
	/**
	 * Returns the version of this instance; a higher version means a newer copy.
	 */
	public int getVersion() {
		return version;
	}
    
    public int getId(){
    	return vCubeId;
    }

    public CubeFactInfo(QueryCube cube, CompressedFactList[] factLists) {
    	this.version = gversion.getAndIncrement();
    	
        this.vCubeId = cube.getVCubeId();
        this.factSetIds = cube.getFactSetIds();
        int[] dimTypeIds = cube.getDimTypeIds();
        int factWidth = cube.getDimTypeCount();
        int factSetCnt = factSetIds.length;
        fsMemberIdxs = new int[factSetCnt][][];
        fsDimTypeIdxs = new int[factSetCnt][];
        cubeDimTypeIdxs = new int[factSetCnt][];
        
        for (int i = 0; i < factSetCnt; i++) {
            // A;  figure out the mapping of dim type index to member index for both the fact set and the vcube
            FactSetID factSetId = new FactSetID(factSetIds[i]);
            int[] fsDimTypeIds = FactSetDimTypeFactory.getInstance().find(factSetId);            
            HashMap fsDimTypeMap = Utils.createIntIndexMap(fsDimTypeIds);
            
            fsMemberIdxs[i] = new int[fsDimTypeIds.length][];
            fsDimTypeIdxs[i] = new int[fsDimTypeIds.length];
            Arrays.fill(fsDimTypeIdxs[i], -1);
            // Sized by the cube's maximum member index length rather than by factWidth, so entries
            // past factWidth stay -1.
            cubeDimTypeIdxs[i] = new int[cube.getMaxMbrIdxsLength()];
            Arrays.fill(cubeDimTypeIdxs[i], -1);
            
            for (int j = 0; j < factWidth; j++) {
                // for each dim type in the vcube, look for the index of the dim type in the fact set
                Integer vcFsMapping = (Integer) fsDimTypeMap.get(new Integer(dimTypeIds[j]));
                // Every vcube dim type must exist in every fact set, or construction fails.
                if (vcFsMapping == null) {
                    logger.debug("j=" + j + ", fsDimTypeIds=" + fsDimTypeIds + ", dimTypeIds=" + dimTypeIds);
                    throw new ODCSRuntimeException("Missing dim type " + dimTypeIds[j] + " on fact set " + factSetIds[i] + " for vcube " + cube.getVCubeId());
                }
                // Both maps are filled together, so fsDimTypeIdxs[i][cubeDimTypeIdxs[i][j]] == j
                // for every vcube dim type j. Fact set dim types absent from the vcube stay -1.
                fsDimTypeIdxs[i][vcFsMapping.intValue()] = j;
                cubeDimTypeIdxs[i][j] = vcFsMapping.intValue();
            }
        }
            
        // B; create a datastructure that is a boolean array for every mbridx used in any dimension type of every fact set        
        TreeSet[] usedMemberSets = new TreeSet[factWidth];
        for (int i = 0; i < factWidth; i++) {
            usedMemberSets[i] = new TreeSet();
        }

        usedMemberIdxBools = new boolean[factWidth][];
        mappingVersions = new long[factSetCnt];
        // factLists must line up with factSetIds by index; each list's mapping version is recorded
        // so isValid can detect later remapping.
        for (int i = 0; i < factSetCnt; i++) {
            int[][] memberIdMappings = factLists[i].getMemberIdMappings();
            mappingVersions[i] = factLists[i].getMappingVersion();
            for (int j = 0; j < factWidth; j++) {
                int fsDimIdx = cubeDimTypeIdxs[i][j];
                // The bool arrays are allocated while handling the first fact set and shared by
                // all later ones, so at least one fact set is needed to fill them.
                if (i == 0) {
                    // only make the bool array once
                    usedMemberIdxBools[j] = new boolean[cube.getTreeSize(j)];
                }
                // A fact set dim type that is not in the vcube never gets a member array here and
                // stays null, which toString allows for.
                fsMemberIdxs[i][fsDimIdx] = new int[memberIdMappings[fsDimIdx].length];
                for (int k = 0; k < fsMemberIdxs[i][fsDimIdx].length; k++) {
                    int memberId = memberIdMappings[fsDimIdx][k];
                    int memberIdx = cube.getFactMbrIdx(j, memberId);
                    // Unmapped entries stay -1 in fsMemberIdxs but are left out of the used sets
                    // and flags.
                    if (memberIdx >= 0) { // a fact memberId may map to no member index (-1)
                        usedMemberSets[j].add(new Integer(memberIdx));
                        usedMemberIdxBools[j][memberIdx] = true;
                    }
                    fsMemberIdxs[i][fsDimIdx][k] = memberIdx;
                }
            }
        }
        
        // now do C: get the indices from the sets we created above and make them ints
        usedMemberIdxs = new int[factWidth][];
        // The TreeSets give each usedMemberIdxs row in ascending order without duplicates.
        for (int i = 0; i < usedMemberSets.length; i++) {
            usedMemberIdxs[i] = Utils.toIntArray(usedMemberSets[i]);
        }

        // Fill out usedOrgMembsAndAncest (7 is the Organization role)
        int orgIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.INT_ORG);
        if (orgIdx >= 0) {
            CompressedIndexTree orgTree = cube.getHierarchyTrees()[orgIdx];
            usedOrgMembsAndAncest = new boolean[orgTree.size()];
            for (int i = 0; i < usedMemberIdxs[orgIdx].length; i++) {
                int node = usedMemberIdxs[orgIdx][i];
                // The walk stops at the root (negative parent) or at a node already marked, since
                // its ancestors were marked on an earlier walk; each node is thus visited at most
                // once in total.
                while (node >= 0 && !usedOrgMembsAndAncest[node]) {
                    usedOrgMembsAndAncest[orgTree.vc(node)] = true; // by definition mark parents as used if a child is used.
                    node = orgTree.parent(node);
                }
            }
        } else {
            usedOrgMembsAndAncest = null;
        }
        
        // Fill out sourcePlusOnTheFly (14 is the SourceFlag role)
        int sourceIdx = cube.getDimTypeIdxForRole(DimensionTypeRole.SOURCE);
        if (sourceIdx >= 0) {
            // Cloned so that adding the on-the-fly flags does not mark them as used in
            // usedMemberIdxBools.
            sourcePlusOnTheFly = usedMemberIdxBools[sourceIdx].clone();
            String[] flyers = MemberCodes.ON_THE_FLY_SOURCE_LEAFS;
            for (int i = 0; i < flyers.length; i++) {
                // Every on-the-fly code has to resolve to a member of the SourceFlag tree; a
                // negative index would throw here.
                int idx = cube.getMemberIdxByCode(sourceIdx, flyers[i]);
                sourcePlusOnTheFly[idx] = true;
            }
        } else {
            sourcePlusOnTheFly = null;
        }        
    }
    
    public long[] getMappingVersions(){
    	return mappingVersions;
    }

    /**
     * Get the array of indexes of dimension types in the vcube, indexed first by the index of the fact set in the vcube, and second by the index of the dimension type in the fact set. In
     * other words, given the index of a fact set from {@link QueryCube#getFactSetIds()}, and given the index of a dimension type from the fact set, find the index of that dimension type in
     * the vcube.
     * 
     * @return First index is of the fact set in the vcube, second index is the index of the dim type in the fact set.
     */
    public int[][] getFsDimTypeIdxs() {
        return fsDimTypeIdxs;
    }

    /**
     * Get the array of indexes of the dimension types in the fact sets, indexed first by the index of the fact set in the vcube, and second by the index of the dimension type in the vcube. In
     * other words, given the index of a fact set from {@link QueryCube#getFactSetIds()}, and given the index of a dimension type from {@link QueryCube#getDimTypeIds()}, find the index of that
     * dimension type in that fact set.
     * 
     * @return First index is of the fact set in the vcube, second index is the index of the dim type in the vcube.
     */
    public int[][] getCubeDimTypeIdxs() {
        return cubeDimTypeIdxs;
    }

    /**
     * Returns the array of indexes of the member used in the fact sets. First indexed by the index of the fact set in the vcube, then indexed by the index of the dimensions type in the fact
     * set, and finally indexed by the index of the member index in the original array of member indexes (which will be bigger than is needed).
     * 
     * @return the array of indexes of the member used in the fact sets.
     */
    public int[][][] getFsMemberIdxs() {
        return fsMemberIdxs;
    }

    /**
     * Returns the array of indexes in the vcube of all members used by the fact sets. Indexed first by the index of the dimension type in the vcube, then by the index of the member in those
     * used by the dimension type in any fact set.
     * 
     * @return the array of indexes in the vcube of all members used by the fact sets.
     */
    public int[][] getUsedMemberIdxs() {
        return usedMemberIdxs;
    }

    /**
     * Returns an array that shows which of the full range of members are used in each dimension type in the vcube.
     * 
     * @return Indexed first by the the index of the dimension type in the vcube, then by the index of the member.
     */
    public boolean[][] getAreMembersUsed() {
        return usedMemberIdxBools;
    }

    /**
     * Returns whether the given member of the given dimension type is used anywhere in this vcube.
     */
    public boolean isMemberUsed(int dimTypeIdx, int cubeMemberIdx) {
        return usedMemberIdxBools[dimTypeIdx][cubeMemberIdx];
    }

    /**
     * Get the id of the vcube this CubeFactInfo is for.
     * 
     * @return the id of the vcube this CubeFactInfo is for.
     */
    public int getVCubeId() {
        return vCubeId;
    }

    /**
     * Get the array index of the given fact set within this vcube. Throws {@link ODCSRuntimeException} if fact set isn't in vcube.
     * 
     * @param factSetId - the id of the fact set to check for.
     */
    public int getFactSetIdx(int factSetId) {
        for (int i = 0; i < factSetIds.length; i++) {
            if (factSetIds[i] == factSetId) {
                return i;
            }
        }
        throw new ODCSRuntimeException("Fact set not in vcube: " + factSetId);
    }

    /**
     * Get the array of booleans telling which Organizations (as ancestors of members, or actually members) have been used by any participant of the cube. Null if the vcube has no
     * Organization dim type.
     */
    public boolean[] getUsedOrgMembsAndAncest() {
        return usedOrgMembsAndAncest;
    }

    /**
     * Get the array of booleans telling which SourceFlag members have been used by any participant of the cube, plus the on-the-fly SourceFlag codes. Null if the vcube has no
     * SourceFlag dim type.
     */
    public boolean[] getSourcePlusOnTheFly() {
        return sourcePlusOnTheFly;
    }
    
    /**
	 * Check that the mapping version used to compute the members required for
	 * this CubeFactInfo is still the same.
	 * 
	 * @return true if all mapping versions match those of the fact lists, false otherwise
	 */
	public boolean isValid(CompressedFactList[] factLists) {
		// Assumes the same fact set count and order as the lists given to the constructor.
		assert factLists.length == mappingVersions.length;

		for (int i = 0; i < factLists.length; i++) {
			// Any one changed mapping version invalidates the whole instance.
			if (mappingVersions[i] != factLists[i].getMappingVersion()) {
				if (logger.isDebugEnabled()) {
					logger.debug("MappingVersion[" + i + "]=" + mappingVersions[i]
							+ ", factListVersion=" + factLists[i].getMappingVersion());
				}

				return false;
			}
		}

		return true;
	}

    @Override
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
