/*
 * Reads and writes the MEMBER_NLS table, which holds per-locale names and descriptions of members
 * as slowly changing rows keyed by internal dimension, member and locale, each with a revision and
 * a validity interval. A single shared instance maps rows to MemberNLS objects through getEntity,
 * bindEntity and bindEntityField, always in the order of COLUMNS. create, the member-list copy,
 * etl and define first load the last existing row for each incoming key with findLasts. They then
 * treat each record as a new key, a new revision after a retired row, a change to the current row,
 * or a conflict. defineDimension instead diffs the dimension's current rows against the incoming
 * set. Inserts and deletes are audited as updates with null on one side.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.util.Diff;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

/**
 * EntityFactory to provide generic NLS operations on the MEMBER_NLS table.
 *
 */
public final class MemberNLSFactory extends SlowlyChangingNLSEntityFactory
{
   /**
    * This order must match the sequential reads in getEntity, the binds in bindEntity and the
    * numbered position constants below.
    */
   private static final String[] COLUMNS = {"INTERNAL_DIMENSION_ID",
                                            "MEMBER_ID",
                                            "LOCALE_ID",
                                            "REVISION",
                                            "MEMBER_NM",
                                            "MEMBER_DESC",
                                            "VALID_FROM_DTTM",
                                            "VALID_TO_DTTM"};

   /**
    * These are 1-based positions into COLUMNS, used as the cases of bindEntityField and as the key
    * column lists.
    */
   private static final int INT_DIM_ID = 1;
   private static final int MBR_ID     = 2;
   private static final int LOCALE_ID  = 3;
   private static final int REVISION   = 4;
   private static final int NAME       = 5;
   private static final int DESC       = 6;
   private static final int CREATED    = 7;
   private static final int RETIRED    = 8;

   /**
    * These are key column sets for queries: the whole dimension, the dimension plus member, and
    * the full natural key including locale.
    */
   private static int[] DIM_COLS = {INT_DIM_ID};
   private static int[] DIM_MBR_COLS = {INT_DIM_ID, MBR_ID};

   private static int[] DIM_MBR_NLS_COLS = {INT_DIM_ID, MBR_ID, LOCALE_ID};

   /**
    * This must stay declared after COLUMNS and the key arrays. Static initializers run in text
    * order, so moving it earlier would run the constructor while those arrays are still null.
    */
   private static final MemberNLSFactory singleton = new MemberNLSFactory();

   public static MemberNLSFactory getInstance()
   {
      return singleton;
   }

   private MemberNLSFactory()
   {
      // Passes the table name, the column list and the positions of the created, retired and
      // locale columns. init runs only after the superclass is set up.
      super( "MEMBER_NLS",
             COLUMNS,
             4,
             null,
             4,
             CREATED, RETIRED, LOCALE_ID, MemberNLS.class );
      init();
   }

   @Override
   protected Object getEntity( ResultSet rs ) throws SQLException
   {
      MemberNLS nls = new MemberNLS();
      // Pre-increment walks j from 1 to 8, reading the columns in COLUMNS order.
      int j = 0;
      nls.intDimId = rs.getInt(++j);
      nls.id = rs.getInt(++j);
      nls.localeId = rs.getInt(++j);
      nls.revision = rs.getInt(++j);
      nls.name = rs.getString(++j);
      nls.description = rs.getString(++j);
      nls.created = getTimestamp(rs, ++j);
      nls.retired = getTimestamp(rs, ++j);
      return nls;
   }

   @Override
   protected void bindEntity( Object o, DBRequest dbr ) throws SQLException
   {
      MemberNLS nls = (MemberNLS)o;
      // Binds every field in COLUMNS order, the same order getEntity reads them.
      dbr.setInt(nls.intDimId);
      dbr.setInt(nls.id);
      dbr.setInt(nls.localeId);
      dbr.setInt(nls.revision);
      dbr.setString(nls.name);
      dbr.setString(nls.description);
      dbr.setTimestamp(nls.created);
      dbr.setTimestamp(nls.retired);
   }

