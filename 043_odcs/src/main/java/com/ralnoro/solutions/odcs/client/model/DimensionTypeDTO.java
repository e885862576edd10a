/*
 * Models a dimension type as a base entity with an added integer role. isValidCode turns away
 * codes that contain a backquote or a question mark, and otherwise defers to the base entity's
 * code rule. Equality comes in two steps: equalsIgnoreID checks for null, identity and type, then
 * compares the base fields, and equals also requires the base IDs to match. The audit methods
 * report a fixed type name, the ID's string form as the object id, and code, name, description and
 * role as the audited properties.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class DimensionTypeDTO extends com.ralnoro.solutions.odcs.client.model.BaseEntityDTO implements com.ralnoro.solutions.audit.Auditable2 {

    /**
     * Calling indexOf on a null code throws NullPointerException. Example: "A?B" fails the second
     * test and returns false without reaching the base rule.
     */
    public static boolean isValidCode(String code) {
        // backquote and question mark are not allowed in dimension type codes
        if (code.indexOf('`') >= 0)
            return false;
        if (code.indexOf('?') >= 0)
            return false;
        return com.ralnoro.solutions.odcs.client.model.BaseEntityDTO.isValidCode(code);
    }

    /**
     * Constructor
     */
    public DimensionTypeDTO() {
        // Role 0 is DimensionTypeRole.OTHER, so an instance made with no arguments starts with
        // that role.
        this.role = 0;
    }

    public DimensionTypeDTO(String code, String name, String description, int role, com.ralnoro.solutions.odcs.client.model.LocaleID localeID, com.ralnoro.solutions.odcs.client.model.SourceSystemID ssid) {
        // The ID is passed as null, so the instance has no identity until setID is called.
        super(null, code, name, description, localeID, ssid);
        this.role = role;
    }

    // role
    private int role;

    public int getRole() {
        return this.role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public com.ralnoro.solutions.odcs.client.model.DimensionTypeID getID() {
        // The cast throws ClassCastException if the base ID was set to a different ID type through
        // the base setter.
        return (com.ralnoro.solutions.odcs.client.model.DimensionTypeID) this.getBaseEntityID();
    }

    public void setID(com.ralnoro.solutions.odcs.client.model.DimensionTypeID newid) {
        super.setBaseEntityID(newid);
    }

    public boolean equals(Object obj) {
        // equalsIgnoreID runs first and rejects null and non-DimensionTypeDTO objects, so the base
        // ID comparison only ever sees a matching type.
        if (this.equalsIgnoreID(obj) == false) {
            return false;
        }
        if (super.equalsID(obj) == false) {
            return false;
        }
        return true;
    }

    public boolean equalsIgnoreID(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof com.ralnoro.solutions.odcs.client.model.DimensionTypeDTO == false) {
            return false;
        }
        if (super.equalsIgnoreID(obj) == false) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("DimensionType: ");
        sb.append(super.toString());
        sb.append("\n");
        return sb.toString();
    }

    public static final String OBJECT_TYPE_NAME = "odcs/dimension_type";

    /**
     * <p>
     * Returns unique id of this entity as string
     * 
     * @return unique id of this entity instance
     */
    public String getObjectId() {
        // If getID returns null, this throws NullPointerException, for example on an instance
        // whose ID was never set.
        return this.getID().toString();
    }

    /**
     * <p>
     * Returns name of this type of entity
     * 
     * @return type name
     */
    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }

    // fields to audit
    private static final String[] AUDITABLE_PROPERTIES = { "code", "name", "description", "role" };

    /**
     * Return the set of auditable properties.
     * 
     * @return property name set
     */
    public String[] getAuditableProperties() {
        // Every caller gets the same array instance, so writing to one of its elements changes the
        // list for all instances.
        return AUDITABLE_PROPERTIES;
    }

}
