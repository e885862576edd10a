/*
 * Maps rows of the FACT table to Fact objects and back, and builds the queries, bulk inserts,
 * copies, deletes and updates for facts, each scoped to a fact set. Reads go through the inherited
 * find overloads, either with column-position arrays or with selectSQL plus a prebuilt WHERE
 * fragment. Writes go through DBUpdate subclasses whose getSQL and bind must list placeholders in
 * the same order. Integer.MIN_VALUE in an object type or object id argument means "any", and a
 * null or wildcard MemberID becomes '%' in a LIKE pattern over the joined member ids. Fact indexes
 * for each set come from a key-generator space named keySpace plus the set id, which deleteBySetId
 * hands to deleteKeyGenRecords.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.FactSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.StringUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class FactFactory extends EntityFactory
{
	/**
	 * Column order must match the 1-based constants below: SET_ID 1 is COLUMNS[0], so the SQL
	 * built here uses COLUMNS[n-1] for constant n, e.g. COLUMNS[5] for OBJECT_ID.
	 */
	private final static String COLUMNS[] = { "FACT_SET_RK", "FACT_IDX",
											"CONCAT_MEMBER_RKS",
											"FACT_VALUE", "OBJECT_TYPE_ID", "OBJECT_ID"
											};
	/**
	 * These 1-based positions serve as ResultSet column numbers in getEntity and as field codes in
	 * bindEntityField and the *_COLS arrays.
	 */
	private final static int SET_ID = 1;
	private final static int INDEX = 2;
	private final static int CONCAT_MEMBER_IDS = 3;
	private final static int VALUE = 4;
	private final static int OBJECT_TYPE_ID = 5;
	private final static int OBJECT_ID = 6;

	private final static int SET_COLS[] = { SET_ID };
	private final static int SET_MBR_IDS_COLS[] = { SET_ID, CONCAT_MEMBER_IDS };
	private final static int SET_TYPE_COLS[] = { SET_ID, OBJECT_TYPE_ID };
	private final static int SET_TYPE_ID_COLS[] = { SET_ID, OBJECT_TYPE_ID, OBJECT_ID };

	/**
	 * Matches one fact set and a LIKE pattern over the member id column; the two fragments below
	 * extend it, so their placeholders also start with set id, then pattern.
	 */
	private final static String MEMBER_WHERE_SQL = new StringBuffer(" WHERE ").append(COLUMNS[0]).append("=? AND ")
		.append(COLUMNS[2]).append(" LIKE ?").toString();
	private final static String MEMBER_IDS_TYPE_ID_WHERE_SQL =
		new StringBuffer(MEMBER_WHERE_SQL).append(" AND ")
		.append(COLUMNS[4]).append("=? AND ").append(COLUMNS[5]).append("=?").toString();
	private final static String MEMBER_IDS_TYPE_WHERE_SQL =
		new StringBuffer(MEMBER_WHERE_SQL).append(" AND ")
		.append(COLUMNS[4]).append("=?").toString();
	private final static FactFactory singleton = new FactFactory();
	
	/**
	 * Built in the constructor rather than as static constants because they use the inherited
	 * table field.
	 */
	final String objectIdUpdateSql;
	final String memberIdUpdateSql;
	final String valueUpdateSql;
	
	private FactFactory()
	{
		super("FACT",COLUMNS,INDEX,"odcs/fact/");
		init();
		
		// Placeholders are the new OBJECT_ID, then set, type and old OBJECT_ID;
		// FactObjectIdUpdate.bind follows this order.
		objectIdUpdateSql =
			new StringBuffer("UPDATE ").append(table).append(" SET ").append(COLUMNS[5])
				.append("=? WHERE ").append(COLUMNS[0]).append("=? AND ").append(COLUMNS[4])
				.append("=? AND ").append(COLUMNS[5]).append("=?").toString();
		
		// Placeholders are the new member string, then set, type, object id and old member string;
		// valueUpdateSql below has the same WHERE shape with FACT_VALUE as the target.
		memberIdUpdateSql =
				new StringBuffer("UPDATE ").append(table).append(" SET ").append(COLUMNS[2])
				.append("=? WHERE ").append(COLUMNS[0]).append("=? AND ").append(COLUMNS[4])
				.append("=? AND ").append(COLUMNS[5]).append("=? AND ")
				.append(COLUMNS[2]).append("=?").toString();
		
		valueUpdateSql =
				new StringBuffer("UPDATE ").append(table).append(" SET ")
				.append(COLUMNS[3]).append("=? WHERE ").append(COLUMNS[0]).append("=? AND ")
				.append(COLUMNS[4]).append("=? AND ").append(COLUMNS[5]).append("=? AND ")
				.append(COLUMNS[2]).append("=?").toString();
	}
	
	public static FactFactory getInstance()
	{
		return singleton;
	}

	/**
	 * Reads one row by column position; the member ids are stored as one string and turned into an
	 * int array by StringUtil, the reverse of the conversion in bindEntity.
	 */
	protected Object getEntity(final ResultSet rset) throws SQLException
	{
		final Fact fact = new Fact();
		fact.factSetId = rset.getInt(SET_ID);
		fact.tableIdx = rset.getInt(INDEX);
		fact.memberIds = StringUtil.stringToIntArray(rset.getString(CONCAT_MEMBER_IDS));
		fact.value = rset.getDouble(VALUE);
		fact.objectTypeId = rset.getInt(OBJECT_TYPE_ID);
		fact.objectId = rset.getInt(OBJECT_ID);

		return fact;
	}

	/**
	 * Binds all six columns in COLUMNS order, so it must change together with COLUMNS and
	 * getEntity.
	 */
	protected void bindEntity(final Object o, DBRequest dbRequest)
	throws SQLException
	{
		final Fact fact = (Fact)o;
		dbRequest.setInt(fact.factSetId);
		dbRequest.setInt(fact.tableIdx);
		dbRequest.setString(StringUtil.intArrayToString(fact.memberIds));
		dbRequest.setDouble(fact.value);
		dbRequest.setInt(fact.objectTypeId);
		dbRequest.setInt(fact.objectId);
	}
	
	/**
	 * Binds one column chosen by its 1-based position, as listed in the *_COLS arrays; any other
	 * value throws IllegalStateException.
	 */
	protected void bindEntityField(Object o, final int field, DBRequest dbRequest)
	throws SQLException
	{
		final Fact fact = (Fact)o;
		switch (field)
		{
			case SET_ID :
				dbRequest.setInt(fact.factSetId);
				break;
			case INDEX :
				dbRequest.setInt(fact.tableIdx);
				break;
			case CONCAT_MEMBER_IDS :
				dbRequest.setString(StringUtil.intArrayToString(fact.memberIds));
				break;
			case VALUE :
				dbRequest.setDouble(fact.value);
				break;
			case OBJECT_TYPE_ID :
				dbRequest.setInt(fact.objectTypeId);
				break;
			case OBJECT_ID :
				dbRequest.setInt(fact.objectId);
				break;
			default :
				throw new IllegalStateException(
						new StringBuffer("Illegal entity field index: ").append(field).toString());
		}
	}

	/**
	 * Stores the id in tableIdx, the field behind the INDEX column given to the superclass
	 * constructor.
	 */
	protected void setId(Object o, int id)
	{
		(((Fact)o))
		.tableIdx = id;
	}

	public ArrayList get(FactSetID factSetID)
	{
		return find(SET_COLS, factSetID, 1000);
	}

	public ArrayList find(final int factSetID, final int objectTypeID)
	{
		if (objectTypeID == Integer.MIN_VALUE) // whole fact set
			return get(new FactSetID(factSetID));
		final int sqlWhereCols[] = SET_TYPE_COLS;
		final int sqlWhereVals[] = new int[] { factSetID, objectTypeID };
		return find(sqlWhereCols, sqlWhereVals, 10);
	}

	/**
	 * Resolves the MIN_VALUE markers in order: both "any" gives the whole set, only object "any"
	 * gives all facts of the type, only type "any" throws UnsupportedOperationException, otherwise
	 * set, type and object id must all match.
	 */
	public ArrayList find(final int factSetID, final int objectTypeID, final int objectID)
	{
		if ((objectTypeID == Integer.MIN_VALUE)
				&& (objectID == Integer.MIN_VALUE)) // whole fact set
			return get(new FactSetID(factSetID));

		if (objectID == Integer.MIN_VALUE) // all facts for object type
			return find(factSetID, objectTypeID);

		if (objectTypeID == Integer.MIN_VALUE) // all facts for object ID across types
			throw new UnsupportedOperationException("Method not supported, contact Dana or Lee");

		final int sqlWhereCols[] = SET_TYPE_ID_COLS;
		final int sqlWhereVals[] = new int[] { factSetID, objectTypeID, objectID };
		return find(sqlWhereCols, sqlWhereVals, 256);
	}

	/**
	 * createMemberIdClause gives the pattern: {4, wildcard, 9} becomes "4,%,9", which matches
	 * member strings that start with "4," and end with ",9".
	 */
	public ArrayList find(final int factSetID, final MemberID mbrIDs[])
	{
		// LIKE pattern over the concatenated member ids
		final String mbrIdsClause = createMemberIdClause(mbrIDs);
		final Object sqlWhereVals[] = new Object[] { new Integer(factSetID), mbrIdsClause };
		return super.find(new StringBuffer().append(selectSQL).append(MEMBER_WHERE_SQL).toString(), sqlWhereVals, 200);
	}

	public ArrayList find(final FactSetID factSetID, final MemberID mbrIDs[], final int objectTypeID,
			final int objectID)
	{
		// A null member array drops the member filter and falls back to the int-based find, with
		// the same MIN_VALUE handling.
		if (mbrIDs == null)
			return find(factSetID.intValue(), objectTypeID, objectID);

		if ((objectTypeID == Integer.MIN_VALUE)
				&& (objectID == Integer.MIN_VALUE)) // all facts in set
			return find(factSetID.intValue(), mbrIDs);

		if (objectTypeID == Integer.MIN_VALUE) // unlikely case
			throw new UnsupportedOperationException("Method not supported, contact Dana or Lee");

		// LIKE pattern over the concatenated member ids
		final String mbrIdsClause = createMemberIdClause(mbrIDs);
		final String sql;
		final Object objs[];
		// The chosen WHERE fragment depends on how many values follow the set id and pattern: one
		// with only the type, two with type and object id.
		if (objectID == Integer.MIN_VALUE) // all facts of object type
		{
			objs = new Object[] { factSetID, mbrIdsClause, new Integer(objectTypeID) };
			sql = new StringBuffer().append(selectSQL).append(MEMBER_IDS_TYPE_WHERE_SQL).toString();
		} else
		{
			objs = new Object[] { factSetID, mbrIdsClause, new Integer(objectTypeID), new Integer(objectID) };
			sql = new StringBuffer().append(selectSQL).append(MEMBER_IDS_TYPE_ID_WHERE_SQL).toString();
		}

		return super.find(sql, objs, 200);
	}

	/**
	 * Writes one entry per member position, joined by commas, with '%' for a null or wildcard
	 * member; count(FactSetID, MemberID[]) builds the same pattern inline, so the two must stay in
	 * step.
	 */
	private String createMemberIdClause(final MemberID mbrIDs[])
	{
		final StringBuffer stringBuffer = new StringBuffer();
		for (int i = 0; i < mbrIDs.length; ++i)
		{
			if (i != 0)
				stringBuffer.append(",");
			if (mbrIDs[i] == null || mbrIDs[i].isWildcard())
				stringBuffer.append('%');
			else
				stringBuffer.append(mbrIDs[i].intValue());
		}
		return stringBuffer.toString();
	}

	/**
	 * Appends the set id to keySpace, so set 42 gets keySpace followed by "42"; getIndexKeySpaces
	 * must produce the same form.
	 */
	String getIndexKeySpace(FactSetID setID)
	{
		return new StringBuffer().append(keySpace).append(setID.intValue()).toString();
	}

	public void create(FactSetID factSetID, Collection facts)
	{
		super.create(facts, getIndexKeySpace(factSetID), null);
	}

	/**
	 * Bulk-inserts every row of a staging table into the set with INSERT ... SELECT, counting the
	 * rows first so one block of that many indexes can be reserved.
	 */
	public void create(final FactSetID factSetID, final String tableName)
	{
		final int factCount = count(tableName);
		new DBUpdate()
		{
			protected String getSQL(int idx)
			{
				// obtain set of tableIdx values as a single block out
				// of the key generator
				final int idxBase = getIdBlock(factCount, getIndexKeySpace(factSetID)) - 1;

				final StringBuffer buf = new StringBuffer(256);

				buf.append(insertSQL);

				buf.append(" SELECT ").append(factSetID.intValue());
				
				// idxBase is getIdBlock's result minus 1, so a staging FACT_IDX of 1 lands on that
				// result; e.g. 501 with FACT_IDX 1..3 gives 501..503, which stays inside the block
				// only when staging indexes run from 1 to factCount.
				buf.append(',').append(idxBase);
				buf.append("+FACT_IDX"); // to generate unique ID, add base value on top of existing index values
				// add columns corresponding to insertSQL
				buf.append(",CONCAT_MEMBER_RKS,FACT_VALUE,OBJECT_TYPE_ID,OBJECT_ID");
				
				buf.append(" FROM ");
				buf.append(tableName);

				return buf.toString();
			}

			protected DBEvent getEvent()
			{
				return new DBEvent(1,Collections.singleton(factSetID));
			}
		}
		.execute();
	}

	public void copy(final FactSetID sourceFactSetID, final FactSetID destinationFactSetID)
	{
		final DBEvent dbEvent = new DBEvent(1,Collections.singleton(destinationFactSetID));
		super.copy(SET_COLS, getIndexKeySpace(destinationFactSetID), INDEX, sourceFactSetID, destinationFactSetID, dbEvent);
	}

	/**
	 * Removes the set's rows whose FACT_IDX also appears in tableName, using a multi-table DELETE
	 * joined on columns[1]; the set id is written into the SQL as a literal.
	 */
	public void delete(final FactSetID factSetID, final String tableName)
	{
		new DBUpdate()
		{
			protected String getSQL(int idx)
			{
				final StringBuffer buf = new StringBuffer(256);

				buf.append("DELETE ").append(table);
				buf.append(" FROM ").append(table).append(", ").append(tableName);
				buf.append(" WHERE ").append(table).append(".").append(columns[0]).append('=').append(
						factSetID.intValue());
				buf.append(" AND ").append(table).append(".").append(columns[1]).append('=');
				buf.append(tableName).append(".").append(columns[1]);

				return buf.toString();
			}

			protected DBEvent getEvent()
			{
				final DBEvent dbEvent = new DBEvent(3,Collections.singleton(factSetID));
				return dbEvent;
			}
		}
		.execute();
	}
	
	/**
	 * Deletes whatever the four-argument find returns, so the same MIN_VALUE and wildcard rules
	 * apply; returns 0 without any delete call when nothing matches.
	 */
	public int delete(final FactSetID factSetID, MemberID mbrIDs[], int objectTypeID, int objectID)
	{
		final ArrayList facts = find(factSetID, mbrIDs, objectTypeID, objectID);
		if (facts.size() == 0)
			return 0;
		return delete(facts);
	}

	private DBEvent newDeleteEvent(final Fact facts[])
	{
		return new DBEvent(3,Arrays.asList(facts));
	}
	
	/**
	 * Rows are matched by set id and exact member string only, so the facts' object type and
	 * object id play no part in the selection; the event carries the Fact objects.
	 */
	public void delete(final FactSetID factSetID, final Fact facts[])
	{
		final ArrayList mbrIds = new ArrayList(facts.length);
		for (int i = 0; i < facts.length; ++i)
			mbrIds.add(StringUtil.intArrayToString(facts[i].getMemberIds()));

		final Object whereVals[] = new Object[] { factSetID, mbrIds };

		delete(SET_MBR_IDS_COLS, whereVals, newDeleteEvent(facts));
	}
	
	/**
	 * Elements must implement HasId, since getIndexKeySpaces casts each one; rows are deleted
	 * first, then each set's key-generator records.
	 */
	public void deleteBySetId(final List factSetIds)
	{
		final DBEvent dbEvent = new DBEvent(3,factSetIds);
		delete(SET_COLS, factSetIds, dbEvent);
		deleteKeyGenRecords(getIndexKeySpaces(factSetIds));
	}

	/**
	 * Gets the indexKeySpaces (argument for deleteKeyGenRecords) corresponding
	 * to factSets.
	 * @param factSets objects that implement HasId
	 */
	private String[] getIndexKeySpaces(final List factSets)
	{
		final String keySpaces[] = new String[factSets.size()];
		for (int i = 0; i < factSets.size(); ++i)
			keySpaces[i] = new StringBuffer().append(keySpace).append(
					((HasId) factSets.get(i)).getId()).
					toString();
		return keySpaces;
	}
	
	/**
	 * Finds facts with the same set, members, object type and object id: none throws
	 * ODCSRuntimeException, one gets only its value updated and only if hasChanged reports a
	 * change, several are all deleted and replaced by this single fact.
	 */
	public void setFact(Fact fact)
	{
		ArrayList oldFacts =
			find(new FactSetID(fact.factSetId),MemberID.toMemberIdArray(fact.memberIds),fact.objectTypeId, fact.objectId);

		if (oldFacts.size() == 0)
		{
			throw new ODCSRuntimeException("No matching facts to update");
		}
		else if (oldFacts.size() == 1)
		{
			Fact oldFact = (Fact)oldFacts.get(0);
			if (oldFact.hasChanged(fact))
				new FactValueUpdate(fact.factSetId,fact.objectTypeId,fact.objectId,StringUtil.intArrayToString(fact.memberIds),fact.value).execute();
		}	
		else
		{
			// The replacement draws a new index through create, since the old rows are gone.
			FactSetID factSetID = new FactSetID(fact.factSetId);
			delete(oldFacts);
			create(factSetID,Arrays.asList(new Fact[]{fact}));
		}
	}

	public void setFacts(Fact[] facts)
	{
		for (int i = 0; i < facts.length; ++i)
			setFact(facts[i]);
	}
	
	/**
	 * oldObjectIds must be at least as long as newObjectIds, as bind reads both at the same
	 * positions; e.g. old {5,6} and new {6,7} give CASE OBJECT_ID WHEN 5 THEN 6 WHEN 6 THEN 7, so
	 * a row holding 5 ends at 6, not 7.
	 */
	public void updateFactObjectIds(final int factSetID, final int objectTypeID, final int[] oldObjectIds, final int[] newObjectIds)
	{
		// one UPDATE for all old/new object id pairs, so a new id is never remapped again
		if (newObjectIds.length == 0)
			return;
		new DBUpdate()
		{
			protected String getSQL(int idx)
			{
				final StringBuffer buf = new StringBuffer(256);
				buf.append("UPDATE ").append(table).append(" SET ").append(COLUMNS[5])
					.append("=CASE ").append(COLUMNS[5]);
				// One WHEN/THEN pair per mapping; the IN list gets one placeholder per old id, its
				// first written before the loop that starts at 1.
				for (int i = 0; i < newObjectIds.length; i++)
					buf.append(" WHEN ? THEN ?");
				buf.append(" END WHERE ").append(COLUMNS[0]).append("=? AND ").append(COLUMNS[4])
					.append("=? AND ").append(COLUMNS[5]).append(" IN (?");
				for (int i = 1; i < newObjectIds.length; i++)
					buf.append(",?");
				buf.append(')');
				return buf.toString();
			}

			// Binds in SQL order: every (old, new) pair for the CASE, then set and type for the
			// WHERE, then the old ids again for the IN list.
			public void bind() throws SQLException
			{
				for (int i = 0; i < newObjectIds.length; i++)
				{
					setInt(oldObjectIds[i]);
					setInt(newObjectIds[i]);
				}
				setInt(factSetID);
				setInt(objectTypeID);
				for (int i = 0; i < newObjectIds.length; i++)
					setInt(oldObjectIds[i]);
			}

			protected DBEvent getEvent()
			{
				return new DBEvent(2,Collections.singleton(new FactSetID(factSetID)));
			}
		}
		.execute();
	}
	
	public void updateFactMemberIds(int factSetID, int objectTypeID, int objectID, int[] oldMemberIds, int[] newMemberIds)
	{
		new FactMemberIdUpdate
			(factSetID,objectTypeID,objectID,StringUtil.intArrayToString(oldMemberIds),StringUtil.intArrayToString(newMemberIds)).execute();
				
	} 

	public int count(FactSetID factSetID)
	{
		return super.count(SET_COLS, factSetID);
	}
	
	/**
	 * Counts rows whose member string matches a pattern built like createMemberIdClause but
	 * written into the SQL text instead of bound; a null array counts the whole set, and a
	 * non-null one needs at least one entry because mbrIDs[0] is always read.
	 */
	public int count(final FactSetID factSetID, final MemberID mbrIDs[])
	{
		if (mbrIDs == null)
			return count(factSetID);
		final CountQuery countQuery = new CountQuery(SET_COLS, factSetID)
		{
			protected void genSQL(StringBuffer buf)
			{
				// The inherited clause on the set id comes first, which is why this part starts
				// with AND.
				super.genSQL(buf);

				buf.append(" AND ");

				buf.append(columns[2]).append(" LIKE \"");
				append(buf, mbrIDs[0]);
				for (int i = 1; i < mbrIDs.length; ++i)
				{
					buf.append(',');
					append(buf, mbrIDs[i]);
				}
				buf.append('"');
			}

			private void append(StringBuffer buf, final MemberID mbrID)
			{
				if (mbrID != null && !mbrID.isWildcard())
					buf.append(mbrID.intValue());
				else
					buf.append('%');
			}
		};
		return countQuery.count();
	}
	
	/**
	 * Remaps one object id through objectIdUpdateSql; the new id is bound first because it fills
	 * the SET placeholder.
	 */
	protected class FactObjectIdUpdate extends DBUpdate
	{
		protected final int factSetId;
		protected final int objectTypeId;
		protected final int oldId;
		protected final int newId;
		
		protected FactObjectIdUpdate(int factSetId, int objectTypeId, int oldId, int newId)
		{
			super();
			
			this.factSetId = factSetId;
			this.objectTypeId = objectTypeId;
			this.oldId = oldId;
			this.newId = newId;
		}

		protected DBEvent getEvent()
		{
			return new DBEvent(2,Collections.singleton(new FactSetID(factSetId)));
		}

		public void bind() throws SQLException
		{
			setInt(newId);
			
			setInt(factSetId);
			setInt(objectTypeId);
			setInt(oldId);
		}

		public String getSQL(int idx)
		{
			return objectIdUpdateSql;
		}
		
	}
	
	/**
	 * Replaces one fact's member string, matched on set, type, object id and old string, through
	 * memberIdUpdateSql.
	 */
	protected class FactMemberIdUpdate extends DBUpdate
	{
		protected final int factSetId;
		protected final int objectTypeId;
		protected final int objectId;
		protected final String oldMemberIds;
		protected final String newMemberIds;
		
		protected FactMemberIdUpdate(int factSetId, int objectTypeId, int objectId, String oldMemberIds, String newMemberIds)
		{
			super();
			
			this.factSetId = factSetId;
			this.objectTypeId = objectTypeId;
			this.objectId = objectId;
			this.oldMemberIds = oldMemberIds;
			this.newMemberIds = newMemberIds;
		}

		protected DBEvent getEvent()
		{
			return new DBEvent(2,Collections.singleton(new FactSetID(factSetId)));
		}

		public void bind() throws SQLException
		{
			setString(newMemberIds);
			
			setInt(factSetId);
			setInt(objectTypeId);
			setInt(objectId);
			setString(oldMemberIds);
		}

		public String getSQL(int idx)
		{
			return memberIdUpdateSql;
		}
	}
	
	/**
	 * Sets the value of the facts matched on set, type, object id and member string through
	 * valueUpdateSql; setFact uses it for a single changed fact.
	 */
	protected class FactValueUpdate extends DBUpdate
	{
		protected final int factSetId;
		protected final int objectTypeId;
		protected final int objectId;
		protected final String memberIds;
		protected final double newValue;
		
		protected FactValueUpdate(int factSetId, int objectTypeId, int objectId, String memberIds, double newValue)
		{
			super();
			
			this.factSetId = factSetId;
			this.objectTypeId = objectTypeId;
			this.objectId = objectId;
			this.memberIds = memberIds;
			this.newValue = newValue;
		}

		protected DBEvent getEvent()
		{
			return new DBEvent(2,Collections.singleton(new FactSetID(factSetId)));
		}

		public void bind() throws SQLException
		{
			setDouble(newValue);
			
			setInt(factSetId);
			setInt(objectTypeId);
			setInt(objectId);
			setString(memberIds);
		}

		public String getSQL(int idx)
		{
			return valueUpdateSql;
		}
	}
}
