package com.ralnoro.solutions.personalization;

import com.ralnoro.solutions.personalization.i18n.RB;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * This is the abstract base class for all non-label type <i>enums</i>. This class contains
 * the core functionalities of enumeration. :-)
 */
public abstract class AbstractEnum implements Serializable
{
    // Empty suffix, the label is stored under the plain key
    private static final String LABEL = "";

    /**
     * Suffixes appended after the option key and before ".txt", so the abbreviation of a key "on"
     * in HelpSetting is looked up as "Enum.HelpSetting.on.abbrev.txt".
     */
    private static final String ABBREV = ".abbrev";
    private static final String DESCR  = ".descr";

    /**
     * Used for finding specific <treturn>AbstractEnum</treturn> options by key (ignoring case).
     * Returns null if the key is null or no option matches.
     */
    public static AbstractEnum getInstance(String key, AbstractEnum options[])
    {
        // A null key never matches, so the loop below is skipped rather than calling
        // equalsIgnoreCase with a null receiver.
        if (key == null)
        {
            // Nope...
            return(null);
        }

        // Linear scan in array order; if two options share a key ignoring case, the first one
        // listed wins. A null options array throws NullPointerException.
        for (int i = 0; i < options.length; i++)
        {
            // Comparison ignores case, so "EMAIL" and "email" both find the option keyed "email".
            if (key.equalsIgnoreCase(options[i].getKey()))
            {
                return(options[i]);
            }
        }
        // Nope...
        return(null);
    }

    // Keys are internally managed; Labels are externally managed
    private String _key;

    /**
     * Sub-classes have to make the constructors private.
     */
    protected AbstractEnum(String key) { _key = key; }

// Key Utilities

    public final String getKey() { return(_key); }

// Label Utilities

    /**
     * Alias for getTypeLabel(Locale.getDefault()).
     *
     * @see #getTypeLabel(Locale)
     */
    public final String getTypeLabel() { return(getTypeLabel(Locale.getDefault())); }

    /**
     * Returns the "type name" of the <i>enum</i> (e.g., for CalendarType it'll just be the Calendar Type).
     * This is helpful for text showing to the users. This is store under the following resource key.
     * <p>
     * <b>Enum.</b><i>class name</i><b>.txt</b>
     */
    public String getTypeLabel(Locale locale) { return(getStringResource(locale, getResourceKey())); }

    /**
     * Alias for getLabel(Locale.getDefault()).
     *
     * @see #getLabel(Locale)
     */
    public final String getLabel() { return(getLabel(Locale.getDefault())); }

    /**
     * Returns the label. This is store under the following resource key.
     * <p>
     * <b>Enum.</b><i>class name</i><b>.</b><i>class key</i><b>.txt</b>
     * <p>
     * If the normal label is returned, it may be good to use it as a label in the UI, however,
     * if you are allowed an abbreviation in certain cases then getAbbreviation(Locale) should be used.
     *
     * @see #getAbbreviation(Locale)
     */
    public String getLabel(Locale locale) { return(getStringResource(locale, getResourceKey(LABEL))); }

    /**
     * Alias for getAbbreviation(Locale.getDefault()).
     *
     * @see #getAbbreviation(Locale)
     */
    public final String getAbbreviation() { return(getAbbreviation(Locale.getDefault())); }

    /**
     * Returns the abbreviation of the label. This is store under the following resource key.
     * <p>
     * <b>Enum.</b><i>class name</i><b>.</b><i>class key</i><b>.abbrev.txt</b>
     * <p>
     * If the abbreviation label is returned, it may be good to use it as a label in the UI
     * under certain (space saving) situations.
     *
     * @see #getLabel(Locale)
     */
    public String getAbbreviation(Locale locale) { return(getStringResource(locale, getResourceKey(ABBREV))); }

    /**
     * Alias for getDescription(Locale.getDefault()).
     *
     * @see #getDescription(Locale)
     */
    public final String getDescription() { return(getDescription(Locale.getDefault())); }

    /**
     * Returns the description of the <i>enum</i>. This is store under the following resource key.
     * <p>
     * <b>Enum.</b><i>class name</i><b>.</b><i>class key</i><b>.descr.txt</b>
     * <p>
     * It can be used as roll-over description/hint type UI cues.
     *
     * @see #getLabel(Locale)
     */
    public String getDescription(Locale locale) { return(getStringResource(locale, getResourceKey(DESCR))); }

    /**
     * This is the resource bundle containing the <i>canned</i> enum text. By overriding this
     * routine, the sub-class of <treturn>AbstractEnum</treturn> can use its own resource.
     *
     * <p>
     * By default, it uses the <treturn>RB</treturn> routine...
     */
    protected ResourceBundle getResources(Locale locale) { return(RB.getResources(locale)); }

    /**
     * A key missing from the bundle makes ResourceBundle.getString throw MissingResourceException;
     * there is no fallback text.
     */
    protected final String getStringResource(Locale locale, String resourceKey) { return(getResources(locale).getString(resourceKey)); }

    /**
     * Uses the runtime class, so every subclass gets its own simple class name in its resource
     * keys.
     */
    private String getTypeKey()
    {
        // For a class with no package, lastIndexOf returns -1 and the +1 keeps the whole name.
        String className = this.getClass().getName();
        // Skip pass the last '.' the class name
        return(className.substring(className.lastIndexOf(".")+1));
    }

    /**
     * Type label key, e.g. "Enum.CalendarStartDay.txt".
     */
    private String getResourceKey() { return(new StringBuffer().append("Enum.")
                                                               .append(getTypeKey())
                                                               .append(".txt")
                                                               .toString()
                                            ); }
    /**
     * Per-option key built from type, option key and suffix, e.g. "Enum.EmailType.html.txt" for
     * the plain label.
     */
    private String getResourceKey(String elem) { return(new StringBuffer().append("Enum.")
                                                                          .append(getTypeKey())
                                                                          .append(".")
                                                                          .append(getKey())
                                                                          .append(elem)
                                                                          .append(".txt")
                                                                          .toString()
                                            ); }
}
