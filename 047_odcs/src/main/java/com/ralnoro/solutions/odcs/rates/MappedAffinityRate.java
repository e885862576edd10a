/*
 * Resolves a rate for a cube location in two steps. The location's member on one "affinity"
 * dimension picks one of several quick rates, and that quick rate's MappedQuickRate then does the
 * lookup. The constructor finds the affinity axis among the cube's dimension types and builds a
 * member-to-slot table for it. It also wraps each quick rate of the AffinityRate in a
 * MappedQuickRate built over the same cube layout. Lookups read only state fixed at construction,
 * plus caller-supplied scratch arrays.
 */
package com.ralnoro.solutions.odcs.rates;

import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.odcs.util.SimpleDualMap;
import com.ralnoro.solutions.util.NaNConstants;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

public class MappedAffinityRate implements Serializable {
  
  private int affinityDimension = -1;
  private int affinityDimensionIndex = -1;
  private final int[] affinityMembers;
  private final int[] affinityMemberMap;
  private final QuickRate[] quickRate;
  private final MappedQuickRate[] mappedQuickRate;
  private int numRateDims = -1;
  private transient double missing;

  /**
   * Constructor.
   */
  public MappedAffinityRate(int[] cubeDimensionTypes, int[][] cubeUncompressedMemberIds, AffinityRate affinityRate) {
    this.missing = affinityRate.missing();
    this.affinityDimension = affinityRate.affinityDimension();
    // Takes the first cube axis whose type equals the affinity dimension; when none matches, the
    // index stays -1 and the check below throws.
    for (int i = 0; i < cubeDimensionTypes.length; i++) {
      if (cubeDimensionTypes[i] == affinityDimension) {
        affinityDimensionIndex = i;
        break;
      }
    }
    if (affinityDimensionIndex == -1) {
      // rate is not applicable to the cube...
      throw new RuntimeException("MappedAffinityRate cubeDimensionTypes does not " +
          "contain affinityDimension "+affinityDimension);
     }
    affinityMembers = affinityRate.affinityDimensionMembers();
    // Indexed by the cube member index on the affinity axis; lookups use the stored value as a
    // position in mappedQuickRate, with a negative value meaning no quick rate applies.
    affinityMemberMap = new SimpleDualMap(cubeUncompressedMemberIds[affinityDimensionIndex],affinityMembers).getWhere();

    Map keyedQuickPrateMap = affinityRate.getKeyedQuickRateMap();
    int n=keyedQuickPrateMap.size();
    quickRate = new QuickRate[n];
    mappedQuickRate = new MappedQuickRate[n];
    int count=0;
 // initialize mappers
    for (Iterator iter = keyedQuickPrateMap.values().iterator();iter.hasNext();) {
      QuickRate qr = (QuickRate)iter.next(); 
      MappedQuickRate mqr =  new MappedQuickRate(cubeDimensionTypes,cubeUncompressedMemberIds,qr);
      quickRate[count] = qr;
      mappedQuickRate[count] = mqr;
      count++;
        // Overwritten on each pass, so it reflects the last quick rate; with an empty map it stays
        // -1.
        numRateDims = mqr.getNumRateDims()+1;
    }
  }

/**
 * Looks up the rate for the current location via the mapped quick rate
 * selected by the location's affinity member, if any.
 * @param locationTuple
 * @param reorderedKey
 * @param missingKey
 * @return double
 */
  public double lookup(short[] locationTuple, int[] reorderedKey, int[] missingKey) {
    int fixedDim = locationTuple[affinityDimensionIndex];
    int whichMqr = affinityMemberMap[fixedDim];
    if (whichMqr == -1) {
      return missing;
    }
    MappedQuickRate mqr = mappedQuickRate[whichMqr];
    // The delegate fills reorderedKey in place, so it must have at least as many slots as that
    // quick rate has rate dims.
    return mqr.lookup(locationTuple, reorderedKey, missingKey);
  }
  
  public double lookup(int[] locationTuple, int[] reorderedKey, int[] missingKey) {
    int fixedDim = locationTuple[affinityDimensionIndex];
    int whichMqr = affinityMemberMap[fixedDim];
    // Unlike the short overload, any negative slot yields the missing value, not just -1.
    if (whichMqr < 0) return missing;
    MappedQuickRate mqr = mappedQuickRate[whichMqr];
    return mqr.lookup(locationTuple, reorderedKey, missingKey);
  }
  
  /**
   * Returns the number of rate dims of the last mapped quick rate
   * plus one for the affinity dimension.
   * @return
   */
  public int getNumRateDims() {
    return numRateDims;
  }
  @Override
  public String toString() {
    return ObjectUtil.dump(this).toString()+", missing="+NaNConstants.toString(missing);
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException {
    // missing is transient, so it is written after the default fields and must be read back at the
    // same point in readObject.
    out.defaultWriteObject();
    DoubleUtils.writeDouble(out, missing);
  }
  
  private void readObject(ObjectInputStream in)
     throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    missing = DoubleUtils.readDouble(in);
  }
}
