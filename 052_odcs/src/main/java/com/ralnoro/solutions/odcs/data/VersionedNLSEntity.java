/*
 * Holds a versioned, locale-specific name and description keyed by an integer id plus a locale id;
 * the factory instantiates subclasses reflectively and fills the package fields directly. Equality
 * and hash code use the id alone, so rows of one id in different locales are equal, while
 * compareTo(VersionedNLSEntity) orders by id and then locale id. hasChanged compares only name and
 * description, the same two properties reported for auditing.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;

public abstract class VersionedNLSEntity extends VersionedEntity implements Auditable2, HasId, Comparable, NLSEntity {
    int id;
    int localeId;
    String name;
    String description;

    /**
     * Maps an entity to its id for helpers that take a ToIntTransform; an argument of another
     * class fails with ClassCastException.
     */
    public static final ToIntTransform intTransform = new ToIntTransform() {
        public int transform(Object object) {
            return ((VersionedNLSEntity) object).id;
        }
    };

    /**
     * getAuditableProperties hands out this shared array itself, so callers must not modify it.
     */
    private static final String[] AUDITABLE_PROPERTIES = {
        "name",
        "description"
    };


    protected VersionedNLSEntity() {
    }

    protected VersionedNLSEntity(int id, int localeId, String name, String description) {
        this.id = id;
        this.localeId = localeId;
        this.name = name;
        this.description = description;
    }


    public String getObjectId() {
        return String.valueOf(id);
    }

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

    public String[] getAuditableProperties() {
        return AUDITABLE_PROPERTIES;
    }

    /**
     * Id and locale must match, though the asserts check this only when assertions are enabled;
     * returns true as soon as name or description differ under ObjectUtil.equals.
     */
    protected boolean hasChanged(VersionedNLSEntity entity) {
        assert (id == entity.id);
        assert (localeId == entity.localeId);
        affirmEqualsForUpdate(entity);
        if (!ObjectUtil.equals(name, entity.name))
            return true;
        if (!ObjectUtil.equals(description, entity.description))
            return true;
        return false;
    }

    /**
     * Matches any HasId with the same id, whatever its class or locale, so equal objects can still
     * compare nonzero under the entity overload of compareTo.
     */
    public boolean equals(Object obj) {
        if (obj instanceof HasId) {
            return id == ((HasId) obj).getId();
        } else {
            return false;
        }
    }

    public int hashCode() {
        return id;
    }

    /**
     * Sends entities to the id-then-locale overload and other HasIds to the id-only overload;
     * anything else throws ClassCastException.
     */
    public int compareTo(Object obj) {
        if (obj instanceof VersionedNLSEntity) {
            return compareTo((VersionedNLSEntity) obj);
        } else {
            if (obj instanceof HasId) {
                return compareTo((HasId) obj);
            }
            throw new ClassCastException();
        }
    }


    public int compareTo(HasId id2) {
        if (this.id < id2.getId())
            return -1;
        else if (this.id > id2.getId())
            return 1;
        else
            return 0;
    }

    /**
     * Example: ids 5 and 5 with locales 1 and 2 give -1; ids 4 and 5 give -1 whatever the locales.
     */
    public int compareTo(VersionedNLSEntity entity) {
        if (this.id < entity.id)
            return -1;
        else if (this.id > entity.id)
            return 1;
        else if (this.localeId < entity.localeId)
            return -1;
        else if (this.localeId > entity.localeId)
            return 1;
        else
            return 0;
    }
}
