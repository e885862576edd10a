/*
 * Pairs a compressed fact's member indexes and value with the object type, object and fact set it
 * came from; ordering uses the base fact ordering first and breaks ties by object type ID, then by
 * object ID.
 */
package com.ralnoro.solutions.odcs.data;

/**
 * Represents a Fact with member keys.
 */
public class CompressedFactWithIds extends CompressedFact {

    public int objectTypeId;
    public int objectId;
    public int factSetId;

    public CompressedFactWithIds() {
    }

    public CompressedFactWithIds(short[] memberIdxs, double value, int objectTypeId, int objectId) {
        super(memberIdxs, value);
        this.objectTypeId = objectTypeId;
        this.objectId = objectId;
    }

    /**
     * Only the fact set ID is set here; objectTypeId and objectId stay 0.
     */
    public CompressedFactWithIds(int factSetId, short[] memberIdxs, double value) {
        super(memberIdxs, value);
        this.factSetId = factSetId;
    }

    /**
     * Compares two facts based on the superclass ordering, then ObjectType, then Object.
     *
     * @param obj the object to compare to
     * @return (this < obj ? -1 : (this > obj ? 1 : 0))
     */
    public int compareTo(Object obj) {
        int ret = super.compareTo(obj);

        // A nonzero base result is returned unchanged; only ties fall through to the ID
        // comparisons, e.g. equal base facts with type IDs 3 and 3 and object IDs 5 and 9 give -1.
        if (ret == 0) {
            CompressedFactWithIds oth = (CompressedFactWithIds) obj;

            if (objectTypeId < oth.objectTypeId) {
                ret = -1;
            } else if (objectTypeId > oth.objectTypeId) {
                ret = 1;
            } else {
                if (objectId < oth.objectId) {
                    ret = -1;
                } else if (objectId > oth.objectId) {
                    ret = 1;
                }
            }
        }

        return ret;
    }

    public String toString() {
        return super.toString() + ", objectTypeId=" + objectTypeId +
                ", objectId=" + objectId;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getObjectTypeId() {
        return objectTypeId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public void setObjectTypeId(int objectTypeId) {
        this.objectTypeId = objectTypeId;
    }

    public int getFactSetId() {
        return factSetId;
    }

    public void setFactSetId(int factSetId) {
        this.factSetId = factSetId;
    }

    public Object clone()
    {
        // The member array is copied so that changing the clone's indexes leaves this fact
        // untouched.
        short[] memberArray = new short[memberIdxs.length];
        System.arraycopy(memberIdxs, 0, memberArray, 0, memberIdxs.length);
        return new CompressedFactWithIds(memberArray, value, objectTypeId, objectId);
    }
}
