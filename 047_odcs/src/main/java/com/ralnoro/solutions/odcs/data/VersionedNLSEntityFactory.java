/*
 * Abstract base for factories of localized name/description rows keyed by entity id and locale id,
 * with a revision column for revision locking. Rows are read from and bound to five fixed columns
 * in the order id, locale, revision, name, description. Single and batch updates compare against
 * the stored row: they throw on a revision mismatch and write only real changes. define reconciles
 * a batch of requested NLS rows against the stored ones in a single pass. It sorts each request
 * into create, update or delete, reports it to the ChangeManager, then writes the three batches
 * and audits them.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.IdComparator;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.NLSOrderedQuery;

import java.lang.reflect.Array;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Factory class for <code>VersionedNLSEntity</code> objects which handles
 * the CRUD processing for classes that are derived from 
 * <code>VersionedNLSEntity</code>.
 */
public abstract class VersionedNLSEntityFactory extends VersionedEntityFactory {
    
    /**
     * One-based column positions; getEntity and bindEntity depend on this same order, so a
     * subclass table must list its first five columns this way.
     */
    private static final int ID=1;
    private static final int LOCALE_ID=2;
    private static final int REVISION=3;
    private static final int NAME=4;
    private static final int DESC=5;
    
    /**
     * Key on the id column alone, so operations using it reach every locale row of an id.
     */
    private static final int ID_COLS[]={ ID };
    
    /**
     * Full primary key: id plus locale id.
     */
    static final int ID_NLS_COLS[]={ ID,LOCALE_ID };

    /**
     * Runtime class used to create correctly typed result arrays in find.
     */
    private final Class entityClass;

    protected VersionedNLSEntityFactory(String table,String[] columns,
                                        String keySpace,Class       entityClass) {
        
        // Two primary key columns (id, locale), and REVISION=3, which the superclass stores as 2.
        super(table,columns,2,keySpace,REVISION);
        
        this.entityClass=entityClass;
    }

    /**
     * Get a new instance of the entity.
     */
    protected abstract VersionedNLSEntity getEntity();

    /**
     * Reads columns 1 to 5 positionally into the fresh entity from the subclass, matching the
     * ID..DESC constants.
     */
    public Object getEntity(ResultSet rs) throws SQLException {
        
        VersionedNLSEntity nls=getEntity();
        nls.id=rs.getInt(1);
        nls.localeId=rs.getInt(2);
        nls.revision=rs.getInt(3);
        nls.name=rs.getString(4);
        nls.description=rs.getString(5);
        
        return nls;
    }

    /**
     * Binds in the same order getEntity reads, so the request's column list must follow ID,
     * LOCALE_ID, REVISION, NAME, DESC.
     */
    public void bindEntity(Object    o,
                           DBRequest dbr) throws SQLException {
        
        VersionedNLSEntity nls=(VersionedNLSEntity)o;
        dbr.setInt(nls.id);
        dbr.setInt(nls.localeId);
        dbr.setInt(nls.revision);
        
        // In define, a row with both fields null means delete, so it must never reach a bind;
        // define fills deletes from the stored row for this reason.
        assert nls.name!=null || nls.description!=null : 
            "name and description are both null";
        dbr.setString(nls.name);
        dbr.setString(nls.description);
    }

    /**
     * Index uses the one-based column constants; any other value is rejected with
     * IllegalStateException.
     */
    public void bindEntityField(Object    o,
                                int       index,
                                DBRequest dbr) throws SQLException {
        
        VersionedNLSEntity nls=(VersionedNLSEntity)o;
        switch (index) {
            case ID:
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
                
            default:
                throw new IllegalStateException();
        }
    }

    public int getLocaleIdColumn() {
        
        return LOCALE_ID;
    }

    public int getIdColumn() {
        
        return ID;
    }

    public void create(VersionedNLSEntity nls) {
        
        this.create(java.util.Collections.singleton(nls));
    }

    public void create(VersionedNLSEntity[] nlss) {
        
        this.create(Arrays.asList(nlss));
    }

    /**
     * Drops null entries while keeping order, e.g. [a, null, b] becomes [a, b]; an empty or
     * all-null input gives an empty list.
     */
    protected ArrayList getCanonicalizedList(Collection nlss) {
        
        ArrayList list=new ArrayList(nlss.size());
        for (Iterator itr=nlss.iterator();itr.hasNext(); ) {
            Object o=itr.next();
            if (o!=null)
                list.add(o);
        }
        //------
        return list;
    }

