package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateSetNLS;

import java.sql.Types;

/**
 * Provides methods to return <code>ExchangeRateSetNLS</code> objects from the
 * database.
 * <p>
 * <ul>
 *   <li>static final int EXCHNG_RATE_SET_RK
 *   <li>static final int LOCALE_RK
 *   <li>static final int REVISION
 *   <li>static final int EXCHNG_RATE_SET_NAME
 *   <li>static final int EXCHNG_RATE_SET_DESCR
 * </ul><p>
 */
public final class ExchangeRateSetNLSFactory extends NLSFactory 
  {
  /**
   * The NLS key is the set key, the locale and the revision, which are the first three columns.
   */
  private static final String[] COLUMNS =
    {
    "EXCHNG_RATE_SET_RK",
    "LOCALE_RK",
    "REVISION",
    "EXCHNG_RATE_SET_NM",
    "EXCHNG_RATE_SET_DESC"
    };

  private static final int[] TYPES =
    {
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER,
    Types.VARCHAR,
    Types.VARCHAR
    };

  /**
   * These index constants are private, unlike in the non-NLS factories, so callers cannot address
   * columns by name.
   */
  private static final int EXCHNG_RATE_SET_RK = 0;
  private static final int LOCALE_RK = 1;
  private static final int REVISION = 2;
  private static final int EXCHNG_RATE_SET_NAME = 3;
  private static final int EXCHNG_RATE_SET_DESCR = 4;
  /**
   * Counts EXCHNG_RATE_SET_RK, LOCALE_RK and REVISION; this relies on those three columns staying
   * first.
   */
  private static final int NUM_PRIMARY_KEYS = 3;

//------------------------------------------------------------------------------
/**
 * Constructs a <code>ExchangeRateSetNLSFactory</code> object.
 * <p>
 * @param db the database to query
 * @param tableName the main table in the database
 * @param schemaPrefix any type of schema prefix
 */
public ExchangeRateSetNLSFactory (DataCacheInterface db, String tableName,
  String schemaPrefix)
  {
  super (db, tableName, schemaPrefix);
  }

//------------------------------------------------------------------------------
/**
 * Returns the <code>ExchangeRateSetNLS</code> corresponding to the result-set
 * values.
 * <p>
 * @param current the current values
 * @return <code>ExchangeRateSetNLS</code> object
 */
protected Object load (Object[] current)
  {
  // The row has no validity timestamps, so the object spans PAST to FUTURE.
  ExchangeRateSetNLS xrsn = new ExchangeRateSetNLS (getIntValue (current,
    EXCHNG_RATE_SET_RK), getIntValue (current, LOCALE_RK), PAST);
  xrsn.setRevision (getIntValue (current, REVISION));
  xrsn.setName ((String)current[EXCHNG_RATE_SET_NAME]);
  xrsn.setDescription ((String)current[EXCHNG_RATE_SET_DESCR]);
  xrsn.setToTimestamp (FUTURE);
  return xrsn;
  }

//------------------------------------------------------------------------------
/**
 * Returns the values of the object specified by the argument appropriately
 * arranged for sql operations.
 * <p>
 * @param object the <code>ExchangeRateSetNLS</code> object containing the values
 * @return object[] values
 */
protected Object[] unload (Object object)
  {
  ExchangeRateSetNLS xrn = (ExchangeRateSetNLS) object;
  Object[] params = new Object [COLUMNS.length];
  // The getters used here differ from the constructor argument names; unload must write the same
  // set key and locale that load reads.
  params[EXCHNG_RATE_SET_RK] = new Integer (xrn.getExchangeRateSetRecordKey());
  params[LOCALE_RK] = new Integer (xrn.getLocaleRecordKey());
  params[REVISION] = new Integer (xrn.getRevision());
  params[EXCHNG_RATE_SET_NAME] = xrn.getName();
  params[EXCHNG_RATE_SET_DESCR] = xrn.getDescription();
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
  return -1;
  }

/**
 * Returns the column number corresponding to the TO TIMESTAMP role
 * <p>
 * @return int
 */
public int getToTimestampColumn()
  {
  return -1;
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
