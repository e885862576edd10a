/*
 * Links one language-specific text row to a hierarchy by its record key. The language key and
 * version start date are held by BaseNLSTable.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class HierarchyNLS extends BaseNLSTable
{
  private int hierarchyRecordKey;

  public HierarchyNLS(int hierarchyRecordKey, int languageRecordKey, Timestamp versionStartDate)
  {
    super(languageRecordKey, versionStartDate);
    this.hierarchyRecordKey = hierarchyRecordKey;
  }

  public int getHierarchyRecordKey()
  {
    return this.hierarchyRecordKey;
  }

  /**
   * Has no lock check, so the hierarchy key can change after the bean is locked.
   */
  public void setHierarchyRecordKey(int hierarchyRecordKey)
  {
    this.hierarchyRecordKey = hierarchyRecordKey;
  }
}
