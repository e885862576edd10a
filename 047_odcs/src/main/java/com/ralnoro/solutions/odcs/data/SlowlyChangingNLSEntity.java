/*
 * Adds an integer id, a name, a description and a locale id to the revision, created and retired
 * times of the slowly changing base entity. Equality and hashing use the id alone. The natural
 * ordering also uses the locale, and CREATED_COMPARATOR orders by id and then created time. Change
 * detection for the ETL compares name and description only. The same two fields are exposed for
 * auditing, labelled with the record's locale when it can be resolved.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.audit.DirectlyAuditable;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.odcs.client.model.BaseEntityID;
import com.ralnoro.solutions.odcs.client.model.DataLocale;
import com.ralnoro.solutions.util.ObjectUtil;
import com.ralnoro.solutions.util.ToIntTransform;
import com.ralnoro.util.transforms.TransformInterface;

import java.util.Comparator;

public abstract class SlowlyChangingNLSEntity extends SlowlyChangingEntity implements
        DirectlyAuditable, HasId, Comparable, NLSEntity {
    public static final TransformInterface nameTransform = new TransformInterface() {
        public Object transform(Object o) {
            return o == null ? null : ((SlowlyChangingNLSEntity)o).name;
        }
    };

    public static final TransformInterface descTransform = new TransformInterface() {
        public Object transform(Object o) {
            return o == null ? null : ((SlowlyChangingNLSEntity)o).description;
        }
    };

    /**
     * Unlike the two transforms above, this one does not check for null, so a null input throws a
     * NullPointerException.
     */
    public static final ToIntTransform intTransform = new ToIntTransform() {
        public int transform(Object o) {
            return ((SlowlyChangingNLSEntity)o).id;
        }
    };
    
    /**
     * The locale is not compared, so two locale rows with the same id and created time compare as
     * 0. Example order: (id 3, created 100), then (id 3, created 200), then (id 4, created 50).
     */
    public static final Comparator CREATED_COMPARATOR = new Comparator() {
        public int compare(Object o1, Object o2) {
            SlowlyChangingNLSEntity n1 = (SlowlyChangingNLSEntity) o1;
            SlowlyChangingNLSEntity n2 = (SlowlyChangingNLSEntity) o2;
            
            if(n1.id < n2.id) {
                return -1;
            } else if(n1.id > n2.id) {
                return 1;
            }
            
            if(n1.created < n2.created) {
                return -1;
            } else if(n1.created > n2.created) {
                return 1;
            }
            
            return 0;
        }        
    };

    
    int id;
    String name;
    String description;

    int localeId;

    protected SlowlyChangingNLSEntity() {
    }

    protected SlowlyChangingNLSEntity(int id, String name, String desc, int localeId, int revision,
            long created, long retired) {
        super(revision, created, retired);
        this.id = id;
        this.name = name;
        this.description = desc;
        this.localeId = localeId;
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

    public boolean hasChanged(Object o) {
        return hasChanged((SlowlyChangingNLSEntity)o);
    }

    /**
     * The caller must pass a record with the same id and locale. Only name and description decide
     * the result, so a change in retired must be checked separately, as the factory's duplicate
     * check does.
     */
    protected boolean hasChanged(SlowlyChangingNLSEntity that) {
        assert (id == that.id);
        assert (localeId == that.localeId);

        affirmEqualsForUpdate(that);
        
        if(!ObjectUtil.equals(name, that.name)) {
            return true;
        }
        if(!ObjectUtil.equals(description, that.description)) {
            return true;
        }
        return false;
    }

    /**
     * Ignores localeId, so rows for different locales of one id are equal even though compareTo
     * tells them apart. This matches hashCode returning the id.
     */
    public boolean equals(Object o) {
        if(o instanceof SlowlyChangingNLSEntity) {
            return this.id == ((SlowlyChangingNLSEntity)o).id;
        }
        if(o instanceof BaseEntityID) {
            return this.id == ((BaseEntityID)o).intValue();
        }
        return false;
    }

    public int hashCode() {
        return id;
    }

    /**
     * Any argument other than these two types throws ClassCastException.
     */
    public int compareTo(Object o) {
        if(o instanceof SlowlyChangingNLSEntity) {
            return compareTo((SlowlyChangingNLSEntity)o);
        } else if(o instanceof BaseEntityID) {
            return compareTo((BaseEntityID)o);
        }
        throw new ClassCastException();
    }

    /**
     * Only the id is compared, so against a bare id every locale row of that id compares as 0.
     */
    public int compareTo(BaseEntityID that) {
        if(id < that.intValue()) {
            return -1;
        }
        if(id > that.intValue()) {
            return 1;
        }
        return 0;
    }

    /**
     * Example: (id 5, locale 2) sorts before (id 5, locale 3), which sorts before (id 6, locale
     * 1).
     */
    public int compareTo(SlowlyChangingNLSEntity that) {
        if(this.id < that.id) {
            return -1;
        }
        if(this.id > that.id) {
            return 1;
        }
        if(this.localeId < that.localeId) {
            return -1;
        }
        if(this.localeId > that.localeId) {
            return 1;
        }
        return 0;
    }

    public String getAuditableFieldName(int index) {
        String fieldName;
        // The indices 0 and 1 must stay in step with the order of the array from
        // getAuditableValues. Any other index throws.
        switch (index) {
        case 0:
            fieldName = "name";
            break;
        case 1:
            fieldName = "description";
            break;
        default:
            throw new UnsupportedOperationException(Integer.toString(index));
        }
        
        // Qualify the field name with the record's locale when it is known
        Locales locales = DataLocaleFactory.getInstance().getLocales();
        DataLocale dl = locales.find(localeId);
        // An unknown locale leaves the plain field name. A known one gives, for example, "name ["
        // plus the locale plus "]".
        if(dl == null) {
            return fieldName;
        }
        
        return fieldName + " [" + dl.getLocale() + ']';
    }

    public Object[] getAuditableValues() {
        return new String[] {
                name, description
        };
    }
}
