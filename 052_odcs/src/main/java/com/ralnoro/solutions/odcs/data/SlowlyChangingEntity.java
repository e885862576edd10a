package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ObjectUtil;

/**
 * <code>SlowlyChangingEntity</code> abstract base class. 
 *
 * @see com.ralnoro.solutions.odcs.data.VersionedEntity  
 */
public abstract class SlowlyChangingEntity extends VersionedEntity {

    /** 
     * The timestamp of when this revision becomes active.
     */
    long created;

    /** 
     * The timestamp of when this revision is retired.
     */
    long retired;

    protected SlowlyChangingEntity() {
        // no-arg constructor
    }

    /**
     * Constructs a slowly changing entity.
     * @param id  the unique identifier of the entity
     * @param created the timestamp of when this revision becomes active
     * @param retired the timestamp of when this revision is retired
     */
    protected SlowlyChangingEntity(int id, long created, long retired) {
        super(id);
        this.created = created;
        this.retired = retired;
    }
    /**
     * Return the timestamp of when this revision is retired.
     * @return the retired timestamp
     */
    public long getRetired() {
        return this.retired;
    }
    /**
     * Return the timestamp of when this revision becomes active.
     * @return the created timestamp
     */
    public long getCreated() {
        return this.created;
    }

    /**
     * @return true if this revision has not been retired
     */
    public boolean isCurrent() {
        // A revision is current only while retired holds the factory's FUTURE sentinel.
        return this.retired == SlowlyChangingEntityFactory.FUTURE;
    }

    /**
     * Not supported by this class; always throws.
     *
     * @param o Object
     * @return boolean
     */
    public boolean hasChanged(final Object o) {
        // Touches the argument only so that it counts as used before the throw.
        ObjectUtil.touch(o);
        throw new UnsupportedOperationException(this.getClass() + ".hasChanged(Object) isn't implemented");
    }


}
