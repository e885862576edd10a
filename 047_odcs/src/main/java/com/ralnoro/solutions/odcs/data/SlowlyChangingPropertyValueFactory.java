/*
 * Maps rows of a property-value table into SlowlyChangingPropertyValue objects and back. set
 * applies a full batch of values for one entity, deciding per value whether to insert, update,
 * open a new revision or delete. Each construction registers a veto listener with
 * PropertyEventManager. When properties are deleted, that listener loads every stored value of
 * those properties and adds one veto per row from the subclass.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.odcs.client.event.ODCSChangeEvent;
import com.ralnoro.solutions.odcs.client.event.PropertyChangeEvent;
import com.ralnoro.solutions.odcs.client.event.VetoableODCSChangeListener;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.PropertyID;
import com.ralnoro.solutions.odcs.data.entity.CollectionQuery;
import com.ralnoro.solutions.odcs.data.entity.DBRequest;
import com.ralnoro.solutions.odcs.data.entity.SelfMappedQuery;
import com.ralnoro.solutions.odcs.event.PropertyEventManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public abstract class SlowlyChangingPropertyValueFactory extends SlowlyChangingEntityFactory
{
    /**
     * 1-based column positions, used both for reading rows and for binding single fields.
     */
    private static final int ID       = 1;
    private static final int PROP_ID  = 2;
    private static final int LOCALE_ID = 3;
    private static final int REVISION = 4;
    private static final int VALUE    = 5;
    private static final int CREATED  = 6;
    private static final int RETIRED  = 7;

    private static final int[] ID_COLS = new int[] { 1 };
    private static final int[] PROP_COLS = new int[] { PROP_ID };

	protected SlowlyChangingPropertyValueFactory( String table,
                                                  String[] cols )
	{
		// REVISION (4) is passed both as the key-count argument and as the revision column, with a
		// null key space.
		super( table, cols, REVISION, null, REVISION, CREATED, RETIRED );
        // Queries made by this factory sort by property id.
        this.orderByColumns = PROP_COLS;
		// The listener is added on every construction and is never removed here, so each instance
		// stays referenced by the event manager.
		PropertyEventManager.getInstance().
			addListener( new VetoableODCSChangeListener()
			{
				public void vetoableODCSChange( ODCSChangeEvent e, Collection vetos )
				{
					SlowlyChangingPropertyValueFactory.this.vetoableODCSChange( (PropertyChangeEvent)e,
										vetos );
				}
			} );
	}
    
	protected final void toEntity( ResultSet rs, SlowlyChangingPropertyValue pv )
		throws SQLException
	{
		pv.entityId = rs.getInt(ID);
		pv.propId = rs.getInt(PROP_ID);
		pv.localeId = rs.getInt(LOCALE_ID);
		pv.revision = rs.getInt(REVISION);
        // The value is always read back as a String, whatever type was stored.
        pv.value = rs.getString(VALUE);
		pv.created = getTimestamp(rs, CREATED);
		pv.retired = getTimestamp(rs, RETIRED);
	}


    public final void bindEntity( Object o, DBRequest dbr )
        throws SQLException
    {        
        SlowlyChangingPropertyValue pv = (SlowlyChangingPropertyValue)o;
        dbr.setInt(pv.entityId);
        dbr.setInt(pv.propId);
        dbr.setInt(pv.localeId);
        dbr.setInt(pv.revision);
        // The value is written through toString, so it must be non-null when an entity is bound
        // here.
        dbr.setString(pv.value.toString());
        dbr.setTimestamp(pv.created);
        dbr.setTimestamp(pv.retired);
    }


    public final void bindEntityField( Object o, int index, DBRequest dbr )
        throws SQLException
    {
        SlowlyChangingPropertyValue pv = (SlowlyChangingPropertyValue)o;
        switch ( index )
        {
        case ID:
            dbr.setInt(pv.entityId);
            break;
        case PROP_ID:
            dbr.setInt(pv.propId);
            break;
        case LOCALE_ID:
            dbr.setInt(pv.localeId);
            break;
        case REVISION:
            dbr.setInt(pv.revision);
            break;
        case VALUE:
            dbr.setString(pv.value.toString());
            break;
        case CREATED:
            dbr.setTimestamp(pv.created);
            break;
        case RETIRED:
            dbr.setTimestamp(pv.retired);
            break;
        default:
            throw new IllegalStateException();
        }        
    }


	public final void create( Collection pvs )
	{
		super.create(pvs);
	}

    public final void copy( BaseEntityID srcId, BaseEntityID tgtId, Timestamp asof )
    {   
        copy( ID_COLS, srcId, tgtId, asof, null );
    }

    /**
     * Compares each given value with the latest stored row for this entity. A null value deletes a
     * current row. A new key is inserted at revision 1. A current row that changed is updated at
     * the same revision. A retired row gets a new row at revision + 1. Keys not present in pvs are
     * left untouched.
     */
    public final void set( BaseEntityID id, SlowlyChangingPropertyValue[] pvs )
    {        
        Map lasts = findLasts(id);

        PropertyFactory propFactory = PropertyFactory.getInstance();
        PropertyID propId = new PropertyID();
        ArrayList inserts = new ArrayList(pvs.length);
        ArrayList updates = new ArrayList(pvs.length);
        ArrayList deletes = new ArrayList(pvs.length);
        HashMap audits = new HashMap(pvs.length);

        for ( int i=0; i < pvs.length; i++ ) {

            SlowlyChangingPropertyValue hpv = pvs[i];
            // The lasts map orders keys by compareTo, so a lookup matches on entity, property and
            // locale.
            SlowlyChangingPropertyValue last = (SlowlyChangingPropertyValue)lasts.get(hpv);

            if ( hpv.value == null ) {

                // A null value for a key with no current row does nothing and records no audit
                // entry.
                if ( last != null && last.isCurrent() ) {

                    deletes.add(hpv);

                    AuditRecordDTO audit = getAuditRecord(audits, hpv);
                    
                    // One PropertyID is reused for every code lookup and only has its id reset
                    // each time.
                    propId.setId(hpv.propId);
                    String code = propFactory.getCode(propId);
                    audit.add(newAuditEntry(code, last.value, null));
                }
                              
            } else if ( last == null ) {

                hpv.revision = 1;                
                inserts.add(hpv);
                
                AuditRecordDTO audit = getAuditRecord(audits, hpv);
                propId.setId(hpv.propId);
                String code = propFactory.getCode(propId);
                audit.add(newAuditEntry(code, null, hpv.value));

            } else {

                if ( last.isCurrent() ) {
                    
                    // A current row with an unchanged value is skipped without a write or an audit
                    // entry.
                    if ( last.hasChanged(hpv) ) {
                        
                        hpv.revision = last.revision;
                        updates.add(hpv);

                        AuditRecordDTO audit = getAuditRecord(audits, hpv);
                        propId.setId(hpv.propId);
                        String code = propFactory.getCode(propId);
                        audit.add(newAuditEntry(code, last.value, hpv.value));
                    }
                    
                } else {
                    
                    // For example, a latest retired row at revision 2 gives the new row revision
                    // 3.
                    hpv.revision = last.revision+1;
                    inserts.add(hpv);
                
                    AuditRecordDTO audit = getAuditRecord(audits, hpv);
                    propId.setId(hpv.propId);
                    String code = propFactory.getCode(propId);
                    audit.add(newAuditEntry(code, null, hpv.value));                
                }
            }
        }

        // Writes run in a fixed order: inserts, then updates, then deletes. The audit records are
        // written after all three.
        insert(inserts);
        update(updates);
        delete(deletes);

        auditUpdates(audits.values());
    }

    /**
     * Loads the latest row per key for one entity into a TreeMap ordered by the values' compareTo.
     */
    private final Map findLasts( BaseEntityID id )
    {
        String sql = getFindLastsSQL(ID_COLS, id).toString();
        TreeMap map = 
            new TreeMap();
        new SelfMappedQuery(this, sql, id, map).execute();
        return map;
    }

    /**
     * The map is a HashMap, and SlowlyChangingPropertyValue equality covers entity, property and
     * locale. A record is therefore shared only by values with the same triple, and is created on
     * first use.
     */
    private final AuditRecordDTO getAuditRecord( Map audits, SlowlyChangingPropertyValue pv ) 
    {
        AuditRecordDTO audit = (AuditRecordDTO)audits.get(pv);
        if ( audit == null ) {
            audit = newAuditRecord( pv.getObjectTypeName(), pv.getObjectId(), null );
            audits.put(pv, audit);
        }
        return audit;
    }    

	public final void deleteById( Collection ids, boolean purge )
	{	    
	    delete( ID_COLS, ids, null, purge );
	}

    // Derived class returns the veto for the given entity.
	protected abstract Object getVeto( Object entity );

	/**
	 * Acts only on delete events. It loads every stored value of the deleted property ids, in the
	 * factory's order, and adds one veto per row.
	 */
	final void vetoableODCSChange( PropertyChangeEvent e, Collection vetos )
	{
		if ( e.getType() != ODCSChangeEvent.TYPE_DELETE )
			return;

		ArrayList pvs = new ArrayList(32);

		new CollectionQuery(this,
							PROP_COLS,
							this.getOrderByColumns(),
							e.getPropertyIds(),
							pvs ).execute();

		for ( int i=0; i < pvs.size(); i++ )
			vetos.add( getVeto(pvs.get(i)) );
	}
}
