/*
 * Describes one property attached to a dimension type. The property key, datatype key and version
 * start date pass to BasePropertyTable, and this class keeps the owning dimension type key and a
 * blank-allowed flag.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class DimensionTypeProperty extends BasePropertyTable
{
  /**
   * No setter exists for this key, so it is fixed once the constructor sets it.
   */
  private int dimensionTypeRecordKey;

  /**
   * The constructor does not set this flag, so it is false until setBlankAllowed is called.
   */
  private boolean blankAllowed;

  public DimensionTypeProperty(int propertyRecordKey, int dimensionTypeRecordKey, int datatypeRecordKey, Timestamp versionStartDate)
  {
    super(propertyRecordKey, datatypeRecordKey, versionStartDate);
    this.dimensionTypeRecordKey = dimensionTypeRecordKey;
  }

  public int getDimensionTypeRecordKey()
  {
    return this.dimensionTypeRecordKey;
  }

  public void setBlankAllowed(boolean blankAllowed)
  {
    throwIfLocked();
    this.blankAllowed = blankAllowed;
  }

  public boolean isBlankAllowed()
  {
    return this.blankAllowed;
  }
}
