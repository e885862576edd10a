/*
 * Turns rows of a seven-column localized name/description table into SlowlyChangingNLSEntity
 * objects and back. It builds create, update, copy, delete, lookup and bulk define operations on
 * the inherited slowly-changing-entity support. Rows are matched on entity id (column 1), either
 * alone or with the configured locale column, and lookups take an as-of timestamp. Each write path
 * first reads the stored row for each key and compares it with the incoming entity through
 * hasChanged. From that it chooses an insert, an in-place update, a new revision or a delete, and
 * records audit entries for the change. Subclasses supply blank instances through getEntity().
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.NLSQuery;
import com.ralnoro.solutions.odcs.data.entity.SelfMappedQuery;
import com.ralnoro.solutions.util.CollectionUtil;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.TreeSet;

public abstract class SlowlyChangingNLSEntityFactory extends SlowlyChangingEntityFactory
{   
    /**
     * Match key of entity id alone, shared by copy, deleteById, the find overloads and findLasts.
     */
    private static final int[] ID_COLS = { 1 };
    /**
     * Match key of entity id plus locale; it is built per instance because the locale column
     * position comes from the constructor.
     */
    private final int[] idLocaleCols;    
    /**
     * Runtime element type for the array made in find(List, ...), so callers can cast the result
     * to the subclass array type.
     */
    private final Class entityClass;
    final int localeColumn;    
    
    protected SlowlyChangingNLSEntityFactory( String table,
                               String[] columns,
                               int primaryKeyCount,
                               String keySpace,
                               int revisionColumn,
                               int createdColumn,
                               int retiredColumn,
                               int localeCol,
                               Class entityClass )
    {
        super( table, columns, primaryKeyCount, keySpace, 
               revisionColumn, createdColumn, retiredColumn );
        this.entityClass = entityClass;
        this.localeColumn = localeCol;
        this.idLocaleCols = new int[] { 1, localeCol };
    }

    protected abstract SlowlyChangingNLSEntity getEntity();
    
    public int getLocaleColumn()
    {
        return localeColumn;
    }        

	/**
	 * Reads by fixed position: 1 id, 2 locale, 3 revision, 4 name, 5 description, 6 created, 7
	 * retired. The two timestamps go through the inherited getTimestamp helper.
	 */
	public Object getEntity(ResultSet rs)
		throws SQLException
	{
	    SlowlyChangingNLSEntity nls = getEntity();
		nls.id = rs.getInt(1);
        nls.localeId = rs.getInt(2);
		nls.revision = rs.getInt(3);
		nls.name = rs.getString(4);
		nls.description = rs.getString(5);
		nls.created = getTimestamp(rs, 6);		
		nls.retired = getTimestamp(rs, 7);		
		return nls;
	}



    /**
     * The setter calls take no position, so their order must stay the same as the column order
     * read in getEntity(ResultSet).
     */
    public void bindEntity(Object o, DBRequest dbr)
        throws SQLException
    {        
        SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity)o;        
        dbr.setInt(nls.id);
        dbr.setInt(nls.localeId);
        dbr.setInt(nls.revision);
        dbr.setString(nls.name);
        dbr.setString(nls.description);
        dbr.setTimestamp(nls.created);
        dbr.setTimestamp(nls.retired);
    }



    /**
     * Binds one field by its 1-based column number, numbered as in getEntity(ResultSet); any index
     * outside 1..7 throws IllegalStateException.
     */
    public void bindEntityField(Object o, int index, DBRequest dbr)
        throws SQLException
    {
        SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity)o;
        switch ( index )
        {
        case 1:
            dbr.setInt(nls.id);
            break;
        case 2:
            dbr.setInt(nls.localeId);
            break;
        case 3:
            dbr.setInt(nls.revision);
            break;
        case 4:
            dbr.setString(nls.name);
            break;
        case 5:
            dbr.setString(nls.description);
            break;
        case 6:
            dbr.setTimestamp(nls.created);
            break;
        case 7:
            dbr.setTimestamp(nls.retired);
            break;
        default:
            throw new IllegalStateException();
        }        
    }

	public void create( SlowlyChangingNLSEntity nls )
	{
        // A null entity is silently ignored.
        if ( nls != null )
            super.create( Collections.singleton(nls) );
	}

    public void create( SlowlyChangingNLSEntity[] nlss )
    {
        // The array is wrapped as a fixed-size list view, not copied; a null array fails here.
        super.create(Arrays.asList(nlss));
    }

    public void copy( BaseEntityID srcId, BaseEntityID tgtId, Timestamp asof )
    {   
        // Only the id column is passed as the match key, with no locale restriction and a null
        // final argument.
        copy( ID_COLS, srcId, tgtId, asof, null );
    }

    public void deleteById( HasId id, boolean purge )
    {
        deleteById( Collections.singleton(id), purge );
    }    

    public void deleteById( Collection hasIds, boolean purge )
    {
        delete( ID_COLS, hasIds, DBEvent.BOGUS_EVENT, purge );
    }

    public void deleteByLocaleId( Collection hasIds, boolean purge )
    {
        // Matches on the locale column instead of the id, so the HasId values here carry locale
        // ids.
        delete( new int[]{ this.localeColumn }, hasIds, DBEvent.BOGUS_EVENT, purge );
    }

    /**
     * Finds the single row for the entity's id and locale as of the timestamp; a null result is
     * what get turns into an exception.
     */
    private SlowlyChangingNLSEntity find( SlowlyChangingNLSEntity e, Timestamp asof )
    {
        int[] vals = { e.id, e.localeId };
	    return (SlowlyChangingNLSEntity)super.find1( idLocaleCols, vals, asof );
    }

    private SlowlyChangingNLSEntity get( SlowlyChangingNLSEntity e, Timestamp asof )
    {
        SlowlyChangingNLSEntity x = find(e, asof);
        if ( x == null )
            throw new ODCSRuntimeException();
        return x;
    }
	
	/**
	 * A null entity is ignored. A missing current row throws ODCSRuntimeException through get. The
	 * write and the audit happen only when hasChanged reports a difference, so resubmitting an
	 * unchanged entity writes nothing.
	 */
	public void update( SlowlyChangingNLSEntity entity )
	{
        if ( entity == null )
            return;        
		SlowlyChangingNLSEntity prev = get( entity, Now.getTimestamp() );
        if ( prev.hasChanged(entity) ) {
            super.update(entity);
            auditUpdate(prev, entity);
        }
	}

	public SlowlyChangingNLSEntity[] find( List hasIds, LocaleID[] localeIds, Timestamp asof )
	{
		// The result has one slot per id, in list order, for NLSQuery to fill. An empty list skips
		// the query and returns a zero-length array.
		SlowlyChangingNLSEntity[] nlss = (SlowlyChangingNLSEntity[])Array.newInstance( entityClass, hasIds.size() );
        if ( hasIds.size() > 0 )
    		new NLSQuery( this,
						  ID_COLS,
						  hasIds, hasIds,
						  localeIds,
						  asof,
						  nlss ).execute();
		return nlss;
	}

    public SlowlyChangingNLSEntity[] find( HasId[] ids, LocaleID[] localeIds, Timestamp asof )
    {
		return find( Arrays.asList(ids), localeIds, asof );
    }

	public SlowlyChangingNLSEntity find( HasId id, LocaleID[] localeIds, Timestamp asof )
	{
		// Wraps the id in a one-element list and returns slot 0 of the result.
		return find( Collections.singletonList(id), localeIds, asof )[0];
	}

    /**
     * Collects the entity ids through intTransform and runs the find-lasts SQL for them. The
     * TreeMap has no comparator, so it orders keys by their natural ordering, and callers look
     * rows up with the incoming entity itself as key.
     */
    private TreeMap findLasts( Collection nlss )
    {
        int[] ids = CollectionUtil.transform( nlss, SlowlyChangingNLSEntity.intTransform );
        TreeMap map = new TreeMap();
        String sql = getFindLastsSQL( ID_COLS, ids ).toString();
        new SelfMappedQuery( this,
								sql,
								ids,
								map ).execute();
        return map;
    }

	/**
	 * Gives the incoming rows and their latest stored rows to SlowlyChangingETL. The anonymous
	 * subclass supplies only the created-date lookup and the two error messages, using the e, last
	 * and dups fields it inherits.
	 */
	public void etl( Collection nlss )
	{
		TreeMap lasts = findLasts( nlss );		
		new SlowlyChangingETL( nlss,
                               lasts )
			{

				protected TreeMap findByCreated()
				{
					// Ordered by CREATED_COMPARATOR, so the rows that dups points at come back
					// sorted by created time.
					TreeMap map = new TreeMap( SlowlyChangingNLSEntity.CREATED_COMPARATOR );
					SlowlyChangingNLSEntityFactory.this.findByCreated( dups, map );
					return map;
				}

				protected void throwConflictException()
				{
					SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity)e;
					throw new ODCSRuntimeException( "existing " + table + " record " +
													nls.id + " with effective period " +
													new Date(last.created) +
													" to " + new Date(last.retired) +
													" succeeds/conflicts with the " +
													"provided create date " + new Date(nls.created) );
				}

				protected void throwChangedException()
				{
					SlowlyChangingNLSEntity nls = (SlowlyChangingNLSEntity)e;
					throw new ODCSRuntimeException( "existing " + table + " record " +
													nls.id + " with effective period " +
													new Date(last.created) +
                                                    " to " + new Date(last.retired) +
													" cannot be changed" );
				}
			}.execute();
	}

	/**
	 * Chooses among three cases from the latest stored row. If there is none, the entity is
	 * created. If that row is current, it is updated in place at the same revision, but only when
	 * it changed. If that row is retired, a new row is inserted; for example, a retired revision 3
	 * leads to an inserted revision 4.
	 */
	public void define( SlowlyChangingNLSEntity nls )
	{
        if ( nls == null )
            return;

		TreeMap lasts = findLasts( Collections.singleton(nls) );
		SlowlyChangingNLSEntity last = (SlowlyChangingNLSEntity)lasts.get(nls);
		if ( last == null ) {

			create(nls);

		} else {

			// Carries the stored revision over before the change check and the in-place update.
			nls.revision = last.revision;
			if ( last.isCurrent() ) {
				if ( last.hasChanged(nls) ) {
					super.update(nls);
                    auditUpdate(last, nls);
                }
			} else {
				nls.revision = last.revision + 1;
				insert(Collections.singleton(nls));
			}

		}
	}

	/**
	 * With null locales every locale of the id is matched; otherwise the id and the given locales
	 * are matched. Both are as of now.
	 */
	public ArrayList findNLSs( BaseEntityID id, LocaleID[] localeIds )
	{
		if ( localeIds == null ) {			
			return (ArrayList)super.find( ID_COLS, id, Now.getTimestamp(), 20 ).val;
		}
		return (ArrayList)super.find( idLocaleCols, new Object[]{ id, localeIds }, Now.getTimestamp(), 20 ).val;
	}

	/**
	 * Runs a bulk define. First it loads the current rows as of now. Next it sorts each incoming
	 * entity into inserts, updates or deletes and reports it to the ChangeManager. Then it assigns
	 * revisions to the inserts, writes the three lists, and audits. An empty collection returns
	 * before any query.
	 */
	public void define( Collection nlss, ChangeManager cm, DefineOptions opts )
	{
		if ( nlss.size() == 0 )
			return;

        boolean ignoreRevision = opts.isIgnoreRevisionEnabled();
        
        TreeSet set = new TreeSet( IdComparator.getInstance() );
        set.addAll( nlss );

		TreeMap lasts = new TreeMap();
        // Only rows current as of now are loaded. An id whose stored rows are all retired
        // therefore has no entry here and ends up in inserts.
        ArrayList currs = (ArrayList)super.find( ID_COLS, nlss, Now.getTimestamp(), nlss.size()*3 ).val;
        CollectionUtil.toMap( lasts, currs );

		ArrayList inserts = new ArrayList( nlss.size() );
		ArrayList updates = new ArrayList( nlss.size() );
		ArrayList deletes = new ArrayList( nlss.size() );

		Iterator itr = nlss.iterator();
		while ( itr.hasNext() ) {
			SlowlyChangingNLSEntity next = (SlowlyChangingNLSEntity)itr.next();
			SlowlyChangingNLSEntity last =
				(SlowlyChangingNLSEntity)lasts.get( next );
			/*
			 * If the name & description are not set, then delete
			 * Save name & description in case needed
			 *  for auditing/notification
			 */
			if ( next.name == null && next.description == null ) {
				// With no current row there is nothing to delete, so the entry is dropped without
				// any ChangeManager call.
				if ( last == null )
					continue;
                // Works on a clone, so the caller's entity keeps its null name and description.
                next = (SlowlyChangingNLSEntity)next.clone();
				next.name = last.name;
				next.description = last.description;
				deletes.add( next );                
				cm.delete(next);
			} else {
				if ( last == null ) {
					inserts.add( next );
					cm.create(next);
				} else {
                    // When enabled, the caller's revision is replaced with the stored one before
                    // the comparison.
                    if ( ignoreRevision )
                        next.revision = last.revision;
					if ( last.hasChanged(next) ) {
						updates.add( next );
                        auditUpdate(last, next);
						cm.update(next);
					}
				}
			}
		}

		// Revisions for inserts come from the latest rows, retired ones included: 1 if the id was
		// never stored, otherwise last + 1. For example, a retired revision 2 gives 3.
		if ( inserts.size() > 0 ) {
			lasts = findLasts( inserts );
			itr = inserts.iterator();
			while ( itr.hasNext() ) {
				SlowlyChangingNLSEntity next =
					(SlowlyChangingNLSEntity)itr.next();
				SlowlyChangingNLSEntity last =
					(SlowlyChangingNLSEntity)lasts.get( next );
				next.revision = last == null ? 1 : last.revision + 1;
			}
		}

		// Writes run in a fixed order: inserts, then updates, then deletes.
		insert( inserts );

		update( updates );

		delete( deletes );

        // Updates were already audited inside the loop. Creations are audited only when the option
        // is set, while deletes are always audited.
        if ( opts.isAuditCreatesEnabled() )
            auditInsert(inserts);
        
        auditDelete(deletes);
	}
    
    /**
     * A delete is audited as an update from the old value to null.
     */
    protected void auditDelete( Auditable auditable )
    {
        super.auditUpdate( auditable, null );
    }
    
    /**
     * Each element is audited on its own through Audits.auditUpdate, with null as the new value.
     */
    protected void auditDelete( Collection<? extends Auditable> auditables )
    {
        Iterator itr = auditables.iterator();
        while ( itr.hasNext() )
            Audits.auditUpdate( (Auditable)itr.next(), null );
    }

    /**
     * An insert is audited as an update from null to the new value.
     */
    protected void auditInsert( Auditable auditable )
    {
        super.auditUpdate( null, auditable );
    }
    
    protected void auditInsert( Collection auditables )
    {
        Iterator itr = auditables.iterator();
        while ( itr.hasNext() )
            Audits.auditUpdate( null, (Auditable)itr.next() );
    }    

}
