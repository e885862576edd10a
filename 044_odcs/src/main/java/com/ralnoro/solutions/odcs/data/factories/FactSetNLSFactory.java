/*
 * Maps rows of the fact-set language table, keyed by fact-set key, locale key and revision, to
 * FactSetNLS beans and back. It adds a delete that clears one fact set's rows through bulkDelete.
 * Column layout lives in the static arrays and index constants, which load and unload share by
 * index.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.beans.FactSetNLS;

import java.sql.SQLException;
import java.sql.Types;

public final class FactSetNLSFactory extends NLSFactory {
  /**
   * Order here fixes the indexes below and the types in TYPES; changing one means changing all
   * three.
   */
  private final static String COLUMNS[] =
    { "FACT_SET_RK", "LOCALE_RK", "REVISION", "FACT_SET_NM", "FACT_SET_DESC" };

  private final static int TYPES[] =
    { Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.VARCHAR };

  private static final int FACT_SET_RK  = 0;
  private static final int LOCALE_RK    = 1;
  private static final int REVISION     = 2;
  private static final int FACT_SET_NAME = 3;
  private static final int FACT_SET_DESCR = 4;
  
  /**
   * Three key columns are reported; the first three entries of COLUMNS are FACT_SET_RK, LOCALE_RK
   * and REVISION.
   */
  private final static int NUM_PRIMARY_KEYS = 3;

  public FactSetNLSFactory(DataCacheInterface cache, String dataSourceName,
      String databaseTableName) {
    super(cache, dataSourceName, databaseTableName);
  }
  
  /**
   * Matches rows only on FACT_SET_RK, with the id converted to an Integer, and returns the count
   * from bulkDelete. A null id throws NullPointerException before any database call.
   */
  public int delete(FactSetID id, DeleteOptions options)
    throws SQLException {
    int result = 0;
    String columns[] = { COLUMNS[FACT_SET_RK] };
    result = bulkDelete(columns,        // columns 
        new Object[] { id.toInteger() } , // values
        null, // all locales
        options); // delete record / close record
    return result;
  }
  
  /**
   * Both keys come from the row, while the time bounds are fixed at PAST and FUTURE because the
   * table stores no timestamps.
   */
  protected Object load(Object data[]) {
    FactSetNLS fsNLS = new FactSetNLS(getIntValue(data, FACT_SET_RK),
        getIntValue(data, LOCALE_RK), PAST);
    fsNLS.setRevision(getIntValue(data, REVISION));
    fsNLS.setName((String)data[FACT_SET_NAME]);
    fsNLS.setDescription((String)data[FACT_SET_DESCR]);
    fsNLS.setToTimestamp(FUTURE);
    return fsNLS;
  }  
  
  /**
   * Writes both keys, revision, name and description back in COLUMNS order; the bean's time bounds
   * are not stored.
   */
  protected Object[] unload(Object fSNLS) {  
    FactSetNLS fs = (FactSetNLS)fSNLS;
    Object result[] = new Object[COLUMNS.length];
    result[FACT_SET_RK] = new Integer(fs.getFactSetRecordKey());
    result[LOCALE_RK]   = new Integer(fs.getLocaleRecordKey());
    result[REVISION]    = new Integer(fs.getRevision());
    result[FACT_SET_NAME]  = fs.getName();
    result[FACT_SET_DESCR]  = fs.getDescription();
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
   * -1 for both timestamp columns tells the base class that these rows carry no validity period.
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
}
