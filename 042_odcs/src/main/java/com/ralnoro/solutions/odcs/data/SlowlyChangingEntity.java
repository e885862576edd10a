/*
 * Entity version with creation and retirement timestamps; a version counts as current when its
 * retirement value equals the factory's FUTURE marker. hasChanged throws
 * UnsupportedOperationException unless a subclass overrides it.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ObjectUtil;

public abstract class SlowlyChangingEntity extends VersionedEntity {
    /**
     * Both timestamps are package-private, so classes in this package can set them directly.
     */
    long created;
    long retired;

    protected SlowlyChangingEntity() {
    }

    protected SlowlyChangingEntity(int revision, long created, long retired) {
        super(revision);
        this.created = created;
        this.retired = retired;
    }

    public long getRetired() {
        return retired;
    }

    public long getCreated() {
        return created;
    }

    /**
     * @return true, iff this is the version that is visible today.
     */
    public boolean isCurrent() {
        return retired == SlowlyChangingEntityFactory.FUTURE;
    }

    public boolean hasChanged(Object o) {
    	ObjectUtil.touch(o);
    	throw new UnsupportedOperationException( getClass() + ".hasChanged(Object) isn't implemented" );
    }
}
