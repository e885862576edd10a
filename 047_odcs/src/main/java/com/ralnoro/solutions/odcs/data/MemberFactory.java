package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.FilterOptions;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.HierarchyFilter;
import com.ralnoro.solutions.odcs.client.MemberIDFilter;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.PropertyFilter;
import com.ralnoro.solutions.odcs.client.SortOptions;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.DBQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.MemberIDQuery;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.odcs.util.IntObjMap;
import com.ralnoro.solutions.odcs.util.IntObjMapBuilder;
import com.ralnoro.solutions.odcs.util.ObjIntMap;
import com.ralnoro.solutions.odcs.util.ObjIntMapBuilder;
import com.ralnoro.solutions.odcs.util.TransformComparator;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.util.transforms.TransformException;
import com.ralnoro.util.transforms.TransformInterface;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MemberFactory extends TypicalSlowlyChangingEntityFactory {

    private static final int PREPARED_STATEMENT_CUTOFF
            = ODCSConfig.PREPARED_STATEMENT_CUTOFF;

    private static final String[] COLUMNS = new String[]{
            "INTERNAL_DIMENSION_ID","MEMBER_ID",  "REVISION",  "INTERNAL_DIM_TYPE_ID", "MEMBER_CD",
            "HIDDEN_FLG",  "CUSTOM_FLG","MEMBER_TYPE_ENUM", "VALID_FROM_DTTM", "VALID_TO_DTTM",
    };
    public static final int INT_DIM_ID = 1;
    public static final int MBR_ID = 2;
    public static final int REVISION = 3;
    public static final int INT_DIM_TYPE_ID = 4;
    public static final int CODE = 5;
    public static final int HIDDEN = 6;
    public static final int CUSTOM = 7;
    public static final int MBR_TYPE = 8;
    public static final int CREATED = 9;
    public static final int RETIRED = 10;

    //same order as COLUMNS
    private static final int[] DIM_MBR_COLS = new int[] {INT_DIM_ID, MBR_ID};
    private static final int[] DIM_COLS = new int[] {INT_DIM_ID};
    private static final int[] DIM_MBR_CODE_COLS = new int[] {INT_DIM_ID, CODE};
    private static final int[] MBR_ID_COLS = new int[] {MBR_ID};

    private static final MemberFactory singleton = new MemberFactory();

    public static MemberFactory getInstance() {
        return singleton;
    }

    private final KeyedSlowlyChangingEntityCache cache = new KeyedSlowlyChangingEntityCache(
        "Member", this, DIM_COLS, new HashMap(), 16, 256) {
        /** @see KeyedSlowlyChangingEntityCache#entityChanged(Object, long) */
        protected void entityChanged(Object entity, long asof) {
            Member mbr = (Member) entity;
            // Any change to a member evicts the cached Members for its whole int dim.
            super.entityChanged(new Integer(mbr.intDimId), asof);
        }
        protected boolean isCachable(Object key, Object val) {
            Integer intDimId = (Integer)key;
            // Dimensions that can be edited in the past are never cached, since their history can
            // change under a cached entry.
            return !DimensionFactory.getInstance().isPastEditable(intDimId);
        }
        /** Cache build*/
        protected SlowlyChangingFindResult load(Object key, Timestamp asof) {
            // Loads every member of the int dim as of the given time, ordered by member ID.
            SlowlyChangingFindResult result = MemberFactory.this.find(keyCols, key, asof, 1024);
            return result;
        }
        /** @see KeyedSlowlyChangingEntityCache#transformResult(List) */
        protected Object transformResult(List list) {
            Member[] byId = (Member[]) list.toArray(new Member[list.size()]);
            return new Members(byId);
        }
    };

    private MemberFactory() {
        // Column indexes are 1-based to match the constants below and the ResultSet and DBRequest
        // positions.
        super("MEMBER", COLUMNS, 3, "odcs/member", 3, CREATED, RETIRED);
        init(); //for EntityFactory
        orderByColumns = MBR_ID_COLS;
    }

    public Object getEntity(ResultSet rs) throws SQLException {
        Member mbr = new Member();
        // Column positions must match the COLUMNS order and the constants above.
        mbr.intDimId = rs.getInt(1);
        mbr.id = rs.getInt(2);
        mbr.revision = rs.getInt(3);
        mbr.intDimTypeId = rs.getInt(4);
        mbr.code = rs.getString(5);
        mbr.hidden = rs.getBoolean(6);
        mbr.custom = rs.getBoolean(7);
        mbr.type = rs.getInt(8);
        mbr.created = getTimestamp(rs,9);
        mbr.retired = getTimestamp(rs,10);
        return mbr;
    }
    /**
     * @see EntityFactory#bindEntity(Object, com.ralnoro.solutions.odcs.data.entity.DBRequest)
     */
    public void bindEntity(Object entity, DBRequest dbr) throws SQLException {
        Member mbr = (Member) entity;
        dbr.setInt(mbr.intDimId);
        dbr.setInt(mbr.id);
        dbr.setInt(mbr.revision);
        dbr.setInt(mbr.intDimTypeId);
        dbr.setString(mbr.code);
        dbr.setBoolean(mbr.hidden);
        dbr.setBoolean(mbr.custom);
        dbr.setInt(mbr.type);
        dbr.setTimestamp(mbr.created);
        dbr.setTimestamp(mbr.retired);
    }

    /** @see EntityFactory#bindEntityField(Object, int, DBRequest) */
    public void bindEntityField(Object entity, int index, DBRequest dbr) throws SQLException {
        Member mbr = (Member) entity;
        switch (index) {
            case INT_DIM_ID: {
                dbr.setInt(mbr.intDimId); break;
            }
            case MBR_ID: {
                dbr.setInt(mbr.id);
                break;
            }
            case REVISION: {
                dbr.setInt(mbr.revision);
                break;
            }
            case INT_DIM_TYPE_ID: {
                dbr.setInt(mbr.intDimTypeId);
                break;
            }
            case CODE: {
                dbr.setString(mbr.code);
                break;
            }
            case HIDDEN: {
                dbr.setBoolean(mbr.hidden);
                break;
            }
            case CUSTOM: {
                dbr.setBoolean(mbr.custom);
                break;
            }
            case MBR_TYPE: {
                dbr.setInt(mbr.type);
                break;
            }
            case CREATED: {
                dbr.setTimestamp(mbr.created);
                break;
            }
            case RETIRED: {
                dbr.setTimestamp(mbr.retired);
                break;
            }
            default: {
                throw new IllegalStateException();
            }
        }
    }

        /**
         * Returns the # of members available for the specified
         * <code>intDimId</code> and <code>hierFilter</code>
         * @param intDimId the ID of the dimension for which members to count.
         * @param hierFilter specifies a hierarchy (by its <code>intDimId</code>) and maybe its parts.
         * @param hierMbrScope the scope of members within the hierarchy.  If null,
         * all members of the dimension are considered.
         * @param filter filters by property values.  if null, no property
         *                      filtering will be applied.
         * @param mbrIdFilter filters by IDs.
         * @param asOf as of date
         * @return the count.
         */
        public int countMembers(
                int intDimId,
                HierarchyFilter hierFilter,
                Map<Integer,? extends Collection<Integer>> hierMbrScope,
                PropertyFilter filter,
                boolean includeEmptyValue,
                MemberIDFilter mbrIdFilter, Timestamp asOf) {
            MemberIDQuery mbrQuery = new MemberIDQuery(
                    intDimId,
                    hierFilter,
                    hierMbrScope,
                    filter,
                    includeEmptyValue,
                        mbrIdFilter,
                    asOf
            );
            mbrQuery.execute();
            return mbrQuery.getCount();
        }

        public int[] findMemberIds(
                int intDimId,
                HierarchyFilter hierFilter,
                Map<Integer,? extends Collection<Integer>> hierMbrScope,
                PropertyFilter propFilter,
                boolean includeEmptyValue,
                MemberIDFilter mbrIdFilter, OutputOptions outputOpt, Timestamp asOf) {
            MemberIDQuery mbrQuery = new MemberIDQuery(
                    intDimId,
                    hierFilter,
                    hierMbrScope,
                    propFilter,
                    includeEmptyValue,
                        mbrIdFilter,
                    outputOpt,
                    asOf,
                    false
            );
            mbrQuery.execute();
            return mbrQuery.getIds();
        }

    /**
     * Counts members.  The input parameters specify how to filter the
     * members that are involved in the hierarchy, and the final
     * result set is filtered by the <code>filter</code>.
     *
     * @param intDimId the int dim ID.
     * @param hierFilters
     *  filters based on a hierarchies specified by <code>intDimId</code>.  optional.
     * @param hierMbrScope
     *  specifies which portion of the hierarchies to include.
     * @param useParentMbrScope use <code>hierMbrScope</code> to constrain parent members
     *  when true; use <code>hierMbrScope</code> to constrain member's own IDs when false.
     * @param filter  filter property and limit options.  optional.
     * @return the # of members which meet the criteria.
     */
    public int countMembers(
            int intDimId,
            HierarchyFilter[] hierFilters,
            Map<Integer,? extends Collection<Integer>> hierMbrScope,
            boolean useParentMbrScope,
            FilterOptions filter,
            Timestamp asOf
            ) {

        //break up multiple hierarchy queries into batches where
        //total # of params <= ODCSConfig.PREPARED_STATEMENT_CUTOFF
        int maxCount = ODCSConfig.PREPARED_STATEMENT_CUTOFF;

        if (hierMbrScope != null) {
            int paramCount = 0;
            for (Collection<Integer> ids : hierMbrScope.values()) {
                paramCount += ids.size();
            }

            // Batching applies only when there are hierarchy filters and the total scope size
            // passes the cutoff. For example, with a cutoff of 1000 and scopes of 600 and 700 IDs,
            // two queries run and their counts are added together.
            if ((hierFilters != null) && (hierFilters.length > 0)
                    && (paramCount > maxCount)) {
                Map<Integer,Collection<Integer>> scopeMap =
                        new HashMap<Integer,Collection<Integer>>();

                int count = 0;
                int currParamCount = 0;

                Iterator<Integer> mbrIdIter = null;
                for (Map.Entry<Integer,? extends Collection<Integer>> entry
                        : hierMbrScope.entrySet()) {

                    Collection<Integer> mbrIds = entry.getValue();
                    int mbrCount = mbrIds.size();

                    // Once adding this dimension's IDs would push the batch past the cutoff, the
                    // batch collected so far is counted first.
                    if (currParamCount + mbrCount > maxCount) {

                        //don't bother running a query if no hier mbrs
                        if (!scopeMap.isEmpty()) {
                            count += countHierarchyMembers(intDimId,
                                hierFilters, scopeMap,
                                useParentMbrScope, filter, asOf);
                            scopeMap.clear();
                        }

                        // A dimension whose IDs fit under the cutoff on their own starts a fresh
                        // batch.
                        if (mbrCount <= maxCount) {
                            scopeMap.put(entry.getKey(), entry.getValue());
                            currParamCount = mbrCount;

                        } else {
                            //too many mbrs for one query: split them into batches
                            currParamCount = 0;
                            Collection<Integer> tMbrIds =
                                    new ArrayList<Integer>(maxCount);
                            scopeMap.put(entry.getKey(), tMbrIds);
                            for (mbrIdIter=mbrIds.iterator();
                                mbrIdIter.hasNext();) {
                                tMbrIds.add(mbrIdIter.next());
                                currParamCount++;
                                if (currParamCount == maxCount) {
                                    count += countHierarchyMembers(intDimId,
                                        hierFilters, scopeMap,
                                        useParentMbrScope, filter, asOf);
                                    currParamCount = 0;
                                    // The slice list is cleared in place, and because scopeMap
                                    // holds this same list, the map entry is emptied too.
                                    tMbrIds.clear();
                                }
                            }
                        }

                    } else {
                        //we can safely add params for this dim to the map
                        scopeMap.put(entry.getKey(), entry.getValue());
                        currParamCount += mbrCount;
                    }
                        }

                //handle final scope map clean-up
                if (currParamCount > 0) {
                    count += countHierarchyMembers(intDimId,
                        hierFilters, scopeMap,
                        useParentMbrScope, filter, asOf);
                }

                return count;
            }
        }
        //we're OK, only one query needed
        return countHierarchyMembers(intDimId, hierFilters, hierMbrScope,
            useParentMbrScope, filter, asOf);
    }

    /**
     * internal helper for counting hierarchy filter results
     */
    private int countHierarchyMembers(
            int intDimId,
            HierarchyFilter[] hierFilters,
            Map<Integer,? extends Collection<Integer>> hierMbrScope,
            boolean useParentMbrScope,
            FilterOptions filter,
            Timestamp asOf
            ) {

        Map<Integer,? extends Collection<Integer>>
            hierParentMbrScope = null;

        // In parent mode the scope limits the parent members instead of the members' own IDs, so
        // it is moved into the parent slot.
        if (useParentMbrScope) {
            hierParentMbrScope = hierMbrScope;
            hierMbrScope = null;
        }
        MemberIDQuery mbrQuery = new MemberIDQuery(
                intDimId,
                hierFilters,
                hierMbrScope,
                hierParentMbrScope,
                filter,
                asOf
        );
        mbrQuery.execute();
        return mbrQuery.getCount();
    }

    /**
     * Find members using general-purpose criteria.
     * @param intDimId the intDimId to filter on.
     * @param hierFilters hierarchy filter; optional.
     * @param hierMbrScope the hierarchy scope; optional.
     * @param hierParentMbrScope the hierarchy parent-mbr-based constraints; optional.
     * @param filter property and limit options; optional.
     * @param sortOptions sorting options.
     * @param output output attributes options.
     * @param asOf as of.
     * @return the retrieved member IDs.
     */
    public int[] findMemberIds(
            int intDimId,
            HierarchyFilter[] hierFilters,
            Map<Integer,? extends Collection<Integer>> hierMbrScope,
            Map<Integer,? extends Collection<Integer>> hierParentMbrScope,
            FilterOptions filter,
            SortOptions sortOptions,
            OutputOptions output,
            Timestamp asOf) {
        MemberIDQuery mbrQuery = new MemberIDQuery(
                intDimId,
                hierFilters,
                hierMbrScope,
                hierParentMbrScope,

                filter,
                sortOptions,

                output,
                asOf,
                false
        );
        mbrQuery.execute();
        return mbrQuery.getIds();
    }

    /**
     * counts the # of distinct MEMBERS per int dim.
     * @param intDimIds the int dim IDs to consider.  all int dims considered if null.
     * @param asof asof date.
     * @return a map of (intDimId,count); int dims without members have no entry.
     */
    public Map<Integer,Integer> getTotalCount(int[] intDimIds, Timestamp asof) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ").append(columns[0]);
        sb.append(", COUNT(DISTINCT(").append(columns[1]).append(")) FROM ");
        sb.append(getTable());

        SQLUtil.appendWhere(sb);
        if ((intDimIds != null) && (intDimIds.length > 0)) {
            sb.append(columns[0]);
            SQLUtil.appendParamsByValue(sb, intDimIds);
            sb.append(" AND ");
        }

        // A row is active at asof when created <= asof < retired.
        sb.append(columns[getCreatedColumn()]).append("<=?");
        sb.append(" AND ").append(columns[getRetiredColumn()]).append(">?");
        sb.append(" GROUP BY ").append(columns[0]);

        List<Object> params = new ArrayList<Object>();
        // The intDimIds are bound first because the WHERE clause places their IN list before the
        // two timestamp parameters.
        if (intDimIds != null) {
            for (int intDimId : intDimIds) {
                params.add(new Integer(intDimId));
            }
        }
        params.add(asof);
        params.add(asof);
        final Map<Integer,Integer> results = new HashMap<Integer,Integer>();
        DBQuery query = new DBQuery(this, sb.toString(), params) {
            protected void resolve() throws SQLException {
                while (rs.next()) {
                    final int intDimId = rs.getInt(1);
                    final int count = rs.getInt(2);
                    results.put(new Integer(intDimId), new Integer(count));
                }
                stats.setRowCount(results.size());
            }
        };
        query.execute();
        return results;
    }

    /**
     *  Find all membership Codes for a particular dimension having an active
     *  lineage at a particular time
     *
     *  The codes returned are for a particular internal dimension type ID
     *  and an active as of date
     *
     *  @param   intDimTypeId  a int_dim_type_id
     *  @param   asof date
     *
     *  @return a String array of membership Codes that are active
     */
    public String[] findActiveCodes(int intDimTypeId, Timestamp asof) {

    	uncachedQueryCount.increment();

        ArrayList<String> codes = new ArrayList<String>(1024);
        String sql = new StringBuilder()
                .append("SELECT DISTINCT ").append(columns[4])
                .append(" FROM " ).append(table)
                .append(" WHERE ")
                .append(columns[3]).append("=?")
                .append(" AND ").append(columns[createdColumn]).append("<=?")
                .append(" AND ").append(columns[retiredColumn]).append(">?")
                .toString();
        ActiveCodesQuery q = new ActiveCodesQuery(this, sql,
                new Integer(intDimTypeId), asof,
                codes);
        q.execute();
        return codes.toArray(new String[codes.size()]);
    }


    public String findCode(Integer intDimId, MemberID mbrId) {
        Member[] mbrs = find(intDimId, Collections.singletonList(mbrId), Now.getTimestamp());
        // When nothing is active now, the lookup falls back to any stored row for that dimension
        // and member ID, which may be a retired one.
        if (mbrs.length == 0 || mbrs[0] == null) {
            Object[] vals = new Object[] { intDimId, mbrId };
            Member mbr = (Member) super.find1(DIM_MBR_COLS, vals);
            if (mbr != null) {
                return mbr.getCode();
            }
            return null;
        }
        return mbrs[0].getCode();
    }

    /**
     * Find fully-populated {@link Member} objects by member IDs.
     * @param intDimId the int dim ID in which to find members.
     * @param hasIds a (potentially sparse) collection of member IDs.
     * @param asof member is found if it existed as of <code>asof</code>.
     * @return a non-sparse array of <code>Member</code> objects, where
     *          filtered ID <code>x</code> maps to <code>Member</code> in <code>x</code>.
     * @exception ODCSRuntimeException if any of the hasIds are not found in the internal dim ID (and
     * asof date) specified.
     */
    public Member[] get(Integer intDimId, Collection hasIds, Timestamp asof) {
        Members mbrs = find(intDimId, asof);
        Member[] rv = new Member[hasIds.size()];
        Iterator itr = hasIds.iterator();
        // The loop relies on hasIds.size() to match the number of elements the iterator yields; a
        // missing ID throws from Members.get.
        for (int i=0; i<rv.length; i++) {
            rv[i] = mbrs.get((HasId) itr.next());
        }
        return rv;
    }

    public Member[] getMembers(Integer intDimId, int[] mbrIds, Timestamp asof) {
        Members mbrs = find(intDimId, asof);
        Member[] rv = new Member[mbrIds.length];
        // One MemberID instance is reused for every lookup to avoid an allocation per ID.
        MemberID mbrId = new MemberID();
        for (int i=0; i<rv.length; i++) {
            mbrId.setId(mbrIds[i]);
            rv[i] = mbrs.get(mbrId);
        }
        return rv;
    }

    /**
     * Find fully-populated {@link Member} objects by member IDs.
     * @param intDimId the int dim ID in which to find members.
     * @param hasIds a (potentially sparse) collection of member IDs.
     * @param asof member is found if it existed as of this date.
     * @return an array of <code>Member</code> objects, where
     *          filtered ID <code>x</code> maps to <code>Member</code> in <code>x</code>.
     *          For non-existent Members in the array, null values are inserted.
     */
    public Member[] find(Integer intDimId, Collection hasIds, Timestamp asof) {
        Members mbrs = find(intDimId, asof);
        Member[] rv = new Member[hasIds.size()];
        Iterator itr = hasIds.iterator();
        for (int i=0; i<rv.length; i++) {
            rv[i] = mbrs.find( (HasId) itr.next() );
        }
        return rv;
    }

    public Member[] get(Integer intDimId, HasId[] hasIds, Timestamp asof) {
        return get(intDimId, Arrays.asList(hasIds), asof);
    }

    public Member[] find(Integer intDimId, HasId[] hasIds, Timestamp asof) {
        return find(intDimId, Arrays.asList(hasIds), asof);
    }

    public Member get(Integer intDimId, MemberID mbrId, Timestamp asof) {
        Members mbrs = find(intDimId, asof);
        return mbrs.get(mbrId);
    }

    /**
     * Shortcut to get a Member's label
     * @param intDimId the int dim ID in which to find this member
     * @param mbrId the ID of the Member in question.
     * @return the label of the requested Member object.
     * @throws ODCSRuntimeException if the Member couldn't
     *  be found in the specified int dim ID.
     */
    public String getLabel(Integer intDimId, MemberID mbrId) {
        return get(intDimId, mbrId, Now.getTimestamp()).getLabel();
    }

    /**
     * Returns the membership codes for the specified
     * {@link MemberID} objects in the specified
     * int dim ID.
     * @param intDimId the Internal Dimension ID
     *  to look up the labels in.
     * @param mbrIds the list of member IDs for which
     * to get the codes.  These should be valid
     * IDs within <code>intDimId</code>.
     * @return A String array of codes.  The array
     *  will have the same size as <code>mbrIds</code>.
     * @throws ODCSRuntimeException if the given
     *  <code>mbrIds</code> contains unresolvable member IDs.
     */
    public String[] getCodes(Integer intDimId, MemberID[] mbrIds) {
        Member[] mbrs = get(intDimId, mbrIds, Now.getTimestamp());
        String[] codes = new String[mbrs.length];
        ArrayUtil.transform(mbrs,
                    TypicalSlowlyChangingEntity.CODE_TRANSFORM, codes);
        return codes;
    }

    /**
     * Looks up Members by code.
     * @param intDimId the dimension in which to find members.
     * @param codes the codes of the members, in the correct order.
     * @param asof the date on which to find members - allows filtering on retired members.
     * @return a non-sparse array of Member objects which correspond one-to-one with
     * <code>codes</code>.  Any unresolvable members are nulled out.
     */
    public Member[] findIgnoreCase(Integer intDimId, String[] codes, Timestamp asof) {
        Members mbrs = find(intDimId, asof);
        Member[] rv = new Member[codes.length];
        for (int i=0; i<rv.length; i++) {
            //trimming guards against white space sneaking into CSV files/UI
            rv[i] = mbrs.findIgnoreCase(codes[i].trim());
        }
        return rv;
    }

    /**
     * Looks up Members by code.
     * @param intDimId the dimension in which to find members.
     * @param codes the codes of the members, in the correct order.
     * @param asof the date on which to find members - allows filtering on retired members.
     * @return a non-sparse array of Member objects which correspond one-to-one with
     * <code>codes</code>.  Any unresolvable members will have null values.
     */
    public Member[] find(Integer intDimId, String[] codes, Timestamp asof) {
        Members mbrs = find(intDimId, asof);
        Member[] rv = new Member[codes.length];
        for (int i=0; i<rv.length; i++) {
            //trimming guards against white space sneaking into CSV files/UI
            rv[i] = mbrs.find(codes[i].trim());
        }
        return rv;
    }

    /**
     * Loads {@link Members} for an int dim ID.
     * @param intDimId the ID for which to fetch members.
     * @param asof dates must be > this to ignore retired members.
     * @return the {@link Members} for the given int dim ID.
     */
    public Members find(Integer intDimId, Timestamp asof) {
        return (Members) cache.get(intDimId, asof);
    }

    public int findMemberId(Integer intDimTypeId, String code) {
        return getDimTypeMbrs(intDimTypeId).getId(code);
    }

    public String findMemberCode(Integer intDimTypeId, MemberID id) {
        return getDimTypeMbrs(intDimTypeId).getCode(id);
    }

    /**
     * Returns the highest member ID used within a Dimension Type.
     * @param intDimTypeId The Internal Dimension Type ID to search for all members
     * within that dimension type.
     * @return the highest Member ID within the Dimension Type.
     */
    public int getLastKnownMemberID(Integer intDimTypeId) {
    	uncachedQueryCount.increment();
    	ArrayList<Integer> result = new ArrayList<Integer>();
        String sql = new StringBuilder()
            .append("SELECT MAX(").append(columns[1]).append(")")
            .append( " FROM " ).append( table )
            .append( " WHERE ")
            .append(columns[3]).append("=?")
            .toString();
        List<Object> params=new ArrayList<Object>();
        params.add(intDimTypeId);
        DBQuery query = new DBQuery(this, sql,
        		params) {
        	protected void resolve() throws SQLException {
        		if ( rs.next() )      {
        			int max =rs.getInt(1);
        			result.add(max);
        		}
        		stats.setRowCount(result.size());
        	}
        };
        query.execute();
        // MAX over no rows returns a single NULL row, which getInt reads as 0, so a dimension type
        // with no members yields 0.
        return result.get(0).intValue();
    }


    private final class ActiveCodesQuery extends CollectionQuery<String> {

        ActiveCodesQuery(EntityFactory factory,
            String sql,
            Integer inDimTypeId,
            Timestamp asof,
            Collection<String> results) {
            super(factory, sql, new Object[] {
                inDimTypeId, asof, asof
                }, results);
        }

        /** @see CollectionQuery#getEntity() */
        protected Object getEntity() throws SQLException {
            return rs.getString(1);
        }
    }

    private final class DimTypeQuery extends DBQuery {
        final IntObjMapBuilder byId;
        final ObjIntMapBuilder byCode;
        DimTypeQuery(EntityFactory factory, Integer intDimTypeId) {
            super(factory,
                    "SELECT DISTINCT " + factory.columns[1] + "," +
                            factory.columns[4] +
                            " FROM " + factory.table +
                            " WHERE " + factory.columns[3] + "=?",
                    intDimTypeId);
            byId = new IntObjMapBuilder(1000, 1000);
            byCode = new ObjIntMapBuilder(1000, 1000);
        }
        protected void resolve() throws SQLException {
            while (rs.next()) {
                int mbrId = rs.getInt(1);
                String code = rs.getString(2);
                byCode.put(code, mbrId);
                byId.put(mbrId, code);
            }
            stats.setRowCount(byCode.size());
        }
    }

    public static final class DimTypeMembers {
        private final ObjIntMap byCode;
        private final IntObjMap byId;
        DimTypeMembers(ObjIntMap byCode, IntObjMap byId) {
            this.byCode = byCode;
            this.byId = byId;
        }
        public String getCode(MemberID mbrId) {
            return (String) byId.get(mbrId.intValue());
        }
        public String getCode(int mbrId) {
            return (String) byId.get(mbrId);
        }
        public boolean contains(int mbrId) {
            return (getCode(mbrId) != null);
        }
        public boolean contains(MemberID mbrId) {
            return contains(mbrId.intValue());
        }
        public int getId(String code) {
            return byCode.get(code);
        }
        public Object[] getCodes() {
            return byCode.keySet();
        }
    }

    private Map<String, TypicalSlowlyChangingEntity> findLasts(Integer intDimId, Collection mbrs) {
        Map<String, TypicalSlowlyChangingEntity> retval = new HashMap<String, TypicalSlowlyChangingEntity>();

        if (mbrs.size() > 0) {
            // Below the cutoff the whole collection goes out in one query; otherwise it is sent in
            // chunks of exactly the cutoff size plus a final remainder.
            if (mbrs.size() < PREPARED_STATEMENT_CUTOFF) {
                retval = findLastsUnconstrained(intDimId, mbrs);
            } else {
                ArrayList<Member> chunk = new ArrayList<Member>(PREPARED_STATEMENT_CUTOFF);
                Iterator iter = mbrs.iterator();
                Member m;
                while (iter.hasNext()) {
                    m = (Member) iter.next();
                    chunk.add(m);
                    if (chunk.size() == PREPARED_STATEMENT_CUTOFF) {
                        retval.putAll(findLastsUnconstrained(intDimId, chunk));
                        chunk.clear();
                    }
                }
                if (chunk.size() > 0) {
                    retval.putAll(findLastsUnconstrained(intDimId, chunk));
                }
            }
        }

        return retval;
    }

    private Map<String, TypicalSlowlyChangingEntity> findLastsUnconstrained(Integer intDimId, Collection mbrs) {
        Map<String, TypicalSlowlyChangingEntity> map = new HashMap<String, TypicalSlowlyChangingEntity>();
        if (mbrs.size() > 0) {
            Object[] codes = CollectionUtil.toArray(mbrs, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
            Object[] vals = new Object[] { intDimId, codes };
            map = getLastsMap(DIM_MBR_CODE_COLS, vals);
        }
        return map;
    }

    public ArrayList copy(Integer srcIntDimId, MemberID[] mbrIds, Integer tgtIntDimId, DimensionType tgtDimType, Timestamp asof) {
        ArrayList retval = new ArrayList(mbrIds.length);
        // Large copies are split into cutoff-sized chunks, and each chunk is inserted and audited
        // on its own.
        if (mbrIds.length < PREPARED_STATEMENT_CUTOFF) {
            retval = copyUnconstrained(srcIntDimId, mbrIds, tgtIntDimId, tgtDimType, asof);
        } else {
            ArrayList<MemberID> chunk = new ArrayList<MemberID>(PREPARED_STATEMENT_CUTOFF);
            int i;
            for (i = 0; i < mbrIds.length; i++) {
                chunk.add(mbrIds[i]);
                if (chunk.size() == PREPARED_STATEMENT_CUTOFF) {
                    ArrayList partial = copyUnconstrained(srcIntDimId, chunk.toArray(new MemberID[0]), tgtIntDimId, tgtDimType, asof);
                    retval.addAll(partial);
                    chunk.clear();
                }
            }
            if (chunk.size() > 0) {
                ArrayList partial = copyUnconstrained(srcIntDimId, chunk.toArray(new MemberID[0]), tgtIntDimId, tgtDimType, asof);
                retval.addAll(partial);
            }
        }
        return retval;
    }

    private ArrayList copyUnconstrained(Integer srcIntDimId, MemberID[] mbrIds, Integer tgtIntDimId, DimensionType tgtDimType, Timestamp asof) {
        Object vals = new Object[]{srcIntDimId, mbrIds};
        SlowlyChangingFindResult result = super.find(DIM_MBR_COLS, vals, asof, mbrIds.length);
        ArrayList mbrs = (ArrayList) result.val;
        Map<String, TypicalSlowlyChangingEntity> lasts = findLastsUnconstrained(tgtIntDimId, mbrs);
        Member mbr;
        int i;
        for (i = 0; i < mbrs.size(); i++) {
            mbr = (Member) mbrs.get(i);
            mbr.intDimId = tgtIntDimId.intValue();
            mbr.intDimTypeId = tgtDimType.intDimTypeId;
            
            Member last = (Member) lasts.get(mbr.code);

            // A code with no history in the target starts at revision 1, a retired one reopens at
            // the next revision, and a current one is rejected.
            if (last == null) {
                mbr.revision = 1;
            } else if (last.isCurrent()) {
                throw new ODCSRuntimeException(mbr.code + " already exists");
            } else {
                mbr.revision = last.revision + 1;
            }
        }
        insert(mbrs);
        auditInsert(mbrs);
        return mbrs;
    }

    public void create(Integer intDimTypeId, Integer intDimId, Collection<Member> mbrs) {
        if (mbrs.size() > 0) {
            if (mbrs.size() < PREPARED_STATEMENT_CUTOFF) {
                createUnconstrained(intDimTypeId, intDimId, mbrs);
            } else {
                ArrayList<Member> chunk = new ArrayList<Member>(PREPARED_STATEMENT_CUTOFF);

                Iterator<Member> iter = mbrs.iterator();

                while (iter.hasNext()) {
                    chunk.add(iter.next());
                    if (chunk.size() == PREPARED_STATEMENT_CUTOFF) {
                        createUnconstrained(intDimTypeId, intDimId, chunk);
                        chunk.clear();
                    }
                }

                if (chunk.size() > 0) {
                    createUnconstrained(intDimTypeId, intDimId, chunk);
                }
            }
        }
    }

    private void createUnconstrained(Integer intDimTypeId, Integer intDimId, Collection<Member> mbrs) {
        Map<String, TypicalSlowlyChangingEntity> lasts = findLastsUnconstrained(intDimId, mbrs);
        ArrayList<Member> creates = new ArrayList<Member>(mbrs.size());
        ArrayList<Member> inserts = new ArrayList<Member>(mbrs.size());
        DimTypeMembers dimTypeMbrs = getDimTypeMbrs(intDimTypeId);
        TypicalSlowlyChangingEntity last = null;

        for (Member mbr : mbrs) {
            mbr.intDimId = intDimId.intValue();
            mbr.intDimTypeId = intDimTypeId.intValue();
            last = lasts.get(mbr.code);
            if (last == null) {
                int mbrId = dimTypeMbrs.getId(mbr.code);
                // A non-positive ID from the dim-type map means the code has never been used in
                // this dimension type, so a new member ID is generated.
                if (mbrId <= 0) {
                    // create member id
                    creates.add(mbr);
                } else {
                    // reuse member id
                    mbr.id = mbrId;
                    mbr.revision = 1;
                    inserts.add(mbr);
                }
            } else {
                if (last.isCurrent()) {
                    // Reopening is allowed only for a retired code; a current member with the same
                    // code is a duplicate.
                    throw new DuplicateException("a Member with CODE \"" + mbr.code + "\" already exists (revision " + last.revision + ")");
                }
                //REOPEN RETIRED (IGNORE FIELD COPY SINCE MBR POPULATED)
                mbr.id = last.id;
                mbr.revision = last.revision + 1;
                inserts.add(mbr);
            }
        }
        // reuse member ids
        super.insert(inserts);
        // create member ids
        super.create(creates);
        // Reused-ID members and newly created ones are audited together as inserts.
        inserts.addAll(creates); //record audit list
        auditInsert(inserts);
    }

    /**
     * <p/>
     * Copies all members from one int dim ID into
     * another.
     *
     * @param   srcIntDimId the int dim ID from which to copy members.
     * @param   tgtIntDimId the int dim ID to which to copy members.
     * @param   asof        the date for which to replicate data.
     */
    public Collection copy(Integer srcIntDimId, Integer tgtIntDimId, Timestamp asof) {
        List mbrs = super.copy(DIM_COLS, srcIntDimId, tgtIntDimId, asof, null);
        auditInsert(mbrs);
        return mbrs;
    }

    public void update(Member mbr) {
        Member prev = get(new Integer(mbr.intDimId), new MemberID(mbr.id), Now.getTimestamp());
        // Callers must leave intDimTypeId unset, since it is always copied from the stored member
        // before the change check.
        assert mbr.intDimTypeId==0;
        mbr.intDimTypeId=prev.intDimTypeId;
        // Nothing is written or audited when the stored member already matches.
        if (prev.hasChanged(mbr)) {
            super.update(mbr);
            auditUpdate(prev, mbr);
        }
    }

    public void update(Member[] mbrs) {
        for (int i = 0; i < mbrs.length; i++) {
            update(mbrs[i]);
        }
    }

    public void etl(Integer intDimTypeId, Integer intDimId, Collection mbrs) {
        Map<String, TypicalSlowlyChangingEntity> lasts = findLasts(intDimId, mbrs);
        new TypicalSlowlyChangingEntityFactory.TypicalSlowlyChangingETL(mbrs, lasts) {
            protected void create() {
                Member mbr = (Member) e;
                // A code already known in the dimension type keeps its member ID, so the same code
                // maps to one ID across dimensions of that type.
                int mbrId = MemberFactory.this.findMemberId(intDimTypeId, mbr.code);
                if (mbrId <= 0) {
                    // create member id
                    creates.add(mbr);
                } else {
                    // reuse member id
                    mbr.id = mbrId;
                    mbr.revision = 1;
                    inserts.add(mbr);
                    auditInsert();
                }
            }
        }
        .execute();
    }

    private DBEvent newDeleteEvent(int intDimId, Collection<HasId> mbrIds) {
        ArrayList<Member> entities = new ArrayList<Member>(mbrIds.size());
        for (HasId hasId : mbrIds) {
            Member mbr = new Member(intDimId, hasId.getId());
            entities.add(mbr);
        }
        return new DBEvent(DBEvent.DELETE, entities);
    }

    private int deleteByMbrIdUnconstrained(Integer intDimId, Collection mbrIds, boolean purge) {
        Object[] vals = new Object[]{intDimId, mbrIds};
        DBEvent event = newDeleteEvent(intDimId, mbrIds);
        int x = super.delete(DIM_MBR_COLS, vals, event, purge);
        auditDelete(event.getEntities());
        return x;
    }

    /**
     * Deletes Members by member IDs.
     *
     * @param mbrIds     the member IDs of the Members to delete.
     * @param intDimId   the int dim ID
     * @return  the # of Members actually deleted.
     */
    public int deleteByMbrId(Integer intDimId, Collection mbrIds, boolean purge) {
        if (mbrIds.size() < PREPARED_STATEMENT_CUTOFF) {
            return deleteByMbrIdUnconstrained(intDimId, mbrIds, purge);
        }
        ArrayList chunk = new ArrayList<Member>(PREPARED_STATEMENT_CUTOFF);
        Iterator iter = mbrIds.iterator();
        int retval = 0;
        while (iter.hasNext()) {
            chunk.add(iter.next());
            if (chunk.size() == PREPARED_STATEMENT_CUTOFF) {
                retval += deleteByMbrIdUnconstrained(intDimId, chunk, purge);
                chunk.clear();
            }
        }
        if (chunk.size() > 0) {
            retval += deleteByMbrIdUnconstrained(intDimId, chunk, purge);
        }
        return retval;
    }

    /**
     * Deletes by Internal Dimension ID.
     *
     * @param intDimId a int dim ID for which to delete all Members.
     * @param        purge    if <code>true</code>, entities are purged, not terminated.
     */
    public void deleteByIntDimId(Integer intDimId, boolean purge) {
        // A placeholder member with ID -1 stands for every member of the int dim in the delete
        // event.
        DBEvent e = new DBEvent(DBEvent.DELETE, Collections.singleton(new Member(intDimId.intValue(), -1)));
        super.delete(DIM_COLS, intDimId, e, purge);
    }

    //hm... ugly side effects abound.
    public void defineDimension(
        final Integer intDimTypeId,
        final Integer intDimId,
        final Member[] mbrs,
        final boolean preserve,
        boolean delete,
        final ChangeManager cm) {
        final ArrayList<Member> deletes = new ArrayList<Member>();
        final ArrayList<Member> updates = new ArrayList<Member>();
        final ArrayList<Member> creates = new ArrayList<Member>();
        // The input array is cloned before sorting so the caller's array keeps its order; the
        // sorted copy is what gets diffed and later mutated.
        final Member[] newMbrs = mbrs.clone();
        Arrays.sort(newMbrs, TypicalSlowlyChangingEntity.codeComparator);

        Timestamp now = Now.getTimestamp();
        Member[] oldMbrs = find(intDimId, now).getAllSortedByCode();
        // The cached array is cloned so that neither the diff nor any later step can reorder or
        // alter the shared cached Members instance.
        oldMbrs = oldMbrs.clone();
        // The diff walks both lists in code order, so both sides must be sorted with the same
        // codeComparator or matching codes will be missed and reported as inserts and deletes.
        new Diff<Member>(Arrays.asList(oldMbrs), Arrays.asList(newMbrs),
                                TypicalSlowlyChangingEntity.codeComparator) {
            protected void onEquals(Member oldMbr, Member newMbr) {
                // A matched member inherits the stored ID, int dim and revision, so the update
                // targets the existing row rather than creating a new one.
                newMbr.id = oldMbr.id;
                newMbr.intDimId = oldMbr.intDimId;
                newMbr.revision = oldMbr.revision;
                // With preserve set, the stored custom and hidden flags win over the incoming
                // ones, so a redefinition cannot reset them.
                if (preserve) {
                    newMbr.custom = oldMbr.custom;
                    newMbr.hidden = oldMbr.hidden;
                }
                if (oldMbr.hasChanged(newMbr)) {
                    updates.add(newMbr);
                    MemberFactory.this.auditUpdate(oldMbr, newMbr);
                    cm.update(newMbr);
                }
            }
            protected void onInsert(Member insert) {
                creates.add(insert);
                cm.create(insert);
            }
            protected void onDelete(Member o) {
                if (delete) {
                    // The deleted member is cloned so that later changes to the delete list or
                    // change manager cannot touch the instance held in the cached Members.
                    o = (Member) o.clone();
                    deletes.add(o);
                    cm.delete(o);
                }
            }
        };

        // Creation goes through create(), which reuses an existing member ID for a known code in
        // the dimension type and reopens retired members with the next revision.
        create(intDimTypeId, intDimId, creates); // create or reuse destination's IDs
        super.update(updates);
        // Deletes run last, after the diff has finished walking the old members and after creates
        // and updates have been applied.
        super.delete(deletes); // delete after diff processing
        auditDelete(deletes);
    }


    public static final class Members {

        /**
         * Members pass through as their code and other values such as a String key pass through
         * unchanged, so one comparator can compare a Member with a bare code.
         */
        private static final TransformInterface codeTransform = new TransformInterface() {
            public Object transform(Object arg0) throws TransformException {
                if (arg0 instanceof Member) {
                    return ((Member) arg0).getCode();
                } else {
                    return arg0;
                }
            }
        };

        private static final  TransformComparator ciCodeComparator =
                new TransformComparator(codeTransform,
                        String.CASE_INSENSITIVE_ORDER);

        private final Member[] byId;
        private final Member[] byCode;
        private Member[] byCICode;

        public Members(Member[] byId) {
            this.byId = byId;
            // byId is kept in the order given, while byCode is a sorted clone, so the two views
            // stay independent.
            byCode = byId.clone();
            Arrays.sort(byCode, TypicalSlowlyChangingEntity.codeComparator);
        }

        public int[] getIdsSortedById() {
            return ArrayUtil.transform(byId, Member.INT_TRANSFORM);
        }

        public String[] getCodesSortedById() {
            String[] s = new String[byId.length];
            ArrayUtil.transform(byId, TypicalSlowlyChangingEntity.CODE_TRANSFORM, s);
            return s;
        }


        public int size() {
            return byId.length;
        }

        public Member[] getAllSortedById() {
            return byId;
        }

        public Member[] getAllSortedByCode() {
            return byCode;
        }

        public Member findIgnoreCase(String code) {
            if (code == null) {
                return null;
            }
            // The case-insensitive index is built lazily on the first call and then kept; the
            // field is not synchronized, so concurrent first calls may each build their own copy.
            if (byCICode == null) {
                byCICode = byCode.clone();
                Arrays.sort(byCICode, ciCodeComparator);
            }
            // When several codes differ only in case, the one returned can be any of them.
            int x = Arrays.binarySearch(byCICode, code, ciCodeComparator);
            return (x < 0) ? null : byCICode[x];
        }

        public Member find(String code) {
            if (code == null) {
                return null;
            }
            // This binary search depends on byCode being sorted by codeComparator; it passes a
            // String key against Member elements, so the comparator has to accept both.
            int x = Arrays.binarySearch(byCode, code);
            return (x < 0) ? null : byCode[x];
        }

        public Member find(HasId hasId) {
            if (hasId == null) {
                return null;
            }
            // byId is searched without being sorted here, so the list passed to the constructor
            // must already be in member ID order, as the loading query's orderByColumns gives.
            int x = Arrays.binarySearch(byId, hasId);
            return (x < 0) ? null : byId[x];
        }

        public Member get(HasId hasId) {
            Member mbr = find(hasId);
            if (mbr == null) {
                throw new ODCSRuntimeException("Cannot find mbr " + hasId.getId());
            }
            return mbr;
        }

        public Member get(String code) {
            int x = Arrays.binarySearch(byCode, code);
            if (x < 0) {
                throw new NotFoundRuntimeException("can't find member with code '" + code + '\'');
            }
            return byCode[x];
        }
    }

    private final EntityCache dtCache = new EntityCache("DimTypeMembers", this, null, new HashMap<Object,Object>(), 16, 256) {
        protected void entityChanged(Object entity) {
            Member mbr = (Member) entity;
            super.entityChanged(new Integer(mbr.intDimTypeId));
        }
        protected Object load(Object key) {
            DimTypeQuery query = new DimTypeQuery(factory, (Integer) key);
            query.execute();
            // The dim-type maps are built once per dimension type and cached; entityChanged evicts
            // them by intDimTypeId.
            return new DimTypeMembers(query.byCode.getMap(-1, null), query.byId.getMap(null));
        }
    };

    public DimTypeMembers getDimTypeMbrs(Integer intDimTypeId) {
        return (DimTypeMembers) dtCache.get(intDimTypeId);
    }

    public String getMemberCode(Integer intDimTypeId, MemberID id) {
        String code = findMemberCode(intDimTypeId, id);
        if (code == null) {
            throw new NotFoundRuntimeException("can't find member with id " + id + " in internal dim type " + intDimTypeId);
        }
        return code;
    }

    public int[] findIds(Integer intDimTypeId, String[] codes) {
        int[] ids = new int[codes.length];
        for (int i=0; i<ids.length; i++) {
            int mbrId = findMemberId(intDimTypeId, codes[i].trim());
            // Codes that are not found leave 0 in their slot, so the result always has the same
            // length as codes.
            if (mbrId > 0) {
                ids[i] = mbrId;
            }
        }
        return ids;
    }

    /**
     * Returns the number of members different between two dimensions in the
     * same dim-type that have the filter.
     * @param intDimIdA first int dim ID to diff.
     * @param asofA as of date for <code>intDimIdA</code>.
     * @param intDimIdB second int dim ID to diff.
     * @param asofB  as of date for <code>intDimIdB</code>.
     * @param filter the filter criteria
     * @return the # of members which are different between the two dimensions.
     */
    public int countDifference(int intDimIdA, Timestamp asofA, int intDimIdB, Timestamp asofB,
        FilterOptions filter) {
        MemberIDQuery mbrIdQuery = new MemberIDQuery(intDimIdA, asofA, intDimIdB, asofB, filter,
                                                     null, null, true);
        mbrIdQuery.execute();
        return mbrIdQuery.getCount();
    }

    /**
     * Returns the list of members IDs different between two dimensions in the
     * same int dim type that have the filter.
     * @param intDimIdA first int dim ID to diff.
     * @param asofA as of date for <code>intDimIdA</code>.
     * @param intDimIdB second int dim ID to diff.
     * @param asofB  as of date for <code>intDimIdB</code>.
     * @param filter the filter criteria
     * @param sort sorting options.
     * @param output output attributes options.
     * @return the Member IDs which are different between the two dimensions.
     */
    public Collection<MemberID> difference(
        int intDimIdA, Timestamp asofA,
        int intDimIdB, Timestamp asofB,
        FilterOptions filter,
        SortOptions sort,
        OutputOptions output) {
        MemberIDQuery mbrIdQuery = new MemberIDQuery(intDimIdA, asofA, intDimIdB, asofB, filter,
                                                     sort, output, false);
        mbrIdQuery.execute();
        int[] ids = mbrIdQuery.getIds();
        List<MemberID> mbrIds = new ArrayList<MemberID>();
        for (int id : ids) {
            mbrIds.add(new MemberID(id));
        }
        return mbrIds;
    }

    /**
     * get the set of internal dimension IDs in the same dimension type which have different members in
     * the given dimension than in the given dimension
     *
     * @param intDimId the dimension to compare to
     * @param intDimTypeId the dimension type of the target dimension
     * @param filter returns all internal dimensions if null.
     * @param asof date
     * @return set of internal dimension IDs as java.lang.Integer objects.
     */
    public Collection<Integer> findIntDimIdsWithDifferentMembers(Integer intDimId, Integer intDimTypeId,
                                                      MemberIDFilter filter, Timestamp asof) {
        StringBuilder sb = new StringBuilder();

        sb.append("SELECT DISTINCT ").append(columns[0]);
        sb.append(" FROM ").append(getTable());
        SQLUtil.appendWhere(sb);
        // This returns dimensions of the type that hold any active member missing from intDimId as
        // of asof.
        sb.append(columns[1]).append(" NOT IN ( ");
        sb.append("SELECT DISTINCT ").append(columns[1]).append(" FROM ").append(getTable());
        SQLUtil.appendWhere(sb);
        sb.append(columns[0]).append("=?");
        SQLUtil.appendWhereCreatedRetired(sb, columns, getCreatedColumn(), getRetiredColumn());

        sb.append(") AND ");
        sb.append(columns[3]).append("=?");
        SQLUtil.appendWhereCreatedRetired(sb, columns, getCreatedColumn(), getRetiredColumn());


        // Parameters follow the order of the placeholders: the subquery's dimension and timestamps
        // first, then the outer type and timestamps, then the member IDs.
        List<Object> params = new ArrayList<Object>();
        params.add(intDimId);
        params.add(asof);
        params.add(asof);
        params.add(intDimTypeId);
        params.add(asof);
        params.add(asof);

        if (filter != null && !filter.getMemberIds().isEmpty()) {
            sb.append(" AND ").append(columns[1]);
            if (filter.isExclude()) {
                sb.append(" NOT");
            }
            sb.append(" IN (");
            int mbrCount = filter.getMemberIds().size();
            for (int i=0; i<mbrCount; i++) {
                if (i != 0) {
                    sb.append(",");
                }
                sb.append("?");
            }
            sb.append(")");
            params.addAll(filter.getMemberIds());
        }

        Collection<Integer> mbrIds = new ArrayList<Integer>();

        CollectionQuery<Integer> query = new CollectionQuery<Integer>(this, sb.toString(),
                                                                      params, mbrIds) {
            protected Object getEntity() throws SQLException {
                return new Integer(rs.getInt(1));
            }
        };
        query.execute();
        return mbrIds;
    }
}
