/*
 * Maps rows of the MEMBER table to Member objects and back, and answers member lookups by
 * dimension, dimension type, id and code. Two caches sit in front of the database. One is keyed by
 * internal dimension id and holds a Members object, the dimension's members valid at a time, kept
 * in id order and in code order. The other is keyed by internal dimension type id and holds
 * code-to-id maps. The write methods first read the latest rows per code through findLasts. They
 * then reuse an existing id with the next revision, or reuse a dimension type's id at revision 1,
 * or hand the member to super.create, and each write path records an audit entry.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.cache.EntityCache;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.DuplicateException;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.NotFoundRuntimeException;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;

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
import java.util.Set;

public final class MemberFactory extends TypicalSlowlyChangingEntityFactory 
{
	/**
	 * The order here must match the field numbers below and the order in which bindEntity sets
	 * parameters.
	 */
	private static final String[] COLUMNS = {
		"DIM_INTERNAL_RK",
		"MEMBER_RK",
		"REVISION",
		"DIM_TYPE_INT_RK", 
		"MEMBER_CD",
		"IS_HIDDEN",	
		"CUSTOM_FLG",
		"MEMBER_TYPE",
		"VALID_FROM_DTTM",
		"VALID_TO_DTTM"	 	
	};
	
	// 1-based field numbers; the matching entry in columns is at (field - 1)
	private static final int INT_DIM_ID = 1;//DIM_INTERNAL_RK
	private static final int MBR_ID = 2;//MEMBER_RK
	private static final int REVISION = 3;//REVISION
	private static final int INT_DIM_TYPE_ID = 4;//DIM_TYPE_INT_RK
	private static final int CODE = 5;//MEMBER_CD
	private static final int HIDDEN = 6;//IS_HIDDEN
	private static final int CUSTOM = 7;//CUSTOM_FLG
	private static final int MBR_TYPE = 8;//MEMBER_TYPE
	
	/**
	 * CREATED and RETIRED are passed to the superclass as the validity columns, and REVISION as
	 * the revision column.
	 */
	private static final int CREATED = 9;// VALID_FROM_DTTM
	private static final int RETIRED = 10;// VALID_TO_DTTM

	/**
	 * Key column sets for find and delete: dimension plus member id, dimension alone, and
	 * dimension plus code.
	 */
	private static final int [] DIM_MBR_COLS = new int[] {INT_DIM_ID, MBR_ID};
	private static final int [] DIM_COLS = new int[] {INT_DIM_ID};
	private static final int[] DIM_MBR_CODE_COLS = new int[] {INT_DIM_ID, CODE};

	/**
	 * Built eagerly when the class loads; the constructor also runs init().
	 */
	private static final MemberFactory singleton = new MemberFactory();
	
	public static MemberFactory getInstance() { return singleton; }

	/**
	 * Cache keyed by internal dimension id (DIM_COLS), whose values are Members objects for a
	 * requested timestamp.
	 */
	private final KeyedSlowlyChangingEntityCache cache = 
		new KeyedSlowlyChangingEntityCache("Member", this, DIM_COLS, new HashMap(), 16, 256)
	{
		@Override
		protected void entityChanged(Object entity, long arrivalTime)
		{
			Member m = (Member)entity;
			// The change is reported under the member's dimension id, the same Integer key that
			// load uses.
			super.entityChanged(new Integer(m.intDimId), arrivalTime);
		}
		
		@Override
		protected boolean isCachable(Object key, Object param)
		{
			Integer dimId = (Integer)key;
			// A dimension that DimensionFactory reports as past-editable is declared not cachable.
			return !DimensionFactory.getInstance().isPastEditable(dimId);
		}

		@Override
		protected SlowlyChangingFindResult load(Object key, Timestamp ts)
		{
			// Loads every member of the dimension valid at ts, then replaces the raw collection in
			// res.val with a Members object, so the cache stores the binary-searchable form.
			SlowlyChangingFindResult res = MemberFactory.this.find(keyCols, key, ts, 1024);
			Collection val = (Collection)res.val;
			Member[] mbrs = new Member[ val.size() ];
			val.toArray(mbrs);
			res.val = new Members(mbrs);
			return res;
		}	
	};

	/**
	 * Reads the distinct (member id, code) pairs over all dimensions of one dimension type, with
	 * no time filter, and fills both maps in one pass; if a code appears with two ids, the later
	 * row wins in byCode.
	 */
	private final class DimTypeQuery extends Query
	{
		final HashMap byCode = new HashMap();
		final HashMap byId = new HashMap();
		
		DimTypeQuery(Integer intDimTypeId)
		{
			super(
				"SELECT DISTINCT " + columns[MBR_ID - 1] + "," + columns[CODE - 1] + 
				" FROM " + table + 
				" WHERE " + columns[INT_DIM_TYPE_ID - 1] + "=?",
					intDimTypeId				
			);
		}
		
		@Override
		protected void resolve() throws SQLException 
		{
			while (rs.next()) {
				MemberID id = new MemberID(rs.getInt(1));
				String code = rs.getString(2);
				byCode.put(code, id);
				byId.put(id, code);
			}	
			// The row count recorded is the number of distinct codes, not the number of rows read.
			stats.setRowCount(byCode.size());
		}
	}

	/**
	 * Cache keyed by internal dimension type id; each value is a DimTypeMembers built from one
	 * DimTypeQuery.
	 */
	private final EntityCache dtCache =
		new EntityCache("DimTypeMembers", this, null, new HashMap(), 16, 256)
	{
		@Override
		protected void entityChanged(Object entity)
		{
			Member m = (Member)entity;
			// The change is reported under the member's dimension type id, matching this cache's
			// key.
			super.entityChanged(new Integer(m.intDimTypeId));
		}
	
		@Override
		protected Object load(Object key)
		{
			DimTypeQuery q = new DimTypeQuery((Integer)key);
			q.execute();
			return new DimTypeMembers(q.byCode, q.byId);
		}
	};

	/**
	 * Appends ORDER BY member id after the base clause; the binary search on Members.byId needs
	 * rows in that order.
	 */
	@Override
	protected void appendToQueryWhereClause(StringBuffer b)
	{
		super.appendToQueryWhereClause(b);
		b
		.append(" ORDER BY ")
		.append(columns[MBR_ID - 1])
		.append(" ASC");
	}
	
	/**
	 * Reads by column position, so the SELECT list must follow COLUMNS order; the two timestamps
	 * go through the superclass getTimestamp helper.
	 */
	@Override
	protected Object getEntity(ResultSet rs) throws SQLException 
	{
		Member m = new Member();
		m.intDimId = rs.getInt(INT_DIM_ID);
		m.id = rs.getInt(MBR_ID);
		m.revision = rs.getInt(REVISION);
		m.intDimTypeId = rs.getInt(INT_DIM_TYPE_ID);
		m.code = rs.getString(CODE);
		m.hidden = rs.getBoolean(HIDDEN);
		m.custom = rs.getBoolean(CUSTOM);
		m.type = rs.getInt(MBR_TYPE);
		m.created = getTimestamp(rs, CREATED);
		m.retired = getTimestamp(rs, RETIRED);
		return m;
	}

	/**
	 * Sets parameters positionally in COLUMNS order.
	 */
	@Override
	protected void bindEntity(Object entity, DBRequest req) throws SQLException 
	{
		Member m = (Member)entity;
		req.setInt(m.intDimId); // INT_DIM_ID
		req.setInt(m.id); // MBR_ID
		req.setInt(m.revision);// REVISION
		req.setInt(m.intDimTypeId); // INT_DIM_TYPE_ID
		req.setString(m.code);// CODE
		req.setBoolean(m.hidden);// HIDDEN
		req.setBoolean(m.custom); //CUSTOM
		req.setInt(m.type);// MBR_TYPE
		req.setTimestamp(m.created);// CREATED 
		req.setTimestamp(m.retired);// RETIRED
	}

	/**
	 * Binds one field chosen by its 1-based field number; a number outside 1 to 10 throws
	 * IllegalStateException.
	 */
	@Override
	protected void bindEntityField(Object entity, int f, DBRequest req) throws SQLException 
	{
		Member m = (Member)entity;
		switch (f) {
			case INT_DIM_ID:
				req.setInt(m.intDimId);
				break;
			case MBR_ID:
				req.setInt(m.id);
				break;
			case REVISION:
				req.setInt(m.revision);
				break;
			case INT_DIM_TYPE_ID:
				req.setInt(m.intDimTypeId);
				break;
			case CODE:
				req.setString(m.code);
				break;
			case HIDDEN:
				req.setBoolean(m.hidden);
				break;
			case CUSTOM:
				req.setBoolean(m.custom);
				break;
			case MBR_TYPE:
				req.setInt(m.type);
				break;
			case CREATED:
				req.setTimestamp(m.created);
				break;
			case RETIRED:
				req.setTimestamp(m.retired);
				break;
			default:
				throw new IllegalStateException();					
		}
	}	

	private MemberFactory() {
		super("MEMBER", COLUMNS, 3, "odcs/member", REVISION, CREATED, RETIRED);
		// init() runs only after the superclass has received the table, columns and special column
		// numbers.
		init();
	}
	
	/**
	 * Queries the database directly and counts the call in uncachedQueryCount; it returns codes of
	 * the dimension type whose validity covers activeTs.
	 */
	public String[] findActiveCodes(int intDimTypeId, Timestamp activeTs) 
	{
		uncachedQueryCount.increment();
		ArrayList list = new ArrayList( 1024 );
		new ActiveCodesQuery(new Integer(intDimTypeId), activeTs, list).execute();
		String[] codes = new String[ list.size() ];
		list.toArray( codes );
		return codes;
	}

	public String[] findAllCodes(Integer intDimTypeId)
	{
		// Comes from the dimension type cache, so it includes codes of every revision regardless
		// of validity time.
		Collection c = ((DimTypeMembers)dtCache.get(intDimTypeId)).getCodes();
		String[] a = new String[c.size()];
		c.toArray(a);
		return a;
	}

	/**
	 * Tries the member valid now; if it is absent, it reads any one row for this dimension and
	 * member id, so a retired member still yields a code; it returns null only when no row exists.
	 */
	public String findCode(Integer intDimId, MemberID id)
	{
		Member[] mbrs = find(intDimId, Collections.singletonList(id), Now.getTimestamp());
		if (mbrs.length == 0 || mbrs[0] == null) {
			Object[] cols = new Object[] {intDimId, id};
			Member m = (Member)find1(DIM_MBR_COLS, cols, " LIMIT 1");
			return m != null ? m.getCode() : null;
		}
		return mbrs[0].getCode();
	}

	/**
	 * Each id must be valid at ts, or Members.get throws ODCSRuntimeException; the results follow
	 * the iteration order of ids.
	 */
	public Member[] get(Integer intDimId, Collection ids, Timestamp ts)
	{
		Members mbrs = find(intDimId, ts);
		Member[] result = new Member[ids.size()];
		Iterator iter = ids.iterator();
		for (int i = 0; i < result.length; i++) {
			result[i] = mbrs.get((HasId)iter.next());
		}
		return result;
	}

	public Member[] getMembers(Integer intDimId, int[] mbrIds, Timestamp ts) 
	{		
		Members mbrs = find(intDimId, ts);
		Member[] result = new Member[mbrIds.length];
		// One MemberID is reused and reset for each lookup, since it serves only as a search key.
		MemberID id = new MemberID();
		for (int i = 0; i < result.length; i++) {
			id.setId(mbrIds[i]);
			result[i] = mbrs.get(id);
		}
		return result;
	}
	
	/**
	 * Same as get, but an unknown id leaves null at its position instead of throwing.
	 */
	public Member[] find(Integer intDimId, Collection ids, Timestamp ts){//intDimId
		Members mbrs = find(intDimId, ts);
		Member[] result = new Member[ids.size()];
		Iterator iter = ids.iterator();
		for (int i = 0; i < result.length; i++) {
			result[i] = mbrs.find((HasId)iter.next());
		}
		return result;
	}
	
	public Member[] get(Integer intDimId, HasId[] ids, Timestamp ts){
		return get(intDimId, Arrays.asList(ids), ts);
	}
	
	public Member[] find(Integer intDimId, HasId[] ids, Timestamp ts){
		return find(intDimId, Arrays.asList(ids), ts);
	}
	
	/**
	 * Throws ODCSRuntimeException when the member is not valid at ts in that dimension.
	 */
	public Member get(Integer intDimId, MemberID id, Timestamp ts){
		return find(intDimId, ts).get(id);
	}
	
	public String getLabel(Integer intMbrLikeId, MemberID id){
		return get(intMbrLikeId, id, Now.getTimestamp()).getLabel();
	}
	public String[] getCodes(Integer intDimId, MemberID[] memberIds)
	{
		Member[] members = get(intDimId, memberIds, Now.getTimestamp());
		String[] codes = new String[members.length];
		// Goes through get, so any unknown id throws before any code is produced.
		ArrayUtil.transform(members, TypicalSlowlyChangingEntity.CODE_TRANSFORM, codes);
		return codes; 
	}
	
	public Member[] find(Integer intDimId, String[] codes, Timestamp ts) //intDimId
	{
		Members mbrs = find(intDimId, ts);
		Member[] result = new Member[codes.length];
		// A null or unknown code leaves null at that position.
		for (int i = 0; i < codes.length; i++) result[i] = mbrs.find(codes[i]);
		return result;
	}
	
	public Members find(Integer intDimId, Timestamp ts)
	{
		return (Members)cache.get(intDimId, ts);
	}

	/**
	 * Returns null when the code has never existed in the dimension type.
	 */
	public MemberID findMemberId(Integer intDimTypeId, String code)
	{
		return ((DimTypeMembers)dtCache.get(intDimTypeId)).getId(code);
	}

	public MemberID getMemberId(Integer intDimTypeId, String code)
	{
		MemberID id = findMemberId(intDimTypeId, code);
		if (id == null) 
			throw new NotFoundRuntimeException("can't find member with code " + code + " in internal dim type " + intDimTypeId);
		return id;
	}

	public Set getDimTypeMbrIds(Integer intDimTypeId)
	{
		// The returned set is the key view of the cached map, not a copy.
		return ((DimTypeMembers)dtCache.get(intDimTypeId)).getIds();
	}

	public String findMemberCode(Integer intDimTypeId, MemberID id)
	{
		return ((DimTypeMembers)dtCache.get(intDimTypeId)).getCode(id);
	}

	DimTypeMembers findDimTypeMembers(Integer intDimTypeId)
	{
		return (DimTypeMembers)dtCache.get(intDimTypeId);
	}

	public String getMemberCode(Integer intDimTypeId, MemberID id)
	{
		String code = findMemberCode(intDimTypeId, id);
		if (code == null)
			throw new NotFoundRuntimeException("can't find member with id " + id + " in internal dim type " + intDimTypeId);
		return code;
	}

	/**
	 * An unknown code leaves 0 at its position, since int arrays start zeroed.
	 */
	public int[] findIds(Integer intDimTypeId, String[] codes)
	{
		int[] ids = new int[codes.length];
		for (int i = 0; i < ids.length; i++) {
			MemberID id = findMemberId(intDimTypeId, codes[i]); 
			if (id != null) ids[i] = id.intValue();
		}
		return ids;
	}
	
	/**
	 * Builds a map from code to the row that getFindLastsSQL selects for this dimension and the
	 * given entities' codes. An empty input returns an empty map without querying. If two rows
	 * share a code, the later one stays.
	 */
	private HashMap findLasts(Integer intDimId, Collection entities)
	{
		final HashMap map = new HashMap();
		if (entities.size() > 0) {
			Object[] codes = CollectionUtil.toArray(entities, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
			Object[] params = new Object[] { intDimId, codes };
			Query query = new Query(getFindLastsSQL(DIM_MBR_CODE_COLS, params).toString(), params) {
				@Override
				protected void resolve() throws SQLException {
					while (rs.next()) {
						Member e = (Member)MemberFactory.this.getEntity(rs);
						map.put(e.code, e);
					}
					stats.setRowCount(map.size());
				}
			};
			query.execute();
		}
		return map;
	}

	/**
	 * Copies selected members from one dimension to another while keeping their member ids. A code
	 * unknown in the target gets revision 1, a code whose last revision is retired gets that
	 * revision plus one (2 becomes 3), and a code that is still current aborts the whole copy
	 * before anything is inserted.
	 */
	public ArrayList copy(Integer fromIntDimId, MemberID[] memberIds, Integer toIntDimId, 
			DimensionType t, Timestamp ts, SecurityDTO sec)
	{
		Object[] cols = new Object[] { fromIntDimId, memberIds };
		ArrayList list = (ArrayList)MemberFactory.super.find(DIM_MBR_COLS, cols, ts, memberIds.length).val;
		HashMap map = findLasts(toIntDimId, list); 
		for (int i = 0; i < list.size(); i++) {
			Member m = (Member)list.get(i);
			m.intDimId = toIntDimId.intValue();
			m.intDimTypeId = t.intDimTypeId;
			Member last = (Member)map.get(m.code);
			if (last == null) {
				m.revision = 1;
			}
			else {
				if (!last.isCurrent()) 
					m.revision = last.revision + 1;
				else 
					throw new ODCSRuntimeException(m.code + " already exists");
			}
		}
		insert(list);
		auditInsert(list, sec);
		return list;		
	}

	/**
	 * Places each member under three rules. If a code is current in the dimension,
	 * DuplicateException is thrown. If its last revision is retired, the old id is reused with the
	 * next revision. If the code is new to the dimension but known in the dimension type, that id
	 * is reused at revision 1, and otherwise the member goes to super.create. For example, last
	 * revision 4 retired gives revision 5 under the same id.
	 */
	public void create(Integer intDimTypeId, Integer intDimId, Collection entities, SecurityDTO sec)
	{
		HashMap map = findLasts(intDimId, entities); 
		ArrayList creates = new ArrayList(entities.size());
		ArrayList inserts = new ArrayList(entities.size());
		for (Iterator i = entities.iterator(); i.hasNext(); ) {
			Member m = (Member)i.next();
			m.intDimId = intDimId.intValue();
			m.intDimTypeId = intDimTypeId.intValue();
			Member last = (Member)map.get(m.code);
			if (last == null) {
				MemberID id = findMemberId(intDimTypeId, m.code);
				if (id == null) {
					creates.add(m);	
				} else {
					m.id = id.intValue();
					m.revision = 1;
					inserts.add(m);
				}
			}
			else {
				if (!last.isCurrent()) {
					m.id = last.id;
					m.revision = last.revision + 1;
					inserts.add(m);
				}
				else 
					throw new DuplicateException("a Member with CODE \"" + m.code + "\" already exists (revision " + last.revision + ")");
			}
		}
		super.insert(inserts);
		super.create(creates);
		// The created members are appended after both writes so one audit call covers inserted and
		// created members.
		inserts.addAll(creates);
		auditInsert(inserts, sec);
	}

	public Collection copy(Integer fromIntDimId, Integer toIntDimId, Timestamp lastRefreshDttm, SecurityDTO sec){
		// Copies the whole source dimension through the superclass copy keyed by dimension column,
		// then audits the returned list.
		List list = copy(DIM_COLS, fromIntDimId, toIntDimId, lastRefreshDttm, null);
		auditInsert(list, sec);
		return list;
	}
		
	public void update(Member e, SecurityDTO sec)
	{
		// Throws if the member is not current in its dimension, because get is used.
		Member last = get(new Integer(e.intDimId), // dim internal RK
				new MemberID(e.id),  // mbr RK
				Now.getTimestamp());
		// Writes and audits only when the stored current revision differs from e.
		if (last.hasChanged(e)) {
			update(e);
			auditUpdate(last, e, sec);
		}
	}

	public void update(Member[] members, SecurityDTO sec) 
	{
		for (int i= 0; i < members.length; i++) {
			update(members[i], sec);
		}
	}
	
	/**
	 * Runs the shared slowly-changing ETL against the latest rows per code, overriding only its
	 * create step. A code known in the dimension type is inserted with that id at revision 1, and
	 * an unknown one is queued for creation.
	 */
	public void etl(Integer intDimTypeId, Integer intDimId, Collection newList, SecurityDTO sec)
	{
		HashMap oldMap = findLasts(intDimId, newList);
		new TypicalSlowlyChangingETL(newList, oldMap, sec) {
			@Override
			protected void create()
			{
				Member e = (Member)this.e;
				MemberID id = MemberFactory.this.findMemberId(intDimTypeId, e.code);
				if (id == null) { 
					creates.add(e); 
				} else {
					e.id = id.intValue();
					e.revision = 1;
					inserts.add(e);
					auditInsert();
				}
			}
		}.execute(sec);
	}
	
	/**
	 * Builds an event whose Members hold only the dimension id and member id.
	 */
	private DBEvent newDeleteEvent(int intDimId, Collection mbrIds) {
		ArrayList entities = new ArrayList(mbrIds.size());
		for (Iterator j = mbrIds.iterator(); j.hasNext(); ) {
			HasId mId = (HasId)j.next();
			entities.add(new Member(intDimId, mId.getId()));
		}
		return new DBEvent(3, entities);
	}
	
	public int deleteByMbrId(Integer intDimId, Collection mbrIds, boolean audit, SecurityDTO sec)
	{
		Object[] cols = new Object[] { intDimId, mbrIds };
		DBEvent event = newDeleteEvent(intDimId.intValue(), mbrIds);
		// Deletes the rows matching dimension and any of the given member ids, and returns the
		// count that delete reports.
		int n = delete(DIM_MBR_COLS, cols, event, audit);
		auditDelete(event.getEntities(), sec);
		return n;
	}
	
	public void deleteByIntDimId(Integer intDimId, boolean audit)
	{
		// The event carries one Member holding only the dimension id, with member id -1.
		Member m = new Member(intDimId.intValue(), -1);
		DBEvent event = new DBEvent(3, Collections.singleton(m));
		delete(DIM_COLS, intDimId, event, audit);		
	}

	/**
	 * Makes the dimension's current members match mbrs, comparing them by code. A code in both
	 * lists becomes an update if its content differs. A code only in the input becomes a create,
	 * and a code only in the current set becomes a delete. The writes run in the order create,
	 * update, delete, and the three lists are returned.
	 */
	public DefineResult defineDimension(Integer intDimTypeId, Integer intDimId, Member[] mbrs, final SecurityDTO sec) 
	{
		final ArrayList deletes = new ArrayList();
		final ArrayList updates = new ArrayList();
		final ArrayList creates = new ArrayList();
		// Cloning keeps the caller's array order unchanged by the sort.
		Member[] input = (Member[])mbrs.clone();
		Arrays.sort(input, TypicalSlowlyChangingEntity.codeComparator);
		// getAllSortedById returns the cached array itself, so it is cloned before sorting, or the
		// cached Members would lose its id order.
		Member[] current = (Member[])find(intDimId, Now.getTimestamp()).getAllSortedById().clone();
		Arrays.sort(current, TypicalSlowlyChangingEntity.codeComparator);
		new Diff(Arrays.asList(current), Arrays.asList(input), TypicalSlowlyChangingEntity.codeComparator){
			// The input takes the current row's id, dimension and revision so hasChanged compares
			// only content and any update targets the same row.
			protected void onEquals(Object current, Object input){
				Member c = (Member)current, i = (Member)input;
				i.id = c.id;
				i.intDimId = c.intDimId;			
				i.revision = c.revision;
				if (c.hasChanged(i)) {
					updates.add(i);
					MemberFactory.this.auditUpdate(c, i, sec);
				}
			}
			protected void onInsert(Object input){
				creates.add(input);
			}
			protected void onDelete(Object current){
				// A clone is queued so the cached current Member itself is not handed to delete.
				deletes.add(((Member)current).clone()); 
			}
		};
		create(intDimTypeId, intDimId, creates, sec);
		super.update(updates);
		super.delete(deletes);
		auditDelete(deletes, sec);
		DefineResult res = new DefineResult();
		res.inserts = creates;
		res.updates = updates;
		res.deletes = deletes;
		return res;
	}
	
	/**
	 * Two-way maps between code and member id for one dimension type, shared from the cache.
	 */
	public final static class DimTypeMembers
	{
		private final HashMap byCode;
		private final HashMap byId;
		
		DimTypeMembers(HashMap byCode, HashMap byId)
		{
			this.byCode = byCode;
			this.byId = byId;
		}
		
		public String getCode(MemberID id) { return (String)byId.get(id); }
		
		public MemberID getId(String code) { return (MemberID)byCode.get(code); }
		
		public Set getCodes() { return byCode.keySet(); }

		public Set getIds() { return byId.keySet(); }
	}
	
	/**
	 * The same members held twice: byId in the order received, and byCode sorted by code, each
	 * searched by binary search.
	 */
	public final static class Members
	{
		private final Member[] byId;
		private final Member[] byCode;

		Members(Member[] byId) 
		{
			this.byId = byId;
			byCode = (Member[])byId.clone();
			Arrays.sort(byCode, TypicalSlowlyChangingEntity.codeComparator);
		}
		
		public int[] getIdsSortedById() {
			return ArrayUtil.transform(byId, Member.INT_TRANSFORM);
		}
		
		public String[] getCodesSortedById() {
			String[] codes = new String[byId.length];
			ArrayUtil.transform(byId, TypicalSlowlyChangingEntity.CODE_TRANSFORM, codes);
			return codes;
		}
		
		public int size() { return byId.length; }
		
		public Member[] getAllSortedById() { return byId; }

		public Member find(String code)
		{
			if (code == null) return null;
			// binarySearch returns a negative index when the code is absent, which is mapped to
			// null.
			int idx = Arrays.binarySearch(byCode, code);
			return (idx < 0) ? null : byCode[idx];
		}

		public Member find(HasId mbrId)
		{
			if (mbrId == null) return null;
			int idx = Arrays.binarySearch(byId, mbrId);
			return (idx < 0) ? null : byId[idx];
		}

		/**
		 * Like find, but an absent id throws ODCSRuntimeException instead of returning null.
		 */
		public Member get(HasId mbrId)
		{
			Member m = find(mbrId);
			if (m == null)
				throw new ODCSRuntimeException("Cannot find mbr " + mbrId.getId());
			return m;
		}

		/**
		 * Unlike find(String), there is no null check, and an absent code throws
		 * NotFoundRuntimeException.
		 */
		public Member get(String code)
		{
			int idx = Arrays.binarySearch(byCode, code);
			if (idx < 0)
				throw new NotFoundRuntimeException();
			return byCode[idx];
		}
	}

	/**
	 * Selects the distinct codes of a dimension type whose validity interval covers the time,
	 * valid from inclusive and valid to exclusive.
	 */
	private final class ActiveCodesQuery extends CollectionQuery
	{
		ActiveCodesQuery(Integer intDimTypeId, Timestamp activeTs, Collection c)
		{
			super(
				"SELECT DISTINCT " + MemberFactory.this.columns[CODE - 1] +
				" FROM "+ MemberFactory.this.table +
				" WHERE " + MemberFactory.this.columns[INT_DIM_TYPE_ID - 1] + "=?"	+
				" AND " + MemberFactory.this.columns[MemberFactory.this.createdColumn] + "<=?" +
				" AND " + MemberFactory.this.columns[MemberFactory.this.retiredColumn] + ">?",
					new Object[] { intDimTypeId, activeTs, activeTs },
					c
			);
		}

		@Override
		protected void resolve() throws SQLException 
		{
			while (rs.next()) c.add(rs.getString(1));
			// Each call gets a new list from findActiveCodes, so the row count equals the rows
			// read.
			stats.setRowCount(c.size());
		}
	}
}
