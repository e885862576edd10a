/*
 * Chains several FactListIterators into one sequence and drains them in array order. It keeps a
 * running count of returned facts and maps the inner position to a position across the whole
 * chain.
 */
package com.ralnoro.solutions.odcs.fact;

import java.util.NoSuchElementException;

final class CompositeFactListIterator extends FactListIterator
{
  private FactListIterator[] internalFactIterators;
  /**
   * Index of the inner iterator now being drained. hasNext advances it past exhausted iterators
   * and can leave it equal to the array length.
   */
  private int current = 0;
  private int processed = 0;
  /**
   * This is the sum of the inner sizes taken once at construction, so it is 0 for an empty
   * argument list.
   */
  private int size = 0;

  public CompositeFactListIterator(FactListIterator... iterators)
  {
    internalFactIterators = iterators;

    int size = 0;
    for (int i = 0; i < iterators.length; i++) {
      size += iterators[i].size();
    }

    this.size = size;
  }

  public boolean hasNext()
  {
    if (current >= internalFactIterators.length) {
      return false;
    }
    if (internalFactIterators[current].hasNext()) {
      return true;
    }
    // This loop skips empty iterators. For inner sizes 3, 0 and 2, after three facts it moves
    // current from 0 to 2.
    do {
      current++;
      if (current >= internalFactIterators.length) {
        return false;
      }
      if (internalFactIterators[current].hasNext()) {
        return true;
      }
    }
    while (true);
  }

  public CompressedFact next()
  {
    if (hasNext()) {
      processed++;
      return internalFactIterators[current].next();
    }
    throw new NoSuchElementException();
  }

  public int processed()
  {
    return processed;
  }

  /**
   * Call this only while hasNext would still be true, because it reads the iterator at current.
   * For sizes 3, 0 and 2 with current 2 and inner idx 1, it gives 3 + 0 + 1 = 4.
   */
  public int idx()
  {
    int idx = 0;
    if (current > 0) {
      for (int i = 0; i < current; i++) {
        idx += internalFactIterators[i].size();
      }

    }

    idx += internalFactIterators[current].idx();
    return idx;
  }

  public int size()
  {
    return size;
  }
}
