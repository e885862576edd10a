/*
 * Maps PRATE rows to PRate entities and back, and adds set-level find, delete and bulk copy
 * queries. Each PRate keeps its type member id in mbrIds[0] and its other member ids after it; the
 * table stores those others as one comma-joined string, so getEntity splits it and the bind
 * methods and queries rejoin mbrIds from index 1. Every write raises a DBEvent naming only the set
 * id.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.PRateSetID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.DBUpdate;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public final class PRateFactory extends RateFactory
{
	/**
	 * Column names in table order; the int constants below are 1-based positions into this array,
	 * so SET_ID 1 is PRATE_SET_ID and RATE 5 is PRATE.
	 */
	private static final String COLUMNS[] = new String[] { "PRATE_SET_ID", "PRATE_IDX", "PRATE_TYPE_MEMBER_ID", "CONCAT_MEMBER_IDS", "PRATE" };
	private static final int SET_ID = 1;
	private static final int INDEX = 2;
	private static final int TYPE_MBR_ID = 3;
	private static final int MBR_IDS = 4;
	private static final int RATE = 5;
	private static final int FIXED_COLS[] = { SET_ID, TYPE_MBR_ID };
	/**
	 * Expands to " WHERE PRATE_SET_ID=? AND PRATE_TYPE_MEMBER_ID=? AND CONCAT_MEMBER_IDS LIKE ?",
	 * so the third bound value is matched as a LIKE pattern.
	 */
	private static final String SET_TYPE_MBRIDS_WHERE_SQL = " WHERE " + COLUMNS[0] + "=? AND " + COLUMNS[2] + "=? AND " + COLUMNS[3] + " LIKE ?";
	private static final int SET_TYPE_MEMBERS_COLS[] = { SET_ID, TYPE_MBR_ID, MBR_IDS };
	private static final int UNIQUE_COLS[] = { SET_ID, TYPE_MBR_ID, MBR_IDS };

	/**
	 * @return a PRateFactory 
	 */
	public static PRateFactory getInstance()
	{
		return singleton;
	}
	
	/**
	 * singleton is only created here.
	 */
	private static final PRateFactory singleton = new PRateFactory();

	/**
	 * Static fields initialize in textual order, so COLUMNS and INDEX are already set when the
	 * singleton declared above them is built here. init() runs only after the base has the table,
	 * columns, index position, path prefix and rate column.
	 */
	private PRateFactory()
	{
		super("PRATE", COLUMNS, INDEX, "odcs/prate/", COLUMNS[4]);
		init();
	}
	
	/**
	 * @return an entity for the result set.
	 */
	@Override
    public Object getEntity(ResultSet rs)
	throws SQLException
	{
		// Reads result positions 1 to 4 as index, type member id, member id bytes and rate: the
		// four values bindEntity writes, in the same order, without the set id.
		PRate pr = new PRate();
		pr.index = rs.getInt(1);
		pr.rate = rs.getDouble(4);
		byte bytes[] = rs.getBytes(TYPE_MBR_ID);
		int count = getIntCount(bytes);
		// Slot 0 holds the type member id and slots 1..count come from the comma-separated bytes;
		// with count 0 the conversion is skipped and only the type member remains.
		int mbrs[] = new int[count + 1];
		mbrs[0] = rs.getInt(INDEX);
		if (count > 0) ByteUtil.toIntArray(bytes, (byte)',', mbrs, 1);
		pr.mbrIds = mbrs;
		return pr;
	}

	/**
	 * @param o is an entity
	 * @param dbr is a request
	 */
	@Override
    public void bindEntity(Object o, DBRequest dbr)
	throws SQLException
	{
		PRate pr = (PRate)o;
		// The member ids are joined with commas from mbrIds[1] onward, leaving out the type member
		// already bound.
		dbr.setInt(pr.index);
		dbr.setInt(pr.mbrIds[0]);
		dbr.setString(ArrayUtil.toString(pr.mbrIds, 1, ","));
		dbr.setDouble(pr.rate);
	}

	/**
	 * @param o is an entity
	 * @param index is a column index
	 * @param dbr is a request
	 */
	@Override
    public void bindEntityField(Object o, int index, DBRequest dbr)
	throws SQLException
	{
		PRate pr = (PRate)o;
		switch (index)
		{
			case INDEX: 
				dbr.setInt(pr.index);
				break;
			case TYPE_MBR_ID: 
				dbr.setInt(pr.mbrIds[0]);
				break;
			case MBR_IDS: 
				dbr.setString(ArrayUtil.toString(pr.mbrIds, 1, ","));
				break;
			case RATE: 
				dbr.setDouble(pr.rate);
				break;
			default: 
				throw new AssertionError();
		}
	}

	/**
	 * The array itself is passed as the value for the type member column in the base find on
	 * FIXED_COLS.
	 */
	public ArrayList find(PRateSetID setId, MemberID typeMbrIds[])
	{
		Object vals[] = new Object[2];
		vals[0] = setId;
		vals[1] = typeMbrIds;
		return super.find(FIXED_COLS, vals, 4096);
	}

	@Override
	protected String getObjectTypeName()
	{
		return "odcs/prate";
	}

	/**
	 * Matches an existing rate on set, type member and the comma-joined member list, the same
	 * string bindEntity stores.
	 */
	@Override
    protected Rate checkDuplicateRate(BaseEntityID setId, Rate e)
	{
		PRate existRate = (PRate)find1(UNIQUE_COLS, new Object[] { setId,
			Integer.valueOf(e.mbrIds[0]), ArrayUtil.toString(e.mbrIds, 1, ",") });
		return existRate;
	}
	
    public void create(BaseEntityID setId, String tableName)
    {
        // generate a block of ids
        int rowCount = super.count(tableName);
        // One is subtracted so a source index of 1 lands on the block's first id: if getIdBlock
        // returns 1000, id is 999 and indexes 1, 2, 3 become 1000, 1001, 1002.
        int id = super.getIdBlock(rowCount, getIndexKeySpace(setId)) - 1;

        // insert rows selected from the source table, offsetting their indexes by the id block
        final StringBuilder sb = new StringBuilder(256);
        sb.append(insertSQL);
        // Produces SELECT setId, id+PRATE_IDX followed by the other columns, so tableName must use
        // this table's column names; every source row is copied in one statement.
        sb.append(" SELECT ").append(setId.intValue());
        sb.append(',').append(id).append('+');
        SQLUtil.toString(sb, columns, 1, ",");
        sb.append(" FROM ");
        sb.append(tableName);
        final DBEvent event = new DBEvent(DBEvent.INSERT, Collections.singleton(setId));
        new DBUpdate(this, event, sb.toString()).execute();
    }
    
    public void delete(BaseEntityID setId, String tableName)
    {
        // run DELETE FROM table USING tmpTable WHERE the set matches and table.IDX = tmpTable.IDX
        final StringBuilder sb = new StringBuilder();
        // The set id and tableName are written into the SQL text, so tableName must name a table
        // that has a PRATE_IDX column.
        sb.append("DELETE FROM ").append(table);
        sb.append(" USING ").append(tableName);
        sb.append(" WHERE ");
        sb.append(table).append(".").append(columns[0]);
        sb.append('=');
        sb.append(setId.intValue());
        sb.append(" AND ");
        sb.append(table).append(".").append(columns[1]);
        sb.append('=');
        sb.append(tableName).append(".").append(columns[1]);
        final DBEvent event = new DBEvent(DBEvent.DELETE, Collections.singleton(setId));
        new DBUpdate(this, event, sb.toString()).execute();
    }

	public void delete(PRateSetID setId, MemberID typeId)
	{
		Object vals = new Object[] { setId, typeId };
		DBEvent dbe = new DBEvent(DBEvent.DELETE, Collections.singleton(setId));
		delete(FIXED_COLS, vals, dbe);
	}
	
	/**
	 * @param setId is a set ID
	 * @param rateTypeMemberId is a rate type member ID
	 * @param mbrIds may be null
	 */
	public void delete(PRateSetID setId, MemberID rateTypeMemberId, MemberID mbrIds[])
	{
		if (mbrIds == null)
			delete(setId, rateTypeMemberId);
		else
		{
			String memberIdClause = SQLUtil.createMemberIdClause(mbrIds);
			Object vals[] = new Object[] { setId, rateTypeMemberId, memberIdClause };
			DBEvent dbe = new DBEvent(DBEvent.DELETE, Collections.singleton(setId));
			// A % in the member clause needs the hand-built LIKE delete; without one, the base
			// delete matches the three columns exactly.
			if (memberIdClause.indexOf("%") >= 0)
			{
				StringBuilder sb = new StringBuilder(128);
				sb.append("DELETE FROM ").append(table);
				sb.append(SET_TYPE_MBRIDS_WHERE_SQL);
				String sql = new String(sb.toString());
				super.delete(sql, vals, dbe);
			}
			else
				super.delete(SET_TYPE_MEMBERS_COLS, vals, dbe);
		}
	}
	
	/**
	 * @param setId is a set ID
	 * @param rateTypeMemberId is a rate type member ID
	 * @param memberIds may be null
	 * @return a list of rate instances
	 */
	public ArrayList find(PRateSetID setId, MemberID rateTypeMemberId, MemberID memberIds[])
	{
		if (memberIds == null)
		{
			MemberID mbr[] = new MemberID[] { rateTypeMemberId };
			return find(setId, mbr);
		}
		else
		{
			String memberIdClause = SQLUtil.createMemberIdClause(memberIds);
			Object vals[] = new Object[] { setId, rateTypeMemberId, memberIdClause };
			// Unlike delete, this branch always uses LIKE, even without a wildcard.
			String sql = selectSQL + SET_TYPE_MBRIDS_WHERE_SQL;
			return super.find(sql, vals, 200);
		}
	}

}
