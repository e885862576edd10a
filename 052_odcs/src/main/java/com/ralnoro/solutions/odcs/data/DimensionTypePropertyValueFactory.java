/*
 * Maps DIM_TYPE_PROPERTY rows to DimensionTypePropertyValue objects through one shared instance.
 * getEntity creates the object and lets the parent's toEntity fill it from the result set. getVeto
 * turns the row's entityId into a DimensionTypeID.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class DimensionTypePropertyValueFactory extends SlowlyChangingPropertyValueFactory {

   /**
    * Passed to the parent in this order, together with the table name.
    */
   private static final String[] COLUMNS = { "DIM_TYPE_RK",
                                             "PROPERTY_RK",
                                             "LOCALE_RK",
                                             "REVISION",
                                             "PROPERTY_VALUE",
                                             "VALID_FROM_DTTM",
                                             "VALID_TO_DTTM" };

   private static final DimensionTypePropertyValueFactory singleton = new DimensionTypePropertyValueFactory();

   public static DimensionTypePropertyValueFactory getInstance() {
      return singleton;
   }

   private DimensionTypePropertyValueFactory() {

      super("DIM_TYPE_PROPERTY",
            COLUMNS);

      init();

   }

   protected Object getEntity(ResultSet resultSet) throws SQLException {

      DimensionTypePropertyValue result = new DimensionTypePropertyValue();
      
      toEntity(resultSet, result);

      return result;

   }

    protected Object getVeto(Object e) {
        DimensionTypePropertyValue ptv = (DimensionTypePropertyValue) e;
        return new DimensionTypeID(ptv.entityId);
    }

}
