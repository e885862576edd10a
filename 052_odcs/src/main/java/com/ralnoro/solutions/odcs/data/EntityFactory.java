package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditKey;
import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.audit.client.AuditDelegate;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.DataHelper;
import com.ralnoro.solutions.data.client.KeyGenDelegate;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.formula.persistence.FormulaId;
import com.ralnoro.solutions.j2ee.util.WebSphereHelper;
import com.ralnoro.solutions.object.client.ObjectIdentifierDelegate;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.StringUtil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * A factory class for database records (i.e. persistent entities).
 * 
 */
public abstract class EntityFactory extends EventFactory {
  /** an array that represents the first index offset value */
  protected static final int[] ID_COLUMN_ARRAY = new int[] { 1 };

  /** an array of length 0 that represents an empty array of values */
  protected static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

  /** an array of length 0 that represents an empty array of columns */
  protected static final int[] EMPTY_INT_ARRAY = new int[0];

  private static final String DATASOURCE = "ODCSDS";

  /** set this string through a jvm parameter to connect directly without going through a datasource */
  static final String jdbcURL = System.getProperty("jdbc.url");

  /** Delegate for key generation. */
  protected static final KeyGenDelegate keyGenDelegate = new KeyGenDelegate();

  /** Delegate for the audit solution. */
  protected static final AuditDelegate auditDelegate = new AuditDelegate();

  /** Delegate for object identifiers. */
  protected static final ObjectIdentifierDelegate objIdDelegate = new ObjectIdentifierDelegate();

  protected final String table;

  protected final String[] columns;

  protected final int primaryKeyCount;

  protected final String keySpace;

  // statistics

  /** The total number of queries */
  protected final SynchronizedInt queryCount = new SynchronizedInt(0);

  /** The total number of queries that were not found in the cache */
  protected final SynchronizedInt uncachedQueryCount = new SynchronizedInt(0);

  /** The total number of inserts */
  protected final SynchronizedInt insertCount = new SynchronizedInt(0);

  /** The total number of updates */
  protected final SynchronizedInt updateCount = new SynchronizedInt(0);

  /** The total number of deletes */
  protected final SynchronizedInt deleteCount = new SynchronizedInt(0);

  /** partial sql string, see {@link #init()}. */
  protected String insertSQL;

  /** partial sql string, see {@link #init()}. */
  protected String insertParamSQL;

  /** partial sql string, see {@link #init()}. */
  protected String selectSQL;

  /** partial sql string, see {@link #init()}. */
  protected String updateSQLStatement;

  /**
   * Sets a {@link #table}, {@link #columns}, {@link #primaryKeyCount}, and {@link #keySpace}.
   */
  protected EntityFactory(String table, String[] columns, int primaryKeyCount, String keySpace) {
    this.table = table;
    this.columns = columns;
    this.primaryKeyCount = primaryKeyCount;
    this.keySpace = keySpace;
  }

  /** Converts the current entry in the resultset into an entity object. */
  protected abstract Object getEntity(ResultSet rs) throws SQLException;

  /** Binds the specified entity to the prepared statement. */
  protected abstract void bindEntity(Object o, DBRequest req) throws SQLException;

  /** Binds a single field for the specified entity. */
  protected abstract void bindEntityField(Object o, int idx, DBRequest req) throws SQLException;

  // configuration

  /**
   * Initializes partial sql strings.
   * 
   * @see #initInsertSQL()
   * @see #initInsertParamSQL()
   * @see #initSelectSQL()
   * @see #initUpdateSQLStatement()
   */
  protected void init() {
    insertSQL = initInsertSQL();
    selectSQL = initSelectSQL();
    insertParamSQL = initInsertParamSQL();
    updateSQLStatement = initUpdateSQLStatement();
  }

  /** Intializes the partial sql string "insert into table (col,...)". */
  protected String initInsertSQL() {
    StringBuffer buf = new StringBuffer(256);
    buf.append("INSERT INTO ").append(table);
    buf.append(" (").append(columns[0]);
    for (int i = 1; i < columns.length; i++) {
      buf.append(',').append(columns[i]);
    }
    buf.append(')');
    return new String(buf.toString());
  }

  /** Intializes a partial sql string with the select statement from the primary table */
  protected String initSelectSQL() {
    StringBuffer buf = new StringBuffer(256);
    buf.append("SELECT ").append(columns[0]);
    for (int i = 1; i < columns.length; i++) {
      buf.append(',').append(columns[i]);
    }
    buf.append(" FROM ").append(table);
    return new String(buf.toString());
  }

  /** Intializes the parameterized part of an insert sql string ("(?,...,?)"). */
  protected String initInsertParamSQL() {
    StringBuffer buf = new StringBuffer(256);
    buf.append("(?");
    StringUtil.append(buf, ",?", columns.length - 1);
    buf.append(')');
    return new String(buf.toString()).intern();
  }

  /** Intializes the partial sql string "update table set col=?,...". */
  protected String initUpdateSQLStatement() {
    // Tables without primary key columns cannot be updated by key, so they get no update
    // statement.
    if (primaryKeyCount == 0) {
      return null;
    }
    StringBuffer buf = new StringBuffer(256);

    buf.append("UPDATE ").append(table).append(" SET ");
    // Only the non-key columns are set. The key columns, which occupy the first primaryKeyCount
    // positions, go in the WHERE clause.
    for (int i = primaryKeyCount; i < columns.length; i++) {
      if (i != primaryKeyCount) {
        buf.append(',');
      }
      buf.append(columns[i]).append("=?");
    }
    buf.append(" WHERE ");
    appendPrimaryKeyParams(buf, 1);
    return new String(buf.toString());
  }

