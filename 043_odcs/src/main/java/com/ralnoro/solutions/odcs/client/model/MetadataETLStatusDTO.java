/*
 * Holds one status record for a metadata load: load type, dimension, action, status and
 * transaction ids, user name, status report location, lock states, and two timestamps. Its key
 * lives in BaseEntityDTO as a MetadataETLStatusID, exposed through getID and setID.
 * ObjectIdentityInterface callers get that key's string form plus a fixed type name. Records sort
 * by timestamp, earliest first.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.lock.client.LockStatus;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

import java.util.Date;

public class MetadataETLStatusDTO extends BaseEntityDTO implements ObjectIdentityInterface, Comparable {

    /**
     * A null argument throws NullPointerException, a non-MetadataETLStatusDTO argument throws
     * ClassCastException, and a null timestamp on either side throws NullPointerException.
     * Example: timestamps of 1000 and 2000 ms give -1, and equal milliseconds give 0.
     */
    public int compareTo(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
        MetadataETLStatusDTO mded = (MetadataETLStatusDTO) o;
        // The long millisecond values are compared directly rather than subtracted, so no
        // difference has to be narrowed to an int.
        if (this.getTimestamp().getTime() < mded.getTimestamp().getTime()) {
            return -1;
        } else if (this.getTimestamp().getTime() > mded.getTimestamp().getTime()) {
            return 1;
        } else
            return 0;
    }

    /**
     * The cast throws ClassCastException if the base entity ID holds a different BaseEntityID
     * subtype.
     */
    public MetadataETLStatusID getID() {
        return (MetadataETLStatusID) getBaseEntityID();
    }

    public void setID(MetadataETLStatusID idVal) {
        super.setBaseEntityID(idVal);
    }

    public int getDataLoadTypeId() {
        return dataLoadTypeId;
    }

    public void setDataLoadTypeId(int val) {
        this.dataLoadTypeId = val;
    }

    public DimensionID getDimensionId() {
        return dimenId;
    }

    public void setDimensionId(DimensionID val) {
        this.dimenId = val;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date val) {
        this.timestamp = val;
    }

    public Date getLastProcessedTimestamp() {
        return lastProcessedTimestamp;
    }

    public void setLastProcessedTimestamp(Date val) {
        this.lastProcessedTimestamp = val;
    }

    public String getUserName() {
        return this.userNm;
    }

    public void setUserName(String val) {
        this.userNm = val;
    }

    public int getTransactionId() {
        return this.transactionId;
    }

    public void setTransactionId(int val) {
        this.transactionId = val;
    }

    public String getStatusRptURI() {
        return this.statusRptURI;
    }

    public void setStatusRptURI(String val) {
        this.statusRptURI = val;
    }

    public int getActionTypeId() {
        return this.actionTypeId;
    }

    public void setActionTypeId(int val) {
        this.actionTypeId = val;
    }

    public int getStatusId() {
        return this.statusId;
    }

    public void setStatusId(int val) {
        this.statusId = val;
    }

    public LockStatus[] getLockStatus() {
        return this.lockStatus;
    }

    /**
     * The array reference is stored as given, so later changes to the caller's array show through
     * getLockStatus.
     */
    public void setLockStatus(LockStatus val[]) {
        this.lockStatus = val;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.solutions.services.object.ObjectIdentityInterface#getObjectId()
     */
    public String getObjectId() {
        // Throws NullPointerException when no ID has been set.
        return this.getID().toString();
    }

    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }

    private int dataLoadTypeId;
    private DimensionID dimenId;
    private Date timestamp;
    private Date lastProcessedTimestamp;
    private String userNm;
    private int transactionId;
    private String statusRptURI;
    private int actionTypeId;
    private int statusId;
    private LockStatus[] lockStatus;

    /**
     * Every instance reports this same type name through getObjectTypeName.
     */
    public static String OBJECT_TYPE_NAME = "odcs/mddataload";
}
