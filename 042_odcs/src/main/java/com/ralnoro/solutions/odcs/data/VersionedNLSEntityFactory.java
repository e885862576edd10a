/*
 * Stores localized name and description rows for entities, keyed by entity id and locale id and
 * carrying a revision, and maps them between result sets, bound requests and VersionedNLSEntity
 * objects. Lookups by many ids go through NLSQuery, which sorts rows by two computed columns and
 * keeps the first row that arrives for each requested id. define reconciles a batch against the
 * stored rows, sorting each entry into creates, updates or deletes and telling the ChangeManager.
 * It then writes the three groups in that order and audits them. Subclasses supply a fresh entity
 * through getEntity() and its class, which is used to build typed result arrays.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.LocaleID;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.svcs.authentication.client.SecurityContext;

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

abstract class VersionedNLSEntityFactory extends VersionedEntityFactory {

    /**
     * One-based positions shared by the result-set readers and bindEntityField; bindEntity sets
     * its values in this same order.
     */
    private static final int ID         = 1;
    private static final int LOCALE_ID  = 2;
    private static final int REVISION   = 3;
    private static final int NAME       = 4;
    private static final int DESC       = 5;


    private static final int[] ID_COLS = { ID };
    /**
     * Column positions of the composite key: entity id plus locale id.
     */
    static final int[] ID_NLS_COLS = { ID, LOCALE_ID };
    /**
     * Component type used by find to build an array of the subclass's own entity type.
     */
    private final Class entityClass;
        
    protected VersionedNLSEntityFactory(String table, String[] columns, String keySpace, Class entityClass) {
        super(table, columns, 2, keySpace, REVISION);
        this.entityClass = entityClass;
    }

    protected abstract VersionedNLSEntity getEntity();

    /**
     * Reads columns by the one-based constants above, so the select list must keep that column
     * order.
     */
    protected Object getEntity(ResultSet rs) throws SQLException {
        VersionedNLSEntity nls = getEntity();
        nls.id          = rs.getInt(ID);
        nls.localeId    = rs.getInt(LOCALE_ID);
        nls.revision    = rs.getInt(REVISION);
        nls.name        = rs.getString(NAME);
        nls.description = rs.getString(DESC);
        return nls;
    }

    protected void bindEntity(Object o, DBRequest dbr) throws SQLException {
        VersionedNLSEntity nls = (VersionedNLSEntity) o;
        dbr.setInt(nls.id);
        dbr.setInt(nls.localeId);
        dbr.setInt(nls.revision);
        // A row with both texts null is what define treats as a delete request, so a stored row is
        // expected to have at least one of them.
        assert nls.name != null || nls.description != null: "name and description are both null";
        dbr.setString(nls.name);
        dbr.setString(nls.description);
    }

    protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException {
        VersionedNLSEntity nls = (VersionedNLSEntity) o;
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
    
    public void create(VersionedNLSEntity nls) {
    	create(Collections.singleton(nls));
    }

    public void create(VersionedNLSEntity[] nlss) {
    	create(Arrays.asList(nlss));
    }
    
    /**
     * Returns a copy in iteration order with null entries dropped; an empty or all-null input
     * gives an empty list.
     */
    protected ArrayList getCanonicalizedList(Collection nlss) {
    	ArrayList list = new ArrayList(nlss.size());
    	Iterator itr = nlss.iterator();
    	while (itr.hasNext()) {
    		Object o = itr.next();
    		//Filter out null entries.
			if (o!=null) {
				list.add(o);
			}
    	}
    	return list;    	
    }
    
    public void create(Collection nlss) {
    	super.create(getCanonicalizedList(nlss));
    }
    
    public void copy(HasId srcId, HasId tgtId) {
        // Copies every row whose id matches the source, whatever its locale, over to the target
        // id, with no change event.
        copy(ID_COLS, srcId, tgtId, null);
    }

    public void deleteById(HasId id) {
        deleteById(Collections.singleton(id));
    }
    
    public void deleteById(Collection ids) {
        // Matches on the id column only, so all locale rows of each id are removed.
        delete(ID_COLS, ids, null);
    }

    public void deleteByLocaleId(Collection ids) {
        super.delete(new int[] { LOCALE_ID }, ids, null);
    }

    /**
     * Fills nlss so that each position matches the same position in hasIds, which stays null when
     * no row in the requested locales exists.
     */
    protected class NLSQuery extends ForcedOrderFind {
        protected final Collection hasIds;
        protected final LocaleID[] localeIds;
        protected final Object[] nlss;
        
        public NLSQuery(Collection hasIds, LocaleID[] localeIds, Object[] nlss) {
            super(ID_NLS_COLS, new Object[] { hasIds, localeIds }, 1, hasIds, null);
            this.hasIds = hasIds;
            this.localeIds = localeIds;
            this.nlss = nlss;
        }
        
        /**
         * Builds the select list plus the c0 and c1 case columns, the id condition from the base
         * class and the locale restriction. Rows then come back ordered by c0 and then c1.
         */
        protected void genSQL(StringBuffer sb) {
            sb.append("SELECT ").append(columns[0]);
            for (int i=1; i<columns.length; ++i)
                sb.append(',').append(columns[i]);
            /*
             * Augment the result set by two columns that represent (c0, c1)
             * respectively.
             * 
             */
            appendCase(sb, 0, hasIds.size());
            sb.append(" AS c0");
            appendCase(sb, 1, localeIds.length);
            sb.append(" AS c1");
            sb.append(" FROM ").append(table);
            sb.append(" WHERE ");
            appendParams(sb, cols, vals);
            
            /*
             * Restrict the locale column to the requested locales.
             */
            sb.append(" AND ");
            sb.append(columns[1]);
            appendParamsByValue(sb, localeIds);
            sb.append(" ORDER BY c0,c1");
        }
        
        public void execute() {
            // With no ids or no locales there is nothing to match, so the query is skipped and
            // every slot stays null.
            if (hasIds.size()==0 || localeIds.length==0)
            	return;
            super.execute();
        }
        
        protected boolean isMatch(Object e, Object cur) {
            return ((VersionedNLSEntity) e).id==((HasId) cur).getId();
        }

        protected void onNew(int i) {
            ObjectUtil.touch(i);
        }
        
        /**
         * Only the first matching row for a slot is kept; because rows are ordered by c1 within
         * each c0, later rows for the same id are ignored.
         */
        protected void onMatch(Object e, int i) {
            if (nlss[i]==null)
                nlss[i] = e;
        }
        
        /**
         * Bind order must follow the order in which genSQL emits its parts: the id case, the
         * locale case, the where values, then the locale restriction.
         */
        protected void bind() throws SQLException {
            bindValue(hasIds);
            bindValue(localeIds);
            bindValue(vals);
            bindValue(localeIds);
        }
    }
    
    /**
     * Looks up the stored row with the same id and locale as the given entity.
     */
    private VersionedNLSEntity get(VersionedNLSEntity entity) {
    	int vals[] = { entity.id, entity.localeId };
    	return (VersionedNLSEntity) super.find1(ID_NLS_COLS, vals);
    }
    
    /**
     * A null entity is ignored. Otherwise the row is written and audited only when hasChanged
     * reports a difference from the stored row.
     */
    public void update(VersionedNLSEntity entity, SecurityContext sec) {
    	if (entity==null)
    		return;
    	
    	VersionedNLSEntity prev = get(entity);
    	if (prev.hasChanged(entity)) {
    		update(entity);
    		auditUpdate(prev, entity, sec);
    	}
    }
    
    public void update(VersionedNLSEntity[] entities, SecurityContext sec) {
    	for(int i=0; i<entities.length; i++) {
    		update(entities[i], sec);
        }
    }

    /**
     * Result length always equals hasIds.size(). An empty list returns an empty array without
     * querying.
     */
    public VersionedNLSEntity[] find(List hasIds, LocaleID[] localeIds) {
        VersionedNLSEntity[] nlss = (VersionedNLSEntity[]) Array.newInstance(entityClass, hasIds.size());
        if (nlss.length>0)
            new NLSQuery(hasIds, localeIds, nlss).execute();
        return nlss;
    }
    
    public VersionedNLSEntity[] find(HasId[] ids, LocaleID[] localeIds) {
    	return find(Arrays.asList(ids), localeIds);
    }
    
    public VersionedNLSEntity find(HasId id, LocaleID[] localeIds)  {
    	// Wraps the single id in a one-element list and returns slot 0, which is null when no row
    	// is found.
    	return find(Collections.singletonList(id), localeIds)[0];
    }

    public ArrayList findNLSs(BaseEntityID id, LocaleID[] localeIds) {
        // A null locale array returns the rows for the id in every locale.
        if (localeIds==null)
            return super.find(ID_COLS, id, 20);
        return super.find(ID_NLS_COLS, new Object[] { id, localeIds }, 20);
    }

    public void define(Collection nlss, ChangeManager cm, DefineOptions opts, SecurityContext sec) {
        // The TreeSet removes duplicate ids under hasIdComparator, so each id is fetched only once
        // even when several locales of it are in the batch.
        TreeSet set = new TreeSet(HasId.hasIdComparator);
        set.addAll(nlss);
        ArrayList list = super.find(ID_COLS, set, nlss.size());
        NLSEntityComparator c = new NLSEntityComparator();
        // Existing rows are sorted with the same comparator later passed to binarySearch; a
        // negative x means no stored row matches the entry.
        Collections.sort(list, c);
        boolean ignoreRevision = opts.isIgnoreRevisionEnabled();
        ArrayList creates = new ArrayList(nlss.size());
        ArrayList updates = new ArrayList(nlss.size());
        ArrayList deletes = new ArrayList(nlss.size());
        Iterator itr = nlss.iterator();
        while (itr.hasNext()) {
            VersionedNLSEntity next = (VersionedNLSEntity) itr.next();
            int x = Collections.binarySearch(list, next, c);
            if (next.name==null && next.description==null) {
                // Asking to delete a row that does not exist is silently skipped.
                if (x<0)
                    continue;
                // delete
                VersionedNLSEntity prev = (VersionedNLSEntity) list.get(x);

                //Note: must copy the fields for a delete event.
                next = (VersionedNLSEntity) next.clone();
                next.name = prev.name;
                next.description = prev.description;
                // With ignore-revision on, the stored revision replaces the caller's on deletes
                // and updates; in the update branch this changes the caller's own object.
                if (ignoreRevision)
                    next.revision = prev.revision;
                deletes.add(next);
                cm.delete(next);
            } else if (x<0) {
                // create
                creates.add(next);
                cm.create(next);
            } else {
                // update
                VersionedNLSEntity prev = (VersionedNLSEntity) list.get(x);
                if (ignoreRevision)
                    next.revision = prev.revision;
                // Unchanged entries are neither written, audited nor reported to the
                // ChangeManager.
                if (prev.hasChanged(next)) {
                    updates.add(next);
                    auditUpdate(prev, next, sec);
                    cm.update(next);
                }
            }
        }
        // Writes happen only after the whole batch is classified, and always in the order creates,
        // updates, deletes.
        super.create(creates);
        super.update(updates);
        super.delete(deletes);
        
        //if creates, audit it
        if (opts.isAuditCreatesEnabled())
        	auditInsert(creates, sec);
        //always audit the deletes
    	auditDelete(deletes, sec);
    }
    
    /**
     * A delete is recorded as an update whose new state is null.
     */
    protected void auditDelete(Auditable auditable, SecurityContext sec) {
		super.auditUpdate(auditable, null, sec);
    }
    
    /**
     * One Audits instance from the security context records every entry of the collection.
     */
    protected void auditDelete(Collection auditables, SecurityContext sec) {
    	Audits audits = Audits.getInstance(sec);
    	Iterator itr = auditables.iterator();
    	while(itr.hasNext()) {
    		audits.auditUpdate((Auditable)itr.next(), null);
    	}
    }
    
    /**
     * An insert is recorded as an update whose previous state is null.
     */
    protected void auditInsert(Auditable auditable, SecurityContext sec) {
		super.auditUpdate(null, auditable, sec);
    }
    
    protected void auditInsert(Collection auditables, SecurityContext sec) {
    	Audits audits = Audits.getInstance(sec);
    	Iterator itr = auditables.iterator();
    	while(itr.hasNext()) {
    		audits.auditUpdate(null, (Auditable)itr.next());
    	}
    }
}
