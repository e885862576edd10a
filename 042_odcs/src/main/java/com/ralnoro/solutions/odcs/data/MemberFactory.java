/*
 * Maps rows of the MEMBER table to Member objects and back, and serves member lookups, creation,
 * revision, copying and deletion. Reads go through two caches. One is keyed by internal dimension
 * id and holds a Members snapshot at a given timestamp, sorted both by id and by code. The other
 * is keyed by internal dim type id and holds id/code maps built from every row of that type.
 * Writes first fetch the last revision of each code in the target dimension through findLasts,
 * then reuse an id, bump the revision or create anew, and throw when a code's last revision is
 * still current.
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
import com.ralnoro.solutions.odcs.util.IntObjMap;
import com.ralnoro.solutions.odcs.util.IntObjMapBuilder;
import com.ralnoro.solutions.odcs.util.ObjIntMap;
import com.ralnoro.solutions.odcs.util.ObjIntMapBuilder;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import lombok.SneakyThrows;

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

final public class MemberFactory extends TypicalSlowlyChangingEntityFactory {

  /**
   * Order must match the one-based position constants below and the order of the set calls in
   * bindEntity.
   */
  private static final String[] COLUMNS = {
      "INTERNAL_DIMENSION_ID",
      "MEMBER_ID",
      "REVISION",
      "INTERNAL_DIM_TYPE_ID",
      "MEMBER_CD",
      "HIDDEN_FLG",
      "CUSTOM_FLG",
      "MEMBER_TYPE_ENUM",
      "VALID_FROM_DTTM",
      "VALID_TO_DTTM",
  };

  // one-based column positions; the columns array is zero-based
  private static final int INT_DIM_ID = 1;
  private static final int MBR_ID = 2;
  private static final int REVISION = 3;
  private static final int INT_DIM_TYPE_ID = 4;
  private static final int CODE = 5;
  private static final int HIDDEN = 6;
  private static final int CUSTOM = 7;
  private static final int MBR_TYPE = 8;
  private static final int CREATED = 9;
  private static final int RETIRED = 10;

  /**
   * Key column sets for the generic base methods: dimension plus member id picks single members,
   * dimension alone selects the whole dimension, and dimension plus code drives findLasts.
   */
  private static final int[] DIM_MBR_COLS = {
      INT_DIM_ID,
      MBR_ID,
  };
  private static final int[] DIM_COLS = {
      INT_DIM_ID,
  };
  private static final int[] DIM_MBR_CODE_COLS = {
      INT_DIM_ID,
      CODE,
  };

  final private static MemberFactory singleton = new MemberFactory();
  public static MemberFactory getInstance() { return singleton; }

  /**
   * Each entry is a dimension's complete Members snapshot, looked up by dimension id and an asof
   * timestamp.
   */
  final private KeyedSlowlyChangingEntityCache cache =
  new KeyedSlowlyChangingEntityCache("Member", this, DIM_COLS, new HashMap(), 16, 256) {
    // A change to any member invalidates its whole dimension's entry, because the entry holds the
    // full member set rather than single members.
    protected void entityChanged(Object _mbr, long asof) {
      Member mbr = (Member)_mbr;
      super.entityChanged(new Integer(mbr.intDimId), asof);
    }
    // Declares an entry uncachable when DimensionFactory reports its dimension as past-editable.
    protected boolean isCachable(Object key, Object val) {
      Integer intDimId = (Integer)key;
      return !DimensionFactory.getInstance().isPastEditable(intDimId);
    }
    // Rows arrive ordered by member id through appendToQueryWhereClause, so the array handed to
    // Members is already in the id order its binary search needs.
    protected SlowlyChangingFindResult load(Object key, Timestamp asof) {
      SlowlyChangingFindResult pr = MemberFactory.this.find(keyCols, key, asof, 1024);
      Collection c = (Collection)pr.val;
      Member[] byId = new Member[c.size()];
      c.toArray(byId);
      pr.val = new Members(byId);
      return pr;
    }
  };

  private MemberFactory() {
    super("MEMBER", COLUMNS, REVISION, "odcs/member", REVISION, CREATED, RETIRED);
    init();
  }

  /**
   * Reads by one-based JDBC positions; the two timestamps go through the base class getTimestamp
   * helper.
   */
  protected Object getEntity(ResultSet rs) throws SQLException {
    Member mbr = new Member();
    mbr.intDimId = rs.getInt(INT_DIM_ID);
    mbr.id = rs.getInt(MBR_ID);
    mbr.revision = rs.getInt(REVISION);
    mbr.intDimTypeId = rs.getInt(INT_DIM_TYPE_ID);
    mbr.code = rs.getString(CODE);
    mbr.hidden = rs.getBoolean(HIDDEN);
    mbr.custom = rs.getBoolean(CUSTOM);
    mbr.type =  rs.getInt(MBR_TYPE);
    mbr.created = getTimestamp(rs, CREATED);
    mbr.retired = getTimestamp(rs, RETIRED);
    return mbr;
  }
  /**
   * The set calls carry no index, so their order alone decides which column each value lands in;
   * it must follow COLUMNS exactly.
   */
  protected void bindEntity(Object o, DBRequest dbr) throws SQLException {
    Member mbr = (Member)o;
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
  /**
   * Binds only the field at the given one-based position; a position outside 1 to 10 throws
   * IllegalStateException.
   */
  protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
    Member mbr = (Member)o;
    switch(index) {
    case INT_DIM_ID:
      dbr.setInt(mbr.intDimId);
      break;
    case MBR_ID:
      dbr.setInt(mbr.id);
      break;
    case REVISION:
      dbr.setInt(mbr.revision);
      break;
    case INT_DIM_TYPE_ID:
      dbr.setInt(mbr.intDimTypeId);
      break;
    case CODE:
      dbr.setString(mbr.code);
      break;
    case HIDDEN:
      dbr.setBoolean(mbr.hidden);
      break;
    case CUSTOM:
      dbr.setBoolean(mbr.custom);
      break;
    case MBR_TYPE:
      dbr.setInt(mbr.type);
      break;
    case CREATED:
      dbr.setTimestamp(mbr.created);
      break;
    case RETIRED:
      dbr.setTimestamp(mbr.retired);
      break;
    default:
      throw new IllegalStateException();
    }
  }

  protected void appendToQueryWhereClause(StringBuffer sb) {
    super.appendToQueryWhereClause(sb);
    // Subtracting one turns the one-based position into an index into the zero-based columns
    // array; the ascending id order is what Members.byId relies on.
    sb.append(" ORDER BY ").append(columns[MBR_ID - 1]).append(" ASC");
  }

  /**
   * One dimension's members at one timestamp, held in two orderings of the same objects.
   */
  public static final class Members {
    private final Member[] byId;//sorted by id
    private final Member[] byCode;//sorted by code
    public Members(Member[] byId) {
      this.byId = byId;
      // The clone copies only the array of references, so sorting it by code leaves byId in id
      // order while both arrays share the same Member objects.
      this.byCode = (Member[])byId.clone();
      Arrays.sort(byCode, TypicalSlowlyChangingEntity.codeComparator);
    }
    public int[] getIdsSortedById() { return ArrayUtil.transform(byId, Member.INT_TRANSFORM); }
    public String[] getCodesSortedById() { String[] s = new String[byId.length]; ArrayUtil.transform(byId, TypicalSlowlyChangingEntity.CODE_TRANSFORM, s); return s; }
    public int size() { return byId.length; }
    public Member[] getAllSortedById() { return byId; }
    public Member[] getAllSortedByCode() { return byCode; }
    public Member find(String code) {
      if(code == null) return null;
      // No comparator is passed, so the search relies on Member's natural ordering accepting a
      // String key and agreeing with codeComparator's order.
      int x = Arrays.binarySearch(byCode, code);
      return x < 0 ? null : byCode[x];
    }
    public Member find(HasId hasId) {
      if(hasId == null) return null;
      int x = Arrays.binarySearch(byId, hasId);
      return x < 0 ? null : byId[x];
    }
    public Member get(HasId hasId) {
      Member mbr = find(hasId);
      // find(HasId) returns null on a miss; this variant turns that into an ODCSRuntimeException.
      if(mbr == null) throw new ODCSRuntimeException("Cannot find mbr "+hasId.getId());
      return mbr;
    }
    public Member get(String code) {
      int x = Arrays.binarySearch(byCode, code);
      // A miss here throws NotFoundRuntimeException, unlike get(HasId), which throws
      // ODCSRuntimeException.
      if(x < 0) throw new NotFoundRuntimeException("can't find member with code '"+code+"'");
      return byCode[x];
    }
  }
  /**
   * Result order follows the collection's iteration order; the first id missing from the snapshot
   * aborts the whole call with an exception.
   */
  public Member[] get(Integer intDimId, Collection hasIds, Timestamp asof) {
    Members mbrs = find(intDimId, asof);
    Member[] rv = new Member[hasIds.size()];
    Iterator itr = hasIds.iterator();
    for(int i=0; i < rv.length; i++) {
      rv[i] = mbrs.get((HasId)itr.next());
    }
    return rv;
  }
  public Member[] getMembers(Integer intDimId, int[] mbrIds, Timestamp asof) {
    Members mbrs = find(intDimId, asof);
    Member[] rv = new Member[mbrIds.length];
    for(int i=0; i < rv.length; i++) {
      // Wraps each raw int in a MemberID so the HasId binary search can be reused.
      MemberID mbrId = new MemberID();
      mbrId.setId(mbrIds[i]);
      rv[i] = mbrs.get(mbrId);
    }
    return rv;
  }
  /**
   * Unlike get, ids absent from the snapshot leave null in their slots instead of throwing.
   */
  public Member[] find(Integer intDimId, Collection hasIds, Timestamp asof) {
    Members mbrs = find(intDimId, asof);
    Member[] rv = new Member[hasIds.size()];
    Iterator itr = hasIds.iterator();
    for(int i=0; i < rv.length; i++) {
      rv[i] = mbrs.find((HasId)itr.next());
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
  public String getLabel(Integer intDimId, MemberID mbrId) {
    return get(intDimId, mbrId, Now.getTimestamp()).getLabel();
  }
  public String[] getCodes(Integer intDimId, MemberID[] mbrIds) {
    // The MemberID array is passed as a HasId array, so this resolves to get(Integer, HasId[],
    // Timestamp) at the current time.
    Member[] mbrs = get(intDimId, mbrIds, Now.getTimestamp());
    String[] codes = new String[mbrs.length];
    ArrayUtil.transform(mbrs, Member.CODE_TRANSFORM, codes);
    return codes;
  }
  public Member[] find(Integer intDimId, String[] codes, Timestamp asof) {
    Members mbrs = find(intDimId, asof);
    Member[] rv = new Member[codes.length];
    for(int i=0; i < codes.length; i++) {
      // A null or unknown code yields a null slot, since Members.find(String) returns null for
      // both.
      rv[i] = mbrs.find(codes[i]);
    }
    return rv;
  }
  public Members find(Integer intDimId, Timestamp asof) {
    return (Members)cache.get(intDimId, asof);
  }

  /**
   * Collects distinct codes of every dimension of the given dim type that were valid at asof:
   * created at or before it and retired strictly after it.
   */
  private final class ActiveCodesQuery extends CollectionQuery {
    ActiveCodesQuery(Integer inDimTypeId, Timestamp asof, Collection c) {
      super("SELECT DISTINCT "+columns[CODE - 1]
             +" FROM "+table
             +" WHERE "+columns[INT_DIM_TYPE_ID - 1]+"=?"
             +" AND "+columns[createdColumn]+"<=?"
             +" AND "+columns[retiredColumn]+">?",
           new Object[]{inDimTypeId, asof, asof}, c);
    }
    protected void resolve() throws SQLException {
      while(rs.next()) {
        c.add(rs.getString(1));
      }
      stats.setRowCount(c.size());
    }
  };
  public String[] findActiveCodes(int intDimTypeId, Timestamp asof) {
    // Bypasses both caches, so each call is counted as an uncached query.
    uncachedQueryCount.increment();
    ArrayList c = new ArrayList(1024);
    new ActiveCodesQuery(new Integer(intDimTypeId), asof, c).execute();
    return (String[])c.toArray(new String[c.size()]);
  }
  public String findCode(Integer intDimId, MemberID mbrId) {
    // Tries the cached current snapshot first; only when the member is not in it does the code
    // fall back to a direct single-row query on dimension and member id.
    Member[] mbrs = find(intDimId, Collections.singletonList(mbrId), Now.getTimestamp());
    if(mbrs.length == 0 || mbrs[0] == null) {
      Object[] vals = {intDimId, mbrId};
      Member mbr = (Member)super.find1(DIM_MBR_COLS, vals, " LIMIT 1");
      if(mbr != null) return mbr.getCode();
      return null;
    }
    return mbrs[0].getCode();
  }
  /**
   * Entries hold the id/code maps for one internal dim type; a change to any member drops its dim
   * type's entry.
   */
  private final EntityCache dtCache = new EntityCache("DimTypeMembers", this, null, new HashMap(), 16, 256) {
    protected void entityChanged(Object _mbr) {
      Member mbr = (Member)_mbr;
      super.entityChanged(new Integer(mbr.intDimTypeId));
    }
    protected Object load(Object key) {
      DimTypeQuery query = new DimTypeQuery((Integer)key);
      query.execute();
      return new DimTypeMembers(query.byCode.getMap(-1, null), query.byId.getMap(null));
    }
  };
  /**
   * Selects distinct id/code pairs with no validity filter, so members of every revision and
   * dimension of the type are included.
   */
  private final class DimTypeQuery extends Query {
    final IntObjMapBuilder byId = new IntObjMapBuilder(1000, 1000);
    final ObjIntMapBuilder byCode = new ObjIntMapBuilder(1000, 1000);
    DimTypeQuery(Integer intDimTypeId) {
      super("SELECT DISTINCT "+columns[MBR_ID - 1]+","+columns[CODE - 1]
           +" FROM "+table
           +" WHERE "+columns[INT_DIM_TYPE_ID - 1]+"=?",
           intDimTypeId);
    }
    protected void resolve() throws SQLException {
      while(rs.next()) {
        int mbrId = rs.getInt(1);
        String code = rs.getString(2);
        byCode.put(code, mbrId);
        byId.put(mbrId, code);
      }
      // The row count reported is the number of codes in the code-to-id map.
      stats.setRowCount(byCode.size());
    }
  };
  public static final class DimTypeMembers {
    private final ObjIntMap byCode;
    private final IntObjMap byId;
    DimTypeMembers(ObjIntMap byCode, IntObjMap byId) {
      this.byCode = byCode;
      this.byId = byId;
    }
    public String getCode(MemberID mbrId) {
      return (String)byId.get(mbrId.intValue());
    }
    public String getCode(final int mbrId) {
      return (String)byId.get(mbrId);
    }
    public boolean contains(int mbrId) {
      return getCode(mbrId) != null;
    }
    public boolean contains(MemberID mbrId) {
      return contains(mbrId.intValue());
    }
    /**
     * Callers treat a result greater than zero as a hit.
     */
    public int getId(String code) {
      return byCode.get(code);
    }
    public Object[] getCodes() {
      return byCode.keySet();
    }
  }
  public DimTypeMembers getDimTypeMbrs(Integer intDimTypeId) {
    return (DimTypeMembers)dtCache.get(intDimTypeId);
  }
  public int findMemberId(Integer intDimTypeId, String code) {
    return getDimTypeMbrs(intDimTypeId).getId(code);
  }
  public String findMemberCode(Integer intDimTypeId, MemberID id) {
    return getDimTypeMbrs(intDimTypeId).getCode(id);
  }
  public String getMemberCode(Integer intDimTypeId, MemberID id) {
    String code = findMemberCode(intDimTypeId, id);
    if(code == null) throw new NotFoundRuntimeException("can't find member with id "+id+" in internal dim type "+intDimTypeId);
    return code;
  }
  /**
   * Slots for unknown codes stay 0, because only positive ids are copied in.
   */
  public int[] findIds(Integer intDimTypeId, String[] codes) {
    int[] ids = new int[codes.length];
    for(int i=0; i < ids.length; i++) {
      int mbrId = findMemberId(intDimTypeId, codes[i]);
      if(mbrId > 0) ids[i] = mbrId;
    }
    return ids;
  }
  @SneakyThrows
  private HashMap findLasts(Integer intDimId, Collection mbrs) {
    HashMap map = new HashMap();
    if(mbrs.size() > 0) {
      Object[] codes = CollectionUtil.toArray(mbrs, TypicalSlowlyChangingEntity.CODE_TRANSFORM);
      Object[] vals = {intDimId, codes};
      String sql = getFindLastsSQL(DIM_MBR_CODE_COLS, vals).toString();
      Query query = new Query(sql, vals) {
        protected void resolve() throws SQLException {
          while(rs.next()) {
            Member mbr = (Member)MemberFactory.this.getEntity(rs);
            map.put(mbr.code, mbr);
          }
          stats.setRowCount(map.size());
        }
      };
      query.execute();
    }
    return map;
  }

  /**
   * Loads the chosen members from the source dimension at asof and moves them to the target
   * dimension and type, keeping their member ids. A code with no history in the target starts at
   * revision 1; a retired one continues, e.g. last revision 3 gives revision 4.
   */
  public ArrayList copy(Integer srcIntDimId, MemberID[] mbrIds, Integer tgtIntDimId, DimensionType tgtDimType, Timestamp asof, SecurityContext sec) {
    Object vals = new Object[]{srcIntDimId, mbrIds};
    SlowlyChangingFindResult result = super.find(DIM_MBR_COLS, vals, asof, mbrIds.length);
    ArrayList mbrs = (ArrayList)result.val;

    //if target dim has same codes, revise (but throw exception if that code is already valid)
    HashMap lasts = findLasts(tgtIntDimId, mbrs);

    // The duplicate check runs over every member before any insert, so one current code aborts the
    // copy with nothing written.
    for(int i=0; i < mbrs.size(); i++) {
      Member mbr = (Member)mbrs.get(i);
      mbr.intDimId = tgtIntDimId;
      mbr.intDimTypeId = tgtDimType.intDimTypeId;
      Member last = (Member)lasts.get(mbr.code);
      if(last == null) {
        mbr.revision = 1;
      } else if(last.isCurrent()) {
        throw new ODCSRuntimeException(mbr.code+" already exists");
      } else {
        mbr.revision = last.revision + 1;
      }
    }
    this.insert(mbrs);
    this.auditInsert(mbrs, sec);
    return mbrs;
  }

  /**
   * Sorts each member three ways. A code with history in this dimension reuses that id at the next
   * revision, e.g. retired revision 2 becomes revision 3. A code without such history but known to
   * the dim type reuses that id at revision 1. Any other code goes to super.create. A code whose
   * last revision is current throws DuplicateException before anything is written.
   */
  public void create(Integer intDimTypeId, Integer intDimId, Collection mbrs, SecurityContext sec) {
    HashMap lasts = findLasts(intDimId, mbrs);
    ArrayList creates = new ArrayList(mbrs.size());
    ArrayList inserts = new ArrayList(mbrs.size());
    for(Iterator itr = mbrs.iterator(); itr.hasNext();) {
      Member mbr = (Member)itr.next();
      mbr.intDimId = intDimId;
      mbr.intDimTypeId = intDimTypeId;
      Member last = (Member)lasts.get(mbr.code);
      if(last == null) {
        int mbrId = findMemberId(intDimTypeId, mbr.code);
        if(mbrId > 0) {
          mbr.id = mbrId;
          mbr.revision = 1;
          inserts.add(mbr);
        } else {
          creates.add(mbr);
        }
      } else if(last.isCurrent()) {
        throw new DuplicateException("a Member with CODE \""+mbr.code+"\" already exists (revision "+last.revision+")");
      } else {
        mbr.id = last.id;
        mbr.revision = last.revision + 1;
        inserts.add(mbr);
      }
    }
    super.insert(inserts);
    super.create(creates);
    // Creates are appended after both writes so one audit call covers every new row.
    inserts.addAll(creates);
    this.auditInsert(inserts, sec);
  }

  /**
   * Copies the whole source dimension through the base copy keyed on the dimension column;
   * revision handling is left to the base class here.
   */
  public Collection copy(Integer srcIntDimId, Integer tgtIntDimId, Timestamp asof, SecurityContext sec) {
    List mbrs = copy(DIM_COLS, srcIntDimId, tgtIntDimId, asof, null);
    auditInsert(mbrs, sec);
    return mbrs;
  }

  public void update(Member mbr, SecurityContext sec) {
    // get throws when the member is absent from the current snapshot; an unchanged member is
    // neither written nor audited.
    Member prev = get(new Integer(mbr.intDimId), new MemberID(mbr.id), Now.getTimestamp());
    if(prev.hasChanged(mbr)) {
      update(mbr);
      auditUpdate(prev, mbr, sec);
    }
  }
  public void update(Member[] mbrs, SecurityContext sec) {
    for(int i=0; i < mbrs.length; i++) {
      update(mbrs[i], sec);
    }
  }
  /**
   * The base ETL handles codes with history through lasts. This override covers codes with no
   * history in the dimension: it reuses an id already known for the dim type at revision 1 and
   * audits it at once, or queues the member for creation.
   */
  public void etl(Integer intDimTypeId, Integer intDimId, Collection mbrs, SecurityContext sec) {
    HashMap lasts = findLasts(intDimId, mbrs);
    new TypicalSlowlyChangingETL(mbrs, lasts, sec) {
      protected void create() {
        Member mbr = (Member)e;
        int mbrId = MemberFactory.this.findMemberId(intDimTypeId, mbr.code);
        if(mbrId <= 0) {
          creates.add(mbr);
        } else {
          mbr.id = mbrId;
          mbr.revision = 1;
          inserts.add(mbr);
          this.auditInsert();
        }
      }
    }.execute();
  }
  /**
   * Delete events carry stub Members holding only dimension and member id.
   */
  private DBEvent newDeleteEvent(int intDimId, Collection mbrIds) {
    ArrayList entities = new ArrayList(mbrIds.size());
    for(Iterator itr = mbrIds.iterator(); itr.hasNext();) {
      Member mbr = new Member(intDimId, ((HasId)itr.next()).getId());
      entities.add(mbr);
    }
    // 3: delete event
    return new DBEvent(3, entities);
  }
  public int deleteByMbrId(Integer intDimId, Collection mbrIds, boolean purge, SecurityContext sec) {
    Object[] vals = {intDimId, mbrIds};
    // The event is built before the delete so the same stubs can be handed to the audit
    // afterwards.
    DBEvent event = newDeleteEvent(intDimId.intValue(), mbrIds);
    int x = delete(DIM_MBR_COLS, vals, event, purge);
    this.auditDelete(event.getEntities(), sec);
    return x;
  }
  public void deleteByIntDimId(Integer intDimId, boolean purge) {
    // One stub for the whole dimension stands in for every member it deletes.
    DBEvent e = new DBEvent(3, Collections.singleton(new Member(intDimId.intValue(), -1)));
    super.delete(DIM_COLS, intDimId, e, purge);
  }
  /**
   * Reconciles a dimension with a full desired member list, matched by code, and reports each
   * outcome to the ChangeManager. The input is cloned before sorting, so the caller's array keeps
   * its order. The current snapshot is cloned too, so the cached code-sorted array is never handed
   * on directly.
   */
  public void defineDimension(Integer intDimTypeId, Integer intDimId, Member[] mbrs, boolean preserve, final boolean delete, final ChangeManager cm, final SecurityContext sec) {
    final ArrayList deletes = new ArrayList();
    final ArrayList updates = new ArrayList();
    final ArrayList creates = new ArrayList();
    mbrs = (Member[])mbrs.clone();
    Arrays.sort(mbrs, TypicalSlowlyChangingEntity.codeComparator);
    Timestamp now = Now.getTimestamp();
    Member[] oldMbrs = find(intDimId, now).getAllSortedByCode();
    oldMbrs = (Member[])oldMbrs.clone();
    // Diff walks both code-sorted lists with the same comparator: codes in both reach onEquals,
    // codes only in the new list onInsert, and codes only in the old list onDelete.
    new Diff(Arrays.asList(oldMbrs), Arrays.asList(mbrs), TypicalSlowlyChangingEntity.codeComparator) {
      protected void onEquals(Object prev, Object next) {
        Member oldMbr = (Member)prev;
        Member newMbr = (Member)next;
        // Matching members inherit identity and revision from the stored row; with preserve set,
        // the stored custom and hidden flags override the incoming ones too.
        newMbr.id = oldMbr.id;
        newMbr.intDimId = oldMbr.intDimId;
        newMbr.revision = oldMbr.revision;
        if(preserve) {
          newMbr.custom = oldMbr.custom;
          newMbr.hidden = oldMbr.hidden;
        }
        if(oldMbr.hasChanged(newMbr)) {
          updates.add(newMbr);
          MemberFactory.this.auditUpdate(oldMbr, newMbr, sec);
          cm.update(newMbr);
        }
      }
      protected void onInsert(Object insert) {
        creates.add(insert);
        cm.create(insert);
      }
      protected void onDelete(Object _o) {
        // Members missing from the new list are only removed when delete is true; clones are
        // deleted rather than the snapshot's own instances.
        if(!delete) return;
        Member mbr = (Member)_o;
        mbr = (Member)mbr.clone();
        deletes.add(mbr);
        cm.delete(mbr);
      }
    };
    // Order is creates, then updates, then deletes. Creates are audited inside create, updates
    // during the diff, and deletes only after they are written.
    create(intDimTypeId, intDimId, creates, sec);
    super.update(updates);
    super.delete(deletes);
    auditDelete(deletes, sec);
  }
}
