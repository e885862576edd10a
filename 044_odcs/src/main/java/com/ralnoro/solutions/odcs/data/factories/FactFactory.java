package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.SourceSystemID;
import com.ralnoro.solutions.odcs.data.beans.Fact;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Provides methods to return <code>Fact</code> objects from the
 * database.
 * <p>
 * This factory defines the following constants to allow callers
 * to arrange the order of the input arguments (which are consistent with
 * the return value of <code>getColumnNames</code>):
 * <p><ul>
 *   <li>static final int FACT_RK
 *   <li>static final int FACT_SET_RK
 *   <li>static final int CONCAT_MEMBER_RKS
 *   <li>static final int VALUE
 *   <li>static final int OBJECT_TYPE_ID
 *   <li>static final int OBJECT_ID
 *   <li>static final int SOURCE_SYSTEM_RK
 * </ul><p>
 */
public final class FactFactory extends BaseFactory
  {
	/**
	 * This array is public and mutable, and getColumnNames returns the same array, so a caller
	 * that edits it changes the columns used by every FactFactory.
	 */
	public static final String COLUMNS[] = { 	
		"FACT_RK",
		"FACT_SET_RK",
		"CONCAT_MEMBER_RKS",
		"VALUE",
		"OBJECT_TYPE_ID",
		"OBJECT_ID",
		"SOURCE_SYSTEM_RK"
		};

  private static final int[] TYPES =
    {
    Types.INTEGER,
    Types.INTEGER,
    Types.VARCHAR,
    Types.DOUBLE,
    Types.INTEGER,
    Types.INTEGER,
    Types.INTEGER
    };

  public static final int FACT_RK = 0;
  public static final int FACT_SET_RK = 1;
  public static final int CONCAT_MEMBER_RKS = 2;
  public static final int VALUE = 3;
  public static final int OBJECT_TYPE_ID = 4;
  public static final int OBJECT_ID = 5;
  public static final int SOURCE_SYSTEM_RK = 6;

  /**
   * Only FACT_RK is the primary key; FACT_SET_RK is declared as a secondary key instead.
   */
  private static final int NUM_PRIMARY_KEYS = 1;

	/**
	 * Built once when the class loads; it needs one bind parameter, the fact set key.
	 */
	private static final String WHERE_FACT_SET =
		new StringBuffer()
			.append("WHERE ")
			.append(COLUMNS[FACT_SET_RK])
			.append("=?")
			.toString();

  private static final int[] SECONDARY_KEYS = { FACT_SET_RK }; 

//------------------------------------------------------------------------------
/**
 * Constructs a <code>FactFactory</code> object.
 * <p>
 * @param db the database to query
 * @param tableName the main table in the database
 * @param schemaPrefix any type of schema prefix
 */
public FactFactory (DataCacheInterface db, String tableName, String schemaPrefix)
  {
  super (db, tableName, schemaPrefix);
  }

//------------------------------------------------------------------------------
protected String getKeyIdColumnName()
	{
	return COLUMNS[FACT_RK];
	}

//------------------------------------------------------------------------------
protected int getKeyIdColumnIndex()
	{
	return FACT_RK;
	}

//------------------------------------------------------------------------------
protected void setKeyId (Object xr, Integer id)
	{
	((StaticFact) xr).setFactRecordKey (id);
	}

//------------------------------------------------------------------------------
/**
 * Finds the <code>Fact</code> corresponding to the primary key.
 * <p>
 * @param factRK the primary key
 * @return <code>Fact</code> object, or null if none is found
 */
public Fact findByPrimaryKey(int factRK)
throws SQLException
  {
  // Looks up by primary key; an empty result gives null rather than an exception.
  List factList = find(new Object[] { new Integer(factRK) });
	Fact fact = null;
	if (factList.size() > 0)
	  fact = (Fact)factList.get(0);
  return fact;
  }

//------------------------------------------------------------------------------
/**
 * Finds the <code>Fact</code>s corresponding to the primary keys.
 * <p>
 * @param factRK the primary keys
 * @return the <code>Fact</code> object(s)
 */
public Collection findByPrimaryKey(Integer[] factRK)
throws SQLException
  {
  // The whole array is passed as a single parameter value.
  return find(new Object[] { factRK });
  }

//------------------------------------------------------------------------------
/**
 * Finds the <code>Fact</code>s in the given fact set.
 * <p>
 * @param factSetRK the key of the fact set
 * @return the <code>Fact</code> object(s)
 */
public Collection findByFactSet(int factSetRK)
	throws SQLException
	{
	Object[] params = new Object[] { new Integer(factSetRK) };
	return find(WHERE_FACT_SET, params);
	}

//------------------------------------------------------------------------------
/**
 * Updates the <code>Fact</code> in the database with its
 * current values.
 * <p>
 * @param fact the <code>Fact</code> object to be updated
 * @return number of objects updated (1 or 0)
 */
public int update(Fact fact)
	throws SQLException
	{
	return super.update(fact);
	}

public int delete(FactSetID factSetID, 
    DeleteOptions deleteOptions) throws SQLException
  {
  // Passing null for the optional filters deletes every fact in the set.
  return delete(factSetID, null, null, null, deleteOptions); 
  }

//------------------------------------------------------------------------------
/**
 * Deletes all tuples of a fact set, optionally restricted to an object
 * type, an object id and a source system.
 *
 * @param factSetID the fact set
 * @param objectType the object type id
 * @param objectID the object id
 * @param sourceID the source system id
 * @param deleteOptions the options to use for the delete operations
 *
 * @return int
 *
 * @exception SQLException if an error occurs
 */
public int delete (FactSetID factSetID, Integer objectType, Integer objectID, 
		SourceSystemID sourceID, DeleteOptions deleteOptions)
  throws SQLException
  {
	// The columns and params lists are appended in step, so each column pairs with the value at
	// the same position.
	ArrayList params = new ArrayList();
	ArrayList columns = new ArrayList();
	params.add(factSetID.toInteger());
	columns.add(COLUMNS[FACT_SET_RK]);
	// Both null and Integer.MIN_VALUE mean the filter is not used. For example, passing objectType
	// MIN_VALUE with objectID 7 filters only on the fact set and OBJECT_ID.
	if (objectType != null && objectType.intValue() != Integer.MIN_VALUE)
		{
		params.add(objectType);
		columns.add(COLUMNS[OBJECT_TYPE_ID]);
		}
	if (objectID != null && objectID.intValue() != Integer.MIN_VALUE) 
		{
		params.add(objectID);
		columns.add(COLUMNS[OBJECT_ID]);
		}
	if (sourceID != null && sourceID.intValue() != Integer.MIN_VALUE)
		{
		params.add(sourceID.toInteger());
		columns.add(COLUMNS[SOURCE_SYSTEM_RK]);
		}
  return super.bulkDelete((String[])columns.toArray(new String[0]),
		params.toArray(), null, deleteOptions);
  }

//------------------------------------------------------------------------------
protected Object load (Object[] current)
  {
  Fact fact = new Fact(getIntValue (current, FACT_RK), 
		getIntValue (current, FACT_SET_RK), 
		(String)current[CONCAT_MEMBER_RKS],
		getDoubleValue (current, VALUE));
	// OBJECT_TYPE_ID comes before OBJECT_ID in the columns, but these setters are independent, so
	// their order does not matter.
	fact.setObjectID(getIntValue (current, OBJECT_ID));
	fact.setObjectTypeID(getIntValue (current, OBJECT_TYPE_ID));
	fact.setSourceSystemRecordKey(getIntValue (current, SOURCE_SYSTEM_RK));
	// The return value is discarded. The call is made while the object is loaded, for whatever
	// effect it has on the Fact.
	fact.getMembers();
  return fact;
  }

//------------------------------------------------------------------------------
protected Object[] unload (Object object)
  {
  // Cast to StaticFact, while load builds a Fact, so the objects passed here must be StaticFact
  // instances.
  StaticFact fact = (StaticFact) object;
  Object[] params = new Object [COLUMNS.length];
  params[FACT_RK] = new Integer (fact.getFactRecordKey());
  params[FACT_SET_RK] = new Integer(fact.getFactSetRecordKey());
  // The members are stored as one concatenated string in CONCAT_MEMBER_RKS; load passes that
  // string back to the Fact constructor.
  params[CONCAT_MEMBER_RKS] = fact.getMembersAsString();
  params[VALUE] = new Double(fact.getMeasure());
  params[OBJECT_ID] = new Integer(fact.getObjectID());
  params[OBJECT_TYPE_ID] = new Integer(fact.getObjectTypeID());
  params[SOURCE_SYSTEM_RK] = new Integer(fact.getSourceSystemRecordKey());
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
		// Fact set is the secondary key, matching the fact-set lookups and deletes in this class.
		return SECONDARY_KEYS;
		}

	}
