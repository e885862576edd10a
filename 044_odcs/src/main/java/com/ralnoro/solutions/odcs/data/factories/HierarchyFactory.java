/*
 * Maps rows of the hierarchy table to Hierarchy beans and back, including a hidden flag and an
 * explicit validity period. Unlike the fact-set factories, it reports real from and to timestamp
 * columns to BaseFactory. Its load therefore takes the bean's bounds from the row instead of fixed
 * PAST and FUTURE values.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.Hierarchy;

import java.sql.Timestamp;
import java.sql.Types;

public final class HierarchyFactory extends BaseFactory {
  /**
   * Seven columns; TYPES and the index constants must follow this order, with BOOLEAN at IS_HIDDEN
   * and TIMESTAMP at the last two.
   */
  private final static String COLUMNS[] =
    { "HIERARCHY_RK", "REVISION", "HIERARCHY_CD", "DIM_INTERNAL_RK",
	  	"IS_HIDDEN", "VALID_FROM_DTTM", "VALID_TO_DTTM" };

  private final static int TYPES[] =
    { Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.INTEGER, Types.BOOLEAN,
  	  Types.TIMESTAMP, Types.TIMESTAMP };
    
  /**
   * HIERARCHY_RK and HIERARCHY_CD are public so other classes can address these columns by index.
   */
  public static final int HIERARCHY_RK = 0;
  private static final int REVISION = 1;
  public static final int HIERARCHY_CD  = 2;
  private static final int DIM_INTERNAL_RK = 3;
  private static final int IS_HIDDEN = 4;
  private static final int VALID_FROM_DTTM = 5;
  private static final int VALID_TO_DTTM = 6;
  
  /**
   * Two key columns are reported; the first two entries of COLUMNS are HIERARCHY_RK and REVISION.
   */
  private final static int NUM_PRIMARY_KEYS = 2;

  public HierarchyFactory(DataCacheInterface cache, String dataSourceName,
      String databaseTableName) {
    super(cache, dataSourceName, databaseTableName);
  }
  
  protected String getKeyIdColumnName() {
    return COLUMNS[HIERARCHY_RK];
  }

  protected int getKeyIdColumnIndex() {
    return HIERARCHY_RK;
  }

  /**
   * Casts without a check, so an object that is not a Hierarchy throws ClassCastException.
   */
  protected void setKeyId(Object hObject, Integer id) {
	Hierarchy h = (Hierarchy) hObject;
	h.setRecordKey(id);
  }

  /**
   * The from timestamp goes to the constructor and the to timestamp to setToTimestamp, both cast
   * directly from the row. A value that is not a java.sql.Timestamp throws ClassCastException.
   */
  protected Object load(Object data[]) {
	Hierarchy h = new Hierarchy(getIntValue(data, HIERARCHY_RK),
		(Timestamp) data[VALID_FROM_DTTM]);
	h.setRevision(getIntValue(data, REVISION));
	h.setCode((String) data[HIERARCHY_CD]); 
	h.setDimensionInternalRecordKey(getIntValue(data, DIM_INTERNAL_RK));
	h.setHidden(getBooleanValue(data, IS_HIDDEN));
	h.setToTimestamp((Timestamp) data[VALID_TO_DTTM]);
    return h;
  }
  
  /**
   * Boxes the int and boolean fields, and unlike the fact-set factories it writes both time bounds
   * into their columns.
   */
  protected Object[] unload(Object hObject) {
	Hierarchy h  = (Hierarchy) hObject;
	Object result[] = new Object[COLUMNS.length];
	result[HIERARCHY_RK] = new Integer(h.getRecordKey());
	result[REVISION] = new Integer(h.getRevision());
	result[HIERARCHY_CD] = h.getCode();
	result[DIM_INTERNAL_RK] = new Integer(h.getDimensionInternalRecordKey());
	result[IS_HIDDEN] = new Boolean(h.isHidden());
    result[VALID_FROM_DTTM] = h.getFromTimestamp();
    result[VALID_TO_DTTM] = h.getToTimestamp();
    return result;
  }
  
  public String[] getColumnNames() {
    return COLUMNS;
  }
  
  public int[] getColumnTypes() {
    return TYPES;
  }

  public int getPrimaryKeyColumnCount() {
    return NUM_PRIMARY_KEYS;
  }

  /**
   * Returning index 5 here and index 6 below lets the base class treat VALID_FROM_DTTM and
   * VALID_TO_DTTM as the row's validity period.
   */
  public int getFromTimestampColumn() {
	  return VALID_FROM_DTTM;
  }

  public int getToTimestampColumn() {
	  return VALID_TO_DTTM;
  }

  protected int getRevisionColumn() {
    return REVISION;
  }

  protected int[] getSecondaryKeyColumns() {
    return null;
  }  
}
