/*
 * Gives server objects a numeric key, a text id and a version. New keys come from one counter
 * shared by every entity, started at the clock time in milliseconds and raised atomically, so two
 * threads never get the same key. generateId, resetKey and reset all draw from that counter.
 * Equality and hash code rest on the class and the key alone, never on the id or the version.
 */
package com.ralnoro.solutions.risk.irm.mid.api.core;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Base class of the server's objects: a numeric key, unique in the running server, and a textual
 * id.
 */
public class Entity implements Serializable, Cloneable
{
    private static final long serialVersionUID = 1L;

    /**
     * Shared by all entities; incrementAndGet raises it by one per call, so a server started at
     * clock value T hands out T+1, T+2 and so on.
     */
    private static final AtomicLong LAST_KEY = new AtomicLong(System.currentTimeMillis());

    protected long _key;
    protected String _id;
    /**
     * Copied and exposed, but equals and hashCode ignore it.
     */
    protected int _version;

    public Entity()
    {
    }

    public Entity(Entity rhs)
    {
        // Takes key, id and version of rhs, so the new object equals rhs; rhs must not be null.
        copyFrom(rhs);
    }

    public long getKey()
    {
        return _key;
    }

    public void setKey(long key)
    {
        _key = key;
    }

    public String getId()
    {
        return _id;
    }

    public void setId(String id)
    {
        _id = id;
    }

    public int getVersion()
    {
        return _version;
    }

    public void setVersion(int version)
    {
        _version = version;
    }

    /**
     * @return true while the object has no key yet (it was never saved or keyed)
     */
    public boolean isNew()
    {
        return _key == 0;
    }

    /**
     * @return a new id, unique in this server: the class name and a fresh key
     */
    public String generateId()
    {
        // Moves the counter on: for a NamedEntity with the counter at T this gives NamedEntity_
        // followed by T+1.
        return getClass().getSimpleName() + "_" + createUniqueKey();
    }

    /**
     * @return a key that no other object of this server has been given
     */
    public long createUniqueKey()
    {
        return LAST_KEY.incrementAndGet();
    }

    public void resetKey()
    {
        // The hash code changes with the key, so take the object out of hash sets and maps before
        // calling this; an old copy no longer equals it.
        setKey(createUniqueKey());
    }

    /**
     * Makes this object a new one: it gets a fresh key.
     */
    public void reset()
    {
        resetKey();
    }

    public void copyFrom(Entity rhs)
    {
        _key = rhs._key;
        _id = rhs._id;
        _version = rhs._version;
    }

    @Override
    public Entity clone()
    {
        try
        {
            // Object.clone copies all fields shallowly, subclass fields included, so the clone
            // keeps the key and equals the original.
            return (Entity) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // Not reached while Entity implements Cloneable.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        // The classes must match exactly: an Entity and a NamedEntity with the same key differ,
        // which keeps equals symmetric.
        if (obj == null || obj.getClass() != getClass())
        {
            return false;
        }
        // Only the key counts, so two unsaved objects of one class, both with key 0, compare
        // equal.
        return _key == ((Entity) obj)._key;
    }

    @Override
    public int hashCode()
    {
        // Hashes the key alone, matching equals.
        return Long.hashCode(_key);
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + "[key=" + _key + ", id=" + _id + "]";
    }
}
