/*
 * Describes one value write: dimension and member id arrays that locate the cell, a separate read
 * member array, a cube id, the new and old values, and fact set and object ids. Status codes run
 * from OK (0) through ERROR_UNKNOWN (5), though no field here stores one. calculatedFmObjectId and
 * writeableTimeMemberIds are not in the full constructor and are set only through their setters.
 */
package com.ralnoro.solutions.odcs.client.query;

import java.io.Serializable;

/**
 * Use this class to write values to constellation.
 */
public class WritebackDTO implements Serializable {

    // Status codes
    public static final int OK = 0;
    public static final int ERROR_INVALID_VALUE = 1;
    public static final int ERROR_ODCS = 2;
    public static final int ERROR_NAN = 3;
    public static final int ERROR_EXCHANGE_RATE = 4;
    public static final int ERROR_UNKNOWN = 5;

    /**
     * Shared zero-length array used as the default for writeableTimeMemberIds, so a new object
     * returns an empty array from that getter, while the other int arrays start null.
     */
    private static final int[] EMPTY_INT_ARRAY = new int[0];
    private int[] dimensionIds;
    private int[] memberIds, readMemberIds;
    private int vCubeId;
    private double newValue;
    private double oldValue;
    private int factSetId;
    private int fmObjectId;
    private int[] writeableTimeMemberIds = EMPTY_INT_ARRAY;
    private int calculatedFmObjectId;

    public WritebackDTO() {
    }

    /**
     * Stores the given arrays by reference, without copying, so later changes by the caller show
     * through the getters.
     */
    public WritebackDTO(int[] dimensionIds, int[] memberIds,
                        int[] readMemberIds, int vCubeId, double newValue,
                        double oldValue, int factSetId, int fmObjectId) {
        this.dimensionIds = dimensionIds;
        this.memberIds = memberIds;
        this.readMemberIds = readMemberIds;
        this.vCubeId = vCubeId;
        this.newValue = newValue;
        this.oldValue = oldValue;
        this.factSetId = factSetId;
        this.fmObjectId = fmObjectId;
    }

    public void setFactSetId(int factSetId) {
        this.factSetId = factSetId;
    }

    public int getFactSetId() {
        return factSetId;
    }

    public void setFmObjectId(int fmObjectId) {
        this.fmObjectId = fmObjectId;
    }

    public int getFmObjectId() {
        return fmObjectId;
    }

    public void setDimensionIds(int[] dimensionIds) {
        this.dimensionIds = dimensionIds;
    }

    public int[] getDimensionIds() {
        return dimensionIds;
    }

    public void setMemberIds(int[] memberIds) {
        this.memberIds = memberIds;
    }

    public int[] getMemberIds() {
        return memberIds;
    }

    public void setReadMemberIds(int[] readMemberIds) {
        this.readMemberIds = readMemberIds;
    }

    public int[] getReadMemberIds() {
        return readMemberIds;
    }

    /**
     * The accessor names differ from the field: setVCube and getVCube write and read vCubeId.
     */
    public void setVCube(int vCube) {
        this.vCubeId = vCube;
    }

    public int getVCube() {
        return vCubeId;
    }

    public void setNewValue(double newValue) {
        this.newValue = newValue;
    }

    public double getNewValue() {
        return newValue;
    }

    public void setOldValue(double oldValue) {
        this.oldValue = oldValue;
    }

    public double getOldValue() {
        return oldValue;
    }

    /**
     * Array fields are appended through their Object.toString form, type and hash code, not their
     * elements; factSetId, fmObjectId and the two later fields are not printed.
     */
    public String toString() {
        return new StringBuffer("dimensionIds: ").append(dimensionIds).
                append("\nmembers: ").append(memberIds).
                append("\nreadMemberIds: ").append(readMemberIds).
                append("\ncube").append(vCubeId).append("\nnewValue: ").
                append(newValue).append("\noldValue=").append(oldValue).
                toString();
    }

    /**
     * The fmObjectId calculated for the written value, which may differ from
     * the fmObjectId that was specified.
     */
    public final int getCalculatedFmObjectId() {
        return calculatedFmObjectId;
    }

    /**
     * {@link #getCalculatedFmObjectId()}
     */
    public final void setCalculatedFmObjectId(int i) {
        this.calculatedFmObjectId = i;
    }

    /**
     * The Time members that may be written to for this fact.  Empty by default.
     */
    public final int[] getWriteableTimeMemberIds() {
        return writeableTimeMemberIds;
    }

    /**
     * {@link #getWriteableTimeMemberIds()}
     */
    public final void setWriteableTimeMemberIds(int[] i) {
        writeableTimeMemberIds = i;
    }
}