    /**
     * Both the single-entity and array overloads end here, so null entries from them are filtered
     * before creation.
     */
    public void create(Collection nlss) {
        
        super.create(getCanonicalizedList(nlss));
    }

    /**
     * Keyed on the id column alone, so the rows of all locales of the source id are involved.
     */
    public void copy(HasId srcId,HasId tgtId) {

        copy(ID_COLS,srcId,tgtId,null);
    }

    public void deleteById(HasId id) { 
        
        this.deleteById(java.util.Collections.singleton(id));
    }

    /**
     * Matches on the id column only, targeting all locale rows of each given id.
     */
    public void deleteById(Collection hasIds) { 
        
        delete(ID_COLS,hasIds,null);
    }

    /**
     * The HasIds here are locale ids, matched against the LOCALE_ID column.
     */
    public void deleteByLocaleId(Collection hasIds) {
        
        int cols[]={ LOCALE_ID };
        super.delete(cols,hasIds,null);
    }

    /**
     * Find the matching entity. If the entity is not found, null is returned
     * otherwise the entity is returned.
     * <p>
     * @param nls contains the field values to try to match with
     * @return null or the matching entity
     */
    private VersionedNLSEntity get(VersionedNLSEntity nls) {
        
        // Looks up by id and locale together, the full primary key.
        int vals[]={ nls.id,nls.localeId };
        return (VersionedNLSEntity)(super.find1(ID_NLS_COLS,vals));
    }

    /**
     * Update this entity, when and only when there is some change. 
     * <b>Note:</b> the revision is compared and a ObsoleteReferenceException is 
     * thrown if the database value is not the same as the Entity value.
     * <p>
     * @param nls the NLSEntity to compare and update to the database. 
     * @throws ObsoleteReferenceException
     */
    public void update(VersionedNLSEntity nls) {
        
        // A null entity is ignored; a stored row for its id and locale is expected, since prev is
        // used directly.
        if (nls==null)
            return;
        //------
        VersionedNLSEntity prev=get(nls);
        // Called on the stored copy: if the stored revision is 7 and nls carries 6,
        // ObsoleteReferenceException is thrown and nothing is written; equal revisions with equal
        // name and description also skip the write.
        if (prev.hasChanged(nls)) {
            // now this can only fail when there is another transaction committed
            // after this was read.
            super.update(nls);
            
            // Audits only after the write, with the stored row as old value and nls as new.
            auditUpdate(prev,nls);
        }
    }

    //-------------------------------------------------------------------------
    //-------    Batch Methods
    //-------------------------------------------------------------------------
    public void update(VersionedNLSEntity nlss[]) {
        
        // Each element runs its own lookup and compare, so a stale revision in element i throws
        // after elements before it were already written.
        for (int i=0;i<nlss.length;i++)
            update(nlss[i]);
    }

    public VersionedNLSEntity[] find(List        hasIds,
                                     LocaleID[] localeIds) {
        
        // Sized to hasIds, so an empty list returns a zero-length array without running a query.
        VersionedNLSEntity[] nlss=(VersionedNLSEntity[])Array.newInstance(entityClass,hasIds.size());
        
        if (nlss.length>0) {
            // The query is handed the array to fill.
            NLSOrderedQuery    query=new NLSOrderedQuery(this,
                                                         ID_NLS_COLS,
                                                         1,
                                                         hasIds,
                                                         localeIds,
                                                         nlss);
            query.execute();
        }
        //------
        return nlss;
    }

    public VersionedNLSEntity[] find(HasId[]   ids,
                                     LocaleID[] localeIds) {
        
        return find(Arrays.asList(ids),localeIds);
    }

    public VersionedNLSEntity find(HasId     id,
                                   LocaleID[] localeIds) {
        
        // Returns the single slot of the one-element array filled by the list variant.
        return find(Collections.singletonList(id),localeIds)[0];
    }

    //-------------------------------------------------------------------------
    //--------------------  Normal Finder for an entities NLS
    //-------------------------------------------------------------------------
    public ArrayList findNLSs(BaseEntityID id,LocaleID[] localeIds) {
        
        // Without locale ids, every locale row of the id is returned; otherwise the id and locale
        // list are matched together.
        if (localeIds==null) {
            return super.find(ID_COLS,id,20);
        }
        else {
            Object arg[]={ id,localeIds };
            return super.find(ID_NLS_COLS,arg,20);
        }
    }

