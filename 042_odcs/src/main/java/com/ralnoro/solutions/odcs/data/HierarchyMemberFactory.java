/*
 * Stores and reads versioned rows that give, per hierarchy, each member's parent and rank among
 * its siblings, and keeps the current rows of each hierarchy in a keyed cache. The editing
 * operations load the live rows into a FastRelationshipTree or an array, place the requested
 * members, and renumber each touched sibling list so ranks run on from the previous sibling. They
 * then write inserts, updates or deletes and audit entries whose messages are tab-joined member
 * codes and ranks. New rows take their revision from the hierarchy's last rows (findLasts), so a
 * member re-added after removal continues its revision count. A vetoable member listener reports
 * hierarchies still using members named in type-3 member events.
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
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.StringUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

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

import lombok.SneakyThrows;

/**
 * Singleton; the private constructor registers the member-event listener once, when the class
 * initialises.
 */
public final class HierarchyMemberFactory extends SlowlyChangingEntityFactory {
	
	// fields
	private static final String[] COLUMNS = {
		"HIERARCHY_ID",
		"MEMBER_ID",
		"REVISION",
		"PARENT_MEMBER_ID",
		"MEMBER_RANK",
		"VALID_FROM_DTTM",
		"VALID_TO_DTTM"
	};
	/**
	 * Column positions are 1-based JDBC indexes in COLUMNS order, so COLUMNS[HIER_ID - 1] is
	 * "HIERARCHY_ID"; getEntity, bindEntity and bindEntityField all depend on this matching.
	 */
	private static final int HIER_ID = 1;
	private static final int CHILD_ID = 2;
	private static final int REVISION = 3;
	private static final int PARENT_ID = 4;
	private static final int RANK = 5;
	private static final int CREATED = 6;
	private static final int RETIRED = 7;
	/**
	 * Single-column key used both by the cache and by deleteByHierId, so rows are grouped and
	 * removed per hierarchy.
	 */
	private static final int[] HIER_ID_COLS = { HIER_ID };
	
	// singleton
	private static final HierarchyMemberFactory singleton = new HierarchyMemberFactory();
	
	// integrated caches
	private final KeyedSlowlyChangingEntityCache cache = new KeyedSlowlyChangingEntityCache(
		"HierarchyMember", this, HIER_ID_COLS, new HashMap(), 16, 256
	) {
		// Loads one hierarchy's rows for the given time and turns the collection into a
		// HierarchyMember array, which is the shape find casts to and get binary-searches by child
		// id.
		protected SlowlyChangingFindResult load(Object key, Timestamp asof) {
			SlowlyChangingFindResult result = HierarchyMemberFactory.this.find(this.keyCols, key, asof, 1024);
			Collection c = (Collection)result.val;
			result.val = c.toArray(new HierarchyMember[c.size()]);
			return result;
		}
		
		// Hierarchies for which HierarchyFactory reports past-editable are never cached, because
		// their history can still change after loading.
		protected boolean isCachable(Object key, Object val) {
			return !HierarchyFactory.getInstance().isPastEditable((HierarchyID)key, null);
		}
		
		// Drops the cached entry of every hierarchy touched by a changed row; the one HierarchyID
		// is reused and re-pointed per row, and several rows of one hierarchy just clear the same
		// key again.
		protected void entitiesChanged(Collection entities, long asof) {
			HierarchyID hierId = new HierarchyID();
			for (Iterator itr=entities.iterator();itr.hasNext();) {
				HierarchyMember hm = (HierarchyMember)itr.next();
				hierId.setId(hm.hierId);
				clear(hierId, asof);
			}
		}
	};
	
	// factory methods
	public static HierarchyMemberFactory getInstance() {
		return singleton;
	}
	
	private HierarchyMemberFactory() {
		super("HIERARCHY_MEMBER", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED);
		init();
		// The listener casts every event to MemberChangeEvent, so it must only receive events from
		// MemberEventManager.
		MemberEventManager.getInstance().addListener(new VetoableODCSChangeListener() {
			public void vetoableODCSChange(ODCSChangeEvent e, Collection vetos) {
				HierarchyMemberFactory.this.vetoableODCSChange((MemberChangeEvent)e, vetos);
			}
		});
	}
	
	// SlowlyChangingEntityFactory implementation
	protected Object getEntity(ResultSet rs) throws SQLException {
		// Builds one entity from a result row in COLUMNS order; a NULL integer column reads as 0
		// under JDBC getInt.
		HierarchyMember cp = new HierarchyMember();
		cp.hierId = rs.getInt(HIER_ID);
		cp.childId = rs.getInt(CHILD_ID);
		cp.revision = rs.getInt(REVISION);
		cp.parentId = rs.getInt(PARENT_ID);
		cp.rank = rs.getInt(RANK);
		cp.created = getTimestamp(rs, CREATED);
		cp.retired = getTimestamp(rs, RETIRED);
		// A member can never be its own parent; checked only when assertions are enabled, here and
		// in both bind methods.
		assert cp.parentId != cp.childId: cp;
		return cp;
	}
	
