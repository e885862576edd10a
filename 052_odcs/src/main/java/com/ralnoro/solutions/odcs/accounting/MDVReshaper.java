package com.ralnoro.solutions.odcs.accounting;

import com.ralnoro.solutions.odcs.util.RowMajor;

/**
 * Generic multidimensional reshaping operations - expanding or collapsing an axis.
 *
 */
public class MDVReshaper {

/**
 * Indirectly drop the currency axis by rolling up source information.
 * Suppose the original cube has four axes, one of which is currency. This
 * algorithm sums up values across the currency axis values, and places the result
 * into the final cube. The n-dimensional final cube is simply the result of dropping
 * the currency axis.
 * @param source RowMajor object appropriate for flat reading of source values
 * @param sourceValues source values
 * @param target RowMajor for filling in the values
 * @param targetValues target values denormalized
 * @param axisToDrop currency Axis
 */
public static void dropCurrency( RowMajor source, double[] sourceValues, RowMajor target, double[] targetValues, int axisToDrop) {
  // The target is walked index by index and each value is added into sourceValues, so the names
  // run opposite to the data flow.
  int[] sourceCardinality = source.cardinality();
  int[] targetCardinality = target.cardinality();
  recurseDrop(  source, sourceCardinality, sourceValues, new int[ sourceCardinality.length], target, targetCardinality, targetValues, new int[ targetCardinality.length], axisToDrop, 0);
}

/**
 * Change the time and frequency axis from a 6 dimensional space to a 5 dimensional
 * space where the time and frequency axis are replaced by a single time*frequency axis.
 *
With Cardinality[6,7,4,10,16,2], Target::cardinality()= [6,7,4,10,32] offset=0 drop=5**
With Cardinality[6,7,4,10,16,2], Target::cardinality()= [6,7,4,32,10] offset=1 drop=5**
With Cardinality[6,7,4,160,16] <-drop, Target::cardinality()= [6,7,160,4,10] offset=2 **
 */
public static void expandTimeFreq( RowMajor source, double[] sourceValues, RowMajor target, double[] targetValues, int timeAxis, int freqAxis, int mergedAxis) {
  // The source's merged-axis index is time * freqCardinality + freq. For example, time 3 and freq
  // 1 with 2 frequencies give 7.
  int[] sourceCardinality = source.cardinality();
  int[] targetCardinality = target.cardinality();
  recurseExpand(  source, sourceCardinality, sourceValues, new int[ sourceCardinality.length], target, targetCardinality, targetValues, new int[ targetCardinality.length], timeAxis, freqAxis, mergedAxis, 0);
}

/**
 * Some of the accounts in a gain loss expand tree are very high up and
 * don't really represent accounts which are explicitly exposed on the 
 * underlying data. Such elements are not incorporated
 * into the underlying data itself. The following routine therefore just
 * "cuts" the account axis.
 * @param sourceValues the distinct explicit elements
 * @param targetValues the elements including implicit elements.
 */
public static void trimAddedAccounts(  RowMajor source, double[] sourceValues, RowMajor target, double[] targetValues) {
  // The source axes are walked, so only the leading part of each target axis is read; target
  // elements beyond the source cardinality are skipped.
  int[] sourceCardinality = source.cardinality();
  int[] targetCardinality = target.cardinality();
  recurseTrim(  source, sourceCardinality, sourceValues, new int[ sourceCardinality.length], target, targetCardinality, targetValues, new int[ targetCardinality.length], 0);
  
}

static void recurseTrim(RowMajor source, int[] sourceCardinality, double[] sourceValues, int[] sourceIndex, RowMajor target, int[] targetCardinality, double[] targetValues, int targetIndex[], int currentDepth) {
  for (int currentOrdinal = 0; currentOrdinal < sourceCardinality[ currentDepth]; currentOrdinal++) {
    targetIndex[ currentDepth] = currentOrdinal;
    sourceIndex[currentDepth] = currentOrdinal;
    if (currentDepth < sourceCardinality.length - 1) {
      recurseTrim( source, sourceCardinality, sourceValues, sourceIndex, target, targetCardinality, targetValues, targetIndex, currentDepth + 1);
    } else {
      //normalize...
      int sourceIdx = source.normalize( sourceIndex);
      int targetIdx = target.normalize( targetIndex);
      // The values are added, not assigned, so sourceValues has to be zeroed first if a plain copy
      // is wanted.
      sourceValues[ sourceIdx] += targetValues[ targetIdx];
    }
  }
}

static void recurseExpand(RowMajor source, int[] sourceCardinality, double[] sourceValues, int[] sourceIndex, RowMajor target, int[] targetCardinality, double[] targetValues, int targetIndex[], int timeAxis, int freqAxis, int mergedAxis, int currentDepth) {
  for (int currentOrdinal = 0; currentOrdinal < targetCardinality[ currentDepth]; currentOrdinal++) {
    targetIndex[ currentDepth] = currentOrdinal;
    
    if (currentDepth < targetCardinality.length - 1) {
      recurseExpand( source, sourceCardinality, sourceValues, sourceIndex, target, targetCardinality, targetValues, targetIndex, timeAxis, freqAxis, mergedAxis, currentDepth + 1);
    } else {
      //sequentially populate sourceIndex from targetIndex
      //by dropping time and freq axes, and generating indirection
      int sourceOrdinal = 0;
      // The non-merged axes are packed into the source index in order, skipping the mergedAxis
      // slot, which is set below.
      for (int currentAxis = 0; currentAxis < targetCardinality.length; currentAxis++) {
        if (currentAxis != timeAxis && currentAxis != freqAxis) {
          if (sourceOrdinal == mergedAxis) {
            sourceOrdinal++;
          }
          sourceIndex[ sourceOrdinal++] = targetIndex[ currentAxis];
        }
      }
      int timeAxisSelection = targetIndex[ timeAxis];
      int freqAxisSelection = targetIndex[ freqAxis];
      // Time is the major index and frequency the minor index within the merged axis.
      int timeFreqSelection = timeAxisSelection * targetCardinality[ freqAxis] + freqAxisSelection;
      sourceIndex[ mergedAxis] = timeFreqSelection;
      int sourceIdx = source.normalize( sourceIndex);
      double val = sourceValues[ sourceIdx];
      //-- have element x from source expand to element y on target
      int targetIdx = target.normalize( targetIndex);
      targetValues[ targetIdx] += val;
    }
  }
}
  
static void recurseDrop(RowMajor source, int[] sourceCardinality, double[] sourceValues, int[] sourceIndex, RowMajor target, int[] targetCardinality, double[] targetValues, int targetIndex[], int axisToDrop0, int currentDepth) {
  for (int currentOrdinal = 0; currentOrdinal < targetCardinality[ currentDepth]; currentOrdinal++) {
    targetIndex[ currentDepth] = currentOrdinal;
    if (currentDepth < targetCardinality.length - 1) {
      recurseDrop( source, sourceCardinality, sourceValues, sourceIndex, target, targetCardinality, targetValues, targetIndex, axisToDrop0, currentDepth + 1);
      } else {
      //populate sourceIndex from targetIndex
      //by dropping axisToDrop0
      int sourceOrdinal = 0;
      // sourceIndex has one slot fewer than the target rank, which is why the drop check comes
      // before the write.
      for (int currentAxis = 0; currentAxis < targetCardinality.length; currentAxis++) {
        if (currentAxis != axisToDrop0) {
          sourceIndex[ sourceOrdinal++] = targetIndex[ currentAxis];
        }
      }
      //normalize
      int sourceIdx = source.normalize( sourceIndex);
      double val = targetValues[ target.normalize( targetIndex)];
      // Every target cell along the dropped axis maps to the same source cell, so their values are
      // summed there.
      sourceValues[ sourceIdx] += val;
      }
    }
  }

private MDVReshaper() {
  //cannot be instantiated.
}
}
