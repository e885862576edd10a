/*
 * Describes one analysis result, which has a type, a path, a name, a label, dates, and row and
 * column counts.
 */
package com.ralnoro.solutions.risk.rmx;

public interface Result
{

   /**
    * TYPE_TABLE and TYPE_FILE are the two type strings declared here for getType.
    */
   public static String TYPE_TABLE = "TABLE";

   public static String TYPE_FILE = "FILE";

   String getPath();

   String getType();

   /**
    * Each date is offered both as a raw double and as a formatted string.
    */
   double getRawModifiedDate();

   double getRawCreatedDate();

   String getModifiedDate();

   String getCreatedDate();

   String getLabel();

   int getNobs();
   
   int getNcols();

   String getName();

   String getAnalysisName();
   
   String getConfigurationTypeCd();

}
