package com.ralnoro.solutions.odcs.client.query;

import java.util.Arrays;

/**
 * Describes the location of a cell and the changed value.
 * 
 * @clientMutable
 */
public class WritebackDTO extends AbstractWritebackDTO {

  /**
   * The three arrays are stored and returned without copying, and may be null; toString prints
   * null for them.
   */
  private int[] dimensionIds;

  private int[] memberIds;

  private int[] readMemberIds;

  /**
   * Empty ctor for reflection.
   */
  public WritebackDTO() {
    super();
  }

  /**
   * Creates new instance of WritebackDTO.
   * 
   * @param dimensionIds the array of dimension IDs.
   * @param memberIds the OLAP dimension member IDs array of members in the cell.
   * @param readMemberIds the OLAP dimension member IDs array of members that provide the source of
   *          this modification for this cell.
   * @param cubeId the OLAP cube ID.
   * @param newValue the new value of the cell.
   * @param oldValue the old value of the cell.
   * @param factSetId the fact set ID for the writeback and read.
   * @param fmObjectId the FM dimension member object ID.
   */
  public WritebackDTO(final int[] dimensionIds,
                      final int[] memberIds,
                      final int[] readMemberIds,
                      final int cubeId,
                      final double newValue,
                      final double oldValue,
                      final int factSetId,
                      final int fmObjectId) {
    // Passes factSetId twice, so writes and formula reads both use the same fact set.
    this(dimensionIds,
      memberIds,
      readMemberIds,
      cubeId,
      newValue,
      oldValue,
      factSetId,
      factSetId,
      fmObjectId);
  }

  /**
   * Creates new instance of WritebackDTO.
   * 
   * @param dimensionIds the array of dimension IDs.
   * @param memberIds the OLAP dimension member IDs array of members in the cell.
   * @param readMemberIds the OLAP dimension member IDs array of members that provide the source of
   *          this modification for this cell.
   * @param cubeId the OLAP cube ID.
   * @param newValue the new value of the cell.
   * @param oldValue the old value of the cell.
   * @param factSetId the fact set ID for the writeback.
   * @param formulaFactSetId the fact set for the read.
   * @param fmObjectId the FM dimension member object ID.
   */
  public WritebackDTO(final int[] dimensionIds,
                      final int[] memberIds,
                      final int[] readMemberIds,
                      final int cubeId,
                      final double newValue,
                      final double oldValue,
                      final int factSetId,
                      final int formulaFactSetId,
                      final int fmObjectId) {
    super();
    
    // Keeps the caller's array itself, so later changes to the caller's array change this DTO.
    this.dimensionIds = dimensionIds;
    this.memberIds = memberIds;
    this.readMemberIds = readMemberIds;
    // vCubeId, newValue, oldValue, factSetId, formulaFactSetId and fmObjectId are fields inherited
    // from AbstractWritebackDTO.
    vCubeId = cubeId;
    this.newValue = newValue;
    this.oldValue = oldValue;
    this.factSetId = factSetId;
    this.formulaFactSetId = formulaFactSetId;
    this.fmObjectId = fmObjectId;
  }

  /**
   * Sets the dimension IDs for this writeback.
   * 
   * @param dims OLAP dimension ID array.
   */
  public void setDimensionIds(final int[] dims) {
    // No length check against memberIds, so a caller can leave the dimension and member arrays
    // with different lengths.
    this.dimensionIds = dims;
  }

  /**
   * Returns the dimension IDs for this writeback.
   * 
   * @return OLAP dimension ID array.
   */
  public int[] getDimensionIds() {
    return (dimensionIds);
  }

  /**
   * Sets the OLAP dimension member IDs for this writeback.
   * 
   * @param mems OLAP dimension member ID array.
   */
  public void setMemberIds(final int[] mems) {
    this.memberIds = mems;
  }

  /**
   * Returns the OLAP dimension member IDs for this writeback.
   * 
   * @return OLAP dimension member ID array.
   */
  public int[] getMemberIds() {
    return (memberIds);
  }

  /**
   * Set the read Member IDs.
   * 
   * @param mems an <code>int[]</code> value
   */
  public void setReadMemberIds(final int[] mems) {
    this.readMemberIds = mems;
  }

  /**
   * Get the read Member IDs.
   * 
   * @return an <code>int[]</code> value
   */
  public int[] getReadMemberIds() {
    return (readMemberIds);
  }

  /**
   * Returns a String representation of a WritebackDTO.
   * 
   * @return a String representation of a WritebackDTO.
   */
  public String toString() {
    // Uses Arrays.toString, which prints "null" for a null array. The label before the cube has no
    // colon or space, and factSetId, formulaFactSetId and fmObjectId are not printed.
    return ("dimensionIds: " + Arrays.toString(dimensionIds) + "\nmembers: " + Arrays.toString(memberIds)
        + "\nreadMemberIds: " + Arrays.toString(readMemberIds) + "\ncube" + vCubeId + "\nnewValue: " + newValue
        + "\noldValue=" + oldValue);
  }
}