	/**
	 * The bind calls must stay in COLUMNS order, since each one fills the next statement
	 * parameter.
	 */
	protected void bindEntity(Object o, EntityFactory.DBRequest dbr) throws SQLException {
		HierarchyMember cp = (HierarchyMember)o;
		assert cp.parentId != cp.childId: cp;
		dbr.setId(cp.hierId);
		dbr.setId(cp.childId);
		dbr.setInt(cp.revision);
		dbr.setId(cp.parentId);
		dbr.setInt(cp.rank);
		dbr.setTimestamp(cp.created);
		dbr.setTimestamp(cp.retired);
	}
	
	/**
	 * Binds a single column by its 1-based index; any index outside the seven known columns throws
	 * ODCSRuntimeException.
	 */
	protected void bindEntityField(Object o, int index, EntityFactory.DBRequest dbr) throws SQLException {
		HierarchyMember cp = (HierarchyMember)o;
		assert cp.parentId != cp.childId: cp;
		switch (index) {
			case HIER_ID: dbr.setId(cp.hierId); break;
			case CHILD_ID: dbr.setId(cp.childId); break;
			case REVISION: dbr.setInt(cp.revision); break;
			case PARENT_ID: dbr.setId(cp.parentId); break;
			case RANK: dbr.setInt(cp.rank); break;
			case CREATED: dbr.setTimestamp(cp.created); break;
			case RETIRED: dbr.setTimestamp(cp.retired); break;
			default: throw new ODCSRuntimeException();
		}
	}
	
	/**
	 * Adds an ascending sort on MEMBER_ID after the base filter, so loaded rows come back in
	 * child-id order.
	 */
	protected void appendToQueryWhereClause(StringBuffer sb) {
		super.appendToQueryWhereClause(sb);
		// column indexes are 1-based, the columns array is 0-based
		sb.append(" ORDER BY ").append(columns[CHILD_ID - 1]).append(" ASC");
	}
	
	// interface methods
	public HierarchyMember[] find(HierarchyID hierId, Timestamp asof) {
		// Returns the cached array for the hierarchy as of the given time; callers that reorder
		// it, as defineHierarchy does, clone it first.
		return (HierarchyMember[])cache.get(hierId, asof);
	}
	
	public HierarchyMember get(HierarchyID hierId, MemberID mbrId, Timestamp asof) {
		HierarchyMember[] mbrs = this.find(hierId, asof);
		// The comparator is given a HierarchyMember array and a MemberID key, so it must compare
		// across both types. A negative result means the member is absent and becomes an
		// ODCSRuntimeException.
		int x = Arrays.binarySearch(mbrs, mbrId, HierarchyMember.childIdComparator);
		if (x < 0) {
			throw new ODCSRuntimeException(
				"member " + mbrId + " isn't in hierarchy " + hierId + " asof " + asof
			);
		}
		return mbrs[x];
	}
	
	/**
	 * Builds the type-3 event for a hierarchy delete: one skeletal member per id with only hierId
	 * set, enough for entitiesChanged to clear each hierarchy's cache entry.
	 */
	private DBEvent newDeleteEvent(Collection hasIds) {
		ArrayList list = new ArrayList(hasIds.size());
		for (Iterator itr=hasIds.iterator();itr.hasNext();) {
			HierarchyMember hm = new HierarchyMember();
			hm.hierId = ((HasId)itr.next()).getId();
			list.add(hm);
		}
		return new DBEvent(3, list);
	}
	
	/**
	 * Deletes every row of each given hierarchy; purge is passed straight to the inherited delete.
	 */
	public void deleteByHierId(Collection hasIds, boolean purge) {
		delete(HIER_ID_COLS, hasIds, newDeleteEvent(hasIds), purge);
	}
	
	public int[] getMemberIds(HierarchyID hierId, Timestamp asof) {
		HierarchyMember[] mbrs = this.find(hierId, asof);
		// Child ids come out in the same order as the array find returns.
		return ArrayUtil.transform(mbrs, HierarchyMember.CHILD_INT_TRANSFORM);
	}
	
	@SneakyThrows
	private HashMap findLasts(HierarchyID hierId) {
		final String sql = getFindLastsSQL(HIER_ID_COLS, hierId).toString();
		final HashMap map = new HashMap();
		EntityFactory.Query query = new EntityFactory.Query(sql, hierId) {
			protected void resolve() throws SQLException {
				while (rs.next()) {
					HierarchyMember hm = (HierarchyMember)HierarchyMemberFactory.this.getEntity(rs);
					map.put(hm, hm);
				}
				stats.setRowCount(map.size());
			}
		};
		query.execute();
		return map;
	}
	
	/**
	 * Each child is looked up in the dimension's current members only as a check before the rows
	 * are inserted; the looked-up value is unused.
	 */
	public void create(Integer intDimId, HierarchyMember[] hms) {
		Timestamp now = Now.getTimestamp();
		MemberFactory mbrFactory = MemberFactory.getInstance();
		MemberFactory.Members mbrs = mbrFactory.find(intDimId, now);
		MemberID mbrId = new MemberID();
		for (int i=0;i<hms.length;++i) {
			mbrId.setId(hms[i].childId);
			mbrs.get(mbrId);
		}
		create(Arrays.asList(hms));
	}
	
