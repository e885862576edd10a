/*
 * Pairs a CompressedFactList with a flag saying whether it was built. Both values are set in the
 * constructor and never changed afterwards.
 */
package com.ralnoro.solutions.odcs.fact;

public class BuildOrGetFactList
{
  private CompressedFactList factList;
  private boolean built;

  public BuildOrGetFactList(CompressedFactList factList, boolean built) {
    this.factList = factList;
    this.built = built;
  }

  public CompressedFactList getFactList() {
    return factList;
  }

  public boolean isBuilt() {
    return built;
  }
}
