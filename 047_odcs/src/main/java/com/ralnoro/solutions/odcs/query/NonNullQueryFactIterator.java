/*
 * Skips null facts from QueryFactIterator: hasNext pulls facts from the superclass until a
 * non-null one appears or the source is exhausted, then caches it for next and nextFact.
 */
package com.ralnoro.solutions.odcs.query;

import com.ralnoro.solutions.odcs.fact.CompressedFactList;

import java.util.Set;

class NonNullQueryFactIterator
  extends QueryFactIterator
{
  private QueryFact nextFact;


  NonNullQueryFactIterator(QueryCube cube,
      int[] queryFactIdxMappings,
      Set<Integer>[] requestedMembers,
      CubeFactInfo factInfo,
      CompressedFactList[] factLists) {
    super(cube, queryFactIdxMappings, requestedMembers, factInfo, factLists);
  }

  protected void initializeNextFact() {
    nextFact = null;
    while (super.hasNext() && nextFact == null) {
        nextFact = super.nextFact();
    }
  }

  public boolean hasNext() {
    initializeNextFact();
    return nextFact != null;
  }
  /**
   * Only hasNext advances, so it must be called before each next; calling next twice returns the
   * same fact.
   */
  public Object next() {
    return nextFact;
  }

  public QueryFact nextFact() {
    return nextFact;
  }
}