	/**
	 * Replaces the whole hierarchy with hms. Diff compares the live rows with the requested ones,
	 * both sorted by child id, and collects creates, moves and deletes. All live rows are then
	 * deleted and the full requested set is re-added without auditing, and the diff lists give the
	 * audit and the DefineResult.
	 */
	public DefineResult defineHierarchy(Integer dimIntId, HierarchyID hierId,
		HierarchyMember[] hms, ChangeManager cm, SecurityContext sec)
	{
		ArrayList deletes = new ArrayList();
		final ArrayList updates = new ArrayList();
		ArrayList creates = new ArrayList();
		// Sorting a clone leaves the caller's array in its given order.
		HierarchyMember[] nexts = (HierarchyMember[])hms.clone();
		Arrays.sort(nexts, HierarchyMember.childIdComparator);
		Timestamp now = Now.getTimestamp();
		HierarchyMember[] prevs = this.find(hierId, now);
		// Tree of the live rows, used only to read each child's current position among its
		// siblings.
		FastRelationshipTree frt = new FastRelationshipTree();
		for (int i=0;i<prevs.length;++i) {
			HierarchyMember hm = prevs[i];
			frt.addChildAt(hm.childId, hm.parentId, hm.rank);
		}
		// Clones before sorting so the array returned by find is not reordered.
		prevs = (HierarchyMember[])prevs.clone();
		Arrays.sort(prevs, HierarchyMember.childIdComparator);
		final FastRelationshipTree frtF = frt;
		final ChangeManager cmF = cm;
		new Diff(Arrays.asList(prevs), Arrays.asList(nexts)) {
			protected void onEquals(Object p, Object n) {
				HierarchyMember prev = (HierarchyMember)p;
				HierarchyMember next = (HierarchyMember)n;
				// A changed parent is always a move; with the same parent, a move is recorded only
				// when the requested rank differs from the child's current sibling position, e.g.
				// a child at position 2 asked for rank 2 yields no update.
				if (prev.parentId != next.parentId) {
					updates.add(new MoveRef(next, prev));
					cmF.update(next);
				} else {
					int ordinal = frtF.getChildIndex(prev.childId);
					if (next.rank != ordinal) {
						updates.add(new MoveRef(next, prev));
						cmF.update(next);
					}
				}
			}
			protected void onInsert(Object i) {
				creates.add(i);
				cmF.create(i);
			}
			protected void onDelete(Object d) {
				// Cloned so the deletes list does not hold the object from find's array.
				d = ((HierarchyMember)d).clone();
				deletes.add(d);
				cmF.delete(d);
			}
		};
		// The live rows must go first; otherwise addMembers would find every re-added child
		// already in the tree and reject it, and findLasts would report the old rows as current.
		deleteByHierId(Collections.singleton(hierId), false);
		Arrays.sort(nexts);
		// audit is false here because this method writes its own add, move and remove entries
		// below.
		addMembers(hierId, nexts, false, sec);
		MemberFactory mbrFactory = MemberFactory.getInstance();
		MemberFactory.Members allMbrs = mbrFactory.find(dimIntId, now);
		MemberID mbrId = new MemberID();
		ArrayList audits = new ArrayList(hms.length);
		for (int i=0;i<creates.size();++i) {
			HierarchyMember hm = (HierarchyMember)creates.get(i);
			// Roots have no parent, so their parent code is left empty; an add message reads child
			// code, parent code and rank separated by tabs.
			String parentCode = "";
			if (!hm.isRoot()) {
				mbrId.setId(hm.parentId);
				parentCode = allMbrs.get(mbrId).code;
			}
			mbrId.setId(hm.childId);
			String childCode = allMbrs.get(mbrId).code;
			audits.add(new AuditEntryDTO("<special>",
				"odcs.hier.mbr.add",
				childCode + '\t' + parentCode + '\t' + hm.rank));
		}
		for (int i=0;i<updates.size();++i) {
			MoveRef mvref = (MoveRef)updates.get(i);
			HierarchyMember prev = mvref.prev;
			HierarchyMember next = mvref.next;
			// The MoveRef slot is overwritten with the new member so result.updates holds only
			// HierarchyMember objects.
			updates.set(i, next);
			String parentCode = "";
			if (!next.isRoot()) {
				mbrId.setId(next.parentId);
				parentCode = allMbrs.get(mbrId).code;
			}
			mbrId.setId(next.childId);
			String childCode = allMbrs.get(mbrId).code;
			String oldParentCode = "";
			if (!prev.isRoot()) {
				mbrId.setId(prev.parentId);
				oldParentCode = allMbrs.get(mbrId).code;
			}
			// Move message: child, new parent, new rank, old parent, old rank, tab-separated.
			String msg = childCode + '\t' +
				parentCode + '\t' + next.rank + '\t' +
				oldParentCode + '\t' + prev.rank;
			audits.add(new AuditEntryDTO("<special>",
				"odcs.hier.mbr.move.explicit", msg));
		}
		for (int i=0;i<deletes.size();++i) {
			HierarchyMember hm = (HierarchyMember)deletes.get(i);
			String parentCode = "";
			if (!hm.isRoot()) {
				mbrId.setId(hm.parentId);
				parentCode = allMbrs.get(mbrId).code;
			}
			mbrId.setId(hm.childId);
			String childCode = allMbrs.get(mbrId).code;
			audits.add(new AuditEntryDTO("<special>",
				"odcs.hier.mbr.remove.explicit",
				childCode + '\t' + parentCode + '\t' + hm.rank));
		}
		auditUpdate("odcs/hierarchy", String.valueOf(hierId.intValue()), audits, sec);
		DefineResult result = new DefineResult();
		result.inserts = creates;
		result.updates = updates;
		result.deletes = deletes;
		return result;
	}
	
