package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.data.beans.DimensionNLS;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

/**
 * Maps DimensionNLS beans to the dimension NLS table; DIMENSION_RK, LOCALE_RK and REVISION must
 * stay the first three columns because they form the row key.
 */
public final class DimensionNLSFactory extends NLSFactory {
  // All of the dimension nls table's columns in the order in which they appear in the table.
  private static final String[] COLUMNS = {
      "DIMENSION_RK", // INTEGER     not null
      "LOCALE_RK",    // INTEGER     not null
      "REVISION",     // INTEGER     not null
      "DIMENSION_NAME",    // VARCHAR(#)  not null
      "DIMENSION_DESCR",   // VARCHAR(#)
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
  private static final int DIMENSION_RK    = 0;
  private static final int LOCALE_RK       = 1;
  private static final int REVISION        = 2;
  private static final int DIMENSION_NAME  = 3;
  private static final int DIMENSION_DESCR = 4;
  private static final int VALID_FROM_DTTM = 5;
  private static final int VALID_TO_DTTM   = 6;

  // This is the number of columns that are part of the unique key for one of the dimension nls
  // table. The unique key for the dimension nls table is determined by concatenating the column
  // data for the first few columns from the statement. For example, for the NLS dimension table,
  // the unique key is based on data stored in the first three columns (DIMENSION_RK, LOCALE_RK
  // and REVISION).
  private static final int NUM_PRIMARY_KEYS = 3;

  /**
   * Creates a new factory for the dimension NLS table represented by tableName in the specified
   * schema.
   * @param dci the cache to be used to store the beans that the factory loads into memory.
   * @param tableName a String that represents the name of the table for which the factory is
   * created.
   * @param schemaName a String that represents the qualifying schema name, <tableName>.
   */
  public DimensionNLSFactory(DataCacheInterface dci, String tableName, String schemaName) {
    super(dci, tableName, schemaName);
  }

  /**
   * Finds the current version of the dimension nls for the specified dimension in the specified
   * locale.
   * @param dimId the dimension ID for which to find the dimension nls.
   * @param localeId the locale id for which to find the dimension nls,
   * @param fromToDate a Timestamp that represents the date as of for which to find the dimension
   * nls.
   * @return the DimensionNLS for the dimension in the locale specified. If there is no NLS
   * variant in the specified locale, returns null.
   * @throws SQLException if there was an error retrieving the dimension NLS information.
   */
  public DimensionNLS find(DimensionID dimId, LocaleID localeId, Timestamp fromToDate)
      throws SQLException {

    // Both the dimension and the locale are matched, and only rows current at fromToDate are
    // returned.
    List nlsList = findCurrent(
      new String[] {
        COLUMNS[DIMENSION_RK],
        COLUMNS[LOCALE_RK],
      },
      new Object[] {
        dimId.toInteger(),
        localeId.toInteger(),
      },
      fromToDate
    );

    DimensionNLS nls = null;
    // Only the first match is used; with no match the method returns null instead of throwing.
    if (nlsList.size() > 0) {
      nls = (DimensionNLS) nlsList.get(0);
    }

    return nls;
  }

  /**
   * Finds the current version of all the dimension nlses for all dimensions in the specified
   * locale.
   * @param localeId the locale id for which to find the dimension nls,
   * @param fromToDate a Timestamp that represents the date as of for which to find the dimension
   * nls.
   * @return a List of all DimensionNLS for all dimensions in the locale specified.
   * @throws SQLException if there was an error retrieving the dimension NLS information.
   */
  public List find(LocaleID localeId, Timestamp fromToDate) throws SQLException {

    // Returns every dimension's text in the locale, which is an empty list when the locale has
    // none.
    List nlsList = findCurrent(
      new String[] {
        COLUMNS[LOCALE_RK],
      },
      new Object[] {
        localeId.toInteger(),
      },
      fromToDate
    );

    return nlsList;
  }

  /**
   * Deletes all DimensionNLS for the specified Dimension.
   * @param dimId the id for which to delete the dimension NLSes.
   * @param opts DeleteOptions for the resource (if any)
   * @return the number of rows deleted
   * @throws SQLException if there was an error deleting the dimension NLS information.
   */
  public int delete(DimensionID dimId, DeleteOptions opts) throws SQLException {

    // Removes every locale and revision of this dimension's text, because only DIMENSION_RK is
    // matched.
    return bulkDelete(
      new String[] {
        COLUMNS[DIMENSION_RK],
      },
      new Object[] {
        dimId.toInteger(),
      },
      null, // no secondary search columns
      opts
    );
  }

  /**
   * Copies the dimension NLS records of the source dimension to the target dimension.
   * @param srcDimRk the key of the source dimension.
   * @param tgtDimRk the key of the target dimension.
   * @param toDate the timestamp used for the copy.
   * @throws SQLException if there was an error creating or updating the Dimension NLS information.
   */
  public void copyByDimension(int srcDimRk, int tgtDimRk, Timestamp toDate) throws SQLException {

    // Copy/update records.
    copyRecords(DIMENSION_RK, new Integer(srcDimRk), new Integer(tgtDimRk), toDate);
  }

  /**
   * Implementation of loading a bean from a set of values stored as an array of Objects.
   * For each loaded column, the value of the column is added to the bean by using one of the
   * bean's set property methods (ex. setXXX).
   * @param values the Object array to use as the source for the new bean.
   * @returns a new DimensionNLS that was instantiated using the value stored in the database.
   * @see #getColumnNames
   * @see DimensionNLS
   */
  protected Object load(Object[] values) {

    // Create the new Dimension NLS
    DimensionNLS nls = new DimensionNLS(
      getIntValue(values, DIMENSION_RK),
      getIntValue(values, LOCALE_RK),
      (Timestamp) values[VALID_FROM_DTTM]
    );

    // Set the non-identity column values of the new bean by calling its set methods (ex.,
    // setXXX()) using the value from the columns that are constraints of the desired beans.
    nls.setRevision(getIntValue(values, REVISION));
    // Name and description are cast without conversion, so a null description column stays null on
    // the bean.
    nls.setName((String) values[DIMENSION_NAME]);
    nls.setDescription((String) values[DIMENSION_DESCR]);
    nls.setToTimestamp((Timestamp) values[VALID_TO_DTTM]);

    // Return the newly-created NLS.
    return nls;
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
   * @see DimensionNLS
   */
  protected Object[] unload(Object bean) {

    // Cast to the type of bean that we know this factory works with.
    DimensionNLS nls = (DimensionNLS) bean;

    // Create a new array of objects to hold the values of the object we are parsing so we can
    // insert into the database
    Object[] values = new Object[COLUMNS.length];

    // Retrieve and store the values of the bean in the array (including the id).
    values[DIMENSION_RK] = new Integer(nls.getDimensionRecordKey());
    // The array is filled by index, so the order of assignments here does not matter.
    values[LOCALE_RK] = new Integer(nls.getLocaleRecordKey());
    values[REVISION] = new Integer(nls.getRevision());
    values[VALID_FROM_DTTM] = nls.getFromTimestamp();
    values[DIMENSION_NAME] = nls.getName();
    values[DIMENSION_DESCR] = nls.getDescription();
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
