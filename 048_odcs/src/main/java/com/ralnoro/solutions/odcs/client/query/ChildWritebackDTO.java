package com.ralnoro.solutions.odcs.client.query;

/**
 * This is a special sub-class of {@link AbstractWritebackDTO} that is
 * used to edit the child of a specified (old) non-lowest level value or values.
 * 
 */
public class ChildWritebackDTO 
	extends AbstractWritebackDTO
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Numbered from 101 so it stays clear of the shared codes 0 to 5 in the base class.
	 */
	public static final int ERROR_INSUFFICIENT_FUND = 101;
	
	/**
	 * Identifies the dimension the destination member belongs to; the other arrays list every
	 * dimension except this one.
	 */
	private int allocationDimensionId;
	
	private int sourceMemberId;
	
	/**
	 * ID of the currency of the target value.
	 */
	private int targetCurrencyMemberId;
	
	/**
	 * This member is placed at the allocation index when AllocationCubeWritebackDTO rebuilds a
	 * full crossing.
	 */
	private int destinationMemberId;
	
	/**
	 * dimension IDs for all dimensions except allocation dimension.
	 */
	private int[] otherDimensionIds;
	
	/**
	 * MemberIds for otherDimensionIds.
	 */
	private int[] otherMemberIds;
	
	
	/**
	 * Default read member IDs for all dimensions except allocation dimension.
	 */
	private int[] otherReadMemberIds;

	/**
	 * @return allocationDimensionId
	 */
	public int getAllocationDimensionId() {
		return allocationDimensionId;
	}

	/**
	 * @param allocationDimensionId
	 */
	public void setAllocationDimensionId(int allocationDimensionId) {
		this.allocationDimensionId = allocationDimensionId;
	}

	public int getDestinationMemberId() {
		return destinationMemberId;
	}

	public void setDestinationMemberId(int destinationMemberId) {
		this.destinationMemberId = destinationMemberId;
	}

	/**
	 * @return dimension IDs of all dimensions except the allocation dimension
	 */
	public int[] getOtherDimensionIds() {
		return this.otherDimensionIds;
	}

	/**
	 * @param otherDimensionIds
	 */
	public void setOtherDimensionIds(int[] otherDimensionIds) {
		this.otherDimensionIds = otherDimensionIds;
	}

	public int[] getOtherMemberIds() {
		return otherMemberIds;
	}

	public void setOtherMemberIds(int[] otherMemberIds) {
		this.otherMemberIds = otherMemberIds;
	}
	
	/**
	 * Returns the member IDs used for (re-)reading a value, in case the new value could not be set.
	 * @return int[]
	 */
	public int[] getOtherReadMemberIds() {
		return otherReadMemberIds;
	}

	/**
	 * @param otherReadMemberIds
	 */
	public void setOtherReadMemberIds(int[] otherReadMemberIds) {
		this.otherReadMemberIds = otherReadMemberIds;
	}

	/**
	 * @return the source member ID
	 */
	public int getSourceMemberId() {
		return sourceMemberId;
	}

	/**
	 * @param sourceMemberId
	 */
	public void setSourceMemberId(int sourceMemberId) {
		this.sourceMemberId = sourceMemberId;
	}

	/**
	 * @return ID of the currency of the target value
	 */
	public int getTargetCurrencyMemberId() {
		return targetCurrencyMemberId;
	}

	/**
	 * @param targetCurrencyMemberId
	 */
	public void setTargetCurrencyMemberId(int targetCurrencyMemberId) {
		this.targetCurrencyMemberId = targetCurrencyMemberId;
	}	

}
