/*
 * Holds one property value for one locale as a versioned row. update fills it from a
 * PropertyValueDTO: it binds the property key on first use and then requires it to match, checks
 * the revision, and takes the DTO's locale or the default one.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.PropertyValueDTO;
import com.ralnoro.solutions.odcs.metadata.LocaleHelper;

import java.sql.Timestamp;

/**
 * Add locale
 */
public
abstract class BasePropertyTable extends BaseVersionedTable
{
    private int propertyId;
    private int localeId;
    private int ssId;
    private String value;

    /**
     * Leaves propertyId at 0, so the first update adopts the DTO's property ID; the no-argument
     * super constructor sets the revision to -1.
     */
    protected
    BasePropertyTable() {
    }

    public
    BasePropertyTable(int propertyId, int localeId, Timestamp fromTime) {
        super(fromTime);
        this.propertyId = propertyId;
        this.localeId = localeId;
    }

    public
    int getPropertyRecordKey() {
        return this.propertyId;
    }

    public
    void setValue(String value) {
        throwIfLocked();
        this.value = value;
    }

    public
    String getValue() {
        return this.value;
    }
    
    public
    int getLocaleRecordKey() {
        return localeId;
    }

    /**
     * Column: SubjectRecordKey
     */
    public
    void setSourceSystemRecordKey(int ss) {
        throwIfLocked();
        this.ssId = ss;
    }

    public
    int getSourceSystemRecordKey() {
        return this.ssId;
    }

    protected
    void update(PropertyValueDTO propertyValueDTO)
    {
        throwIfLocked();
            
        // make sure nobody is stuffing values
        if (propertyId == 0)
            propertyId = propertyValueDTO.getPropertyID().intValue();
        else if (propertyId != propertyValueDTO.getPropertyID().intValue())
            throw new IllegalArgumentException();
        
        // make sure nobody is stuffing values
        if (getRevision() > 0 && getRevision() != propertyValueDTO.getRevision()) {
            throw new IllegalArgumentException();
        } 

        // A null locale maps to LocaleHelper.getDefault(), so unlike propertyId, localeId can
        // change on every update.
        if (propertyValueDTO.getLocaleID() == null)
            localeId = LocaleHelper.getDefault();
        else
            localeId = propertyValueDTO.getLocaleID().intValue();
        
        value = propertyValueDTO.getValue();
    }
    
    public
    String toString() 
    {
        StringBuffer buff = new StringBuffer();
        buff.append("prop=").append(getPropertyRecordKey());
        buff.append(" value=").append(getValue());
        buff.append(" locale=").append(getLocaleRecordKey());
        buff.append(" source=").append(getSourceSystemRecordKey());
        buff.append(" ").append(super.toString());
        return buff.toString();
    }
}
