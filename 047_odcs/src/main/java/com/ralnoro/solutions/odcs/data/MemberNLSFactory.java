/*
 * Stores localized names and descriptions of dimension members as slowly changing rows, each
 * identified by internal dimension id, member id and locale, with a revision number and created
 * and retired timestamps. getEntity and bindEntity convert between result rows or statement
 * parameters and MemberNLS objects, in the column order of COLUMNS. The write paths (create, etl,
 * define, defineDimension, copy) first stamp the target dimension id on each record. They then
 * read the latest stored revision per key through findLasts and decide per record between a fresh
 * create, a new revision, an in-place update or a delete. Bulk lookups, deletes and copies split
 * large inputs into chunks of PREPARED_STATEMENT_CUTOFF items, so each statement binds a bounded
 * list. One shared instance is reached through getInstance.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.ODCSConfig;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.client.model.MemberID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.NLSQuery;
import com.ralnoro.solutions.odcs.data.entity.SelfMappedQuery;
import com.ralnoro.solutions.odcs.util.Diff;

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

public final class MemberNLSFactory extends SlowlyChangingNLSEntityFactory
{
	/**
	 * Size threshold for the bulk paths: a collection smaller than this goes to one query, and a
	 * larger one is cut into full chunks of exactly this size plus a final remainder chunk.
	 */
	private static final int PREPARED_STATEMENT_CUTOFF = ODCSConfig.PREPARED_STATEMENT_CUTOFF;

	/**
	 * Table columns in positional order; the index constants below are their 1-based positions.
	 */
	private static final String[] COLUMNS =
	{
		"INTERNAL_DIMENSION_ID",
		"MEMBER_ID",
		"LOCALE_ID",
		"REVISION",
		"MEMBER_NM",
		"MEMBER_DESC",
		"VALID_FROM_DTTM",
		"VALID_TO_DTTM"
	};

    /**
     * Used both as JDBC ResultSet column indices and as field selectors in bindEntityField, so
     * each must stay equal to its column's position in COLUMNS.
     */
    public static final int INT_DIM_ID = 1;
    public static final int MBR_ID = 2;
    public static final int LOCALE_ID = 3;
    public static final int REVISION = 4;
    public static final int NAME = 5;
    public static final int DESC = 6;
    public static final int CREATED = 7;
    public static final int RETIRED = 8;

    /**
     * Key prefixes for find, delete and copy: the dimension alone, dimension plus member, and
     * dimension plus member plus locale.
     */
    private static int[] DIM_COLS = { INT_DIM_ID };
    private static int[] DIM_MBR_COLS = { INT_DIM_ID, MBR_ID };
    private static int[] DIM_MBR_NLS_COLS = { INT_DIM_ID, MBR_ID, LOCALE_ID };


	/**
	 * Built eagerly, so the base-class setup and init() have finished before any caller gets the
	 * instance.
	 */
	private static final MemberNLSFactory singleton = new MemberNLSFactory();

    public static MemberNLSFactory getInstance()
    {
        return singleton;
    }

    private MemberNLSFactory()
    {
		// Hands the table name, column list, several column positions and the entity class to the
		// base factory; init() runs after the base constructor.
		super("MEMBER_NLS", COLUMNS, REVISION, null, REVISION, CREATED, RETIRED, LOCALE_ID, MemberNLS.class);
        init();
    }

    /**
     * Reads each field by its column position; the two timestamps go through the base getTimestamp
     * helper.
     */
    public Object getEntity(ResultSet rs) throws SQLException
    {
    	MemberNLS nls = new MemberNLS();
    	nls.intDimId = rs.getInt(INT_DIM_ID);
    	nls.id = rs.getInt(MBR_ID);
    	nls.localeId = rs.getInt(LOCALE_ID);
    	nls.revision = rs.getInt(REVISION);
		nls.name = rs.getString(NAME);
		nls.description = rs.getString(DESC);
    	nls.created = getTimestamp(rs, CREATED);
    	nls.retired = getTimestamp(rs, RETIRED);
        return nls;
    }

    /**
     * The DBRequest setters take no index, so parameters are bound in call order, and that order
     * must match COLUMNS.
     */
    public void bindEntity(Object o, DBRequest dbr) throws SQLException
    {
    	MemberNLS nls = (MemberNLS) o;
        dbr.setInt(nls.intDimId);
    	dbr.setInt(nls.id);
    	dbr.setInt(nls.localeId);
    	dbr.setInt(nls.revision);
		dbr.setString(nls.name);
		dbr.setString(nls.description);
    	dbr.setTimestamp(nls.created);
    	dbr.setTimestamp(nls.retired);
    }

    /**
     * Binds the single field named by a column position; an index outside 1..8 throws
     * IllegalStateException.
     */
    public void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
    {
    	MemberNLS nls = (MemberNLS) o;
    	switch(index)
    	{
    	case INT_DIM_ID:
    		dbr.setInt(nls.intDimId);
    		break;
    	case MBR_ID:
    		dbr.setInt(nls.id);
    		break;
    	case LOCALE_ID:
    		dbr.setInt(nls.localeId);
    		break;
    	case REVISION:
    		dbr.setInt(nls.revision);
    		break;
    	case NAME:
    		dbr.setString(nls.name);
    		break;
    	case DESC:
    		dbr.setString(nls.description);
    		break;
    	case CREATED:
    		dbr.setTimestamp(nls.created);
    		break;
    	case RETIRED:
    		dbr.setTimestamp(nls.retired);
    		break;
    	default:
    		throw new IllegalStateException();
    	}
    }

    /**
     * Returns a map from record to its latest stored revision, filled by SelfMappedQuery; an empty
     * input makes no query and returns an empty map. Callers look records up with the incoming
     * object itself, so the map's ordering must treat an incoming record and its stored
     * counterpart as equal keys.
     */
    private TreeMap findLastsUnconstrained(Integer intDimId, Collection nlss)
    {
        TreeMap map = new TreeMap();
        if(nlss.size()>0)
        {
            Object[] vals = { intDimId, nlss };
            String sql = getFindLastsSQL(DIM_MBR_COLS, vals).toString();
            new SelfMappedQuery(this, sql, vals, map).execute();
        }
        return(map);
    }

    /**
     * Drops null elements and writes intDimId into each remaining record in place; the list is
     * new, but it holds the caller's objects.
     */
    private ArrayList getCanonicalList(Integer intDimId, Collection nlss)
    {
        ArrayList list = new ArrayList(nlss.size());
        for(Iterator itr = nlss.iterator(); itr.hasNext(); )
        {
            MemberNLS nls = (MemberNLS) itr.next();
            if(nls != null)
            {
                nls.intDimId = intDimId;
                list.add(nls);
            }
        }
        return(list);
    }

    /**
     * Adds new records: keys with no history go to the base create, and keys whose latest revision
     * is retired are reinserted one revision higher.
     */
    public void create(Integer intDimId, Collection mbrNLSs)
    {
        //canonicalize
        mbrNLSs = getCanonicalList(intDimId, mbrNLSs);
        // After nulls are removed an empty input does nothing, not even a lookup.
        if(mbrNLSs.size() == 0) return;
        TreeMap lasts = findLasts(intDimId, mbrNLSs);
        ArrayList creates = new ArrayList(mbrNLSs.size());
        ArrayList inserts = new ArrayList(mbrNLSs.size());

        for(Iterator itr = mbrNLSs.iterator(); itr.hasNext(); )
        {
            MemberNLS nls = (MemberNLS) itr.next();
            if(nls == null) continue;
            nls.intDimId = intDimId;
            MemberNLS last = (MemberNLS) lasts.get(nls);
            if(last == null)
            {
                creates.add(nls);
            }
            else
            {
                // A key whose latest revision is still current already exists, so creating it
                // again throws.
                if(last.isCurrent()) throw new ODCSRuntimeException();
                nls.id = last.id;
                // Reuses the stored member id and bumps the revision, e.g. a retired revision 3
                // makes the new row revision 4.
                nls.revision = last.revision + 1;
                inserts.add(nls);
            }
        }
        insert(inserts);
        super.create(creates);
    }

	/**
	 * Copies every row of the source dimension as of asof into the target dimension through the
	 * base copy.
	 */
	public void copy(Integer srcIntDimId, Integer tgtIntDimId, Timestamp asof)
    {
		copy(DIM_COLS, srcIntDimId, tgtIntDimId, asof, null);
    }

    /**
     * Reads the source rows of the given members as of asof, re-targets them to the target
     * dimension and numbers their revisions against the target's history before inserting them
     * all.
     */
    private void copyUnconstrained(Integer srcIntDimId, Collection mbrs, Integer tgtIntDimId, Timestamp asof)
    {
        Object vals = new Object[] { srcIntDimId, mbrs };
        SlowlyChangingFindResult result = super.find(DIM_MBR_COLS, vals, asof, mbrs.size());
        ArrayList nlss = (ArrayList) result.val;
		//find last rev in tgt member table for this mbr id obj id
		//if last.isCurrent this is an error, else set nls rev = last.rev + 1
		
		TreeMap lasts = findLastsUnconstrained(tgtIntDimId, nlss );
        for(int i=0; i<nlss.size(); i++)
        {
            MemberNLS nls = (MemberNLS)nlss.get(i);
            nls.intDimId = tgtIntDimId;
        	MemberNLS last = (MemberNLS) lasts.get(nls);
        	if(last == null )
        	{
        		// The key has no history in the target, so the copy starts at revision 1.
        		nls.revision = 1;
        	}
        	else
        	{
        		// Target already has a current row for this key: the copy throws. A retired latest
        		// revision 2 instead yields revision 3.
        		if(last.isCurrent()) throw new ODCSRuntimeException("already exists");
            	nls.revision = last.revision + 1;
        	}
        }
        super.insert(nlss);
    }

    /**
     * Looks up the row for the record's full key (dimension, member, locale) as of asof; yields
     * null when none matches.
     */
    private MemberNLS find(MemberNLS e, Timestamp asof)
    {
    	int[] vals = {e.intDimId, e.id, e.localeId };
    	return((MemberNLS) super.find1(DIM_MBR_NLS_COLS, vals, asof));
    }

    /**
     * Same as find, but a missing row throws ODCSRuntimeException.
     */
    private MemberNLS get(MemberNLS e, Timestamp asof)
    {
    	MemberNLS x = find(e, asof);
    	if(x == null)
        	throw new ODCSRuntimeException();
		return x;
    }

    /**
     * Compares the record with the row current now, and writes and audits it only if hasChanged
     * reports a difference; null counts as unchanged, and a missing current row throws from get.
     */
    private boolean update(MemberNLS nls)
    {
        if(nls == null) return(false);
        Timestamp now = Now.getTimestamp();
        MemberNLS prev = get(nls, now);
		if(prev.hasChanged(nls))
        {
            super.update(Collections.singletonList(nls));
            auditUpdate(prev, nls);
            return(true);
        }
        return(false);
    }

    /**
     * Returns how many records were actually written, not how many were passed in.
     */
    public int update(Collection nlss)
    {
        int changedCount = 0;
        for(Iterator itr = nlss.iterator(); itr.hasNext(); )
        {
            if(update((MemberNLS)itr.next()) == true) changedCount++;
        }
        return(changedCount);
    }

    private void deleteByMbrIdUnconstrained(Integer intDimId, Collection mbrIds, boolean purge)
    {
    	Object[] vals = { intDimId, mbrIds };
        delete(DIM_MBR_COLS, vals, DBEvent.BOGUS_EVENT, purge);
    }

	public void deleteByIntDimId(Integer intDimId, boolean purge)
    {
        delete(DIM_COLS, intDimId, DBEvent.BOGUS_EVENT, purge);
    }

    /**
     * The result array has one slot per requested id and is filled by NLSQuery, optionally limited
     * to the given locales; slots it does not fill stay null.
     */
    private MemberNLS[] findUnconstrained(
    		Integer intDimId,
            Collection hasIds, 
            LocaleID[] localeIds,
            Timestamp asof)
    {
        MemberNLS[] nlss = new MemberNLS[hasIds.size()];
        if(nlss.length > 0)
        {
            Object[] vals = {intDimId, hasIds};
            new NLSQuery(this, 
                         DIM_MBR_COLS,
                         vals,
                         hasIds,
                         localeIds, 
                         asof, 
                         nlss).execute();
        }
        return(nlss);
    }

    public ArrayList find(Integer intDimId, Timestamp asof)
    {
        return((ArrayList) super.find(DIM_COLS, intDimId, asof, 1024).val);
    }

	/**
	 * Loads records through a SlowlyChangingETL run over the latest stored revisions; the
	 * anonymous subclass supplies the lookup by created time and the two error messages, using the
	 * dups, e and last fields it inherits.
	 */
	public void etl(Integer intDimId, Collection nlss)
	{
		//canonicalize
		nlss = getCanonicalList(intDimId, nlss);
		if(nlss.size() == 0) return;
        TreeMap lasts = findLasts(intDimId, nlss);
        new SlowlyChangingETL(nlss, lasts)
        {
            protected TreeMap findByCreated()
            {
                // Keyed by CREATED_COMPARATOR so lookups here match on creation time rather than
                // on the plain key.
                TreeMap map = new TreeMap(SlowlyChangingNLSEntity.CREATED_COMPARATOR);
                MemberNLSFactory.this.findByCreated(dups, map);
                return(map);
            }

            protected void throwConflictException()
            {
		        MemberNLS nls = (MemberNLS) e;
                // Reports the stored record's effective period and the incoming created date, with
                // the millisecond fields turned into Date values for display.
                throw new ODCSRuntimeException(
                    "existing MemberNLS" + 
                    " record " + nls.id +
                    " with effective period " + 
                    new Date(last.created) + 
                    " to " +
                    new Date(last.retired) +
                    " succeeds/conflicts with the "+
                    "provided create date " + 
                    new Date(nls.created));
            }

            protected void throwChangedException()
            {
		        MemberNLS nls = (MemberNLS) e;
                throw new ODCSRuntimeException(
                    "existing MemberNLS" + 
                    " record " + nls.id + 
                    ") with effective period " + 
                    new Date(last.created) + 
                    " to " +
                    new Date(last.retired) +
                    " cannot be changed");
            }
        }.execute();
	}

    /**
     * Reconciles records one by one against their latest stored revision, then runs inserts,
     * updates and deletes in that order, and audits the inserts and deletes.
     */
    public void define(Integer intDimId, Collection nlss, DefineOptions opts)
    {
        nlss = getCanonicalList(intDimId, nlss);
        TreeMap lasts = findLasts(intDimId, nlss);
        boolean ignoreRevision = opts.isIgnoreRevisionEnabled();
        ArrayList updates = new ArrayList(nlss.size());
        ArrayList deletes = new ArrayList(nlss.size());
        ArrayList inserts = new ArrayList(nlss.size());
        for(Iterator itr = nlss.iterator(); itr.hasNext(); )
        {
        	SlowlyChangingNLSEntity next = (SlowlyChangingNLSEntity) itr.next();
            // A record with neither a name nor a description means the localization should be
            // removed.
            if(next.name == null && next.description == null)
            {
                deletes.add(next);
                continue;
            }
        	MemberNLS prev = (MemberNLS) lasts.get(next);
			if(prev == null)
			{
				// New key: first revision.
				next.revision = 1;
                inserts.add(next);
			}
			else
			{
				if(prev.isCurrent() == true)
				{
					// Without the ignore-revision option, the record keeps whatever revision the
					// caller supplied.
					if(ignoreRevision) next.revision = prev.revision;
					updates.add(next);
				}
				else
				{
            		// Latest revision is retired: insert a successor, e.g. retired 2 becomes 3.
            		next.revision = prev.revision + 1;
            		inserts.add(next);
			   	}
			}
		}
		super.insert(inserts);
		// Calls this class's update(Collection), which re-reads each current row, skips unchanged
		// ones and audits the changed ones itself.
		update(updates);
        super.delete(deletes);
        auditInsert(inserts);
        auditDelete(deletes);
	}

    /**
     * Makes the stored current rows of a dimension match the given list: both sides are sorted by
     * natural order and diffed, and each change is also reported to the ChangeManager.
     */
    public void defineDimension(Integer intDimId, List nlss, ChangeManager cm, DefineOptions opts)
    {
        ArrayList deletes = new ArrayList();
        ArrayList updates = new ArrayList();
        ArrayList creates = new ArrayList();
        boolean deleteEnabled = opts.isDeleteEnabled();
        // Sorting a copy leaves the caller's list in its original order.
        ArrayList nexts = new ArrayList(nlss);
        Collections.sort(nexts);
        Timestamp now = Now.getTimestamp();
        ArrayList prevs = find(intDimId, now);
        Collections.sort(prevs);
        new Diff(prevs, nexts)
        {
            protected void onEquals(Object p, Object n)
            {
				MemberNLS prev = (MemberNLS)p;
				MemberNLS next = (MemberNLS)n;
                // The matched record takes the stored revision, so an update rewrites that
                // revision rather than starting a new one.
                next.revision = prev.revision;
                if(prev.hasChanged(next))
                {
                    updates.add(next);
                	MemberNLSFactory.this.auditUpdate(prev, next);
                    cm.update(next);
                }
            }

            protected void onInsert(Object e)
            {
                creates.add(e);
                cm.create(e);
            }

            protected void onDelete(Object e)
            {
                if(deleteEnabled)
                {
                    // The delete list holds a clone rather than the object taken from prevs.
                    e = ((MemberNLS)e).clone();
                    deletes.add(e);
                    cm.delete(e);
                }
            }
        };

        // Unmatched incoming records go through create(), which assigns revisions after retired
        // history and throws if a current row exists.
        create(intDimId, creates);

        // These updates were already audited in onEquals, so they go straight to the base update.
        super.update(updates);
        super.delete(deletes);
        auditInsert(creates);
        auditDelete(deletes);
    }

	/**
	 * With no locale list, returns all locales of the member; otherwise the locale array is part
	 * of the lookup key.
	 */
	public ArrayList findNLSs(Integer intDimId, MemberID mbrId, LocaleID[] localeIds, Timestamp asOf)
	{
		if( localeIds == null )
		{
			return (ArrayList)(super.find(DIM_MBR_COLS, new Object[] {intDimId, mbrId}, asOf, 20).val);
		} 
		else 
		{
			return (ArrayList)(super.find(DIM_MBR_NLS_COLS, new Object[] {intDimId, mbrId, localeIds}, asOf, 20).val);
		}
	}

	protected SlowlyChangingNLSEntity getEntity()
    {
        return(new MemberNLS());
    }

    /**
     * A deletion is audited as an update from the old object to nothing, and an insert as an
     * update from nothing to the new one.
     */
    protected void auditDelete(Auditable auditable)
    {
        super.auditUpdate(auditable, null);
    }

    protected void auditDelete(Collection auditables)
    {
        for(Iterator itr = auditables.iterator(); itr.hasNext(); )
        {
            Audits.auditUpdate((Auditable)itr.next(), null);
        }
    }

    protected void auditInsert(Auditable auditable)
    {
        super.auditUpdate(null, auditable);
    }

    protected void auditInsert(Collection auditables)
    {
        for(Iterator itr = auditables.iterator(); itr.hasNext(); )
        {
            Audits.auditUpdate(null, (Auditable)itr.next());
        }
    }

    /**
     * Merges per-chunk results into one map. If the cutoff were 100, 250 records would run as
     * chunks of 100, 100 and 50; a collection exactly at the cutoff takes the chunked path as a
     * single chunk.
     */
    private TreeMap findLasts(Integer intDimId, Collection nlss)
    {
        TreeMap retval = new TreeMap();
        if(nlss.size()>0)
        {
            if ( nlss.size() < PREPARED_STATEMENT_CUTOFF )
            {
                retval = findLastsUnconstrained(intDimId, nlss);
            }
            else 
            {
                ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
                Iterator iter = nlss.iterator();
                
                while ( iter.hasNext() )
                {
                    chunk.add(iter.next());
                    if ( chunk.size() == PREPARED_STATEMENT_CUTOFF )
                    {
                        retval.putAll(findLastsUnconstrained(intDimId, chunk));
                        chunk.clear();
                    }
                }
           
                if ( chunk.size() > 0 )
                {
                    retval.putAll(findLastsUnconstrained(intDimId, chunk));
                }
            }
        }
        return(retval);
    }

    /**
     * Below the cutoff, returns the one-query array directly. Otherwise chunk results are joined
     * in input order, keeping any null slots, so the array may hold nulls. An empty id collection
     * gives an empty array.
     */
    public MemberNLS[] find(
    		Integer intDimId, 
            Collection hasIds, 
            LocaleID[] localeIds, 
            Timestamp asof)
    {
        ArrayList retval = new ArrayList(PREPARED_STATEMENT_CUTOFF);

        if ( hasIds.size() > 0 )
        {

            if ( hasIds.size() < PREPARED_STATEMENT_CUTOFF )
            {
                return findUnconstrained(intDimId, hasIds, localeIds, asof);
            }
            else 
            {
                ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
                Iterator iter = hasIds.iterator();

                while ( iter.hasNext() )
                {
                    chunk.add(iter.next());
                    if ( chunk.size() == PREPARED_STATEMENT_CUTOFF )
                    {
                        MemberNLS[] partial = findUnconstrained(intDimId, chunk, localeIds, asof);
                        if ( partial != null )
                        {
                            for(int i = 0; i < partial.length; ++i)
                            {
                                retval.add(partial[i]);
                            }
                        }
                        chunk.clear();
                    }
                }
                if ( chunk.size() > 0 )
                {
                    MemberNLS[] partial = findUnconstrained(intDimId, chunk, localeIds, asof);
                    if ( partial != null )
                    {
                        for(int i = 0; i < partial.length; ++i)
                        {
                            retval.add(partial[i]);
                        }
                    }
                }
            }
        }
        return (MemberNLS[])(retval.toArray(new MemberNLS[0]));
    }

    /**
     * Deletes the rows of the listed members, chunked like findLasts so each statement binds at
     * most the cutoff count of ids.
     */
    public void deleteByMbrId(Integer intDimId, Collection mbrIds, boolean purge)
    {
        if ( mbrIds.size() < PREPARED_STATEMENT_CUTOFF )
        {
            deleteByMbrIdUnconstrained(intDimId, mbrIds, purge);
        }
        else 
        {
            ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
            Iterator iter = mbrIds.iterator();

            while ( iter.hasNext() )
            {
                chunk.add(iter.next());
                if ( chunk.size() == PREPARED_STATEMENT_CUTOFF )
                {
                    deleteByMbrIdUnconstrained(intDimId, chunk, purge);
                    chunk.clear();
                }
            }
            if ( chunk.size() > 0 )
            {
                deleteByMbrIdUnconstrained(intDimId, chunk, purge);
            }
        }
    }

    /**
     * Chunked copy: each chunk is read, revision-numbered and inserted on its own, so a conflict
     * in a later chunk throws after earlier chunks were inserted.
     */
    public void copy(
            Integer srcIntDimId, 
    		Collection mbrIds,
            Integer tgtIntDimId, 
            Timestamp asof)
    {
        if ( mbrIds.size() < PREPARED_STATEMENT_CUTOFF )
        {
            copyUnconstrained(srcIntDimId, mbrIds, tgtIntDimId, asof);
        }
        else 
        {
            ArrayList chunk = new ArrayList(PREPARED_STATEMENT_CUTOFF);
            Iterator iter = mbrIds.iterator();

            while ( iter.hasNext() )
            {
                chunk.add(iter.next());
                if ( chunk.size() == PREPARED_STATEMENT_CUTOFF )
                {
                    copyUnconstrained(srcIntDimId, chunk, tgtIntDimId, asof);
                    chunk.clear();
                }
            }
            if ( chunk.size() > 0 )
            {
                copyUnconstrained(srcIntDimId, chunk, tgtIntDimId, asof);
            }
        }
    }

}
