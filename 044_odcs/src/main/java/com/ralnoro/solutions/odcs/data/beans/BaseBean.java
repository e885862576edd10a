package com.ralnoro.solutions.odcs.data.beans;

/**
 * Immutable
 *
 * All Domain beans in this package follow the same paradigm:
 * <ul>
 * <li>mirror 1 database table</li>
 * <li>immutable (following interface Lockable behavior)</li>
 * <li>'new XXX(, <compile-check-params>, <temporal-params>)'</li>
 * <li>provide a 'update' or 'copy(XXXBean)' method</li>
 * </ul>
 * 
 * @see Lockable
 */
public abstract
class BaseBean implements Lockable, Cloneable
{
    /**
     * Once true it is never reset on this object; only a clone starts unlocked.
     */
    private boolean lock;

    public
    void lock()
    {
        this.lock = true;
    }

    /**
     * Every setter guarded by this call fails after lock(); setters that skip it stay writable.
     */
    protected
    void throwIfLocked()
    {
        if (lock)
            throw new IllegalStateException("this object is locked");
    }
    
    public
    Object clone() {
        try {
            // A shallow copy: fields such as Timestamps and Strings are shared with the source.
            BaseBean copyo = (BaseBean)super.clone();
            // The copy is unlocked so a caller can edit it without touching the locked original.
            copyo.lock = false;
            return copyo;
            
        }
        catch (CloneNotSupportedException e) {
            // Cannot happen since this class implements Cloneable, but callers would get null if
            // it did.
            return null;
            
        }
    }
    
    public
    String toString() {
        return new StringBuffer().
            append("lock=").append(lock).
            toString();
    }
}