  /**
   * Sets the id (that is, the primary key) of the specified entity.
   * 
   * @param id
   *          the key
   * @param e
   *          the entity
   */
  protected void setId(Object e, int id) {
    ObjectUtil.touch(e);
    ObjectUtil.touch(id);
    throw new UnsupportedOperationException("impl me");
  }

  /**
   * Returns a block of ids.
   * 
   * @param count
   *          the number to reserve in the block
   * @param keySpace
   *          the keyspace
   * @return the starting point of the contiguous id block
   * @see #keyGenDelegate
   */
  protected int getIdBlock(int count, String keySpace) {
    // A null key space reserves nothing and returns 0.
    if (keySpace == null) {
      return 0;
    }
    try {
      return keyGenDelegate.getKeyBlock(keySpace, count);
    } catch (DataException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  /**
   * Deletes the key generation records of the specified keyspaces and returns the number deleted.
   * 
   * @param keySpaces
   *          the keyspaces to remove
   */
  protected int deleteKeyGenRecords(String[] keySpaces) {
    try {
      return keyGenDelegate.delete(keySpaces);
    } catch (DataException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  /**
   * Converts the timestamp at the speciifed index in the result set into a long value.
   * 
   * @param rs
   *          the result set
   * @param idx
   *          the index
   * @return the corresponding numeric value
   */
  protected long getTimestamp(ResultSet rs, int idx) throws SQLException {
    Timestamp ts = rs.getTimestamp(idx);
    // A SQL NULL timestamp reads as 0.
    return ts == null ? 0 : ts.getTime();
  }

  /** Appends the primary key parameters to the specified buffer (the number of parameters slots depend on the count). */
  protected void appendPrimaryKeyParams(StringBuffer buf, int count) {
    // A single-column key produces "col IN (?,...)". A composite key produces OR'ed groups, e.g.
    // two keys and a count of 2 give (a=? AND b=?) OR (a=? AND b=?). Parameters bind in key-column
    // order for each entity.
    if (primaryKeyCount == 1) {
      buf.append(columns[0]).append(" IN (?");
      // The pre-decrement leaves count-1 extra placeholders after the first, so a count of 1 gives
      // "IN (?)".
      while (--count > 0) {
        buf.append(",?");
      }
      buf.append(')');
    }else {
      buf.append('(');
      while (--count >= 0) {
        buf.append(columns[0]).append("=?");
        for (int i = 1; i < primaryKeyCount; i++) {
          buf.append(" AND ").append(columns[i]).append("=?");
        }
        buf.append(")");
        if (count > 0) {
          buf.append(" OR (");
        }
      }
    }
  }

  /** Appends the column parameters to the specified buffer. */
  protected void appendParams(StringBuffer buf, int[] cols, Object vals) {
    // A null value means no restriction: "1=1" keeps the surrounding WHERE valid.
    if (vals == null) {
      buf.append("1=1");
    }else if (cols.length == 1) {
      buf.append(columns[cols[0] - 1]);
      appendParamsByValue(buf, vals);
    }else if (vals.getClass().isArray()) {
      Class cl = vals.getClass().getComponentType();
      Class objectclass = objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"));
      if (objectclass.isAssignableFrom(cl)) {
        appendParams(buf, cols, (Object[]) vals);
      }else {
        appendParams(buf, cols);
      }
    }else if (vals instanceof Collection) {
      appendParams(buf, cols, (Collection) vals);
    }else {
      throw new ODCSRuntimeException("huh?");
    }
  }

  /** Appends the specified index values to the buffer. */
  protected void appendParams(StringBuffer buf, int[] cols, Object[] vals) {
    buf.append(columns[cols[0] - 1]);
    appendParamsByValue(buf, vals[0]);
    for (int i = 1; i < cols.length; i++) {
      buf.append(" AND ").append(columns[cols[i] - 1]);
      appendParamsByValue(buf, vals[i]);
    }
  }

  /** Appends the specified index values to the buffer. */
  protected void appendParams(StringBuffer buf, int[] cols, Collection c) {
    // The collection must iterate in a stable order, holding exactly one value for each column in
    // cols.
    assert c instanceof List || c instanceof SortedSet;
    Iterator iter = c.iterator();
    buf.append(columns[cols[0] - 1]);
    appendParamsByValue(buf, iter.next());
    for (int i = 1; i < cols.length; i++) {
      buf.append(" AND ").append(columns[cols[i] - 1]);
      appendParamsByValue(buf, iter.next());
    }
    assert !iter.hasNext();
  }

  /** Appends all <tt>?</tt> parameters for the indexed columns */
  protected void appendParams(StringBuffer buf, int[] cols) {
    buf.append(columns[cols[0] - 1]).append("=?");
    for (int i = 1; i < cols.length; i++) {
      buf.append(" AND ").append(columns[cols[i] - 1]).append("=?");
    }
  }

  /** Appends the comparison for a single value or an IN list of values. */
  protected void appendParamsByValue(StringBuffer buf, Object val) {
    // A single value compares with =? and several values use IN with one placeholder each, e.g. a
    // size of 3 gives " IN (?,?,?)".
    int size = ObjectUtil.size(val);
    if (size == 1) {
      buf.append("=?");
    }else if (size > 1) {
      buf.append(" IN (?");
      StringUtil.append(buf, ",?", size - 1);
      buf.append(')');
    }else {
      assert (size == 0);
      assert false;
      buf.append("=NULL");
    }
  }

  /**
   * Creates audit records (when appropriate) of the specified event.
   * 
   * @param e
   *          a value object
   * @param dto
   *          the security DTO
   */
  protected void auditInsert(Auditable e, SecurityDTO dto) {
    Audits.getInstance(dto).auditInsert(e);
  }

  /**
   * Creates audit records (when appropriate) of the specified event.
   * 
   * @param c
   *          a collection of value objects
   * @param dto
   *          the security DTO
   */
  protected void auditInsert(Collection c, SecurityDTO dto) {
    Audits.getInstance(dto).auditInsert(c);
  }

  /**
   * Creates an audit record of the deletion.
   * 
   * @param e
   *          the audit event
   * @param dto
   *          the security DTO
   */
  protected void auditDelete(Auditable e, SecurityDTO dto) {
    Audits.getInstance(dto).auditDelete(e);
  }

  /**
   * Creates audit records of the deletions.
   * 
   * @param c
   *          the audit events
   * @param dto
   *          the security DTO
   */
  protected void auditDelete(Collection c, SecurityDTO dto) {
    Audits.getInstance(dto).auditDelete(c);
  }

  /**
   * Creates audit records of the update.
   * 
   * @param old
   *          the old value object
   * @param update
   *          the modified value object
   * @param dto
   *          the security DTO
   */
  protected void auditUpdate(Auditable old, Auditable update, SecurityDTO dto) {
    Audits.getInstance(dto).auditUpdate(old, update);
  }

  /**
   * Creates an update audit record from the specified modifications, unless the update is empty.
   * 
   * @param objectClassName
   *          the object class
   * @param id
   *          the id of the updated object
   * @param entries
   *          the modified attributes
   * @param dto
   *          the security DTO
   */
  protected void auditUpdate(String objectClassName, String id, Collection entries, SecurityDTO dto) {
    // An empty change set writes no audit record.
    if (entries.size() == 0) {
      return;
    }
    AuditRecordDTO e = newAuditRecord(objectClassName, id, entries);
    Audits.getInstance(dto).add(e);
  }

  /**
   * Creates update audit records.
   * 
   * @param entries
   *          the updates
   * @param dto
   *          the security DTO
   */
  protected void auditUpdates(Collection entries, SecurityDTO dto) {
    Audits.getInstance(dto).auditUpdate(entries);
  }

  /**
   * Returns a new audit record.
   * 
   * @param objectClassName
   *          the object class
   * @param id
   *          the id of the updated object
   * @param entries
   *          the modified attributes
   */
  protected AuditRecordDTO newAuditRecord(String objectClassName, String id, Collection entries) {
    try {
      AuditDTO event = new AuditDTO();
      event.setActionTypeId(AuditKey.UPDATE.intValue());
      event.setObjectClassId(objIdDelegate.getObjectType("ODCS", objectClassName));
      event.setObjectId(id);
      event.setSolutionId(auditDelegate.getSolutionId("ODCS"));
      return new AuditRecordDTO(event, entries);
    } catch (SASSolutionsException e) {
      throw new ODCSRuntimeException(e);
    } catch (SASFrameworkException e) {
      throw new ODCSRuntimeException(e);
    }
  }

  /** Returns an audit entry for the specified parameters. */
  protected AuditEntryDTO newAuditEntry(String attrName, Object oldValue, Object newValue) {
    String originalValue = oldValue == null ? null : oldValue.toString();
    String newValueString = newValue == null ? null : newValue.toString();
    return new AuditEntryDTO(attrName, originalValue, newValueString);
  }

  // ////////////////////////////////////////////////////////////
  // FIND
  // ////////////////////////////////////////////////////////////

  protected boolean exists(int[] cols, Object vals) {
    return find1(cols, vals) != null;
  }

  protected boolean exists(String sql, Object vals) {
    return find1(sql, vals) != null;
  }

  /** Returns the one and only result, or {@code null} if none was found. */
  public Object find1(int[] cols, Object vals) {
    return find1(cols, vals, (String) null);
  }

  /** Returns the one and only result, or {@code null} if none was found. */
  public Object find1(int[] cols, Object vals, String suffix) {
    return find1(find(cols, vals, 1, suffix));
  }

  /** Returns the one and only result, or {@code null} if none was found. */
  protected Object find1(String sql, Object param) {
    return find1(find(sql, param, 1));
  }

  /** Returns the one and only result, or {@code null} if none was found. */
  public Object find1(ArrayList list) {
    // More than one row is an error, not a choice of the first.
    int size = list.size();
    if (size == 1) {
      return list.get(0);
    }
    if (size == 0) {
      return null;
    }else {
      throw new ODCSRuntimeException("expected only one record, but found " + size);
    }
  }

  /**
   * Refreshes the specified collection of entities by fetching them from the database.
   * 
   * @param c
   *          the entities to refresh
   * @param refreshedEntities
   *          receives the refreshed entities, each mapped to itself
   */
  protected void refresh(Collection c, Map refreshedEntities) {
    if (c.size() > 0) {
      new EntityQuery(c, refreshedEntities).execute();
    }
  }

  /** Returns a list of all records */
  protected ArrayList find(int size) {
    return find(EMPTY_INT_ARRAY, null, size);
  }

  /** Returns a list of the records that match the specified criteria. */
  protected ArrayList find(int[] cols, Object vals, int size) {
    return find(cols, vals, size, null);
  }

  /** Returns a list of the records that match the specified criteria. */
  protected ArrayList find(int[] cols, Object vals, int size, String suffix) {
    ArrayList list = new ArrayList(size);
    new CollectionQuery(cols, vals, list, suffix).execute();
    return list;
  }

  /** Appends to the otherwise complete "where" clause of a "select" statement. */
  protected void appendToQueryWhereClause(StringBuffer sql) {
    ObjectUtil.touch(sql);
  }

  protected ArrayList find(String sql, Object vals, int size) {
    ArrayList results = new ArrayList(size);
    new CollectionQuery(sql, vals, results).execute();
    return results;
  }

  // ////////////////////////////////////////////////////////////
  // INSERT
  // ////////////////////////////////////////////////////////////

  protected void insert(Collection c) {
    insert(c, (DBEvent) null);
  }

  protected void insert(Collection c, DBEvent e) {
    if (c.size() > 0) {
      new EntityInsert(c, e).execute();
    }
  }

  // ////////////////////////////////////////////////////////////
  // CREATE
  // ////////////////////////////////////////////////////////////

  /** Generates unique ids for a new entity and inserts the entity in the database. */
  protected void create(Entity e) {
    create(Collections.singletonList(e));
  }

  /** Generates unique ids for new entities and inserts the new entities in the database. */
  protected void create(Collection c) {
    create(c, (DBEvent) null);
  }

  /** Generates unique ids for new entities and inserts the new entities in the database. */
  protected void create(Collection c, DBEvent e) {
    create(c, keySpace, e);
  }

  /** Generates unique ids for new entities and inserts the new entities in the database. */
  protected void create(Collection c, String keySpace, DBEvent e) {
    if (c.size() > 0) {
      new EntityCreate(c, keySpace, e).execute();
    }
  }

  /**
   * Creates new entries for existing entries where the specified cols are given the specified targets.
   * 
   * @param cols
   *          the target cols
   * @param vals
   *          the restrictions for source entries
   * @return the number of rows affected
   */
  protected int copy(int[] cols, Object vals, Object target, DBEvent e) {
    return new BulkCopy(cols, vals, target, e).execute();
  }

  protected int copy(int[] cols, String nonKeyColSpace, int entityCol, Object vals, Object target, DBEvent e) {
    try {
      int entityColIdx = entityCol - 1;

      int idx = getIdBlock(count(cols, vals), nonKeyColSpace) - 1;

      return new BulkCopy(cols, vals, target, e) {
        // The SET runs on the same connection before the INSERT ... SELECT, because the session
        // variable only exists on that connection.
        protected int executeImpl() throws SQLException {
          String sql = "SET @idx:=" + idx;
          stats.setSQL(sql);
          ps = con.prepareStatement(sql);
          executeUpdate();
          return super.executeImpl();
        }

        public String getSQL(int count) {
          StringBuffer buf = new StringBuffer(256);
          buf.append(insertSQL).append(" SELECT ");
          appendSelectClause(buf);
          buf.append(" FROM ").append(table).append(" WHERE ");
          // The WHERE clause is built from the source values, matching bind(), which binds
          // tgtVals for the select list and then srcVals for the WHERE placeholders.
          appendParams(buf, cols, srcVals);
          return buf.toString();
        }

        // The entity column takes the next counter value, the target columns are bound as
        // parameters, and every other column is copied from the source row.
        protected void appendSelectClause(StringBuffer buf) {
          for (int i = 0; i < columns.length; i++) {
            if (i != 0) {
              buf.append(",");
            }
            if (i == entityColIdx) {
              buf.append("@idx:=@idx+1");
            }else if (ArrayUtil.contains(cols, i + 1)) {
              buf.append('?');
            }else {
              buf.append(columns[i]);
            }
          }
        }
      }.execute();
    } catch (Throwable t) {
      // Rethrows checked and unchecked throwables unchanged, without wrapping them.
      throw rethrow(t);
    }
  }

  // ////////////////////////////////////////////////////////////
  // UPDATE
  // ////////////////////////////////////////////////////////////

  protected int update(Entity e) {
    return update(Collections.singletonList(e));
  }

  protected int update(Collection c) {
    return update(c, (DBEvent) null);
  }

  protected int update(Collection c, DBEvent e) {
    if (c.size() == 0) {
      return 0;
    }
    return new EntityUpdate(c, e).execute();
  }

  // ////////////////////////////////////////////////////////////
  // DELETE
  // ////////////////////////////////////////////////////////////

  // delete records

  protected int delete(Collection c) {
    return delete(c, null);
  }

  protected int delete(Collection c, DBEvent e) {
    if (c.size() == 0) {
      return 0;
    }
    return new EntityDelete(c, e).execute();
  }

  protected int delete(int[] cols, Object vals, DBEvent e) {
    return new BulkDelete(cols, vals, e).execute();
  }

  // ////////////////////////////////////////////////////////////
  // MISC
  // ////////////////////////////////////////////////////////////

  protected int count() {
    return count(table, EMPTY_INT_ARRAY, null);
  }

  protected int count(String table) {
    return count(table, EMPTY_INT_ARRAY, null);
  }

  protected int count(int[] cols, Object vals) {
    return count(table, cols, vals);
  }

  protected int count(String table, int[] cols, Object vals) {
    return new CountQuery(table, cols, vals).count();
  }

  public void affirmNotNull(Object reply, Object key) {
    if (reply == null) {
      StringBuffer msg = new StringBuffer("there is no ");
      msg.append(table).append(" record applicable to key '");
      msg.append(key.getClass().getName()).append("={");
      ObjectUtil.toString(msg, key);
      msg.append('}');
      throw new ODCSRuntimeException(msg.toString());
    }
  }

  // ////////////////////////////////////////////////////////////
  // HELPER
  // ////////////////////////////////////////////////////////////

  static Class objectClass = null;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // ////////////////////////////////////////////////////////////
  // INNER RUNNABLE
  // ////////////////////////////////////////////////////////////

  /** A JDBC request that binds parameters to a prepared statement. */
  protected abstract class DBRequest {
    /** for logging sql execution time */
    protected final SQLStats stats;

    protected PreparedStatement ps;

    protected ResultSet rs;

    protected int param = 1;

    private Timestamp ts = null;

    protected DBRequest() {
      stats = new SQLStats(null);
    }

    /**
     * Reuses one Timestamp per request, so a bound value should not be kept after the next call.
     */
    protected void setTimestamp(long tt) throws SQLException {
      assert tt != 0;
      if (ts == null) {
        ts = new Timestamp(tt);
      }else {
        ts.setTime(tt);
      }
      setTimestamp(ts);
    }

    protected void setTimestamp(Timestamp value) throws SQLException {
      ps.setTimestamp(param++, value);
      stats.addParam(value);
    }

    protected void setInt(int value) throws SQLException {
      ps.setInt(param++, value);
      stats.addParam(value);
    }

    /**
     * An id of 0 means no reference and is bound as SQL NULL. Negative ids are not expected.
     */
    protected void setId(int id) throws SQLException {
      assert id >= 0;
      if (id == 0) {
        setNull();
      }else {
        setInt(id);
      }
    }

    protected void setDouble(double value) throws SQLException {
      ps.setDouble(param++, value);
      stats.addParam(value);
    }

    protected void setBoolean(boolean value) throws SQLException {
      ps.setBoolean(param++, value);
      stats.addParam(value);
    }

    protected void setString(String value) throws SQLException {
      ps.setString(param++, value);
      stats.addParam(value);
    }

    protected void setObject(Object value) throws SQLException {
      ps.setObject(param++, value);
      stats.addParam(value);
    }

    /** Binds a SQL NULL to the next parameter. */
    protected void setNull() throws SQLException {
      ps.setNull(param++, Types.NULL);
      stats.addParam(null);
    }

    /** Returns a connection from the appropriate data source, or with the "jdbc.url" parameter. */
    protected final Connection getConnection() throws SQLException {
      // When the jdbc.url system property is set, the connection is made directly through
      // DriverManager instead of the container data source.
      if (jdbcURL != null) {
        return DriverManager.getConnection(jdbcURL);
      }
      try {
        return ConnectionLocator.getInstance().getConnectionFromContainerByDataSource(DATASOURCE);
      } catch (SQLException e) {
        throw new RuntimeException(e);
      } catch (SASSolutionsException e) {
        throw new RuntimeException(e);
      }
    }

    protected void bindPrimaryKeys(Object o) throws SQLException {
      for (int i = 1; i <= primaryKeyCount; i++) {
        bindEntityField(o, i, this);
      }
    }

    /**
     * Flattens nested values: arrays, collections and id-bearing objects each bind as one or more
     * parameters in iteration order. The order must match the placeholders the append methods
     * generated.
     */
    protected void bindValue(Object value) throws SQLException {
      if (value == null) {
        setNull();
      }else if (value.getClass().isArray()) {
        Class cl = value.getClass().getComponentType();
        Class obj = objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object"));
        if (obj.isAssignableFrom(cl)) {
          bindValues((Object[]) value);
        }else if (int.class.isAssignableFrom(cl)) {
          bindValues((int[]) value);
        }else {
          throw new UnsupportedOperationException(cl.toString());
        }
      }else if (value instanceof HasId) {
        setInt(((HasId) value).getId());
      }else if (value instanceof Collection) {
        Iterator itr = ((Collection) value).iterator();
        while (itr.hasNext()) {
          bindValue(itr.next());
        }
      }else if (value instanceof FormulaId) {
        setInt(((FormulaId) value).intValue());
      }else {
        setObject(value);
      }
    }

    protected void bindValues(Object[] values) throws SQLException {
      for (int i = 0; i < values.length; i++) {
        bindValue(values[i]);
      }
    }

    protected void bindValues(int[] values) throws SQLException {
      for (int i = 0; i < values.length; i++) {
        setInt(values[i]);
      }
    }
  }// class

  /** A SELECT query. */
  protected abstract class Query extends DBRequest {
    private String sql;

    protected final int[] cols;

    protected final Object vals;

    /** Set this field to true to enable result set streaming */
    protected boolean enableResultSetStreaming = false;

    protected String sqlSuffix;

    protected Query(String sql, Object vals) {
      setSQL(sql);
      cols = null;
      this.vals = vals;
    }

    protected Query(int[] cols, Object vals) {
      this(cols, vals, (String) null);
    }

    protected Query(int[] cols, Object vals, String sqlSuffix) {
      this.cols = cols;
      this.vals = vals;
      this.sqlSuffix = sqlSuffix;
    }

    /** Returns the SQL generated by {@link #genSQL(StringBuffer)}. */
    protected String getSQL() {
      if (sql == null) {
        setSQL();
      }
      return sql;
    }

    protected void setSQL(String newsql) {
      sql = newsql;
      stats.setSQL(sql);
    }

    protected void setSQL() {
      StringBuffer buf = new StringBuffer(256);
      genSQL(buf);
      setSQL(buf.toString());
    }

    protected void appendSelect(StringBuffer buf) {
      buf.append(selectSQL);
    }

    protected void appendWhere(StringBuffer buf) {
      buf.append(" WHERE ");
      appendParams(buf, cols, vals);
    }

    /** Appends the SQL select statement. */
    protected void genSQL(StringBuffer buf) {
      appendSelect(buf);
      appendWhere(buf);
      // A caller-supplied suffix replaces the appendToQueryWhereClause hook. It does not add to
      // it.
      if (sqlSuffix == null) {
        appendToQueryWhereClause(buf);
      }else {
        buf.append(sqlSuffix);
      }
    }

    protected Object getEntity() throws SQLException {
      return EntityFactory.this.getEntity(rs);
    }

    protected abstract void resolve() throws SQLException;

    /** Enables result set streaming on the prepared statement. */
    protected void enableResultSetStreaming() throws SQLException {
      if (WebSphereHelper.isWebSphere()) {
        WebSphereHelper.enableStreamingResults(ps);
      }else {
        // Outside WebSphere a fetch size of Integer.MIN_VALUE is used to request row-by-row
        // streaming, a value some JDBC drivers treat as a streaming signal.
        ps.setFetchSize(Integer.MIN_VALUE);
      }
    }

    protected void execute() {
      Connection con = null;
      try {
        con = getConnection();
        ps = con.prepareStatement(getSQL());
        if (enableResultSetStreaming) {
          enableResultSetStreaming();
        }

        bind();
        stats.start();
        rs = ps.executeQuery();
        stats.load();
        resolve();
        stats.stop();
      } catch (SQLException e) {
        stats.stop(e.getMessage());
        throw new RuntimeException(e);
      } finally {
        DataHelper.close(rs);
        DataHelper.close(ps);
        DataHelper.close(con);
      }
    }

    protected void bind() throws SQLException {
      if (vals != null) {
        bindValue(vals);
      }
    }
  }// class

  /** An INSERT, UPDATE or DELETE statement. */
  protected abstract class DBUpdate extends DBRequest {
    protected Connection con = null;

    protected boolean genEvent = true;

    protected DBUpdate() {
    }

    protected DBUpdate(DBEvent e) {
      this.event = e;
    }

    protected void bind() throws SQLException {
    }

    protected abstract String getSQL(int count);

    protected abstract DBEvent getEvent();

    /**
     * Events fire only when at least one row changed and genEvent is set. Resources are closed
     * whatever the outcome.
     */
    protected int execute() {
      try {
        con = getConnection();
        int count = executeImpl();
        if (genEvent && count > 0) {
          fireEvent();
        }
        return count;
      } catch (SQLException e) {
        stats.stop(e.getMessage());
        throw new ODCSRuntimeException(e);
      } catch (RuntimeException e) {
        stats.stop(e.getMessage());
        throw e;
      } finally {
        DataHelper.close(ps);
        DataHelper.close(con);
      }
    }

    protected int executeImpl() throws SQLException {
      String sql = getSQL(0);
      stats.setSQL(sql);
      ps = con.prepareStatement(sql);
      bind();
      return executeUpdate();
    }

    protected int executeUpdate() throws SQLException {
      stats.start();
      int rc = ps.executeUpdate();
      stats.setRowCount(rc);
      stats.stop();
      return rc;
    }

    protected void bindAttributes(Object e) throws SQLException {
      for (int i = primaryKeyCount + 1; i <= columns.length; i++) {
        bindEntityField(e, i, this);
      }
    }

    protected void fireEvent() {
      DBEvent e;
      if ((e = getEvent()) != null) {
        TxnManager.getInstance().fireEvent(e, EntityFactory.this);
      }
    }

    protected DBEvent event;
  }// class

  /** A bulk delete of the records that match the specified criteria. */
  protected class BulkDelete extends DBUpdate {
    protected final int[] cols;

    protected final Object vals;

    protected String sql;

    protected BulkDelete(int[] cols, Object vals, DBEvent e) {
      this.cols = cols;
      this.vals = vals;
      this.event = e;
    }

    /**
     * With no event given, the matching rows are loaded before the delete so the event can list
     * them. If nothing matches, the method returns 0 and no DELETE is issued.
     */
    protected int execute() {
      if (event == null) {
        ArrayList list = find(cols, vals, 512);
        if (list.size() == 0) {
          return 0;
        }
        event = new DBEvent(3, list);
      }
      return super.execute();
    }

    protected DBEvent getEvent() {
      return event;
    }

    public void bind() throws SQLException {
      bindValue(vals);
    }

    public String getSQL(int count) {
      StringBuffer buf = new StringBuffer(256);
      buf.append("DELETE FROM ").append(table).append(" WHERE ");
      appendParams(buf, cols, vals);
      sql = buf.toString();
      return sql;
    }

  }// class

  /** select query that counts the number of rows. */
  protected class CountQuery extends Query {
    private int count = 0;

    private String queryTable;

    protected CountQuery(int[] cols, Object vals) {
      this(table, cols, vals);
    }

    protected CountQuery(String table, int[] cols, Object vals) {
      super(cols, vals);
      this.queryTable = table;
    }

    protected void genSQL(StringBuffer buf) {
      buf.append("SELECT COUNT(*) FROM ").append(queryTable);
      if (cols.length > 0) {
        buf.append(" WHERE ");
        appendParams(buf, cols, vals);
      }
    }

    /**
     * COUNT(*) always returns exactly one row.
     */
    protected void resolve() throws SQLException {
      rs.next();
      count = rs.getInt(1);
      stats.setRowCount(1);
    }

    protected int count() {
      execute();
      return count;
    }
  }// class

  protected class BulkCopy extends DBUpdate {
    protected final int[] cols;

    protected final Object srcVals;

    protected final Object tgtVals;

    protected int nrows;

    protected List entities = Collections.EMPTY_LIST;

    protected BulkCopy(int[] cols, Object srcVals, Object tgtVals, DBEvent e) {
      this.cols = cols;
      this.srcVals = srcVals;
      this.tgtVals = tgtVals;
      this.event = e;
    }

    protected DBEvent getEvent() {
      if (event == null) {
        // Without a caller-supplied event, the new rows are found again by their target values so
        // the event can carry them. execute(boolean) returns this list, which stays empty when no
        // event is generated.
        entities = find(cols, tgtVals, nrows);
        return new DBEvent(1, entities);
      }else {
        return event;
      }
    }

    protected int executeImpl() throws SQLException {
      nrows = super.executeImpl();
      return nrows;
    }

    public List execute(boolean e) {
      genEvent = e;
      execute();
      return entities;
    }

    /**
     * The order must match the SQL: the ? placeholders in the select list come before those in the
     * WHERE clause.
     */
    public void bind() throws SQLException {
      bindValue(tgtVals);
      bindValue(srcVals);
    }

    protected void appendSelectClause(StringBuffer buf) {
      for (int i = 0; i < columns.length; i++) {
        if (i != 0) {
          buf.append(",");
        }
        if (ArrayUtil.contains(cols, i + 1)) {
          buf.append('?');
        }else {
          buf.append(columns[i]);
        }
      }
    }

    /**
     * Produces INSERT INTO table (cols) SELECT ..., where columns listed in cols get the bound
     * target values and the rest are copied from each matching row.
     */
    public String getSQL(int count) {
      StringBuffer buf = new StringBuffer(256);
      buf.append(insertSQL).append(" SELECT ");
      appendSelectClause(buf);
      buf.append(" FROM ").append(table).append(" WHERE ");
      appendParams(buf, cols, srcVals);
      return buf.toString();
    }
  }// class

  /** A batched update of a collection of entities. */
  protected abstract class EntityDBUpdate extends DBUpdate {
    protected final Collection entities;

    protected int max = 100;

    // transient

    private Iterator itr;

    private int count;

    EntityDBUpdate(Collection entities, DBEvent e) {
      this.entities = entities;
      this.event = e;
    }

    protected void bind() throws SQLException {
      bindEntities(itr, count);
    }

    protected abstract void bindEntities(Iterator itr, int count) throws SQLException;

    protected int execute() {
      if (entities.size() == 0) {
        return 0;
      }else {
        return super.execute();
      }
    }

    /**
     * Runs the entities in batches of at most max rows. A statement is prepared again only when
     * the batch size changes, so 250 entities with max 100 prepare once for 100, reuse that
     * statement for the second 100, and prepare again for the last 50.
     */
    protected int executeImpl() throws SQLException {

      // execute in batches of at most max entities, reusing the statement while the batch size is unchanged
      int remaining = entities.size();
      int nrows = 0;
      this.itr = entities.iterator();
      while (remaining > 0) {
        count = Math.min(remaining, max);
        remaining -= count;
        String sql;
        // The parameter index must restart at 1 for every batch, since the setters advance it on
        // each bind.
        param = 1;
        // nrows holds the batch size the open statement was prepared for. When it matches, only
        // the parameters and stats are reset, because the SQL text would be identical.
        if (nrows == count) {
          ps.clearParameters();
          ps.clearWarnings();
          stats.clear();
        }else {
          sql = getSQL(count);
          DataHelper.close(ps);
          ps = con.prepareStatement(sql);
          nrows = count;
          stats.reset(sql);
        }
        bind();
        int rc;
        // Fewer affected rows than entities bound counts as a failure. A batch that only partly
        // applies raises an exception rather than being reported as a smaller count.
        if ((rc = executeUpdate()) < count) {
          throw new ODCSRuntimeException("incomplete row count: " + rc + "/" + count);
        }
      }
      // Returns the number of entities, not a sum of driver row counts. Any batch below its
      // expected count has already thrown.
      return entities.size();
    }
  }// class

  /**
   * Inserts entities with multi-row insert statements.
   */
  protected class EntityInsert extends EntityDBUpdate {
    protected EntityInsert(Collection c) {
      this(c, (DBEvent) null);
    }

    protected EntityInsert(Collection c, DBEvent e) {
      super(c, e);
    }

    protected DBEvent getEvent() {
      return event == null ? new DBEvent(1, entities) : event;
    }

    public void bindEntities(Iterator itr, int count) throws SQLException {
      while (count-- > 0) {
        bindEntity(itr.next(), this);
      }
    }

    /** insert into table (col1,...,colN) values (?,...,?),(?,...,?) */
    protected String getSQL(int count) {
      // Sizes the buffer up front: " VALUES " plus one parameter group per row and a comma between
      // groups.
      int cap = insertSQL.length() + 7 + count * (insertParamSQL.length() + 1);
      StringBuffer buf = new StringBuffer(cap);
      buf.append(insertSQL).append(" VALUES ").append(insertParamSQL);
      while (--count > 0) {
        buf.append(',').append(insertParamSQL);
      }
      return buf.toString();
    }

  }// class

  /**
   * Sets new entity ids.
   */
  protected class EntityCreate extends EntityInsert {
    protected int ids;

    private String keySpace;

    protected EntityCreate(Collection c) {
      this(c, null);
    }

    protected EntityCreate(Collection c, DBEvent e) {
      this(c, EntityFactory.this.keySpace, e);
    }

    protected EntityCreate(Collection c, String keySpace, DBEvent e) {
      super(c, e);
      this.keySpace = keySpace;
      // Reserves one contiguous id block per call, before any binding. A null key space returns 0
      // and leaves the ids alone.
      ids = getIdBlock(c.size(), this.keySpace);
    }

    protected void prep(Object e) throws SQLException {
      if (keySpace != null) {
        // Ids are assigned in iteration order as the rows are bound, so each entity gets the next
        // id in the block.
        EntityFactory.this.setId(e, ids++);
      }
    }

    public void bindEntities(Iterator itr, int count) throws SQLException {
      while (count-- > 0) {
        if (!itr.hasNext()) {
          throw new IllegalStateException();
        }
        Object e = itr.next();
        prep(e);
        bindEntity(e, this);
      }
    }
  }// class

  protected class EntityUpdate extends EntityDBUpdate {
    protected EntityUpdate(Collection c) {
      this(c, null);
    }

    protected EntityUpdate(Collection c, DBEvent e) {
      super(c, e);
      // Updates run one entity per statement, because the update statement has placeholders for
      // exactly one key.
      max = 1;
    }

    protected DBEvent getEvent() {
      return event == null ? new DBEvent(2, entities) : event;
    }

    public void bindEntity(Object o) throws SQLException {
      bindAttributes(o);
      bindPrimaryKeys(o);
    }

    public void bindEntities(Iterator itr, int count) throws SQLException {
      bindEntity(itr.next());
    }

    public String getSQL(int count) {
      return updateSQLStatement;
    }
  }// class

  /** Database delete by key. */
  protected class EntityDelete extends EntityDBUpdate {
    protected EntityDelete(Collection c) {
      this(c, null);
    }

    protected EntityDelete(Collection c, DBEvent e) {
      super(c, e);
    }

    protected DBEvent getEvent() {
      return event == null ? new DBEvent(3, entities) : event;
    }

    public void bindEntities(Iterator itr, int count) throws SQLException {
      while (count-- > 0) {
        bindPrimaryKeys(itr.next());
      }
    }

    public String getSQL(int count) {
      StringBuffer buf = new StringBuffer(256);
      buf.append("DELETE FROM ").append(table).append(" WHERE ");
      appendPrimaryKeyParams(buf, count);
      return buf.toString();
    }
  }// class

  /** Loads the given entities by primary key into a map. */
  protected class EntityQuery extends Query {
    protected Map map;

    protected EntityQuery(Collection c, Map map) {
      super((String) null, c);
      this.map = map;
    }

    /** {@inheritDoc} */
    protected void genSQL(StringBuffer buf) {
      ObjectUtil.touch(cols);
      appendSelect(buf);
      buf.append(" WHERE ");
      appendPrimaryKeyParams(buf, ((Collection) vals).size());
    }

    protected void bind() throws SQLException {
      Iterator itr = ((Collection) vals).iterator();
      while (itr.hasNext()) {
        bindPrimaryKeys(itr.next());
      }
    }

    protected void resolve(Object o) {
      map.put(o, o);
    }

    protected void resolve() throws SQLException {
      while (rs.next()) {
        resolve(getEntity());
      }
      stats.setRowCount(map.size());
    }
  }

  protected class CollectionQuery extends Query {
    protected final Collection c;

    protected CollectionQuery(String sql, Object params, Collection c) {
      super(sql, params);
      this.c = c;
    }

    protected CollectionQuery(int[] cols, Object vals, Collection c) {
      this(cols, vals, c, null);
    }

    protected CollectionQuery(int[] cols, Object vals, Collection c, String sqlSuffix) {
      super(cols, vals, sqlSuffix);
      this.c = c;
    }

    protected void resolve() throws SQLException {
      while (rs.next()) {
        c.add(getEntity());
      }
      stats.setRowCount(c.size());
    }

  }

  abstract protected class ForcedOrderFind extends CollectionQuery {
    protected final int sortCol;

    protected final Collection sortVals;

    protected boolean simple = false;

    public ForcedOrderFind(int[] cols, Object vals, int sortCol, Collection sortVals, Collection results) {
      super(cols, vals, results);
      this.sortCol = sortCol;
      this.sortVals = sortVals;
    }

    /**
     * The SQL is generated again on every call instead of using the cached value, because genSQL
     * also sets the simple flag that bind relies on.
     */
    protected String getSQL() {
      StringBuffer buf = new StringBuffer(256);
      genSQL(buf);
      setSQL(buf.toString());
      return super.getSQL();
    }

    /**
     * With a single sort value the plain query is used and no CASE parameters are bound (simple
     * becomes true). Otherwise a CASE column X ranks each row by its sort value's position, e.g.
     * three values give WHEN ? THEN 0, WHEN ? THEN 1, WHEN ? THEN 2, and the query orders by X.
     */
    protected void genSQL(StringBuffer buf) {
      int size = ObjectUtil.size(sortVals);
      if (size == 1) {
        simple = true;
        super.genSQL(buf);
      }else {
        buf.append("SELECT ").append(columns[0]);
        for (int i = 1; i < columns.length; i++) {
          buf.append(',').append(columns[i]);
        }
        appendCase(buf, sortCol - 1, size);
        buf.append(" AS X FROM ").append(table);
        buf.append(" WHERE ");
        appendParams(buf, this.cols, this.vals);
        buf.append(" ORDER BY X");
      }
    }

    protected void appendCase(StringBuffer buf, int col, int size) {
      buf.append(",CASE ").append(columns[col]);
      buf.append(" WHEN ? THEN 0");
      for (int i = 1; i < size; i++) {
        buf.append(" WHEN ? THEN ").append(i);
      }
      buf.append(" END");
    }

    protected abstract boolean isMatch(Object entity, Object sortVal);

    protected abstract void onNew(int i);

    protected abstract void onMatch(Object entity, int i);

    /**
     * Walks the sorted rows alongside sortVals. onNew is called once for every position in
     * sortVals, matched or not, and onMatch gets the position of the value each row belongs to.
     * Null entries in sortVals are skipped as match targets but still get their onNew index.
     */
    protected void resolve() throws SQLException {
      int idx = -1;
      int nrows = 0;
      Object curVal = null;
      Iterator itr = sortVals.iterator();
      while (curVal == null && itr.hasNext()) {
        curVal = itr.next();
        onNew(++idx);
      }

      while (rs.next()) {
        Object o = getEntity();
        nrows++;
        // Rows arrive ordered by their position in sortVals, so when a row does not match, the
        // cursor advances to the next value. If a row matches no remaining value, itr.next() runs
        // past the end and throws.
        while (!isMatch(o, curVal)) {
          curVal = itr.next();
          onNew(++idx);
          while (curVal == null && itr.hasNext()) {
            curVal = itr.next();
            onNew(++idx);
          }
        }
        onMatch(o, idx);
      }
      // Values after the last matching row still get onNew, so callers see one onNew for every
      // entry in sortVals.
      while (itr.hasNext()) {
        curVal = itr.next();
        onNew(++idx);
      }
      stats.setRowCount(nrows);
    }

    /**
     * Binding order follows the SQL text: the CASE placeholders come before the WHERE
     * placeholders. The simple flag is set in genSQL, which therefore has to run before bind.
     */
    protected void bind() throws SQLException {
      if (!simple) {
        bindValue(sortVals);
      }
      bindValue(vals);
    }

  }

  /** Rethrows the given throwable unchanged, without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
