package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * The Class FactDTO.
 */
public class FactDTO extends DTO {

    /**
     * object type name for auditable interface.
     */
    public static final String OBJECT_TYPE_NAME = "odcs/fact";

    /**
     * object type name for pocholding.
     */
    public static String HOLDING_OBJECT_TYPE_NAME = "fms/pocholdingfact";

    /**
     * object type name for fmspocconsolidationmethod.
     */
    public static String CONS_METH_OBJECT_TYPE_NAME = "fms/pocconsolidationmethod";

    /**
     * The Constant FINDER_WILDCARD.
     */
    public static final int FINDER_WILDCARD = Integer.MIN_VALUE;

    /**
     * Instantiates a new fact dto.
     */
    public FactDTO() {

    }

    /**
     * Instantiates a new fact dto.
     * 
     * @param memberIDs the member ids
     *            {@link #setMemberIDs(MemberID[] memberIDs)}
     * @param value the value
     *            {@link #setValue(double value)}
     */
    public FactDTO(MemberID[] memberIDs, double value) {
        // Typed ids are flattened to ints here, so later changes to the MemberID array do not
        // reach this fact.
        this(BaseEntityID.toIntArray(memberIDs), value);
    }

    /**
     * Instantiates a new fact dto.
     * 
     * @param memberIDs the member ids
     *            {@link #setMemberIDs(MemberID[] memberIDs)}
     * @param value the value
     *            {@link #setValue(double value)}
     * @param objectTypeID the object type id
     *            {@link #setObjectTypeID(int objectTypeID)}
     * @param objectID the object id
     *            {@link #setObjectID(int objectID)}
     */
    public FactDTO(MemberID[] memberIDs, double value, int objectTypeID, int objectID) {
        this(BaseEntityID.toIntArray(memberIDs), value, objectTypeID, objectID);
    }

    /**
     * Instantiates a new fact dto.
     * 
     * @param memberIds the member ids
     *            {@link #setMemberIds(int[])}
     * @param value the value
     *            {@link #setValue(double value)}
     */
    public FactDTO(int memberIds[], double value) {
        // Zero object type and object id mean no associated object.
        this(memberIds, value, 0, 0);
    }

    /**
     * Instantiates a new fact dto.
     * 
     * @param memberIds the member ids
     *            {@link #setMemberIds(int[])}
     * @param value the value
     *            {@link #setValue(double value)}
     * @param objectTypeID the object type id
     *            {@link #setObjectTypeID(int objectTypeID)}
     */
    public FactDTO(int memberIds[], double value, int objectTypeID) {
        this(memberIds, value, objectTypeID, 0);
    }

    /**
     * Instantiates a new fact dto.
     * 
     * @param memberIds the member ids
     *            {@link #setMemberIds(int[])}
     * @param value the value
     *            {@link #setValue(double value)}
     * @param objectTypeID the object type id
     *            {@link #setObjectTypeID(int objectTypeID)}
     * @param objectID the object id
     *            {@link #setObjectID(int objectID)}
     */
    public FactDTO(int memberIds[], double value, int objectTypeID, int objectID) {
        // The array is stored, not copied, so later changes by the caller show through.
        this.memberIds = memberIds;
        this.value = value;
        this.objectTypeID = objectTypeID;
        this.objectID = objectID;
    }

    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid() {
        ObjectUtil.affirmNotNull("memberIds", memberIds);
        for (int xxx = 0; xxx < memberIds.length; xxx++) {
            // Wildcards are allowed when searching but never in a stored fact; FINDER_WILDCARD is
            // Integer.MIN_VALUE.
            if (MemberID.isWildcard(memberIds[xxx]))
                throw new IllegalArgumentException("you can't use wildcards in facts");

        }

    }

    /**
     * Gets the member ids as typed ids.
     * 
     * @return the member ids
     */
    public MemberID[] getMemberIDs() {
        return MemberID.toMemberIdArray(memberIds);
    }

    /**
     * Gets the member ids.
     * 
     * @return the member ids
     */
    public int[] getMemberIds() {
        // Returns the internal array itself; callers that modify it change this fact.
        return memberIds;
    }

    /**
     * Gets the value.
     * 
     * @return the value
     */
    public double getValue() {
        return value;
    }

    /**
     * Sets the member ids from typed ids.
     */
    public void setMemberIDs(MemberID[] memberIDs) {
        this.memberIds = BaseEntityID.toIntArray(memberIDs);
    }

    /**
     * Sets the member ids.
     */
    public void setMemberIds(int[] memberIds) {
        this.memberIds = memberIds;
    }

    /**
     * Sets the value.
     */
    public void setValue(double value) {
        this.value = value;
    }

    /**
     * Gets a string representation of this fact.
     * 
     * @return a string representation of this fact
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer("tuple= ");
        buffer.append(Utils.toString(memberIds));
        buffer.append(" value= ").append(getValue());
        buffer.append(" objectType= ").append(getObjectTypeID());
        buffer.append(" object= ").append(getObjectID());
        return buffer.toString();
    }

    /**
     * The value is not compared, so facts for the same members and object with different values
     * are equal. hashCode below uses the same fields.
     */
    public boolean equals(Object obj) {
        return equalsIgnoreID(obj);
    }

    public int hashCode() {
        return 31 * (31 * Arrays.hashCode(getMemberIds()) + getObjectTypeID()) + getObjectID();
    }

    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#equals(java.lang.Object)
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
        if (!(obj instanceof FactDTO)) {
            return false;
        }

        FactDTO other = (FactDTO) obj;

        if (this.getObjectID() != other.getObjectID()) {
            return false;
        }

        if (this.getObjectTypeID() != other.getObjectTypeID()) {
            return false;
        }

        if ((this.getMemberIds() == null && other.getMemberIds() != null)
                || (this.getMemberIds() != null && other.getMemberIds() == null)) {
            return false;
        }

        if (this.getMemberIds() != null && other.getMemberIds() != null) {
            if (this.getMemberIds().length != other.getMemberIds().length) {
                return false;
            }
            // Member order matters: {1,2} and {2,1} are different tuples.
            for (int xxx = 0; xxx < this.getMemberIds().length; xxx++) {
                if (this.getMemberIds()[xxx] != other.getMemberIds()[xxx]) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Gets the object id.
     * 
     * @return the object id
     */
    public int getObjectID() {
        return objectID;
    }

    /**
     * Gets the object type id.
     * 
     * @return the object type id
     */
    public int getObjectTypeID() {
        return objectTypeID;
    }

    /**
     * Sets the object id.
     */
    public void setObjectID(int objectID) {
        this.objectID = objectID;
    }

    /**
     * Sets the object type id.
     */
    public void setObjectTypeID(int objectTypeID) {
        this.objectTypeID = objectTypeID;
    }

    /** the ids of the members that this fact is for */
    private int memberIds[];

    /** the value for this fact */
    private transient double value;

    /** the ordinal id for this object type */
    private int objectTypeID;

    /** the id of the object */
    private int objectID;

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Must read in the same order writeObject wrote: default fields first, then the value.
        value = DoubleUtils.readDouble(in);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        DoubleUtils.writeDouble(out, value);
    }

}
