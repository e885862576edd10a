package com.ralnoro.solutions.odcs.client.soap;

import com.ralnoro.solutions.odcs.client.util.CompressionUtil;
import com.ralnoro.solutions.util.ArrayUtil;

import java.io.Serializable;

/**
 * The detailed information of Dimension Hierarchy Members
 */
public class DimHierDetails implements Serializable {
	private static final long serialVersionUID = 1L;

	private int dimTypeId;

	private String dimTypeCode;

	private String dimTypeName;

	private String dimTypeDesc;

	private int dimTypeRole;

	private int ordinal;

	private boolean hidden;

	private long asof;

	private int dimId;

	private String dimCode;

	private String dimName;

	private String dimDesc;

	private int hierId;

	private String hierCode;

	private String hierName;

	private String hierDesc;

	private int dfltMbrId;

	private String dfltMbrCode;

	private String dfltMbrName;

	private String dfltMbrDesc;

	private int[] mbrIds;

	private String[] mbrCodes;

	private String[] mbrNames;

	private String[] mbrDescs;

	private boolean[] leafs;

	private int[] userReadableMbrIds;

	private int[] debits;

	private int[] statAcctMbrIds;

	private int[] parentMbrIds;

	private int[] childOrdinals;

	/** The following are the compressed versions of the int and boolean primatives */
	private String compLeafs;

	private String compUserReadableMbrIds;

	private String compDebits;

	private String compStatAcctMbrIds;

	private String compMbrIds;

	private String compParentMbrIds;

	private String compChildOrdinals;

	public DimHierDetails() {
		super();
		// userReadableMbrIds has no empty default, so it stays null until set.
		this.mbrIds = ArrayUtil.EMPTY_INT_ARRAY;
		this.mbrCodes = ArrayUtil.EMPTY_STRING_ARRAY;
		this.mbrNames = ArrayUtil.EMPTY_STRING_ARRAY;
		this.mbrDescs = ArrayUtil.EMPTY_STRING_ARRAY;
		this.leafs = ArrayUtil.EMPTY_BOOLEAN_ARRAY;

		this.debits = ArrayUtil.EMPTY_INT_ARRAY;
		this.statAcctMbrIds = ArrayUtil.EMPTY_INT_ARRAY;
		this.parentMbrIds = ArrayUtil.EMPTY_INT_ARRAY;
		this.childOrdinals = ArrayUtil.EMPTY_INT_ARRAY;

	}

	public long getAsof() {
		return asof;
	}

	public void setAsof(long asof) {
		this.asof = asof;
	}

	public int[] getChildOrdinals() {
		return childOrdinals;
	}

	public void setChildOrdinals(int[] childOrdinals) {
		// Clearing the cache is required; without it the compressed getter would keep returning
		// the old array's encoding.
		this.childOrdinals = childOrdinals;
		// Reset the compressed child ordinals
		compChildOrdinals = null;
	}

	/**
	 * Getter for the compressed childOrdinals. If the compressed primative is null at the time of call, we will compress it.
	 * 
	 * @return The compressed childOrdinals.
	 */
	public String getCompressedChildOrdinals() {
		if (compChildOrdinals == null) {
			// The cache stays valid only while the array is replaced through the setter. Changing
			// the array in place leaves a stale string.
			compChildOrdinals = CompressionUtil.compressIntArrayToString(
					childOrdinals,
					1,
					false);
		}
		return compChildOrdinals;
	}

	public int[] getUserReadableMbrIds() {
		return userReadableMbrIds;
	}

	/**
	 * Getter for the compressed userReadableMbrIds. If the compressed primative is null at the time of call, we will compress it.
	 * 
	 * @return The compressed userReadableMbrIds.
	 */
	public String getCompressedUserReadableMbrIds() {
		if (compUserReadableMbrIds == null) {
			// Stays null until set, so calling this before setUserReadableMbrIds passes a null
			// array to the compressor.
			compUserReadableMbrIds = CompressionUtil.compressIntArrayToString(userReadableMbrIds,
					1,
					false);
		}
		return compUserReadableMbrIds;
	}

	public void setUserReadableMbrIds(int[] mbrIds) {
		this.userReadableMbrIds = mbrIds;
		compUserReadableMbrIds = null;
	}

	public int[] getDebits() {
		return debits;
	}

	/**
	 * Getter for the compressed debits. If the compressed primative is null at the time of call, we will compress it.
	 * 
	 * @return The compressed debits.
	 */
	public String getCompressedDebits() {
		if (compDebits == null) {
			compDebits = CompressionUtil.compressIntArrayToString(
					debits,
					1,
					false);
		}
		return compDebits;
	}

	public void setDebits(int[] debits) {
		this.debits = debits;
		compDebits = null;
	}

	public int getDfltMbrId() {
		return dfltMbrId;
	}

	public void setDfltMbrId(int dfltMbrId) {
		this.dfltMbrId = dfltMbrId;
	}

	public int getDimId() {
		return dimId;
	}

	public void setDimId(int dimId) {
		this.dimId = dimId;
	}

	public int getDimTypeId() {
		return dimTypeId;
	}

	public void setDimTypeId(int dimTypeId) {
		this.dimTypeId = dimTypeId;
	}

	public int getHierId() {
		return hierId;
	}

	public void setHierId(int hierId) {
		this.hierId = hierId;
	}

	public String[] getMbrCodes() {
		return mbrCodes;
	}

	public void setMbrCodes(String[] mbrCodes) {
		// String arrays are sent as they are, with no compressed form to reset.
		this.mbrCodes = mbrCodes;
	}

