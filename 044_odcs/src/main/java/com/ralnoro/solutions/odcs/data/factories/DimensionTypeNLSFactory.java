package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeID;
import com.ralnoro.solutions.odcs.data.beans.DimensionTypeNLS;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

/**
 * Maps DimensionTypeNLS beans to the dimension type NLS table; DIM_TYPE_RK, LOCALE_RK and REVISION
 * must stay the first three columns because they form the row key.
 */
public final class DimensionTypeNLSFactory extends NLSFactory {
  // All of the dimension type NLS table's columns in the order in which they appear in the table.
  private static final String[] COLUMNS = {
      "DIM_TYPE_RK",       // INTEGER     not null
      "LOCALE_RK",         // INTEGER     not null
      "REVISION",          // INTEGER     not null
      "DIM_TYPE_NAME",     // VARCHAR(#)  -
      "DIM_TYPE_DESCR",    // VARCHAR(#)  -
      "VALID_FROM_DTTM",   // TIMESTAMP   not null
      "VALID_TO_DTTM",     // TIMESTAMP   not null
  };

  // The JDBC type of each column.
  private static final int[] TYPES = {
      Types.INTEGER,
      Types.INTEGER,
      Types.INTEGER,
      Types.VARCHAR,
      Types.VARCHAR,
      Types.TIMESTAMP,
      Types.TIMESTAMP
  };

  /**
   * These indexes must match positions in COLUMNS and TYPES.
   */
  private static final int DIM_TYPE_RK    = 0;
  private static final int LOCALE_RK      = 1;
  private static final int REVISION       = 2;
  private static final int DIM_TYPE_NAME  = 3;
  private static final int DIM_TYPE_DESCR = 4;
  private static final int VALID_FROM_DTTM = 5;
  private static final int VALID_TO_DTTM   = 6;

  // This is the number of columns that are part of the unique key for the dimension type NLS
  // table. The unique key for the dimension type NLS table is determined by concatenating the
  // column data for the first few columns from the statement. For example, for the NLS dimension type
  // table, the unique key is based on data stored in the first three columns (DIM_TYPE_RK,
  // LOCALE_RK and REVISION).
  private static final int NUM_PRIMARY_KEYS = 3;

  /**
   * Creates a new factory for the dimension type NLS table represented by tableName in the
   * specified schema.
   * @param dci the cache to be used to store the beans that the factory loads into memory.
   * @param tableName a String that represents the name of the table for which the factory is
   * created.
   * @param schemaName a String that represents the qualifying schema name, <tableName>.
   */
  public DimensionTypeNLSFactory(DataCacheInterface dci, String tableName, String schemaName) {
    super(dci, tableName, schemaName);
  }

  /**
   * Finds the current version of the dimension type NLS information for the specified dimension
   * type for the specified locale.
   * @param dimTypeRecordKey an int that represents the record key for the dimension type.
   * @param localeRecordKey an int that is the record key of the chosen locale.
   * @param fromToDate a Timestamp that represents the date as of for which to find the dimension
   * type.
   * @return the DimensionTypeNLS that contains the localized information for the dimension type or
   * null if no matching locale was found.
   * @throws SQLException if there was an error retrieving the dimension type information.
   */
  public DimensionTypeNLS findCurrent(
    int dimTypeRecordKey,
    int localeRecordKey,
    Timestamp fromToDate
  ) throws SQLException {

    // Calls the inherited findCurrent with column names and values, not this int overload, so
    // there is no recursion.
    List nlsList = findCurrent(
      new String[] {
        COLUMNS[DIM_TYPE_RK],
        COLUMNS[LOCALE_RK]
      },
      new Object[]{
        new Integer(dimTypeRecordKey),
        new Integer(localeRecordKey)
      },
      fromToDate
    );

    DimensionTypeNLS dimNLS = null;
    // Only the first current match is used; with no match the method returns null.
    if (nlsList.size() > 0) {
      dimNLS = (DimensionTypeNLS) nlsList.get(0);
    }

    return dimNLS;
  }

  /**
   * Finds the last version of the DimensionTypeNLS bean for the dimension type with the given
   * record key in the given locale.
   * @param dimTypeRecordKey the record key of the dimension type.
   * @param localeRecordKey the record key for the specified locale.
   * @return the last DimensionTypeNLS revision for the dimension type.
   * @throws SQLException if the search failed.
   */
  public DimensionTypeNLS findLast(Integer dimTypeRecordKey, Integer localeRecordKey)
      throws SQLException {

    // Passes column indexes and values in pairs, so this type and this locale are both matched
    // across revisions.
    return (DimensionTypeNLS) findLast(DIM_TYPE_RK, dimTypeRecordKey, LOCALE_RK, localeRecordKey);
  }

