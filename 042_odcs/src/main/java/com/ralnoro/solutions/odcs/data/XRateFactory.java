/*
 * Reads and writes exchange-rate rows of the XRATE table. Each row belongs to a rate set and has
 * an index, four fixed member ids (rate type, from currency, to currency, time), an optional
 * comma-separated list of extra member ids and a rate value. In memory, the four fixed ids and the
 * extras are packed into one mbrIds array: the fixed ids fill positions 0 to 3 and the extras
 * follow. Callers can find or delete rates by set, type and time, optionally narrowed by member
 * ids. They can also bulk-copy rows from another table into a set, or remove the rows of a set
 * whose indexes appear in another table.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ByteUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;

public final class XRateFactory extends RateFactory {

    private static final String[] COLUMNS = {
        "XRATE_SET_ID",
        "XRATE_IDX",
        "XRATE_TYPE_MEMBER_ID",
        "FROM_CURRENCY_MEMBER_ID",
		"TO_CURRENCY_MEMBER_ID",
		"TIME_MEMBER_ID",
		"CONCAT_MEMBER_IDS",
		"XRATE",
    };
	
    /**
     * One-based positions into COLUMNS, so COLUMNS[X-1] is the name of column X.
     */
    private static final int SET_ID   = 1;
    private static final int INDEX    = 2;
    private static final int TYPE_MBR_ID   = 3;
    private static final int FROM_MBR_ID   = 4;
    private static final int TO_MBR_ID 	   = 5;
    private static final int TIME_MBR_ID   = 6;
    private static final int OPT_MBR_IDS   = 7;
    private static final int RATE 	  = 8;
    
    private static final int[] SET_TYPE_TIME_COLS = { SET_ID, TYPE_MBR_ID, TIME_MBR_ID };
    private static final int[] SET_INDEX = { SET_ID, INDEX };
    private static final int[] SET_TYPE_TIME_MEMBERS_COLS = { SET_ID, TYPE_MBR_ID, TIME_MBR_ID, OPT_MBR_IDS };
    
    /**
     * Parameter order is set, type, time, then a LIKE pattern for the extra member ids; callers
     * pass vals in that order.
     */
    private static final String MEMBER_ID_SET_TYPE_TIME_WHERE_SQL =
        " WHERE " + COLUMNS[SET_ID-1] + "=? AND " + 
        			COLUMNS[TYPE_MBR_ID-1] + "=? AND " + 
        			COLUMNS[TIME_MBR_ID-1] + "=? AND " + 
        			COLUMNS[OPT_MBR_IDS-1] + " LIKE ?";    
    /**
     * Built once when the class loads, and the private constructor keeps it the only instance.
     */
    private final static XRateFactory singleton = new XRateFactory();


    public static final XRateFactory getInstance() {
        return singleton;
    }

    private XRateFactory() {
        super("XRATE", COLUMNS, 2, "odcs/xrate/", COLUMNS[RATE-1]);
        init();
    }

    protected Object getEntity(ResultSet rs) throws SQLException {
        // Result-set positions are one less than the column constants.
        XRate xrate = new XRate();
        xrate.index 		 = rs.getInt(INDEX-1);
        xrate.rate           = rs.getDouble(RATE-1);
        byte[] bytes         = rs.getBytes(OPT_MBR_IDS-1);
        int count            = getIntCount(bytes);
        // The fixed member ids take positions 0 to 3, and the count of extras parsed from the
        // concatenated column follows; for example, two extras give an array of length 6.
        int[] mbrs   		 =  new int[count+4]; 
        mbrs[0]              = rs.getInt(TYPE_MBR_ID-1);
        mbrs[1]              = rs.getInt(FROM_MBR_ID-1);
        mbrs[2]              = rs.getInt(TO_MBR_ID-1);
        mbrs[3]              = rs.getInt(TIME_MBR_ID-1);

        // With no extras, only the four fixed ids are filled in.
        if (count>0)
    		ByteUtil.toIntArray(bytes, (byte) ',', mbrs, 4);
        
        xrate.mbrIds         = mbrs;
        return xrate;
    }

    /**
     * Values are bound from the index onward and the set id is not bound here; the order is index,
     * type, from, to, time, extras, rate.
     */
    protected void bindEntity(Object o, DBRequest dbr) throws SQLException {
        XRate xrate = (XRate) o;
        dbr.setInt(xrate.index);
        dbr.setInt(xrate.mbrIds[0]);
        dbr.setInt(xrate.mbrIds[1]);
        dbr.setInt(xrate.mbrIds[2]);
        dbr.setInt(xrate.mbrIds[3]);
        // For example, mbrIds {7,8,9,10,11,12} stores "11,12"; an array of exactly four ids stores
        // an empty string.
        final String concatmbrs = (xrate.mbrIds.length==4) ? "" : ArrayUtil.toString(xrate.mbrIds, 4, ",");
        dbr.setString(concatmbrs);
        dbr.setDouble(xrate.rate);
    }

    protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        XRate xrate = (XRate) o;
        switch (index) {
            case INDEX:
                dbr.setInt(xrate.index);
                break;
            case OPT_MBR_IDS:
                final String concatmbrs = (xrate.mbrIds.length==4) ? "" : ArrayUtil.toString(xrate.mbrIds, 4, ",");
                dbr.setString(concatmbrs);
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
            case RATE:
            	dbr.setDouble(xrate.rate);
            	break;
            default:
                throw new AssertionError();
        }
    }

    public void delete(ExchangeRateSetID setId, MemberID typeId, MemberID timeId, SecurityContext sec) {
        Object vals = new Object[] { setId, typeId, timeId };
        // The rows are read before the delete so that the audit can record what was removed.
        ArrayList rates = super.find(SET_TYPE_TIME_COLS, vals, 512);
        DBEvent dbe = new DBEvent(3, Collections.singleton(setId)); 
        delete(SET_TYPE_TIME_COLS, vals, dbe);
        auditDelete(setId.intValue(), rates, sec);
    }
        
    /**
     * A null member array falls back to deleting by set, type and time alone.
     */
    public void delete(ExchangeRateSetID setId, MemberID typeId, MemberID timeId, MemberID[] mbrIds, SecurityContext sec) {
    	if (mbrIds == null) {
    		delete(setId, typeId, timeId, sec);
    		return;
    	}

    	String memberIdClause = createMemberIdClause(mbrIds);
    	Object[] vals = { setId, typeId, timeId, memberIdClause };    	
        final DBEvent dbe = new DBEvent(3, Collections.singleton(setId));
        // A clause with no wildcard is matched by equality on the extras column; one containing %
        // needs the LIKE form of the where clause.
        if (memberIdClause.indexOf("%")<0) {
        	delete(SET_TYPE_TIME_MEMBERS_COLS, vals, dbe);
        } else {
            String sql = deleteSQL + MEMBER_ID_SET_TYPE_TIME_WHERE_SQL; 
            super.delete(sql, vals, dbe);
        }

    }
    
    /**
     * Copies every row of tableName into the set, adding a freshly reserved id-block base to each
     * source index so that copied indexes don't overlap existing ones.
     */
    public void create(final ExchangeRateSetID setId, final String tableName) {
        new DBUpdate() {
        	
            protected String getSQL(int count) {
            	// The block is sized by the source row count, and the base is one less than the
            	// block start; for example, a block starting at 101 gives base 100, so a source
            	// index of 1 becomes 101.
            	int x = XRateFactory.this.count(tableName);
                int id = getIdBlock(x, getIndexKeySpace(setId)) - 1;
                /*
                 * Copy the rows of tableName into this set, offsetting their
                 * indexes by a newly reserved id block.
                 */
                StringBuffer sb = new StringBuffer(256);
                sb.append(insertSQL);
                sb.append(" SELECT ").append(setId.intValue());
                sb.append(',').append(id).append("+");
                // Appends every column name from XRATE_IDX onward, so the first one becomes
                // base+XRATE_IDX; tableName must have columns with these same names.
                ArrayUtil.toString(sb, columns, 1, ",");
                sb.append(" FROM ");
                sb.append(tableName);
                return sb.toString();
            }
        	
            protected DBEvent getEvent() {
                return new DBEvent(1, Collections.singleton(setId));
            }            
        }.execute();
    }
    
    
    /**
     * Removes only the rows of this set whose index also appears in tableName; other sets are not
     * touched.
     */
    public void delete(final ExchangeRateSetID setId, final String tableName) {
    	
        new DBUpdate() {
            protected String getSQL(int count) {
                StringBuffer sb = new StringBuffer(256);
                //DELETE XRATE FROM XRATE, <tableName> WHERE XRATE.XRATE_SET_ID=<setId> AND XRATE.XRATE_IDX=<tableName>.XRATE_IDX
                sb.append("DELETE ");
                sb.append(table);
                sb.append(" FROM ");
                sb.append(table);
                sb.append(", ");
                sb.append(tableName);
                sb.append(" WHERE ");
                sb.append(table).append(".").append(columns[SET_ID-1]).append('=').append(setId.intValue());
                sb.append(" AND ");
                sb.append(table).append(".").append(columns[INDEX-1]).append('=');
                sb.append( tableName).append(".").append(columns[INDEX-1]);
                return sb.toString();
            }
            
            protected DBEvent getEvent() {
                return new DBEvent(3, Collections.singleton(setId));
            }            
        }.execute();
    }

    /**
     * domainMbrId is matched against the time member column.
     */
    public ArrayList find(ExchangeRateSetID setId, MemberID typeMbrId, MemberID domainMbrId) {
    	final Object[] vals = { setId, typeMbrId, domainMbrId };
        return super.find(SET_TYPE_TIME_COLS, vals, 4096);
    }

    public ArrayList find(ExchangeRateSetID setId, MemberID typeMbrId, MemberID domainMbrId, MemberID rangeMemberId) {
    	final Object[] vals = { setId, typeMbrId, domainMbrId, rangeMemberId };
    	// The fourth value filters on the to-currency column.
    	final int cols[] = { SET_ID, TYPE_MBR_ID, TIME_MBR_ID, TO_MBR_ID };
        return super.find(cols, vals, 4096);
    }
    
    /**
     * A null member array falls back to the three-column find; otherwise the extras are always
     * matched with LIKE.
     */
    public ArrayList find(ExchangeRateSetID setId, MemberID typeMbrId, MemberID domainMbrId, MemberID[] memberIds) {
    	if (memberIds == null) {
    		return find(setId, typeMbrId, domainMbrId);
    	}
    	
        String memberIdClause = createMemberIdClause(memberIds);
        Object[] vals = { setId, typeMbrId, domainMbrId, memberIdClause };
        String sql = selectSQL + MEMBER_ID_SET_TYPE_TIME_WHERE_SQL;
        return super.find(sql, vals, 200);
    }
    
	@Override
	protected String getObjectTypeName() {
		return "odcs/exchng_rate";
	}
    
}
