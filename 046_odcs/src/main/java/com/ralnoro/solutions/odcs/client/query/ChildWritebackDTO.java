package com.ralnoro.solutions.odcs.client.query;

/**
 * Adds to the base writeback the coordinates needed when a parent's value is spread down to child
 * members along an allocation dimension.
 */
public class ChildWritebackDTO extends AbstractWritebackDTO {

	/**
	 * when writing back from a parent to multiple children members, if there is more than one child
	 * level member  and if one of the child has insufficient funding, the overall parent writeback
	 * is aborted. The ERROR_INSUFFICIENT_FUND error is issued by resource to denote that this is
	 * not really an error condition but just an information message dealing with a sub set of
	 * children  have insufficient funds, it has been rejected.
	 */
	public static final int ERROR_INSUFFICIENT_FUND = 101;

	private int allocationDimensionId;
	private int sourceMemberId;
	private int targetCurrencyMemberId;
	private int destinationMemberId;
	/**
	 * The three arrays below have no default and stay null until set; the setters keep the
	 * caller's array, not a copy.
	 */
	private int[] otherDimensionIds;
	private int[] otherMemberIds;
	private int[] otherReadMemberIds;


	public int getAllocationDimensionId() {
		return allocationDimensionId;
	}

	public void setAllocationDimensionId(int allocationDimensionId) {
		this.allocationDimensionId = allocationDimensionId;
	}

	public int getDestinationMemberId() {
		return destinationMemberId;
	}

	public void setDestinationMemberId(int destinationMemberId) {
		this.destinationMemberId = destinationMemberId;
	}

	public int[] getOtherDimensionIds() {
		return otherDimensionIds;
	}

	public void setOtherDimensionIds(int[] otherDimensionIds) {
		this.otherDimensionIds = otherDimensionIds;
	}

	public int[] getOtherMemberIds() {
		return otherMemberIds;
	}

	public void setOtherMemberIds(int[] otherMemberIds) {
		this.otherMemberIds = otherMemberIds;
	}

	public int[] getOtherReadMemberIds() {
		return otherReadMemberIds;
	}

	public void setOtherReadMemberIds(int[] otherReadMemberIds) {
		this.otherReadMemberIds = otherReadMemberIds;
	}

	public int getSourceMemberId() {
		return sourceMemberId;
	}

	public void setSourceMemberId(int sourceMemberId) {
		this.sourceMemberId = sourceMemberId;
	}

	public int getTargetCurrencyMemberId() {
		return targetCurrencyMemberId;
	}

	public void setTargetCurrencyMemberId(int targetCurrencyMemberId) {
		this.targetCurrencyMemberId = targetCurrencyMemberId;
	}

}
