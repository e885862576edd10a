package com.ralnoro.solutions.odcs.data.beans;

import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;

import java.sql.Timestamp;

/**
 * Immutable
 * 
 * Base for all Meta-Data Element defining attributes.
 * Identifying and Naming attributes do not exist for all Metadata objects.
 * 
 * !!Impl may want to provide a 'from persistence' call
 * as signature requires a 'RecordKey'
 * 
 * !!Java cannot do 'friend' nor 'interface-scope'
 * so don't even make thing public that aren't - like the
 * 'from persistence' call
 * 
 * Use the update() call for comparing like objects
 */
public
class BaseEntityBean extends BaseVersionedTable
{
    private int recordKey;
    private String code;
    private int sourceSystemRecordKey;

    protected
    BaseEntityBean(int rk, Timestamp fromTime) {
        // A code of null, a source-system key of -1 and a revision of -1 mark a row not yet filled
        // in.
        this(rk, null, -1, fromTime, null, -1);
    }
    
    protected
    BaseEntityBean(int rk, String code, int subject, Timestamp fromTime, Timestamp toTime, int rev) {
        super(fromTime, toTime, rev);
        this.recordKey = rk;
        this.code = code;
        this.sourceSystemRecordKey = subject;
    }
    
    protected
    BaseEntityBean(BaseEntityDTO dto) {
        super(dto);
        // Runs after super(dto), so the revision is already set from the DTO; recordKey and code
        // are taken from the DTO first so the identity check in update() matches.
        this.recordKey = dto.getBaseEntityID().intValue();
        this.code = dto.getCode();
        update(dto);
    }
    
    public
    int getRecordKey() {
        return this.recordKey;
    }

    /**
     * Usually only used by Persistence during 'new'
     */
    public
    void setRecordKey(int rk) {
        throwIfLocked();
        this.recordKey = rk;
    }

    public
    void setCode(String code) {
        throwIfLocked();
        this.code = code;
    }

    public
    String getCode() {
        return this.code;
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
     * Note, caller probably wants to use an instanceof check
     */
    protected
    void update(BaseEntityDTO dto) {
        throwIfLocked();

        // Identity fields must match: a DTO for a different record is refused, not merged.
        if (dto.getBaseEntityID().intValue() != this.recordKey)
            throw new IllegalStateException();

        // Throws NullPointerException if the DTO code is null; a null local code never equals a
        // DTO code.
        if (!dto.getCode().equals(this.code))
            throw new IllegalStateException();
    }
    
    /**
     * Copies only code and revision; the record key and source-system key are left for the caller
     * to set.
     */
    protected
    Object toDTO(BaseEntityDTO dto)
    {
        dto.setCode(code);
        dto.setRevision(getRevision());
        return dto;
    }
    
    public
    String toString() 
    {
        StringBuffer buff = new StringBuffer();
        buff.append("rk=").append(getRecordKey());
        buff.append(" code=").append(getCode());
        buff.append(" ssrk=").append(getSourceSystemRecordKey());
        buff.append(" ");
        buff.append(super.toString());
        return buff.toString();
    }
}
