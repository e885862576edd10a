/*
 * Holds the input and output fact pipes that each subclass reads from and writes to, and leaves
 * the work to the abstract consolidate method. A shared comparator orders facts by their member id
 * arrays, and factEquals tests those arrays for equality, so a subclass can sort facts and then
 * merge neighbours that are equal. Both throw ODCSRuntimeException when the arrays differ in
 * length.
 */
package com.ralnoro.solutions.odcs.client.op.consolidator;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.FactDTO;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeReader;
import com.ralnoro.solutions.odcs.client.op.pipes.FactPipeWriter;

import java.io.IOException;
import java.util.Comparator;

import org.apache.log4j.Logger;

public abstract class BaseConsolidator {

  protected static final Logger logger = Logger.getLogger(BaseConsolidator.class);
  /**
   * A single stateless instance shared by all subclasses; it casts both arguments to FactDTO, so
   * any other type fails with ClassCastException.
   */
  protected static final ConsolidatorFactComparator comparator = new ConsolidatorFactComparator();
  protected FactPipeReader inputPipe;
  protected FactPipeWriter outputPipe;

  public BaseConsolidator(FactPipeReader inputPipe, FactPipeWriter outputPipe) {
    Utils.throwIfNull(inputPipe, "inputPipe");
    Utils.throwIfNull(outputPipe, "outputPipe");
    this.inputPipe = inputPipe;
    this.outputPipe = outputPipe;
  }

  public abstract void consolidate() throws IOException;

  static class ConsolidatorFactComparator implements Comparator {

    /**
     * Compares member ids position by position and returns at the first difference, so ids [2, 5]
     * sort before [2, 7] and after [1, 9], while equal arrays give 0.
     */
    public int compare(Object thisFact, Object thatFact) {
      int[] thisMbrIds = ((FactDTO) thisFact).getMemberIds();
      int[] thatMbrIds = ((FactDTO) thatFact).getMemberIds();
      if (thisMbrIds.length != thatMbrIds.length) {
        throw new ODCSRuntimeException("compared facts have different dimension type " +
          "counts and thus cannot be compared directly");
      }
      for (int i = 0; i < thisMbrIds.length; i++) {
        if (thisMbrIds[i] < thatMbrIds[i]) {
          return -1;
        } else if (thisMbrIds[i] > thatMbrIds[i]) {
          return 1;
        }
      }
      return 0;
    }
  }

  protected boolean factEquals(FactDTO fact1, FactDTO fact2) {
    // note: assumes the facts have the same dimension type order
    // so this method should probably not be used directly
    // outside the context of consolidator
    final int[] fact1ids = fact1.getMemberIds();
    final int[] fact2ids = fact2.getMemberIds();
    if (fact1ids.length != fact2ids.length) {
      throw new ODCSRuntimeException("facts have different number of dimensions" +
        " and cannot be compared");
    }
    // Scans from the last position to the first, giving true only when every position matches.
    for (int i = fact1ids.length - 1; i >= 0; i--) {
      if (fact1ids[i] != fact2ids[i]) {
        return false;
      }
    }
    return true;
  }
}
