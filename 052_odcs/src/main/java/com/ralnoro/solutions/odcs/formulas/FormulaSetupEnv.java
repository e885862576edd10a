package com.ralnoro.solutions.odcs.formulas;

import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.LocaleFactory;
import com.ralnoro.solutions.odcs.data.MemberNLS;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.query.QueryCube;
import com.ralnoro.solutions.odcs.util.CompressedIndexTree;
import com.ralnoro.solutions.odcs.util.PRateTypeUtil;
import com.ralnoro.solutions.odcs.util.ToCurrencyUtil;
import com.ralnoro.solutions.odcs.util.XRateTypeUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.Timestamp;
import java.util.ArrayList;

/**
 * Environment for setting up a formula.
 */

public class FormulaSetupEnv {
	protected final QueryCube queryCube;
	protected final short dimTypeCount;
	protected final short[] cardinalities;
	protected final CompressedIndexTree[] trees;
	protected final short rateTypeDimTypeIdx;
	protected final short xrateTypeDimTypeIdx;
	protected final short toCurrencyDimTypeIdx;
	protected MemberNLSFactory memberNLSFactory; // lazy initialized
	protected LocaleID[] defaultLocaleIds;

	public FormulaSetupEnv(QueryCube queryCube) {
		this.queryCube = queryCube;
		this.dimTypeCount = queryCube.getDimTypeCount();
		this.cardinalities = queryCube.getCardinalities();
		this.trees = queryCube.getHierarchyTrees();
        // These indexes come from the cube's own dimension types and can be negative when the cube
        // lacks that type; getMemberIdx then returns -1.
        this.rateTypeDimTypeIdx = this.queryCube.getDimTypeIdx(PRateTypeUtil.getDimTypeId().intValue());
        this.xrateTypeDimTypeIdx =  this.queryCube.getDimTypeIdx(XRateTypeUtil.getDimTypeId().intValue());
        this.toCurrencyDimTypeIdx = this.queryCube.getDimTypeIdx(ToCurrencyUtil.getDimTypeId().intValue());
	}
	
	public short getDimTypeCount() {
		return this.dimTypeCount;
	}
	
	public short getMemberIdx(short dimTypeIdx, String memberCode) {
		short memberIdx = -1;
		// A negative dimension index means the dimension type is not in the cube, so -1 is
		// returned without a tree lookup.
		if (dimTypeIdx >= 0) {
			memberIdx = trees[dimTypeIdx].idx(memberCode);
		}
		return memberIdx;
	}
	
	public String[] getMemberCodes(short dimTypeIdx) {
		return this.trees[dimTypeIdx].codes();
	}
	
	public CompressedIndexTree getTree(short dimTypeIdx) {
		return this.trees[dimTypeIdx];
	}
	
	public String[] getPtyVals(short dimTypeIdx, String ptyName) {
		int ptyId = this.queryCube.getPropertyId(ptyName);
		String[] result = ArrayUtil.EMPTY_STRING_ARRAY;
		// Only a property id above zero is looked up; any other id gives an empty array.
		if (ptyId > 0) {
			result = this.queryCube.getMemberPropertyValues(dimTypeIdx, new int[]{ptyId})[0];
		}
		return result;
	}
	
	/**
	 * Gets the member idx for the passed-in XRateType dimension member.
	 * @param xrateType String containing XRateType dimension member code.
	 * @return Index for the member, or -1 if the member was not found.
	 */
	public short getXRateTypeMemberIdx(String xrateType) {
		return this.getMemberIdx(xrateTypeDimTypeIdx, xrateType);
	}

	/**
	 * Returns the member index for the specified member code in the To* dimension type, 
	 * or -1 if not found.
	 * @param memberCode String containing dimension member code.
	 * @return Index for the member, or -1 if the member was not found.
	 */	
	public short getToCurrencyMemberIdx(String memberCode) {
		return this.getMemberIdx(toCurrencyDimTypeIdx, memberCode);
	}
	
	/** Gets the dimension type index for the rate type dimension type. */
	public short getRateTypeDimTypeIdx() {
		return rateTypeDimTypeIdx;
	}
	
	/** Gets the code of the rate type dimension type. */
	public String getRateTypeDimTypeCode() {
		// Indexes the code array directly, so a cube without a rate type dimension gives a
		// negative index here.
		return queryCube.getDimTypeCodes()[rateTypeDimTypeIdx];
	}
	
	/** Gets the dimension type index for the named dimension type. */
	public short getDimTypeIdx(String dimTypeCode) {
		return queryCube.getDimTypeIdx(dimTypeCode);
	}
	
	/**
	 * Get list of member names for the members of a dimension type
	 * @param dimTypeIdx Dimension type index.
	 * @return Array of the member names.
	 */
	public String[] getMemberNames(short dimTypeIdx){
		// A missing dimension yields no names rather than an error.
		if (dimTypeIdx < 0) {
			return ArrayUtil.EMPTY_STRING_ARRAY;
		}
		// Default locales and the NLS factory are fetched on first use and kept for later calls.
		if (this.defaultLocaleIds == null) {
			this.defaultLocaleIds = LocaleFactory.getInstance().getDefaultLocaleIds();
		}
		if (memberNLSFactory == null) {
			memberNLSFactory = MemberNLSFactory.getInstance();
		}
		int dimID = this.queryCube.getInternalDimensionIds()[dimTypeIdx];
		Integer dimIDInteg = new Integer(dimID);		
		Timestamp asOfTS = this.queryCube.getAsOf(dimTypeIdx);
		//Create a list of members to pass into the memberNLSFactory
		ArrayList memberList = new ArrayList();
		short [] dimCardinalities = this.queryCube.getCardinalities();
		// Members are listed in index order, one per member up to the dimension's cardinality, so
		// names line up with member indexes when the factory returns one entry per member.
		for (short mbrIdx = 0 ; mbrIdx<dimCardinalities[dimTypeIdx]; mbrIdx++){
			int mbrID = this.queryCube.getMemberId(dimTypeIdx, mbrIdx);
			memberList.add(new MemberID(mbrID));
		}
		MemberNLS [] memberNLS = memberNLSFactory.find(dimIDInteg, memberList, defaultLocaleIds, asOfTS);
		String [] allNames = new String [memberNLS.length];
		for (int i = 0 ; i < allNames.length ; i++)
			allNames[i]=memberNLS[i].getName();
		return allNames;
	}
}
