/*
 * Maps rows of the XRATE table to XRate entities and back, and offers set-scoped finds, deletes, a
 * bulk copy from another table and a duplicate check. getEntity reads and bindEntity and
 * bindEntityField write one shared layout: the type, from, to and time member ids fill the first
 * four array slots, and any further member ids are joined with commas into CONCAT_MEMBER_IDS.
 * Column numbers are 1-based constants that index COLUMNS after subtracting one. One instance is
 * built when the class loads and is reached through getInstance. Each delete and the bulk insert
 * builds a DBEvent naming the affected set.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.DBUpdate;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class XRateFactory extends RateFactory {
	/**
	 * The order here fixes the column positions named by the constants below.
	 */
	private static final String[] COLUMNS={"XRATE_SET_ID", "XRATE_IDX", "XRATE_TYPE_MEMBER_ID", 
		"FROM_CURRENCY_MEMBER_ID", "TO_CURRENCY_MEMBER_ID", "TIME_MEMBER_ID", "CONCAT_MEMBER_IDS", "XRATE"};
	
		
	/**
	 * Positions are 1-based, so COLUMNS[SET_ID-1] is XRATE_SET_ID; the same numbers are the
	 * property codes switched on in bindEntityField.
	 */
	private static final int SET_ID=1;
	private static final int INDEX=2;
	private static final int TYPE_MBR_ID=3;
	private static final int FROM_MBR_ID=4;
	private static final int TO_MBR_ID=5;
	private static final int TIME_MBR_ID=6;
	private static final int OPT_MBR_IDS=7;
	private static final int RATE =8;
	
	/**
	 * These column groups are passed to find and delete together with value arrays in the same
	 * order, for example setId, type id, time id.
	 */
	private static final int[] SET_TYPE_TIME_COLS={SET_ID, TYPE_MBR_ID, TIME_MBR_ID};
	private static final int[] SET_INDEX={SET_ID, INDEX};
	private static final int[] SET_TYPE_TIME_MEMBERS_COLS={SET_ID, TYPE_MBR_ID, TIME_MBR_ID, OPT_MBR_IDS};
	/**
	 * Together these columns identify a single rate; checkDuplicateRate searches on them.
	 */
	private static final int[] UNIQUE_COLS={SET_ID, TYPE_MBR_ID, FROM_MBR_ID, TO_MBR_ID, TIME_MBR_ID, OPT_MBR_IDS};
	
	/**
	 * Its four placeholders take set, type, time and a pattern for the concatenated ids, matched
	 * with LIKE so the pattern may hold % wildcards.
	 */
	private static final String MEMBER_ID_SET_TYPE_TIME_WHERE_SQL=" WHERE " +COLUMNS[SET_ID-1]+"=? AND "+ 
	COLUMNS[TYPE_MBR_ID-1]+"=? AND "+COLUMNS[TIME_MBR_ID-1] +"=? AND "+ COLUMNS[OPT_MBR_IDS-1]+" LIKE ?";	
		
	private static final XRateFactory singleton=new XRateFactory();
	
	public static final XRateFactory getInstance(){
		return singleton;
	}
	
	private XRateFactory(){
		// INDEX is passed as the key column and the XRATE column name as the rate column.
		super("XRATE", COLUMNS, INDEX, "odcs/xrate/", COLUMNS[RATE-1]);
		init();
	}

	/*The SELECT statement, used when loading the cache, must populate the components of the entity
	in the same order as the JavaBean getter/setter method order (the order returned by getProperties()).*/
	public Object getEntity(ResultSet rs) throws SQLException{
		// Result columns sit one lower than their COLUMNS positions because the set id is not
		// read: index is 1, type to time are 2 to 5, the concatenated ids are 6 and the rate is 7.
		XRate xrate= new XRate();
		xrate.index=rs.getInt(1);
		xrate.rate=rs.getDouble(7);
		byte[] bytes=rs.getBytes(6);
		// getIntCount reports how many optional ids the concatenated bytes hold; when it is zero
		// the array keeps only the four fixed slots.
		int count=getIntCount(bytes);

		//the four fixed member ids come first, any optional ones follow
		int[] mbrs=new int[count+4];
		mbrs[0]=rs.getInt(2);//type
		mbrs[1]=rs.getInt(3);//from
		mbrs[2]=rs.getInt(4);//to
		mbrs[3]=rs.getInt(5);//time
		if (count>0){
			// The comma-separated ids are parsed into mbrs from slot 4 on; for bytes "17,42" with
			// a count of 2, mbrs has six slots and holds 17 and 42 at slots 4 and 5.
			ByteUtil.toIntArray(bytes, (byte)',', mbrs, 4);
		}
		xrate.mbrIds=mbrs;

		return xrate;
	}

	/*The DML statements (insert, update, and delete), and the helper methods 
	(constraintContainsKey, find, and verifyConstraintsInGetEntity) that use them,
	must bind their string and numeric parameters in the same order as the JavaBean getter/setter
	methods (the order returned by getProperties()).

	In the constraintContainsKey, find, and verifyConstraintsInGetEntity
	methods where the target of the search is specified, the object implementation
	must bind them after the string and numeric parameters are bound.*/
	public void bindEntity(Object obj, DBRequest dbr) throws SQLException{
		XRate xrate=(XRate)obj;
		// The bind order is index, type, from, to, time, concatenated ids, rate, which matches the
		// read order in getEntity; the set id is not bound here.
		dbr.setInt(xrate.index);
		dbr.setInt(xrate.mbrIds[0]);
		dbr.setInt(xrate.mbrIds[1]);
		dbr.setInt(xrate.mbrIds[2]);
		dbr.setInt(xrate.mbrIds[3]);
		// With exactly four ids the column gets an empty string; otherwise the ids from slot 4 on
		// are joined, so {1,2,3,4,17,42} becomes "17,42".
		String concatmbrs=(xrate.mbrIds.length==4)?("") :
			(ArrayUtil.toString(xrate.mbrIds, 4, "," ));
			dbr.setString(concatmbrs);
			dbr.setDouble(xrate.rate);
	}
	public void bindEntityField(Object obj, int property, DBRequest dbr) throws SQLException{
		XRate xrate=(XRate)obj;
		// property is one of the column constants; SET_ID has no case, so it raises the
		// AssertionError just as any unknown value does.
		switch (property) {
		case INDEX:
			dbr.setInt(xrate.index);
			break;
		case TYPE_MBR_ID:
			dbr.setInt(xrate.mbrIds[0]);
			break;
		case FROM_MBR_ID:
			dbr.setInt(xrate.mbrIds[1]);
			break;
		case TO_MBR_ID:
			dbr.setInt(xrate.mbrIds[2]);
			break;
		case TIME_MBR_ID:
			dbr.setInt(xrate.mbrIds[3]);
			break;
		case OPT_MBR_IDS:
			String concatIds=(xrate.mbrIds.length==4)?("") :
				(ArrayUtil.toString(xrate.mbrIds, 4, "," ));
				dbr.setString(concatIds);
				break;
		case RATE:
			dbr.setDouble(xrate.rate);
			break;
		default:
			throw new AssertionError();
		}
	}

	/**
	 * Deletes every rate of one set, type and time, and passes the rows deleted to auditDelete.
	 */
	public void delete(ExchangeRateSetID setId, MemberID mbrId, MemberID timeId) 
	{
		DBEvent event=new DBEvent(DBEvent.DELETE, Collections.singleton(setId));
		Object[] vals={setId, mbrId, timeId};
		// The rows are fetched before the delete, since afterwards they are gone and could not be
		// handed to auditDelete.
		List rates=super.find(XRateFactory.SET_TYPE_TIME_COLS, vals, 512);

		this.delete(XRateFactory.SET_TYPE_TIME_COLS, vals, event);

		this.auditDelete(setId.intValue(), rates);
	}	

	public void delete(ExchangeRateSetID setId, MemberID mbrId, MemberID timeId, MemberID[] otherMbrIds){
		// A null array means no optional ids to match, so the three-key delete is used.
		if (otherMbrIds==null){
			delete(setId, mbrId, timeId);
			return;
		}	

		String memberIdClause=SQLUtil.createMemberIdClause(otherMbrIds);

		Object[] vals={setId, mbrId, timeId, memberIdClause};
		DBEvent event=new DBEvent(DBEvent.DELETE, Collections.singleton(setId));

		// Without a % the clause is matched exactly against the concatenated column by the generic
		// column delete; with one, the hand-built LIKE statement is used, and vals binds the
		// clause fourth in both cases.
		if (memberIdClause.indexOf("%")<0){
			this.delete(XRateFactory.SET_TYPE_TIME_MEMBERS_COLS, vals, event);
		}else{
			StringBuilder sb=new StringBuilder(128);

			sb.append("DELETE FROM ").append(this.table);
			sb.append(XRateFactory.MEMBER_ID_SET_TYPE_TIME_WHERE_SQL);

			String sql=new String(sb.toString());

			super.delete(sql, vals, event);
		}
	}
	/**
	 * Returns whatever find1 yields for a row with the same set, all four fixed ids and the same
	 * optional-id string, built the same way bindEntity builds it.
	 */
	protected Rate checkDuplicateRate(BaseEntityID setId, Rate rate){
		Object[] paramval={setId, rate.mbrIds[0], rate.mbrIds[1], rate.mbrIds[2], rate.mbrIds[3],
				(rate.mbrIds.length==4)?("") :(ArrayUtil.toString(rate.mbrIds, 4, "," ))};
		XRate existRate=(XRate)this.find1(UNIQUE_COLS, paramval);

		return existRate;
	}

	/**
	 * Copies every row of tableName into this set with one INSERT ... SELECT. The select list is
	 * the set id literal, then id plus the column list that SQLUtil writes from the second column
	 * on. For setId 5 and id 999 it reads SELECT 5,999+XRATE_IDX,XRATE_TYPE_MEMBER_ID,... FROM
	 * tableName.
	 */
	public void create(ExchangeRateSetID setId, String tableName){
		int rowCount=this.count(tableName);
		// The source row count is used to reserve a block of indexes in this set's key space, and
		// one less than the returned value is added to each copied row's index.
		int id=this.getIdBlock(rowCount, this.getIndexKeySpace(setId))-1;

		StringBuilder sb=new StringBuilder(256);

		sb.append(insertSQL);

		sb.append(" SELECT ").append(setId.intValue());
		sb.append(',').append(id).append('+');

		SQLUtil.toString(sb, this.columns, 1, ",");

		sb.append(" FROM ");
		sb.append(tableName);

		DBEvent event=new DBEvent(DBEvent.INSERT, Collections.singleton(setId));

		new DBUpdate(this, event, sb.toString() ).execute();
	}


	/**
	 * Deletes this set's rows whose index equals an index in tableName, joined through DELETE ...
	 * USING, e.g. DELETE FROM XRATE USING t WHERE XRATE.XRATE_SET_ID=5 AND
	 * XRATE.XRATE_IDX=t.XRATE_IDX.
	 */
	public void delete(ExchangeRateSetID setId, String tableName){
		StringBuilder sb=new StringBuilder(256);

		sb.append("DELETE FROM ").append(this.table);
		sb.append(" USING ").append(tableName);
		sb.append(" WHERE ");
		sb.append(this.table).append(".").append(this.columns[SET_ID-1]);
		sb.append('=');
		sb.append(setId.intValue());
		sb.append(" AND ");
		sb.append(this.table).append(".").append(this.columns[INDEX-1]);
		sb.append('=');
		sb.append(tableName).append(".").append(this.columns[INDEX-1]);

		DBEvent event=new DBEvent(DBEvent.DELETE, Collections.singleton(setId));

		new DBUpdate(this, event, sb.toString() ).execute();

	}

	protected String getObjectTypeName(){
		return "odcs/exchng_rate";
	}


	public ArrayList find(ExchangeRateSetID setId, MemberID typeMbrId, MemberID timeId){

		Object[] vals={setId, typeMbrId, timeId};
		return super.find(SET_TYPE_TIME_COLS, vals, 4096);
	}

	public ArrayList find(ExchangeRateSetID setId, MemberID typeMbrId, MemberID timeId, MemberID toMbrId){

		Object[] vals={setId, typeMbrId, timeId, toMbrId};
		int[] cols={SET_ID, TYPE_MBR_ID, TIME_MBR_ID, TO_MBR_ID};
		return super.find(cols, vals, 4096);
	}

	/**
	 * Unlike the matching delete, a non-null array always goes through the LIKE statement, whether
	 * or not the clause holds a %.
	 */
	public ArrayList find(ExchangeRateSetID setId, MemberID mbrId, MemberID timeId, MemberID[] otherMbrIds){
		if (otherMbrIds==null){
			return find(setId,mbrId, timeId);
		}

		String memberIdClause=SQLUtil.createMemberIdClause(otherMbrIds);

		Object[] vals={setId, mbrId, timeId, memberIdClause};

		String sql=selectSQL+XRateFactory.MEMBER_ID_SET_TYPE_TIME_WHERE_SQL;
		return super.find(sql, vals, 200);


	}
}
