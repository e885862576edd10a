/*
 * Holds one slowly changing hierarchy row: its inherited id, code and revision data plus the
 * internal id of its dimension and a hidden flag, hidden being the only audited property.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.HierarchyID;
import com.ralnoro.util.transforms.TransformInterface;

public final class Hierarchy extends TypicalSlowlyChangingEntity implements Auditable2 {
	/**
	 * Wraps the entity's id in a HierarchyID.
	 */
	public static final TransformInterface ID_TRANSFORM = new TransformInterface() {
		public Object transform(Object arg0) {
			return new HierarchyID(((Hierarchy) arg0).id);
		}
	};

	private static final String AUDITABLE_PROPERTIES[] = {
		"hidden"
	};

	// column fields
	int intDimId;

	boolean hidden;

	// constructors
	Hierarchy() {
	}

	public Hierarchy(
	int id,
	String code,
	int intDimId,
	boolean hidden,
	int revision,
	long created,
	long retired) {
		super(id, code, revision, created, retired);
		this.intDimId = intDimId;
		this.hidden = hidden;
	}

	// accessors
	public int getIntDimId() {
		return intDimId;
	}

	public boolean isHidden() {
		return hidden;
	}

	// utilities
	/**
	* @see com.ralnoro.solutions.odcs.data.Hierarchy#hasChanged(
	com.ralnoro.solutions.odcs.data.Hierarchy)
	*/
	public boolean hasChanged(Object arg) {
		return hasChanged((Hierarchy) arg);
	}

	/**
	 * A hierarchy may not move between dimensions, so a different intDimId throws
	 * ODCSRuntimeException instead of counting as a change; only a difference in the hidden flag
	 * reports true.
	 */
	public boolean hasChanged(Hierarchy c) {
		affirmEqualsForUpdate(c);

		if(intDimId != c.intDimId)
			throw new ODCSRuntimeException();
		if(hidden != c.hidden)
			return true;
		return false;
	}

	public String getObjectTypeName() {
		return "odcs/hierarchy";
	}

	public String[] getAuditableProperties() {
		return AUDITABLE_PROPERTIES;
	}
}
