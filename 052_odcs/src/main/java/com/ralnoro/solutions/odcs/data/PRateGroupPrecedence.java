package com.ralnoro.solutions.odcs.data;

/**
 * Precedent hierarchy of dimension types used to match PRateGroups
 * with products.
 */
public final class PRateGroupPrecedence
  extends RateGroupPrecedence
{
  /**
   * Constructor.
   */
  PRateGroupPrecedence ()
  {
    // Used when loading rows; fields are filled by the factory.
    super();
  }


  /**
   * Constructor.
   */
  public PRateGroupPrecedence (
    final int groupId, final int ordinal, final int dimTypeId)
  {
    super( groupId, ordinal, dimTypeId );
  }


} // end PRateGroupPrecedence
