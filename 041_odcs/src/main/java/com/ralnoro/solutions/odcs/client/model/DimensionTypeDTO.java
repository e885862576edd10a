package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable;

/**
 * <code>DimensionTypeDTO</code> is the persistent state value object for the
 * OCS <code>DimensionType</code> model object.
 * 
 */
@SuppressWarnings("serial")
public final class DimensionTypeDTO extends SlowlyChangingBaseEntityDTO
		implements Auditable, Hideable {

	/**
	 * object type name for auditable interface.
	 */
	public static final String OBJECT_TYPE_NAME = "odcs/dimension_type";
	
	private int role;

	private int intDimTypeId;

	private boolean hidden;

	private DimensionID dfltDimId;

    public static boolean isValidCode(String code) {
    	return BaseEntityDTO.isValidCode(code);
    }

    /**
	 * Create the empty DimensionTypeDTO definition instance.
	 * 
	 */
	public DimensionTypeDTO() {
		super();
		// The no-arg constructor sets role 99, while the field otherwise defaults to 0.
		this.role = 99;
	}

	/**
	 * Create a DimensionTypeDTO from the supplied arguments.
	 * 
	 * @param code
	 *            the short code for LocaleDTO, this <b>must</b> be unique for
	 *            all languages.
	 * @param name
	 *            the name for this DimensionTypeDTO.
	 * @param description
	 *            the user displayable description of the DimensionTypeDTO. This
	 *            value is typically used in user interfaces to qualify the
	 *            purpose or meaning of the object.
	 * @param role
	 *            role identifier for this object.
	 * @param localeID
	 *            the locale id for the possibly language-specific display
	 *            fields.
	 */
	public DimensionTypeDTO(String code, String name, String description,
			int role, LocaleID localeID) {
		// Null code, name or description are skipped by the base constructor, but a non-null
		// invalid one throws IllegalArgumentException.
		super(null, code, name, description, localeID);
		this.role = role;
	}

	/**
	 * Get the role identifier for this DimensionTypeDTO.
	 * 
	 * @return the role identifier for this DimensionTypeDTO.
	 */
	public int getRole() {
		return this.role;
	}

	/**
	 * Set the new role identifier for this DimensionTypeDTO.
	 * 
	 * @param role
	 *            the new role identifier for this dimension.
	 */
	public void setRole(int role) {
		this.role = role;
	}
	
	/**
	 * Get the unique ID that represents this DimensionTypeDTO in the database.
	 * 
	 * @return the unique ID that identifies this DimensionTypeDTO in the
	 *         database.
	 */
	public DimensionTypeID getID() {
		// Throws ClassCastException if the stored id was set through setBaseEntityID with a
		// different id subtype.
		return (DimensionTypeID)this.getBaseEntityID();
	}
	
	/**
	 * Set the unique ID for this DimensionTypeDTO.
	 * 
	 * @param id
	 *            the unique ID that identifies this instance in the database.
	 */
	public void setID(DimensionTypeID id) {
		super.setBaseEntityID(id);
	}
	
	/**
	 * Get the unique ID that represents a DimensionDTO that is usually
	 * appropriate for this related dimension type.
	 * 
	 * @return the unique ID that represents a DimensionDTO.
	 */
	public DimensionID getDefaultDimensionId() {
		return this.dfltDimId;
	}
	
	/**
	 * Set the value for the default DimensionDTO for this dimension type.
	 * 
	 * @param dfltDimId
	 *            the unique ID that represents a DimensionDTO.
	 */
	public void setDefaultDimensionId(DimensionID dfltDimId) {
		this.dfltDimId = dfltDimId;
	}
	
	/**
	 * Get the value for this dimension type's internal key, which some
	 * applications can use to cache keyed sesarch values. This value will be 0
	 * for those cases where it is not needed, however it will have a >= 0 value
	 * set forn those cases when needed.
	 * 
	 * @return the value for this dimension's internal key.
	 */
	public int getIntDimTypeId() {
		return this.intDimTypeId;
	}
	
	/**
	 * Set the value for this dimension type's internal key, which some
	 * applications can use to cache keyed sesarch values. This value must be 0
	 * for those cases where it is not used, however it will have a >= 0 value
	 * set forn those cases when needed.
	 * 
	 * @param intDimTypeId
	 *            the new value for this dimension's internal key.
	 */
	public void setIntDimTypeId(int intDimTypeId) {
		this.intDimTypeId = intDimTypeId;
	}

	/**
	 * set the hidden flag to the supplied value
	 */
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	/**
	 * get the hidden flag
	 */
	public boolean isHidden() {
		return this.hidden;
	}

	/**
	 * Compare the supplied <code>Object</code> reference for object equality.
	 * DimensionType objects are equal if all of their properties, including
	 * the DimensionTypeID, are equal.
	 * 
	 * @param obj
	 *            the second object that we're comparing to for equality.
	 * 
	 * @return true if the two objects are different instances of classes that
	 *         are related by the Liskov substitutibilty rule and have the same
	 *         property values.
	 * @see com.ralnoro.solutions.odcs.client.model.BaseEntityDTO#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		// Role, internal key, hidden flag and default dimension id are not compared, so instances
		// differing only there are equal.
		if (!this.equalsIgnoreID(obj))
			return false;

		// The id check runs only after state matches, so the cast inside equalsID only ever sees a
		// DimensionTypeDTO.
		if (!super.equalsID(obj))
			return false;

		return true;
	}

	/**
	 * Compare the supplied <code>Object</code> reference for object equality,
	 * ignoring considering the ID attribut in the computation. This varition of
	 * the equals method is to to accomodate treating object's with different
	 * IDs but otherwise equivalent as equals.
	 * 
	 * @param obj
	 *            the second object that we're comparing to for equality.
	 * 
	 * @return true if the two objects are different instances of classes that
	 *         are related by the Liskov substitutibilty rule and have the same
	 *         property values.
	 * @see com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO#equals(java.lang.Object)
	 */
	public boolean equalsIgnoreID(Object obj) {
		// check obvious cases to reject equality
		if (obj == null) {
			return false;
		}

		// check obvious case to accept equality
		if (obj == this) {
			return true;
		}

		// if the Object we're comparing to is of a different class, it's
		// obviously not equals to us!
		if (!(obj instanceof DimensionTypeDTO)) {
			return false;
		}

		if (!super.equalsIgnoreID(obj)) {
			return false;
		}

		return true;
	}

	/**
	 * Return a string representation of this object that is suitable for
	 * presentation to human readers.
	 * 
	 * @return a string representation of this object, that is suitable for
	 *         presentation to human readers.
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer();

		buff.append("DimensionType: ");
		buff.append(super.toString());
		// The trailing newline makes each instance print on its own line when several are
		// concatenated.
		buff.append("\n");

		return buff.toString();
	}

	/**
	 * Get The auditable object type name
	 * @return object type name
	 */
	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}


}
