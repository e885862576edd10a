/*
 * Base for serializable domain values identified by a long primary key mirrored into a handle
 * object; the handle drives equality, hashing and the Keyable key, while key 0 marks an object not
 * yet stored.
 */
package com.ralnoro.solutions.risk.irm.mid.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable domain Model
 */
public abstract class PersistentValue implements Serializable, Keyable {
	
	public static final long NULL_PRIMARY_KEY = 0L;

	protected long _primaryKey = 0;

	protected Object _handle = new Long(0);

	public PersistentValue() {
		super();
	}

	public PersistentValue(long primaryKey) {
		super();
		setPrimaryKey(primaryKey);
	}

	public long getPrimaryKey() {
		return _primaryKey;
	}

	public void setPrimaryKey(long key) {
		_primaryKey = key;
		// Setting the key rebuilds the handle, so a handle set earlier through setHandle is
		// replaced.
		_handle = new Long(key);
	}

	public Object getHandle() {
		return _handle;
	}

	public void setHandle(Object handle) {
		_handle = handle;
	}

	/**
	 * Returns a deep copy of this object made through serialization.
	 */
	public Object deepClone() {
		try {
			// serialize the object to a deep copy
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			// Every object reachable from this one must be Serializable, or writeObject throws and
			// the failure comes back as a RuntimeException.
			oos.writeObject(this);

			ByteArrayInputStream bais = new ByteArrayInputStream(baos
					.toByteArray());
			ObjectInputStream ois = new ObjectInputStream(bais);

			Object deepCopy = ois.readObject();
			return deepCopy;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		if ((object instanceof PersistentValue) == false) {
			return false;
		}
		// Exact class match, so a subclass instance never equals a parent-class instance with the
		// same key.
		if (object.getClass() != this.getClass()) {
			return false;
		}
		PersistentValue o = (PersistentValue) object;

		if (o._primaryKey == NULL_PRIMARY_KEY && this._primaryKey == NULL_PRIMARY_KEY) {
			// Two new objects fall back to identity, so distinct unsaved objects never compare
			// equal.
			return super.equals(object);
		}
		return o.getHandle().equals(getHandle());
	}

	public int hashCode() {
		if (_primaryKey == NULL_PRIMARY_KEY) {
			// Matches equals: new objects hash by identity, stored ones by their handle.
			return super.hashCode();
		}
		return getHandle().hashCode();
	}

	public Object getKey() {
		return getHandle();
	}
	
	public boolean isNew() {
		return _primaryKey == NULL_PRIMARY_KEY;
	}

}
