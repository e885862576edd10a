package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRateSet;

import java.sql.Types;

/**
 * Provides methods to return <code>ExchangeRateSet</code> objects from the
 * database.
 * <p>
 * This factory defines the following constants to allow callers
 * to arrange the order of the input arguments (which are consistent with
 * the return value of <code>getColumnNames</code>):
 * <p><ul>
 *   <li>static final int EXCHNG_RATE_SET_RK
 *   <li>static final int EXCHNG_RATE_SET_CD
 * </ul><p>
 */
public final class ExchangeRateSetFactory extends BaseFactory 
  {
  /**
   * REVISION sits between the key and the code, so the index constants below are not in the order
   * the class comment lists.
   */
  private static final String[] COLUMNS =
    {
    "EXCHNG_RATE_SET_RK",
    "REVISION",
    "EXCHNG_RATE_SET_CD"
    };

  private static final int[] TYPES =
    {
    Types.INTEGER,
    Types.INTEGER,
    Types.VARCHAR
    };

  public static final int EXCHNG_RATE_SET_RK = 0;
  private static final int REVISION = 1;
  public static final int EXCHNG_RATE_SET_CD = 2;
  /**
   * The key is the record key together with REVISION, at indexes 0 and 1.
   */
  private static final int NUM_PRIMARY_KEYS = 2;

//------------------------------------------------------------------------------
/**
 * Constructs a <code>ExchangeRateSetFactory</code> object.
 * <p>
 * @param db the database to query
 * @param table the main table in the database
 * @param schemaPrefix any type of schema prefix
 */
public ExchangeRateSetFactory (DataCacheInterface db, String table,
  String schemaPrefix)
  {
  super (db, table, schemaPrefix);
  }

//------------------------------------------------------------------------------
protected String getKeyIdColumnName()
  {
  return COLUMNS[0];
  }

//------------------------------------------------------------------------------
protected int getKeyIdColumnIndex()
	{
	return 0;  // RK comes first!
	}

//------------------------------------------------------------------------------
protected void setKeyId (Object ref, Integer id)
  {
  ((ExchangeRateSet) ref).setRecordKey (id);
  }

//------------------------------------------------------------------------------
/**
 * Returns the <code>ExchangeRateSet</code> corresponding to the result-set
 * values.
 * <p>
 * @param current the current values
 * @return <code>ExchangeRateSet</code> object
 */
protected Object load (Object[] current)
  {
  // There are no timestamp columns, so validity is fixed to PAST through FUTURE instead of being
  // read from the row.
  ExchangeRateSet xrs = new ExchangeRateSet (getIntValue (current, EXCHNG_RATE_SET_RK), PAST);
  xrs.setRevision (getIntValue (current, REVISION));
  // The code is cast directly and is left null when the column is null.
  xrs.setCode ((String)current[EXCHNG_RATE_SET_CD]);
  xrs.setToTimestamp (FUTURE);
  return xrs;
  }

//------------------------------------------------------------------------------
/**
 * Returns the values of the object specified by the argument appropriately
 * arranged for sql operations.
 * <p>
 * @param object the object containing the values
 * @return object[] values
 */
protected Object[] unload (Object object)
  {
  ExchangeRateSet xrs = (ExchangeRateSet) object;
  Object[] params = new Object [COLUMNS.length];
  params[EXCHNG_RATE_SET_RK] = new Integer (xrs.getRecordKey());
  params[REVISION] = new Integer (xrs.getRevision());
  params[EXCHNG_RATE_SET_CD] = xrs.getCode();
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
	// Enables revision handling in the base class through index 1.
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
