/*
 * Stores the placement of dimension members inside hierarchies (child, parent and sibling ordinal)
 * as revisioned rows with a valid-from and valid-to time, and serves them per hierarchy through a
 * cache of arrays sorted by child id. The public edit operations (add, move, remove, define, copy,
 * ETL) each load the hierarchy's current tree, work out the final sibling ordinals and the
 * revision numbers, write inserts and updates through the superclass, and record tab-separated
 * audit entries. defineHierarchy diffs against the current rows, then drops them and re-adds
 * everything through addMembers. A listener registered in the constructor reports which
 * hierarchies still contain members named in a member change event of type 3.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.collections.FastRelationshipTree;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.StringUtil;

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
import java.util.TreeMap;

public final class HierarchyMemberFactory extends SlowlyChangingEntityFactory
{
    /**
     * Column order matches the 1-based JDBC indexes below, so the constant for a column is its
     * position in this array plus one.
     */
    private static final String[] COLUMNS = new String[] {
        "HIERARCHY_RK",
        "CHILD_MEMBER_RK",
        "REVISION",
        "PARENT_MEMBER_RK",
        "CHILD_ORDER_NO",
        "VALID_FROM_DTTM",
        "VALID_TO_DTTM",
    };
    private static final int HIER_ID = 1;
    private static final int CHILD_ID = 2;
    private static final int REVISION = 3;
    private static final int PARENT_ID = 4;
    private static final int ORDINAL = 5;
    private static final int CREATED = 6;
    private static final int RETIRED = 7;
    /**
     * Key columns for the cache and for deletes by hierarchy: rows are grouped and removed by
     * HIERARCHY_RK alone.
     */
    private static final int[] HIER_ID_COLS = new int[] { HIER_ID };

    /**
     * Created eagerly at class load, so the constructor's listener registration with
     * MemberEventManager happens once.
     */
    private static final HierarchyMemberFactory singleton =
            new HierarchyMemberFactory();


    public static HierarchyMemberFactory getInstance()
    {
        return singleton;
    }


    /**
     * Per-hierarchy cache of current rows; values are HierarchyMember arrays already sorted by
     * child id.
     */
    private final KeyedSlowlyChangingEntityCache cache =
            new KeyedSlowlyChangingEntityCache("HierarchyMember",
                    this, HIER_ID_COLS, new HashMap(), 16, 256)
            {
                protected SlowlyChangingFindResult load(Object key,
                        Timestamp asOf)
                {
                    // The superclass query returns a Collection; it is turned into a typed array
                    // here so find() can cast the cached value directly.
                    SlowlyChangingFindResult result =
                            HierarchyMemberFactory.this.find(this.keyCols, key, asOf, 1 << 10);
                    Collection results = (Collection)result.val;
                    result.val = results.toArray(new HierarchyMember[results.size()]);
                    return result;
                }

                // Hierarchies whose past is editable are never cached, since history under them
                // can change and a cached snapshot could go stale.
                protected boolean isCachable(Object key, Object v)
                {
                    return !HierarchyFactory.getInstance().isPastEditable((HierarchyID)key, null);
                }

                // Invalidates the whole entry of every hierarchy touched by a change; one
                // HierarchyID object is reused and reset for each changed row.
                protected void entitiesChanged(Collection changed, long now)
                {
                    HierarchyID hid = new HierarchyID();
                    for (Iterator iterator = changed.iterator(); iterator.hasNext();)
                    {
                        HierarchyMember member = (HierarchyMember)iterator.next();
                        hid.setId(member.hierId);
                        clear(hid, now);
                    }
                }
            };


    private HierarchyMemberFactory()
    {
        // Binds the table and column list; REVISION, CREATED and RETIRED give the superclass the
        // revision and validity-period columns used for slowly-changing behaviour.
        super("CHILD_PARENT", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED);
        init();

        // Member changes can be vetoed through this listener, which gathers the hierarchies still
        // holding the affected members into the event's collector.
        MemberEventManager.getInstance().addListener(
                new VetoableODCSChangeListener() {
                    public void vetoableODCSChange(ODCSChangeEvent e,
                            Collection collector)
                    {
                        HierarchyMemberFactory.this.vetoableODCSChange((MemberChangeEvent)e, collector);
                    }
                });
    }


    /**
     * Maps one result row to a HierarchyMember; the database convention of storing a root as its
     * own parent becomes parentId 0 in memory, e.g. a row with child 42 and parent 42 is read as
     * root 42.
     */
    protected
    Object getEntity(ResultSet rs)
        throws SQLException
    {
        HierarchyMember entity = new HierarchyMember();
        entity.hierId = rs.getInt(HIER_ID);
        entity.childId = rs.getInt(CHILD_ID);
        entity.revision = rs.getInt(REVISION);
        entity.parentId = rs.getInt(PARENT_ID);
        entity.ordinal = rs.getInt(ORDINAL);
        entity.created = getTimestamp(rs, CREATED);
        entity.retired = getTimestamp(rs, RETIRED);

        // roots are stored as their own parent
        if (entity.parentId == entity.childId) entity.parentId = 0;

        return entity;
    }


    protected
    void bindEntity(Object o, DBRequest req) throws SQLException
    {
        HierarchyMember entity = (HierarchyMember)o;
        req.setInt(entity.hierId);
        req.setInt(entity.childId);
        req.setInt(entity.revision);
        // Inverse of the root rule in getEntity: an in-memory parent of 0 is written as the
        // child's own id.
        req.setInt((entity.parentId == 0) ? entity.childId : entity.parentId);
        req.setInt(entity.ordinal);
        req.setTimestamp(entity.created);
        req.setTimestamp(entity.retired);
    }


    /**
     * Binds a single column by its 1-based constant, applying the same root-as-own-parent rule;
     * any other field number throws.
     */
    protected
    void bindEntityField(Object o, int field, DBRequest req) throws SQLException
    {
        HierarchyMember entity = (HierarchyMember)o;

        switch (field)
        {
            case HIER_ID: req.setInt(entity.hierId); break;
            case CHILD_ID: req.setInt(entity.childId); break;
            case REVISION: req.setInt(entity.revision); break;
            case PARENT_ID: req.setInt((entity.parentId == 0) ? entity.childId : entity.parentId); break;
            case ORDINAL: req.setInt(entity.ordinal); break;
            case CREATED: req.setTimestamp(entity.created); break;
            case RETIRED: req.setTimestamp(entity.retired); break;
            default: throw new ODCSRuntimeException();
        }
    }


    /**
     * The ORDER BY is what keeps cached arrays sorted by CHILD_MEMBER_RK, which get() depends on
     * for its binary search.
     */
    protected
    void appendToQueryWhereClause(StringBuffer sql)
    {
        super.appendToQueryWhereClause(sql);

        // let's make sure the results are sorted by the member id
        sql.append(" ORDER BY ").append(columns[1]).append(" ASC");
    }


    /**
     * Returns the hierarchy's rows as of asOf, loading through the cache on a miss; callers get
     * the cached array itself.
     */
    public
    HierarchyMember[] find(HierarchyID hierId, Timestamp asOf)
    {
        return (HierarchyMember[])cache.get(hierId, asOf);
    }


    public
    HierarchyMember get(HierarchyID hid, MemberID mid, Timestamp asOf)
    {
        HierarchyMember[] members = find(hid, asOf);
        // Binary search is valid only because the array is ordered by child id by the query's
        // ORDER BY.
        int index = Arrays.binarySearch(members, mid, HierarchyMember.childIdComparator);

        if (index >= 0) return members[index];

        // A member that is absent as of asOf is an error rather than a null result.
        throw new ODCSRuntimeException("member "+mid+" isn't in hierarchy "+hid+" asof "+asOf);
    }


    /**
     * Builds the event payload for a delete by hierarchy: one stub HierarchyMember per id, with
     * only hierId filled in.
     */
    private
    DBEvent newDeleteEvent(Collection hids)
    {
        ArrayList ids = new ArrayList(hids.size());

        for (Iterator iterator = hids.iterator(); iterator.hasNext();)
        {
            HierarchyMember m = new HierarchyMember();
            m.hierId = ((HasId)iterator.next()).getId();
            ids.add(m);
        }

        return new DBEvent(3, ids);
    }


    /**
     * Removes every row of each given hierarchy, matching on HIER_ID_COLS; audit controls whether
     * the superclass records it.
     */
    public
    void deleteByHierId(Collection hids, boolean audit)
    {
        delete(HIER_ID_COLS, hids, newDeleteEvent(hids), audit);
    }


    /**
     * Child ids of the hierarchy as of asOf, in ascending child-id order because they come from
     * the sorted cached array.
     */
    public
    int[] getMemberIds(HierarchyID hid, Timestamp asOf)
    {
        return ArrayUtil.transform(find(hid, asOf), HierarchyMember.CHILD_INT_TRANSFORM);
    }


    /**
     * Loads the latest row per child of the hierarchy, current or retired, bypassing the cache;
     * each row is keyed by itself so a lookup with an equal HierarchyMember returns the stored
     * last revision.
     */
    private
    HashMap findLasts(HierarchyID hid)
    {
        try
        {
            String sql = getFindLastsSQL(HIER_ID_COLS, hid).toString();
            final HashMap lasts = new HashMap();

            new Query(sql, hid)
            {
                protected void resolve() throws SQLException
                {
                    for (; rs.next(); )
                    {
                        HierarchyMember last = (HierarchyMember)HierarchyMemberFactory.this.getEntity(rs);
                        lasts.put(last, last);
                    }

                    stats.setRowCount(lasts.size());
                }
            }.execute();

            return lasts;
        }
        catch (Throwable t)
        {
            // Any failure, checked or not, is rethrown unchanged without wrapping.
            throw rethrow(t);
        }
    }


    /**
     * Checks each child id against the dimension's members as of now, then hands the rows to the
     * superclass insert; ordinals and revisions are written as given.
     */
    public
    void create(Integer dimId, HierarchyMember[] rows)
    {
        Timestamp asOf = Now.getTimestamp();
        MemberFactory.Members members = MemberFactory.getInstance().find(dimId, asOf);
        MemberID mid = new MemberID();

        // make sure every child is a known member
        for (int i = 0; i < rows.length; i++)
        {
            mid.setId(rows[i].childId);
            members.get(mid);
        }

        create(Arrays.asList(rows));
    }


    /**
     * Replaces a hierarchy's whole structure with define and returns what was inserted, moved and
     * removed compared with the current rows; the audit is built from this diff, not from the
     * delete and re-add.
     */
    public
    DefineResult defineHierarchy(
            final Integer dimId, HierarchyID parentId, HierarchyMember[] define, SecurityDTO security)
    {
        try
        {
            final ArrayList deletes = new ArrayList();
            final ArrayList updates = new ArrayList();
            final ArrayList inserts = new ArrayList();
            // Working on a sorted copy keeps the caller's array order untouched while Diff walks
            // both lists in child-id order.
            final HierarchyMember[] sortedDefine = (HierarchyMember[])define.clone();
            Arrays.sort(sortedDefine, HierarchyMember.childIdComparator);

            Timestamp asOf = Now.getTimestamp();
            // Current rows as of now, sorted by child id from the cache.
            final HierarchyMember[] previous = find(parentId, asOf);
            final FastRelationshipTree frt = new FastRelationshipTree();
            int index, size;

            // build an existing structure for reference later
            for (index = 0, size = previous.length; index < size; index++)
            {
                HierarchyMember old = previous[index];
                // The tree of the current structure lets the diff compare a new ordinal with the
                // member's actual sibling index rather than its stored ordinal.
                frt.addChildAt(old.childId, old.parentId, old.ordinal);
            }

            // Cloned before sorting so the cached array itself is never reordered.
            final HierarchyMember[] sortedPrevious = (HierarchyMember[])previous.clone();
            Arrays.sort(sortedPrevious, HierarchyMember.childIdComparator);

            // figure out what our changes will be
            new Diff(Arrays.asList(sortedPrevious), Arrays.asList(sortedDefine))
            {
                // Called for a child present in both lists; it counts as a move when its parent
                // changed or when its requested ordinal differs from its present sibling index.
                protected void onEquals(Object before, Object after)
                {
                    HierarchyMember prev = (HierarchyMember)before;
                    HierarchyMember next = (HierarchyMember)after;

                    if (prev.parentId != next.parentId)
                    {
                        // parent changed
                        updates.add(new MoveRef(next, prev));
                    }
                    else
                    {
                        int prevOrd = frt.getChildIndex(prev.childId);
                        if (next.ordinal != prevOrd)
                        {
                            // ordinal changed
                            updates.add(new MoveRef(next, prev));
                        }
                    }
                }

                protected void onInsert(Object after)
                {
                    inserts.add(after);
                }

                // Removed rows are cloned so the audit and result keep the old placement
                // independent of the cached objects.
                protected void onDelete(Object before)
                {
                    deletes.add(((HierarchyMember)before).clone());
                }
            };

            // drop the existing definition
            deleteByHierId(Collections.singleton(parentId), false);

            //
            // do all the inserts
            //

            Arrays.sort(sortedDefine); // natural order of the members
            // Rows are re-added with auditing off; addMembers rejects any child already in the
            // hierarchy's tree, so the delete has to come first.
            addMembers(parentId, sortedDefine, false, security);

            //
            // build the audit entries for what changed
            //

            MemberFactory.Members members = MemberFactory.getInstance().find(dimId, asOf);
            MemberID mid = new MemberID();
            ArrayList entries = new ArrayList(define.length);
            AuditEntryDTO entry;
            HierarchyMember next, prev;
            Member child;
            String parent, code, old;
            // Each audit entry's text is tab-separated: child code, parent code (empty for a
            // root), ordinal; moves append the old parent code and old ordinal.
            String info = "<special>";

            for (int i = 0, l = inserts.size(); i < l; i++)
            {
                next = (HierarchyMember)inserts.get(i);

                parent = "";
                if (!next.isRoot())
                {
                    mid.setId(next.parentId);
                    parent = members.get(mid).code;
                }

                mid.setId(next.childId);
                child = members.get(mid);
                code = child.code;

                entry = new AuditEntryDTO(info, "odcs.hier.mbr.add",
                        code + '\t' + parent + '\t' + next.ordinal);
                entries.add(entry);
            }

            for (int i = 0, l = updates.size(); i < l; i++)
            {
                MoveRef moveRef = (MoveRef)updates.get(i);
                prev = moveRef.prev;
                next = moveRef.next;
                // The MoveRef is swapped for its new row so result.updates holds only
                // HierarchyMember objects.
                updates.set(i, next);

                parent = "";
                if (!next.isRoot())
                {
                    mid.setId(next.parentId);
                    parent = members.get(mid).code;
                }

                mid.setId(next.childId);
                code = members.get(mid).code;

                old = "";
                if (!prev.isRoot())
                {
                    mid.setId(prev.parentId);
                    old = members.get(mid).code;
                }

                entry = new AuditEntryDTO(info, "odcs.hier.mbr.move.explicit",
                        code + '\t' + parent + '\t' + next.ordinal + '\t' +
                        old + '\t' + prev.ordinal);
                entries.add(entry);
            }

            for (int i = 0, l = deletes.size(); i < l; i++)
            {
                prev = (HierarchyMember)deletes.get(i);

                parent = "";
                if (!prev.isRoot())
                {
                    mid.setId(prev.parentId);
                    parent = members.get(mid).code;
                }

                mid.setId(prev.childId);
                code = members.get(mid).code;

                entry = new AuditEntryDTO(info, "odcs.hier.mbr.remove.explicit",
                        code + '\t' + parent + '\t' + prev.ordinal);
                entries.add(entry);
            }
            // One audit record for the hierarchy covers all adds, moves and removes found by the
            // diff.
            auditUpdate("odcs/hierarchy", String.valueOf(parentId.intValue()), entries, security);

            DefineResult result = new DefineResult();
            result.inserts = inserts;
            result.updates = updates;
            result.deletes = deletes;

            return result;
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
    }


    /**
     * Pairs a requested placement (next) with the row it replaces (prev), so the old parent,
     * ordinal and revision stay at hand while ordinals are recomputed.
     */
    private static
    class MoveRef
    {
        final HierarchyMember next;
        final HierarchyMember prev;

        MoveRef(HierarchyMember next, HierarchyMember prev)
        {
            this.next = next;
            this.prev = prev;
        }
    }


    /**
     * Same as the four-argument form with auditing on.
     */
    public
    void addMembers(HierarchyID hierId, HierarchyMember[] members, SecurityDTO security)
    {
        addMembers(hierId, members, true, security);
    }


    /**
     * Inserts new rows into a hierarchy: first places every new member into the current tree, then
     * walks each affected sibling list once to give dense ordinals to the new members and to shift
     * existing siblings that collide.
     */
    public
    void addMembers(HierarchyID hierId, HierarchyMember[] members, boolean auditEm, SecurityDTO security)
    {
        Timestamp asOf = Now.getTimestamp();

        // The tree comes from HierarchyTreeFactory as of now; new members are added into it as
        // data objects so sibling lists mix existing and new rows.
        FastRelationshipTree frt = HierarchyTreeFactory.getInstance().getFRT(hierId, true, asOf);
        Hierarchy h = HierarchyFactory.getInstance().get(hierId, asOf);
        Integer dimId = new Integer(h.intDimId);
        MemberFactory.Members dimensionMembers = MemberFactory.getInstance().find(dimId, asOf);

        MemberID mid = new MemberID();
        MemberID cid = new MemberID();
        Member child;
        HierarchyMember hmember;

        //
        // 0) do a quick sanity check on the incoming data and pre-merge it
        //

        // the member and child id objects are reused throughout
        for (int i = 0; i < members.length; i++)
        {
            // Incoming rows are modified in place; hierId is forced to the target hierarchy
            // whatever the caller set.
            hmember = (HierarchyMember)members[i];
            // just to be safe
            hmember.hierId = hierId.intValue();

            // if this is a duplicate then tell the caller
            cid.setId(hmember.childId);
            // Lookup done for its failure on a child unknown to the dimension.
            dimensionMembers.get(cid);
            // A child may appear only once in a hierarchy.
            if (frt.getData(cid.intValue()) != null)
            {
                child = dimensionMembers.get(cid);
                throw new IllegalArgumentException(
                        "the member \""+child.code+"\" ("+child.id+
                        ") is already a member of the hierarchy"
                        );
            }

            if (hmember.isRoot())
            {
                // Roots are placed at their requested ordinal among the top-level nodes; other
                // rows need a parent known to the dimension, though whether it is in the hierarchy
                // is checked later.
                frt.addChildAt(hmember.childId, hmember.ordinal, hmember);
            }
            else
            {
                // make sure the parent is a known member
                mid.setId(hmember.parentId);
                dimensionMembers.get(mid);
                frt.addChildAt(hmember.childId, hmember.parentId, hmember.ordinal, hmember);
            }
        }

        // storage for the processed work
        ArrayList insertList = new ArrayList(members.length);
        // A set so the same shifted row is not collected twice.
        HashSet updateList = new HashSet(members.length);

        //
        // 1) walk each affected sibling list once, assigning ordinals
        //

        HashSet parents = new HashSet(members.length);
        ArrayList entries = new ArrayList(frt.size());
        AuditEntryDTO entry;
        String info = "<special>";

        // Needed to continue revision numbering for children that were in this hierarchy before
        // and were retired.
        HashMap lasts = findLasts(hierId);

        // Outer loop only chooses which sibling lists to renumber: 0 stands for the root list, any
        // other key for a parent.
        for (int cpi = 0, cl = members.length; cpi < cl; cpi++)
        {
            hmember = members[cpi];
            cid.setId(hmember.childId);
            List siblings;

            if (hmember.isRoot())
            {
                // A parent whose list was already walked is skipped.
                if (!parents.add(new Integer(0))) continue;
                siblings = frt.getRootData();
            }
            else
            {
                // The parent check happens here, after all new rows are in the tree, so a parent
                // added in the same call is accepted.
                if (!parents.add(new Integer(hmember.parentId))) continue;
                // the parent must already be in the hierarchy
                if (frt.getData(hmember.parentId) == null)
                {
                    mid.setId(hmember.parentId);
                    Member parent = dimensionMembers.get(mid);
                    Member cm = dimensionMembers.get(cid);
                    throw new IllegalArgumentException(
                        "the parent, \""+parent.code+"\" ("+parent.id+
                                "), of member \""+cm.code+"\" ("+cm.id+
                                ") isn't in the hierarchy"
                        );
                }
                siblings = frt.getChildrenData(hmember.parentId);
            }

            // lastOrd is the ordinal given to the previous sibling
            int lastOrd = -1;
            // Slots walk the tree's order; each entry ends up with an ordinal one above lastOrd or
            // keeps a larger existing one, so ordinals strictly increase along the list.
            for (int slot = 0, sl = siblings.size(); slot < sl; slot++)
            {
                hmember = (HierarchyMember)siblings.get(slot);

                // new members have no revision yet
                if (hmember.revision == 0)
                {
                    cid.setId(hmember.childId);
                    child = dimensionMembers.get(cid);

                    // A new member at slot s asking for ordinal k: negative means append after the
                    // previous sibling, k below s is rejected, otherwise it still becomes lastOrd
                    // + 1.
                    if (hmember.ordinal < 0)
                    {
                        // negative ordinals take the next free slot
                        hmember.ordinal = lastOrd + 1;
                    }
                    else if (hmember.ordinal < slot)
                    {
                        // E.g. a member requesting ordinal 0 found in slot 2 means two siblings
                        // precede it, so the request cannot be met.
                        throw new IllegalArgumentException(
                                "member \""+child.code+"\" ("+child.id+
                                ") wants a child ordinal of "+hmember.ordinal+
                                " but was found in slot "+slot
                            );
                    }
                    else
                    {
                        // the requested ordinal is replaced by the next free slot
                        hmember.ordinal = lastOrd + 1;
                    }

                    lastOrd = hmember.ordinal;

                    // Revision: 1 if the child never was in this hierarchy, last + 1 if its last
                    // row is retired; a still-current last row is a duplicate.
                    HierarchyMember last = (HierarchyMember)lasts.get(hmember);

                    if (last == null) hmember.revision = 1;
                    else if (last.isCurrent())
                        throw new DuplicateException("record already exists: " + last);
                    else hmember.revision = last.revision + 1;

                    insertList.add(hmember);

                    if (auditEm)
                    {
                        String hier = "";

                        if (!hmember.isRoot())
                        {
                            mid.setId(hmember.parentId);
                            hier = dimensionMembers.get(mid).code;
                        }

                        entry = new AuditEntryDTO(info, "odcs.hier.mbr.add",
                                child.code + '\t' + hier + '\t' + hmember.ordinal);
                        entries.add(entry);
                    }
                }
                else if (hmember.ordinal <= lastOrd)
                {
                    // shift existing siblings down to make room for the new entrants
                    int prevOrd = hmember.ordinal;
                    // Existing rows are cloned before the new ordinal is set so the cached objects
                    // in the tree are not changed. Example: siblings A(0), B(1) and new X in slot
                    // 1: A keeps 0, X gets 1, B collides with 1 and is updated to 2.
                    hmember = (HierarchyMember)hmember.clone();
                    hmember.ordinal = lastOrd + 1;
                    updateList.add(hmember);

                    if (auditEm)
                    {
                        cid.setId(hmember.childId);
                        child = dimensionMembers.get(cid);
                        String ptext = "";

                        if (!hmember.isRoot())
                        {
                            mid.setId(hmember.parentId);
                            ptext = dimensionMembers.get(mid).code;
                        }

                        entry = new AuditEntryDTO(info, "odcs.hier.mbr.move.implicit",
                            child.code + '\t' + ptext + '\t' + hmember.ordinal + '\t' +
                                    ptext + '\t' + prevOrd);
                        entries.add(entry);
                    }
                }

                // Carries the ordinal just fixed, or kept, into the next slot's comparison.
                lastOrd = hmember.ordinal;
            }
        }

        // Inserts are written before updates; the audit follows only when requested.
        insert(insertList);
        update(updateList);

        if (auditEm)
            auditUpdate("odcs/hierarchy", String.valueOf(hierId.intValue()), entries, security);
    }


    /**
     * Moves existing members to new parents and/or ordinals, renumbering the destination sibling
     * lists as addMembers does, and returns the ids of every row whose placement was updated,
     * including siblings shifted to make room.
     */
    public
    Collection moveMembers(HierarchyID hierId, HierarchyMember[] moves, SecurityDTO security)
    {
        Timestamp asOf = Now.getTimestamp();
        // The tree reflects the current hierarchy; each move is re-added under its new parent
        // wrapped in a MoveRef.
        FastRelationshipTree frt = HierarchyTreeFactory.getInstance().getFRT(hierId, true, asOf);
        Integer dimId = new Integer(HierarchyFactory.getInstance().getIntDimId(hierId, asOf));
        MemberFactory.Members dimensionMembers = MemberFactory.getInstance().find(dimId, asOf);
        HierarchyMember hmember;
        Member member;

        // place every move into the tree, remembering where it came from
        for (int i = 0; i < moves.length; i++)
        {
            hmember = moves[i];
            // A move may only target a member already in the hierarchy.
            HierarchyMember exists = (HierarchyMember)frt.getData(hmember.childId);
            if (exists == null)
            {
                member = dimensionMembers.get(new MemberID(hmember.childId));
                throw new IllegalArgumentException(
                        "the member \""+member.getCode()+"\" ("+hmember.childId+
                        ") isn't an existing member of the hierarchy"
                        );
            }
            frt.addChildAt(hmember.childId, hmember.parentId, hmember.ordinal, new MoveRef(hmember, exists));
        }

        //
        // walk each affected sibling list once, assigning ordinals
        //

        HashSet updateList = new HashSet(frt.size());
        // Collects MemberIDs of all rewritten rows, explicit moves and shifted siblings alike, for
        // the caller.
        HashSet moveList = new HashSet(frt.size());
        ArrayList entries = new ArrayList(frt.size());
        HashSet parents = new HashSet(frt.size());
        AuditEntryDTO entry;
        String pstr;
        Member parent, child;
        MemberID mid = new MemberID();
        String info = "<special>";

        // Each destination sibling list is walked once, keyed by parent id with 0 for the root
        // list.
        for (int i = 0; i < moves.length; i++)
        {
            List reorg;
            hmember = moves[i];
            // Unlike addMembers, the parent-existence check here runs before the list is skipped
            // as already walked.
            if (hmember.isRoot())
            {
                if (!parents.add(new Integer(0))) continue;
                reorg = frt.getRootData();
            }
            else
            {
                // the parent must already be in the hierarchy
                if (frt.getData(hmember.parentId) == null)
                {
                    parent = dimensionMembers.get(new MemberID(hmember.parentId));
                    child = dimensionMembers.get(new MemberID(hmember.childId));

                    throw new IllegalArgumentException(
                            "the parent, \""+parent.getCode()+"\" ("+parent.id+
                                    "), of member \""+child.getCode()+"\" ("+child.id+
                                    ") isn't in the hierarchy");
                }
                if (!parents.add(new Integer(hmember.parentId))) continue;
                reorg = frt.getChildrenData(hmember.parentId);
            }

            // lastOrd is the ordinal given to the previous entry in this list; -1 lets the first
            // slot take 0.
            int lastOrd = -1;
            for (int slot = 0; slot < reorg.size(); slot++)
            {
                Object next = reorg.get(slot);
                // MoveRef marks a member moved in this call; plain HierarchyMember entries are
                // siblings already there.
                if (next instanceof MoveRef)
                {
                    MoveRef moveRef = (MoveRef)next;
                    HierarchyMember prev = moveRef.prev;
                    hmember = moveRef.next;
                    // Same placement rules as addMembers: a negative request appends, a request
                    // below the slot is rejected, anything else becomes lastOrd + 1.
                    int slotPos = hmember.ordinal;
                    int newOrd;

                    if (slotPos < 0) newOrd = lastOrd + 1;
                    else if (slotPos < slot)
                    {
                        child = dimensionMembers.get(new MemberID(hmember.childId));
                        throw new IllegalArgumentException(
                                "member \"" + child.getCode() + "\" (" +
                                hmember.childId +
                                ") wants a child ordinal of " + hmember.ordinal +
                                " but was found in slot " + slot
                                );
                    }
                    else
                    {
                        // the requested ordinal is replaced by the next free slot
                        newOrd = lastOrd + 1;
                    }

                    lastOrd = newOrd;
                    // A parent change writes the requested row itself, carrying the existing
                    // revision so the update targets the current row.
                    if (prev.parentId != hmember.parentId)
                    {
                        // parent changed
                        hmember.revision = prev.revision;
                        // newOrd replaces the caller's requested ordinal on the row that is
                        // stored.
                        hmember.ordinal = newOrd;
                        updateList.add(hmember);
                        moveList.add(new MemberID(hmember.childId));

                        mid.setId(hmember.childId);
                        child = dimensionMembers.get(mid);
                        if (hmember.isRoot())
                        {
                            pstr = "";
                        }
                        else
                        {
                            mid.setId(hmember.parentId);
                            pstr = dimensionMembers.get(mid).code;
                        }
                        String old;
                        if (prev.isRoot())
                        {
                            old = "";
                        }
                        else
                        {
                            mid.setId(prev.parentId);
                            old = dimensionMembers.get(mid).code;
                        }

                        entry = new AuditEntryDTO(info, "odcs.hier.mbr.move.explicit",
                            child.code + '\t' + pstr + '\t' +
                            hmember.ordinal + '\t' + old + '\t' + prev.ordinal
                            );
                        entries.add(entry);
                    }
                    else if (newOrd != prev.ordinal)
                    {
                        // only the child order changed, everything else is the same
                        int prevOrd = prev.ordinal;
                        // With the same parent only the ordinal differs, so the existing row is
                        // cloned and renumbered instead of using the caller's object.
                        hmember = (HierarchyMember)prev.clone();
                        hmember.ordinal = newOrd;
                        updateList.add(hmember);
                        moveList.add(new MemberID(hmember.childId));

                        mid.setId(hmember.childId);
                        child = dimensionMembers.get(mid);
                        String parentCode;
                        if (hmember.isRoot())
                        {
                            parentCode = "";
                        }
                        else
                        {
                            mid.setId(hmember.parentId);
                            parentCode = dimensionMembers.get(mid).code;
                        }

                        entry = new AuditEntryDTO(info, "odcs.hier.mbr.move.explicit",
                                child.code + '\t' + parentCode + '\t' + hmember.ordinal + '\t' +
                                parentCode + '\t' + prevOrd);
                        entries.add(entry);
                    }
                }
                else
                {
                    // Existing sibling not named in the moves; it is shifted only if it collides
                    // with the previous ordinal.
                    HierarchyMember member2 = (HierarchyMember)reorg.get(slot);

                    // shift siblings that collide with an earlier ordinal
                    if (member2.ordinal <= lastOrd)
                    {
                        int prevOrd = member2.ordinal;
                        member2 = (HierarchyMember)member2.clone();
                        member2.ordinal = (lastOrd + 1);
                        updateList.add(member2);
                        moveList.add(new MemberID(member2.childId));

                        mid.setId(member2.childId);
                        child = dimensionMembers.get(mid);

                        pstr = "";
                        if (!member2.isRoot())
                        {
                            mid.setId(member2.parentId);
                            pstr = dimensionMembers.get(mid).code;
                        }

                        entry = new AuditEntryDTO(info, "odcs.hier.mbr.move.explicit",
                            child.code + '\t' + pstr + '\t' +
                            member2.ordinal + '\t' + pstr + '\t' + prevOrd);
                        entries.add(entry);
                    }

                    lastOrd = member2.ordinal;
                }
            }
        }

        // All placement changes go out as updates; nothing is inserted or retired.
        update(updateList);
        auditUpdate("odcs/hierarchy", String.valueOf(hierId.intValue()),
                entries, security);

        return moveList;
    }


    /**
     * Deletes each named member and, through the current tree, all its descendants from the
     * hierarchy, returns the MemberIDs removed, and writes one audit entry per removed member.
     */
    public
    Collection removeMembersAndDescendants(HierarchyID hierId,
            MemberID[] remove, boolean audit, SecurityDTO security)
    {
        Timestamp asOf = Now.getTimestamp();
        // The current tree supplies the descendants; ids not in it are ignored.
        FastRelationshipTree frt = HierarchyTreeFactory.getInstance().getFRT(hierId, true, asOf);
        Hierarchy h = HierarchyFactory.getInstance().get(hierId, asOf);
        Integer dimId = new Integer(h.intDimId);
        MemberFactory.Members members = MemberFactory.getInstance().find(dimId, asOf);

        HashSet toRemove = new HashSet();
        HashMap entries = new HashMap();
        MemberID mid = new MemberID();

        // Each named member is removed explicitly; anything reached only through a parent is
        // recorded as implicit.
        for (int i = 0; i < remove.length; i++)
        {
            removeMemberAndDescendants(hierId, remove[i], mid, frt,
                    toRemove, entries, members, true, asOf);
        }

        // The event carries a stub row with only the hierarchy id set.
        DBEvent event = new DBEvent(
                3,
                Collections.singleton(new HierarchyMember(hierId.intValue(), 0, 0, 0, 0))
            );
        // Nothing is deleted or audited when none of the ids were in the hierarchy.
        if (toRemove.size() > 0)
        {
            // Deletes on both HIER_ID and CHILD_ID, matching this hierarchy and any child id in
            // toRemove.
            super.delete(new int[] { HIER_ID, CHILD_ID },
                    new Object[] { hierId, toRemove }, event, audit);
            auditUpdate("odcs/hierarchy",
                    String.valueOf(hierId.intValue()), entries.values(), security);
        }

        return toRemove;
    }



    /**
     * Depth-first: records the member, then recurses into its children in the tree; the explicit
     * flag is false for every recursive call.
     */
    private
    void removeMemberAndDescendants(HierarchyID hierId, MemberID remove,
            MemberID mid, FastRelationshipTree frt, Set toRemove, Map entries,
            MemberFactory.Members members, boolean explicit, Date asOf)
    {
        // A member not in the tree ends this branch with nothing recorded.
        HierarchyMember parent = (HierarchyMember)frt.getData(remove.intValue());
        if (parent == null) return;
        toRemove.add(remove);
        // Entries are keyed by the MemberID, so a member reached twice gets one entry.
        AuditEntryDTO entry = (AuditEntryDTO)entries.get(remove);
        String action = explicit ? "odcs.hier.mbr.remove.explicit" : "odcs.hier.mbr.remove.implicit";
        String info = "<special>";

        // First visit: text is member code, parent code (empty for a root) and ordinal, using the
        // action of this visit; if the member was first reached as a descendant and later named
        // explicitly, the existing entry's old value is set to the explicit action.
        if (entry == null)
        {
            Member member = members.get(remove);
            String pCode = "";
            if (!parent.isRoot())
            {
                mid.setId(parent.parentId);
                pCode = members.get(mid).code;
            }

            entry = new AuditEntryDTO(
                info,
                action,
                member.code + '\t' +
                pCode + '\t' + parent.ordinal);
            entries.put(remove, entry);
        }
        else if (explicit) entry.setOldValue(action);

        // descendants are removed implicitly
        HierarchyMember child;
        // Recursion follows every child even on a repeat visit, which finds entries already
        // present and only re-adds ids to the set.
        List children = frt.getChildrenData(remove.intValue());
        for (int i = 0; i < children.size(); i++)
        {
            child = (HierarchyMember)children.get(i);
            removeMemberAndDescendants(hierId, new MemberID(child.childId), mid,
                    frt, toRemove, entries, members, false, asOf);
        }
    }


    /**
     * Inserts into target a copy of every row source has as of asOf, keeping child, parent,
     * ordinal and validity times, with revisions continuing from target's last rows.
     */
    public
    void copy(HierarchyID source, HierarchyID target, Timestamp asOf)
    {
        // Target's latest rows per child, used to pick the next revision for a child that was in
        // target before.
        HashMap lasts = findLasts(target);

        HierarchyMember[] members = find(source, asOf);
        ArrayList insertList = new ArrayList(members.length);
        HierarchyMember clone, last;

        for (int i = 0; i < members.length; i++)
        {
            clone = (HierarchyMember)members[i].clone();
            clone.hierId = target.intValue();

            // Lookup by the clone works because its hierId is already set to target.
            last = (HierarchyMember)lasts.get(clone);
            if (last != null)
            {
                // Copying onto a child that is still current in target fails the whole copy before
                // anything is inserted.
                if (last.isCurrent())
                    throw new ODCSRuntimeException();

                clone.revision = last.revision + 1;
            }

            insertList.add(clone);
        }

        // Children with no earlier row in target keep the revision cloned from source.
        insert(insertList);
    }


    // collects the hierarchies that currently contain any of the members being deleted
    void vetoableODCSChange(MemberChangeEvent change, Collection hids)
    {
        // Only events of type 3 are checked; all others are passed over.
        if (change.getType() != 3) return;
        Timestamp asOf = Now.getTimestamp();
        // Parameter order follows getVetoSQL: member ids, dimension id, then asOf for both the
        // created and retired bounds.
        Object[] params = { change.getMemberIds(), change.getDimensionInternalId(), asOf, asOf };
        // Rows come back shaped like HierarchyMember rows, so the superclass maps them through
        // getEntity; only hierId carries data.
        ArrayList results = super.find(getVetoSQL(change), params, 32);
        HierarchyMember member;
        for (int i = 0; i < results.size(); i++)
        {
            member = (HierarchyMember)results.get(i);
            // One id is added per matching row; whether repeats collapse depends on the collector
            // given.
            hids.add(new HierarchyID(member.hierId));
        }
    }


    /**
     * Builds SQL that selects the hierarchy id of each row holding one of the changed members in a
     * hierarchy of the event's dimension and valid at the bound time.
     */
    private
    String getVetoSQL(MemberChangeEvent change)
    {
        HierarchyFactory hFactory = HierarchyFactory.getInstance();
        StringBuffer sql = new StringBuffer(256);

        // results look like we're getting HierarchyMember data
        sql.append("SELECT ");
        // The hierarchy id column comes first, followed by NULL placeholders so the row has as
        // many columns as COLUMNS and getEntity can read it.
        sql.append("a.").append(columns[0]);
        // columns.length - 1 NULLs, six here, fill the remaining columns.
        StringUtil.append(sql, ",NULL", columns.length - 1);
        // Joined to the hierarchy table on HIERARCHY_RK to filter by dimension.
        sql.append(" FROM ").append(table).append(" AS a JOIN ");
        sql.append(hFactory.table).append(" AS b USING (").append(columns[0]).append(')');
        // Restricted to the changed member ids as child.
        sql.append(" WHERE a.").append(columns[1]);
        appendParamsByValue(sql, change.getMemberIds());
        sql.append(" AND b.").append(hFactory.columns[3]);
        appendParamsByValue(sql, change.getDimensionInternalId());
        // Validity test: created at or before asOf and retired after it.
        sql.append(" AND a.").append(columns[createdColumn]).append("<=?");
        sql.append(" AND a.").append(columns[retiredColumn]).append(">?");

        return sql.toString();
    }


    /**
     * Loads historical hierarchy rows for one hierarchy through SlowlyChangingETL, comparing each
     * incoming row against the last stored row per child and writing inserts with backdated audit
     * records.
     */
    public
    void etl(
            final Integer dimId,
            HierarchyID id,
            Collection data,
            SecurityDTO security)
    {
        // Used only for codes in the audit text; lookups cover all members of the dimension's
        // type.
        final MemberFactory.DimTypeMembers type =
                MemberFactory.getInstance().findDimTypeMembers(dimId);

        // Latest stored row per child of this hierarchy, matched against incoming rows by the ETL
        // base.
        HashMap lasts = findLasts(id);


        new SlowlyChangingETL(data, lasts, security)
        {
            // Supplies the ETL base with duplicates ordered by creation time through
            // CREATED_COMPARATOR.
            protected TreeMap findByCreated()
            {
                TreeMap byCreated = new TreeMap(HierarchyMember.CREATED_COMPARATOR);
                HierarchyMemberFactory.this.findByCreated(dups, byCreated);
                return byCreated;
            }

            // e is the incoming row and last the stored one; the message shows last's effective
            // period and e's create time.
            protected void throwConflictException()
            {
                HierarchyMember member = (HierarchyMember)e;
                throw new ODCSRuntimeException(
                        "existing HierarchyMember record " +
                        "Hierarchy " + member.hierId + " and " +
                        "child Member " + member.childId + " " +
                        "with effective period " + new Date(last.created) + " to " +
                        new Date(last.retired) + " succeeds/conflicts with the " +
                        "provided create date " + new Date(member.created)
                    );
            }


            // Raised when an incoming row would alter a stored period that cannot be changed.
            protected void throwChangedException()
            {
                HierarchyMember member = (HierarchyMember)e;
                throw new ODCSRuntimeException(
                        "existing HierarchyMember record " +
                        "Hierarchy " + member.hierId + " and " +
                        "child Member " + member.childId + " " +
                        "with effective period " + new Date(last.created) + " to " +
                        new Date(last.retired) + " cannot be changed"
                    );
            }


            // New rows are only queued here; the ETL base performs the writes.
            protected void create()
            {
                inserts.add(e);
            }

            // The audit is dated at the row's create time rather than now, and its info records
            // the row's retire time.
            protected void auditInsert()
            {
                HierarchyMember member = (HierarchyMember)this.e;

                AuditRecordDTO auditor = HierarchyMemberFactory.this.newAuditRecord(
                        "odcs/hierarchy",
                        Integer.toString(member.hierId),
                        new ArrayList()
                    );

                // created holds epoch milliseconds, as the Date conversions above also assume.
                auditor.getAuditDTO().setTimeStampLong(new Long(member.created));
                auditor.getAuditDTO().setAuditInfo(
                        Audits.getInsertAuditInfo(member.retired));

                auditor.getEntries().add(new AuditEntryDTO(
                        "<special>",
                        "odcs.hier.etl.historical.insert",
                        type.getCode(new MemberID(member.childId)) + '\t' +
                        type.getCode(new MemberID(member.parentId)) + '\t' +
                        member.ordinal
                    ));

                audits.add(auditor);
            }

            // Retirement of the stored last row, dated at its retire time.
            protected void auditRetire()
            {
                HierarchyMember member = (HierarchyMember)last;

                AuditRecordDTO auditor = HierarchyMemberFactory.this.newAuditRecord(
                        "odcs/hierarchy",
                        Integer.toString(member.hierId),
                        new ArrayList()
                    );

                // Retirement audit is timestamped with the old row's retired time and marked as a
                // delete.
                auditor.getAuditDTO().setTimeStampLong(new Long(member.retired));
                auditor.getAuditDTO().setAuditInfo(Audits.getDeleteAuditInfo());

                auditor.getEntries().add(new AuditEntryDTO(
                        "<special>",
                        "odcs.hier.etl.historical.delete",
                        type.getCode(new MemberID(member.childId)) + '\t' +
                        type.getCode(new MemberID(member.parentId)) + '\t' +
                        member.ordinal
                    ));

                audits.add(auditor);
            }


            // Both records are added to audits, retire first.
            protected void auditUpdate()
            {
                // an update is recorded as a retire followed by an insert
                auditRetire();
                auditInsert();
            }
        }.execute(security);
    }


    /**
     * Throws any Throwable unchecked: T is inferred as RuntimeException at call sites, so checked
     * exceptions pass through undeclared and unwrapped; the return type lets callers write throw
     * rethrow(t) so the compiler sees the path end.
     */
    private static <T extends Throwable>
    RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T)thrown;
    }
}
