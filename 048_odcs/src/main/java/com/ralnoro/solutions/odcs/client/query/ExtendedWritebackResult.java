package com.ralnoro.solutions.odcs.client.query;

/**
 * This class extends WritebackResult by allowing an array of dimension ids and failure causes
 * to be returned.  When the result is the same message from the PstoreServer, you will usually
 * find the dimension id in the array of this class dimensionIds[n] using the 'n' position in the 
 * result array elements of the WritebackResult class.
 */
public class ExtendedWritebackResult extends WritebackResult {
	/**
	 * Both arrays stay null until a setter is called, and the setters store the caller's array, so
	 * later changes to that array show through.
	 */
	private int[] dimensionIds = null;
	private int[] failureCauseCellMemberIds = null;

	public ExtendedWritebackResult() {}
	
	/**
	 * Only the results from WritebackResult are set here; dimension ids and failure causes stay
	 * null.
	 */
	public ExtendedWritebackResult(int[] results) {
		setResults(results);
	}
	
	public int[] getDimensionIds() {
		return dimensionIds;
	}
	public void setDimensionIds(int[] dimensionIds) {
		this.dimensionIds = dimensionIds;
	}
	public int[] getFailureCauseCellMemberIds() {
		return failureCauseCellMemberIds;
	}
	public void setFailureCauseCellMemberIds(int[] failureCauseCellMemberIds) {
		this.failureCauseCellMemberIds = failureCauseCellMemberIds;
	}
}
