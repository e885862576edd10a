/*
 * Holds one exchange rate value that converts from one member to another, qualified by a rate set,
 * a rate type and a time member, with its own ID. equalsIgnoreID compares the five qualifying IDs
 * null-safely and then the rate. equals also compares the exchange rate ID. hashCode mixes only
 * the five qualifying IDs, so objects that compare equal hash alike as long as each ID class's
 * hashCode agrees with its equals. The audit methods name the rate's ID string as the object id,
 * and list the five qualifying IDs plus the rate as audited properties.
 */
package com.ralnoro.solutions.odcs.client.model;

/**
 * An exchange rate for a specific member from one type to another type of currency within a set for the specified time member.
 */
public class ExchangeRateDTO implements java.io.Serializable, com.ralnoro.solutions.audit.Auditable2 {

    /**
     * The ID fields start as null, and equalsIgnoreID dereferences them only when they are
     * non-null and differ by reference.
     */
    private com.ralnoro.solutions.odcs.client.model.ExchangeRateID exchangeRateID = null;
    private com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchangeRateSetID = null;
    private com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID exchangeRateTypeID = null;
    private com.ralnoro.solutions.odcs.client.model.MemberID fromMemberID = null;
    private com.ralnoro.solutions.odcs.client.model.MemberID toMemberID = null;
    private com.ralnoro.solutions.odcs.client.model.MemberID timeMemberID;
    /**
     * A rate that is never set stays 0.0, and two such instances still pass the rate check in
     * equalsIgnoreID.
     */
    private double rate = 0;

    /**
     * Default constructor
     */
    public ExchangeRateDTO() {
    }

    /**
     * Constructor
     */
    public ExchangeRateDTO(com.ralnoro.solutions.odcs.client.model.ExchangeRateID exchRateID, 
                           com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID exchRateSetID, 
                           com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID exchRateTypeID) {
        super();
        // Only the three identifying fields are set here; the member IDs stay null and the rate
        // stays 0.0.
        this.setExchangeRateID(exchRateID);
        this.setExchangeRateSetID(exchRateSetID);
        this.setExchangeRateTypeID(exchRateTypeID);
    }

    /**
     * Constructor
     */
    public ExchangeRateDTO(com.ralnoro.solutions.odcs.client.model.ExchangeRateID erID, 
                           com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID erSetID, 
                           com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID erTypeID, 
                           com.ralnoro.solutions.odcs.client.model.MemberID fromMemberID, 
                           com.ralnoro.solutions.odcs.client.model.MemberID toMemberID, 
                           com.ralnoro.solutions.odcs.client.model.MemberID timeMemberID, 
                           double rate, com.ralnoro.solutions.odcs.client.model.SourceSystemID sourceSystemID) {
        super();
        // The setters store each argument by reference, so an ID object passed in is shared with
        // the caller.
        this.setExchangeRateID(erID);
        this.setExchangeRateSetID(erSetID);
        this.setExchangeRateTypeID(erTypeID);
        this.setFromMemberID(fromMemberID);
        this.setToMemberID(toMemberID);
        this.setRate(rate);
        this.setTimeMemberID(timeMemberID);
        this.setSourceSystemID(sourceSystemID);
    }

    public com.ralnoro.solutions.odcs.client.model.ExchangeRateID getExchangeRateID() {
        return exchangeRateID;
    }

    public void setExchangeRateID(com.ralnoro.solutions.odcs.client.model.ExchangeRateID exchRateID) {
        this.exchangeRateID = exchRateID;
    }

    public com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID getExchangeRateSetID() {
        return exchangeRateSetID;
    }

    public void setExchangeRateSetID(com.ralnoro.solutions.odcs.client.model.ExchangeRateSetID newValue) {
        this.exchangeRateSetID = newValue;
    }

    public com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID getExchangeRateTypeID() {
        return exchangeRateTypeID;
    }

