/*
 * Models an exchange rate type on top of the metadata element base, which is passed code, name,
 * description, locale, a hidden flag and a source system, and adds a multiDimensional flag. The
 * copy constructor copies the base state and then the flag. equalsIgnoreID checks for null,
 * identity and type, then compares the base fields, and equals also requires the base IDs to
 * match. The audit methods report a fixed type name, the ID's string form as the object id, and
 * five property names, among them hidden and multiDimensional.
 */
package com.ralnoro.solutions.odcs.client.model;

public class ExchangeRateTypeDTO extends com.ralnoro.solutions.odcs.client.model.BaseEntityMetaDataElementDTO implements com.ralnoro.solutions.audit.Auditable2 {

    /**
     * Constructor
     */
    public ExchangeRateTypeDTO() {
    }

    public ExchangeRateTypeDTO(com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID exchRateTypeID, 
                               String code, String name, String description, 
                               com.ralnoro.solutions.odcs.client.model.LocaleID localeID, 
                               boolean hidden, 
                               com.ralnoro.solutions.odcs.client.model.SourceSystemID ssid) {
        // Unlike the other constructors here, this one hands the caller's ID to the base class, so
        // the instance has its identity right away.
        super(exchRateTypeID, code, name, description, localeID, hidden, ssid);
    }

    /**
     * Copy Constructor
     */
    public ExchangeRateTypeDTO(ExchangeRateTypeDTO copyFrom) {
        // The base copy constructor copies the base fields; multiDimensional is copied here.
        super(copyFrom);
        // This runs after super(copyFrom), so copyFrom has already been dereferenced by the time
        // its flag is read.
        this.multiDimensional = copyFrom.multiDimensional;
    }

    public com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID getID() {
        // The cast throws ClassCastException if the base ID was set to a different ID type through
        // the base setter.
        return (com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID) this.getBaseEntityID();
    }

    public void setID(com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID exchangeRateTypeID) {
        super.setBaseEntityID(exchangeRateTypeID);
    }

    public boolean equals(Object obj) {
        // equalsIgnoreID runs first and rejects null and non-ExchangeRateTypeDTO objects, so the
        // ID check only ever sees a matching type.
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
        if (obj instanceof com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeDTO == false) {
            return false;
        }
        if (super.equalsIgnoreID(obj) == false) {
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ExchangeRateType: ");
        sb.append(super.toString());
        sb.append("\n");
        return sb.toString();
    }

    public static final String OBJECT_TYPE_NAME = "odcs/exchng_rate_type";

    /**
     * <p>
     * Returns unique id of this entity as string
     * 
     * @return unique id of this entity instance
     */
    public String getObjectId() {
        // If getID returns null, this throws NullPointerException.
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
    private static final String[] AUDITABLE_PROPERTIES = { "code", "name", "description", "hidden", "multiDimensional" };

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

    /**
     * Defaults to false. The full constructor does not set it, so only setMultiDimensional or the
     * copy constructor changes it.
     */
    private boolean multiDimensional;

    public boolean isMultiDimensional() {
        return multiDimensional;
    }

    public void setMultiDimensional(boolean multiDimensional) {
        this.multiDimensional = multiDimensional;
    }

}
