package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Locale;

/**
 * Represents one supported locale in the system. The server maintains a 
 * table of the canonical supported locales and each has a unique ids.
 *
 */
public final class LocaleDTO extends VersionedDTO
{
    /**
     * The unique ID of this locale.
     */
    private final LocaleID id;

    /**
     * The string code of this locale.
     */
    private final String code;

    
    /**
     * Creates a new instance.
     * @param id
     * @param code
     */
    public LocaleDTO(final LocaleID id, final String code)
    {
        super();

        this.id = id;
        // code may be null here, but toLocale then throws NullPointerException; affirmValid
        // reports that case.
        this.code = code;
    }

    
    /**
     * @see com.ralnoro.solutions.odcs.client.model.DTO#affirmValid()
     */
    public void affirmValid()
    {
        ObjectUtil.affirmNotNull("code", code);
    }

    
    /**
     * Gets the string code of this locale.
     * @return The locale code.
     */
    public String getCode()
    {
        return code;
    }
    
    
    /**
     * Gets the unique ID of this locale.
     * @return The locale ID.
     */
    public LocaleID getId()
    {
        return id;
    }


    /**
     * Creates and returns the <code>Locale</code> that corresponds to this object.
     * @return A <code>Locale</code> object.
     */
    public Locale toLocale()
    {        
        String language = code;
        String country = "";
        String variant = "";
        
        // The code is split on underscores into language, country and variant. For example,
        // "en_US_POSIX" gives ("en", "US", "POSIX"), "fr_CA" gives ("fr", "CA", ""), and "de"
        // gives ("de", "", "").
        int u1 = code.indexOf('_');
        if (u1 >= 0) 
        {
            language = code.substring(0, u1);
            int u2 = code.indexOf('_', u1 + 1);
            // u2 is always greater than u1 when found, so a test of > 0 is the same as >= 0.
            // Everything after the second underscore, including further underscores, becomes the
            // variant.
            if (u2 > 0) 
            {
                country = code.substring(u1 + 1, u2);
                variant = code.substring(u2 + 1);
            } 
            else 
            {
                country = code.substring(u1 + 1);
            }
        }
             
        return new Locale(language, country, variant);
    }
    

    /**
     * toString-ify
     * @return The id, revision and code of this locale.
     */
    public String toString()
    {
        return "id="+id + ", rev="+getRevision() + ", code=\""+code+"\"";
    }
}
