package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.Locale;

/**
 * Container to capture language and locale preference.
 */
public final class DataLocale
    implements Serializable, Auditable2, HasId, Comparable<DataLocale>
{
    private static final long serialVersionUID = 1L;

    public static final String OBJECT_TYPE_NAME = "odcs/locale";

    /**
     * A flag stating whether this is the default or not.
     */
    private boolean dflt;

    /**
     * Id - may be null
     */
    private LocaleID id;

    /**
     * The locale.
     */
    private Locale locale;

    /**
     * Constructor for non-default DL.
     * @param locale Requisite locale
     */
    public DataLocale(Locale locale) {
        this(locale, false);
    }

    /**
     * Constructor for DL.
     * @param locale Requisite locale
     * @param dflt default indicator
     */
    public DataLocale(Locale locale, boolean dflt) {
        this(null, locale, dflt);
    }

    /**
     * Constructor.
     * @param id Id or null if unset
     * @param locale Requisite locale
     * @param dflt default indicator
     */
    public DataLocale(LocaleID id, Locale locale, boolean dflt) {
        this.id = id;
        this.locale = locale;
        this.dflt = dflt;
    }

    /**
     * Equality implementation, based on the locale only.
     * @param that The object to compare with
     * @return True if equal
     */
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that instanceof DataLocale) {
            // Only the locale takes part; the id and the default flag are ignored, so hasChanged
            // is needed to spot a change in the flag.
            return ObjectUtil.equals(this.locale, ((DataLocale) that).locale);
        }
        return false;
    }


    /**
     * Natural sort by language, country and variant.
     * @param that The object to compare with
     * @return negative, zero or positive as this is less than, equal to or greater than that
     */
    public int compareTo(DataLocale that) {
        int x;
        // Locale must be non-null on both sides. Language, country and variant return empty
        // strings when unset, so they never throw here.
        x = this.locale.getLanguage().compareTo(that.locale.getLanguage());
        if (x != 0)
            return x;
        x = this.locale.getCountry().compareTo(that.locale.getCountry());
        if (x != 0)
            return x;
        return this.locale.getVariant().compareTo(that.locale.getVariant());
    }


    /**
     * Getter for locale
     * @return The locale
     */
    public Locale getLocale() {
        return this.locale;
    }

    /**
     * Setter for locale
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Getter for locale id
     * @return The locale id or null
     */
    public LocaleID getLocaleId() {
        return this.id;
    }

    public int getId() {
        // An unset id reports 0 rather than throwing.
        return this.id == null ? 0 : this.id.intValue();
    }


    /**
     * Setter for locale id.  It's meant to be used exactly one
     * time, while the id is still unset.
     * @param localeId The locale id
     */
    public void setLocaleId(LocaleID localeId) {
        // The rule that the id is set only once is checked only when assertions are enabled;
        // otherwise a second call silently overwrites.
        assert this.id == null;
        this.id = localeId;
    }

    /**
     * Test to see if the content has changed from a particular instance.
     * @param that The instance to compare with
     * @return True if changed, false otherwise
     */
    public boolean hasChanged(DataLocale that) {
        // Both locales must be non-null, unlike equals, which tolerates null.
        if (!this.locale.equals(that.locale)) {
            return true;
        }
        return this.dflt != that.dflt;
    }

    /**
     * Hashcode, consistent with {@link #equals(Object)}.
     * @return Hashcode.
     */
    public int hashCode() {
        // Hashes on the locale only, matching equals.
        return this.locale == null ? 0 : this.locale.hashCode();
    }

    /**
     * Is this the default setting?
     * @return True if we're the default
     */
    public boolean isDefault() {
        return dflt;
    }

    /**
     * Set the default setting?
     * @param dflt True if we're the default
     */
    public void setDefault(boolean dflt) {
        this.dflt = dflt;
    }

    /**
     * Implementation of {@link com.ralnoro.solutions.audit.Auditable2}
     * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
     */
    public String[] getAuditableProperties() {
        return new String [] {
            "default",
            "locale"
        };
    }

    /**
     * Returns the id of this object
     * @return The id (a locale id number)
     */
    public String getObjectId() {
        // An unset id yields the text "null" here rather than a null reference.
        return String.valueOf(id);
    }

    /**
     * Returns the object type name
     * @return The object type name
     */
    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }

    /**
     * For debugging
     * @return String.
     */
    public String toString() {
        return ObjectUtil.dump(this).toString();
    }

}
