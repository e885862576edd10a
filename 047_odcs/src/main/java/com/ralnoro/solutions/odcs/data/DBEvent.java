/*
 * Serializable description of a database change: its type, the affected entities, the time it
 * applies to, and a remote flag that is true unless a constructor is told otherwise. All fields
 * except the remote flag are fixed at construction, and constructors without a time use
 * Now.getTimestamp().
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

public final class DBEvent implements Serializable
{
    // public event types
    public static final int INSERT = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;
    public static final int CLEAR = 4;
   
    /**
     * Not a change; used together with CLEAR for events that carry no entities.
     */
    public static final int NOOP = 5;
    
    /**
     * Shared NOOP placeholder event with time 0 and the remote flag false.
     */
    public static final DBEvent BOGUS_EVENT = new DBEvent(NOOP, 0l, false);
    
    private final int type;
    private final Collection entities;
    private final long asof;
    private boolean remoteEvent;
    
    public DBEvent(int type)
    { this(type, Now.getTimestamp().getTime()); }

    public DBEvent(int type, long asof)
    { this(type, asof, true); }
    
    /**
     * Entity-free form, asserted to be used only for CLEAR and NOOP; the check runs only with
     * assertions enabled, and the entity collection is empty, not null.
     */
    public DBEvent(int type, long asof, boolean forwardToRemote)
    {
        this.type = type;
        this.asof = asof;
        this.remoteEvent = forwardToRemote;
        
        this.entities = Collections.EMPTY_LIST;
        assert(type == CLEAR || type == NOOP);
    }
    
    public DBEvent(int type, Collection entities)
    { this(type, entities, Now.getTimestamp().getTime()); }
    
    public DBEvent(int type, Collection entities, boolean forwardToRemote)
    { this(type, entities, Now.getTimestamp().getTime(), forwardToRemote); }
    
    public DBEvent(int type, Collection entities, long asof)
    { this(type, entities, asof, true); }
    
    /**
     * Form for types other than CLEAR and NOOP, such as INSERT, UPDATE or DELETE, asserted to
     * receive a non-empty entity collection.
     */
    public DBEvent(int type, Collection entities, long asof, boolean remoteEvent)
    {
        this.type = type;
        this.entities = entities;
        this.asof = asof;
        this.remoteEvent = remoteEvent;

        assert(type != CLEAR && type != NOOP);
        assert(entities != null && entities.size() > 0);
    }
    
    public void setRemoteEvent(boolean remote)
    { this.remoteEvent = remote; }
    
    public int getType()
    { return type; }
    
    public long getAsof()
    { return asof; }
    
    public Collection getEntities()
    { return entities; }
    
    public boolean isRemoteEvent()
    { return remoteEvent; }
    
}