   @Override
   protected void bindEntityField( Object o, int index, DBRequest dbr )
      throws SQLException
   {
      MemberNLS nls = (MemberNLS)o;
      // index is a 1-based COLUMNS position; any other value is a programming error.
      switch (index)
      {
         case 1:  dbr.setInt(nls.intDimId); break;
         case 2:  dbr.setInt(nls.id); break;
         case 3:  dbr.setInt(nls.localeId); break;
         case 4:  dbr.setInt(nls.revision); break;
         case 5:  dbr.setString(nls.name); break;
         case 6:  dbr.setString(nls.description); break;
         case 7:  dbr.setTimestamp(nls.created); break;
         case 8:  dbr.setTimestamp(nls.retired); break;
         default: throw new IllegalStateException();
      }
   }

   /**
    * Returns the last stored row for the dimension and the members in nlss. The rows are keyed by
    * the entity itself, so a TreeMap lookup with an incoming record matches through MemberNLS's
    * natural ordering. An empty input skips the query and returns an empty map.
    */
   private TreeMap findLasts( final Integer intDimId, final Collection nlss )
   {
      try
      {
         final TreeMap map = new TreeMap();
         if ( nlss.size() > 0 )
         {
            final Object[] vals = {intDimId, nlss};
            final String sql = getFindLastsSQL( DIM_MBR_COLS, vals ).toString();
            Query query = new Query( sql, vals )
            {
               @Override
               protected void resolve() throws SQLException
               {
                  while ( rs.next() )
                  {
                     MemberNLS nls = (MemberNLS)MemberNLSFactory.this.getEntity(rs);
                     // Rows that compare equal overwrite each other, so the map keeps a single row
                     // per key and the row count reflects distinct keys.
                     map.put( nls, nls );
                  }
                  stats.setRowCount( map.size() );
               }
            };
            query.execute();
         }

         return map;
      }
      catch ( Throwable t )
      {
         // rethrow passes any failure on unchanged, checked SQL errors included. Writing throw
         // satisfies the compiler, since rethrow never returns.
         throw rethrow(t);
      }
   }

   /**
    * Drops null entries and stamps the target dimension onto every remaining entity. The caller's
    * objects are changed in place.
    */
   private ArrayList getCanonicalList( Integer intDimId, Collection nlss )
   {
      ArrayList list = new ArrayList( nlss.size() );
      for (Iterator itr = nlss.iterator(); itr.hasNext();)
      {
         MemberNLS nls = (MemberNLS)itr.next();
         if ( nls != null )
         {
            nls.intDimId = intDimId;
            list.add( nls );
         }
      }
      return list;
   }

   public void create( final Integer intDimId, Collection mbrNLSs )
   {
      // eliminate null entities, in pathological cases they could be present
      mbrNLSs = getCanonicalList( intDimId, mbrNLSs );
      // With nothing left there is no lookup and no write.
      if ( mbrNLSs.size() == 0 )
         return;

      // Find and organize lasts
      final TreeMap lasts = findLasts( intDimId, mbrNLSs );

      // Organize actual creates and inserts
      final ArrayList creates = new ArrayList(mbrNLSs.size());
      final ArrayList inserts = new ArrayList(mbrNLSs.size());

      for (Iterator itr = mbrNLSs.iterator(); itr.hasNext();)
      {
         MemberNLS nls = (MemberNLS)itr.next();
         if ( nls == null )
            continue;
         nls.intDimId = intDimId;
         // With no earlier row the key is new and goes to create. With a retired earlier row the
         // record reuses that row's id at the next revision; for example, last revision 3 gives
         // revision 4. A row that is still current means the key already exists, which is an
         // error.
         MemberNLS last = (MemberNLS)lasts.get( nls );
         if ( last == null )
         {
            creates.add( nls );
            continue;
         }
         if ( last.isCurrent() )
            throw new ODCSRuntimeException();
         nls.id = last.id;
         nls.revision = last.revision + 1;
         inserts.add( nls );
      }
      insert( inserts );
      create( creates );
   }

   public void copy( Integer srcIntDimId, Integer tgtIntDimId, java.sql.Timestamp asof )
   {
      // Copies every NLS row of the source dimension, as of asof, into the target dimension.
      copy( DIM_COLS, srcIntDimId, tgtIntDimId, asof, null );
   }

