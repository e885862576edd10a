package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.data.transaction.Now;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;

/**
 * A DBEvent describes a particular event that has occurred 
 * within the context of the entity-manager.
 */

public final class DBEvent implements Serializable {

	/**
	 * Indicates that a number of entities have been inserted in the 
	 * database.
	 * @label INSERT
	 */
	public static final int INSERT = 1;

	/**
	 * Indicates that a number of entities have been updated in the 
	 * database. 
	 * @label UPDATE
	 */
	public static final int UPDATE = 2;

	/**
	 * Indicates that a number of entities have been deleted from the 
	 * database.
	 * @label DELETE
	 */
	public static final int DELETE = 3;

	/**
	 * Indicates that the contents of the database have been cleared.
	 * A clear may occur for a number of reasons.
	 * Within the context of this event, clearing the contents of the 
	 * database means that any new assumptions may have to be made,
	 * so all cached data may have to be disposed.
	 * @label CLEAR
	 */
	public static final int CLEAR = 4;

	/**
	 * Indicates that absolutely nothing has happened.  
	 * Should never be used to send.
	 * @label NOOP
	 */
	public static final int NOOP = 5;

	/**
	 * This event should be use when absolutely no meaningful information
	 * can be conveyed.
	 */
	public final static DBEvent BOGUS_EVENT = new DBEvent(NOOP, 0);

	// the type of event that has occurred
	private final int type;
	private final Collection entities;
	private final long asof;

	
	/**
	 * Create an event that merely re-states that some clear-action has 
	 * occurred.  
	 * <p>The <i>type</i> parameter must either be {@link #CLEAR} or 
	 * {@link #NOOP}.
	 */	
	public DBEvent( int type ) {
		// The timestamp is taken from Now when the event is built, not when it is delivered.
		this(type, Now.getTimestamp().getTime() );
	}

	/**
	 * Create an event that merely re-states that some clear-action has 
	 * occurred.  The asof time is specified rather than being defaulted.
	 * <p>The <i>type</i> parameter must either be {@link #CLEAR} or 
	 * {@link #NOOP}.
	 * @param type The type of event.  
	 * @param asof The date-time of the event
	 */	
	public DBEvent( int type, long asof ) {
		this.type = type;
		this.asof = asof;
		// Clear and no-op events always carry an empty, immutable entity collection.
		this.entities = Collections.EMPTY_LIST;

		// These asserts run only when assertions are enabled, so wrong types are otherwise
		// accepted.
		assert( type == CLEAR || type == NOOP );
	}

	/**
	 * Create an event that conveys information about entities that have been
	 * inserted, updated, or deleted.
	 * <p><tt>CLEAR</tt> and <tt>NOOP</tt> are not meaningful with this
	 * constructor and are not allowed to be used.
	 * @param type The type of event.
	 * @param entities The collection of entities inserted/updated/deleted.
	 */
	public DBEvent( int type, Collection entities ) {
		this( type, entities, Now.getTimestamp().getTime() );
	}

	public DBEvent( int type, Collection entities, long asof ) {
		this.type = type;
		// The collection is stored by reference; changing it later changes the event.
		this.entities = entities;
		this.asof = asof;

		assert( type != CLEAR && type != NOOP );
		// Insert, update and delete events must name at least one entity.
		assert( entities != null && entities.size() > 0 );
	}

	public int getType() {
		return type;
	}

	public long getAsof() {
		return asof;
	}

	/** 
	 * Getter for a collection of affected entities.  The collection is
	 * empty when the event type is <tt>CLEAR</tt> or <tt>NOOP</tt>.
	 *
	 * @return The collection of entities inserted/updated/deleted
	 */
	public Collection getEntities() {
		return entities;
	}

}
