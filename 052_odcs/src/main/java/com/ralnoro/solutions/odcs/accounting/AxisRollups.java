package com.ralnoro.solutions.odcs.accounting;

/**
 * Plain result holder with public fields and no checks; the producer fills them and a consumer
 * reads them directly.
 */
public class AxisRollups {

/**
 * axisLength includes both atom elements from the input data, and artificial atom elements
 * created by the reduce method. Use this as the cardinality for the set of accounts.
 */
public int axisLength;

/**
 * rollups[m][0] is the source, rollups[m][1] is the target. In some cases
 * this array may be column major.
 */
public int[][] rollups;

/**
 * the length of this array should be the length of the time axis
 * for original data.
 *
 indirection[n] is the id of the terminal node for original leaf element n of the
 axis. In some cases this array may be column major.
 */
public int[] indirection;

  
}
