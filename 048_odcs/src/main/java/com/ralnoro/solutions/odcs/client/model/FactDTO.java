package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.util.DoubleUtils;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.Date;

/**
 * One fact value addressed by a combination of member ids, optionally tagged with an owning
 * object, a user and a timestamp.
 */
public class FactDTO extends DTO {

  private static final long serialVersionUID = 1L;

  public static final String OBJECT_TYPE_NAME = "odcs/fact";

  public static String HOLDING_OBJECT_TYPE_NAME = "fms/pocholdingfact";

  public static String CONS_METH_OBJECT_TYPE_NAME = "fms/pocconsolidationmethod";

  public static final int FINDER_WILDCARD = Integer.MIN_VALUE;

  private int[] memberIds;

  /**
   * Transient so that default serialization skips it; readObject and writeObject carry it through
   * DoubleUtils instead, and both must stay in step.
   */
  private transient double value;

  private int objectTypeID;

  private int objectID;

  private String userID = null;

  private long timestamp;

  /**
   * Conversion constructor. Does not validate. Does not allow wildcards.
   * Defaults objectTypeID and objectID to 0.
   * 
   * @param memberIDs
   *          conjunction of member ids
   * @param value
   *          cell value associated with the combination of member ids
   * @see com.ralnoro.solutions.odcs.client.model.MemberID#isWildcard(int)
   * @see FactDTO
   */
  public FactDTO(MemberID[] memberIDs, double value) {
    this(BaseEntityID.toIntArray(memberIDs), value);
  }

  /**
   * Conversion constructor. Does not validate. Does not allow wildcards.
   * 
   * @param memberIDs
   *          conjunction of member ids
   * @param value
   *          cell value associated with the combination of member ids
   * @param objectTypeID
   *          object type associated with the new fact
   * @param objectID
   *          object associated with the new fact
   * @see com.ralnoro.solutions.odcs.client.model.MemberID#isWildcard(int)
   * @see FactDTO
   */
  public FactDTO(MemberID[] memberIDs, double value, int objectTypeID, int objectID) {
    this(BaseEntityID.toIntArray(memberIDs), value, objectTypeID, objectID);
  }

  /**
   * Simplest constructor. Defaults objectTypeID and objectID to 0.
   * 
   * @param memberIds
   * @param value
   */
  public FactDTO(int[] memberIds, double value) {
    this(memberIds, value, 0, 0);
  }

  /**
   * Defaults objectID to 0.
   * 
   * @param memberIds
   * @param value
   * @param objectTypeID
   */
  public FactDTO(int[] memberIds, double value, int objectTypeID) {
    this(memberIds, value, objectTypeID, 0);
  }

  /**
   * Full constructor. Does not set userID or timestamp.
   * 
   * @param memberIds
   * @param value
   * @param objectTypeID
   * @param objectID
   */
  public FactDTO(int[] memberIds, double value, int objectTypeID, int objectID) {
    this(memberIds, value, objectTypeID, objectID, null, 0);
  }

  /**
   * Full constructor.
   * 
   * @param memberIds
   * @param value
   * @param objectTypeID
   * @param objectID
   * @param userID
   * @param timestamp
   */
  public FactDTO(int[] memberIds, double value, int objectTypeID, int objectID, String userID, long timestamp) {
    // The array is kept by reference, so later changes by the caller show through this fact.
    this.memberIds = memberIds;
    this.value = value;
    this.objectTypeID = objectTypeID;
    this.objectID = objectID;
    this.userID = userID;
    this.timestamp = timestamp;
  }

  public FactDTO() {
  }

  /**
   * Rejects a null memberIds array and any wildcard id; an empty array passes.
   */
  public void affirmValid() {
    ObjectUtil.affirmNotNull("memberIds", memberIds);
    for (int i = 0; i < memberIds.length; i++) {
      if (MemberID.isWildcard(memberIds[i])) {
        throw new IllegalArgumentException("you can't use wildcards in facts");
      }
    }
  }

  public MemberID[] getMemberIDs() {
    // Converts on every call, so the result does not share state with the stored int array.
    return MemberID.toMemberIdArray(memberIds);
  }

  public int[] getMemberIds() {
    return memberIds;
  }

  public double getValue() {
    return value;
  }

  public void setMemberIDs(MemberID[] memberIDs) {
    memberIds = BaseEntityID.toIntArray(memberIDs);
  }

  public void setMemberIds(int[] memberIds) {
    this.memberIds = memberIds;
  }

  public void setValue(double value) {
    this.value = value;
  }

  public String toString() {
    StringBuffer buff = new StringBuffer("tuple= ");
    buff.append(Utils.toString(memberIds));
    buff.append(" value= ").append(getValue());
    buff.append(" objectType= ").append(getObjectTypeID());
    buff.append(" object= ").append(getObjectID());
    buff.append(" userID= ").append(userID);
    // A timestamp of 0 still prints, as the epoch date, rather than being skipped.
    buff.append(" timestamp= ").append(new Date(timestamp).toString());
    return buff.toString();
  }

  /**
   * Equality ignores value, userID and timestamp, so two facts for the same cell and object
   * compare equal even when their values differ.
   */
  public boolean equals(Object obj) {
    return (equalsIgnoreID(obj));
  }

  public int hashCode() {
    return 31 * (31 * Arrays.hashCode(getMemberIds()) + getObjectTypeID()) + getObjectID();
  }

  public boolean equalsIgnoreID(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof FactDTO)) {
      return false;
    }

    FactDTO that = (FactDTO) obj;

    if (getObjectID() != that.getObjectID()) {
      return false;
    }
    if (getObjectTypeID() != that.getObjectTypeID()) {
      return false;
    }

    int[] thisMbrIds = this.getMemberIds();
    int[] thatMbrIds = that.getMemberIds();

    // One null array and one non-null array are unequal; two null arrays count as equal.
    if ((thisMbrIds == null && thatMbrIds != null) || (thisMbrIds != null && thatMbrIds == null)) {
      return false;
    }
    if (thisMbrIds != null && thatMbrIds != null) {
      if (thisMbrIds.length != thatMbrIds.length) {
        return false;
      }
      for (int i = 0; i < thisMbrIds.length; i++) {
        if (thisMbrIds[i] != thatMbrIds[i]) {
          return false;
        }
      }
    }

    return true;
  }

  /**
   * @return Returns the objectID.
   */
  public int getObjectID() {
    return objectID;
  }

  /**
   * @return Returns the objectType.
   */
  public int getObjectTypeID() {
    return objectTypeID;
  }

  /**
   * @param i
   *          The objectID to set.
   */
  public void setObjectID(int i) {
    this.objectID = i;
  }

  /**
   * @param i
   *          The objectType to set.
   */
  public void setObjectTypeID(int i) {
    this.objectTypeID = i;
  }

  /**
   * Custom method for object deserialization. Reads the transient value separately.
   * 
   * @param ois
   * @throws IOException
   * @throws ClassNotFoundException
   */
  private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
    // The default fields must be read before the trailing double, matching the write order in
    // writeObject.
    ois.defaultReadObject();

    this.value = DoubleUtils.readDouble(ois);
  }

  /**
   * Custom method for object serialization. Writes the transient value separately.
   * 
   * @param oos
   * @throws IOException
   */
  private void writeObject(ObjectOutputStream oos) throws IOException {
    // The order must mirror readObject: default fields first, then the value.
    oos.defaultWriteObject();

    DoubleUtils.writeDouble(oos, value);
  }

  public void setUserID(String userID) {
    this.userID = userID;
  }

  public String getUserID() {
    return userID;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
