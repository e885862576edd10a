/*
 * Holds one locale's name and description for a versioned row and moves them to and from a
 * BaseEntityDTO. toDTO copies them out, and update copies them back in after rejecting a DTO for
 * another locale or with a different NLS revision. changed compares only the name and description,
 * so a caller can skip writing identical text.
 */
package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.Utils;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.LocaleID;

import java.sql.Timestamp;

/**
 * Immutable
 */
public abstract
class BaseNLSTable extends BaseVersionedTable
{
    private int localeRecordKey;
    private int sourceSystemRecordKey;
    private String name;
    private String description;

    public
    BaseNLSTable(int localeRecordKey, Timestamp valid) {
        // The single-timestamp super constructor leaves the revision at -1, so the revision check
        // in update is skipped until a real revision is set.
        super(valid);
        this.localeRecordKey = localeRecordKey;
    }

    /**
     * @see {@link #update(BaseEntityDTO)}
     */
    public
    int getLocaleRecordKey() {
        return localeRecordKey;
    }
    
    public
    void setName(String name) {
        throwIfLocked();
        this.name = name;
    }

    public
    String getName() {
        return this.name;
    }

    public
    void setDescription(String desc) {
        throwIfLocked();
        this.description = desc;
    }

    public
    String getDescription() {
        return this.description;
    }

    /**
     * Column: SubjectRecordKey
     */
    public
    void setSourceSystemRecordKey(int subject) {
        throwIfLocked();
        this.sourceSystemRecordKey = subject;
    }

    public
    int getSourceSystemRecordKey() {
        return this.sourceSystemRecordKey;
    }

    /**
     * Can allow assignment as NLS shared with base object
     */
    public
    void toDTO(BaseEntityDTO dto)
    {
        dto.setName(name);
        dto.setDescription(description);
        dto.setLocaleID(new LocaleID(localeRecordKey));
        // The NLS revision goes in its own DTO field, separate from the main revision that the
        // owning bean's toDTO sets.
        dto.setNLSRevision(getRevision());
    }
    
    public
    void update(BaseEntityDTO dto)
    {
        throwIfLocked();
            
        if (localeRecordKey != dto.getLocaleID().intValue())
            throw new IllegalArgumentException();
            
        // make sure nobody is stuffing values
        if (getRevision() > 0 && getRevision() != dto.getNLSRevision()) {
            throw new IllegalArgumentException();
        } 

        this.name = dto.getName();
        this.description = dto.getDescription();
    }

    public
    boolean changed(BaseEntityDTO dto)
    {
        // Returns true at the first differing field; the locale and revision are never compared.
        if (!Utils.equals(name, dto.getName()))
            return true;
        
        if (!Utils.equals(description, dto.getDescription()))
            return true;
        
        return false;
    }
    
    public
    String toString() {
        return new StringBuffer().
            append("locale=").append(localeRecordKey).
            append(" name=").append(name).
            append(" desc=").append(description).
            append(super.toString()).
            append(" source=").append(sourceSystemRecordKey).
            toString();
    }
}
