package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.DimensionTypeProperty;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

/**
 * Maps DimensionTypeProperty beans to the dimension type property table; the first four columns
 * (PROPERTY_RK, DIM_TYPE_RK, LOCALE_RK, REVISION) form the row key and must stay in that order.
 */
public final class DimensionTypePropertyFactory extends BaseFactory {
  // All of the dimension type property table's columns in the order in which they appear in the table.
  private static final String[] COLUMNS = {
      "PROPERTY_RK",      // INTEGER   not null
      "DIM_TYPE_RK",      // INTEGER   not null
      "LOCALE_RK",        // INTEGER   not null
      "REVISION",         // INTEGER   not null
      "PROPERTY_VALUE",   // VARCHAR 2K -
      "IS_BLANK_ALLOWED", // BOOLEAN   not null, "Y" or "N"
      "VALID_FROM_DTTM",  // TIMESTAMP not null
      "VALID_TO_DTTM"     // TIMESTAMP not null
  };

  // The JDBC type of each column.
  private static final int[] TYPES = {
      Types.INTEGER,
      Types.INTEGER,
      Types.INTEGER,
      Types.INTEGER,
      Types.VARCHAR,
      Types.BOOLEAN,
      Types.TIMESTAMP,
      Types.TIMESTAMP
  };

  /**
   * These indexes must match positions in COLUMNS and TYPES.
   */
  private static final int PROPERTY_RK       = 0;
  private static final int DIM_TYPE_RK       = 1;
  private static final int LOCALE_RK         = 2;
  private static final int REVISION          = 3;
  private static final int PROPERTY_VALUE    = 4;
  private static final int IS_BLANK_ALLOWED  = 5;
  private static final int VALID_FROM_DTTM   = 6;
  private static final int VALID_TO_DTTM     = 7;

  // This is the number of columns that are part of the unique key for one of the dimension type
  // property tables. The unique key for the dimension type property table is determined by
  // concatenating the column data for the first few columns from the statement. For example, for
  // the dimension type property table, the unique key is based on data stored in the first four
  // columns (PROPERTY_RK, DIM_TYPE_RK, LOCALE_RK and REVISION).
  private static final int NUM_PRIMARY_KEYS = 4;

  /**
   * Creates a new factory for the dimension type property table represented by tableName in the
   * specified schema.
   * @param dci the cache to be used to store the beans that the factory loads into memory.
   * @param tableName a String that represents the name of the table for which the factory is
   * created.
   * @param schemaName a String that represents the qualifying schema name, <tableName>.
   */
  public DimensionTypePropertyFactory(DataCacheInterface dci, String tableName, String schemaName) {
    super(dci, tableName, schemaName);
  }

  /**
   * Finds the current version of the property that is defined in the specified locale for the
   * specified dimension type.
   * @param propRecordKey the record key of the property to find.
   * @param dimTypeRecordKey an int that represents the record key for the dimension type.
   * @param localeRecordKey an int that is the record key of the chosen locale.
   * @param dttmFrom a Timestamp that represents the date as of for which to find the dimension
   * type property.
   * @return the DimensionTypeProperty or null if no matching property was found.
   * @throws SQLException if there was an error retrieving the dimension type information.
   */
  public DimensionTypeProperty findCurrentByRecordKey(
    int propRecordKey,
    int dimTypeRecordKey,
    int localeRecordKey,
    Timestamp dttmFrom
  ) throws SQLException {

    // REVISION is left out of the match so that the time filter picks the revision valid at
    // dttmFrom.
    List propertyList = findCurrent(
      new String[] {
        COLUMNS[PROPERTY_RK],
        COLUMNS[DIM_TYPE_RK],
        COLUMNS[LOCALE_RK]
      },
      new Object[]{
        new Integer(propRecordKey),
        new Integer(dimTypeRecordKey),
        new Integer(localeRecordKey)
      },
      dttmFrom
    );

    DimensionTypeProperty property = null;
    // Only the first match is used; with no match the method returns null.
    if (propertyList.size() > 0) {
      property = (DimensionTypeProperty) propertyList.get(0);
    }

    return property;
  }

  // typed overload of the superclass update
  public int update(DimensionTypeProperty bean) throws SQLException {
    // Typed overload that limits callers to DimensionTypeProperty beans before delegating to the
    // generic update.
    return super.update(bean);
  }

  // typed overload of the superclass update
  public int update(DimensionTypeProperty bean, Timestamp tsTo) throws SQLException {
    return super.update(bean, tsTo);
  }

  /**
   * Implementation of loading a bean from a set of values stored as an array of Objects.
   * For each loaded column, the value of the column is added to the bean by using one of the
   * bean's set property methods (ex. setXXX).
   * @param values the Object array to use as the source for the new bean.
   * @returns a new DimensionTypeProperty that was instantiated using the value stored in the
   * database.
   * @see #getColumnNames
   * @see DimensionTypeProperty
   */
  protected Object load(Object[] values) {

    // Create the new Dimension Type Property
    DimensionTypeProperty property = new DimensionTypeProperty(
      getIntValue(values, PROPERTY_RK),
      getIntValue(values, DIM_TYPE_RK),
      getIntValue(values, LOCALE_RK),
      (Timestamp) values[VALID_FROM_DTTM]
    );

    // Set the non-identity column values of the new bean by calling its set methods (ex.,
    // setXXX()) using the value from the columns that are constraints of the desired beans.
    property.setRevision(getIntValue(values, REVISION));
    property.setValue((String) values[PROPERTY_VALUE]);
    // IS_BLANK_ALLOWED holds "Y" or "N" but is typed BOOLEAN, so the conversion is left to
    // getBooleanValue.
    property.setBlankAllowed(getBooleanValue(values, IS_BLANK_ALLOWED));
    property.setToTimestamp((Timestamp) values[VALID_TO_DTTM]);

    // Return the newly-created property.
    return property;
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
   * @see DimensionTypeProperty
   */
  protected Object[] unload(Object bean) {

    // Cast to the type of bean that we know this factory works with.
    DimensionTypeProperty property = (DimensionTypeProperty) bean;

    // Create a new array of objects to hold the values of the object we are parsing so we can
    // insert into the database
    Object[] values = new Object[COLUMNS.length];

    // Retrieve and store the value for the identity of the bean.
    values[PROPERTY_RK] = new Integer(property.getPropertyRecordKey());

    // Retrieve and store the non-identity values of the bean.
    values[DIM_TYPE_RK]      = new Integer(property.getDimensionTypeRecordKey());
    values[LOCALE_RK]        = new Integer(property.getLocaleRecordKey());
    values[REVISION]         = new Integer(property.getRevision());
    values[VALID_FROM_DTTM]  = property.getFromTimestamp();
    values[PROPERTY_VALUE]   = property.getValue();
    // Written as a Boolean to match the BOOLEAN type given for this column in TYPES.
    values[IS_BLANK_ALLOWED] = new Boolean(property.isBlankAllowed());
    values[VALID_TO_DTTM]    = property.getToTimestamp();

    // Return the filled array.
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
