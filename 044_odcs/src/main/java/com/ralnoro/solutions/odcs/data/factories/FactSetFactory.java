/*
 * Maps rows of a five-column fact-set table to FactSet beans and back for the BaseFactory
 * machinery. The static arrays and index constants describe the row layout, and load and unload
 * convert by those indexes. findCurrentByCode narrows a current-row lookup to a single code.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.FactSet;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

public final class FactSetFactory extends BaseFactory {

  /**
   * COLUMNS, TYPES and the index constants below must stay aligned. Entry i of COLUMNS has the SQL
   * type at entry i of TYPES, and load and unload address row arrays by these same indexes.
   */
  private final static String COLUMNS[] =
    {"FACT_SET_RK", "REVISION", "FACT_SET_CD", "PHY_TABLE_NM", "FACT_SET_TYPE" };
  private final static int TYPES[] =
    { Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.INTEGER };
  
  /**
   * FACT_SET_RK and FACT_SET_CD are public so other classes can name these columns by index; the
   * private ones are used only inside this class.
   */
  public static final int FACT_SET_RK  = 0;
  private static final int REVISION    = 1;
  public static final int FACT_SET_CD  = 2;
  private static final int PHY_TABLE_NM = 3;
  private static final int FACT_SET_TYPE = 4;
  
  /**
   * Two key columns are reported to the base class; the first two entries of COLUMNS are
   * FACT_SET_RK and REVISION.
   */
  private final static int NUM_PRIMARY_KEYS = 2;

  public FactSetFactory(DataCacheInterface cache, String dataSourceName,
    String databaseTableName) {
    super(cache, dataSourceName, databaseTableName);
  }
  
  protected String getKeyIdColumnName() {
    return COLUMNS[FACT_SET_RK];
  }

  protected int getKeyIdColumnIndex() {
    return FACT_SET_RK;
  }

  protected void setKeyId(Object fSObject, Integer id) {
    FactSet factSet = (FactSet)fSObject;
    factSet.setRecordKey(id);
  }

  /**
   * Returns the static array itself, so every caller shares one instance.
   */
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
   * -1 here and in getToTimestampColumn reports that the table has no validity columns; load sets
   * the bean's bounds to PAST and FUTURE instead.
   */
  public int getFromTimestampColumn() {
    return -1;
  }

  public int getToTimestampColumn() {
    return -1;
  }

  protected int getRevisionColumn() {
    return REVISION;
  }

  protected int[] getSecondaryKeyColumns() {
    return null;
  }
  
  /**
   * Queries current rows whose FACT_SET_CD equals the code at atTime. It returns the first one, or
   * null when none match; with several matches the order findCurrent returns decides which one
   * wins.
   */
  public FactSet findCurrentByCode(String factSetCode, Timestamp atTime)
    throws SQLException {
    FactSet result = null;
    List factSets = findCurrent(new String [] { COLUMNS[FACT_SET_CD] }, 
      new Object[] { factSetCode }, atTime);
    if (factSets.size() > 0) {
      result = (FactSet)factSets.get(0);
    }
    return result;
  }
  
  protected Object load(Object data[]) {
    FactSet fs = new FactSet(getIntValue(data, FACT_SET_RK), PAST);
    fs.setRevision(getIntValue(data, REVISION));
    fs.setCode((String)data[FACT_SET_CD]);
    fs.setPhysicalTableName((String)data[PHY_TABLE_NM]);
    fs.setToTimestamp(FUTURE);
    fs.setType(getIntValue(data, FACT_SET_TYPE));
    return fs;
  }  
  
  /**
   * Inverse of load: it fills COLUMNS.length slots in column order and boxes the int fields. The
   * bean's time bounds are not written, since the table has no column for them.
   */
  protected Object[] unload(Object fSObject) {  
    FactSet fs = (FactSet)fSObject;
    Object result[] = new Object[COLUMNS.length];
    result[FACT_SET_RK] = new Integer(fs.getRecordKey());
    result[REVISION]   = new Integer(fs.getRevision());
    result[FACT_SET_CD]   = fs.getCode();
    result[PHY_TABLE_NM] = fs.getPhysicalTableName();
    result[FACT_SET_TYPE] = new Integer(fs.getType());
    return result;
  }
}
