/*
 * Builds and reads a SQL query that returns the distinct member ids of one dimension that are
 * valid at an as-of time, or the count of those ids. The constructors record the filters, sort,
 * paging and mode. genSQL asks processHierarchyFilters, processPropertyFilters and
 * processBaseFilters for PSData parts; each part holds a WHERE fragment, its parameters, and the
 * tables it needs with their join conditions. genSQL then picks one primary table, joins the
 * others to it on member id, and appends the WHERE conditions, the sort and the limit. It stores
 * the parameters in queryParams in placeholder order. resolve then reads the inherited result set
 * rs, and getIds and getCount return what it collected.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.client.BaseFilter;
import com.ralnoro.solutions.odcs.client.Filter;
import com.ralnoro.solutions.odcs.client.FilterOptions;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.MemberIDFilter;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.PropertyFilter;
import com.ralnoro.solutions.odcs.client.SortOptions;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.DataLocaleFactory;
import com.ralnoro.solutions.odcs.data.HierarchyMemberFactory;
import com.ralnoro.solutions.odcs.data.MemberFactory;
import com.ralnoro.solutions.odcs.data.MemberNLSFactory;
import com.ralnoro.solutions.odcs.data.MemberPropertyValueFactory;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MemberIDQuery extends DBQuery {

    /**
     * The table and column names below are read once from the data factories in the static block.
     */
    private static final String memberTable;

    private static final String memberNLSTable;

    private static final String memberPropertyTable;

    private static final String hierarchyMemberTable;

    private static final String memberIdColumn;

    private static final String intDimIdColumn;

    private static final String createdColumn;

    private static final String retiredColumn;

    private static final String localeIdColumn;

    private static final String codeColumn;

    private static final String nameColumn;

    private static final String descColumn;

    private static final String hiddenColumn;

    private static final String propValueColumn;

    private static final String propIdColumn;

    private static final String hierarchyIdColumn;

    private static final String parentMemberIdColumn;

    private static final String[] asOfColumns;

    /**
     * After resolve, this is the COUNT value in count mode and the number of rows read otherwise;
     * getIds also uses it to trim the page array.
     */
    private int count;

    /**
     * Receives every id when no page size is given, that is when pageSize is below zero; it is
     * null in paged mode.
     */
    private List<Integer> mbrIdsList;

    /**
     * In paged mode this is a fixed buffer of pageSize ids; getIds replaces it with the final
     * copied or trimmed array.
     */
    private int[] mbrIdsPage;

    /**
     * When true, the SELECT wraps the distinct id in COUNT( ) and resolve reads a single number
     * instead of ids.
     */
    private boolean countQuery;

    /**
     * The dimension whose members are selected; the constructor asserts it is negative. It is
     * bound as a parameter in every dimension condition that this query writes.
     */
    private int intDimId;

    /**
     * The point in time that the created/retired conditions are checked against, in every part
     * except the diff sub-select.
     */
    private Timestamp asOf;

    /**
     * When set, this supplies the property filters, the base filters and the member id scope, and
     * it takes precedence over propFilter.
     */
    private FilterOptions filter;

    /**
     * Holds at most one element, built from the single SortOptions given to a constructor; null
     * means no ORDER BY.
     */
    private SortOptions sortOpts[];

    /**
     * The ids to keep, or to drop when isExclude is true. They are tested against the member id
     * column of the primary table.
     */
    private MemberIDFilter mbrIdFilter;

    // dimension whose members are excluded from the result, 0 for none
    private int diffIntDimId;

    /**
     * The as-of time for the diff dimension's sub-select; it defaults to asOf.
     */
    private Timestamp diffAsOf;

    /**
     * When true, property joins become LEFT joins, the member table becomes the primary table, and
     * each property condition also accepts a missing value, so members without the property still
     * match.
     */
    private boolean includeEmptyPropValue;

    /**
     * A single property filter, used only when filter is null.
     */
    private PropertyFilter propFilter;

    /**
     * Each entry becomes an ORed clause, except a negated filter on a real hierarchy, which
     * becomes a NOT IN exclusion.
     */
    private HierarchyFilter[] hierFilters;

    /**
     * Maps a hierarchy id to the member ids allowed in that hierarchy's rows; a missing or empty
     * entry means no restriction.
     */
    private Map<Integer, ? extends Collection<Integer>> hierMbrScope;

    // Used to narrow Member results based on Parent Member
    private Map<Integer, ? extends Collection<Integer>> hierParentMbrScope;

    /**
     * Column names are taken by fixed position from each factory's column array. If the column
     * order in one of these factories changes, these fields silently point at different columns.
     */
    static
    {
        MemberFactory mbrFactory = MemberFactory.getInstance();

        memberTable = mbrFactory.getTable();
        String[] mbrCols = mbrFactory.getColumns();

        memberIdColumn = mbrCols[1];
        intDimIdColumn = mbrCols[0];
        createdColumn = mbrCols[8];
        retiredColumn = mbrCols[9];
        codeColumn = mbrCols[4];
        hiddenColumn = mbrCols[5];
        // Index 0 is created and index 1 is retired. Every appendWhereCreatedRetired call here
        // passes these indexes, and each call is followed by two as-of parameters in that order.
        asOfColumns = new String[] { createdColumn, retiredColumn };

        MemberNLSFactory mbrNLSFactory = MemberNLSFactory.getInstance();
        memberNLSTable = mbrNLSFactory.getTable();
        String[] mbrNLSCols = mbrNLSFactory.getColumns();
        localeIdColumn = mbrNLSCols[2];
        nameColumn = mbrNLSCols[4];
        descColumn = mbrNLSCols[5];

        MemberPropertyValueFactory mbrPropValueFactory = MemberPropertyValueFactory.getInstance();
        memberPropertyTable = mbrPropValueFactory.getTable();
        String[] mbrPropValueCols = mbrPropValueFactory.getColumns();
        propValueColumn = mbrPropValueCols[5];
        propIdColumn = mbrPropValueCols[2];

        HierarchyMemberFactory hierMbrFactory = HierarchyMemberFactory.getInstance();
        hierarchyMemberTable = hierMbrFactory.getTable();
        String [] hierMbrCols = hierMbrFactory.getColumns();
        parentMemberIdColumn = hierMbrCols[3];
        hierarchyIdColumn = hierMbrCols[0];
    }

    /**
     * The shared constructor that every other constructor delegates to. Without OutputOptions,
     * startIdx stays 0 and pageSize stays -1, which selects the growable list. With OutputOptions,
     * a page array of exactly pageSize slots is allocated, and resolve writes into it by index.
     */
    protected MemberIDQuery(int intDimId, HierarchyFilter[] hierFilters,
                            Map<Integer, ? extends Collection<Integer>> hierMbrScope,
                            Map<Integer, ? extends Collection<Integer>> hierParentScope,
                            SortOptions sort, OutputOptions output, Timestamp asof,
                            boolean countQuery) {
        super(MemberFactory.getInstance(), null, null);

        // Both checks run only when assertions are enabled.
        assert asof != null;
        assert intDimId < 0;

        startIdx = 0;
        pageSize = -1;
        if (output != null) {
            startIdx = output.getStartIndex();
            pageSize = output.getPageSize();
        }
        this.countQuery = countQuery;

        if (pageSize < 0) {
            mbrIdsList = new ArrayList<Integer>(4096);
        }
        else {
            mbrIdsPage = new int[pageSize];
        }
        this.intDimId = intDimId;
        this.hierFilters = hierFilters;
        this.hierMbrScope = hierMbrScope;
        this.hierParentMbrScope = hierParentScope;
        this.asOf = asof;
        if (sort != null) {
            sortOpts = new SortOptions[] { sort };
        }
        // There is no diff dimension by default; the diff constructor overwrites both fields after
        // it delegates here.
        diffIntDimId = 0;
        diffAsOf = asof;
    }

    /**
     * Selects members of intDimId that have no row for diffIntDimId at diffAsOf. It passes no
     * hierarchy filters or scopes, so filtering comes only from FilterOptions.
     */
    public MemberIDQuery(int intDimId, Timestamp asof, int diffIntDimId, Timestamp diffAsOf,
                         FilterOptions filter, SortOptions sort, OutputOptions output,
                         boolean countQuery) {
        this(intDimId, null, null, null, filter, sort, output, asof, countQuery);
        // These are set after delegation because the shared constructor resets them to 0 and asof.
        this.diffIntDimId = diffIntDimId;
        this.diffAsOf = diffAsOf;
    }

    /**
     * Count-only form: there is no paging or sort, and countQuery is fixed to true.
     */
    public MemberIDQuery(int intDimId, HierarchyFilter hierFilter,
                         Map<Integer, ? extends Collection<Integer>> hierMbrScope,
                         PropertyFilter propFilter, boolean includeEmptyPropValue,
                         MemberIDFilter mbrIdFilter, Timestamp asof) {
        this(intDimId, hierFilter, hierMbrScope, propFilter, includeEmptyPropValue, mbrIdFilter,
             null, asof, true);
    }

    /**
     * Wraps the single hierarchy filter in an array, and a null filter stays null. It leaves
     * filter unset, so genSQL uses propFilter as the only property filter, and there are no base
     * filters or parent scopes.
     */
    public MemberIDQuery(int intDimId, HierarchyFilter hierFilter,
                         Map<Integer, ? extends Collection<Integer>> hierMbrScope,
                         PropertyFilter propFilter, boolean includeEmptyPropValue,
                         MemberIDFilter mbrIdFilter, OutputOptions output, Timestamp asof,
                         boolean countQuery) {
        this(intDimId, hierFilter == null ? null : new HierarchyFilter[] { hierFilter },
             hierMbrScope, null, null, output, asof, countQuery);
        this.propFilter = propFilter;
        this.includeEmptyPropValue = includeEmptyPropValue;
        this.mbrIdFilter = mbrIdFilter;
    }

    /**
     * Count-only form with several hierarchy filters and FilterOptions; there is no sort or
     * paging.
     */
    public MemberIDQuery(int intDimId, HierarchyFilter[] hierFilters,
                         Map<Integer, ? extends Collection<Integer>> hierMbrScope,
                         Map<Integer, ? extends Collection<Integer>> hierParentScope,
                         FilterOptions filter, Timestamp asof) {
        this(intDimId, hierFilters, hierMbrScope, hierParentScope, filter, null, null, asof, true);
    }

    public MemberIDQuery(int intDimId, HierarchyFilter[] hierFilters,
                         Map<Integer, ? extends Collection<Integer>> hierMbrScope,
                         Map<Integer, ? extends Collection<Integer>> hierParentMbrScope,
                         FilterOptions filter, SortOptions sort, OutputOptions output,
                         Timestamp asof, boolean countQuery) {
        this(intDimId, hierFilters, hierMbrScope, hierParentMbrScope, sort, output, asof,
             countQuery);

        this.filter = filter;
        if (filter != null) {
            // The member id scope comes from FilterOptions only; when filter is null, mbrIdFilter
            // stays null.
            mbrIdFilter = filter.getMemberScope();
        }
    }

    /**
     * Returns the ids read by resolve as an array. In unpaged mode, the list is copied into a new
     * array on each call. In paged mode, the array is shortened when fewer rows came back: with
     * pageSize 50 and 12 rows, count is 12 and a 12-element copy replaces the buffer. A full page
     * is returned as it is.
     */
    public int[] getIds()
    {
        if (mbrIdsList != null) {
            mbrIdsPage = new int[mbrIdsList.size()];
            Iterator<Integer> mbrIter = mbrIdsList.iterator();
            int i = 0;
            while (mbrIter.hasNext()) {
                mbrIdsPage[i] = mbrIter.next().intValue();
                i++;
            }
        }
        else {
            if (count < pageSize) {
                int[] mbrIdArray = new int[count];
                System.arraycopy(mbrIdsPage, 0, mbrIdArray, 0, count);
                mbrIdsPage = mbrIdArray;
            }
        }

        return mbrIdsPage;
    }

    /**
     * The number from the last resolve: the COUNT result in count mode, otherwise the number of
     * rows read.
     */
    public int getCount()
    {
        return count;
    }

    /**
     * Reads the executed result set. Column 1 is the member id; any further columns are sort
     * values that exist only so DISTINCT can be ordered, and they are ignored here.
     */
    @Override
	protected void resolve()
        throws SQLException {
        int rowIdx = 0;

        if (countQuery) {
            // A COUNT query yields one row, so the return value of next is not checked; the row
            // count reported to stats is 1.
            rs.next();
            count = rs.getInt(1);
            rowIdx = 1;
        }
        else {
            while (rs.next()) {
                if (mbrIdsList != null) {
                    mbrIdsList.add(new Integer(rs.getInt(1)));
                    rowIdx++;
                }
                else {
                    // Paged mode writes by index into the buffer of pageSize slots, so the result
                    // must not hold more rows than pageSize; the query's limit is built from the
                    // same pageSize.
                    mbrIdsPage[rowIdx++] = rs.getInt(1);
                }
            }
            // In list mode count equals the list size; in paged mode it tells getIds how much of
            // the buffer is filled.
            count = rowIdx;
        }
        stats.setRowCount(rowIdx);

    }

    /**
     * Builds the whole statement into sb and sets queryParams. Parameters are collected in the
     * same order as their placeholders are written: join conditions first, then the dimension and
     * as-of test on the primary table, the member id filter, the diff sub-select, and last the
     * filter conditions.
     */
    @Override
	protected void genSQL(StringBuilder sb)
    {
        // process filters
        PropertyFilter[] propFilters = null;
        BaseFilter[] baseFilters = null;

        // FilterOptions wins over the single propFilter; base filters exist only through
        // FilterOptions.
        if (filter != null) {
            propFilters = filter.getPropertyFilters();
            baseFilters = filter.getBaseFilters();
        }
        else if (propFilter != null) {
            propFilters = new PropertyFilter[] { propFilter };
        }

        PSData hierData = processHierarchyFilters();
        PSData propData = processPropertyFilters(propFilters);
        PSData baseData = processBaseFilters(baseFilters);

        // The union of every table that any filter needs. It is used to choose the primary table
        // and to skip sort joins that already exist.
        Set<String> queryTables = new HashSet<String>();
        queryTables.addAll(hierData.tableNames());
        queryTables.addAll(baseData.tableNames());
        queryTables.addAll(propData.tableNames());

        // process sort options
        PSData sortData = new PSData();

        ArrayList<String> additionalSelectsForDistincts = new ArrayList<String>();

        // This runs before the primary table is chosen. It may add aliased tables to sortData and
        // their columns to additionalSelectsForDistincts, and it returns null when there are no
        // sort options.
        String orderBy = processSortOptions(queryTables, sortData, additionalSelectsForDistincts);

        // Chooses the table that the others join to. The member table is forced when
        // includeEmptyPropValue is set, so LEFT property joins keep members that have no property
        // row. Otherwise the first match wins: the member table, the member NLS table, a property
        // alias (the first key of a HashMap, so any one of several), the hierarchy member table,
        // and finally the member table as a fallback when no filter names a table.
        String primaryTable = null;
        String primaryTableRef = null;
        if (includeEmptyPropValue ||
            queryTables.contains(memberTable)) {
            primaryTable = memberTable;
            primaryTableRef = memberTable;
        }
        else if (baseData.tableNames().contains(memberNLSTable)) {
            primaryTable = memberNLSTable;
            primaryTableRef = primaryTable;
        }
        else if (!propData.tables.isEmpty()) {
            primaryTable = propData.tableNames().iterator().next();
            // A property alias must be declared with AS on the shared property table. For example,
            // property 12 gives the property table AS the property table name followed by 12.
            primaryTableRef = memberPropertyTable + " AS " + primaryTable;
        }
        else if (hierData.tableNames().contains(hierarchyMemberTable)) {
            primaryTable = hierarchyMemberTable;
            primaryTableRef = primaryTable;
        }
        else {
            primaryTable = memberTable;
            primaryTableRef = memberTable;
        }

        // process query
        sb.append("SELECT ");
        // Count mode gives SELECT COUNT(DISTINCT t.id); otherwise the query is SELECT DISTINCT
        // t.id followed by any sort columns.
        if (countQuery) {
            sb.append("COUNT(");
        }
        sb.append("DISTINCT " + primaryTable + "." + memberIdColumn);
        if (countQuery) {
            sb.append(")");
        }

        for (String additional : additionalSelectsForDistincts) {
            sb.append("," + additional);
        }

        sb.append(" FROM ");
        sb.append(primaryTableRef);

        PSData primaryJoinData = null;

        List params = new ArrayList();
        // Filter tables are joined in the order hierarchy, base, property; within each part, the
        // order follows that part's HashMap.
        PSData[] querys = { hierData, baseData, propData };
        for (PSData data : querys) {
            for (String table : data.tableNames()) {
                // The primary table is not joined. Its join conditions are saved in
                // primaryJoinData and added to the WHERE clause later instead.
                if (table.equals(primaryTable)) {
                    primaryJoinData = data.tables.get(table);
                }
                else {
                    String tableRef = table;
                    // Names that start with the property table are per-property aliases; they
                    // become LEFT joins when includeEmptyPropValue is set.
                    if (table.startsWith(memberPropertyTable)) {
                        tableRef = memberPropertyTable + " AS " + table;
                        if (includeEmptyPropValue) {
                            sb.append(" LEFT");
                        }
                    }
                    // when the member table is part of the hierarchy filter,
                    // hierarchy member rows are optional
                    else if (table.equals(hierarchyMemberTable) && hierData.tableNames().contains(memberTable)==true) {
                        sb.append(" LEFT");
                    }
                    sb.append(" JOIN " + tableRef + " ON ");

                    // Every joined table is tied to the primary table by member id. Its own
                    // conditions, such as dimension, property or locale and as-of, are ANDed into
                    // the ON clause, and their parameters are appended now, before any WHERE
                    // parameter.
                    sb.append(primaryTable + "." + memberIdColumn + "=" +
                              table + "." + memberIdColumn);
                    PSData joinData = data.tables.get(table);
                    if (joinData != null && joinData.sql != null) {
                        sb.append(" AND ");
                        sb.append(joinData.sql);
                        params.addAll(joinData.params);
                    }
                }
            }
        }

        // Sort tables that are not already joined for filtering are LEFT joined, so members that
        // lack a name, description or property value still appear, with a null sort value.
        // Property and NLS aliases get AS clauses.
        for (String table : sortData.tableNames())
        {
            if (!queryTables.contains(table) && !table.equals(primaryTable)) {
                String tableRef = table;
                if (table.startsWith(memberPropertyTable)) {
                    tableRef = memberPropertyTable + " AS " + table;
                }
                else if (table.startsWith(memberNLSTable)) {
                    tableRef = memberNLSTable + " AS " + table;
                }
                sb.append(" LEFT JOIN " + tableRef + " ON ");

                sb.append(primaryTable + "." + memberIdColumn + "=" +
                          table + "." + memberIdColumn);
                PSData joinData = sortData.tables.get(table);
                if (joinData != null && joinData.sql != null) {
                    sb.append(" AND ");
                    sb.append(joinData.sql);
                    params.addAll(joinData.params);
                }
            }
        }

        // close join, start where
        sb.append(" WHERE ");
        boolean prevCondExist = false;

        // primary table has no join conditions, so restrict it to the dimension here
        if (!queryTables.contains(primaryTable)) {
            sb.append(primaryTable + "." + intDimIdColumn + "=?");
            params.add(new Integer(intDimId));
            prevCondExist = true;

            appendAsOf(sb, params, primaryTable);
        }

        String mbrIdCol = primaryTable + "." + memberIdColumn;

        // filter list of ids
        if (mbrIdFilter != null) {
            // appendCollection writes a leading AND only when a condition already exists. It
            // returns false for a null or empty id list; in that case nothing was written and
            // prevCondExist keeps its value.
            boolean filterByMbrId =
                appendCollection(mbrIdFilter.getMemberIds(), BaseEntityID.idToInt, mbrIdCol,
                                 mbrIdFilter.isExclude(), prevCondExist, sb, params);
            prevCondExist |= filterByMbrId;
        }

        // diff set membership
        if (diffIntDimId != 0) {
            // The diff sub-select takes three parameters: the diff dimension, then diffAsOf twice
            // for its created/retired test.
            if (prevCondExist) {
                sb.append(" AND");
            }
            sb.append(" " + mbrIdCol + " NOT IN (");
            sb.append(" SELECT DISTINCT " + memberIdColumn + " FROM " + memberTable);
            sb.append(" WHERE " + intDimIdColumn + "=?");
            params.add(new Integer(diffIntDimId));
            SQLUtil.appendWhereCreatedRetired(sb, memberTable, asOfColumns, 0, 1);
            params.add(diffAsOf);
            params.add(diffAsOf);
            sb.append(")");
            prevCondExist = true;
        }

        // all the filtering conditions
        PSData[] query =
            { primaryJoinData, hierData, baseData, propData };
        // primaryJoinData comes first and carries the primary table's join conditions, which were
        // not used in an ON clause. Null or empty fragments are skipped, so no stray AND appears.
        for (PSData psData : query) {
            if (psData != null && psData.sql != null && psData.sql.length() > 0) {
                if (prevCondExist) {
                    sb.append(" AND ");
                }
                else {
                    prevCondExist = true;
                }
                sb.append(psData.sql);
                params.addAll(psData.params);
            }
        }

        // orderBy can be an empty string when every sort option was dropped.
        if (orderBy != null) {
            sb.append(orderBy);
        }

        SQLUtil.appendLimit(sb, pageSize, startIdx);

        // queryParams now matches the ? placeholders in sb from left to right.
        queryParams = params;
    }

    /**
     * process hierarchy filters
     */
    private PSData processHierarchyFilters() {
        // The result sql has the form excl AND ((c1) OR (c2)). Here excl is the NOT IN sub-select
        // for excluded hierarchies, and each c is one processHierarchyFilter clause; a single
        // clause gets no parentheses. With no filters, an empty PSData with null sql is returned.
        PSData hierData = new PSData();
        if (hierFilters != null && hierFilters.length != 0) {
            List<PSData> hierWhereClauses = new ArrayList<PSData>();
            List<HierarchyID> excludedHierIds = new ArrayList<HierarchyID>();
            List<String> hierTables = new ArrayList<String>();
            for (HierarchyFilter hierFilter : hierFilters) {
                HierarchyID hierId = hierFilter.getHierarchyId();
                // Only a negated filter on a real hierarchy goes to the exclusion list. A negated
                // NO_HIERARCHY filter stays a clause and becomes IS NOT NULL.
                if (hierFilter.isHierarchyIdNegated() && hierId.getId() != HierarchyFilter.NO_HIERARCHY.getId()) {
                    excludedHierIds.add(hierId);
                }
                else {
                    hierWhereClauses.add(processHierarchyFilter(hierFilter));
                }
            }
            Set<String> tables = new HashSet<String>();
            List params = new ArrayList();
            StringBuilder sb = new StringBuilder();
            if (!excludedHierIds.isEmpty()) {
                processExcludedHierarchyIds(sb, params, excludedHierIds);
                // The exclusion tests the member table's id column, so that table must be joined.
                tables.add(memberTable);
            }
            int clauseCount = hierWhereClauses.size();
            for (int i=0; i<clauseCount; i++) {
                PSData clause = hierWhereClauses.get(i);
                if (i==0) {
                    // Trace with two clauses and no exclusion: i=0 writes ((, then c1, then ); i=1
                    // writes OR (, then c2, then ); the final ) closes the group, giving ((c1) OR
                    // (c2)).
                    if (!excludedHierIds.isEmpty()) sb.append(" AND ");
                    if (clauseCount>1) sb.append("((");
                }
                else if (i>0) {
                    sb.append(" OR ");
                    if (clauseCount > 1) {
                        sb.append("(");
                    }
                }
                sb.append(clause.sql);
                if ( clauseCount > 1) {
                    sb.append(")");
                }
                params.addAll(clause.params);
                tables.addAll(clause.tableNames());
            }
            if ( clauseCount > 1) {
                sb.append(")");
            }
                
            // join on id and dates
            if (tables.contains(hierarchyMemberTable)) {
                StringBuilder jsb = new StringBuilder();
                SQLUtil.appendWhereCreatedRetired(jsb, hierarchyMemberTable,
                                                  createdColumn, retiredColumn,
                                                  false);
                List joinParams = new ArrayList();
                joinParams.add(asOf);
                joinParams.add(asOf);
                hierData.addTable(hierarchyMemberTable, new PSData(jsb, joinParams));
            }
            if (tables.contains(memberTable)) {
                StringBuilder jsb = new StringBuilder();
                jsb.append(memberTable + "." + intDimIdColumn + "=?");
                List joinParams = new ArrayList();
                joinParams.add(intDimId);

                appendAsOf(jsb, joinParams, memberTable);
                hierData.addTable(memberTable, new PSData(jsb, joinParams));
            }

            hierData.sql = sb.toString();
            hierData.params = params;
        }

        return hierData;
    }
    
    /**
     * Excluded Hierarchy IDs are excluded using the following sub-select
     * directly added to the WHERE clause.
     * <p>
     * {@code
     * MemberTable.mbrId NOT IN (         
     *   SELECT DISTINCT HierarchyMemberTable.mbrId FROM HierarchyMemberTable
     *   WHERE HierarchyMemberTable.hierId IN (?, ...)
     *   <created/retired as-of condition>
     * )
     * }
     * </p>
     * 
     * @param sb the StringBuilder into which the WHERE clause addition is made
     * @param params place where parameters are added
     * @param hierIds List of Hierarchy IDs to be excluded
     */
    private void processExcludedHierarchyIds(StringBuilder sb, List params, List<HierarchyID> hierIds) {
        sb.append(memberTable+"."+memberIdColumn);
        sb.append(" NOT IN ( SELECT DISTINCT "+hierarchyMemberTable+"."+memberIdColumn+" FROM ");
        sb.append(hierarchyMemberTable).append(" WHERE ");
        String hierIdCol =  hierarchyMemberTable + "." + hierarchyIdColumn;
        sb.append(hierIdCol);
        // Writes =? for one id or IN (?,...) for several, case-sensitively so without UPPER. The
        // id parameters are then added before the two asOf values, which matches the order of the
        // text.
        appendCompareEquals(sb, hierIds.size(), false, true);
        SQLUtil.appendWhereCreatedRetired(sb, hierarchyMemberTable, asOfColumns, 0, 1);
        sb.append(")");
        for (HierarchyID hierId : hierIds) {
            params.add(hierId.toInteger());
        }
        params.add(asOf);
        params.add(asOf);
    }
    
    /**
     * Process HierarchyFilter into SQL where clause
     * @param hierFilter Hierarchy Filter
     * @return PSData with WHERE clause and data
     */
    private PSData processHierarchyFilter(HierarchyFilter hierFilter) {
        HierarchyID hierId = hierFilter.getHierarchyId();
        List<String> tables = new ArrayList<String>();
        List params = new ArrayList();
        StringBuilder sb = new StringBuilder();
        // NO_HIERARCHY can match members with no hierarchy row only through an outer join. Listing
        // the member table here makes genSQL pick that table as primary and LEFT join the
        // hierarchy member table.
        if (hierId.getId() == HierarchyFilter.NO_HIERARCHY.getId()) {
            // filter on members that do not belong to some hierarchy.
            sb.append(hierarchyMemberTable).append(".").append(hierarchyIdColumn);
            sb.append(" IS ");
            if (hierFilter.isHierarchyIdNegated()) {
                sb.append("NOT ");
            }
            sb.append("NULL");
            tables.add(hierarchyMemberTable);
            tables.add(memberTable);
        }
        else {
            // filter on Hierarchy ID
            String table = hierarchyMemberTable;
            tables.add(table);
            sb.append(table).append(".").append(hierarchyIdColumn);
            sb.append("=?");
            // Example: hierarchy 7 with the scope {3, 4} gives hierId=? AND mbrId IN (?,?), with
            // the parameters 7, 3, 4.
            Integer hierIdInt = hierId.toInteger();
            params.add(hierIdInt);
            // filter on Scope
            Collection<Integer> mbrIdScope = null;
            if (hierMbrScope != null)
                mbrIdScope = hierMbrScope.get(hierIdInt);
            if (mbrIdScope != null && !mbrIdScope.isEmpty()) {
                String column = table + "." + memberIdColumn;
                appendCollection(mbrIdScope, null,
                                          column, false, true, 
                                          sb, params);
            }
            Collection<Integer> parentMbrIdScope = null;
            if (hierParentMbrScope != null)
                parentMbrIdScope = hierParentMbrScope.get(hierIdInt);
            // The parent scope keeps only rows whose parent member is in the given set; it is
            // ANDed after the member scope.
            if (parentMbrIdScope != null && !parentMbrIdScope.isEmpty()) {
                appendCollection(parentMbrIdScope, null, 
                                          parentMemberIdColumn, false,
                                          true, sb, params);
            }
        }        
        return new PSData(sb, params, tables);
    }

    /**
     * Combines the per-option sort expressions into " ORDER BY a ASC, b DESC". Options that
     * produce nothing are skipped; if all of them are skipped, the result is an empty string
     * rather than null.
     */
    private String processSortOptions(Collection<String> queryTables,
                                      PSData sortConditions,
                                      ArrayList<String> additionalSelectsForDistincts) {

        if (sortOpts == null) {
            return null;
        }

        int i = 0;

        StringBuilder sbOrderBy = new StringBuilder();
        for (SortOptions sortOpt : sortOpts) {
            String sortSQL = processSortOptions(sortOpt, queryTables, sortConditions,
                                                additionalSelectsForDistincts);
            if (sortSQL != null) {
                if (i == 0) {
                    sbOrderBy.append(" ORDER BY ");
                }
                else {
                    sbOrderBy.append(", ");
                }
                sbOrderBy.append(sortSQL);
                i++;
            }
        }

        return sbOrderBy.toString();
    }

    /**
     * Resolves one sort option to table.column plus a direction, and registers the table in
     * sortConditions. The default is the member code column. PROPERTY uses the property alias and
     * the value column, NAME and DESCRIPTION use the locale alias of the NLS table, and HIDDEN
     * uses the hidden column. Returns null when a needed property id or locale is not available.
     */
    private String processSortOptions(SortOptions sortOption,
                                      Collection<String> queryTables,
                                      PSData sortConditions,
                                      ArrayList<String> additionalSelectsForDistincts) {
        if (sortOption == null) {
            return null;
        }

        PSData joinData = null;

        String sortTable = memberTable;
        String column = codeColumn;

        SortOptions.Column col = sortOption.getColumn();
        if (col.equals(SortOptions.Column.PROPERTY)) {
            PropertyID propId = sortOption.getPropertyId();
            if (propId == null) {
                return null;
            }
            sortTable = createTableName(propId);
            column = propValueColumn;

            // add where conditions to indicate property and date constraints
            if (!queryTables.contains(sortTable)) {
                List sortParams = new ArrayList();
                StringBuilder sb = new StringBuilder();
                sb.append(sortTable + "." + propIdColumn + "=? AND ");
                sb.append(sortTable + "." + intDimIdColumn + "=?");
                sortParams.add(propId.toInteger());
                sortParams.add(new Integer(intDimId));

                appendAsOf(sb, sortParams, sortTable);

                joinData = new PSData(sb, sortParams);
            }
        }
        else if (col.equals(SortOptions.Column.NAME) ||
                 col.equals(SortOptions.Column.DESCRIPTION)) {
            // Falls back to the default data locale; if there is neither, the option is dropped.
            LocaleID localeId = sortOption.getLocaleId();
            if (localeId == null) {
                DataLocale defaultLocale = DataLocaleFactory.getInstance().getLocales().getDefault();
                if (defaultLocale != null) {
                    localeId = defaultLocale.getLocaleId();
                }

                if (localeId == null) {
                    return null;
                }
            }

            sortTable = createTableName(localeId);
            if (col.equals(SortOptions.Column.NAME)) {
                column = nameColumn;
            }
            else if (col.equals(SortOptions.Column.DESCRIPTION)) {
                column = descColumn;
            }

            // add where conditions to indicate locale and date constraints
            if (!sortConditions.tableNames().contains(sortTable)) {
                List sortParams = new ArrayList();
                StringBuilder sb = new StringBuilder();
                sb.append(sortTable + "." + localeIdColumn + "=? AND ");
                sb.append(sortTable + "." + intDimIdColumn + "=?");
                sortParams.add(localeId.toInteger());
                sortParams.add(new Integer(intDimId));

                appendAsOf(sb, sortParams, sortTable);

                joinData = new PSData(sb, sortParams);
            }
        }
        else {
            if (col.equals(SortOptions.Column.HIDDEN)) {
                column = hiddenColumn;
            }

            // These conditions are built only when the member table is joined neither for filters
            // nor for an earlier sort; genSQL also skips the table when it is the primary table.
            if (!queryTables.contains(sortTable) &&
                !sortConditions.tableNames().contains(sortTable)) {
                // add date constraints if needed
                List sortParams = new ArrayList();
                StringBuilder sb = new StringBuilder();

                sb.append(sortTable + "." + intDimIdColumn + "=?");
                sortParams.add(new Integer(intDimId));

                appendAsOf(sb, sortParams, sortTable);

                joinData = new PSData(sb, sortParams);
            }
        }

        sortConditions.addTable(sortTable, joinData);

        // Any direction other than ASCENDING sorts descending.
        String direction = " DESC";
        if (sortOption.getDirection().equals(SortOptions.Direction.ASCENDING)) {
            direction = " ASC";
        }
        String tableAndColumn = sortTable + "." + column;
        // if the sort is only using column in join table
        // then must have to add the column to the select distinct clause.
        // outer order by depends on this.
        additionalSelectsForDistincts.add(tableAndColumn);
        return (tableAndColumn + direction);
    }

    /**
     * The alias for one property's rows is the property table name with the property id appended;
     * genSQL recognises such aliases by that prefix.
     */
    private String createTableName(PropertyID propId) {
        return memberPropertyTable + propId.intValue();
    }

    /**
     * The same scheme, applied to a locale alias of the NLS table.
     */
    private String createTableName(LocaleID locId) {
        return memberNLSTable + locId.intValue();
    }

    /**
     * ANDs the conditions of all property filters, so a member must satisfy each one. Parameters
     * are appended in filter order, and each filter's alias is merged into tables with its join
     * conditions; two filters on the same property share one alias. A filter whose condition is
     * empty still contributes its join.
     */
    private PSData processPropertyFilters(PropertyFilter[] propFilters) {
        if (propFilters == null || propFilters.length == 0) {
            return new PSData();
        }
        StringBuilder sb = new StringBuilder();
        PSData propConditions = new PSData();

        for (int i = 0; i < propFilters.length; i++) {
            PSData propData = processPropertyFilter(propFilters[i]);
            propConditions.params.addAll(propData.params);
            propConditions.putAll(propData.tables);
            if (propData.sql.length() > 0) {
                if (sb.length() > 0) {
                    sb.append(" AND ");
                }
                sb.append(propData.sql);
            }
        }
        propConditions.sql = sb.toString();

        return propConditions;
    }

    /**
     * Builds one property filter: join conditions on the property alias (property id, dimension
     * and as-of) and a WHERE condition on its value column. The comparison is case-sensitive.
     */
    private PSData processPropertyFilter(PropertyFilter pFilter) {
        // where clause
        List joinParams = new ArrayList();
        StringBuilder jsb = new StringBuilder();
        PropertyID propId = pFilter.getPropertyId();
        joinParams.add(propId.toInteger());
        joinParams.add(new Integer(intDimId));
        String propTable = createTableName(propId);
        jsb.append(propTable + "." + propIdColumn + "=? AND ");
        jsb.append(propTable + "." + intDimIdColumn +  "=?");
        appendAsOf(jsb, joinParams, propTable);
        PSData joinData = new PSData(jsb, joinParams);

        List paramValues = new ArrayList();
        StringBuilder sb = new StringBuilder();
        Filter.Compare compare = pFilter.getCompare();
        String[] values = pFilter.getValues();
        String column = propTable + "." + propValueColumn;
        
        //
        // Filter out null values as there is no reason to compare (no values are equal to null)
        //
        List<String> nonNullValues = new ArrayList<String>();
        for( String val : values) 
        {
            if( val != null ) 
            {
                nonNullValues.add( val );
            }
        }
        
        // From here on, values is not null, though it may be empty.
        values = nonNullValues.toArray(new String[nonNullValues.size()]);

        // With includeEmptyPropValue, the result is ((compare) OR col IS NULL), or just (col IS
        // NULL) when every value was null, so members missing the property also match through the
        // LEFT join.
        if (includeEmptyPropValue) {
            sb.append("(");
            if (values != null && values.length > 0) {
                sb.append("(");
                appendCompareValues(sb, column,
                        false, true,
                        compare, values, paramValues);
                sb.append(") OR ");
            }
            sb.append(column).append(" IS NULL)");
        }
        else if (values != null && values.length > 0) {
            appendCompareValues(sb, column,
                    false, true,
                    compare, values, paramValues);
        }
        PSData propData = new PSData(sb, paramValues);
        propData.addTable(propTable, joinData);

        return propData;
    }

    /**
     * ORs the base filters together, so a member matches if any one of them applies. Each filter's
     * key mask is collected in filterSet to decide which tables and join conditions are needed:
     * the member table for CODE or HIDDEN, and the member NLS table for NAME or DESCRIPTION.
     */
    private PSData processBaseFilters(BaseFilter[] baseFilters) {
        if (baseFilters == null || baseFilters.length == 0) {
            return new PSData();
        }

        int filterCount = 0; // keeps track of number of filters included
        int filterSet = 0;

        List paramValues = new ArrayList();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < baseFilters.length; i++) {
            BaseFilter baseFilter = baseFilters[i];
            // mark lets a filter with no values be undone together with its OR separator.
            int mark = sb.length();
            if (filterCount > 0) {
                sb.append(" OR ");
            }
            if (processBaseFilter(baseFilter, sb, paramValues)) {
                filterSet |= baseFilter.getKey().mask;
                filterCount++;
            }
            else {
                // drop the separator of a filter without values
                sb.setLength(mark);
            }
        }
        // Example with a CODE filter and a NAME filter: (code part OR name part), with both the
        // member table and the NLS table listed.
        if (filterCount > 1) {
            // add parenthesis when OR'ing filters
            sb.insert(0, "(").append(")");
        }

        // add join conditions for columns used in filter
        Map<String, PSData> tableNames = new HashMap<String, PSData>();
        if (BaseFilter.Key.CODE.isSet(filterSet) || BaseFilter.Key.HIDDEN.isSet(filterSet)) {
            // add on member table conditions
            StringBuilder jsb = new StringBuilder();
            List joinParams = new ArrayList();
            jsb.append(memberTable + "." + intDimIdColumn + "=?");
            joinParams.add(new Integer(intDimId));

            appendAsOf(jsb, joinParams, memberTable);
            tableNames.put(memberTable, new PSData(jsb, joinParams));
        }
        if (BaseFilter.Key.NAME.isSet(filterSet) || BaseFilter.Key.DESCRIPTION.isSet(filterSet)) {
            // add on member nls table conditions
            StringBuilder jsb = new StringBuilder();
            List joinParams = new ArrayList();
            jsb.append(memberNLSTable + "." + intDimIdColumn + "=?");
            joinParams.add(new Integer(intDimId));

            appendAsOf(jsb, joinParams, memberNLSTable);
            tableNames.put(memberNLSTable, new PSData(jsb, joinParams));
        }

        return new PSData(sb, paramValues, tableNames);
    }

    /**
     * Appends one base filter's condition. It returns false and writes nothing when the filter has
     * no values. HIDDEN compares the hidden column to 1 or 0, CODE tests the member code column,
     * and NAME and DESCRIPTION test NLS columns, optionally restricted to the given locales.
     */
    private boolean processBaseFilter(BaseFilter baseFilter, StringBuilder sb, List paramValues) {
        String[] values = baseFilter.getValues();
        if (values == null || values.length == 0) {
            return false;
        }
        Filter.Compare compare = baseFilter.getCompare();
        BaseFilter.Key key = baseFilter.getKey();
        String table = memberTable; 
        if (key == BaseFilter.Key.HIDDEN) {
            String column = hiddenColumn;
            sb.append(table + "." + column);

            if (baseFilter.isNegated()) {
                sb.append("!");
            }

            sb.append("=?");
            // convert to proper value
            // lenient with the value it can be 'true' or '1' for true
            // be default, convert to be false
            if (values.length >= 1 && values[0] != null &&
                           (values[0].equalsIgnoreCase("true") ||
                            values[0].equals("1"))) {
                paramValues.add(new Integer(1));
            }
            else {
                paramValues.add(new Integer(0));
            }
            return true;
        }

        boolean closeParenRequired = false;

        String column = codeColumn;
        if (key != BaseFilter.Key.CODE) {
            table = memberNLSTable;
            if (key == BaseFilter.Key.NAME) {
                column = nameColumn;
            }
            else if (key == BaseFilter.Key.DESCRIPTION) {
                column = descColumn;
            }

            LocaleID[] localeIds = baseFilter.getLocaleIds();
            // The locale restriction and the comparison are grouped as (locale IN (...) AND
            // compare). Locale ids go through BaseEntityID.idToInt; one that fails to convert
            // becomes a locale IS NULL test.
            if (localeIds != null && localeIds.length > 0) {
                String localeColumn = table + "." + localeIdColumn;
                closeParenRequired = true;
                sb.append("(");
                appendCollection(Arrays.asList(localeIds), BaseEntityID.idToInt,
                                 localeColumn, false, false, sb, paramValues);
                sb.append(" AND ");
            }
        }
        appendCompareValues(sb, table + "." + column,
                baseFilter.isNegated(), baseFilter.isCaseSensitive(),
                compare, values, paramValues);
        if (closeParenRequired) {
            sb.append(")");
        }
        return true;
    }

    /**
     * Adds the as-of test for the created and retired columns of tableName, and binds asOf twice,
     * once per column, in that order.
     */
    private void appendAsOf(StringBuilder sb, List paramValues,
            String tableName) {
        SQLUtil.appendWhereCreatedRetired(sb, tableName,
                asOfColumns, 0, 1);
        paramValues.add(asOf);
        paramValues.add(asOf);
    }

    /**
     * EQUALS produces column=? or column IN (...) and binds the values unchanged. Any other
     * compare produces one LIKE per value, ORed together, or NOT LIKE ANDed together when negated,
     * so a negated filter excludes every pattern. Case-insensitive comparisons wrap both the
     * column and each placeholder in UPPER.
     */
    private static void appendCompareValues(StringBuilder sb, String column,
                                            boolean negate, boolean caseSensitive,
                                            Filter.Compare compare, String[] values,
                                            List paramValues) {
        if (compare.equals(Filter.Compare.EQUALS)) {
            if (!caseSensitive)   sb.append(" UPPER(");
            sb.append(column);
            if (!caseSensitive)   sb.append(")");

            appendCompareEquals(sb, values.length, negate, caseSensitive);
            paramValues.addAll(Arrays.asList(values));
        }
        else {
            if (values.length > 1) {
                sb.append("(");
            }
            // Example: CONTAINS, case-insensitive, with the values a and b gives ( UPPER(col) LIKE
            // UPPER(?) OR UPPER(col) LIKE UPPER(?)), with the parameters %a% and %b%.
            for (int i = 0; i < values.length; i++) {
                if (i != 0) {
                    if (negate) {
                        sb.append(" AND ");
                    }
                    else {
                        sb.append(" OR ");
                    }
                }
                if (!caseSensitive)   sb.append(" UPPER(");
                sb.append(column);
                if (!caseSensitive)   sb.append(")");

                if (negate) {
                    sb.append(" NOT");
                }
                sb.append(" LIKE ");
                if (!caseSensitive)   sb.append(" UPPER(");
                sb.append("?");
                if (!caseSensitive)   sb.append(")");

                paramValues.add(convertValue(compare, values[i]));
            }
            if (values.length > 1) {
                sb.append(")");
            }
        }
    }

    /**
     * Appends "column IN (...)" for the objects after they pass through transform. An object that
     * transforms to null, or whose transform fails, becomes a column IS NULL test, ORed with the
     * list (ANDed when negated). For example, {3, null} gives "(col IS NULL OR col=?)". This returns true for any
     * non-empty collection and false for a null or empty one. In the false case nothing is
     * written, so the caller must not count it as a condition.
     */
    private static boolean appendCollection(Collection objects, TransformInterface transform,
                                            String column, boolean negate, boolean append,
                                            StringBuilder sb, List params) {
        boolean idsNonNull = false;
        if (objects != null && objects.size() > 0) {
            if (append) {
                sb.append(" AND ");
            }
            boolean checkNull = false;
            List idList = new ArrayList();
            for (Object obj : objects) {
                // Without a transform, the objects are bound as they are, as with the Integer
                // scopes of processHierarchyFilter.
                if (transform != null) {
                    try {
                        obj = transform.transform(obj);
                    } catch (TransformException x) {
                        obj = null;
                    }
                }
                if (obj != null) {
                    idList.add(obj);
                }
                else {
                    checkNull = true;
                }
            }
            int idCount = idList.size();
            if (checkNull) {
                if (idCount > 0)  sb.append("(");
                sb.append(column);
                sb.append(" IS");
                if (negate) sb.append(" NOT");
                sb.append(" NULL");
                if (idCount > 0)  sb.append(negate ? " AND " : " OR ");
            }
            if (idCount > 0) {
                params.addAll(idList);
                sb.append(column);
                // Ids are compared case-sensitively, so there is no UPPER wrapping.
                appendCompareEquals(sb, idCount, negate, true);
                if (checkNull)   sb.append(")");
            }
            idsNonNull = true;
        }
        return idsNonNull;
    }

    /**
     * Writes the comparison that follows a column: =? or !=? for one value, otherwise IN (?,?,...)
     * or NOT IN (...). Case-insensitive placeholders become UPPER(?), and the caller wraps the
     * column itself. It adds no parameters, so callers must add exactly valueCount of them.
     */
    private static void appendCompareEquals(StringBuilder sb, int valueCount, boolean negate,
                                            boolean caseSensitive) 
    {
        if (valueCount == 1) {
           if( negate ) 
			   sb.append("!");
           if( !caseSensitive ) 
           	sb.append("=UPPER(?)");
           else 
           	sb.append("=?");                                   
        }
        else {
            if (negate) {
                sb.append(" NOT");
            }
            sb.append(" IN (");
            for (int i = 0; i < valueCount; i++) {
                if (i != 0)   sb.append(",");
                if( !caseSensitive ) 
                    sb.append("UPPER(?)");
                else 
                    sb.append("?");
            }
            sb.append(")");
        }
    }

    /**
     * Turns a value into a LIKE pattern. First, each % and _ is preceded by a backslash; then the
     * wildcards are added: %v% for CONTAINS, v% for STARTS_WITH and %v for ENDS_WITH. For example,
     * a_b with STARTS_WITH becomes a\_b%. Any other compare gives null.
     */
    private static String convertValue(Filter.Compare compare, String value) {
        StringBuilder sbValue = null;

        // escape LIKE wildcard characters
        value = value.replaceAll("%", "\\\\%");
        value = value.replaceAll("_", "\\\\_");

        if (Filter.Compare.CONTAINS.equals(compare)) {
            sbValue = new StringBuilder(2 + value.length());
            sbValue.append("%");
            sbValue.append(value);
            sbValue.append("%");
        }
        else if (Filter.Compare.STARTS_WITH.equals(compare)) {
            sbValue = new StringBuilder(1 + value.length());
            sbValue.append(value);
            sbValue.append("%");
        }
        else if (Filter.Compare.ENDS_WITH.equals(compare)) {
            sbValue = new StringBuilder(1 + value.length());
            sbValue.append("%");
            sbValue.append(value);
        }
        if (sbValue == null) {
            return null;
        }
        sbValue.trimToSize();
        return sbValue.toString();
    }

    /**
     * One piece of the query: a WHERE fragment (null or empty means none), the parameters for its
     * placeholders, and the tables it needs. Each table maps to the join conditions for its ON
     * clause, or to null when it has none of its own.
     */
    private class PSData {
        public String sql;
        public List params;
        public Map<String, PSData> tables;

        public PSData() {
            sql = null;
            params = new ArrayList();
            tables = new HashMap<String, PSData>();
        }
        public PSData(StringBuilder sql, List params) {
            this.sql = sql.toString();
            this.params = params;
            this.tables = new HashMap<String, PSData>();
        }
        public PSData(StringBuilder sql, List params, List<String> tableNames) {
            this(sql, params);
            addAll(tableNames);
        }
        /**
         * Uses the given map itself, not a copy.
         */
        public PSData(StringBuilder sql, List params,
                      Map<String, PSData> tables) {
            this(sql, params);
            this.tables = tables;
        }

        /**
         * Returns the live key set of tables, not a copy.
         */
        public Collection<String> tableNames() {
            return tables.keySet();
        }

        /**
         * Registers tables without join conditions.
         */
        public void addAll(Collection<String> tableNames) {
            Iterator<String> tablIter = tableNames.iterator();
            while (tablIter.hasNext()) {
                tables.put(tablIter.next(), null);
            }
        }

        public void putAll(Map<String, PSData> tableData) {
            tables.putAll(tableData);
        }

        public void addTable(String tableName, PSData joinData) {
            tables.put(tableName, joinData);
        }
    }
}