	public void addMembers(HierarchyID hierId, HierarchyMember[] hms, SecurityContext sec) {
		// Audited form of addMembers.
		this.addMembers(hierId, hms, true, sec);
	}
	
	/**
	 * Adds new members, each with revision 0, which marks them as new during renumbering. First
	 * every member is stamped with hierId and placed in the tree at its requested rank, rejecting
	 * any child already present. Then each distinct parent's sibling list is walked once: new
	 * siblings are inserted, and existing siblings that now collide are shifted and updated.
	 */
	public void addMembers(HierarchyID hierId, HierarchyMember[] hms, boolean audit, SecurityContext sec) {
		// setup now
		Timestamp now = Now.getTimestamp();
		// load hierarchy into fast-relationship-tree
		HierarchyTreeFactory treeFactory = HierarchyTreeFactory.getInstance();
		FastRelationshipTree frt = treeFactory.getFRT(hierId, true, now);
		Hierarchy hier = HierarchyFactory.getInstance().get(hierId, now);
		Integer dimIntId = new Integer(hier.intDimId);
		// load dimension's members
		MemberFactory mbrFactory = MemberFactory.getInstance();
		MemberFactory.Members allMbrs = mbrFactory.find(dimIntId, now);
		// add given ids to the tree and check that they aren't already in the hierarchy
		MemberID parentId = new MemberID();
		MemberID childId = new MemberID();
		for (int i=0;i<hms.length;++i) {
			HierarchyMember hm = hms[i];
			hm.hierId = hierId.intValue();
			childId.setId(hm.childId);
			// Checks that the child exists among the dimension's current members; the returned
			// value is not needed here.
			allMbrs.get(childId);
			if (frt.getData(childId.intValue()) != null) {
				Member child = allMbrs.get(childId);
				throw new IllegalArgumentException("the member \""
					+ child.code + "\" (" + child.id + ") is already a member of the hierarchy");
			}
			if (hm.isRoot()) {
				// Roots go in with the two-argument placement, since they have no parent id.
				frt.addChildAt(hm.childId, hm.rank, hm);
			} else {
				parentId.setId(hm.parentId);
				allMbrs.get(parentId);
				frt.addChildAt(hm.childId, hm.parentId, hm.rank, hm);
			}
		}
		// move members if necessary
		ArrayList inserts = new ArrayList(hms.length);
		// Sets so one sibling is queued only once, given HierarchyMember equality.
		HashSet updates = new HashSet(hms.length);
		// Parent 0 stands for the root list; several new members under one parent renumber that
		// list only once.
		HashSet processedParents = new HashSet(hms.length);
		ArrayList audits = new ArrayList(frt.size());
		HashMap lasts = findLasts(hierId);
		for (int i=0;i<hms.length;++i) {
			HierarchyMember hm = hms[i];
			childId.setId(hm.childId);
			List peers;
			if (hm.isRoot()) {
				if (!processedParents.add(new Integer(0))) {
					continue;
				}
				peers = frt.getRootData();
			} else {
				if (!processedParents.add(new Integer(hm.parentId))) {
					continue;
				}
				// The parent must already be in the hierarchy or be added earlier in this same
				// call.
				if (frt.getData(hm.parentId) == null) {
					parentId.setId(hm.parentId);
					Member parent = allMbrs.get(parentId);
					Member child = allMbrs.get(childId);
					throw new IllegalArgumentException("the parent, \"" + parent.code + "\" (" + parent.id + "), of member \""
						+ child.code + "\" (" + child.id + ") isn't in the hierarchy");
				}
				peers = frt.getChildrenData(hm.parentId);
			}
			// Ranks are assigned in slot order, each one above the last: siblings A(existing, rank
			// 0), N(new, rank 1), B(existing, rank 1) come out as 0, 1 and 2, with B cloned and
			// updated.
			int lastOrdinal = -1;
			for (int j=0;j<peers.size();++j) {
				HierarchyMember peer = (HierarchyMember)peers.get(j);
				if (peer.revision == 0) {
					childId.setId(peer.childId);
					Member child = allMbrs.get(childId);
					// A negative rank means append straight after the previous sibling.
					if (peer.rank < 0) {
						peer.rank = lastOrdinal + 1;
					} else {
						// A requested rank below the slot the tree gave is an error; a higher one
						// is compacted, e.g. rank 5 found in slot 2 after lastOrdinal 1 becomes 2.
						if (peer.rank < j) {
							throw new IllegalArgumentException("member \""
								+ child.code + "\" (" + child.id + ") wants a child ordinal of " + peer.rank
								+ " but was found in slot " + j);
						}
						peer.rank = lastOrdinal + 1;
					}
					lastOrdinal = peer.rank;
					HierarchyMember last = (HierarchyMember)lasts.get(peer);
					// No earlier row gives revision 1; a current earlier row is a duplicate; a
					// retired one is followed by the next revision.
					if (last == null) {
						peer.revision = 1;
					} else if (last.isCurrent()) {
						throw new DuplicateException("record already exists: " + last);
					} else {
						peer.revision = last.revision + 1;
					}
					inserts.add(peer);
					if (audit) {
						String parentCode = "";
						if (!peer.isRoot()) {
							parentId.setId(peer.parentId);
							parentCode = allMbrs.get(parentId).code;
						}
						audits.add(new AuditEntryDTO("<special>",
							"odcs.hier.mbr.add",
							child.code + '\t' + parentCode + '\t' + peer.rank));
					}
				} else {
					// An existing sibling keeps its rank unless it is at or below the previous
					// one; a clone carries the shift so the object held by the tree is left
					// unchanged.
					if (peer.rank <= lastOrdinal) {
						int oldOrdinal = peer.rank;
						peer = (HierarchyMember)peer.clone();
						peer.rank = lastOrdinal + 1;
						updates.add(peer);
						if (audit) {
							childId.setId(peer.childId);
							Member child = allMbrs.get(childId);
							String parentCode = "";
							if (!hm.isRoot()) {
								parentId.setId(peer.parentId);
								parentCode = allMbrs.get(parentId).code;
							}
							// An implicit move keeps its parent, so the parent code appears as
							// both new and old parent.
							String msg = child.code + '\t' + parentCode + '\t' + peer.rank
								+ '\t' + parentCode + '\t' + oldOrdinal;
							audits.add(new AuditEntryDTO("<special>",
								"odcs.hier.mbr.move.implicit", msg));
						}
					}
					lastOrdinal = peer.rank;
				}
			}
		}
		// Inserts are written before updates.
		insert(inserts);
		update(updates);
		// write audit
		if (audit) {
			auditUpdate("odcs/hierarchy", String.valueOf(hierId.intValue()), audits, sec);
		}
	}
	
