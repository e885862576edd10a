package com.ralnoro.solutions.odcs.client.query;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.util.CompressionUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * This is a special sub-class of {@link CubeWritebackDTO} that is
 * used to allocate one or more specified (new) values to multiple cells
 * (on the allocation dimension), each crossing having its own source member.
 */
public class AllocationCubeWritebackDTO 
	extends CubeWritebackDTO
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * index in the dimension IDs of the dimension to be allocated.
	 */
	protected int allocDimIdx;
	
	/**
	 * source member IDs
	 */
	protected transient int[] sourceMemberIds;
	
	/**
	 * Compressed source member IDs.
	 */
	protected String compSourceMemberIds;
	
	/**
	 * Whether an explicit allocation against a locked assignment variable
	 * is requested; {@code false} by default.
	 */
	protected boolean isExplicitAllocation = false;
	
	public AllocationCubeWritebackDTO()
	{
		// empty
	}
	
	public AllocationCubeWritebackDTO(ChildWritebackDTO wb, int allocDimIdx)
	{
		this(new ChildWritebackDTO[] {wb}, allocDimIdx);
	}
	
	/**
	 * All shared IDs are taken from the first element only, so every element must belong to the
	 * same cube, fact set and object; an empty array throws ArrayIndexOutOfBoundsException.
	 */
	public AllocationCubeWritebackDTO(ChildWritebackDTO[] wb, int allocDimIdx )
	{
		this.numCrossings = wb.length;
		this.allocDimIdx = allocDimIdx;
		this.vCubeId = wb[0].vCubeId;
		this.factSetId = wb[0].factSetId;
		this.formulaFactSetId = wb[0].formulaFactSetId;
		this.calculatedFmObjectId = wb[0].calculatedFmObjectId;
		this.fmObjectId = wb[0].fmObjectId;
		int[] otherDimIds = wb[0].getOtherDimensionIds();
		// insert allocation dim id at specified index in dimension Ids
		this.dimensionIds = insert(otherDimIds, wb[0].getAllocationDimensionId(), allocDimIdx);
		
		// Built after dimensionIds is set, because setMemberIdsByXing sizes its transposed array
		// from dimensionIds.length.
		newValues = new double[wb.length];
		oldValues = new double[wb.length];
		int[][] xingMbrIds = new int[wb.length][];
		int[][] xingReadMbrIds = new int[wb.length][];
		int[] crncIds = new int[wb.length];
		int[] srcMbrIds = new int[wb.length];
		for (int i = 0; i < wb.length; i++) {
			newValues[i] = wb[i].newValue;
			oldValues[i] = wb[i].oldValue;
			// insert destination member at specified index in array of member IDs
			xingMbrIds[i] = insert(wb[i].getOtherMemberIds(), wb[i].getDestinationMemberId(), allocDimIdx);
			xingReadMbrIds[i] = insert(wb[i].getOtherReadMemberIds(), wb[i].getDestinationMemberId(), allocDimIdx);
			crncIds[i] = wb[i].getTargetCurrencyMemberId();
			srcMbrIds[i] = wb[i].getSourceMemberId();
		}
		setMemberIdsByXing(xingMbrIds);
		setReadMemberIdsByXing(xingReadMbrIds);
		setCurrencyIds(crncIds);
		setSourceMemberIds(srcMbrIds);
		
	}
	
	/**
	 * Returns a copy one longer with newId at idx, e.g. {7,8,9}, 5, 1 gives {7,5,8,9}; idx must
	 * lie between 0 and origArray.length inclusive.
	 */
	private int[] insert(int[] origArray, int newId, int idx) {
		int[] newArray = new int[origArray.length + 1];
		for (int i = 0; i < newArray.length; i++) {
			if (i == idx) {
				newArray[i] = newId;
			} else if (i > idx) {
				newArray[i] = origArray[i-1];
			} else {
				newArray[i] = origArray[i];
			}
		}
		return newArray;
	}
	
	public int getXingSourceMemberId(int idx) {
		return getSourceMemberIds()[idx];
	}
	
	/**
	 * @return source member IDs
	 */
	public int[] getSourceMemberIds()
	{
		// Decompressed lazily on first access after the compressed setter has cleared the plain
		// array.
		if (sourceMemberIds == null) {
			sourceMemberIds = CompressionUtil.uncompressStringToIntArray(compSourceMemberIds);
		}
		return sourceMemberIds;
	}
	
	/**
	 * @param mbrIds source member IDs
	 */
	public void setSourceMemberIds(int[] mbrIds)
	{
		// Clears the compressed form so writeObject recompresses from this array and never sends a
		// stale string.
		this.sourceMemberIds = mbrIds;
		this.compSourceMemberIds = null;
	}
	
	public void setCompressedSourceMemberIds(String compMbrIds)
	{
		this.compSourceMemberIds = compMbrIds;
		this.sourceMemberIds = null;
	}
	
	/**
	 * @return index of the allocation dimension
	 */
	public int getAllocationDimensionIndex()
	{
		return allocDimIdx;
	}
	
	/**
	 * @param index index of the allocation dimension
	 */
	public void setAllocationDimensionIndex(int index)
	{
		this.allocDimIdx = index;
	}
	
	public boolean isExplicitAllocation() {
		return isExplicitAllocation;
	}
	
	/**
	 * @param isExplicitAllocation
	 */
	public void setExplicitAllocation(boolean isExplicitAllocation) {
		this.isExplicitAllocation = isExplicitAllocation;
	}
	
	/**
	 * @param out
	 * @throws IOException
	 */
	private void writeObject (ObjectOutputStream out) throws IOException
	{
		// only write compressed source member IDs and not the array
		if (compSourceMemberIds == null) {
			// Only the compressed string is serialized, since the array is transient.
			compSourceMemberIds = CompressionUtil.compressIntArrayToString(sourceMemberIds);
		}
    	out.defaultWriteObject();	
	}
	
	/**
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
    {
    	in.defaultReadObject();
    	// uncompress source member IDs
    	sourceMemberIds = CompressionUtil.uncompressStringToIntArray(compSourceMemberIds);
    }
	
	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		// The second append adds no separator, so "Other dimids" follows factSetID directly.
		strBuilder.append("fmObjectId=" + fmObjectId + ", allocDimIdx=" + allocDimIdx + ", sourceMemIDs=" 
				+ Utils.toString(sourceMemberIds) + ", newValues=" + Utils.toString(newValues) 
				+ ", oldValues=" + Utils.toString(oldValues) + ", targetCurrMemID=" + Utils.toString(currencyIds)
				+ ", vCubeID=" + vCubeId + ", factSetID=" + factSetId);
		strBuilder.append("Other dimids=" + Utils.toString(dimensionIds) + ", other MemIds=" + Utils.toString(memberIds) 
				+ ", other default read memberIds=" + Utils.toString(readMemberIds));
		return strBuilder.toString();
	}
}