   public void copy( Integer srcIntDimId,
                     Collection mbrs, Integer tgtIntDimId, Timestamp asof )
   {
      final Object vals = new Object[]{srcIntDimId, mbrs};
      // Reads the source members' rows as they stood at asof.
      SlowlyChangingFindResult result = super.find( DIM_MBR_COLS,
                                                    vals, asof,
                                                    mbrs.size() );
      ArrayList nlss = (ArrayList)result.val;
      TreeMap lasts = findLasts( tgtIntDimId, nlss );
      for (int i=0; i<nlss.size(); i++)
      {
         MemberNLS nls = (MemberNLS)nlss.get(i);
         // Each row is retargeted to the target dimension. A key new there starts at revision 1, a
         // key whose last row is retired continues at last revision plus 1, and a current row
         // there aborts the copy.
         nls.intDimId = tgtIntDimId;
         MemberNLS last = (MemberNLS)lasts.get( nls );
         if ( last == null )
            nls.revision = 1;
         else
         {
            if ( last.isCurrent() )
               throw new ODCSRuntimeException( "already exists" );
            nls.revision = last.revision + 1;
         }
      }
      insert( nlss );
   }

   private MemberNLS find( MemberNLS e, Timestamp asof )
   {
      // Looks up by the full natural key: dimension, member and locale.
      int vals[] = {e.intDimId, e.id, e.localeId};
      return (MemberNLS)super.find1( DIM_MBR_NLS_COLS, vals, asof );
   }

   /**
    * Same as find, except that a missing row is an error instead of a null.
    */
   private MemberNLS get( MemberNLS e, Timestamp asof )
   {
      MemberNLS x = find( e, asof );
      if ( x == null )
         throw new ODCSRuntimeException();
      return x;
   }

   /**
    * Compares the incoming record with the row current now and writes and audits only when
    * something differs. get throws when no current row exists, so updating an absent key fails.
    */
   private void update( MemberNLS nls, SecurityContext sec )
   {
      if ( nls == null )
         return;
      Timestamp now = Now.getTimestamp();
      MemberNLS prev = get( nls, now );
      if ( prev.hasChanged( nls ) )
      {
         super.update( nls );
         auditUpdate( prev, nls, sec );
      }
   }

   /**
    * Each record gets its own lookup, write and audit. Null entries are skipped by the
    * single-record overload.
    */
   public void update( Collection nlss, SecurityContext sec )
   {
      for (Iterator itr = nlss.iterator(); itr.hasNext();)
      {
         MemberNLS nls = (MemberNLS)itr.next();
         update( nls, sec );
      }
   }

   public void deleteByMbrId( Integer intDimId, Collection mbrIds, boolean purge )
   {
      Object[] vals = {intDimId, mbrIds};
      delete( DIM_MBR_COLS, vals, DBEvent.BOGUS_EVENT, purge );
   }

   public void deleteByIntDimId( Integer intDimId, boolean purge )
   {
      delete( DIM_COLS, intDimId, DBEvent.BOGUS_EVENT, purge );
   }

   /**
    * Returns one slot per requested id, filled by NLSQuery; with no ids, no query runs and the
    * array is empty.
    */
   public MemberNLS[] find( Integer intDimId, Collection hasIds, LocaleID[] localeIds, Timestamp asof )
   {
      MemberNLS[] dests = new MemberNLS[ hasIds.size() ];
      if ( dests.length > 0 )
      {
         Object[] vals = {intDimId, hasIds};
         new NLSQuery( DIM_MBR_COLS,
                       vals, hasIds, localeIds, asof, dests ).execute();
      }

      return dests;

   }

   public ArrayList find( Integer intDimId, Timestamp asof )
   {
      return (ArrayList)super.find( DIM_COLS, intDimId, asof, 1024 ).val;
   }

   //
   // ETL
   //


