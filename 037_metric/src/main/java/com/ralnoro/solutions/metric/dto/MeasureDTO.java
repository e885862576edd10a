package com.ralnoro.solutions.metric.dto;

import com.ralnoro.solutions.dto.BaseDTO;
import com.ralnoro.solutions.object.client.ObjectIdentityInterface;

/**
 * Data carrier for one measure being exported; it identifies itself to the object framework by a
 * fixed type name and its measure key.
 */
public class MeasureDTO extends BaseDTO implements ObjectIdentityInterface {
    
    /**
     * Not final, so any code can reassign it and change the type name every instance reports.
     */
    public static String OBJECT_TYPE_NAME = "fms/measureexport";
    
    private int measureForeignKey;

    private String measureDescription;

    private String measureName;

    /**
     * Dates are held as long values; the unit and epoch are not fixed by this class.
     */
    private long validFromDate;

    private long validToDate;

    private String sourceSystemCode;

    private String ownerName;

    private int timePeriodForeignKey;

    private long lastModifiedDate;

    /**
     * Primitive fields default to 0 or 0.0, so an unset key or value cannot be told apart from a
     * real zero.
     */
    private double measureValueNumber;
    
    

    /**
     * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectTypeName()
     */
    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }

    /**
     * @see com.ralnoro.solutions.object.client.ObjectIdentityInterface#getObjectId()
     */
    public String getObjectId() {
        // The object id is the decimal text of the measure key, for example key 42 gives "42"; an
        // unset key gives "0".
        return String.valueOf(measureForeignKey);
    }

    /**
     * @return the measureRK
     */
    public int getMeasureForeignKey() {
        return measureForeignKey;
    }

    /**
     * @param measureRK the measureRK to set
     */
    public void setMeasureForeignKey(int measureRK) {
        this.measureForeignKey = measureRK;
    }

    /**
     * @return the measureDescription
     */
    public String getMeasureDescription() {
        return measureDescription;
    }

    /**
     * @param measureDescription the measureDescription to set
     */
    public void setMeasureDescription(String measureDescription) {
        this.measureDescription = measureDescription;
    }

    /**
     * @return the measureNM
     */
    public String getMeasureName() {
        return measureName;
    }

    /**
     * @param measureNM the measureNM to set
     */
    public void setMeasureName(String measureNM) {
        this.measureName = measureNM;
    }

    /**
     * @return the validFromDate
     */
    public long getValidFromDate() {
        return validFromDate;
    }

    /**
     * @param date the validFromDate to set
     */
    public void setValidFromDate(long date) {
        this.validFromDate = date;
    }

    /**
     * @return the validToDate
     */
    public long getValidToDate() {
        return validToDate;
    }

    /**
     * @param date the validToDate to set
     */
    public void setValidToDate(long date) {
        this.validToDate = date;
    }

    /**
     * @return the sourceSystemCD
     */
    public String getSourceSystemCode() {
        return sourceSystemCode;
    }

    /**
     * @param sourceSystemCD the sourceSystemCD to set
     */
    public void setSourceSystemCode(String sourceSystemCD) {
        this.sourceSystemCode = sourceSystemCD;
    }

    /**
     * @return the ownerNM
     */
    public String getOwnerName() {
        return ownerName;
    }

    /**
     * @param ownerNM the ownerNM to set
     */
    public void setOwnerName(String ownerNM) {
        this.ownerName = ownerNM;
    }

    /**
     * @return the timePeriodRK
     */
    public int getTimePeriodForeignKey() {
        return timePeriodForeignKey;
    }

    /**
     * @param timePeriodRK the timePeriodRK to set
     */
    public void setTimePeriodForeignKey(int timePeriodRK) {
        this.timePeriodForeignKey = timePeriodRK;
    }

    /**
     * @return the lastModifiedDate
     */
    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * @param date the lastModifiedDate to set
     */
    public void setLastModifiedDate(long date) {
        this.lastModifiedDate = date;
    }

    /**
     * @return the measureValueNumber
     */
    public double getMeasureValueNumber() {
        return measureValueNumber;
    }

    /**
     * @param value the measureValueNumber to set
     */
    public void setMeasureValueNumber(double value) {
        this.measureValueNumber = value;
    }
    
    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        // Leaves out description, owner, dates and value; a null name or source code prints as
        // "null".
        return "Measure RK=" + measureForeignKey + ", name=" + measureName +
                ", lastUpdateTime=" + lastModifiedDate + ", Source system code=" +
                sourceSystemCode;
    }
}
