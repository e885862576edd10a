/*
 * Maps rows of a member-type table to MemberType beans and back for BaseFactory. The COLUMNS,
 * TYPES and index constants describe one positional row layout. load and unload translate between
 * that Object array and the bean, and the getters report which positions hold the revision and the
 * validity timestamps. Each lookup passes one column name and value plus a timestamp to
 * findCurrent and keeps only the first result.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.MemberType;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

public final class MemberTypeFactory extends BaseFactory {
	    
    /**
     * COLUMNS and TYPES are parallel, so entry i of TYPES is the JDBC type of column i, and the
     * index constants below point into both; adding or reordering a column means editing all three
     * together.
     */
    private static final String[] COLUMNS = 
    	new String[] { "MEMBER_TYPE_RK", "REVISION", "MEMBER_TYPE_CD", "VALID_FROM_DTTM", "VALID_TO_DTTM", "SOURCE_SYSTEM_RK" };
    
	private static final int[] TYPES = 
		new int[] { Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.TIMESTAMP, Types.TIMESTAMP, Types.INTEGER };
	
	private static final int MEMBER_TYPE_RK = 0;
	private static final int REVISION = 1;
	private static final int MEMBER_TYPE_CD = 2;
	private static final int VALID_FROM_DTTM = 3;
	private static final int VALID_TO_DTTM = 4;
	private static final int SOURCE_SYSTEM_RK = 5;
		
	private static final int NUM_PRIMARY_KEYS = 2;
	    
	    
	public MemberTypeFactory(DataCacheInterface dci, String tableName, String sqlTableName) {
		super(dci, tableName, sqlTableName);
	}
	
	
	public MemberType findCurrentByRecordKey(int memberTypeRK, Timestamp timestamp) throws SQLException {
		List l =  findCurrent(new String[] { COLUMNS[MEMBER_TYPE_RK] }, 
				              new Object[] { new Integer(memberTypeRK) }, timestamp);
		
        // An empty list gives null rather than an exception; if several rows come back, only the
        // first in list order is returned.
        return l.size() > 0 ? (MemberType)l.get(0) : null;
    }
	
	
	public MemberType findCurrentByCode(String code, Timestamp timestamp) throws SQLException {
		List l =  findCurrent(new String[] { COLUMNS[MEMBER_TYPE_CD] }, 
				              new Object[] { code }, timestamp);
		
        return l.size() > 0 ? (MemberType)l.get(0) : null;
	}
	
	
	/**
	 * Narrows the inherited update to MemberType, so the compiler rejects any other bean type.
	 */
	public int update(MemberType mt) throws SQLException {
		return super.update(mt);
	}
	
	
	public int update(MemberType mt, Timestamp validToDttm) throws SQLException {
        return super.update(mt, validToDttm);
    }
	
	
    /**
     * Reads purely by position, so data[3] must hold VALID_FROM_DTTM; each cast throws
     * ClassCastException if a slot holds another type.
     */
    protected Object load(Object[] data) {
    	MemberType mt = new MemberType(
    			getIntValue(data, MEMBER_TYPE_RK),
                (Timestamp)data[VALID_FROM_DTTM]);
    	
    	mt.setRevision(getIntValue(data, REVISION));
    	mt.setCode((String)data[MEMBER_TYPE_CD]);
    	mt.setSourceSystemRecordKey(getIntValue(data, SOURCE_SYSTEM_RK));
    	mt.setToTimestamp((Timestamp)data[VALID_TO_DTTM]);
        return mt;
    }
	
	
	protected Object[] unload(Object data) {
    	MemberType mt = (MemberType)data;
    	// Sized from COLUMNS, so it has six slots, and each index constant fills exactly one of
    	// them.
    	Object[] o = new Object[COLUMNS.length];
    	
    	// Primitive ints are boxed because the row array holds only objects.
    	o[MEMBER_TYPE_RK] = new Integer(mt.getRecordKey());
    	o[REVISION] = new Integer(mt.getRevision());
    	o[VALID_FROM_DTTM] = mt.getFromTimestamp();
    	o[MEMBER_TYPE_CD] = mt.getCode();
    	o[SOURCE_SYSTEM_RK] = new Integer(mt.getSourceSystemRecordKey());
    	o[VALID_TO_DTTM] = mt.getToTimestamp();
    	
        return o;
    }
	
	
	public String[] getColumnNames() {
		return COLUMNS;
	}
	
	
	public int[] getColumnTypes() {
		return TYPES;
	}
	
		
	public int getPrimaryKeyColumnCount() {
		return NUM_PRIMARY_KEYS;
	}
	
	
	public int getFromTimestampColumn() {
		return VALID_FROM_DTTM;
	}
	
	
	public int getToTimestampColumn() {
		return VALID_TO_DTTM;
	}
	
	
	protected int getRevisionColumn() {
		return REVISION;
	}
	
	
	/**
	 * Returns null instead of an array of column indexes for this table.
	 */
	protected int[] getSecondaryKeyColumns() {
		return null;
	}
}
