package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateType;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * Provides methods to return <code>ExchangeRateType</code> objects from the
 * database.
 * <p>
 * This factory defines the following constants to allow callers
 * to arrange the order of the input arguments (which are consistent with
 * the return value of <code>getColumnNames</code>):
 * <p><ul>
 *   <li>static final int EXCHNG_RATE_TYPE_RK
 *   <li>static final int REVISION
 *   <li>static final int EXCHNG_RATE_TYPE_CD
 *   <li>static final int VALID_FROM_DTTM
 *   <li>static final int VALID_TO_DTTM
 *   <li>static final int MULTI_DIMENSIONAL
 * </ul><p>
 */
public final class ExchangeRateTypeFactory extends BaseFactory 
  {
  /**
   * Index constants must track this order. The valid-from and valid-to columns are reported to the
   * base class as timestamp roles.
   */
  private static final String[] COLUMNS =
    {
    "EXCHNG_RATE_TYPE_RK",
    "REVISION",
    "EXCHNG_RATE_TYPE_CD",
    "VALID_FROM_DTTM",
    "VALID_TO_DTTM",
    "MULTI_DIMENSIONAL"
    };

  private static final int[] TYPES =
    {
    Types.INTEGER,
    Types.INTEGER,
    Types.VARCHAR,
    Types.TIMESTAMP,
    Types.TIMESTAMP,
    Types.BOOLEAN
    };

  public static final int EXCHNG_RATE_TYPE_RK = 0;
  private static final int REVISION = 1;
  public static final int EXCHNG_RATE_TYPE_CD = 2;
  private static final int VALID_FROM_DTTM = 3;
  private static final int VALID_TO_DTTM = 4;
  private static final int MULTI_DIMENSIONAL = 5;
  /**
   * The key is EXCHNG_RATE_TYPE_RK plus REVISION. The validity timestamps are not part of it.
   */
  private static final int NUM_PRIMARY_KEYS = 2;

//------------------------------------------------------------------------------
/**
 * Constructs a <code>ExchangeRateTypeFactory</code> object.
 * <p>
 * @param db the database to query
 * @param xrtTable the main table in the database
 * @param schema any type of schema prefix
 */
public ExchangeRateTypeFactory (DataCacheInterface db, String xrtTable,
  String schema)
  {
  super (db, xrtTable, schema);
  }

//------------------------------------------------------------------------------
protected String getKeyIdColumnName()
  {
  return COLUMNS[0];
  }

//------------------------------------------------------------------------------
protected int getKeyIdColumnIndex()
	{
	return 0;  // EXCHNG_RATE_TYPE_RK comes first!
	}

//------------------------------------------------------------------------------
protected void setKeyId (Object xr, Integer id)
  {
  ((ExchangeRateType) xr).setRecordKey (id);
  }

//------------------------------------------------------------------------------
/**
 * Returns the <code>ExchangeRateType</code> objects corresponding to the
 * result-set values.
 * <p>
 * @param current the current values
 * @return <code>ExchangeRateType</code> object
 */
protected Object load (Object[] current)
  {
  // The from timestamp goes to the constructor; the to timestamp is set separately, and both may
  // be null if the columns are null.
  ExchangeRateType xrt = new ExchangeRateType (getIntValue (current, EXCHNG_RATE_TYPE_RK),
    (Timestamp)current[VALID_FROM_DTTM]);
  xrt.setRevision (getIntValue (current, REVISION));
  xrt.setCode ((String)current[EXCHNG_RATE_TYPE_CD]);
  xrt.setToTimestamp ((Timestamp)current[VALID_TO_DTTM]);
  // Read through getBooleanValue to match Types.BOOLEAN in TYPES.
  xrt.setMultiDimensional (getBooleanValue (current, MULTI_DIMENSIONAL));
  return xrt;
  }

//------------------------------------------------------------------------------
/**
 * Returns the values of the <code>ExchangeRateType</code> object specified
 * by the argument appropriately arranged for sql operations.
 * <p>
 * @param object the <code>ExchangeRateType</code> object containing the values
 * @return object[] values
 */
protected Object[] unload (Object object)
  {
  ExchangeRateType xrb = (ExchangeRateType) object;
  Object[] params = new Object [COLUMNS.length];
  params[EXCHNG_RATE_TYPE_RK] = new Integer (xrb.getRecordKey());
  params[REVISION] = new Integer (xrb.getRevision());
  // Assignments are by index constant, so writing them out of column order is harmless.
  params[VALID_FROM_DTTM] = xrb.getFromTimestamp();
  params[EXCHNG_RATE_TYPE_CD] = xrb.getCode();
  params[VALID_TO_DTTM] = xrb.getToTimestamp();
  params[MULTI_DIMENSIONAL] = new Boolean (xrb.isMultiDimensional());
  return params;
  }

/**
 * Returns the list of column names for factory operations.
 * <p>
 * @return String[] column-names
 */
public String[] getColumnNames()
  {
  return COLUMNS;
  }

/**
 * Returns the list of column SQL types
 * <p>
 * @return int[]
 */
public int[] getColumnTypes()
  {
  return TYPES;
  }

/**
 * Returns the number of primary key columns
 * <p>
 * @return int
 */
public int getPrimaryKeyColumnCount()
  {
  return NUM_PRIMARY_KEYS;
  }

/**
 * Returns the column number corresponding to the FROM TIMESTAMP role
 * <p>
 * @return int
 */
public int getFromTimestampColumn()
  {
  // Index 3, so the base class treats VALID_FROM_DTTM as the start of validity.
  return VALID_FROM_DTTM;
  }

/**
 * Returns the column number corresponding to the TO TIMESTAMP role
 * <p>
 * @return int
 */
public int getToTimestampColumn()
  {
  // Index 4, the end of validity.
  return VALID_TO_DTTM;
  }

/**
 * getRevisionColumn
 *
 * @return int
 */
protected int getRevisionColumn()
	{
	return REVISION;
	}

/**
 * getSecondaryKeyColumns
 *
 * @return int[]
 */
protected int[] getSecondaryKeyColumns()
	{
	return null;
	}
  }
