/*
 * Keeps the versioned rows that place members into hierarchies, where each row names a hierarchy,
 * a child member, its parent and its rank (ordinal among siblings), with a revision and a
 * created/retired validity window. Reads go through two per-hierarchy caches: one yields the rows
 * as an array, the other as a FastRelationshipTree. Each write method (defineHierarchy,
 * addMembers, moveMembers, removeMembersAndDescendants, copy) loads the current rows as of Now and
 * builds a tree from them. It then applies the requested changes, renumbers sibling ranks, writes
 * inserts, updates or deletes, and records audit entries. The singleton also vetoes member
 * deletions, reporting every hierarchy that still holds one of the members.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.DBQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.odcs.data.entity.SelfMappedQuery;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.util.ArrayUtil;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class HierarchyMemberFactory extends SlowlyChangingEntityFactory
{
    /**
     * Member-id lists of this size or larger are split into chunks of exactly this size, each sent
     * as a separate query; shorter lists go in one query.
     */
    private static final int PREPARED_STATEMENT_CUTOFF = ODCSConfig.PREPARED_STATEMENT_CUTOFF;
    
    /**
     * Order matters: getEntity, bindEntity and the position constants below all assume this exact
     * column sequence.
     */
    private static final String[] COLUMNS = {
            // key, 1 and 2
            "HIERARCHY_ID", "MEMBER_ID",
            // version, 3
            "REVISION",
            "PARENT_MEMBER_ID", "MEMBER_RANK", "VALID_FROM_DTTM", "VALID_TO_DTTM" };

    /**
     * One-based positions into COLUMNS, matching JDBC ResultSet indexes and the index argument of
     * bindEntityField.
     */
    public static final int HIER_ID = 1;
    public static final int CHILD_ID = 2;
    /**
     * Passed to the superclass as the version column, while CREATED and RETIRED bound the window
     * in which a row is current.
     */
    private static final int REVISION = 3;
    public static final int PARENT_ID = 4;
    public static final int RANK = 5;
    private static final int CREATED = 6;
    private static final int RETIRED = 7;

    /**
     * Single-column key lists: HIER_ID_COLS keys both caches and hierarchy-wide deletes, and
     * CHILD_ID_COLS becomes the default ordering.
     */
    private static final int[] HIER_ID_COLS = { HIER_ID };
    private static final int[] CHILD_ID_COLS = { CHILD_ID };

    /**
     * Created eagerly, so the constructor's listener registration happens when the class is first
     * used.
     */
    private static final HierarchyMemberFactory singleton = new HierarchyMemberFactory();

    /**
     * Array-form cache: overrides transformResult so a loaded row list becomes a HierarchyMember[]
     * rather than a tree.
     */
    private final KeyedSlowlyChangingEntityCache cache = new HierarchyMemberCache( "HierarchyMember" )
        {
            protected Object transformResult( List list )
            {
                return list.toArray( new HierarchyMember[ list.size() ] );
            }
        };
    /**
     * Tree-form cache: keeps the inherited transformResult, so its trees are built without row
     * data on the nodes.
     */
    private final HierarchyMemberCache frtCache = new HierarchyMemberCache( "HierarchyMemberTree" );

    /**
     * Cache keyed by HierarchyID that loads all of a hierarchy's rows valid at a given timestamp,
     * through the factory's own find.
     */
    class HierarchyMemberCache extends KeyedSlowlyChangingEntityCache
    {
        public HierarchyMemberCache( final String name )
        {
            super( name, HierarchyMemberFactory.this, HIER_ID_COLS, new HashMap(), 16, 256 );
        }

        protected SlowlyChangingFindResult load(Object key, Timestamp asof)
        {
            final SlowlyChangingFindResult result = HierarchyMemberFactory.this.find( keyCols, key, asof, 1024 );
            return result;
        }

        protected Object transformResult(List list)
        {
            return buildTree(list, false);
        }

        /**
         * Returns false for hierarchies that HierarchyFactory reports as past-editable, so their
         * loaded values are not kept by the cache.
         */
        protected boolean isCachable( final Object key, final Object val )
        {
            return ( !HierarchyFactory.getInstance().isPastEditable( (HierarchyID) key, null ) );
        }

        /**
         * Drops the entry of every hierarchy touched by a change; one HierarchyID is reused, so
         * several changed rows in one hierarchy clear the same key repeatedly.
         */
        protected void entitiesChanged( final Collection entities, final long asof )
        {
            final HierarchyID hierId = new HierarchyID();
            for ( Iterator itr = entities.iterator(); itr.hasNext(); )
            {
                HierarchyMember hm = (HierarchyMember) itr.next();
                hierId.setId( hm.hierId );
                clear( hierId, asof );
            }
        }
    }

    public static HierarchyMemberFactory getInstance()
    {
        return singleton;
    }

    /**
     * The superclass gets the table, the column list, the revision column (passed twice, with null
     * between) and the created and retired columns.
     */
    private HierarchyMemberFactory()
    {
        super( "HIERARCHY_MEMBER", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED );
        init();
        // get() binary-searches the cached array by child id, which only gives correct answers if
        // the array is sorted that way.
        orderByColumns = CHILD_ID_COLS;
        // Every member change event is routed to vetoableODCSChange, which casts it to
        // MemberChangeEvent.
        MemberEventManager.getInstance().addListener( new VetoableODCSChangeListener()
        {
            public void vetoableODCSChange( ODCSChangeEvent e, Collection vetos )
            {
                HierarchyMemberFactory.this.vetoableODCSChange( (MemberChangeEvent) e, vetos );
            }
        } );
    }

    /**
     * Maps one result row to a HierarchyMember by column position.
     */
    @Override
    public Object getEntity( final ResultSet rs ) throws SQLException
    {
        final HierarchyMember cp = new HierarchyMember();

        cp.hierId = rs.getInt( HIER_ID );
        cp.childId = rs.getInt( CHILD_ID );
        cp.revision = rs.getInt( REVISION );
        cp.parentId = rs.getInt( PARENT_ID );
        cp.rank = rs.getInt( RANK );
        cp.created = getTimestamp( rs, CREATED );
        cp.retired = getTimestamp( rs, RETIRED );
        // Checked only when assertions are enabled: a member may not be its own parent.
        assert ( cp.parentId != cp.childId ) : cp;
        return cp;
    }

    @Override
    public void bindEntity( final Object o, final DBRequest dbr ) throws SQLException
    {
        final HierarchyMember cp = (HierarchyMember) o;
        assert ( cp.parentId != cp.childId ) : cp;
        dbr.setId( cp.hierId );
        dbr.setId( cp.childId );
        dbr.setInt( cp.revision );
        dbr.setId( cp.parentId );
        dbr.setInt( cp.rank );
        dbr.setTimestamp( cp.created );
        dbr.setTimestamp( cp.retired );
    }

    @Override
    public void bindEntityField( final Object o, final int index, final DBRequest dbr ) throws SQLException
    {
        final HierarchyMember cp = (HierarchyMember) o;
        assert ( cp.parentId != cp.childId ) : cp;
        switch ( index )
        {
            case HIER_ID:
                dbr.setId( cp.hierId );
                break;
            case CHILD_ID:
                dbr.setId( cp.childId );
                break;
            case REVISION:
                dbr.setInt( cp.revision );
                break;
            case PARENT_ID:
                dbr.setId( cp.parentId );
                break;
            case RANK:
                dbr.setInt( cp.rank );
                break;
            case CREATED:
                dbr.setTimestamp( cp.created );
                break;
            case RETIRED:
                dbr.setTimestamp( cp.retired );
                break;
            default:
                throw new ODCSRuntimeException();
        }
    }

    /**
     * Returns the cached array for the hierarchy at asof. Callers that sort it clone it first, as
     * defineHierarchy does.
     */
    public HierarchyMember[] find( final HierarchyID hierId, final Timestamp asof )
    {
        return (HierarchyMember[]) cache.get( hierId, asof );
    }

    /**
     * The tree from this cache has no row data on its nodes, so getData cannot be used on it to
     * test membership.
     */
    public FastRelationshipTree findFRT( final HierarchyID hierId, final Timestamp asof )
    {
        return (FastRelationshipTree) frtCache.get( hierId, asof );
    }

    /**
     * Builds a tree from rows, inserting them in TREE_BUILD_COMPARATOR order so each sibling group
     * ends up in stored order. An empty list yields an empty tree.
     */
    private FastRelationshipTree buildTree( final List < HierarchyMember > list, final boolean attachHierMbrs )
    {
        final TreeSet < HierarchyMember > hms;
        hms = new TreeSet < HierarchyMember > ( HierarchyMember.TREE_BUILD_COMPARATOR );
        hms.addAll( list );
        // The TreeSet drops rows that compare equal, so a size mismatch means two rows collide
        // under the comparator. The list is non-empty whenever this fires, so get(0) is safe.
        if ( list.size() != hms.size() )
        {
            final HierarchyMember hm = list.get( 0 );
            throw new ODCSRuntimeException( "Duplicate entries in hierarchy " + hm.getHierId()
                    + " for parent member/child ordinal pairs" );
        }
        final FastRelationshipTree frt = new FastRelationshipTree();
        // add hierarchy members in child order to assure ordering is maintained
        for ( HierarchyMember hm : hms )
        {
            // With data attached, getData returns the row for a child id; the write methods use
            // that to detect membership.
            Object data = attachHierMbrs ? hm : null;
            // Rank -1 appends each child at the end of its parent's children, so sibling order
            // follows iteration order.
            frt.addChildAt( hm.childId, hm.parentId, -1, data );
        }
        return frt;
    }

    /**
     * A negative binarySearch result means the member has no current row in this hierarchy at
     * asof, which is reported as an exception.
     */
    public HierarchyMember get( final HierarchyID hierId, final MemberID mbrId, final Timestamp asof )
    {
        final HierarchyMember[] mbrs = find( hierId, asof );
        final int x = Arrays.binarySearch( mbrs, mbrId, HierarchyMember.childIdComparator );
        if ( x < 0 )
        {
            throw new ODCSRuntimeException( "member " + mbrId + " isn't in hierarchy " + hierId + " asof " + asof );
        }
        return mbrs[x];
    }

    /**
     * Each HasId becomes a placeholder row carrying only its hierarchy id, and the DELETE event
     * carries those placeholders.
     */
    private DBEvent newDeleteEvent( final Collection hasIds )
    {
        final ArrayList list = new ArrayList( hasIds.size() );
        for ( final Iterator itr = hasIds.iterator(); itr.hasNext(); )
        {
            final HierarchyMember hm = new HierarchyMember();
            hm.hierId = ( (HasId) itr.next() ).getId();
            list.add( hm );
        }
        return new DBEvent( DBEvent.DELETE, list );
    }

    /**
     * Removes every row whose hierarchy id is in hasIds; purge is passed through unchanged to the
     * superclass delete.
     */
    public void deleteByHierId( final Collection hasIds, final boolean purge )
    {
        delete( HIER_ID_COLS, hasIds, newDeleteEvent( hasIds ), purge );
    }

    /**
     * Child ids come back in the order of the cached array.
     */
    public int[] getMemberIds( final HierarchyID hierId, final Timestamp asof )
    {
        final HierarchyMember[] mbrs = find( hierId, asof );
        return ArrayUtil.transform( mbrs, HierarchyMember.CHILD_INT_TRANSFORM );
    }

    /**
     * Fills a map whose keys and values are the same rows, as returned by the last-rows SQL for
     * this hierarchy. Lookups with a freshly built row depend on HierarchyMember's equals and
     * hashCode.
     */
    private Map<HierarchyMember, HierarchyMember> findLasts( final HierarchyID hierId )
    {
        final String sql = getFindLastsSQL( HIER_ID_COLS, hierId ).toString();
        final HashMap< HierarchyMember, HierarchyMember > map;
        map = new HashMap < HierarchyMember, HierarchyMember > ();
        final SelfMappedQuery < HierarchyMember > query;
        query = new SelfMappedQuery < HierarchyMember > ( this, sql, hierId, map );
        query.execute();
        return map;
    }

    /**
     * Loads the children of mbrId that are current at asof, querying directly without the caches;
     * a null mbrId selects rows whose parent column IS NULL.
     */
    public List < HierarchyMember > getChildren(final HierarchyID hierId, final MemberID mbrId, final Timestamp asof)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT * FROM ");
        sb.append(getTable());
        SQLUtil.appendWhere(sb);
        sb.append(columns[0]);
        SQLUtil.appendParamsByValue(sb, hierId.toInteger());
        SQLUtil.appendWhereCreatedRetired(sb, columns, getCreatedColumn(), getRetiredColumn());
        sb.append(" AND ");
        sb.append(columns[3]);
        if (mbrId != null)
        {
            SQLUtil.appendParamsByValue(sb, mbrId.toInteger());
        }
        else
        {
            sb.append(" IS NULL");
        }

        // Parameters must follow the SQL's placeholder order: hierarchy, asof twice for the
        // validity window, then the parent id if there is one.
        final List params = new ArrayList();
        params.add(hierId);
        params.add(asof);
        params.add(asof);
        if (mbrId != null)
        {
            params.add(mbrId);
        }

        final List childMbrs = find(sb.toString(), params, 512);
        final List<HierarchyMember> mbrs = new ArrayList<HierarchyMember>();
        for (final Iterator iter = childMbrs.iterator(); iter.hasNext();)
        {
            mbrs.add( (HierarchyMember) iter.next() );
        }
        return mbrs;
    }

    /**
     * Splits long id lists into chunks. For example, a cutoff of 100 and 250 ids gives queries of
     * 100, 100 and 50 ids, with results concatenated in that order. An empty array goes to the
     * single query, which then applies no member filter and returns every current row.
     */
    public List <HierarchyMember> getHierarchyMembers( final HierarchyID hierId, final MemberID[] mbrIds, final Timestamp asof )
    {
    	if (mbrIds.length < PREPARED_STATEMENT_CUTOFF)
    	{
    		return getHierarchyMembersUnconstrained(hierId, mbrIds, asof);
    	}
    	else
    	{
        	List retval = new ArrayList();
        	ArrayList<MemberID> chunk = new ArrayList<MemberID>(PREPARED_STATEMENT_CUTOFF);
        	for (int i=0; i<mbrIds.length; ++i)
        	{
        		chunk.add(mbrIds[i]);
        		if (chunk.size() == PREPARED_STATEMENT_CUTOFF)
        		{
        			retval.addAll(getHierarchyMembersUnconstrained(hierId, chunk.toArray(new MemberID[0]), asof));
        			chunk.clear();
        		}
        	}
        	if (chunk.size() > 0)
        		retval.addAll(getHierarchyMembersUnconstrained(hierId, chunk.toArray(new MemberID[0]), asof));
        	return retval;
    	}
    }
    
    /**
     * The member IN-clause is added only for a non-empty array; each id is added to params as an
     * Integer after the hierarchy and the two asof values.
     */
    private List <HierarchyMember> getHierarchyMembersUnconstrained( final HierarchyID hierId, final MemberID[] mbrIds, final Timestamp asof )
    {
        final StringBuilder sb = new StringBuilder();
        sb.append( "SELECT * FROM " );
        sb.append( getTable() );
        SQLUtil.appendWhere( sb );
        sb.append( columns[ 0 ] );
        SQLUtil.appendParamsByValue( sb, hierId.toInteger() );
        SQLUtil.appendWhereCreatedRetired(sb, columns, getCreatedColumn(), getRetiredColumn() );
        if ( mbrIds != null && mbrIds.length > 0 )
        {
            sb.append( " AND " );
            sb.append( columns[ 1 ] );
            SQLUtil.appendParamsByValue( sb, mbrIds );
        }

        final List params = new ArrayList();
        params.add( hierId );
        params.add( asof );
        params.add( asof );
        if ( mbrIds != null )
        {
            for ( final MemberID mbrId : mbrIds )
                params.add( mbrId.toInteger() );
        }

        final List hierMbrs = find( sb.toString(), params, 512 );
        final List < HierarchyMember > mbrs = new ArrayList < HierarchyMember > ();
        for ( final Iterator iter = hierMbrs.iterator(); iter.hasNext(); )
        {
            mbrs.add( (HierarchyMember) iter.next() );
        }
        return mbrs;
    }

    /**
     * Maps hierarchy id to its count of distinct members current at asof. A null or empty array
     * counts across every hierarchy, and a hierarchy with no current rows produces no GROUP BY
     * row, so it is absent from the map.
     */
    public Map<Integer, Integer> getTotalCount(final HierarchyID[] hierIds, final Timestamp asof)
    {
        final StringBuilder sb = new StringBuilder();
        sb.append("SELECT ");
        sb.append(columns[0]);
        sb.append(", COUNT(DISTINCT(");
        sb.append(columns[1]);
        sb.append(")) FROM ");
        sb.append(getTable());
        SQLUtil.appendWhere(sb);
        if (hierIds != null && hierIds.length > 0)
        {
            sb.append(columns[0]);
            SQLUtil.appendParamsByValue(sb, hierIds);
            sb.append(" AND ");
        }
        sb.append(columns[getCreatedColumn()]).append("<=?");
        sb.append(" AND ").append(columns[getRetiredColumn()]).append(">?");
        sb.append(" GROUP BY ").append(columns[0]);

        // Hierarchy ids come first, then the two asof values, matching the order in which
        // placeholders were appended.
        final List<Object> params = new ArrayList<Object>();
        if (hierIds != null)
        {
            for (final HierarchyID hierId : hierIds)
            {
                params.add( hierId.toInteger() );
            }
        }
        params.add(asof);
        params.add(asof);

        final Map<Integer, Integer> results = new HashMap<Integer, Integer>();
        final DBQuery query = new DBQuery(this, sb.toString(), params)
            {
                @Override
                protected void resolve() throws SQLException
                {
                    while (rs.next())
                    {
                        final int hierId = rs.getInt(1);
                        final int count = rs.getInt(2);
                        results.put(new Integer(hierId), new Integer(count));
                    }
                    // Records the number of groups returned, not the number of rows scanned.
                    stats.setRowCount(results.size());
                }
            };
        query.execute();
        return results;
    }

    /**
     * Returns the distinct parent ids of the given children at asof. A null or empty array returns
     * a new empty list without querying.
     */
    public List<Integer> getParentIds( final HierarchyID hierId, final int[] childrenMbrIds, final Timestamp asof )
    {
        if ( childrenMbrIds == null || childrenMbrIds.length == 0 )
        {
            return new ArrayList<Integer>();
        }
        final StringBuilder sb = new StringBuilder();
        sb.append( "SELECT DISTINCT " );
        sb.append( columns[ 3 ] );
        sb.append( " FROM " );
        sb.append( getTable() );
        SQLUtil.appendWhere( sb );
        sb.append( columns[ 0 ] );
        SQLUtil.appendParamsByValue( sb, hierId.toInteger() );
        SQLUtil.appendWhereCreatedRetired( sb, columns, getCreatedColumn(), getRetiredColumn() );
        sb.append( " AND " );
        sb.append( columns[ 1 ] );
        SQLUtil.appendParamsByValue( sb, childrenMbrIds );

        final List < Object > params = new ArrayList < Object > ();
        params.add( hierId.toInteger() );
        params.add( asof );
        params.add( asof );
        for ( final int mbrId : childrenMbrIds )
            params.add( new Integer( mbrId ) );

        final List < Integer > ids = new ArrayList < Integer > ();
        final CollectionQuery < Integer > query;
        query = new CollectionQuery < Integer > ( this, sb.toString(), params, ids )
            {
                protected void resolveNext() throws SQLException
                {
                    // getInt returns 0 for an SQL NULL, so children whose parent column is NULL
                    // contribute 0 to the list.
                    final int id = rs.getInt( 1 );
                    results.add( new Integer( id ) );
                }
            };
        query.execute();
        return ids;
    }

    /**
     * Inserts the rows directly, with no rank renumbering or revision lookup. Each child is first
     * looked up among the dimension's members current now; the lookup results are discarded.
     */
    public void create( final Integer intDimId, final HierarchyMember[] hms )
    {
        final Timestamp now = Now.getTimestamp();
        final MemberFactory mbrFactory = MemberFactory.getInstance();
        final MemberFactory.Members mbrs = mbrFactory.find( intDimId, now );
        // One MemberID is reused for every lookup in the loop.
        final MemberID mbrId = new MemberID();
        for ( int i = 0; i < hms.length; i++ )
        {
            mbrId.setId( hms[ i ].childId );
            mbrs.get( mbrId );
        }
        create( Arrays.asList( hms ) );
    }

    /**
     * Replaces a hierarchy's whole membership with hms. A diff of the current rows against the
     * requested rows, both sorted by child id, classifies each child as created, updated or
     * deleted. That classification feeds the ChangeManager, the audit entries and the returned
     * DefineResult. Whatever the diff finds, the stored rows are always rewritten by a full delete
     * followed by addMembers.
     */
    public DefineResult defineHierarchy( final Integer dimIntId, final HierarchyID hierId, final HierarchyMember[] hms, final ChangeManager cm )
    {
        final ArrayList < HierarchyMember > deletes = new ArrayList < HierarchyMember > ();
        final ArrayList < Object > updates = new ArrayList < Object > ();
        final ArrayList < HierarchyMember > creates = new ArrayList < HierarchyMember > ();
        // Sorting a clone leaves the caller's array in its original order; the clone is shallow,
        // so the row objects are shared.
        HierarchyMember[] nexts = hms.clone();
        Arrays.sort( nexts, HierarchyMember.childIdComparator );

        final Timestamp now = Now.getTimestamp();
        HierarchyMember[] prevs = find( hierId, now );
        final FastRelationshipTree frt = findFRT( hierId, now );
        // Sorting a clone leaves the array returned by find in its order.
        prevs = prevs.clone();
        Arrays.sort( prevs, HierarchyMember.childIdComparator );
        // The Diff is built only for its callbacks: onEquals for children present on both sides,
        // onInsert for new ones and onDelete for removed ones.
        new Diff < HierarchyMember > ( Arrays.asList( prevs ), Arrays.asList( nexts ) )
        {
            @Override
            protected void onEquals( final HierarchyMember prev, final HierarchyMember next )
            {
                // A change of parent is always an update, whatever the ranks are.
                if ( prev.parentId != next.parentId )
                {
                    updates.add( new MoveRef( next, prev ) );
                    cm.update( next );
                }
                else
                {
                    // Under the same parent, the child's actual index in the current tree is
                    // compared with the requested rank. For example, a child now at index 2 with
                    // next.rank 0 is an update, while next.rank 2 is not.
                    final int ordinal = frt.getChildIndex( prev.childId );
                    if ( next.rank != ordinal )
                    {
                        updates.add( new MoveRef( next, prev ) );
                        cm.update( next );
                    }
                }
            }

            @Override
            protected void onInsert( HierarchyMember insert )
            {
                creates.add( insert );
                cm.create( insert );
            }

            @Override
            protected void onDelete( HierarchyMember delete )
            {
                // A copy of the removed row is what gets recorded and passed to the ChangeManager.
                delete = (HierarchyMember)delete.clone();
                deletes.add( delete ); cm.delete( delete );
            }
        };
        // Purge is false here. addMembers then asks findLasts for the latest rows, so a re-added
        // child whose previous row is found and no longer current gets that revision plus one.
        deleteByHierId( Collections.singleton( hierId ), false );
        // Natural ordering, as defined by HierarchyMember's compareTo, decides the order in which
        // addMembers places the rows into its tree.
        Arrays.sort( nexts );
        // Audit is off here because this method writes its own explicit add, move and remove
        // entries below.
        addMembers( hierId, nexts, false );
        MemberFactory mbrFactory = MemberFactory.getInstance();
        final MemberFactory.Members allMbrs = mbrFactory.find( dimIntId, now );
        MemberID mbrId = new MemberID();
        // Entries are tab-separated: child code, parent code (empty for a root) and rank. Moves
        // also append the old parent code and old rank.
        List < AuditEntryDTO > audits = new ArrayList < AuditEntryDTO > ( hms.length );
        for ( int i = 0; i < creates.size(); i++ )
        {
            HierarchyMember hm = creates.get( i );
            String parentCode = "";
            if ( !hm.isRoot() )
            {
                mbrId.setId( hm.parentId );
                parentCode = allMbrs.get( mbrId ).code;
            }
            mbrId.setId( hm.childId );
            String childCode = allMbrs.get( mbrId ).code;
            audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.add", childCode + '\t' + parentCode + '\t' + hm.rank ) );
        }
        for ( int i = 0; i < updates.size(); i++ )
        {
            MoveRef mvref = (MoveRef) updates.get( i );
            HierarchyMember prev = mvref.prev;
            HierarchyMember next = mvref.next;
            // Replaces each MoveRef with its new row, so result.updates holds only HierarchyMember
            // values.
            updates.set( i, next );
            String parentCode = "";
            if ( !next.isRoot() )
            {
                mbrId.setId( next.parentId );
                parentCode = allMbrs.get( mbrId ).code;
            }
            mbrId.setId( next.childId );
            String childCode = allMbrs.get( mbrId ).code;
            String oldParentCode = "";
            if ( !prev.isRoot() )
            {
                mbrId.setId( prev.parentId );
                oldParentCode = allMbrs.get( mbrId ).code;
            }
            String msg = childCode + '\t' + parentCode + '\t' + next.rank + '\t' + oldParentCode + '\t' + prev.rank;
            audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.move.explicit", msg ) );
        }
        for ( int i = 0; i < deletes.size(); i++ )
        {
            HierarchyMember hm = deletes.get( i );
            String parentCode = "";
            if ( !hm.isRoot() )
            {
                mbrId.setId( hm.parentId );
                parentCode = allMbrs.get( mbrId ).code;
            }
            mbrId.setId( hm.childId );
            String childCode = allMbrs.get( mbrId ).code;
            audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.remove.explicit", childCode + '\t' + parentCode + '\t' + hm.rank ) );
        }
        // All entries are written in one call, under the hierarchy's id as a string.
        auditUpdate( "odcs/hierarchy", String.valueOf( hierId.intValue() ), audits );

        final DefineResult result = new DefineResult();
        result.inserts = creates;
        result.updates = updates;
        result.deletes = deletes;
        return result;
    }

    /**
     * Same as the three-argument form, with auditing on.
     */
    public void addMembers(final HierarchyID hierId, final HierarchyMember[] hms)
    {
        addMembers(hierId, hms, true);
    }

    /**
     * Adds rows to an existing hierarchy. The rows are placed in a data-bearing tree of the
     * current members, then each sibling group that received a new row is renumbered. New rows get
     * sequential ranks and fresh revisions; existing siblings pushed along are cloned with higher
     * ranks. The caller's objects are modified in place: hierId, rank and revision are all set
     * here.
     */
    public void addMembers( final HierarchyID hierId, final HierarchyMember[] hms, final boolean audit )
    {
        final Timestamp now = Now.getTimestamp();
        // The return value is unused; the call only triggers HierarchyTreeFactory's class
        // initialization.
        HierarchyTreeFactory.getInstance();
        final HierarchyMember[] hierMbrs = find( hierId, now );
        // Data is attached so that getData can show which children are already present.
        final FastRelationshipTree frt = buildTree( Arrays.asList( hierMbrs ), true );
        final Hierarchy hier = HierarchyFactory.getInstance().get( hierId, now );
        final Integer dimIntId = new Integer( hier.intDimId );
        final MemberFactory mbrFactory = MemberFactory.getInstance();
        final MemberFactory.Members allMbrs = mbrFactory.find( dimIntId, now );
        final MemberID parentId = new MemberID();
        final MemberID childId = new MemberID();

        for ( int i = 0; i < hms.length; i++ )
        {
            HierarchyMember hm = hms[ i ];
            hm.hierId = hierId.intValue();
            childId.setId( hm.childId );
            // This lookup's result is unused; only the child's presence among the dimension's
            // current members is consulted.
            allMbrs.get( childId );
            // The tree already holds the earlier rows of this batch, so a child repeated within
            // hms is rejected in the same way as one that is already stored.
            if ( frt.getData( childId.intValue() ) != null )
            {
                final Member child = allMbrs.get( childId );
                throw new IllegalArgumentException( "the member \"" + child.code + "\" (" + child.id + ") is already a member of the hierarchy" );
            }
            if ( hm.isRoot() )
            {
                // Root rows go into the root sibling list at the requested rank.
                frt.addChildAt( hm.childId, hm.rank, hm );
            }
            else
            {
                parentId.setId( hm.parentId );
                allMbrs.get( parentId );
                frt.addChildAt( hm.childId, hm.parentId, hm.rank, hm );
            }
        }

        final List < HierarchyMember > inserts = new ArrayList < HierarchyMember > ( hms.length );
        final Set < HierarchyMember > updates = new HashSet < HierarchyMember > ( hms.length );

        // Each sibling group is renumbered once, however many new rows land in it, with key 0
        // standing for the root group.
        final Set < Integer > processedParents = new HashSet < Integer > ( hms.length );
        final List < AuditEntryDTO > audits = new ArrayList < AuditEntryDTO > ( frt.size() );
        final Map < HierarchyMember, HierarchyMember > lasts = findLasts( hierId );
        for ( int i = 0; i < hms.length; i++ )
        {
            HierarchyMember hm = hms[ i ];
            childId.setId( hm.childId );

            List peers;
            if ( hm.isRoot() )
            {
                if ( !processedParents.add( new Integer( 0 ) ) )
                {
                    continue;
                }
                peers = frt.getRootData();
            }
            else
            {
                if ( !processedParents.add( new Integer( hm.parentId ) ) )
                {
                    continue;
                }
                // The parent check runs only after all rows have been added, so a parent may be a
                // row of this same batch.
                if ( frt.getData( hm.parentId ) == null )
                {
                    parentId.setId( hm.parentId );
                    final Member parent = allMbrs.get( parentId );
                    final Member child = allMbrs.get( childId );
                    throw new IllegalArgumentException( "the parent, \"" + parent.code + "\" (" + parent.id + "), of member \"" + child.code
                            + "\" (" + child.id + ") isn't in the hierarchy" );
                }
                peers = frt.getChildrenData( hm.parentId );
            }

            // Walks the group in tree order, keeping ranks strictly increasing. For example,
            // stored A0, B1, C2 and a new N asking for rank 1 give the order A, N, B, C. A keeps
            // 0; N gets 1; B is cloned to rank 2 and C to rank 3, both queued as updates.
            int lastOrdinal = -1;
            for ( int j = 0; j < peers.size(); j++ )
            {
                HierarchyMember peer = (HierarchyMember) peers.get( j );
                // Revision 0 marks rows of this batch that are not yet stored; every row stored
                // here gets a revision of 1 or more.
                if ( peer.revision == 0 )
                {
                    childId.setId( peer.childId );
                    final Member child = allMbrs.get( childId );
                    // A negative requested rank means append. A rank no greater than the slot
                    // index is accepted, and either way the stored rank becomes the next
                    // sequential value.
                    if ( peer.rank < 0 )
                    {
                        peer.rank = lastOrdinal + 1;
                    }
                    else if ( peer.rank >= j )
                    {
                        peer.rank = lastOrdinal + 1;
                    }
                    else
                    {
                        // The row ended up in a later slot than the rank it asked for (for example
                        // rank 0 found in slot 2), which is rejected.
                        throw new IllegalArgumentException( "member \"" + child.code + "\" (" + child.id + ") wants a child ordinal of " + peer.rank
                                + " but was found in slot " + j );
                    }
                    lastOrdinal = peer.rank;
                    // No earlier row means revision 1. An earlier row that is still current makes
                    // this a duplicate, and a retired one is followed by its revision plus one.
                    final HierarchyMember last = lasts.get( peer );
                    if ( last == null )
                    {
                        peer.revision = 1;
                    }
                    else if ( last.isCurrent() )
                    {
                        throw new DuplicateException( "record already exists: " + last );
                    }
                    else
                    {
                        peer.revision = last.revision + 1;
                    }
                    inserts.add( peer );
                    if (audit)
                    {
                        String parentCode = "";
                        if ( !peer.isRoot() )
                        {
                            parentId.setId( peer.parentId );
                            parentCode = allMbrs.get( parentId ).code;
                        }
                        audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.add", child.code + '\t' + parentCode + '\t' + peer.rank ) );
                    }
                }
                else
                {
                    // An existing sibling whose rank already exceeds the previous one keeps it, so
                    // gaps in the numbering survive.
                    if ( peer.rank > lastOrdinal )
                    {
                        // already after the previous peer, keep its rank
                        lastOrdinal = peer.rank;
                    }
                    else
                    {
                        int oldOrdinal = peer.rank;
                        // The update uses a clone so the tree's row keeps its old rank; the
                        // updates set removes duplicates by equals.
                        peer = (HierarchyMember) peer.clone();
                        peer.rank = lastOrdinal + 1;
                        updates.add( peer );
                        lastOrdinal = peer.rank;
                        if ( audit )
                        {
                            childId.setId( peer.childId );
                            final Member child = allMbrs.get( childId );
                            String parentCode = "";
                            if ( !hm.isRoot() )
                            {
                                parentId.setId( peer.parentId );
                                parentCode = allMbrs.get( parentId ).code;
                            }
                            String msg = child.code + '\t' + parentCode + '\t' + peer.rank + '\t' + parentCode + '\t' + oldOrdinal;
                            audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.move.implicit", msg ) );
                        }
                    }
                }
            }
        }
        // New rows are inserted before the shifted siblings are updated.
        insert( inserts );
        update( updates );
        if (audit)
        {
            auditUpdate("odcs/hierarchy", String.valueOf(hierId.intValue()), audits);
        }
   }
   
   /**
    * Moves existing members to a new parent, a new rank or both. Each moved node is tagged with a
    * MoveRef, then every destination sibling group is renumbered in the same way as addMembers. It
    * returns the ids of all members whose rows changed, including siblings shifted along. Only the
    * groups that receive moved members are renumbered; ranks left under a former parent are not
    * rewritten.
    */
   public Collection moveMembers( final HierarchyID hierId, final HierarchyMember[] hms )
   {
       final Timestamp now = Now.getTimestamp();
       final HierarchyMember[] hierMbrs = find( hierId, now );
       FastRelationshipTree frt = buildTree( Arrays.asList( hierMbrs ), true );
       final Integer dimIntId = new Integer( HierarchyFactory.getInstance().getIntDimId( hierId, now ) );
       final MemberFactory.Members mbrs = MemberFactory.getInstance().find( dimIntId, now );

       for ( int i = 0; i < hms.length; i++ )
       {
           final HierarchyMember hm = hms[ i ];
           // The current row must exist in the data-bearing tree; otherwise the member is reported
           // as not part of the hierarchy.
           final HierarchyMember cur = (HierarchyMember) frt.getData( hm.childId );
           if ( cur == null )
           {
               final Member child = mbrs.get( new MemberID( hm.childId ) );
               throw new IllegalArgumentException( "the member \"" + child.getCode() + "\" (" + hm.childId + ") isn't an existing member of the hierarchy" );
           }
           // The node is placed at the requested parent and rank, and its data becomes a MoveRef
           // pairing the request with the current row.
           frt.addChildAt( hm.childId, hm.parentId, hm.rank, new MoveRef( hm, cur ) );
       }

       final MemberID tmpMbrId = new MemberID();
       final Set < MoveRef > parentMoves = new HashSet < MoveRef > ( frt.size() );
       final Set < HierarchyMember > updates = new HashSet < HierarchyMember > ( frt.size() );
       final Set < MemberID > movedMbrIds = new HashSet < MemberID > ( frt.size() );
       final List < AuditEntryDTO > audits = new ArrayList < AuditEntryDTO > ( frt.size() );
       final Set < Integer > processedParents = new HashSet < Integer > ( frt.size() );
       for ( int i = 0; i < hms.length; i++ )
       {
           HierarchyMember hm = hms[ i ];

           List peers;
           if ( hm.isRoot() )
           {
               if ( !processedParents.add( new Integer( 0 ) ) )
               {
                   continue;
               }
               peers = frt.getRootData();
           }
           else
           {
               // Here the parent check comes before the processed-group check, so every moved
               // row's parent is verified even when its group was already renumbered.
               if ( frt.getData( hm.parentId ) == null )
               {
                   final Member p = mbrs.get( new MemberID( hm.parentId ) );
                   final Member c = mbrs.get( new MemberID( hm.childId ) );
                   throw new IllegalArgumentException( "the parent, \"" + p.getCode() + "\" (" + p.id + "), of member \"" + c.getCode() + "\" ("
                           + c.id + ") isn't in the hierarchy" );
               }
               if ( !processedParents.add( new Integer( hm.parentId ) ) )
               {
                   continue;
               }
               peers = frt.getChildrenData( hm.parentId );
           }

           int lastOrdinal = -1;
           for ( int j = 0; j < peers.size(); j++ )
           {
               Object o = peers.get( j );
               // MoveRef nodes are rows being moved; plain HierarchyMember nodes are untouched
               // siblings.
               if ( o instanceof MoveRef )
               {
                   MoveRef mr = (MoveRef) o;
                   HierarchyMember cur = mr.prev;
                   hm = mr.next;
                   int ordinal = hm.rank;
                   // The rank rules match addMembers: negative appends, a rank below the slot
                   // index is an error, and otherwise the next sequential rank is used.
                   if ( ordinal < 0 )
                   {
                       ordinal = lastOrdinal + 1;
                   }
                   else if ( ordinal < j )
                   {
                       final Member mbr = mbrs.get( new MemberID( hm.childId ) );
                       throw new IllegalArgumentException( "member \"" + mbr.getCode() + "\" (" + hm.childId + ")" + " wants a child ordinal of "
                               + hm.rank + " but was found in slot " + j );
                   }
                   else
                   {
                       ordinal = lastOrdinal + 1;
                   }
                   lastOrdinal = ordinal;

                   // For a parent change, the requested row is stored with the current revision
                   // and the computed rank.
                   if ( cur.parentId != hm.parentId )
                   {
                       hm.revision = cur.revision;
                       hm.rank = ordinal;
                       parentMoves.add( mr );
                       updates.add( hm );
                       final MemberID mbrId = new MemberID( hm.childId );
                       movedMbrIds.add( mbrId );
                       Member child = mbrs.get( mbrId );
                       String parentCode = "";
                       if ( !hm.isRoot() )
                       {
                           tmpMbrId.setId( hm.parentId );
                           parentCode = mbrs.get( tmpMbrId ).code;
                       }
                       String oldParentCode = "";
                       if ( !cur.isRoot() )
                       {
                           tmpMbrId.setId( cur.parentId );
                           oldParentCode = mbrs.get( tmpMbrId ).code;
                       }
                       String msg = child.code + '\t' + parentCode + '\t' + hm.rank + '\t' + oldParentCode + '\t' + cur.rank;
                       audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.move.explicit", msg ) );
                   }
                   else if ( ordinal != cur.rank )
                   {
                       int oldOrdinal = cur.rank;
                       // For a same-parent reorder, only the rank of a copy of the current row
                       // changes; the request's other fields are ignored.
                       hm = (HierarchyMember) cur.clone();
                       hm.rank = ordinal;
                       updates.add( hm );
                       final MemberID mbrId = new MemberID( hm.childId );
                       movedMbrIds.add( mbrId );
                       Member child = mbrs.get( mbrId );
                       String parentCode = "";
                       if ( !hm.isRoot() )
                       {
                           tmpMbrId.setId( hm.parentId );
                           parentCode = mbrs.get( tmpMbrId ).code;
                       }
                       String msg = child.code + '\t' + parentCode + '\t' + hm.rank + '\t' + parentCode + '\t' + oldOrdinal;
                       audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.move.explicit", msg ) );
                   }
               }
               else
               {
                   HierarchyMember peer = (HierarchyMember) peers.get( j );
                   if ( peer.rank > lastOrdinal )
                   {
                       // this guy isn't being moved in the sort
                       lastOrdinal = peer.rank;
                   }
                   else
                   {
                       int oldOrdinal = peer.rank;
                       peer = (HierarchyMember) peer.clone();
                       peer.rank = lastOrdinal + 1;
                       updates.add( peer );
                       lastOrdinal = peer.rank;
                       final MemberID mbrId = new MemberID( peer.childId );
                       movedMbrIds.add( mbrId );
                       Member child = mbrs.get( mbrId );
                       String parentCode = "";
                       if ( !peer.isRoot() )
                       {
                           tmpMbrId.setId( peer.parentId );
                           parentCode = mbrs.get( tmpMbrId ).code;
                       }
                       String msg = child.code + '\t' + parentCode + '\t' + peer.rank + '\t' + parentCode + '\t' + oldOrdinal;
                       audits.add( new AuditEntryDTO( "<special>", "odcs.hier.mbr.move.implicit", msg ) );
                   }
               }
           }
       }
       // Moves always record audit entries; there is no flag to turn them off.
       update( updates );
       auditUpdate( "odcs/hierarchy", String.valueOf( hierId.intValue() ), audits );
       return movedMbrIds;
   }

   /**
    * Deletes each listed member together with all of its descendants, returning the set of removed
    * MemberIDs. Ids with no row in the hierarchy are skipped. Nothing is deleted or audited when
    * the set ends up empty.
    */
   public Collection removeMembersAndDescendants( final HierarchyID hierId, final MemberID[] mbrIds, final boolean purge )
   {
       final Timestamp now = Now.getTimestamp();
       final HierarchyMember[] hierMbrs = find( hierId, now );
       final FastRelationshipTree frt = buildTree( Arrays.asList( hierMbrs ), true );
       final Hierarchy hier = HierarchyFactory.getInstance().get( hierId, now );
       final Integer dimIntId = new Integer( hier.intDimId );

       final MemberFactory.Members mbrs = MemberFactory.getInstance().find( dimIntId, now );

       final HashSet deletes = new HashSet();
       final HashMap audits = new HashMap();
       final MemberID utilId = new MemberID();

       for ( int i = 0; i < mbrIds.length; i++ )
       {
           removeMemberAndDescendants( hierId, mbrIds[ i ], utilId, frt, deletes, audits, mbrs, true, now );
       }

       // The DELETE event carries a single placeholder row that holds the hierarchy id.
       DBEvent e = new DBEvent( DBEvent.DELETE, Collections.singleton( new HierarchyMember( hierId.intValue(), 0, 0, 0, 0 ) ) );

       if ( deletes.size() > 0 )
       {
           // Deletes rows matching both the hierarchy id and any of the collected child ids.
           super.delete( new int[] { HIER_ID, CHILD_ID }, new Object[] { hierId, deletes }, e, purge );
           auditUpdate( "odcs/hierarchy", String.valueOf( hierId.intValue() ), audits.values() );
       }

       return deletes;
   }

   /**
    * Recursive depth-first walk over the data-bearing tree. The deletes set and the audits map,
    * keyed by MemberID, absorb repeat visits, so a member listed explicitly and also reached as a
    * descendant is removed and audited once.
    */
   private void removeMemberAndDescendants( final HierarchyID hierId, final MemberID mbrId, final MemberID utilId, final FastRelationshipTree frt,
                   final Set deletes, final Map audits, final MemberFactory.Members mbrs, final boolean explicit, final Date now )
   {
       HierarchyMember hm = (HierarchyMember) frt.getData( mbrId.intValue() );
       if ( hm == null )
       {
           return;
       }
       deletes.add( mbrId );
       AuditEntryDTO audit = (AuditEntryDTO) audits.get( mbrId );
       if ( audit == null )
       {
           Member child = mbrs.get( mbrId );
           String parentCode = "";
           if ( !hm.isRoot() )
           {
               utilId.setId( hm.parentId );
               parentCode = mbrs.get( utilId ).code;
           }
           String msg = child.code + '\t' + parentCode + '\t' + hm.rank;
           audit = new AuditEntryDTO( "<special>", explicit ? "odcs.hier.mbr.remove.explicit" : "odcs.hier.mbr.remove.implicit", msg );
           audits.put( mbrId, audit );
       }
       else if ( explicit )
       {
           audit.setOldValue( "odcs.hier.mbr.remove.explicit" );
       }
       List children = frt.getChildrenData( mbrId.intValue() );
       for ( int i = 0; i < children.size(); i++ )
       {
           hm = (HierarchyMember) children.get( i );
           removeMemberAndDescendants( hierId, new MemberID( hm.childId ), utilId, frt, deletes, audits, mbrs, false, now );
       }
   }

   /**
    * Copies the source hierarchy's rows as of asof into the target as clones with the target's id.
    * Each copy's revision follows the latest target row with the same key, and a copy that would
    * duplicate a current target row throws.
    */
   public void copy( final HierarchyID srcHierId, final HierarchyID tgtHierId, Timestamp asof )
   {
       final Map<HierarchyMember, HierarchyMember> lasts = findLasts( tgtHierId );
       final HierarchyMember[] src = find( srcHierId, asof );
       final List<HierarchyMember> tgt = new ArrayList<HierarchyMember>( src.length );
       for ( int i = 0; i < src.length; i++ )
       {
           HierarchyMember hm = (HierarchyMember)src[ i ].clone();
           hm.hierId = tgtHierId.intValue();
           HierarchyMember last = lasts.get( hm );
           if ( last != null )
           {
               if ( last.isCurrent() )
               {
                   throw new ODCSRuntimeException();
               }
               hm.revision = last.revision + 1;
           }
           tgt.add( hm );
       }
       insert( tgt );
   }
   
   /**
    * Runs the veto query for one batch of member ids and adds a HierarchyID for each returned row;
    * one hierarchy holding several of the members is added once per row.
    */
   private void vetoableODCSChangeUnconstrained( final MemberChangeEvent e, final Collection vetos )
    {
        final Timestamp now = Now.getTimestamp();

        // Values are given in placeholder order: member ids, dimension internal id, then now twice
        // for the validity window.
        Object vals = new Object[] { e.getMemberIds(), e.getDimensionInternalId(), now, now };
        List list = super.find( getVetoSQL( e ), vals, 32 );
        for ( int i = 0; i < list.size(); i++ )
        {
            vetos.add( new HierarchyID( ( (HierarchyMember) list.get( i ) ).hierId ) );
        }
    }

    /**
     * Builds a query whose rows can pass through getEntity: the hierarchy id, the literal 1, then
     * NULL padding. With seven columns the loop runs five times, so the select list has 1 + 1 + 5
     * = 7 columns. It joins the hierarchy table on id and filters by member ids, the event's
     * dimension internal id and currency at now.
     */
    private String getVetoSQL( final MemberChangeEvent e )
    {
        final HierarchyFactory hf = HierarchyFactory.getInstance();
        final StringBuilder sb = new StringBuilder( 256 );
        sb.append( "SELECT " );
        sb.append( "a." ).append( columns[ 0 ] );
        sb.append( ",1" );
        for ( int count = columns.length - 2; count-- > 0; )
        {
            sb.append( ",NULL" );
        }
        sb.append( " FROM " ).append( table ).append( " AS a, " );
        sb.append( hf.table ).append( " AS b WHERE a." ).append( columns[ 0 ] ).append( "=b." ).append( hf.columns[ 0 ] );
        sb.append( " AND a." ).append( columns[ 1 ] );
        SQLUtil.appendParamsByValue( sb, e.getMemberIds() );
        sb.append( " AND b." ).append( hf.columns[ 3 ] );
        SQLUtil.appendParamsByValue( sb, e.getDimensionInternalId() );
        sb.append( " AND a." ).append( columns[ createdColumn ] ).append( "<=?" );
        sb.append( " AND a." ).append( columns[ retiredColumn ] ).append( ">?" );
        return sb.toString();
    }

    /**
     * Pairs the requested or new state of a row (next) with the row as it was before the change
     * (prev).
     */
    private static class MoveRef
    {
        final HierarchyMember next;
        final HierarchyMember prev;

        MoveRef( final HierarchyMember next, final HierarchyMember prev )
        {
            this.next = next;
            this.prev = prev;
        }
    }

    /**
     * Only delete events are checked. Long member lists are split into chunks, each wrapped in a
     * new event that copies all other fields of the original, so every query stays below the
     * cutoff. For example, a cutoff of 100 and 230 ids give batches of 100, 100 and 30.
     */
    void vetoableODCSChange( final MemberChangeEvent e, final Collection vetos )
    {
        if ( e.getType() != ODCSChangeEvent.TYPE_DELETE )
        {
            return;
        }
        final Collection c = e.getMemberIds();
        if ( c.size() < PREPARED_STATEMENT_CUTOFF )
        {
            this.vetoableODCSChangeUnconstrained( e, vetos );
        }
        else
        {
        	// The chunk list is reused after each call is made. A chunk is handed to the new event
        	// and then cleared, so nothing may hold on to that event's member collection.
        	ArrayList chunk = new ArrayList();
        	Iterator iter = c.iterator();
        	while ( iter.hasNext() )
        	{
        		chunk.add( iter.next() );
        		if ( chunk.size() == PREPARED_STATEMENT_CUTOFF )
        		{
            		MemberChangeEvent mce = 
            			new MemberChangeEvent(
            					e.getType(),
            					e.getDimensionTypeId(),
            					e.getDimensionIds(),        				
            					e.getDimensionInternalId(),
            					chunk, 
            					e.getTimestamp()
            			    );

            		this.vetoableODCSChangeUnconstrained( mce, vetos );
            		chunk.clear();
        		}
        	}
        	if ( chunk.size() > 0 )
        	{
        		MemberChangeEvent mce = 
        			new MemberChangeEvent(
        					e.getType(),
        					e.getDimensionTypeId(),
        					e.getDimensionIds(),        				
        					e.getDimensionInternalId(),
        					chunk, 
        					e.getTimestamp()
        			    );

        		this.vetoableODCSChangeUnconstrained( mce, vetos );
        	}
        }   	
    }
}
