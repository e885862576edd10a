/*
 * Maps rows of a per-locale member-type text table, keyed by member type and locale, to
 * MemberTypeNLS beans and back for BaseFactory. It uses the same pattern as MemberTypeFactory:
 * parallel COLUMNS and TYPES arrays and index constants define one eight-column row, and load and
 * unload convert between that array and the bean. The getters expose the revision and
 * validity-timestamp positions, and a single finder queries by both keys at a given timestamp.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.odcs.data.beans.MemberTypeNLS;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.List;

public final class MemberTypeNLSFactory extends BaseFactory {
	    
    /**
     * Eight columns kept in step with TYPES and the index constants; inserting LOCALE_RK second
     * shifts every later index by one compared with MemberTypeFactory.
     */
    private static final String[] COLUMNS = 
    	new String[] { "MEMBER_TYPE_RK", "LOCALE_RK", "REVISION", "MEMBER_TYPE_NAME", "MEMBER_TYPE_DESCR", "VALID_FROM_DTTM", "VALID_TO_DTTM", "SOURCE_SYSTEM_RK" };
    
	private static final int[] TYPES = 
		new int[] { Types.INTEGER, Types.INTEGER, Types.INTEGER, Types.VARCHAR, Types.VARCHAR, Types.TIMESTAMP, Types.TIMESTAMP, Types.INTEGER };
	
	private static final int MEMBER_TYPE_RK = 0;
	private static final int LOCALE_RK = 1;
	private static final int REVISION = 2;
	private static final int MEMBER_TYPE_NAME = 3;
	private static final int MEMBER_TYPE_DESCR = 4;
	private static final int VALID_FROM_DTTM = 5;
	private static final int VALID_TO_DTTM = 6;
	private static final int SOURCE_SYSTEM_RK = 7;
		
	/**
	 * The key count is 3 here against 2 in MemberTypeFactory; LOCALE_RK sits between
	 * MEMBER_TYPE_RK and REVISION in COLUMNS.
	 */
	private static final int NUM_PRIMARY_KEYS = 3;
	    
	    
	public MemberTypeNLSFactory(DataCacheInterface dci, String tableName, String sqlTableName) {
		super(dci, tableName, sqlTableName);
	}
	
	
	/**
	 * Builds the column names and the values in the same order, MEMBER_TYPE_RK then LOCALE_RK, so
	 * each value lines up with its column.
	 */
	public MemberTypeNLS findCurrent(int memberTypeRK, int localeRK, Timestamp timestamp) throws SQLException {
		List l = findCurrent(new String[] { COLUMNS[MEMBER_TYPE_RK], COLUMNS[LOCALE_RK] },
                             new Object[] { new Integer(memberTypeRK), new Integer(localeRK) },
                             timestamp);
        // Null when the list is empty; otherwise only the first element is used.
        return l.size() > 0 ? (MemberTypeNLS)l.get(0) : null;
	}
	
	
	public int update(MemberTypeNLS nls) throws SQLException {
		return super.update(nls);
	}
	
	
	public int update(MemberTypeNLS nls, Timestamp validToDttm) throws SQLException {
		return super.update(nls, validToDttm);
	}
		
	
    /**
     * The constructor takes both keys and the from timestamp; name, description, revision, source
     * system and end timestamp are set afterwards.
     */
    protected Object load(Object[] data) {
    	MemberTypeNLS nls = new MemberTypeNLS(
    			getIntValue(data, MEMBER_TYPE_RK),
                getIntValue(data, LOCALE_RK),
                (Timestamp)data[VALID_FROM_DTTM]);
    	
    	nls.setRevision(getIntValue(data, REVISION));
    	nls.setName((String)data[MEMBER_TYPE_NAME]);
    	nls.setDescription((String)data[MEMBER_TYPE_DESCR]);
    	nls.setSourceSystemRecordKey(getIntValue(data, SOURCE_SYSTEM_RK));
    	nls.setToTimestamp((Timestamp)data[VALID_TO_DTTM]);
        return nls;
    }
	
	
	protected Object[] unload(Object data) {
    	MemberTypeNLS nls = (MemberTypeNLS)data;
    	// Sized from COLUMNS, so every one of the eight slots exists before the constants fill
    	// them.
    	Object[] o = new Object[COLUMNS.length];
    	
    	// The two record-key getters fill the first two slots, where the finder's keys also sit.
    	o[MEMBER_TYPE_RK] = new Integer(nls.getMemberTypeRecordKey());
    	o[LOCALE_RK] = new Integer(nls.getLocaleRecordKey());
    	o[REVISION] = new Integer(nls.getRevision());
    	o[VALID_FROM_DTTM] = nls.getFromTimestamp();
    	o[MEMBER_TYPE_NAME] = nls.getName();
    	o[MEMBER_TYPE_DESCR] = nls.getDescription();
    	o[SOURCE_SYSTEM_RK] = new Integer(nls.getSourceSystemRecordKey());
    	o[VALID_TO_DTTM] = nls.getToTimestamp();
    	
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
	 * Returns null instead of an array of column indexes, as MemberTypeFactory does.
	 */
	protected int[] getSecondaryKeyColumns() {
		return null;
	}
}
