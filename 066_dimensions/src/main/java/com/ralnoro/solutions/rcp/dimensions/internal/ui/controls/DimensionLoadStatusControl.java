package com.ralnoro.solutions.rcp.dimensions.internal.ui.controls;

import com.ralnoro.solutions.etl.metadata.client.MetadataETLStatusDTO;
import com.ralnoro.solutions.rcp.commons.ui.CommonResources;
import com.ralnoro.solutions.rcp.dimensions.internal.ui.i18n.Resources;

/**
 * Control that displays a dimension load status.  For example:
 * <br>
 * Status: ERROR Error message
 * <br>
 * OR
 * <br>
 * Status: ERROR
 * Error message.
 */
public class DimensionLoadStatusControl extends AbstractDimensionETLStatusControl
{
   public DimensionLoadStatusControl( MetadataETLStatusDTO statusDTO )
   {
      super( statusDTO );
   }

   /*
   * @return Translated message for the status.
   */
   protected String getStatusMessage( int loadStatus )
   {
      // Codes 0 to 5 map to fixed messages; code 5 yields an empty string rather than text, and
      // any other value, negative ones included, yields the invalid-status message.
      switch( loadStatus )
      {
         case 0:
            return CommonResources.LoadStatus_success_txt();
         case 1:
            return CommonResources.LoadStatus_error_txt();
         case 2:
            return CommonResources.ETLStatus_validationError_txt();
         case 3:
            return Resources.LoadStatus_Warning_txt();
         case 4:
            return CommonResources.LoadStatus_inProgress_txt();
         case 5:
            // Empty on purpose for this code, so callers display no status text for it.
            return "";
         default:
            return CommonResources.ETLStatus_invalid_txt();
      }
   }
}