   /*
     etl is used by ETL operation which cares very little about the split between dimension and
     member.  etl is designed to do an idempotent define operation without violating fundamental
     rules of SCD, e.g. last-id matching (create date key vs rev key), and history idempotency.

     The essential input is an instantaneous data set (effectively represented by a partial
     tuple that excludes revision and created and retired).

     etl must lookup the previous state (which can be compared with provided delta),
     and consolidate to unique key.  Finally if there is a mismatch detected from provided
     delta then there is an error that must be reported.
   */
   public void etl( final Integer intDimId, Collection nlss,
                    final SecurityContext sec )
   {
      // eliminate null entities, in pathological cases they could be present
      nlss = getCanonicalList( intDimId, nlss );
      // Empty input, after nulls are removed, needs no lookup or write.
      if ( nlss.size() == 0 )
         return;

      // Find and organize lasts
      final TreeMap lasts = findLasts( intDimId, nlss );

      // The helper compares each incoming record with its last row and decides what to write. This
      // subclass supplies the lookup by creation date and the error messages. dups, e and last are
      // fields of the helper.
      final SlowlyChangingETL helper = new SlowlyChangingETL( nlss, lasts, sec )
      {
         @Override
         protected TreeMap findByCreated()
         {
            // The map is ordered by creation time through CREATED_COMPARATOR, so stored rows can
            // be matched by their created date.
            TreeMap map = new TreeMap( SlowlyChangingNLSEntity.CREATED_COMPARATOR );
            MemberNLSFactory.this.findByCreated( dups, map );

            return map;
         }

         @Override
         protected void throwConflictException()
         {
            final MemberNLS nls = (MemberNLS)e;
            // The created and retired values are turned into Date objects for a readable message,
            // as millisecond instants.
            throw new ODCSRuntimeException( "existing MemberNLS record " +
                                            nls.id + " with effective period " +
                                            new Date(last.created) + " to " +
                                            new Date(last.retired) +
                                            " succeeds/conflicts with the " +
                                            "provided create date " +
                                            new Date(nls.created) );
         }

         @Override
         protected void throwChangedException()
         {
            final MemberNLS nls = (MemberNLS)e;
            throw new ODCSRuntimeException( "existing MemberNLS record " +
                                            nls.id + ") with effective period " +
                                            new Date(last.created) + " to " +
                                            new Date(last.retired) +
                                            " cannot be changed" );
         }
      };
      helper.execute();
   }

   /**
    * Sorts each record into an insert, update or delete based on its last stored row, then writes
    * inserts, then updates, then deletes. There is no early return for empty input, because
    * findLasts already skips the query when the collection is empty.
    */
   public void define( Integer intDimId, Collection nlss, DefineOptions opts, SecurityContext sec )
   {
      // eliminate null entities, in pathological cases they could be present
      nlss = getCanonicalList( intDimId, nlss );
      final TreeMap lasts = findLasts( intDimId, nlss );
      boolean ignoreRevision = opts.isIgnoreRevisionEnabled();
      final ArrayList updates = new ArrayList( nlss.size() );
      final ArrayList deletes = new ArrayList( nlss.size() );
      final ArrayList inserts = new ArrayList( nlss.size() );
      for (Iterator itr = nlss.iterator(); itr.hasNext();)
      {
         SlowlyChangingNLSEntity next = (SlowlyChangingNLSEntity)itr.next();
         // No name and no description means next is a delete
         if ( next.name == null && next.description == null )
         {
            deletes.add( next );
            continue;
         }
         MemberNLS prev = (MemberNLS)lasts.get(next);
         // A new key starts at revision 1. A key whose last row is retired continues at that
         // revision plus 1; for example, 2 gives 3.
         if ( prev == null )
         {
            next.revision = 1;
            inserts.add( next );
         }
         // If previous is current, then next represents an update of it
         else if (prev.isCurrent())
         {
            // When revisions are ignored, the update keeps the stored revision instead of whatever
            // the caller supplied.
            if ( ignoreRevision )
               next.revision = prev.revision;
            updates.add( next );
         }
         // If previous is not current, then next represents new revision
         else
         {
            next.revision = prev.revision + 1;
            inserts.add( next );
         }
      }
      super.insert( inserts );
      // This is the collection overload of this class, which reloads each current row and audits
      // only the records that changed. For that reason updates are not part of the audit calls
      // below.
      update( updates, sec );
      super.delete( deletes );
      auditInsert( inserts, sec );
      auditDelete( deletes, sec );
   }

