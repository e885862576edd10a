package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.Locale;

/**
 * This class wraps a <code>java.util.Locale</code> object together with its ID and
 * a default flag, so that locales can be audited and identified by ID.
 *
 */
public final class DataLocale implements Serializable, Auditable2, HasId, Comparable
{

    private static final long serialVersionUID = 1L;
    public static final String OBJECT_TYPE_NAME = "odcs/locale";
    
    private boolean dflt;
    
    private LocaleID id;
    
    private Locale locale;


    public DataLocale(Locale locale) {
        this(locale, false /*dflt*/);
    }

    public DataLocale(Locale locale, boolean dflt) {
        this(null, locale, dflt);
    }

    public DataLocale(LocaleID id, Locale locale, boolean dflt) {
        this.id = id;
        this.locale = locale;
        this.dflt = dflt;
    }
    
    // Two DataLocale objects are equal when they wrap equal locales; ID and default flag are ignored.
    public boolean equals(Object o) {
    	if(this == o) return true;
    	
    	if(o instanceof DataLocale) {
    	    return ObjectUtil.equals(locale,((DataLocale)o).locale);
    	}
    	
    	return false;
    }
    
    /**
     * Compare two DataLocale objects by their locales, in ascending order of
     * language, then country, then variant. The country is only compared when the
     * languages are equal, and the variant only when language and country are equal.
     * @param o
     * @return int
     */
    public int compareTo(Object o) {
    	// Throws ClassCastException when o is not a DataLocale, and NullPointerException when
    	// either locale is null, even though equals and hashCode accept a null locale.
    	DataLocale that = (DataLocale)o;
    	
        // The order is by raw String comparison, so for example "de" sorts before "en" regardless
        // of display name.
        int x = this.locale.getLanguage().compareTo(that.locale.getLanguage());
        if (x != 0) return x;
        
        x = this.locale.getCountry().compareTo(that.locale.getCountry());
        if (x != 0) return x;
        
        return this.locale.getVariant().compareTo(that.locale.getVariant());
    }
    
    /**
     * @return the locale
     */
    public Locale getLocale() {
        return locale;
    }
    
    /**
     * @param locale the locale to set
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
    }
    
    /**
     * @return the id
     */
    public LocaleID getLocaleId() {
        return id;
    }
    
    /**
     * An unset id is reported as 0 rather than null, so callers cannot tell an unassigned locale
     * from one whose id value is 0.
     */
    public int getId() {
    	return ((id == null) ? 0 : id.intValue());
    }
    
    /**
     * @param localeId the id to set at most once
     */
    public void setLocaleId(LocaleID localeId) {
        // The id may be assigned only once; with assertions enabled, a second call fails, and
        // without them it silently overwrites.
        assert id == null;
        id = localeId; 
    }
  
    /**
     * @param that is an immutable DataLocale object
     * @return true if the locale or the default flag differs from that's, 
     * otherwise return false
     */
    public boolean hasChanged(DataLocale that) {
        // not necessary to compare ObjectIDs
        if (!this.locale.equals(that.locale)) return true;
        
        // The ID is not compared, so a locale that differs only in ID counts as unchanged.
        return this.dflt != that.dflt;
    }

    /**
     * Hashes only the locale, matching equals, which ignores the ID and the default flag.
     */
    public int hashCode() {
        return locale == null? 0 : locale.hashCode();
    }
    
    /**
	 *  @return the default flag
	 */
	public boolean isDefault() {
		return dflt;
	}

	/**
	 *  @param dflt the default flag to set
	 */
	public void setDefault(boolean dflt) {
		this.dflt = dflt;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.solutions.audit.Auditable2#getAuditableProperties()
	 */
	public String[] getAuditableProperties() {
		return new String[] { "default", "locale" };
	}

	/**
	 * An unset id yields the text "null", not an empty string.
	 */
	public String getObjectId() {
        return String.valueOf(id);
    }

    public String getObjectTypeName() {
        return OBJECT_TYPE_NAME;
    }
    
    public String toString() {
        return ObjectUtil.dump(this).toString();
    }

}
