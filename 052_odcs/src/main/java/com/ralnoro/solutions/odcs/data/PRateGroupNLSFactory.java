package com.ralnoro.solutions.odcs.data;

/**
 * Creates and loads PRateGroupNLS instances.
 */
public final class PRateGroupNLSFactory
  extends VersionedNLSEntityFactory
{


  /** The column names for this entity. */
  private static final String[] COLUMNS = { "PRATE_GROUP_RK",
                                            "LOCALE_RK",
                                            "REVISION",
                                            "PRATE_GROUP_NM",
                                            "PRATE_GROUP_DESC"};

  /** Column ordinal of the revision. */
  private static final int REVISION = 3;

  /** The singleton PRateGroupNLSFactory instance. */
  private static final PRateGroupNLSFactory singleton = new PRateGroupNLSFactory();


  /**
   * @return a shared instance of this class
   */
  public static PRateGroupNLSFactory getInstance ()
  {
    return singleton;
  }


  /**
   * Constructor.
   */
  private PRateGroupNLSFactory ()
  {
    // Column 2 is the locale, and REVISION names the version column for the versioned base.
    super( "PRATE_GROUP_NLS", COLUMNS, 2, null, REVISION,
           PRateGroupNLS.class );
    init();
  }


} // end PRateGroupNLSFactory
