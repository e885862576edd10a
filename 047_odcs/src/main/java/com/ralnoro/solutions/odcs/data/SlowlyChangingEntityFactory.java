package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.data.entity.BoxQuery;
import com.ralnoro.solutions.odcs.data.entity.BulkDelete;
import com.ralnoro.solutions.odcs.data.entity.EntityCreate;
import com.ralnoro.solutions.odcs.data.entity.EntityCreatedQuery;
import com.ralnoro.solutions.odcs.data.entity.EntityDelete;
import com.ralnoro.solutions.odcs.data.entity.EntityInsert;
import com.ralnoro.solutions.odcs.data.entity.EntityUpdate;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.odcs.data.entity.SlowlyChangingBulkCopy;
import com.ralnoro.solutions.odcs.data.entity.SlowlyChangingBulkDelete;
import com.ralnoro.solutions.odcs.data.entity.SlowlyChangingCollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.SlowlyChangingCreate;
import com.ralnoro.solutions.odcs.data.entity.SlowlyChangingDelete;
import com.ralnoro.solutions.odcs.data.entity.SlowlyChangingInsert;
import com.ralnoro.solutions.odcs.data.entity.SlowlyChangingUpdate;
import com.ralnoro.solutions.util.ArrayUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A factory for managing entities with revision, created, and retired columns.
 * The most current row for each primary key is retired at {@link #FUTURE};
 * older rows for the same key are retired at the created time of the newer
 * row.
 * <p>
 * Data is explicitly retired using {@link #delete(int,Object,DBEvent)}; a
 * purge removes the rows instead.
 * <p>
 * Because a row may not be valid as of a given date, querying data entities via
 * this or derived layers should be specified with an asOf date.
 */
public abstract class SlowlyChangingEntityFactory extends VersionedEntityFactory {
    /**
     * Retired value marking a row as current; no real retirement date can reach it, so every row
     * that is still live compares earlier than it.
     */
    public static final long FUTURE = new GregorianCalendar(5999, 0, 1).getTimeInMillis();
    protected static final Timestamp FUTURE_TIMESTAMP = new Timestamp(FUTURE);

    public static final String FUTURE_STRING = FUTURE_TIMESTAMP.toString();

    protected final int createdColumn;
    protected final int retiredColumn;

    protected SlowlyChangingEntityFactory(String table, String[] columns, int primaryKeyCount, String keySpace,
            int revisionColumn, int createdColumn, int retiredColumn) {
        super(table, columns, primaryKeyCount, keySpace, revisionColumn);
        // Callers pass column positions counted from 1, but they are stored counted from 0 to
        // index columns[]; with 5 as the created column, createdColumn is 4.
        this.createdColumn = createdColumn - 1;
        this.retiredColumn = retiredColumn - 1;
    }
    
    public int getCreatedColumn() {
        return createdColumn;
    }

    public int getRetiredColumn() {
        return retiredColumn;
    }

    @Override
    protected void insert(Collection entities) {
        new SlowlyChangingInsert(this, entities).execute();
    }

    protected void insertAsIs(Collection entities) {
        new EntityInsert(this, entities).execute();
    }

    protected int createAsIs(Collection entities) {
        if(entities.size() == 0) {
            return 0;
        }
        return new EntityCreate(this, entities, getKeySpace()).execute();
    }

    protected int updateAsIs(Collection entities) {
        if(entities.size() == 0) {
            return 0;
        }
        return new EntityUpdate(this, entities).execute();
    }

    @Override
    protected void create(Collection entities) {
        new SlowlyChangingCreate(this, entities, getKeySpace()).execute();
    }

    @Override
    protected int update(Collection entities) {
        return new SlowlyChangingUpdate(this, entities).execute();
    }

    protected int retireAsIs(Collection entities) {
        if(entities.size() == 0) {
            return 0;
        }
        return new EntityUpdate(this, entities).execute();
    }

    @Override
    protected int delete(Collection entities) {
        return delete(entities, false);
    }

    protected int delete(int col, Object val, DBEvent event) {
        return delete(col, val, event, false);
    }

    @Override
    protected int delete(int[] cols, Object vals, DBEvent event) {
        return delete(cols, vals, event, false);
    }

    protected int delete(Collection entities, boolean purge) {
        if(purge) {
            return new EntityDelete(this, entities).execute();
        } else {
            return new SlowlyChangingDelete(this, entities).execute();
        }
    }

    protected int delete(int col, Object val, DBEvent event, boolean purge) {
        return delete(new int[] {col}, new Object[] {val}, event, purge);
    }

    protected int delete(int[] cols, Object vals, DBEvent event, boolean purge) {
        if(purge) {
            return new BulkDelete(this, cols, vals, event).execute();
        } else {
            return new SlowlyChangingBulkDelete(this, cols, vals, event).execute();
        }
    }

    public void affirmNotNull(Object o, Object key, Timestamp asof) {
        if(o == null) {
            StringBuffer sb =
                    new StringBuffer("there is no ").append(table).append(" record applicable to key '")
                            .append(key.getClass().getName()).append("={");
            ObjectUtil.toString(sb, key);
            sb.append("}' and asof '").append(asof).append('\'');

            throw new ODCSRuntimeException(sb.toString());
        }
    }
    
    protected boolean exists(int[] cols, Object[] vals, Timestamp asof) {
        return find1(cols, vals, asof) != null;
    }

    public Entity find1(int[] cols, Object vals, Timestamp asof) {
        SlowlyChangingFindResult result = find(cols, vals, getOrderByColumns(), asof, 1, 0);
        // The single-row page (pageSize 1, start 0) returns at most the first row in order-by
        // order.
        return (Entity)find1(result.val);
    }

    protected SlowlyChangingFindResult find(Timestamp asof, int initialResultSize) {
        return find(EMPTY_INT_ARRAY, null, asof, initialResultSize);
    }

    public SlowlyChangingFindResult find(int[] cols, Object vals, Timestamp asof, int initialResultSize) {
        return find(cols, vals, getOrderByColumns(), asof, initialResultSize);
    }

    public SlowlyChangingFindResult find(int[] cols, Object vals, int[] orderByCols, Timestamp asof,
            int initialResultSize) {
        ArrayList list = new ArrayList(initialResultSize);
        SlowlyChangingCollectionQuery query =
                new SlowlyChangingCollectionQuery(this, list, cols, orderByCols, vals, asof);
        query.execute();
        long latestCreated = query.getLatestCreated();
        long earliestRetired = query.getEarliestRetired();
        if(list.size() == 0) {
            // With no rows there is no validity window, so both bounds collapse to asof; callers
            // then see a zero-width range instead of the query's defaults.
            latestCreated = earliestRetired = asof.getTime();
        }
        return new SlowlyChangingFindResult(list, latestCreated, earliestRetired);
    }

    public SlowlyChangingFindResult find(int[] cols, Object vals, int[] orderByCols, Timestamp asof,
            int pageSize, int startIdx) {
        ArrayList list = new ArrayList(pageSize);
        SlowlyChangingCollectionQuery query =
                new SlowlyChangingCollectionQuery(this, list, cols, orderByCols, vals, asof, pageSize,
                        startIdx);
        query.execute();
        long latestCreated = query.getLatestCreated();
        long earliestRetired = query.getEarliestRetired();
        if(list.size() == 0) {
            // Same collapse as in the unpaged find, so an empty page reports a zero-width window
            // at asof.
            latestCreated = earliestRetired = asof.getTime();
        }
        return new SlowlyChangingFindResult(list, latestCreated, earliestRetired);
    }

    protected void findByCreated(Collection entities, Map map) {
        if(entities.size() > 0) {
            new EntityCreatedQuery(this, entities, map).execute();
        }
    }

    /**
     * Finds the last record having the given primary key values.
     * 
     * @param cols - primary key columns
     * @param vals - primary key values
     * @return the last record having the given primary key values
     */
    protected Object findLast(int[] cols, Object vals) {
        return find1(findLasts(cols, vals, 1));
    }

    /**
     * Finds the last n records taking each distinct group up to the last known
     * RETIRED. The result list returned is <b>only</b> guarenteed to have
     * primary key columns populated, and the returned records should <b>only</b>
     * be used to reconcile distinct rows. The records do <b>not</b> contain
     * data that is generally accessible via objects, and the getXXX methods
     * should not be called on these reconciliation objects. The intent is to
     * provide an object which can then be passed to a subsequent find.
     * <p>
     * The optimal call will fully qualify all primary key columns.
     * 
     * @param cols the columns present in the where clause
     * @param vals the values to pass to the where clause
     * @param count the expected number of objects returned.
     * @return the last records
     */
    protected ArrayList findLasts(int[] cols, Object vals, int count) {
        return findLasts(cols, vals, cols, count);
    }

    /**
     * Finds the last n records taking each distinct group up to the last known
     * RETIRED. The result list returned is <b>only</b> guarenteed to have
     * primary key columns populated, and those columns in selectCols; the
     * returned records should <b>only</b> be used to reconcile distinct rows.
     * The records do <b>not</b> contain data that is generally accessible via
     * objects, and the getXXX methods should not be called on these
     * reconciliation objects. The intent is to provide an object which can then
     * be passed to a subsequent find.
     * <p>
     * The optimal call will fully qualify all primary key columns.
     * 
     * @param cols the columns present in the where clause
     * @param vals the values to pass to the where clause
     * @param selectCols the columns that should be selected back (1 based);
     *        specifying columns here that do not appear in cols or the primary
     *        key columns may inhibit database optimization and cause heap scans
     * @param count the expected number of objects returned.
     * @return the last records
     */
    protected ArrayList findLasts(int[] cols, Object vals, int[] selectCols, int count) {
        String sql = getFindLastsSQL(cols, vals, selectCols).toString();
        return find(sql, vals, count);
    }

    /**
     * Gets the find last(s) SQL for use either with findLasts or as a statement
     * with the DAO's find. A find last guarentees to return 1 row per distinct
     * primary key (both the entities primary key and the PK of the object). A
     * Find Lasts call automatically populates only the primary key columns that
     * were specified in the where clause plus all other primary key columns -
     * all other columns (including any masked columns) are null. This ensures
     * the need to keep application and SQL in synch is minimal since the find
     * lasts mechanism can be used by other layers solely to get the list of
     * down-selected rows for subsequent find calls; the primary key of the last
     * should be the hashCode/equals instead of the object itself.
     * 
     * @param cols the columns present in the where clause
     * @param vals the values to pass to the where clause
     * @return the find lasts SQL
     */
    protected StringBuilder getFindLastsSQL(int[] cols, Object vals) {
        return getFindLastsSQL(cols, vals, cols);
    }

    /**
     * Gets the find last(s) SQL for use either with findLasts or as a statement
     * with the DAO's find. A find last guarentees to return 1 row per distinct
     * primary key (both the entities primary key and the PK of the object). A
     * Find Lasts call automatically populates only the primary key columns that
     * were specified in the where clause plus all other primary key columns and
     * the columns in selectCols - all other columns (including any masked
     * columns) are null. This ensures
     * the need to keep application and SQL in synch is minimal since the find
     * lasts mechanism can be used by other layers solely to get the list of
     * down-selected rows for subsequent find calls; the primary key of the last
     * should be the hashCode/equals instead of the object itself.
     * 
     * @param cols the columns present in the where clause
     * @param vals the values to pass to the where clause
     * @param selectCols the columns that should be selected back (1 based)
     * @return the find lasts SQL
     */
    protected StringBuilder getFindLastsSQL(int[] cols, Object vals, int[] selectCols) {
        StringBuilder sb = new StringBuilder(256);
        sb.append("SELECT ");
        // Every column is emitted, so the result row keeps the entity's column layout; a column
        // that is not selected still takes its slot as NULL.
        for(int i = 0; i < columns.length; i++) {
            if(i > 0) {
                sb.append(',');
            }
            // Revision and retired are aggregated with MAX, so each group yields its latest
            // revision and its latest retired value.
            if(i == revisionColumn) {
                sb.append("MAX(").append(columns[i]).append(')');
                sb.append(" as revisionColumn ");
            } else if(i == retiredColumn) {
                sb.append("MAX(").append(columns[i]).append(')');
                sb.append(" as retiredColumn ");
            } else {
                // A non-key column is selected only when selectCols names it; selectCols counts
                // from 1, hence i + 1.
                if(i >= primaryKeyCount && !ArrayUtil.contains(selectCols, i + 1)) {
                    sb.append("NULL"); // the actual value is not needed;
                                        // selecting it could force a heap scan
                } else {
                    sb.append(columns[i]);
                }
            }
        }
        sb.append(" FROM ").append(table).append(" WHERE ");

        // The WHERE clause comes from the caller's cols and vals; cols must match what
        // SQLUtil.appendParams expects for vals.
        SQLUtil.appendParams(sb, columns, cols, vals);

        // To avoid yet another table scan/merge join/hash join, make sure the
        // ordering matches the index exactly!
        sb.append(" GROUP BY ");
        // Key columns are grouped in declaration order, minus the revision column, which is
        // aggregated instead; a grouped column must never also sit inside MAX.
        for(int i = 0; i < primaryKeyCount; i++) {
            if(i == revisionColumn) {
                continue;
            }
            // The comma test keys on i > 0, so if the revision column were at index 0 the clause
            // would begin with a stray comma.
            if(i > 0) {
                sb.append(',');
            }
            sb.append(columns[i]);
        }
        // Selected columns must also appear in GROUP BY, because they sit in the SELECT list
        // without an aggregate.
        for(int i = 0; i < selectCols.length; i++) {
            sb.append(',');
            sb.append(columns[selectCols[i] - 1]);
        }
        return sb;
    }

    /**
     * True when cols does not decrease; null, empty and one-element arrays count as ordered.
     */
    private static boolean ordered(int[] cols) {
        if(cols == null || cols.length < 2) {
            return true;
        }
        for(int i = 1; i < cols.length; i++) {
            if(cols[i - 1] > cols[i]) {
                return false;
            }
        }
        return true;
    }

    protected List copy(int[] cols, Object srcVals, Object tgtVals, Timestamp asof, DBEvent dbe) {
        // Copy requires the filter columns in ascending order; this holds only with assertions
        // enabled.
        assert ordered(cols);
        return new SlowlyChangingBulkCopy(this, cols, getOrderByColumns(), srcVals, tgtVals, asof, dbe)
                .execute(true);
    }

    public void box(int[] cols, Object vals, Timestamp asof, SlowlyChangingFindResult result) {
        new BoxQuery(this, cols, vals, asof, result).execute();
    }

    /**
     * Merges a batch of incoming rows against the latest stored row for each key. It sorts them
     * into plain creates, inserted revisions and retirements, then writes them all in one pass at
     * the end. Entities without a stored last become creates; the rest are checked for changes and
     * conflicts first.
     */
    protected abstract class SlowlyChangingETL {
        protected final Collection es;
        protected final Map lasts;

        protected final ArrayList creates;
        protected final ArrayList inserts;
        protected final ArrayList deletes;

        protected ArrayList pass2;
        protected ArrayList dups;

        protected SlowlyChangingEntity e;
        protected SlowlyChangingEntity last;

        /**
         * Constructor.
         * 
         * @param es - the entities to ETL
         * @param lasts - the last records for each primary key.
         */
        public SlowlyChangingETL(Collection es, Map lasts) {
            this.es = es;
            this.lasts = lasts;
            // Sized to the batch because each list holds at most one entry per incoming entity,
            // apart from the rare re-adds to dups during pass 2.
            this.creates = new ArrayList(es.size());
            this.inserts = new ArrayList(es.size());
            this.deletes = new ArrayList(es.size());
            this.pass2 = new ArrayList(es.size());
            this.dups = new ArrayList(es.size());
        }

        protected Object getLast() {
            return lasts.get(e);
        }

        protected void create() {
            creates.add(e);
        }

        /**
         * No-op to allow setting values in the {@link #e} entity using values
         * from {@link #last} to ensure the {@link #e} is equal to
         * {@link #last} except for the things that actually did come in
         * different.
         */
        protected void prep() {
        }

        /**
         * Execute a find by created.
         * 
         * @return a map of entities to database entitie
         */
        protected abstract TreeMap findByCreated();

        /**
         * Refreshes the database's current state when deemed necessary. We may
         * not throw a conflict exception if the created date is different.
         * Doing a refresh will, at times, make it appear as if the conflict
         * happened when it did not. In these cases, we just want to fail
         * instead of doing a refresh.
         */
        protected void refresh(Collection c, Map map) {
            SlowlyChangingEntityFactory.this.refresh(c, map);
        }

        /**
         * Refreshes the last item (mostly in anticipation of a conflict), then
         * throws a conflict exception.
         */
        protected void conflict() {
            // Refreshing replaces the entries in lasts, so last is read again afterwards; the
            // exception then carries the database's current row.
            last = (SlowlyChangingEntity)getLast();
            refresh(Collections.singleton(last), lasts);
            last = (SlowlyChangingEntity)getLast();
            throwConflictException();
        }

        /**
         * Throws the conflict exception.
         */
        protected abstract void throwConflictException();

        /**
         * A duplicate is accepted only when a stored row has the same created time and its values
         * and retired match exactly. Anything else throws, so a replayed batch passes and a
         * conflicting one fails.
         */
        protected void checkDups() {
            if(dups.size() > 0) {
                TreeMap map = findByCreated();
                for(int i = 0; i < dups.size(); i++) {
                    e = (SlowlyChangingEntity)dups.get(i);
                    last = (SlowlyChangingEntity)map.get(e);
                    // conflict() always throws, so the hasChanged call below never runs with a
                    // null last.
                    if(last == null) {
                        conflict(); // it errors
                    }
                    // In this case, both items is OK if the hasChanged method
                    // doesn't return true or retired has changed.
                    //
                    // If the hasChanged itself triggers an exception, it means
                    // an update to the last record would trigger a key
                    // violation and we still refresh and error
                    if(hasChanged() || last.retired != e.retired) {
                        throwChangedException();
                    }
                }
            }
            // dups is set to null once checked, so checkDups runs only once for each ETL instance.
            dups = null;
        }

        protected boolean hasChanged() {
            // Revision is copied first, so the revision difference alone is never reported as a
            // change.
            e.revision = last.revision;
            return last.hasChanged(e);
        }

        protected abstract void throwChangedException();

        /**
         * Works on a clone, so the shared lasts entry keeps its open retired value for later
         * lookups within this batch.
         */
        protected void retireLast(long asof) {
            assert last.isCurrent();
            last = (SlowlyChangingEntity)last.clone(); // side affects -
                                                        // last is used
                                                        // to set e
            last.retired = asof;
            deletes.add(last);
        }

        protected void auditRetire() {
            Audits.addETLDelete(last);
        }

        protected void auditInsert() {
            Audits.addETLInsert(e);
        }

        protected void auditUpdate() {
            Audits.addETLUpdate(last, e);
        }

        protected void insert() {
            // Use the new last revision just in case a 3rd entry comes in
            // for the same PK!
            e.revision = last.revision + 1;
            inserts.add(e);
            lasts.put(e, e);
        }

        public void execute() {
            // Pass 1: Optimize finds and pull out duplicates
            for(Iterator itr = es.iterator(); itr.hasNext();) {
                e = (SlowlyChangingEntity)itr.next();
                last = (SlowlyChangingEntity)getLast();
                if(last == null) {
                    int queued = creates.size();
                    create();
                    // Entities queued in creates get their ids when written, and are audited in Pass 4.1.
                    if(creates.size() == queued) {
                        auditInsert();
                    }
                } else {
                    prep();
                    // The revision is aligned up front so later change checks compare data only.
                    e.revision = last.revision;
                    if(last.isCurrent()) {
                        pass2.add(e);
                    } else {
                        // The stored row was retired after this entity's created time, so this
                        // entity overlaps history; it is held back for the duplicate check.
                        if(last.retired > e.created) {
                            dups.add(e);
                        } else {
                            pass2.add(e);
                        }
                    }
                }
            }

            // Pass 2: Handle the non-dups
            refresh(pass2, lasts);
            for(int i = 0; i < pass2.size(); i++) {
                e = (SlowlyChangingEntity)pass2.get(i);
                last = (SlowlyChangingEntity)getLast();
                if(!last.isCurrent()) {
                    // Basically, this means someone deleted it after the
                    // user last saw it, but the user is intending to put
                    // in a different value - this just means put it in
                    insert();
                    // The same point in time - this is an update, audit
                    // with the existing audit tool
                    if(last.retired == e.created) {
                        auditUpdate();
                        // Is in the past - but not the big past- insert
                        // as-is - internally audit inserts only
                    } else {
                        assert(last.retired < e.created);
                        auditRetire();
                        auditInsert();
                    }
                } else {
                    // same 'created' time - fail or update
                    if(last.created == e.created) {
                        if(hasChanged()) {
                            throwChangedException();
                        }
                        if(e.isCurrent()) {
                            // no-op -- there is nothing to do here, the
                            // values said CREATED is forever and in the
                            // field it is forever - do nothing - this is
                            // often times in the field with our users but
                            // from all outside appearances looks like 2x
                            // inserts in a row.
                        } else {
                            // Retire the last without creating a new
                            // record!
                            retireLast(e.retired);
                            auditRetire();
                        }
                    } else if(last.created > e.created) {
                        // Shouldn't get here in theory since we already
                        // weeded out the dups, but just in case
                        dups.add(e);
                    } else {
                        // The old row is retired at exactly the new row's created time, so the two
                        // validity ranges meet with no gap or overlap.
                        retireLast(e.created);
                        insert();
                        // The last now ends where the entity begins, so this
                        // is an update, as in the retired case above
                        auditUpdate();
                    }
                }
            }

            // Pass 3: Loop through the dups to refine them
            checkDups();

            // Pass 4: Now actually do the SQL bits
            createAsIs(creates);
            insertAsIs(inserts);
            // OVerride the revision so we do NOT create a new version
            // with the retire stuff up to this point
            retireAsIs(deletes);

            // Pass 4.1 - audit the creates
            for(int i = 0; i < creates.size(); i++) {
                e = (SlowlyChangingEntity)creates.get(i);
                auditInsert();
            }
        }
    }
}
