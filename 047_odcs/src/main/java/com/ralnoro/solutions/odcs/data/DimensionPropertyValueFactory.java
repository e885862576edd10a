/*
 * Singleton factory for DIMENSION_PROPERTY rows, turning each row into a DimensionPropertyValue
 * that the inherited toEntity fills.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionID;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class DimensionPropertyValueFactory
extends SlowlyChangingPropertyValueFactory
{
   private static final String[] COLUMNS =
   {
      "DIMENSION_ID",
      "PROPERTY_ID",
      "LOCALE_ID",
      "REVISION",
      "PROPERTY_VALUE",
      "VALID_FROM_DTTM",
      "VALID_TO_DTTM"
   };

   private static final DimensionPropertyValueFactory singleton = new DimensionPropertyValueFactory();

   public static DimensionPropertyValueFactory getInstance() { return singleton; }


   private DimensionPropertyValueFactory ()
   {
      super("DIMENSION_PROPERTY",COLUMNS);
      init();
   }

   public Object getEntity (ResultSet rs)
   throws SQLException
   {
      DimensionPropertyValue dpv = new DimensionPropertyValue();
      toEntity(rs,dpv);
      return dpv;
   }

   /**
    * Gives the DimensionID built from the value's entityId, tying each property value to the
    * dimension that owns it.
    */
   protected Object getVeto (Object e)
   {
      return new DimensionID(((DimensionPropertyValue)e).entityId);
   }

}
