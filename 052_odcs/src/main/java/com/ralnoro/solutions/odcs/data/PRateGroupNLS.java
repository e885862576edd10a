package com.ralnoro.solutions.odcs.data;

/**
 * Localized PRateGroup attributes.
 */
public final class PRateGroupNLS
  extends VersionedNLSEntity
{

  /**
   * @return the application level data model entity type.
   */
  public String getObjectTypeName () { return "odcs/prate_group"; }


} // end PRateGroupNLS
