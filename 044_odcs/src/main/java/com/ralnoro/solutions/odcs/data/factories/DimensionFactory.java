package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.Dimension;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Maps Dimension beans to the dimension table; the first NUM_PRIMARY_KEYS columns of COLUMNS form
 * the row key, so DIMENSION_RK and REVISION must stay first.
 */
public final class DimensionFactory extends BaseFactory {
  // All of the dimension table's columns in the order in which they appear in the table.
  private static final String[] COLUMNS = {
      "DIMENSION_RK",       // INTEGER     not null
      "REVISION",           // INTEGER     not null
      "DIM_TYPE_RK",        // INTEGER     not null
      "DIM_INTERNAL_RK",    // INTEGER     not null
      "DIMENSION_CD",       // VARCHAR(#)  not null
      "DEFLT_HIERARCHY_RK", // INTEGER     -
      "IS_HIDDEN",          // CHAR(1)     not null "Y" or "N"
      "VALID_FROM_DTTM",    // TIMESTAMP   not null
      "VALID_TO_DTTM"       // TIMESTAMP   not null
  };


  // The JDBC type of each column.
  private static final int[] TYPES = {
      Types.INTEGER,
      Types.INTEGER,
      Types.INTEGER,
      Types.INTEGER,
      Types.VARCHAR,
      Types.INTEGER,
      Types.BOOLEAN,
      Types.TIMESTAMP,
      Types.TIMESTAMP
  };


  /**
   * Column indexes below are positions in COLUMNS and TYPES; reordering either array without
   * renumbering these breaks load, unload and every lookup by index.
   */
  public static final int DIMENSION_RK         = 0;
  private static final int REVISION            = 1;
  private static final int DIM_TYPE_RK         = 2;
  public static final int DIM_INTERNAL_RK      = 3;
  /**
   * The column index for the business code for the dimension.
   */
  public static final int DIMENSION_CD         = 4;
  private static final int DEFLT_HIERARCHY_RK  = 5;
  private static final int IS_HIDDEN           = 6;
  private static final int VALID_FROM_DTTM     = 7;
  private static final int VALID_TO_DTTM       = 8;

  // This is the number of columns that are part of the unique key for one of the dimension
  // tables. The unique key for the dimension table is determined by concatenating the column data
  // for the first few columns from the statement. For example, for the dimension table, the unique
  // key is based on data stored in the first two columns (DIMENSION_RK and REVISION).
  private static final int NUM_PRIMARY_KEYS = 2;

  /**
   * Creates a new factory for the dimension table represented by tableName in the specified schema.
   * @param dci the cache to be used to store the beans that the factory loads into memory.
   * @param tableName a String that represents the name of the table for which the factory is
   * created.
   * @param schemaName a String that represents the qualifying schema name, <tableName>.
   */
  public DimensionFactory(DataCacheInterface dci, String tableName, String schemaName) {
    super(dci, tableName, schemaName);
  }

  // overridden method
  protected String getKeyIdColumnName() {
    return COLUMNS[DIMENSION_RK];
  }

  // overridden method
  protected int getKeyIdColumnIndex() {
    return DIMENSION_RK;
  }

  // overridden method
  protected void setKeyId(Object o, Integer id) {

    // The base factory hands an untyped object; anything other than a Dimension fails here with
    // ClassCastException.
    Dimension dim = (Dimension) o;

    // A record key that is the negative of the internal key marks a temporary internal key, which
    // is replaced along with the record key.
    if (dim.getRecordKey() == -dim.getInternalRecordKey()) {
      // Replaces the temporary internal key: if the record key was -7 with internal key 7 and the
      // assigned id is 42, the internal key becomes 42, matching the new record key.
      dim.setInternalRecordKey(id.intValue());
    }

    // Set the key
    dim.setRecordKey(id);
  }

  /**
   * Finds the current version of every dimension that has the specified internal record key.
   * @param internalRecordKey an Integer that is the internal record key of the resulting
   * dimensions.
   * @param fromToDate a Timestamp that represents the date as of for which to find the dimensions.
   * @return a Collection of current dimensions (objects of type Dimension) that have the specified
   * internal record key.
   * @see Dimension
   * @throws SQLException if the search could not be completed.
   */
  public Collection findByInternalRecordKey(Integer internalRecordKey, Timestamp fromToDate)
      throws SQLException {

    // The lookup is limited to rows valid at fromToDate, so older revisions of the same internal
    // key are not returned.
    Collection dimensions = findCurrent(
      new String[] {
        COLUMNS[DIM_INTERNAL_RK]
      },
      new Object[] {
        internalRecordKey
      },
      fromToDate
    );

    return dimensions;
  }

