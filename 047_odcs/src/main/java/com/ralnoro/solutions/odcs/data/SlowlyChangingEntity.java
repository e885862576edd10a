/*
 * Versioned entity with created and retired timestamps held as longs; it counts as current while
 * retired equals the factory's FUTURE value.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ObjectUtil;

public abstract class SlowlyChangingEntity extends VersionedEntity
{
	long created;
	long retired;

	protected SlowlyChangingEntity(){ super(); }
	protected SlowlyChangingEntity(final int revision, final long created, final long retired)
	{
		super(revision);
		this.created = created;
		this.retired = retired;
	}

	public long getRetired(){ return retired; }
	public void setRetired(final long retireDate){ retired = retireDate; }

	public long getCreated(){ return created; }
	public void setCreated(final long createdDate){ created = createdDate; }

	public boolean isCurrent(){ return retired == SlowlyChangingEntityFactory.FUTURE; }

	/**
	 * This default always throws UnsupportedOperationException, so any subclass whose hasChanged
	 * is called must override it.
	 */
	public boolean hasChanged(final Object o)
	{
		ObjectUtil.touch(o);
		throw new UnsupportedOperationException( getClass() + ".hasChanged(Object) isn't implemented" );
	}
}