	/**
	 * Moves existing members to new parents or ranks and returns the ids of members whose rows
	 * changed. Each requested member must already be in the hierarchy, and is re-placed in the
	 * tree wrapped in a MoveRef with its current row. Each target parent's sibling list is then
	 * walked once to rank moved and shifted siblings.
	 */
	public Collection moveMembers(HierarchyID hierId, HierarchyMember[] hms, SecurityContext sec) {
		// setup now
		Timestamp now = Now.getTimestamp();
		// load hierarchy into fast-relationship-tree
		FastRelationshipTree frt = HierarchyTreeFactory.getInstance().getFRT(hierId, true, now);
		// load dimension's members details
		Integer dimIntId = new Integer(HierarchyFactory.getInstance().getIntDimId(hierId, now));
		MemberFactory.Members mbrs = MemberFactory.getInstance().find(dimIntId, now);
		// verify each member is already in the hierarchy and place it at its
		// target position, remembering its current record
		for (int i=0;i<hms.length;++i) {
			HierarchyMember hm = hms[i];
			HierarchyMember cur = (HierarchyMember)frt.getData(hm.childId);
			if (cur == null) {
				Member child = mbrs.get(new MemberID(hm.childId));
				throw new IllegalArgumentException("the member \""
					+ child.getCode() + "\" (" + hm.childId + ") isn't an existing member of the hierarchy");
			}
			// The MoveRef lets the sibling walk tell moved entries from untouched ones and still
			// see the old parent and rank.
			frt.addChildAt(hm.childId, hm.parentId, hm.rank, new MoveRef(hm, cur));
		}
		// move members if necessary
		MemberID utilId = new MemberID();
		HashSet updates = new HashSet(frt.size());
		HashSet movedMbrIds = new HashSet(frt.size());
		ArrayList audits = new ArrayList(frt.size());
		HashSet processedParents = new HashSet(frt.size());
		for (int i=0;i<hms.length;++i) {
			HierarchyMember hm = hms[i];
			List peers;
			if (hm.isRoot()) {
				if (!processedParents.add(new Integer(0))) {
					continue;
				}
				peers = frt.getRootData();
			} else {
				// The target parent is checked before the processed-parent test, so a missing
				// parent is reported even for a list already handled.
				if (frt.getData(hm.parentId) == null) {
					Member p = mbrs.get(new MemberID(hm.parentId));
					Member c = mbrs.get(new MemberID(hm.childId));
					throw new IllegalArgumentException("the parent, \""
						+ p.getCode() + "\" (" + p.id + "), of member \"" + c.getCode()
						+ "\" (" + c.id + ") isn't in the hierarchy");
				}
				if (!processedParents.add(new Integer(hm.parentId))) {
					continue;
				}
				peers = frt.getChildrenData(hm.parentId);
			}
			int lastOrdinal = -1;
			for (int j=0;j<peers.size();++j) {
				Object o = peers.get(j);
				int ordinal;
				if (o instanceof MoveRef) {
					MoveRef mr = (MoveRef)o;
					HierarchyMember cur = mr.prev;
					// Reassigns hm to the requested member for this sibling; the outer loop reads
					// hms[i] afresh each pass.
					hm = mr.next;
					ordinal = hm.rank;
					if (ordinal < 0) {
						ordinal = lastOrdinal + 1;
					} else {
						if (ordinal < j) {
							Member mbr = mbrs.get(new MemberID(hm.childId));
							throw new IllegalArgumentException("member \""
								+ mbr.getCode() + "\" (" + hm.childId + ") wants a child ordinal of " + hm.rank
								+ " but was found in slot " + j);
						}
						ordinal = lastOrdinal + 1;
					}
					lastOrdinal = ordinal;
					// queue for change?
					if (cur.parentId != hm.parentId) {
						hm.revision = cur.revision;
						hm.rank = ordinal;
						updates.add(hm);
						movedMbrIds.add(new MemberID(hm.childId));
						utilId.setId(hm.childId);
						Member child = mbrs.get(utilId);
						String parentCode = "";
						if (!hm.isRoot()) {
							utilId.setId(hm.parentId);
							parentCode = mbrs.get(utilId).code;
						}
						String oldParentCode = "";
						if (!cur.isRoot()) {
							utilId.setId(cur.parentId);
							oldParentCode = mbrs.get(utilId).code;
						}
						String msg = child.code + '\t' + parentCode +
							'\t' + hm.rank + '\t' + oldParentCode + '\t' + cur.rank;
						audits.add(new AuditEntryDTO("<special>",
							"odcs.hier.mbr.move.explicit", msg));
					} else if (ordinal != cur.rank) {
						int oldOrdinal = cur.rank;
						cur = (HierarchyMember)cur.clone();
						cur.rank = ordinal;
						updates.add(cur);
						movedMbrIds.add(new MemberID(cur.childId));
						utilId.setId(hm.childId);
						Member child = mbrs.get(utilId);
						String parentCode = "";
						if (!cur.isRoot()) {
							utilId.setId(cur.parentId);
							parentCode = mbrs.get(utilId).code;
						}
						String msg = child.code + '\t' + parentCode
							+ '\t' + cur.rank + '\t' + parentCode + '\t' + oldOrdinal;
						audits.add(new AuditEntryDTO("<special>",
							"odcs.hier.mbr.move.explicit", msg));
					}
					// Moved entries skip the plain-sibling handling below.
					continue;
				}
				HierarchyMember peer = (HierarchyMember)peers.get(j);
				// Untouched siblings are shifted past the previous rank only when they would
				// collide; higher ranks are kept, so gaps after them remain.
				if (peer.rank <= lastOrdinal) {
					int oldOrdinal = peer.rank;
					peer = (HierarchyMember)peer.clone();
					peer.rank = lastOrdinal + 1;
					updates.add(peer);
					movedMbrIds.add(new MemberID(peer.childId));
					utilId.setId(peer.childId);
					Member child = mbrs.get(utilId);
					String parentCode = "";
					if (!peer.isRoot()) {
						utilId.setId(peer.parentId);
						parentCode = mbrs.get(utilId).code;
					}
					String msg = child.code + '\t' + parentCode +
						'\t' + peer.rank + '\t' + parentCode + '\t' + oldOrdinal;
					audits.add(new AuditEntryDTO("<special>",
						"odcs.hier.mbr.move.explicit", msg));
				}
				lastOrdinal = peer.rank;
			}
		}
		update(updates);
		auditUpdate("odcs/hierarchy", String.valueOf(hierId.intValue()), audits, sec);
		// MemberIDs of every member given a new rank or parent, including siblings shifted to make
		// room.
		return movedMbrIds;
	}
	