  // typed overload of the superclass update
  public int update(DimensionTypeNLS bean) throws SQLException {
    return super.update(bean);
  }

  // typed overload of the superclass update
  public int update(DimensionTypeNLS bean, Timestamp tsTo) throws SQLException {
    return super.update(bean, tsTo);
  }

  /**
   * Removes the NLS rows of every locale and revision for the dimension type, because only
   * DIM_TYPE_RK is matched.
   */
  public int delete(DimensionTypeID dimTypeId, DeleteOptions opts) throws SQLException {

    return bulkDelete(
      new String[] {
        COLUMNS[DIM_TYPE_RK],
      },
      new Object[] {
        dimTypeId.toInteger(),
      },
      null, // no secondary search columns
      opts
    );
  }

  /**
   * Implementation of loading a bean from a set of values stored as an array of Objects.
   * For each loaded column, the value of the column is added to the bean by using one of the
   * bean's set property methods (ex. setXXX).
   * @param values the Object array to use as the source for the new bean.
   * @returns a new DimensionTypeNLS that was instantiated using the value stored in the database.
   * @see #getColumnNames
   * @see DimensionTypeNLS
   */
  protected Object load(Object[] values) {

    // Create the new Dimension Type NLS
    DimensionTypeNLS bean = new DimensionTypeNLS(
      getIntValue(values, DIM_TYPE_RK),
      getIntValue(values, LOCALE_RK),
      (Timestamp) values[VALID_FROM_DTTM]
    );

    // Set the non-identity column values of the new bean by calling its set methods (ex.,
    // setXXX()) using the value from the columns that are constraints of the desired beans.
    bean.setRevision(getIntValue(values, REVISION));
    // Both text columns are nullable in the table and are cast without conversion, so nulls reach
    // the bean.
    bean.setName((String) values[DIM_TYPE_NAME]);
    bean.setDescription((String) values[DIM_TYPE_DESCR]);
    bean.setToTimestamp((Timestamp) values[VALID_TO_DTTM]);

    // Return the newly-created NLS.
    return bean;
  }

  /**
   * Implementation of unloading a bean to a set of values stored as an array of Objects.
   * For each unloaded column, the value is retrieved from the specified bean by using one of the
   * bean's get property methods (ex. getXXX).
   * @param bean the bean to store in an Object array.
   * @returns an Object[] that contains the value for each column. The array must correspond to
   * the array of columns returned by the getColumnNames() method, based on column position.
   * @see #getColumnNames
   * @see #getColumnTypes
   * @see DimensionTypeNLS
   */
  protected Object[] unload(Object bean) {

    // Cast to the type of bean that we know this factory works with.
    DimensionTypeNLS nls = (DimensionTypeNLS) bean;

    // Create a new array of objects to hold the values of the object we are parsing so we can
    // insert into the database
    Object[] values = new Object[COLUMNS.length];

    // Retrieve and store the values of the bean in the array (including the id).
    values[DIM_TYPE_RK] = new Integer(nls.getDimensionTypeRecordKey());
    // The array is filled by index, so the order of assignments here does not matter.
    values[LOCALE_RK] = new Integer(nls.getLocaleRecordKey());
    values[REVISION] = new Integer(nls.getRevision());
    values[VALID_FROM_DTTM] = nls.getFromTimestamp();
    values[DIM_TYPE_NAME] = nls.getName();
    values[DIM_TYPE_DESCR] = nls.getDescription();
    values[VALID_TO_DTTM] = nls.getToTimestamp();

    // Return the new array of materialized values.
    return values;
  }

  /**
   * Returns the string representation of each column name
   * @return a String[] that has each column name in table order, based on column position.
   */
  public String[] getColumnNames() {
    return COLUMNS;
  }

  /**
   * Returns the JDBC type of each column.
   * @return an int[] that has each column's JDBC types in table order, based on column position.
   */
  public int[] getColumnTypes() {
    return TYPES;
  }

  /**
   * Returns the number of columns that reference the primary key of the associated cache.
   * @return the number of columns that are part of this table's primary key.
   */
  public int getPrimaryKeyColumnCount() {
    return NUM_PRIMARY_KEYS;
  }

  // overridden method
  public int getFromTimestampColumn() {
    return VALID_FROM_DTTM;
  }

  // overridden method
  public int getToTimestampColumn() {
    return VALID_TO_DTTM;
  }

  // overridden method
  protected int getRevisionColumn() {
    return REVISION;
  }

  // overridden method
  protected int[] getSecondaryKeyColumns() {
    // Null means this table has no secondary key columns.
    return null;
  }
}
