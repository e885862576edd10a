package com.ralnoro.solutions.odcs.data;

/**
 * A nested set of dimension types which establish precedence for
 * use in identifying appropriate PRateSets for products.
 */
public final class PRateGroup
  extends RateGroup
{

  /**
   * Constructor.
   */
  PRateGroup ()
  {
  }


  /**
   * Constructor.
   */
  public PRateGroup (final String code)
  {
    // Passes the code to RateGroup; the no-argument constructor is for loading from the database.
    super( code );
  }


  /**
   * @return the application level data model entity type.
   */
  public String getObjectTypeName () { return "odcs/prate_group"; }

} // end PRateGroup