    //-------------------------------------------------------------------------
    //-------------------------- define
    //-------------------------------------------------------------------------
    public void define(Collection       nlss,
                       ChangeManager    cm,
                       DefineOptions    opts) {
        
        //------
        // Retrieve all NLSs identified by the request
        //------
        TreeSet set=new TreeSet(IdComparator.getInstance());
        // The TreeSet removes duplicate ids, so the query fetches each entity's rows once even
        // when several locales of it are requested.
        set.addAll(nlss);
        // Fetches all stored locale rows for the requested ids, not only the requested locales.
        ArrayList list=super.find(ID_COLS,set,nlss.size());
        //------
        // sort on id+localeId
        //------
        NLSEntityComparator c=new NLSEntityComparator();
        // The list must be sorted with the same comparator that the binarySearch calls below use,
        // or lookups would miss.
        Collections.sort(list,c);
        //------
        // allocate the working sets
        //------
        boolean ignoreRevision=opts.isIgnoreRevisionEnabled();
        
        // Presized to the request count, which bounds the size of each batch.
        ArrayList creates =new ArrayList(nlss.size());
        ArrayList updates =new ArrayList(nlss.size());
        ArrayList deletes =new ArrayList(nlss.size());
        
        //------
        // for each NLS
        //------
        for (Iterator itr=nlss.iterator(); itr.hasNext(); ) {
            
            VersionedNLSEntity next=(VersionedNLSEntity)itr.next();
            //------
            // do a seach for the same id and locale
            //------
            int index=Collections.binarySearch(list,next,c);
            
            // Both fields null is the request to delete the stored row for this id and locale.
            if (next.name==null && next.description==null) {
                //------
                // delete local, when there exists one
                //      Nothing to do otherwise.
                //------
                if (index<0)
                    continue;
                //------
                // Retreive the old NLS and do the DELETE command
                //------
                VersionedNLSEntity prev=(VersionedNLSEntity)list.get(index);
                
                // Cloned so the caller's object keeps its nulls while the delete carries the
                // stored name and description for binding and for the delete audit.
                next=(VersionedNLSEntity)next.clone();
                
                next.name=prev.name;
                next.description=prev.description;
                // With ignoreRevision, the stored revision is adopted so the revision check cannot
                // fail; otherwise the caller's revision is kept.
                if (ignoreRevision)
                    next.revision=prev.revision;
                deletes.add(next);
                cm.delete(next);
            }
            else {
                // A new id/locale pair with content becomes a create.
                if (index<0) {
                    //------
                    // non-existing entry, simply add it. 
                    //------
                    creates.add(next);
                    cm.create(next);
                }
                else {
                    VersionedNLSEntity prev=(VersionedNLSEntity)list.get(index);
                    //------
                    // When revision should be ignored => set it on the new
                    // instance
                    //------
                    if (ignoreRevision)
                        next.revision=prev.revision;
                    
                    // Throws ObsoleteReferenceException on a revision mismatch unless
                    // ignoreRevision aligned it above, aborting define before any batch is
                    // written; an unchanged row is left alone.
                    if (prev.hasChanged(next)) {
                        updates.add(next);
                        auditUpdate(prev,next);
                        cm.update(next);
                    }
                }
            }
        }
        //------
        // And execute the create request
        //------
        super.create(creates);
        //------
        // and the update/delete commands
        //------
        super.update(updates);
        // Creates, then updates, then deletes; each batch call receives the list even when it is
        // empty.
        super.delete(deletes);
        
        //------
        // audit creates when enabled, deletes always
        //------
        if (opts.isAuditCreatesEnabled())
            auditInsert(creates);
        
        // Updates were already audited inside the loop; creates are audited only when the option
        // asks for it, and deletes are always audited.
        auditDelete(deletes);
    }

    //-------------------------------------------------------------------------
    //---    Helper Methods for Auditing
    //-------------------------------------------------------------------------
    protected void auditDelete(Auditable auditable) {
        
        // A delete is recorded as an update from the old row to nothing.
        super.auditUpdate(auditable,null);
    }

    protected void auditDelete(Collection auditables) {
        
        // Same shape as the single variant, but each item goes through the static
        // Audits.auditUpdate.
        for (Iterator itr=auditables.iterator(); itr.hasNext(); )
            Audits.auditUpdate((Auditable)itr.next(),null);
    }

    protected void auditInsert(Auditable auditable) {
        
        super.auditUpdate(null,auditable);
    }

    protected void auditInsert(Collection auditables) {
        
        for (Iterator itr=auditables.iterator(); itr.hasNext(); )
            Audits.auditUpdate(null,(Auditable)itr.next());
    }
}
