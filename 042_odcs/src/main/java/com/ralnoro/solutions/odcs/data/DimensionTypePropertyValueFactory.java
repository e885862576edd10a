/*
 * Singleton factory that turns DIM_TYPE_PROPERTY rows into DimensionTypePropertyValue objects,
 * filled by the inherited toEntity. For a given value, it reports the owning dimension type as the
 * veto.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class DimensionTypePropertyValueFactory extends SlowlyChangingPropertyValueFactory
{

  private static final String[] COLUMNS = { "DIM_TYPE_ID", "PROPERTY_ID", "LOCALE_ID", "REVISION", "PROPERTY_VALUE", "VALID_FROM_DTTM", "VALID_TO_DTTM" };
  private static final DimensionTypePropertyValueFactory singleton = new DimensionTypePropertyValueFactory();
  public static DimensionTypePropertyValueFactory getInstance()
  {
    return singleton;
  }

  private DimensionTypePropertyValueFactory()
  {
    super( "DIM_TYPE_PROPERTY", COLUMNS );
    init();
  }

  /**
   * Makes a new object for each result row and fills it from the current row of rs.
   */
  protected Object getEntity( ResultSet rs )
    throws SQLException
  {
    DimensionTypePropertyValue dtpv = new DimensionTypePropertyValue();
    toEntity( rs, dtpv );
    return dtpv;
  }

  /**
   * The veto names the dimension type by wrapping the value's entityId in a DimensionTypeID.
   */
  protected Object getVeto( Object e )
  {
    return new DimensionTypeID( (( DimensionTypePropertyValue )e).entityId );
  }

}
