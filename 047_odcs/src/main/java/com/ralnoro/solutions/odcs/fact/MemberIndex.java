/*
 * Declares an abstract index over dimension positions that can be set, counted, sized, tested
 * against a BitSet, cleared and completed.
 */
package com.ralnoro.solutions.odcs.fact;

import java.util.BitSet;

abstract class MemberIndex {

  public abstract MemberIndex set(int dimPosition);

  public abstract int cardinality();

  public abstract long size();

  public abstract boolean get(BitSet indices);

  public abstract void clear();

  public abstract void complete();

}
