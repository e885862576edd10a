package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.data.beans.FactSetDimensionType;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Collection;
import java.util.List;

/**
 * Provides methods to return <code>FactSetDimensionType</code> objects from the
 * database.
 * <p>
 * This factory defines the following constants to allow callers
 * to arrange the order of the input arguments (which are consistent with
 * the return value of <code>getColumnNames</code>):
 * <p><ul>
 *   <li>static final int FACT_SET_RK
 *   <li>static final int DIM_TYPE_RK
 *   <li>static final int COLUMN_NUM
 * </ul><p>
 */
public final class FactSetDimensionTypeFactory extends BaseFactory 
  {
  /**
   * The key is the fact set and the dimension type. COLUMN_NUM is the only non-key column.
   */
  private static final String[] COLUMNS =
    {
    "FACT_SET_RK",
    "DIM_TYPE_RK",
    "COLUMN_NUM"
    };

  private static final int[] TYPES =
    {
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER
    };

  private static final int FACT_SET_RK = 0;
  private static final int DIM_TYPE_RK = 1;
  private static final int COLUMN_NUM = 2;
  private static final int NUM_PRIMARY_KEYS = 2;

  /**
   * The ORDER BY makes findByFactSet return dimension types by column position, not in storage
   * order.
   */
  private static final String WHERE_FACT_SET =
	  new StringBuffer()
		  .append("WHERE ")
		  .append(COLUMNS[FACT_SET_RK])
		  .append("=? ORDER BY ")
		  .append(COLUMNS[COLUMN_NUM])
		  .toString();

//------------------------------------------------------------------------------
/**
 * Constructs a <code>FactSetDimensionTypeFactory</code> object.
 * <p>
 * @param db the database to query
 * @param tableName the main table in the database
 * @param schemaPrefix any type of schema prefix
 */
public FactSetDimensionTypeFactory (DataCacheInterface db, String tableName, String schemaPrefix)
  {
  super (db, tableName, schemaPrefix);
  }

  //------------------------------------------------------------------------------
  /**
   * Finds the <code>FactSetDimensionType</code>s of the specified fact set,
   * ordered by column number.
   * <p>
   * @param factSetRK the fact set context
   * @return java.util.List
   */
  public List findByFactSet(int factSetRK)
	  throws SQLException
	  {
	  Object[] params = new Object[] { new Integer(factSetRK) };
	  return find(WHERE_FACT_SET, params);
	  }

//------------------------------------------------------------------------------
/**
 * Finds the <code>FactSetDimensionTypes</code>s using the specified dimension type 
 *   as of the given timestamp.
 * <p>
 * @param dimTypeRK the key of the dimension type
 * @param when the effective time
 * @return the <code>FactSetDimensionType</code> object(s)
 */
public Collection findByDimType (int dimTypeRK, Timestamp when)
throws SQLException
  {
  // This table has no timestamp columns (both are reported as -1), so the effect of when depends
  // on how findCurrent handles tables without validity columns.
  return findCurrent (new String[] { COLUMNS[DIM_TYPE_RK] },
      new Object[] { new Integer (dimTypeRK) }, when);
  }

//------------------------------------------------------------------------------
/**
 * Updates the <code>FactSetDimensionType</code> in the database with its
 * current values.
 * <p>
 * @param dimType the <code>FactSetDimensionType</code> object to be updated
 * @return number of objects updated (1 or 0)
 */
public int update (FactSetDimensionType dimType)
throws SQLException
  {
  return super.update (dimType);
  }

//------------------------------------------------------------------------------
/**
 * Deletes all <code>FactSetDimensionType</code>s of the fact set.
 * <p>
 * @param ctxID the key of the fact set of interest
 * @param deleteOptions the options for how to perform the delete
 * @return the number of objects deleted
 */
public int delete (FactSetID ctxID, DeleteOptions deleteOptions)
throws SQLException
  {
  // Removes the whole dimension layout of the fact set, with no timestamp restriction.
  return super.bulkDelete (new String[] { COLUMNS[FACT_SET_RK] },
    new Object[] { ctxID.toInteger() }, null, deleteOptions);
  }

//------------------------------------------------------------------------------
/**
 * Returns the <code>FactSetDimensionType</code> corresponding to the result-set
 * values.
 * <p>
 * @param current the current values
 * @return <code>FactSetDimensionType</code> object
 */
protected Object load (Object[] current)
  {
  // The fully qualified name refers to the bean and does the same as the import.
  com.ralnoro.solutions.odcs.data.beans.FactSetDimensionType xrb = new 
	  com.ralnoro.solutions.odcs.data.beans.FactSetDimensionType(getIntValue (current, FACT_SET_RK), 
	  getIntValue(current, DIM_TYPE_RK));
	// The column number is not part of the key, so update can change it.
	xrb.setColumnNumber(getIntValue(current, COLUMN_NUM));
  return xrb;
  }

//------------------------------------------------------------------------------
/**
 * Returns the values of the <code>FactSetDimensionType</code> object specified
 * by the argument appropriately arranged for sql operations.
 * <p>
 * @param object the <code>FactSetDimensionType</code> object containing the values
 * @return object[] values
 */
protected Object[] unload (Object object)
  {
  com.ralnoro.solutions.odcs.data.beans.FactSetDimensionType xrb = (
	  com.ralnoro.solutions.odcs.data.beans.FactSetDimensionType) object;
  Object[] params = new Object [COLUMNS.length];
  params[FACT_SET_RK] = new Integer (xrb.getFactSetRecordKey());
  params[DIM_TYPE_RK] = new Integer (xrb.getDimensionTypeRecordKey());
	params[COLUMN_NUM] = new Integer(xrb.getColumnNumber());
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
  
	protected int getRevisionColumn()
		{
		return -1;
		}
	protected int[] getSecondaryKeyColumns()
		{
		// No secondary key, unlike FactFactory, even though lookups here are by fact set.
		return null;
		}
  }
