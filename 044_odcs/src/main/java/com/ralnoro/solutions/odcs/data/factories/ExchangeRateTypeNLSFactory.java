package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateTypeNLS;

import java.sql.Timestamp;
import java.sql.Types;

/**
 * Provides methods to return <code>ExchangeRateTypeNLS</code> objects from the
 * database.
 * <p>
 * <ul>
 *   <li>static final int EXCHNG_RATE_TYPE_RK
 *   <li>static final int LOCALE_RK
 *   <li>static final int REVISION
 *   <li>static final int EXCHNG_RATE_TYPE_NAME
 *   <li>static final int EXCHNG_RATE_TYPE_DESCR
 *   <li>static final int VALID_FROM_DTTM
 *   <li>static final int VALID_TO_DTTM
 * </ul><p>
 */
public final class ExchangeRateTypeNLSFactory extends NLSFactory 
  {
  /**
   * Timestamps come last here, at indexes 5 and 6, unlike in ExchangeRateTypeFactory.
   */
  private static final String[] COLUMNS =
    {
    "EXCHNG_RATE_TYPE_RK",
    "LOCALE_RK",
    "REVISION",
    "EXCHNG_RATE_TYPE_NM",
    "EXCHNG_RATE_TYPE_DESC",
    "VALID_FROM_DTTM",
    "VALID_TO_DTTM"
    };

  private static final int[] TYPES =
    {
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER,
    Types.VARCHAR,
    Types.VARCHAR,
    Types.TIMESTAMP,
    Types.TIMESTAMP
    };

  private static final int EXCHNG_RATE_TYPE_RK = 0;
  private static final int LOCALE_RK = 1;
  private static final int REVISION = 2;
  private static final int EXCHNG_RATE_TYPE_NAME = 3;
  private static final int EXCHNG_RATE_TYPE_DESCR = 4;
  private static final int VALID_FROM_DTTM = 5;
  private static final int VALID_TO_DTTM = 6;
  /**
   * The key is EXCHNG_RATE_TYPE_RK, LOCALE_RK and REVISION.
   */
  private static final int NUM_PRIMARY_KEYS = 3;

//------------------------------------------------------------------------------
/**
 * Constructs a <code>ExchangeRateTypeNLSFactory</code> object.
 * <p>
 * @param db the database to query
 * @param tableName the main table in the database
 * @param schemaPrefix any type of schema prefix
 */
public ExchangeRateTypeNLSFactory (DataCacheInterface db, String tableName,
  String schemaPrefix)
  {
  super (db, tableName, schemaPrefix);
  }

//------------------------------------------------------------------------------
/**
 * Returns the <code>ExchangeRateTypeNLS</code> corresponding to the result-set
 * values.
 * <p>
 * @param current the current values
 * @return <code>ExchangeRateTypeNLS</code> object
 */
protected Object load (Object[] current)
  {
  // The validity start comes from the row rather than PAST, because this table carries its own
  // timestamps.
  ExchangeRateTypeNLS xrtn = new ExchangeRateTypeNLS (getIntValue (current,
    EXCHNG_RATE_TYPE_RK), getIntValue (current, LOCALE_RK),
    (Timestamp)current[VALID_FROM_DTTM]);
  xrtn.setRevision (getIntValue (current, REVISION));
  xrtn.setName ((String)current[EXCHNG_RATE_TYPE_NAME]);
  xrtn.setDescription ((String)current[EXCHNG_RATE_TYPE_DESCR]);
  xrtn.setToTimestamp ((Timestamp)current[VALID_TO_DTTM]);
  return xrtn;
  }

//------------------------------------------------------------------------------
/**
 * Returns the values of the object specified by the argument appropriately
 * arranged for sql operations.
 * <p>
 * @param object the <code>ExchangeRateTypeNLS</code> object containing the values
 * @return object[] values
 */
protected Object[] unload (Object object)
  {
  ExchangeRateTypeNLS xrn = (ExchangeRateTypeNLS) object;
  Object[] params = new Object [COLUMNS.length];
  params[EXCHNG_RATE_TYPE_RK] = new Integer (xrn.getExchangeRateTypeRecordKey());
  params[LOCALE_RK] = new Integer (xrn.getLocaleRecordKey());
  params[REVISION] = new Integer (xrn.getRevision());
  params[VALID_FROM_DTTM] = xrn.getFromTimestamp();
  params[EXCHNG_RATE_TYPE_NAME] = xrn.getName();
  params[EXCHNG_RATE_TYPE_DESCR] = xrn.getDescription();
  params[VALID_TO_DTTM] = xrn.getToTimestamp();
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
  // Index 5 marks the validity start for the base class.
  return VALID_FROM_DTTM;
  }

/**
 * Returns the column number corresponding to the TO TIMESTAMP role
 * <p>
 * @return int
 */
public int getToTimestampColumn()
  {
  // Index 6 marks the validity end.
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