    public void setExchangeRateTypeID(com.ralnoro.solutions.odcs.client.model.ExchangeRateTypeID newValue) {
        this.exchangeRateTypeID = newValue;
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID getFromMemberID() {
        return fromMemberID;
    }

    public void setFromMemberID(com.ralnoro.solutions.odcs.client.model.MemberID newValue) {
        this.fromMemberID = newValue;
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID getToMemberID() {
        return toMemberID;
    }

    public void setToMemberID(com.ralnoro.solutions.odcs.client.model.MemberID newValue) {
        this.toMemberID = newValue;
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID getTimeMemberID() {
        return timeMemberID;
    }

    public void setTimeMemberID(com.ralnoro.solutions.odcs.client.model.MemberID newValue) {
        this.timeMemberID = newValue;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double newValue) {
        this.rate = newValue;
    }

    public com.ralnoro.solutions.odcs.client.model.SourceSystemID getSourceSystemID() {
        return null;
    }

    public void setSourceSystemID(com.ralnoro.solutions.odcs.client.model.SourceSystemID sourceSystemID) {
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ExchangeRate");
        // The exchange rate ID is not printed, so two rates that differ only by ID produce the
        // same text.
        sb.append(" set=").append(this.getExchangeRateSetID());
        sb.append(" type=").append(this.getExchangeRateTypeID());
        sb.append(" fromMember=").append(this.getFromMemberID());
        sb.append(" toMember=").append(this.getToMemberID());
        // StringBuffer.append(double) writes the usual Java form, for example 1.25 as "1.25" and 2
        // as "2.0".
        sb.append(" rate=").append(this.getRate());
        sb.append(" timeMember=").append(this.getTimeMemberID());
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Adds the exchange rate ID to the comparison; two null IDs are treated as equal.
     */
    public boolean equals(Object object) {

        // check for invalid object
        if (this.equalsIgnoreID(object) == false) {
            return false;
        }

        // This cast cannot fail, because equalsIgnoreID returns true only for this object or
        // another ExchangeRateDTO.
        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO rhs = (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO) object;
        // Cases traced: if this ID is null and rhs has 7, the references differ and the null check
        // returns false; if both hold different objects for 7, the result depends on
        // ExchangeRateID.equals.
        if (this.getExchangeRateID() != rhs.getExchangeRateID()
                && (this.getExchangeRateID() == null || this.getExchangeRateID().equals(rhs.getExchangeRateID()) != true)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Each step adds 0 for a null ID. With all five IDs null the result is 17 multiplied by 31
        // five times, which is 486695567. Larger sums wrap around silently on int overflow.
        int result = 17;
        result = 31 * result + (this.getExchangeRateSetID() == null ? 0 : this.getExchangeRateSetID().hashCode());
        result = 31 * result + (this.getExchangeRateTypeID() == null ? 0 : this.getExchangeRateTypeID().hashCode());
        result = 31 * result + (this.getFromMemberID() == null ? 0 : this.getFromMemberID().hashCode());
        result = 31 * result + (this.getToMemberID() == null ? 0 : this.getToMemberID().hashCode());
        result = 31 * result + (this.getTimeMemberID() == null ? 0 : this.getTimeMemberID().hashCode());
        return result;
    }

    public boolean equalsIgnoreID(Object object) {
        // check for reference to this
        if (object == this) {
            return true;
        }

        // check for invalid object
        if (object == null) {
            return false;
        }

        // check for invalid object
        if ((object instanceof com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO) == false) {
            return false;
        }

        com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO rhs = (com.ralnoro.solutions.odcs.client.model.ExchangeRateDTO) object;

        // The reference test treats two nulls as equal; if only one side is null the IDs differ.
        // The same applies to each ID below.
        if (this.getExchangeRateSetID() != rhs.getExchangeRateSetID()) {
            if (this.getExchangeRateSetID() == null || this.getExchangeRateSetID().equals(rhs.getExchangeRateSetID()) != true) {
                return false;
            }
        }

        if (this.getExchangeRateTypeID() != rhs.getExchangeRateTypeID()) {
            if (this.getExchangeRateTypeID() == null || this.getExchangeRateTypeID().equals(rhs.getExchangeRateTypeID()) != true) {
                return false;
            }
        }

        if (this.getFromMemberID() != rhs.getFromMemberID()) {
            if (this.getFromMemberID() == null || this.getFromMemberID().equals(rhs.getFromMemberID()) != true) {
                return false;
            }
        }

        if (this.getToMemberID() != rhs.getToMemberID()) {
            if (this.getToMemberID() == null || this.getToMemberID().equals(rhs.getToMemberID()) != true) {
                return false;
            }
        }

        if (this.getTimeMemberID() != rhs.getTimeMemberID()) {
            if (this.getTimeMemberID() == null || this.getTimeMemberID().equals(rhs.getTimeMemberID()) != true) {
                return false;
            }
        }

        // This is a primitive double comparison. A NaN rate never matches, even a copy of itself,
        // unless the identity check above already returned true, while 0.0 and -0.0 count as
        // equal.
        if (this.getRate() != rhs.getRate()) {
            return false;
        }

        return true;
    }

    public static final String OBJECT_TYPE_NAME = "odcs/exchng_rate";

    /**
     * <p>
     * Returns unique id of this entity as string
     * 
     * @return unique id of this entity instance
     */
    public String getObjectId() {
        // If no exchange rate ID is set, as after the default constructor, this throws
        // NullPointerException.
        return this.getExchangeRateID().toString();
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
    private static final String[] AUDITABLE_PROPERTIES = { "exchangeRateSetID", "exchangeRateTypeID", "fromMemberID", "toMemberID", "timeMemberID",
            "rate" };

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
