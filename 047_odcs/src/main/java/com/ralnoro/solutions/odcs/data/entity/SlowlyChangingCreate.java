package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntity;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;

import java.sql.SQLException;
import java.util.Collection;

/**
 * This class is the slowly changing version of EntityCreate.  It works by setting the created
 * time for all entities to the now timestamp at the time of the batch creation.  It also sets
 * the revision number equal to 1.
 */
public class SlowlyChangingCreate<E extends SlowlyChangingEntity> extends VersionedCreate<E> {

	// all entities in batch share the same created time
	protected final long now = Now.getTimestamp().getTime();

	public SlowlyChangingCreate(SlowlyChangingEntityFactory entityFactory, Collection<? extends E> entities, String keySpace) {
		super(entityFactory, entities, keySpace);
	}

	@Override
	protected void prep(E o) throws SQLException {
		// Created and retired are set before super.prep so VersionedCreate sets the revision to 1
		// on an entity whose time fields are already filled.
		o.setCreated(this.now);
		o.setRetired(SlowlyChangingEntityFactory.FUTURE);
		super.prep(o);
	}
}
