package com.ralnoro.solutions.hcm.webservices.fminteg.client;

import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.solutions.hcm.core.util.HcmCoreUtil;
import com.ralnoro.solutions.hcm.webservices.fminteg.jaxb.SupplementalDataDetailMember;

import java.sql.Timestamp;
import java.util.Date;

public final class Utils
{
  private static final LoggerInterface logger = HcmCoreUtil.getLogger(Utils.class.getName());

  private Utils(){};


  /**
   * Tests only the MEMBER_STATE_NEW bit, so other bits set in the state do not change the result.
   */
  public static final boolean isNewDetailMember(SupplementalDataDetailMember md)
  {
    return ((md.getMemberState()&HCMFMService.MEMBER_STATE_NEW) == HCMFMService.MEMBER_STATE_NEW);
  }

  /**
   * Treats null and "" as empty; whitespace-only strings count as non-empty.
   */
  public static final boolean isNullOrEmpty(String s)
  {
    if (s == null)  return true;
    if (s.length() == 0)  return true;
    return false;
  }

    /**
   * Returns a value retrieved from the cube for a specified measure member ID,
   *  as a string.
   *
   * @param measureDataType Measure data type. should match one of HCMFMService.MEASURE_VALUE_TYPE_XXX constants.
   * @param cubeValue Value retrieved from the cube.
   * @return String representation of cubeValue.
   */
  public static String getValueAsString(int measureDataType, Object cubeValue)
  {
      String stringValue = null;

      logger.debug("Measure Data Type : " + measureDataType);
      logger.debug("Object : " + cubeValue);

      if (cubeValue != null)
      {
        // The measure data type decides the conversion, not the type of the
        // cube value object itself.
        switch( measureDataType )
        {
            // Numbers are rendered in the default unit type.
            // TODO :  Handle other unit types appropriately here if applicable.
            case HCMFMService.MEASURE_VALUE_TYPE_NUMBER:
            {
                    // Assumes a number-typed value is a Double; any other class throws
                    // ClassCastException instead of reaching the fall back.
                    stringValue = Double
                            .toString( (Double)cubeValue );
                    break;
            }//end of case block

            case HCMFMService.MEASURE_VALUE_TYPE_STRING:
            {
              // Only a real String is taken as is; anything else uses the fall back below.
              if (cubeValue instanceof String)
                    stringValue = (String)cubeValue;
              break;
            }//end of case block

            case HCMFMService.MEASURE_VALUE_TYPE_DATE:
            {
                 // A value that is not a Date falls through to toString() below instead of being
                 // formatted.
                 if (cubeValue instanceof Date)
                     stringValue = HCMFMService.DATE_FORMAT.format( (Date)cubeValue );
                 break;
            }//end of case block

            case HCMFMService.MEASURE_VALUE_TYPE_TIMESTAMP:
            {
                // Timestamp is checked before formatting because the date-type case only accepts a
                // Date.
                if (cubeValue instanceof Timestamp)
                    stringValue = HCMFMService.TIMESTAMP_FORMAT.format( (Timestamp)cubeValue );
                break;
            }
        }//end of switch

        // Fall back for any other data types: just return cube value as string.
        if ((stringValue == null) && ( cubeValue != null))
             stringValue = cubeValue.toString();
     }//end of - if cubeValue is not null..
     // Null only when cubeValue is null; every other value gets at least its toString() form.
     return stringValue;
  }// end of method

    /**
     * Generates column name from dimension hierarchy code by replacing all non-alphanumeric
     * characters with "_".
     * @param dimHierarchyCode Dimension hierarchy code.
     * @return column name.
     */
    public static String dimCodeToColName(String dimHierarchyCode)
        {
            // For example "Cost-Ctr.2024" becomes "Cost_Ctr_2024"; distinct codes can map to the
            // same column name.
            return dimHierarchyCode.replaceAll("[^a-zA-Z0-9]", "_");
        }//end of method
}
