/*
 * Represents a fact: a double value at a coordinate given by an array of member IDs, with an
 * optional fact ID, object type id, object id and source system. equalsIgnoreID compares object
 * id, object type id, source system and the member IDs position by position, but not the value.
 * equals also compares the fact ID. hashCode uses only the object id and object type id, both of
 * which equalsIgnoreID checks, so facts that compare equal always hash alike. The audit methods
 * name the fact ID's string as the object id and list memberIDs and value as audited properties.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;

public class FactDTO implements java.io.Serializable, com.ralnoro.solutions.audit.Auditable2 {

    public static final String OBJECT_TYPE_NAME = "odcs/prate";

    public static String HOLDING_OBJECT_TYPE_NAME = "fms/pocholdingfact";

    public static String CONS_METH_OBJECT_TYPE_NAME = "fms/pocconsolidationmethod";

    /**
     * These names match the getMemberIDs and getValue accessors below.
     */
    private static final String[] AUDITABLE_PROPERTIES = { "memberIDs", "value" };

    // a value used by fact finders to indicate that the value for this
    // coordinate is "don't care"
    public static final int FINDER_WILDCARD = 0x80000000;

    private com.ralnoro.solutions.odcs.client.model.FactID id;

    private com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs;

    private double value;

    /**
     * Both ints default to 0 and the source system to null when the shorter constructors are used.
     */
    private int objectTypeID;

    private int objectID;

    private com.ralnoro.solutions.odcs.client.model.SourceSystemID ssid;

    public FactDTO() {
    }

    public FactDTO(com.ralnoro.solutions.odcs.client.model.FactID id, 
                   com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, 
                   double value) {
        super();
        // The member ID array is stored by reference, so later writes to the caller's array show
        // up in this fact.
        this.setID(id);
        this.setMemberIDs(memberIDs);
        this.setValue(value);
    }

    public FactDTO(com.ralnoro.solutions.odcs.client.model.FactID id, 
                   com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, 
                   int objectTypeID, double value) {
        // Chaining sets ID, members and value first, then the object type id; the object id and
        // source system keep their defaults.
        this(id, memberIDs, value);
        this.setObjectTypeID(objectTypeID);
    }

    public FactDTO(com.ralnoro.solutions.odcs.client.model.FactID id, 
                   com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs, 
                   int objectTypeID, int objectID, 
                   com.ralnoro.solutions.odcs.client.model.SourceSystemID ssid, 
                   double value) {
        // Same chain as above, then all three extra fields are set.
        this(id, memberIDs, value);
        this.setObjectTypeID(objectTypeID);
        this.setObjectID(objectID);
        this.setSourceSystemID(ssid);
    }

    public com.ralnoro.solutions.odcs.client.model.MemberID[] getMemberIDs() {
        return memberIDs;
    }

    public double getValue() {
        return value;
    }

    public void setMemberIDs(com.ralnoro.solutions.odcs.client.model.MemberID[] memberIDs) {
        this.memberIDs = memberIDs;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public com.ralnoro.solutions.odcs.client.model.FactID getID() {
        return id;
    }

    public void setID(com.ralnoro.solutions.odcs.client.model.FactID id) {
        this.id = id;
    }

    public String toString() {
        // The fact ID is not printed. The coordinate comes first, followed by value, object type,
        // object and source system.
        StringBuffer buf = new StringBuffer("tuple= ");
        buf.append(Utils.toString(Utils.intValues(this.memberIDs)));
        buf.append(" value= ").append(this.getValue());
        buf.append(" objectType= ").append(this.getObjectTypeID());
        buf.append(" object= ").append(this.getObjectID());
        buf.append(" ssid= ").append(this.getSourceSystemID());
        return buf.toString();
    }

    public boolean equals(Object object) {
        if (this.equalsIgnoreID(object) == false) {
            return false;
        }
        // This cast cannot fail, because equalsIgnoreID returns true only for this object or
        // another FactDTO.
        com.ralnoro.solutions.odcs.client.model.FactDTO rhs = (com.ralnoro.solutions.odcs.client.model.FactDTO) object;
        // A null ID on this side matches only a null ID on rhs. Otherwise the result is
        // FactID.equals.
        if (this.getID() == null ? rhs.getID() != null : this.getID().equals(rhs.getID()) != true) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Example: object id 5 and object type id 2 give 31*5+2 = 157. Large ids wrap around
        // silently on int overflow.
        return 31 * this.getObjectID() + this.getObjectTypeID();
    }

    public boolean equalsIgnoreID(Object object) {
        if (object == null)
            return false;
        if (object == this)
            return true;
        if (object instanceof com.ralnoro.solutions.odcs.client.model.FactDTO == false) {
            return false;
        }
        FactDTO rhs = (FactDTO) object;
        // The cheap primitive checks run before the source system and the array walk.
        if (this.getObjectID() != rhs.getObjectID()) {
            return false;
        }
        if (this.getObjectTypeID() != rhs.getObjectTypeID()) {
            return false;
        }
        // Two null source system IDs are equal.
        if (this.getSourceSystemID() == null ? rhs.getSourceSystemID() != null
                : !this.getSourceSystemID().equals(rhs.getSourceSystemID())) {
            return false;
        }
        // A null member array equals only another null array; these two checks cover the mixed
        // cases.
        if (this.getMemberIDs() == null && rhs.getMemberIDs() != null) {
            return false;
        }
        if (this.getMemberIDs() != null && rhs.getMemberIDs() == null) {
            return false;
        }
        if (this.getMemberIDs() != null && rhs.getMemberIDs() != null) {
            // Arrays of different lengths are unequal. Order matters, so {1,2} and {2,1} differ.
            if (this.getMemberIDs().length != rhs.getMemberIDs().length) {
                return false;
            }
            for (int i = 0; i < this.getMemberIDs().length; i++) {
                // equals is called on this side's element, so a null element in this array throws
                // NullPointerException.
                if (!this.getMemberIDs()[i].equals(rhs.getMemberIDs()[i])) {
                    return false;
                }
            }
        }

        return true;
    }

    public int getObjectID() {
        return this.objectID;
    }

    public int getObjectTypeID() {
        return this.objectTypeID;
    }

    public com.ralnoro.solutions.odcs.client.model.SourceSystemID getSourceSystemID() {
        return this.ssid;
    }

    public void setObjectID(int objectID) {
        this.objectID = objectID;
    }

    public void setObjectTypeID(int objectTypeID) {
        this.objectTypeID = objectTypeID;
    }

    public void setSourceSystemID(com.ralnoro.solutions.odcs.client.model.SourceSystemID ssid) {
        this.ssid = ssid;
    }

    /**
     * <p>
     * Returns unique id of this entity as string
     * 
     * @return unique id of this entity instance
     */
    public String getObjectId() {
        // If no fact ID is set, this throws NullPointerException.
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
