/*
 * Singleton factory for the DIMENSION_NLS table of localized dimension names and descriptions; the
 * base class fills the empty DimensionNLS objects that getEntity supplies.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Dimension NLS factory class
 */
public final class DimensionNLSFactory extends SlowlyChangingNLSEntityFactory
{
   private static final String[] COLUMNS =
   {
      "DIMENSION_ID",
      "LOCALE_ID",
      "REVISION",
      "DIMENSION_NM",
      "DIMENSION_DESC",
      "VALID_FROM_DTTM",
      "VALID_TO_DTTM"
   };

   /**
    * One-based positions in COLUMNS: LOCALE_ID is 2, REVISION 3, and the validity columns CREATED
    * and RETIRED are 6 and 7.
    */
   private final static int            LOCALE_ID = 2;
   private final static int            REVISION = LOCALE_ID+1;

   private final static int            CREATED = 6;
   private final static int            RETIRED = CREATED+1;

   private final static DimensionNLSFactory   singleton = new DimensionNLSFactory();


   public static DimensionNLSFactory getInstance() { return singleton; }

   private DimensionNLSFactory ()
   {
      super("DIMENSION_NLS",COLUMNS,REVISION,null,REVISION,CREATED,RETIRED,LOCALE_ID,DimensionNLS.class);
      init();
   }

   /**
    * overrides SlowlyChangingNLSEntityFactory.getEntity
    * @see SlowlyChangingNLSEntityFactory#getEntity()
    */
   protected SlowlyChangingNLSEntity getEntity () { return new DimensionNLS(); }
}
