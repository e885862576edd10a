/*
 * Maps rows of a member table, where each member has a code, a type, a hidden flag and a validity
 * range inside an internal dimension, to Member beans and back through BaseFactory. COLUMNS, TYPES
 * and the public index constants describe one row layout that load and unload share and that other
 * classes can read. Several lookups build SQL condition text themselves, writing dimension keys as
 * literals and codes as bound parameters, and pass it with the values to the inherited find and
 * findLasts. Others name columns for findCurrent or findLast. DIM_INTERNAL_RK is reported as the
 * single secondary key, and the key-id overrides point the base class at MEMBER_RK.
 */
package com.ralnoro.solutions.odcs.data.factories;

import com.ralnoro.solutions.cdc.DataCacheInterface;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.DeleteOptions;
import com.ralnoro.solutions.odcs.data.beans.Member;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class MemberFactory extends BaseFactory {
    private static final String[] COLUMNS = {
            "MEMBER_RK",
            "DIM_INTERNAL_RK",
            "REVISION",
            "MEMBER_TYPE_RK",
            "MEMBER_CD",
            "IS_HIDDEN",
            "VALID_FROM_DTTM",
            "VALID_TO_DTTM"

    };
    private static final int[] TYPES = new int[]{
            Types.INTEGER,  // MEMBER_RK
            Types.INTEGER,  // DIM_INTERNAL_RK
            Types.INTEGER,  // REVISION
            Types.INTEGER,  // MEMBER_TYPE_RK
            Types.VARCHAR,  // MEMBER_CD
            Types.BOOLEAN,  // IS_HIDDEN
            Types.TIMESTAMP,    // VALID_FROM_DTTM
            Types.TIMESTAMP,    // VALID_TO_DTTM
    };
    /**
     * Public so other classes can address columns of row arrays; each value must match its
     * position in COLUMNS and TYPES.
     */
    public static final int MEMBER_RK = 0;
    public static final int DIM_INTERNAL_RK = 1;
    public static final int REVISION = 2;
    public static final int MEMBER_TYPE_RK = 3;
    public static final int MEMBER_CD = 4;
    public static final int IS_HIDDEN = 5;
    public static final int VALID_FROM_DTTM = 6;
    public static final int VALID_TO_DTTM = 7;
    /**
     * Three covers MEMBER_RK, DIM_INTERNAL_RK and REVISION.
     */
    private static final int NUM_PRIMARY_KEYS = 3;

    /**
     * Secondary key columns
     */
    private static final int[] SECONDARY_KEY_COLUMNS = {
            DIM_INTERNAL_RK
    };

    public MemberFactory(DataCacheInterface dci, String tableName,
        String viewName) {
        super(dci, tableName, viewName);
    }

    /**
     * This override and the two below name MEMBER_RK as the key id column and write a given id
     * onto a Member through setRecordKey.
     */
    protected String getKeyIdColumnName() {
        return COLUMNS[MEMBER_RK];
    }

    protected int getKeyIdColumnIndex() {
        return MEMBER_RK;
    }

    protected void setKeyId(Object o, Integer id) {
        Member m = (Member) o;
        m.setRecordKey(id);
    }

    /**
     * Returns rows whose dimension key is in intKeys, whose code is in codes and whose
     * VALID_TO_DTTM is after the current time. Example: intKeys [5, 7] and codes ["A", "B"] give
     * "WHERE DIM_INTERNAL_RK IN (5,7) AND MEMBER_CD IN (?,?) AND VALID_TO_DTTM>?" with values
     * ["A", "B", now].
     */
    public List find(Collection intKeys, Collection codes) throws SQLException {
        // If either collection is empty, the query would contain an empty IN () list, so an empty
        // result is returned without querying.
        if (intKeys.size() == 0 || codes.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        StringBuffer where = new StringBuffer("WHERE ");
        // Holds the bound values in placeholder order: one per code, then the timestamp.
        List values = new ArrayList(codes.size());

        where.append(COLUMNS[DIM_INTERNAL_RK]).append(" IN (");
        // Dimension keys are written into the text in their string form rather than bound as
        // parameters.
        for (Iterator i = intKeys.iterator(); i.hasNext();) {
            where.append(i.next());
            if (i.hasNext())
                where.append(",");
        }

        where.append(") AND ");

        where.append(COLUMNS[MEMBER_CD]).append(" IN (");
        // Each code adds one "?" and is added to values in the same iteration, which keeps
        // placeholders and values aligned.
        for (Iterator i = codes.iterator(); i.hasNext();) {
            where.append("?");
            Object code = i.next();
            values.add(code);
            if (i.hasNext()) {
                where.append(",");
            }
        }
        where.append(") AND ");
        where.append(COLUMNS[VALID_TO_DTTM]).append(">?");
        // The time comes from Now rather than from an argument, so only rows still open at call
        // time qualify; VALID_FROM_DTTM is not checked.
        values.add(Now.getTimestamp());

        // This find takes a clause that begins with WHERE, while the findLasts calls below pass
        // clauses without it.
        return find(where.toString(), values.toArray());
    }

    public Member findCurrentByRecordKey(int recKey, int dimKey, Timestamp asOf) throws SQLException {
        return findCurrent(recKey, dimKey, asOf);
    }

    public Member findCurrent(int id, int dimRK, Timestamp asOf)
        throws SQLException {
        // Key values are given by position, MEMBER_RK then DIM_INTERNAL_RK, matching the first two
        // COLUMNS entries; the first match or null is returned.
        List list = _findCurrent(new Object[]{new Integer(id), new Integer(dimRK)}, asOf);
        return (list.size() > 0) ? (Member) list.get(0) : null;
    }

    public Member findCurrentByCode(String value, Timestamp asOf)
        throws SQLException {
        // Filters on the code only, across all dimensions, so if the same code exists in several
        // dimensions the first row returned wins.
        List list = findCurrent(new String[]{COLUMNS[MEMBER_CD]},
            new Object[]{value}, asOf);
        return (list.size() > 0) ? (Member) list.get(0) : null;
    }

    public List findLasts(Integer[] dimRKs, String value)
        throws SQLException {
        StringBuffer whereClause = new StringBuffer();
        // For dimRKs [3, 4] this produces "MEMBER_CD=? AND DIM_INTERNAL_RK IN (3,4)"; only the
        // code is a bound parameter.
        whereClause.append(COLUMNS[MEMBER_CD]).append("=?");
        whereClause.append(" AND ");
        whereClause.append(COLUMNS[DIM_INTERNAL_RK]).append(" IN (");
        ArrayUtil.toString(whereClause, dimRKs, ",");
        whereClause.append(")");

        return findLasts(whereClause.toString(), new Object[]{value});
    }

    public Member findLast(Integer dimRK, String value)
        throws SQLException {
        // Column indices and values are paired by position: the dimension first, the code second.
        return (Member) findLast(new int[]{DIM_INTERNAL_RK, MEMBER_CD}, new Object[]{dimRK, value});
    }

    public List findLasts(Integer dimRK, Collection values)
        throws SQLException {
        // An empty values collection would leave an empty IN () list, so this returns an empty
        // list at once.
        if (values.size() == 0) {
            return Collections.EMPTY_LIST;
        }
        StringBuffer whereClause = new StringBuffer();
        // dimRK goes into the text as a literal, not as a parameter.
        whereClause.append(COLUMNS[DIM_INTERNAL_RK]).append("=").append(dimRK);
        whereClause.append(" AND ");
        whereClause.append(COLUMNS[MEMBER_CD]).append(" IN (");
        // Counts down so that no comma follows the last mark: size 3 gives "?,?,?", bound to
        // values.toArray() in iteration order.
        for (int i = values.size(); i > 0; i--) {
            whereClause.append("?");
            if (i > 1) {
                whereClause.append(",");
            }
        }
        whereClause.append(")");

        return findLasts(whereClause.toString(), values.toArray());
    }

    public Collection findCurrentByInternalDimension(Integer dimRK,
        Timestamp asOf) throws SQLException {
        // Returns every current member of one dimension, as the list that findCurrent gives back.
        return findCurrent(new String[]{COLUMNS[DIM_INTERNAL_RK]},
            new Object[]{dimRK}, asOf);
    }

    public Member findCurrentByCode(String value, int dimIntRK,
        Timestamp asOf) throws SQLException {
        // Narrower than the single-argument findCurrentByCode: the code and the dimension key must
        // both match.
        List l = findCurrent(new String[]{COLUMNS[MEMBER_CD],
                                          COLUMNS[DIM_INTERNAL_RK]}, new Object[]{value, new Integer(dimIntRK)},
            asOf);
        return (l.size() > 0) ? (Member) l.get(0) : null;
    }

    public int delete(Integer id, DeleteOptions options)
        throws SQLException {
        // Filters on DIM_INTERNAL_RK, so the id here is a dimension key, not a member key.
        return bulkDelete(new String[]{COLUMNS[DIM_INTERNAL_RK]},
            new Object[]{id}, null, options);
    }

    public void copyByDimension(int fromId, int toId, Timestamp since)
        throws SQLException {
        // Copies by the dimension column, passing the source dimension key first and the target
        // second.
        copyRecords(DIM_INTERNAL_RK, new Integer(fromId), new Integer(toId),
            since);
    }

    public int insert(Member bean, boolean index) throws SQLException {
        return super.insert(bean, index);
    }

    public int update(Member bean) throws SQLException {
        return super.update(bean);
    }

    public int update(Member bean, Timestamp since)
        throws SQLException {
        return super.update(bean, since);
    }

    protected Object load(Object[] columns) {
        Member m = new Member(getIntValue(columns, MEMBER_RK),
            (Timestamp) columns[VALID_FROM_DTTM]);
        m.setRevision(getIntValue(columns, REVISION));
        m.setCode((String) columns[MEMBER_CD]);
        m.setType(getIntValue(columns, MEMBER_TYPE_RK));
        m.setDimensionInternalRecordKey(getIntValue(columns, DIM_INTERNAL_RK));
        m.setHidden(getBooleanValue(columns, IS_HIDDEN));
        m.setToTimestamp((Timestamp) columns[VALID_TO_DTTM]);
        return m;
    }

    protected Object[] unload(Object o) {
        Member m = (Member) o;
        Object[] columnValues = new Object[COLUMNS.length];
        columnValues[MEMBER_RK] = new Integer(m.getRecordKey());
        columnValues[REVISION] = new Integer(m.getRevision());
        columnValues[MEMBER_TYPE_RK] = new Integer(m.getType());
        columnValues[MEMBER_CD] = m.getCode();
        columnValues[DIM_INTERNAL_RK] = new Integer(m.getDimensionInternalRecordKey());
        // IS_HIDDEN is stored as a Boolean to match the BOOLEAN entry in TYPES.
        columnValues[IS_HIDDEN] = new Boolean(m.isHidden());

        columnValues[VALID_FROM_DTTM] = m.getFromTimestamp();
        columnValues[VALID_TO_DTTM] = m.getToTimestamp();
        return columnValues;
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

    protected int[] getSecondaryKeyColumns() {
        // DIM_INTERNAL_RK is the only secondary key column; the other factories here return null.
        return SECONDARY_KEY_COLUMNS;
    }
}
