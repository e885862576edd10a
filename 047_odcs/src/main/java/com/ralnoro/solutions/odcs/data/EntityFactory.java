package com.ralnoro.solutions.odcs.data;

import EDU.oswego.cs.dl.util.concurrent.SynchronizedInt;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.audit.client.AuditWriterInterfaceRemote;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.client.DataException;
import com.ralnoro.solutions.data.client.KeyGenInterfaceRemote;
import com.ralnoro.solutions.keys.SolutionsKey;
import com.ralnoro.solutions.object.client.ObjectManagerInterfaceRemote;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.data.entity.BulkCopy;
import com.ralnoro.solutions.odcs.data.entity.BulkDelete;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.CountQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.EntityCreate;
import com.ralnoro.solutions.odcs.data.entity.EntityDelete;
import com.ralnoro.solutions.odcs.data.entity.EntityInsert;
import com.ralnoro.solutions.odcs.data.entity.EntityQuery;
import com.ralnoro.solutions.odcs.data.entity.EntityUpdate;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.odcs.util.ServerUtil;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.StringUtil;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Abstract base class for extension by factories of entities which must persist
 * to or be retrieved from the data store using JDBC.
 */

public abstract class EntityFactory extends EventFactory {

	protected static final int[] ID_COLUMN_ARRAY = new int[] {1};
	protected static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];
	protected static final int[] EMPTY_INT_ARRAY = new int[0];
	private static final String DATASOURCE = "SASSDM";
	final static String jdbcURL = System.getProperty("jdbc.url");
	protected static AuditWriterInterfaceRemote auditBean;
	protected static ObjectManagerInterfaceRemote objIdDelegate;
	protected static KeyGenInterfaceRemote keyGenBean;

	/**
	* returns false for read-only servers, true otherwise
	*/
		public boolean broadcastChanges()
		{
			return !ODCSConfig.IS_READONLY_SERVER;
		}

	/** construct a factory instance with the specified parameters. */
	protected EntityFactory(String t, String[] c, int pkc, String kspace) {
		this(t, c, pkc, kspace, DATASOURCE);
	}

	protected EntityFactory(String t, String[] c, int pkc, String kspace, String ds) {
		this(t, c, pkc, kspace, ds, 0);
	}

	protected EntityFactory(String t, String[] c, int pkc, String kspace, String ds, int factoryId) {
		super(factoryId);
		this.table = "SAS_" + t;
		// Logs only and continues; names longer than 26 characters, including the SAS_ prefix, are
		// reported but still used.
		if (this.table.length() > 26)
			System.err.println(this.table + " is " + this.table.length() + " chars (>26)");
		this.columns = c;
		this.primaryKeyCount = pkc;
		this.keySpace = kspace;
		this.datasource = ds;
		this.factoryId = factoryId;
	}

	/**
	 * retrieve an instance of Object via ResultSet at the current cursor.
	 * @param rset the ResultSet.
	 * @return a new Object
	 * @throws SQLException
	 */
	public abstract Object getEntity(java.sql.ResultSet rset) throws java.sql.SQLException;

	/**
	 * bind the specified object to the specifed PreparedStatement.
	 * @param entity the instance of the domain object.
	 * @param request the DBRequest containing the PreparedStatement.
	 * @throws SQLException
	 */
	public abstract void bindEntity(Object entity, DBRequest request) throws SQLException;

	public abstract void bindEntityField(Object entity, int idx, DBRequest request) throws SQLException;

	/**
	 * Builds SQL from table and columns, so subclasses must call it after both are set; columns
	 * must be non-empty because element 0 is read unconditionally.
	 */
	protected void init() {
		this.insertSQL = initInsertSQL();
		this.selectSQL = initSelectSQL();
		this.insertParamSQL = initInsertParamSQL();
	}

	protected String table;

	protected String[] columns;

	protected final int primaryKeyCount;

	protected final String keySpace;

	protected final String datasource;

	protected final SynchronizedInt queryCount = new SynchronizedInt(0);
	protected final SynchronizedInt uncachedQueryCount = new SynchronizedInt(0);

	protected final SynchronizedInt insertCount = new SynchronizedInt(0);

	protected final SynchronizedInt updateCount = new SynchronizedInt(0);

	protected final SynchronizedInt deleteCount = new SynchronizedInt(0);

	protected String insertSQL, insertParamSQL, selectSQL;

	protected int[] orderByColumns;

	/** creates insert statement from instance variables. */
	protected String initInsertSQL() {
		StringBuilder sql = new StringBuilder(256);
		sql.append("INSERT INTO ").append(table);
		sql.append(" (").append(columns[0]);
		for (int i = 1; i < columns.length; i++)
			sql.append(',').append(columns[i]);
		sql.append(')');
		return new String(sql.toString());
	}

	/** creates select statement from instance variables. */
	protected String initSelectSQL() {
		StringBuilder sql = new StringBuilder(256);
		sql.append("SELECT ").append(columns[0]);
		for (int i = 1; i < columns.length; i++)
			sql.append(',').append(columns[i]);
		sql.append(" FROM ").append(table);
		return new String(sql.toString());
	}

	/**
	 ** creates insert parameter statement text from instance values.
	 **/
	protected String initInsertParamSQL() {
		StringBuffer sql = new StringBuffer(256);
		sql.append("(?");
		// Emits one "?" per column, e.g. three columns give "(?,?,?)".
		StringUtil.append(sql, ",?", this.columns.length-1);
		sql.append(')');
		return new String(sql.toString()).intern();
	}
	/** Accessor for property: selectSQL */
	public String getSelectSQL() {
		return this.selectSQL;
	}

	public String getInsertSQL() {
		return this.insertSQL;
	}

	/** Accessor for property: orderByColumns */
	public int[] getOrderByColumns() {
		return this.orderByColumns;
	}

	public String getTable() {
		return this.table;
	}
	/** Accessor for property: insertParamSQL */
	public String getInsertParamSQL() {
		return this.insertParamSQL;
	}

	/** Accessor for property: jdbc */
	public String getJDBC() {
		return EntityFactory.jdbcURL;
	}

	/** Accessor for property: datasource */
	public String getDataSource() {
		return this.datasource;
	}

	/** Accessor for property: primaryKeyCount */
	public int getPrimaryKeyCount() {
		return this.primaryKeyCount;
	}

	public String[] getColumns() {
		return columns;
	}

	/** Accessor for property: keySpace */
	public String getKeySpace() {
		return this.keySpace;
	}

	/**
	 * Subclasses that create entities with generated keys must override this; the base version
	 * always throws.
	 */
	public void setId(Object entity, int id) {
		ObjectUtil.touch(entity);
		ObjectUtil.touch(id);
		// override to set ID on entity
		throw new UnsupportedOperationException("impl me");
	}

	/**
	 * A null keyspace yields 0 without reserving keys; DataException is rethrown unchecked.
	 */
	public int getIdBlock(int count, String keyspace) {
		if (keyspace==null)
			return 0;
		try {
			return getKeyGenBean().getKeyBlock(keyspace, count);
		} catch (DataException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	protected int deleteKeyGenRecords(String[] keyspaceNames) {
		try {
			return getKeyGenBean().delete(keyspaceNames);
		} catch (DataException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	protected final long getTimestamp(ResultSet rs, int idx) throws SQLException {
		Timestamp ts = rs.getTimestamp(idx);
		// A SQL NULL timestamp maps to 0 rather than failing.
		return ts==null ? 0L : ts.getTime();
	}

	protected void auditInsert(Auditable a) {
		Audits.auditInsert(a);
	}

	protected void auditInsert(Collection<? extends Auditable> c) {
		if (c.size()>0)
			Audits.auditInsert(c);
	}

	protected void auditDelete(Auditable a) {
		Audits.auditDelete(a);
	}

	protected void auditDelete(Collection<? extends Auditable> c) {
		if (c.size()>0)
			Audits.auditDelete(c);
	}

	protected void auditUpdate(Auditable oldValue, Auditable newValue) {
		Audits.auditUpdate(oldValue, newValue);
	}

	/**
	 * An empty entry list writes no audit record.
	 */
	protected void auditUpdate(String className, String id, Collection auditEntries) {
		if (auditEntries.size()==0)
			return;
		AuditRecordDTO dto = newAuditRecord(className, id, auditEntries);
		Audits.add(dto);
	}

	protected void auditUpdates(Collection<AuditRecordDTO> auditRecords) {
		if (auditRecords.size() > 0)
			Audits.auditUpdate(auditRecords);
	}

	/**
	 * Always records the action as "Update"; lookup failures are rethrown unchecked.
	 */
	protected AuditRecordDTO newAuditRecord(String className, String id, Collection auditEntries) {
		try {
			AuditDTO dto = new AuditDTO();
		dto.setActionTypeId(getAuditBean().getAction("Update"));
		dto.setObjectClassId(getObjectBean().getObjectType(className));
		dto.setObjectId(id);
		dto.setSolutionId(getAuditBean().getSolutionId(SolutionsKey.ODCS_COMPONENT));
		return new AuditRecordDTO(dto, auditEntries);
		} catch (SASSolutionsException x) {
			throw new ODCSRuntimeException(x);
		}
	}

	protected AuditEntryDTO newAuditEntry(String auditColumn, Object oldValue, Object newValue) {
		String oldStr = oldValue==null ? null : oldValue.toString();
		String newStr = newValue==null ? null : newValue.toString();
		return new AuditEntryDTO(auditColumn, oldStr, newStr);
	}

	protected boolean exists(int[] cols, Object values) {
		return find1(cols, values)!=null;
	}

	protected boolean exists(String sql, Object vals) {
		return find1(sql, vals)!=null;
	}

	/** return an instance for the specified key. */
	public Object find1(int cols[], Object values) {
		List list = find(cols, null, values, true, 1, 0);
		return find1(list);
	}

	protected Object find1(String where, Object values) {
		List list = find(where, values, 1);
		return find1(list);
	}

	/**
	 * Returns null for no rows and fails for more than one. find1(int[],Object) asks for at most
	 * one row, so only the where-clause form can reach the failure.
	 */
	public Object find1(List list) {
		int sz = list.size();
		if (sz ==1)
			return list.get(0);
		else if (sz ==0)
			return null;
		else
			throw new ODCSRuntimeException("expected only one record, but found " + sz);
	}

	protected void refresh(Collection instances, Map context) {
		if (instances.size()>0)
			new EntityQuery(this, instances, context).execute();
	}

	/** return a List of value objects corresponding with the data base table. */
	protected ArrayList find(int maxRows) {
		return find(EMPTY_INT_ARRAY, null, maxRows);
	}

	/** return the instances whose columns match the specified values, without row limit. */
	public ArrayList find(int[] cols, Object values, int maxRows) {
		// useLimit is false, so maxRows only sizes the result list and does not cap the rows
		// returned.
		return find(cols, getOrderByColumns(), values, false, maxRows, 0);
	}

	/** return the instances whose columns match the specified values; size and start index apply only when useLimit is set. */
	protected ArrayList find(int[] columns, int[] orderBy, Object values, boolean useLimit, int size, int startIdx) {
		// Without useLimit, size -1 and start 0 tell the query to return every matching row; size
		// then only sets the list's initial capacity.
		ArrayList returnVal = new ArrayList(size);
		if (!useLimit) {
			size = -1;
			startIdx = 0;
		}
		new CollectionQuery(this, columns, orderBy, values, size, startIdx, returnVal).execute();
		return returnVal;
	}

	/** return the instances that satisfy the specfied where clause. */
	protected ArrayList find(String where, Object values, int maxRows) {
		ArrayList  list = new ArrayList(maxRows);
		new CollectionQuery(this, where, values, list).execute();
		return list;
	}

	/**
	 * Returns null, not an empty collection, when ids is null or empty. ORDER BY applies per
	 * chunk, so results are ordered within each chunk but not across chunks.
	 */
	protected Collection find(Collection<Integer> ids, int columnIndex, String orderBy) {
		if (ids==null || ids.size() == 0)
			return null;

		StringBuilder buff = new StringBuilder(this.selectSQL);
		buff.append(" WHERE ");
		buff.append(this.columns[columnIndex]).append(" in (");

		int buffLen = buff.length();

		List result = new ArrayList(ids.size());
		Iterator<Integer> iter = ids.iterator();
		int total = ids.size();
		// Upper bound on placeholders per statement; chunks never exceed this many bound values.
		int maxInListSize = 32767;
		int chunkLength =  total > maxInListSize ? maxInListSize : total ;
		Collection<Integer> chunk = new ArrayList(chunkLength);
		// Each pass binds at most maxInListSize ids as one IN list, so 70000 ids run as three
		// queries of 32767, 32767 and 6466 placeholders.
		for (int i = 0 ; i < total; ) {
			StringBuilder condition = new StringBuilder(chunkLength << 1);
			condition.append("?");
			i++;
			chunk.add(iter.next());
			for (int j = 1; j < maxInListSize && i < total; j++, i++) {
				condition.append(",?");
				chunk.add(iter.next());
			}
			condition.append(")");
			if (orderBy != null && orderBy.length() >0)
				condition.append(" ORDER BY ").append(orderBy );

			buff.append(condition);
			// The chunk list is cleared right after this call, so the query must have consumed its
			// values before returning.
			result.addAll(find(buff.toString(), chunk, chunkLength));
			chunk.clear();

			// Cuts the buffer back to the shared "SELECT ... in (" prefix so the next chunk's
			// placeholders and ORDER BY are not appended after the previous ones.
			if (buff.length() > buffLen)
				buff.delete(buffLen, buff.length());
		}
		return result;
	}

	protected void insert(Collection instances) {
		insert(instances, null);
	}

	protected void insert(Collection instances, DBEvent evt) {
		int size = instances.size();
		if (size==0)
			return;
		new EntityInsert(this, instances, evt).execute();
	}

	protected void create(Object instance) {
		create(Collections.singletonList(instance));
	}

	protected void create(Collection instances) {
		create(instances, (DBEvent)null);
	}

	protected void create(Collection instances, DBEvent evt) {
		create(instances, this.keySpace, evt);
	}

	protected void create(Collection instances, String keyspace, DBEvent evt) {
		int size = instances.size();
		if (size==0)
			return;
		new EntityCreate(this, instances, keyspace, evt).execute();
	}

	protected int copy(int[] columns, Object values, Object targetValues, DBEvent evt) {
		  BulkCopy copy = new BulkCopy(this, columns, values, targetValues, evt);
		  return copy.execute();
	}

	/**
	 *
	 * @param columns the columns of the 'bulk copy' operation
	 * @param keyspace the key generator keyspace for the index column
	 * @param indexColumn the index column for the bulk copy
	 * @param values the source values
	 * @param targetValues the target values
	 * @param evt the event
	 * @return the number of copies
	 */
	protected int copy(final int[] columns, final String keyspace, final int indexColumn, Object values, Object targetValues, DBEvent evt) {
		return copy(columns, null, null, keyspace, indexColumn, values, targetValues, evt);
	}


	/**
	 * The row count taken before copying sizes the key block, so the count's where clause must
	 * select the same rows the copy selects, or the sequence runs past the reserved block.
	 */
	protected int copy(final int[] columns, final int[] whereColumns, final Object whereValues, final String keyspace, final int indexColumn, Object values, Object targetValues, DBEvent evt) {
	  // indexColumn is 1-based; idxCol is the 0-based position used while building the select
	  // list.
	  final int idxCol = indexColumn -1;
	  int i=0;
	  if (whereColumns!=null)
		  i = count(whereColumns, whereValues);
	  else
		  i = count(columns, values);
	  // Reserves one key per counted row; the temporary sequence starts at the block's first key
	  // and numbers the copied rows in order.
	  final int idx = getIdBlock(i, keyspace);
	  final int[] whereColumns2 = whereColumns;
	  final Object whereValues2 = whereValues;
	  BulkCopy copy = new BulkCopy(this, columns, values, targetValues, evt) {
		// creates the temporary sequence that numbers the index column of the copies
		protected int executeImpl(Connection c) throws SQLException {

			// The sequence is dropped and recreated per copy so it always starts at this copy's
			// block; this must run on the same connection as the insert that calls nextval.
			String sql = "drop sequence if exists sas_tmp_idx;create temp sequence sas_tmp_idx start with " + idx;
			this.stats.setSQL(sql);
			this.ps = c.prepareStatement(sql);
			executeUpdate();
			return super.executeImpl(c);
		  }

			public void genSQL(StringBuilder s) {

				s.append(EntityFactory.this.insertSQL).append(" SELECT ");
				appendSelectClause(s);
				s.append(" FROM ").append(EntityFactory.this.table).append(" WHERE ");
				if (whereColumns2==null)
					SQLUtil.appendParams(s, this.columns, this.colIdxs, this.srcVals);
				else
					SQLUtil.appendParams(s, this.columns, whereColumns2, whereValues2);
				// Rows are read in orderByColumns order, so the new index values follow that
				// order.
				SQLUtil.appendOrderBy(s, this.columns, EntityFactory.this.orderByColumns);
			}

			private void appendSelectClause(StringBuilder s) {

				for (int i=0 ; i < this.columns.length ; i++) {
					if (i != 0) s.append(",");
					// The index column takes the next sequence value, matched columns take bound
					// target values, and all other columns are copied from the source row.
					if (i==idxCol)
						s.append("nextval('sas_tmp_idx')");
						else if (ArrayUtil.contains(this.colIdxs, i+1))
						s.append('?');
					else
						s.append(this.columns[i]);
				}
			}
		};
		return copy.execute();
	}

	protected int update(Entity instance) {
		return update(Collections.singletonList(instance));
	}

	/** update the instances in the specified Collection by primary key */
	protected int update(Collection instances) {
		return update(instances, null);
	}

	/** update the instances in the specified Collection by primary key */
	protected int update(Collection instances, DBEvent evt) {
		if (instances.size() == 0)
			return 0;
		EntityUpdate u = new EntityUpdate(this, instances, evt);
		return u.execute();
	}

	/** delete the instances in the specified Collection. */
	protected int delete(Collection instances) {
		return delete(instances, null);
	}

	protected int delete(Collection instances, DBEvent evt) {
		if (instances.size() == 0)
			return 0;
		EntityDelete d = new EntityDelete(this, instances, evt);
		return d.execute();
	}

	protected int delete(int[] columns, Object values, DBEvent evt) {
		BulkDelete d = new BulkDelete(this, columns, values, evt);
		return d.execute();
	}

	protected int delete(String where, Object values, DBEvent evt) {
		BulkDelete d = new BulkDelete(this, where, values, evt);
		return d.execute();
	}

	/**
	 * Delete a set of object IDs from the table, in batches, where delete conditions are specified by "WHERE objIdColumnName IN (list of object IDS)"
	 * @param ids the object IDs to delete
	 * @param objIdColumnIdx the index of the object ID column
	 */
	protected void delete(Collection<BaseEntityID> ids, final int objIdColumnIdx) {

		if (ids==null || ids.size() == 0)
			return;

		StringBuilder buff = new StringBuilder("DELETE FROM ");
		buff.append(getTable()).append(" WHERE ");
		buff.append(this.columns[objIdColumnIdx]).append(" in (");

		int buffLen = buff.length();

		Iterator<BaseEntityID> iter = ids.iterator();
		int total = ids.size();
		int maxInListSize = 32767;
		int chunkLength =  total > maxInListSize ? maxInListSize : total ;
		Collection<BaseEntityID> chunk = new ArrayList(chunkLength);
		// Same chunking as the id lookup: each chunk of at most 32767 ids becomes its own DELETE,
		// so a failure partway leaves earlier chunks already deleted.
		for (int i = 0 ; i < total; ) {
			StringBuilder condition = new StringBuilder(chunkLength << 1);
			condition.append("?");
			i++;
			chunk.add(iter.next());
			for (int j = 1; j < maxInListSize && i < total; j++, i++) {
				condition.append(",?");
				chunk.add(iter.next());
			}
			condition.append(")");
			buff.append(condition);
			delete(buff.toString(), chunk, new DBEvent(DBEvent.DELETE));
			chunk.clear();

			// Restores the "DELETE ... in (" prefix so each chunk gets only its own placeholder
			// list.
			if (buff.length() > buffLen)
				buff.delete(buffLen, buff.length());
		}
	}

	/** return the number of rows of the instance's table. */
	protected int count() {
		return count(this.table, EMPTY_INT_ARRAY, null);
	}

	protected int count(String from_table) {
		return count(from_table, EMPTY_INT_ARRAY, null);
	}

	/** return the number of qualified rows of the instance's table. */
	protected int count(int[] columns, Object values) {
		return count(this.table, columns, values);
	}

	/** return the number of qualified rows of a particular table. */
	protected int count(String from_table, int[] columns, Object values) {
		return new CountQuery(this, from_table, columns, values).count();
	}

	/**
	 * throws an exception if the instance has no value (NULL).
	 * @param instance the instance of an object read from the data base.
	 * @param key the object that identifies the instance
	 */
	public void affirmNotNull(Object instance, Object key) {
		// key must be non-null, since its class name is read to build the message.
		if (instance == null)  {
			StringBuffer buffer = new StringBuffer("there is no ")
				.append(this.table).append(" record applicable to key '")
				.append(key.getClass().getName()).append("={");
			ObjectUtil.toString(buffer, key);
			buffer.append('}');
			throw new ODCSRuntimeException( buffer.toString());
		}
	}

	/**
	 * Each getter passes the cached reference to ServerUtil and stores what comes back, so the
	 * static field always holds the latest bean.
	 */
	private static ObjectManagerInterfaceRemote getObjectBean(){
		objIdDelegate = ServerUtil.getObjectBean(objIdDelegate);
		return objIdDelegate;
	}

	private static KeyGenInterfaceRemote getKeyGenBean(){
		keyGenBean = ServerUtil.getKeyGenBean(keyGenBean);
		return keyGenBean;
	}

	private static AuditWriterInterfaceRemote getAuditBean(){
		auditBean = ServerUtil.getAuditBean(auditBean);
		return auditBean;
	}
}
