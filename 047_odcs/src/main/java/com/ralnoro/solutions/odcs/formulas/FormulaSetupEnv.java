/*
 * Setup-time context that formulas use to turn codes into indexes against the query cube: member
 * codes, dimension types by code or by role, and rate-type and currency members. A name that
 * cannot be resolved raises FormulaSetupException with a numeric code and the offending name as a
 * parameter. Property values and member display names are loaded on first request and cached per
 * dimension type for the life of the instance. The metadata context is a plain mutable slot,
 * filled by setMetadataContext and read back by getMetadataContext.
 */
package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.PropertyFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.MDXUtils;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class FormulaSetupEnv implements Serializable {

    private final QueryCube queryCube;
    private final int dimTypeCount;
    private final CompressedIndexTree[] trees;

    private CubeFormulaMetadata meta;
    private String[][] memberNames;
    private final VCubeFormulasIgnored vCubeFormulasIgnored;
    /**
     * One map per dimension type; each element stays null until getPtyVals is first called for
     * that type.
     */
    private final ConcurrentHashMap<String,String[]>[] propertyHashMap;

    public FormulaSetupEnv(QueryCube queryCube, VCubeFormulasIgnored vCubeFormulasIgnored) {
        this.queryCube = queryCube;
        this.dimTypeCount = queryCube.getDimTypeCount();
        this.trees = queryCube.getHierarchyTrees();
        this.vCubeFormulasIgnored = vCubeFormulasIgnored;
        this.propertyHashMap = new ConcurrentHashMap[dimTypeCount];
    }

    public void setMetadataContext(CubeFormulaMetadata meta) {
        this.meta = meta;
    }

    public CubeFormulaMetadata getMetadataContext() {
        return meta;
    }

    public int getDimTypeCount() {
        return dimTypeCount;
    }

    public int getMemberIdx(int dimTypeIdx, String memberCode) throws FormulaSetupException {
        int idx;
        // TODO: this might not be the most optimal way of checking for a virtual member
        // see if the member name ends with suffix for validation check
        if (memberCode.endsWith(".vc")) {
            int len = memberCode.length() - ".vc".length();
            String mbr = memberCode.substring(0, len);
            idx = trees[dimTypeIdx].vc(mbr);
        } else {
            idx = trees[dimTypeIdx].idx(memberCode);
        }
        // A negative index means not found, reported with error code 5 and the member code as
        // parameter.
        if (idx < 0) {
            String dt = queryCube.getDimTypeCodes()[dimTypeIdx];
            throw new FormulaSetupException("member " + MDXUtils.format(dt, memberCode) + " not found",
                                            5,
                                            new String[] {memberCode});
        }
        return idx;
    }

    public CompressedIndexTree getTree(int dimTypeIdx) {
        return trees[dimTypeIdx];
    }


    /**
     * Returns the values of the given property for the members of a
     * dimension type, caching them per dimension type. Referencing a
     * property that is not valid results in an exception being thrown.
     */
    public String[] getPtyVals(int dimTypeIdx, String ptyCode) throws FormulaSetupException {
        String[] ptyVal = ArrayUtil.EMPTY_STRING_ARRAY;

        if (propertyHashMap[dimTypeIdx] == null) {
            propertyHashMap[dimTypeIdx] = new ConcurrentHashMap<String, String[]>();
        }
        // A cached array is returned as the same instance to every caller, so changing its
        // contents changes the cache.
        if (!propertyHashMap[dimTypeIdx].isEmpty()) {
            String[] newPtyVal = propertyHashMap[dimTypeIdx].get(ptyCode);
            if (newPtyVal != null) {
                return newPtyVal;
            }
        }

        PropertyID id = null;
        try {
            // An unknown property code gives a null id; the empty array is then returned and
            // nothing is cached.
            id = PropertyFactory.getInstance().getPropertyId(ptyCode);
            if (id != null) {
                // Asks for one property id, so row 0 holds that property's value for each member.
                ptyVal = queryCube.getMemberPropertyValues(dimTypeIdx, new int[] {id.intValue()})[0];

                if ((ptyVal != null) && (ptyCode.equals("FunctionalCurrency"))) {
                    int orgIdx = getDimTypeIdxByRole(DimensionTypeRole.INT_ORG);
                    assert(dimTypeIdx == orgIdx); // only allow FunctionalCurrency on INT_ORG dimension type!
                    int[] orgIdxs = trees[orgIdx].idxs();
                    // There must be one value per member of the INT_ORG tree, with none null.
                    if (orgIdxs.length != ptyVal.length)
                        throw new FormulaSetupException("Number of INT_ORG members (" + orgIdxs.length
                                                            + ") does not equal "
                                                            + "the number of functional currency MPVs ("
                                                            + ptyVal.length + ")");

                    // make sure there are no NULL MPVs
                    for (int i = 0; i < orgIdxs.length; ++i) {
                        if (ptyVal[i] == null)
                            throw new FormulaSetupException("Invalid functional currency property value, see ODCS log for more details");
                    }

                    // since the currency values stored directly on INT_ORG members are Member IDs and not Member Codes
                    // this needs to be translated
                    int currencyIdx = getDimTypeIdxByRole(DimensionTypeRole.CURRENCY);
                    CompressedIndexTree currencyTree = getTree(currencyIdx);
                    // The stored values are currency member ids in decimal form. For example, "42"
                    // is parsed, mapped through currencyTree.idx(42) and replaced by that member's
                    // code.
                    for (int i = 0; i < ptyVal.length; ++i) {
                        if (ptyVal[i] != null) {
                            String currencyMemberId = ptyVal[i];
                            int       memberIdx      = currencyTree.idx(Integer.parseInt(currencyMemberId));
                            ptyVal[i] = currencyTree.code(memberIdx);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new FormulaSetupException("Invalid property value " + ptyCode,
                                            23,
                                            new String[] {ptyCode});
        }

        // Only values found under a resolved property id are cached.
        if (id != null && ptyVal != null) {
            propertyHashMap[dimTypeIdx].put(ptyCode, ptyVal);
        }

        return ptyVal;
    }

    public int getXRateTypeMemberIdx(String xrateTypeMemberCode) throws FormulaSetupException {
        int xtype = getDimTypeIdxByRole(DimensionTypeRole.XRATE_TYPE);
        return getMemberIdx(xtype, xrateTypeMemberCode);
    }

    public int getToCurrencyMemberIdx(String toCurrencyMemberCode) throws FormulaSetupException {
        int tocrnc = getDimTypeIdxByRole(DimensionTypeRole.TO_CURRENCY);
        return getMemberIdx(tocrnc, toCurrencyMemberCode);
    }

    public int getRateTypeDimTypeIdx() throws FormulaSetupException {
        return getDimTypeIdxByRole(DimensionTypeRole.RATE_TYPE);
    }

    public String getRateTypeDimTypeCode() throws FormulaSetupException {
        return queryCube.getDimTypeCodes()[getRateTypeDimTypeIdx()];
    }

    public int getDimTypeIdx(String dimTypeCode) throws FormulaSetupException {
        int idx = queryCube.getDimTypeIdx(dimTypeCode);
        if (idx < 0)
            throw new FormulaSetupException("dimension type \"" + dimTypeCode + "\" not found",
                                            4,
                                            new String[] {dimTypeCode});
        return idx;
    }

    private int getDimTypeIdxByRole(int role) throws FormulaSetupException {
        int idx = queryCube.getDimTypeIdxForRole(role);
        if (idx < 0) {
            // The message and parameter use the role's name, because no dimension type code exists
            // for the missing role.
            String dt = DimensionTypeRole.getRoleName(role);
            throw new FormulaSetupException("dimension type \"" + dt + "\" not found",
                                            4,
                                            new String[] {dt});
        }
        return idx;
    } 
    
    public String[] getMemberNames(int dimTypeIdx) {
    	// Names are built per dimension type on first request and kept.
    	if (memberNames == null) memberNames = new String[getDimTypeCount()][];
    	if (memberNames[dimTypeIdx]==null) {
    		int intDimId = queryCube.getInternalDimensionIds()[dimTypeIdx];
    		Integer internalDimId = new Integer(intDimId);
    		Timestamp asOf = queryCube.getAsOf(dimTypeIdx);   		
    		ArrayList mIds = new ArrayList();
    		// One MemberID per member index, in index order from 0 up to the cardinality.
    		for (int mIdx = 0; mIdx < queryCube.getCardinalities()[dimTypeIdx]; mIdx++) {
    			int mId = queryCube.getMemberId(dimTypeIdx, mIdx);
    			mIds.add(new MemberID(mId));
    		}
    		MemberNLSFactory memberNLSFactory = MemberNLSFactory.getInstance();
    		// Looks up the members' national-language records as of the dimension type's as-of
    		// timestamp, passing an empty locale array.
    		MemberNLS[] memberNLSs = memberNLSFactory.find(internalDimId, mIds, LocaleID.EMPTY_ARRAY, asOf);
    		String[] names = new String[memberNLSs.length];
    		for (int i = 0; i < memberNLSs.length; i++) {
    			// A missing record falls back to the member code at the same position, so the
    			// result stays indexed by member position.
    			if (memberNLSs[i]==null) {
    				names[i] = queryCube.getMemberCode(dimTypeIdx, i);
    			}
    			else {
    				names[i] = memberNLSs[i].getName();
    			}
    		}    		
    		memberNames[dimTypeIdx] = names;
    	}
    	return memberNames[dimTypeIdx];
    }
    
    public VCubeFormulasIgnored getVCubeFormulasIgnored() {
        return vCubeFormulasIgnored;
    }
    
    public QueryCube getQueryCube() {
    	return queryCube;
    }
}
