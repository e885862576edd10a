package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.util.StringUtil;

/**
 * Versioned base class for Entities that have code, and a single-column
 * integer id.
 */
public abstract class TypicalVersionedEntity
	extends VersionedEntity
	implements HasId, Auditable2, HasCode {

	int id;
	String code;

	protected TypicalVersionedEntity() {
	}

	protected TypicalVersionedEntity(String code) {
		this.code = code;
	}

	protected TypicalVersionedEntity(int id, String code) {
		this.id = id;
		this.code = code;
	}

	public String getCode() {
		return code;
	}

	/** @return Unique id of this entity */
	public int getId() {
		return id;
	}

	/** @return Hash of this entity */
	@Override
	public int hashCode() {
		// Hash and equality both use only id, so entities with the same id collide in hash sets
		// and maps regardless of code or revision.
		return id;
	}

	/**
	 * Determines if this entity is equal to another object by comparing their
	 * ids. The objects must implement the {@link HasId} interface for this
	 * method to return <code>true</code>.
	 * 
	 * @return True if this object is equal to the given object, according to
	 *         id.
	 */
	@Override
	public boolean equals(final Object o) {

		// Any HasId with the same id compares equal, even one of a different class, so equality is
		// not symmetric with classes that compare differently.
		if (o instanceof HasId)
			return id == ((HasId) o).getId();
		else
			return false;

	}

	public String[] getAuditableProperties() {
		return StringUtil.EMPTY_ARRAY;
	}

	public String getObjectId() {
		return String.valueOf(id);
	}

	protected void affirmEqualsForUpdate(TypicalVersionedEntity that) {

		// Callers must pair entities with the same id; a code mismatch throws, since code
		// identifies the entity across versions.
		assert this.id == that.id;

		if (!this.code.equals(that.code))
			throw new ODCSRuntimeException();

	}

	public boolean hasChanged(TypicalVersionedEntity that) {
		affirmEqualsForUpdate(that);
		// The base class reports no change, so define never schedules an update unless a subclass
		// overrides hasChanged.
		return false; // always false
	}

} // TypicalVersionedEntity - end
