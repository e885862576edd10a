/*
 * Stores and retrieves member property values as dated rows in the MEMBER_PROPERTY table, built on
 * the slowly-changing entity base class. Each row holds a dimension, member, property, locale,
 * revision and value, valid from a created time to a retired time. Write paths (etl, create, set,
 * setRange, delete, defineDimension, copy) first read the stored rows for the affected members,
 * then sort each incoming value into inserts, updates or deletes, number revisions, apply the
 * changes and record audit entries. Member or value collections at or above
 * PREPARED_STATEMENT_CUTOFF are split into chunks of that size, and each chunk gets its own query.
 * Reads either build SQL directly or go through a per-dimension cache of MPVs snapshots. The
 * singleton also listens to property and member change events and adds vetoes when a change would
 * invalidate stored values.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.cache.KeyedSlowlyChangingEntityCache;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.OutputOptions;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.client.model.DimensionTypeRole;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.client.model.MemberIdSet;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.CountQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.MappedQuery;
import com.ralnoro.solutions.odcs.data.entity.SQLUtil;
import com.ralnoro.solutions.odcs.data.entity.SelfMappedQuery;
import com.ralnoro.solutions.odcs.event.MemberEventManager;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.solutions.odcs.util.PropertyUtil;
import com.ralnoro.solutions.util.CollectionUtil;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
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

import org.apache.log4j.Logger;

public final class MemberPropertyValueFactory extends SlowlyChangingEntityFactory
{
  /**
   * Largest number of ids sent in one statement; collections of this size or more are processed in
   * chunks of exactly this many, plus one smaller final chunk.
   */
  private static final int PREPARED_STATEMENT_CUTOFF = ODCSConfig.PREPARED_STATEMENT_CUTOFF;

  /**
   * Instance logger, used by the SQL debug output and by the error dumps in the multi-member find.
   */
  protected Logger logger = Logger.getLogger(MemberPropertyValueFactory.class);

  /**
   * The order here must match the 1-based index constants below: getEntity reads by these indices
   * and bindEntity binds fields in this same order.
   */
  private static final String[] COLUMNS =
    {
      "INTERNAL_DIMENSION_ID","MEMBER_ID","PROPERTY_ID","LOCALE_ID","REVISION",
      "PROPERTY_VALUE","VALID_FROM_DTTM","VALID_TO_DTTM"
    };

  // column indices (1-based)
  private static final int INT_DIM_ID = 1;
  /**
   * PROP_ID and VALUE are public so other code can refer to these column positions; the remaining
   * indices stay private.
   */
  private static final int MBR_ID     = 2;
  public  static final int PROP_ID    = 3;
  private static final int LOCALE_ID  = 4;
  private static final int REVISION   = 5;
  public  static final int VALUE      = 6;
  private static final int CREATED    = 7;
  private static final int RETIRED    = 8;

  // column arrays
  private static final int   PROP_COLS[] = { PROP_ID };
  /**
   * Ordering column passed to the base find when findUnconstrained runs a paged query.
   */
  private static final int     MBR_COL[] = { MBR_ID };
  /**
   * Filter columns for copyUnconstrained: the dimension id first, then a member id list, matching
   * the value array built there.
   */
  private static final int DIM_MBR_COLS[] = { INT_DIM_ID, MBR_ID };
  /**
   * Key column set shared by the per-dimension cache, the whole-dimension copy and
   * deleteByIntDimId; each filters on the internal dimension id alone.
   */
  private static final int INT_DIM_COLS[] = { INT_DIM_ID };
  /**
   * Assigned to orderByColumns in the constructor. MPVs lookups binary-search by member and then
   * scan neighbouring entries, so each member's rows must sit together in the array.
   */
  private static final int ORDER_BY_COLS[] = { MBR_ID, PROP_ID, LOCALE_ID };

  /**
   * Returns the one instance created when the class is initialised; the constructor is private.
   */
  public static MemberPropertyValueFactory getInstance()
  {
    return singleton;
  }

  /**
   * Static initialisers run in source order, so this line must stay below COLUMNS and
   * ORDER_BY_COLS, which the constructor reads.
   */
  private static final MemberPropertyValueFactory singleton = new MemberPropertyValueFactory();

  /**
   * The instance field cache is initialised after the super call but before the rest of this body
   * runs, so it already exists when init() and the listener registrations run.
   */
  private MemberPropertyValueFactory()
  {
    // Passes the table name, the column list and the revision, created and retired column indices
    // to the slowly-changing base class.
    super("MEMBER_PROPERTY",COLUMNS,REVISION,null,REVISION,CREATED,RETIRED);

    // Set before init() so the ordering is in place when init() runs.
    orderByColumns = ORDER_BY_COLS;

    // The two listeners are added only after init(), so change events cannot reach this factory
    // before it is initialised.
    init();

    // register to receive ODCSChangeEvents from PropertyEventManager
    PropertyEventManager.getInstance().addListener
    (
      new VetoableODCSChangeListener()
      {
        // The cast assumes this manager sends only PropertyChangeEvent; any other event type
        // raises ClassCastException here.
        public void vetoableODCSChange(ODCSChangeEvent e,Collection vetos)
        {
          // Forwards to the package-private overload that handles property changes.
          MemberPropertyValueFactory.this.vetoableODCSChange((PropertyChangeEvent) e,vetos);
        }
      }
    );

    // register to receive ODCSChangeEvents from MemberEventManager
    MemberEventManager.getInstance().addListener
    (
      new VetoableODCSChangeListener()
      {
        // The cast assumes this manager sends only MemberChangeEvent; any other event type raises
        // ClassCastException here.
        public void vetoableODCSChange(ODCSChangeEvent e,Collection vetos)
        {
          // Forwards to the package-private overload that guards the functional currency.
          MemberPropertyValueFactory.this.vetoableODCSChange((MemberChangeEvent) e,vetos);
        }
      }
    );
  }

  /**
   * Builds one entity from the current row, reading each field by its column index; the value is
   * kept as a String and both timestamps go through the base getTimestamp helper.
   */
  public Object getEntity(ResultSet rs) throws SQLException
  {
    final MemberPropertyValue mpv = new MemberPropertyValue();

    mpv.intDimId = rs.getInt(INT_DIM_ID);
    mpv.mbrId    = rs.getInt(MBR_ID);
    mpv.propId   = rs.getInt(PROP_ID);
    mpv.localeId = rs.getInt(LOCALE_ID);
    mpv.revision = rs.getInt(REVISION);
    mpv.value    = rs.getString(VALUE);
    mpv.created  = getTimestamp(rs,CREATED);
    mpv.retired  = getTimestamp(rs,RETIRED);

    return mpv;
  }

  /**
   * Binds all eight fields in COLUMNS order; value is bound through toString, so a row with a null
   * value cannot be bound.
   */
  public void bindEntity(Object o,DBRequest dbr) throws SQLException
  {
    final MemberPropertyValue mpv = (MemberPropertyValue) o;

    dbr.setInt(mpv.intDimId);
    dbr.setInt(mpv.mbrId);
    dbr.setInt(mpv.propId);
    dbr.setInt(mpv.localeId);
    dbr.setInt(mpv.revision);
    dbr.setString(mpv.value.toString());
    dbr.setTimestamp(mpv.created);
    dbr.setTimestamp(mpv.retired);
  }

  /**
   * Binds one field chosen by its 1-based column index, for statements that use only some of the
   * columns.
   */
  public void bindEntityField(Object o,int index,DBRequest dbr) throws SQLException
  {
    final MemberPropertyValue mpv = (MemberPropertyValue) o;

    // Each case must match the index constants; any index outside 1 to 8 reaches the default
    // branch and throws IllegalStateException.
    switch (index)
    {
      case INT_DIM_ID:
      {
        dbr.setInt(mpv.intDimId);
        break;
      }
      case MBR_ID:
      {
        dbr.setInt(mpv.mbrId);
        break;
      }
      case PROP_ID:
      {
        dbr.setInt(mpv.propId);
        break;
      }
      case LOCALE_ID:
      {
        dbr.setInt(mpv.localeId);
        break;
      }
      case REVISION:
      {
        dbr.setInt(mpv.revision);
        break;
      }
      case VALUE:
      {
        dbr.setString(mpv.value.toString());
        break;
      }
      case CREATED:
      {
        dbr.setTimestamp(mpv.created);
        break;
      }
      case RETIRED:
      {
        dbr.setTimestamp(mpv.retired);
        break;
      }
      default:
      {
        throw new IllegalStateException();
      }
    }
  }

  /**
   * Returns the stored rows that findLastsUnconstrained matches to the incoming values, in a map
   * keyed by the entity itself, so a lookup with an incoming value returns the stored row that
   * compares equal to it.
   */
  private TreeMap<MemberPropertyValue,MemberPropertyValue> findLasts(Integer intDimId,
                                                                     Collection mpvs)
  {
    TreeMap<MemberPropertyValue,MemberPropertyValue> retval =
        new TreeMap<MemberPropertyValue,MemberPropertyValue>();

    // An empty collection returns an empty map without running a query.
    if (mpvs.size() > 0)
    {
      // Below the cutoff, one query covers every value; at or above it, the values go in chunks of
      // cutoff size and the partial maps are merged.
      if (mpvs.size() < PREPARED_STATEMENT_CUTOFF)
      {
        retval = findLastsUnconstrained(intDimId,mpvs);
      }
      else
      {
        // Example: with a cutoff of 500, 1200 values run as chunks of 500, 500 and 200.
        ArrayList<MemberPropertyValue> chunk =
            new ArrayList<MemberPropertyValue>(PREPARED_STATEMENT_CUTOFF);

        Iterator iter = mpvs.iterator();
        while (iter.hasNext())
        {
          MemberPropertyValue m = (MemberPropertyValue) iter.next();
          chunk.add(m);
          // The chunk is flushed when full; the leftover is handled after the loop.
          if (chunk.size() == PREPARED_STATEMENT_CUTOFF)
          {
            retval.putAll(findLastsUnconstrained(intDimId,chunk));
            chunk.clear();
          }
        }
        // Sends the final partial chunk. The check skips it when the count is an exact multiple of
        // the cutoff, since the loop has already flushed everything.
        if (chunk.size() > 0)
        {
          retval.putAll(findLastsUnconstrained(intDimId,chunk));
        }
      }
    }

    return retval;
  }

  /**
   * Runs one query for a bounded set of values; only their member ids and the given dimension are
   * used, so property and locale take no part in the filter.
   */
  private TreeMap<MemberPropertyValue,MemberPropertyValue> findLastsUnconstrained(Integer intDimId,
                                                                                  Collection mpvs)
  {
    final int cols[] = { INT_DIM_ID, MBR_ID };
    // Pulls the member id out of each value into an int array for the IN list.
    final int mbrIds[] = CollectionUtil.transform(mpvs,MemberPropertyValue.MBR_INT_TRANSFORM);
    final Object vals[] = { intDimId,mbrIds };

    // The base class builds the SQL from the two filter columns and their values: a single
    // dimension id and the member id array.
    final String sql = getFindLastsSQL(cols,vals).toString();

    TreeMap<MemberPropertyValue,MemberPropertyValue> map =
        new TreeMap<MemberPropertyValue,MemberPropertyValue>();

    // SelfMappedQuery fills the map with each result row as both key and value, so callers can
    // look up a stored row using an incoming entity with the same key fields.
    new SelfMappedQuery<MemberPropertyValue>(this,sql,vals,map).execute();

    return map;
  }

  /**
   * Loads the stored rows for the incoming values, then runs the base ETL, which calls the hooks
   * below with its current incoming row e and its matching stored row last.
   */
  public void etl(final Integer intDimId,
                  final Collection mpvs)
  {
    // The lookup uses only intDimId and the member ids of mpvs.
    final TreeMap lasts = findLasts(intDimId,mpvs);

    new SlowlyChangingETL(mpvs,lasts)
    {
      // Returns the rows matching dups, ordered by CREATED_COMPARATOR, for the base ETL.
      protected TreeMap findByCreated()
      {
        // A raw TreeMap ordered by creation time, which the outer findByCreated fills from dups.
        final TreeMap map = new TreeMap(MemberPropertyValue.CREATED_COMPARATOR);
        MemberPropertyValueFactory.this.findByCreated(dups,map);
        return map;
      }
      // Raised when the stored row's validity period comes after or overlaps the incoming created
      // time; the message gives both periods as dates.
      protected void throwConflictException()
      {
        final MemberPropertyValue mpv = (MemberPropertyValue) e;
        throw new ODCSRuntimeException
        (
          "existing MemberPropertyValue record Member "+
          mpv.mbrId+
          " Property "+
          mpv.propId+
          " with effective period "+
          new Date(last.created)+
          " to "+
          new Date(last.retired)+
          " succeeds/conflicts with the "+
          "provided create date "+
          new Date(mpv.created)
        );
      }
      // Raised when the base ETL finds the stored row cannot be changed; the message names the
      // member, the property and the stored period.
      protected void throwChangedException()
      {
        final MemberPropertyValue mpv = (MemberPropertyValue) e;
        throw new ODCSRuntimeException
        (
          "existing MemberPropertyValue record Member "+
          mpv.mbrId+
          " Property "+
          mpv.propId+
          " with effective period "+
          new Date(last.created)+
          " to "+
          new Date(last.retired)+
          " cannot be changed"
        );
      }
      // Stamps every incoming row with the target dimension before it is written, so incoming rows
      // need not carry intDimId themselves.
      protected void prep()
      {
        ((MemberPropertyValue) e).intDimId = intDimId.intValue();
      }
      // Records the insert as an entry going from null to the new value under the property's code,
      // timestamped at the row's created time.
      protected void auditInsert()
      {
        final MemberPropertyValue mpv = (MemberPropertyValue) e;
        // The audit is filed under the member's object id in the "odcs/member" category, as are
        // the other audit hooks.
        final AuditRecordDTO audit = newAuditRecord("odcs/member",mpv.getObjectId(),null);
        final String code = PropertyFactory.getInstance().getCode(new PropertyID(mpv.propId));
        audit.add(newAuditEntry(code,null,mpv.value.toString()));
        // Time-stamped at created so the audit matches when the value takes effect, not when the
        // load ran.
        audit.getAuditDTO().setTimeStampLong(new Long(mpv.created));
        // The insert audit info is derived from the row's retired time.
        audit.getAuditDTO().setAuditInfo(Audits.getInsertAuditInfo(mpv.retired));
        Audits.add(audit);
      }
      // Records the retirement of the stored row as an entry going from its value to null,
      // timestamped at its retired time.
      protected void auditRetire()
      {
        final MemberPropertyValue mpv = (MemberPropertyValue) last;
        final AuditRecordDTO audit = newAuditRecord("odcs/member",mpv.getObjectId(),null);
        final String code = PropertyFactory.getInstance().getCode(new PropertyID(mpv.propId));
        audit.add(newAuditEntry(code,mpv.value.toString(),null));
        audit.getAuditDTO().setTimeStampLong(new Long(mpv.retired));
        audit.getAuditDTO().setAuditInfo(Audits.getDeleteAuditInfo());
        Audits.add(audit);
      }
      // Records a value change from the stored row to the incoming one, timestamped at the
      // incoming created time and carrying insert audit info from its retired time.
      protected void auditUpdate()
      {
        final MemberPropertyValue prev = (MemberPropertyValue) last;
        final MemberPropertyValue next = (MemberPropertyValue) e;
        final AuditRecordDTO audit = newAuditRecord("odcs/member",prev.getObjectId(),null);
        final String code = PropertyFactory.getInstance().getCode(new PropertyID(prev.propId));
        audit.add(newAuditEntry(code,prev.value.toString(),next.value.toString()));
        audit.getAuditDTO().setTimeStampLong(new Long(next.created));
        audit.getAuditDTO().setAuditInfo(Audits.getInsertAuditInfo(next.retired));
        Audits.add(audit);
      }
    }.execute();
  }

  /**
   * Same contract as create, but large collections are sent in cutoff-sized chunks, each chunk
   * doing its own revision lookup and insert.
   */
  public void _create(Integer intDimId,Collection<? extends MemberPropertyValue> mpvs)
  {
    // Below the cutoff the whole collection goes to create in one call.
    if (mpvs.size() < PREPARED_STATEMENT_CUTOFF)
    {
      create(intDimId,mpvs);
    }
    else
    {
      // The chunk list is reused: it is cleared after each flush, so create must not keep a
      // reference to it.
      final ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
      final Iterator<? extends MemberPropertyValue> iter = mpvs.iterator();
      while (iter.hasNext())
      {
        chunk.add(iter.next());
        if (chunk.size() == PREPARED_STATEMENT_CUTOFF)
        {
          create(intDimId,chunk);
          chunk.clear();
        }
      }
      if (chunk.size() > 0)
      {
        create(intDimId,chunk);
      }
    }
  }


  /** creates new property values
   *  requirement is that the incoming property value(s)
   *  must lie *beyond* any existing value(s)
   *  pass in one-at-a-time to create a set of property changes for a member
   */
  public void create(final Integer intDimId,
                     Collection<? extends MemberPropertyValue> mpvs)
  {
    // An empty collection returns before any query. Otherwise updateRevision numbers each value,
    // or throws if its key still has a current row, and only then are the rows inserted.
    if (mpvs.size() == 0)
    {
      return;
    }

    // update revisions
    updateRevision(intDimId,mpvs);

    // perform the insert
    insert(mpvs);
  }
  /**
   * Sets mpv.revision on each incoming value in place, based on the stored row findLasts returns
   * for it.
   */
  private void updateRevision(final Integer intDimId,Collection<? extends MemberPropertyValue> mpvs)
  {
    // One lookup, chunked if needed, for every value, instead of one query per value.
    final TreeMap<MemberPropertyValue,MemberPropertyValue> lasts = findLasts(intDimId,mpvs);
    MemberPropertyValue mpv;
    MemberPropertyValue last;
    final Iterator<? extends MemberPropertyValue> iter = mpvs.iterator();
    while (iter.hasNext())
    {
      mpv = (MemberPropertyValue) iter.next();
      last = lasts.get(mpv);
      // Nothing stored for this key, so the value starts the chain at revision 1.
      if (last == null)
      {
        mpv.revision = 1;
      }
      else if (last.isCurrent())
      {
        // A stored row that is still current means the new value would not lie after it, so
        // creation is refused; this exception has no message.
        throw new ODCSRuntimeException();
      }
      else
      {
        // Example: the last stored row has revision 3 and is retired, so the new value gets
        // revision 4.
        mpv.revision = last.revision+1;
      }
    }
  }

  /**
   * Copies every row of the source dimension valid at asof into the target dimension; the base
   * copy filters on the internal dimension id alone.
   */
  public void copy(Integer srcIntDimId,Integer tgtIntDimId,Timestamp asof)
  {
    copy(INT_DIM_COLS,srcIntDimId,tgtIntDimId,asof,null);
  }

  /**
   * Copies the rows of one chunk of members from the source dimension at asof into the target
   * dimension, numbering revisions against what the target already holds.
   */
  private void copyUnconstrained(Integer srcIntDimId,Collection mbrs,Integer tgtIntDimId,Timestamp asof)
  {
    // Declared as Object but holds an array: the source dimension id followed by the member
    // collection, matching DIM_MBR_COLS.
    final Object vals = new Object[] { srcIntDimId,mbrs };

    // The member count is passed to the base find as its size argument.
    final SlowlyChangingFindResult result = super.find(DIM_MBR_COLS,vals,asof,mbrs.size());
    final List mpvs = result.val;

    // Nothing valid at asof for these members, so nothing is copied.
    if (mpvs.size() == 0)
    {
      return;
    }

    // Stored rows are looked up in the target dimension, since revisions there must follow the
    // target's own history.
    final TreeMap<MemberPropertyValue,MemberPropertyValue> lasts = findLasts(tgtIntDimId,mpvs);

    MemberPropertyValue mpv;
    MemberPropertyValue last;
    for (int i=0;i<mpvs.size();i++)
    {
      mpv = (MemberPropertyValue) mpvs.get(i);
      // The dimension is changed before the lookup, so the lookup key and the inserted row both
      // name the target dimension.
      mpv.intDimId = tgtIntDimId.intValue();
      last = lasts.get(mpv);
      // Revision numbering follows the same rules as updateRevision: 1 when new, last+1 when the
      // target's last row is retired.
      if (last == null)
      {
        mpv.revision = 1;
      }
      else if (last.isCurrent())
      {
        // The target still has a current row for this key, so the whole chunk stops before any
        // insert.
        throw new ODCSRuntimeException("already exists");
      }
      else
      {
        mpv.revision = last.revision+1;
      }
    }

    // Inserts only after every row in the chunk has been checked, so a failure inserts nothing
    // from this chunk.
    insert(mpvs);
  }

  /**
   * Makes the given values the current ones for a dimension at the present time. A null value
   * removes the current row, a new key is created, and an existing key is updated only when
   * hasChanged reports a difference.
   */
  public void set(Integer intDimId,MemberPropertyValue[] mpvs)
  {
    // One timestamp is used for the current-row lookup and the member lookup, so both see the same
    // moment.
    final Timestamp now = Now.getTimestamp();

    MemberPropertyValue mpv;

    final Set<MemberID> mbrIds = new HashSet<MemberID>();
    final Set<PropertyID> propIds = new HashSet<PropertyID>();

    for (MemberPropertyValue mpv1 : mpvs)
    {
      mpv = mpv1;
      // Compares the int field with the Integer parameter after unboxing; any mismatch stops the
      // call before any query runs.
      if (mpv.intDimId != intDimId)
      {
        throw new ODCSRuntimeException("error setting MemberPropertyValue["+mpv+"], intDimId("+mpv.intDimId+") doesn't match intDimId parameter("+intDimId+")");
      }
      mbrIds.add(new MemberID(mpv.mbrId));
      propIds.add(new PropertyID(mpv.propId));
    }

    final MemberID[] mbrIdArray = mbrIds.toArray(new MemberID[mbrIds.size()]);
    final PropertyID[] propIdArray = propIds.toArray(new PropertyID[propIds.size()]);

    // Loads the current rows for every member and property involved, with no paging, since output
    // is null.
    final List list = find(intDimId,mbrIdArray,propIdArray,now,null);

    final TreeMap<MemberPropertyValue,MemberPropertyValue> currs =
        new TreeMap<MemberPropertyValue,MemberPropertyValue>();
    // Keyed by the entity itself, so currs.get(mpv) below finds the stored row with the same key
    // fields as the input.
    CollectionUtil.toMap(currs,list);

    // Loads the dimension's members as of now.
    final MemberFactory.Members mbrs = MemberFactory.getInstance().find(intDimId,now);

    MemberPropertyValue curr;
    MemberID mbrId = new MemberID();

    final ArrayList<MemberPropertyValue> inserts = new
                        ArrayList<MemberPropertyValue>(mpvs.length);
    final ArrayList<MemberPropertyValue> updates = new
                        ArrayList<MemberPropertyValue>(mpvs.length);
    final ArrayList<MemberPropertyValue> deletes = new
                        ArrayList<MemberPropertyValue>(mpvs.length);

    final MPVAudits audits = new MPVAudits(mpvs.length);

    int i;
    for (i=0;i<mpvs.length;i++)
    {
      mpv = mpvs[i];
      // A single MemberID object is reused for each input by resetting its id.
      mbrId.setId(mpv.mbrId);

      mbrs.get(mbrId);

      mpv.intDimId = intDimId.intValue();

      // The input's intDimId was set just above, so the lookup uses the requested dimension.
      curr = currs.get(mpv);

      // A null value means remove: a current row is deleted, and with no current row the input is
      // ignored.
      if (mpv.value == null)
      {
        if (curr != null)
        {
          // The queued delete is a clone, so it is a different object from the entry held in
          // currs; the audit still reads curr.
          deletes.add((MemberPropertyValue) curr.clone());
          audits.delete(curr);
        }
      }
      else
      {
        // A non-null value with no current row is inserted; create then numbers it and rejects it
        // if a current row exists by then.
        if (curr == null)
        {
          // Inserts are gathered and sent in one create call after the loop, not one at a time.
          inserts.add(mpv);
          audits.insert(mpv);
        }
        else
        {
          // set revision for update
          mpv.revision = curr.revision;
          // Unchanged values are skipped, with no write and no audit entry.
          if (curr.hasChanged(mpv))
          {
            updates.add(mpv);
            audits.update(curr,mpv);
          }
        }
      }
    }

    // Applies the three lists in a fixed order, then stores all collected audit records together.
    create(intDimId,inserts);
    update(updates);
    delete(deletes);
    auditUpdates(audits.getAuditRecords());

  }

  /**
   * Removes the period from created to retired of the given value from its member's timeline for
   * that property. Rows that overlap are cut, rows inside the period are deleted, and the
   * revisions after the gap are renumbered so they stay consecutive. Returns the deleted, inserted
   * and modified rows.
   */
  public MemberPropertyValue[] delete(MemberPropertyValue mpv)
  {
    // A null argument returns an empty array and changes nothing.
    if (mpv == null)
    {
      MemberPropertyValue[] result = new MemberPropertyValue[0];
      return result;
    }

    ArrayList<MemberPropertyValue> insertedMPVs = new ArrayList<MemberPropertyValue>();
    ArrayList<MemberPropertyValue> modifiedMPVs = new ArrayList<MemberPropertyValue>();
    ArrayList<MemberPropertyValue> deletedMPVs = new ArrayList<MemberPropertyValue>();
    MemberPropertyValue newMPV, existingMPV;
    
    int intDimId = mpv.getIntDimId();
    PropertyID propId = new PropertyID(mpv.getPropId());
    long startTime = mpv.getCreated();
    long endTime = mpv.getRetired();
    MemberID[] mbrIdArray = new MemberID[1];
    mbrIdArray[0] = new MemberID(mpv.getMbrId());
    // Fetches this member's rows for the property that are retired after startTime, up to FUTURE,
    // ordered by member then created time; with a single member that is time order.
    List<MemberPropertyValue> existingMPVs = find(new Integer(intDimId), mbrIdArray, propId, startTime, FUTURE);
    int i = 0;
    int revisionCount = 0;
    // With no rows after startTime there is nothing to remove, and the three empty lists lead to
    // empty database calls and an empty result.
    if (existingMPVs.size() > 0)
    {
      existingMPV = existingMPVs.get(i);
      // The first row starts before startTime and ends after it, so it straddles the start of the
      // deleted period.
      if (existingMPV.getCreated() < startTime && existingMPV.getRetired() > startTime)
      {
          // Break this existingMPV into two, with the first portion ending
          // in this gap and the second portion starting at endTime.  If
          // endTime is greater than the retired time of the existingMPV,
          // only use the first portion.
          revisionCount = existingMPV.getRevision();
          modifiedMPVs.add(existingMPV);
          // Example: stored revision 2 covers 10 to 50 and the period 20 to 30 is deleted; a clone
          // made here becomes revision 3 from 30 to 50.
          if (existingMPV.getRetired() > endTime)
          {
              // The clone is taken before setRetired below, so it keeps the original retired time
              // for the tail.
              newMPV = (MemberPropertyValue)existingMPV.clone();
              newMPV.setCreated(endTime);
              revisionCount++;
              newMPV.setRevision(revisionCount);
              insertedMPVs.add(newMPV);
          }
          // Cuts the straddling row at startTime; it is updated in place, keeping its revision.
          existingMPV.setRetired(startTime);
          i++;
      } else
      {
          // The first row starts at or after startTime, so counting starts one below it: the first
          // row that survives takes over its revision. Example: first row revision 4 gives a count
          // of 3, so the next kept row must be 4.
          revisionCount = existingMPV.getRevision() - 1;
      }

      // Delete MPVs with time periods completely within this one.
      while (i < existingMPVs.size())
      {
          existingMPV = existingMPVs.get(i);
          // A row retired exactly at endTime still counts as inside the period and is deleted.
          if (existingMPV.getRetired() > endTime)
          {
              break;
          }
          deletedMPVs.add(existingMPV);
          i++;
      }

      // If the next existingMPV starts before endTime.
      if (i < existingMPVs.size())
      {
          // Only the first row that passes endTime can still start inside the period; later rows
          // start at or after it.
          existingMPV = existingMPVs.get(i);
          if (existingMPV.getCreated() < endTime)
          {
              i++;
              // A revision can only be changed by deleting the row and inserting a copy; when the
              // revision already fits, only the start time moves.
              if (existingMPV.getRevision() == (revisionCount + 1))
              {
                  // If the revision is already correct, just increment
                  // the start time of this one.
                  revisionCount++;
                  existingMPV.setCreated(endTime);
                  modifiedMPVs.add(existingMPV);
              } else
              {
                  // Since the revision is not correct, delete this MPV and
                  // create a new one with the start time at endTime and
                  // corrected revision number.
                  deletedMPVs.add(existingMPV);
                  MemberPropertyValue incrementMPV = (MemberPropertyValue)existingMPV.clone();
                  incrementMPV.setCreated(endTime);
                  revisionCount++;
                  incrementMPV.setRevision(revisionCount);
                  insertedMPVs.add(incrementMPV);
              }
          }
      }

      // Correct the revision numbers of the rest of the existingMPVs.
      while (i < existingMPVs.size() && existingMPVs.get(i).getRevision() != (revisionCount + 1))
      {
          // Stops at the first row whose revision already fits, since the rows after it in time
          // order already follow on from it. Example: with a count of 3 and later revisions 6 and
          // 7, they are reinserted as 4 and 5.
          existingMPV = existingMPVs.get(i);
          // Every row left here must start at or after endTime; the assert only runs when
          // assertions are enabled.
          assert(existingMPV.getCreated() >= endTime);
          i++;
          deletedMPVs.add(existingMPV);
          MemberPropertyValue incrementMPV = (MemberPropertyValue)existingMPV.clone();
          revisionCount++;
          incrementMPV.setRevision(revisionCount);
          insertedMPVs.add(incrementMPV);
      }
    }

    // Perform the database operations.
    delete(deletedMPVs, true);
    // Deletes run before the updates and inserts, so a copy renumbered to a deleted row's revision
    // is not written while that row still exists.
    updateAsIs(modifiedMPVs);
    insertAsIs(insertedMPVs);

    // Combine all the lists into a single array of MemberPropertyValue.
    ArrayList<MemberPropertyValue> result = new ArrayList<MemberPropertyValue>(modifiedMPVs.size() + insertedMPVs.size() + deletedMPVs.size());
    // The result lists the deleted rows first, then inserted, then modified; a row can appear
    // twice, as deleted and as the source of an inserted copy.
    result.addAll(deletedMPVs);
    result.addAll(insertedMPVs);
    result.addAll(modifiedMPVs);
    MemberPropertyValue[] mpvDTOs = new MemberPropertyValue[result.size()];
    return result.toArray(mpvDTOs);
  }

  /**
   * Writes the given value for the period from created to retired on its member's timeline,
   * merging with rows of the same value, splitting rows of a different value and renumbering later
   * revisions. Returns the deleted, inserted and modified rows.
   */
  public MemberPropertyValue[] setRange(MemberPropertyValue mpv)
  {
    if (mpv == null)
    {
      MemberPropertyValue[] result = new MemberPropertyValue[0];
      return result;
    }

    ArrayList<MemberPropertyValue> insertedMPVs = new ArrayList<MemberPropertyValue>();
    ArrayList<MemberPropertyValue> modifiedMPVs = new ArrayList<MemberPropertyValue>();
    ArrayList<MemberPropertyValue> deletedMPVs = new ArrayList<MemberPropertyValue>();
    MemberPropertyValue newMPV, existingMPV;
    
    int intDimId = mpv.getIntDimId();
    PropertyID propId = new PropertyID(mpv.getPropId());
    Object propertyValue = mpv.getValue();
    long startTime = mpv.getCreated();
    long endTime = mpv.getRetired();

    MemberID[] mbrIdArray = new MemberID[1];
    mbrIdArray[0] = new MemberID(mpv.getMbrId());
    List<MemberPropertyValue> existingMPVs = find(new Integer(intDimId), mbrIdArray, propId, startTime, FUTURE);
    int i = 0;
    int revisionCount = 0;
    // No stored row is retired after startTime: the value is inserted as given, numbered by
    // updateRevision, which gives 1 for a new key or one past the last retired row.
    if (existingMPVs.size() <= 0)
    {
        // If there are no existing MPVs, insert this one with the start time
        // and end time as passed in.
        mpv.setCreated(startTime);
        mpv.setRetired(endTime);
        ArrayList<MemberPropertyValue> mpvs = new ArrayList<MemberPropertyValue>();
        mpvs.add(mpv);
        updateRevision(new Integer(intDimId), mpvs);
        revisionCount = mpvs.get(0).getRevision();
        mpv.setRevision(revisionCount);
        insertedMPVs.add(mpv);
    } else
    {
        // i moves past the first row here; the branch for a row that starts later steps it back.
        existingMPV = existingMPVs.get(i++);
        revisionCount = existingMPV.getRevision();
        newMPV = null;
        // The first row covers startTime: it starts at or before it and is retired after it.
        if (existingMPV.getCreated() <= startTime && existingMPV.getRetired() > startTime)
        {
            // This MPV covers the start time.
            if (propertyValue.equals(existingMPV.getValue()))
            {
                // The values are the same, so we can just use this MPV to
                // represent the new MPV.
                newMPV = existingMPV;
                // The same value is already in force at startTime, so that row is only extended,
                // never shortened, and no new row is written.
                if (existingMPV.getRetired() < endTime)
                {
                    existingMPV.setRetired(endTime);
                    modifiedMPVs.add(existingMPV);
                }
            } else
            {
                // Break this existingMPV into up to three portions:
                // first, up to the new start time;
                // second, the new value starting at startTime and ending at endTime;
                // third, the old value starting at endTime and ending at the
                //        original end time;
                // If the original start time is the same as startTime, the new
                // MPV will use this one (so we don't have to modify the revision
                // numbers of all the MPVs following).
                // If the original end time is less than or equal to endTime,
                // the third portion will not be created.
                long originalEndTime = existingMPV.getRetired();
                // Captured before the row is changed below, along with the original end time.
                Object originalValue = existingMPV.getValue();
                // Example: stored revision 2 holds A from 10 to 50 and B is set for 20 to 30; the
                // result is revision 2 A 10 to 20, revision 3 B 20 to 30 and revision 4 A 30 to
                // 50.
                if (existingMPV.getCreated() < startTime)
                {
                    // The clone made here carries the new value, while the stored row keeps the
                    // old value and is cut at startTime.
                    newMPV = (MemberPropertyValue)existingMPV.clone();
                    existingMPV.setRetired(startTime);
                    revisionCount++;
                    newMPV.setRevision(revisionCount);
                    insertedMPVs.add(newMPV);
                } else
                {
                    // The row starts exactly at startTime, so it is reused for the new value and
                    // keeps its revision, so later rows need no renumbering for this step.
                    newMPV = existingMPV;
                }
                // The stored row is updated in place in both branches: either cut at startTime or
                // overwritten with the new value.
                modifiedMPVs.add(existingMPV);
                // The new value and the period are set on whichever object now stands for the new
                // range.
                newMPV.value = propertyValue;
                newMPV.setCreated(startTime);
                newMPV.setRetired(endTime);
                // originalEndTime and originalValue were captured before the row was changed. The
                // tail clone is made from existingMPV after the split and given the old value.
                if (originalEndTime > endTime)
                {
                    MemberPropertyValue splitMPV = (MemberPropertyValue)existingMPV.clone();
                    splitMPV.value = originalValue;
                    splitMPV.setCreated(endTime);
                    splitMPV.setRetired(originalEndTime);
                    revisionCount++;
                    splitMPV.setRevision(revisionCount);
                    insertedMPVs.add(splitMPV);
                }
            }
        } else
        {
            // This MPV starts after the startTime passed in.
            // All we have to do is insert the MPV passed in with the
            // revision number of this one; the revisions of the following
            // MPVs are corrected below.
            newMPV = mpv;
            // The first stored row starts after startTime, so the given value is inserted as is,
            // ending at its own retired time.
            ArrayList<MemberPropertyValue> mpvs = new ArrayList<MemberPropertyValue>();

            mpvs.add(newMPV);
            // Steps back so the loops below check the first stored row again against endTime.
            i--;
            // The new row takes the first stored row's revision; that row is then deleted, trimmed
            // or renumbered below.
            newMPV.setRevision(revisionCount);
            insertedMPVs.add(newMPV);
        }

        // Delete MPVs with time periods completely within this one.
        while (i < existingMPVs.size())
        {
            // A row retired at or before endTime is deleted, since the new range covers it
            // entirely.
            existingMPV = existingMPVs.get(i);
            if (existingMPV.getRetired() > endTime)
            {
                break;
            }
            i++;
            deletedMPVs.add(existingMPV);
        }

        // If the next existingMPV starts before endTime.
        if (i < existingMPVs.size())
        {
            existingMPV = existingMPVs.get(i);
            // This row overlaps the end of the new range; a row starting at or after endTime is
            // left to the renumbering loop.
            if (existingMPV.getCreated() < endTime)
            {
                i++;
                // With the same value, the new row absorbs the overlapping row's end and that row
                // is deleted; revisionCount is not increased, so later rows are numbered on from
                // the new row.
                if (propertyValue.equals(existingMPV.getValue()))
                {
                    // If the values are the same, make the new MPV span the
                    // new periods.
                    newMPV.setRetired(existingMPV.getRetired());
                    deletedMPVs.add(existingMPV);
                } else if (existingMPV.getRevision() != revisionCount + 1)
                {
                    // Since the values are different and the revision is not
                    // correct, delete this MPV and create a new one with the
                    // start time at endTime and corrected revision number.
                    deletedMPVs.add(existingMPV);
                    // A copy starting at endTime with the next revision replaces the overlapping
                    // row, since a revision can only change through delete and insert.
                    MemberPropertyValue modifiedMPV = (MemberPropertyValue)existingMPV.clone();
                    modifiedMPV.setCreated(endTime);
                    revisionCount++;
                    modifiedMPV.setRevision(revisionCount);
                    insertedMPVs.add(modifiedMPV);
                } else
                {
                    // If the revision is already correct, just increment the
                    // start time of this one.
                    existingMPV.setCreated(endTime);
                    // The revision already fits, so the overlapping row is only trimmed to start
                    // at endTime.
                    modifiedMPVs.add(existingMPV);
                }
            }
        }

        // Correct the revision numbers of the rest of the existingMPVs.
        while (i < existingMPVs.size() && existingMPVs.get(i).getRevision() != (revisionCount + 1))
        {
            // Renumbers the later rows as in delete, stopping at the first one whose revision
            // already follows on.
            existingMPV = existingMPVs.get(i);
            assert(existingMPV.getCreated() >= endTime);
            i++;
            deletedMPVs.add(existingMPV);
            MemberPropertyValue incrementMPV = (MemberPropertyValue)existingMPV.clone();
            revisionCount++;
            incrementMPV.setRevision(revisionCount);
            insertedMPVs.add(incrementMPV);
        }
    }

    // Perform the database operations.
    delete(deletedMPVs, true);
    // Same order as in delete: deletes first, then in-place updates, then inserts.
    updateAsIs(modifiedMPVs);
    insertAsIs(insertedMPVs);

    // Combine all the lists into a single array of MemberPropertyValue.
    ArrayList<MemberPropertyValue> result = new ArrayList<MemberPropertyValue>(modifiedMPVs.size() + insertedMPVs.size() + deletedMPVs.size());
    // The result lists deleted rows first, then inserted, then modified, and includes any row that
    // was only extended.
    result.addAll(deletedMPVs);
    result.addAll(insertedMPVs);
    result.addAll(modifiedMPVs);
    MemberPropertyValue[] mpvDTOs = new MemberPropertyValue[result.size()];
    return result.toArray(mpvDTOs);
  }

  /**
   * Builds a DELETE event whose entities hold only the dimension and member ids; the cache's
   * entitiesChanged reads only intDimId from the first entity.
   */
  private DBEvent newDeleteEvent(int intDimId, Collection<? extends MemberID> mbrIds)
  {
    final ArrayList<MemberPropertyValue> entities = new ArrayList<MemberPropertyValue>(mbrIds.size());
    MemberPropertyValue mpv;
    for (MemberID mbrId : mbrIds)
    {
      mpv = new MemberPropertyValue();
      mpv.intDimId = intDimId;
      mpv.mbrId = mbrId.getId();
      entities.add(mpv);
    }
    // One stub per member, so the event lists every member removed in this chunk.
    return new DBEvent(DBEvent.DELETE,entities);
  }

  /**
   * Deletes every row for these members in the dimension, through the base delete that filters on
   * the dimension id and a member id list.
   */
  private void deleteByMbrIdUnconstrained(Integer intDimId, Collection<? extends MemberID> mbrIds, boolean purge)
  {
    final int[] cols = { INT_DIM_ID, MBR_ID };
    Object vals[] = { intDimId,mbrIds };
    // The event is built from the same chunk the delete filters on, so the two always cover the
    // same members.
    delete(cols,vals,newDeleteEvent(intDimId.intValue(),mbrIds),purge);
  }

  /**
   * Deletes every row of the dimension; the event carries one stub entity with only intDimId set.
   */
  public void deleteByIntDimId(Integer intDimId,boolean purge)
  {
    final MemberPropertyValue mpv = new MemberPropertyValue();
    mpv.intDimId = intDimId.intValue();
    // One stub is enough for the cache, which clears by the dimension id of the first entity.
    final DBEvent e = new DBEvent(DBEvent.DELETE,Collections.singleton(mpv));
    delete(INT_DIM_COLS[0],intDimId,e,purge);
  }

  /**
   * Returns the cached snapshot for the dimension at asof, which the cache loads on a miss.
   */
  public MPVs find(Integer intDimId,Timestamp asof)
  {
    return (MPVs) cache.find(intDimId,asof);
  }

  /**
   * Retrieves the property values of the members of a hierarchy
   * @param intDimId
   * @param hierId
   * @param propId
   * @param asof
   * @return List<MemberPropertyValue>
   */
  public List<MemberPropertyValue> find(Integer intDimId, HierarchyID hierId, PropertyID propId, Timestamp asof)
  {
    // Joins the property table to the hierarchy member table on member id. The first placeholder
    // is the hierarchy id, then dimension and property; each appendWhereCreatedRetired adds a
    // validity window that takes two asof values, which is why asof is added four times.
    HierarchyMemberFactory hmf = HierarchyMemberFactory.getInstance();
    String[] hmfCols = hmf.getColumns();
    String hmfTable = hmf.getTable();
    String propTable = this.getTable();
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT ").append(this.columns[0]);
    for (int i = 1; i < this.columns.length; i++)
    {
      sb.append(',').append(propTable).append(".").append(this.columns[i]);
    }
    sb.append(" FROM ");
    sb.append(propTable);
    sb.append(" JOIN ");
    sb.append(hmfTable);
    sb.append(" ON ");
    sb.append(hmfTable).append(".").append(hmfCols[1]);
    sb.append("=");
    sb.append(propTable).append(".").append(this.columns[1]);
    SQLUtil.appendWhere(sb);
    sb.append(hmfCols[0]).append("=?");
    sb.append(" AND ");
    sb.append(this.columns[0]).append("=?");
    sb.append(" AND ");
    sb.append(this.columns[2]).append("=?");
    // The hierarchy window comes first, so its two asof values must come before the property
    // table's in params.
    SQLUtil.appendWhereCreatedRetired(sb,hmfTable,hmfCols,hmf.getCreatedColumn(),hmf.getRetiredColumn());
    SQLUtil.appendWhereCreatedRetired(sb,propTable,columns,this.getCreatedColumn(),this.getRetiredColumn());
    // The values are added in placeholder order: hierarchy, dimension, property, then the four
    // asof values.
    List<Object> params = new ArrayList<Object>(5);
    params.add(hierId.toInteger());
    params.add(intDimId);
    params.add(propId.toInteger());
    params.add(asof);
    params.add(asof);
    params.add(asof);
    params.add(asof);
    List<MemberPropertyValue> propValues = new ArrayList<MemberPropertyValue>();
    CollectionQuery<MemberPropertyValue> query = new CollectionQuery<MemberPropertyValue>(this, sb.toString(), params,
                                                                                          propValues);
    query.execute();
    return propValues;
  }

  /**
   * @param intDimId
   * @param mbrIds
   * @param propIds
   * @param asof
   * @param output
   * @return List
   */
  private List findUnconstrained(final Integer intDimId, final MemberID[] mbrIds,
                                 final PropertyID[] propIds, final Timestamp asof,
                                 final OutputOptions output)
  {
    final List<Integer> cols = new ArrayList<Integer>(4);
    final List<Object> queryParams = new ArrayList<Object>(4);
    queryParams.add(intDimId);
    cols.add(new Integer(INT_DIM_ID));

    // A null or empty array adds no member filter, so it means every member rather than none; the
    // same holds for property ids.
    if (mbrIds != null && mbrIds.length > 0)
    {
      queryParams.add(createParameterList(mbrIds));
      cols.add(new Integer(MBR_ID));
    }
    if (propIds != null && propIds.length > 0)
    {
      queryParams.add(createParameterList(propIds));
      cols.add(new Integer(PROP_ID));
    }

    // Turns the chosen column list into the int array the base find expects; columns and values
    // stay in the same order.
    final int colIdxs[] = getColumnIdxs(cols);

    final SlowlyChangingFindResult result;

    // Paging is used when either the page size or the start index is positive, with member id as
    // the ordering column; otherwise the whole result is fetched.
    if (output != null && (output.getPageSize() > 0 || output.getStartIndex() > 0))
    {
      result = find(colIdxs, queryParams, MBR_COL, asof, output.getPageSize(), output.getStartIndex());
    }
    else
    {
      // The number passed as the base find's size argument for an unpaged fetch.
      result = find(colIdxs, queryParams, null, asof, 512);
    }
    return result.val;
  }

  /** perform a straight find
   *  i.e. find all values where the
   *       valid from is <= endTime, and
   *       valid to is > startTime
   *  does not perform revision reconciliation
   */
  public List<MemberPropertyValue> find(Integer intDimId, MemberID[] mbrIds,
										PropertyID propId, long startTime, long endTime)
  {
	// Finds rows whose validity overlaps the span from startTime to endTime: created at or before
	// endTime and retired after startTime. The revision is not checked.
	Timestamp startTimestamp = new Timestamp(startTime);
	Timestamp endTimestamp = new Timestamp(endTime);
    List<Object> params = new ArrayList<Object>();

    StringBuilder sb = new StringBuilder();

    // appendParamsByValue writes the comparison for each value given, and each matching value is
    // added to params right after, so placeholders and values stay in order.
    sb.append(getSelectSQL());
    SQLUtil.appendWhere(sb);
    sb.append(columns[0]);
    SQLUtil.appendParamsByValue(sb,intDimId);
    params.add(intDimId);
    sb.append(" AND ");
    sb.append(columns[2]);
    SQLUtil.appendParamsByValue(sb,propId);
    params.add(propId.toInteger());
    sb.append(" AND ");
    sb.append(columns[1]);
    // Member ids are passed into params as MemberID objects, while the dimension and property go
    // in as Integer.
    SQLUtil.appendParamsByValue(sb,mbrIds);
    for (int i = 0; i < mbrIds.length; i++)
    {
      params.add(mbrIds[i]);
    }
    sb.append(" AND ");
    sb.append(columns[6]);
    sb.append(" <= ? ");
    params.add(endTimestamp);
    sb.append(" AND ");
    sb.append(columns[7]);
    sb.append(" > ? ");
    params.add(startTimestamp);
    // Sorted by member, then by created time; delete and setRange depend on this time order for
    // their single member.
    sb.append(" ORDER BY " + columns[1] + ", " + columns[6]);

    logger.debug("find sql " + sb.toString());
    
    List<MemberPropertyValue> propValues = new ArrayList<MemberPropertyValue>();
    CollectionQuery<MemberPropertyValue> query = new CollectionQuery<MemberPropertyValue>(this, sb.toString(), params,
                                                                                          propValues);
    query.execute();
    return propValues;

  }

  /** perform a straight find
   *  i.e. find all values where the
   *       valid from is <= endTime, and
   *       valid to is > startTime
   *  does not perform revision reconciliation
   *  used internally
   */
  private List<MemberPropertyValue> find(PropertyID[] propIds, long startTime, long endTime)
  {
	// Same overlap test as above but for a set of properties across every dimension; the vetoable
	// property check uses it.
	Timestamp startTimestamp = new Timestamp(startTime);
	Timestamp endTimestamp = new Timestamp(endTime);
    List<Object> params = new ArrayList<Object>();

    StringBuilder sb = new StringBuilder();

    sb.append(getSelectSQL());
    SQLUtil.appendWhere(sb);
    sb.append(columns[2]);
    // There is no dimension filter, so rows from every dimension holding these properties match.
    SQLUtil.appendParamsByValue(sb, propIds);
    for (int i = 0; i < propIds.length; i++)
    	params.add(propIds[i]);
    sb.append(" AND ");
    sb.append(columns[6]);
    sb.append(" <= ? ");
    params.add(endTimestamp);
    sb.append(" AND ");
    sb.append(columns[7]);
    sb.append(" > ? ");
    params.add(startTimestamp);

    logger.debug("find sql " + sb.toString());
    
    List<MemberPropertyValue> propValues = new ArrayList<MemberPropertyValue>();
    CollectionQuery<MemberPropertyValue> query = new CollectionQuery<MemberPropertyValue>(this, sb.toString(), params,
                                                                                          propValues);
    query.execute();
    return propValues;

  }

  /**
   * @param ids
   * @return List
   */
  private List<Integer> createParameterList(HasId[] ids)
  {
    // Unwraps each id into an Integer for use as a query parameter list.
    List<Integer> paramIDs = new ArrayList<Integer>(ids.length);
    for (HasId hasId : ids)
    {
      paramIDs.add(new Integer(hasId.getId()));
    }
    return paramIDs;
  }

  /**
   * @param cols
   * @return int[]
   */
  private int[] getColumnIdxs(List<Integer> cols)
  {
    // Copies the boxed column indices into an int array, keeping their order.
    int colIdxs[] = new int[cols.size()];
    Iterator<Integer> colIter = cols.iterator();
    for (int i = 0; i < colIdxs.length; i++)
    {
      colIdxs[i] = colIter.next().intValue();
    }
    return colIdxs;
  }

  /**
   * Retrieves a member's property values
   * @param intDimId
   * @param propId
   * @param value
   * @param localeIds
   * @param asof
   * @return MemberPropertyValue[]
   */
  public MemberPropertyValue[] find(Integer intDimId, PropertyID propId, Object value, LocaleID[] localeIds,
                                    Timestamp asof)
  {
    // Finds rows valid at asof for a dimension, optionally narrowed by property and by exact
    // value.
    final List<Integer> cols = new ArrayList<Integer>(4);
    final List<Object> queryParams = new ArrayList<Object>(4);
    queryParams.add(intDimId);
    cols.add(new Integer(INT_DIM_ID));

    // A null property id means no property filter.
    if (propId != null)
    {
      queryParams.add(propId.toInteger());
      cols.add(new Integer(PROP_ID));
    }

    // The value is compared in its string form, since the column is read and bound as a String.
    if (value != null)
    {
      queryParams.add(value.toString());
      cols.add(new Integer(VALUE));
    }

    final int colIdxs[] = getColumnIdxs(cols);

    // 512 is the base find's size argument; no paging is used.
    final SlowlyChangingFindResult result = find(colIdxs,queryParams,asof,512);

    MemberPropertyValue[] mpvs = new MemberPropertyValue[result.val.size()];
    result.val.toArray(mpvs);

    return mpvs;
  }


  public MemberPropertyValue[] find(Integer intDimId,MemberID mbrId,LocaleID localeIds[],Timestamp asof)
  {
    // Finds rows valid at asof for a dimension, optionally narrowed to one member; a null member
    // returns the whole dimension.
    final List<Integer> cols = new ArrayList<Integer>(4);
    final List<Object> queryParams = new ArrayList<Object>(4);
    queryParams.add(intDimId);
    cols.add(new Integer(INT_DIM_ID));

    if (mbrId != null)
    {
      queryParams.add(mbrId.toInteger());
      cols.add(new Integer(MBR_ID));
    }

    final int colIdxs[] = getColumnIdxs(cols);

    // Same base find as the value search above, with the same size argument.
    final SlowlyChangingFindResult result = find(colIdxs,queryParams,asof,512);

    MemberPropertyValue[] mpvs = new MemberPropertyValue[result.val.size()];
    result.val.toArray(mpvs);

    return mpvs;
  }

  /**
   * Retrieves distinct values including null for a member property value
   * @param intDimId
   * @param hierId
   * @param propId
   * @param asof
   * @return Set<String>
   */
  public Set<String> findDistinctValuesIncludingNull(int intDimId, HierarchyID hierId, PropertyID propId, final Timestamp asof)
  {
    // Returns the distinct values of a property in the dimension at asof, adding a null key when
    // the hierarchy has more members than there are stored values.
    String propTable = this.getTable();
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT DISTINCT ");
    // COUNT of the value column skips null values, so the totals count only members that have a
    // value.
    sb.append(columns[5]).append(", COUNT(").append(columns[5]);
    sb.append(") FROM ");
    sb.append(propTable);
    SQLUtil.appendWhere(sb);
    sb.append(columns[0]).append("=? AND ").append(columns[2]).append("=?");
    // A validity window with two asof values, matching the two added after the dimension and
    // property ids.
    SQLUtil.appendWhereCreatedRetired(sb, propTable, columns, getCreatedColumn(), getRetiredColumn());
    sb.append(" GROUP BY ").append(columns[5]);
    List<Object> params = new ArrayList<Object>(5);
    params.add(Integer.valueOf(intDimId));
    params.add(propId.toInteger());
    params.add(asof);
    params.add(asof);
    Map<String,Integer> valueCountMap = new HashMap<String,Integer>();
    // Column 1 is the value and column 2 its count; each distinct value becomes a map key.
    MappedQuery<String, Integer> mapQuery = new MappedQuery<String,Integer>(this,sb.toString(),params,valueCountMap)
    {
      @Override
      protected void resolveNext() throws SQLException
      {
        String value = rs.getString(1);
        int count = rs.getInt(2);
        resultMap.put(value, count);
      }
    };
    mapQuery.execute();
    // Example: values A with 3 rows and B with 4 give a total of 7; with 10 hierarchy members,
    // null is added with a count of 3.
    int totalCount = 0;
    for (int count : valueCountMap.values())
    {
      totalCount += count;
    }
    // The parameter list is cleared and reused, starting with the hierarchy id for the count.
    params.clear();
    params.add(hierId.toInteger());
    final HierarchyMemberFactory hmf = HierarchyMemberFactory.getInstance();
    // count the hierarchy members valid as of the asof date
    CountQuery countQuery = new CountQuery(hmf,
                                     new int[] {1},
                                     params)
    {
      @Override
      protected void genSQL(StringBuilder sb)
      {
        super.genSQL(sb);
        SQLUtil.appendWhereCreatedRetired(sb,entityFactory.getTable(),columns,hmf.getCreatedColumn(),
                                          hmf.getRetiredColumn());
        ((List) queryParams).add(asof);
        ((List) queryParams).add(asof);
      }
    };
    // The value counts cover the whole dimension, while this count covers only the hierarchy's
    // members valid at asof.
    int hierMbrCount = countQuery.count();
    // A null key is added only when there are more members than counted values; only the key set
    // is returned.
    if (hierMbrCount > totalCount)
    {
      valueCountMap.put(null, hierMbrCount - totalCount);
    }
    return valueCountMap.keySet();
  }

  /**
   * Retrieves distinct values for a member property value
   * @param intDimId
   * @param hierId
   * @param propId
   * @param asof
   * @return Set<String>
   */
  public Set<String> findDistinctValues(int intDimId, HierarchyID hierId, PropertyID propId, Timestamp asof)
  {
    // Distinct values of a property among the members of one hierarchy at asof; the join and
    // placeholder order match the hierarchy find above.
    HierarchyMemberFactory hmf = HierarchyMemberFactory.getInstance();
    String[] hmfCols = hmf.getColumns();
    String hmfTable = hmf.getTable();
    String propTable = this.getTable();
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT DISTINCT ");
    sb.append(this.columns[5]);
    sb.append(" FROM ");
    sb.append(propTable);
    sb.append(" JOIN ");
    sb.append(hmfTable);
    sb.append(" ON ");
    sb.append(hmfTable).append(".").append(hmfCols[1]);
    sb.append("=");
    sb.append(propTable).append(".").append(this.columns[1]);
    SQLUtil.appendWhere(sb);
    sb.append(hmfCols[0]).append("=? AND ");
    sb.append(this.columns[0]).append("=? AND ");
    sb.append(this.columns[2]).append("=?");
    // Two validity windows, hierarchy first, so the four asof values follow the hierarchy,
    // dimension and property ids.
    SQLUtil.appendWhereCreatedRetired(sb,hmfTable,hmfCols,hmf.getCreatedColumn(),hmf.getRetiredColumn());
    SQLUtil.appendWhereCreatedRetired(sb,propTable,columns,this.getCreatedColumn(),this.getRetiredColumn());
    List<Object> params = new ArrayList<Object>(5);
    params.add(hierId.toInteger());
    params.add(Integer.valueOf(intDimId));
    params.add(propId.toInteger());
    params.add(asof);
    params.add(asof);
    params.add(asof);
    params.add(asof);
    Set<String> propValues = new HashSet<String>();
    CollectionQuery<String> query = new CollectionQuery<String>(this, sb.toString(), params,
                                                                                          propValues)
    {
      @Override
      protected void resolveNext() throws SQLException
      {
        String value = rs.getString(1);
        results.add(value);
      }
    };
    query.execute();
    return propValues;
  }

  /**
   * Retrieves distinct values for a member property value
   * @param intDimIds
   * @param propId
   * @param asof
   * @return Set<String>
   */
  public Set<String> findDistinctValues(int[] intDimIds, PropertyID propId, Timestamp asof)
  {
    // Distinct values of a property at asof, across the given dimensions or, when the array is
    // null, across all dimensions.
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT DISTINCT ");
    sb.append(this.columns[5]);
    sb.append(" FROM ");
    sb.append(this.getTable());
    SQLUtil.appendWhere(sb);
    // The dimension filter and its parameters are added only for a non-null array, in the same
    // order as the placeholders.
    if (intDimIds != null)
    {
      sb.append(this.columns[0]);
      SQLUtil.appendParamsByValue(sb, intDimIds);
      sb.append(" AND ");
    }
    sb.append(this.columns[2]).append("=?");
    // This validity window has no table name and takes two asof values, the last two parameters.
    SQLUtil.appendWhereCreatedRetired(sb,this.columns,this.getCreatedColumn(),this.getRetiredColumn());
    List<Object> params = new ArrayList<Object>();
    // The dimension ids come first in params because their filter comes first in the SQL.
    if (intDimIds != null)
    {
      for (int i=0;i<intDimIds.length;i++)
      {
        params.add(new Integer(intDimIds[i]));
      }
    }
    params.add(propId.toInteger());
    params.add(asof);
    params.add(asof);
    Set<String> propValues = new HashSet<String>();
    CollectionQuery<String> query = new CollectionQuery<String>(this, sb.toString(), params,
                                                                                          propValues)
    {
      @Override
      protected void resolveNext() throws SQLException
      {
        String value = rs.getString(1);
        results.add(value);
      }
    };
    query.execute();
    return propValues;
  }

  /** query property IDs associated with an internal dimension
   *  as of the asof date
   */
  public PropertyID[] findDistinctPropertyIds(int intDimId,Timestamp asof)
  {
    // see if info is in cache already, if so, pluck it out and
    // save ourselves a DB round trip
    MPVs result = (MPVs)cache.find(new Integer(intDimId), asof, false);
    // The third argument false is passed to the cache lookup; when it returns no snapshot the ids
    // come from SQL, and when it does, they are collected from the snapshot and no query runs.
    if (result != null)
    {
      HashSet<PropertyID> propSet = new HashSet<PropertyID>();
      MemberPropertyValue[] propertyValues = result.getAll();
      for (MemberPropertyValue mpv : propertyValues)
      {
        propSet.add(new PropertyID(mpv.getPropId()));
      }
      return propSet.toArray(new PropertyID[propSet.size()]);
    }

    // Fallback query: distinct property ids for the dimension, valid at asof.
    final StringBuilder sb = new StringBuilder();
    sb.append("SELECT DISTINCT ");
    sb.append(columns[2]);
    sb.append(" FROM ");
    sb.append(this.getTable());
    SQLUtil.appendWhere(sb);
    sb.append(this.columns[0]);
    SQLUtil.appendParamsByValue(sb,new Integer(intDimId));
    // A validity window with two asof values, added after the dimension id.
    SQLUtil.appendWhereCreatedRetired(sb,columns,this.getCreatedColumn(),this.getRetiredColumn());
    final List<Object> params = new ArrayList<Object>(3);
    params.add(new Integer(intDimId));
    params.add(asof);
    params.add(asof);

    final List<PropertyID> propIds = new ArrayList<PropertyID>();

    CollectionQuery<PropertyID> query = new CollectionQuery<PropertyID>(this, sb.toString(), params,propIds)
    {
      @Override
      protected void resolveNext() throws SQLException
      {
        int id = rs.getInt(1);
        results.add(new PropertyID(id));
      }
    };
    query.execute();
    return propIds.toArray(new PropertyID[propIds.size()]);
  }

  /**
   * Retrieves distinct PropertyIds
   * @param intDimId
   * @param hierId
   * @param asof
   * @return PropertyID[]
   */
  public PropertyID[] findDistinctPropertyIds(int intDimId, HierarchyID hierId, Timestamp asof)
  {
    // Distinct property ids used by the members of one hierarchy at asof, using the same join and
    // placeholder order as the hierarchy finds above.
    HierarchyMemberFactory hmf = HierarchyMemberFactory.getInstance();
    String[] hmfCols = hmf.getColumns();
    String hmfTable = hmf.getTable();
    String propTable = this.getTable();
    StringBuilder sb = new StringBuilder();
    sb.append("SELECT DISTINCT ");
    sb.append(this.columns[2]);
    sb.append(" FROM ");
    sb.append(propTable);
    sb.append(" JOIN ");
    sb.append(hmfTable);
    sb.append(" ON ");
    sb.append(hmfTable).append(".").append(hmfCols[1]);
    sb.append("=");
    sb.append(propTable).append(".").append(this.columns[1]);
    SQLUtil.appendWhere(sb);
    sb.append(hmfCols[0]);
    sb.append("=?");
    sb.append(" AND ");
    sb.append(this.columns[0]);
    sb.append("=?");
    // The hierarchy window comes first, so its two asof values come first among the four.
    SQLUtil.appendWhereCreatedRetired(sb, hmfTable, hmfCols, hmf.getCreatedColumn(),
                                      hmf.getRetiredColumn());
    SQLUtil.appendWhereCreatedRetired(sb, propTable, columns, this.getCreatedColumn(),
                                      this.getRetiredColumn());
    List<Object> params = new ArrayList<Object>(5);
    params.add(hierId.toInteger());
    params.add(Integer.valueOf(intDimId));
    params.add(asof);
    params.add(asof);
    params.add(asof);
    params.add(asof);
    List<PropertyID> propIds = new ArrayList<PropertyID>();
    CollectionQuery<PropertyID> query = new CollectionQuery<PropertyID>(this, sb.toString(), params,
                                                                        propIds)
    {
      @Override
      protected void resolveNext() throws SQLException
      {
        int id = rs.getInt(1);
        results.add(new PropertyID(id));
      }
    };
    query.execute();
    return propIds.toArray(new PropertyID[propIds.size()]);
  }

  /**
   * Returns every row in the dimension's cached snapshot; the locale ids do not filter the result.
   */
  public MemberPropertyValue[] find(Integer intDimId,LocaleID localeIds[],Timestamp asof)
  {
    final MPVs mpvs = find(intDimId,asof);

    return mpvs.find(localeIds);
  }

  /**
   * Returns one slot per member and property, filled member by member with the properties in the
   * order given; a slot stays null when no value is found.
   */
  public MemberPropertyValue[] find
  (
    MemberIdSet mbrSets[],
    int propIds[],
    LocaleID localeIds[],
    Timestamp asof
   )
  {
    int count = 0;
    for (int i=0;i<mbrSets.length;i++)
    {
      count += mbrSets[i].getMemberIds().length;
    }
    // Example: sets of 3 and 2 members with 4 properties give 20 slots, and the second member of
    // the first set with the third property lands in slot 1*4+2 = 6.
    count *= (propIds.length);

    final MemberPropertyValue rv[] = new MemberPropertyValue[count];

    final DimensionFactory dimFactory = DimensionFactory.getInstance();
    // Snapshots are fetched once per internal dimension and reused for later sets that resolve to
    // the same dimension.
    final HashMap<Integer, MPVs> map = new HashMap<Integer, MPVs>();

    MPVs mpvs;
    int idx = 0;

    for (int i=0;i<mbrSets.length;i++)
    {
      final DimensionID dimId = mbrSets[i].getDimensionId();
      final MemberID mbrIds[] = mbrSets[i].getMemberIds();
      // The public dimension id is resolved to its internal id as of the same asof date.
      final Integer intDimId = new Integer(dimFactory.getIntDimId(dimId,asof));
      mpvs = map.get(intDimId);
      if (mpvs == null)
      {
        mpvs = find(intDimId,asof);
        map.put(intDimId,mpvs);
      }
      for (int j=0;j<mbrIds.length;j++)
      {
        final MemberID mbrId = mbrIds[j];
        for (int k=0;k<propIds.length;k++)
        {
          // idx moves forward even when the lookup fails, so each slot keeps its fixed position.
          rv[idx] = mpvs.find(mbrId,propIds[k],localeIds);
          if (rv[idx] == null)
          {
            // A failed lookup is logged along with every row of the snapshot.
            logger.error("unable to find propertyID="+propIds[k]+" for memberID="+mbrId+" for intDimId="+intDimId+", dump follows");
            if (mpvs.mpvs != null)
            {
              for (int l=0;l<mpvs.mpvs.length;l++)
              {
                MemberPropertyValue mpv = mpvs.mpvs[l];
                logger.error(mpv.toString());
              }
            }
          }
          idx++;
        }
      }
    }
    return rv;
  }

  /** check if the request to change the property will
   *  invalidate any of the existing values of the properties
   *  specified in the PropertyChangeEvent; the dimensions
   *  holding such values are added to the vetos
   */
  void vetoableODCSChange(PropertyChangeEvent e,Collection vetos)
  {
    // For each property in the event, loads its values valid now in every dimension. An update
    // vetoes the dimensions holding values that the new definition rejects; a delete vetoes every
    // dimension holding any value. The vetoes added are dimension ids.
    final Collection<PropertyID> pIds = e.getPropertyIds();

    Set<DimensionID> badDimIds = null;
    // One moment in time is used for both the start and end of the overlap search, so only rows
    // valid now are checked.
    final long now = System.currentTimeMillis();

    PropertyID propIds[] = pIds.toArray(new PropertyID[pIds.size()]);

    // retrieve up front rather than in the separate case statements
    List<MemberPropertyValue> mpvs = find(propIds,now,now);

    // Event types other than update and delete add no veto.
    switch (e.getType())
    {
      case ODCSChangeEvent.TYPE_UPDATE:
      {
        // if a change to the property definitions specifies a data
        // type change, we need to make sure none of the associated
        // values conflict with the new data type
        final PropertyID ids[] = pIds.toArray(new PropertyID[pIds.size()]);
        // The property definitions are fetched after the change request; each stored value is
        // checked against the definition with the same id.
        final Property props[] = PropertyFactory.getInstance().get(ids);
        MemberPropertyValue mpv;
        int pId;
        for (int i=0;i<mpvs.size();i++)
        {
          mpv = mpvs.get(i);
          pId = mpv.getPropId();
          for (int j=0;j<props.length;j++)
          {
            if (props[j].getId() == pId)
            {
              // Only values that the definition rejects add a veto.
              if (!props[j].isValidValue(mpv.getValue()))
              {
                if (badDimIds == null)
                {
                  badDimIds = new HashSet<DimensionID>();
                }
                // An internal dimension id can map to several dimension ids, and each one is
                // vetoed.
                List dims = DimensionFactory.getInstance().getDimIds(mpv.getIntDimId(),new Timestamp(System.currentTimeMillis()));
                badDimIds.addAll(dims);
              }
            }
          }
        }
        break;
      }
      case ODCSChangeEvent.TYPE_DELETE:
      {
        // Every stored value of a property being deleted blocks the deletion for its dimensions;
        // the set removes duplicates.
        for (int i=0;i<mpvs.size();i++)
        {
          if (badDimIds == null)
          {
            badDimIds = new HashSet<DimensionID>();
          }
          int intDimId = mpvs.get(i).intDimId;
          List dims = DimensionFactory.getInstance().getDimIds(intDimId,new Timestamp(System.currentTimeMillis()));
          badDimIds.addAll(dims);
        }
        break;
      }
      default:
      {
        break;
      }
    }

    // A HashSet removes duplicate dimensions before they are added to vetos.
    if (badDimIds != null)
    {
      vetos.addAll(badDimIds);
    }
  }

  /** Prevents deletion of the functional currency */
  void vetoableODCSChange(MemberChangeEvent e, Collection vetos)
  {
    // Acts only when members of a currency-role dimension type are deleted: it vetoes any of those
    // members whose id appears as a value of the functional-currency property.
    DimensionType dt = DimensionTypeFactory.getInstance().find(e.getDimensionTypeId(), e.getTimestamp());

    // dt is null when the dimension type cannot be found at the event time, and then nothing is
    // vetoed.
    if (dt != null && dt.getRole() == DimensionTypeRole.CURRENCY && e.getType() == ODCSChangeEvent.TYPE_DELETE)
    {
      String crcId = null;
      try
      {
        List mbrIds = (List) e.getMemberIds();
        final Object vals = new Object[] {PropertyUtil.getFunctionalCurrencyId().getId()};
        // Loads every value of the functional-currency property valid at the event time, across
        // all dimensions.
        final SlowlyChangingFindResult result = super.find(PROP_COLS,vals,e.getTimestamp(),32);

        final Collection c = result.val;
        MemberPropertyValue[] mpvs = new MemberPropertyValue[c.size()];
        c.toArray(mpvs);

        for (int i = 0; i < mpvs.length; i++)
        {
          crcId = (String)mpvs[i].value;
          // The value is parsed as a member id and compared with each member in the event.
          int cid = Integer.parseInt(crcId);

          for (Iterator iter = mbrIds.iterator(); iter.hasNext();)
          {
            MemberID mid = (MemberID)iter.next();
            if (mid.getId() == cid)
              vetos.add(mid);
          }
        }
      }
      catch (NumberFormatException nfe)
      {
        // A value that is not a number ends the check; the veto MemberID(Integer.MIN_VALUE) still
        // blocks the deletion.
        logger.error("invalid functional currency: "+crcId);
        vetos.add(new MemberID(Integer.MIN_VALUE));
      }
    }
  }

  /** perform a properties change within a dimension */
  public void defineDimension(Integer intDimId,List<? extends MemberPropertyValue> mpvs, final ChangeManager cm, DefineOptions opts)
  {
    // Brings a dimension's property values into line with the given full list by comparing it with
    // the current snapshot, recording every change in the ChangeManager and in audits.
    final ArrayList<MemberPropertyValue> deletes = new ArrayList<MemberPropertyValue>();
    final ArrayList<MemberPropertyValue> updates = new ArrayList<MemberPropertyValue>();
    final ArrayList<MemberPropertyValue> creates = new ArrayList<MemberPropertyValue>();

    final MPVAudits audits = new MPVAudits(mpvs.size());

    // Removals happen only when deleting is enabled; otherwise stored values missing from the
    // input are left in place.
    final boolean deleteEnabled = opts.isDeleteEnabled();
    final boolean auditCreatesEnabled = opts.isAuditCreatesEnabled();

    // The input list is copied before sorting so the caller's list keeps its order.
    final ArrayList<MemberPropertyValue> nexts = new ArrayList<MemberPropertyValue>(mpvs);

    Collections.sort(nexts);

    // Reads the current snapshot as of now from the cache.
    MemberPropertyValue[] prevs = find(intDimId,Now.getTimestamp()).mpvs;

    // The array is cloned before sorting; sorting it in place would reorder the cached snapshot
    // that other lookups binary-search.
    prevs = prevs.clone();

    Arrays.sort(prevs);

    // Diff walks the two sorted lists in step and calls onEquals, onInsert or onDelete for each
    // key.
    new Diff<MemberPropertyValue>(Arrays.asList(prevs),nexts)
    {
      protected void onEquals(MemberPropertyValue prev,MemberPropertyValue next)
      {
        // The stored revision is copied onto the input before hasChanged, so any update is written
        // with that revision.
        next.revision = prev.revision;

        if (prev.hasChanged(next))
        {
          updates.add(next);
          cm.update(next);
          audits.update(prev,next);
        }
      }
      // New keys are created through create, which numbers revisions and rejects keys that still
      // have a current row.
      protected void onInsert(MemberPropertyValue insert)
      {
        creates.add(insert);
        cm.create(insert);
        if (auditCreatesEnabled)
        {
          audits.insert(insert);
        }
      }
      // Removed keys are acted on only when deleting is enabled.
      protected void onDelete(MemberPropertyValue delete)
      {
        if (deleteEnabled)
        {
          // Cloned so the queued delete is a different object from the snapshot's entry.
          delete = (MemberPropertyValue) delete.clone();

          deletes.add(delete);
          cm.delete(delete);
          audits.delete(delete);
        }
      }
    };

    // Applies creates, then updates, then deletes when enabled; audits are stored last.
    create(intDimId,creates);
    super.update(updates);

    // Deletes also get their own auditDelete call, besides the entries already added to audits.
    if (deleteEnabled)
    {
      super.delete(deletes);
      auditDelete(deletes);
    }
    auditUpdates(audits.getAuditRecords());
  }

  /**
   * Collects one audit record per distinct map key, adding an entry to it for each insert, update
   * or delete; the records are read at the end with getAuditRecords.
   */
  private final class MPVAudits
  {
    /**
     * Raw map from entity to AuditRecordDTO; keys match through the entity's equals and hashCode.
     */
    private final HashMap audits;
    /**
     * One mutable PropertyID is reused for every code lookup; each instance lives inside a single
     * method call.
     */
    private final PropertyID pId = new PropertyID();
    private final PropertyFactory pf = PropertyFactory.getInstance();

    MPVAudits(int size)
    {
      audits = new HashMap(size);
    }

    /**
     * Returns a new list of the records, separate from the map.
     */
    Collection getAuditRecords()
    {
      return new ArrayList(audits.values());
    }

    // return the audit record for the specified key, create
    // it if necessary
    private AuditRecordDTO getAudit(MemberPropertyValue mpv)
    {
      // Creates the record on first use for a key, so later entries for an equal key go into the
      // same record.
      AuditRecordDTO audit = (AuditRecordDTO) audits.get(mpv);
      if (audit == null)
      {
        audit = newAuditRecord("odcs/member",mpv.getObjectId(),null);
        audits.put(mpv,audit);
      }
      return audit;
    }

    /**
     * Turns the property id into its code, which labels the audit entry.
     */
    private AuditEntryDTO newEntry(int propId,Object prev,Object next)
    {
      pId.setId(propId);
      final String code = pf.getCode(pId);
      return newAuditEntry(code,prev,next);
    }

    /**
     * Insert entry: no previous value, new value as given.
     */
    void insert(MemberPropertyValue mpv)
    {
      getAudit(mpv).add(newEntry(mpv.propId,null,mpv.value));
    }

    /**
     * Update entry: previous value from the stored row, new value from the input, filed under the
     * input's key.
     */
    void update(MemberPropertyValue last,MemberPropertyValue mpv)
    {
      getAudit(mpv).add(newEntry(mpv.propId,last.value,mpv.value));
    }

    /**
     * Delete entry: previous value as stored, no new value.
     */
    void delete(MemberPropertyValue mpv)
    {
      getAudit(mpv).add(newEntry(mpv.propId,mpv.value,null));
    }
  }

  /**
   * Per-dimension cache keyed by internal dimension id (INT_DIM_COLS), holding MPVs snapshots; 16
   * and 256 are passed to its constructor.
   */
  private final KeyedSlowlyChangingEntityCache cache = new KeyedSlowlyChangingEntityCache
  (
    "MemberProperty",
    this,
    INT_DIM_COLS,
    new HashMap(),
    16,
    256
  )
  {
    // Clears only the dimension of the first changed entity, so every entity in a change batch is
    // expected to share one dimension.
    protected void entitiesChanged(Collection entities,long asof)
    {
      final MemberPropertyValue mpv =
        (MemberPropertyValue) entities.iterator().next();

      // Clears the entry for that dimension as of the change time.
      clear(new Integer(mpv.intDimId),asof);
    }

    // Results for dimensions that DimensionFactory reports as past-editable are not cached.
    protected boolean isCachable(Object key,Object val)
    {
      final Integer intDimId = (Integer) key;
      return !DimensionFactory.getInstance().isPastEditable(intDimId);
    }

    // Loads from the database through the base find on the key columns, with 1024 as the size
    // argument.
    protected SlowlyChangingFindResult load(Object key,Timestamp asof)
    {
      final SlowlyChangingFindResult result = MemberPropertyValueFactory.this.
          find(keyCols,key,asof,1024);
      return result;
    }

    // Wraps the loaded rows in an MPVs snapshot, keeping the order in which they were loaded.
    protected Object transformResult(List result)
    {
      final MemberPropertyValue mpvs[] =
          new MemberPropertyValue[result.size()];
      result.toArray(mpvs);
      return new MPVs(mpvs);
    }
  };

  /**
   * Snapshot of a dimension's rows, kept sorted by member so members can be found by binary
   * search.
   */
  public static final class MPVs implements Serializable
  {
    /**
     * May be null when built from a null array; the copy constructor keeps that null.
     */
    final MemberPropertyValue[] mpvs;

    /**
     * Copy constructor: builds a new array and clones each element, so changes to the copy's rows
     * do not reach the source.
     */
    public MPVs(MPVs that)
    {
      if (that.mpvs == null)
      {
        mpvs = null;
      }
      else
      {
        mpvs = new MemberPropertyValue[that.mpvs.length];
        for (int i=0;i<that.mpvs.length;i++)
        {
          mpvs[i] = (MemberPropertyValue) that.mpvs[i].clone();
        }
      }
    }

    /**
     * Keeps the given array as it is, without copying it.
     */
    public MPVs(MemberPropertyValue[] mpvs)
    {
      this.mpvs = mpvs;
    }

    /**
     * Returns the internal array itself; callers that change or sort it change the snapshot.
     */
    public MemberPropertyValue[] getAll()
    {
      return mpvs;
    }
    // start specifies point where cursor should start looking,
    // this is the array start offset of the first mpv matching
    // mbrId
    private MemberPropertyValue find(int start,int mbrId,int propId)
    {
      // Scans forward from start, which must be a valid index of this member's first row, and
      // returns the first row with the property, whatever its locale; null once the member's rows
      // run out.
      do
      {
        if (mpvs[start].propId == propId)
        {
          return mpvs[start];
        }
        start++;
      }
      while (start < mpvs.length && mpvs[start].mbrId == mbrId);

      return null;
    }

    /**
     * Returns the whole array; the locale ids are only passed to ObjectUtil.touch.
     */
    public MemberPropertyValue[] find(LocaleID localeIds[])
    {
      ObjectUtil.touch(localeIds);
      return mpvs;
    }

    /**
     * Finds one member's row for a property, or null when the member has no rows or none for that
     * property.
     */
    public MemberPropertyValue find(MemberID mbrId,int propId,LocaleID localeIds[])
    {
      ObjectUtil.touch(localeIds);

      // A VC member id is replaced by a non-VC MemberID with the same int value before the search.
      if (mbrId != null && mbrId.isVC())
      {
        mbrId = new MemberID(mbrId.intValue(),false);
      }

      // The MemberID key is compared with the elements through their natural ordering, so the
      // array must be sorted by member; the hit may be any of that member's rows.
      int x = Arrays.binarySearch(mpvs,mbrId);
      if (x < 0)
      {
        return null;
      }
      final int id = mbrId.intValue();
      int start = x;
      // Steps back to before the member's first row. Example: member ids [3,5,5,5,8] with a hit at
      // 2 stop at index 0, so start becomes 1.
      while (--start >= 0 && mpvs[start].mbrId == id)
      {
        // iterate back to the first mpv of the member
      }
      // start now points at the member's first row, which the private scan needs.
      start++;
      return find(start,id,propId);
    }

    /**
     * Linear scan for every row of a property; a null value matches any stored value, otherwise
     * equals must hold.
     */
    public MemberPropertyValue[] find(PropertyID propId,Object value,LocaleID localeIds[])
    {
      ObjectUtil.touch(localeIds);

      ArrayList<MemberPropertyValue> list = new ArrayList<MemberPropertyValue>(mpvs.length);

      int pId = propId.intValue();

      for (int i=0;i<mpvs.length;i++)
      {
        if (mpvs[i].propId == pId)
        {
          // Values are compared with equals, so the stored String must equal the argument exactly.
          if (value == null || value.equals(mpvs[i].value))
          {
            list.add(mpvs[i]);
          }
        }
      }
      return list.toArray(new MemberPropertyValue[list.size()]);
    }

    /**
     * Returns a copy of every row belonging to a member, or an empty array when the member has
     * none.
     */
    public MemberPropertyValue[] find(MemberID mbrId,LocaleID localeIds[])
    {
      ObjectUtil.touch(localeIds);

      // A negative result means the member has no rows in the snapshot.
      final int x = Arrays.binarySearch(mpvs,mbrId);
      if (x < 0)
      {
        return new MemberPropertyValue[0];
      }

      int id = mbrId.intValue();

      int start = x;
      // Steps back to before the member's first row, since a member can have several properties
      // and locales.
      while (--start >= 0 && mpvs[start].mbrId == id)
      {
        // iterate back to the first mpv of the member, which may have
        // multiple property values and locales
      }

      // Moves end past the member's last row. Example: ids [3,5,5,5,8] with a hit at 2 give end 4
      // and, after the step back, start 1, so 3 rows are copied.
      int end = x;
      do
      {
        end++;
      }
      while (end < mpvs.length && mpvs[end].mbrId == id);

      // start moves from before the first row to the first row itself.
      start++;

      MemberPropertyValue rv[] = new MemberPropertyValue[end-start];

      System.arraycopy(mpvs,start,rv,0,rv.length);

      return rv;
    }
  }

  /**
   * Deletes the given members' rows in one dimension, in cutoff-sized chunks; each chunk gets its
   * own delete event.
   */
  public void deleteByMbrId(final Integer intDimId, final Collection<? extends MemberID> mbrIds, final boolean purge)
  {
    // An empty collection deletes nothing and sends no event.
    if (mbrIds.size() > 0)
    {
      if (mbrIds.size() < PREPARED_STATEMENT_CUTOFF)
      {
        deleteByMbrIdUnconstrained(intDimId,mbrIds,purge);
      }
      else
      {
        final ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
        final Iterator<? extends MemberID> iter = mbrIds.iterator();
        while (iter.hasNext())
        {
          chunk.add(iter.next());
          if (chunk.size() == PREPARED_STATEMENT_CUTOFF)
          {
            deleteByMbrIdUnconstrained(intDimId,chunk,purge);
            chunk.clear();
          }
        }
        if (chunk.size() > 0)
        {
          deleteByMbrIdUnconstrained(intDimId,chunk,purge);
        }
      }
    }
  }

  /**
   * Copies the given members' rows into the target dimension in cutoff-sized chunks; each chunk is
   * checked and inserted separately, so a failure leaves earlier chunks copied.
   */
  public void copy(Integer srcIntDimId,Collection mbrs,Integer tgtIntDimId,Timestamp asof)
  {
    if (mbrs.size() > 0)
    {
      if (mbrs.size() < PREPARED_STATEMENT_CUTOFF)
      {
        copyUnconstrained(srcIntDimId,mbrs,tgtIntDimId,asof);
      }
      else
      {
        final ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
        final Iterator<? extends MemberID> iter = mbrs.iterator();
        while (iter.hasNext())
        {
          chunk.add(iter.next());
          if (chunk.size() == PREPARED_STATEMENT_CUTOFF)
          {
            copyUnconstrained(srcIntDimId,chunk,tgtIntDimId,asof);
            chunk.clear();
          }
        }
        if (chunk.size() > 0)
        {
          copyUnconstrained(srcIntDimId,chunk,tgtIntDimId,asof);
        }
      }
    }
  }

  /** retrieve member property values where
   * <ul>
   * <li>parameter internal dimension id matches
   * <li>any of the parameter member ids match
   * <li>any of the parameter property ids match
   * <li>parameter asof falls between created and retired constraints
   * </ul>
   * @param intDimId
   * @param mbrIds
   * @param propIds
   * @param asof
   * @param output specifies pagination parameters, possibly null
   * @return List
   */
  public List find(final Integer intDimId,final MemberID[] mbrIds,final PropertyID[] propIds,
                   Timestamp asof,final OutputOptions output)
  {
    // Below the cutoff one query is used; otherwise the members are split into chunks and the
    // results joined. An empty array takes this branch, and findUnconstrained then applies no
    // member filter.
    if (mbrIds.length < PREPARED_STATEMENT_CUTOFF)
    {
      return findUnconstrained(intDimId,mbrIds,propIds,asof,output);
    }

    // Chunk results are joined in chunk order; any paging in output applies to each chunk on its
    // own.
    final List retval = new ArrayList();

    ArrayList<MemberID> chunk = new ArrayList<MemberID>(PREPARED_STATEMENT_CUTOFF);

    for (int i=0;i<mbrIds.length;i++)
    {
      chunk.add(mbrIds[i]);
      if (chunk.size() == PREPARED_STATEMENT_CUTOFF)
      {
        retval.addAll
        (
          findUnconstrained(intDimId,chunk.toArray(new MemberID[0]),propIds,asof,output)
        );
        chunk.clear();
      }
    }
    // Queries the final partial chunk; it is empty when the member count is an exact multiple of
    // the cutoff.
    if (chunk.size() > 0)
    {
      retval.addAll
      (
        findUnconstrained(intDimId,chunk.toArray(new MemberID[0]),propIds,asof,output)
      );
    }

    return retval;
  }
}
