/*
 * Inserts new entities after giving each one a fresh id from a block reserved for the whole
 * collection.
 */
package com.ralnoro.solutions.odcs.data.entity;

import com.ralnoro.solutions.odcs.data.DBEvent;
import com.ralnoro.solutions.odcs.data.EntityFactory;

import java.sql.SQLException;
import java.util.Collection;

public class EntityCreate<E> extends EntityInsert<E> {
	
	protected int ids;
	private String entityKeySpace;

	public EntityCreate(EntityFactory factory, Collection<? extends E> entities, String entityKeySpace) {
		this(factory, entities, entityKeySpace, null);
	}
	
	public EntityCreate(EntityFactory factory, Collection<? extends E> entities, String entityKeySpace, DBEvent dbe) {
		super(factory, entities, dbe);
		this.entityKeySpace = entityKeySpace;
		// The block is reserved at construction and sized to the entity count; ids holds the next
		// id to hand out.
		this.ids = entityFactory.getIdBlock(entities.size(), entityKeySpace);
	}
	
	/**
	 * With a block starting at 1000, three entities get 1000, 1001 and 1002. A null key space
	 * leaves ids untouched.
	 */
	protected void prep(E entity) throws SQLException {
		if (entityKeySpace != null) entityFactory.setId(entity, ids++);
	}

}