	/**
	 * Removes each given member and all its descendants from the hierarchy. Ids not in the tree
	 * are ignored. Nothing is deleted or audited when none of them is found.
	 */
	public Collection removeMembersAndDescendants(HierarchyID hierId,
		MemberID[] mbrIds, boolean purge, SecurityContext sec)
	{
		// setup now
		Timestamp now = Now.getTimestamp();
		// load hierarchy into fast-relationship-tree
		FastRelationshipTree frt = HierarchyTreeFactory.getInstance().getFRT(hierId, true, now);
		// load dimension's members details
		Hierarchy hier = HierarchyFactory.getInstance().get(hierId, now);
		Integer dimIntId = new Integer(hier.intDimId);
		MemberFactory.Members mbrs = MemberFactory.getInstance().find(dimIntId, now);
		// setup for base iterations
		HashSet deletes = new HashSet();
		// Keyed by member id so each removed member gets one audit entry even when reached more
		// than once.
		HashMap audits = new HashMap();
		MemberID utilId = new MemberID();
		// iterate mbrIds adding explicit removal to audit
		for (int i=0;i<mbrIds.length;++i) {
			removeMemberAndDescendants(hierId, mbrIds[i], utilId, frt, deletes,
				audits, mbrs, true, now);
		}
		// delete event for the hierarchy
		DBEvent e = new DBEvent(3,
			Collections.singleton(new HierarchyMember(hierId.intValue(), 0, 0, 0, 0)));
		if (deletes.size() > 0) {
			// Deletes rows matching this hierarchy and any collected child id.
			super.delete(new int[]{HIER_ID,CHILD_ID}, new Object[]{hierId,deletes}, e, purge);
			auditUpdate("odcs/hierarchy", String.valueOf(hierId.intValue()),
				audits.values(), sec);
		}
		return deletes;
	}
	
