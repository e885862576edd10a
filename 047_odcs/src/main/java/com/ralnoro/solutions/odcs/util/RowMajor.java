package com.ralnoro.solutions.odcs.util;

import java.io.Serializable;

/**
 * General case class for converting a multi-dimensional vector of indices into a normalized index.
 * This class is <i>row major</i>, meaning it works as if the first dimension has the largest stride
 * of all dimensions. This class is not synchronized.
 * 
 */
public final class RowMajor implements Serializable {

  private final int[] dimCardinalities;
  private final int[] dimMultipliers;
  private final int size;
  
  private final int[] largeIndices;
  
  /**
   * Determines the size of each inner array.  If the rows of the array are skewed, this
   * call returns it as is.
   * 
   * @param objs     Multi-dimensional array.
   */
  public static int[] getCardinality(Object[][] objs) {
    int[] iv = new int[objs.length];
    for (int i = 0; i < objs.length; i++)
      iv[i] = objs[i].length;
    return iv;
  }
  
  /**
   * Determines the size of each inner array.  If the rows of the array are skewed, this
   * call returns it as is.
   * 
   * @param ints     Multi-dimensional array.
   */
  public static int[] getCardinality(int[][] ints) {
    int[] iv = new int[ints.length];
    for (int i = 0; i < ints.length; i++)
      iv[i] = ints[i].length;
    return iv;
  }
  
  /**
   * Builds a RowMajor instance usable to convert a multi-dimensional vector into a normalized
   * offset and back again.
   * 
   * As an example, cardinalities [3,3,3,3] give dimMultipliers [27,9,3,1] and a size of 81.
   * 
   * @param   unique   the number of elements in each dimension.
   *                   
   */
  public RowMajor(int[] unique) {
    
    // Keeps the caller's array without copying, so later changes to it break the stored
    // multipliers and size.
    dimCardinalities = unique;
    
    // Reject grids with more cells than an int offset can address
    long l = 1;
    for (int i = 0; i < dimCardinalities.length; i++) {
      // Multiplies in long and checks after each step, so a product past Integer.MAX_VALUE is
      // caught before it wraps. A zero cardinality keeps the product at 0.
      l *= dimCardinalities[i];
      if (l > Integer.MAX_VALUE) {
        StringBuilder s = new StringBuilder("Array");
        for (int j = 0; j < dimCardinalities.length; j++)
          s.append("[" + dimCardinalities[j] + "]");
        throw new ArrayIndexOutOfBoundsException("Grid of size " + s + " has more cells than Integer.MAX_VALUE");
      }
    }
    
    // last one has multiplier 1. Each prior multiplier is the product of the next cardinality and multiplier
    dimMultipliers = new int[dimCardinalities.length];
    for (int i = dimCardinalities.length - 1; i >= 0; i--)
      dimMultipliers[i] = i == dimCardinalities.length - 1 ? 1 : dimCardinalities[i + 1] * dimMultipliers[i + 1];
    
    // An empty cardinality array fails here with an index error.
    size = dimCardinalities[0] * dimMultipliers[0];
    
    int largeIndexCount = 0;
    for (int i = 0; i < dimCardinalities.length; i++)
      if (dimCardinalities[i] > 1)
        largeIndexCount++;
    // Dimensions of size 1 can only hold index 0, which adds nothing to the offset, so normalize
    // skips them. Example: [3,1,4] gives multipliers [4,4,1] and large indices [0,2].
    largeIndices = new int[largeIndexCount];
    largeIndexCount = 0;
    for (int i = 0; i < dimCardinalities.length; i++)
      if (dimCardinalities[i] > 1)
        largeIndices[largeIndexCount++] = i;
    
  }
  
  /**
   * The number of elements in each dimension.
   */
  public int[] cardinality() { return dimCardinalities; }
  
  /** 
   * Amount used to multiple each dimension of a cell coordinate in order to normalize offset..
   */
  public int[] multiplier() { return dimMultipliers; }
  
  /**
   * The size of the storage for one instance of this data model.
   */
  public int size() { return size; }
  
  /**
   * Reduces an array of dimension values into a normalized offset.  Only dimensions with more
   * than one element are checked and summed.  All of the values in this array are 0-relative
   * (i.e. 0 &lt;= x &lt; card[x]) in order to function properly.
   * 
   * @param   cv    the vector of requested values, 0-relative.
   * @return        the normalized offset.
   * 
   * @throws        ArrayIndexOutOfBoundsException out of range dimension values.
   */
  public int normalize(int[] cv) {
    
    int answer = 0;
    // Indices in size-1 dimensions are never checked, so any value there is accepted and ignored.
    for (int j = 0; j < largeIndices.length; j++) {
        int i = largeIndices[j];
        if (cv[i] < 0 || cv[i] >= dimCardinalities[i]) throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + i + " request " + cv[i] + " out of range 0.." + (dimCardinalities[i] - 1));
        answer += cv[i] * dimMultipliers[i];
    }
    return answer;
    
  }
  
  /**
   * Same as normalize but checks and sums every dimension, including size-1 ones.
   */
  public int straightNormalize(int[] cv) {
    int answer = 0;
    for (int i = 0; i < dimCardinalities.length; i++) {
      if (cv[i] < 0 || cv[i] >= dimCardinalities[i]) throw new ArrayIndexOutOfBoundsException("MDVector Dimension " + i + " request " + cv[i] + " out of range 0.." + (dimCardinalities[i] - 1));
      answer += cv[i] * dimMultipliers[i];
    }
    return answer;
  }

  /**
   * Converts a normalized offset back into a vector of dimension values.
   * 
   * All values of the resulting vector are 0-relative (i.e. 0 &lt;= x &lt; card[x]).
   * 
   * @param   offset  the normalized offset.
   * @param   cv      the array to fill. Must be at least as wide as the number of dimensions.
   */
  public void denormalize(int offset, int[] cv) {
    for (int i = 0; i < dimCardinalities.length; i++) {
      // Does no range check; an offset at or past size() makes the first component exceed its
      // cardinality. Example with [3,3,3,3]: offset 40 gives 1,1,1,1.
      int dimOffset = offset / dimMultipliers[i];
      offset -= dimOffset * dimMultipliers[i];
      cv[i] = dimOffset;
    }
  }
  
}
