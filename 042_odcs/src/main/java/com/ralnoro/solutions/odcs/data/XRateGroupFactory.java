/*
 * Reads and writes exchange-rate group rows, each holding an id, a revision, a code and a base
 * currency member id. Updates and deletes are audited with the given security context. An update
 * writes only when the stored row differs from the new one.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.event.MemberChangeEvent;
import com.ralnoro.solutions.odcs.client.model.ExchangeRateGroupID;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class XRateGroupFactory extends TypicalVersionedEntityFactory 
{

    private static final String[] COLUMNS = {
        "XRATE_GROUP_ID",
        "REVISION",
        "XRATE_GROUP_CD",
        "BASE_CURRENCY_MEMBER_ID",
        };
        
	private static final int GROUP_ID 	= 1;
    private static final int REVISION 	= 2;
    private static final int CODE 	  	= 3;
    private static final int BASE_MBR_ID   = 4;
    private static final boolean DEFAULT_FLAG = false;
    /**
     * Column positions for queries by base currency member.
     */
    private final static int baseMbrIdCols[] = { BASE_MBR_ID };
        
    private final static XRateGroupFactory singleton = new XRateGroupFactory();

    
    public static XRateGroupFactory getInstance() {
        return singleton;
    }
    
    private XRateGroupFactory() {
        super("XRATE_GROUP", COLUMNS, 1, "odcs/xrate_group");
        init();
    }
    
    protected Object getEntity(ResultSet rs) throws SQLException {
    	XRateGroup group = new XRateGroup();
    	group.id           = rs.getInt(GROUP_ID);
    	group.revision     = rs.getInt(REVISION);
    	group.code         = rs.getString(CODE);
    	group.baseCurrencyMbrId = rs.getInt(BASE_MBR_ID);
    	return group;
    }
    
    protected void bindEntity(Object o, DBRequest dbr) throws SQLException {
        XRateGroup group = (XRateGroup)o;
        // The base class binds the columns before the base currency; the base currency is bound
        // last to match COLUMNS order.
        super.bindEntity(group, dbr);
        dbr.setInt(group.baseCurrencyMbrId);
    }
    
    protected void bindEntityField(Object o, int index, DBRequest dbr) throws SQLException
    {
        XRateGroup group = (XRateGroup)o;
        switch (index){
        case GROUP_ID :
            dbr.setInt(group.id);
            break;
        case REVISION :
            dbr.setInt(group.revision);
            break;
        case CODE:
            dbr.setString(group.code);
            break;
        case BASE_MBR_ID:
        	dbr.setInt(group.baseCurrencyMbrId);
        	break;
        default :
            throw new AssertionError();
        }
    }

    /**
     * Vetoes nothing: member changes never add entries to vetos here.
     */
    void vetoableODCSChange(MemberChangeEvent e, Collection vetos) {
    }

    /**
     * Builds stub groups that carry only the id, one for each requested id, to travel with the
     * delete event.
     */
    private DBEvent newDeleteEvent(Collection hasIds) {
        ArrayList entities = new ArrayList(hasIds.size());

        Iterator itr = hasIds.iterator();
        while (itr.hasNext()) {
        	XRateGroup group = new XRateGroup();
        	group.id = ((HasId) itr.next()).getId();
            entities.add(group);
        }
        return new DBEvent(3, entities);
    }

    /**
     * Returns the count from the base delete. The audit records the stub groups, so it holds ids
     * but no codes or currencies.
     */
    public int delete(Collection hasIds, SecurityContext sec) {
    	DBEvent event = newDeleteEvent(hasIds);
    	int x = super.delete(ID_COLS, hasIds, event);
    	auditDelete(event.getEntities(), sec);
    	return x;
    }

    public void update(XRateGroup[] groups, SecurityContext sec) {
    	for(int i=0; i<groups.length; i++) {
    		update(groups[i], sec);
    	}
    }
    
    /**
     * Reads the stored group by id and writes and audits only when hasChanged reports a
     * difference.
     */
    public void update(XRateGroup e, SecurityContext sec) {
    	XRateGroup prev = (XRateGroup) get(new ExchangeRateGroupID(e.id));
    	if (prev.hasChanged(e)) {
	        super.update(e);
	        auditUpdate(prev, e, sec);
    	}
    }

}