	/**
	 * Depth-first removal; members reached only as descendants are audited as implicit removals.
	 */
	private void removeMemberAndDescendants(HierarchyID hierId, MemberID mbrId,
		MemberID utilId, FastRelationshipTree frt, Set deletes, 
		Map audits, MemberFactory.Members mbrs, boolean explicit, Date now)
	{
		HierarchyMember hm = (HierarchyMember)frt.getData(mbrId.intValue());
		// Members absent from the tree are skipped silently.
		if (hm == null) {
			return;
		}
		deletes.add(mbrId);
		// audit status
		AuditEntryDTO audit = (AuditEntryDTO)audits.get(mbrId);
		if (audit == null) {
			Member child = mbrs.get(mbrId);
			String parentCode = "";
			if (!hm.isRoot()) {
				utilId.setId(hm.parentId);
				parentCode = mbrs.get(utilId).code;
			}
			String msg = child.code + '\t' + parentCode + '\t' + hm.rank;
			audit = new AuditEntryDTO("<special>", 
				explicit?"odcs.hier.mbr.remove.explicit"
					:"odcs.hier.mbr.remove.implicit",
				msg);
			audits.put(mbrId, audit);
		} else if (explicit) {
			audit.setOldValue("odcs.hier.mbr.remove.explicit");
		}
		// and children
		List children = frt.getChildrenData(mbrId.intValue());
		for (int i=0;i<children.size();++i) {
			hm = (HierarchyMember)children.get(i);
			MemberID childId = new MemberID(hm.childId);
			removeMemberAndDescendants(hierId, childId, utilId, frt, deletes,
				audits, mbrs, false, now);
		}
	}
	
	/**
	 * Copies the source hierarchy's rows as of asof into the target. Each clone takes the revision
	 * after the target's last row for that child, or keeps the source revision if there is none.
	 * It throws ODCSRuntimeException if that last row is still current.
	 */
	public void copy(HierarchyID srcHierId, HierarchyID tgtHierId, Timestamp asof) {
		HashMap lasts = findLasts(tgtHierId);
		HierarchyMember[] src = find(srcHierId, asof);
		ArrayList tgt = new ArrayList(src.length);
		for (int i=0;i<src.length;++i) {
			HierarchyMember hm = (HierarchyMember)src[i].clone();
			hm.hierId = tgtHierId.intValue();
			HierarchyMember last = (HierarchyMember)lasts.get(hm);
			if (last != null) {
				if (last.isCurrent()) {
					throw new ODCSRuntimeException();
				}
				hm.revision = last.revision + 1;
			}
			tgt.add(hm);
		}
		insert(tgt);
	}
	
	// integrated callbacks
	void vetoableODCSChange(MemberChangeEvent e, Collection vetos) {
		switch (e.getType()) {
			case 3: break;
			default: return;
		}
		Timestamp now = Now.getTimestamp();
		// Parameters in the order the veto SQL uses them: member ids, dimension id, then now for
		// both the created and retired bounds, which select rows current at this moment.
		Object vals = new Object[] { e.getMemberIds(), e.getDimensionInternalId(), now, now };
		ArrayList list = super.find(getVetoSQL(e), vals, 32);
		for (int i=0;i<list.size();++i) {
			// One HierarchyID is added per matching row, so a hierarchy using several of the
			// members is added more than once.
			vetos.add(new HierarchyID(((HierarchyMember)list.get(i)).hierId));
		}
	}
	