  /**
   * Finds the current version of every dimension that has the specified internal record key and
   * returns them in a new list.
   * @param internalRecordKey an int that is the internal record key of the resulting dimensions.
   * @param fromToDate a Timestamp that represents the date as of for which to find the dimensions.
   * @return a Collection of dimensions (objects of type Dimension) that have the specified
   * internal record key.
   * @see Dimension
   * @throws SQLException if the search could not be completed.
   */
  public Collection findAllByInternalRecordKey(int internalRecordKey, Timestamp fromToDate)
      throws SQLException {

    // A separate ArrayList is filled so callers get their own list rather than the collection
    // returned by findCurrent.
    List dimensionList = new ArrayList();
    Collection dimensions = findCurrent(
      new String[] {
        COLUMNS[DIM_INTERNAL_RK]
      },
      new Object[] {
        new Integer(internalRecordKey)
      },
      fromToDate
    );

    // When nothing matches, the loop does not run and an empty list is returned, never null.
    for (Iterator i = dimensions.iterator(); i.hasNext();) {
      dimensionList.add(i.next());
    }

    return dimensionList;
  }

  /**
   * Implementation of loading a bean from a set of values stored as an array of Objects.
   * For each loaded column, the value of the column is added to the bean by using one of the
   * bean's set property methods (ex. setXXX).
   * @param values the Object array to use as the source for the new bean.
   * @returns a new Dimension that was instantiated using the value stored in the database.
   * @see #getColumnNames
   * @see Dimension
   */
  protected Object load(Object[] values) {

    // The constructor takes the identity fields; REVISION is set afterwards, so a bean can exist
    // before its revision is known.
    Dimension dim = new Dimension(
      getIntValue(values, DIMENSION_RK),
      getIntValue(values, DIM_TYPE_RK),
      (Timestamp) values[VALID_FROM_DTTM]
    );

    // Set the non-identity column values of the new bean by calling its set methods (ex.,
    // setXXX()) using the value from the columns that are constraints of the desired beans.
    dim.setRevision(getIntValue(values, REVISION));
    dim.setCode((String) values[DIMENSION_CD]);
    // Cast directly instead of through getIntValue because DEFLT_HIERARCHY_RK may be null and has
    // to stay null on the bean.
    dim.setDefaultHierarchyRecordKey((Integer) values[DEFLT_HIERARCHY_RK]);
    // IS_HIDDEN holds "Y" or "N" in the table but is typed BOOLEAN in TYPES, so the conversion is
    // left to getBooleanValue.
    dim.setHidden(getBooleanValue(values, IS_HIDDEN));
    dim.setInternalRecordKey((Integer) values[DIM_INTERNAL_RK]);
    dim.setToTimestamp((Timestamp) values[VALID_TO_DTTM]);

    // Return the new bean.
    return dim;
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
   * @see Dimension
   */
  protected Object[] unload(Object bean) {
    // Cast to the type of bean that we know this factory works with.
    Dimension dim = (Dimension) bean;

    // Create a new array of objects to hold the values of the object we are parsing so we can
    // insert into the database
    Object[] values = new Object[COLUMNS.length];

    // Retrieve and store the value for the identity of the bean.
    values[DIMENSION_RK] = new Integer(dim.getRecordKey());

    // Retrieve and store the non-identity values of the bean.
    values[REVISION] = new Integer(dim.getRevision());
    // Unlike load, the internal key is boxed from an int here, so it is never null on write.
    values[DIM_INTERNAL_RK] = new Integer(dim.getInternalRecordKey());
    values[DIM_TYPE_RK] = new Integer(dim.getDimensionTypeRecordKey());
    values[DIMENSION_CD] = dim.getCode();
    // Stored as an Integer object, so a null default hierarchy is written back as SQL null.
    values[DEFLT_HIERARCHY_RK] = dim.getDefaultHierarchyRecordKey();
    values[IS_HIDDEN] = new Boolean(dim.isHidden());
    values[VALID_FROM_DTTM] = dim.getFromTimestamp();
    values[VALID_TO_DTTM] = dim.getToTimestamp();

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
