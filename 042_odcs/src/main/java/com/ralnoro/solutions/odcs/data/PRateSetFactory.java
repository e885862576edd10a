/*
 * Reads and writes PRATE_SET rows (id, revision, code) as PRateSet entities through one shared
 * instance. The shared id, revision and code handling is left to TypicalVersionedEntityFactory.
 * Updates write and audit a set only when it differs from the stored version.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class PRateSetFactory extends TypicalVersionedEntityFactory
{
    private final static String COLUMNS[] = {
        "PRATE_SET_ID",
        "REVISION",
        "PRATE_SET_CD",
    };
    
    private static final PRateSetFactory singleton = new PRateSetFactory();
    
    
    // Singleton.
    public static PRateSetFactory getInstance()
    {
        return singleton;
    }

    private PRateSetFactory()
    {
        super ("PRATE_SET", COLUMNS, 1, "odcs/prate_set");
        init();
    }
    
    
    
    // EntityFactory.
    
    protected Object getEntity(ResultSet rslt) throws SQLException
    {
        PRateSet set = new PRateSet();
        super.getEntity(set, rslt);
        return set;
    }
    
    protected void bindEntity(Object entity, DBRequest stmt) throws SQLException
    {
        PRateSet set = (PRateSet)entity;
        // The code is prepared for binding before the base class binds the columns.
        setCodeForBinding(set);
        super.bindEntity(set, stmt);
    }
    
    protected void bindEntityField(Object entity, int field, DBRequest stmt)
            throws SQLException
    {
        PRateSet set = (PRateSet)entity;
        super.bindEntityField(set, field, stmt);
    }
    
    
    
    public void update(PRateSet set, SecurityContext sec)
    {
        // The stored version is fetched first, so the write and the audit are both skipped when
        // nothing has changed.
        PRateSet prev = (PRateSet)get(set);
        if (prev.hasChanged(set))
        {
            // The write comes before the audit; if the update throws, no audit record is made.
            super.update(set);
            super.auditUpdate(prev, set, sec);
        }
    }
    
    public void update(PRateSet[] sets, SecurityContext sec)
    {
        // Each set is compared and written on its own; if one fails, the sets before it are not
        // undone here.
        for (int i = 0; i < sets.length; i++)
        {
            update(sets[i], sec);
        }
    }

}
