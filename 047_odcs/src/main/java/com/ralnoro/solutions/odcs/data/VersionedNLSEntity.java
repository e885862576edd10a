package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.DirectlyAuditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;

/**
 * Class with fields and methods that are NLS aware to complete revision locks.
 * @see com.ralnoro.solutions.odcs.client.ObsoleteReferenceException
 */
public abstract class VersionedNLSEntity extends VersionedEntity
implements DirectlyAuditable, HasId, Comparable, NLSEntity {

    /**
     * An object that retrieves the id of a VersionedNLSEntity as an int.
     */
    public static final ToIntTransform intTransform=new ToIntTransform() {

        public int transform(Object o) {
            // Only the id is returned; entities differing just by locale give the same int.
            return ((VersionedNLSEntity)o).id;
        }
    };
    
    int id;
    int localeId;
    String name;
    String description;

    protected VersionedNLSEntity() {

    }

    protected VersionedNLSEntity(BaseEntityDTO dto) {
        
        // The NLS revision from the DTO becomes this entity's lock revision, not the base entity
        // revision.
        super(dto.getNLSRevision());
        
        this.id=BaseEntityID.toInt(dto.getBaseEntityID());
        this.localeId=BaseEntityID.toInt(dto.getLocaleID());
        this.name=dto.getName();
        this.description=dto.getDescription();
        
    }

    protected VersionedNLSEntity(int id,int localeId,String name,String desc,
                                 int      revision) {

        super(revision);
        
        this.id=id;
        this.localeId=localeId;
        this.name=name;
        this.description=desc;
    }

    public String getObjectId() {

        return String.valueOf(id);
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.data.NLSEntity#getDescription()
     */
    public String getDescription() {

        return description;
    }

    /** Returns the unique <code>id</code> of this object as an <code>int</code>. */
    public int getId() {

        return id;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.data.NLSEntity#getLocaleId()
     */
    public int getLocaleId() {

        return localeId;
    }

    /* (non-Javadoc)
     * @see com.ralnoro.solutions.odcs.data.NLSEntity#getName()
     */
    public String getName() {

        return name;
    }


    /** Returns <code>true</code> if this object and the passed object actually are visibly different.
     * <code>false</code> otherwise. Throws an ObsoleteReferenceException when the revisions differ.
     */
    protected boolean hasChanged(VersionedNLSEntity that) {

        // Both sides must describe the same id and locale; only name, description and revision are
        // compared.
        assert this.id==that.id;
        assert this.localeId==that.localeId;

        // Runs before any field comparison, so a stale revision throws even when nothing visible
        // differs.
        affirmEqualsForUpdate(that);
        //------
        if (!ObjectUtil.equals(name,that.name))
            return true;

        if (!ObjectUtil.equals(description,that.description))
            return true;

        // -----------
        return false;
    }


    public boolean equals(Object o) {

        // Equality and hashCode use the id alone, so two locales of one id are equal here while
        // compareTo(VersionedNLSEntity) orders them apart; hash sets keep just one locale per id.
        if (o instanceof HasId)
            return id==(((HasId)o)).getId();
        return false;
    }

    public int hashCode() {

        return id;
    }

    public int compareTo(Object o) {

        // A VersionedNLSEntity is ordered by id then locale; any other HasId only by id.
        if (o instanceof VersionedNLSEntity)
            return compareTo((VersionedNLSEntity)o);
        
        if (o instanceof HasId)
            return compareTo((HasId)o);
        
        throw new ClassCastException();
    }

    /**
     * Compares this object with the specified object for order.  Returns a
     * negative integer, zero, or a positive integer as this object is less
     * than, equal to, or greater than the specified object.
     */
    public int compareTo(HasId that) {

        if (this.id<that.getId())
            return -1;
        
        if (this.id>that.getId())
            return 1;
        //------
        return 0;
    }

    public int compareTo(VersionedNLSEntity that) {

        if (this.id<that.id)
            return -1;
        
        if (this.id>that.id)
            return 1;
        //------
        if (this.localeId<that.localeId)
            return -1;
        
        if (this.localeId>that.localeId)
            return 1;
        
        // ---------------
        return 0;
    }
    
    //-------------------------------------------------------------------------
    //---   Auditable
    //-------------------------------------------------------------------------

    public String getAuditableFieldName(int index) {
        
        String fieldName;
        // Index 0 and 1 match the order of getAuditableValues.
        switch (index) {
            case 0: fieldName = "name"; break;
            case 1: fieldName = "description"; break;
            default: throw new UnsupportedOperationException(Integer.toString(index));
        }
        
        Locales locales=DataLocaleFactory.getInstance().getLocales();
        DataLocale dl = locales.find(localeId);
        
        // An unknown locale id falls back to the bare field name; otherwise the locale is
        // appended, e.g. "name [fr]".
        if (dl==null)
            return fieldName;
        else
            return fieldName+" ["+dl.getLocale()+']';
    }

    public Object[] getAuditableValues() {
        return new String[] {this.name, this.description};
    }
}
