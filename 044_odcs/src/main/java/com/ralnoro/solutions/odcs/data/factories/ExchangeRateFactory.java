package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID;
import com.ralnoro.solutions.odcs.data.beans.ExchangeRate;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;

/**
 * Provides methods to return <code>ExchangeRate</code> objects from the
 * database.
 * <p>
 * This factory defines the following constants to allow callers
 * to arrange the order of the input arguments (which are consistent with
 * the return value of <code>getColumnNames</code>):
 * <p><ul>
 *   <li>static final int EXCHNG_RATE_RK
 *   <li>static final int EXCHNG_RATE_SET_RK
 *   <li>static final int EXCHNG_RATE_TYPE_RK
 *   <li>static final int FROM_CURNC_MEMB_RK
 *   <li>static final int TO_CURNC_MEMB_RK
 *   <li>static final int TIME_MEMB_RK
 *   <li>static final int RATE
 * </ul><p>
 */
public final class ExchangeRateFactory extends BaseFactory 
  {
  /**
   * Column names in table order. The index constants below, TYPES, load and unload all address
   * this array by position, so a column added or moved here must be mirrored in all of them.
   */
  private static final String[] COLUMNS =
    {
    "EXCHNG_RATE_RK",
    "EXCHNG_RATE_SET_RK",
    "EXCHNG_RATE_TYPE_RK",
    "FROM_CURNC_MEMB_RK",
    "TO_CURNC_MEMB_RK",
    "TIME_MEMB_RK",
    "RATE"
    };

  /**
   * SQL types paired one-to-one with COLUMNS; the two arrays must stay the same length and order.
   * RATE is the only non-integer column.
   */
  private static final int[] TYPES =
    {
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER,
    Types.DOUBLE
    };

  public static final int EXCHNG_RATE_RK = 0;
  public static final int EXCHNG_RATE_SET_RK = 1;
  public static final int EXCHNG_RATE_TYPE_RK = 2;
  public static final int FROM_CURNC_MEMB_RK = 3;
  public static final int TO_CURNC_MEMB_RK = 4;
  public static final int TIME_MEMB_RK = 5;
  public static final int RATE = 6;
  /**
   * The first three columns, EXCHNG_RATE_RK, EXCHNG_RATE_SET_RK and EXCHNG_RATE_TYPE_RK, are
   * reported as the primary key, which depends on them staying at indexes 0 to 2.
   */
  private static final int NUM_PRIMARY_KEYS = 3;

//------------------------------------------------------------------------------
/**
 * Constructs a <code>ExchangeRateFactory</code> object.
 * <p>
 * @param db the database to query
 * @param xrefTable the main table in the database
 * @param schemaPrefix any type of schema prefix
 */
public ExchangeRateFactory (DataCacheInterface db, String xrefTable,
  String schemaPrefix)
  {
  super (db, xrefTable, schemaPrefix);
  }

//------------------------------------------------------------------------------
protected String getKeyIdColumnName()
  {
  return COLUMNS[0];
  }

//------------------------------------------------------------------------------
protected int getKeyIdColumnIndex()
	{
	// Must agree with getKeyIdColumnName, which reads COLUMNS[0].
	return 0;  // EXCHNG_RATE_RK comes first!
	}

//------------------------------------------------------------------------------
protected void setKeyId (Object xr, Integer id)
  {
  ((ExchangeRate) xr).setRecordKey (id);
  }

//------------------------------------------------------------------------------
/**
 * Finds all <code>ExchangeRate</code>s in this exchange rate set,
 * as of the given timestamp.
 * <p>
 * @param xrsRK the key of the exchange rate set containing the rates of interest
 * @param when the effective time
 * @return the <code>ExchangeRate</code> object(s)
 */
public Collection findByExchangeRateSet (int xrsRK, Timestamp when)
throws SQLException
  {
  // Unlike findByType, this calls _findCurrent directly and passes null as the fourth argument.
  return _findCurrent (new String[] { COLUMNS[EXCHNG_RATE_SET_RK] },
    new Object[] { new Integer (xrsRK) }, when, null);
  }

//------------------------------------------------------------------------------
/**
 * Finds all <code>ExchangeRate</code>s of the given type.
 * <p>
 * @param xrtRK the key of the exchange rate type of interest
 * @param when the effective time
 * @return the <code>ExchangeRate</code> object(s)
 */
public Collection findByType (Integer xrtRK, Timestamp when)
throws SQLException
  {
  return findCurrent (new String[] { COLUMNS[EXCHNG_RATE_TYPE_RK] },
    new Object[] { xrtRK }, when);
  }

//------------------------------------------------------------------------------
/**
 * Finds all base currencies.
 * <p>
 * @return the <code>ExchangeRate</code> object(s)
 */
public Collection findBaseCurrencies()
throws SQLException
  {
  // No bind parameters are needed because the condition compares two columns of the same row.
  return find (getBaseCurrencyWhere(), new Object[0]);
  }

/**
 * Builds "WHERE FROM_CURNC_MEMB_RK=TO_CURNC_MEMB_RK", so a rate qualifies when its from and to
 * currency are the same member.
 */
private String getBaseCurrencyWhere()
  {
  StringBuffer buf = new StringBuffer ("WHERE ");
  buf.append (COLUMNS[FROM_CURNC_MEMB_RK]);
  buf.append ("=");
  buf.append (COLUMNS[TO_CURNC_MEMB_RK]);
  return buf.toString();
  }

//------------------------------------------------------------------------------
/**
 * Deletes all <code>ExchangeRate</code>s in this exchange rate set.
 * <p>
 * @param xrsID the key of the exchange rate set containing the rates to be deleted
 * @param deleteOptions the options for how to perform the delete
 * @return the number of objects deleted
 */
public int delete (ExchangeRateSetID xrsID, DeleteOptions deleteOptions)
throws SQLException
  {
  // No timestamp is passed here (null), so this delete is not limited to an effective time.
  return super.bulkDelete (new String[] { COLUMNS[EXCHNG_RATE_SET_RK] },
    new Object[] { xrsID.toInteger() }, null, deleteOptions);
  }

//------------------------------------------------------------------------------
/**
 * Deletes all <code>ExchangeRate</code>s of this type.
 * <p>
 * @param xrtID the key of the exchange rate type of interest
 * @param deleteOptions the options for how to perform the delete
 * @return the number of objects deleted
 */
public int delete (ExchangeRateTypeID xrtID, DeleteOptions deleteOptions)
throws SQLException
  {
  return super.bulkDelete (new String[] { COLUMNS[EXCHNG_RATE_TYPE_RK] },
    new Object[] { xrtID.toInteger() }, null, deleteOptions);
  }

//------------------------------------------------------------------------------
/**
 * Updates the <code>ExchangeRate</code> in the database with its
 * current values.
 * <p>
 * @param xr the <code>ExchangeRate</code> object to be updated
 * @return number of objects updated (1 or 0)
 */
public int update (ExchangeRate xr)
throws SQLException
  {
  return super.update (xr);
  }

  //------------------------------------------------------------------------------
  /**
   * Updates the <code>ExchangeRate</code> in the database with its
   * current values.
   * <p>
   * @param xr the <code>ExchangeRate</code> object to be updated
   * @param ts the start time
   * @return number of objects updated (1 or 0)
   */
  public int update (ExchangeRate xr, Timestamp ts) throws SQLException {
    return super.update (xr, ts);
  }

//------------------------------------------------------------------------------
/**
 * Returns the <code>ExchangeRate</code> corresponding to the result-set
 * values.
 * <p>
 * @param current the current values
 * @return <code>ExchangeRate</code> object
 */
protected Object load (Object[] current)
  {
  // The three constructor arguments are the primary key columns; the rest are set afterwards.
  ExchangeRate xrb = new ExchangeRate (getIntValue (current, EXCHNG_RATE_RK),
    getIntValue (current, EXCHNG_RATE_SET_RK),
    getIntValue (current, EXCHNG_RATE_TYPE_RK));
  xrb.setFromMemberRecordKey (getIntValue (current, FROM_CURNC_MEMB_RK));
  xrb.setToMemberRecordKey (getIntValue (current, TO_CURNC_MEMB_RK));
  xrb.setTimeMemberRecordKey (getIntValue (current, TIME_MEMB_RK));
  xrb.setRate (getDoubleValue (current, RATE));
  return xrb;
  }

//------------------------------------------------------------------------------
/**
 * Returns the values of the <code>ExchangeRate</code> object specified
 * by the argument appropriately arranged for sql operations.
 * <p>
 * @param object the <code>ExchangeRate</code> object containing the values
 * @return object[] values
 */
protected Object[] unload (Object object)
  {
  ExchangeRate xr = (ExchangeRate) object;
  // Sized from COLUMNS so each value lands at the index of its column name.
  Object[] params = new Object [COLUMNS.length];
  params[EXCHNG_RATE_RK] = new Integer (xr.getRecordKey());
  params[EXCHNG_RATE_SET_RK] = new Integer (xr.getExchangeRateSetRecordKey());
  params[EXCHNG_RATE_TYPE_RK] = new Integer (xr.getExchangeRateTypeRecordKey());
  params[FROM_CURNC_MEMB_RK] = new Integer (xr.getFromMemberRecordKey());
  params[TO_CURNC_MEMB_RK] = new Integer (xr.getToMemberRecordKey());
  params[TIME_MEMB_RK] = new Integer (xr.getTimeMemberRecordKey());
  // The rate is boxed as a Double to match Types.DOUBLE in TYPES.
  params[RATE] = new Double (xr.getRate());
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
  // -1 means this table has no from-timestamp column.
  return -1;
  }

/**
 * Returns the column number corresponding to the TO TIMESTAMP role
 * <p>
 * @return int
 */
public int getToTimestampColumn()
  {
  // -1 means this table has no to-timestamp column.
  return -1;
  }
  
/**
 * getRevisionColumn
 *
 * @return int
 */
protected int getRevisionColumn()
	{
	// -1 means exchange rates carry no revision column.
	return -1;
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
