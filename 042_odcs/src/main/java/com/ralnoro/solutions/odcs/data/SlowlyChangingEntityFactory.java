/*
 * Stores entities as slowly changing history: a row is never overwritten, and each version carries
 * a created and a retired timestamp, with FUTURE as the retired value of the current version. An
 * update retires the current row by setting its retired column to now and then inserts a copy with
 * the next revision; a delete only retires unless purge is asked for. Reads select the versions
 * valid at an asof instant, and the find result also keeps the time window over which those
 * versions stay valid, which BoxQuery can narrow. SlowlyChangingETL merges a batch of incoming
 * versions with the last stored version of each key, queues creates, inserts and retirements,
 * checks overlapping versions, and only then writes and audits.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class SlowlyChangingEntityFactory extends VersionedEntityFactory {
  /**
   * Far-future instant used as the retired value of a version that is still current, so the range
   * test created <= asof < retired holds for every later asof.
   */
  protected static final long FUTURE = new GregorianCalendar(5999, 0, 1).
      getTimeInMillis();
  protected static final Timestamp FUTURE_TIMESTAMP = new Timestamp(FUTURE);
  protected static final String FUTURE_STRING = FUTURE_TIMESTAMP.toString();
  /**
   * Zero-based index into columns; the constructor receives one-based column numbers.
   */
  protected final int createdColumn;
  protected final int retiredColumn;
  /**
   * Prefix of the retire statement; callers append the key conditions and bind the new retired
   * time first.
   */
  protected final String retireSQL;

  protected SlowlyChangingEntityFactory(String table, String[] columns,
                                        int primaryKeyCount, String keySpace,
                                        int revisionColumn,
                                        int createdColumn,
                                        int retiredColumn) {
    super(table, columns, primaryKeyCount, keySpace, revisionColumn);
    // Subtracting 1 turns the one-based argument into an index into columns, for example
    // createdColumn 4 becomes columns[3]; code that needs one-based numbers again adds 1, as in
    // ArrayUtil.contains(queryCols, i+1).
    this.createdColumn = createdColumn - 1;
    this.retiredColumn = retiredColumn - 1;
    retireSQL = "UPDATE " + this.table + " SET " + columns[this.retiredColumn] +
        "=? WHERE ";
  }

  /**
   * Adds two placeholders that the caller must bind with asof twice, created first and then
   * retired, so a version created exactly at asof is included and one retired exactly at asof is
   * not.
   */
  protected void appendWhereCreatedRetired(StringBuffer sb) {
    sb.append(" AND ").append(columns[createdColumn]).append("<=?");
    sb.append(" AND ").append(columns[retiredColumn]).append(">?");
  }

  /**
   * Stamps each entity with created = now and retired = FUTURE before binding, unlike insertAsIs,
   * which writes the entities with the values they already hold.
   */
  protected void insert(Collection entities) {
    new SlowlyChangingInsert(entities).execute();
  }
  protected void insertAsIs(Collection entities) {
    new EntityInsert(entities).execute();
  }
  /**
   * An empty collection returns 0 without building or running a statement.
   */
  protected int createAsIs(Collection entities) {
    if (entities.size() == 0) {
      return 0;
    }
    return new EntityCreate(entities).execute();
  }
  protected int updateAsIs(Collection entities) {
    if (entities.size() == 0) {
      return 0;
    }
    return new EntityUpdate(entities).execute();
  }
  /**
   * Every entity becomes a first version: revision 1, created now, retired FUTURE.
   */
  protected void create(Collection entities) {
    new SlowlyChangingCreate(entities).execute();
  }
  /**
   * Retires the current rows and inserts their successors, returning the number inserted.
   */
  protected int update(Collection entities) {
    return new SlowlyChangingUpdate(entities).execute();
  }
  /**
   * Writes entities whose retired value is already set, such as the clones SlowlyChangingETL
   * queues in retireLast, through a plain entity update.
   */
  protected int retireAsIs(Collection entities) {
    if (entities.size() == 0) {
      return 0;
    }
    return new EntityUpdate(entities).execute();
  }
  protected int delete(Collection entities) {
    return delete(entities, false);
  }
  protected int delete(int fk, Object value, DBEvent event) {
    return delete(fk, value, event, false);
  }
  protected int delete(int[] cols, Object vals, DBEvent event) {
    return delete(cols, vals, event, false);
  }
  /**
   * With purge the rows are physically deleted; otherwise only the current versions are retired.
   */
  protected int delete(Collection entities, boolean purge) {
    if (purge) {
      return new EntityDelete(entities).execute();
    } else {
      return new SlowlyChangingDelete(entities).execute();
    }
  }
  protected int delete(int fk, Object value, DBEvent event, boolean purge) {
    return delete(new int[] {fk}, new Object[] {value}, event, purge);
  }
  protected int delete(int[] cols, Object vals, DBEvent event, boolean purge) {
    if (purge) {
      return new BulkDelete(cols, vals, event).execute();
    } else {
      return new SlowlyChangingBulkDelete(cols, vals, event).execute();
    }
  }
  /**
   * Throws when entity is null, naming the table, the class and fields of entityView, and the asof
   * instant, so the message shows which lookup found nothing.
   */
  public void affirmNotNull(Object entity, Object entityView, Timestamp asof) {
    if (entity == null) {
      StringBuffer sb = new StringBuffer("there is no ");
      sb.append(table).append(" record applicable to key '");
      sb.append(entityView.getClass().getName()).append("={");
      ObjectUtil.toString(sb, entityView);
      sb.append("}' and asof '").append(asof).append('\'');
      throw new ODCSRuntimeException(sb.toString());
    }
  }
  protected boolean exists(int[] cols,
                               Object[] vals,
                               Timestamp asof) {
      return find1(cols, vals, asof) != null;
  }
  /**
   * Runs find with a size hint of 1 and returns what find1 picks from the list.
   */
  public Entity find1(int[] cols, Object vals, Timestamp asof) {
    SlowlyChangingFindResult scfr = find(cols, vals, asof, 1);
    return (Entity)find1((ArrayList)scfr.val);
  }
  protected SlowlyChangingFindResult find(Timestamp asof, int sizeHint) {
    return find(EMPTY_INT_ARRAY, null, asof, sizeHint);
  }
  /**
   * When no version is valid at asof, both window bounds are set to asof, because the query leaves
   * them at the Long.MAX_VALUE and Long.MIN_VALUE sentinels; for example asof 100 with no rows
   * gives latestCreated = earliestRetired = 100.
   */
  public SlowlyChangingFindResult find(int[] cols,
                                           Object vals,
                                           Timestamp asof,
                                           int sizeHint) {
    ArrayList entities = new ArrayList(sizeHint);
    SlowlyChangingCollectionQuery query = new SlowlyChangingCollectionQuery(cols, vals, entities, asof);
    query.execute();
    if (entities.size() == 0) {
      query.latestCreated = asof.getTime();
      query.earliestRetired = query.latestCreated;
    }
    return new SlowlyChangingFindResult(entities, query.latestCreated, query.earliestRetired);
  }
  /**
   * Skips the query for an empty collection; each matching stored version is put into map as both
   * key and value.
   */
  protected void findByCreated(Collection entities, Map map) {
    if (entities.size() > 0) {
      new EntityCreatedQuery(entities, map).execute();
    }
  }
  protected Object findLast(int[] cols, Object vals) {
    ArrayList entities = findLasts(cols, vals, 1);
    Object last = find1(entities);
    return last;
   }
  protected ArrayList findLasts(int[] cols, Object vals, int sizeHint) {
    return findLasts(cols, vals, cols, sizeHint);
  }
  protected ArrayList findLasts(int[] cols, Object vals, int[] queryCols,
                                   int sizeHint) {
     String sql = getFindLastsSQL(cols, vals, queryCols).toString();
     return find(sql, vals, sizeHint);
   }

  protected StringBuffer getFindLastsSQL(int[] cols, Object vals) {
    return getFindLastsSQL(cols, vals, cols);
  }

  /**
   * Builds one row per key group, where revision and retired are replaced by their MAX and every
   * other column is selected only if it is a primary key column or in queryCols (one-based), else
   * as NULL. Example with columns {id, rev, name, created, retired}, primaryKeyCount 2, revision
   * at index 1, retired at index 4 and empty queryCols: SELECT id,MAX(rev),NULL,NULL,MAX(retired)
   * FROM t WHERE ... GROUP BY id.
   */
  protected StringBuffer getFindLastsSQL(int[] cols, Object vals, int[] queryCols) {
    StringBuffer sb = new StringBuffer(256);
    sb.append("SELECT ");
    for (int i = 0; i < columns.length; i++) {
      if (i > 0) {
        sb.append(',');
      }
      if (i == revisionColumn || i == retiredColumn) {
        sb.append("MAX(").append(columns[i]).append(')');
      } else {
        if (i < primaryKeyCount || ArrayUtil.contains(queryCols, i+1)) {
          sb.append(columns[i]);
        } else {
          sb.append("NULL");
        }
      }
    }
    sb.append(" FROM ").append(table).append(" WHERE ");
    appendParams(sb, cols, vals);
    sb.append(" GROUP BY ");
    // Groups by the primary key columns except the revision, so all revisions of one key collapse
    // into one row.
    for (int i = 0; i < primaryKeyCount; i++) {
      if (i != revisionColumn) {
        if (i > 0) {
          sb.append(',');
        }
        sb.append(columns[i]);
      }
    }
    return sb;
  }

  /**
   * True for null, for fewer than two entries, or for columns in non-decreasing order.
   */
  private static boolean ordered(int[] cols) {
    if (cols == null || cols.length < 2) {
      return true;
    }
    for (int i = 1; i < cols.length; i++) {
      if (cols[i-1] > cols[i]) {
        return false;
      }
    }
    return true;
  }
  /**
   * The assertion requires cols in ascending order before the copy runs.
   */
  protected List copy(int[] cols, Object srcVals, Object tgtVals, Timestamp asof, DBEvent dbe) {
    assert(ordered(cols));
    return new SlowlyChangingBulkCopy(cols, srcVals, tgtVals, asof, dbe).execute(true);
  }
  /**
   * Narrows the validity window in fr in place; see BoxQuery.
   */
  public void box(int[] cols, Object vals, Timestamp asof, SlowlyChangingFindResult fr) {
    new BoxQuery(cols, vals, asof, fr).execute();
  }

  /**
   * Collects the versions valid at asof and tracks the largest created and the smallest retired
   * among them, which bound the window in which the same set stays valid.
   */
  protected class SlowlyChangingCollectionQuery extends CollectionQuery {
    protected final Timestamp asof;
    /**
     * Sentinels so that the first row read replaces both bounds.
     */
    protected long earliestRetired  = Long.MAX_VALUE;
    protected long latestCreated = Long.MIN_VALUE;
    protected SlowlyChangingCollectionQuery(String sql, Object vals,
                                            Collection c, Timestamp asof) {
      super(sql, vals, c);
      this.asof = asof;
    }

    protected SlowlyChangingCollectionQuery(int[] cols, Object vals,
                                            Collection c, Timestamp asof) {
      super(cols, vals, c);
      this.asof = asof;
    }

    protected void appendWhere(StringBuffer sb) {
      super.appendWhere(sb);
      appendWhereCreatedRetired(sb);
    }

    /**
     * The two asof bindings come after the column values, matching the order in which appendWhere
     * adds the created and retired conditions.
     */
    protected void bind() throws SQLException {
      super.bind();
      setTimestamp(asof);
      setTimestamp(asof);
    }

    protected void resolve() throws SQLException {
      while (rs.next()) {
        SlowlyChangingEntity e = (SlowlyChangingEntity) getEntity(rs);
        c.add(e);
        if (e.retired < earliestRetired) {
          earliestRetired = e.retired;
        }
        if (e.created > latestCreated) {
          latestCreated = e.created;
        }
      }
      stats.setRowCount(c.size());
    }

  }

  protected class SlowlyChangingCreate extends EntityCreate {
    /**
     * Taken once per statement, so every entity in one batch gets the same created time.
     */
    protected final long now = Now.getTimestamp().getTime();

    protected SlowlyChangingCreate(Collection entities) {
      super(entities);
    }

    protected void prep(Object o) throws SQLException {
      SlowlyChangingEntity sce = (SlowlyChangingEntity)o;
      sce.created = now;
      sce.retired = FUTURE;
      sce.revision = 1;
      super.prep(o);
    }
  }

  /**
   * Sets the created and retired times but leaves the revision as it is; SlowlyChangingUpdate adds
   * the increment.
   */
  protected class SlowlyChangingInsert extends EntityInsert {
    protected final long now = Now.getTimestamp().getTime();

    protected SlowlyChangingInsert(Collection entities) {
      super(entities);
    }

    protected void prep(SlowlyChangingEntity sce) {
      sce.created = now;
      sce.retired = FUTURE;
    }

    /**
     * Takes n entities from the iterator, stamping each one just before it is bound.
     */
    public void bindEntities(Iterator itr, int n) throws SQLException {
      while (n-- > 0) {
        SlowlyChangingEntity sce = (SlowlyChangingEntity) itr.next();
        prep(sce);
        bindEntity(sce, this);
      }
    }
  }

  /**
   * Inherits the time stamping of SlowlyChangingInsert and adds a revision increment, so a new
   * version goes in with revision + 1.
   */
  protected class SlowlyChangingUpdate extends SlowlyChangingInsert {
    protected SlowlyChangingUpdate(Collection entities) {
      super(entities);
    }
    protected DBEvent getEvent() {
      return new DBEvent(2, entities);
    }
    /**
     * The retire runs first and its own event is turned off through genEvent; prep then increments
     * the revision on the same objects, so reversing the order would make the retire bind the new
     * revision. The assertion expects one retired row for each inserted one.
     */
    protected int execute() {
      DBUpdate retire = new SlowlyChangingDelete(entities);
      retire.genEvent = false;
      int retired = retire.execute();
      int inserted = super.execute();
      assert(retired==inserted);
      return inserted;
    }
    protected void prep(SlowlyChangingEntity sce) {
      super.prep(sce);
      sce.revision++;
    }
  }

  /**
   * Retires versions with an UPDATE of the retired column in place of deleting them; the key
   * conditions are joined with retired = FUTURE, so only the current version of each key is
   * touched.
   */
  protected class SlowlyChangingDelete extends EntityDelete {

    protected SlowlyChangingDelete(Collection entities) {
      super(entities);
    }

    protected DBEvent getEvent() {
      return new DBEvent(3, entities);
    }

    /**
     * Binds in statement order: now for the SET clause, then each entity's primary keys, then
     * FUTURE for the final retired condition; each entity's retired field is also set to now in
     * memory.
     */
    public void bindEntities(Iterator itr, int n) throws SQLException {
      Timestamp now = Now.getTimestamp();
      setTimestamp(now);
      long nowAsLong = now.getTime();
      while (n-- > 0) {
        SlowlyChangingEntity sce = (SlowlyChangingEntity)itr.next();
        sce.retired = nowAsLong;
        bindPrimaryKeys(sce);
      }
      setTimestamp(FUTURE);
    }

    public String getSQL(int n) {
      StringBuffer sb = new StringBuffer(256);
      sb.append(retireSQL);
      appendPrimaryKeyParams(sb, n);
      sb.append(" AND ");
      sb.append(columns[retiredColumn]).append("=?");
      return sb.toString();
    }
  }

  /**
   * Retires every version that matches the column values and is current at the moment of the call.
   */
  protected class SlowlyChangingBulkDelete extends BulkDelete {

    protected SlowlyChangingBulkDelete(int[] cols, Object vals, DBEvent event) {
      super(cols, vals, event);
    }

    /**
     * Without a supplied event, it first loads the matching current versions (size hint 512) to
     * build one, and returns 0 without running the update when there are none.
     */
    protected int execute() {
      if (event == null) {
        SlowlyChangingFindResult result = find(cols, vals,
                                               Now.getTimestamp(), 512);
        ArrayList entities = (ArrayList) result.val;
        if (entities.size() == 0) {
          return 0;
        }
        event = new DBEvent(3, entities);
      }
      return super.execute();
    }

    /**
     * Order mirrors getSQL: now for SET, the column values for appendParams, then now twice for
     * the created and retired conditions, so the rows valid at this instant are retired at this
     * instant.
     */
    public void bind() throws SQLException {
      Timestamp now = Now.getTimestamp();
      setTimestamp(now);
      bindValue(vals);
      setTimestamp(now);
      setTimestamp(now);
    }

    public String getSQL(int nSourceValues) {
      StringBuffer sb = new StringBuffer(256);
      sb.append(retireSQL);
      appendParams(sb, cols, vals);
      appendWhereCreatedRetired(sb);
      appendToQueryWhereClause(sb);
      // The built statement is also kept in the sql field.
      this.sql = sb.toString();
      return this.sql;
    }

  }

  /**
   * Copies the versions valid at asof under the source values into new rows whose cols take the
   * target values, with created set to now and retired to FUTURE, through a single INSERT ...
   * SELECT.
   */
  protected class SlowlyChangingBulkCopy extends BulkCopy {

    protected Timestamp asof;

    protected SlowlyChangingBulkCopy(int[] cols, Object srcVals, Object tgtVals, Timestamp asof, DBEvent dbe) {
      super(cols, srcVals, tgtVals, dbe);
      this.asof = asof;
    }

    /**
     * Without a supplied event, loads the target rows current now and expects as many as nrows.
     */
    protected DBEvent getEvent() {
      if (event == null) {
        SlowlyChangingFindResult result = find(cols, tgtVals,
                                               Now.getTimestamp(), nrows);
        entities = (ArrayList) result.val;
        assert(entities.size() == nrows);
        return new DBEvent(1, entities);
      } else {
        return event;
      }
    }

    /**
     * Target values come first because their placeholders stand in the SELECT list, ahead of the
     * WHERE clause that takes the source values and then asof twice.
     */
    public void bind() throws SQLException {
      bindValue(tgtVals);
      bindValue(srcVals);
      setTimestamp(asof);
      setTimestamp(asof);
    }
    /**
     * With columns {id, rev, name, created, retired} and cols {1}, this yields
     * ?,rev,name,'<now>','<FUTURE_STRING>': a copied column becomes a placeholder, and created and
     * retired become quoted literals.
     */
    protected void appendSelectClause (StringBuffer sb) {
      for (int i = 0; i < columns.length; i++) {
        if (i != 0) {
          sb.append(",");
        }
        if (ArrayUtil.contains(cols, i+1)) {
          sb.append('?');
        } else if (i == createdColumn) {
          sb.append('\'').append(Now.getTimestamp()).append('\'');
        } else if (i == retiredColumn) {
          sb.append('\'').append(FUTURE_STRING).append('\'');
        } else {
          sb.append(columns[i]);
        }
      }
    }
    public String getSQL(int nToCopy) {
      StringBuffer sb = new StringBuffer(256);
      sb.append(insertSQL).append(" SELECT ");
      appendSelectClause(sb);
      sb.append(" FROM ").append(table);
      sb.append(" WHERE ");
      appendParams(sb, cols, srcVals);
      appendWhereCreatedRetired(sb);
      appendToQueryWhereClause(sb);
      return sb.toString();
    }
  }

  /**
   * Reads two values through UNION ALL: the earliest created strictly between asof and
   * earliestRetired, and the latest retired strictly between latestCreated and asof.
   */
  protected final class BoxQuery extends Query {

    private final SlowlyChangingFindResult result;
    private final Timestamp asof;

    BoxQuery(int[] cols, Object vals, Timestamp asof, SlowlyChangingFindResult result) {
      super((String)null, vals);
      this.result = result;
      this.asof = asof;
      StringBuffer sb = new StringBuffer(256);
      sb.append("SELECT MIN(");
      sb.append(columns[createdColumn]);
      sb.append(") FROM ").append(table).append(" WHERE ");
      appendParams(sb, cols, vals);
      sb.append(" AND ");
      sb.append(columns[createdColumn]).append(">? AND ");
      sb.append(columns[createdColumn]).append("<?");
      sb.append(" UNION ALL SELECT MAX(");
      sb.append(columns[retiredColumn]);
      sb.append(") FROM ").append(table).append(" WHERE ");
      appendParams(sb, cols, vals);
      sb.append(" AND ");
      sb.append(columns[retiredColumn]).append(">? AND ");
      sb.append(columns[retiredColumn]).append("<?");
      setSQL(sb.toString());
    }

    /**
     * Six placeholders in statement order: the key values, asof and earliestRetired for the first
     * half, then the key values again with latestCreated and asof for the second; super.bind()
     * runs twice because both halves repeat the key conditions.
     */
    protected void bind() throws SQLException {
      super.bind();
      setTimestamp(asof);
      setTimestamp(result.earliestRetired);
      super.bind();
      setTimestamp(result.latestCreated);
      setTimestamp(asof);
    }

    /**
     * A later creation lowers earliestRetired and an earlier retirement raises latestCreated.
     * Example: asof 100 and found versions created 50 and 80, retired 200 and FUTURE, give the
     * window [80, 200); a matching version created at 150 lowers the upper bound to 150, and one
     * retired at 90 raises the lower bound to 90, leaving [90, 150). A null from an aggregate over
     * no rows leaves its bound as it was.
     */
    protected void resolve() throws SQLException {
      rs.next();
      Timestamp ts = rs.getTimestamp(1);
      if (ts != null) {
        long t = ts.getTime();
        if (t < result.earliestRetired) {
          result.earliestRetired = t;
        }
      }
      if (rs.next()) {
        ts = rs.getTimestamp(1);
        if (ts != null) {
          long t = ts.getTime();
          if (t > result.latestCreated) {
            result.latestCreated = t;
          }
        }
      }
      stats.setRowCount(2);
    }
  }

  /**
   * Finds, for each entity, the stored version with the same primary key, revision excepted, and
   * the same created time.
   */
  protected class EntityCreatedQuery extends Query {

    protected Map map;

    protected EntityCreatedQuery(Collection c, Map map) {
      super((String)null, c);
      this.map = map;
    }

    /**
     * One parenthesized group per entity, joined by OR; with key {id, rev} and revision at index
     * 1, two entities give WHERE (id=? AND created=?) OR (id=? AND created=?).
     */
    protected void genSQL(StringBuffer sb) {
      appendSelect(sb);
      sb.append(" WHERE ");
      sb.append('(');
      for (int n = ((Collection)vals).size(); n-- > 0;) {
        sb.append(columns[0]).append("=?");
        for (int i = 1; i < primaryKeyCount; i++) {
          if (i != revisionColumn) {
            sb.append(" AND ").append(columns[i]).append("=?");
          }
        }
        sb.append(" AND ").append(columns[createdColumn]).append("=?)");
        if (n > 0) {
          sb.append(" OR (");
        }
      }
    }

    /**
     * Uses one-based field numbers, skips the revision and ends with created, so each entity's
     * values follow the order of its group in genSQL.
     */
    protected void bind() throws SQLException {
      Collection c = (Collection) vals;
      for (Iterator itr = c.iterator(); itr.hasNext(); ) {
        Object e = itr.next();
        for (int i = 1; i <= primaryKeyCount; i++) {
          if (i != revisionColumn + 1) {
            bindEntityField(e, i, this);
          }
        }
        bindEntityField(e, createdColumn + 1, this);
      }
    }

    protected void resolve(Object o) {
      map.put(o,o);
    }

    protected void resolve() throws SQLException {
      while (rs.next()) {
        resolve(getEntity());
      }
      stats.setRowCount(map.size());
    }
  }

  /**
   * Merges a batch of incoming versions with lasts, a map from each key to its last stored
   * version, sorting them into creates, new versions and retirements. Nothing is written until
   * both passes and the duplicate check are done.
   */
  protected abstract class SlowlyChangingETL {

    protected final Collection es;
    /**
     * Read and updated: insert puts each new version here, so a later entity of the same key in
     * the batch is compared with it.
     */
    protected final Map lasts;
    protected final ArrayList creates;
    protected final ArrayList inserts;
    protected final ArrayList deletes;
    protected final Audits audits;

    protected ArrayList pass2;

    protected ArrayList dups;

    /**
     * Cursor shared by the hooks; create, hasChanged, insert, retireLast and the audit methods
     * read e and last, so both must be set before they are called.
     */
    protected SlowlyChangingEntity e;
    protected SlowlyChangingEntity last;

    public SlowlyChangingETL(Collection es, Map lasts, SecurityContext sec) {
      this.es = es;
      this.lasts = lasts;
      audits = Audits.getInstance(sec);
      int size = es.size();
      creates = new ArrayList(size);
      inserts = new ArrayList(size);
      deletes = new ArrayList(size);
      pass2 = new ArrayList(size);
      dups = new ArrayList(size);
    }

    protected Object getLast() {
      return lasts.get(e);
    }

    protected void create() {
      creates.add(e);
    }

    protected void prep() {
    }

    protected abstract TreeMap findByCreated();

    protected void refresh(Collection toQuery, Map asis) {
      SlowlyChangingEntityFactory.this.refresh(toQuery, asis);
    }

    protected void conflict() {
      // refresh the last version so the conflict is reported against
      // the latest stored state
      last = (SlowlyChangingEntity)getLast();
      refresh(Collections.singleton(last), lasts);
      last = (SlowlyChangingEntity)getLast();
      throwConflictException();
    }

    protected abstract void throwConflictException();

    /**
     * Each queued duplicate must match a stored version with the same key and created time, the
     * same content and the same retired time; a missing match calls conflict, and a difference
     * throws the changed exception. Setting dups to null afterwards means no more duplicates can
     * be queued.
     */
    protected void checkDups() {
      if (dups.size() > 0) {
        TreeMap createdLasts = findByCreated();
        for (int i = 0; i < dups.size(); i++) {
          e = (SlowlyChangingEntity)dups.get(i);
          last = (SlowlyChangingEntity)createdLasts.get(e);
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

    /**
     * Copies last's revision into e before comparing, so the two are compared with equal
     * revisions.
     */
    protected boolean hasChanged() {
      e.revision = last.revision;
      return last.hasChanged(e);
    }

    protected abstract void throwChangedException();

    /**
     * The retirement goes onto a clone, so the object held in lasts keeps its retired value while
     * the clone, with retired = asof, is queued for retireAsIs.
     */
    protected void retireLast(long asof) {
      assert(last.isCurrent());
      last = (SlowlyChangingEntity)last.clone();
      last.retired = asof;
      deletes.add(last);
    }

    protected void auditRetire() {
      audits.addETLDelete(last);
    }

    protected void auditInsert() {
      audits.addETLInsert(e);
    }

    protected void auditUpdate() {
      audits.addETLUpdate(last, e);
    }

    /**
     * The new version gets revision one above last and replaces it in lasts.
     */
    protected void insert() {
      e.revision = last.revision + 1;
      inserts.add(e);
      lasts.put(e, e);
    }

    public void execute() {

      // entities without a last version are created. entities whose last
      // version was retired after they were created are checked as
      // duplicates; the rest are compared against their refreshed last
      // version in a second pass.

      for (Iterator itr = es.iterator(); itr.hasNext();) {
        e = (SlowlyChangingEntity) itr.next();
        last = (SlowlyChangingEntity)getLast();
        if (last == null) {
          int queued = creates.size();
          create();
          // Entities queued in creates get their ids when written, and are audited after the writes.
          if (creates.size() == queued) {
            auditInsert();
          }
        } else {
          prep();
          e.revision = last.revision;
          // A current last goes to the second pass; a retired last that ended after e was created
          // overlaps e, so e is checked as a duplicate.
          if (last.isCurrent()) {
            pass2.add(e);
          } else {
            if (last.retired > e.created) {
              dups.add(e);
            } else {
              pass2.add(e);
            }
          }
        }
      }

      // Reloads the last versions of the second-pass entities through the factory's refresh before
      // they are compared.
      refresh(pass2, lasts);

      for (int i = 0; i < pass2.size(); i++) {
        e = (SlowlyChangingEntity)pass2.get(i);
        last = (SlowlyChangingEntity)getLast();
        // The last version has ended, so e continues the history; a gap of zero (retired equal to
        // e.created) is audited as an update, a later start as a retirement followed by an insert.
        if (!last.isCurrent()) {
          insert();
          if (last.retired == e.created) {
            auditUpdate();
          } else {
            assert(last.retired < e.created);
            auditRetire();
            auditInsert();
          }
        } else if (last.created == e.created) {
          if (hasChanged()) {
            throwChangedException();
          }
          if (!e.isCurrent()) {
            retireLast(e.retired);
            auditRetire();
          }
        } else if (last.created > e.created) {
          dups.add(e);
        } else {
          retireLast(e.created);
          insert();
          auditUpdate();
        }
      }

      // Duplicates are checked before any writes, so a conflict aborts with nothing written.
      // Creates are audited after the writes, once their ids are set.
      checkDups();
      // Writes run in the order creates, new versions, retirements.
      createAsIs(creates);
      insertAsIs(inserts);
      retireAsIs (deletes);
      for (int i = 0; i < creates.size(); i++) {
        audits.addETLInsert((SlowlyChangingEntity)creates.get(i));
      }
    }
  }
}
