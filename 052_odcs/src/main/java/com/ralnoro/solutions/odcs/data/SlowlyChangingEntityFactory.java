/*
 * Keeps history for entities whose rows carry created and retired timestamps, where the current
 * row has retired set to FUTURE. Inserts and creates stamp new rows. Updates retire the current
 * row and insert the next revision. Non-strict deletes retire rows instead of removing them. Finds
 * filter rows by an asof time (created <= asof < retired) and return a SlowlyChangingFindResult
 * whose [latestCreated, earliestRetired) window BoxQuery can narrow. SlowlyChangingETL merges
 * incoming entities against a map of stored lasts: it queues creates, inserts and retires, and
 * writes the three queues in that order only after every check has passed.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class SlowlyChangingEntityFactory extends VersionedEntityFactory
{
  /*
   * far-future value of the retired column of current records
   */
  protected static final long FUTURE = new java.util.GregorianCalendar(5999, java.util.Calendar.JANUARY, 1).getTimeInMillis();
  protected static final java.sql.Timestamp FUTURE_TIMESTAMP = new java.sql.Timestamp(FUTURE);
  protected static final String FUTURE_STRING = FUTURE_TIMESTAMP.toString();

  /**
   * Both fields are 0-based indexes into columns; the constructor takes 1-based column numbers.
   */
  protected final int createdColumn, retiredColumn;

  /**
   * Prefix "UPDATE <table> SET <retired>=? WHERE "; each user appends its own conditions, and its
   * first bound parameter is the retire time.
   */
  protected final String retireSQL;

  //-------------------------------------------------------------------------

  protected SlowlyChangingEntityFactory(String t, String[] c, int pk, String isql, int rev, int created, int retired)
  {
    super(t, c, pk, isql, rev);
    createdColumn = created - 1;
    retiredColumn = retired - 1;
    StringBuffer b = new StringBuffer("UPDATE ");
    retireSQL = b.append(t).append(" SET ").append(c[retiredColumn]).append("=? WHERE ").toString();
  }

  /**
   * Appends two conditions that callers bind with the same time twice, selecting the rows live at
   * that time: created <= t and retired > t.
   */
  protected void appendWhereCreatedRetired(StringBuffer b)
  {
    b.append(" AND ").append(columns[createdColumn]).append("<=?");
    b.append(" AND ").append(columns[retiredColumn]).append(">?");;
  }

  //-------------------------------------------------------------------------

  protected void insert(Collection c)
  {
    new SlowlyChangingInsert(c).execute();
  }

  // NB -- does not set the fields created etc.
  protected void insertAsIs(Collection c)
  {
    new EntityInsert(c).execute();
  }

  /**
   * An empty collection returns 0 without building a statement; insertAsIs has no such guard.
   */
  protected int createAsIs(Collection c)
  {
    if (c.size() == 0)
      return 0;
    return new EntityCreate(c).execute();
  }

  protected int updateAsIs(Collection c)
  {
    if (c.size() == 0)
      return 0;
    return new EntityUpdate(c).execute();
  }

  protected void create(Collection c)
  {
    new SlowlyChangingCreate(c).execute();
  }

  /**
   * Retires the current rows, then inserts them again as the next revision; see
   * SlowlyChangingUpdate.execute.
   */
  protected int update(Collection c)
  {
    return new SlowlyChangingUpdate(c).execute();
  }

  protected int retireAsIs(Collection c)
  {
    if (c.size() == 0)
      return 0;
    return new EntityUpdate(c).execute();
  }

  protected int delete(Collection c)
  {
    return delete(c, false);
  }

  protected int delete(int c, Object v, DBEvent e)
  {
    return delete(c, v, e, false);
  }

  protected int delete(int[] c, Object v, DBEvent e)
  {
    return delete(c, v, e, false);
  }

  /**
   * Strict deletes remove rows physically through EntityDelete; otherwise only current rows are
   * retired at the present time.
   */
  protected int delete(Collection c, boolean strict)
  {
    if (strict)
      return new EntityDelete(c).execute();
    else
      return new SlowlyChangingDelete(c).execute();
  }

  /**
   * Wraps the single column and value into arrays.
   */
  protected int delete(int c, Object v, DBEvent e, boolean strict)
  {
    return delete(new int[]{c}, new Object[]{v}, e, strict);
  }

  protected int delete(int[] c, Object v, DBEvent e, boolean strict)
  {
    if (strict)
      return new BulkDelete(c, v, e).execute();
    else
      return new SlowlyChangingBulkDelete(c, v, e).execute();
  }

  //-------------------------------------------------------------------------

  public void affirmNotNull(Object o, Object pk, java.sql.Timestamp asof)
  {
    // pk must be non-null here, because its class name goes into the message.
    if (o == null) {
      StringBuffer b = new StringBuffer("there is no ");
      b.append(table).append(" record applicable to key '");
      b.append(pk.getClass().getName()).append("={");
      ObjectUtil.toString(b, pk);
      b.append("}' and asof '").append(asof).append('\'');
      throw new ODCSRuntimeException(b.toString());
    }
  }

  protected boolean exists(int c[], Object v[], java.sql.Timestamp asof)
  {
    return find1(c, v, asof) != null;
  }

  //-------------------------------------------------------------------------

  public Entity find1(int c[], Object v, java.sql.Timestamp asof)
  {
    // Passes 1 as the size estimate, which only sets the result list's initial capacity.
    return (Entity)find1((ArrayList)find(c, v, asof, 1).val);
  }

  protected SlowlyChangingFindResult find(java.sql.Timestamp asof, int est)
  {
    return find(EMPTY_INT_ARRAY, null, asof, est);
  }

  public SlowlyChangingFindResult find(int[] col, Object val, java.sql.Timestamp asof, int est)
  {
    ArrayList r = new ArrayList(est);
    SlowlyChangingCollectionQuery low = new SlowlyChangingCollectionQuery(col, val, r, asof);
    low.execute();
    // With no rows, the query leaves the window at [Long.MIN_VALUE, Long.MAX_VALUE). It is
    // collapsed to [asof, asof) instead; for example, asof 1000 gives latestCreated =
    // earliestRetired = 1000.
    if (r.size() == 0) {
      low.latestCreated = asof.getTime();
      low.earliestRetired = low.latestCreated;
    }
    return new SlowlyChangingFindResult(r, low.latestCreated, low.earliestRetired);
  }

  //-------------------------------------------------------------------------
  /**
   * finds the stored rows matching each entity's primary key and created time
   */
  protected class EntityCreatedQuery extends Query
  {
    protected Map map;

    protected EntityCreatedQuery(Collection c, Map map)
    {
      super((String)null, c);
      this.map = map;
    }

    /**
     * Builds one parenthesized group per entity, joined by OR: every key column except revision,
     * plus created. Two entities give "(k=? AND created=?) OR (k=? AND created=?)". An empty
     * collection would leave the opening '(' unclosed, so findByCreated skips that case.
     */
    protected void genSQL(StringBuffer b)
    {
      appendSelect(b);
      b.append(" WHERE ");
      b.append('(');
      // Counts from size down to 1, so " OR (" is added after every group but the last.
      for (int i = ((Collection)vals).size() + 1; --i > 0; ) {
        b.append(columns[0]).append("=?");
        for (int c = 1; c < primaryKeyCount; c++) {
          if (c != revisionColumn)
            b.append(" AND ").append(columns[c]).append("=?");
        }
        b.append(" AND ").append(columns[createdColumn]).append("=?");
        b.append(')');
        if (i > 1) b.append(" OR (");
      }
    }

    protected void bind() throws SQLException
    {
      for (Iterator i = ((Collection)vals).iterator(); i.hasNext(); ) {
        Object entity = i.next();
          // bindEntityField takes 1-based column numbers, hence revisionColumn + 1. The columns
          // are bound in the same order genSQL wrote the placeholders.
          for (int c = 1; c <= primaryKeyCount; c++) {
            if (c != revisionColumn + 1)
              bindEntityField(entity, c, this);
          }
        bindEntityField(entity, createdColumn + 1, this);
      }
    }

    protected void resolve(Object entity)
    {
      // Stored rows are keyed by themselves, so each can be found with an incoming entity that is
      // equal under the map's ordering. The row count is the map size, so duplicates collapse.
      map.put(entity, entity);
    }

    protected void resolve() throws SQLException
    {
      while (rs.next())
        resolve(getEntity());
      stats.setRowCount(map.size());
    }
  }

  protected void findByCreated(Collection c, Map map)
  {
    if (c.size() > 0)
      new EntityCreatedQuery(c, map).execute();
  }

  protected Object findLast(int c[], Object v)
  {
    return find1(findLasts(c, v, 1));
  }

  protected ArrayList findLasts(int[] c, Object v, int exp) {
    return findLasts(c, v, c, exp);
  }

  protected ArrayList findLasts(int[] c, Object v, int[] m, int exp)
  {
    return find(getFindLastsSQL(c, v, m).toString(), v, exp);
  }

  /*
   * SELECT <primary-key>, MAX(revision), MAX(retired), ...
   *   FROM <table-name>
   *    WHERE <criteria>
   *   GROUP BY <primary-key without revision>
   *
   * non-key columns not included in 'm' are selected as NULL.
   */
  protected StringBuffer getFindLastsSQL(int[] c, Object v) {
    return getFindLastsSQL(c, v, c);
  }

  /**
   * For each column, revision and retired are aggregated with MAX, key columns and columns named
   * in m are selected as they are, and the rest become NULL. Example: columns (id, rev, name,
   * created, retired) with two key columns, revision at index 1 and m = {3} give SELECT
   * id,MAX(rev),name,NULL,MAX(retired) ... GROUP BY id.
   */
  protected StringBuffer getFindLastsSQL(int[] c, Object v, int[] m) {
    StringBuffer b = new StringBuffer(256);
    b.append("SELECT ");
    for (int i = 0; i < columns.length; i++) {
      if (i > 0)
        b.append(',');
      if (i == revisionColumn || i == retiredColumn)
        b.append("MAX(").append(columns[i]).append(')');
      else if (i < primaryKeyCount || ArrayUtil.contains(m, i + 1))
        b.append(columns[i]);
      else
        b.append("NULL");
    }
    b.append(" FROM ").append(table).append(" WHERE ");
    appendParams(b, c, v);
    b.append(" GROUP BY ");
    for (int i = 0; i < primaryKeyCount; i++) {
      if (i != revisionColumn) {
        if (i > 0)
          b.append(',');
        b.append(columns[i]);
      }
    }
    return b;
  }

  //-------------------------------------------------------------------------

  private static boolean ordered(int[] c)
  {
    // Null and single-element arrays count as ordered; otherwise the numbers must never decrease.
    if (c == null || c.length < 2)
      return true;
    for (int i = 1; i < c.length; i++)
      if (c[i-1] > c[i])
        return false;
    return true;
  }

  protected List copy(int[] c, Object istart, Object fin, java.sql.Timestamp asof, DBEvent e)
  {
    // The copy's select list emits a ? for each copied column in table order, so ascending column
    // numbers keep the bound target values lined up. The check runs only with assertions enabled.
    assert ordered(c);
    return new SlowlyChangingBulkCopy(c, istart, fin, asof, e).execute(true);
  }

  public void box(int[] c, Object v, java.sql.Timestamp asof, SlowlyChangingFindResult res)
  {
    new BoxQuery(c, v, asof, res).execute();
  }

  // Inner classes -----------------------------------------------------

  protected class SlowlyChangingCreate extends EntityCreate
  {
    protected final long now;

    protected SlowlyChangingCreate(Collection entities)
    {
      super(entities);
      // One timestamp is taken per statement, so every entity created together shares the same
      // created value.
      this.now = Now.getTimestamp().getTime();
    }

    protected void prep(Object v) throws SQLException
    {
      SlowlyChangingEntity entity = (SlowlyChangingEntity)v;
      entity.created = now;
      entity.retired = FUTURE;
      entity.revision = 1;
      super.prep(v);
    }

  }

  protected class SlowlyChangingUpdate extends SlowlyChangingInsert
  {
    protected SlowlyChangingUpdate(Collection entities)
    {
      super(entities);
    }

    protected DBEvent getEvent()
    {
      return new DBEvent(2, entities);
    }

    /**
     * The retire must run before the insert. It binds FUTURE to match only current rows and sets
     * each entity's retired in memory, which the insert's prep then resets to FUTURE. The retire's
     * own event is turned off, leaving the update's type-2 event. The assertion expects one
     * retired row per inserted row.
     */
    protected int execute()
    {
      DBUpdate delete = new SlowlyChangingDelete(entities);
      delete.genEvent=false;
      int deleted = delete.execute();
      int inserted = super.execute();
      assert deleted == inserted;
      return inserted;
    }

    protected void prep(SlowlyChangingEntity entity)
    {
      // The inherited prep resets created and retired. The increment then turns the entity's
      // current revision into the next one.
      super.prep(entity);
      entity.revision++;
    }

  }

  /**
   * narrows the result's [latestCreated, earliestRetired) window by the
   * created and retired times lying between it and asof
   */
  protected final class BoxQuery extends Query
  {
    private final SlowlyChangingFindResult result;
    private final java.sql.Timestamp asof;

    BoxQuery(int[] c, Object v, java.sql.Timestamp asof, SlowlyChangingFindResult result)
    {
      super((String)null, v);
      this.result = result;
      this.asof = asof;
      // The first branch finds the earliest created time strictly between asof and
      // earliestRetired. The second finds the latest retired time strictly between latestCreated
      // and asof. Rows inside those gaps would change the find's answer within the window.
      StringBuffer b = new StringBuffer(256);
      b.append("SELECT MIN(");
      b.append(columns[createdColumn]);
      b.append(") FROM ").append(table).append(" WHERE ");
      appendParams(b, c, v);
      b.append(" AND ");
      b.append(columns[createdColumn]);
      b.append(">? AND ");
      b.append(columns[createdColumn]);
      b.append("<?");
      b.append(" UNION ALL SELECT MAX(");
      b.append(columns[retiredColumn]);
      b.append(") FROM ").append(table).append(" WHERE ");
      appendParams(b, c, v);
      b.append(" AND ");
      b.append(columns[retiredColumn]);
      b.append(">? AND ");
      b.append(columns[retiredColumn]);
      b.append("<?");
      setSQL(b.toString());
    }

    /**
     * The criteria values are bound once per UNION branch, each followed by that branch's two
     * bounds.
     */
    protected void bind() throws SQLException
    {
      super.bind();
      setTimestamp(asof);
      setTimestamp(result.earliestRetired);
      super.bind();
      setTimestamp(result.latestCreated);
      setTimestamp(asof);
    }

    protected void resolve() throws SQLException
    {
      // Each aggregate branch yields one row, NULL when nothing matched. Example: window [100,
      // 500), asof 300, a row created at 400 and another retired at 200 narrow the window to [200,
      // 400).
      rs.next();
      java.sql.Timestamp t = rs.getTimestamp(1);
      if (t != null) {
        long d = t.getTime();
        if (d < result.earliestRetired)
          result.earliestRetired = d;
      }
      if (rs.next()) {
        t = rs.getTimestamp(1);
        if (t != null) {
          long d = t.getTime();
          if (d > result.latestCreated)
            result.latestCreated = d;
        }
      }
      stats.setRowCount(2);
    }

  }

  protected abstract class SlowlyChangingETL
  {
    /**
     * es holds the incoming entities. lasts maps each key to its latest known stored version and
     * is updated as inserts are queued. e and last are the cursor the helper methods act on, so
     * each helper assumes both are set for the entity at hand.
     */
    protected final Collection es;
    protected final Map lasts;
    protected final ArrayList creates, inserts, deletes;
    protected final Audits audits;
    protected ArrayList pass2, dups;
    protected SlowlyChangingEntity e, last;

    public SlowlyChangingETL(Collection es, Map lasts, SecurityDTO rud)
    {
      this.es = es;
      this.lasts = lasts;
      this.audits = Audits.getInstance(rud);
      this.creates = new ArrayList(es.size());
      this.inserts = new ArrayList(es.size());
      this.deletes = new ArrayList(es.size());
      this.pass2 = new ArrayList(es.size());
      this.dups = new ArrayList(es.size());
    }

    protected Object getLast() { return lasts.get(e); }

    protected void create()
    {
      creates.add(e);
    }

    protected void prep() {}

    /**
     * maps a new entity to the last that it duplicates
     */
    protected abstract TreeMap findByCreated();

    protected void refresh(Collection c, Map m)
    {
      SlowlyChangingEntityFactory.this.refresh(c, m);
    }

    protected void conflict()
    {
      // Re-reads last from storage so the conflict exception sees the stored state rather than the
      // cached one.
      last = (SlowlyChangingEntity)getLast();
      refresh(Collections.singleton(last), lasts);
      last = (SlowlyChangingEntity)getLast();
      throwConflictException();
    }

    protected abstract void throwConflictException();

    /**
     * Each duplicate must match a stored row with the same key and created time. A missing row is
     * handled as a conflict; a row whose content or retired time differs is reported as changed.
     * dups is cleared afterwards.
     */
    protected void checkDups()
    {
      if (dups.size() > 0) {
        TreeMap map = findByCreated();
        for (int i = 0; i < dups.size(); i++) {
          e = (SlowlyChangingEntity)dups.get(i);
          last = (SlowlyChangingEntity)map.get(e);
          if (last == null) {
            conflict();
          }
          if (hasChanged() || last.retired != e.retired) {
            throwChangedException();
          }
        }
      }
      dups = null;
    }

    protected boolean hasChanged()
    {
      // Copies last's revision onto e before comparing, which also leaves e carrying the stored
      // revision.
      e.revision = last.revision;
      return last.hasChanged(e);
    }

    protected abstract void throwChangedException();

    protected void retireLast(long retired)
    {
      assert last.isCurrent();
      // The clone is what gets retired, so the object held in lasts is not modified. The clone is
      // written later by retireAsIs.
      last = (SlowlyChangingEntity)last.clone();
      last.retired = retired;
      deletes.add(last);
    }

    protected void auditRetire()
    {
      audits.addETLDelete(last);
    }

    protected void auditInsert()
    {
      audits.addETLInsert(e);
    }

    protected void auditUpdate()
    {
      audits.addETLUpdate(last, e);
    }

    protected void insert()
    {
      // e becomes the last for its key, so a later entity with the same key in pass2 is compared
      // against e.
      e.revision = last.revision + 1;
      inserts.add(e);
      lasts.put(e, e);
    }

    /**
     * Pass1 -- entities without a last are enqueued as creates;
     *          the others are kept for pass2, or as dups if their
     *          last was retired after they were created.
     * Pass2 -- with the lasts refreshed, in serial order:
     *            if the last is retired, insert
     *            if the last has the same created, fail if changed and retire it if the entity is retired
     *            if the last was created later, log as duplicate
     *            otherwise retire the last and insert
     * Dups  -- each must match a stored row, @see findByCreated();
     *          a missing row is a conflict -- refresh and fail; a changed one fails.
     * Create
     * Insert
     * Delete
     */
    public void execute(SecurityDTO rud)
    {
      Iterator iter = es.iterator();
      while (iter.hasNext()) {
        e = (SlowlyChangingEntity)iter.next();
        last = (SlowlyChangingEntity)getLast();
        if (last == null) {
          int queued = creates.size();
          create();
          // Entities queued in creates get their ids when written, and are audited after the writes.
          if (creates.size() == queued)
            auditInsert();
        }
        else {
          prep();
          // Starts e at the stored revision; insert later raises it by one.
          e.revision = last.revision;
          if (last.isCurrent()) {
            pass2.add(e);
          }
          else if (last.retired > e.created) {
            dups.add(e);
          }
          else { // last.retired <= e.created
            pass2.add(e);
          }
        }
      }
      refresh(pass2, lasts);
      for (int i = 0; i < pass2.size(); i++) {
        e = (SlowlyChangingEntity)pass2.get(i);
        last = (SlowlyChangingEntity)getLast();
        if (!last.isCurrent()) {
          insert();
          // A last retired exactly when e starts is recorded as an update; a gap between them is
          // recorded as a retire plus an insert.
          if (last.retired == e.created) {
            auditUpdate();
          }
          else { // last.retired < e.created
            assert last.retired < e.created;
            auditRetire();
            auditInsert();
          }
        }
        else { // last.isCurrent()
          // The same created time means the same version. Its content must match, and only a
          // retirement carried by e is applied, at e's retired time.
          if (last.created == e.created) {
            if (hasChanged()) {
              throwChangedException();
            }
            if (!e.isCurrent()) {
              retireLast(e.retired);
              auditRetire();
            }
          }
          else if (last.created > e.created) {
            dups.add(e);
          }
          else { // last.created < e.created
            // Retiring at e's created time leaves no gap between the two versions.
            retireLast(e.created);
            insert();
            auditUpdate();
          }
        }
      }
      // Every check runs before any write, so a failure leaves storage untouched.
      checkDups();
      createAsIs(creates);
      insertAsIs(inserts);
      retireAsIs(deletes);
      for (int i = 0; i < creates.size(); i++) {
        e = (SlowlyChangingEntity)creates.get(i);
        auditInsert();
      }
    }


  }

  protected class SlowlyChangingBulkCopy extends BulkCopy
  {
    protected java.sql.Timestamp asof;

    protected SlowlyChangingBulkCopy(int[] c, Object istart, Object fin, java.sql.Timestamp asof, DBEvent e)
    {
      super(c, istart, fin, e);
      this.asof = asof;
    }

    protected DBEvent getEvent()
    {
      // Without a supplied event, reads back the copied rows live now, expecting exactly nrows of
      // them.
      if (event == null) {
        entities = (ArrayList)find(cols, tgtVals, Now.getTimestamp(), nrows).val;
        assert entities.size() == nrows;
        return new DBEvent(1, entities);
      }
      else {
        return event;
      }
    }

    public void bind() throws SQLException
    {
      // The bind order follows the SQL text: the target values for the ? entries in the select
      // list, then the source criteria, then asof for the created and retired conditions.
      bindValue(tgtVals);
      bindValue(srcVals);
      setTimestamp(asof);
      setTimestamp(asof);
    }

    protected void appendSelectClause(StringBuffer b)
    {
      // Copied columns take bound target values, created becomes the current time, and retired
      // becomes FUTURE, both as string literals. Every other column is copied from the source row.
      for (int i = 0; i < columns.length; i++) {
        if (i != 0) b.append(",");
        if (ArrayUtil.contains(cols, i + 1))
          b.append('?');
        else if (i == createdColumn)
          b.append('\'').append(Now.getTimestamp()).append('\'');
        else if (i == retiredColumn)
          b.append('\'').append(FUTURE_STRING).append('\'');
        else
          b.append(columns[i]);
      }
    }

    public String getSQL(int nrows)
    {
      StringBuffer b = new StringBuffer(256);
      // Copies the source rows that are live at asof into new current rows.
      b.append(insertSQL).append(" SELECT ");
      appendSelectClause(b);
      b.append(" FROM ").append(table).append(" WHERE ");
      appendParams(b, cols, srcVals);
      appendWhereCreatedRetired(b);
      appendToQueryWhereClause(b);
      return b.toString();
    }
  }

  // Inner classes -----------------------------------------------------

  protected class SlowlyChangingBulkDelete extends BulkDelete
  {
    protected SlowlyChangingBulkDelete(int[] c, Object v, DBEvent e)
    {
      super(c, v, e);
    }

    protected int execute()
    {
      // Without a supplied event, reads the rows that are current now. If there are none, nothing
      // is executed and 0 is returned; otherwise those rows become a type-3 event.
      if (event == null) {
        ArrayList oldset = (ArrayList)SlowlyChangingEntityFactory.this.find(cols, vals, Now.getTimestamp(), 512).val;
        if (oldset.size() == 0) {
          return 0;
        }
        event = new DBEvent(3, oldset);
      }
      return super.execute();
    }

    public void bind() throws SQLException
    {
      // The same time sets retired and is bound twice for the live-row test, so only rows live at
      // that moment are retired.
      java.sql.Timestamp now = Now.getTimestamp();
      setTimestamp(now);
      bindValue(vals);
      setTimestamp(now);
      setTimestamp(now);
    }

    public String getSQL(int nrows)
    {
      StringBuffer b = new StringBuffer(256);
      b.append(retireSQL);
      appendParams(b, cols, vals);
      appendWhereCreatedRetired(b);
      appendToQueryWhereClause(b);
      sql = b.toString();
      return sql;
    }

  }

  // Inner classes -----------------------------------------------------

  protected class SlowlyChangingCollectionQuery extends CollectionQuery
  {
    protected final java.sql.Timestamp asof;

    /**
     * The minimum retired and maximum created over the returned rows; together they bound the
     * window where this result holds.
     */
    protected long earliestRetired = Long.MAX_VALUE;

    protected long latestCreated = Long.MIN_VALUE;

    protected SlowlyChangingCollectionQuery(String sql, Object v, Collection c, java.sql.Timestamp asof)
    {
      super(sql, v, c);
      this.asof = asof;
    }

    protected SlowlyChangingCollectionQuery(int[] cols, Object v, Collection c, java.sql.Timestamp asof)
    {
      super(cols, v, c);
      this.asof = asof;
    }

    protected void appendWhere(StringBuffer b)
    {
      super.appendWhere(b);
      appendWhereCreatedRetired(b);
    }

    protected void bind() throws SQLException
    {
      super.bind();
      // asof fills both conditions from appendWhereCreatedRetired.
      setTimestamp(asof);
      setTimestamp(asof);
    }

    protected void resolve() throws SQLException
    {
      while (rs.next()) {
        SlowlyChangingEntity entity = (SlowlyChangingEntity)getEntity(rs);
        c.add(entity);
        if (entity.retired < earliestRetired)
          earliestRetired = entity.retired;
        if (entity.created > latestCreated)
          latestCreated = entity.created;
      }
      stats.setRowCount(c.size());
    }
  }

  protected class SlowlyChangingDelete extends EntityDelete
  {
    protected SlowlyChangingDelete(Collection entities)
    {
      super(entities);
    }

    protected DBEvent getEvent()
    {
      return new DBEvent(3, entities);
    }

    public void bindEntities(Iterator i, int count) throws SQLException
    {
      // The bind order is the retire time, the keys of each entity, then FUTURE for the final
      // retired=? test, so only current rows are retired. Each entity's retired is also set in
      // memory to that time.
      java.sql.Timestamp now = Now.getTimestamp();
      setTimestamp(now);
      long time = now.getTime();
      while (--count >= 0) {
        SlowlyChangingEntity v = (SlowlyChangingEntity)i.next();
        v.retired = time;
        bindPrimaryKeys(v);
      }
      setTimestamp(SlowlyChangingEntityFactory.FUTURE);
    }

    public String getSQL(int nrows)
    {
      StringBuffer b = new StringBuffer(256);
      b.append(retireSQL);
      appendPrimaryKeyParams(b, nrows);
      b.append(" AND ").append(columns[retiredColumn]).append("=?");
      return b.toString();
    }

  }

  // Inner classes -----------------------------------------------------

  protected class SlowlyChangingInsert extends EntityInsert
  {
    /**
     * Captured once per statement, so all rows inserted together share one created time.
     */
    protected final long now;

    protected SlowlyChangingInsert(Collection entities)
    {
      super(entities);
      this.now = Now.getTimestamp().getTime();
    }

    // prep -- prepare a new instance to be inserted (or updated)
    protected void prep(SlowlyChangingEntity entity)
    {
      entity.created = now;
      entity.retired = FUTURE;
    }

    /**
     * Each entity is prepped just before it is bound, so an override such as
     * SlowlyChangingUpdate's revision increment applies to every row.
     */
    public void bindEntities(Iterator i, int count) throws SQLException
    {
      while (--count >= 0) {
        SlowlyChangingEntity entity = (SlowlyChangingEntity)i.next();
        prep(entity);
        bindEntity(entity, this);
      }
    }

  }

}