	public String[] getMbrDescs() {
		return mbrDescs;
	}

	public void setMbrDescs(String[] mbrDescs) {
		this.mbrDescs = mbrDescs;
	}

	public int[] getMbrIds() {
		return mbrIds;
	}

	public void setMbrIds(int[] mbrIds) {
		this.mbrIds = mbrIds;
		compMbrIds = null;
	}

	/**
	 * Getter for the compressed mbrIds. If the compressed primative is null at the time of call, we will compress it.
	 * 
	 * @return The compressed mbrIds.
	 */
	public String getCompressedMbrIds() {
		if (compMbrIds == null) {
			compMbrIds = CompressionUtil.compressIntArrayToString(
					mbrIds,
					1,
					false);
		}
		return compMbrIds;
	}

	public String[] getMbrNames() {
		return mbrNames;
	}

	public void setMbrNames(String[] mbrNames) {
		this.mbrNames = mbrNames;
	}

	public int[] getParentMbrIds() {
		return parentMbrIds;
	}

	public void setParentMbrIds(int[] parentMbrIds) {
		this.parentMbrIds = parentMbrIds;
		compParentMbrIds = null;
	}

	/**
	 * Getter for the compressed parentMbrIds. If the compressed primative is null at the time of call, we will compress it.
	 * 
	 * @return The compressed parentMbrIds.
	 */
	public String getCompressedParentMbrIds() {
		if (compParentMbrIds == null) {
			// Unlike the other int arrays this uses 0 and true rather than 1 and false, so its
			// encoding differs. Keep these arguments in step with whatever decodes it.
			compParentMbrIds = CompressionUtil.compressIntArrayToString(
					parentMbrIds,
					0,
					true);
		}
		return compParentMbrIds;
	}

	public boolean[] getLeafs() {
		return leafs;
	}

	public void setLeafs(boolean[] leafs) {
		this.leafs = leafs;
		compLeafs = null;
	}

	/**
	 * Getter for the compressed leafs. If the compressed primative is null at the time of call, we will compress it.
	 * 
	 * @return The compressed leafs.
	 */
	public String getCompressedLeafs() {
		if (compLeafs == null) {
			// Booleans use a different compressor, but it is cached and invalidated in the same
			// way.
			compLeafs = CompressionUtil.compressBooleanArrayToString(leafs);
		}
		return compLeafs;
	}

	public int[] getStatAcctMbrIds() {
		return statAcctMbrIds;
	}

	/**
	 * Getter for the compressed statAcctMbrIds. If the compressed primative is null at the time of call, we will compress it.
	 * 
	 * @return The compressed statAcctMbrIds.
	 */
	public String getCompressedStatAcctMbrIds() {
		if (compStatAcctMbrIds == null) {
			compStatAcctMbrIds = CompressionUtil.compressIntArrayToString(
					statAcctMbrIds,
					1,
					false);
		}
		return compStatAcctMbrIds;
	}

	public void setStatAcctMbrIds(int[] statAcctMbrIds) {
		this.statAcctMbrIds = statAcctMbrIds;
		compStatAcctMbrIds = null;
	}

	public String getDimCode() {
		return dimCode;
	}

	public void setDimCode(String dimCode) {
		this.dimCode = dimCode;
	}

	public String getDimDesc() {
		return dimDesc;
	}

	public void setDimDesc(String dimDesc) {
		this.dimDesc = dimDesc;
	}

	public String getDimName() {
		return dimName;
	}

	public void setDimName(String dimName) {
		this.dimName = dimName;
	}

	public String getHierCode() {
		return hierCode;
	}

	public void setHierCode(String hierCode) {
		this.hierCode = hierCode;
	}

	public String getHierDesc() {
		return hierDesc;
	}

	public void setHierDesc(String hierDesc) {
		this.hierDesc = hierDesc;
	}

	public String getHierName() {
		return hierName;
	}

	public void setHierName(String hierName) {
		this.hierName = hierName;
	}

	public String getDfltMbrCode() {
		return dfltMbrCode;
	}

	public void setDfltMbrCode(String dfltMbrCode) {
		this.dfltMbrCode = dfltMbrCode;
	}

	public String getDfltMbrDesc() {
		return dfltMbrDesc;
	}

	public void setDfltMbrDesc(String dfltMbrDesc) {
		this.dfltMbrDesc = dfltMbrDesc;
	}

	public String getDfltMbrName() {
		return dfltMbrName;
	}

	public void setDfltMbrName(String dfltMbrName) {
		this.dfltMbrName = dfltMbrName;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public int getOrdinal() {
		return ordinal;
	}

	public void setOrdinal(int ordinal) {
		this.ordinal = ordinal;
	}

	public int getDimTypeRole() {
		return dimTypeRole;
	}

	public void setDimTypeRole(int dimTypeRole) {
		this.dimTypeRole = dimTypeRole;
	}

	public String getDimTypeCode() {
		return dimTypeCode;
	}

	public void setDimTypeCode(String dimTypeCode) {
		this.dimTypeCode = dimTypeCode;
	}

	public String getDimTypeDesc() {
		return dimTypeDesc;
	}

	public void setDimTypeDesc(String dimTypeDesc) {
		this.dimTypeDesc = dimTypeDesc;
	}

	public String getDimTypeName() {
		return dimTypeName;
	}

	public void setDimTypeName(String dimTypeName) {
		this.dimTypeName = dimTypeName;
	}

}
