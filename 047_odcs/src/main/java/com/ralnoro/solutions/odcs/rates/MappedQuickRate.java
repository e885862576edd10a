/*
 * Turns a cube location into a QuickRate key. At construction it finds, for each rate column, the
 * cube axis with the same dimension type. It also builds a table from cube member index to rate
 * member index for that column. Each lookup then fills the caller's key buffer column by column
 * and asks the QuickRate.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.util.SimpleDualMap;

import java.io.Serializable;

public final class MappedQuickRate implements Serializable {
  
  private final QuickRate quickRate;
  private final int[] axisMap; // maps quickRate axis to cube axis
  private final int[][] axisMemberMap; // maps cube member indices to quickRate member indices
  
  private final int numRateDims;
  
  /**
   * Constructor.
   */
  public  MappedQuickRate(int[] cubeDimensionTypes,
                   int[][] cubeUncompressedMemberIds,
                   QuickRate quickRate) {
    this.quickRate = quickRate;
    int[] rateDimensionTypes = quickRate.columnIdentifiers();
    int[][] rateUncompressedMemberIds = quickRate.columnMemberIdentifiers();
    // One entry per rate column, so numRateDims counts the rate's columns, not the cube's axes.
    axisMap = new SimpleDualMap(rateDimensionTypes, cubeDimensionTypes).getWhere();
    numRateDims = axisMap.length;
    axisMemberMap = new int[numRateDims][];
    for (int i = 0; i<axisMemberMap.length; i++) {
      int[] cubeMembers = cubeUncompressedMemberIds[axisMap[i]];
      int[] rateMembers = rateUncompressedMemberIds[i];
      axisMemberMap[i] = new SimpleDualMap(cubeMembers,rateMembers).getWhere();
    }
  }
  
  public  double lookup(short[] locationTuple, int[] reorderedKey, int[] missingKey) {
    for (int i=0;i<numRateDims; i++) {
      // For example, if rate column 0 lies on cube axis 2 and the location's member on axis 2 has
      // index 5, key slot 0 becomes axisMemberMap[0][5]; only the first numRateDims slots are
      // written.
      reorderedKey[i] = axisMemberMap[i][locationTuple[axisMap[i]]];
    }
    return quickRate.lookup(reorderedKey, missingKey);
  }
  
  public  double lookup(int[] locationTuple, int[] reorderedKey, int[] missingKey) {
    for (int i=0;i<numRateDims; i++) {
      reorderedKey[i] = axisMemberMap[i][locationTuple[axisMap[i]]];
    }
    return quickRate.lookup(reorderedKey, missingKey);
  }
  
  public int getNumRateDims() { return numRateDims;}

  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("MappedQuickRate:\n");
    if (axisMap != null) {
      sb.append(" axisMap").append(Utils.toString(axisMap)).append("\n");
    }
    if (axisMemberMap != null) {
      sb.append(" axisMemberMap:\n").append(Utils.toString(axisMemberMap)).append("\n");
    }
    sb.append(quickRate);
    return sb.toString();
  }
}
