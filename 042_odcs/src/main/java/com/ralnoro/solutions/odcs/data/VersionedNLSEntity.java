/*
 * Holds the localized name and description of one entity, keyed by entity id and locale id and
 * versioned by revision. equals and hashCode use only the id, while compareTo(VersionedNLSEntity)
 * orders by id and then locale, so two locales of one entity are equal but compare as different.
 * The name and description are also exposed as auditable fields whose labels carry the locale.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.DirectlyAuditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityDTO;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;

public abstract class VersionedNLSEntity extends VersionedEntity implements DirectlyAuditable, HasId, Comparable, NLSEntity
{
    /**
     * Extracts the id for utilities that work on integer keys.
     */
    public static final ToIntTransform intTransform = new ToIntTransform() {
        public int transform(Object o) {
            return ((VersionedNLSEntity) o).id;
        }
    };

    // primary key
    int id;
    int localeId;

    // attributes
    String name;
    String description;

    protected VersionedNLSEntity() {}

    protected VersionedNLSEntity(BaseEntityDTO dto) {
        // The revision comes from the DTO's NLS revision.
        super(dto.getNLSRevision());
        this.id = BaseEntityID.toInt(dto.getBaseEntityID());
        this.localeId = BaseEntityID.toInt(dto.getLocaleID());
        this.name = dto.getName();
        this.description = dto.getDescription();
    }

    protected VersionedNLSEntity(int id, int localeId, String name, String desc, int revision) {
        super(revision);
        this.id = id;
        this.localeId = localeId;
        this.name = name;
        this.description = desc;
    }

    public String getObjectId() {
        return String.valueOf(id);
    }

    //
    // getters
    //

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getLocaleId() {
        return localeId;
    }

    public String getName() {
        return name;
    }

    /**
     * Throws ObsoleteReferenceException when the revisions differ; otherwise returns true if the
     * name or the description differs.
     */
    protected boolean hasChanged(VersionedNLSEntity that) {
        assert this.id == that.id;
        assert this.localeId == that.localeId;
        affirmEqualsForUpdate(that);

        if (!ObjectUtil.equals(this.name, that.name))
            return true;

        if (!ObjectUtil.equals(this.description, that.description))
            return true;

        return false;
    }

    /**
     * Matches any HasId with the same id, whatever its locale or class.
     */
    public boolean equals(Object o) {
        if (o instanceof HasId)
            return this.id == ((HasId) o).getId();

        return false;
    }

    public int hashCode() {
        return this.id;
    }

    /**
     * Dispatches on runtime type; an argument that is not a HasId throws ClassCastException.
     */
    public int compareTo(Object o) {
        if (o instanceof VersionedNLSEntity)
            return compareTo((VersionedNLSEntity) o);
        if (o instanceof HasId)
            return compareTo((HasId) o);

        throw new ClassCastException();
    }

    /**
     * Compares ids only, so any locale of the same id gives 0.
     */
    public int compareTo(HasId that) {
        if (this.id < that.getId())
            return -1;

        if (this.id > that.getId())
            return 1;

        return 0;
    }

    /**
     * Example: (id 5, locale 2) sorts after (4, 9) and before (5, 3).
     */
    public int compareTo(VersionedNLSEntity that) {
        if (this.id < that.id)
            return -1;

        if (this.id > that.id)
            return 1;

        if (this.localeId < that.localeId)
            return -1;

        if (this.localeId > that.localeId)
            return 1;

        return 0;
    }

//
// from the DirectlyAuditable interface
//

    public String getAuditableFieldName(int index) {
        String fieldName;

        switch(index) {
            case 0: fieldName = "name"; break;
            case 1: fieldName = "description"; break;
            default: throw new UnsupportedOperationException(Integer.toString(index));
        }

        Locales locales = DataLocaleFactory.getInstance().getLocales();
        DataLocale dl = locales.find(localeId);
        // Unknown locale ids fall back to the bare field name.
        if (dl == null) return fieldName;

        return fieldName + " [" + dl.getLocale() + ']';
    }

    public Object[] getAuditableValues() {
        return new String[] { name, description };
    }
}
