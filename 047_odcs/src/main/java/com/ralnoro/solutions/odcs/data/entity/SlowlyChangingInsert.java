package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.data.transaction.Now;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntity;
import com.ralnoro.solutions.odcs.data.SlowlyChangingEntityFactory;

import java.util.Collection;

/**
 * This class works in conjunction with the SlowlyChangingUpdate class.  It works like EntityInsert
 * except that it sets the retired value to FUTURE.  This has the effect of continuing the illusion
 * that the entity persists for all time (past,present & future).  The SlowlyChangingUpdate class
 * contains a lot of the details on how these work together.
 */

public class SlowlyChangingInsert<E extends SlowlyChangingEntity> extends EntityInsert<E> {

	// all entities in batch share the same created time
	protected final long now = Now.getTimestamp().getTime();

	public SlowlyChangingInsert(SlowlyChangingEntityFactory entityFactory, Collection<? extends E> entities) {
		super(entityFactory, entities);
	}

	/**
	 * Set some fields on the entity immediately before the insert
	 */
	@Override
	protected void prep(E sce) {
		sce.setCreated(this.now);
		// A retired value of FUTURE marks the inserted row as the live version.
		sce.setRetired(SlowlyChangingEntityFactory.FUTURE);
	}
}
