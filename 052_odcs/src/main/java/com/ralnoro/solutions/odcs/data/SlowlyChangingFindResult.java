/*
 * Carries a find's value plus the [latestCreated, earliestRetired) millisecond window; BoxQuery
 * narrows these public window fields in place.
 */
package com.ralnoro.solutions.odcs.data;

public final class SlowlyChangingFindResult
{
  public Object val;

  public long latestCreated;
  public long earliestRetired;

  public SlowlyChangingFindResult(Object val, long latestCreated, long earliestRetired)
  {
    this.val = val;
    this.latestCreated = latestCreated;
    this.earliestRetired = earliestRetired;
  }

}
