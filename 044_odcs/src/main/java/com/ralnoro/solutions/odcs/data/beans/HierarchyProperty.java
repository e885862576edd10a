/*
 * Describes one property attached to a hierarchy. The property key, datatype key and version date
 * go to BasePropertyTable. The hierarchy key is fixed at construction because no setter exists for
 * it.
 */
package com.ralnoro.solutions.odcs.data.beans;

import java.sql.Timestamp;

public final class HierarchyProperty extends BasePropertyTable
{
  private int hierarchyRecordKey;

  public HierarchyProperty(int recordKey, int hierarchyRecordKey, int datatypeRecordKey, Timestamp versionStartDate)
  {
    super(recordKey, datatypeRecordKey, versionStartDate);
    this.hierarchyRecordKey = hierarchyRecordKey;
  }

  public int getHierarchyRecordKey()
  {
    return this.hierarchyRecordKey;
  }

}
