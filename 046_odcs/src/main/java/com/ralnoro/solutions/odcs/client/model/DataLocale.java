/*
 * A locale known to the data store, with an optional id and a flag that marks it as the default.
 * Equality and hashing use the Locale alone. Ordering goes by language, then country, then
 * variant. hasChanged also compares the default flag. It is auditable under a fixed type name,
 * with "default" and "locale" as its audited properties.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.Locale;

public final class DataLocale implements Serializable, Auditable2, HasId, Comparable {
    public static final String OBJECT_TYPE_NAME = "odcs/locale";

    /**
     * Not used by equals, hashCode or compareTo. Only hasChanged and the audit properties cover
     * it.
     */
    private boolean dflt;
    private LocaleID id;
    private Locale locale;

    public DataLocale(final Locale locale) {
        this(locale, false);
    }

    public DataLocale(final Locale locale, final boolean dflt) {
        this(null, locale, dflt);
    }

    public DataLocale(final LocaleID id, final Locale locale, final boolean dflt) {
        this.id = id;
        this.locale = locale;
        this.dflt = dflt;
    }

    /**
     * Id and default flag are ignored, so two records for the same Locale are equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DataLocale) {
            return ObjectUtil.equals(this.locale, ((DataLocale) o).locale);
        }
        return false;
    }

    /**
     * Compares the language, country and variant strings in turn. Example: "en" sorts before
     * "en_US" because the empty country "" is less than "US".
     */
    public int compareTo(final Object o) {
        final DataLocale that = (DataLocale) o;
        int x = this.locale.getLanguage().compareTo(that.locale.getLanguage());
        if (x != 0) {
            return x;
        }
        x = this.locale.getCountry().compareTo(that.locale.getCountry());
        if (x != 0) {
            return x;
        }
        return this.locale.getVariant().compareTo(that.locale.getVariant());
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(final Locale locale) {
        this.locale = locale;
    }

    public LocaleID getLocaleId() {
        return id;
    }

    public int getId() {
        return id == null ? 0 : id.intValue();
    }

    public void setLocaleId(final LocaleID localeId) {
        // The id may be assigned only once. The assert runs only when JVM assertions are enabled.
        assert id == null;
        this.id = localeId;
    }

    /**
     * Reports a change when the locale or the default flag differs. The id is not compared.
     */
    public boolean hasChanged(final DataLocale that) {
        if (!this.locale.equals(that.locale)) {
            return true;
        }
        return this.dflt != that.dflt;
    }

    @Override
    public int hashCode() {
        return (this.locale == null) ? 0 : this.locale.hashCode();
    }

    /**
     * Returns whether this locale is the default.
     */
    public boolean isDefault() {
        return dflt;
    }

    public void setDefault(final boolean dflt) {
        this.dflt = dflt;
    }

    public String[] getAuditableProperties() {
        return new String[] {
            "default",
            "locale"
        };
    }

    /**
     * String.valueOf gives "null" when no id is set, while getId gives 0 in that case.
     */
    public String getObjectId() {
        return String.valueOf(id);
    }

    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }

    @Override
    public String toString() {
        return ObjectUtil.dump(this).toString();
    }
}
