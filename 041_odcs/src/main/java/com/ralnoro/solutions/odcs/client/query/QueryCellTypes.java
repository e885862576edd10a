package com.ralnoro.solutions.odcs.client.query;

/**
 * When asking for the cell types of some calculated cells, the following options are available.
 */
public class QueryCellTypes {

   /**
    * One-character codes for the kind of formula behind a calculated cell; UNKNOWN and IGNORED
    * cover cells that fit none of them.
    */
   public static final char REPORTING_FORMULA = 'R';
   public static final char PLANNING_MODELING_FORMULA = 'M';
   public static final char PROVISIONAL_DRIVER_FORMULA = 'D';
   public static final char UNKNOWN = 'U';
   public static final char IGNORED = 'I';
}