   public void defineDimension( Integer intDimId,
                                List nlss,
                                final ChangeManager cm,
                                DefineOptions opts,
                                final SecurityContext sec )
   {
      final ArrayList deletes = new ArrayList();
      final ArrayList updates = new ArrayList();
      final ArrayList creates = new ArrayList();

      boolean deleteEnabled = opts.isDeleteEnabled();

      // Sorts a copy so the caller's list keeps its order. Both sides are sorted by natural order
      // before they go to Diff.
      final ArrayList nexts = new ArrayList( nlss );
      Collections.sort( nexts );
      Timestamp now = Now.getTimestamp();
      final ArrayList prevs = find( intDimId, now );
      Collections.sort( prevs );

      new Diff( prevs, nexts )
      {
         @Override
         protected void onEquals( Object p, Object n )
         {
            MemberNLS prev = (MemberNLS)p;
            MemberNLS next = (MemberNLS)n;
            // The current row's revision is carried over, so the comparison and any update stay on
            // the same revision.
            next.revision = prev.revision;
            if ( prev.hasChanged( next ) )
            {
               updates.add( next );
               MemberNLSFactory.this.auditUpdate( prev, next, sec );
               cm.update( next );
            }
         }

         @Override
         protected void onInsert( Object insert )
         {
            creates.add( insert );
            cm.create( insert );
         }

         @Override
         protected void onDelete( Object e )
         {
            // Rows that are stored but absent from the input are removed only when the options
            // allow deletes; otherwise they stay.
            if ( deleteEnabled )
            {
               e = ((MemberNLS)e).clone();
               deletes.add( e );
               cm.delete( e );
            }
         }
      };

      // New records go through create, which checks them again against the last stored rows and
      // assigns ids and revisions. Updates were already audited in onEquals, so only creates and
      // deletes are audited here.
      create( intDimId, creates );
      super.update( updates );
      super.delete( deletes );
      auditInsert( creates, sec );
      auditDelete( deletes, sec );
   }

   /**
    * Finds all MEMBER_NLS records for the given member id and request localeIDs or all if NULL.
    * @param intDimId
    * @param mbrId
    * @param localeIds
    * @return ArrayList (may be empty)
    */
   public ArrayList findNLSs( Integer intDimId, MemberID mbrId, LocaleID[] localeIds )
   {
      // A null localeIds array returns every current locale row of the member; otherwise only the
      // listed locales are returned.
      if ( localeIds == null )
         return (ArrayList)super.find( DIM_MBR_COLS,
                                 new Object[] {intDimId, mbrId},
                                 Now.getTimestamp(),
                                 20).val;
      else
         return (ArrayList)super.find( DIM_MBR_NLS_COLS,
                                 new Object[] {intDimId, mbrId, localeIds},
                                 Now.getTimestamp(),
                                 20).val;
   }


   @Override
   protected SlowlyChangingNLSEntity getEntity()
   {
      // Supplies the empty entity that the superclass fills from query results.
      return new MemberNLS();
   }


   @Override
   protected void auditDelete( Auditable auditable, SecurityContext sec )
   {
      // A delete is recorded as an update from the old state to nothing, and an insert as an
      // update from nothing to the new state. Both pairs of overloads follow this rule.
      super.auditUpdate( auditable, null, sec );
   }

   @Override
   protected void auditDelete( Collection auditables, SecurityContext sec )
   {
      Audits audits = Audits.getInstance( sec );
      for (Iterator itr = auditables.iterator(); itr.hasNext();)
      {
         audits.auditUpdate( (Auditable)itr.next(), null );
      }
   }

   @Override
   protected void auditInsert( Auditable auditable, SecurityContext sec )
   {
      super.auditUpdate( null, auditable, sec );
   }

   @Override
   protected void auditInsert( Collection auditables, SecurityContext sec )
   {
      Audits audits = Audits.getInstance( sec );
      for (Iterator itr = auditables.iterator(); itr.hasNext();)
      {
         audits.auditUpdate( null, (Auditable)itr.next() );
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
   {
      // At the call site T is inferred as an unchecked type, so checked exceptions pass through
      // without a throws clause. The RuntimeException return type lets callers write throw
      // rethrow(t).
      throw (T)thrown;
   }

}
