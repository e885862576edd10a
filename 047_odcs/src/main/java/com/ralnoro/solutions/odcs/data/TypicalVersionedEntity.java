/*
 * Base for versioned entities that carry an int row id and a string code. Like the other bases,
 * equality and hashing use the id alone. The code-only constructor leaves the id at 0.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;
import com.ralnoro.solutions.odcs.client.model.HasCode;
import com.ralnoro.solutions.util.StringUtil;

public abstract class TypicalVersionedEntity
    extends VersionedEntity
    implements HasId, com.ralnoro.solutions.audit.Auditable2, HasCode {
    int id; //the row identifier
    String code;

    protected TypicalVersionedEntity() {
    }

    protected TypicalVersionedEntity(String code) {
    	this.code = code;
    }
    
    protected TypicalVersionedEntity(int id, String code) {
        this.id = id;
        this.code = code;
    }


    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public int hashCode() {
        return id;
    }

    /**
     * Any HasId with the same id counts as equal, whatever its class.
     */
    public boolean equals(Object o) {
        if (o instanceof HasId)
            return id == ((HasId)o).getId();
        return false;
    }

    /**
     * @return an empty array
     */
    public String[] getAuditableProperties(){
        return StringUtil.EMPTY_ARRAY;
    }

    public String getObjectId() {
        return String.valueOf(id);
    }

    protected void affirmEqualsForUpdate(TypicalVersionedEntity that) {
        // The id match is only asserted; a differing code always throws ODCSRuntimeException.
        assert id == that.id;
        if(!code.equals(that.code)) throw new ODCSRuntimeException();
    }
    
    public boolean hasChanged(TypicalVersionedEntity that) {
    	// Runs the identity check, which throws on a code mismatch, then returns false for every
    	// other input.
    	affirmEqualsForUpdate(that);
    	return false;
    }
}
