package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.data.beans.DimensionType;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.List;

/**
 * Maps DimensionType beans to the dimension type table; DIM_TYPE_RK and REVISION must stay the
 * first two columns because they form the row key.
 */
public final class DimensionTypeFactory extends BaseFactory {
  // All of the dimension type table's columns in the order in which they appear in the table.
  private static final String[] COLUMNS = {
      "DIM_TYPE_RK",      // INTEGER    not null
      "REVISION",         // INTEGER    not null
      "DIM_TYPE_CD",      // VARCHAR(3) not null
      "DIM_TYPE_ROLE",    // INTEGER    not null
      "DIM_TYPE_INT_RK",  // INTEGER    not null
      "VALID_FROM_DTTM",  // TIMESTAMP  not null
      "VALID_TO_DTTM"     // TIMESTAMP  not null
  };


  // The JDBC type of each column.
  private static final int[] TYPES = {
      Types.INTEGER,
      Types.INTEGER,
      Types.VARCHAR,
      Types.INTEGER,
      Types.INTEGER,
      Types.TIMESTAMP,
      Types.TIMESTAMP,
  };


  /**
   * These indexes must match positions in COLUMNS and TYPES.
   */
  public static final int DIM_TYPE_RK       = 0;
  private static final int REVISION         = 1;
  public static final int DIM_TYPE_CD       = 2;
  private static final int DIM_TYPE_ROLE    = 3;
  private static final int DIM_TYPE_INT_RK  = 4;
  private static final int VALID_FROM_DTTM  = 5;
  private static final int VALID_TO_DTTM    = 6;

  // This is the number of columns that are part of the unique key for one of the dimension
  // type tables. The unique key for the dimension type table is determined by
  // concatenating the column data for the first few columns from the statement. For example, for
  // the dimension type table, the unique key is based on data stored in the first two
  // columns (DIM_TYPE_RK, and REVISION)
  private static final int NUM_PRIMARY_KEYS = 2;

  /**
   * Creates a new factory for the dimension type table represented by tableName in the
   * specified schema.
   * @param dci the cache to be used to store the beans that the factory loads into memory.
   * @param tableName a String that represents the name of the table for which the factory is
   * created.
   * @param schemaName a String that represents the qualifying schema name, <tableName>.
   */
  public DimensionTypeFactory(DataCacheInterface dci, String tableName, String schemaName) {
    super(dci, tableName, schemaName);
  }

  // overridden method
  protected String getKeyIdColumnName() {
    return COLUMNS[DIM_TYPE_RK];
  }

  // overridden method
  protected int getKeyIdColumnIndex() {
    return DIM_TYPE_RK;
  }

  // overridden method
  protected void setKeyId(Object o, Integer id) {

    DimensionType dimtype = (DimensionType) o;

    // A record key that is the negative of the internal key marks a temporary internal key, which
    // is replaced along with the record key.
    if (dimtype.getRecordKey() == -dimtype.getInternalRecordKey()) {
      // Replaces the temporary internal key with the new id, the same as the record key:
      // record key -3 with internal key 3 and new id 15 gives internal key 15.
      dimtype.setInternalRecordKey(id.intValue());
    }

    // Set the key
    dimtype.setRecordKey(id);
  }

  /**
   * Finds, across all time, the dimension types that have the specified internal id.
   * @param dimTypeIntRk an Integer that is the internal id for which to find the dimension type.
   * @return a List of the DimensionType beans that have the specified internal id.
   * @throws SQLException if the search could not be completed.
   */
  public List findIdsAcrossAllTime(Integer dimTypeIntRk) throws SQLException {
    // Build the select ourselves to restrict the search to the internal id column, without the
    // time restriction of findCurrent.

    StringBuffer sqlTextBuf = new StringBuffer("SELECT DISTINCT ");
    // Every column is selected, so findImpl gets rows in COLUMNS order, which is what load
    // expects.
    Utils.toString(sqlTextBuf, COLUMNS, ",");
    sqlTextBuf.append(" FROM ");
    sqlTextBuf.append(getTableName());
    sqlTextBuf.append(" WHERE ");
    sqlTextBuf.append(COLUMNS[DIM_TYPE_INT_RK]);
    // The internal key is bound as a parameter instead of being concatenated into the SQL text.
    sqlTextBuf.append("=?");
    sqlTextBuf.append(" GROUP BY ");
    Utils.toString(sqlTextBuf, COLUMNS, ",");

    // No validity-date filter is applied, so all revisions that match the internal key are
    // returned.
    return findImpl(sqlTextBuf.toString(), new Object[] { dimTypeIntRk });
  }

  /**
   * Finds the current dimension types with the given role.
   * @param role the role to match.
   * @param toTime the timestamp to limit the search to.
   * @return a Collection of DimensionType that have the given role.
   * @throws SQLException if the search failed.
   */
  public Collection findCurrentByRole(int role, Timestamp toTime) throws SQLException {
    // Returns only types valid at toTime; an empty collection when no type has the role.
    return findCurrent(
      new String[] {
        COLUMNS[DIM_TYPE_ROLE],
      },
      new Object[]{
        new Integer(role),
      },
      toTime
    );
  }

  /**
   * Creates a new DimensionType bean from the specified database query results. The column order
   * of the query results must match this object's COLUMNS array.
   * @param colVals an array of the column values returned by the table query.
   * @return a new DimensionType bean.
   * @see #COLUMNS
   */
  protected Object load(Object[] colVals) {

    // Create the new bean.
    DimensionType dimType = new DimensionType(
      getIntValue(colVals, DIM_TYPE_RK),
      (Timestamp) colVals[VALID_FROM_DTTM]
    );

    // Set the non-identity column values of the new bean by calling its set methods (ex.,
    // setXXX()) using the value from the columns that are constraints of the desired beans.
    dimType.setRevision(getIntValue(colVals, REVISION));
    // The internal key is read through getIntValue, which differs from the dimension factory,
    // where the internal key is cast directly.
    dimType.setInternalRecordKey(getIntValue(colVals, DIM_TYPE_INT_RK));
    dimType.setCode((String) colVals[DIM_TYPE_CD]);
    dimType.setToTimestamp((Timestamp) colVals[VALID_TO_DTTM]);
    dimType.setRole(getIntValue(colVals, DIM_TYPE_ROLE));

    // Return the newly-created bean
    return dimType;
  }

  /**
   * Retrieves the field values of the specified bean and return them in an array Object array.
   * @param bean the bean whose values are to be copied into the Object array.
   * @return an Object[] that contains the values of the bean, one per column.
   * @see DimensionType
   */
  protected Object[] unload(Object bean) {

    // Cast the generic Object to a specific bean type instance so we can access its fields.
    DimensionType type = (DimensionType) bean;

    // Retrieve and set the value of each column.
    Object[] values = new Object[COLUMNS.length];
    values[DIM_TYPE_RK]         = new Integer(type.getRecordKey());
    values[DIM_TYPE_INT_RK]     = new Integer(type.getInternalRecordKey());
    values[REVISION]            = new Integer(type.getRevision());
    values[VALID_FROM_DTTM]     = type.getFromTimestamp();
    values[DIM_TYPE_CD]         = type.getCode();
    values[VALID_TO_DTTM]       = type.getToTimestamp();
    // The array is filled by index, so the order of assignments does not have to follow COLUMNS.
    values[DIM_TYPE_ROLE]    = new Integer(type.getRole());

    // Return the array of values.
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