	/**
	 * Selects, for the event's members, the hierarchy id of every current row in a hierarchy of
	 * the event's dimension, joining on the hierarchy table's first column and filtering on its
	 * fourth. The row keeps all seven columns so getEntity can read it.
	 */
	private String getVetoSQL(MemberChangeEvent e) {
		HierarchyFactory hf = HierarchyFactory.getInstance();
		StringBuffer sb = new StringBuffer(256);
		sb.append("SELECT ");
		sb.append("a.").append(columns[HIER_ID - 1]);
		// A literal 1 fills MEMBER_ID and NULLs fill the remaining five; a NULL parent reads as 0,
		// so the parent-not-child assertion still holds.
		sb.append(",1");
		StringUtil.append(sb, ",NULL", columns.length - 2);
		sb.append(" FROM ").append(table);
		sb.append(" AS a, ");
		sb.append(hf.table);
		sb.append(" AS b WHERE a.").append(columns[HIER_ID - 1]);
		sb.append("=b.").append(hf.columns[0]);
		sb.append(" AND a.").append(columns[CHILD_ID - 1]);
		appendParamsByValue(sb, e.getMemberIds());
		sb.append(" AND b.");
		sb.append(hf.columns[3]);
		appendParamsByValue(sb, e.getDimensionInternalId());
		// Current at the given time means created at or before it and retired strictly after it.
		sb.append(" AND a.").append(columns[createdColumn]).append("<=?");
		sb.append(" AND a.").append(columns[retiredColumn]).append(">?");
		return sb.toString();
	}
	
	/**
	 * Loads externally supplied historical rows through SlowlyChangingETL, with this hierarchy's
	 * last rows as the baseline. The hooks supply the created-time lookup and the two error
	 * messages, queue each accepted record for insert, and build one audit record per inserted or
	 * retired row, stamped with that row's own time.
	 */
	public void etl(final Integer intDimTypeId, final HierarchyID hierId,
		final Collection hms, SecurityContext sec)
	{
		final MemberFactory mf = MemberFactory.getInstance();
		final MemberFactory.DimTypeMembers dtmbrs = mf.getDimTypeMbrs(intDimTypeId);
		HashMap lasts = findLasts(hierId);
		new SlowlyChangingETL(hms, lasts, sec) {
			
			protected TreeMap findByCreated() {
				// Ordered by CREATED_COMPARATOR, so records are compared by effective start.
				TreeMap map = new TreeMap(HierarchyMember.CREATED_COMPARATOR);
				HierarchyMemberFactory.this.findByCreated(dups, map);
				return map;
			}
			
			protected void throwConflictException() {
				HierarchyMember hm = (HierarchyMember)e;
				throw new ODCSRuntimeException(
						"existing HierarchyMember record Hierarchy " + hm.hierId
						+ " and child Member " + hm.childId
						+ " with effective period " + new Date(last.created) + " to "
						+ new Date(last.retired)
						+ " succeeds/conflicts with the provided create date "
						+ new Date(hm.created)
					);
			}
			
			protected void throwChangedException() {
				HierarchyMember hm = (HierarchyMember)e;
				throw new ODCSRuntimeException(
						"existing HierarchyMember record Hierarchy " + hm.hierId
						+ " and child Member " + hm.childId
						+ " with effective period " + new Date(last.created) + " to "
						+ new Date(last.retired)
						+ " cannot be changed"
					);
			}
			
			// Queues the current record for insertion by the ETL run.
			protected void create() {
				inserts.add(e);
			}
			
			protected void auditInsert() {
				HierarchyMember hm = (HierarchyMember)e;
				AuditRecordDTO dto = HierarchyMemberFactory.this.newAuditRecord("odcs/hierarchy",
					Integer.toString(hm.hierId), new ArrayList());
				// The audit time is the record's created time, not the time of the load.
				dto.getAuditDTO().setTimeStampLong(new Long(hm.created));
				dto.getAuditDTO().setAuditInfo(Audits.getInsertAuditInfo(hm.retired));
				String msg = dtmbrs.getCode(new MemberID(hm.childId)) + '\t'
					+ dtmbrs.getCode(new MemberID(hm.parentId))
					+ '\t' + hm.rank;
				dto.getEntries().add(new AuditEntryDTO("<special>", 
					"odcs.hier.etl.historical.insert", msg));
				audits.add(dto);
			}
			
			protected void auditRetire() {
				HierarchyMember hm = (HierarchyMember)last;
				AuditRecordDTO dto = HierarchyMemberFactory.this.newAuditRecord("odcs/hierarchy",
					Integer.toString(hm.hierId), new ArrayList());
				dto.getAuditDTO().setTimeStampLong(new Long(hm.retired));
				dto.getAuditDTO().setAuditInfo(Audits.getDeleteAuditInfo());
				String msg = dtmbrs.getCode(new MemberID(hm.childId)) + '\t'
					+ dtmbrs.getCode(new MemberID(hm.parentId))
					+ '\t' + hm.rank;
				dto.getEntries().add(new AuditEntryDTO(
					"<special>",
					"odcs.hier.etl.historical.delete", msg));
				audits.add(dto);
			}
			
			protected void auditUpdate() {
				// An update is audited as a retire of the last row followed by an insert of the
				// new one.
				auditRetire();
				auditInsert();
			}
			
		}.execute();
	}
	
	/**
	 * Pairs the requested position (next) with the member's current row (prev), so sibling walks
	 * can compare old and new parent and rank.
	 */
	private static class MoveRef {
		final HierarchyMember next;
		final HierarchyMember prev;
		MoveRef(HierarchyMember next, HierarchyMember prev) {
			this.next = next;
			this.prev = prev;
		}
	}

}
