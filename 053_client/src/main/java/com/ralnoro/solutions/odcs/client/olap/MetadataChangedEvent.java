/*
 * Describes one change to a metadata entity: a change code, the entity, an optional second entity
 * with an index, and an optional property name. The public constructors fix the code: an entity
 * alone means ADDED, an entity with a property name means CHANGED, and an entity with a parent and
 * index means REMOVED. The package-private constructors accept any code, which is the only way to
 * build STRUCTURE_CHANGED or RELOADED events. When no index is given it is -1.
 */
package com.ralnoro.solutions.odcs.client.olap;

import com.ralnoro.storage.olap.MetadataEntityInterface;

import java.util.EventObject;

public final class MetadataChangedEvent extends EventObject {
	
	public static final int ENTITY_ADDED = 1;
	public static final int ENTITY_REMOVED = 2;
	public static final int ENTITY_CHANGED = 3;
	public static final int ENTITY_STRUCTURE_CHANGED = 4;
	
	// An entity has been removed from the cache, so must be reloaded when it is needed again.
	public static final int ENTITY_RELOADED = 5;
	
	private int _type;
	private int _index;
	private MetadataEntityInterface _entity;
	/**
	 * Holds the parent for REMOVED events; getParent and getEntity2 both return it.
	 */
	private MetadataEntityInterface _entity2;
	/**
	 * Set only by the property-name constructor and otherwise null.
	 */
	private String _propertyName;
	
	MetadataChangedEvent(Object source, MetadataEntityInterface entity, int type) {
		this(source, entity, type, null, -1);
	}

	MetadataChangedEvent(Object source, MetadataEntityInterface entity, int type, MetadataEntityInterface entity2) {
		this(source, entity, type, entity2, -1);
	}

	MetadataChangedEvent(Object source, MetadataEntityInterface entity, int type, MetadataEntityInterface entity2, int index) {
		super(source);
		
		_entity = entity;
		_entity2 = entity2;
		_type = type;
		_index = index;
	}
	
	public MetadataChangedEvent(Object source, MetadataEntityInterface entity) {
		this(source, entity, MetadataChangedEvent.ENTITY_ADDED);
	}
	
	public MetadataChangedEvent(Object source, MetadataEntityInterface entity, String propertyName) {
		this(source, entity, MetadataChangedEvent.ENTITY_CHANGED);
		_propertyName = propertyName;
	}
	
	/**
	 * The index is passed as given, for example 2 when the entity sat third under its parent.
	 */
	public MetadataChangedEvent(Object source, MetadataEntityInterface entity, MetadataEntityInterface parent, int index) {
		this(source, entity, MetadataChangedEvent.ENTITY_REMOVED, parent, index);
	}
	
	public int getChange() {
		return _type;
	}
	
	public MetadataEntityInterface getEntity() {
		return _entity;
	}
	
	public int getIndex() {
		return _index;
	}
	
	public MetadataEntityInterface getParent() {
		return getEntity2();
	}
	
	public String getPropertyName() {
		return _propertyName;
	}
	
	public MetadataEntityInterface getEntity2() {
		return _entity2;
	}
	
	/**
	 * RELOADED prints as REMOVED_FROM_CACHE, and a code outside 1 to 5 prints no label before the
	 * fields.
	 */
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("MetadataChangedEvent[");
		switch (this.getChange()) {
			case MetadataChangedEvent.ENTITY_ADDED:
				buffer.append("ADDED");
				break;
			case MetadataChangedEvent.ENTITY_REMOVED:
				buffer.append("REMOVED");
				break;
			case MetadataChangedEvent.ENTITY_CHANGED:
				buffer.append("CHANGED");
				break;
			case MetadataChangedEvent.ENTITY_STRUCTURE_CHANGED:
				buffer.append("STRUCTURE_CHANGED");
				break;
			case MetadataChangedEvent.ENTITY_RELOADED:
				buffer.append("REMOVED_FROM_CACHE");
				break;
		}
		buffer.append(",entity=" + this.getEntity());
		buffer.append(",parent=" + this.getParent());
		buffer.append(",propertyName=" + this.getPropertyName());
		buffer.append(",index=" + this.getIndex());
		buffer.append("]");
		return buffer.toString();
	}

}
