package com.ralnoro.solutions.odcs.client.model;

/**
 * An exchange rate set is a collection of currency to currency exchange rates.
 */
public class ExchangeRateSetDTO extends com.ralnoro.solutions.odcs.client.model.BaseEntityDTO implements com.ralnoro.solutions.audit.Auditable2 {

    /**
     * Constructor
     */
    public ExchangeRateSetDTO() {
    }

    /**
     * Constructor
     */
    public ExchangeRateSetDTO(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchRateSetID, String code, String name, String description, com.ralnoro.solutions.odcs.client.model.LocaleID localeID) {
        // An exchange rate set has no source system, so null is passed for it.
        super(exchRateSetID, code, name, description, localeID, null);
    }

    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID getID() {
        return (com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID) this.getBaseEntityID();
    }

    public void setID(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID newid) {
        super.setBaseEntityID(newid);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ExchangeRateSet: ");
        sb.append(super.toString());
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Equal only when every field compared by equalsIgnoreID matches and the IDs also match.
     */
    public boolean equals(Object object) {

        // check for invalid object
        if (this.equalsIgnoreID(object) == false) {
            return false;
        }

        if (super.equalsID(object) == false) {
            return false;
        }

        return true;
    }

    /**
     * Only the base entity fields are compared; baseCurrency is ignored.
     */
    public boolean equalsIgnoreID(Object object) {
        // check for invalid object
        if (object == null) {
            return false;
        }

        // check for reference to this
        if (object == this) {
            return true;
        }

        // check for invalid object
        if ((object instanceof com.ralnoro.solutions.odcs.client.model.ExchangeRateSetDTO) == false) {
            return false;
        }

        if (super.equalsIgnoreID(object) == false) {
            return false;
        }

        return true;
    }

    public static final String OBJECT_TYPE_NAME = "odcs/exchng_rate_set";

    /**
     * <p>
     * Returns unique id of this entity as string
     * 
     * @return unique id of this entity instance
     */
    public String getObjectId() {
        // Throws NullPointerException if no ID has been set.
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
    private static final String[] AUDITABLE_PROPERTIES = { "code", "name", "description" };

    /**
     * Return the set of auditable properties.
     * 
     * @return property name set
     */
    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

    /**
     * Declared after the audit list, and appears in neither the audit list nor the equality
     * checks.
     */
    private com.ralnoro.solutions.odcs.client.model.MemberID baseCurrency;

    public com.ralnoro.solutions.odcs.client.model.MemberID getBaseCurrency() {
        return baseCurrency;
    }

    public void setBaseCurrency(com.ralnoro.solutions.odcs.client.model.MemberID baseCurrency) {
        this.baseCurrency = baseCurrency;
    }

}
