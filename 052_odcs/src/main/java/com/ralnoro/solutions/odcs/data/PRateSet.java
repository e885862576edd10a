package com.ralnoro.solutions.odcs.data;

/**
 * Rate set of PRates.
 */
public final class PRateSet
  extends RateSet
{

  /*
   * @return the application level data model type
   */
  public String getObjectTypeName() {  return "odcs/prate_set"; }


  /**
   * Compares this PRateSet with another via affirmEqualsForUpdate.
   * @param set the other set to compare
   * @return always <code>false</code>.
   */
  public boolean hasChanged (final PRateSet set)
  {
    // The affirm call does the comparison; the result is always false, so no update is ever
    // reported as needed.
    affirmEqualsForUpdate( set );
    return false;
  }

} // end PRateSet()
