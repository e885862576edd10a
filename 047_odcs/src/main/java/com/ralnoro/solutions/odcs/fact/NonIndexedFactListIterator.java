/*
 * Iterates over facts held in several blocks, each block being a row of key arrays alongside a
 * parallel array of values. The blocks are visited in order and empty ones are skipped. Every next
 * call overwrites and returns the same CompressedFact, so callers must copy its fields before
 * advancing. It also tracks how many facts were handed out, the current index and the total size.
 */
package com.ralnoro.solutions.odcs.fact;

final class NonIndexedFactListIterator extends FactListIterator {

  /**
   * Reused for every fact returned, so it stays valid only until the next call to next.
   */
  private final CompressedFact fact;
  private final int[][][] keys; // For more than one block
  private final double[][] vals; // For more than one block

  private int setIdx;
  private int factIdx;
  private int[][] curKeys;
  private double[] curVals;
  private int processed;
  private int idx;
  private int size;

  NonIndexedFactListIterator(final int[][][] keys, final double[][] vals) {
    fact = new CompressedFact();
    this.keys = keys;
    this.vals = vals;
    setIdx = 0;
    processed = 0;
    // Starts at -1 so that the first fact returned reports index 0.
    idx = -1;
    int sz = 0;
    // The total size is the sum of all block lengths, empty blocks included; for example, blocks
    // of 2, 0 and 3 values give 5.
    for (int i = 0; i < vals.length; i++) {
      sz += vals[i].length;
    }
    size = sz;
    set();
  }

  /**
   * Needs at least one block, because the constructor loads block 0 before any check. It resets
   * factIdx so reading starts at the block's first fact.
   */
  private void set() {
    curKeys = keys[setIdx];
    curVals = vals[setIdx];
    factIdx = 0;
  }

  @Override
  public boolean hasNext() {
    // Looks ahead for a later non-empty block without moving setIdx, so hasNext has no side
    // effects.
    if (factIdx < curVals.length) {
      return true;
    } else {
      for (int i = setIdx + 1; i < vals.length; i++) {
        if (vals[i].length > 0) {
          return true;
        }
      }
    }
    return false;
  }


  @Override
  public CompressedFact next() {

    if (factIdx < curVals.length) {
      fact.memberIdxs = curKeys[factIdx];
      fact.value = curVals[factIdx];
      factIdx++;
      processed++;
      idx++;
      return fact;
    }

    // Moves past the exhausted block and skips empty ones, where continue falls through to the
    // loop test. With blocks of 2, 0 and 3, after two facts setIdx goes to 1 (empty), then to 2,
    // which is loaded and its first fact returned.
    do {
      setIdx++;

      if (setIdx >= vals.length || vals[setIdx].length <= 0) {
        continue;
      }
      set();
      fact.memberIdxs = curKeys[factIdx];
      fact.value = curVals[factIdx];
      factIdx++;
      processed++;
      idx++;
      return fact;
    } while (setIdx < vals.length);

    // Once every block is used up, next returns null instead of throwing.
    CompressedListRowMajor.logger.debug(getClass().getSimpleName() + " iteration complete, processed " + processed + " facts");
    return null;
  }

  @Override
  public int processed() {
    return processed;
  }

  @Override
  public int idx() {
    return idx;
  }

  @Override
  public int size() {
    return size;
  }
}
